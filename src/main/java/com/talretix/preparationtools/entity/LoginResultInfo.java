/*
 * Extends BaseInfo with one list of LaoShiInfo entries. The setter stores the given list itself,
 * and the list is null until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class LoginResultInfo extends BaseInfo {

    List<LaoShiInfo> list;

    public List<LaoShiInfo> getList() {
        return list;
    }

    public void setList(List<LaoShiInfo> list) {
        this.list = list;
    }
}
