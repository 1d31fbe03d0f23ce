/*
 * Adds a list of UserInfo entries to the BaseInfo status head.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the user details call.
 */
public class HuoQuYongHuXiangQingResult extends BaseInfo {
    /**
     * Null when the answer has no list, so check it before reading the first entry.
     */
    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }
}
