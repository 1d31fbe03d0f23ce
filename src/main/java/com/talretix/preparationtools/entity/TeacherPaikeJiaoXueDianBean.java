/*
 * Models a response envelope made of an int status code, a message and one DataBean payload.
 * DataBean carries two String flags and a list of OrgListBean entries. Each entry describes an
 * organization by name and by identifiers with Erp and Wd suffixes. The classes only store what a
 * mapper or caller sets; none of them checks the code or reads the flags.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class TeacherPaikeJiaoXueDianBean {

    /**
     * An int, so if it is never set it reads 0, indistinguishable from a real code of 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without an outer instance, which reflection-based
     * mappers using a no-argument constructor need.
     */
    public static class DataBean {

        private String internetReserveCourse;
        /**
         * isBind and internetReserveCourse are Strings rather than booleans, so callers compare
         * text values. The getter getIsBind keeps the is prefix in the property name.
         */
        private String isBind;
        private List<OrgListBean> orgList;

        public String getInternetReserveCourse() {
            return internetReserveCourse;
        }

        public void setInternetReserveCourse(String internetReserveCourse) {
            this.internetReserveCourse = internetReserveCourse;
        }

        public String getIsBind() {
            return isBind;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        /**
         * Also static, so list elements can be built on their own.
         */
        public static class OrgListBean {

            private String companyIdErp;
            private String companyIdWd;
            private String companyName;
            /**
             * Separate from DataBean.internetReserveCourse; the two values are stored
             * independently and nothing here keeps them in step.
             */
            private String internetReserveCourse;
            private String organizationId;
            private String organizationIdErp;
            private String organizationName;
            /**
             * Held as a String, so it must be parsed before use in any calculation, and the caller
             * must handle null or non-numeric text.
             */
            private String teacherDistributionProportion;
            private String teachingMethods;

            public String getInternetReserveCourse() {
                return internetReserveCourse;
            }

            public void setInternetReserveCourse(String internetReserveCourse) {
                this.internetReserveCourse = internetReserveCourse;
            }

            public String getTeachingMethods() {
                return teachingMethods;
            }

            public void setTeachingMethods(String teachingMethods) {
                this.teachingMethods = teachingMethods;
            }

            public String getTeacherDistributionProportion() {
                return teacherDistributionProportion;
            }

            public void setTeacherDistributionProportion(String teacherDistributionProportion) {
                this.teacherDistributionProportion = teacherDistributionProportion;
            }

            public String getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(String organizationId) {
                this.organizationId = organizationId;
            }

            public String getCompanyIdWd() {
                return companyIdWd;
            }

            public void setCompanyIdWd(String companyIdWd) {
                this.companyIdWd = companyIdWd;
            }

            public String getOrganizationIdErp() {
                return organizationIdErp;
            }

            public void setOrganizationIdErp(String organizationIdErp) {
                this.organizationIdErp = organizationIdErp;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public String getCompanyIdErp() {
                return companyIdErp;
            }

            public void setCompanyIdErp(String companyIdErp) {
                this.companyIdErp = companyIdErp;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }
        }
    }
}
