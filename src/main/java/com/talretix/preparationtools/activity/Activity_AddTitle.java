/*
 * Edits a title prefilled from the "title" extra and returns it with result code 6 under "title".
 * Leaving through the back row finishes without setting a result.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.FilterUtil;

/**
 * 发布悬赏的标题页面
 */
public class Activity_AddTitle extends BaseActivity{

    private RelativeLayout rl_back_addtitle, rl_com;
    private EditText ed_retitle;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_addtitle:
                finish();
                break;
            case R.id.rl_com:
                // The intent only carries the extra back through setResult; Activity_SendReward is
                // not started from here.
                Intent intent4 = new Intent(Activity_AddTitle.this,
                        Activity_SendReward.class);
                intent4.putExtra("title", ed_retitle.getText().toString());
				setResult(6, intent4);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        rl_back_addtitle = (RelativeLayout) findViewById(R.id.rl_back_addtitle);
        rl_com = (RelativeLayout) findViewById(R.id.rl_com);
        ed_retitle = (EditText) findViewById(R.id.ed_retitle);
		ed_retitle.setText(getIntent().getStringExtra("title"));
		// Rejects emoji and caps the text at 20 characters. These filters are set after setText,
		// so they act on later edits.
		ed_retitle.setFilters(new InputFilter[]{ FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        rl_back_addtitle.setOnClickListener(this);
        rl_com.setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addtitle);
    }

}
