/*
 * Stand-in for the addapp pickers' wheel picker base (cn.addapp.pickers.picker): a platform
 * AlertDialog holding one or more NumberPicker wheels side by side, each with an optional label,
 * and "确定"/"取消" buttons. "确定" hands the wheels' values to the subclass's onSubmit.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {

	protected final Activity activity;
	protected boolean canLoop = true;
	protected int textSize = 16;
	protected int selectedTextColor = 0xFF0288CE;
	protected int topLineColor = 0xFFDDDDDD;
	protected int lineColor = 0xFFDDDDDD;
	protected boolean topLineVisible = true;
	protected boolean lineVisible = true;
	protected int topPadding;
	protected boolean weightEnable;
	protected float weightWidth;
	protected boolean wheelModeEnable;
	private AlertDialog dialog;

	protected WheelPicker(Activity activity) {
		this.activity = activity;
	}

	/** Whether a wheel runs on from its last item to its first. */
	public void setCanLoop(boolean canLoop) {
		this.canLoop = canLoop;
	}

	/** Text size of the wheels' labels, in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setSelectedTextColor(int color) {
		this.selectedTextColor = color;
	}

	/** Colour of the line above the wheels. */
	public void setTopLineColor(int color) {
		this.topLineColor = color;
	}

	public void setTopLineVisible(boolean visible) {
		this.topLineVisible = visible;
	}

	/** Colour of the lines around the selected row (where the platform can colour them). */
	public void setLineColor(int color) {
		// The stub never reads lineColor, so the wheels' dividers keep the platform's colour; in
		// the pickers library this colour is drawn on the wheels' divider lines.
		this.lineColor = color;
	}

	public void setLineVisible(boolean visible) {
		this.lineVisible = visible;
	}

	/** Space above the wheels, in dp. */
	public void setTopPadding(int topPadding) {
		this.topPadding = topPadding;
	}

	/** true: the wheels share the width equally. */
	public void setWeightEnable(boolean weightEnable) {
		this.weightEnable = weightEnable;
	}

	/** Share of the width a wheel takes when weights are on. */
	public void setWeightWidth(float weightWidth) {
		this.weightWidth = weightWidth;
	}

	/** The 3-D wheel look; the platform wheel has one look. */
	public void setWheelModeEnable(boolean wheelModeEnable) {
		this.wheelModeEnable = wheelModeEnable;
	}

	/** Builds the wheels (they start on the selected values) and shows the dialog. */
	public void show() {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		View topLine = new View(activity);
		topLine.setBackgroundColor(topLineColor);
		topLine.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
		root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1))));
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		row.setPadding(0, dp(topPadding), 0, 0);
		root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		makeWheels(row);
		dialog = new AlertDialog.Builder(activity)
				.setView(root)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						onSubmit();
					}
				})
				.setNegativeButton("取消", null)
				.create();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** Adds the wheels to row (with newWheel and addLabel). */
	protected abstract void makeWheels(LinearLayout row);

	/** The user confirmed: report the wheels' values. */
	protected abstract void onSubmit();

	protected NumberPicker newWheel(LinearLayout row) {
		NumberPicker wheel = new NumberPicker(activity);
		wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		if (Build.VERSION.SDK_INT >= 29) {
			// Wheel text takes selectedTextColor only from API 29 and always keeps the platform's
			// text size, since textSize reaches only the labels here; the pickers library draws
			// its wheel items in textSize and the selected colour on every version.
			wheel.setTextColor(selectedTextColor);
			if (!lineVisible) {
				wheel.setSelectionDividerHeight(0);
			}
		}
		LinearLayout.LayoutParams lp = weightEnable
				? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weightWidth > 0 ? weightWidth : 1f)
				: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		row.addView(wheel, lp);
		return wheel;
	}

	protected void addLabel(LinearLayout row, String label) {
		if (label == null || label.length() == 0) {
			return;
		}
		TextView text = new TextView(activity);
		text.setText(label);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		text.setTextColor(selectedTextColor);
		text.setPadding(dp(4), 0, dp(8), 0);
		row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Shows values min..max as two-digit (or longer) text and starts on value. */
	protected void setRange(NumberPicker wheel, int min, int max, int value) {
		wheel.setDisplayedValues(null);
		if (min > wheel.getMaxValue()) {
			wheel.setMaxValue(max);
			wheel.setMinValue(min);
		} else {
			wheel.setMinValue(min);
			wheel.setMaxValue(max);
		}
		String[] shown = new String[max - min + 1];
		for (int i = min; i <= max; i++) {
			shown[i - min] = twoDigits(i);
		}
		wheel.setDisplayedValues(shown);
		wheel.setValue(Math.max(min, Math.min(max, value)));
		wheel.setWrapSelectorWheel(canLoop);
	}

	protected static String twoDigits(int value) {
		return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
	}

	protected int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				activity.getResources().getDisplayMetrics());
	}
}
