/*
 * Converts between Date, Timestamp, epoch milliseconds and formatted strings using
 * SimpleDateFormat, and turns second or millisecond counts into display text. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between calls. getDefault and getDefaultTwo
 * parse a string with a pattern and format it back with the same pattern, returning the input
 * untouched when parsing fails. Relative labels such as minutes ago, today or yesterday are
 * measured against the current system clock.
 */
package com.talretix.preparationtools.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 处理时间转化的工具类
 * 
 */
public class DateTimeFormatUtil {

	public static int SELF_LIST_ID = -111;

	/**
	 * Formatting and reparsing drops every field the pattern leaves out, e.g. with yyyy-MM-dd the
	 * time of day becomes midnight; a failed reparse returns null.
	 */
	public static Date date2date(Date date, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		String formatted = sdf.format(date);
		Date date1 = null;
		try {
			date1 = sdf.parse(formatted);
		} catch (Exception e) {
		}
		return date1;
	}

	/**
	 * date convert to string
	 * 
	 * @param date
	 * @param formatStr
	 * @return
	 */
	public static String date2string(Date date, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(date);
	}

	/**
	 * GET A TIMESTAMP_time CONVERT TO string
	 * 
	 * @param timestamp
	 * @return
	 */
	public static String timestamp2string(Timestamp timestamp, String formatStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(timestamp);
	}

	/**
	 * STRING CONVERT TO DATE
	 * 
	 * @param dateString
	 * @param formatStr
	 * @return
	 */
	public static Date string2date(String dateString, String formatStr) {
		// Parse errors are swallowed and give null, which getDefault and its variants treat as the
		// signal to keep the original text.
		DateFormat format = new SimpleDateFormat(formatStr);
		Date formateDate = null;
		try {
			formateDate = format.parse(dateString);
		} catch (ParseException e) {
		}
		return formateDate;
	}

	/**
	 * date convert to timestamp
	 * 
	 * @param date
	 * @return
	 */
	public static Timestamp date2timestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	public static final String YYYY = "yyyy";
	public static final String MM = "MM";
	public static final String DD = "dd";
	public static final String YYYY_MM_DD = "yyyy-MM-dd";
	public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
	public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
	public static final String YY_MM_DD = "yy-MM-dd";
	public static final String ENG_DATE_FROMAT = "EEE, d MMM yyyy HH:mm:ss z";

	/**
	 * get now year from date
	 * 
	 * @return
	 */
	public static String getNowYear() {
		SimpleDateFormat sdf = new SimpleDateFormat(YYYY);
		return sdf.format(new Date());
	}

	/**
	 * get now month
	 * 
	 * @return
	 */
	public static String getNowMonth() {
		SimpleDateFormat sdf = new SimpleDateFormat(MM);
		return sdf.format(new Date());
	}

	/**
	 * get now day
	 * 
	 * @return
	 */
	public static String getNowDay() {
		SimpleDateFormat sdf = new SimpleDateFormat(DD);
		return sdf.format(new Date());
	}

	public static String getLnow(long datetime) {
		Calendar calendar = Calendar.getInstance();
		long datetime_sys = calendar.getTimeInMillis();// 标准时间毫秒数从1970年1月1日午夜开始
		// The gap is in milliseconds and each unit is floored by integer division, e.g. 90 minutes
		// ago is 5,400,000 ms, then 90 minutes, then 1 hour, giving 1小时前. A future time makes the
		// gap negative, which lands in the first case.
		long datetime_1 = datetime_sys - datetime;
		if (datetime_1 / 1000 < 60) {
			return "1分钟以内";
		} else if (datetime_1 / 1000 / 60 < 60) {
			return datetime_1 / 1000 / 60 + "分钟前";
		} else if (datetime_1 / 1000 / 60 / 60 < 24) {
			return datetime_1 / 1000 / 60 / 60 + "小时前";
		} else {
			return datetime_1 / 1000 / 60 / 60 / 24 + "天前";
		}
	}

	public static String getDefault(long datetime) {
		return date2string(new Date(datetime), "yy-MM-dd HH:mm");
	}

	public static String getDefault(long datetime, String simpleTime) {
		return date2string(new Date(datetime), simpleTime);
	}

	public static String getDefault(String time) {
		Date result = null;
		if (time == null) {
			return "";
		}
		// The round trip pads fields, so a single-digit minute such as 7 comes back as 07;
		// unparseable text is returned as given and null becomes an empty string.
		result = string2date(time, "yy-MM-dd HH:mm");
		if (result != null) {
			return date2string(string2date(time, "yy-MM-dd HH:mm"), "yy-MM-dd HH:mm");
		} else {
			return time;
		}
	}

	public static String getDefaultTwo(String time) {
		Date result = null;
		if (time == null) {
			return "";
		}
		// Same round trip as getDefault, but with the four-digit year pattern.
		result = string2date(time, YYYY_MM_DD_HH_MM);
		if (result != null) {
			return date2string(string2date(time, YYYY_MM_DD_HH_MM),
					YYYY_MM_DD_HH_MM);
		} else {
			return time;
		}
	}

	public static String getDefault(String time, String dateFormate) {
		Date result = null;
		if (time == null) {
			return "";
		}
		// dateFormate serves as both the parse and the output pattern, so this only normalises and
		// never converts between formats.
		result = string2date(time, dateFormate);
		if (result != null) {
			return date2string(string2date(time, dateFormate), dateFormate);
		} else {
			return time;
		}
	}

	public static String getDefault2(String time) {
		if (time == null) {
			return "";
		} else {
			// Unlike getDefault there is no check on the parse result, which goes straight to
			// date2string.
			return date2string(string2date(time, "yy-MM-dd HH:mm"), "yy-MM-dd HH:mm");
		}
	}

	/**
	 * 从时间转毫秒
	 * */
	public static long fromDateStringToLong(String inVal) {
		// 此方法计算时间毫秒
		Date date = null; // 定义时间类型
		SimpleDateFormat inputFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			date = inputFormat.parse(inVal);
		} catch (Exception e) {
			e.printStackTrace();
		} // 将字符型转换成日期型
		return date.getTime();
	}

	/**
	 * 剩余时间。时分秒。
	 * 
	 * */
	public static String shengYuShiJian(long ss) {
		long allSecond = ss;
		// ss is in seconds and no part is zero-padded, e.g. 3725 gives 1:2:5; hours keep growing
		// past 24.
		long hour = allSecond / (60 * 60);
		long minute = (allSecond % (60 * 60)) / 60;
		long second = allSecond % 60;
		{
			return hour + ":" + minute + ":" + second;
		}
	}

	/**
	 * 返回一个时间字符串
	 * 
	 * @param ms
	 *            毫秒
	 * @return
	 */
	public static String MSToStringTime(int ms) {
		// Minutes are not capped at 60 and each part below 10 gets a leading zero, e.g. 65000 ms
		// gives 01:05 and 754000 ms gives 12:34.
		int minute = (ms / 1000) / 60;
		int second = (ms / 1000) % 60;
		String str = "";
		if (minute >= 10 && second >= 10) {
			str = minute + ":" + second;
		} else if (minute >= 10 && second < 10) {
			str = minute + ":" + "0" + second;
		} else if (minute < 10 && second >= 10) {
			str = "0" + minute + ":" + second;
		} else {
			str = "0" + minute + ":" + "0" + second;
		}
		return str;
	}

	/**
	 * 将秒解析成时分秒
	 * 
	 * @param mss
	 * @return
	 */
	public static String formatDateTime(long mss) {
		// mss is in seconds; zero leading units are left out but inner zeros stay, e.g. 3605 gives
		// 1小时0分钟5秒 and 59 gives 59秒.
		long days = mss / (60 * 60 * 24);
		long hours = (mss % (60 * 60 * 24)) / (60 * 60);
		long minutes = (mss % (60 * 60)) / 60;
		long seconds = mss % 60;
		String DateTimes = null;
		if (days > 0) {
			DateTimes = days + "天" + hours + "小时" + minutes + "分钟" + seconds
					+ "秒";
		} else if (hours > 0) {
			DateTimes = hours + "小时" + minutes + "分钟" + seconds + "秒";
		} else if (minutes > 0) {
			DateTimes = minutes + "分钟" + seconds + "秒";
		} else {
			DateTimes = seconds + "秒";
		}
		return DateTimes;
	}

	/**
	 * @param beginTime
	 * @param endTime
	 * @return beginTime>=endTime ：true
	 */
	public static boolean compareDate(String beginTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date bt;
		boolean flag = false;
		try {
			bt = sdf.parse(beginTime);
			Date et = sdf.parse(endTime);
			// Equal times give true, because only a strictly earlier begin gives false; a parse
			// error also gives false.
			flag = !bt.before(et);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return flag;

	}

	public static String formatDates(String date) {
		// 02
		if (date.length() == 2) {
			if (date.startsWith("0")) {
				date = String.valueOf(date.charAt(1));
			} else if (date.startsWith("0")) {
				date = "";
			}
		} else {
			date = "";
		}
		return date;
	}

	public static String dateToString(String start_Time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = "";
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = sdf.parse(start_Time);
			strTime = sdf2.format(date);
			Calendar calendar = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			Calendar calendar3 = Calendar.getInstance();
			calendar.setTime(date);
			// 把date时间转换为calendar时间用于显示
			calendar2.setTime(date);
			calendar3.setTime(date);
			calendar2.add(Calendar.DAY_OF_YEAR, 1);
			calendar3.add(Calendar.DAY_OF_YEAR, 2);
			Calendar calendarss = Calendar.getInstance();
			calendarss.setTime(new Date());
			// 判断是否是今天
			if (calendarss.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
				if (calendarss.get(Calendar.DAY_OF_YEAR) == calendar
						.get(Calendar.DAY_OF_YEAR))
					return "今天";
			}
			// 判断是否是【昨天】
			if (calendarss.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
				if (calendarss.get(Calendar.DAY_OF_YEAR) == calendar2
						.get(Calendar.DAY_OF_YEAR))
					return "昨天";
			}
			// Any other day is shown as yyyy-MM-dd, and a parse failure gives an empty string.
			return strTime + "";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String dateToStringTwo(String start_Time) {
		if (TextUtil.isEmpty(start_Time)) {
			return "";
		}
		// Expects a date part and a time part separated by a space. Month and day lose a leading
		// zero and only hour and minute are kept, e.g. a month of 03 becomes 3 and 08:05:00
		// becomes 08:05.
		String[] split = start_Time.split(" ");
		String[] split1 = split[0].split("-");
		String[] split2 = split[1].split(":");
		String mm = "";
		String dd = "";
		if (split1[1].toCharArray()[0] == '0') {
			mm = String.valueOf(split1[1].toCharArray()[1]);
		} else {
			mm = split1[1];
		}
		if (split1[2].toCharArray()[0] == '0') {
			dd = String.valueOf(split1[2].toCharArray()[1]);
		} else {
			dd = split1[2];
		}

		return split1[0] + "年" + mm + "月" + dd + "日 " + split2[0] + ":"
				+ split2[1];
	}

}
