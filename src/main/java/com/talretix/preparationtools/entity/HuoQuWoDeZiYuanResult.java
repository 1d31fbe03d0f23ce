/*
 * Result type extending BaseInfo that adds one package-private list of MyResc entries, null until
 * set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuWoDeZiYuanResult extends BaseInfo{

    List<MyResc> list;

    public List<MyResc> getList() {
        return list;
    }

    public void setList(List<MyResc> list) {
        this.list = list;
    }
}
