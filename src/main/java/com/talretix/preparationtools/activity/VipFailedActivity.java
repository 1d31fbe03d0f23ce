/*
 * Shows a failure message passed in the Intent under VIP_FAIL_MESSAGE. onCreate sets the layout
 * and binds tv_show, and only then calls init, which writes the text into it.
 * onInterceptBackPressed runs the base handling and then finishes the activity.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

public class VipFailedActivity extends BaseToolBarActivity {
    public static final String VIP_FAIL_MESSAGE = "Message";
    @InjectView(R.id.tv_show)
    TextView tv_show;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_failed);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // getStringExtra gives null when no extra was sent, and setText then leaves the view
        // empty.
        String reason = getIntent().getStringExtra(VIP_FAIL_MESSAGE);
        tv_show.setText(reason);
    }

    @Override
    protected int getTitleText() {
        return R.string.title_activity_vip_failed;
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
        return 0;
    }

    @Override
    protected boolean needInterceptBackPressed() {
        return true;
    }

    @Override
    protected void onInterceptBackPressed() {
        super.onInterceptBackPressed();
        finish();
    }


}
