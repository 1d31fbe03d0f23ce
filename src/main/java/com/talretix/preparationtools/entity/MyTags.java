/*
 * Carries a list of MyTagsInfo entries together with BaseInfo's fields; the setter keeps the
 * caller's list reference rather than a copy.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class MyTags extends BaseInfo implements Serializable {

    private List<MyTagsInfo> list;

    public List<MyTagsInfo> getList() {
        return list;
    }

    public void setList(List<MyTagsInfo> list) {
        this.list = list;
    }
}
