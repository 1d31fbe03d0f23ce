/*
 * Edits the teaching-years value as a number of at most two digits, prefilled from
 * "beforePageData" and returned as "editorData" with RESULT_OK on save. onCreate injects the field
 * before initData, which switches it to numeric input with a 2-character filter; initCorl then
 * adds a watcher that repeats the same limit. The toolbar title is fixed to R.string.jiaolin and
 * is not read from an extra.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 个人中心 ： 教龄 学历
 */
public class EducationAgeActivity extends BaseToolBarActivity {
	@InjectView(R.id.et_editor_data)
	EditText et_editor_data;
	// 编辑的标题
	private String editorTitle;
	// 上一页传过来的值
	private String beforePageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_education_age);
		ButterKnife.inject(this);

		initData();
		initCorl();
	}

	private void initData() {
		beforePageData = getIntent().getStringExtra("beforePageData");

		// Digits only and at most two characters, so a saved value ranges from empty up to 99.
		et_editor_data.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_editor_data.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });// 设置输入框最多能输入的字数

		if (!TextUtil.isEmpty(beforePageData)) {
			et_editor_data.setText(beforePageData);
			et_editor_data.setSelection(beforePageData.length());
		}

	}

	private void initCorl() {
		et_editor_data.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;// 监听前的文本
			private int editStart;
			private int editEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				temp = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// LengthFilter(2) already stops a third typed character, so this branch is a second
			// guard. When it runs, it deletes the character before the cursor and shows the toast
			// only at length 3.
			@Override
			public void afterTextChanged(Editable s) {
				editStart = et_editor_data.getSelectionStart();
				editEnd = et_editor_data.getSelectionEnd();
				if (temp.length() > 2) {
					if (temp.length() == 2 + 1) {
						showToast("你输入的字数已经超过了限制！");
					}
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					et_editor_data.setText(s);
					et_editor_data.setSelection(tempSelection);
				}
			}
		});

	}

	@Override
	protected int getTitleText() {
		return R.string.jiaolin;
	}

	@Override
	protected int getLeftIcon() {
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon() {
		return 0;
	}

	@Override
	protected int getRightText() {
		return R.string.save;
	}

	/**
	 * An empty field goes back as an empty string; no numeric parsing happens here.
	 */
	@Override
	protected void onRightButtonTextClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("editorData", et_editor_data.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// A null prefill means back finishes at once. Otherwise a changed value opens the dialog,
		// where any button other than btn_1 closes the page.
		if (beforePageData != null && !beforePageData.equals(et_editor_data.getText().toString())) {
			DialogHelper.showComfirm(this, "提示", "您尚未进行保存，是否返回上一页？", "取消", "确定", new DialogHelper.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (v.getId() != R.id.btn_1) {
						finish();
					}
				}
			});
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
