/*
 * Stand-in for the Hyphenate demo's BaseActivity: the base of the demo's screens, whose title bar
 * back button calls back(View).
 */
package com.hyphenate.chatuidemo.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class BaseActivity extends FragmentActivity {

    public void back(View view) {
        finish();
    }
}
