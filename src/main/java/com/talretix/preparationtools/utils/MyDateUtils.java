/*
 * Static helpers that format the current time, parse date strings in fixed patterns such as
 * yyyy-MM-dd, and shift dates by a month, a day or half an hour. They also list every day in a
 * range and map weekday numbers to Chinese labels. Every method builds its own SimpleDateFormat
 * and Calendar, so no formatter state is shared between calls. Most methods catch parse failures
 * and return a sentinel instead: an empty string, null, 0 or 0L, depending on the method.
 * dayForWeek lets the exception propagate to the caller.
 */
package com.talretix.preparationtools.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyDateUtils {
	/**
	 * 获取当前时间,精确到秒 "yyyy-MM-dd HH:mm:ss"
	 * @return
	 */
	public static String getCurrentTime(){
		return getCurrentTime("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 获取当前时间(不带特殊字符) "yyyyMMddHHmmss"
	 * @return
	 */
	public static String getCurrentTime2(){
		return getCurrentTime("yyyyMMddHHmmss");
	}
	
	/**
	 * 获取当前时间(不带特殊字符) "yyyyMMdd"
	 * @return
	 */
	public static String getCurrentTime3(){
		return getCurrentTime("yyyyMMdd");
	}
	/**
	 * 获取当前时间，精确到秒
	 * type 时间格式 格式如: yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getCurrentTime(String type){
		// type is any SimpleDateFormat pattern. An invalid pattern makes the constructor throw
		// IllegalArgumentException, and nothing here catches it.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(type,Locale.getDefault());
		return sdf.format(date);
	}

	public static String getDate() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return  sDateFormat.format(new Date());
	}

	//拓展时间
	public static String getCurrent12MonthAfter(String dateType,String dataTime){
		// dataTime must match dateType, and the result is formatted with the same pattern. An
		// unparseable input leaves this empty string as the return value.
		String s="";
		SimpleDateFormat sdf = new SimpleDateFormat(dateType,Locale.getDefault());
		try {
			Date data = sdf.parse(dataTime);
			Calendar rightNow = Calendar.getInstance();
			rightNow.setTime(data);
			// Adding zero years leaves the date unchanged, so only the one-month step below shifts
			// it.
			rightNow.add(Calendar.YEAR, 0);
			// Calendar clamps the day to the target month's length. For example, 2014-01-31 with
			// yyyy-MM-dd becomes 2014-02-28.
			rightNow.add(Calendar.MONTH,1);// 日期加1月
			Date dataNow = rightNow.getTime();
			s=sdf.format(dataNow);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return  s;
	}

	public static String getFormatDate(String date){
		// Expects at least eight characters in yyyyMMdd form, so 20140407 becomes 2014-04-07.
		// Shorter input throws StringIndexOutOfBoundsException.
		return date.substring(0,4)+"-"+date.substring(4,6)+"-"+date.substring(6,8);
	}
	/**
	 * Splits a dash-separated date into its first three parts. Returns null for a null or empty
	 * string, and input with fewer than two dashes throws ArrayIndexOutOfBoundsException.
	 */
	private ArrayList<String> getYearMonthDate(String date){
		//2014-04-07
		ArrayList<String> mDateList = new ArrayList<String>();
		mDateList.clear();
		String separators = "-";
		if(TextUtils.isEmpty(date)){
			mDateList = null;
		}else{
			String[] split = date.split(separators);
			mDateList.add(split[0]);
			mDateList.add(split[1]);
			mDateList.add(split[2]);
		}
		return mDateList;
	}

	/**
	 * Converts Calendar's Sunday-first numbering (SUNDAY=1 … SATURDAY=7) to a Monday-first 1–7
	 * scale, which is the range getWeek accepts. A Sunday gives 7 and a Monday (2) gives 1. A
	 * ParseException propagates to the caller.
	 */
	public static int dayForWeek(String pTime) throws Throwable {
	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    Calendar c = Calendar.getInstance();
	    c.setTime(format.parse(pTime));
	    int dayForWeek = 0;
	    if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
	     dayForWeek = 7;
	    }else{
	     dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
	    }
	    return dayForWeek;
	}
    
    /**
     * 得到两个日期之间的日期
     *
     * @param startTime
     * @param endFomatTime
     * @return List<String>
     */
    public static List<String> getListDay(String startTime, String endFomatTime) {

        List<String> list = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date begin = null;
        try {
            begin = sdf.parse(startTime);

            Date end = sdf.parse(endFomatTime);

            Calendar cal = Calendar.getInstance();

            // Both ends are inclusive: days before end are added here, and end itself is added
            // after the loop. So 2014-04-07 to 2014-04-09 gives three dates. If start equals or
            // follows end, the loop is skipped and the list holds only end.
            while (begin.before(end)) {
                list.add(sdf.format(begin));

                cal.setTime(begin);
                cal.add(Calendar.DATE, 1);

                begin = cal.getTime();
            }

            list.add(sdf.format(end));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure on either date returns null rather than a partial list.
            return null;
        }
        return list;
    }
    
    /** * 将字符串的时间转换成毫秒
     *  * @param time
     *  * @return
     *  */
    public static Long convertTimeToLong(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Gives epoch milliseconds for midnight at the start of that day in the default time
            // zone. Any exception while parsing returns 0L.
            Date date = sdf.parse(time);
            return date.getTime();
            
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
    
    	public static long currentTimeLong(){
        	return new Date().getTime();
        }
        /**
        * 时间戳转换成字符窜
        */
        public static String stringToDate(long lo){
        	Date date = new Date(lo);
        	// Formats to whole seconds, so any milliseconds in lo are dropped.
        	SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	return sd.format(date);
        	}
        
    /**
     * 字符格式时间加一个月
     *
     * @param data 日期yyyy-MM-dd
     * @return
     */
    public static String getDateTimeOo(String data) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = format.parse(data);
            Calendar c = Calendar.getInstance();
            c.setTime(parse);
            // Uses the same month rollover as getCurrent12MonthAfter, e.g. 2014-03-31 gives
            // 2014-04-30, but with the pattern fixed to yyyy-MM-dd.
            c.add(Calendar.MONTH, 1);//月份+1
            Date temp_date = c.getTime();
            System.out.println(format.format(temp_date));
            return format.format(temp_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Maps 1 (Monday) through 7 (Sunday) to weekday labels, matching dayForWeek's output. Any
     * other value returns an empty string.
     */
    public static String getWeek(int i) {
        String str = "";
        switch (i) {
            case 1:
                str = "星期一";
                break;
            case 2:
                str = "星期二";
                break;
            case 3:
                str = "星期三";
                break;
            case 4:
                str = "星期四";
                break;
            case 5:
                str = "星期五";
                break;
            case 6:
                str = "星期六";
                break;
            case 7:
                str = "星期日";
                break;
        }
        return str;
    }
    /**
     * Uses the same labels on a zero-based index, 0 for Monday through 6 for Sunday, so
     * getWeekZero(i - 1) equals getWeek(i) for i from 1 to 7. Other values give an empty string.
     */
    public static String getWeekZero(int i) {
        String str = "";
        switch (i) {
            case 0:
                str = "星期一";
                break;
            case 1:
                str = "星期二";
                break;
            case 2:
                str = "星期三";
                break;
            case 3:
                str = "星期四";
                break;
            case 4:
                str = "星期五";
                break;
            case 5:
                str = "星期六";
                break;
            case 6:
                str = "星期日";
                break;
        }
        return str;
    }
    /**
     * 获取昨天的时间
     *
     * @param date1
     * @return
     */

    public static long overOneDay(long date1) {
        // Subtracts a fixed 86,400,000 ms (24 hours), which fits in int arithmetic. Across a
        // daylight-saving change this is not the same clock time on the previous calendar day.
        return date1 - 24 * 60 * 60 * 1000;
    }

    /**
     * 字符串格式时间+30分钟，返回时间戳
     */
    public static long  nextHalfHour(String date1){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Expects yyyy-MM-dd HH:mm:ss. For example, 2014-04-07 23:45:00 yields the instant of
            // 2014-04-08 00:15:00, because Calendar carries the minute overflow into the next day.
            Date d=format.parse(date1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);//设置起时间
        calendar.add(Calendar.MINUTE,30);//增加30分钟
            Date time = calendar.getTime();
            return time.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so 0 serves as the failure value.
        return 0;

    }
}
