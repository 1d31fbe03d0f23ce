package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Result holding a list of JiaZhangInfo. It stays null until setList is called.
 */
public class JiaZhangResult extends BaseEntity<JiaZhangInfo> {
    List<JiaZhangInfo> list;

    @Override
    public List<JiaZhangInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<JiaZhangInfo> list) {
        this.list = list;
    }
}
