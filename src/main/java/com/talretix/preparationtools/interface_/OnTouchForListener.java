/*
 * The page sees each event as the host received it, with no position argument.
 */
package com.talretix.preparationtools.interface_;

import android.view.MotionEvent;

/** Hands the host's touch events to a page; returns whether the page used the event. */
public interface OnTouchForListener {
    boolean myToucherEvent(MotionEvent event);
}
