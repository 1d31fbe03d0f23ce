/*
 * Mutable three-level holder. An outer object holds an int code, a String msg and a DataBean; the
 * DataBean holds a url, a batches string and a list of schedule rows modeled by
 * ClassScheduleListBean. Each level is reached only through the getter of the level above, so a
 * reader walks getData() and then getClassScheduleList(). Because no field is initialized, the
 * reader must null-check at each step. The accessors copy nothing and validate nothing.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class PaiKeCommitBean {

    /**
     * Primitive int, so an unset code reads as 0, the same as an explicit zero.
     */
    private int code;
    /**
     * Null until setData is called. getData returns that same object, so changes to it are shared
     * with every holder of the reference.
     */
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
     * Static nested, so it can be created without an outer PaiKeCommitBean; its own nested row
     * type is static for the same reason.
     */
    public static class DataBean {
        private String url;
        /**
         * Stored and returned as the same list reference, with no defensive copy. It stays null,
         * not empty, when never set.
         */
        private List<ClassScheduleListBean> classScheduleList;
        /**
         * Plain String with no parsing; null when never set.
         */
        private String batches;

        public String getBatches() {
            return batches;
        }

        public void setBatches(String batches) {
            this.batches = batches;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ClassScheduleListBean> getClassScheduleList() {
            return classScheduleList;
        }

        public void setClassScheduleList(List<ClassScheduleListBean> classScheduleList) {
            this.classScheduleList = classScheduleList;
        }

        /**
         * One schedule row that mixes three kinds of field: String values, primitive ints that
         * default to 0, and Object fields whose runtime type is whatever was assigned.
         */
        public static class ClassScheduleListBean {

            private String dateTime;
            /**
             * Typed as Object, like most identifiers and labels in this row, so callers must check
             * the runtime type before casting. A wrong cast fails with ClassCastException at the
             * caller, not here.
             */
            private Object ruankoIds;
            /**
             * Spelled starTime, and its accessors are getStarTime and setStarTime; any code or
             * mapping that looks the field up by name must use that exact spelling.
             */
            private String starTime;
            private String endTime;
            private Object onTime;
            private Object organizationId;
            private Object companyId;
            private Object subject;
            private Object grade;
            private Object keyWordr;
            private Object classId;
            /**
             * The ints teachingType, timeSum, restTime and dayOfWeek are primitives, so a missing
             * value reads 0 and cannot be told apart from a real zero.
             */
            private int teachingType;
            private Object classScheduleId;
            private Object erpDaKeBiaoKeCiUuid;
            private int timeSum;
            private int restTime;
            private int dayOfWeek;
            /**
             * roomName is Object while teacherName is String, so the two are not interchangeable
             * in code; compare or display roomName only after checking its type.
             */
            private Object roomName;
            private String teacherName;
            /**
             * Both conflict fields are plain Strings, not booleans, so this class imposes no fixed
             * encoding; whatever text is set is returned unchanged.
             */
            private String roomConflict;
            private String timeConflict;
            private Object ruankoUserName;
            private Object userType;
            private Object scheduleType;

            /**
             * Accessors come in a different order from the field list, but every getter and setter
             * touches exactly the field of its own name.
             */
            public String getTimeConflict() {
                return timeConflict;
            }

            public void setTimeConflict(String timeConflict) {
                this.timeConflict = timeConflict;
            }

            public String getRoomConflict() {
                return roomConflict;
            }

            public void setRoomConflict(String roomConflict) {
                this.roomConflict = roomConflict;
            }

            public Object getRuankoUserName() {
                return ruankoUserName;
            }

            public void setRuankoUserName(Object ruankoUserName) {
                this.ruankoUserName = ruankoUserName;
            }

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            public Object getScheduleType() {
                return scheduleType;
            }

            public void setScheduleType(Object scheduleType) {
                this.scheduleType = scheduleType;
            }

            public Object getRuankoIds() {
                return ruankoIds;
            }

            public void setRuankoIds(Object ruankoIds) {
                this.ruankoIds = ruankoIds;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getStarTime() {
                return starTime;
            }

            public void setStarTime(String starTime) {
                this.starTime = starTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Object getOnTime() {
                return onTime;
            }

            public void setOnTime(Object onTime) {
                this.onTime = onTime;
            }

            public Object getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(Object organizationId) {
                this.organizationId = organizationId;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getSubject() {
                return subject;
            }

            public void setSubject(Object subject) {
                this.subject = subject;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public Object getKeyWordr() {
                return keyWordr;
            }

            public void setKeyWordr(Object keyWordr) {
                this.keyWordr = keyWordr;
            }

            public Object getClassId() {
                return classId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public int getTeachingType() {
                return teachingType;
            }

            public void setTeachingType(int teachingType) {
                this.teachingType = teachingType;
            }

            public Object getClassScheduleId() {
                return classScheduleId;
            }

            public void setClassScheduleId(Object classScheduleId) {
                this.classScheduleId = classScheduleId;
            }

            public Object getErpDaKeBiaoKeCiUuid() {
                return erpDaKeBiaoKeCiUuid;
            }

            public void setErpDaKeBiaoKeCiUuid(Object erpDaKeBiaoKeCiUuid) {
                this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
            }

            public int getTimeSum() {
                return timeSum;
            }

            public void setTimeSum(int timeSum) {
                this.timeSum = timeSum;
            }

            public int getRestTime() {
                return restTime;
            }

            public void setRestTime(int restTime) {
                this.restTime = restTime;
            }

            public int getDayOfWeek() {
                return dayOfWeek;
            }

            public void setDayOfWeek(int dayOfWeek) {
                this.dayOfWeek = dayOfWeek;
            }

            public Object getRoomName() {
                return roomName;
            }

            public void setRoomName(Object roomName) {
                this.roomName = roomName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }
        }
    }
}
