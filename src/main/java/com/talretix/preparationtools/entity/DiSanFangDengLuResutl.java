/*
 * Result wrapper that adds a list of DiSanFangDengInfo entries to the fields inherited from
 * BaseInfo.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class DiSanFangDengLuResutl extends BaseInfo {

    List<DiSanFangDengInfo> list;

    public List<DiSanFangDengInfo> getList() {
        return list;
    }

    public void setList(List<DiSanFangDengInfo> list) {
        this.list = list;
    }
}
