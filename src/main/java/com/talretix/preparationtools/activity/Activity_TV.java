/*
 * Shows a name and a lock state taken from the starting Intent's "name", "states" and "decId"
 * extras. initView reads the extras first, then fills both name labels. A states value of "0"
 * reveals the lock image, and "1" reveals the lock layout. The back row finishes the activity.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

public class Activity_TV extends BaseActivity {

	private TextView tv_tvname,tv_tvname1;
	private RelativeLayout rl_back_tv;
	private ImageView im_islock;
	private String states;
	private String name;
	private String decId;
	private TextView tv_lockname;
	private LinearLayout ll_islock;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_tv:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void initView() {
		// Must run before the setText and states checks below, which read the fields it fills.
		initParams();
		rl_back_tv = (RelativeLayout) findViewById(R.id.rl_back_tv);
		tv_tvname = (TextView) findViewById(R.id.tv_tvname);
		tv_tvname1 = (TextView) findViewById(R.id.tv_tvname1);
		im_islock = (ImageView) findViewById(R.id.im_islock);
		ll_islock = (LinearLayout) findViewById(R.id.ll_islock);
		tv_lockname = (TextView) findViewById(R.id.tv_lockname);
		tv_tvname.setText(name);
		tv_tvname1.setText(name);
		// states has to be present in the Intent, since equals is called on it directly. Values
		// other than "0" and "1" leave both lock views at their layout visibility.
		if(states.equals("0")){
			im_islock.setVisibility(View.VISIBLE);
		}
		if(states.equals("1")){
			ll_islock.setVisibility(View.VISIBLE);
		}
	}
	private void initParams() {
		name = getIntent().getStringExtra("name");
		states = getIntent().getStringExtra("states");
		decId = getIntent().getStringExtra("decId");
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_tv.setOnClickListener(this);
		im_islock.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_tv);
	}
}
