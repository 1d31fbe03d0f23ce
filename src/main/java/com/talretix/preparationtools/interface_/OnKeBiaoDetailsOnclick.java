/*
 * Only the count is passed, not which rows are selected.
 */
package com.talretix.preparationtools.interface_;

/** Reports how many rows of a lesson's list are selected. */
public interface OnKeBiaoDetailsOnclick {
    void selected(int selectedNum);
}
