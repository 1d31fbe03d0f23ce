/*
 * Lets the user choose one of three schedule frequency options, numbered 0, 1 and 2. onCreate
 * reads the current value from the "select_pinlv" extra, defaulting to 0, and marks its icon
 * checked. Tapping a row returns that value in the same extra with RESULT_OK and finishes. Back
 * finishes without setting a result, so the caller receives RESULT_CANCELED and keeps its old
 * value.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

/**
 * 课表频率设置页面
 */
public class PaikeSetPinLvActivity extends BaseToolBarActivity {

    /**
     * Drawables for the selected and unselected marker; setImageCheck gives exactly one icon
     * CHECK_IMAGE.
     */
    private static final int CHECK_IMAGE = R.drawable.icon_checked_circle;
    private static final int UNCHECK_IMAGE = R.drawable.icon_unchecked_circle;
    @InjectView(R.id.rl_meizhou_check)
    RelativeLayout rlMeizhouCheck;
    @InjectView(R.id.rl_meidanzhou_check)
    RelativeLayout rlMeidanzhouCheck;
    @InjectView(R.id.rl_meishuangzhou_check)
    RelativeLayout rlMeishuangzhouCheck;
    @InjectView(R.id.iv_meizhou)
    ImageView ivMeizhou;
    @InjectView(R.id.iv_danzhou)
    ImageView ivDanzhou;
    @InjectView(R.id.iv_shuangzhou)
    ImageView ivShuangzhou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paike_set_pinlv_layout);
        ButterKnife.inject(this);
        // With no extra, 0 is used, so the first option shows as selected.
        int selectPinlv = getIntent().getIntExtra("select_pinlv", 0);
        setImageCheck(selectPinlv);
    }

    @Override
    protected int getTitleText() {
        return R.string.kebiao_set_pinlv_tv;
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
    protected int getLeftText() {
        return 0;
    }

    @Override
    public void onBackPressed() {
            // No setResult call, so the caller gets RESULT_CANCELED.
            finish();
    }

    @OnClick({R.id.rl_meizhou_check, R.id.rl_meidanzhou_check, R.id.rl_meishuangzhou_check})
    public void onViewClicked(View view) {
        // Row to value: first row 0, second 1, third 2, matching the branches of setImageCheck.
        switch (view.getId()) {
            case R.id.rl_meizhou_check:
                setSeletImageForSesult(0);
                break;
            case R.id.rl_meidanzhou_check:
                setSeletImageForSesult(1);
                break;
            case R.id.rl_meishuangzhou_check:
                setSeletImageForSesult(2);
                break;
        }
    }

    public void setSeletImageForSesult(int pinlv) {
        // Updates the icons before returning, so the checked mark matches the value placed in the
        // result.
        setImageCheck(pinlv);
        Intent intent = new Intent();
        intent.putExtra("select_pinlv", pinlv);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Any value other than 0 or 1 falls to the last branch, e.g. 5 checks ivShuangzhou.
     */
    private void setImageCheck(int pinlv){
        if (pinlv == 0) {
            ivMeizhou.setImageResource(CHECK_IMAGE);
            ivDanzhou.setImageResource(UNCHECK_IMAGE);
            ivShuangzhou.setImageResource(UNCHECK_IMAGE);
        } else if (pinlv == 1) {
            ivMeizhou.setImageResource(UNCHECK_IMAGE);
            ivDanzhou.setImageResource(CHECK_IMAGE);
            ivShuangzhou.setImageResource(UNCHECK_IMAGE);
        } else {
            ivMeizhou.setImageResource(UNCHECK_IMAGE);
            ivDanzhou.setImageResource(UNCHECK_IMAGE);
            ivShuangzhou.setImageResource(CHECK_IMAGE);
        }
    }
}
