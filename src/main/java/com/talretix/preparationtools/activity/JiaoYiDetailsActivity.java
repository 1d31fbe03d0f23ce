/*
 * Shows one transaction's details taken from string extras of the launching intent. A button opens
 * the phone dialer with a fixed service number.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * @ClassName JiaoYiDetailsActivity
 * @Description 交易明细详情
 */

public class JiaoYiDetailsActivity extends BaseToolBarActivity {

	private TextView tv_jinqian,tv_foods,tv_time,tv_number,tv_beizhu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiaoyi_details);

		tv_jinqian = (TextView) findViewById(R.id.tv_jinqian);
		tv_foods = (TextView) findViewById(R.id.tv_foods);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user places the
				// call, so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ "400-000-0000"));
				startActivity(intent);
			}
		});

		// A missing "jinQian" extra is concatenated as null, showing "￥null".
		tv_jinqian.setText("￥"+getIntent().getStringExtra("jinQian"));
		tv_foods.setText(getIntent().getStringExtra("caoZuoLeiXingStr"));
		tv_time.setText(getIntent().getStringExtra("caoZuoRiQiStr"));
		tv_number.setText(getIntent().getStringExtra("jiaoYiHao"));
		tv_beizhu.setText(getIntent().getStringExtra("shuoMing"));
	}



	@Override
	protected int getTitleText() {
		// Toolbar title resource read by BaseToolBarActivity.
		return R.string.jiaoyixaingqing;
	}
}
