/*
 * Overrides the list accessors of BaseEntity, so calls made through a BaseEntity reference read
 * and write this class's own list field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the notification settings call.
 */
public class NotifyInFo extends BaseEntity<NotifyDetailInfo> {
    private List<NotifyDetailInfo> list;

    @Override
    public List<NotifyDetailInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<NotifyDetailInfo> list) {
        this.list = list;
    }
}
