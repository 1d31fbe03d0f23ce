/*
 * Neither method takes a position, so the caller alone decides when to switch.
 */
package com.talretix.preparationtools.interface_;

/** Shows or hides the host's back-to-top button as a list scrolls. */
public interface ListViewWhichPageListener {
    void showToTopButton();

    void hindToTopButton();
}
