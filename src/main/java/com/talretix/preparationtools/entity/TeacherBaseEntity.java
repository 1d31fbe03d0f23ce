/*
 * Adds one TeacherInformationEntity under data to the fields of BaseDataEntity; data is null until
 * set.
 */
package com.talretix.preparationtools.entity;

/**
 * Answer of the ERP teacher information call.
 */
public class TeacherBaseEntity extends BaseDataEntity {
    private TeacherInformationEntity data;

    public TeacherInformationEntity getData() {
        return data;
    }

    public void setData(TeacherInformationEntity data) {
        this.data = data;
    }
}
