/*
 * Stand-in for the addapp pickers' TimePicker (cn.addapp.pickers.picker): an hour wheel and a
 * minute wheel (24-hour) within the given range; confirming reports the time as two-digit strings
 * ("08", "05") to the OnTimePickListener.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePicker extends WheelPicker {

	/** Told the confirmed hour and minute, each as two digits. */
	public interface OnTimePickListener {
		void onTimePicked(String hour, String minute);
	}

	private final int mode;
	private int startHour = 0, startMinute = 0;
	private int endHour = 23, endMinute = 59;
	private int selectedHour, selectedMinute;
	private OnTimePickListener onTimePickListener;
	private NumberPicker hourWheel;
	private NumberPicker minuteWheel;

	/** mode: the library's hour mode; the wheels here always count 0 to 23 hours. */
	public TimePicker(Activity activity, int mode) {
		super(activity);
		this.mode = mode;
	}

	public void setRangeStart(int hour, int minute) {
		startHour = hour;
		startMinute = minute;
	}

	public void setRangeEnd(int hour, int minute) {
		endHour = hour;
		endMinute = minute;
	}

	public void setSelectedItem(int hour, int minute) {
		selectedHour = hour;
		selectedMinute = minute;
	}

	public void setOnTimePickListener(OnTimePickListener listener) {
		onTimePickListener = listener;
	}

	@Override
	protected void makeWheels(LinearLayout row) {
		hourWheel = newWheel(row);
		addLabel(row, "时");
		minuteWheel = newWheel(row);
		addLabel(row, "分");
		setRange(hourWheel, startHour, endHour, selectedHour);
		updateMinutes();
		hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateMinutes();
			}
		});
	}

	private void updateMinutes() {
		int hour = hourWheel.getValue();
		int current = minuteWheel.getMaxValue() > 0 ? minuteWheel.getValue() : selectedMinute;
		int min = hour == startHour ? startMinute : 0;
		int max = hour == endHour ? endMinute : 59;
		setRange(minuteWheel, min, max, current);
	}

	@Override
	protected void onSubmit() {
		selectedHour = hourWheel.getValue();
		selectedMinute = minuteWheel.getValue();
		if (onTimePickListener != null) {
			onTimePickListener.onTimePicked(twoDigits(selectedHour), twoDigits(selectedMinute));
		}
	}
}
