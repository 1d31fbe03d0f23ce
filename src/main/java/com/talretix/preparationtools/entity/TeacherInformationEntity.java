/*
 * A flat profile record of fifteen fields with plain accessors and no logic. The numeric fields
 * mix boxed and primitive types: teachingYear, sex and photoSize are boxed and may be null, while
 * birthday is a primitive long and is never null.
 */
package com.talretix.preparationtools.entity;

/**
 * The teacher's ERP profile. birthday is in epoch milliseconds, 0 when unset; sex 0 is female.
 */
public class TeacherInformationEntity {
    private String id;
    private String teacherName;
    private String graduateSchool;
    private String major;
    private String education;
    /**
     * A Double, so fractional years such as 2.5 fit; unboxing a null value throws
     * NullPointerException.
     */
    private Double teachingYear;
    /**
     * Stage and subject are single strings here, not lists or codes, and no splitting or mapping
     * happens in this class.
     */
    private String sectionStr;
    private String subjectStr;
    private String avatar;
    /**
     * A long holds millisecond values far past the int limit of about 2.1 billion, which is less
     * than 25 days' worth; for example, one day is 24 × 60 × 60 × 1000 = 86400000.
     */
    private long birthday;
    /**
     * A boxed Integer: null means no value at all, distinct from 0, so a switch or comparison on
     * it needs a null check first.
     */
    private Integer sex;
    private String signature;
    private Integer photoSize;
    /**
     * Introduction, signature and address are free text with no length check here.
     */
    private String introduction;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Double getTeachingYear() {
        return teachingYear;
    }

    public void setTeachingYear(Double teachingYear) {
        this.teachingYear = teachingYear;
    }

    public String getSectionStr() {
        return sectionStr;
    }

    public void setSectionStr(String sectionStr) {
        this.sectionStr = sectionStr;
    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public void setSubjectStr(String subjectStr) {
        this.subjectStr = subjectStr;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getPhotoSize() {
        return photoSize;
    }

    public void setPhotoSize(Integer photoSize) {
        this.photoSize = photoSize;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
