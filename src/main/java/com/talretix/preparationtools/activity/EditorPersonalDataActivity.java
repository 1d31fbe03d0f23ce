/*
 * Edits one personal-data text of up to 200 characters, titled by "editorTitle" and prefilled from
 * "beforePageData". On save it hides the keyboard and returns the text as "editorData" with
 * RESULT_OK. Views are injected in onCreate before initData fills them, and the watcher added by
 * initCorl keeps tv_num_word showing the characters left. Back asks for confirmation only when a
 * prefill was given and the text no longer matches it.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 个人资料 ：简介，学校，从教学科，证书
 */
public class EditorPersonalDataActivity extends BaseToolBarActivity {
	@InjectView(R.id.et_editor_data)
	EditText et_editor_data;
	@InjectView(R.id.tv_num_word)
	TextView tv_num_word;
	// 编辑的标题
	private String editorTitle;
	// 上一页传过来的值
	private String beforePageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_editor_personal_data);
		ButterKnife.inject(this);

		initData();
		initCorl();
	}

	private void initData() {
		editorTitle = getIntent().getStringExtra("editorTitle");
		beforePageData = getIntent().getStringExtra("beforePageData");
		if (!TextUtil.isEmpty(editorTitle)) {
			setTitleText(editorTitle);
		}

		// With a prefill, the cursor goes to the end and the counter shows 200 minus its length,
		// e.g. 150 characters leave 50. Without one, the counter keeps its layout text until the
		// first edit.
		if (!TextUtil.isEmpty(beforePageData)) {
			et_editor_data.setText(beforePageData);
			et_editor_data.setSelection(beforePageData.length());
			tv_num_word.setText(200 - beforePageData.length() +"");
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

			// Unlike the personal-center editor, the counter is written before the over-limit
			// trim, so it shows the length seen on entry to this call. Above 200, the character
			// before the cursor is removed, and the toast appears only at exactly 201.
			@Override
			public void afterTextChanged(Editable s) {
				editStart = et_editor_data.getSelectionStart();
				editEnd = et_editor_data.getSelectionEnd();
				tv_num_word.setText(200 - temp.length() + "");
				if (temp.length() > 200) {
					if (temp.length() == 200 + 1) {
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
		// The keyboard is closed before the result is set and the activity finishes.
		KeyBoardUtils.closeKeybord(et_editor_data, this);
		Intent intent = new Intent();
		intent.putExtra("editorData", et_editor_data.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// A null prefill means back never prompts. Otherwise changed text shows the dialog, and
		// only a button other than btn_1 closes the page.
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
