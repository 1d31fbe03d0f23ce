/*
 * No arguments: which method is called is the whole answer.
 */
package com.talretix.preparationtools.interface_;

/** The two buttons of a confirm dialog. */
public interface ICallBack {
    void confirm();

    void cancel();
}
