/*
 * Wraps one DataBean that gathers a teacher record and four lists: teaching points, stages, rooms
 * and subjects. Organizations, stages and subjects each carry an id for two systems, marked by the
 * suffixes Wd and Erp, while rooms carry only the Wd id. The lists are independent and nothing
 * here links a room or stage to an organization, so pairing items is up to the caller. Every list
 * is null until set, and each getter returns the stored list itself.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the ERP scheduling data of the teacher: teaching points, stages, rooms and subjects.
 */
public class TecherPaiKeXinBean extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single teacher entry, not a list; its only field is the live flag.
         */
        private TeacherBean teacher;
        private List<OrgListBean> orgList;
        /**
         * Each list may be empty or null on its own; one being present says nothing about the
         * others.
         */
        private List<SectionListBean> sectionList;
        private List<RoomListBean> roomList;
        private List<SubjectListBean> subjectList;

        /**
         * Returns null when the teacher entry was never set, so check it before reading the flag.
         */
        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        public static class TeacherBean {
            /**
             * A primitive int flag that reads 0 when never set, so an absent flag and an explicit
             * 0 look the same.
             */
            private int allowLiveRadioFlag;

            public int getAllowLiveRadioFlag() {
                return allowLiveRadioFlag;
            }

            public void setAllowLiveRadioFlag(int allowLiveRadioFlag) {
                this.allowLiveRadioFlag = allowLiveRadioFlag;
            }
        }

        /**
         * One teaching point. All six fields are strings, ids included, so ids compare as text and
         * "01" differs from "1".
         */
        public static class OrgListBean {
            private String organizationId;
            private String organizationName;
            /**
             * Two company ids for the same organization, one per system by suffix. Neither is
             * derived from the other here, so both must be set to map between the systems.
             */
            private String companyIdWd;
            private String companyIdErp;
            /**
             * Teaching method and online booking are kept as raw strings, and no values are
             * decoded or checked here.
             */
            private String teachingMethods;
            private String internetReserveCourse;

            public String getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(String organizationId) {
                this.organizationId = organizationId;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public String getCompanyIdWd() {
                return companyIdWd;
            }

            public void setCompanyIdWd(String companyIdWd) {
                this.companyIdWd = companyIdWd;
            }

            public String getCompanyIdErp() {
                return companyIdErp;
            }

            public void setCompanyIdErp(String companyIdErp) {
                this.companyIdErp = companyIdErp;
            }

            public String getTeachingMethods() {
                return teachingMethods;
            }

            public void setTeachingMethods(String teachingMethods) {
                this.teachingMethods = teachingMethods;
            }

            public String getInternetReserveCourse() {
                return internetReserveCourse;
            }

            public void setInternetReserveCourse(String internetReserveCourse) {
                this.internetReserveCourse = internetReserveCourse;
            }
        }

        /**
         * A stage carries a name and the two-system ids, the same pattern as organizations and
         * subjects.
         */
        public static class SectionListBean {
            private String sectionName;
            private String sectionIdWd;
            private String sectionIdErp;

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionIdWd() {
                return sectionIdWd;
            }

            public void setSectionIdWd(String sectionIdWd) {
                this.sectionIdWd = sectionIdWd;
            }

            public String getSectionIdErp() {
                return sectionIdErp;
            }

            public void setSectionIdErp(String sectionIdErp) {
                this.sectionIdErp = sectionIdErp;
            }
        }

        /**
         * Rooms have only the Wd id and no Erp id, so a room cannot be looked up by an Erp id
         * through this type.
         */
        public static class RoomListBean {
            private String roomName;
            private String roomIdWd;

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getRoomIdWd() {
                return roomIdWd;
            }

            public void setRoomIdWd(String roomIdWd) {
                this.roomIdWd = roomIdWd;
            }
        }

        /**
         * Subject entries repeat the stage layout: a name plus Wd and Erp ids, all strings.
         */
        public static class SubjectListBean {
            private String subjectName;
            private String subjectIdWd;
            private String subjectIdErp;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getSubjectIdWd() {
                return subjectIdWd;
            }

            public void setSubjectIdWd(String subjectIdWd) {
                this.subjectIdWd = subjectIdWd;
            }

            public String getSubjectIdErp() {
                return subjectIdErp;
            }

            public void setSubjectIdErp(String subjectIdErp) {
                this.subjectIdErp = subjectIdErp;
            }
        }
    }
}
