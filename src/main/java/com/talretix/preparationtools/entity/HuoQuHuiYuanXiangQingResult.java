/*
 * Keeps the list in its own field and overrides BaseEntity's accessors, so calls made through a
 * BaseEntity reference read and write this field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuHuiYuanXiangQingResult extends BaseEntity<HuiYuanXiangQingInfo> {
    List<HuiYuanXiangQingInfo> list;

    @Override
    public List<HuiYuanXiangQingInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<HuiYuanXiangQingInfo> list) {
        this.list = list;
    }
}
