/*
 * Shows the bundled protocol.html asset in a WebView under a title taken from resources, with a
 * back area that finishes the activity.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;

public class Activity_Protocol extends BaseActivity {

    @InjectView(R.id.rl_left)
    RelativeLayout rl_left;
    @InjectView(R.id.tv_center)
    TextView tv_center;
    @InjectView(R.id.web_protocol)
    WebView web_protocol;

    @OnClick(R.id.rl_left)
    public void back() {
        finish();
    }

    @Override
    public void initView() {
        // The page loads from the app's assets folder, so no network connection is needed to show
        // it.
        web_protocol.loadUrl("file:///android_asset/protocol.html");
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_protocol);
        ButterKnife.inject(this);
        // Runs after ButterKnife.inject because tv_center stays null until the binding step sets
        // it.
        tv_center.setText(getResources().getString(R.string.protocol_));
    }

    @Override
    public void onClick(View v) {

    }
}
