/*
 * Single-line text editor that returns what the user typed: the "title" extra sets the heading,
 * "qunMingCheng" prefills the text, and emoji are blocked with a 30-character limit. save returns
 * the text as the "data" extra with RESULT_OK, or shows a prompt to enter a group name if the text
 * is empty.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.FilterUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;

public class EditActivity extends com.hyphenate.chatuidemo.ui.BaseActivity {
	private EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		editText = (EditText) findViewById(R.id.edittext);
		String title = getIntent().getStringExtra("title");
		getIntent().getStringExtra("data");
		getIntent().getStringExtra("qunHao");
		getIntent().getStringExtra("qunJianJie");
		String qunMingCheng= getIntent().getStringExtra("qunMingCheng");
		// set filter for emoji
		editText.setFilters(new InputFilter[] { FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(30) });
		if (title != null) {
			((TextView) findViewById(R.id.tv_title)).setText(title);
		}
		if(qunMingCheng!=null){
			editText.setText(qunMingCheng);
		}
		// 光标置于最后
		editText.setSelection(editText.length());
	}

		//点击监听器
	public void save(View v) {

		// An empty entry keeps the activity open and returns nothing.
		if (TextUtil.isEmpty(editText.getText().toString())) {
			
			SuperToastManager.makeText(this, "请输入群名称").show();
		}else {
			setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
			finish();

		}

	}

}
