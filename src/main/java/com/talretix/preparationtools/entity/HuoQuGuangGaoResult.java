/*
 * Adds a HuoQuGuangGaoInfo list to BaseInfo; it stays null until setList stores the caller's
 * reference.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuGuangGaoResult extends BaseInfo {
    private List<HuoQuGuangGaoInfo> list;

    public List<HuoQuGuangGaoInfo> getList() {
        return list;
    }

    public void setList(List<HuoQuGuangGaoInfo> list) {
        this.list = list;
    }
}
