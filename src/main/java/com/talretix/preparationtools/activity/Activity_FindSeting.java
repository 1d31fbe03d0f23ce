/*
 * A settings screen whose only behavior is to close when its back area is tapped.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;

public class Activity_FindSeting extends BaseActivity {
	private RelativeLayout rl_back_findsetting;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_findsetting:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void initView() {
		rl_back_findsetting = (RelativeLayout) findViewById(R.id.rl_back_findsetting);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		// Routes the back area's taps to onClick, which finishes the activity.
		rl_back_findsetting.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_findsetting);

	}

}
