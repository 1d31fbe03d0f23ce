/*
 * Wraps a DataBean whose single list holds TeachingExperienceList items under the name
 * teachFeatureList. Callers go through getData().getTeachFeatureList(), and either level may be
 * null when never set.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP teaching features call.
 */
public class TeacherCharacteristicEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TeachingExperienceList> teachFeatureList;

        public List<TeachingExperienceList> getTeachFeatureList() {
            return teachFeatureList;
        }

        public void setTeachFeatureList(List<TeachingExperienceList> teachFeatureList) {
            this.teachFeatureList = teachFeatureList;
        }
    }
}
