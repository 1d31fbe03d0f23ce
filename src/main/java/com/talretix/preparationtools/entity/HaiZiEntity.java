/*
 * Serializable record of a haiZiId String, a studentName and a boolean selected flag that starts
 * false.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class HaiZiEntity implements Serializable {
    private String haiZiId;
    private boolean isSelected;
    private String studentName;

    /**
     * The getter isSelected and setter setSelected give bean tools a property named selected, not
     * isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getHaiZiId() {
        return haiZiId;
    }

    public void setHaiZiId(String haiZiId) {
        this.haiZiId = haiZiId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
