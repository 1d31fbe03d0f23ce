package com.talretix.preparationtools.request;

import in.srain.cube.request.DefaultRequestProxy;
import in.srain.cube.request.IRequest;
import in.srain.cube.request.RequestData;
import in.srain.cube.util.CLog;

/**
 * The cube-sdk request proxy the application installs: it logs each request (URL and data) and
 * then sends it, or runs it synchronously, the way cube-sdk's DefaultRequestProxy does, on that
 * proxy's worker threads with the result handed back on the main thread.
 */
public class MRequestProxy extends DefaultRequestProxy {

    private static final String TAG = "MRequestProxy";
    private static MRequestProxy sInstance;

    private MRequestProxy() {
    }

    public static synchronized MRequestProxy getInstance() {
        if (sInstance == null) {
            sInstance = new MRequestProxy();
        }
        return sInstance;
    }

    @Override
    public <T> void sendRequest(IRequest<T> request) {
        log(request);
        super.sendRequest(request);
    }

    @Override
    public <T> T requestSync(IRequest<T> request) {
        log(request);
        return super.requestSync(request);
    }

    private static void log(IRequest<?> request) {
        RequestData data = request.getRequestData();
        if (data != null) {
            CLog.i(TAG, "request: %s", data.toString());
        }
    }
}
