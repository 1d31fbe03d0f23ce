/*
 * Flat record of one moment: an id, the author as a nested UserBean with name and avatar, a
 * creation time and text, lesson fields, a picture list and a flag. All text and the time stay as
 * strings, so nothing is parsed or formatted here.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * One class moment: who wrote it, when, for which lesson, and its pictures. flag 1 means the
 * user may delete it.
 */
public class MomentInfoEntity {
    private String id;
    private UserBean user;
    private String createTime2;
    private String content;
    /**
     * Integer rather than int, so a missing value stays null; unboxing it into an int without a
     * check throws NullPointerException.
     */
    private Integer courseType;
    private String section;
    private String grade;
    private String subject;
    /**
     * Picture entries of type MomentImageList; this is null rather than empty when never set, so
     * check it before iterating.
     */
    private List<MomentImageList> tsp;
    /**
     * Primitive int, so it reads 0 when never set, and an absent value cannot be told apart from
     * an explicit 0.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(String createTime2) {
        this.createTime2 = createTime2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<MomentImageList> getTsp() {
        return tsp;
    }

    public void setTsp(List<MomentImageList> tsp) {
        this.tsp = tsp;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class UserBean {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
