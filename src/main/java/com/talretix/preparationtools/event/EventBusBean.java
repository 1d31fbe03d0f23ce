/*
 * Pairs an int code with a text message. Both are final and set only by the constructor, so an
 * event cannot change after it is posted.
 */
package com.talretix.preparationtools.event;

/**
 * A coded message between timetable screens, e.g. 85 or 86 with "调课提交页面" once a lesson
 * change is submitted, 17494 after leave or absence was handled, 39168 to reload the attendance
 * list, 153 to close the teacher form.
 */
public class EventBusBean {
    private final int eventCode;
    private final String eventMessage;

    public EventBusBean(int eventCode, String eventMessage) {
        this.eventCode = eventCode;
        this.eventMessage = eventMessage;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getEventMessage() {
        return eventMessage;
    }
}
