/*
 * Parses date strings with SimpleDateFormat to compare days, shift a start time by hours, reformat
 * for display and detect overlap between two timed sessions, and formats a seconds count as a
 * voice length. Each parsing method catches ParseException, prints it and returns a fallback
 * instead of throwing.
 */
package com.talretix.preparationtools.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateLinUtils {
	/**
	 * @param date1
	 * @param date2
	 * @return 当date1的时刻在date2时刻之前返回true，否则返回false
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean date1BeforeDate2(String date1,String date2){
		boolean before = false;
		// Only year, month and day take part, so two inputs on the same day give false, and an
		// unparseable input also gives false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = sdf.parse(date1);
			Date dt2 = sdf.parse(date2);
			before = dt1.before(dt2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return before;
	}
	/**
	 * @param order
	 * @return 生成课程提醒
	 */
	public static String orderToString(String order, double shiJianChangDu) {
		String startTime = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = sdf.parse(order);
			Calendar calendar = Calendar.getInstance();  
			calendar.setTime(date);
			//把日期往后增加 shiJianChangDu 小时
			calendar.add(Calendar.MINUTE, (int) (60 *shiJianChangDu));   
			date=calendar.getTime();
			startTime = sdf.format(date);   
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return startTime;
	}
	
	/**
	 * 生成课程提醒评论详情时间格式
	 * @param order
	 * @return
	 */
	public static String pingLunDetailsToString(String order) {
		// Starting from the input means text that fails to parse comes back unchanged instead of
		// empty.
		String startTime = order;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf2= new SimpleDateFormat("yyyy年MM月dd日");
		Date date;
		try {
			date = sdf.parse(order);  
			startTime = sdf2.format(date);   
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return startTime;
	}
	/**
	 * 判断两个时间段有没有冲突
	 * @param startTime1 课程上课时间
	 * @param keCiShiChang 课次时长
	 * @param order 服务器安排的
	 * @return true 表示时间冲突,   false:表示没有检测到冲突
	 */
	public static boolean panDuanShiJianChongTu(String startTime1, double keCiShiChang,String order,double keCiShiChang2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date1;
		try {
			date1 = sdf.parse(startTime1);   //上课时间
		    Date date2=sdf.parse(order);  ///服务器安排的时间创建老师的上课时间;
		    //第一门课上课时间 跟第二门上课时间相等
			if(date1.compareTo(date2)==0){
				return true;
			}else if(date1.compareTo(date2)<0){//第一门课的上时间 在 第二门课上课 之前
				Calendar calendar = Calendar.getInstance();  
				calendar.setTime(date1);
				//把日期往后增加 keCiShiChang 小时
				calendar.add(Calendar.MINUTE, (int) (keCiShiChang*60));   
				date1=calendar.getTime();
				//判断第一门课的下课时间 时间 大于第二门课的上课时间 
				//说明第一门课的时间被第二门课霸占了
				if(date1.compareTo(date2)>0){
					return true;
				}else{
					return false;
				}
			}else if(date1.compareTo(date2)>0){//第一门课的上课时间 在 第二门课的上课时间之后
				Calendar calendar = Calendar.getInstance();  
				calendar.setTime(date2);
				calendar.add(Calendar.MINUTE, (int) (keCiShiChang2*60));   
				date2=calendar.getTime();
				//判断第二门课的下课时间 大于第一门课的上课时间 说明冲突
				if(date2.compareTo(date1)>0){
					return true;
				}else{
					return false;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * @param len
	 * @return 生成语音时长
	 */
	public static String voiceDate(int len){
		String voiceTime;
		// len is in seconds; seconds are padded to two digits and minutes appear only from 60 up,
		// e.g. 125 gives 2''05'' and 5 gives 05''.
		String miao = String.valueOf(len % 60);
		String fenzhong = String.valueOf(len / 60) ;
		if (miao.length() == 1) miao = "0"+miao;
		if(len/60 == 0){
			voiceTime = miao +"''";
		}else{
			voiceTime = fenzhong +"''"+ miao + "''";
		}
		return voiceTime;
	}
	
	
}
