/*
 * Stand-in for the addapp pickers' SinglePicker (cn.addapp.pickers.picker): one wheel over a list
 * of items (shown by toString) with an optional label after it; confirming reports the index and
 * item to the OnItemPickListener, turning the wheel reports to the OnSingleWheelListener.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> extends WheelPicker {

	private final List<T> items = new ArrayList<T>();
	private int selectedIndex;
	private String label;
	private OnItemPickListener<T> onItemPickListener;
	private OnSingleWheelListener onSingleWheelListener;
	private NumberPicker wheel;

	public SinglePicker(Activity activity, List<T> items) {
		super(activity);
		this.items.addAll(items);
	}

	/** Item to start on; out of range starts on the first item. */
	public void setSelectedIndex(int index) {
		selectedIndex = index >= 0 && index < items.size() ? index : 0;
	}

	/** Text shown after the wheel (a unit such as "个"). */
	public void setLabel(String label) {
		this.label = label;
	}

	public void setOnItemPickListener(OnItemPickListener<T> listener) {
		onItemPickListener = listener;
	}

	public void setOnSingleWheelListener(OnSingleWheelListener listener) {
		onSingleWheelListener = listener;
	}

	@Override
	protected void makeWheels(LinearLayout row) {
		wheel = newWheel(row);
		addLabel(row, label);
		if (items.isEmpty()) {
			wheel.setMinValue(0);
			wheel.setMaxValue(0);
			wheel.setDisplayedValues(new String[] { "" });
			return;
		}
		String[] shown = new String[items.size()];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = String.valueOf(items.get(i));
		}
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(shown.length - 1);
		wheel.setDisplayedValues(shown);
		wheel.setValue(selectedIndex);
		wheel.setWrapSelectorWheel(canLoop);
		wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				selectedIndex = newVal;
				if (onSingleWheelListener != null) {
					onSingleWheelListener.onWheeled(newVal, String.valueOf(items.get(newVal)));
				}
			}
		});
	}

	@Override
	protected void onSubmit() {
		if (items.isEmpty()) {
			return;
		}
		selectedIndex = wheel.getValue();
		if (onItemPickListener != null) {
			onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
		}
	}
}
