/*
 * Adds a list of TiaoKeTeacherTimeDetail rows to the fields of BaseDataEntity.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the teacher's free lesson times; code 0 means success.
 */
public class TiaoKeTeacherTime extends BaseDataEntity {
    /**
     * Null until setData is called.
     */
    private List<TiaoKeTeacherTimeDetail> data;

    public List<TiaoKeTeacherTimeDetail> getData() {
        return data;
    }

    public void setData(List<TiaoKeTeacherTimeDetail> data) {
        this.data = data;
    }
}
