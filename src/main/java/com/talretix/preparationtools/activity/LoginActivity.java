/*
 * Runs the login screen: password login plus QQ, WeChat and Weibo sign-in, each followed by a
 * chain of follow-up logins to further backends once the main account is accepted. Password login
 * goes through LoginModel into LocalHandler, whose success path calls loginBeiKe. Third-party
 * sign-ins gather profile fields into a map that loginForThird posts, and
 * LoginThirdJsonHttpResponseHandler handles the reply. When a follow-up request succeeds it sends
 * message 1 to mHandler, which opens MainActivity or, in guest mode, just closes. Shared state
 * includes the userName/passWord fields captured at click time, the latest thidhandler reused when
 * a phone-binding screen returns, coordinates from a one-shot location fix, and the "account"
 * preference that feeds the saved-accounts drop-down. Control relies on views that initView looks
 * up, so initView has to run first.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.AccountAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.Account_;
import com.talretix.preparationtools.entity.TalretixBaseEntitiy;
import com.talretix.preparationtools.entity.TalretixWeiShiEntity;
import com.talretix.preparationtools.entity.TalretixWeiShiThirdLoginEntity;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiResult;
import com.talretix.preparationtools.entity.LoginBean;
import com.talretix.preparationtools.entity.LoginResultInfo;
import com.talretix.preparationtools.entity.QqInfo;
import com.talretix.preparationtools.event.RegisterRefresh;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.LoginEven;
import com.talretix.preparationtools.event.LoginEvent;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.event.QqLogOutEvent;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.LoginModel;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.service.HuanxinService;
import com.talretix.preparationtools.service.MarketResLoginService;
import com.talretix.preparationtools.utils.AESEncryptor;
import com.talretix.preparationtools.utils.AccessTokenKeeper;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUpload;
import com.talretix.preparationtools.utils.FileUploadCallBack;
import com.talretix.preparationtools.utils.KeyBoardUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.ViewUtils;
import com.talretix.preparationtools.utils.WechatUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;

/**
 * 登陆界面
 *
 */
public class LoginActivity extends BaseActivity implements AccountAdapter.DelPositon {

    /**
     * 获取openid和token的接口
     */
    public static final String WeChatPath = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * 获取微信用户信息的接口
     */
    public static final String WechatInfo = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Set to this activity in onResume and cleared to null in onDestroy.
     */
    Context context;
    private EditText edUser; // 用户名编辑框

    private EditText edPwd; // 密码编辑框
    private Button btnLogin; // 登录按钮
    private Button btnForget; // 忘记密码按钮
    private Button btnRegister; // 注册按钮
    private CheckBox cbAuto; // 自动登录勾选框
    private TextView iv_qq_login, iv_wx_login, iv_wb_login; // 快速登录
    DialogHelper dialogHelper;
    String userId;
    private ImageButton ib_back;

    /**
     * Weibo token parsed from the authorization bundle in AuthListener.onComplete; it supplies the
     * uid for the user-info request and is persisted through AccessTokenKeeper.
     */
    private Oauth2AccessToken mAccessToken;

    private AuthInfo mAuthInfo;

    private SsoHandler mSsoHandler;

    private IWXAPI api;

    // 用户名和密码本地存储
    private SharedPreUtils sharePreUtils;
    /**
     * Handles the reply to the URL_THIRD_LOGIN post. Both the password path (loginBeiKe) and the
     * third-party path use it, and its success is one of the places that sends message 1 to
     * mHandler.
     */
    YiJiaJiaoThirdLoginHandler yiJiaJiaoThirdLoginHandler;

    // 百度地图定位广场的经纬度
    public LocationClient mLocationClient = null;
    /**
     * Its callback writes Latitude and Longitude and then stops mLocationClient, so only the first
     * fix is kept.
     */
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Both stay 0.0 until the first location fix arrives. normalLogin and loginForThird send
     * whatever values are current at the time of the call.
     */
    private double Latitude;
    private double Longitude;
    /**
     * Set only in wxLogin; the same flag is mirrored onto MyApplication through setIsWxLogin.
     */
    public boolean isWxLogin = false;
    private ImageButton img_point;// 点击按钮
    private RelativeLayout rl_account;
    /**
     * Copied from rl_account's width whenever the window gains focus, so the account drop-down is
     * exactly as wide as the account row.
     */
    private int popUpWindowWidth;
    private PopupWindow popupWindow;
    private ListView popList;
    private AccountAdapter accountAdapter;

    /**
     * Filled once in initParams from the "account" preference, shown by AccountAdapter in the
     * drop-down, and shrunk by delPosi, which then rewrites the preference.
     */
    List<Account_> mulityAccount = new ArrayList<Account_>();// 多账号的集合

    private LocationClientOption option;

    private LocalHandler localHandler;

    /**
     * Receives the password-login reply that LoginModel.login delivers.
     * processOriginDataFromServer turns the raw JSON into a LoginResultInfo, then onRequestSuccess
     * either continues into loginBeiKe or reports the server's error.
     */
    private class LocalHandler extends MCacheRequest<LoginResultInfo> {

        /**
         * Holds the activity through a SoftReference; every access goes through main.get().
         */
        SoftReference<LoginActivity> main;

        public LocalHandler(LoginActivity main) {
            this.main = new SoftReference<LoginActivity>(main);
        }

        @Override
        public void onRequestSuccess(final LoginResultInfo data) {
            // Code "1" means the account was accepted, and the first list entry is taken as the
            // user. If that user has no phone number, Activity_Change_Phone opens with request
            // code 778; when it returns RESULT_OK, onActivityResult runs normalLogin again with
            // the current field text.
            if (data.getCode().equals("1")) {
                mUserInfo = data.getList().get(0);
                if (TextUtil.isEmpty(mUserInfo.getShouJiHaoMa())) {
                    startActivityForResult(new Intent(LoginActivity.this, Activity_Change_Phone.class).putExtra("mUserInfo", mUserInfo.getYongHuId()), 778);
                    dialogHelper.dismissProgressDialog();
                } else {
                    loginBeiKe(mUserInfo, main);
                }

            } else {
                // For any other code, the saved state is reset to logged out (loginway 4) and the
                // server message goes to mHandler with what set to the numeric code. For example
                // "-3" becomes what = -3, which falls to the default branch and is shown as a
                // toast.
                main.get().dialogHelper.dismissProgressDialog();
                main.get().saveLoginState(false, null, null, null, null, null, 4, -1);
                Message msg = main.get().mHandler.obtainMessage();
                msg.obj = data.getMessage();
                msg.what = Integer.parseInt(data.getCode());
                main.get().mHandler.sendMessage(msg);
            }

        }

        @Override
        public LoginResultInfo processOriginDataFromServer(final JsonData rawData) {
            // Converts the cube JsonData to its string form and lets fastjson map it onto
            // LoginResultInfo.
            return JSONObject.parseObject(rawData.toString(), LoginResultInfo.class);
        }

        @Override
        public void onRequestFail(final FailData failData) {
            // A network failure shows a toast. The progress dialog opened by normalLogin is not
            // dismissed on this path.
            super.onRequestFail(failData);
            SuperToastManager.makeText(main.get(), "网络异常", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Completes a password login once the server has accepted it. It saves the login state,
     * remembers the account for the drop-down, starts the background services, announces the
     * change, and then fires three independent follow-up requests. Those requests finish in any
     * order, and the first one to send message 1 to mHandler triggers navigation.
     */
    private void loginBeiKe(LaoShiInfo mUserInfo, SoftReference<LoginActivity> main) {
        Constants.XIAO_ER_ID = mUserInfo.getBeiKeXiaoErId();
        // Marks the user as logged in with loginway 4 and no third-party map. saveLoginState
        // encrypts the trimmed password before storing it, so the next visit can prefill the
        // field.
        main.get().saveLoginState(true, mUserInfo.getYongHuId(), main.get().passWord.toString().trim(), mUserInfo.getTouXiang(),
                mUserInfo.getNiCheng(), null, 4, -1);
        MyApplication.getInstance().setUser(mUserInfo);
        // 多账号登录
        String allAccount = main.get().sharePreUtils.getSharedPreString("account");
        if (allAccount == null || !allAccount.contains(main.get().userName)) {
            if (allAccount != null && allAccount.length() > 0) {
                allAccount = allAccount + "," + main.get().userName + " " + encryptAccountPassword(main.get().passWord);
            } else {
                allAccount = main.get().userName + " " + encryptAccountPassword(main.get().passWord);
            }
            main.get().sharePreUtils.putSharedPreString("account", allAccount);
        }

        // Hands the trimmed credentials, server user name, user id and login=true to
        // MarketResLoginService.
        main.get().startService(new Intent(main.get(), MarketResLoginService.class).putExtra("account", main.get().userName.toString().trim())
                .putExtra("password", main.get().passWord.toString().trim()).putExtra("userName", mUserInfo.getUserName())
                .putExtra("userId", mUserInfo.getUserId()).putExtra("login", true));
        CLog.i(main.get().TAG, "login Succeed !");
        MyApplication.getInstance().saveShouJiHaoMa(mUserInfo.getShouJiHaoMa());
        MyApplication.getInstance();
        // The user's type from getLeiXing is stored in the static CUSTOM_ROLE so other screens can
        // read the role.
        MyApplication.CUSTOM_ROLE = mUserInfo.getLeiXing();
        main.get().startService(new Intent(main.get(), HuanxinService.class));

        // Posts a PrepatationEvent with userInfoChanged set, through the app's own EventCenter
        // rather than the default EventBus.
        PrepatationEvent event = new PrepatationEvent();
        event.userInfoChanged = true;
        EventCenter.getInstance().post(event);

        // Sends the account's user name as runkuUsername. YiJiaJiaoThirdLoginHandler stores the
        // returned LoginBean and may send message 1.
        RequestParams yijiajiaoparams = new RequestParams();
        yijiajiaoparams.put("runkuUsername", mUserInfo.getYongHuMing());
        SysooLin.i(APPFINAL.URL_THIRD_LOGIN + "?" + yijiajiaoparams.toString());
        MyApplication.ahc.post(APPFINAL.URL_THIRD_LOGIN, yijiajiaoparams, yiJiaJiaoThirdLoginHandler);

        // Sends the typed phone and password plus fixed source, product and platform values to the
        // koclalogin endpoint through OkhttpRequestManager.
        HashMap<String, Object> koclaparams = new HashMap<String, Object>();
        koclaparams.put("phone", main.get().userName.toString().trim());
        koclaparams.put("pwd", main.get().passWord.toString().trim());
        koclaparams.put("from", "1");
        koclaparams.put("product", "beiApp");
        koclaparams.put("terminus", "Android");

        OkhttpRequestManager.getInstance(LoginActivity.this).requestAsyn(APPFINAL.koclalogin, 1, koclaparams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                TalretixBaseEntitiy data = JSONObject.parseObject(result, TalretixBaseEntitiy.class);
                // Only code 1 counts as success. The token id and user name/teacher id pair are
                // each stored only when present. A null or different code shows "登录失败".
                if (data.getCode() != null && data.getCode() == 1) {
                    if (data.getData() != null && data.getData().getTokenId() != null) {
                        sharePreUtils.putSharedPreString("talretix_login_tokenId", data.getData().getTokenId());
                    }
                    if (data.getData() != null && data.getData().getRuankoUserName() != null) {
                        sharePreUtils.putSharedPreString("talretix_ruanko_user_name", data.getData().getRuankoUserName());
                        sharePreUtils.putSharedPreString("talretix_teacher_id", data.getData().getRuankoUserId());
                    }
                } else {
                    SuperToastManager.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                SysooLin.i(TAG + "?" + errorMsg);
                SuperToastManager.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
            }
        });


        // Cookie-based GET login with the same credentials. This backend reports success with code
        // 0 rather than the "1" used elsewhere.
        Map<String, String> kocladata = new HashMap<String, String>();
        kocladata.put("phone", main.get().userName.toString().trim());
        kocladata.put("pwd", main.get().passWord.toString().trim());
        kocladata.put("from", "1");

        FileUpload.doGetWithCookie(kocladata, APPFINAL.TALRETIX_URL_DENGLU, new FileUploadCallBack() {


            @Override
            public void onSucceed(CookieStore cookieStore, String response) {
                super.onSucceed(cookieStore, response);

                // The progress dialog is dismissed on success, error and failure alike, so this
                // request is what normally closes it on the password path.
                dialogHelper.dismissProgressDialog();
                TalretixWeiShiEntity result = JSON.parseObject(response, TalretixWeiShiEntity.class);

                // On code 0 the cookie store becomes the app-wide MyApplication.cookieStore, and
                // message 1 asks mHandler to leave the login screen.
                if (result.getCode() == 0) {
                    MyApplication.cookieStore = cookieStore;
                    Message msg = mHandler.obtainMessage();
                    msg.obj = "登陆成功";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onSucceed(String response) {
                super.onSucceed(response);
            }

            @Override
            public void onError(int errorCode, Exception exception) {
                super.onError(errorCode, exception);
                dialogHelper.dismissProgressDialog();
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                dialogHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * Shared response handler for the URL_THIRD_LOGIN post. It closes the progress dialog and
     * keeps the returned LoginBean both in preferences and on MyApplication.
     */
    private class YiJiaJiaoThirdLoginHandler extends JsonHttpResponseHandler {
        LoginActivity main;

        public YiJiaJiaoThirdLoginHandler(LoginActivity main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            main.dialogHelper.dismissProgressDialog();
            // The whole response is parsed and assigned to the activity's loginBean field before
            // the code is checked, so the field is replaced even when the reply reports failure.
            LoginBean data = JSONObject.parseObject(response.toString(), LoginBean.class);
            loginBean = data;
            // A missing code or any code other than "1" shows the server message and stops;
            // nothing is persisted and mHandler is not signalled.
            if (!response.has("code") || !response.optString("code").equals("1")) {
                SuperToastManager.makeText(main, response.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }

            // The bean is saved as JSON under "loginBeanStr" and also set on MyApplication,
            // together with its toString form.
            sharePreUtils.putSharedPreString("loginBeanStr", JSON.toJSONString(loginBean));
            MyApplication.getInstance().setLoginBean(loginBean);
            MyApplication.getInstance().setLoginBeanStr(data.toString());

            // Navigation through this handler happens only when the reply carries a non-empty
            // yonghuId, which is saved as "yiJiaJiaoYongHuID" before message 1 is sent.
            if (response.has("yonghuId") && !TextUtil.isEmpty(response.optString("yonghuId"))) {
                sharePreUtils.putSharedPreString("yiJiaJiaoYongHuID", response.optString("yonghuId"));
                mHandler.obtainMessage(1).sendToTarget();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
            // Dismisses the dialog before delegating so that a failed request does not leave the
            // progress dialog open.
            main.dialogHelper.dismissProgressDialog();
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    LoginBean loginBean;
    /**
     * The handler of the most recent loginForThird call. Its map and type are reused when the
     * binding screen returns (request 779), when a "bindlogin" string event arrives, and by
     * bindSuccessToLogin.
     */
    private LoginThirdJsonHttpResponseHandler thidhandler;

    /**
     * Handles the reply to loginForThird's post. It decides between a full login, phone binding,
     * re-binding and showing an error, depending on the server code.
     */
    private class LoginThirdJsonHttpResponseHandler extends JsonHttpResponseHandler {
        LaoShiInfo userInfo;
        LoginActivity main;
        /**
         * The provider type passed by callers: 1 from the WeChat LoginEven, 2 from QQ profile
         * lookup, 3 from Weibo user info.
         */
        int diSanFanLeiXing;
        Map<String, String> map;

        public LoginThirdJsonHttpResponseHandler(LoginActivity main, Map<String, String> map, int diSanFanLeiXing) {
            this.main = main;
            this.map = map;
            this.diSanFanLeiXing = diSanFanLeiXing;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            SysooLin.i("response = " + response.toString());
            LaoShiResult laoShiResult = JSON.parseObject(response.toString(), LaoShiResult.class);
            // When the attempt started from the QQ button, the QQ session is logged out once the
            // server has answered, whatever the answer was. The flag is cleared first so the
            // logout happens only once.
            if (isQQlogin) {
                isQQlogin = false;
                /**
                 QQ登录成功后强制注销,和服务器无关
                 */
                mTencent.logout(main);
            }

            // Code "1" with a phone number on record leads to a full login. Without a phone
            // number, Activity_BindPhoneAndPassWrod opens with request code 779, and
            // onActivityResult repeats loginForThird with this handler's map and type on
            // RESULT_OK.
            if (laoShiResult.getCode().equals("1")) {
                userInfo = laoShiResult.getList().get(0);
                if (TextUtil.isEmpty(userInfo.getShouJiHaoMa())) {
                    startActivityForResult(
                            new Intent(LoginActivity.this, Activity_BindPhoneAndPassWrod.class).putExtra("mUserInfo", userInfo.getYongHuId()), 779);
                    main.dialogHelper.dismissProgressDialog();
                } else {
                    // Saves state and starts HuanxinService, then fires the same kinds of
                    // follow-up logins as the password path, identified here by user name or
                    // provider id instead of by password.
                    bindSuccessToLogin(userInfo);
                    MyApplication.getInstance().saveShouJiHaoMa(userInfo.getShouJiHaoMa());

                    RequestParams yijiajiaoparams = new RequestParams();
                    yijiajiaoparams.put("runkuUsername", userInfo.getYongHuMing());
                    SysooLin.i(APPFINAL.URL_THIRD_LOGIN + "?" + yijiajiaoparams.toString());
                    MyApplication.ahc.post(APPFINAL.URL_THIRD_LOGIN, yijiajiaoparams, yiJiaJiaoThirdLoginHandler);

                    // The third-party follow-up sends the provider's id as appCode, the type as
                    // appNameType, and the nickname and avatar from the same map.
                    HashMap<String, Object> thirdParams = new HashMap<>();
                    thirdParams.put("loginFrom", "bkan");
                    thirdParams.put("appCode", map.get("id"));
                    thirdParams.put("appNameType", diSanFanLeiXing);
                    thirdParams.put("nickName", map.get("screen_name"));
                    thirdParams.put("userImg", map.get("userImg"));
                    OkhttpRequestManager.getInstance(LoginActivity.this).requestAsyn(APPFINAL.thirdPartyLogin, 1, thirdParams, new ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            // On code "1", tokenId and ruankoUserName are stored only when the
                            // data object contains them. Failures are ignored.
                            if (jsonObject.getString("code").equals("1")) {
                                JSONObject data = (JSONObject) jsonObject.get("data");
                                if (data.containsKey("tokenId")) {
                                    sharePreUtils.putSharedPreString("talretix_login_tokenId", data.getString("tokenId"));
                                }
                                if (data.containsKey("ruankoUserName")) {
                                    sharePreUtils.putSharedPreString("talretix_ruanko_user_name", data.getString("ruankoUserName"));
                                }
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {

                        }
                    });


                    // Cookie login by user name. Code 0 only replaces MyApplication.cookieStore
                    // and does not signal mHandler, so leaving the screen depends on
                    // yiJiaJiaoThirdLoginHandler's yonghuId check.
                    Map<String, String> koclaweishiparams = new HashMap<String, String>();
                    koclaweishiparams.put("userName", userInfo.getYongHuMing());
                    koclaweishiparams.put("from", "1");
                    SysooLin.i(APPFINAL.TALRETIX_URL_THIRD_DENGLU + "?" + koclaweishiparams.toString());
                    FileUpload.doGetWithCookie(koclaweishiparams, APPFINAL.TALRETIX_URL_THIRD_DENGLU, new FileUploadCallBack() {


                        @Override
                        public void onSucceed(CookieStore cookieStore, String response) {
                            super.onSucceed(cookieStore, response);
                            TalretixWeiShiThirdLoginEntity result = JSON.parseObject(response, TalretixWeiShiThirdLoginEntity.class);
                            if (result.getCode() == 0) {
                                MyApplication.cookieStore = cookieStore;
                            }
                        }

                        @Override
                        public void onSucceed(String response) {
                            super.onSucceed(response);
                        }

                        @Override
                        public void onError(int errorCode, Exception exception) {
                            super.onError(errorCode, exception);

                        }

                        @Override
                        public void onFailed(int errorCode) {
                            super.onFailed(errorCode);
                        }
                    });

                }
            } else if (laoShiResult.getCode().equals("-7")) {
                // Code "-7" opens Activity_ReBindPhone with the provider id and type; unionId is
                // added only for type 1. Its result comes back under BIND_SUCCESS_LOGIN, which
                // onActivityResult returns on without further action.
                Intent intent = new Intent(LoginActivity.this, Activity_ReBindPhone.class);
                intent.putExtra("yingSheId", map.get("id"));
                intent.putExtra("diSanFanDengLuLeiXing", diSanFanLeiXing);
                if (diSanFanLeiXing == 1) {
                    intent.putExtra("unionId", map.get("unionId"));
                }
                startActivityForResult(intent, BIND_SUCCESS_LOGIN);
            } else {
                // Any other code is toasted and also passed to mHandler with what set to the
                // numeric code, so it too lands in the default toast branch.
                SuperToastManager.makeText(main, laoShiResult.getMessage(), Toast.LENGTH_LONG).show();
                Message msg = main.mHandler.obtainMessage();
                msg.obj = laoShiResult.getMessage();
                msg.what = Integer.parseInt(laoShiResult.getCode());
                main.mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {

            super.onFailure(statusCode, headers, throwable, errorResponse);
        }


    }

    /**
     * Runs on the main thread. what = 1 means a follow-up login succeeded; any other value carries
     * a message string to show.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Several follow-up requests can each send message 1. Once finish() has run,
                    // isFinishing() is true, so only the first message navigates and later ones
                    // are dropped.
                    if (isFinishing()) {
                        break;
                    }
                    // In guest mode the flag is cleared and the screen simply closes, returning to
                    // whatever opened it instead of starting MainActivity.
                    if (MyApplication.isGuestMode) {
                        MyApplication.isGuestMode = false;
                        finish();
                    } else {
                        KeyBoardUtils.closeKeybord(edUser, LoginActivity.this);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // The LoginEvent with "updateXueDuanAndXueKe" is posted on the default
                        // EventBus after MainActivity has been started.
                        LoginEvent event = new LoginEvent();
                        event.setXueDuanName("updateXueDuanAndXueKe");
                        EventBus.getDefault().post(event);
                        finish();
                    }
                    break;
                default:
                    // Non-1 messages always carry a String in obj, put there by the error branches
                    // of LocalHandler and LoginThirdJsonHttpResponseHandler.
                    Toast.makeText(LoginActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private LaoShiInfo mUserInfo;

    @Override
    protected int statusBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    @Override
    public void onClick(final View v) {
        // Each tapped view is made unclickable for 3000 ms, so repeated taps cannot fire the same
        // login or navigation twice within that window.
        v.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 3000);

        switch (v.getId()) {
            // Reads the typed user name and starts the resend countdown through sendVeriCode.
            case R.id.tv_vresend:
                userName = edUser.getText().toString();
                sendVeriCode(userName);
                break;
            case R.id.ib_back:
                KeyBoardUtils.closeKeybord(this);
                finish();
                break;
            case R.id.img_point:
                // Toggles the saved-accounts drop-down under the account row. Opening it shows the
                // up arrow; the popup's dismiss listener puts the down arrow back.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(rl_account, 0, 0);
                    img_point.setBackground(getResources().getDrawable(R.drawable.news_arrows_up));
                } else {
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_login:
                // The values are stored in fields before logging in, because loginBeiKe later
                // reads userName and passWord from them rather than from its arguments.
                userName = edUser.getText().toString();
                passWord = edPwd.getText().toString();
                normalLogin(userName, passWord);
                break;
            case R.id.iv_qq_login:
                qqLogin();
                break;
            case R.id.iv_wx_login:
                // WeChat login is started only when WechatUtil reports the app installed and
                // supported; otherwise a toast is shown.
                if (WechatUtil.isWXAppInstalledAndSupported(this)) {
                    wxLogin();
                } else {
                    SuperToastManager.makeText(this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_wb_login:
                wbLogin();
                break;
            case R.id.btn_forgetpwd: // 由登录界面到忘记密码界面
                Intent intent_fpd = new Intent(LoginActivity.this, Activity_ForgetPD.class);
                startActivity(intent_fpd);

                break;
            case R.id.btn_register: // 由登录界面到注册界面
                Intent intent = new Intent(LoginActivity.this, Activity_Regist.class);
                // Registration replies under REGISTWAY; onActivityResult then logs in directly
                // with the returned user name and password.
                startActivityForResult(intent, REGISTWAY);
                break;
            case R.id.tv_login_yanzheng_code:
                changeYanZhengCodeLogin();
                break;
            case R.id.tv_login_password:
                changePassWordLogin();
                break;
            default:
                break;
        }
    }

    private void sendVeriCode(String phone) {
        // One TimeCount is created lazily and reused: 60000 ms in 1000 ms steps. Calling start
        // again restarts the same countdown from the full minute.
        if (mMTimeCount == null) {
            mMTimeCount = new TimeCount(60000, 1000);
        }
        mMTimeCount.start();
    }

    /**
     * 切换到密码登录
     */
    private void changePassWordLogin() {
        // Password mode hides the resend control and changes the hint; the same edPwd field holds
        // either the password or the code.
        isYanZhengCode = false;
        tv_vresend.setVisibility(View.GONE);
        edPwd.setHint("请输入密码");
    }

    /**
     * 切换到验证码登陆
     */
    private void changeYanZhengCodeLogin() {
        isYanZhengCode = true;
        tv_vresend.setVisibility(View.VISIBLE);
        edPwd.setHint("请输入验证码");
    }

    /**
     * 普通登陆
     */
    private void normalLogin(String userName, String passWord) {


        // Both fields must be non-empty. Otherwise the loginwarn string is shown and no request is
        // made. The trimmed values and the current coordinates (0.0, 0.0 before any fix) go to
        // LoginModel, and the reply arrives in localHandler.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            dialogHelper.showProgress();
            LoginModel model = new LoginModel(1);
            model.login(userName.toString().trim(), passWord.toString().trim(), Latitude, Longitude, localHandler);
        } else {
            showToast(getStringById(R.string.loginwarn), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void initView() {
        // initParams runs first; it creates the WeChat and Weibo objects, sharePreUtils, and the
        // saved-accounts list.
        initParams();
        MyApplication.getInstance();
        MyApplication.initScreen(LoginActivity.this);
        localHandler = new LocalHandler(this);

        yiJiaJiaoThirdLoginHandler = new YiJiaJiaoThirdLoginHandler(this);

        // Requests high-accuracy positions in bd09ll coordinates every 5000 ms with GPS, address
        // and direction. MyLocationListener stops the client after the first fix it receives.
        mLocationClient = new LocationClient(this);

        // 注册定位监听
        mLocationClient.registerLocationListener(myListener);
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        option.setOpenGps(true);// 使用gps
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向

        mLocationClient.setLocOption(option);
        mLocationClient.start();

        edUser = (EditText) findViewById(R.id.ed_user);
        edPwd = (EditText) findViewById(R.id.ed_pwd);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnForget = (Button) findViewById(R.id.btn_forgetpwd);
        btnRegister = (Button) findViewById(R.id.btn_register);
        cbAuto = (CheckBox) findViewById(R.id.cb_auto);
        img_point = (ImageButton) findViewById(R.id.img_point);
        rl_account = (RelativeLayout) findViewById(R.id.rl_account);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(this);

        // Emptying the user name field also clears the password field.
        edUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    edPwd.setText(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 创建对话框管理类的对象
        dialogHelper = new DialogHelper(this);
        // 初始化登录的对话框
        dialogHelper.initProgressDialog("", false);

        iv_qq_login = (TextView) findViewById(R.id.iv_qq_login);
        iv_wx_login = (TextView) findViewById(R.id.iv_wx_login);
        iv_wb_login = (TextView) findViewById(R.id.iv_wb_login);

        // 恢复用户名和密码
        SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);

        // The auto-login box is always checked on entry, whatever was saved before.
        cbAuto.setChecked(true);
        String yongHuMing = share.getString("yongHuMing", null);
        share.getString("phone", null);
        share.getString("myPhoto", null);
        share.getString("called", null);
        // The fields are prefilled only when a password was saved. The user name is set before
        // decryption, so if AESEncryptor.decrypt throws, the user name still shows and the
        // password field is left as it was.
        String password = share.getString("pwd", null);
        if (password != null) {
            edUser.setText(yongHuMing);
            try {
                String pwd = AESEncryptor.decrypt(MyApplication.seed, password);
                edPwd.setText(pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registration enables the onEvent and onEventMainThread handlers below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);


    }

    private void initParams() {
        // Creates and registers the WeChat API object that wxLogin uses to send its authorization
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // sdk微博方式登录
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write," + "statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
        // The SsoHandler receives activity results through onActivityResult, which is how a Weibo
        // authorization completes.
        mSsoHandler = new SsoHandler(LoginActivity.this, mAuthInfo);

        sharePreUtils = new SharedPreUtils(LoginActivity.this);

        try {
            // Each comma-separated entry is split on a space: the first part is the account, and
            // the second is decrypted if present. For example "alice X,bob" gives alice with
            // decrypt(X) and bob with an empty password. Java's split drops trailing empty
            // strings, so the trailing comma written by delPosi adds no blank entry.
            if (!TextUtil.isEmpty(sharePreUtils.getSharedPreString("account")) && sharePreUtils.getSharedPreString("account").length() > 0) {
                String[] account = sharePreUtils.getSharedPreString("account").split(",");
                for (String f : account) {
                    String[] parts = f.split(" ");
                    Account_ user = new Account_();
                    user.setAccount(parts[0]);
                    user.setPassword(parts.length > 1 ? decryptAccountPassword(parts[1]) : "");
                    mulityAccount.add(user);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns an empty string when encryption throws, so the entry still saves with an empty
     * password part.
     */
    private static String encryptAccountPassword(String pwd) {
        try {
            return AESEncryptor.encrypt(MyApplication.seed, pwd);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * When decryption fails, the stored text is returned unchanged and used as the password.
     */
    private static String decryptAccountPassword(String stored) {
        try {
            return AESEncryptor.decrypt(MyApplication.seed, stored);
        } catch (Exception e) {
            return stored;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        //QQ登录
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    public void onEvent(RegisterRefresh event) {
    }

    /**
     * Accepts only the first LoginEven after wxLogin resets firstFlag to 0, and starts
     * loginForThird with type 1 and the map from LoginEven.getMap(). Later events push the counter
     * past 1 and are ignored until the next wxLogin.
     */
    public void onEventMainThread(LoginEven event) {
        SysooLin.i("wechataaaaaaaaa");
        ++firstFlag;
        if (firstFlag == 1) {
            loginForThird(LoginEven.getMap(), 1);
        }
    }

    /**
     * Static, so the counter is shared by every LoginActivity instance and keeps its value after
     * this one is destroyed.
     */
    public static int firstFlag = 0;

    public void onEventMainThread(QqLogOutEvent event) {
        // Logs the QQ session out when the event requests it.
        if (event.qqLogOut) {//注销QQ
            mTencent.logout(LoginActivity.this);
        }
    }


    @Override
    public void Control() {
        // Wires every clickable control to onClick and looks up the three text views used to
        // switch between code and password modes.
        btnLogin.setOnClickListener(this);
        btnForget.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tv_login_yanzheng_code = (TextView) findViewById(R.id.tv_login_yanzheng_code);
        tv_login_password = (TextView) findViewById(R.id.tv_login_password);
        tv_vresend = (TextView) findViewById(R.id.tv_vresend);
        tv_login_yanzheng_code.setOnClickListener(this);
        tv_login_password.setOnClickListener(this);
        tv_vresend.setOnClickListener(this);
        iv_qq_login.setOnClickListener(this);
        iv_wx_login.setOnClickListener(this);
        iv_wb_login.setOnClickListener(this);
        img_point.setOnClickListener(this);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed first, so a late message 1 cannot start MainActivity after
        // the screen is gone. The dialog, EventBus registration and popup are then released.
        mHandler.removeCallbacksAndMessages(null);
        ViewUtils.unbindDrawables(getRootView(this));
        if (dialogHelper.isShowing()) {
            dialogHelper.dismissProgressDialog();
        }
        context = null;
        EventBus.getDefault().unregister(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    /**
     * 保存登陆信息
     */
    private void saveLoginState(boolean islogin, String userId, String pwd, String myPhoto, String username, Map<String, String> maps, int loginway,
                                int diSanFangLeiXing) {
        // Writes into the "loginstate" preferences that initView reads back. yongHuMing and phone
        // both come from the current edUser text rather than from the arguments. Third-party
        // fields are written only when maps is non-null, with gender "M" stored as 1 and anything
        // else as 0.
        Log.i("test", "photo url = " + myPhoto);
        SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean("islogin", islogin);
        edit.putString("userId", userId);
        edit.putString("yongHuMing", edUser.getText().toString().trim());
        edit.putString("myPhoto", myPhoto);
        edit.putString("called", username);
        edit.putString("phone", edUser.getText().toString().trim());
        edit.putBoolean("isAutoLogin", true);

        if (maps != null) {
            edit.putString("id", maps.get("id"));
            edit.putInt("diSanFangLeiXing", diSanFangLeiXing);
            edit.putString("niCheng", maps.get("screen_name"));
            edit.putInt("xingBie", "M".equals(maps.get("gender")) ? 1 : 0);
            edit.putString("touXiang", maps.get("userImg"));
            edit.putString("unionId", maps.get("unionId"));
            edit.putString("access_token", maps.get("access_token"));
        }

        // loginway is 4 for password logins; bindSuccessToLogin passes the provider type (1, 2 or
        // 3) here.
        edit.putInt("loginway", loginway);
        try {
            edit.putString("pwd", AESEncryptor.encrypt(MyApplication.seed, pwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commit writes synchronously, so the values are stored before the caller's next steps
        // run.
        edit.commit();

    }

    /**
     * 实现IUiListener接口，用于处理授权完成后的结果
     */
    private class BaseUiListener implements IUiListener {

        /**
         * Successful QQ authorization continues straight into updateUserInfo to fetch the profile.
         */
        @Override
        public void onComplete(Object response) {
            updateUserInfo();
        }

        @Override
        public void onError(UiError e) {
            SuperToastManager.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

            SuperToastManager.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * QQ登录,底层回掉接口
     */
    public QQAuth mQQAuth;

    /**
     * QQ登陆
     */
    private void qqLogin() {
        /**通过此方法判断用户是否已经登录过*/
        if (!mQQAuth.isSessionValid()) {
            // A tap with no valid session starts authorization with scope "all" and marks the
            // attempt as QQ. A tap while a session is valid only logs out, so the user must tap
            // again to sign in.
            isQQlogin = true;
            mTencent.login(this, "all", new BaseUiListener());
        } else {/**注销登出，下次再登录直接显示授权界面*/
            Log.i("test", "logout");
            mTencent.logout(this);
        }

    }


    /**
     * 是否点击了qq登录
     */
    private boolean isQQlogin = false;
    /**
     * requestcode
     */
    public int BIND_SUCCESS_LOGIN = 223;
    /**
     * 微信授权请求
     */
    private SendAuth.Req req;

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Resetting firstFlag lets the next LoginEven through to loginForThird. The request asks
        // for the snsapi_userinfo scope and is sent through the registered api object.
        firstFlag = 0;
        isWxLogin = true;
        MyApplication.getInstance().setIsWxLogin(true);
        // 微信登录
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        //向微信发送登录请求
        api.sendReq(req);
    }

    private Tencent mTencent;

    /**
     * 微博登录
     */
    private void wbLogin() {
        // 1.开启微博授权(默认SSO登录方式)
        mSsoHandler.authorizeClientSso(new AuthListener());
    }


    /**
     * 通过requestCode判断哪个页面的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Weibo SsoHandler sees every result first. After that the request code decides what
        // follows: registration, the 778 phone change, or the 779 third-party binding.
        super.onActivityResult(requestCode, resultCode, data);
        // 为保证第三方QQ,微信,微博登录,绑定手机的回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (requestCode == BIND_SUCCESS_LOGIN) {
            return;
        } else if (requestCode == REGISTWAY) {
            // Only the YOUXIANGZHUCEHUOSHOUJI result carries credentials. They are put into the
            // fields and used for an immediate normalLogin.
            if (resultCode == Activity_Regist.YOUXIANGZHUCEHUOSHOUJI) {
                passWord = data.getStringExtra(Activity_Regist.PASSWARD);
                userName = data.getStringExtra(Activity_Regist.USERNAME);
                edUser.setText(userName);
                edPwd.setText(passWord);
                normalLogin(userName, passWord);
            }
        } else if (requestCode == 778 && resultCode == RESULT_OK) {
            userName = edUser.getText().toString();
            passWord = edPwd.getText().toString();
            normalLogin(userName, passWord);
        } else if (requestCode == 779 && resultCode == RESULT_OK) {
            // Repeats the third-party login with the map and type of the last attempt, now that a
            // phone has been bound.
            loginForThird(thidhandler.map, thidhandler.diSanFanLeiXing);
        }
    }

    public void onEventMainThread(String event) {
        SysooLin.i("oooooooooooooooooooooooooooo");
        // A "bindlogin" string event repeats the last third-party login in the same way as a
        // successful 779 result.
        if (event.equals("bindlogin")) {
            loginForThird(thidhandler.map, thidhandler.diSanFanLeiXing);
        }
    }


	/*
     * 微博获取用户信息接口
	 */

    RequestListener requestListener = new RequestListener() {
        // Builds the provider map from the Weibo user and calls loginForThird with type 3. If
        // User.parse returns null, the map stays empty and the post still goes out with null
        // fields.
        @Override
        public void onComplete(String response) {
            Log.i("test", "response = " + response);
            Map<String, String> map = new HashMap<String, String>();
            User userinfo = User.parse(response);
            if (userinfo != null) {
                map.clear();
                map.put("id", userinfo.id);
                map.put("screen_name", userinfo.screen_name);
                map.put("name", userinfo.name);
                // The gender is uppercased because saveLoginState and loginForThird only treat the
                // exact value "M" as male.
                map.put("gender", userinfo.gender.toUpperCase());
                map.put("Address", userinfo.location);
                map.put("socialAccount", userinfo.id);
                map.put("socialType", "Sina");
                map.put("userImg", userinfo.profile_image_url);
            }
            loginForThird(map, 3);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Log.i("test", "WeiboException = " + e);

        }
    };


	/*
	 * QQ获取个人资料
	 */

    private void updateUserInfo() {
        // Fetches the QQ profile with the current token. The QQ openId becomes the map's id, "男"
        // becomes "M" and any other gender "F", and figureurl_qq_1 becomes the avatar.
        // loginForThird is called with type 2 even if parsing threw and left the map partly filled
        // or empty.
        if (mQQAuth != null && mQQAuth.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                    SuperToastManager.makeText(LoginActivity.this, "获取好友信息失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(final Object response) {
                    Map<String, String> map = new HashMap<String, String>();
                    try {
                        QqInfo qqInfo = JSON.parseObject(response.toString(), QqInfo.class);
                        if (qqInfo != null) {
                            map.clear();
                            map.put("id", mQQAuth.getQQToken().getOpenId());
                            map.put("screen_name", qqInfo.getNickname());
                            map.put("name", qqInfo.getNickname());
                            map.put("gender", qqInfo.getGender().equals("男") ? "M" : "F");
                            map.put("userImg", qqInfo.getFigureurl_qq_1());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loginForThird(map, 2);
                }

                @Override
                public void onCancel() {
                    SuperToastManager.makeText(LoginActivity.this, "取消获取好友信息", Toast.LENGTH_SHORT).show();
                }
            };
            UserInfo mInfo = new UserInfo(this, mQQAuth.getQQToken());
            mInfo.getUserInfo(listener);
        } else {
            SuperToastManager.makeText(this, "获取个人资料失败", Toast.LENGTH_SHORT).show();
        }
    }

	/*
	 *第三方登录wechat,sina,qq
	 *
	 */

    private void loginForThird(Map<String, String> map, int diSanFanLeiXing) {
        // Replaces thidhandler, so later binding callbacks reuse this map and type. The post
        // carries the provider id, type, teacher role, nickname, gender (1 only for "M"), avatar,
        // and the coordinates as jingDu = Longitude and weiDu = Latitude. unionId and accessToken
        // are added only when the map has them.
        thidhandler = new LoginThirdJsonHttpResponseHandler(this, map, diSanFanLeiXing);
        RequestParams params = new RequestParams();
        params.put("yingSheId", map.get("id"));
        params.put("diSanFangLeiXing", diSanFanLeiXing);
        params.put("leiXing", Constants.ROLE_LAOSHI);
        params.put("niCheng", map.get("screen_name"));
        params.put("xingBie", "M".equals(map.get("gender")) ? 1 : 0);
        params.put("touXiang", map.get("userImg"));
        params.put("jingDu", Double.valueOf(Longitude));
        params.put("weiDu", Double.valueOf(Latitude));
        if (map.containsKey("unionId")) {
            params.put("unionId", map.get("unionId"));
        }
        if (map.containsKey("access_token")) {
            params.put("accessToken", map.get("access_token"));
        }
        dialogHelper.showProgress();
        String url = APPFINAL.diSanFangDengLu;
        // 参数含有accessToken,只记录地址
        SysooLin.i(url);
        MyApplication.ahc.post(url, params, thidhandler);
    }


    /**
     * Receives the Weibo authorization result from the SsoHandler.
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {

            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            mAccessToken.getPhoneNum();
            // With a valid session, the user is looked up by numeric uid and the answer goes to
            // requestListener, which continues the login. The token is also saved for later use.
            if (mAccessToken.isSessionValid()) {
                // 获取微博的UserInfo信息
                UsersAPI mUsersAPI = new UsersAPI(LoginActivity.this, "YOUR_WEIBO_APP_KEY", mAccessToken);
                long uid = Long.parseLong(mAccessToken.getUid());
                mUsersAPI.show(uid, requestListener);

                AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                SuperToastManager.makeText(LoginActivity.this, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
            } else {
                // 以下几种情况，您会收到 Code：
                // 1. 当您未在平台上注册的应用程序的包名与签名时；
                // 2. 当您注册的应用程序包名与签名不正確时；
                // 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
                String code = values.getString("code");
                Log.i("test", "code = " + code);
                String message = getString(R.string.weibosdk_demo_toast_auth_failed);
                // A non-empty error code from the bundle is appended to the failure toast.
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                SuperToastManager.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onCancel() {
            SuperToastManager.makeText(LoginActivity.this, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // A message containing "not install weibo client" gets its own toast; any other
            // exception shows its messages.
            if (e.getMessage().contains("not install weibo client")) {
                SuperToastManager.makeText(LoginActivity.this, "未安装微博客户端", Toast.LENGTH_LONG).show();
            } else {
                SuperToastManager.makeText(LoginActivity.this, "Auth exception : " + e.getLocalizedMessage() + "," + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores a third-party login without a password. The last handler's map fills the profile
     * fields, and its type is used for both loginway and diSanFangLeiXing.
     */
    private void bindSuccessToLogin(LaoShiInfo userInfo) {
        saveLoginState(true, userInfo.getYongHuId(), null, userInfo.getTouXiang(), userInfo.getNiCheng(), thidhandler.map,
                thidhandler.diSanFanLeiXing, thidhandler.diSanFanLeiXing);
        MyApplication.getInstance().setUser(userInfo);
        Constants.XIAO_ER_ID = userInfo.getBeiKeXiaoErId();
        startService(new Intent(LoginActivity.this, HuanxinService.class));
    }

    /**
     * 初始化二级菜单
     */
    private void initPwAccount() {
        // 初始化PopupWindow
        popupWindow = new PopupWindow(LoginActivity.this);

        // 绑定弹出菜单的布局
        LayoutInflater systemService = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The drop-down layout is inflated with View.inflate; its list shows mulityAccount through
        // AccountAdapter, which reports deletions and selections back to this activity.
        View mMenuView = View.inflate(this, R.layout.select_account, null);

        // 初始化屏幕适配器
        popList = (ListView) mMenuView.findViewById(R.id.select_student_listview);
        accountAdapter = new AccountAdapter(this, mulityAccount);
        accountAdapter.setDelPositonListener(this);
        popList.setAdapter(accountAdapter);

        // The first PopupWindow is replaced here by one sized to popUpWindowWidth. A background
        // drawable is set so that touches outside it can dismiss it.
        popupWindow = new PopupWindow(mMenuView, popUpWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_point.setBackground(getResources().getDrawable(R.drawable.news_arrows_down));
            }
        });

    }

    /**
     * 获取PopupWindow的width
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every time the window gains focus, the width is read again and a new popup and adapter
        // are built, so the drop-down follows the current row width and account list.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            popUpWindowWidth = rl_account.getWidth();
            initPwAccount();
        }
    }


    @Override
    public void delPosi(int position) {
        // An index outside the list leaves it unchanged. Otherwise the entry is removed and the
        // preference is rebuilt with every password encrypted again. For example, deleting index 0
        // of [alice, bob] stores "bob Y,". The popup closes either way.
        if (position < mulityAccount.size()) {
            mulityAccount.remove(position);
            accountAdapter.notifyDataSetChanged();

            String account = "";
            for (Account_ f : mulityAccount) {
                account = account + f.getAccount() + " " + encryptAccountPassword(f.getPassword()) + ",";
            }
            sharePreUtils.putSharedPreString("account", account);
        }
        popupWindow.dismiss();
    }

    @Override
    public void setUserNanmeAndPsw(Account_ account_) {
        // Choosing an account always fills the user name. The password field is filled only while
        // isYanZhengCode is true.
        edUser.setText(account_.getAccount());
        if (isYanZhengCode) {
            edPwd.setText(account_.getPassword());
        }
        popupWindow.dismiss();
    }

    /**
     * 倒计时
     */
    private TimeCount mMTimeCount;
    private TextView tv_vresend;
    private TextView tv_login_yanzheng_code;
    private TextView tv_login_password;
    /**
     * 注册时候的回掉
     */
    private int REGISTWAY = 520;
    /**
     * 密码登陆还是验证码登陆
     */
    private boolean isYanZhengCode = true;
    /**
     * Set from the fields on login click and from registration results; loginBeiKe reads this
     * field, along with userName, to save and forward credentials.
     */
    private String passWord;
    private String userName;


    /**
     * Drives the resend label during the countdown: each tick shows whole seconds left and keeps
     * the control unclickable, and finishing restores "获取" and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发

            tv_vresend.setText("获取");

            tv_vresend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            tv_vresend.setClickable(false);
            // Integer division drops the remainder: 59999 ms left shows "59s", and 999 ms shows
            // "0s".
            tv_vresend.setText(millisUntilFinished / 1000 + "s");

        }
    }

    /**
     * 获得定位
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * A non-null fix updates Latitude and Longitude and stops further updates. A text summary
         * is then built, adding speed and satellite count when getLocType() is 61 and the address
         * when it is 161.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Latitude = location.getLatitude();
                Longitude = location.getLongitude();
                // 拿到一次结果后停止定位
                mLocationClient.stop();
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                if (location.getLocType() == 61) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                } else if (location.getLocType() == 161) {
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                }
            }
        }
    }

}
