/*
 * Simple request whose preparation step is replaced by the shared MRequestManager hook. Unlike
 * MCacheRequest, it never calls the superclass prepareRequest.
 */
package com.talretix.preparationtools.request;

import in.srain.cube.request.RequestHandler;
import in.srain.cube.request.SimpleRequest;

public class MSimpleRequest<T> extends SimpleRequest<T> {

    public MSimpleRequest(RequestHandler<T> handler) {
        super(handler);
    }

    @Override
    protected void prepareRequest() {
        MRequestManager.getInstance().prepareRequest(this);
    }
}
