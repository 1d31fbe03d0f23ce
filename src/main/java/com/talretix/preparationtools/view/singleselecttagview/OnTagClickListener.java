/*
 * Callback fired when the tag at a position in a FlowTagLayout is clicked.
 */
package com.talretix.preparationtools.view.singleselecttagview;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
