/*
 * Shows a male and a female option, checks whichever one matches the value passed in
 * CHOOSE_ORIGIN_VALUE, and returns RESULT_OK with an int "sex" extra when the user picks one. The
 * view binding and all the setup happen in setContentView.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;

public class Activity_Sex extends BaseActivity {

	@InjectView(R.id.rl_left)
	RelativeLayout rl_left;

	public static final String CHOOSE_ORIGIN_VALUE = "CHOOSE_ORIGIN_VALUE";
	@InjectView(R.id.tv_center)
	TextView tv_center;
	@InjectView(R.id.iv_checkbox1)
	ImageView iv_checkbox1;
	@InjectView(R.id.iv_checkbox2)
	ImageView iv_checkbox2;
	@InjectView(R.id.tv_man)
	TextView tv_man;
	@InjectView(R.id.tv_woman)
	TextView tv_woman;

	@OnClick({ R.id.rl_left })
	public void bakc() {
		finish();
	}

	@Override
	public void initView() {
	}

	@Override
	public void initUtils() {
	}

	@Override
	public void Control() {
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_sex);
		// Must come after the layout is set and before tv_center and the other bound fields are
		// used, because ButterKnife assigns those fields here.
		ButterKnife.inject(this);
		tv_center.setText("选择性别");
		// The passed value is compared with the label texts themselves. For example, a value equal
		// to tv_man's text makes iv_checkbox1 visible. A null value or a non-matching one leaves
		// both checkboxes as the layout defines them.
		String sex = getIntent().getStringExtra(CHOOSE_ORIGIN_VALUE);
		if (null != sex) {
			if (sex.equals(tv_man.getText().toString())) {
				iv_checkbox1.setVisibility(View.VISIBLE);
			} else if (sex.equals(tv_woman.getText().toString())) {
				iv_checkbox2.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * tv_man returns sex=1 and tv_woman returns sex=0; each choice sets the result before
	 * finishing, so the caller receives it. Other ids do nothing.
	 */
	public void onSex(View view) {
		switch (view.getId()) {
		case R.id.tv_man:
			setResult(RESULT_OK, new Intent().putExtra("sex", 1));
			finish();
			break;
		case R.id.tv_woman:
			setResult(RESULT_OK, new Intent().putExtra("sex", 0));
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {

	}

}
