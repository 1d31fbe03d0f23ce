/*
 * Hosts Fragment_XuanShang, created with empty arguments, in fl_xuanshang_faxian under a fixed
 * title.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.fragment.Fragment_XuanShang;

/**
 * The rewards open to bids, found from the discover page: the reward list of Fragment_XuanShang.
 */
public class Activity_XuanShang_FaXian extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuanshang_faxian);
        setTitleText("悬赏");
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_xuanshang_faxian, Fragment_XuanShang.newInstance("", "")).commit();
        }
    }
}
