/*
 * Wraps a list of SpecialGroupsInfo entries in a Serializable holder; the list is null until
 * setLiaoTianQunList is called and is returned without copying.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialGroupListEntity implements Serializable{

    private List<SpecialGroupsInfo> liaoTianQunList;

    public List<SpecialGroupsInfo> getLiaoTianQunList() {
        return liaoTianQunList;
    }

    public void setLiaoTianQunList(List<SpecialGroupsInfo> liaoTianQunList) {
        this.liaoTianQunList = liaoTianQunList;
    }
}
