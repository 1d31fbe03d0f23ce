/*
 * Collects the second page of a teacher application. Free-text fields are typed in, while stage,
 * subject and degree come from picker screens whose returned names are turned into Dictionary
 * codes. commit checks the required fields, merges them with the values carried in this activity's
 * Intent, and posts everything asynchronously. On a code 1 reply it broadcasts event 153 and
 * finishes.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Second step of the teacher application: campus, stage, subject, degree, major, introduction,
 * teaching features and experience, sent together with the first step's name, phone, e-mail and
 * teaching years ("teacherName", "phone", "ems", "jiaoling"). A sent application closes both steps
 * (event 153 closes the first).
 */
public class Activity_TeacherForm_Two extends BaseToolBarActivity {

    /**
     * These codes tell onActivityResult which picker replied; they only need to differ from one
     * another.
     */
    private static final int REQUEST_XUEKE = 2;
    private static final int REQUEST_XUEDUAN = 3;
    private static final int REQUEST_XUELI = 4;

    private EditText et_xiaoqu;
    private TextView tv_xueduan;
    private TextView tv_xueke;
    private TextView tv_xueli;
    private EditText et_zhuanye;
    private EditText et_jieshao;
    private EditText et_tedian;
    private EditText et_jingli;
    private View btn_commit;

    /**
     * Codes of the picked values. Each stays null until its picker returns, and commit refuses to
     * send while any of them is null. Each is also put into the Intent that opens its picker.
     */
    private Integer xueDuan;
    private Integer xueKe;
    private Integer xueLi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_form_two);
        setTitleText("教学信息");
        et_xiaoqu = (EditText) findViewById(R.id.et_form_xiaoqu);
        tv_xueduan = (TextView) findViewById(R.id.tv_form_xueduan);
        tv_xueke = (TextView) findViewById(R.id.tv_form_xueke);
        tv_xueli = (TextView) findViewById(R.id.tv_form_xueli);
        et_zhuanye = (EditText) findViewById(R.id.et_form_zhuanye);
        et_jieshao = (EditText) findViewById(R.id.et_form_jieshao);
        et_tedian = (EditText) findViewById(R.id.et_form_tedian);
        et_jingli = (EditText) findViewById(R.id.et_form_jingli);
        btn_commit = findViewById(R.id.btn_form_commit);
        // The activity itself is the click listener, so onClick dispatches on the view id.
        tv_xueduan.setOnClickListener(this);
        tv_xueke.setOnClickListener(this);
        tv_xueli.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_form_xueduan) {
            // A null xueDuan is still put as an extra, so the picker receives a null value the
            // first time it opens.
            startActivityForResult(new Intent(this, Activity_Semester.class)
                    .putExtra("intent_rl_semester", xueDuan), REQUEST_XUEDUAN);
        } else if (id == R.id.tv_form_xueke) {
            startActivityForResult(new Intent(this, Activity_Subject.class)
                    .putExtra("xueke", xueKe), REQUEST_XUEKE);
        } else if (id == R.id.tv_form_xueli) {
            startActivityForResult(new Intent(this, Activity_Degree.class)
                    .putExtra("intent_rl_degree", xueLi), REQUEST_XUELI);
        } else if (id == R.id.btn_form_commit) {
            commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the previous choice and its text
        // untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_XUEDUAN) {
            String name = data.getStringExtra("semester");
            tv_xueduan.setText(name);
            // Text and code are updated together, so the label the user sees matches the code that
            // commit sends.
            xueDuan = Dictionary.getXueDuanValue(name);
        } else if (requestCode == REQUEST_XUEKE) {
            String name = data.getStringExtra("subject");
            tv_xueke.setText(name);
            xueKe = Dictionary.getXueKeValue(name);
        } else if (requestCode == REQUEST_XUELI) {
            String name = data.getStringExtra("degree");
            tv_xueli.setText(name);
            xueLi = Dictionary.getXueLiValue(name);
        }
    }

    /**
     * Trims the text, so input made only of whitespace counts as empty in commit's checks and is
     * sent as an empty string.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private void commit() {
        // Checks run in form order and stop at the first failure, so only one toast shows at a
        // time. The introduction, features and experience fields are optional and may be sent
        // empty.
        if (TextUtils.isEmpty(text(et_xiaoqu))) {
            showToast("校区不能为空");
            return;
        }
        if (xueDuan == null) {
            showToast("请选择学段");
            return;
        }
        if (xueKe == null) {
            showToast("请选择学科");
            return;
        }
        if (xueLi == null) {
            showToast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(text(et_zhuanye))) {
            showToast("专业不能为空");
            return;
        }
        // Values from the first page come from the Intent that started this screen; a missing
        // extra puts null into params.
        Intent intent = getIntent();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getUserId());
        params.put("yongHuMing", new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
        params.put("xingMing", intent.getStringExtra("teacherName"));
        params.put("dianHua", intent.getStringExtra("phone"));
        params.put("emailAddress", intent.getStringExtra("ems"));
        params.put("jiaoLing", intent.getStringExtra("jiaoling"));
        params.put("xiaoQu", text(et_xiaoqu));
        params.put("xueDuan", xueDuan);
        params.put("xueKe", xueKe);
        params.put("xueLi", xueLi);
        params.put("zhuanYe", text(et_zhuanye));
        params.put("ziWoJieShao", text(et_jieshao));
        params.put("jiaoXueTeDian", text(et_tedian));
        params.put("guoWangJingLi", text(et_jingli));
        // Disabled before the request so repeated taps cannot send duplicate applications; both
        // callbacks enable it again.
        btn_commit.setEnabled(false);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.APPLY_TALRETIX_MINGSHI, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                btn_commit.setEnabled(true);
                JSONObject json = JSONObject.parseObject(result);
                // A reply with no numeric code counts as a failure.
                Integer code = json == null ? null : json.getInteger("code");
                // code is an Integer, so the null check comes first to avoid unboxing a null.
                if (code != null && code == 1) {
                    showToast("申请成功");
                    EventBus.getDefault().post(new EventBusBean(153, "teacher form sent"));
                    finish();
                } else {
                    // Appends the server's msg when there is one; otherwise the toast shows only
                    // "申请失败".
                    showToast("申请失败" + (json == null || json.getString("msg") == null ? "" : json.getString("msg")));
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                btn_commit.setEnabled(true);
                showToast("申请失败");
            }
        });
    }
}
