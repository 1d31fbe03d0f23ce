/*
 * Lets the user edit a title of at most 20 characters and returns it to the calling activity. The
 * starting text comes from the "editorTitle" intent extra. A text watcher trims input beyond 20
 * characters and keeps a remaining-characters count in tv_number. Save closes the keyboard and
 * returns the text as "editorData" with RESULT_OK, while back asks for confirmation only when a
 * preset title was changed.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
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

public class EditClassAttendanceTitleActivity extends BaseToolBarActivity {


    @InjectView(R.id.et_editor_data)
    EditText et_editor_data;

    @InjectView(R.id.tv_number)
    TextView tv_number;

    private  String  editorTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editclassattendancetitleactivity);
        // Injection must run after setContentView and before initData, which writes to the
        // injected views.
        ButterKnife.inject(this);
        initData();
        initCrol();
    }


    private void initData() {

        editorTitle  =  this.getIntent().getStringExtra("editorTitle");

        if (!TextUtil.isEmpty(editorTitle)){
            et_editor_data.setText(editorTitle);
            // Places the cursor at the end of the preset text; the counter shows how much of 20
            // remains, so a 7-character title leaves 13.
            et_editor_data.setSelection(editorTitle.length());
            tv_number.setText((20-editorTitle.length())+"");
        }else {
            tv_number.setText("20");
        }



    }

    private void initCrol() {
        et_editor_data.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_editor_data.getSelectionStart();
                editEnd = et_editor_data.getSelectionEnd();
                // Over the limit, the character just before the cursor is deleted; the toast
                // appears only when the length is exactly 21.
                if (temp.length() > 20) {
                    if (temp.length() == 21) {
                        showToast("你输入的字数已经超过了限制！");
                    }
                    //删除多余输入的字（不会显示出来）
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    // Setting the text fires this watcher again, and the cursor is clamped to the
                    // new length so setSelection never gets an index past the end.
                    et_editor_data.setText(s);
                    et_editor_data.setSelection(Math.min(tempSelection, et_editor_data.length()));
                }
                tv_number.setText( (20- temp.length()) +"");
            }
        });


    }

    @Override
    protected int getTitleText() {
        return R.string.edit_title;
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
    protected int getLeftText() {
        return 0;

    }



    @Override
    protected void onRightButtonTextClick(View v) {

        KeyBoardUtils.closeKeybord(et_editor_data, this);
        Intent mIntent = new Intent();
        // The caller reads the edited text under the "editorData" key, and it is returned even
        // when empty.
        mIntent.putExtra("editorData", et_editor_data.getText().toString());
        setResult(Activity.RESULT_OK,mIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With no preset title the page closes without asking, even if text was typed; otherwise a
        // changed text brings up a confirmation dialog.
        if(editorTitle != null && !editorTitle.equals(et_editor_data.getText().toString())){

            DialogHelper.showComfirm(EditClassAttendanceTitleActivity.this, "提示",
                    "您尚未进行保存，是否返回上一页？", "取消", "确定", new DialogHelper.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            // Pressing btn_1 leaves the user on the page; any other button closes
                            // it.
                            if (id != R.id.btn_1) {
                                finish();
                            }
                        }
                    });


        }else {
            finish();
        }
    }
}
