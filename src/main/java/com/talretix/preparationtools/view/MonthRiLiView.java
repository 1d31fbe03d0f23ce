/*
 * Draws one month as a grid of seven weekday columns under a header row, and turns taps on cells
 * into date strings for a listener. setCalendar fixes the displayed month, today's date, the row
 * count and the date of the top-left cell. onMeasure derives every size from the width. onDraw
 * walks the cells day by day, colors each by whether it is today, past, future or outside the
 * month, and overlays per-day lesson counts from setList. Touch handling, setselectedDay and
 * setInvalidate share the selection fields that onDraw reads to highlight one cell.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MontDate;
import com.talretix.preparationtools.utils.ToolLinlUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthRiLiView extends View {
    private String TAG = MonthRiLiView.class.getSimpleName();
    private float mLastX, mLastY;    // 上次触摸的XY
    private float mViewWidth;        // View宽度
    private float mViewHeight;    // 总高度
    float geziWidth;    // 格子的宽度
    float geziHeight;    // 格子的高度
    private int hangNum;    // 行数
    Paint mPaint;
    private float mTextSize = 40f;
    private float mTextKcSize = 40f;//课次总数的大小
    String str[] = {"一", "二", "三", "四", "五", "六", "日"};
    private int colorMain = Color.WHITE;
    private int color_stroke = Color.RED;
    private int color_gone_date = 0xffcccccc;// 已过去的直线划过的日期
    private int color_date = 0xff666666;// 当月未过去的日期
    private int color_date_green = 0xff39c66e;//今天绿色
    private int color_date_bg = 0xfff5f5f5;//日期背景的颜色
    private int color_selected = 0xffebf3ef;//日期选中的颜色
    private int borderSize = 20;
    private int paddingSize = 2;
    private float topHeight;//头部的高度，即周的高度
    private Calendar calendar, calendarCopy, calendarCopy2, calendarCopyTotal;
    private Calendar toDayCalendar;
    /**
     * totalDate is the number of days in the displayed month. lastMonthDay is how many grid cells
     * come before day 1, since setCalendar backs the calendar up by that many days from the 1st to
     * reach the top-left cell.
     */
    private int totalDate, lastMonthDay;
    private int monthYear, monthMonth, monthday;//月份的年月日
    private int todayYear, todayMonth, today;//当天的年月日
    private int upDate;
    private List<MontDate.ListEntity> mList = new ArrayList<>();
    private boolean isClick = false;
    /**
     * Column and row of the cell under the latest down event, or -1 for a touch outside the grid
     * rows.
     */
    private int m = -1, n = -1;
    /**
     * Cell last reported to the listener. -2 means none, and because it differs from the -1
     * outside marker, the first tap on any cell passes the repeat check.
     */
    private int lastN = -2, lastM = -2;
    boolean isNext;
    boolean isLast;
    OnItemClickListener onItemClickListener;
    private boolean isLastClick = false;
    /**
     * selectedDay is a day of the month waiting for onDraw to turn it into selectedX and
     * selectedY. onDraw then resets it to -1, and only the cell coordinates are kept.
     */
    int selectedDay = -1;
    int selectedX = -1;
    int selectedY = -1;

    public MonthRiLiView(Context context) {
        super(context);
        init();
    }

    public MonthRiLiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 自定义item点击监听器
     */
    public interface OnItemClickListener {
        void OnItemClick(String date);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init() {
        calendarCopy2 = Calendar.getInstance();
        colorMain = getResources().getColor(R.color.white);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(colorMain);
        canvas.drawRect(0, 0, mViewWidth, mViewHeight, mPaint);

        mPaint.setColor(color_stroke);
        mPaint.setColor(color_date);//日期顶部的周
        for (int i = 0; i < 7; i++) {//绘制周
            float x = geziWidth / 2 + geziWidth * i + borderSize;
            canvas.drawText(str[i], x, (topHeight + mTextSize) / 2, mPaint);
        }
        mPaint.setColor(color_selected);//被选中日期的背景
        // Day 10 with 3 leading cells is cell 13, so the row is (13-1)/7 = 1 and the column is
        // (13-1)%7 = 5. That is the same cell the loop below reaches at index 12.
        if (selectedDay != -1) {
            int cellNumber = selectedDay + lastMonthDay;
            selectedY = ((cellNumber - 1) / 7);
            selectedX = ((cellNumber - 1) % 7);
            selectedDay = -1;
        }
        Paint.FontMetricsInt fmi_text = mPaint.getFontMetricsInt();
        // Ascent is negative, so this is half the signed text height. Subtracting it below moves
        // the baseline down so the digits are centered vertically in the cell.
        int fontHeight = (fmi_text.ascent + fmi_text.descent) / 2;
        if (calendar != null && calendarCopy != null) {
            //日期绘制
            calendarCopy.setTime(calendar.getTime());
            for (int i = 0; i < hangNum * 7; i++) {
                float x = geziWidth / 2 + geziWidth * (i % 7) + borderSize;
                float y = topHeight + geziHeight / 2 - fontHeight + geziHeight * (i / 7) - mTextSize / 2;
                float bgX = (i % 7);
                float bgY = (i / 7);
                // Today's cell is highlighted if selected or last tapped. Otherwise it gets a
                // green label on gray only when today belongs to the displayed month, and a plain
                // gray number when it is a neighboring month's overflow cell.
                if (calendarCopy.get(Calendar.YEAR) == todayYear && calendarCopy.get(Calendar.MONTH) == todayMonth && calendarCopy.get(Calendar.DATE) == today) {
                    if ((bgX == selectedX && bgY == selectedY) || (lastM == bgX && lastN == bgY && isLastClick)) {//被选中日期的背景
                        painSelete(canvas, bgX, bgY);
                        mPaint.setColor(color_date_green);
                        canvas.drawText("今天", x, y, mPaint);
                    } else {
                        if (calendarCopy.get(Calendar.YEAR) == monthYear && calendarCopy.get(Calendar.MONTH) == monthMonth) {
                            painGrayBg(canvas, bgX, bgY);
                            mPaint.setColor(color_date_green);
                            canvas.drawText("今天", x, y, mPaint);
                        } else {
                            mPaint.setColor(color_gone_date);
                            canvas.drawText("" + calendarCopy.get(Calendar.DATE), x, y, mPaint);
                        }
                    }
                } else {
                    // Future dates past the month's last day are the trailing cells, and they get
                    // gray text with no background.
                    if (calendarCopy.after(toDayCalendar)) {//大于今天
                        if (calendarCopy.after(calendarCopyTotal)) {
                            mPaint.setColor(color_gone_date);//本月以外的日期字体为灰色
                            canvas.drawText("" + calendarCopy.get(Calendar.DATE), x, y, mPaint);
                        } else {
                            // Remaining future dates in the displayed month get a background and
                            // darker text, or the selection box with green text. Leading cells
                            // from the previous month get gray text only.
                            if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {
                                if ((bgX == selectedX && bgY == selectedY) || (lastM == bgX && lastN == bgY && isLastClick)) {//被选中日期的背景
                                    painSelete(canvas, bgX, bgY);
                                    mPaint.setColor(color_date_green);
                                } else {
                                    painGrayBg(canvas, bgX, bgY);
                                    mPaint.setColor(color_date);
                                }
                            } else {
                                mPaint.setColor(color_gone_date);//本月以外的日期字体为灰色
                            }
                            canvas.drawText("" + calendarCopy.get(Calendar.DATE), x, y, mPaint);
                        }
                    } else {
                        // Past dates follow the same pattern, but their text is gray even inside
                        // the month, so only the selection turns one green.
                        if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {
                            if ((bgX == selectedX && bgY == selectedY) || (lastM == bgX && lastN == bgY && isLastClick)) {//被选中日期的背景
                                painSelete(canvas, bgX, bgY);
                                mPaint.setColor(color_date_green);
                            } else {
                                painGrayBg(canvas, bgX, bgY);
                                mPaint.setColor(color_gone_date);//已过期的日期字体为灰色
                            }
                            canvas.drawText("" + calendarCopy.get(Calendar.DATE), x, y, mPaint);
                        } else {
                            mPaint.setColor(color_gone_date);//已过期的日期字体为灰色
                            canvas.drawText("" + calendarCopy.get(Calendar.DATE), x, y, mPaint);
                        }
                    }
                }
                calendarCopy.add(Calendar.DATE, 1);//下一天
            }
        }
        //课次总数，绘制
        mPaint.setTextSize(mTextKcSize);
        Paint.FontMetricsInt fmi_text_kc = mPaint.getFontMetricsInt();
        int fontHeight_kc = (fmi_text_kc.ascent + fmi_text_kc.descent) / 2;//获取字体的行高
        // Each entry is placed with getDayOfWeek as the column and getWeekOfMonth as a 1-based
        // row, on the same grid the dates use.
        if (mList != null && mList.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (monthYear == todayYear && monthMonth == todayMonth) {//同年同月
                    // The cell maps back to a day number. With 3 leading cells, column 2 in week 3
                    // gives 3 + 14 - 3 = day 14. Days from today on are green, and earlier days
                    // are gray.
                    if ((mList.get(i).getDayOfWeek() + 1) + (((mList.get(i).getWeekOfMonth() - 1)) * 7) - lastMonthDay == today) {
                        mPaint.setColor(color_date_green);
                    } else if ((mList.get(i).getDayOfWeek() + 1) + (((mList.get(i).getWeekOfMonth() - 1)) * 7) - lastMonthDay > today) {
                        mPaint.setColor(color_date_green);
                    } else {
                        mPaint.setColor(color_gone_date);
                    }
                } else {
                    // For other months the color depends only on whether setCalendar found the
                    // displayed date later than the moment it ran.
                    if (isNext) {//过了月份
                        mPaint.setColor(color_date_green);
                    } else {
                        mPaint.setColor(color_gone_date);
                    }
                }
                float text_kc_x = (geziWidth * (mList.get(i).getDayOfWeek()) + geziWidth / 2 + borderSize);
                // Compared with the date's baseline, this one sits five sixths of the date text
                // size lower, plus the smaller font's half height, so the count appears below the
                // day number.
                float text_kc_y = topHeight + geziHeight / 2 - fontHeight + (((mList.get(i).getWeekOfMonth() - 1)) * geziHeight) + mTextSize / 3;
                canvas.drawText(mList.get(i).getKeCiZongShu() + "节课", text_kc_x, text_kc_y - fontHeight_kc, mPaint);
            }
        }
    }

    /**
     * 选中的x，y
     *
     * @param canvas
     * @param bgX
     * @param bgY
     */
    private void painSelete(Canvas canvas, float bgX, float bgY) {
        // Paints a green rectangle inset 2 px, then a selected-color rectangle inset 4 px over it,
        // which leaves a 2 px green frame. Both steps change mPaint's color, so callers set the
        // text color afterwards.
        mPaint.setColor(color_date_green);
        canvas.drawRect(geziWidth * bgX + borderSize + paddingSize, geziHeight * bgY + topHeight + paddingSize, geziWidth * bgX + geziWidth + borderSize - 1, topHeight + geziHeight * bgY + geziHeight - paddingSize, mPaint);
        mPaint.setColor(color_selected);
        canvas.drawRect(geziWidth * bgX + borderSize + paddingSize * 2, geziHeight * bgY + topHeight + paddingSize * 2, geziWidth * bgX + geziWidth + borderSize - 3, topHeight + geziHeight * bgY + geziHeight - paddingSize * 2, mPaint);
    }

    private void painGrayBg(Canvas canvas, float bgX, float bgY) {
        mPaint.setColor(color_date_bg);
        canvas.drawRect(geziWidth * bgX + borderSize + paddingSize, geziHeight * bgY + topHeight + paddingSize, geziWidth * bgX + geziWidth + borderSize - 1, topHeight + geziHeight * bgY + geziHeight - paddingSize, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {//可以在此更新UI
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event may start a tap. The cell under it is resolved now, and returning
                // true makes the later events of this gesture arrive here.
                mLastX = x;
                mLastY = y;
                isClick = true;
                getSelectedDateByCoor(mLastX, mLastY);
                return true;
            case MotionEvent.ACTION_MOVE:
                // This is the straight-line distance from the down point. Beyond 20 px the gesture
                // counts as a drag, and coming back within 20 px makes it a tap again.
                double dis = Math.sqrt((mLastX - x) * (mLastX - x) + (mLastY - y) * (mLastY - y));
                if (dis > 20) {    // 判定拖动的距离
                    isClick = false;
                    return false;
                } else {
                    isClick = true;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    // A tap fires only on a cell different from the last reported one. Tapping the
                    // same cell again reports nothing until another cell is reported or
                    // setselectedDay or setInvalidate resets lastM and lastN.
                    if (onItemClickListener != null && (m != lastM || n != lastN)) {//必须去重
                        if (calendar != null && calendarCopy2 != null) {
                            if (m != -1 && n != -1) {//排除点击在日期格子外
                                isLastClick = true;
                                selectedDay = -1;
                                calendarCopy2.setTime(calendar.getTime());
                                // The date is offset n * 7 + m days from the top-left cell, so row
                                // 2, column 3 is 17 days after it. The reported string is
                                // year-month-day with a 1-based month and no zero padding.
                                calendarCopy2.add(Calendar.DATE, n * 7 + m);
                                if (calendarCopy2.get(Calendar.YEAR) == monthYear && calendarCopy2.get(Calendar.MONTH) == monthMonth) {
                                    lastM = m;
                                    lastN = n;
                                    selectedX = -1;
                                    selectedY = -1;
                                    onItemClickListener.OnItemClick(calendarCopy2.get(Calendar.YEAR) + "-" + (calendarCopy2.get(Calendar.MONTH) + 1) + "-" + calendarCopy2.get(Calendar.DATE));
                                    invalidate();
                                } else {
                                    lastM = m;
                                    lastN = n;
                                    selectedX = -1;
                                    selectedY = -1;
                                    onItemClickListener.OnItemClick(calendarCopy2.get(Calendar.YEAR) + "-" + (calendarCopy2.get(Calendar.MONTH) + 1) + "-" + calendarCopy2.get(Calendar.DATE));
                                }
                            }
                        }
                    }
                    isClick = false;
                    return true;
                } else {
                    return false;
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 根据touch的x，y获取选中的日期
     *
     * @param touchX
     * @param touchY
     */
    private void getSelectedDateByCoor(float touchX, float touchY) {
        // Only taps between the header and the bottom of the last row select a cell. At a 750 px
        // width, a tap at (300, 200) falls in column (300-20)/101.4 = 2 and row (200-82.8)/91.3 =
        // 1.
        if (touchY > topHeight && touchY < topHeight + hangNum * geziHeight) {
            // touchX is measured from the left border, matching the drawn columns; a tap in a side
            // border counts for the column beside it.
            m = Math.min(6, (int) ((touchX - borderSize) / geziWidth));
            n = (int) ((touchY - topHeight) / geziHeight);
        } else {
            m = -1;
            n = -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        // Every size follows the measured width. At 750 px, cells are 710 / 7 ≈ 101.4 px wide and
        // 91.3 px tall, the header is 82.8 px, date text is 30.4 px and lesson-count text is 18.3
        // px.
        geziWidth = (mViewWidth - borderSize * 2) / 7;    // 7列格子
        topHeight = ((mViewWidth * 92 / 750) * 9 / 10);
        geziHeight = geziWidth * 9 / 10;
        // Height uses hangNum, which is 0 until setCalendar runs, so before that only the header
        // plus 1 px is measured.
        mViewHeight = geziHeight * hangNum + topHeight + 1;
        mTextSize = geziWidth * 3 / 10;
        mTextKcSize = geziHeight / 5;
        setMeasuredDimension((int) mViewWidth, (int) mViewHeight);// 保存
    }

    /**
     * 设置要显示的日历
     *
     * @param calendarrr
     */
    public void setCalendar(Calendar calendarrr) {
        // Fresh instances are created on each call, so the passed calendar is only read.
        // toDayCalendar is the current moment, and it decides isNext.
        calendar = Calendar.getInstance();
        calendarCopy = Calendar.getInstance();
        calendarCopyTotal = Calendar.getInstance();
        toDayCalendar = Calendar.getInstance();
        calendar.setTime(calendarrr.getTime());
        if (calendar.after(toDayCalendar)) {
            isNext = true;
            isLast = false;
        } else {
            isNext = false;
            isLast = true;
        }
        monthYear = calendar.get(Calendar.YEAR);
        monthMonth = calendar.get(Calendar.MONTH);
        monthday = calendar.get(Calendar.DATE);

        todayYear = toDayCalendar.get(Calendar.YEAR);
        todayMonth = toDayCalendar.get(Calendar.MONTH);
        today = toDayCalendar.get(Calendar.DATE);
        // calendarCopyTotal marks the month's last day. It feeds the row count, and onDraw uses it
        // to tell trailing cells apart.
        totalDate = calendar.getActualMaximum(Calendar.DATE);//当月天数
        calendarCopyTotal.setTime(calendar.getTime());
        calendarCopyTotal.set(Calendar.DATE, totalDate);
        hangNum = ToolLinlUtils.hangNum(calendarCopyTotal);
        // From the 1st, calendar moves back lastMonthDay days, so it lands on the date of the
        // top-left cell that onDraw and the tap handler count from.
        calendar.set(Calendar.DATE, 1);
        lastMonthDay = ToolLinlUtils.up_date(calendar);
        calendar.add(Calendar.DATE, -lastMonthDay);
        invalidate();
    }

    public void setList(List<MontDate.ListEntity> keBiaoBeanList) {
        // Copies the entries into the view's own list, replacing the previous ones, then redraws.
        mList.clear();
        mList.addAll(keBiaoBeanList);
        invalidate();
    }

    public void setselectedDay(String day) {
        // Expects year, month and day separated by dashes, but uses only the day. It clears any
        // tapped highlight and the repeat check first, and it redraws only when there are three
        // parts. A non-numeric day makes Integer.parseInt throw.
        String strDate[] = day.split("-");
        isLastClick = false;
        selectedX = -1;
        selectedY = -1;
        lastN = -2;
        lastM = -2;
        if (strDate.length == 3) {
            selectedDay = Integer.parseInt(strDate[2]);
            invalidate();
        }
    }

    public void setInvalidate() {
        // Clears the tapped highlight, the selected cell and the repeat check, then redraws.
        isLastClick = false;
        selectedX = -1;
        selectedY = -1;
        lastN = -2;
        lastM = -2;
        invalidate();
    }
}
