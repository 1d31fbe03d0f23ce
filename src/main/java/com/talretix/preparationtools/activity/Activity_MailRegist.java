/*
 * Screen whose only control is a back row. setContentView inflates the layout, initView looks up
 * the row, Control registers this activity as its click listener, and onClick finishes the
 * activity when that row is tapped.
 */
package com.talretix.preparationtools.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;

public class Activity_MailRegist extends BaseActivity {


    private RelativeLayout rl_back_mailregist;

    @Override
    public void onClick(View v) {
        // Only the back row's id has an action; clicks from any other view fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.rl_back_mailregist:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        rl_back_mailregist = (RelativeLayout) findViewById(R.id.rl_back_mailregist);

    }


    @Override
    public void initUtils() {


    }

    @Override
    public void Control() {


        rl_back_mailregist.setOnClickListener(this);


    }


    @Override
    public void setContentView() {

        setContentView(R.layout.activity_mailregist);


    }
}
