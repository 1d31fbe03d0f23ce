/*
 * Extends BaseInfo with one package-private list of HuoQuYongHuYingHangKaInfo entries, exposed by
 * plain accessors and null until set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuYongHuYingHangKa extends BaseInfo {

    List<HuoQuYongHuYingHangKaInfo> list;

    public List<HuoQuYongHuYingHangKaInfo> getList() {
        return list;
    }

    public void setList(List<HuoQuYongHuYingHangKaInfo> list) {
        this.list = list;
    }
}
