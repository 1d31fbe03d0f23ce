/*
 * Extends BaseInfo with a package-access list of ShowResourceDetail entries, null until setList is
 * called.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ShowResource extends BaseInfo{

    List<ShowResourceDetail> list;

    public List<ShowResourceDetail> getList() {
        return list;
    }

    public void setList(List<ShowResourceDetail> list) {
        this.list = list;
    }
}
