/*
 * Models a response envelope like TeacherPaikeJiaoXueDianBean, but its data field is a list of
 * DataBean course entries rather than one object. Each entry holds course identifiers, names,
 * counts and pricing, stored exactly as set with no checks.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TeacherPaikeKeChengBean {

    /**
     * The int code defaults to 0 when absent, while TeacherRecode keeps its code as a String.
     */
    private int code;
    private String msg;
    /**
     * A null list and an empty list are both possible and differ, so callers iterating it need a
     * null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a TeacherPaikeKeChengBean instance.
     */
    public static class DataBean {

        private String courseHour;
        /**
         * duration and times are ints, so a missing value reads 0, while courseHour is a String
         * that needs parsing.
         */
        private int duration;
        private String courseIdWd;
        private String courseName;
        private String courseIdErp;
        private int times;
        /**
         * subjectIdWd, sectionIdWd and gradeIdWd are kept as opaque Strings with no lookup or
         * check.
         */
        private String subjectIdWd;
        private String sectionIdWd;
        /**
         * price and unitPrice are both Strings. This class never multiplies unitPrice by times or
         * compares the result with price, so any such relation is the caller's to verify.
         */
        private String price;
        private String marketCourseIdWd;
        private String gradeIdWd;
        private String unitPrice;

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(String courseHour) {
            this.courseHour = courseHour;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getCourseIdWd() {
            return courseIdWd;
        }

        public void setCourseIdWd(String courseIdWd) {
            this.courseIdWd = courseIdWd;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseIdErp() {
            return courseIdErp;
        }

        public void setCourseIdErp(String courseIdErp) {
            this.courseIdErp = courseIdErp;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getSubjectIdWd() {
            return subjectIdWd;
        }

        public void setSubjectIdWd(String subjectIdWd) {
            this.subjectIdWd = subjectIdWd;
        }

        public String getSectionIdWd() {
            return sectionIdWd;
        }

        public void setSectionIdWd(String sectionIdWd) {
            this.sectionIdWd = sectionIdWd;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketCourseIdWd() {
            return marketCourseIdWd;
        }

        public void setMarketCourseIdWd(String marketCourseIdWd) {
            this.marketCourseIdWd = marketCourseIdWd;
        }

        public String getGradeIdWd() {
            return gradeIdWd;
        }

        public void setGradeIdWd(String gradeIdWd) {
            this.gradeIdWd = gradeIdWd;
        }
    }
}
