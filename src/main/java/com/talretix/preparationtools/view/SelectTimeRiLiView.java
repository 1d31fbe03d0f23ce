/*
 * Draws a month grid for picking dates and toggles a pick on tap. setCalendar must run first: it
 * fixes the shown month, the first grid cell (the 1st minus the leading cells), the last day and
 * the row count. It also takes that month's day-of-month to "yyyy-MM-dd" map from the caller's
 * map, which is keyed by "yyyy-MM". onMeasure derives every cell and text size from the width.
 * onDraw walks a Calendar forward one day per cell and colors each cell by whether it is today,
 * past or future, and inside or outside the month. A tap maps to a day of the month and is
 * rejected if it falls outside the month or before today; otherwise it removes or adds that day in
 * the map, calling the callback only on an add.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.interface_.SelectKeciTimeOnClick;
import com.talretix.preparationtools.utils.ToolLinlUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SelectTimeRiLiView extends View {

	private String TAG = "MonthRiLiView";
	
	// 尺寸类的设置
	// 控件宽
	private float mViewWidth;
	// 控件高
	private float mViewHeight;
	// 日历顶部高度
	private float topHeight ;
	// 文字大小
	private float mTextSize = 40;
	
	private float mTextKcSize = 40;
	
	// 每个格子宽高
	float geziWidth,geziHeight;
	
	// 颜色的设置
	Paint mPaint;
	
	/**
	 * Formats the last day of the month as the "yyyy-MM" key. The same key looks up the month's
	 * picks in setCalendar and is passed to the callback.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
	
	/**
	 * Header labels, Monday first; column i of every row sits under str[i].
	 */
	String str[] = { "一", "二", "三", "四", "五", "六", "日" };
	
	// 背景颜色
	private int colorMain =  -1;
	
	private int color_stroke =  Color.RED;
	
	private int color_gone_date =  0xffcccccc;
	
	private int color_date =  0xff666666;
	
	/**
	 * Used for the "今天" label and for the frame around picked days.
	 */
	private int color_date_green = 0xff13c56d;
	
	/**
	 * Gray background drawn behind the in-month day cells that onDraw shades.
	 */
	private int color_date_bg = 0xfff5f5f5;
	
	/**
	 * Inner fill of a picked cell, painted over the green frame.
	 */
	private int color_selected = 0xffebf3ef;

	/**
	 * Left and right margin of the grid. The painting offsets 22, 19, 24 and 17 are this value
	 * plus or minus a few pixels, so they assume it stays 20.
	 */
	private int borderSize = 20;
	// 微调长
	private int paddingSize = 2;
	
	// 设置日历
	private void init() {
		calendarCopy2 = Calendar.getInstance();
		colorMain = getResources().getColor(R.color.white);
		// One Paint is shared by every draw step, and each step sets its color before drawing.
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);// 描边还是填充
		mPaint.setTextAlign(Paint.Align.CENTER);// 对齐方式
		mPaint.setColor(Color.RED);// 画笔颜色

	}
	
	public SelectTimeRiLiView(Context context) {
		super(context);
		init();
	}

	public SelectTimeRiLiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Date of the first visible cell after setCalendar. onDraw copies it into calendarCopy and
	 * steps the copy forward, so this one never moves during drawing.
	 */
	private Calendar calendar;
	// 遍历
	private Calendar calendarCopy;
	
	private Calendar calendarCopy2;
	
	/**
	 * Last day of the shown month. It marks where the trailing cells begin and supplies the month
	 * key.
	 */
	private Calendar calendarCopyTotal;
	
	/**
	 * The current time, captured in setCalendar; days after it count as future.
	 */
	private Calendar toDayCalendar;
	// 一个月份实际的天数.
	private int totalDate;
	
	// 距离周1的空白格子数 一个大小
	private int upDate;
	
	/**
	 * Number of leading cells before the 1st. It converts between day and cell index (index = day
	 * + lastMonthDay - 1) in both drawing and touch handling.
	 */
	private int lastMonthDay;
	
	
	
	private int monthYear;
	private int monthMonth;
	private int monthday;
	
	private int todayYear;
	private int todayMonth;
	private int today;
	/**
	 * Grid rows, taken from ToolLinlUtils.hangNum. It sets the measured height, the number of
	 * cells drawn and the touchable area.
	 */
	private int hangNum;
	
	/**
	 * Picked days of the shown month, mapped from day of month to "yyyy-MM-dd". When the caller
	 * already holds a map for this month, this is that same map, so taps change it in place.
	 */
	Map<Integer, String> selectDate = new HashMap<Integer, String>();
	
	SelectKeciTimeOnClick selectKeciTimeOnClick;
	
	/**
	 * Set in setCalendar: isNext when the given date is after now, and isLast otherwise.
	 */
	boolean isLast;
	
	boolean isNext;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The header labels use mTextSize. A baseline of (topHeight + mTextSize) / 2 roughly
		// centres them in the top band.
		mPaint.setTextSize(mTextSize);
		mPaint.setColor(colorMain);
		// 整个背景的设置
		canvas.drawRect(0, 0, mViewWidth, mViewHeight, mPaint);
		mPaint.setColor(color_date);
		
		for (int i = 0; i < 7; i++) {
			// + borderSize 一个偏移
			float x = geziWidth / 2 + geziWidth * i + borderSize;
			// 第一个高度
			canvas.drawText(str[i], x, (topHeight + mTextSize) / 2,
					mPaint);
		}
		
		Paint.FontMetricsInt fmi_text = mPaint.getFontMetricsInt();
		// ascent is negative, so this is about minus half the text height. Subtracting it from y
		// moves the baseline down so the digits sit centred in the cell.
		int fontHeight = (fmi_text.ascent + fmi_text.descent) / 2;
		
		// Only the header is drawn until setCalendar has created the calendars.
		if (calendar != null && calendarCopy != null) {
			calendarCopy.setTime(calendar.getTime());
			
			// Cell i is column i % 7 and row i / 7; for example, i = 9 is column 2, row 1.
			for (int i = 0; i < hangNum * 7; i++) {

				float x = geziWidth / 2 + geziWidth * (i % 7) + borderSize;

				float y = topHeight + geziHeight / 2 - fontHeight
						+ geziHeight * (i / 7);

				float bgX = i % 7;

				float bgY = i / 7;
				
				// 看看是不是今天
				if (calendarCopy.get(Calendar.YEAR) == todayYear
						&& calendarCopy.get(Calendar.MONTH) == todayMonth
						&& calendarCopy.get(Calendar.DAY_OF_MONTH) == today) {
					
					// Picks are looked up by day of month only. The year and month check below
					// stops a pick or the "今天" label from landing on a leading or trailing cell
					// that belongs to another month.
					if (selectDate != null && selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)) != null) {
						
						if (calendarCopy.get(Calendar.YEAR) == monthYear && calendarCopy.get(Calendar.MONTH) == monthMonth) {
							
							painGrayBg(canvas, bgX, bgY);
							
							mPaint.setColor(color_selected);
							
							
							// The frame position is recomputed from the stored day. With
							// lastMonthDay 3 and day 10, index 12 gives column 5, row 1, the same
							// cell as bgX/bgY.
							String[] strDate = selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)).split("-");
							
							// 画课程表的选择背景
							painSelete(canvas, (Integer.parseInt(strDate[2])+lastMonthDay-1)%7, (Integer.parseInt(strDate[2])+lastMonthDay-1)/7);
							
							mPaint.setColor(color_date_green);
							canvas.drawText("今天", x, y, mPaint);
							
						}else{
							
							mPaint.setColor(color_gone_date);
							canvas.drawText(calendarCopy.get(Calendar.DAY_OF_MONTH)+"", x, y,
									mPaint);
							
						}
						
					}
					else {
						
						if (calendarCopy.get(Calendar.YEAR) == monthYear && calendarCopy.get(Calendar.MONTH) == monthMonth) {
							
							painGrayBg(canvas, bgX, bgY);
							mPaint.setColor(color_date_green);
							canvas.drawText("今天", x, y, mPaint);
							
						}else{
							
							mPaint.setColor(color_gone_date);
							canvas.drawText(calendarCopy.get(Calendar.DAY_OF_MONTH)+"", x, y,
									mPaint);
						}
						
					}
					
					
					
				}else if(calendarCopy.after(toDayCalendar)){
					
					// Future days after the month's last day are trailing next-month cells and are
					// drawn gray with no background.
					if (calendarCopy.after(calendarCopyTotal)) {
						
						mPaint.setColor(color_gone_date);
						canvas.drawText(calendarCopy.get(Calendar.DAY_OF_MONTH)+"", x, y,
								mPaint);
						
					}else{
						
						// 看看是不是当月
						if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {
							
							// A future in-month day gets the gray background, plus the green frame
							// if it is picked; its number uses the normal date color.
							if (selectDate != null && selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)) !=null) {
								
								painGrayBg(canvas, bgX, bgY);
								
								mPaint.setColor(color_selected);
								
								
								String[] strDate = selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)).split("-");
								
								// 画课程表的选择背景
								painSelete(canvas, (Integer.parseInt(strDate[2])+lastMonthDay-1)%7, (Integer.parseInt(strDate[2])+lastMonthDay-1)/7);
								
								
							}else{
								
								painGrayBg(canvas, bgX, bgY);
								
							}
							
							mPaint.setColor(color_date);
							
						} else {
							// A future leading cell from the previous month.
							mPaint.setColor(color_gone_date);
						}
						
						canvas.drawText(calendarCopy.get(Calendar.DAY_OF_MONTH)+"", x, y,
								mPaint);
						
					}
					
				}else {
					// 看看是不是当月
					if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {

						// Past in-month days still show their background and any pick, but their
						// number is gray like the other days that can't be tapped.
						if (selectDate != null && selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)) !=null) {
							
							painGrayBg(canvas, bgX, bgY);
							
							mPaint.setColor(color_selected);
							
							String[] strDate = selectDate.get(calendarCopy.get(Calendar.DAY_OF_MONTH)).split("-");
							
							// 画课程表的选择背景
							painSelete(canvas, (Integer.parseInt(strDate[2])+lastMonthDay-1)%7, (Integer.parseInt(strDate[2])+lastMonthDay-1)/7);
							
							
						}else{
							
							painGrayBg(canvas, bgX, bgY);
							
						}
						
						mPaint.setColor(color_gone_date);
					} else {
						mPaint.setColor(color_gone_date);
					}
					canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
				}
				// 加上1 变成下一天
				calendarCopy.add(Calendar.DAY_OF_MONTH, 1);

			}
		}
	}
	
	// 画课程表的选择背景
	private void painSelete(Canvas canvas,float bgX,float bgY){
		
		// Draws a green cell-sized rectangle, then a smaller light fill over it, leaving a thin
		// green frame. Callers pass column and row indexes, not pixels.
		mPaint.setColor(color_date_green);
		canvas.drawRect(geziWidth * bgX + 22,
				geziHeight * bgY + topHeight + 2, 19
						+ (geziWidth * bgX + geziWidth), geziHeight
						* bgY + topHeight + geziHeight - 2, mPaint);

		// 选择
		mPaint.setColor(color_selected);
		canvas.drawRect(geziWidth * bgX + 24,
				geziHeight * bgY + topHeight + 4, 17
						+ (geziWidth * bgX + geziWidth),
				geziHeight * bgY + topHeight + geziHeight - 4,
				mPaint);
	}
	
	// 画灰色背景
	private void painGrayBg(Canvas canvas,float bgX,float bgY){
		// The rectangle is inset from the cell by 2px at the top, bottom and left and by 1px at
		// the right; painSelete's frame uses the same rectangle.
		mPaint.setColor(color_date_bg);
		canvas.drawRect(geziWidth * bgX + 22,
				geziHeight * bgY + topHeight + 2, 19
						+ (geziWidth * bgX + geziWidth), geziHeight
						* bgY + topHeight + geziHeight - 2, mPaint);
	}
	
	// 事件的 down 和 up
	// 手指触摸的位置
	private float mLastX, mLastY;
	// 是点击
	private boolean isClick = false;
	/**
	 * Cell hit by the last ACTION_DOWN, or -1 when the press landed outside the grid rows.
	 * ACTION_UP reads these values.
	 */
	private int column = -1;
	private int row = -1;
	// 处理触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		boolean result = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = x;
			mLastY = y;
			isClick = true;
			// The hit cell is fixed at press time; the position where the finger lifts is not
			// used.
			getSelectedDateByCoor(mLastX, mLastY);
			break;
		case MotionEvent.ACTION_MOVE:
			double distance = Math.sqrt((mLastX - x) * (mLastX - x)
					+ (mLastY - y) * (mLastY - y));
			// Moving more than 20px from the press point turns the gesture into a non-click.
			// Coming back within 20px makes it a click again.
			if (distance > 20) {
				isClick = false;
				result = false;
			} else {
				isClick = true;
			}
			break;
		case MotionEvent.ACTION_UP:

			// 点中了有效的格子
			if (isClick && column != -1 && row != -1) {
				// The cell index minus the leading cells gives the day. For row 1, column 2 with
				// lastMonthDay 3: 7 + 2 + 1 - 3 = 7. Leading and trailing cells give values below
				// 1 or above totalDate.
				int selectedDay = row * 7 + column + 1 - lastMonthDay;

				// 处理是不是无效的table 不可点击的事件
				
				// 看看是不是当月
				if (calendarCopyTotal.get(Calendar.YEAR) == todayYear && calendarCopyTotal.get(Calendar.MONTH) == todayMonth) {
					
					// In the current month, days before today are rejected, while today itself
					// stays selectable.
					if (selectedDay < today || selectedDay > totalDate) {
						
						isClick = false;
						break;
					}
					
				}else {
					if (selectedDay < 1 || selectedDay > totalDate) {
						isClick = false;
						break;
					}
				}
				
				
				// Tapping a picked day removes it without calling the callback. Tapping an
				// unpicked day adds it and reports the month key together with the whole map.
				if (selectDate!=null && selectDate.get(selectedDay) !=null) {
					
					selectDate.remove(selectedDay);
					
				}else{
					
					// 让月数正常化
					String month;
					// monthMonth is zero-based, so 8 becomes "09" and 9 becomes "10".
					if (monthMonth < 9) {
						month = "0"+(monthMonth+1);
					} else {
						month = "" + (monthMonth+1);
					}
					
					// The day is zero-padded in the same way, so every stored string has a
					// two-digit day, which onDraw reads back through split("-")[2].
					if (selectedDay<10) {
						
						selectDate.put(selectedDay, monthYear+"-"+month+"-0" + selectedDay);
						// 点击完成
						selectKeciTimeOnClick.onDayClick(sdf.format(calendarCopyTotal.getTime()),selectDate);
						
					}else {
						
						selectDate.put(selectedDay, monthYear+"-"+month+"-" + selectedDay);
						// 点击完成
						selectKeciTimeOnClick.onDayClick(sdf.format(calendarCopyTotal.getTime()),selectDate);
					}
					
				}
				
				
				isClick = false;

				// Redraws so the toggled pick shows.
				this.invalidate();
				
			} else {
				result = false;
			}
			break;
		default:
			// Actions other than down, move and up, such as cancel, go to View's default handling.
			result = super.onTouchEvent(event);
		}
		return result;
	}

	// 根据坐标得到“第几行，第几列
	private void getSelectedDateByCoor(float x, float y) {
		// Only the y range is checked. Taps above the grid or below its last row clear the hit.
		if (y > topHeight && y < topHeight + hangNum
				* geziHeight) {
			// x is shifted by borderSize, so column boundaries match the drawn cells; a tap in a
			// side border counts for the column beside it.
			column = Math.min(6, (int) ((x - borderSize) / geziWidth));
			row = (int) ((y - topHeight) / geziHeight);
			Log.d(TAG, "第" + row + "行，第" + column + "列");
		} else {
			column = -1;
			row = -1;
		}
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// All sizes follow the measured width, and the height is replaced, so the parent's height
		// spec is ignored. With a width of 750: geziWidth = 710 / 7 ≈ 101.4, topHeight = 82.8,
		// geziHeight ≈ 91.3 and the text size ≈ 30.4. With 5 rows the height is 82.8 + 456.4 + 1 ≈
		// 540.
		mViewWidth = getMeasuredWidth();
		// 每个格子的宽度
		geziWidth = (mViewWidth - borderSize * 2) / 7;
		
		// 按宽度等比例缩放
		topHeight = (mViewWidth * 92 / 750)*9/10;
		geziHeight = (geziWidth * 9/ 10);
		
		// hangNum is 0 until setCalendar runs, so before that only the header band is measured.
		mViewHeight = topHeight + hangNum * ( geziHeight)+1;
		
		mTextSize = geziWidth * 3/ 10;
		
		mTextKcSize = geziHeight / 5;
		
		setMeasuredDimension((int) mViewWidth, (int) mViewHeight);
	}
	
	public void setCalendar(Calendar date,Map<String, Map<Integer, String>> selectedDate,SelectKeciTimeOnClick selectKeciTimeOnClick) {
		
		//  点击回调事件
		this.selectKeciTimeOnClick = selectKeciTimeOnClick;
		
		// New instances are created on every call, so the caller's date object is not changed.
		calendar = Calendar.getInstance();
		calendarCopy = Calendar.getInstance();
		calendarCopyTotal = Calendar.getInstance();
		
		toDayCalendar = Calendar.getInstance();
		calendar.setTime(date.getTime());
		
		if (calendar.after(toDayCalendar)) {
			isNext = true;
			isLast = false;
		}else{
			isNext = false;
			isLast = true;
		}
		
		// 分别获取
		monthYear = calendar.get(Calendar.YEAR);
		monthMonth = calendar.get(Calendar.MONTH);
		monthday = calendar.get(Calendar.DAY_OF_MONTH);
		
		// 分别获取
		todayYear = toDayCalendar.get(Calendar.YEAR);
		todayMonth = toDayCalendar.get(Calendar.MONTH);
		today = toDayCalendar.get(Calendar.DAY_OF_MONTH);
		
		//  获取 月总数
		totalDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		// Moving to the month's last day (for example 30 in a 30-day month) gives both the month
		// key and the boundary for trailing cells.
		calendarCopyTotal.setTime(calendar.getTime());
		calendarCopyTotal.set(Calendar.DAY_OF_MONTH, totalDate);
		
		hangNum = ToolLinlUtils.hangNum(calendarCopyTotal);
		
		// 定位到当月第一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		
		// 获取前面的数目.
		lastMonthDay = ToolLinlUtils.up_date(calendar);
		// Steps back to the first visible cell; with lastMonthDay 3, the grid starts three days
		// before the 1st.
		calendar.add(Calendar.DAY_OF_MONTH, - lastMonthDay);
		// 设置 
		selectDate = selectedDate.get(sdf.format(calendarCopyTotal.getTime()));
		
		// A month with no picks gets a new map that is not stored back into selectedDate; the
		// callback hands it to the caller on the first add.
		if (selectDate == null) {
			selectDate = new HashMap<>();
		}
		
		// Redraws with the new month.
		invalidate();
		
	}
	
}
