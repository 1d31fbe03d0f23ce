/*
 * Same pattern for LaoShiInfo: overrides BaseEntity's getList and setList so both use this class's
 * own list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuYongHuXiangQingResult2 extends BaseEntity<LaoShiInfo>{
    List<LaoShiInfo> list;

    @Override
    public List<LaoShiInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<LaoShiInfo> list) {
        this.list = list;
    }
}
