/*
 * A single method, so the dialog returns the typed name in one call.
 */
package com.talretix.preparationtools.interface_;

/** Receives the name typed into the rename-recording dialog. */
public interface DialogTapeNameLisenner {
    void setTapeNameLisenner(String tapeName);
}
