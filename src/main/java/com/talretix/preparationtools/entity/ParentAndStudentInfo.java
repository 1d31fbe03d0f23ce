/*
 * Three levels nest here: the code and message wrap one ParentsInfo, which holds a list of
 * StudentInfo, and each StudentInfo holds a list of KeCiBean lesson entries. Every nested class
 * implements Serializable because Java serialization of the outer object walks into each field and
 * throws NotSerializableException on any member that is not. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and changing the fields makes earlier serialized
 * copies unreadable.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the attendance QR scan: the parent and their children with today's lessons; code 0
 * means success. Crosses to the detail screen as a Serializable extra.
 */
public class ParentAndStudentInfo implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so check getData() before reaching the students.
     */
    private ParentsInfo data;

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

    public ParentsInfo getData() {
        return data;
    }

    public void setData(ParentsInfo data) {
        this.data = data;
    }

    public static class ParentsInfo implements Serializable {
        private String parentName;
        private String phone;
        /**
         * Null until set; the getter returns this same list, so adding or removing students
         * through it changes this object.
         */
        private List<StudentInfo> student;

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<StudentInfo> getStudent() {
            return student;
        }

        public void setStudent(List<StudentInfo> student) {
            this.student = student;
        }

        public static class StudentInfo implements Serializable {
            private String studentId;
            private String orgId;
            private String stuName;
            /**
             * A mutable selection mark, false until set. It is not transient, so it travels with
             * the object when serialized, and a selection made before the object is passed on
             * arrives with it.
             */
            private boolean itemSelect;
            /**
             * Each student has their own lesson list, which may be null rather than empty, so
             * check it before iterating.
             */
            private List<KeCiBean> keCi;

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getStuName() {
                return stuName;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public boolean isItemSelect() {
                return itemSelect;
            }

            public void setItemSelect(boolean itemSelect) {
                this.itemSelect = itemSelect;
            }

            public List<KeCiBean> getKeCi() {
                return keCi;
            }

            public void setKeCi(List<KeCiBean> keCi) {
                this.keCi = keCi;
            }
        }

        /**
         * Declared beside StudentInfo inside ParentsInfo, so its full name is
         * ParentAndStudentInfo.ParentsInfo.KeCiBean; it is static and needs no enclosing instance.
         */
        public static class KeCiBean implements Serializable {
            /**
             * Start and end times stay as strings; nothing here parses or compares them.
             */
            private String startTime;
            private String endTime;
            private String banJiMingCheng;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getBanJiMingCheng() {
                return banJiMingCheng;
            }

            public void setBanJiMingCheng(String banJiMingCheng) {
                this.banJiMingCheng = banJiMingCheng;
            }
        }
    }
}
