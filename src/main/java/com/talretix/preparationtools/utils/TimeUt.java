/*
 * Formats millisecond values for display: timeParse gives a minutes-and-seconds duration, and
 * getTime gives a local date-time with a Chinese weekday appended.
 */
package com.talretix.preparationtools.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUt {

    private final static String TAG = "TimeUt";

    /**
     * 将毫秒数解析为mm分ss秒格式
     *
     * @param timeInMillis 毫秒数
     * @return
     */
    public static String timeParse(long timeInMillis) {

        String time = "";

        // Splits the value into whole minutes and a remainder rounded to seconds. Minutes appear
        // only when non-zero, and both parts are padded to two digits, so 125000 gives "02分05秒"
        // and 45000 gives "45秒".
        long minute = timeInMillis / 60000;
        long seconds = timeInMillis % 60000;
        long second = Math.round((float) seconds / 1000);
		if (minute < 10 && minute > 0) {
			time = "0" + minute + "分";
		} else if (minute >= 10) {
			time = minute + "分";
		}
        if (second < 10) {
            time += "0";
        }
        time += second;

        return time + "秒";
    }



	public static String getTime(long timeInMillis) {
		Date d1 = new Date(timeInMillis);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String t1 = format.format(d1);     //将毫秒转为字符串
		Calendar c = Calendar.getInstance();
		c.setTime(d1);

		// Maps DAY_OF_WEEK to a label, which produces text such as "yyyy-MM-dd HH:mm(周三)" in the
		// device's time zone.
		int day = c.get(Calendar.DAY_OF_WEEK);
		String dayStr = "";

		if(day == Calendar.SUNDAY)
		{
			dayStr = "周日";
		} else if(day == Calendar.MONDAY) {
			dayStr = "周一";
		}
		else if(day == Calendar.TUESDAY) {
			dayStr = "周二";
		}
		else if(day == Calendar.WEDNESDAY) {
			dayStr = "周三";
		}
		else if(day == Calendar.THURSDAY) {
			dayStr = "周四";
		}
		else if(day == Calendar.FRIDAY) {
			dayStr = "周五";
		}
		else if(day == Calendar.SATURDAY) {
			dayStr = "周六";
		}
		return t1 + "(" + dayStr + ")";
	}
}
