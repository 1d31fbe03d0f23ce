/*
 * Carries one experience entry as four strings: an id, a start and an end kept as text rather than
 * parsed dates, and the experience text itself.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One teaching experience of the teacher's profile.
 */
public class Undergo implements Serializable {
    private String id;
    /**
     * Kept as a String, as endTime is, so no date format is enforced here.
     */
    private String startTime;
    private String endTime;
    private String experience;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
