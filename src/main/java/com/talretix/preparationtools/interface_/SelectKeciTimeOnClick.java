/*
 * Every call carries the whole map of picked days, so the receiver need not track earlier picks.
 */
package com.talretix.preparationtools.interface_;

import java.util.Map;

/** A day was picked in the lesson-time calendar: the date, and all picked days by day of month. */
public interface SelectKeciTimeOnClick {
    void onDayClick(String dateStr, Map<Integer, String> selectDate);
}
