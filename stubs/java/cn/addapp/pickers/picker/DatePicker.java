/*
 * Stand-in for the addapp pickers' DatePicker (cn.addapp.pickers.picker): year, month and day
 * wheels within the given range (the day wheel follows the month's length); confirming reports
 * the date to the OnYearMonthDayPickListener as strings, month and day two-digit ("2024", "03",
 * "05").
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

	/** Told the confirmed year, month and day. */
	public interface OnYearMonthDayPickListener {
		void onDatePicked(String year, String month, String day);
	}

	private int startYear = 2010, startMonth = 1, startDay = 1;
	private int endYear = 2030, endMonth = 12, endDay = 31;
	private int selectedYear, selectedMonth = 1, selectedDay = 1;
	private OnYearMonthDayPickListener onDatePickListener;
	private NumberPicker yearWheel;
	private NumberPicker monthWheel;
	private NumberPicker dayWheel;

	public DatePicker(Activity activity) {
		super(activity);
		Calendar today = Calendar.getInstance();
		selectedYear = today.get(Calendar.YEAR);
		selectedMonth = today.get(Calendar.MONTH) + 1;
		selectedDay = today.get(Calendar.DAY_OF_MONTH);
	}

	public void setRangeStart(int year, int month, int day) {
		startYear = year;
		startMonth = month;
		startDay = day;
	}

	public void setRangeEnd(int year, int month, int day) {
		endYear = year;
		endMonth = month;
		endDay = day;
	}

	public void setSelectedItem(int year, int month, int day) {
		selectedYear = year;
		selectedMonth = month;
		selectedDay = day;
	}

	public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
		onDatePickListener = listener;
	}

	@Override
	protected void makeWheels(LinearLayout row) {
		yearWheel = newWheel(row);
		addLabel(row, "年");
		monthWheel = newWheel(row);
		addLabel(row, "月");
		dayWheel = newWheel(row);
		addLabel(row, "日");
		setRange(yearWheel, startYear, endYear, selectedYear);
		monthWheel.setMaxValue(0);
		dayWheel.setMaxValue(0);
		updateMonths(selectedMonth);
		updateDays(selectedDay);
		yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateMonths(monthWheel.getValue());
				updateDays(dayWheel.getValue());
			}
		});
		monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays(dayWheel.getValue());
			}
		});
	}

	private void updateMonths(int wanted) {
		int year = yearWheel.getValue();
		setRange(monthWheel, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, wanted);
	}

	private void updateDays(int wanted) {
		int year = yearWheel.getValue();
		int month = monthWheel.getValue();
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (year == endYear && month == endMonth) {
			max = Math.min(max, endDay);
		}
		int min = year == startYear && month == startMonth ? startDay : 1;
		setRange(dayWheel, min, Math.max(min, max), wanted);
	}

	@Override
	protected void onSubmit() {
		selectedYear = yearWheel.getValue();
		selectedMonth = monthWheel.getValue();
		selectedDay = dayWheel.getValue();
		if (onDatePickListener != null) {
			onDatePickListener.onDatePicked(String.valueOf(selectedYear), twoDigits(selectedMonth),
					twoDigits(selectedDay));
		}
	}
}
