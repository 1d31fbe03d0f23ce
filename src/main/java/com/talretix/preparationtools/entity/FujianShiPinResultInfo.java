/*
 * Adds a List of FujianShiPinInfo to BaseEntity<FujianShiPinInfo>; setList keeps the caller's
 * list, so later changes to it show through getList.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class FujianShiPinResultInfo extends BaseEntity<FujianShiPinInfo> {
    private List<FujianShiPinInfo> list;

    public List<FujianShiPinInfo> getList() {
        return list;
    }

    public void setList(List<FujianShiPinInfo> list) {
        this.list = list;
    }
}
