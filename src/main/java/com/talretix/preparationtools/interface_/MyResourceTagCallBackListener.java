/*
 * selecTags hands over the chosen MyTagsInfo list, while compeleteMultFilter carries no data.
 */
package com.talretix.preparationtools.interface_;

import com.talretix.preparationtools.entity.MyTagsInfo;

import java.util.List;

/** Tags chosen in the tag popup, or the end of a multi-filter choice. */
public interface MyResourceTagCallBackListener {
    void selecTags(List<MyTagsInfo> tags);

    void compeleteMultFilter();
}
