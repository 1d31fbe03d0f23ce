/*
 * Holds the ERP view of a parent's children next to one top-level amount string. Each child entry
 * carries its own ids, school data, corp contact and balance. All values are Strings, taken as
 * given.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP student list of the signed-in parent, with the parent's available balance.
 */
public class HuoQuErpXueShengXinXiLieBiaoBean {
    /**
     * Kept as a String, so it must be parsed before any arithmetic; it is separate from each
     * child's balance.
     */
    private String keYongJinE;
    /**
     * Null when the answer has no list, so check it before iterating.
     */
    private List<XueShengXinXiBean> list;

    public String getKeYongJinE() {
        return keYongJinE;
    }

    public void setKeYongJinE(String keYongJinE) {
        this.keYongJinE = keYongJinE;
    }

    public List<XueShengXinXiBean> getList() {
        return list;
    }

    public void setList(List<XueShengXinXiBean> list) {
        this.list = list;
    }

    /**
     * One child with their school and ERP balance.
     */
    public static class XueShengXinXiBean {
        /**
         * studentId and schoolId are Strings, so compare them with equals rather than ==.
         */
        private String studentId;
        private String studentName;
        private String schoolId;
        private String schoolName;
        /**
         * corpCode and corpPhoneNum belong to this child's entry and are not checked or formatted
         * here.
         */
        private String corpCode;
        private String corpPhoneNum;
        /**
         * Also a String; nothing here sums the children's balances into keYongJinE.
         */
        private String balance;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public String getCorpPhoneNum() {
            return corpPhoneNum;
        }

        public void setCorpPhoneNum(String corpPhoneNum) {
            this.corpPhoneNum = corpPhoneNum;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
