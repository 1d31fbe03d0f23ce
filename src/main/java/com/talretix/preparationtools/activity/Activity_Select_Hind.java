/*
 * Lets the user toggle three hide flags: daAnHind, zuoDaHind and, when the ISPIGAI extra is true,
 * piGaiHind. Each flag starts from an intent extra of the same name and its checkbox is set to
 * match. Checkbox changes are copied into the flags by onCheckedChanged. Tapping back or the right
 * button returns all three flags with RESULT_OK.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.mvp.presenters.IClearPaperImpl;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SysooLin;

public class Activity_Select_Hind extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    RelativeLayout rl_1,rl_2,rl_3,rl_back;
    TextView btn_center,btn_right;
    CheckBox ck_1,ck_2,ck_3;
    /**
     * These flags are the only values returned, so they must track the checkboxes.
     * onCheckedChanged keeps them in sync.
     */
    boolean daAnHind = false;
    boolean zuoDaHind = false;
    boolean piGaiHind = false;
    String woDeZiYuanId;
    DialogHelper dialogHelper;
    IClearPaperImpl iClearPaperImpld ;
    private boolean ISPIGAI;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_select_hind);
    }

    @Override
    public void initView() {
        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl_2);
        rl_3 = (RelativeLayout) findViewById(R.id.rl_3);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        ck_1 = (CheckBox) findViewById(R.id.ck_1);
        ck_2 = (CheckBox) findViewById(R.id.ck_2);
        ck_3 = (CheckBox) findViewById(R.id.ck_3);
        btn_center = (TextView) findViewById(R.id.btn_center);
        btn_right = (TextView) findViewById(R.id.btn_right);
        initData();
    }

    private void initData() {
        // The third row is only made visible when the caller passes ISPIGAI as true. Otherwise it
        // keeps its layout visibility.
        ISPIGAI = getIntent().getBooleanExtra("ISPIGAI",false);
        if (ISPIGAI){
            rl_3.setVisibility(View.VISIBLE);
        }
        btn_center.setText(getResources().getString(R.string.clear_select));
        btn_right.setText(getResources().getString(R.string.sure));
        dialogHelper = new DialogHelper(this);
        daAnHind = getIntent().getBooleanExtra("daAnHind", false);
        zuoDaHind = getIntent().getBooleanExtra("zuoDaHind",false);
        piGaiHind = getIntent().getBooleanExtra("piGaiHind",false);

        // Only true values tick a box here. The flags were read first, so a listener firing on
        // these calls writes back the same values.
        if (daAnHind){
            ck_1.setChecked(true);
        }
        if (zuoDaHind){
            ck_2.setChecked(true);
        }
        if (piGaiHind){
            ck_3.setChecked(true);
        }

    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        // Relies on the views found in initView, so it must run after initView.
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        ck_1.setOnCheckedChangeListener(this);
        ck_2.setOnCheckedChangeListener(this);
        ck_3.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_1:
                // A row tap can only tick its box, never untick it. Unticking needs a tap on the
                // checkbox itself.
                if (!ck_1.isChecked()){
                    ck_1.setChecked(true);
                }
                SysooLin.i("daAnHind = "+daAnHind);
                break;
            case R.id.rl_2:
                if (!ck_2.isChecked()){
                    ck_2.setChecked(true);
                }
                SysooLin.i("zuoDaHind = "+zuoDaHind);
                break;
            case R.id.rl_3:
                if (!ck_3.isChecked()){
                    ck_3.setChecked(true);
                }
                SysooLin.i("pigaiHind = "+piGaiHind);
                break;
            // Back returns the same data and result code as the confirm button, so leaving this
            // way also applies the current choices.
            case R.id.rl_back:
                Intent inetn = new Intent();
                inetn.putExtra("daAnHind",daAnHind);
                inetn.putExtra("zuoDaHind",zuoDaHind);
                inetn.putExtra("piGaiHind",piGaiHind);
                SysooLin.i("daAnHind = "+ daAnHind+",zuoDaHind = "+zuoDaHind+",piGaiHind = "+piGaiHind);
                setResult(RESULT_OK,inetn);
                finish();
                break;
            case R.id.btn_right:
                Intent inetn1 = new Intent();
                inetn1.putExtra("daAnHind",daAnHind);
                inetn1.putExtra("zuoDaHind",zuoDaHind);
                inetn1.putExtra("piGaiHind",piGaiHind);
                SysooLin.i("daAnHind = "+ daAnHind+",zuoDaHind = "+zuoDaHind+",piGaiHind = "+piGaiHind);
                setResult(RESULT_OK,inetn1);
                finish();
                break;

        }
    }

    /**
     * Maps each checkbox to its flag by view id. Changes from any other view are ignored apart
     * from logging.
     */
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (btn.getId()==R.id.ck_1) {
            daAnHind = isChecked ? true : false;
        } else if (btn.getId() == R.id.ck_2) {
            zuoDaHind = isChecked ? true : false;
        } else if (btn.getId() == R.id.ck_3) {
            piGaiHind = isChecked ? true : false;
        }
        SysooLin.i("daAnHind = "+ daAnHind+",zuoDaHind = "+zuoDaHind+",piGaiHind = "+piGaiHind);

    }
}
