/*
 * Lets the user edit one short text value passed in by intent, shows how many of 20 characters
 * remain, and hands the edited text back as the activity result. onCreate sets the layout and
 * injects views. initData then fills the title, input rules and starting text, and initCorl
 * attaches the length watcher afterwards, so the starting text does not pass through the watcher.
 * Save returns the text under "editorData" with RESULT_OK. Back asks for confirmation only when
 * the text differs from a non-null starting value.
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
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.TextUtil;

public class SignatureOfPersonalityActivity extends BaseToolBarActivity {
    //修改类型和内容
    private String editorTitle, beforePageData;
    @InjectView(R.id.et_editor_data)
    EditText et_editor_data;
    //用来显示剩余字数
    @InjectView(R.id.tv_number)
    TextView tv_number;
    @InjectView(R.id.tv_sample)
    TextView tv_sample;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_of_personality);
        // Views must be injected before initData, which writes to them.
        ButterKnife.inject(this);
        initData();
        initCorl();

    }

    private void initData() {
        editorTitle = getIntent().getStringExtra("editorTitle");
        beforePageData = getIntent().getStringExtra("beforePageData");
        // Only a non-empty editorTitle extra replaces the toolbar title.
        if (!TextUtil.isEmpty(editorTitle)) {
            setTitleText(editorTitle);
        }
        // For the 教龄 title, input is numeric and capped at two characters, e.g. 35. The two other
        // known titles only change the sample text, and any other title leaves both untouched.
        if ("教龄".equals(editorTitle)) {
            et_editor_data.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_editor_data.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(2)
            });
            et_editor_data.setHint("最多输入2位数字");
        } else if ("毕业院校".equals(editorTitle)) {
            tv_sample.setText(getResources().getString(R.string.reference_sample_university));
        } else if ("所学专业".equals(editorTitle)) {
            tv_sample.setText(getResources().getString(R.string.reference_sample_profession));
        }

        if (!TextUtil.isEmpty(beforePageData)) {
            et_editor_data.setText(beforePageData);
            et_editor_data.setSelection(beforePageData.length());
            // The remaining count is 20 minus the starting length, e.g. 5 starting characters
            // shows 15. With no starting data the counter keeps its layout value.
            tv_number.setText(20 - beforePageData.length() + "");
        }


    }

    private void initCorl() {
        et_editor_data.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //temp用来记录最新输入的内容
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // When the text is longer than 20 characters, the range from one before the cursor
            // start to the selection end is deleted. The text is then set again and the cursor is
            // put back at its old start. The toast appears only when the length is exactly 21.
            @Override
            public void afterTextChanged(Editable s) {
                //返回文本框中光标开始处
                editStart = et_editor_data.getSelectionStart();
                //返回文本框中光标结束处
                editEnd = et_editor_data.getSelectionEnd();
                //temp.length()是最新输入内容的字符长度，不是内容字节长度
                if (temp.length() > 20) {
                    if (temp.length() == 21) {
                        showToast("你输入的字数已经超过了限制！");
                    }
                    //如果字符长度大于20删除最新输入的内容
                    //s.delete(起始位置,结束位置) 删除指定的内容
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText runs the text watchers again with the shortened text, which
                    // refreshes the counter.
                    et_editor_data.setText(s);
                    et_editor_data.setSelection(tempSelection);
                }
                // Worked example: 18 characters shows 2.
                tv_number.setText((20 - temp.length()) + "");
            }
        });
    }


    @Override
    protected int getTitleText() {
        return R.string.signature_of_personality;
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
        KeyBoardUtils.closeKeybord(et_editor_data, this);
        Intent intent = new Intent();
        intent.putExtra("editorData", et_editor_data.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // A null starting value means nothing was passed in, so back finishes at once even if text
        // was typed.
        if (beforePageData != null && !beforePageData.equals(et_editor_data.getText().toString())) {
            DialogHelper.showComfirm(SignatureOfPersonalityActivity.this, "提示", "您尚未进行保存，是否返回上一页？", "取消", "确定", new DialogHelper.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on btn_1 leaves the activity open; a click on any other view
                    // finishes it.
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
