/*
 * Runs the teacher application form. onCreate binds the views, sets up counters and watchers, and
 * asks the server for the user's earlier application. If one comes back, LoadTeacherData copies it
 * into the fields, and teacherRecodeInfo keeps it as the baseline for later comparison. The
 * degree, subject and semester pickers return text through onActivityResult, and Dictionary turns
 * that text into the codes held in xw, xueke and xueduan. commiteTeacherInfo checks each field in
 * turn, uses JudgeModification to refuse a submission that matches the baseline, and posts the
 * form; a success reply closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ApplyTeacherInfo;
import com.talretix.preparationtools.entity.TeacherRecode;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Form for applying to become a Talretix teacher. It loads any earlier application into the fields,
 * checks every field, and submits only when something differs from the loaded record.
 */
public class ApplyTalretixTeacherActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Earlier application returned by the server, or null if none came back. JudgeModification
     * treats null as a change, so a first application is never refused as a repeat.
     */
    private TeacherRecode.TeacherRecodeInfo teacherRecodeInfo;
    @InjectView(R.id.rl_yonghuming)//真实姓名
            RelativeLayout rl_yonghuming;
    @InjectView(R.id.tv_yonghuming)//真实姓名
            TextView tv_yonghuming;
    @InjectView(R.id.et_username) //真实姓名
            EditText et_username;
    @InjectView(R.id.rl_teacher_phone)//电话号码
            RelativeLayout rl_teacher_phone;
    @InjectView(R.id.tv_teacher_phone) //电话号码
            TextView tv_teacher_phone;
    @InjectView(R.id.rl_degree)//学历
            RelativeLayout rl_degree;//学历
    @InjectView(R.id.tv_xueli)//学历
            TextView tv_xueli;//学历
    @InjectView(R.id.rl_yuanxiao)//院校
            RelativeLayout rl_yuanxiao;//院校
    @InjectView(R.id.tv_yuanxiao)//院校
            TextView tv_yuanxiao;//院校
    @InjectView(R.id.et_yuanxiao)//院校
            EditText et_yuanxiao;//院校
    @InjectView(R.id.rl_zhuanye) //专业
    RelativeLayout rl_zhuanye;
    @InjectView(R.id.tv_zhuanye)//专业
    TextView tv_zhuanye;
    @InjectView(R.id.et_zhuanye) //专业
    EditText et_zhuanye;
    @InjectView(R.id.rl_jiaolin) //教龄
    RelativeLayout rl_jiaolin;
    @InjectView(R.id.tv_jiaoling) //教龄
    TextView tv_jiaoling;
    @InjectView(R.id.et_jiaoling) //教龄
    EditText et_jiaoling;
    @InjectView(R.id.rl_subject) //学科
    RelativeLayout rl_subject;
    @InjectView(R.id.tv_psubject) //学科
    TextView tv_psubject;
    @InjectView(R.id.rl_semester) //学段
    RelativeLayout rl_semester;
    @InjectView(R.id.tv_pxueduan) //学段
    TextView tv_pxueduan;
    //自我介绍
    @InjectView(R.id.et_jieshao)
    EditText et_jieshao;
    //教学特点
    @InjectView(R.id.ed_tedian)
    EditText ed_tedian;
    //过往经历
    @InjectView(R.id.ed_jingli)
    EditText ed_jingli;
    //显示自我介绍个数
    @InjectView(R.id.tv_jieshao)
    TextView tv_jieshao;
    //显示特点个数
    @InjectView(R.id.tv_jiaoxuetedian)
    TextView tv_jiaoxuetedian;
    //过往经历
    @InjectView(R.id.tv_guowangjingli)
    TextView tv_guowangjingli;
    //提交申请
    @InjectView(R.id.tv_commit)
    TextView tv_commit;
    //学历，0 表示未选择
    private Integer xw=0;
    //学科，0 表示未选择
    private Integer xueke=0;
    //学段，0 表示未选择
    private Integer xueduan=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_talretix_teacher);
        // Injection must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.inject(this);
        // initView runs before getTeacherData because it creates both response handlers; run in
        // the other order, the fetch would be posted with a null handler.
        initView();
        // Watchers are added after initView writes the 0/200 counters and before getTeacherData,
        // so text loaded from the server passes through them.
        initCorl();
        getTeacherData();
    }

    /**
     * Hooks up the submit button and gives each of the three long text fields a watcher with a
     * 200-character cap. et_jieshao uses the mTextWatcher field; the other two watchers are built
     * inline with the same logic.
     */
    private void initCorl() {
        tv_commit.setOnClickListener(this);
        et_jieshao.addTextChangedListener(mTextWatcher);
        ed_tedian.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart ;
            private int editEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // temp keeps the text object handed to the watcher; afterTextChanged reads its
                // length for the counter.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 /* 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = ed_tedian.getSelectionStart();
                editEnd = ed_tedian.getSelectionEnd();
                // The counter is rewritten on every change. The deletion and setText below run
                // this watcher again, and that pass writes the reduced count.
                tv_jiaoxuetedian.setText(temp.length() + "/200");
                if (temp.length() > 200){
                    // The toast fires only when the count is exactly 201. Typing one character
                    // past the cap warns once, while a paste that jumps beyond 201 is trimmed
                    // without a toast.
                    if (temp.length()==201){
                        showToast("你输入的字数已经超过了限制！");
                    }
                    // Removes text from one position before the cursor up to the end of the
                    // selection. With 201 characters and the cursor at 150, delete(149, 150)
                    // removes one character and leaves 200.
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    ed_tedian.setText(s);
                    // Math.min keeps the restored cursor inside the shortened text; in the example
                    // above the cursor is placed at 150 of 200.
                    ed_tedian.setSelection(Math.min(tempSelection, ed_tedian.getText().length()));
                }
            }
        });
        // Same cap and counter logic as the ed_tedian watcher, with the count written to
        // tv_guowangjingli.
        ed_jingli.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /* 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                editStart = ed_jingli.getSelectionStart();
                editEnd = ed_jingli.getSelectionEnd();
                tv_guowangjingli.setText(temp.length() + "/200");
                if (temp.length() > 200){
                    if (temp.length()==201){
                        showToast("你输入的字数已经超过了限制！");
                    }
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    ed_jingli.setText(s);
                    ed_jingli.setSelection(Math.min(tempSelection, ed_jingli.getText().length()));
                }

            }
        });
    }
    /**
     * Watcher for et_jieshao, kept as a field. Unlike the inline watchers, it captures temp in
     * onTextChanged, and it writes its count to tv_jieshao.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp=s;
        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_jieshao.getSelectionStart();
            editEnd = et_jieshao.getSelectionEnd();
            tv_jieshao.setText(temp.length() + "/200");
            if (temp.length() > 200){
                if (temp.length()==201){
                    showToast("你输入的字数已经超过了限制！");
                }
                s.delete(editStart-1, editEnd);
                int tempSelection = editStart;
                et_jieshao.setText(s);
                et_jieshao.setSelection(Math.min(tempSelection, et_jieshao.getText().length()));

            }
        }
    };
    /**
     * Both handlers are created once in initView; the fetch and every submit pass these same
     * instances to the HTTP client.
     */
    HuoQuTalretixTeacherRecodeHandler huoQuTalretixTeacherRecodeHandler;
    CommitTeacherInfoHandler commitTeacherInfoHandler;
    /**
     * Sets the three counters to 0/200 and shows the bound phone number. If the user has no
     * number, only a toast is shown here; commiteTeacherInfo later sends the user to the phone
     * screen.
     */
    private void initView() {
        tv_jieshao.setText("0/200");
        tv_jiaoxuetedian.setText("0/200");
        tv_guowangjingli.setText("0/200");
        if(TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getShouJiHaoMa())){
            showToast("还未绑定手机号码!");
        }else {
            tv_teacher_phone.setText(MyApplication.getInstance().getUser_2().getShouJiHaoMa());
        }
        huoQuTalretixTeacherRecodeHandler=new HuoQuTalretixTeacherRecodeHandler(this);
        commitTeacherInfoHandler=new CommitTeacherInfoHandler(this);
    }

    /**
     * Only tv_commit is registered with this listener, so any other id falls through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit:
                commiteTeacherInfo();
                break;
        }
    }



    /**
     * 判断老师是否做了修改；
     */
    private boolean JudgeModification(){
        // Each term is true when there is no stored record, or when the stored value is present
        // and the form now holds something else. Stored empty texts and null codes are skipped.
        // Example: the stored name is present and unchanged, the stored school is empty, and a
        // school is typed in; that term is false, and the result depends on the other fields.
        return
                (teacherRecodeInfo==null || !TextUtil.isEmpty(teacherRecodeInfo.getXingMing()) && !teacherRecodeInfo.getXingMing().equals(et_username.getText().toString())) ||
                (teacherRecodeInfo==null ||(teacherRecodeInfo.getXueLi()!=null && teacherRecodeInfo.getXueLi()!=xw))||
                //院校
                (teacherRecodeInfo==null || !TextUtil.isEmpty(teacherRecodeInfo.getYuanXiao()) && !teacherRecodeInfo.getYuanXiao().equals(et_yuanxiao.getText()+""))||
                //专业
                (teacherRecodeInfo==null ||(!TextUtil.isEmpty(teacherRecodeInfo.getZhuanYe())&&!teacherRecodeInfo.getZhuanYe().equals(et_zhuanye.getText()+""))) ||
                //教龄
                (teacherRecodeInfo==null ||(!TextUtil.isEmpty(teacherRecodeInfo.getJiaoLing())&&!teacherRecodeInfo.getJiaoLing().equals(et_jiaoling.getText()+""))) ||
                (teacherRecodeInfo==null ||(teacherRecodeInfo.getXueKe()!=null && teacherRecodeInfo.getXueKe()!=xueke))||
                (teacherRecodeInfo==null ||(teacherRecodeInfo.getXueDuan()!=null && teacherRecodeInfo.getXueDuan() != xueduan)) ||
                //自我介绍
                (teacherRecodeInfo==null ||(!TextUtil.isEmpty(teacherRecodeInfo.getZiWoJieSao())&&!teacherRecodeInfo.getZiWoJieSao().equals(et_jieshao.getText().toString())))||
                //教学特点
                (teacherRecodeInfo==null ||(!TextUtil.isEmpty(teacherRecodeInfo.getJiaoXueTeDian())&&!teacherRecodeInfo.getJiaoXueTeDian().equals(ed_tedian.getText().toString())))||
                //过往经历
                (teacherRecodeInfo==null ||(!TextUtil.isEmpty(teacherRecodeInfo.getGuoWangJingLi())&&!teacherRecodeInfo.getGuoWangJingLi().equals(ed_jingli.getText().toString())));
    }

    /**
     * Opens the picker for the tapped row and passes it the current code. Request codes 4, 2 and 3
     * must match the cases in onActivityResult.
     */
    public void onEdit(View view) {
        switch (view.getId()){
            //学历
            case R.id.rl_degree:
                Intent intent_rl_degree=new Intent(this,Activity_Degree.class);
                intent_rl_degree.putExtra("intent_rl_degree",xw);
                startActivityForResult(intent_rl_degree,4);
                break;
            //学科
            case R.id.rl_subject:
                Intent intent =new Intent(this,Activity_Subject.class);
                intent.putExtra("xueke",xueke);
                startActivityForResult(intent, 2);
                break;
            //学段
            case R.id.rl_semester:
                Intent intent_rl_semester=new Intent(this,Activity_Semester.class);
                intent_rl_semester.putExtra("intent_rl_semester",xueduan);
                startActivityForResult(intent_rl_semester,3);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns without RESULT_OK leaves the codes and the shown text unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 2:
                    // The picker returns display text; Dictionary maps it to the code kept in
                    // xueke, which commiteTeacherInfo compares with 0.
                    String xk = data.getStringExtra("subject");
                    xueke = Dictionary.getXueKeValue(xk);
                    tv_psubject.setText(xk);
                    break;
                case 3:
                    String xd = data.getStringExtra("semester");

                    tv_pxueduan.setText(xd);
                    xueduan = Dictionary.getXueDuanValue(xd);
                    break;
                case 4:
                    String degree = data.getStringExtra("degree");
                    xw = Dictionary.getXueLiValue(degree);
                    tv_xueli.setText(degree);
                    break;
                case 5:
                    // Request 5 comes from commiteTeacherInfo when no phone is bound. A returned
                    // number only updates the shown text, while the submission reads the phone
                    // from the application's user.
                    String phone = data.getStringExtra("NewPhone");
                    if (phone!=null){
                        tv_teacher_phone.setText(phone);
                    }
                    break;
            }
        }
    }

    /**
     *获取可得老师数据
     */
    private void getTeacherData() {
        // With no logged-in user, nothing is fetched, teacherRecodeInfo stays null and the form
        // starts empty.
        if (MyApplication.getInstance().getUser_2()!=null){
            RequestParams params =new RequestParams();
            params.put("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
            MyApplication.ahc.post(APPFINAL.huoQuKoclMingShiShengQingJiLu,params,huoQuTalretixTeacherRecodeHandler);
        }
    }
    private class HuoQuTalretixTeacherRecodeHandler extends JsonHttpResponseHandler{

        SoftReference<ApplyTalretixTeacherActivity> main;
        public HuoQuTalretixTeacherRecodeHandler(ApplyTalretixTeacherActivity main){
            this.main=new SoftReference<ApplyTalretixTeacherActivity>(main);
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // The reply is parsed with fastjson into a TeacherRecode; only the first entry in its
            // list is used.
            TeacherRecode teacherRecode = JSON.parseObject(response.toString(), TeacherRecode.class);
            if ("1".equals(teacherRecode.getCode())) {
                if (teacherRecode.getList()!=null&&teacherRecode.getList().size()>0){
                    // The fields are filled before teacherRecodeInfo is set. Afterwards, any code
                    // present in the record is also held in xw, xueke or xueduan, so an untouched
                    // picker counts as unchanged.
                    LoadTeacherData(teacherRecode.getList().get(0));
                    teacherRecodeInfo = teacherRecode.getList().get(0);
                    showToast("您已经提交过申请，我们尽快与您联系也可以直接拨打400-000-0000");
                }
            }else if("-2".equals(teacherRecode.getCode())){
                showToast(teacherRecode.getMessage());
            }else if("-3".equals(teacherRecode.getCode())){
                showToast(teacherRecode.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A failure with no JSON body shows nothing.
            if (errorResponse != null) {
                showToast(errorResponse.optString("message"));
            }
        }
    }

    /**
     * 数据赋值
     */
    private void LoadTeacherData(TeacherRecode.TeacherRecodeInfo info) {
        if (!TextUtil.isEmpty(info.getXingMing())){
            tv_yonghuming.setText(info.getXingMing());
            et_username.setText(info.getXingMing());
        }
        if (info.getXueLi()!=null){
            tv_xueli.setText(Dictionary.getXueLi(info.getXueLi()));
            xw=info.getXueLi();
        }
        if (!TextUtil.isEmpty(info.getYuanXiao())){
            tv_yuanxiao.setText(info.getYuanXiao());
            et_yuanxiao.setText(info.getYuanXiao());
        }
        if (!TextUtil.isEmpty(info.getZhuanYe())){
            tv_zhuanye.setText(info.getZhuanYe());
            et_zhuanye.setText(info.getZhuanYe());
        }
        if (!TextUtil.isEmpty(info.getJiaoLing())){
            tv_jiaoling.setText(info.getJiaoLing());
            et_jiaoling.setText(info.getJiaoLing());
        }
        //学科
        if (info.getXueKe()!=null){
            tv_psubject.setText(Dictionary.XueKe(info.getXueKe()));
            xueke=info.getXueKe();
        }
        if (info.getXueDuan()!=null){
            tv_pxueduan.setText(Dictionary.XueDuan(info.getXueDuan()));
            xueduan=info.getXueDuan();
        }
        if (!TextUtil.isEmpty(info.getZiWoJieSao())){
            et_jieshao.setText(info.getZiWoJieSao());
            // Puts the cursor after the loaded introduction; the other two areas are not given a
            // cursor position here.
            et_jieshao.setSelection(info.getZiWoJieSao().length());
            tv_jieshao.setText(info.getZiWoJieSao().length()+"/200");
        }
        if (!TextUtil.isEmpty(info.getJiaoXueTeDian())){
            ed_tedian.setText(info.getJiaoXueTeDian());
            tv_jiaoxuetedian.setText(info.getJiaoXueTeDian().length()+"/200");
        }
        if (!TextUtil.isEmpty(info.getGuoWangJingLi())){
            ed_jingli.setText(info.getGuoWangJingLi());
            tv_guowangjingli.setText(info.getGuoWangJingLi().length()+"/200");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message. The phone comes
     * first, then each field in form order, then the repeat check. The form is built and posted
     * only when every check passes.
     */
    public void commiteTeacherInfo() {
        if(TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getShouJiHaoMa())){
            // With no bound phone, the user is sent to Activity_Change_Phone with request 5
            // instead of submitting, and must tap submit again afterwards.
            startActivityForResult(new Intent(this,Activity_Change_Phone.class),5);
        }else if (TextUtil.isEmpty(et_username.getText().toString().trim())){
            Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
        }else if (xw==0){
            Toast.makeText(this, "请选择学历", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(et_yuanxiao.getText().toString().trim())){
            Toast.makeText(this, "院校不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(et_zhuanye.getText().toString().trim())){
            Toast.makeText(this, "专业不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(et_jiaoling.getText().toString().trim())){
            Toast.makeText(this, "教龄不能为空", Toast.LENGTH_SHORT).show();
        }else if (xueke==0){
            Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
        }else if (xueduan==0){
            Toast.makeText(this, "请选择学段", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(et_jieshao.getText().toString().trim())){
            Toast.makeText(this, "自我介绍不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(ed_tedian.getText().toString().trim())){
            Toast.makeText(this, "教学特点不能为空", Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(ed_jingli.getText().toString().trim())){
            Toast.makeText(this, "过往经历不能为空", Toast.LENGTH_SHORT).show();
        }else if (!JudgeModification()){
            showToast("您未做任何修改，请勿重复提交！");
        }else{
            RequestParams params =new RequestParams();
            ApplyTeacherInfo info =new ApplyTeacherInfo();
            // Every text value is trimmed before sending; the phone comes from the application's
            // user rather than from tv_teacher_phone.
            info.setXingMing(et_username.getText().toString().trim());
            info.setShouJiHao(MyApplication.getInstance().getUser_2().getShouJiHaoMa());
            info.setXueLi(xw);
            info.setYuanXiao(et_yuanxiao.getText().toString().trim());
            info.setZhuanYe(et_zhuanye.getText().toString().trim());
            info.setJiaoLing(et_jiaoling.getText().toString().trim());
            info.setXueKe(xueke);
            info.setXueDuan(xueduan);
            info.setZiWoJieSao(et_jieshao.getText().toString().trim());
            info.setJiaoXueTeDian(ed_tedian.getText().toString().trim());
            info.setGuoWangJingLi(ed_jingli.getText().toString().trim());
            params.put("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
            // The whole form is sent as one string under dataJson, produced by
            // ApplyTeacherInfo.toString, alongside yongHuId.
            params.put("dataJson",info.toString());
            CLog.i(TAG, APPFINAL.shenQingChengWeiTalretixMingShi + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.shenQingChengWeiTalretixMingShi,params,commitTeacherInfoHandler);
        }
    }

    private class CommitTeacherInfoHandler extends JsonHttpResponseHandler{

        SoftReference<ApplyTalretixTeacherActivity> main;
        public CommitTeacherInfoHandler(ApplyTalretixTeacherActivity main){
            this.main=new SoftReference<ApplyTalretixTeacherActivity>(main);
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);

            // Code "1" shows the server's message and closes the screen; any other code keeps the
            // form open and shows that message.
            if ("1".equals(response.optString("code"))) {
                Toast.makeText(ApplyTalretixTeacherActivity.this,response.optString("message"),Toast.LENGTH_SHORT).show();
                finish();
            }else{
                showToast(response.optString("message"));
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A network or HTTP failure shows a fixed message and keeps the form open, so the user
            // can submit again.
            showToast("提交失败");
        }
    }

    /**
     * The title bar is set through these four overrides: a title string, a back icon, and 0 for
     * both the right icon and the right text.
     */
    @Override
    protected int getTitleText() {
        return R.string.talretix_teacher_apply_table;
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
}
