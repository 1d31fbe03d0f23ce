/*
 * Lets a user who signed in through a third-party account attach a phone number and password to
 * it. The intent supplies a yingSheId, a login type (1, 2 or 3, mapped to wechat, qq or sina) and
 * an optional union id. Tapping the code button first posts the phone to a lookup endpoint.
 * GetBandInfo then reads the per-platform bind results and either requests a verification code
 * straight away or asks the user to confirm first; a successful request starts a 60 second
 * countdown on the button. The confirm button posts phone, code, password and the third-party data
 * to the register endpoint, and on success broadcasts "bindlogin" and closes.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.BindForThirdEntity;
import com.talretix.preparationtools.event.QqLogOutEvent;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_ReBindPhone extends BaseActivity {
    @InjectView(R.id.rl_left)
    RelativeLayout rl_left;
    @InjectView(R.id.tv_center)
    TextView tv_center;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_yanzhengma)
    EditText et_yanzhengma;
    @InjectView(R.id.btn_yanzhengma)
    Button btn_yanzhengma;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_password_again)
    EditText et_password_again;
    @InjectView(R.id.btn_sure_bind)
    Button btn_sure_bind;
    @InjectView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Platform key compared with each bind entry's type in GetBandInfo; it stays empty for any
     * login type other than 1, 2 or 3, and then the lookup response is ignored and no code is
     * requested.
     */
    private String diSanFanStr;
    /**
     * Set to true when the user confirms the prompt for an already-bound number; both callbacks of
     * the code request put it back to false.
     */
    private boolean sure = false;

    //倒计时60秒
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Makes the button usable again when the countdown ends, so a new code can be requested.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            btn_yanzhengma.setText("重新验证");
            btn_yanzhengma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is cleared on every tick rather than once, keeping the button locked for
            // the whole countdown; the seconds use integer division, so 59400 ms remaining shows
            // 59.
            btn_yanzhengma.setClickable(false);
            btn_yanzhengma.setText(millisUntilFinished / 1000 + "秒");
        }
    }
    /**
     * Built once in initData; start() is called after each successful code request.
     */
    TimeCount timeCount;
    private DialogHelper dialogHelper;
    private DialogHelper dialogHelper2;
    /**
     * Read from the intent in initData and forwarded unchanged in the register request;
     * getStringExtra gives null when the extra is missing, replacing the empty default.
     */
    private String yingSheId = "";
    /**
     * The default of -1 means no third-party type was passed; a value of 2 also makes leaving the
     * screen post a QQ logout event.
     */
    private int diSanFanDengLuLeiXing = -1;

    private String unionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Keeps the confirm button enabled only while the checkbox is ticked.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    btn_sure_bind.setEnabled(true);
                }else{
                    btn_sure_bind.setEnabled(false);
                }
            }
        });
        // The listener is registered before this call, so a change of state here reaches it and
        // enables the button.
        checkbox.setChecked(true);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_rebind_phone);
        // Injection must follow setContentView so the views exist, and must precede initData,
        // which uses tv_center.
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        tv_center.setText(getResources().getString(R.string.bind_by_phone));
        // 60000 ms in total with one tick every 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        // dialogHelper is used for the progress dialog of both requests; dialogHelper2 is used
        // only for the already-bound confirmation prompt.
        dialogHelper = new DialogHelper(this);
        dialogHelper.initProgressDialog("",false);
        dialogHelper2 = new DialogHelper(this);
        yingSheId = getIntent().getStringExtra("yingSheId");
        diSanFanDengLuLeiXing = getIntent().getIntExtra("diSanFanDengLuLeiXing", -1);
        unionId = getIntent().getStringExtra("unionId");
        // A single handler instance is reused for every lookup, so its phone field holds the most
        // recently submitted number.
        getBandInfo = new GetBandInfo();
        // For example, an extra of 2 gives "qq", while a missing extra leaves -1 and an empty key.
        if(diSanFanDengLuLeiXing == 1){
            diSanFanStr = "wechat";
        }else if(diSanFanDengLuLeiXing == 2){
            diSanFanStr = "qq";
        }else if(diSanFanDengLuLeiXing == 3){
            diSanFanStr = "sina";
        }else{
            diSanFanStr = "";
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_yanzhengma)
    public void getVerifyCode(){
        closekey();
        // Emptiness is tested before the format so each case shows its own toast; only a number
        // that passes RegularUtil.isMobileNO reaches the bind lookup.
        if (et_phone.getText().toString().length() != 0) {
            if (RegularUtil.isMobileNO(et_phone.getText().toString())) {

                isBind(et_phone.getText().toString().trim());

            } else {
                SuperToastManager.makeText(Activity_ReBindPhone.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
            }
        } else {
            SuperToastManager.makeText(Activity_ReBindPhone.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }
    }

    private GetBandInfo getBandInfo;
    private void isBind(String phone) {
        // Stores the trimmed number on the shared handler before posting, because its onSuccess
        // passes that value on when requesting a code.
        getBandInfo.phone = et_phone.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("dianHua", et_phone.getText().toString().trim());
        SysooLin.i(APPFINAL.HUOQUYONGHUBINDXINGXIBYDIANHUA_URL+"?"+params);
        // The post is asynchronous and its result arrives in GetBandInfo.
        MyApplication.ahc.post(APPFINAL.HUOQUYONGHUBINDXINGXIBYDIANHUA_URL, params, getBandInfo);
    }

    /**
     * Handles the bind lookup response and decides whether to request a verification code, reading
     * diSanFanStr and the dialogs from the enclosing activity.
     */
    public class GetBandInfo extends JsonHttpResponseHandler {
        private String phone;
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                BindForThirdEntity bindForThirdEntity = JSON.parseObject(response.toString(), BindForThirdEntity.class);
                SysooLin.i(response.toString());
                // Nothing happens when the platform key is empty.
                if(!TextUtil.isEmpty(diSanFanStr)){
                    // Every entry is visited: an entry with a null type requests a code at once,
                    // and an entry whose type equals the key acts on its result.
                    for(BindForThirdEntity.BindinfoEntity bindinfoEntity : bindForThirdEntity.getBindinfo()){
                        if(bindinfoEntity.getType() != null){
                            SysooLin.i("disanfan = " + diSanFanStr);
                            if(bindinfoEntity.getType().equals(diSanFanStr)){
                                SysooLin.i("disanfan = " + diSanFanStr);
                                SysooLin.i("bindinfoEntity.getType() = " + bindinfoEntity.getType());
                                SysooLin.i("bindinfoEntity.getResult() = " + bindinfoEntity.getResult());
                                // A result of "0" requests the code without asking, and "1" shows
                                // a confirmation dialog first; any other result leaves the screen
                                // unchanged.
                                if(bindinfoEntity.getResult().equals("0")){
                                    //能绑定
                                    toGetVerifyCode(phone);
                                }else if(bindinfoEntity.getResult().equals("1")){
                                    //已经绑定了
                                    dialogHelper2.showComfirm(Activity_ReBindPhone.this, "", getResources().getString(R.string.out_bind), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Only a click on btn_2 sets the flag and requests the
                                            // code; any other id falls through the switch doing
                                            // nothing.
                                            switch (view.getId()){
                                                case R.id.btn_2:
                                                    sure = true;
                                                    toGetVerifyCode(et_phone.getText().toString());
                                            }
                                        }
                                    });
                                }

                            }
                        }else{
                            toGetVerifyCode(phone);
                        }
                    }
                }

            } catch (Exception e) {
                // Parse or field errors are only printed; no progress dialog is open on this path,
                // so there is nothing to dismiss.
                e.printStackTrace();


            }
        }

        /**
         * A failed lookup gives the user no message.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    @OnClick(R.id.btn_sure_bind)
    public void zhuCe() {
        // The tap does nothing, with no toast, unless the number is valid, the password is
        // non-empty and the code button has a label.
        if (RegularUtil.isMobileNO(et_phone.getText().toString()) && et_password.getText().toString().length() != 0
                && btn_yanzhengma.getText().toString().length() != 0) {
            // Both password fields are compared after trimming, but the untrimmed password is what
            // gets sent.
            if (!et_password.getText().toString().trim().equals(et_password_again.getText().toString().trim())) {
                SuperToastManager.makeText(Activity_ReBindPhone.this, "密码不一致", Toast.LENGTH_SHORT).show();
            } else {
                registbeike(et_phone.getText().toString(), et_password.getText().toString(),
                        et_yanzhengma.getText().toString());
            }
        }
    }

    /**
     * 获取验证码
     */
    private void toGetVerifyCode(String phone) {

        // The progress dialog stays up until one of the two callbacks below dismisses it.
        dialogHelper.showProgress();

        RequestParams params = new RequestParams();
        params.put("shouJiHaoMa", et_phone.getText().toString());
        params.put("leiXing", Constants.ROLE_LAOSHI);
        params.put("zhuCeBiaoZhi", "1");
        SysooLin.i(APPFINAL.GetVerifyCode+"?"+params);
        MyApplication.ahc.post(APPFINAL.GetVerifyCode, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.i("test", "response = " + response);
                dialogHelper.dismissProgressDialog();
                sure = false;
                BaseInfo baseInfo = JSON.parseObject(response.toString(), BaseInfo.class);
                // Code "1" starts the countdown, "-4" is passed over silently, and any other code
                // toasts the server message.
                if (baseInfo.getCode().equals("1")) {
                    timeCount.start();
                } else if (baseInfo.getCode().equals("-4")) {

                } else {
                    SuperToastManager.makeText(Activity_ReBindPhone.this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dialogHelper.dismissProgressDialog();
                sure = false;
            }
        });
    }

    private void registbeike(String name, String psw, String code) {

        // Dismissed by either callback below.
        dialogHelper.showProgress();

        System.out.println("zuozuo " + name);
        RequestParams params = new RequestParams();
        // Only the number is trimmed; the code and password are sent exactly as typed.
        params.put("shouJiHaoMa", name.trim());
        params.put("yanZhengMa", code);
        params.put("miMa", psw);
        params.put("leiXing", Constants.ROLE_JIAZHANG);
        params.put("yingSheId", yingSheId);
        // The numeric login type is sent as is, -1 when the intent had none; unionId is added only
        // when it is non-empty.
        params.put("diSanFangLeiXing", diSanFanDengLuLeiXing);
        if (!TextUtil.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }

        SysooLin.i(APPFINAL.Regist);
        MyApplication.ahc.post(APPFINAL.Regist, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    SysooLin.i(response.toString());
                    // Dismissed before parsing, so a response that fails to parse still leaves no
                    // dialog on screen.
                    dialogHelper.dismissProgressDialog();
                    BaseInfo baseInfo = JSON.parseObject(response.toString(), BaseInfo.class);

                    // On code "1" it resets LoginActivity.firstFlag, marks a first registration on
                    // the application, posts the "bindlogin" string event to subscribers and
                    // closes; other codes toast the server message and stay.
                    if (baseInfo.getCode().equals("1")) {
                        LoginActivity.firstFlag = 0;
                        MyApplication.getInstance().ISFIRSTREGIST = true;
                        EventBus.getDefault().post("bindlogin");
                        finish();
                    } else {
                        SuperToastManager.makeText(Activity_ReBindPhone.this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dialogHelper.dismissProgressDialog();
            }
        });
    }

    @OnClick(R.id.rl_left)
    public void finishd() {
        // For a QQ login, leaving through the back control posts a QqLogOutEvent; every exit then
        // resets firstFlag and returns result code 263 to the caller.
        if (diSanFanDengLuLeiXing == 2) {
            QqLogOutEvent qqLogOutEvent = new QqLogOutEvent();
            qqLogOutEvent.qqLogOut = true;
            EventBus.getDefault().post(qqLogOutEvent);
        }
        LoginActivity.firstFlag = 0;
        setResult(263);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key runs the same steps as finishd.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (diSanFanDengLuLeiXing == 2) {
                QqLogOutEvent qqLogOutEvent = new QqLogOutEvent();
                qqLogOutEvent.qqLogOut = true;
                EventBus.getDefault().post(qqLogOutEvent);
            }
            LoginActivity.firstFlag = 0;
            setResult(263);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
