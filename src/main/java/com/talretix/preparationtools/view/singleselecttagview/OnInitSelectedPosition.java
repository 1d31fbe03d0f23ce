/*
 * Callback that reports whether a given position starts out selected.
 */
package com.talretix.preparationtools.view.singleselecttagview;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
