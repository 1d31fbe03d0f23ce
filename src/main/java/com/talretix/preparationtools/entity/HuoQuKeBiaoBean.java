/*
 * Mutable bean for one HuoQuKeBiao entry, where each getter and setter stores and returns its
 * value unchanged with no validation, defaulting or cross-field logic. It extends nothing and
 * implements no interface, so unlike the HuiYuanInfo types it is not Serializable. The numeric
 * fields are primitives, so a new object reports 0 for each of them and an unset value cannot be
 * told apart from a real zero. String and Object fields start as null.
 */
package com.talretix.preparationtools.entity;

public class HuoQuKeBiaoBean {

    private String organizationId;
    private String companyId;
    private String organizationName;
    private String companyName;
    private String classId;
    private String className;
    private String classScheduleId;
    private int classSource;
    /**
     * startTime and endTime are longs, while startTimeStr and endTimeStr hold text. All four are
     * set separately and nothing formats one from another, so a producer that changes one form
     * must update the other itself.
     */
    private long startTime;
    private long endTime;
    /**
     * weekOfMonth, dayOfWeek and dayOfMonth are plain ints with no range check. Out-of-range
     * values such as 0 or 40 are stored as given.
     */
    private int weekOfMonth;
    private int dayOfWeek;
    private int dayOfMonth;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * This is kept as a String, separate from the long and String time fields, and nothing parses
     * it here.
     */
    private String date;
    private String description;
    private String sectionText;
    private String gradeText;
    private String courseName;
    private String marketCourseId;
    private String marketCourseName;
    private String laoShiXingMing;
    /**
     * type, teachingType, scheduleType, classSource, isAboutNetWork and pinKeLeiXing are ints with
     * no allowed set enforced. Each setter stores whatever int it receives.
     */
    private int type;
    private String subText;
    private int isAboutNetWork;
    private int teachingType;
    private int scheduleType;
    /**
     * This is stored as text, so it is never parsed or checked as a number here.
     */
    private String taskNum;
    /**
     * ticketPrice, seasonTicketPrice and recordMultiTickets are typed Object, so any value or null
     * fits. A caller reading them must test the runtime type before casting, or a
     * ClassCastException follows.
     */
    private Object ticketPrice;
    private Object seasonTicketPrice;
    private Object recordMultiTickets;
    private String jiaoShiMingCheng;
    /**
     * courseHour, unitPrice, studentCount, income and statusCount are ints, so they hold whole
     * numbers only. No setter rejects negatives or computes one from another; for example, income
     * is not derived from unitPrice times studentCount.
     */
    private int courseHour;
    private int unitPrice;
    private int studentCount;
    private int income;
    private int statusCount;
    private String erpDaKeBiaoKeCiUuid;
    /**
     * This is a String, unlike the int teachingType, and the two are unrelated fields.
     */
    private String teacherType;
    private int listenerCount;
    private String courseId;
    private String jgJixoXueDian;
    private String ziYuanShu;


    private int pinKeLeiXing;

    /**
     * This is another int price beside unitPrice and the Object ticket prices. None of their
     * setters reads or updates the others.
     */
    private int coursePrice;

    public int getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getPinKeLeiXing() {
        return pinKeLeiXing;
    }

    public void setPinKeLeiXing(int pinKeLeiXing) {
        this.pinKeLeiXing = pinKeLeiXing;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getListenerCount() {
        return listenerCount;
    }

    public void setListenerCount(int listenerCount) {
        this.listenerCount = listenerCount;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getErpDaKeBiaoKeCiUuid() {
        return erpDaKeBiaoKeCiUuid;
    }

    public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
        this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
    }

    public int getStatusCount() {
        return statusCount;
    }

    public void setStatusCount(int statusCount) {
        this.statusCount = statusCount;
    }

    public int getIsAboutNetWork() {
        return isAboutNetWork;
    }

    public void setIsAboutNetWork(int isAboutNetWork) {
        this.isAboutNetWork = isAboutNetWork;
    }

    public int getClassSource() {
        return classSource;
    }

    public void setClassSource(int classSource) {
        this.classSource = classSource;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getWeekOfMonth() {
        return weekOfMonth;
    }

    public void setWeekOfMonth(int weekOfMonth) {
        this.weekOfMonth = weekOfMonth;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getLaoShiXingMing() {
        return laoShiXingMing;
    }

    public void setLaoShiXingMing(String laoShiXingMing) {
        this.laoShiXingMing = laoShiXingMing;
    }

    public String getJiaoShiMingCheng() {
        return jiaoShiMingCheng;
    }

    public void setJiaoShiMingCheng(String jiaoShiMingCheng) {
        this.jiaoShiMingCheng = jiaoShiMingCheng;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public String getJgJixoXueDian() {
        return jgJixoXueDian;
    }

    public void setJgJixoXueDian(String jgJixoXueDian) {
        this.jgJixoXueDian = jgJixoXueDian;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(int courseHour) {
        this.courseHour = courseHour;
    }

    public String getSectionText() {
        return sectionText;
    }

    public void setSectionText(String sectionText) {
        this.sectionText = sectionText;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getZiYuanShu() {
        return ziYuanShu;
    }

    public void setZiYuanShu(String ziYuanShu) {
        this.ziYuanShu = ziYuanShu;
    }

    /**
     * Returns the stored Object as it is, or null when the producer never set it.
     */
    public Object getSeasonTicketPrice() {
        return seasonTicketPrice;
    }

    public void setSeasonTicketPrice(Object seasonTicketPrice) {
        this.seasonTicketPrice = seasonTicketPrice;
    }

    public Object getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(Object ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public Object getRecordMultiTickets() {
        return recordMultiTickets;
    }

    public void setRecordMultiTickets(Object recordMultiTickets) {
        this.recordMultiTickets = recordMultiTickets;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassScheduleId() {
        return classScheduleId;
    }

    public void setClassScheduleId(String classScheduleId) {
        this.classScheduleId = classScheduleId;
    }

    public int getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(int teachingType) {
        this.teachingType = teachingType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getMarketCourseName() {
        return marketCourseName;
    }

    public void setMarketCourseName(String marketCourseName) {
        this.marketCourseName = marketCourseName;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    /**
     * Returns the long exactly as set. This class states no unit for it and does not convert it.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getMarketCourseId() {
        return marketCourseId;
    }

    public void setMarketCourseId(String marketCourseId) {
        this.marketCourseId = marketCourseId;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * There is no check that endTime falls after startTime. Any long, including 0 or a negative
     * value, is stored.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
