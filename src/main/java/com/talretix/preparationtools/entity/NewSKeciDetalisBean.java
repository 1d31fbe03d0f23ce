/*
 * Maps a course-detail response: a numeric code, a message, and a DataBean holding one lesson's
 * schedule, room, price and text fields. The sample in the comments shows the expected shape.
 * Every field is stored and returned as given with no parsing, so times, counts and prices that
 * arrive as text stay text. DataBean is a static nested class, so it needs no enclosing instance
 * and can be built and serialized on its own.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class NewSKeciDetalisBean implements Serializable {

    /**
     * code : 000
     * data : {"batches":"第1/4次课","className":"节日-数学-给孩子的提问","classTime":3,"classId":"2b6164ba6c4c44db95144b499817735c","courseTime":1515996000,"courseType":3,"dayOfWeek":0,"scheduleCount":"4","roomId":"8924","roomName":"默认1","endTime":"16:00","gradeText":"四年级","monthDay":"1月23日","startTime":"13:00","subjectText":"其他","restTime":15,"courseHour":2,"courseName":"健脑数学思维训练课","bespokeCourseType":1,"unitPrice":"2.0","teachingType":1,"ziYuanShu":1,"description":"第3次课:大数据统计图","isAboutNetwork":"","url":"","endTimeStr":1515928800000,"startTimeStr":1515913200000,"sectionText":"小学"}
     * msg : 课程详情获取成功!
     */

    private int code;
    /**
     * Null until set; callers must check it before reading any DataBean field.
     */
    private DataBean data;
    private String msg;

    /**
     * code is an int, so the leading zeros in the sample's 000 are not kept, and a code that
     * arrives as non-numeric text cannot be held here.
     */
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
     * Every field is private with a plain accessor pair. The primitive fields default to 0 and the
     * strings to null, so for the int fields a missing value cannot be told apart from a real 0.
     */
    public static class DataBean implements Serializable{
        /**
         * batches : 第1/4次课
         * className : 节日-数学-给孩子的提问
         * classTime : 3
         * classId : 2b6164ba6c4c44db95144b499817735c
         * courseTime : 1515996000
         * courseType : 3
         * dayOfWeek : 0
         * scheduleCount : 4
         * roomId : 8924
         * roomName : 默认1
         * endTime : 16:00
         * gradeText : 四年级
         * monthDay : 1月23日
         * startTime : 13:00
         * subjectText : 其他
         * restTime : 15
         * courseHour : 2
         * courseName : 健脑数学思维训练课
         * bespokeCourseType : 1
         * unitPrice : 2.0
         * teachingType : 1
         * ziYuanShu : 1
         * description : 第3次课:大数据统计图
         * isAboutNetwork :
         * url :
         * endTimeStr : 1515928800000
         * startTimeStr : 1515913200000
         * sectionText : 小学
         */

        private String batches;
        private String className;
        private int classTime;
        private String classId;
        /**
         * An int holds the sample's ten-digit 1515996000 because it is below int's maximum of
         * 2147483647, but no value above that maximum can be stored here.
         */
        private int courseTime;
        private int courseType;
        /**
         * Stored as given; nothing here derives it from the date fields, so it can disagree with
         * monthDay.
         */
        private int dayOfWeek;
        /**
         * Held as text even though the sample is the digit 4; counting with it needs
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String scheduleCount;
        private String roomId;
        private String roomName;
        /**
         * endTime and startTime are clock text such as 16:00 and 13:00, not numbers; no comparison
         * or duration is computed from them here.
         */
        private String endTime;
        private String gradeText;
        /**
         * Display text; no date object is built from it, and it is not checked against the
         * timestamp fields.
         */
        private String monthDay;
        private String startTime;
        private String subjectText;
        /**
         * restTime and courseHour are plain ints stored as given; nothing here checks them against
         * startTime and endTime.
         */
        private int restTime;
        private int courseHour;
        private String courseName;
        private int bespokeCourseType;
        /**
         * Price text such as 2.0; convert it before doing arithmetic, since Float.parseFloat and
         * new BigDecimal throw NumberFormatException on empty or malformed text.
         */
        private String unitPrice;
        private int teachingType;
        /**
         * A count held as an int; it reads 0 when never set.
         */
        private int ziYuanShu;
        private String description;
        /**
         * Despite the is prefix this is a String, not a boolean, and its accessors are
         * getIsAboutNetwork and setIsAboutNetwork.
         */
        private String isAboutNetwork;
        private String url;
        /**
         * Despite the Str suffix, endTimeStr and startTimeStr are longs: the sample's 13-digit
         * 1515928800000 is far above int's 2147483647 and needs 64 bits.
         */
        private long endTimeStr;
        private long startTimeStr;
        private String sectionText;
        /**
         * Not among the sample keys above; like isAboutNetwork it is a String, and it stays null
         * until set.
         */
        private String isBargainPrice;

        public String getIsBargainPrice() {
            return isBargainPrice;
        }

        public void setIsBargainPrice(String isBargainPrice) {
            this.isBargainPrice = isBargainPrice;
        }

        public String getSectionText() {
            return sectionText;
        }

        public void setSectionText(String sectionText) {
            this.sectionText = sectionText;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBatches() {
            return batches;
        }

        public void setBatches(String batches) {
            this.batches = batches;
        }

        public String getIsAboutNetwork() {
            return isAboutNetwork;
        }

        public void setIsAboutNetwork(String isAboutNetwork) {
            this.isAboutNetwork = isAboutNetwork;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getEndTimeStr() {
            return endTimeStr;
        }

        public void setEndTimeStr(long endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public long getStartTimeStr() {
            return startTimeStr;
        }

        public void setStartTimeStr(long startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public int getBespokeCourseType() {
            return bespokeCourseType;
        }

        public void setBespokeCourseType(int bespokeCourseType) {
            this.bespokeCourseType = bespokeCourseType;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getGradeText() {
            return gradeText;
        }

        public void setGradeText(String gradeText) {
            this.gradeText = gradeText;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }

        public String getMonthDay() {
            return monthDay;
        }

        public void setMonthDay(String monthDay) {
            this.monthDay = monthDay;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getScheduleCount() {
            return scheduleCount;
        }

        public void setScheduleCount(String scheduleCount) {
            this.scheduleCount = scheduleCount;
        }

        public int getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public int getClassTime() {
            return classTime;
        }

        public void setClassTime(int classTime) {
            this.classTime = classTime;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSubjectText() {
            return subjectText;
        }

        public void setSubjectText(String subjectText) {
            this.subjectText = subjectText;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getTeachingType() {
            return teachingType;
        }

        public void setTeachingType(int teachingType) {
            this.teachingType = teachingType;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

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

        public int getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(int courseTime) {
            this.courseTime = courseTime;
        }

        public int getZiYuanShu() {
            return ziYuanShu;
        }

        public void setZiYuanShu(int ziYuanShu) {
            this.ziYuanShu = ziYuanShu;
        }
    }
}
