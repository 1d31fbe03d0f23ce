/*
 * The outer class holds no fields of its own and serves only as the enclosing name for the static
 * nested DataBean, which carries every value of one advertisement. Because DataBean is static, it
 * can be created without an outer instance.
 */
package com.talretix.preparationtools.entity;

/**
 * The teachers' advertisement videos.
 */
public class TeacherGuangGaoBean {

    /**
     * One advertisement: period holds the school stage value(s), comma separated.
     */
    public static class DataBean {
        /**
         * Spelled titile, so the accessors are getTitile and setTitile.
         */
        private String titile;
        private String teacherIntroduction;
        /**
         * Kept as one string, and splitting on commas is left to the caller; for example, "1,2"
         * split on "," yields "1" and "2".
         */
        private String period;
        /**
         * Unlike period, the subject is a single primitive int, which reads 0 when never set.
         */
        private int subject;
        private String teacherName;
        private String advertisingAddress;
        private String advertisingCover;

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getTeacherIntroduction() {
            return teacherIntroduction;
        }

        public void setTeacherIntroduction(String teacherIntroduction) {
            this.teacherIntroduction = teacherIntroduction;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getAdvertisingAddress() {
            return advertisingAddress;
        }

        public void setAdvertisingAddress(String advertisingAddress) {
            this.advertisingAddress = advertisingAddress;
        }

        public String getAdvertisingCover() {
            return advertisingCover;
        }

        public void setAdvertisingCover(String advertisingCover) {
            this.advertisingCover = advertisingCover;
        }
    }
}
