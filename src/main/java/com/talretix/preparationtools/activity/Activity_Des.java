/*
 * Edits a description of up to 300 characters and hands it back to the caller. The text starts
 * from the "content" extra. Confirming returns the current text under "content" with result code
 * 7, while back closes without setting a result.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.FilterUtil;

public class Activity_Des extends BaseActivity{

	private RelativeLayout rl_back_adddes;
	private EditText ed_redes;
	private RelativeLayout rl_comdes;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_adddes:
			finish();
			break;
		case R.id.rl_comdes:
			Intent data = new Intent(this,Activity_SendReward.class);
			data.putExtra("content", ed_redes.getText().toString());
			
			// The result code is 7 rather than RESULT_OK, so the caller must test for 7 to pick up
			// the text.
			this.setResult(7, data);
			finish();
			
			break;

		}

	}

	@Override
	public void initView() {
		rl_back_adddes = (RelativeLayout) findViewById(R.id.rl_back_adddes);
		ed_redes = (EditText) findViewById(R.id.ed_redes);
		rl_comdes = (RelativeLayout) findViewById(R.id.rl_comdes);

		ed_redes.setText(this.getIntent().getStringExtra("content"));
		// The emoji filter runs first, then the length cap. Because the filters are set after
		// setText, they apply to later edits and do not trim the prefilled text.
		ed_redes.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(300) });
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_adddes.setOnClickListener(this);
		rl_comdes.setOnClickListener(this);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_des);
	}

}
