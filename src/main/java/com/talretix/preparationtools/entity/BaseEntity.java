/*
 * Generic list payload layered on top of the BaseInfo status head.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * An app server answer whose payload is a list of T; subclasses name T so fastjson knows it.
 */
public class BaseEntity<T> extends BaseInfo {
    /**
     * Null when the answer has no list; subclasses may redeclare it.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
