package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.loopj.android.http.RequestParams;

/**
 * Screen listing the notification categories, with a badge count shown on each that has unread
 * items.
 */
public class Activity_Notifi extends BaseActivity {
	private RelativeLayout rl_back_nitifi;
	private RelativeLayout rl_n333;
	private RelativeLayout rl_n222;
	private RelativeLayout rl_n111;
	private TextView tv_n111;
	private TextView tv_n222;
	private TextView tv_n333;
	private int count333;
	private int count222;
	private int count111;
	private RelativeLayout rl_system;
	private RelativeLayout rl_comment;
	private RelativeLayout rl_resource;
	private RelativeLayout rl_xuanshang;
	private RelativeLayout rl_n333s;
	private TextView tv_n333s;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_nitifi:
			finish();
			break;
		case R.id.rl_comment:
			Intent intent_resource = new Intent(
					Activity_Notifi.this,
					Activity_Comment.class);
			// Activity_Comment reads "key" to choose its list, so the same screen serves comments,
			// rewards and bids.
			intent_resource.putExtra("key", "resource");
			startActivity(intent_resource);

			break;
		case R.id.rl_xuanshang:
			Intent intent_xuanshang = new Intent(
					Activity_Notifi.this,
					Activity_Comment.class);
			intent_xuanshang.putExtra("key", "xuanshang");
			startActivity(intent_xuanshang);

			break;
		case R.id.rl_resource:
			Intent intent = new Intent(
					Activity_Notifi.this,
					Activity_Comment.class);
			intent.putExtra("key", "biding");
			startActivity(intent);

			break;
		case R.id.rl_system:
			Intent intent_system = new Intent(
					Activity_Notifi.this,
					Activity_SystemNotif.class);
			startActivity(intent_system);
			break;
			default:
				break;
		}
	}
	@Override
	public void initView() {
		// initParams must run before the badge checks below, or all three counts would still be 0.
		initParams();
		rl_back_nitifi = (RelativeLayout) findViewById(R.id.rl_back_nitifi);
		rl_xuanshang = (RelativeLayout) findViewById(R.id.rl_xuanshang);
		rl_resource = (RelativeLayout) findViewById(R.id.rl_resource);
		rl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
		rl_system = (RelativeLayout) findViewById(R.id.rl_system);
		rl_n333 = (RelativeLayout) findViewById(R.id.rl_n333);
		rl_n222 = (RelativeLayout) findViewById(R.id.rl_n222);
		rl_n111 = (RelativeLayout) findViewById(R.id.rl_n111);

		tv_n111 = (TextView) findViewById(R.id.tv_n111);
		tv_n222 = (TextView) findViewById(R.id.tv_n222);
		tv_n333 = (TextView) findViewById(R.id.tv_n333);
		// A badge is only made visible here when its count is above zero and is never hidden
		// again, so it relies on the layout starting it hidden.
		if (count333>0) {
			rl_n333.setVisibility(View.VISIBLE);
			tv_n333.setText(count333+"");
		}
		if (count222>0) {
			rl_n222.setVisibility(View.VISIBLE);
			tv_n222.setText(count222+"");
		}
		if (count111>0) {
			rl_n111.setVisibility(View.VISIBLE);
			tv_n111.setText(count111+"");
		}
		updateMsgReadFlag();
	}

	private void updateMsgReadFlag() {
		RequestParams params = new RequestParams();

	}

	private void initParams() {
		// The counts come from the launching intent under "i1".."i3" and default to 0, so a
		// missing extra leaves its badge hidden.
		count333 = getIntent().getIntExtra("i1", 0);
		count222 = getIntent().getIntExtra("i2", 0);
		count111 = getIntent().getIntExtra("i3", 0);
	}

	@Override
	public void initUtils() {
	}

	@Override
	public void Control() {
		// The rl_n badge layouts get no listener, so taps on them are not handled by onClick.
		rl_back_nitifi.setOnClickListener(this);
		rl_resource.setOnClickListener(this);
		rl_xuanshang.setOnClickListener(this);
		rl_comment.setOnClickListener(this);
		rl_system.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_notifi);
	}
}
