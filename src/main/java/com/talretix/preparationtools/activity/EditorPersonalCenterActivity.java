/*
 * Lets the user edit one personal-center value and returns the text as "editorData" with RESULT_OK
 * when the toolbar save text is tapped. The "editorTitle" extra picks the kind of value, and
 * "beforePageData" prefills it. onCreate must set the layout and run ButterKnife.inject before
 * initData, since initData configures the injected widgets; initCorl then attaches the length
 * watcher. tv_number counts down from a 50-character limit. Back asks for confirmation only when a
 * prefill was passed and the text now differs from it.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 个人中心 ： 教龄，学历，毕业院校，所学专业
 */
public class EditorPersonalCenterActivity extends BaseToolBarActivity {
	@InjectView(R.id.et_editor_data)
	EditText et_editor_data;
	@InjectView(R.id.tv_number)
	TextView tv_number;
	// 编辑的标题
	private String editorTitle;
	// 上一页传过来的值
	private String beforePageData;
	/**
	 * Filled with a reference example only when the title is the graduated school or the major;
	 * otherwise it keeps its layout text.
	 */
	@InjectView(R.id.tv_sample)
	TextView tv_sample;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_eidtor_personal_center);
		ButterKnife.inject(this);

		initData();
		initCorl();
	}

	/**
	 * The title both labels the toolbar and picks the input mode. Teaching years ("教龄") gets
	 * digits only and a 2-character cap, so the 50 limit never comes into play there. Graduated
	 * school and major only get a sample line, and any other title keeps the layout defaults.
	 */
	private void initData() {
		editorTitle = getIntent().getStringExtra("editorTitle");
		beforePageData = getIntent().getStringExtra("beforePageData");
		if (!TextUtil.isEmpty(editorTitle)) {
			setTitleText(editorTitle);
		}

		if ("教龄".equals(editorTitle)) {
			et_editor_data.setInputType(InputType.TYPE_CLASS_NUMBER);
			et_editor_data.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });// 设置输入框最多能输入的字数
			et_editor_data.setHint("最多输入2位数字");
		} else if ("毕业院校".equals(editorTitle)) {
			tv_sample.setText(getResources().getString(R.string.reference_sample_university));
		} else if ("所学专业".equals(editorTitle)) {
			tv_sample.setText(getResources().getString(R.string.reference_sample_profession));
		}

		// Prefilled text gets the cursor at its end and lowers the counter by its length, e.g. a
		// 12-character value shows 38; with no prefill the counter starts at 50.
		if (!TextUtil.isEmpty(beforePageData)) {
			et_editor_data.setText(beforePageData);
			et_editor_data.setSelection(beforePageData.length());
			tv_number.setText(50 - beforePageData.length() + "");
		} else {
			tv_number.setText(50 + "");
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

			// Past 50 characters, the character just before the cursor is removed and the text is
			// written back. The toast fires only when the length is exactly 51, so a longer paste
			// shows no message.
			@Override
			public void afterTextChanged(Editable s) {
				editStart = et_editor_data.getSelectionStart();
				editEnd = et_editor_data.getSelectionEnd();
				if (temp.length() > 50) {
					if (temp.length() == 50 + 1) {
						showToast("你输入的字数已经超过了限制！");
					}
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					et_editor_data.setText(s);
					et_editor_data.setSelection(tempSelection);
				}
				// The counter is 50 minus the length of temp, e.g. 47 characters leave 3.
				tv_number.setText(50 - temp.length() + "");
			}
		});

	}

	@Override
	protected int getTitleText() {
		return R.string.app_name;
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

	@Override
	protected void onRightButtonTextClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("editorData", et_editor_data.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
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
