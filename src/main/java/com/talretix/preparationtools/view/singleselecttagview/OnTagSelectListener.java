/*
 * Callback giving a FlowTagLayout the list of currently selected positions.
 */
package com.talretix.preparationtools.view.singleselecttagview;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
