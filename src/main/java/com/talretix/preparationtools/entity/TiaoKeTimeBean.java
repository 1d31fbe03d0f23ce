/*
 * Wraps a day's free lesson times on top of BaseDataEntity. Each DataBean carries the lesson's
 * uuid, its start and end, the course and class names, and a selected flag. DataBean is
 * Serializable on its own, whether or not the outer bean is.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the ERP free lesson times of a day.
 */
public class TiaoKeTimeBean extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One free lesson time; startTime and endTime are epoch milliseconds.
     */
    public static class DataBean implements Serializable {
        private String erpDaKeBiaoKeCiUuid;
        /**
         * Epoch milliseconds, as is endTime; for example, an endTime 3600000 after startTime is an
         * hour-long lesson. Nothing here checks that endTime is the later of the two.
         */
        private long startTime;
        private long endTime;
        private String courseName;
        private String className;
        /**
         * Defaults to false when a DataBean is created, and only setSelected changes it, so it is
         * not tied to the time fields.
         */
        private boolean selected;

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
