/*
 * Stand-in for the newzxing scanner library's QrCodeActivity (com.newzxing): the camera QR scanner
 * screen. There is no camera here: what is "in front of the camera" is what a run or test gives it
 * with setNextScan(text) (a code holding that text) or setNextFrame(picture) (a picture, read with
 * zxing through QrCodeUtils), before the screen opens or while it shows. On reading a code it
 * finishes with RESULT_OK and the text under the extra "result"; a picture without a code shows a
 * message and the screen keeps waiting; back finishes with RESULT_CANCELED and no data. Its views
 * are built in code.
 */
package com.newzxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.newzxing.utils.QrCodeUtils;

public class QrCodeActivity extends Activity {

	/** Extra of the result Intent holding the scanned text. */
	private static final String RESULT = "result";

	private static String sNextText;
	private static Bitmap sNextFrame;
	private static QrCodeActivity sShowing;

	/** The next code the camera sees holds text. */
	public static void setNextScan(String text) {
		synchronized (QrCodeActivity.class) {
			sNextText = text;
			sNextFrame = null;
		}
		scanIfShowing();
	}

	/** The camera next sees picture; a QR code in it is read with zxing. */
	public static void setNextFrame(Bitmap picture) {
		synchronized (QrCodeActivity.class) {
			sNextFrame = picture;
			sNextText = null;
		}
		scanIfShowing();
	}

	private static void scanIfShowing() {
		final QrCodeActivity showing = sShowing;
		if (showing != null) {
			showing.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showing.scan();
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		root.setBackgroundColor(0xFF222222);

		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(dp(12), 0, dp(12), 0);
		TextView back = text("返回", 16);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		bar.addView(back);
		TextView title = text("扫一扫", 18);
		title.setGravity(Gravity.CENTER);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

		View frame = new View(this);
		GradientDrawable border = new GradientDrawable();
		border.setStroke(dp(2), 0xFF39C66E);
		frame.setBackground(border);
		LinearLayout.LayoutParams frameLp = new LinearLayout.LayoutParams(dp(240), dp(240));
		frameLp.topMargin = dp(80);
		root.addView(frame, frameLp);

		TextView hint = text("将二维码放入框内，即可自动扫描", 14);
		hint.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		hintLp.topMargin = dp(24);
		root.addView(hint, hintLp);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sShowing = this;
		scan();
	}

	@Override
	protected void onPause() {
		if (sShowing == this) {
			sShowing = null;
		}
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/** Reads what is in front of the camera, if anything; a code found ends the screen. */
	private void scan() {
		if (isFinishing()) {
			return;
		}
		String text;
		Bitmap frame;
		synchronized (QrCodeActivity.class) {
			text = sNextText;
			frame = sNextFrame;
			sNextText = null;
			sNextFrame = null;
		}
		if (frame != null) {
			text = QrCodeUtils.decodeQRImage(frame);
			if (text == null) {
				Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if (text == null) {
			return;
		}
		Intent data = new Intent();
		data.putExtra(RESULT, text);
		setResult(RESULT_OK, data);
		finish();
	}

	private TextView text(String value, int sp) {
		TextView view = new TextView(this);
		view.setText(value);
		view.setTextColor(Color.WHITE);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		view.setPadding(dp(4), dp(8), dp(4), dp(8));
		return view;
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}
}
