/*
 * Screen with one interactive control, a back area that closes the activity. initView looks up
 * that view and Control registers the activity as its click listener, so initView has to run
 * before Control.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;

public class Activity_SendResource extends BaseActivity {


	private RelativeLayout rl_back_sendresource;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_sendresource:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void initView() {
		rl_back_sendresource = (RelativeLayout)findViewById(R.id.rl_back_sendresource);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_sendresource.setOnClickListener(this);
	
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_sendresource);
	}
}
