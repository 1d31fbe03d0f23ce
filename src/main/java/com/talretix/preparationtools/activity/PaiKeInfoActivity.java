/*
 * Shows a class schedule summary passed in through the Intent, checks it with the server, then
 * commits it and offers sharing. onCreate reads the extras in initParms, fills the fixed fields in
 * initView and calls textCommit(0). The check response is split into conflict-free and conflicting
 * sessions: the free ones fill the list, lesson count and prices, and the conflicts show in a
 * popup for three seconds, or the page closes when no session is free. A later commit tap calls
 * textCommit(1), whose response supplies the share link, batch id and share text used by the share
 * dialog and the sync request.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.zhouwei.library.CustomPopWindow;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.PaiKeInfoListAdapter;
import com.talretix.preparationtools.adapter.PaiKeKeCiChongTuAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.CommitPaiKeTimeBean;
import com.talretix.preparationtools.entity.PaiKeCommitBean;
import com.talretix.preparationtools.entity.PaiKeQuDingCommitBean;
import com.talretix.preparationtools.entity.ScheduleVoBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.event.TiaoKeEvent;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.swipemenulistview.ListViewLin;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.DisplayUtil;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.WechatUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PaiKeInfoActivity extends BaseToolBarActivity implements ShareSDKUtil.OnShareResultListener {
    /**
     * Filled by PaiKeInfoActivity$$ViewInjector during ButterKnife.inject in onCreate and cleared
     * by its reset. The view fields are package-private so the injector can assign them.
     */
    @InjectView(R.id.tv_class_name)
    TextView tvClassName;
    @InjectView(R.id.tv_kecheng_name)
    TextView tvKechengName;
    @InjectView(R.id.tv_nianji_xueke_name)
    TextView tvNianjiXuekeName;
    @InjectView(R.id.iv_one_click)
    ImageView ivOneClick;
    @InjectView(R.id.kecheng_time_list)
    ListViewLin kechengTimeList;
    @InjectView(R.id.tv_room_name)
    TextView tvRoomName;
    @InjectView(R.id.tv_type_name)
    TextView tvTypeName;
    @InjectView(R.id.tv_keci_name)
    TextView tvKeciName;
    @InjectView(R.id.tv_keshi_name)
    TextView tvKeshiName;
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_jiage_time)
    TextView tvJiageTime;
    @InjectView(R.id.my_scroll_view)
    ScrollView myScrollView;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @InjectView(R.id.tv_ll_commit_layout)
    LinearLayout tvLlCommitLayout;
    @InjectView(R.id.banji_class_name)
    TextView banjiClassName;
    @InjectView(R.id.tv_zongjia)
    TextView tvZongjia;
    @InjectView(R.id.tv_one_shangke_time)
    TextView tvOneShangkeTime;
    /**
     * Read from the Intent in initParms and sent unchanged as request parameters by textCommit; a
     * missing extra leaves the field null.
     */
    private String organizationId;
    private String companyIdWd;
    private String sectionIdErp;
    private String subjectIdErp;
    private String gradeIdErp;
    private String roomIdWd;
    private String cycle;
    private String courseTimeStart;
    private String courseTimeEnd;
    private String courseIdWd;
    private String companyIdErp;
    private String jiaoxuedianName;
    private String xueduanName;
    private String nianJiName;
    private String xueKeName;
    private String kechengName;

    /**
     * Chooses the isFree parameter: true sends 1, false sends 2.
     */
    private boolean isSetZeroKeCheng;
    /**
     * True sends isTemporaryRoom 1, and when className is also empty a placeholder room name is
     * shown.
     */
    private boolean isSetLinshiJiaoShi;
    /**
     * In initView, 0 is shown as a face-to-face class and any other value as a live class; it is
     * also sent as teachingType.
     */
    private int shoukeType;
    private String className;
    private String banjiName;
    /**
     * Lesson length in minutes from the kechengTime extra, shown in tvStartTime.
     */
    private int kechengTIme;
    /**
     * Time entries from the Intent, sorted by week in initParms. The first entry gives the rest
     * time in initView, and the list's size feeds the single-conflict check.
     */
    private List<CommitPaiKeTimeBean> paiKeTimeInfoList;
    /**
     * Sent as classScheduleMap in both the check request and the commit request.
     */
    private HashMap<String, ScheduleVoBean> classScheduleMap;
    private int intPinLvType;
    private String courseHour;
    /**
     * Must be set before the conflict popup is built, because PaiKeKeCiChongTuAdapter receives it
     * only when constructed.
     */
    private boolean isOne_chong_tu;


    /**
     * Conflict-free sessions from the check response. They are sent as classScheduleList on
     * commit, and the first entry is shown on its own in tvOneShangkeTime.
     */
    private List<PaiKeCommitBean.DataBean.ClassScheduleListBean> mclassScheduleList = new ArrayList<>();
    private PaiKeInfoListAdapter mPaiKeInfoListAdapter;
    /**
     * Backs mPaiKeInfoListAdapter and holds every conflict-free session except the first, so the
     * expandable list shows sessions two onward.
     */
    private List<PaiKeCommitBean.DataBean.ClassScheduleListBean> adapterMclassScheduleList = new ArrayList<>();
    /**
     * Unit price string from the Intent. A decimal point selects the BigDecimal path in
     * setKeShiZongJia and the trimming in setKeShiDanJia.
     */
    private String keciDanJia;
    /**
     * Sum of getTimeSum over the conflict-free sessions; it starts at 0 and is only ever added to.
     */
    private int countKeshi;
    /**
     * Share link from the commit response; sharing is refused while it or courseName is empty.
     */
    private String url;
    /**
     * Batch id from the commit response, appended to the sync URL in asyncErp.
     */
    private String batches;
    private String courseName;
    private String description;
    private DialogHelper helper2;

    private ShareSDKUtil util;
    /**
     * Sessions the check marked with a time or room conflict. They are shown in the popup and are
     * not part of the classScheduleList sent on commit.
     */
    private List<PaiKeCommitBean.DataBean.ClassScheduleListBean> mChongTuclassScheduleList = new ArrayList<>();
    /**
     * Set by onSucceed when a share reports success.
     */
    boolean isFenxiangSucceed;

    /**
     * Order matters here. The layout must be set before ButterKnife.inject binds views, and
     * initParms must run before initView because initView reads paiKeTimeInfoList and the names.
     * The check request comes last so its callback finds the adapter and the views ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paike_info_layout);
        ButterKnife.inject(this);

        initParms();
        initView();

        //验证时间
        textCommit(0);

    }

    /**
     * Right text margin of 15 dp, converted to pixels for this screen.
     */
    @Override
    protected int getRithtTextMargin() {
        return DisplayUtil.dip2px(this, 15.0f);
    }

    /**
     * Recomputed from isSetZeroKeCheng on every textCommit call.
     */
    int isFree = 0;
    /**
     * Becomes true after one successful ERP sync, so later share taps skip asyncErp; a failed sync
     * leaves it false and the next share tap tries again.
     */
    boolean isErp = false;

    /**
     * Type 0 asks the server to check the schedule for conflicts and Type 1 commits it. Both post
     * to the same endpoint and differ in commitType, the progress text and whether
     * classScheduleList is sent. The callback branches on the same Type, which is why the
     * parameter is final.
     */
    private void textCommit(final int Type) {
        if (Type == 0) {
            showProgressDialog("正在验证排课信息");
        } else {
            showProgressDialog("正在提交排课信息");
        }
        //提交排课信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", new SharedPreUtils(this).getSharedPreString("talretix_ruanko_user_name"));
        params.put("organizationId", organizationId);//组织id
        params.put("companyIdWd", companyIdWd);
        params.put("courseIdWd", courseIdWd);
        params.put("gradeText", nianJiName);
        params.put("subjectText", xueKeName);
        if (isSetZeroKeCheng) {
            isFree = 1;
        } else {
            isFree = 2;
        }
        // The session list is sent only with a commit, and only when the check left at least one
        // conflict-free session.
        if (Type == 1) {
            if (!mclassScheduleList.isEmpty()) {
                params.put("classScheduleList", mclassScheduleList);//
            }
        }
        params.put("isFree", isFree + "");
        params.put("sectionIdErp", sectionIdErp);
        params.put("subjectIdErp", subjectIdErp);
        params.put("gradeIdErp", gradeIdErp);
        params.put("cycle", cycle);//周期
        params.put("courseTimeStart", courseTimeStart);
        params.put("courseTimeEnd", courseTimeEnd);
        if (shoukeType == 1) {//如果是直播课代表可以不传教室ID
            params.put("roomIdWd", "");
        } else {
            params.put("roomIdWd", roomIdWd);
        }
        params.put("teachingType", shoukeType + "");//0面授  1直播课
        params.put("companyIdErp", companyIdErp);
        params.put("commitType", Type + "");//提交类型 1提交排课 0验证冲突
        params.put("frequency", intPinLvType + "");//频率
        params.put("classSource", "1");//班级来源
        params.put("className", banjiName);//班级名称
        params.put("classScheduleMap", classScheduleMap);//排课信息
        if (isSetLinshiJiaoShi) {
            params.put("isTemporaryRoom", "1");//临时教室
        } else {
            params.put("isTemporaryRoom", "0");
        }

        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.POST_THECHER_PAIKE_TIJIAO, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Check response: with code 1 the commit bar is shown and the returned sessions
                // are sorted into free and conflicting lists. An empty returned list changes
                // nothing else.
                if (Type == 0) {
                    PaiKeCommitBean entity = JSON.parseObject(result, PaiKeCommitBean.class);
                    if (entity.getCode() == 1) {
                        tvLlCommitLayout.setVisibility(View.VISIBLE);
                        List<PaiKeCommitBean.DataBean.ClassScheduleListBean> classScheduleList = entity.getData().getClassScheduleList();
                        if (!classScheduleList.isEmpty()) {
                            mclassScheduleList.clear();
                            for (PaiKeCommitBean.DataBean.ClassScheduleListBean classScheduleListBean : classScheduleList) {
                                // A session counts as free only when both flags are exactly "0";
                                // any other value, including null, puts it in the conflict list.
                                if ("0".equals(classScheduleListBean.getTimeConflict()) && "0".equals(classScheduleListBean.getRoomConflict())) {
                                    //无冲突，添加到本地集合
                                    mclassScheduleList.add(classScheduleListBean);
                                } else {
                                    mChongTuclassScheduleList.add(classScheduleListBean);
                                }
                            }

                            // Example: three free sessions with timeSum 2, 2 and 1 give countKeshi
                            // 5. The sessions at index 1 and 2 go to the adapter list, while index
                            // 0 is shown apart.
                            for (int i = 0; i < mclassScheduleList.size(); i++) {
                                countKeshi = countKeshi + mclassScheduleList.get(i).getTimeSum();
                                if (i != 0) {
                                    adapterMclassScheduleList.add(mclassScheduleList.get(i));
                                }
                            }
                            mPaiKeInfoListAdapter.notifyDataSetChanged();

                            if (mclassScheduleList.size() > 0) {
                                // With a single free session there is nothing left to expand, so
                                // the arrow is hidden but keeps its space.
                                if (mclassScheduleList.size() == 1) {
                                    ivOneClick.setVisibility(View.INVISIBLE);
                                }

                                String dateTime = mclassScheduleList.get(0).getDateTime();
                                String starTime = mclassScheduleList.get(0).getStarTime();
                                String endTime = mclassScheduleList.get(0).getEndTime();

                                // dateTime is read as year-month-day split on "-", with leading
                                // zeros stripped, so a month of "03" shows as "3".
                                String[] split = dateTime.split("-");
                                String yue = split[1].replaceFirst("^0*", "");
                                String ri = split[2].replaceFirst("^0*", "");

                                int dayOfWeek = mclassScheduleList.get(0).getDayOfWeek();
                                String week = MyDateUtils.getWeek(dayOfWeek);

                                tvOneShangkeTime.setText(yue + "月" + ri + "日" + "  " + week + "  " + starTime + "-" + endTime);
                                tvKeshiName.setText(countKeshi + "");
                                tvKeciName.setText(mclassScheduleList.size() + "");

                                // Prices are set only after countKeshi has been summed, since the
                                // total multiplies by it.
                                setKeShiDanJia();
                                setKeShiZongJia();

                                // Without conflicts only the progress dialog closes. Otherwise the
                                // conflict popup is shown and a delayed task closes it after 3000
                                // ms, while the page stays open.
                                if (mChongTuclassScheduleList.isEmpty()) {
                                    dismissProgressDialog();
                                } else {
                                    final CustomPopWindow customPopWindow = getCustomPopWindow();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            customPopWindow.dissmiss();
                                        }
                                    }, 3000);
                                }

                            } else {
                                //检测是否单次冲突
                                if (paiKeTimeInfoList.size() == 1 && mChongTuclassScheduleList.size() == 1) {
                                    // True only when one time entry was sent and exactly one
                                    // session came back in conflict; the value is handed to the
                                    // popup adapter.
                                    isOne_chong_tu = true;
                                } else {
                                    isOne_chong_tu = false;
                                }
                                // No session is free here. The popup shows the conflicts for 3000
                                // ms, then event 86 is posted and the page closes, so nothing can
                                // be committed.
                                final CustomPopWindow customPopWindow = getCustomPopWindow();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        customPopWindow.dissmiss();
                                        EventBus.getDefault().post(new EventBusBean(86, "调课提交页面"));
                                        finish();
                                    }
                                }, 3000);
                                dismissProgressDialog();
                            }
                        }
                    } else {
                        // Only this exact message closes the page with event 86. Any other failure
                        // code leaves the page open with the commit bar hidden.
                        String msg = entity.getMsg();
                        if (msg.equals("班级名称已存在")) {
                            EventBus.getDefault().post(new EventBusBean(86, "调课提交页面"));
                            showToast("班级名称已存在请重新修改班级名称");
                            finish();

                        }
                    }
                } else {
                    // Commit response: code 1 stores the batch id, share link and share text and
                    // locks the commit button; any other code only shows a toast.
                    PaiKeQuDingCommitBean paiKeQuDingCommitBean = JSON.parseObject(result, PaiKeQuDingCommitBean.class);
                    if (paiKeQuDingCommitBean.getCode() == 1) {
                        batches = paiKeQuDingCommitBean.getData().getBatches();
                        // onBackPressed compares this label with its original text, so changing it
                        // is how it knows the schedule was committed; disabling the button blocks
                        // a second commit.
                        tvCommit.setText("已提交");
                        tvCommit.setEnabled(false);
                        EventBus.getDefault().post(new TiaoKeEvent());

                        hideRightText();
                        // Sharing is enabled and restyled only when a link came back; without one,
                        // a later share tap shows a toast.
                        if (!TextUtils.isEmpty(paiKeQuDingCommitBean.getData().getUrl())) {
                            url = paiKeQuDingCommitBean.getData().getUrl();
                            tvFenxiang.setEnabled(true);
                            tvFenxiang.setBackgroundResource(R.drawable.bg_paike_next_btn_shape);
                        }
                        //分享的内容
                        courseName = paiKeQuDingCommitBean.getData().getCourseName();
                        // An empty description is replaced by a fixed default share text.
                        if (TextUtil.isEmpty(paiKeQuDingCommitBean.getData().getDescription())) {
                            description = "星辰课堂祝你一臂之力!";
                        } else {
                            description = paiKeQuDingCommitBean.getData().getDescription();
                        }
                        dismissProgressDialog();
                    } else {
                        showToast("请求失败");
                    }
                }
                // Runs after every branch of a successful response, so the dialog also closes on
                // the paths that do not dismiss it themselves.
                dismissProgressDialog();

            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast(errorMsg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Total = lesson count × unit price. With "12.5" and countKeshi 4, the exact decimal total is
     * 50 and it shows as "50". With "12" it goes through int and shows as "48".
     */
    private void setKeShiZongJia() {
        //算总价
        if (keciDanJia.contains(".")) {
            BigDecimal total = new BigDecimal(keciDanJia).multiply(new BigDecimal(countKeshi)).stripTrailingZeros();
            // Example: "12.5" × 8 is 100.0, which strips to scale -2. setScale(1) turns it back
            // into 100.0, so toPlainString gives "100.0" and the next step cuts it to "100". By
            // contrast, "12.25" × 3 keeps scale 2 and shows "36.75".
            String s = (total.scale() > 0 ? total : total.setScale(1)).toPlainString();
            // This is the part after the decimal point. A whole total is given one digit there,
            // so it ends in ".0" and is cut to the integer part.
            String intNumber = s.substring(s.indexOf(".") + 1, s.length());
            if (intNumber.equals("0") || intNumber.equals("00")) {
                tvZongjia.setText(s.substring(0, s.indexOf(".")));
            } else {
                tvZongjia.setText(s);
            }
        } else {
            // Without a decimal point the price must parse as an int, and the total is plain int
            // multiplication.
            int danJia = Integer.parseInt(keciDanJia);
            int total = countKeshi * danJia;
            tvZongjia.setText(total + "");
        }
    }

    /**
     * Shows the unit price, dropping a fraction made only of one or two zeros. For example,
     * "12.00" shows as "12", "12.50" stays as it is, and a price with no point is shown unchanged.
     */
    private void setKeShiDanJia() {
//算单节价格
        if (keciDanJia.contains(".")) {
            String intNumber = keciDanJia.substring(keciDanJia.indexOf(".") + 1, keciDanJia.length());
            if (intNumber.equals("0") || intNumber.equals("00")) {
                tvJiageTime.setText(keciDanJia.substring(0, keciDanJia.indexOf(".")));
            } else {
                tvJiageTime.setText(keciDanJia);
            }
        } else {
            tvJiageTime.setText(keciDanJia);
        }
    }

    /**
     * Each call inflates and shows a new centred popup listing the conflicting sessions. Touching
     * outside does not close it, so the caller must schedule dissmiss.
     */
    @NonNull
    private CustomPopWindow getCustomPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_paike_chongtu_info_layout, null);
        handleListView(contentView, mChongTuclassScheduleList);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).enableBackgroundDark(false).setOutsideTouchable(false).enableOutsideTouchableDissmiss(false).create();
        customPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return customPopWindow;
    }

    /**
     * isOne_chong_tu is read here when the adapter is built, so it must already hold the value for
     * the current response.
     */
    private void handleListView(View contentView, List<PaiKeCommitBean.DataBean.ClassScheduleListBean> chongTuClassScheduleList) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_pop_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        PaiKeKeCiChongTuAdapter mPaiKeKeCiChongTuAdapter = new PaiKeKeCiChongTuAdapter(this, chongTuClassScheduleList, isOne_chong_tu);
        recyclerView.setAdapter(mPaiKeKeCiChongTuAdapter);
    }

    /**
     * Missing string extras become null, and missing int or boolean extras take the given
     * defaults. paiKeTimeInfoList must be present and non-empty, since it is sorted here and
     * initView reads its first entry.
     */
    private void initParms() {
        organizationId = getIntent().getStringExtra("organizationId");
        companyIdWd = getIntent().getStringExtra("companyIdWd");
        sectionIdErp = getIntent().getStringExtra("sectionIdErp");
        subjectIdErp = getIntent().getStringExtra("subjectIdErp");
        gradeIdErp = getIntent().getStringExtra("gradeIdErp");
        roomIdWd = getIntent().getStringExtra("roomIdWd");
        companyIdErp = getIntent().getStringExtra("companyIdErp");
        courseIdWd = getIntent().getStringExtra("courseIdWd");
        courseTimeStart = getIntent().getStringExtra("courseTimeStart");
        courseTimeEnd = getIntent().getStringExtra("courseTimeEnd");
        jiaoxuedianName = getIntent().getStringExtra("jiaoxuedianName");
        xueduanName = getIntent().getStringExtra("xueduanName");
        nianJiName = getIntent().getStringExtra("nianJiName");
        xueKeName = getIntent().getStringExtra("xueKeName");
        kechengName = getIntent().getStringExtra("kechengName");
        className = getIntent().getStringExtra("className");
        keciDanJia = getIntent().getStringExtra("keciDanJia");
        isSetZeroKeCheng = getIntent().getBooleanExtra("isSetZeroKeCheng", false);
        isSetLinshiJiaoShi = getIntent().getBooleanExtra("isSetLinshiJiaoShi", false);
        shoukeType = getIntent().getIntExtra("shoukeType", 0);
        banjiName = getIntent().getStringExtra("banjiName");
        kechengTIme = getIntent().getIntExtra("kechengTime", 0);
        cycle = getIntent().getStringExtra("cycle");
        intPinLvType = getIntent().getIntExtra("intPinLvType", 0);
        courseHour = getIntent().getStringExtra("courseHour");
        paiKeTimeInfoList = (List<CommitPaiKeTimeBean>) getIntent().getSerializableExtra("paiKeTimeInfoList");
        classScheduleMap = (HashMap<String, ScheduleVoBean>) getIntent().getSerializableExtra("classScheduleMap");
        //自定义比较器
        Collections.sort(paiKeTimeInfoList, new Comparator<CommitPaiKeTimeBean>() {
            @Override
            public int compare(CommitPaiKeTimeBean lhs, CommitPaiKeTimeBean rhs) {
                // Entries are ordered by the long value MyDateUtils.convertTimeToLong gives for
                // their week field, smallest first.
                Long aLong = MyDateUtils.convertTimeToLong(lhs.getWeek());
                Long aLong1 = MyDateUtils.convertTimeToLong(rhs.getWeek());
                return (aLong > aLong1) ? 1 : -1;
            }
        });

    }

    /**
     * The adapter is bound to adapterMclassScheduleList, which stays empty until the check
     * response fills it. The commit bar stays hidden until a successful check shows it.
     */
    private void initView() {


        if (mPaiKeInfoListAdapter == null) {
            mPaiKeInfoListAdapter = new PaiKeInfoListAdapter(this, adapterMclassScheduleList);
        }

        kechengTimeList.setAdapter(mPaiKeInfoListAdapter);

        tvLlCommitLayout.setVisibility(View.GONE);

        // Taps in the share dialog go to onClickListener, and share results come back to this
        // activity's listener methods.
        helper2 = new DialogHelper(this);
        helper2.setOnClickListener(onClickListener);

        util = new ShareSDKUtil(this);
        util.setOnShareResultListener(this);

        //课时
        tvStartTime.setText(kechengTIme + "分钟");
        tvClassName.setText(banjiName);
        tvKechengName.setText(kechengName);
        tvNianjiXuekeName.setText(nianJiName + " " + xueKeName);

        tvEndTime.setText(paiKeTimeInfoList.get(0).getXiuxiTime() + "分钟");

        //教室   如果是临时教室即isSetLinshiJiaoShi==true
        if (isSetLinshiJiaoShi && TextUtil.isEmpty(className)) {
            // The placeholder is used only for a temporary room with no className; in every other
            // case className is shown, even when it is empty.
            tvRoomName.setText("(临时安排)");
        } else {
            tvRoomName.setText(className);
        }


        if (shoukeType == 0) {
            tvTypeName.setText("面授课");
        } else {
            tvTypeName.setText("直播课");
        }

    }


    @Override
    protected int getTitleText() {
        return R.string.kebiao_set_info_tv;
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
        return R.string.kebiao_paike_right_info_tv;
    }

    /**
     * While the commit label still reads its original text, the user must confirm leaving, and
     * that exit posts no event. After a commit the page closes at once and posts event 85.
     */
    @Override
    public void onBackPressed() {
        //提交过就可以返回，没提交就提示
        if (tvCommit.getText().toString().equals("提交")) {
            DialogHelper.createPaikeInfoDialog(this, "您还没有提交/分享课次\n是否返回?", new ICallBack() {
                @Override
                public void confirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            finish();
            EventBus.getDefault().post(new EventBusBean(85, "调课提交页面"));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Always asks before cancelling: confirming closes the page and posts event 85, and cancelling
     * keeps it open.
     */
    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        DialogHelper.createPaikeInfoDialog(this, "您还没有提交/分享课次\n是否取消排课?", new ICallBack() {
            @Override
            public void confirm() {
                finish();
                EventBus.getDefault().post(new EventBusBean(85, "调课提交页面"));
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Reached through the listeners set by the view injector; the three views are told apart by
     * id.
     */
    @OnClick({R.id.tv_commit, R.id.iv_one_click, R.id.tv_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //提交排课信息
                textCommit(1);
                break;
            case R.id.iv_one_click:
                // isListClick starts false, so the first tap shows the list with the lower arrow
                // and the next tap hides it. The arrow flips on every tap, but the list's
                // visibility changes only when free sessions exist.
                if (isListClick) {
                    ivOneClick.setImageResource(R.drawable.icon_drop_up);
                    if (!mclassScheduleList.isEmpty()) {
                        kechengTimeList.setVisibility(View.GONE);
                    }
                } else {
                    ivOneClick.setImageResource(R.drawable.icon_lower_arrow_answer);
                    if (!mclassScheduleList.isEmpty()) {
                        kechengTimeList.setVisibility(View.VISIBLE);
                    }
                }
                isListClick = !isListClick;
                break;
            case R.id.tv_fenxiang:
                // Sharing needs the link and course name from a successful commit. The ERP sync
                // runs in the background until one succeeds, and the share dialog opens without
                // waiting for it.
                if (!TextUtil.isEmpty(url) && !TextUtil.isEmpty(courseName)) {
                    if (!isErp) {
//                        ERP同步
                        asyncErp();
                    }
                    helper2.showSharePaiKe();
                } else {
                    showToast("请提交后在分享");
                }
                break;
        }
    }

    boolean isListClick = false;

    private void asyncErp() {
        // batches is appended to the sync URL, so this needs a prior successful commit. The code
        // field is compared as the string "1", and only that result sets isErp.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.PAIKE_SYNC_ERP + batches, 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (JSONObject.parseObject(result).getString("code").equals("1")) {
                    showToast("课程同步成功");
                    isErp = true;
                } else {
                    showToast("课程同步失败");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast("课程同步失败");
            }
        });
    }


    /**
     * The share content is rebuilt on every tap from the committed course name, description and
     * link, and the tapped item then picks the target. The two WeChat items first check that
     * WeChat is installed and differ only in the value passed to wechatShare.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
        /*
         * 实现点击分享在弹出的Dialog上面写的方法
		 */

            String fenxiangtitile = banjiName + "【" + courseName + "】";

            util.setShareContent(fenxiangtitile, description, url, "", ApplicationUtil.getApplicationName(PaiKeInfoActivity.this), true);

            switch (v.getId()) {
                case R.id.ll_1:
                    util.shareToQQ();
                    break;
                case R.id.ll_7:
                    if (WechatUtil.isWXAppInstalledAndSupported(PaiKeInfoActivity.this)) {
                        util.wechatShare(1);
                    } else {
                        SuperToastManager.makeText(PaiKeInfoActivity.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_2:
                    if (WechatUtil.isWXAppInstalledAndSupported(PaiKeInfoActivity.this)) {
                        util.wechatShare(0);
                    } else {
                        SuperToastManager.makeText(PaiKeInfoActivity.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    /**
     * Only a successful share is recorded; the failure, cancel and in-progress callbacks do
     * nothing.
     */
    @Override
    public void onSucceed() {
        isFenxiangSucceed = true;


    }

    @Override
    public void onFailed(int errorCode) {

    }

    @Override
    public void onCancle() {
    }

    @Override
    public void isShareing() {

    }
}
