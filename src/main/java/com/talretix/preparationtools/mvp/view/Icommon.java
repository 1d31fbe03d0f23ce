/*
 * Generic result signals with no payload, plus a completion notice.
 */
package com.talretix.preparationtools.mvp.view;

public interface Icommon {
    void  successResult();
    void  failResult();
    void  loadComplete();
}
