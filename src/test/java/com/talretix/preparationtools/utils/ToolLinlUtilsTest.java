/*
 * Checks ToolLinlUtils' month-grid arithmetic (blank cells before day 1, number of rows) and the
 * first and last dates sent for a month's timetable. Every check runs under both Calendar
 * first-day settings to show that only Monday-first counts.
 */
package com.talretix.preparationtools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The timetable's month grid (MonthRiLiView, KeBiaoFragment): weeks start on Monday ("一" ... "日"). */
@RunWith(RobolectricTestRunner.class)
public class ToolLinlUtilsTest {

    /**
     * clear() drops the time of day and any leftover fields; the month is 1-based here and
     * converted to Calendar's 0-based month.
     */
    private static Calendar day(int year, int month, int date, int firstDayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setFirstDayOfWeek(firstDayOfWeek);
        c.set(year, month - 1, date);
        return c;
    }

    @Test
    public void mondayFirstRows() {
        // Running under both first-day settings shows the results ignore the Calendar's
        // firstDayOfWeek.
        for (int first : new int[]{Calendar.SUNDAY, Calendar.MONDAY}) {
            // February 2021 starts on a Monday and fills four rows; August 2021 starts on a Sunday.
            assertEquals(4, ToolLinlUtils.hangNum(day(2021, 2, 1, first)));
            // The 31st is passed, so hangNum must use the whole month: 6 blank cells plus 31 days
            // make 37 cells, which need 6 rows.
            assertEquals(6, ToolLinlUtils.hangNum(day(2021, 8, 31, first)));
            // February 2024 starts on a Thursday: 3 blanks plus 29 days make 32 cells, which need
            // 5 rows.
            assertEquals(5, ToolLinlUtils.hangNum(day(2024, 2, 29, first)));
            assertEquals(0, ToolLinlUtils.up_date(day(2021, 2, 1, first)));
            assertEquals(6, ToolLinlUtils.up_date(day(2021, 8, 1, first)));
            // Thursday is the fourth column, so 3 cells come before it.
            assertEquals(3, ToolLinlUtils.up_date(day(2024, 2, 1, first)));
        }
    }

    @Test
    public void timetableRequestSpansTheMonth() {
        Calendar c = day(2024, 2, 15, Calendar.MONDAY);
        // The range runs from the 1st to the month's real last day, 29 in a leap February.
        assertEquals("2024-02-01", ToolLinlUtils.kbStartTime(c));
        assertEquals("2024-02-29", ToolLinlUtils.kbEndTime(c));
        // Getting the range must leave the passed Calendar on its own day.
        assertEquals(15, c.get(Calendar.DAY_OF_MONTH));
        // December ends on the 31st of the same year, with no rollover.
        assertEquals("2023-12-31", ToolLinlUtils.kbEndTime(day(2023, 12, 1, Calendar.MONDAY)));
    }
}
