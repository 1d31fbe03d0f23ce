/*
 * Computes facts for a Monday-first month grid and the first and last dates of a month; every
 * method works on a clone, so the caller's Calendar is never changed.
 */
package com.talretix.preparationtools.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历(周一为每周第一天)的行数与日期范围
 */
public class ToolLinlUtils {

    /** calendar 所在月份在周一开头的月历中占几行(4 到 6), 与 calendar 是该月哪一天无关 */
    public static int hangNum(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Leading blank cells plus the month's days, rounded up to whole weeks: a 31-day month
        // starting on Sunday needs 6 + 31 = 37 cells, and (37 + 6) / 7 = 6 rows.
        int cells = up_date(first) + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + 6) / 7;
    }

    /** calendar 这一天之前, 同一行(周一开头)还有几天: 周一为 0, 周日为 6 */
    public static int up_date(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; adding 5 modulo 7 maps Monday (2) to 0
        // and Sunday (1) to 6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** calendar 所在月份的第一天, 格式 yyyy-MM-dd */
    public static String kbStartTime(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** calendar 所在月份的最后一天, 格式 yyyy-MM-dd */
    public static String kbEndTime(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
