package com.talretix.preparationtools.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.TeacherPaikeJiaoXueDianBean;
import com.talretix.preparationtools.entity.VisionInfo;
import com.talretix.preparationtools.event.AutoLoginEvent;
import com.talretix.preparationtools.event.EasemobEvent;
import com.talretix.preparationtools.event.InviteFabuEvent;
import com.talretix.preparationtools.event.LoginEvent;
import com.talretix.preparationtools.fragment.FragmentFind;
import com.talretix.preparationtools.fragment.FragmentFirst_Merge;
import com.talretix.preparationtools.fragment.FragmentFist;
import com.talretix.preparationtools.fragment.FragmentMarket;
import com.talretix.preparationtools.fragment.FragmentMessage;
import com.talretix.preparationtools.fragment.KeBiaoFragment;
import com.talretix.preparationtools.fragment.NewFragmentMe;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.presenters.IFragmentMePresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.IFragmentMeView;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.service.HuanxinResultReceiver;
import com.talretix.preparationtools.service.HuanxinService;
import com.talretix.preparationtools.service.UpdateService;
import com.talretix.preparationtools.utils.ChannelUitls;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.SystemBarTintManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.VserionNameUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.newzxing.QrCodeActivity;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class MainActivity extends BaseQrcodeActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, DialogHelper.SelectWhichRoleListener, IFragmentMeView, WatchListener.UpdateWatchListener ,  DemoHelper.EMContactChangeListener,//环信
        DemoHelper.EMMessageChangeListener,
        DemoHelper.EMMyGroupChangeListener{
    private final String TAG = "MainActivity";
    private FragmentTransaction transaction;
    private RadioGroup radioGroup;
    private RadioButton rbMarket;
    private RadioButton rbMessage;
    private RadioButton rbFind;
    private RadioButton rbMe;
    private Integer xueduanValue;
    private Fragment mCurrentFragment;

    private FragmentFirst_Merge fFist;
    private FragmentMarket fMarket;
    private KeBiaoFragment keBiaoFragment;
    private FragmentMessage fMessage;
    private FragmentFind fFind;
    private NewFragmentMe fMe;

    private RelativeLayout et_search_content_;//搜索框

    private TextView unreadLabel;//环信未读消息数
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;

    private android.app.AlertDialog.Builder conflictBuilder;
    private android.app.AlertDialog.Builder accountRemovedBuilder;
    private boolean isConflictDialogShow;
    private boolean isAccountRemovedDialogShow;

    private View titlebar;
    private View titlebar_;
    public static final int XUEDUANVEALUE = 1;
    //屏蔽手机返回键
    private long firstClickTime;
    private RelativeLayout rl_open_pindaoright, rl_open_pindaoright_, rl_open_search;

    public Handler mHandler;

    /**
     * what 0 shows the download progress dialog, 1 sets its progress from arg1, 2 dismisses it and
     * resets progress to 0; any other value refreshes the unread badge.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                downloadProgress.showProgress();
            } else if (msg.what == 1) {
                downloadProgress.setProgress(msg.arg1);
            } else if (msg.what == 2) {
                downloadProgress.dismiss();
                downloadProgress.setProgress(0);
            } else {
                updateUnreadLabel();
            }
        }

    };
    private String pinDaoId;
    private TextView btn_center;
    private RelativeLayout rl_main_title_bar;
    private DialogHelper downloadProgress;
    private IFragmentMePresenterImpl iFragmentMePresenter;
    DialogHelper dialogHelper = new DialogHelper(this);
    private int whichSelect = 1;
    private int willChangeRole;
    private LinearLayout rl_open_search_;
    private TextView tv_xueduan_selector;
    private boolean isAutoLogin;//首页监听是否自动登录还是手动登录   true 是自动登录

    private TextView tv_order;


    @Override

    public void initView() {

    }
    int isTalretixMingShi;
    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the user saved by onSaveInstanceState under "JiaZhangUserInfo", so fragments
        // built below see a logged-in user after the process was recreated.
        if (savedInstanceState != null && (savedInstanceState.containsKey("JiaZhangUserInfo"))) {
            CLog.i(TAG, "Activity 被回收后保存了数据，onCreate（）中恢复数据.....");
            LaoShiInfo userInfo = (LaoShiInfo) savedInstanceState.get("JiaZhangUserInfo");
            MyApplication.getInstance().setUser(userInfo);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setTintColor(statusBackgroundColor());
        }

        // If the account was removed or a conflict was recorded before recreation, the activity
        // closes and opens login before setContentView; nothing below, including init and listener
        // registration, runs in that case.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            DemoHelper.getInstance().logout(true, null);
            finish();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            return;
        }
        setContentView(R.layout.activity_main);
        WatchListener.getInstance().addListener(this);
        findView();
        // 异地登录
        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        }

        downloadProgress = new DialogHelper(this);
        downloadProgress.intiProgressHorizontal(false);


        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (MyApplication.getInstance().getUser_2() != null) {
            LaoShiInfo userInfo = MyApplication.getInstance().getUser_2();
            outState.putSerializable("JiaZhangUserInfo", userInfo);
        }
        // Both flags are always written, so the checks in onCreate read the last in-memory state
        // and not a default.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This writes into the incoming restore bundle after super has already read it, so the
        // value is not read back by this activity.
        if (MyApplication.getInstance().getUser_2() != null) {
            LaoShiInfo userInfo = MyApplication.getInstance().getUser_2();
            savedInstanceState.putSerializable("JiaZhangUserInfo", userInfo);
        }
    }

    private void findView() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbMarket = (RadioButton) findViewById(R.id.rb_index_market);
        rbMessage = (RadioButton) findViewById(R.id.rb_index_message);
        rbFind = (RadioButton) findViewById(R.id.rb_index_find);
        rbMe = (RadioButton) findViewById(R.id.rb_index_me);
        rb_index_fist = (RadioButton) findViewById(R.id.rb_index_fist);
        unreadLabel = (TextView) findViewById(R.id.tv_unreadnum);
        radioGroup.setOnCheckedChangeListener(this);
        titlebar = findViewById(R.id.titlebar);
        titlebar_ = findViewById(R.id.titlebar_);
        rl_main_title_bar = (RelativeLayout) findViewById(R.id.rl_main_title_bar);
        btn_center = (TextView) findViewById(R.id.btn_center);
        //ID
        rl_open_pindaoright = (RelativeLayout) findViewById(R.id.rl_open_pindaoright);
        rl_open_pindaoright_ = (RelativeLayout) findViewById(R.id.rl_open_pindaoright_);
        rl_open_search = (RelativeLayout) findViewById(R.id.rl_open_search);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_order.setOnClickListener(this);
        et_search_content_ = (RelativeLayout) findViewById(R.id.et_search_content_);
        tv_xueduan_selector = (TextView) findViewById(R.id.tv_xueduan_selector);
        rl_open_search_ = (LinearLayout) findViewById(R.id.rl_open_search_);
        rl_open_pindaoright.setOnClickListener(this);
        rl_open_pindaoright_.setOnClickListener(this);
        rl_open_search.setOnClickListener(this);
        et_search_content_.setOnClickListener(this);
        rl_open_search_.setOnClickListener(this);
    }

    private boolean islogin() {
        if (MyApplication.getInstance().getUser_2() != null) {
            return true;
        }
        return false;
    }

    /**
     * 首次启动设置用户信息
     */
    public void setUserInfo() {
        // This runs only when the "loginstate" preferences mark the user as logged in and a user
        // object already exists; it then overwrites the id and avatar with the stored values,
        // using empty strings when they are missing.
        SharedPreferences share = getSharedPreferences("loginstate", MODE_PRIVATE);
        boolean islogin = share.getBoolean("islogin", false);
        if (islogin) {
            LaoShiInfo user = MyApplication.getInstance().getUser_2();
            if (user != null) {
                user.setYongHuId(share.getString("userId", ""));
                user.setTouXiang(share.getString("myPhoto", ""));
                MyApplication.getInstance().setUser(user);
            }
        }
    }

    NetConnectionReceiver mConnectivityReceiver;

    /**
     * 注册网络改变接收器
     */
    private void registerNetStateReceiver() {
        mConnectivityReceiver = new NetConnectionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mConnectivityReceiver, filter);
    }

    public void init() {
        MyApplication.getInstance().initScreen(this);
        inviteMessgeDao = new InviteMessgeDao(MainActivity.this);
        userDao = new UserDao(MainActivity.this);

        EventBus.getDefault().register(this);
        registerNetStateReceiver();
        setUserInfo();
        isAutoLogin = getIntent().getBooleanExtra("isAutoLogin", false);
        // The period is taken from the user only for auto-login, and before initFragment, because
        // the first fragment is created with it.
        if (isAutoLogin) {
            if (MyApplication.getInstance().getUser_2() != null) {
                xueduanValue = MyApplication.getInstance().getUser_2().getXueDuan();
            }
        }

        initFragment();
        if (MyApplication.isUpdata) {
            checkVision();
        }
        iFragmentMePresenter = new IFragmentMePresenterImpl(this);
        pinDaoId = getIntent().getStringExtra("pinDaoId");
        if (!TextUtil.isEmpty(pinDaoId)) {
            startActivity(new Intent(this, Activity_Channel_Detail.class).putExtra("pinDaoId", pinDaoId));
        }
    }

    /**
     * 检查更新
     */
    private void checkVision() {
        // The flag is cleared before the request is sent, so the update check runs at most once
        // per flag setting, whether it succeeds or fails.
        MyApplication.isUpdata = false;
        try {
            String versionCode = VserionNameUtil.getVersionName2(MainActivity.this);
            SysooLin.i("versionCode = " + versionCode);
            RequestParams params = new RequestParams();
            params.put("version", versionCode);
            params.put("leiXing", Constants.ROLE_LAOSHI);
            params.put("quDaoId", ChannelUitls.getAppMetaData(this, "UMENG_CHANNEL"));
            params.put("appLeiXing", Constants.APPLEIXING);
            Log.v("test", APPFINAL.JIAN_CHA_BANBEN + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.JIAN_CHA_BANBEN, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    System.out.println("zuo-----" + response.toString());
                    final VisionInfo visionInfo = JSON.parseObject(response.toString(), VisionInfo.class);
                    // Status "0" means a newer version exists; the dialog is skipped if the
                    // activity is already finishing, since it would need a live window.
                    if (visionInfo.status != null && visionInfo.status.equals("0")) {//有新版本
                        if (!isFinishing()) {
                            dialogHelper.showUpdate(MainActivity.this, visionInfo.getStatusDesc(), new DialogHelper.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.btn_update) {//更新
                                        Intent intent = new Intent(MainActivity.this, UpdateService.class);
                                        intent.putExtra("Key_App_Name", "备课神器");
                                        intent.putExtra("Key_Down_Url", visionInfo.getZuiXinAppDiZhi());
                                        startService(intent);
                                    }

                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(AutoLoginEvent event) {
        try {

            // When no period is stored, the label falls back to period 1 and updateCount is
            // skipped, so the fragments get no message.
            if (event.isAutoLogin() == true) {
                if (MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                    xueduanValue = MyApplication.getInstance().getUser_2().getXueDuan();
                    updateCount(xueduanValue);
                    tv_xueduan_selector.setText(Dictionary.NewXueDuan(MyApplication.getInstance().getUser_2().getXueDuan()));
                } else {
                    xueduanValue = 1;
                    tv_xueduan_selector.setText(Dictionary.NewXueDuan(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(EasemobEvent event) {
        try {

            if (event.loginSucceed) {
                // ***********登陆成功后注册监听***********
                CLog.i(TAG, "***********登陆成功后注册监听***********");
                // Listeners are registered only when both the event and the application flag
                // report a successful chat login.
                if (MyApplication.HuanXinLoginOk) {
                    // 获取到当前用户的信息
                    DemoHelper.getInstance().getUserProfileManager().getCurrentUserInfo();
                    // 注册各种消息监听器
                    registerListener();
                    fMessage.refreshData();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(String exitSuccess) {
        // The "exit_success" string event resets to the first tab and period 1; any other string
        // event is ignored.
        if (exitSuccess.equals("exit_success")) {
            fragmentShowOrHide(fFist, fMe, fMessage, fFind, keBiaoFragment, false);
            updateCount(1);
            rb_index_fist.setChecked(true);

        }
    }

    /**
     * 注册环信各种消息监听器
     */
    private void registerListener() {
        DemoHelper.getInstance().setEMMessageChangeListener(this);
        DemoHelper.getInstance().setEMMyGroupChangeListener(this);
        DemoHelper.getInstance().setEMContactChangeListener(this);
        updateUnreadLabel();
    }

    public void onEvent(LoginEvent loginEvent) {
        if (MyApplication.getInstance().getUser_2().getXueDuan() != null) {
            xueduanValue = MyApplication.getInstance().getUser_2().getXueDuan();
            updateCount(xueduanValue);
            tv_xueduan_selector.setText(Dictionary.NewXueDuan(MyApplication.getInstance().getUser_2().getXueDuan()));
        } else {
            xueduanValue = 1;
            tv_xueduan_selector.setText(Dictionary.NewXueDuan(1));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Disables the tapped tab for 500 ms so rapid repeat taps cannot start overlapping
        // fragment transactions or login screens; the posted runnable re-checks the view before
        // re-enabling it.
        group.findViewById(checkedId).setClickable(false);
        handler.postDelayed(new Runnable() {
            public void run() {
                try {

                    if (group.findViewById(checkedId) != null) {
                        group.findViewById(checkedId).setClickable(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
        switch (checkedId) {
            case R.id.rb_index_fist:
                fragmentShowOrHide(fFist, fMe, fMessage, fFind, keBiaoFragment, false);//备课资源
                fFist.closeSwipeRefreshLayout();
                whichSelect = 1;
                changeDrawerLayout(1, getResources().getString(R.string.resource));

                break;
            case R.id.rb_index_market:
                if (islogin()) {
                    fragmentShowOrHide(keBiaoFragment, fMessage, fFist, fFind, fMe, false);
                } else {
                    // A logged-out tap on the schedule tab resets whichSelect to 1, so checkFirst
                    // sends the selection back to the first tab while LoginActivity opens.
                    whichSelect = 1;
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    checkFirst();
                }
                changeDrawerLayout(2, getResources().getString(R.string.kebiao));
                break;
            case R.id.rb_index_message:
                if (islogin()) {
                    fragmentShowOrHide(fMessage, keBiaoFragment, fFind, fMe, fFist, false);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    checkFirst();
                }
                changeDrawerLayout(3, getResources().getString(R.string.message));
                // Runs on the message tab even when not logged in, so fMessage must already exist;
                // initFragment creates it before any tab can be chosen.
                fMessage.refreshData();
                break;
            case R.id.rb_index_find:
                if (islogin()) {
                    fragmentShowOrHide(fFind, fMessage, keBiaoFragment, fFist, fMe, false);
                    fFind.refesh();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    checkFirst();
                }
                changeDrawerLayout(4, getResources().getString(R.string.find));
                break;
            case R.id.rb_index_me:
                if (islogin()) {
                    fragmentShowOrHide(fMe, fMessage, fFind, fFist, keBiaoFragment, false);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    checkFirst();
                }

                changeDrawerLayout(5, getResources().getString(R.string.my));
                break;
            default:
                break;
        }
    }

    /**
     * Runs 50 ms later so the re-check happens after the current onCheckedChanged call finishes;
     * checking a button from inside the listener would re-enter it right away. whichSelect 1
     * returns to the first tab, 2 to the schedule tab.
     */
    private void checkFirst() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (whichSelect == 1) {
                    rb_index_fist.setChecked(true);
                } else if (whichSelect == 2) {
                    rbMarket.setChecked(true);
                }
            }
        }, 50);
    }

    public void changeDrawerLayout(int wichFragment, String title) {
        btn_center.setText(title);
        //第一个界面
        if (wichFragment == 1) {

            rl_main_title_bar.setVisibility(View.VISIBLE);
            titlebar_.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
        }
        //第二个界面课表
        else if (wichFragment == 2) {

            rl_main_title_bar.setVisibility(View.VISIBLE);
            titlebar_.setVisibility(View.GONE);
            titlebar.setVisibility(View.VISIBLE);
            rl_open_pindaoright.setVisibility(View.GONE);
            rl_open_search.setVisibility(View.GONE);
            tv_order.setVisibility(View.VISIBLE);
            tv_order.setText("网约课");
        }
        //第三个界面我消息
        else if (wichFragment == 3) {
            rl_main_title_bar.setVisibility(View.VISIBLE);
            titlebar_.setVisibility(View.GONE);
            titlebar.setVisibility(View.VISIBLE);
            rl_open_pindaoright.setVisibility(View.GONE);
            tv_order.setVisibility(View.GONE);
            rl_open_search.setVisibility(View.GONE);
        }
        //第四个界面发现
        else if (wichFragment == 4) {
            rl_main_title_bar.setVisibility(View.VISIBLE);
            titlebar_.setVisibility(View.GONE);
            titlebar.setVisibility(View.VISIBLE);
            tv_order.setVisibility(View.GONE);
            rl_open_pindaoright.setVisibility(View.GONE);
            rl_open_search.setVisibility(View.GONE);
        }
        //第五个界面我
        else if (wichFragment == 5) {
            rl_main_title_bar.setVisibility(View.GONE);

        }

    }

    private void refreshUI() {
        runOnUiThread(new Runnable() {
            public void run() {
                // 刷新bottom bar消息未读数
                updateUnreadLabel();

                if (fMessage != null) {
                    fMessage.refreshData();
                }
            }
        });
    }

    private InviteMessgeDao inviteMessgeDao;
    private UserDao userDao;

    @Override
    public void onResume() {
        super.onResume();

        // While a conflict or account removal is pending, the badge is not refreshed.
        if (!isConflict && !isCurrentAccountRemoved) {
            updateUnreadLabel();
        }

        // The activity is added to the helper's stack on resume and removed on stop, so every push
        // has a matching pop.
        DemoHelper sdkHelper = DemoHelper.getInstance();
        sdkHelper.pushActivity(this);

    }

    @Override
    protected void onStop() {
        DemoHelper sdkHelper = DemoHelper.getInstance();
        sdkHelper.popActivity(this);

        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pinDaoId = getIntent().getStringExtra("pinDaoId");
        if (!TextUtil.isEmpty(pinDaoId)) {
            startActivity(new Intent(this, Activity_Channel_Detail.class).putExtra("pinDaoId", pinDaoId));
        }

        if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        }
    }


    @Override
    public void onDestroy() {

        // Only what=1 messages are removed; pending what 0 or 2 messages and postDelayed runnables
        // can still reach the handler after destroy.
        handler.removeMessages(1);
        WatchListener.getInstance().removeListener(this);


        // tempDialog is dismissed only when conflictBuilder was set; both are assigned together by
        // the conflict dialog code.
        if (conflictBuilder != null) {
            tempDialog.dismiss();
            conflictBuilder = null;
        }
        EventBus.getDefault().unregister(this);
        try {
            // Wrapped because unregistering a receiver that was never registered throws, which
            // happens if onCreate returned early before init.
            unregisterReceiver(mConnectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 初始化fragment,添加到容器中
     */
    private void initFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        fMarket = new FragmentMarket();
        keBiaoFragment = new KeBiaoFragment();
        fMessage = new FragmentMessage();
        fFind = new FragmentFind();
        fMe = new NewFragmentMe();
        // xueduanValue is still null unless an auto-login user had a stored value, so the argument
        // passed here can be the text "null".
        fFist = FragmentFirst_Merge.newInstance(xueduanValue + "", null);
        transaction.add(R.id.fragment_container, keBiaoFragment);
        transaction.add(R.id.fragment_container, fMessage);
        transaction.add(R.id.fragment_container, fFind);
        transaction.add(R.id.fragment_container, fMe);
        transaction.add(R.id.fragment_container, fFist);
        fragmentShowOrHide(fFist, keBiaoFragment, fMessage, fFind, fMe, true);

        if (MyApplication.getInstance().getUser_2() == null) {
            tv_xueduan_selector.setText("小学");
        } else {
            if (MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                tv_xueduan_selector.setText(Dictionary.NewXueDuan(MyApplication.getInstance().getUser_2().getXueDuan()));

            } else {
                tv_xueduan_selector.setText(Dictionary.NewXueDuan(1));
            }
        }

    }

    /**
     * 改变fragment可见状态
     *
     * @param showFragment  显示的fragment
     * @param hideFragment1 隐藏的Fragment
     * @param hideFragment2 隐藏的Fragment
     * @param hideFragment3 隐藏的Fragment
     * @param hideFragment4 隐藏的Fragment
     * @param isInit        为true时沿用初始化时已开启的事务
     */
    private void fragmentShowOrHide(Fragment showFragment, Fragment hideFragment1, Fragment hideFragment2, Fragment hideFragment3, Fragment hideFragment4, boolean isInit) {
        // When isInit is true the transaction opened in initFragment is reused so the adds and the
        // first show/hide are committed together in one transaction; every later call must open a
        // fresh transaction because a committed one cannot be reused.
        if (!isInit) {
            transaction = getSupportFragmentManager().beginTransaction();
        }
        transaction.show(showFragment);
        transaction.hide(hideFragment1);
        transaction.hide(hideFragment2);
        transaction.hide(hideFragment3);
        transaction.hide(hideFragment4);
        // commitAllowingStateLoss lets a tab switch triggered from an event or callback after
        // onSaveInstanceState go through instead of throwing; the visibility change may then be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = showFragment;
    }

    android.app.AlertDialog tempDialog;

    private void showConflictDialog() {


    }

    /**
     * 账号被移除的dialog
     */
    private void showAccountRemovedDialog() {

    }

    /**
     * 退出登录
     */
    public void logout() {
        PreparationModel2 model = new PreparationModel2(1);
        model.tuiChuDengLu(MyApplication.getInstance().getUser_2().getYongHuId(), new MCacheRequest<BaseInfo>() {
            @Override
            public void onRequestSuccess(BaseInfo data) {
                if (data.getCode().equals("1")) {
                }
            }

            @Override
            public BaseInfo processOriginDataFromServer(JsonData rawData) {
                return JSON.parseObject(rawData.toString(), BaseInfo.class);
            }

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isRetrun = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the first fragment is showing its search view, back closes that view and the
            // exit timing is skipped.
            if (!isFitstFragmentAndInSearchPage()) {
                long secondClickTime = System.currentTimeMillis();
                // Back presses within 2000 ms of each other close the activity. Example: presses
                // at t=10000 and t=11500 are 1500 ms apart, so the second one finishes. The first
                // press only shows a toast, and firstClickTime is then set to the current time
                // either way.
                if (secondClickTime - firstClickTime < 2000) {
                    firstClickTime = 0;
                    finish();
                } else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.exit_procedure), Toast.LENGTH_SHORT).show();
                }
                firstClickTime = System.currentTimeMillis();
            }
        } else {
            isRetrun = super.onKeyDown(keyCode, event);
        }
        // Back is always consumed here, so the default back handling never runs.
        return isRetrun;
    }

    //判断在搜索界面没
    private boolean isFitstFragmentAndInSearchPage() {
        if (mCurrentFragment instanceof FragmentFist) {
            if (((FragmentFist) mCurrentFragment).isInSearch()) {
                ((FragmentFist) mCurrentFragment).goBack();
                return true;
            }
        }
        return false;
    }


    private RadioButton rb_index_fist;

    /**
     * 设置未读消息数量
     */
    public void updateUnreadLabel() {

    }

    /**
     * 设置未读消息数量
     *
     * @param count 未读消息数量
     */
    public void updateUnreadLabel(int count) {
        // Counts above 99 show as "99+"; zero or a negative count hides the badge but keeps its
        // layout space (INVISIBLE, not GONE).
        if (count > 0) {
            if (count > 99) {
                unreadLabel.setText("99+");
            } else {
                unreadLabel.setText(String.valueOf(count));
            }
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
        // Schedules message what=1 on the local handler; that branch calls
        // downloadProgress.setProgress with arg1, which is 0 for an empty message.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_open_pindaoright_) {
            Intent intent = new Intent(MainActivity.this, QrCodeActivity.class);//二维码扫描跳到频道
            startActivityForResult(intent, QR_RESULT);
        } else if (v.getId() == R.id.et_search_content_) {
            Intent searchIntent = new Intent(this, SearchKeywordActivity.class);
            searchIntent.putExtra(SearchKeywordActivity.LIEBIAO_SEARCH_WAY, whichSelect);
            searchIntent.putExtra(SearchKeywordActivity.XUEDUAN, xueduanValue);
            startActivity(searchIntent);
        } else if (v.getId() == R.id.rl_open_search_) {
            // With no period chosen yet, a logged-in user falls back to the stored period or 1; a
            // logged-out user always gets 1. The chosen value is passed to ActivityLearningPeriod
            // as "xueduan".
            if (MyApplication.getInstance().getUser_2() != null) {
                if (xueduanValue == null) {
                    if (MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                        updateCount(MyApplication.getInstance().getUser_2().getXueDuan());
                        startActivity(new Intent(MainActivity.this, ActivityLearningPeriod.class).putExtra("userId", MyApplication.getInstance().getUser_2().getYongHuId()).putExtra("xueduan", MyApplication.getInstance().getUser_2().getXueDuan()));

                    } else {
                        updateCount(1);
                        startActivity(new Intent(MainActivity.this, ActivityLearningPeriod.class).putExtra("userId", MyApplication.getInstance().getUser_2().getYongHuId()).putExtra("xueduan", 1));

                    }
                } else {
                    startActivity(new Intent(MainActivity.this, ActivityLearningPeriod.class).putExtra("userId", MyApplication.getInstance().getUser_2().getYongHuId()).putExtra("xueduan", xueduanValue));

                }
            } else {
                if (xueduanValue == null) {
                    startActivity(new Intent(this, ActivityLearningPeriod.class).putExtra("xueduan", 1));
                } else {
                    startActivity(new Intent(this, ActivityLearningPeriod.class).putExtra("xueduan", xueduanValue));

                }
            }
        } else if (v.getId() == R.id.tv_order) {
            // The button is enabled again right away because IsTeacher only starts an async
            // request; netYueKeLuoji re-enables it on each of its own outcomes.
            tv_order.setEnabled(false);
            IsTeacher();
            tv_order.setEnabled(true);
        }
    }
    private void netYueKeLuoji() {
        showProgressDialog("");
        OkhttpRequestManager.getInstance(MainActivity.this).requestAsyn(APPFINAL.GET_WANGYUEKE_QUANXIAN_INFO, 0, new HashMap(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                TeacherPaikeJiaoXueDianBean mTeacherPaikeJiaoXueDianBean = JSON.parseObject(result, TeacherPaikeJiaoXueDianBean.class);
                if (mTeacherPaikeJiaoXueDianBean.getCode() == 1) {
                    // An empty or missing org list sends the user to TeacherZhaoMuActivity. With
                    // orgs present, "1" opens PaiKeActivity and any other value shows a dialog
                    // with a dial option.
                    if (mTeacherPaikeJiaoXueDianBean.getData().getOrgList() != null && mTeacherPaikeJiaoXueDianBean.getData().getOrgList().size() > 0) {
                        if (mTeacherPaikeJiaoXueDianBean.getData().getInternetReserveCourse().equals("1")) {
                            dismissProgressDialog();
                            Intent intent1 = new Intent(MainActivity.this, PaiKeActivity.class);
                            MainActivity.this.startActivity(intent1);
                            tv_order.setEnabled(true);
                        } else {
                            dismissProgressDialog();
                            DialogHelper.createJiaoXueDianDialog(MainActivity.this, "您所在的教学点已关闭网约课功能，\n您可以拨打客服电话\n400 000 0000\n申请其他教学点~", new ICallBack() {
                                @Override
                                public void confirm() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + "400 000 0000");
                                    intent.setData(data);
                                    startActivity(intent);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                        tv_order.setEnabled(true);
                    } else {
                        dismissProgressDialog();
                        tv_order.setEnabled(true);
                        Intent intent1 = new Intent(MainActivity.this, TeacherZhaoMuActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    dismissProgressDialog();
                    Toast.makeText(MainActivity.this, mTeacherPaikeJiaoXueDianBean.getMsg(), Toast.LENGTH_SHORT).show();
                    tv_order.setEnabled(true);
                }

            }
            @Override
            public void onReqFailed(String errorMsg) {
                dismissProgressDialog();
                Toast.makeText(MainActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                tv_order.setEnabled(true);
            }
        });
    }
    /**
     * 判断是否是课了网名师，并进行网约课逻辑
     */
    IsKaoLaTeacherHandler isKaoLaTeacherHandler;
    private void IsTeacher() {
        if (isKaoLaTeacherHandler == null) {
            isKaoLaTeacherHandler = new IsKaoLaTeacherHandler(MainActivity.this);
        }
        RequestParams params2 = new RequestParams();
        params2.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        MyApplication.ahc.post(APPFINAL.isTalreTixMingShi, params2, isKaoLaTeacherHandler);
    }
    /**
     * The activity is held through a SoftReference, but the callbacks use the outer
     * MainActivity.this directly, so the reference is not what they read.
     */
    private class IsKaoLaTeacherHandler extends JsonHttpResponseHandler {

        SoftReference<MainActivity> main;

        public IsKaoLaTeacherHandler(MainActivity main) {
            this.main = new SoftReference<MainActivity>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // isTalretixMingShi becomes 1 only when code is "1" and the flag is 1; any other reply
            // resets it to 0.
            if ("1".equals(response.optString("code")) && response.optInt("isTalretixMingShi") == 1) {
                isTalretixMingShi = response.optInt("isTalretixMingShi");

            } else {
                isTalretixMingShi = 0;
            }
            if (isTalretixMingShi == 1) {
                netYueKeLuoji();
            } else {
                Intent intent1 = new Intent(MainActivity.this, TeacherZhaoMuActivity.class);
                MainActivity.this.startActivity(intent1);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // On failure the last known flag is used, so a teacher confirmed earlier can still
            // reach the online booking flow while the network is failing.
            if (isTalretixMingShi == 1) {
                netYueKeLuoji();
            } else {
                Intent intent1 = new Intent(MainActivity.this, TeacherZhaoMuActivity.class);
                MainActivity.this.startActivity(intent1);
            }
        }
    }
    @Override
    public void update() {

    }

    /**
     * position -1 is ignored. 0 means no period was picked in the channel or this is an
     * auto-login, so the user's stored value is used when there is one. Any other value is taken
     * as the chosen period. Example: updateCount(3) sets xueduanValue to 3, updates the label and
     * forwards a what=1 message with arg1=3.
     */
    @Override
    public void updateCount(int position) {
        if (position != -1) {
            if (position == 0) {
                //说明频道没有设置学段   或者  是自动登录

                if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getXueDuan() != null) {
                    xueduanValue = MyApplication.getInstance().getUser_2().getXueDuan();
                }
            } else {
                //证明点击了学段
                xueduanValue = position;
            }
            tv_xueduan_selector.setText(Dictionary.NewXueDuan(xueduanValue));
            Message msg = Message.obtain();
            msg.arg1 = position;
            msg.what = 1;
            // mHandler is set only through setHandler, so this call throws if no fragment has
            // registered a handler yet.
            mHandler.sendMessage(msg);
        }

    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void whichRole(int role) {
        willChangeRole = role;
        // The requested role is kept until the server confirms, and is applied to CUSTOM_ROLE only
        // in xiuGaiJueSeSuccess.
        iFragmentMePresenter.xiuGaiJueSe(role);
    }

    @Override
    public void xiuGaiJueSeSuccess(JSONObject jsonObject) {
        BaseInfo baseInfo = JSON.parseObject(jsonObject.toString(), BaseInfo.class);
        //更改当前身份
        MyApplication.getInstance().CUSTOM_ROLE = willChangeRole;
        SuperToastManager.makeText(MainActivity.this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void xiuGaiJueSeFail(JSONObject jsonObject) {
        SuperToastManager.makeText(MainActivity.this, getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }


    ////////////////////////环信监听所有状态/////////////////////////////////////////
    @Override
    public void onContactDeleted(final String username) {
        // Chat callbacks may arrive off the main thread, so all view updates are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 被删除
                if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                        username.equals(ChatActivity.activityInstance.toChatUsername)) {
                    String st10 = getResources().getString(R.string.have_you_removed);
                    Toast.makeText(MainActivity.this, ChatActivity.activityInstance.getToChatUsername() + st10, Toast.LENGTH_LONG)
                            .show();
                    ChatActivity.activityInstance.finish();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(EMMessage emMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //监听消息列表的变化
                updateUnreadLabel();

                fMessage.refreshData();
            }
        });
    }

    @Override
    public void onCmdMessageReceived(EMMessage emMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }


    @Override
    public void onConversationListChange(EMMessage emMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }

    @Override
    public void onInvitationReceived() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }

    @Override
    public void onGroupDestroy() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }


    @Override
    public void onApplicationAccept() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }

    @Override
    public void onAutoAcceptInvitationFromGroup() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }


    @Override
    public void onRequestToJoinDeclined() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fMessage.refreshData();
                updateUnreadAddressLable();

                //监听消息列表的变化
                updateUnreadLabel();
            }
        });
    }


    /**
     * update unread message count
     */
    public void updateUnreadAddressLable() {
        // Unlike updateUnreadLabel(int), this shows the raw count with no "99+" cap.
        runOnUiThread(new Runnable() {
            public void run() {
                int count = getUnreadAddressCountTotal();
                if (count > 0) {
                    unreadLabel.setText(String.valueOf(count));
                    unreadLabel.setVisibility(View.VISIBLE);
                } else {
                    unreadLabel.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * get unread message count
     *
     * @return
     */
    public int getUnreadAddressCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }

    //环信结束/////////////////////////////////////////////////////////////////


    /// ************************环信服务********************************
    private HuanxinResultReceiver onActionListener = new HuanxinResultReceiver(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100: 重连登陆成功, 101: 重连登陆失败
            if (msg.what == 100) {
                CLog.d(TAG, "环信重连登陆成功");
                registerListener();
            } else if (msg.what == 101) {
                CLog.d(TAG, "环信重连登陆失败(" + msg.obj + ")");
            }
        }
    });

    /**
     * 网络状态接收器
     */
    class NetConnectionReceiver extends BroadcastReceiver {
        private String TAG = "MainActivity$NetConnectionReceiver";
        private int lastType = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            CLog.d(TAG, "网络状态改变 action=" + action + " lastType=" + lastType);
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获得网络连接服务
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // No active network or background data turned off counts as disconnected: lastType
            // goes to -1, the app logs out of chat and the service state is set to failed, so the
            // next connection triggers a reconnect.
            if (info == null || !connManager.getBackgroundDataSetting()) {
                CLog.d(TAG, "您的网络连接已中断");
                lastType = -1;
                MyApplication.getInstance().logout(null);
                HuanxinService.LoginState = HuanxinService.RESULT.LoginFailed;
                return;
            }
            int netType = info.getType();
            // Acts only when the network type changes. Because lastType is reset to -1 on
            // disconnect, the first connection after an outage always counts as a change.
            if (netType != lastType) {
                if (info.isConnected()) { // 当连接时
                    CLog.d(TAG, "new connection was create.........type:" + info.getTypeName() + " status:"
                            + info.getDetailedState());

                    // The chat service is restarted only after a recorded login failure; the
                    // receiver passed in reports back 100 for success (listeners re-registered) or
                    // 101 for failure.
                    if (HuanxinService.LoginState == HuanxinService.RESULT.LoginFailed) {
                        CLog.i(TAG, "********环信重连********");
                        startService(new Intent(MainActivity.this, HuanxinService.class).putExtra(
                                "OnActionListener", onActionListener));
                    }
                } else { // 当网络断开时
                    CLog.d(TAG, "the connection was broken...........type:" + info.getTypeName() + " status:"
                            + info.getDetailedState());
                }
                lastType = netType;// 记录网络状态类型
            }
        }
    }

    public interface OnTouchListenerResource {
        boolean myToucherEvent(MotionEvent ev);
    }

    public OnTouchListenerResource onTouchListenerResource;

    public interface OnTouchListenerReward {
        boolean myToucherEvent(MotionEvent ev);
    }

    public OnTouchListenerReward onTouchListenerReward;

    /**
     * The superclass dispatch runs first, then the resource tab listener also sees the event while
     * the first tab is checked. A null listener throws inside the try and is only logged. This
     * method always returns false no matter what super returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {

            super.dispatchTouchEvent(ev);
            if (rb_index_fist.isChecked()) {
                onTouchListenerResource.myToucherEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void registerMyTouchListener(OnTouchListenerResource onMyClickListener) {
        this.onTouchListenerResource = onMyClickListener;
    }

    public void onEventMainThread(InviteFabuEvent event) {
        try {
            // After a successful invite post by a logged-in user, checking the message tab runs
            // onCheckedChanged, which switches to the message fragment.
            if (event.succeed && MyApplication.getInstance().getUser_2() != null) {
                rbMessage.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
