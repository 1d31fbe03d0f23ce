/*
 * Lazily created singleton that offers one prepareRequest hook, called by both request subclasses.
 * Its body is empty, so requests pass through unchanged.
 */
package com.talretix.preparationtools.request;

import in.srain.cube.request.RequestBase;

public class MRequestManager {

    private static MRequestManager sInstance;

    public static MRequestManager getInstance() {
        if (sInstance  ==  null) {
            sInstance = new MRequestManager();
        }
        return sInstance;
    }

    public void prepareRequest(RequestBase request) {
    }

}
