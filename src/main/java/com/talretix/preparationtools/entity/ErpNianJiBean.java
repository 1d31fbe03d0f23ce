/*
 * Wraps the list of grades in the ERP answer; each grade carries a name and two ids.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP grade list of a school stage.
 */
public class ErpNianJiBean {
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

    public static class DataBean {
        private String gradeName;
        /**
         * gradeIdWd and gradeIdErp are two separate ids for one grade; nothing here converts
         * between them, so each call needs the one it expects.
         */
        private String gradeIdWd;
        private String gradeIdErp;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradeIdWd() {
            return gradeIdWd;
        }

        public void setGradeIdWd(String gradeIdWd) {
            this.gradeIdWd = gradeIdWd;
        }

        public String getGradeIdErp() {
            return gradeIdErp;
        }

        public void setGradeIdErp(String gradeIdErp) {
            this.gradeIdErp = gradeIdErp;
        }
    }
}
