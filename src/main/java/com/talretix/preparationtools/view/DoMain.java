/*
 * Declares one no-argument callback, intentActivity, for implementers to supply.
 */
package com.talretix.preparationtools.view;

public interface DoMain {

    void intentActivity();

}
