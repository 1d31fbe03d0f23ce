/*
 * Routes a resource received in the intent as "myRes" to one of two screens. Tapping rl_xushang
 * opens Activity_ZuoDa_Reward for a result, with the resource and fixed flag extras. Tapping
 * rl_friendres opens Activity_SelectedContacts with the resource wrapped in a one-item list.
 * initView looks up the views and loads the extra, and Control makes this activity their click
 * listener. When the reward screen returns, this screen closes as well.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity_ReadPaper_Select extends BaseActivity {

    ImageView img_reward;
    RelativeLayout rl_xushang;
    RelativeLayout rl_friendres;
    RelativeLayout rl_left;
    TextView tv_center;

    MyResc myRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_readpaper_select);
    }
    @Override
    public void initView() {
        img_reward = (ImageView) findViewById(R.id.img_reward);

        rl_xushang =  (RelativeLayout) findViewById(R.id.rl_xushang);
        rl_friendres =  (RelativeLayout) findViewById(R.id.rl_friendres);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_center = (TextView) findViewById(R.id.tv_center);
        initData();
    }

    private void initData() {

        // Null when the intent has no such extra, in which case null is passed on to either target
        // screen.
        myRes = (MyResc) getIntent().getSerializableExtra("myRes");

        tv_center.setText(getResources().getString(R.string.select));

    }
    @Override
    public void initUtils() {
    }
    @Override
    public void Control() {
        img_reward.setOnClickListener(this);
        rl_xushang.setOnClickListener(this);
        rl_friendres.setOnClickListener(this);
        rl_left.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_xushang){
            Intent intent = new Intent(Activity_ReadPaper_Select.this, Activity_ZuoDa_Reward.class).putExtra("wherefrome", 2)
                    .putExtra("whichXuanShang", 2)
                    .putExtra("ziYuanObject", myRes) ;
            // Request code 256 is the one onActivityResult matches to close this screen.
            startActivityForResult(intent, 256);

        }else if (v.getId() == R.id.rl_friendres) {
            Intent intent_sec = new Intent(
                    Activity_ReadPaper_Select.this,
                    Activity_SelectedContacts.class);
            // The extra is a list, so the single resource is wrapped in an ArrayList, which is
            // Serializable and can be put into the intent.
            List<MyResc> res = new ArrayList<>();
            res.add(myRes);
            intent_sec.putExtra("myResces", (Serializable) res);
            startActivity(intent_sec);
        }else if (v.getId() == R.id.rl_left) {
            finish();
        }
    }

    public static final int RESULT_FINISH = 256;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from request 256, including a cancel, closes this screen too.
        if (requestCode == 256) {
            finish();
        }
    }
}
