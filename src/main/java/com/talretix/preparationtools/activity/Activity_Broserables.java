/*
 * Handles an incoming link: it reads the shiJuanId query parameter from the intent's data string
 * and opens MyResourceDetails_New with it when MyApplication reports a user through getUser_2.
 * Otherwise it opens LoginActivity. It calls finish in both branches, so this screen does not stay
 * open.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.utils.CRequest;

import java.util.Map;

public class Activity_Broserables extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__broserables);
        Intent intent = getIntent();
        String dataString = intent.getDataString();
        if (MyApplication.getInstance().getUser_2() != null) {
            MyResc mr = new MyResc();

            // Only the resource id is set on the MyResc; the type "4" is passed alongside it as a
            // separate extra.
            Map<String, String> params = CRequest.URLRequest(dataString);

            String shiJuanId = params.get("shiJuanId");

            mr.setWoDeZiYuanId(shiJuanId);

            Intent in = new Intent(this, MyResourceDetails_New.class);
            in.putExtra("type", "4");
            in.putExtra("myResces", mr);
            startActivity(in);


        } else {
            Intent in = new Intent(this, LoginActivity.class);

            startActivity(in);

        }


        finish();
    }
}
