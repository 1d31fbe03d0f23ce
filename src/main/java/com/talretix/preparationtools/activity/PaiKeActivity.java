/*
 * Collects a chain of choices and ids on one screen and passes them, with price, duration and mode
 * flags, to PaikeSetTimeActivity. onCreate binds the views, starts the asynchronous teacher-data
 * request and builds one popup that every selector row shares; each row tap reloads the adapter
 * with its own list and a type code before showing it. Picks come back through the
 * SeletTextLisenner callbacks, which store ids in fields, set the row texts and, once
 * jiaoxuedianId, nianJiId, sectionId and subjectId are all set, fetch the course list.
 * checkSetNextClick runs after each change and gates tv_setting_time, whose click packs the stored
 * state into an Intent.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.zhouwei.library.CustomPopWindow;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TeacherPaiKePopAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ErpNianJiBean;
import com.talretix.preparationtools.entity.TeacherPaikeJiaoXueDianBean;
import com.talretix.preparationtools.entity.TeacherPaikeKeChengBean;
import com.talretix.preparationtools.entity.TecherPaiKeXinBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements the adapter's listener so that one popup adapter can report both the picked text
 * (seletText) and the ids behind it (the huoqu and houqu methods) back into this activity's
 * fields.
 */
public class PaiKeActivity extends BaseToolBarActivity implements TeacherPaiKePopAdapter.SeletTextLisenner {

    @InjectView(R.id.iv_class_more)
    ImageView iv_class_more;
    @InjectView(R.id.iv_jiaouxedian_more)
    ImageView iv_jiaouxedian_more;
    @InjectView(R.id.iv_nianji_more)
    ImageView iv_nianji_more;
    @InjectView(R.id.iv_xueke_more)
    ImageView iv_xueke_more;
    @InjectView(R.id.iv_kecheng_more)
    ImageView iv_kecheng_more;
    @InjectView(R.id.tv_setting_zero)
    TextView tv_setting_zero;
    @InjectView(R.id.tv_banji_shengcheng)
    TextView tv_banji_shengcheng;
    @InjectView(R.id.tv_setting_time)
    TextView tv_setting_time;
    @InjectView(R.id.rl_jiaoxuedian_layout)
    RelativeLayout rl_jiaoxuedian_layout;
    @InjectView(R.id.rl_xueke_layout)
    RelativeLayout rl_xueke_layout;
    @InjectView(R.id.rv_nianji_layout)
    RelativeLayout rv_nianji_layout;
    @InjectView(R.id.rl_banji_layout)
    RelativeLayout rl_banji_layout;
    @InjectView(R.id.rl_jiaoshi_layout)
    RelativeLayout rl_jiaoshi_layout;
    @InjectView(R.id.rl_kecheng_layout)
    RelativeLayout rl_kecheng_layout;
    @InjectView(R.id.tv_jiaoxuedian_name)
    TextView tvJiaoxuedianName;
    @InjectView(R.id.tv_nianji_name)
    TextView tvNianjiName;
    @InjectView(R.id.tv_xueke_name)
    TextView tvXuekeName;
    @InjectView(R.id.tv_kecheng_name)
    TextView tvKechengName;
    @InjectView(R.id.tv_banji_name)
    EditText tvBanjiName;
    @InjectView(R.id.tv_class_name)
    TextView tvClassName;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    @InjectView(R.id.tv_xueudan_name)
    TextView tvXueudanName;
    @InjectView(R.id.iv_xueduan_more)
    ImageView ivXueduanMore;
    @InjectView(R.id.rv_xueduan_i_layout)
    RelativeLayout rvXueduanILayout;
    @InjectView(R.id.tv_keshi_time)
    TextView tvKeshiTime;
    @InjectView(R.id.iv_live_click)
    ImageView ivLiveClick;
    @InjectView(R.id.iv_mianshou_click)
    ImageView ivMianshouClick;
    @InjectView(R.id.tv_live)
    TextView tvLive;
    @InjectView(R.id.ll_set_zero_click)
    LinearLayout llSetZeroClick;
    @InjectView(R.id.iv_set_zero)
    ImageView ivSetZero;
    @InjectView(R.id.iv_set_linshi)
    ImageView ivSetLinshi;
    @InjectView(R.id.tv_setting_linshi)
    TextView tvSettingLinshi;
    @InjectView(R.id.ll_set_linshi_click)
    LinearLayout llSetLinshiClick;
    @InjectView(R.id.ll_jiaoshi_layout)
    LinearLayout llJiaoshiLayout;
    /**
     * Set from the GET_PAIKE_INFO response only when that response has code 1; null until then,
     * which is why the popup cases check it before reading the org, section, subject and room
     * lists.
     */
    private TecherPaiKeXinBean mTecherPaiKeXinBean;
    /**
     * One popup instance reused by every selector row; its content changes through
     * mTeacherPaiKePopAdapter before each showAsDropDown.
     */
    private CustomPopWindow popupWindowBuilder;
    private TeacherPaiKePopAdapter mTeacherPaiKePopAdapter;
    /**
     * sectionId, subjectId, nianJiId and jiaoxuedianId are the four ids posted to
     * GET_KECHENG_INFO. The erp and Wd ids are only forwarded in the Intent built for
     * tv_setting_time.
     */
    private String sectionId;
    private String erpXueDuanId;
    private String courseIdWd;
    private String erpBanjiID;
    private String companyIdWd;
    private String erpComanyID;
    private String erpXueKeID;
    private String wdClassRommId;
    private String subjectId;
    /**
     * Filled by huoquKeshiTime; shown in tvKeshiTime and sent as kechengTime.
     */
    private int kechengTime;
    /**
     * huoquKeshiTime sets jiage and kechengJiaGe from the same argument. jiage is sent raw as
     * keciDanJia; kechengJiaGe is what setKechengJiaGe formats for display.
     */
    private String jiage;
    private String cousetHour;
    private String kechengJiaGe;
    /**
     * Read from the teacher record. A value of 0 allows ivLiveClick to be enabled where the mode
     * code permits it; any other value keeps it disabled.
     */
    private int allowLiveRadioFlag;
    /**
     * -1 means no mode is selected, 0 means ivMianshouClick is chosen and the classroom section is
     * shown, 1 means ivLiveClick is chosen and the section is hidden. It starts at 0, the same
     * state as initTecherInfoData's visible llJiaoshiLayout.
     */
    private int isShouKeType = 0;
    /**
     * Flipped by llSetZeroClick; when true the price shows 0 and keciDanJia is sent as "0".
     */
    private boolean isSetZero = false;
    /**
     * Flipped by llSetLinshiClick; when true, checkSetNextClick and tv_setting_time accept an
     * empty tvClassName. hideClassRoomLayout and showClassRommLayout reset it to false.
     */
    private boolean isSetLinshi = false;
    private String nianJiId;
    private String jiaoxuedianId;
    /**
     * The mode code ("0" to "3") and the jiaoxueDianWangYuKe gate ("1") that
     * isMianshouClickbyisLiveClick reads; both come from the org, either the single entry or the
     * picked one.
     */
    private String jiaoxueDianLiveQuanXian;
    private String jiaoxueDianWangYuKe;
    /**
     * Filled by getTecherNianJi after a section pick and read by the nianji row; it stays null
     * until the first section is chosen.
     */
    private ErpNianJiBean mErpNianJiBean;
    private TeacherPaikeKeChengBean mTeacherPaikeKeChengBean;
    private TeacherPaikeJiaoXueDianBean mTeacherPaikeJiaoXueDianBean;
    @InjectView(R.id.tv_jiage_biaozhi)
    TextView tvJiageBiaozhi;
    @InjectView(R.id.tv_kecheng_jiage)
    TextView tvKechengJiage;
    @InjectView(R.id.tv_mianshou)
    TextView tvMianshou;
    /**
     * ARROW_UP marks the row whose popup is open; the dismiss listener sets every arrow back to
     * ARROW_DOWN.
     */
    private int ARROW_DOWN = R.drawable.icon_lower_arrow_default;
    private int ARROW_UP = R.drawable.icon_up_arrow_default;

    /**
     * The order matters: views have to be injected before initTecherInfoData and initView touch
     * them, and the EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paike_layout);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initTecherInfoData();
        initView();

    }

    /**
     * Starts with the classroom section visible and the next button disabled, then requests the
     * teacher data; only checkSetNextClick ever enables the button.
     */
    private void initTecherInfoData() {
        llJiaoshiLayout.setVisibility(View.VISIBLE);
        tv_setting_time.setEnabled(false);
        tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
        getTeacherPaikeInfo();
    }

    /**
     * A GET request carrying the stored login token in the tokenId header. mTecherPaiKeXinBean is
     * replaced only by a parsed response with code 1; otherwise it keeps its previous value. The
     * progress dialog is dismissed on both paths.
     */
    private void getTeacherPaikeInfo() {
        showProgressDialog("");
        OkHttpUtils
                .get()
                .url(APPFINAL.GET_PAIKE_INFO)
                .addHeader("tokenId",
                        new SharedPreUtils(PaiKeActivity.this).getSharedPreString("talretix_login_tokenId")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        showToast("获取排课信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TecherPaiKeXinBean amTecherPaiKeXinBean = JSON.parseObject(response, TecherPaiKeXinBean.class);
                        if (amTecherPaiKeXinBean != null) {
                            if (amTecherPaiKeXinBean.getCode() == 1) {
                                mTecherPaiKeXinBean = amTecherPaiKeXinBean;
                                // Has to be stored before isMianshouClickbyisLiveClick runs below,
                                // because the "2" and "3" mode cases read it.
                                allowLiveRadioFlag = mTecherPaiKeXinBean.getData().getTeacher().getAllowLiveRadioFlag();
                                // With exactly one teaching point it is filled in, with its company
                                // ids, and its mode permissions applied at once; with several the
                                // user picks from the popup, which reaches houquJiaoXueDianId.
                                if (mTecherPaiKeXinBean.getData().getOrgList().size() == 1) { //只有一个教学点才能直接显示不然用户可以点开popwindow选择
                                    // The arrow is hidden because there is nothing to choose, but
                                    // rl_jiaoxuedian_layout still opens the popup with its single
                                    // entry.
                                    iv_jiaouxedian_more.setVisibility(View.GONE);
                                    tvJiaoxuedianName.setText(mTecherPaiKeXinBean.getData().getOrgList().get(0).getOrganizationName());
                                    jiaoxuedianId = mTecherPaiKeXinBean.getData().getOrgList().get(0).getOrganizationId();
                                    companyIdWd = mTecherPaiKeXinBean.getData().getOrgList().get(0).getCompanyIdWd();
                                    erpComanyID = mTecherPaiKeXinBean.getData().getOrgList().get(0).getCompanyIdErp();
                                    jiaoxueDianLiveQuanXian = mTecherPaiKeXinBean.getData().getOrgList().get(0).getTeachingMethods();
                                    jiaoxueDianWangYuKe = mTecherPaiKeXinBean.getData().getOrgList().get(0).getInternetReserveCourse();//判断是否网约课程
                                    // Applies the same mode rules that houquJiaoXueDianId applies
                                    // after a pick from the popup.
                                    isMianshouClickbyisLiveClick(jiaoxueDianLiveQuanXian, jiaoxueDianWangYuKe);
                                }
                            }
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * From two codes, sets which of ivMianshouClick and ivLiveClick can be tapped, their text
     * colours (#333333 where available, #999999 where not), their checked icons, and isShouKeType;
     * then shows or hides the classroom section to match. Example: codes "3" and "1" with
     * allowLiveRadioFlag 1 give isShouKeType 0, mianshou checked and the live icon disabled.
     */
    private void isMianshouClickbyisLiveClick(String jiaoxueDianLiveQuanXian, String jiaoxueDianWangYuKe) { //根据教学点权限设置是否允许点击直播

        // Unless jiaoxueDianWangYuKe is exactly "1", execution falls to the final else, which
        // disables both modes whatever the other code says.
        if (!TextUtil.isEmpty(jiaoxueDianWangYuKe) && jiaoxueDianWangYuKe.equals("1")) {//网约课程
            if (!TextUtil.isEmpty(jiaoxueDianLiveQuanXian) && jiaoxueDianLiveQuanXian.equals("0")) { //都不支持
                tvLive.setTextColor(Color.parseColor("#999999"));
                ivLiveClick.setEnabled(false);
                tvMianshou.setTextColor(Color.parseColor("#999999"));
                ivMianshouClick.setEnabled(false);
                ivMianshouClick.setImageResource(R.drawable.icon_unchecked);
                ivLiveClick.setImageResource(R.drawable.icon_unchecked);
                isShouKeType = -1;
            } else if (!TextUtil.isEmpty(jiaoxueDianLiveQuanXian) && jiaoxueDianLiveQuanXian.equals("1")) { //支面授
                tvMianshou.setTextColor(Color.parseColor("#333333"));
                ivMianshouClick.setEnabled(true);
                tvLive.setTextColor(Color.parseColor("#999999"));
                ivLiveClick.setEnabled(false);
                ivMianshouClick.setImageResource(R.drawable.icon_checked);
                ivLiveClick.setImageResource(R.drawable.icon_unchecked);
                isShouKeType = 0;
            } else if (!TextUtil.isEmpty(jiaoxueDianLiveQuanXian) && jiaoxueDianLiveQuanXian.equals("2")) { //支持直播不支持面授后台控制
                if (allowLiveRadioFlag == 0) {
                    tvLive.setTextColor(Color.parseColor("#333333"));
                    ivLiveClick.setEnabled(true);
                    ivLiveClick.setImageResource(R.drawable.icon_checked);
                    isShouKeType = 1;
                } else {
                    tvLive.setTextColor(Color.parseColor("#999999"));
                    ivLiveClick.setEnabled(false);
                    ivLiveClick.setImageResource(R.drawable.icon_unchecked);
                    isShouKeType = -1;
                }
                ivMianshouClick.setImageResource(R.drawable.icon_unchecked);
                tvMianshou.setTextColor(Color.parseColor("#999999"));
                ivMianshouClick.setEnabled(false);
            } else if (!TextUtil.isEmpty(jiaoxueDianLiveQuanXian) && jiaoxueDianLiveQuanXian.equals("3")) { //都支持
                tvMianshou.setTextColor(Color.parseColor("#333333"));
                ivMianshouClick.setEnabled(true);
                ivMianshouClick.setImageResource(R.drawable.icon_checked);
                isShouKeType = 0;
                if (allowLiveRadioFlag == 0) {
                    tvLive.setTextColor(Color.parseColor("#333333"));
                    ivLiveClick.setEnabled(true);
                } else {
                    tvLive.setTextColor(Color.parseColor("#999999"));
                    ivLiveClick.setEnabled(false);
                }
                ivLiveClick.setImageResource(R.drawable.icon_unchecked);
            } else { //都不支持
                tvLive.setTextColor(Color.parseColor("#999999"));
                ivLiveClick.setEnabled(false);
                tvMianshou.setTextColor(Color.parseColor("#999999"));
                ivMianshouClick.setEnabled(false);
                ivLiveClick.setImageResource(R.drawable.icon_unchecked);
                ivMianshouClick.setImageResource(R.drawable.icon_unchecked);
                isShouKeType = -1;
            }
            //不是网约课程
        } else {
            // When jiaoxueDianWangYuKe is not "1", both modes are off and isShouKeType is -1, so
            // checkSetNextClick then needs a room name or isSetLinshi to enable the button.
            tvMianshou.setTextColor(Color.parseColor("#999999"));
            ivMianshouClick.setEnabled(false);
            tvLive.setTextColor(Color.parseColor("#999999"));
            ivLiveClick.setEnabled(false);
            ivLiveClick.setImageResource(R.drawable.icon_unchecked);
            ivMianshouClick.setImageResource(R.drawable.icon_unchecked);
            isShouKeType = -1;
        }

        //选中面授课型课程获取教室
        if (isShouKeType == 0) {
            // Type 0 shows the classroom section; types 1 and -1 both hide it. Either change from
            // one state to the other resets isSetLinshi to false.
            showClassRommLayout();
        } else if (isShouKeType == 1) {//判断是否老师直播课程
            hideClassRoomLayout();
        } else {
            hideClassRoomLayout();
        }

    }

    /**
     * Posts the four ids as request parameters. Only code "1" replaces mTeacherPaikeKeChengBean;
     * on any failure the earlier course list, or null, stays in place for the course row.
     */
    private void getTecherKeCheng() { //机构id 年级id 学段id 学科id

        showProgressDialog("");
        HashMap<String, Object> canshu = new HashMap<>();
        canshu.put("organizationId", jiaoxuedianId);
        canshu.put("gradeId", nianJiId);
        canshu.put("sectionId", sectionId);
        canshu.put("subjectId", subjectId);

        OkhttpRequestManager.getInstance(PaiKeActivity.this)
                .requestAsyn(APPFINAL.GET_KECHENG_INFO,
                        1, canshu, new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                String code = jsonObject.getString("code");
                                if (code.equals("1")) {
                                    mTeacherPaikeKeChengBean = JSON.parseObject(result, TeacherPaikeKeChengBean.class);
                                } else {
                                    showToast("获取课程失败");
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                showToast("获取课程失败");
                                dismissProgressDialog();
                            }
                        });

    }

    private void getTecherJiaoXueDian() {
        OkhttpRequestManager.getInstance(PaiKeActivity.this)
                .requestAsyn(APPFINAL.GET_WANGYUEKE_QUANXIAN_INFO,
                        0, new HashMap<>(), new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                mTeacherPaikeJiaoXueDianBean = JSON.parseObject(result, TeacherPaikeJiaoXueDianBean.class);
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {

                            }
                        });
    }


    /**
     * EventBus (de.greenrobot) finds this handler by its onEvent name, so renaming it stops
     * delivery. Only event code 85 carrying exactly this message finishes the activity; all other
     * events are ignored.
     */
    public void onEvent(EventBusBean mEventBUS) {
        if (mEventBUS.getEventCode() == 85) {
            String eventMessage = mEventBUS.getEventMessage();
            if (eventMessage.equals("调课提交页面")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getTecherNianJi(String weidianXueDuanId) {
        // The section id is appended as a path segment. A failed request is ignored, so
        // mErpNianJiBean keeps the previous section's list or stays null.
        String url = APPFINAL.GET_ERP_NIANJI + "/" + weidianXueDuanId;
        OkhttpRequestManager.getInstance(PaiKeActivity.this)
                .requestAsyn(url,
                        0, new HashMap<>(), new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                mErpNianJiBean = JSON.parseObject(result, ErpNianJiBean.class);
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {

                            }
                        });
    }

    /**
     * Builds the popup first, because handleListView creates the adapter that every click case
     * uses.
     */
    private void initView() {
        initPop();
        tvBanjiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // checkSetNextClick runs only while the text is longer than one character, so
                // deleting down to one or zero characters leaves the button in its previous state.
                if (s.length() > 1) {
                    checkSetNextClick();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void handleListView(View contentView) {

        // A vertical list inside the popup. The adapter is kept in a field so that each click case
        // can swap its list, and this activity is registered as the adapter's listener.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_pop_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mTeacherPaiKePopAdapter = new TeacherPaiKePopAdapter(this);
        mTeacherPaiKePopAdapter.setmSeletTextLisenner(this);
        recyclerView.setAdapter(mTeacherPaiKePopAdapter);

    }

    private void initPop() {
        // Inflated with a null parent because the view belongs to the popup, not to the activity's
        // layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list_paike, null);
        handleListView(contentView);

        //处理popWindow 显示内容

        popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .create();
        // Resets every arrow on dismiss instead of tracking which row opened the popup; each click
        // case sets only its own arrow to ARROW_UP.
        popupWindowBuilder.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_class_more.setImageResource(ARROW_DOWN);
                iv_jiaouxedian_more.setImageResource(ARROW_DOWN);
                iv_nianji_more.setImageResource(ARROW_DOWN);
                iv_xueke_more.setImageResource(ARROW_DOWN);
                iv_kecheng_more.setImageResource(ARROW_DOWN);
                ivXueduanMore.setImageResource(ARROW_DOWN);
            }
        });
    }

    @Override
    protected int getTitleText() {
        return R.string.kebiao_paike;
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
    protected int getLeftText() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Back always just finishes this screen.
        finish();
    }

    /**
     * The one click handler for the ids bound in PaiKeActivity$$ViewInjector. Each popup case
     * loads the adapter with a type code that seletText uses to choose the target view: 1
     * tvJiaoxuedianName, 2 tvXueudanName, 3 tvClassName, 4 tvNianjiName, 5 tvKechengName, 6
     * tvXuekeName.
     */
    @OnClick({R.id.rl_jiaoxuedian_layout, R.id.iv_jiaouxedian_more, R.id.rv_xueduan_i_layout, R.id.iv_xueduan_more, R.id.rv_nianji_layout, R.id.iv_nianji_more, R.id.rl_xueke_layout, R.id.iv_xueke_more, R.id.rl_kecheng_layout, R.id.iv_kecheng_more, R.id.tv_setting_zero, R.id.tv_banji_shengcheng, R.id.rl_jiaoshi_layout, R.id.iv_class_more, R.id.tv_setting_time,
            R.id.ll_set_zero_click, R.id.rl_banji_layout, R.id.iv_live_click, R.id.iv_mianshou_click,
            R.id.ll_set_linshi_click})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_set_linshi_click:
                // The branch tests the old value and the flag flips only afterward. Turning it on
                // clears tvClassName and disables the room row; turning it off enables the row
                // again. The checkSetNextClick call after the flip sees the new state.
                if (isSetLinshi) {
                    ivSetLinshi.setImageResource(R.drawable.icon_selection_set_price);
                    rl_jiaoshi_layout.setEnabled(true);
                    iv_class_more.setEnabled(true);
                    tvClassName.setHint("请选择教室");
                } else {
                    ivSetLinshi.setImageResource(R.drawable.icon_checked_set_price);
                    tvClassName.setText("");
                    iv_class_more.setEnabled(false);
                    rl_jiaoshi_layout.setEnabled(false);
                    tvClassName.setHint("临时教室");
                }
                isSetLinshi = !isSetLinshi;
                checkSetNextClick();
                break;

            case R.id.ll_set_zero_click:
                // Turning it off restores the formatted course price, or "0" if no course price
                // has been stored yet; turning it on shows "0". The flag itself is later sent as
                // isSetZeroKeCheng and decides keciDanJia.
                if (isSetZero) {
                    ivSetZero.setImageResource(R.drawable.icon_selection_set_price);
                    if (TextUtils.isEmpty(kechengJiaGe)) {
                        tvKechengJiage.setText("0");
                    } else {
                        setKechengJiaGe();
                    }
                } else {
                    ivSetZero.setImageResource(R.drawable.icon_checked_set_price);
                    tvKechengJiage.setText("0");
                }
                isSetZero = !isSetZero;
                Log.e(TAG, "onViewClicked: " + (isSetZero ? "选中" : "没选中"));
                break;


            case R.id.rl_jiaoxuedian_layout://教学点
            case R.id.iv_jiaouxedian_more:
                Log.e(TAG, "onViewClicked: 教学点");
                // The teacher data arrives asynchronously, so until it loads this shows the toast
                // instead of an empty popup.
                if (mTecherPaiKeXinBean != null && !mTecherPaiKeXinBean.getData().getOrgList().isEmpty()) {
                    mTeacherPaiKePopAdapter.setPopJiaoXueDianListType(1, mTecherPaiKeXinBean.getData().getOrgList());
                    popupWindowBuilder.showAsDropDown(rl_jiaoxuedian_layout, 0, 0);
                    iv_jiaouxedian_more.setImageResource(ARROW_UP);
                } else {
                    showToast("没有可选的教学点");
                }
                break;

            case R.id.rv_xueduan_i_layout:
            case R.id.iv_xueduan_more:
                Log.e(TAG, "onViewClicked: 学段点击");
                // Section entries carry the ids that come back through huoquXueDuan, which in turn
                // loads the nianji list.
                if (mTecherPaiKeXinBean != null && !mTecherPaiKeXinBean.getData().getSectionList().isEmpty()) {
                    mTeacherPaiKePopAdapter.setPopXueDuanListType(2, mTecherPaiKeXinBean.getData().getSectionList());
                    popupWindowBuilder.showAsDropDown(rvXueduanILayout, 0, 0);
                    ivXueduanMore.setImageResource(ARROW_UP);
                } else {
                    showToast("没有可选的学段");
                }
                break;

            case R.id.rv_nianji_layout://年级点击
            case R.id.iv_nianji_more:
                // The nianji list exists only after a section has been picked and its request has
                // succeeded.
                if (mErpNianJiBean != null && !mErpNianJiBean.getData().isEmpty()) {
                    mTeacherPaiKePopAdapter.setPopNianJiListType(4, mErpNianJiBean.getData());
                    popupWindowBuilder.showAsDropDown(rv_nianji_layout, 0, 0);
                    iv_nianji_more.setImageResource(ARROW_UP);
                } else {
                    showToast("没有可选的年级");
                }
                break;

            case R.id.rl_xueke_layout://学科点击
            case R.id.iv_xueke_more:
                // Unlike the other rows, this tests the subject list only for null, so an empty
                // list still opens the popup.
                if (mTecherPaiKeXinBean != null && mTecherPaiKeXinBean.getData().getSubjectList() != null) {
                    mTeacherPaiKePopAdapter.setPopSubjectListType(6, mTecherPaiKeXinBean.getData().getSubjectList());
                    popupWindowBuilder.showAsDropDown(rl_xueke_layout, 0, 0);
                    iv_xueke_more.setImageResource(ARROW_UP);
                } else {
                    showToast("没有可选的学科");
                }
                break;

            case R.id.rl_kecheng_layout://课程点击
            case R.id.iv_kecheng_more:
                Log.e(TAG, "onViewClicked: 课程点");
                // The course list exists only after getNetKeCheng has found all four ids set,
                // which is why this asks for the fields above to be completed.
                if (mTeacherPaikeKeChengBean != null && !mTeacherPaikeKeChengBean.getData().isEmpty()) {
                    mTeacherPaiKePopAdapter.setPopKeChengListTYpe(5, mTeacherPaikeKeChengBean.getData());
                    popupWindowBuilder.showAsDropDown(rl_kecheng_layout, 0, 0);
                    iv_kecheng_more.setImageResource(ARROW_UP);
                } else {
                    showToast("请填写完上面的信息");
                }
                break;

            case R.id.tv_setting_zero:
                Log.e(TAG, "onViewClicked: 设置为0");
                break;

            case R.id.tv_banji_shengcheng:
                Log.e(TAG, "onViewClicked: 班级自动生成");
                if (mTecherPaiKeXinBean != null) {
                    // Builds the name from the user's nickname, the nianji and subject texts, and
                    // a suffix chosen by isShouKeType: 1 gets the live suffix, while 0 and -1 get
                    // the other one. Setting tvBanjiName fires the TextWatcher, which reruns
                    // checkSetNextClick.
                    String theacherName = MyApplication.getInstance().getUser_2().getNiCheng();
                    String nianJi = tvNianjiName.getText().toString();
                    String xueKe = tvXuekeName.getText().toString();
                    if (!TextUtil.isEmpty(nianJi) && !TextUtil.isEmpty(xueKe)) {
                        tvBanjiName.setText(theacherName + nianJi + xueKe + "一对一" + (isShouKeType == 1 ? "直播课" : "面授课"));
                    } else {
                        showToast("请填写完上面信息和选择课程类型");
                    }
                } else {
                    showToast("请填写完上面信息和选择课程类型");
                }

                break;

            case R.id.rl_jiaoshi_layout://班级点击弹窗
            case R.id.iv_class_more:
                Log.e(TAG, "onViewClicked: 班级点击弹窗");
                if (mTecherPaiKeXinBean != null && !mTecherPaiKeXinBean.getData().getRoomList().isEmpty()) {
                    mTeacherPaiKePopAdapter.setPopRoomListType(3, mTecherPaiKeXinBean.getData().getRoomList());
                    popupWindowBuilder.showAsDropDown(rl_jiaoshi_layout, 0, 0);
                    iv_class_more.setImageResource(ARROW_UP);
                } else {
                    showToast("没有可选的班级");
                }
                break;

            case R.id.tv_setting_time:
                // Repeats the six text checks from checkSetNextClick and then needs a room name,
                // isSetLinshi, or live type 1. Example: every row filled, isShouKeType 0,
                // isSetLinshi false and tvClassName empty shows the inner toast and does not start
                // anything.
                if (!TextUtil.isEmpty(tvJiaoxuedianName.getText().toString())
                        && !TextUtil.isEmpty(tvXueudanName.getText().toString())
                        && !TextUtil.isEmpty(tvNianjiName.getText().toString())
                        && !TextUtil.isEmpty(tvXuekeName.getText().toString())
                        && !TextUtil.isEmpty(tvKechengName.getText().toString())
                        && !TextUtil.isEmpty(tvBanjiName.getText().toString())) {
                    // Ids that were never picked travel as null extras; display names travel as
                    // the current texts.
                    if ((!TextUtil.isEmpty(tvClassName.getText().toString()) || isSetLinshi) || isShouKeType == 1) {
                        intent = new Intent(this, PaikeSetTimeActivity.class);
                        intent.putExtra("jiaoxuedianName", tvJiaoxuedianName.getText().toString());
                        intent.putExtra("xueduanName", tvXueudanName.getText().toString());
                        intent.putExtra("nianJiName", tvNianjiName.getText().toString());
                        intent.putExtra("xueKeName", tvXuekeName.getText().toString());
                        intent.putExtra("kechengName", tvKechengName.getText().toString());
                        intent.putExtra("className", tvClassName.getText().toString());
                        intent.putExtra("organizationId", jiaoxuedianId);
                        intent.putExtra("companyIdWd", companyIdWd);
                        intent.putExtra("sectionIdErp", erpXueDuanId);
                        intent.putExtra("subjectIdErp", erpXueKeID);
                        intent.putExtra("gradeIdErp", erpBanjiID);
                        intent.putExtra("roomIdWd", wdClassRommId);
                        intent.putExtra("companyIdErp", erpComanyID);
                        intent.putExtra("courseIdWd", courseIdWd);
                        intent.putExtra("isSetZeroKeCheng", isSetZero);
                        intent.putExtra("isSetLinshiJiaoShi", isSetLinshi);
                        intent.putExtra("kechengTime", kechengTime);
                        intent.putExtra("banjiName", tvBanjiName.getText().toString());
                        intent.putExtra("shoukeType", isShouKeType);
                        intent.putExtra("courseHour", cousetHour);
                        // With isSetZero the unit price is sent as "0"; otherwise the raw jiage
                        // from the course pick, not the formatted text.
                        if (isSetZero) {
                            intent.putExtra("keciDanJia", "0");
                        } else {
                            intent.putExtra("keciDanJia", jiage);
                        }
                        startActivity(intent);
                    } else {
                        showToast("请填入完整信息");
                    }
                } else {
                    showToast("请设置教室");
                }

                break;

            // Clicks arrive here only while isMianshouClickbyisLiveClick has left ivLiveClick
            // enabled. Hiding the classroom section also clears isSetLinshi.
            case R.id.iv_live_click://直播课
                ivMianshouClick.setImageResource(R.drawable.icon_unchecked);
                ivLiveClick.setImageResource(R.drawable.icon_checked);
                isShouKeType = 1;
                hideClassRoomLayout();
                checkSetNextClick();
                break;

            // Showing the classroom section again re-enables the room row, so a room name or
            // isSetLinshi is needed before the button enables.
            case R.id.iv_mianshou_click://面授课点击事件
                ivMianshouClick.setImageResource(R.drawable.icon_checked);
                ivLiveClick.setImageResource(R.drawable.icon_unchecked);
                isShouKeType = 0;
                showClassRommLayout();
                checkSetNextClick();
                break;
            default:
                break;
        }
    }

    private void hideClassRoomLayout() {
        // Acts only when the section is visible, so repeated calls reset nothing twice. It clears
        // isSetLinshi so that a hidden toggle cannot satisfy checkSetNextClick.
        if (llJiaoshiLayout.getVisibility() == View.VISIBLE) {
            llJiaoshiLayout.setVisibility(View.GONE);
            llSetLinshiClick.setVisibility(View.GONE);
            isSetLinshi = false;
            ivSetLinshi.setImageResource(R.drawable.icon_selection_set_price);
        }
    }

    private void showClassRommLayout() {
        // Acts only on a change from GONE to VISIBLE and puts the room row back in its enabled,
        // unchecked state; any existing tvClassName text is kept.
        if (llJiaoshiLayout.getVisibility() == View.GONE) {
            llJiaoshiLayout.setVisibility(View.VISIBLE);
            llSetLinshiClick.setVisibility(View.VISIBLE);
            isSetLinshi = false;
            ivSetLinshi.setImageResource(R.drawable.icon_selection_set_price);
            rl_jiaoshi_layout.setEnabled(true);
            iv_class_more.setEnabled(true);
            tvClassName.setHint("请选择教室");
        }
    }


    @Override
    public void seletText(int type, String text) {

        // type is the code passed when the adapter's list was loaded; unknown codes set nothing
        // but still refresh the button and close the popup.
        switch (type) {
            case 1:
                tvJiaoxuedianName.setText(text);
                break;
            case 3:
                tvClassName.setText(text);
                break;
            case 5:
                tvKechengName.setText(text);
                break;
            case 4:
                tvNianjiName.setText(text);
                break;
            case 2:
                tvXueudanName.setText(text);
                break;
            case 6:
                tvXuekeName.setText(text);
                break;
            default:
                break;
        }
        checkSetNextClick();
        // Dismissing fires the listener from initPop, which puts every arrow back to ARROW_DOWN.
        popupWindowBuilder.dissmiss();
    }

    /**
     * Checks the fields in a fixed order and disables the button at the first empty one; the
     * numbered log tags show which check stopped it. With all six filled, live type 1 or
     * isSetLinshi enables it; otherwise a room name is needed. Example: type 0, isSetLinshi false
     * and an empty tvClassName disable it at the tvClassName branch.
     */
    public void checkSetNextClick() {
        if (TextUtil.isEmpty(tvJiaoxuedianName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 1");
        } else if (TextUtil.isEmpty(tvXueudanName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 2");
        } else if (TextUtil.isEmpty(tvNianjiName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 3");
        } else if (TextUtil.isEmpty(tvXuekeName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 4");
        } else if (TextUtil.isEmpty(tvKechengName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 5");
        } else if (TextUtil.isEmpty(tvBanjiName.getText().toString().trim())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
            Log.e(TAG, "checkSetNextClick: 6");
        } else if (isShouKeType == 1) {
            tv_setting_time.setEnabled(true);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
        } else if (isSetLinshi) {
            Log.e(TAG, "checkSetNextClick: 8");
            tv_setting_time.setEnabled(true);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
        } else if (TextUtil.isEmpty(tvClassName.getText().toString())) {
            tv_setting_time.setEnabled(false);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_enble_btn_shape);
        } else {
            tv_setting_time.setEnabled(true);
            tv_setting_time.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
            if (isShouKeType == 0 && TextUtil.isEmpty(tvClassName.getText().toString())) {
                if (isSetLinshi) {
                    Log.e(TAG, "checkSetNextClick: 8");
                    tv_setting_time.setEnabled(true);
                    tv_setting_time.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
                }
            } else {
                Log.e(TAG, "checkSetNextClick: 8");
                tv_setting_time.setEnabled(true);
                tv_setting_time.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
            }
        }
    }

    /**
     * Stores both section ids and loads the nianji list for the new section. An earlier nianji
     * choice and nianJiId are left as they were, and this callback does not call getNetKeCheng
     * itself.
     */
    @Override
    public void huoquXueDuan(String weidianXueDuanId, String weiDianXueDuanId) {
        sectionId = weidianXueDuanId;
        erpXueDuanId = weiDianXueDuanId;
        getTecherNianJi(weidianXueDuanId);
    }

    /**
     * Does for a picked org what getTeacherPaikeInfo does for a single one: stores its ids and
     * mode codes and reapplies the mode rules. It then tries the course request, which runs only
     * if the other three ids are already set.
     */
    @Override
    public void houquJiaoXueDianId(String jiaoxueDianiD, String companyIdWd, String companyIderp, String teacherQuanXian, String jiaoXueDianQuanXian) {
        jiaoxuedianId = jiaoxueDianiD;
        this.companyIdWd = companyIdWd;
        erpComanyID = companyIderp;
        // The first code goes into jiaoxueDianLiveQuanXian and the second into
        // jiaoxueDianWangYuKe, matching the argument order isMianshouClickbyisLiveClick expects.
        jiaoxueDianLiveQuanXian = teacherQuanXian;//老师权限
        jiaoxueDianWangYuKe = jiaoXueDianQuanXian;
        isMianshouClickbyisLiveClick(teacherQuanXian, jiaoXueDianQuanXian);
        getNetKeCheng();
    }

    private void wipeData() {//擦除保存的数据
        if (!TextUtil.isEmpty(tvXueudanName.getText().toString())) {
            erpXueDuanId = null;
            tvXueudanName.setText("");
            mTeacherPaiKePopAdapter.getSectionList().clear();
            mTeacherPaiKePopAdapter.notifyDataSetChanged();
        }

    }


    /**
     * The org, nianji and subject callbacks each try getNetKeCheng, so the course list loads when
     * the last of them arrives, provided sectionId is already set.
     */
    @Override
    public void huoquNianJiId(String nianjiId, String erpNianJiId) {

        nianJiId = nianjiId;
        erpBanjiID = erpNianJiId;
        getNetKeCheng();
    }

    @Override
    public void huoquXueKeId(String xueKeId, String erpXueKeId) {
        subjectId = xueKeId;
        erpXueKeID = erpXueKeId;
        getNetKeCheng();
    }

    /**
     * Shows the price views on the first course pick, then the formatted price and the duration
     * text. The price display does not consult isSetZero, so the price shown and the flag can
     * disagree until llSetZeroClick is tapped again.
     */
    @Override
    public void huoquKeshiTime(int keChengtime, String courseIdWd, String jiage, String couseHour, String kechengjiaGe) {
        kechengTime = keChengtime;
        this.courseIdWd = courseIdWd;
        this.jiage = jiage;
        cousetHour = couseHour;
        // kechengJiaGe gets the same jiage string that is sent raw as keciDanJia; setKechengJiaGe
        // formats it.
        kechengJiaGe = jiage;
        if (tvJiageBiaozhi.getVisibility() == View.GONE) {
            tvJiageBiaozhi.setVisibility(View.VISIBLE);
            tvKechengJiage.setVisibility(View.VISIBLE);
        }
        setKechengJiaGe();
        tvKeshiTime.setText("课时时长" + keChengtime + "分钟");

    }

    /**
     * Drops a fractional part that is exactly "0" or "00" after the first dot. "120.00" shows
     * "120", "120.5" stays "120.5", "120" is unchanged, and "120.000" is kept as it is.
     */
    private void setKechengJiaGe() {
        if (kechengJiaGe.contains(".")) {
            String intNumber = kechengJiaGe.substring(kechengJiaGe.indexOf(".") + 1, kechengJiaGe.length());
            if (intNumber.equals("0") || intNumber.equals("00")) {
                tvKechengJiage.setText(kechengJiaGe.substring(0, kechengJiaGe.indexOf(".")));
            } else {
                tvKechengJiage.setText(kechengJiaGe);
            }
        } else {
            tvKechengJiage.setText(kechengJiaGe);
        }
    }


    /**
     * Only the id is stored here; the room's name reaches tvClassName through seletText with type
     * 3.
     */
    @Override
    public void huoquJiaoshiWdiD(String classRommWDId) {
        wdClassRommId = classRommWDId;
    }

    /**
     * Gate for the course request: all four ids have to be non-empty. For example, while subjectId
     * is still null nothing is sent and the course row keeps any earlier list.
     */
    private void getNetKeCheng() {
        if (!TextUtil.isEmpty(jiaoxuedianId) && !TextUtil.isEmpty(nianJiId) && !TextUtil.isEmpty(sectionId)
                && !TextUtil.isEmpty(subjectId)) {
            getTecherKeCheng();
        }
    }
}
