/*
 * Formats money and rating values to fixed decimal places, either with DecimalFormat patterns or
 * with BigDecimal half-up rounding, and snaps ratings to whole or half steps. The rating overloads
 * come in String and Float forms, mapping null or empty input to zero.
 */
package com.talretix.preparationtools.utils;

import in.srain.cube.util.CLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalFormatUtil {
	private static final String TAG = "DecimalFormatUtil";

	/**
	 * 单精度保留两位
	 * 
	 * @param money
	 * @return
	 */
	public static String format(String money) {
		// 取两位小数
		DecimalFormat df = new DecimalFormat("0.00");
		// The text is parsed as a float before DecimalFormat rounds it to two places in its
		// default half-even mode, e.g. 3.14159 gives 3.14; non-numeric text throws
		// NumberFormatException.
		return df.format(Float.parseFloat(money));
	}

	
	/**
	 * 自定义format
	 * 
	 * @param money
	 * @return
	 */
	public static String format(Double money, String format) {
		DecimalFormat df = new DecimalFormat(format);
		return df.format(money);
	}

	
	
	/**
	 * 单精度保留两位
	 * 
	 * @param money
	 * @return
	 */
	public static String format(float money) {
		// 取两位小数
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(money);
	}

	
	
	/**
	 * 评分
	 * @param fenshu
	 * @return
	 */
	public static String formatPingFen(String fenshu) {
		String pingfenresult = "0.0";
		if (TextUtil.isEmpty(fenshu)) {
			return pingfenresult;
		}
		DecimalFormat df = new DecimalFormat("0.0");
		pingfenresult = df.format(Float.parseFloat(fenshu));
		return pingfenresult;
	}
	
	/**
	 * 四舍五入保留一位小数
	 * @param fen
	 * @return
	 */
	public static String formatPingFen(Float fen) {
		String result="0.0";
		if(fen==null){
			return result;
		}
		CLog.i(TAG, "-----------"+fen);
		// new BigDecimal(float) widens to the float's exact binary value, so rounding applies to
		// that value rather than to the decimal text the float prints as.
		BigDecimal   b   =   new   BigDecimal(fen);    
		//保留小数点后一位
		float f1   =   b.setScale(1,   BigDecimal.ROUND_HALF_UP).floatValue();                 
		result = f1+"";
		return result;
	}
	
	public static Float formatPingFenZheng(Float fen) {
		float result= 0.0f;
		if(fen==null){
			return 0.0f;
		}
		CLog.i(TAG, "-----------"+fen);
		BigDecimal   b   =   new   BigDecimal(fen);    
		//保留小数点后0位
		float f1   =   b.setScale(0,   BigDecimal.ROUND_HALF_UP).intValue();
		result = 0.0f +f1;
		return result;
	}
	
	public static Float formatPingFenZheng(String fen) {
		float result= 0.0f;
		if(TextUtil.isEmpty(fen)){
			return 0.0f;
		}
		CLog.i(TAG, "-----------"+fen);
		// Here BigDecimal is built from the string itself, so rounding sees the exact decimal
		// digits; text that is not a number throws NumberFormatException.
		BigDecimal   b   =   new   BigDecimal(fen);    
		//保留小数点后0位
		float f1   =   b.setScale(0,   BigDecimal.ROUND_HALF_UP).intValue();
		result = 0.0f +f1;
		return result;
	}
	
	
	public static Float formatPingFenZhengScale1(Float fen) {
		float result=0.0f;
		if(fen==null){
			return result;
		}
		CLog.i(TAG, "-----------"+fen);
		BigDecimal   b = new   BigDecimal(fen);    
		//保留小数点后1位
		float f1   =   b.setScale(1,   BigDecimal.ROUND_HALF_UP).floatValue(); 
		result = f1;
		return result;
	}
	
	/**
	 * 格式化评分
	 * @param fen
	 * @return 2.3->2.5  
	 *         2.0->2.0
	 */
	public static Float formatPingfen(String fen) {
		Float resultFen= 0.0f;
		if(TextUtil.isEmpty(fen)){
			return resultFen;
		}
		CLog.i(TAG, "-----------"+fen);
		
		// Any fractional part snaps to the half step, not to the nearest one, e.g. 2.3 and 2.8
		// both give 2.5 while 2.0 stays 2.0.
		double fenshu = Float.parseFloat(fen);
		
		double floor = Math.floor(fenshu);
		
		if(fenshu == floor){
			resultFen =(float)fenshu;
		}else{
			resultFen =(float)(floor + 0.5);
		}
		
		return resultFen;
	}
	
	
	public static Float formatPingfen(Float fen) {
		Float resultFen= 0.0f;
		if(fen==null){
			return resultFen;
		}
		CLog.i(TAG, "-----------"+fen);
		
		float fenshu = fen.floatValue() ;
		
		float floor = (float) Math.floor(fenshu);
		
		if(fen.floatValue() == floor){
			resultFen =fenshu;
		}else{
			resultFen =(float)(floor + 0.5);
		}
		
		return resultFen;
	}
	
	
	static public void roundHalfUp(Float ff) {
    }

}
