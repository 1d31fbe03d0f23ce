/*
 * Three int flags in the order isCanCoy, isCanPrint, isCanDown, then the clicked view.
 */
package com.talretix.preparationtools.interface_;

import android.view.View;

/** The rights chosen in the share-rights dialog (1 allowed, 0 not), with the clicked view. */
public interface RightSelectListener {
    void selectRightResult(int isCanCoy, int isCanPrint, int isCanDown, View v);
}
