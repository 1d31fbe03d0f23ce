/*
 * Declares a single callback that receives an int position.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface UpdateTextViewCallBack {
    public void update(int position);
}
