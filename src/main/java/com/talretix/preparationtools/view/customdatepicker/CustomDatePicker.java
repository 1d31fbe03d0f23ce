/*
 * Holds a start and end time parsed in the constructor and builds its dialog on the first show,
 * reusing it afterwards. show clamps the requested time into that range, sets the year wheel's
 * bounds from it and loads the wheels. Changing the year or month recomputes how many days the day
 * wheel offers. On confirm, the wheels are read back into a Calendar, clamped again and formatted
 * for the ResultHandler after the dialog closes. showSpecificTime and setIsLoop take effect at the
 * next show.
 */
package com.talretix.preparationtools.view.customdatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog of wheels (year, month, day and, with showSpecificTime(true), hour and minute) for
 * picking a time between a start and an end given as "yyyy-MM-dd HH:mm". The chosen time goes to
 * the ResultHandler in the same form when the user confirms.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Used with Locale.CHINA for both parsing and output, so the handler gets strings in the same
     * form the constructor and show accept.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private boolean mShowTime;
    private boolean mLoop;

    private Dialog mDialog;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        // A null or unparsable start falls back to Date(0); an unparsable end falls back to the
        // current time.
        mStart.setTime(parse(startDate, new Date(0)));
        mEnd.setTime(parse(endDate, new Date()));
        // An end before the start is moved to the start, so the range is never empty and clamp
        // always has a valid bound.
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }
    }

    /** Whether the hour and minute wheels are shown (otherwise the time part is 00:00). */
    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        mLoop = isLoop;
    }

    /** Opens the picker on the given time ("yyyy-MM-dd HH:mm"), kept within the start and end. */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time, new Date()));
        // Clamping first keeps every starting wheel value within the allowed years.
        clamp(selected);
        if (mDialog == null) {
            createDialog();
        }
        // The wheel was built with a 0..0 range; raising the maximum before the minimum keeps the
        // minimum from ever exceeding it.
        mYear.setMaxValue(mEnd.get(Calendar.YEAR));
        mYear.setMinValue(mStart.get(Calendar.YEAR));
        mYear.setValue(selected.get(Calendar.YEAR));
        // Calendar counts months from 0 and the wheel from 1: March is 2 in the Calendar and 3 on
        // the wheel.
        mMonth.setValue(selected.get(Calendar.MONTH) + 1);
        // setValue does not fire the change listener, so the day range is set here, before the
        // day. Otherwise, for 2024-02-29, a maximum of 28 left from an earlier show would cut the
        // day to 28.
        updateDayRange();
        mDay.setValue(selected.get(Calendar.DAY_OF_MONTH));
        // Without time wheels, hour and minute are 0, matching what the confirm button builds.
        mHour.setValue(mShowTime ? selected.get(Calendar.HOUR_OF_DAY) : 0);
        mMinute.setValue(mShowTime ? selected.get(Calendar.MINUTE) : 0);
        mHour.setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        mMinute.setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        // Set last, after every range is final, because changing a range resets wrapping.
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            picker.setWrapSelectorWheel(mLoop);
        }
        mDialog.show();
    }

    private void createDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside closes the dialog without calling the handler.
        mDialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        Button ok = new Button(mContext);
        ok.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        // A placeholder range; show gives the year wheel its real bounds each time.
        mYear = addWheel(wheels, 0, 0);
        mMonth = addWheel(wheels, 1, 12);
        // Starts at 1..31; updateDayRange narrows the maximum to the chosen month.
        mDay = addWheel(wheels, 1, 31);
        mHour = addWheel(wheels, 0, 23);
        mMinute = addWheel(wheels, 0, 59);
        root.addView(wheels);

        // Only the year and month change the number of days, so the day wheel has no listener of
        // its own.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, so the chosen time compares exactly
                // against the start and end.
                chosen.clear();
                chosen.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                        mShowTime ? mHour.getValue() : 0, mShowTime ? mMinute.getValue() : 0);
                // The wheels can still reach times outside the range, such as an earlier month in
                // the start year, so the result is clamped again.
                clamp(chosen);
                mDialog.dismiss();
                if (mHandler != null) {
                    // The dialog is already dismissed; with a null handler, the choice is simply
                    // dropped.
                    mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(chosen.getTime()));
                }
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity and full width make the dialog a sheet along the screen's bottom
            // edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the wheel's text field from taking focus and raising the
        // keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** The day wheel offers only the days of the chosen month. */
    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Day 1 of the chosen month; getActualMaximum then gives 28 to 31, e.g. 29 for February
        // 2024. A lower maximum pulls a day above it down, so 31 becomes 30 when the month turns
        // to April.
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // A new range resets the wheel's wrapping.
        mDay.setWrapSelectorWheel(mLoop);
    }

    private void clamp(Calendar calendar) {
        // Times before the start become the start and times after the end become the end; times
        // inside the range are left unchanged.
        if (calendar.before(mStart)) {
            calendar.setTime(mStart.getTime());
        } else if (calendar.after(mEnd)) {
            calendar.setTime(mEnd.getTime());
        }
    }

    /**
     * Null or unparsable text returns the fallback. SimpleDateFormat is lenient by default, so an
     * out-of-range field such as month 13 rolls over into the next year instead of failing.
     */
    private static Date parse(String time, Date fallback) {
        if (time == null) {
            return fallback;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return fallback;
        }
    }
}
