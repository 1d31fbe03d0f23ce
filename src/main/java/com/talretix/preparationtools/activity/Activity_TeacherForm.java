/*
 * Form that collects four fields (tvJiaoxuedianName, tvPhone, tvEmName, tvJiaolingName) for a
 * teacher application. setContentView inflates the layout, injects the views and registers on
 * EventBus. initView relies on those injected fields, so inject must come first. initView sets the
 * title, prefills the phone from the current user and calls initNetData. That request loads any
 * earlier application into bkTalretixMingShiList and fills the form from it. btn_next validates
 * the fields and passes them on to Activity_TeacherForm_Two. btn_right works only once the earlier
 * record has loaded: it rejects unchanged data, then commitZiLiao posts the edited fields merged
 * with the record's other values. Success, or EventBus code 153, finishes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.TalretixTeacherApplyInofBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class Activity_TeacherForm extends BaseActivity {


    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.btn_center)
    TextView btnCenter;
    @InjectView(R.id.btn_right)
    TextView btnRight;
    @InjectView(R.id.tv_jiaoxuedian_name)
    EditText tvJiaoxuedianName;
    @InjectView(R.id.rl_jiaoxuedian_layout)
    RelativeLayout rlJiaoxuedianLayout;
    @InjectView(R.id.tv_phone)
    EditText tvPhone;
    @InjectView(R.id.rl_phone_layout)
    RelativeLayout rlPhoneLayout;
    @InjectView(R.id.tv_em_name)
    EditText tvEmName;
    @InjectView(R.id.rl_em_layout)
    RelativeLayout rlEmLayout;
    @InjectView(R.id.tv_jiaoling_name)
    EditText tvJiaolingName;
    @InjectView(R.id.rl_jiaoling_layout)
    RelativeLayout rlJiaolingLayout;
    @InjectView(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the earlier application from the server; it stays null until initNetData gets code 1
     * with a record. commitZiLiao copies the fields the form does not edit from here.
     */
    private TalretixTeacherApplyInofBean.DataBean.BkTalretixMingShiListBean bkTalretixMingShiList;

    @Override
    public void initView() {
        btnCenter.setText("基本信息");
        btnRight.setVisibility(View.GONE);
        btnRight.setText("提交");
        // The request is asynchronous, so the phone set below may later be replaced by the stored
        // one when the callback fills the form.
        initNetData();
        // An empty phone only shows a toast and leaves tvPhone blank; the form can still be filled
        // by hand.
        if (TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getShouJiHaoMa())) {
            showToast("还未绑定手机号码!");
        } else {
            tvPhone.setText(MyApplication.getInstance().getUser_2().getShouJiHaoMa());
        }
    }

    private void initNetData() {
        // Becomes a path segment: an id of 42 requests GET_SHENQING_TECHER_INFO +
        // "/42/kocalTeacherInfo".
        final String yongHuId = MyApplication.getInstance().getUser_2().getYongHuId();
        // Fetches any earlier application for this user. The result is kept in bkTalretixMingShiList,
        // which the btn_right branch needs before it does anything.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_SHENQING_TECHER_INFO + "/" + yongHuId + "/kocalTeacherInfo", 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

                TalretixTeacherApplyInofBean mTalretixTeacherApplyInofBean = JSON.parseObject(result, TalretixTeacherApplyInofBean.class);
                // Only code 1 is treated as success; getData() is then read without a null check.
                if (mTalretixTeacherApplyInofBean.getCode() == 1) {
                    bkTalretixMingShiList = mTalretixTeacherApplyInofBean.getData().getBkTalretixMingShiList();
                    if (bkTalretixMingShiList != null) {
                        // Prefill happens only when the record has a name. A record without one
                        // still becomes non-null and so unlocks the btn_right path.
                        if (!TextUtil.isEmpty(bkTalretixMingShiList.getXingMing())) {
                            tvJiaoxuedianName.setText(bkTalretixMingShiList.getXingMing());
                            tvPhone.setText(bkTalretixMingShiList.getDianHua());
                            tvEmName.setText(bkTalretixMingShiList.getEmailAddress());
                            // Concatenating with "" turns the value into text, for example 5
                            // becomes "5". That lets the unchanged check compare it as a string.
                            tvJiaolingName.setText("" + bkTalretixMingShiList.getJiaoLing());
                        }
                    }

                }
            }

            // Failures are ignored: the record stays null, so btn_right does nothing.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }


    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_teacher_form_layout);
        // inject must follow the layout inflation so the lookups find the views. The EventBus
        // registration is paired with the unregister in onDestroy.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }


    /**
     * All four ids reach this one method, both through the annotation and through the injector's
     * listeners.
     */
    @OnClick({R.id.btn_right, R.id.rl_back,R.id.btn_center, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                    // Without a loaded record, the whole branch is skipped with no message.
                    if (bkTalretixMingShiList != null) {
                        if (TextUtils.isEmpty(tvJiaoxuedianName.getText().toString().trim())){
                            showToast("姓名不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())){
                            showToast("手机号不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(tvEmName.getText().toString().trim())){
                            showToast("邮箱不能为空");
                            return;
                        }
                        if (TextUtil.isEmpty(tvJiaolingName.getText().toString().trim())) {
                            showToast("教龄不能为空");
                            return;
                        }
                        // Disabled before the request is sent so a second tap cannot resend. Every
                        // later path re-enables it: the unchanged-data return below or either
                        // commitZiLiao callback.
                        btnRight.setEnabled(false);
                       // Blocks a submit only when all four trimmed inputs match the record.
                       // Because getJiaoLing()+"".trim() trims only the empty literal, a stored 5
                       // matches the input "5". Any single changed field lets the submit go
                       // through.
                       if(tvJiaolingName.getText().toString().trim().equals((bkTalretixMingShiList.getJiaoLing()+"".trim()))&&tvEmName.getText().toString().trim().equals(bkTalretixMingShiList.getEmailAddress().trim())&&tvPhone.getText().toString().trim().equals(bkTalretixMingShiList.getDianHua().trim())&&tvJiaoxuedianName.getText().toString().trim().equals(bkTalretixMingShiList.getXingMing().trim())){
                           btnRight.setEnabled(true);
                          showToast("无法重复提交相同资料");
                           return;
                       }
                        commitZiLiao();
                    }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_center:
                break;
            // Runs the same four emptiness checks as btn_right but does not need the loaded
            // record.
            case R.id.btn_next:
                if (TextUtils.isEmpty(tvJiaoxuedianName.getText().toString().trim())){
                    showToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())){
                    showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvEmName.getText().toString().trim())){
                    showToast("邮箱不能为空");
                    return;
                }
                if (TextUtil.isEmpty(tvJiaolingName.getText().toString().trim())) {
                    showToast("教龄不能为空");
                    return;
                }
                // Hands the trimmed values on under the keys "teacherName", "phone", "ems" and
                // "jiaoling"; this screen stays open behind it.
                Intent intent = new Intent(Activity_TeacherForm.this, Activity_TeacherForm_Two.class);
                intent.putExtra("teacherName",tvJiaoxuedianName.getText().toString().trim());
                intent.putExtra("phone",tvPhone.getText().toString().trim());
                intent.putExtra("ems",tvEmName.getText().toString().trim());
                intent.putExtra("jiaoling",tvJiaolingName.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**
     * Fields edited on this form come from the inputs, and xiaoQu receives the same text as
     * xingMing. The rest (xueDuan, xueKe, xueLi, zhuanYe and the others) are copied from
     * bkTalretixMingShiList, so it must be non-null here.
     */
    private void commitZiLiao() {
        HashMap<String, Object> params = new HashMap<>();
        // The user name is read from shared preferences under this key rather than from the user
        // object.
        String talretix_ruanko_user_name = new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name");
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getUserId());
        params.put("yongHuMing", talretix_ruanko_user_name);
        params.put("xingMing",  tvJiaoxuedianName.getText().toString().trim());
        params.put("xiaoQu", tvJiaoxuedianName.getText().toString().trim());
        params.put("xueDuan", bkTalretixMingShiList.getXueDuan());
        params.put("xueKe", bkTalretixMingShiList.getXueKe());
        params.put("dianHua", tvPhone.getText().toString().trim());
        params.put("xueLi", bkTalretixMingShiList.getXueLi());
        params.put("zhuanYe", bkTalretixMingShiList.getZhuanYe());
        params.put("jiaoLing", tvJiaolingName.getText().toString().trim());
        params.put("ziWoJieShao", bkTalretixMingShiList.getZiWoJieShao());
        params.put("jiaoXueTeDian", bkTalretixMingShiList.getJiaoXueTeDian());
        params.put("guoWangJingLi", bkTalretixMingShiList.getGuoWangJingLi());
        params.put("emailAddress",tvEmName.getText().toString().trim());
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.APPLY_TALRETIX_MINGSHI, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Re-enabled first in both callbacks so a failed or rejected submit can be
                // retried.
                btnRight.setEnabled(true);
                JSONObject jsonObject = JSONObject.parseObject(result);
                int code = jsonObject.getInteger("code");
                String msg = jsonObject.getString("msg");
                Log.e(TAG, "onReqSuccess: " + code);
                // Only code 1 counts as success and closes the form; any other code shows the
                // server's msg after the failure text.
                if (code == 1) {
                    showToast("申请成功");
                    finish();
                } else {
                    showToast("申请失败"+msg);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                btnRight.setEnabled(true);
                showToast("申请失败");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Dispatched by EventBus to registered subscribers' onEvent methods. Code 153 closes the form,
     * and every other code is ignored.
     */
    public void onEvent(EventBusBean mEvent) {
        int eventCode = mEvent.getEventCode();
        switch (eventCode) {
            case 153:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
