/*
 * Four strings for start, end, rest and total time. None is parsed or checked here, so the total
 * is not derived from the others and can disagree with them.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * The lesson times of one weekday of a new class schedule.
 */
public class ScheduleVoBean implements Serializable {
    /**
     * Spelled starTime, so the accessors are getStarTime and setStarTime.
     */
    private String starTime;
    private String endTime;
    private String restTime;
    private String timeSum;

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

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getTimeSum() {
        return timeSum;
    }

    public void setTimeSum(String timeSum) {
        this.timeSum = timeSum;
    }
}
