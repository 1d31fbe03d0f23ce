/*
 * Only the direction is reported, by which method is called; no amount is passed.
 */
package com.talretix.preparationtools.interface_;

/** The list scrolled up or down. */
public interface UpOrDownListener {
    void up();

    void down();
}
