/*
 * Extends BaseEntity typed to XueXiDanXiangQing and overrides getList and setList so that both
 * read and write this class's own list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuXueXiDanXiangQingResult extends BaseEntity<XueXiDanXiangQing>{
    List<XueXiDanXiangQing> list;

    @Override
    public List<XueXiDanXiangQing> getList() {
        return list;
    }

    @Override
    public void setList(List<XueXiDanXiangQing> list) {
        this.list = list;
    }
}
