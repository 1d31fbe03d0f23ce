/*
 * Being Serializable, any implementation and the fields it holds must be serializable too, or
 * putting it in the arguments fails.
 */
package com.talretix.preparationtools.interface_;

import android.content.Intent;

import java.io.Serializable;

/**
 * Timetable callbacks: a day cell was tapped, the day shown on opening was chosen, or a lesson row
 * wants its detail screen opened. Serializable because MonthFragment passes it in its arguments.
 */
public interface DayKeBiaoOnClick extends Serializable {
    void onDayClick(String dateStr);

    void onTheOneDayDate(String dateStr);

    void onIntentDetails(Intent intent);
}
