/*
 * Adds the lesson's student list to the BaseDataEntity status head. A screen marks students by
 * setting checked on these same objects, so the selection travels with any list it hands on.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the ERP student list of a lesson; the students cross screens as Serializable lists.
 */
public class KeciTingKeMingDanBean extends BaseDataEntity {
    /**
     * Null when the answer has no data, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One student of the lesson; keCiZhuangTai is the lesson state of that student, checked is the
     * screen's selection.
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean declares no serialVersionUID, so Java derives one from the class shape;
         * changing the fields can make copies written before the change unreadable.
         */
        private String tssId;
        private String userId;
        private String name;
        private String type;
        /**
         * An int, so a missing state reads as 0.
         */
        private int keCiZhuangTai;
        private String touXiangUrl;
        private String ruankoUserName;
        private String userPhone;
        /**
         * Starts false on each new entry and is written along with the other fields by Java
         * serialization.
         */
        private boolean checked;

        public String getTssId() {
            return tssId;
        }

        public void setTssId(String tssId) {
            this.tssId = tssId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getRuankoUserName() {
            return ruankoUserName;
        }

        public void setRuankoUserName(String ruankoUserName) {
            this.ruankoUserName = ruankoUserName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this object: other lists that hold the same entry see the change, but
         * copies made by serialization do not.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
