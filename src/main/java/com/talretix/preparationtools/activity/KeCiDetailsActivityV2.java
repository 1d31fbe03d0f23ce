/*
 * Shows one lesson's details in two tabs, lesson info and attendee list, after it loads the lesson
 * by the uuid passed in the launching Intent. The fragments and pager adapter exist only after
 * that request returns code 1. Before then the pager is empty and the toolbar menu will not open.
 * The toolbar's right icon opens a popup whose entries depend on the lesson end time, the
 * isAboutNetwork flag and the teaching type. setLayoutAnimManeger slides up a bottom panel for
 * recording an absence or a leave. Its button sends kuangKe or qingJia, and the back key closes
 * the panel before it closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.NewSKeciDetalisBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.event.TiaoKeEvent;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.fragment.KeciInfoFragment;
import com.talretix.preparationtools.fragment.NewsTingKeMingDanFragment;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.LayoutAnimManeger;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.WechatUtil;
import com.talretix.preparationtools.view.CircleImageView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onClick below serves both the DialogHelper.OnClickListener contract and the injected tap
 * handling. The share-result callbacks are all left empty.
 */
public class KeCiDetailsActivityV2 extends BaseToolBarActivity implements DialogHelper.OnClickListener,ViewPager.OnPageChangeListener,ShareSDKUtil.OnShareResultListener {


    @InjectView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.kebiao_chuli_top_tishi)
    TextView kebiaoChuliTopTishi;
    @InjectView(R.id.img_chuli_touxiang)
    CircleImageView imgChuliTouxiang;
    @InjectView(R.id.text_chuli_name)
    TextView textChuliName;
    @InjectView(R.id.ll_chuli_call)
    LinearLayout llChuliCall;
    @InjectView(R.id.ll_chuli_chat)
    LinearLayout llChuliChat;
    @InjectView(R.id.text_chuli_yuanyou_text)
    TextView textChuliYuanyouText;
    @InjectView(R.id.ll_chuli_yuanyou_edittext)
    EditText llChuliYuanyouEdittext;
    @InjectView(R.id.text_chuli_num)
    TextView textChuliNum;
    @InjectView(R.id.ll_chuli_shuoming_edittext)
    RelativeLayout llChuliShuomingEdittext;
    @InjectView(R.id.ll_chuli_yuanyou_shuoming)
    TextView llChuliYuanyouShuoming;
    @InjectView(R.id.ll_chuli_shuoming_text)
    RelativeLayout llChuliShuomingText;
    @InjectView(R.id.btn_chuli)
    Button btnChuli;
    @InjectView(R.id.ll_pop_layout)
    LinearLayout llPopLayout;

    /**
     * Its length is what getCount returns, so it must stay the same size as mFragmentList, which
     * gets exactly two fragments.
     */
    private String[] mTitles = {"课次信息", "听课名单"};
    /**
     * Empty until getKeciDetailsInfo succeeds. getItem indexes into it directly.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private MyFragmentAdapter mFragmentAdapter;
    private RelativeLayout rl_delete_keci1;

    /**
     * Stays 1 until the detail response overwrites it. showPopupMenu offers the QR entry only for
     * type 1.
     */
    private int mTeachingType = 1;
    private String mStringStarTime;
    private String mStringEndTime;
    private int courseType;
    private NewSKeciDetalisBean baseEntity;
    private ShareSDKUtil util;
    private DialogHelper helper2;
    /**
     * True while the bottom processing panel is shown. onBackPressed reads it to decide between
     * closing the panel and finishing.
     */
    private boolean isShowPop;
    /*
    * 标记报课权限
    * */
    private String isAboutNetwork;

    /**
     * Raw start time of the lesson as a long from the response. mStringStarTime holds its
     * formatted form.
     */
    private long mStartTime;
    private String erpDaKeBiaoKeCiUuid;
    private long endTime;
    private String touxiangUrl;
    private String dianHua;
    private String yongHuMing;
    /**
     * Chooses the submit path: 0 sends kuangKe, and any other value sends qingJia.
     */
    private int chuLiType;
    private String gradeText;
    private String sectionText;
    private String subjectText;
    private String classScheduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.inject, or the required views cannot be
        // found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keci_details_v2);
        ButterKnife.inject(this);

        // Registered here and unregistered in onDestroy. The empty onEvent(TiaoKeEvent) gives this
        // class the onEvent method that this EventBus needs before it will register it.
        EventBus.getDefault().register(this);
        iniData();
    }

    private long startTime;
    private String startTimeString;
    private String mCurrentTime;
    private void iniData() {
        // The dialog's clicks go to the onClickListener field, not to this activity. Field
        // initializers run before onCreate, so that field is already set.
        helper2 = new DialogHelper(this);
        helper2.setOnClickListener(onClickListener);
        util = new ShareSDKUtil(this);
        util.setOnShareResultListener(this);
        Intent intent = getIntent();
        erpDaKeBiaoKeCiUuid = intent.getStringExtra("erpDaKeBiaoKeCiUuid");
        // Defaults to 0 when the Intent has no "startTime" extra.
        startTime = intent.getLongExtra("startTime", 0);
        startTimeString = intent.getStringExtra("startTimeString");
        mCurrentTime = MyDateUtils.getCurrentTime();
        classScheduleId = getIntent().getStringExtra("classScheduleId");
        getKeciDetailsInfo();
    }

    private void getKeciDetailsInfo() {
        HashMap<String, Object> mParams = new HashMap<>();
        // The request URL is the detail endpoint plus "/" plus the uuid from the Intent. A null
        // uuid would produce ".../null".
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.GET_KECI_DETIAL + "/" + erpDaKeBiaoKeCiUuid, 0, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                baseEntity = JSON.parseObject(result, NewSKeciDetalisBean.class);
                // Only code 1 fills the screen. Any other code leaves the pager empty and
                // isAboutNetwork null.
                if (baseEntity.getCode() == 1) {
                    boolean tiaoKeQuanXian = false;
                    // The attendee fragment gets the adjust permission as true only when
                    // bespokeCourseType is exactly 1.
                    if (baseEntity.getData().getBespokeCourseType() == 1)
                        tiaoKeQuanXian = true;
                    else tiaoKeQuanXian = false;
                    /*
                    * 标记报课权限
                    * */
                    if (!TextUtil.isEmpty(baseEntity.getData().getIsAboutNetwork())) {
                        // Left null when the response value is empty. onRightButtonIconClick then
                        // never opens the popup.
                        isAboutNetwork = baseEntity.getData().getIsAboutNetwork();
                    }
                    /*
                    * 标记教学模式
                    * */
                    mTeachingType = baseEntity.getData().getTeachingType();
                    mStartTime = baseEntity.getData().getStartTimeStr();
                    endTime = baseEntity.getData().getEndTimeStr();
                    courseType = baseEntity.getData().getCourseType();
                    mStringStarTime = MyDateUtils.stringToDate(mStartTime);
                    mStringEndTime = MyDateUtils.stringToDate(endTime);

                    gradeText = baseEntity.getData().getGradeText();//年级
                    subjectText = baseEntity.getData().getSubjectText();//科目
                    sectionText = baseEntity.getData().getSectionText();//学段
                    // The info fragment gets the whole response entity. The attendee fragment gets
                    // ids and formatted times instead.
                    mFragmentList.add(KeciInfoFragment.newInstance(baseEntity, startTimeString, erpDaKeBiaoKeCiUuid));
                    mFragmentList.add(NewsTingKeMingDanFragment.newInstance(erpDaKeBiaoKeCiUuid, startTime, tiaoKeQuanXian, classScheduleId, mStringStarTime, mStringEndTime));
                    // The guard stops a second adapter from being attached if this callback runs
                    // again.
                    if (mFragmentAdapter == null) {
                        mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                        viewpager.setAdapter(mFragmentAdapter);
                        // With only two pages, a limit of 1 keeps both fragments alive, whichever
                        // tab is shown.
                        viewpager.setOffscreenPageLimit(1);
                        viewpager.setCurrentItem(0);
                        viewpager.addOnPageChangeListener(KeCiDetailsActivityV2.this);
                        slidingTabLayout.setViewPager(viewpager, mTitles);
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * @param type                0--->旷课处理，1--->请假处理
     * @param seletDingDanId
     * @param selectedkeCiId
     * @param dianHua
     */

    public void setLayoutAnimManeger(int type, String seletDingDanId, String selectedkeCiId, String dianHua, String yongHuMing, int chuLiType, String touxiangUrl, String zhenshiName) {
        this.selectedDingDanId = seletDingDanId;
        this.selectedKeCiId = selectedkeCiId;
        this.dianHua = dianHua;
        this.yongHuMing = yongHuMing;
        this.chuLiType = chuLiType;
        this.touxiangUrl = touxiangUrl;
        // The same drawable serves while loading and on failure, so a null or broken URL still
        // shows an avatar.
        Picasso.with(this).load(touxiangUrl).
                placeholder(R.drawable.icon_demo2).
                error(R.drawable.icon_demo2).
                into(imgChuliTouxiang);
        textChuliName.setText(zhenshiName);
        if (type == 0) {
            setTitleText("旷课处理");
            setRightText("");
            // Clears text left from an earlier processing run before a new one starts.
            llChuliYuanyouEdittext.setText("");
            llChuliYuanyouEdittext.setHint("请输入旷课说明(必填)");
            kebiaoChuliTopTishi.setText("处理旷课前，建议先与家长沟通，以免产生不必要的纠纷！");
            textChuliYuanyouText.setText("旷课说明");
            isShowPop = true;
            // Showing the panel and hiding the menu icon go together. This stops the popup menu
            // from opening over the panel.
            LayoutAnimManeger.bottonShowLayout(this, llPopLayout);
            hideRightIcon();
        } else if (type == 1) {
            setTitleText("请假处理");
            setRightText("");
            llChuliYuanyouEdittext.setText("");
            llChuliYuanyouEdittext.setHint("请输入请假事由(必填)");
            kebiaoChuliTopTishi.setText("处理请假，请及时与家长沟通下次上课时间！");
            textChuliYuanyouText.setText("请假事由");
            isShowPop = true;
            LayoutAnimManeger.bottonShowLayout(this, llPopLayout);
            hideRightIcon();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //  滑动的位置 刷新列表
        if (position == 1) {
            EventBus.getDefault().post(new EventBusBean(39168, "刷新听课名单"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSucceed() {

    }

    @Override
    public void onFailed(int reason) {

    }

    @Override
    public void isShareing() {

    }

    @Override
    public void onCancle() {

    }
    /**
     * Pages come from mFragmentList, while the count comes from mTitles.length. getItem(1)
     * therefore needs both fragments in the list before the adapter is attached.
     */
    class MyFragmentAdapter extends FragmentStatePagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        // 不销毁已创建的页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

    }

    /**
     * Has no body. It exists so that EventBus.register in onCreate accepts this class.
     */
    public void onEvent(TiaoKeEvent event) {
    }

    @Override
    protected int getTitleText() {
        return R.string.keci_detail;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.icon_main_menu;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected void onRightButtonIconClick(View view) {
        super.onRightButtonIconClick(view);
        if (!TextUtil.isEmpty(isAboutNetwork)) {
            showPopupMenu(view);
        }
    }

    private void showPopupMenu(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.moments_popupwindow, null);
        RelativeLayout rl_classroom_assessment = (RelativeLayout) contentView.findViewById(R.id.rl_classroom_assessment);
        RelativeLayout rl_moments = (RelativeLayout) contentView.findViewById(R.id.rl_moments);
        RelativeLayout rl_class_yuyin = (RelativeLayout) contentView.findViewById(R.id.rl_class_share);
        RelativeLayout qr_layotu = (RelativeLayout) contentView.findViewById(R.id.qr_layotu);
        rl_delete_keci1 = (RelativeLayout) contentView.findViewById(R.id.rl_delete_keci);
        //  判断课程结束时间去操作
        if (endTime <= MyDateUtils.currentTimeLong()) {
            rl_class_yuyin.setVisibility(View.GONE);
            rl_delete_keci1.setVisibility(View.GONE);
        } else if (isAboutNetwork.equals("1")) {
            rl_class_yuyin.setVisibility(View.VISIBLE);
            rl_delete_keci1.setVisibility(View.VISIBLE);
        }

        boolean isShowBtn = false ;
        // For teaching type 1 the QR entry is hidden until overOneDay(start) has passed; after
        // nextHalfHour(end) it is shown with the button flag on, and between those two points it is
        // shown with the flag off.
        if (mTeachingType == 1){
            if (!TextUtil.isEmpty(mStringStarTime)){
                if (MyDateUtils.overOneDay(mStartTime) > MyDateUtils.currentTimeLong()) {
                    qr_layotu.setVisibility(View.GONE);
                }else if (MyDateUtils.nextHalfHour(mStringEndTime) < MyDateUtils.currentTimeLong()){
                    qr_layotu.setVisibility(View.VISIBLE);
                    isShowBtn = true;
                }else {
                    qr_layotu.setVisibility(View.VISIBLE);
                    isShowBtn = false;
                }
            }else {
                // An empty formatted start time hides the QR entry, even for teaching type 1.
                qr_layotu.setVisibility(View.GONE);
            }
        }else {
            qr_layotu.setVisibility(View.GONE);
        }


        // Focusable and outside-touchable together let a tap outside the window, or the back key,
        // dismiss it. The transparent background drawable lets those outside touches reach it.
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹出时背景变暗
        setBackgroundAlpha(0.7f);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Anchored under the menu icon, pulled up 15 pixels.
        window.showAsDropDown(view, 0, -15);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        rl_classroom_assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeCiDetailsActivityV2.this, ClassAttendanceActivity.class);
                intent.putExtra("gradeText", gradeText);
                intent.putExtra("sectionText", sectionText);
                intent.putExtra("subjectText", subjectText);
                intent.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                startActivity(intent);
                window.dismiss();
                setBackgroundAlpha(1f);
            }
        });
        rl_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeCiDetailsActivityV2.this, MomentsActivity.class);
                intent.putExtra("gradeText", gradeText);
                intent.putExtra("sectionText", sectionText);
                intent.putExtra("subjectText", subjectText);
                intent.putExtra("erpDaKeCiId",erpDaKeBiaoKeCiUuid);
                intent.putExtra("yeWuLeiXing",courseType);
                startActivity(intent);
                window.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        // Opens the share dialog without closing the popup. The dialog's taps are handled by the
        // onClickListener field.
        rl_class_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper2.showSharePaiKe();
            }
        });

        rl_delete_keci1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so repeated taps cannot send several delete requests. Both callbacks
                // turn it back on.
                rl_delete_keci1.setEnabled(false);
                deleteKeCi();
            }
        });
        // isShowBtn is assigned more than once, so the anonymous listener below needs this copy
        // that never changes.
        boolean finalIsShowBtn = isShowBtn;
        qr_layotu.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                window.dismiss();
                helper2.showKeCiQrCode(KeCiDetailsActivityV2.this, erpDaKeBiaoKeCiUuid, finalIsShowBtn);
            }
        });
    }

    /**
     * 删除课次
     */
    private void deleteKeCi() {
        HashMap<String, Object> mParams = new HashMap<>();
        // When code is "1", posts TiaoKeEvent and finishes the activity. The server msg is shown
        // as a toast either way.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.DELET_TEACHER_KECI + "/" + erpDaKeBiaoKeCiUuid, 0, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (code.equals("1")) {
                    EventBus.getDefault().post(new TiaoKeEvent());
                    finish();
                }
                showToast(msg);
                rl_delete_keci1.setEnabled(true);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast(errorMsg);
                rl_delete_keci1.setEnabled(true);
            }
        });
    }

    /**
     * Sets the window's alpha attribute, which fades the whole activity: 0.7f dims it and 1f
     * restores it.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the share content from the loaded detail and sends it to the chosen target. It does
     * nothing if the lesson has no URL. The title is className plus courseName in 【】, so class "A"
     * and course "B" give "A【B】". An empty description is replaced by the fixed slogan.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(baseEntity.getData().getUrl())) {
                String string = baseEntity.getData().getUrl();
                String courseName = baseEntity.getData().getCourseName();
                String className = baseEntity.getData().getClassName();
                String titile = className + "【" + courseName + "】";
                String describe = "";
                if (TextUtil.isEmpty(baseEntity.getData().getDescription())) {
                    describe = "考拉名师祝你一臂之力!";
                } else {
                    describe = baseEntity.getData().getDescription();
                }

                util.setShareContent(
                        titile,
                        describe,
                        string, "", ApplicationUtil.getApplicationName(KeCiDetailsActivityV2.this), true);
                switch (v.getId()) {

                    case R.id.ll_1:
                        util.shareToQQ();
                        break;
                    case R.id.ll_2:
                        // WeChat targets first check that the app is installed and supported.
                        // Otherwise the user sees a toast and nothing is shared.
                        if (WechatUtil.isWXAppInstalledAndSupported(KeCiDetailsActivityV2.this)) {
                            util.wechatShare(0);
                        } else {
                            SuperToastManager.makeText(KeCiDetailsActivityV2.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.ll_7:
                        if (WechatUtil.isWXAppInstalledAndSupported(KeCiDetailsActivityV2.this)) {
                            util.wechatShare(1);
                        } else {
                            SuperToastManager.makeText(KeCiDetailsActivityV2.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理旷课传递参数
     */
    private String selectedDingDanId;//订单id;
    private String selectedKeCiId;//课次id

    @OnClick({R.id.ll_chuli_call, R.id.ll_chuli_chat, R.id.btn_chuli})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chuli_call:
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call.
                Intent intent = new Intent(
                        "android.intent.action.DIAL", Uri.parse("tel:" + dianHua));
                startActivity(intent);
                break;
            case R.id.ll_chuli_chat:
                // Chat opens only when a user name was given. Otherwise the tap does nothing.
                if (!TextUtil.isEmpty(yongHuMing)) {
                    Intent intent1 = new Intent(this, ChatActivity.class);
                    intent1.putExtra("userId", yongHuMing);
                    startActivity(intent1);
                }
                break;
            case R.id.btn_chuli:
                // An empty reason sends nothing and shows no message. The hint already marks the
                // field as required.
                String yuanYou = llChuliYuanyouEdittext.getText().toString();
                if (chuLiType == 0) {
                    if (!TextUtil.isEmpty(yuanYou)) {
                        kuangKe(yuanYou);
                    }
                } else {
                    if (!TextUtil.isEmpty(yuanYou)) {
                        qingJia(yuanYou);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the panel is open, back closes it, restores the toolbar texts and menu icon, and
        // keeps the activity open.
        if (isShowPop) {
            isShowPop = false;
            setTitleText("课堂点名");
            setRightText("课堂评价");
            LayoutAnimManeger.bottonHighLayout(this, llPopLayout);
            showRightIcon();
        } else {
            finish();
        }
    }

    /**
     * 旷课
     *
     * @param kuangKeShuoMing
     */

    void kuangKe(String kuangKeShuoMing) {
        showProgressDialog("发送中");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("scheduleId", selectedKeCiId);
        mParams.put("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        mParams.put("teacherUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        mParams.put("teacherRuanKoId", MyApplication.getInstance().getUser_2().getUserId());
        mParams.put("remark", kuangKeShuoMing);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.QUREN_KUANGKE, 1, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                dismissProgressDialog();
                if (code.equals("1")) {
                    isShowPop = false;
                    // This event is posted before the panel closes. qingJia posts the same event
                    // only after setResult.
                    EventBus.getDefault().post(new EventBusBean(17494, "请假旷课成功刷新"));
                    setTitleText("课堂点名");
                    setRightText("课堂评价");
                    LayoutAnimManeger.bottonHighLayout(KeCiDetailsActivityV2.this, llPopLayout);
                    showRightIcon();
                    setResult(RESULT_OK);
                } else {
                    SuperToastManager.makeText(KeCiDetailsActivityV2.this, msg, 0, Gravity.CENTER).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 请假
     */
    void qingJia(String qingJiaShiYou) {
        showProgressDialog("发送中");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("scheduleId", selectedKeCiId);
        mParams.put("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        mParams.put("teacherUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        mParams.put("teacherRuanKoId", MyApplication.getInstance().getUser_2().getUserId());
        mParams.put("remark", qingJiaShiYou);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.QUEREN_QINGJIA, 1, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (code.equals("1")) {
                    isShowPop = false;
                    setTitleText("课堂点名");
                    setRightText("课堂评价");
                    LayoutAnimManeger.bottonHighLayout(KeCiDetailsActivityV2.this, llPopLayout);
                    showRightIcon();
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new EventBusBean(17494, "请假旷课成功刷新"));
                } else {
                    SuperToastManager.makeText(KeCiDetailsActivityV2.this, msg, 0, Gravity.CENTER).show();
                }
                dismissProgressDialog();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A network failure only closes the progress dialog. The panel stays open, so the
                // teacher can submit again.
                dismissProgressDialog();
            }
        });
    }

}
