/*
 * Displays the string passed in the "result" intent extra in one TextView, with the toolbar title
 * taken from R.string.qrcode_result; a missing extra leaves the view empty.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alexvasilkov.android.commons.utils.Views;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

public class _QRCodeResultActivity extends BaseToolBarActivity {

	private TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_result);

		result = Views.find(this, R.id.qrcode_result);
		result.setText(getIntent().getStringExtra("result"));
	}

	@Override
	protected int getTitleText() {
		return R.string.qrcode_result;
	}
}
