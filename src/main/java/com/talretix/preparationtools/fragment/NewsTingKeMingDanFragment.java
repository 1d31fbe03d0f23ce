/*
 * Shows the latest attending students of one lesson, lets the teacher check some or all of them,
 * and turns the checked set into an action: two actions go to the host activity through setPop,
 * attendance is confirmed by a server request, and rescheduling opens another screen. Arguments
 * fix the lesson, its start time and the rescheduling permission. onCreateView builds views and
 * the adapter before onActivityCreated starts initData, whose callback refills mStudentList.
 * Checked flags, selectedNumber and the adapter's count are kept in step by every selection path,
 * and setBtnBackground derives the enabled buttons from them; EventBus events trigger reloads.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.KeCiDetailsActivityV2;
import com.talretix.preparationtools.activity.TiaoKeV2Activity;
import com.talretix.preparationtools.adapter.NewsTingKelisennerAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.interface_.OnKeBiaoDetailsOnclick;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SuperToastManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最新听课名单
 */
public class NewsTingKeMingDanFragment extends BaseFragment {


    @InjectView(R.id.keci_details_student_news)
    TextView keciDetailsStudentNews;
    @InjectView(R.id.keci_details_student_select_view)
    View keciDetailsStudentSelectView;
    @InjectView(R.id.keci_details_cyclerview)
    RecyclerView keciDetailsCyclerview;
    @InjectView(R.id.keci_details_quanxuan)
    ImageView keciDetailsQuanxuan;
    @InjectView(R.id.keci_details_select_num)
    TextView keciDetailsSelectNum;
    @InjectView(R.id.keci_details_cancel)
    TextView keciDetailsCancel;
    @InjectView(R.id.keci_details_student_select_layout)
    LinearLayout keciDetailsStudentSelectLayout;
    @InjectView(R.id.keci_details_buttom_view)
    View keciDetailsButtomView;
    @InjectView(R.id.keci_details_kuangke)
    TextView keciDetailsKuangke;
    @InjectView(R.id.keci_details_qingjia)
    TextView keciDetailsQingjia;
    @InjectView(R.id.keci_details_tiaoke)
    TextView keciDetailsTiaoke;
    @InjectView(R.id.keci_details_chuqin)
    TextView keciDetailsChuqin;
    @InjectView(R.id.keci_details_buttom_layout)
    LinearLayout keciDetailsButtomLayout;
    /**
     * Created once in initAdapter with mStudentList; each later load passes the list again through
     * setDatalist.
     */
    private NewsTingKelisennerAdapter adapter;

    private int keXuanNumber;//可选人数
    private Dialog dialog;
    private Dialog dialogTwo;
    TextView dialog_kebiao_details_submit;
    TextView dialog_kebiao_details_cancel;

    /**
     * Comma-joined tssId values of all checked students, rebuilt by setId; commitChuQin sends it
     * as scheduleId and setPop hands it to the activity.
     */
    private String selectedKeCiId;
    private String erpDaKeBiaoKeCiUuid;
    private String starTime;
    private String endTime;
    /**
     * KeCiZhuangTai of the first checked student when the rescheduling button was pressed; the
     * rescheduling dialog maps it to the state extra.
     */
    private int tempKeCiZhuantTai;
    //0旷课1请假
    private int chuLiType;
    /**
     * Read from the arguments with false as default. It widens which KeCiZhuangTai values count as
     * selectable and decides whether the rescheduling button is shown.
     */
    private boolean isTiaoKeQuXian;
    private String classScheduleId;
    /**
     * Number of checked students, updated by the adapter callback and by the select-all and cancel
     * buttons. The values 0, 1 and more than 1 drive the three branches of setBtnBackground.
     */
    int selectedNumber = 0;
    private boolean isShowBtn = false;
    /**
     * Becomes true after the first response with a non-empty data array and is not reset anywhere
     * here. Most buttons do nothing until it is set.
     */
    private boolean isGetDate = false;
    //如果大于开始时间，不能旷课，请假
    boolean isShijianWEIdao;//判断时间是否到了


    @InjectView(R.id.img_empty)
    ImageView imgEmpty;
    @InjectView(R.id.tv_empty_msg)
    TextView tvEmptyMsg;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ll_tingke_mingdan_layout)
    LinearLayout llTingkeMingdanLayout;


    /**
     * Host activity, cast in onCreateView; setPop calls into it.
     */
    private KeCiDetailsActivityV2 keCiDetailsActivityV2;

    private String dinahua;
    private String yongHuMing;
    /**
     * Lesson start taken from the arguments and compared with MyDateUtils.currentTimeLong(); it is
     * separate from the starTime string.
     */
    private long startTime;

    /**
     * Only entries whose type is "3" end up here. Each entry's checked flag is the selection state
     * that the buttons read.
     */
    private List<KeciTingKeMingDanBean.DataBean> mStudentList = new ArrayList<KeciTingKeMingDanBean.DataBean>();
    /**
     * Checked students gathered when the rescheduling button is pressed, passed whole to the
     * rescheduling activity.
     */
    List<KeciTingKeMingDanBean.DataBean> newMList = new ArrayList<KeciTingKeMingDanBean.DataBean>();

    boolean isFirst = true;
    /**
     * Indexed by the type passed to creatDialog and creatDialogTwo to finish the confirmation
     * text; the fragment uses indexes 2 and 3.
     */
    private String[] submitStr = new String[]{"旷课", "请假", "出勤", "调课"};
    private String touxiangUrl;
    private String zhenshiName;
    OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick;

    public NewsTingKeMingDanFragment() {
        // Required empty public constructor
    }


    /**
     * startTime must be non-null because putLong unboxes it.
     */
    public static NewsTingKeMingDanFragment newInstance(String erpdakeciuuid, Long startTime, boolean isTiaoKeQuanXian, String classScheduleId, String starTime, String endTime) {
        NewsTingKeMingDanFragment fragment = new NewsTingKeMingDanFragment();
        Bundle args = new Bundle();
        args.putString("erpDaKeBiaoKeCiUuid", erpdakeciuuid);
        args.putLong("startTime", startTime);
        args.putBoolean("isTiaoKeQuanXian", isTiaoKeQuanXian);
        args.putString("classScheduleId", classScheduleId);
        args.putString("starTime", starTime);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: null strings, startTime 0 and no
        // rescheduling permission. With startTime 0 the lesson counts as already started.
        if (getArguments() != null) {
            erpDaKeBiaoKeCiUuid = getArguments().getString("erpDaKeBiaoKeCiUuid");
            startTime = getArguments().getLong("startTime");
            isTiaoKeQuXian = getArguments().getBoolean("isTiaoKeQuanXian", false);
            classScheduleId = getArguments().getString("classScheduleId");
            starTime = getArguments().getString("starTime");
            endTime = getArguments().getString("endTime");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nesws_tingke_mingdian_layout, container, false);
        // Binds the annotated fields before initView touches them; ButterKnife.reset in
        // onDestroyView undoes this.
        ButterKnife.inject(this, view);
        // The cast ties this fragment to KeCiDetailsActivityV2; any other host throws
        // ClassCastException here.
        keCiDetailsActivityV2 = (KeCiDetailsActivityV2) getActivity();
        // Registered here and unregistered in onDestroyView, so onEvent only runs while the bound
        // views exist.
        EventBus.getDefault().register(this);
        // initView creates the adapter that initData's success callback uses, so it must run
        // before onActivityCreated.
        initView();


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has built the adapter and set isShijianWEIdao.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initData() {


        // Fetches the list for this lesson by appending erpDaKeBiaoKeCiUuid to the path, with no
        // parameters. The same call reloads after each event or attendance confirmation.
        OkhttpRequestManager.getInstance(getContext()).requestAsyn(APPFINAL.GET_TINGKE_MINGDAN + "/" + erpDaKeBiaoKeCiUuid, 0, new HashMap<String, Object>(), new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Cleared on every success callback, before the response code is checked.
                mStudentList.clear();
                KeciTingKeMingDanBean mKeciTingKeMingDanBean = JSON.parseObject(result, KeciTingKeMingDanBean.class);
                if (mKeciTingKeMingDanBean.getCode() == 1) {

                    List<KeciTingKeMingDanBean.DataBean> data = mKeciTingKeMingDanBean.getData();
                    // isGetDate is set whenever the server returns at least one entry of any type,
                    // even if none has type "3".
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getType().equals("3")) {
                                mStudentList.add(data.get(i));
                            }
                        }
                        isGetDate = true;
                    }
                    if (mStudentList.isEmpty()) {
                        // The null check covers a response that arrives after onDestroyView has
                        // reset the bound views.
                        if (llTingkeMingdanLayout != null) {
                            llTingkeMingdanLayout.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (llTingkeMingdanLayout != null) {
                            llTingkeMingdanLayout.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        }

                        adapter.setDatalist(mStudentList);
                        // Before the lesson starts every listed student counts toward select-all.
                        // After the start, jiluKeXueNumBer counts only the states that select-all
                        // may check.
                        if (isShijianWEIdao) {
                            keXuanNumber = mStudentList.size();
                        } else if (mStudentList.size() > 0) {
                            jiluKeXueNumBer();
                        }


                    }
                    // Runs for both empty and non-empty lists so the buttons match the current
                    // selectedNumber.
                    setBtnBackground();

                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }


    /**
     * Counts the students select-all would check once the lesson has started. With rescheduling
     * permission it counts KeCiZhuangTai 0, 2, 3, 8 or 9; without it, only 0. For states [0, 2, 5]
     * the result is 2 with permission and 1 without. The selected callback compares against this
     * count to light the select-all button.
     */
    private void jiluKeXueNumBer() {
        keXuanNumber = 0;
        if (isTiaoKeQuXian) {
            for (int i = 0; i < mStudentList.size(); i++) {
                if (mStudentList.get(i).getKeCiZhuangTai() == 0 || mStudentList.get(i).getKeCiZhuangTai() == 2 || mStudentList.get(i).getKeCiZhuangTai() == 3 || mStudentList.get(i).getKeCiZhuangTai() == 8 || mStudentList.get(i).getKeCiZhuangTai() == 9) {
                    keXuanNumber++;
                }
            }
        } else {
            for (int i = 0; i < mStudentList.size(); i++) {
                if (mStudentList.get(i).getKeCiZhuangTai() == 0) {
                    keXuanNumber++;
                }
            }
        }
    }

    /**
     * Decides once, at view creation, whether the lesson has started; the flag is not recomputed
     * later, although several button handlers compare startTime with the clock again.
     */
    private void initView() {
        keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>0</font><font color=#333333>位</font>"));

        tvEmptyMsg.setText("暂无听课学生~");


        // A start time later than now hides the two single-student action buttons and the
        // attendance button. Only rescheduling can stay, and only with permission.
        if (startTime > MyDateUtils.currentTimeLong()) {
            isShijianWEIdao = true;
            keciDetailsKuangke.setVisibility(View.GONE);
            keciDetailsQingjia.setVisibility(View.GONE);
            keciDetailsChuqin.setVisibility(View.GONE);
            if (isTiaoKeQuXian) {
                keciDetailsTiaoke.setVisibility(View.VISIBLE);
            } else {
                keciDetailsTiaoke.setVisibility(View.GONE);
            }
        } else {
            isShijianWEIdao = false;
            keciDetailsKuangke.setVisibility(View.VISIBLE);
            keciDetailsQingjia.setVisibility(View.VISIBLE);
            keciDetailsChuqin.setVisibility(View.VISIBLE);
            if (isTiaoKeQuXian) {

                keciDetailsTiaoke.setVisibility(View.VISIBLE);
            } else {
                keciDetailsTiaoke.setVisibility(View.GONE);
            }
        }


        // initLisnner must run first so onKeBiaoDetailsOnclick is non-null when initAdapter passes
        // it to the adapter.
        initLisnner();
        initAdapter();


    }

    private void initAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        keciDetailsCyclerview.setLayoutManager(layoutManager);


        // isShijianWEIdao is passed by value, so the adapter gets the flag as it stands now.
        adapter = new NewsTingKelisennerAdapter(getContext(), mStudentList, onKeBiaoDetailsOnclick, isTiaoKeQuXian,isShijianWEIdao);
        keciDetailsCyclerview.setAdapter(adapter);


    }

    private void initLisnner() {

        // The adapter reports the new checked count here. The callback mirrors it into
        // selectedNumber, lights select-all only when the count equals keXuanNumber, and refreshes
        // the buttons and the counter text. With keXuanNumber 4, checking the fourth student
        // selects the select-all icon.
        onKeBiaoDetailsOnclick = new OnKeBiaoDetailsOnclick() {
            @Override
            public void selected(int selectedNum) {
                selectedNumber = selectedNum;
                if (selectedNum == keXuanNumber) {
                    keciDetailsQuanxuan.setSelected(true);
                } else {
                    keciDetailsQuanxuan.setSelected(false);
                }
                setBtnBackground();
                keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>" + selectedNum + "</font><font color=#333333>位</font>"));

            }
        };

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers posted EventBusBean objects to this method by its name. Both codes require
     * an exact message match: the first also clears the selection count and counter before
     * reloading, and the second only reloads.
     */
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean.getEventCode() == 17494) {
            if (eventBusBean.getEventMessage().equals("请假旷课成功刷新")) {
                selectedNumber = 0;
                // Resets the adapter's count to 0; the checked flags go away because initData
                // replaces the list with freshly parsed entries.
                adapter.setSelectedNUm(0);
                keciDetailsQuanxuan.setSelected(false);
                keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>位</font>"));
                initData();
            }
        } else if (eventBusBean.getEventCode() == 39168) {
            if (eventBusBean.getEventMessage().equals("刷新听课名单")) {
                initData();
            }
        }
    }

    /**
     * All six buttons share this handler. Each case first requires a non-empty list, and most also
     * require isGetDate.
     */
    @OnClick({R.id.keci_details_quanxuan, R.id.keci_details_cancel, R.id.keci_details_kuangke, R.id.keci_details_qingjia, R.id.keci_details_tiaoke, R.id.keci_details_chuqin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keci_details_quanxuan:
                //全选
                if (isGetDate && mStudentList.size() > 0) {
                    // Toggle: when select-all is already on it unchecks everyone; otherwise it
                    // checks the eligible students and counts them into selectedNumber, starting
                    // from 0.
                    selectedNumber = 0;
                    if (keciDetailsQuanxuan.isSelected()) {
                        keciDetailsQuanxuan.setSelected(false);
                        for (int i = 0; i < mStudentList.size(); i++) {
                            mStudentList.get(i).setChecked(false);
                        }
                        setBtnBackground();
                        adapter.setSelectedNUm(selectedNumber);
                        keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>0</font><font color=#333333>位</font>"));

                    } else {
                        //选中

                        if (isShijianWEIdao) {
                            // Before the lesson starts only KeCiZhuangTai 0 is checked, even with
                            // rescheduling permission.
                            for (int i = 0; i < mStudentList.size(); i++) {
                                if (mStudentList.get(i).getKeCiZhuangTai() == 0) {

                                    mStudentList.get(i).setChecked(true);
                                    selectedNumber = selectedNumber + 1;
                                }
                            }
                        } else if (isTiaoKeQuXian) {
                            for (int i = 0; i < mStudentList.size(); i++) {

                                // After the start, with permission, states 0, 2, 3, 8 and 9 are
                                // eligible. This set matches jiluKeXueNumBer, so the count equals
                                // keXuanNumber.
                                if (mStudentList.get(i).getKeCiZhuangTai() == 0 || mStudentList.get(i).getKeCiZhuangTai() == 2 || mStudentList.get(i).getKeCiZhuangTai() == 9 || mStudentList.get(i).getKeCiZhuangTai() == 3 || mStudentList.get(i).getKeCiZhuangTai() == 8) {

                                    mStudentList.get(i).setChecked(true);
                                    selectedNumber = selectedNumber + 1;
                                }
                            }
                        } else {
                            for (int i = 0; i < mStudentList.size(); i++) {
                                if (mStudentList.get(i).getKeCiZhuangTai() == 0) {

                                    mStudentList.get(i).setChecked(true);
                                    selectedNumber = selectedNumber + 1;
                                }
                            }
                        }
                        // If no student was eligible, nothing was checked, so the handler returns
                        // without marking select-all or touching the counter.
                        if (selectedNumber == 0) {
                            return;
                        }
                        setBtnBackground();
                        keciDetailsQuanxuan.setSelected(true);
                        adapter.setSelectedNUm(selectedNumber);
                        keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>位</font>"));
                    }
                }
                break;
            case R.id.keci_details_cancel:
                //取消

                if (isGetDate && mStudentList.size() > 0) {
                    // Cancel always clears every flag and the counter, whether or not select-all
                    // was on.
                    keciDetailsQuanxuan.setSelected(false);
                    for (int i = 0; i < mStudentList.size(); i++) {
                        mStudentList.get(i).setChecked(false);
                    }
                    selectedNumber = 0;
                    adapter.setSelectedNUm(0);
                    keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>0</font><font color=#333333>位</font>"));
                    setBtnBackground();
                }
                break;
            case R.id.keci_details_kuangke:
                //旷课

                if (isGetDate && selectedNumber <= 1 && mStudentList.size() > 0) {
                    // Only 0 or 1 checked students are accepted. setId fills the id string and the
                    // first student's details before the start-time check.
                    setId();
                    //如果是0位可以旷课
                    if (selectedNumber == 1) {
                        // With exactly one student checked, the action is refused silently before
                        // the lesson starts. With none checked, it goes ahead and the activity
                        // receives an empty id string.
                        if (selectedNumber == 1 && startTime > MyDateUtils.currentTimeLong()) {
                            return;
                        }
                    }
                    // chuLiType is set before setPop reads it, and setPop also receives the same
                    // value as its type.
                    chuLiType = 0;
                    setPop(0);
                }
                break;
            case R.id.keci_details_qingjia:
                //请假
                if (mStudentList.size() > 0) {
                    // Same rules as the previous case; only chuLiType and the type passed on
                    // differ.
                    if (isGetDate && selectedNumber <= 1 && mStudentList.size() > 0) {
                        setId();
                        if (selectedNumber == 1) {
                            //上课未开始不能请假

                            if (selectedNumber == 1 && startTime > MyDateUtils.currentTimeLong()) {
                                return;
                            }
                        }
                        chuLiType = 1;
                        setPop(1);
                    }
                }
                break;
            case R.id.keci_details_tiaoke:
                //调课
                if (mStudentList.size() > 0) {
                    // The button is visible only with permission, but the check is repeated here
                    // and shows a toast.
                    if (!isTiaoKeQuXian) {
                        SuperToastManager.makeText(getActivity(), "老师没有调课权限", 0, Gravity.CENTER).show();
                        return;
                    }
                    // Rebuilt on each press. tempKeCiZhuantTai comes from the first checked
                    // student in list order.
                    newMList.clear();
                    for (int i = 0; i < mStudentList.size(); i++) {
                        if (mStudentList.get(i).isChecked()) {
                            if (newMList.isEmpty()) {
                                tempKeCiZhuantTai = mStudentList.get(i).getKeCiZhuangTai();
                            }
                            newMList.add(mStudentList.get(i));

                        }

                    }

                    creatDialogTwo(3);
                }

                break;

            case R.id.keci_details_chuqin:
                //出勤
                if (isGetDate && mStudentList.size() > 0) {
                    // setId runs before the time check, so selectedKeCiId is refreshed even when
                    // the toast stops the flow. The dialog then asks for confirmation, and
                    // commitChuQin posts this id string.
                    setId();
                    if (startTime > MyDateUtils.currentTimeLong()) {
                        SuperToastManager.makeText(getActivity(), "上课时间还没开始", 0, Gravity.CENTER).show();
                        return;
                    }
                    creatDialog(2);
                }
                break;
        }
    }


    private void setPop(int type) {

        // selectedKeCiId holds every checked id, while the phone, user name, avatar and name come
        // from the first checked student only.
        keCiDetailsActivityV2.setLayoutAnimManeger(type, "asdasdasda", selectedKeCiId, dinahua, yongHuMing, chuLiType, touxiangUrl, zhenshiName);

    }

    /**
     * Builds selectedKeCiId from the checked tssIds, joined by commas in list order; two checked
     * rows with tssIds a and b give "a,b". Phone, user name, avatar and real name come from the
     * first checked row only. isFirst is reset on every call. With nothing checked the three
     * strings reset here are empty, while touxiangUrl and zhenshiName keep their earlier values.
     */
    private void setId() {
        isFirst = true;
        selectedKeCiId = "";
        dinahua = "";
        yongHuMing = "";
        for (int i = 0; i < mStudentList.size(); i++) {
            if (mStudentList.get(i).isChecked()) {
                if (isFirst) {
                    selectedKeCiId = mStudentList.get(i).getTssId();
                    dinahua = mStudentList.get(i).getUserPhone();
                    yongHuMing = mStudentList.get(i).getRuankoUserName();

                    touxiangUrl = mStudentList.get(i).getTouXiangUrl();
                    zhenshiName = mStudentList.get(i).getName();
                    isFirst = false;
                } else {
                    selectedKeCiId = selectedKeCiId + "," + mStudentList.get(i).getTssId();
                }
            }
        }
    }


    /**
     * Posts the checked tssIds together with the lesson uuid and the logged-in teacher's user name
     * and id. It relies on setId having run just before, as the attendance button does.
     */
    public void commitChuQin() {

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("scheduleId", selectedKeCiId);
        mParams.put("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        //老师名字和id
        mParams.put("teacherUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        mParams.put("teacherRuanKoId", MyApplication.getInstance().getUser_2().getUserId());

        OkhttpRequestManager.getInstance(getContext()).requestAsyn(APPFINAL.QUEREN_CHUQIN, 1, mParams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {

                // The response may arrive after the fragment is detached or its views are reset,
                // so it stops before touching either.
                if (getActivity() == null || keciDetailsQuanxuan == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // On code "1" the host activity's result is set to RESULT_OK, the selection count
                // is cleared and the list reloads; any other code shows the server's msg.
                if (code.equals("1")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    selectedNumber = 0;

                    adapter.setSelectedNUm(selectedNumber);
                    keciDetailsQuanxuan.setSelected(false);

                    SuperToastManager.makeText(getActivity(), "确认出勤成功", 0, Gravity.CENTER).show();
                    initData();


                } else {
                    SuperToastManager.makeText(getActivity(), msg, 0, Gravity.CENTER).show();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (getActivity() != null) {
                    SuperToastManager.makeText(getActivity(), errorMsg, 0, Gravity.CENTER).show();
                }
            }
        });
    }

    /**
     * Builds the attendance confirmation dialog on first use and reuses it afterwards. Later calls
     * only rewrite the submit text with the current selectedNumber and submitStr[type]; for 3
     * checked students and type 2, the red number reads 3.
     */
    private void creatDialog(int type) {


        if (dialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kebiao_details, null);

            dialog_kebiao_details_submit = (TextView) view.findViewById(R.id.dialog_kebiao_details_submit);
            dialog_kebiao_details_cancel = (TextView) view.findViewById(R.id.dialog_kebiao_details_cancel);
            dialog_kebiao_details_submit.setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[type] + "</font>"));
            dialog_kebiao_details_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitChuQin();
                    dialog.dismiss();
                }
            });
            dialog_kebiao_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog takes the full window width, and its vertical offset is set to the
            // display height.
            dialog = new Dialog(getContext(), R.style.MyDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.show();
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_kebiao_details_submit)).setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[type] + "</font>"));
            dialog.show();
        }
    }

    /**
     * Same lazy dialog pattern as creatDialog, but kept separately in dialogTwo. Its submit button
     * opens the rescheduling screen instead of posting.
     */
    private void creatDialogTwo(int type) {


        if (dialogTwo == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kebiao_details, null);

            dialog_kebiao_details_submit = (TextView) view.findViewById(R.id.dialog_kebiao_details_submit);
            dialog_kebiao_details_cancel = (TextView) view.findViewById(R.id.dialog_kebiao_details_cancel);
            dialog_kebiao_details_submit.setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[type] + "</font>"));
            dialog_kebiao_details_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkAll is 1 only when at least one student is checked and every listed
                    // student is checked: 3 of 3 gives 1, 2 of 5 gives 0, and 0 checked leaves it
                    // at 0. state is 1 when the first checked student's KeCiZhuangTai was 2, and 0
                    // otherwise.
                    int state = 0;
                    int checkAll = 0;
                    if (selectedNumber > 1 && selectedNumber == mStudentList.size()) {
                        checkAll = 1;
                    } else if (selectedNumber > 1 && selectedNumber != mStudentList.size()) {
                        checkAll = 0;
                    } else if (selectedNumber == 1 && selectedNumber == mStudentList.size()) {
                        checkAll = 1;
                    } else if (selectedNumber == 1 && selectedNumber != mStudentList.size()) {
                        checkAll = 0;
                    }
                    if (tempKeCiZhuantTai == 0) {
                        state = 0;
                    } else if (tempKeCiZhuantTai == 2) {
                        state = 1;
                    }


                    Intent intent1 = new Intent(getContext(), TiaoKeV2Activity.class);
                    intent1.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                    // newMList is an ArrayList, which is Serializable, so the whole checked list
                    // travels in the intent.
                    intent1.putExtra("newKeciDetails", (Serializable) newMList);
                    intent1.putExtra("state", state);
                    intent1.putExtra("checkAll", checkAll);
                    intent1.putExtra("classScheduleId", classScheduleId);
                    startActivity(intent1);
                    SuperToastManager.makeText(getActivity(), "进入调课页面", 0, Gravity.CENTER).show();
                    dialogTwo.dismiss();
                }
            });
            dialog_kebiao_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwo.dismiss();
                }
            });
            dialogTwo = new Dialog(getContext(), R.style.MyDialogStyle);
            dialogTwo.setContentView(view);
            dialogTwo.setCancelable(true);
            dialogTwo.setCanceledOnTouchOutside(true);
            Window window = dialogTwo.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogTwo.onWindowAttributesChanged(wl);
            dialogTwo.show();
        } else {
            ((TextView) dialogTwo.findViewById(R.id.dialog_kebiao_details_submit)).setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[type] + "</font>"));
            dialogTwo.show();
        }
    }

    //此方法处理按钮点亮
    private void setBtnBackground() {
        // getResources needs the fragment attached, and this runs from network callbacks that can
        // arrive after detachment, so it returns early.
        if (!isAdded()) {
            return;
        }
        // With nothing checked, all four action buttons are greyed and disabled.
        if (selectedNumber == 0) {
            keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
            keciDetailsQingjia.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
            keciDetailsTiaoke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
            keciDetailsKuangke.setTextColor(getResources().getColor(R.color.black_999999));
            keciDetailsQingjia.setTextColor(getResources().getColor(R.color.black_999999));
            keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.black_999999));
            keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.black_999999));
            keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
            keciDetailsKuangke.setEnabled(false);
            keciDetailsQingjia.setEnabled(false);
            keciDetailsChuqin.setEnabled(false);
            keciDetailsTiaoke.setEnabled(false);

        } else if (selectedNumber == 1) {
            // For one checked student: if the lesson has not started, or the student's
            // KeCiZhuangTai is 2, 3, 8 or 9, only rescheduling is enabled. Otherwise the two
            // single-student actions and attendance are enabled, and rescheduling is disabled.
            // Whether rescheduling is visible still depends on the permission applied in initView.
            boolean isWeiShangKe = false;
            boolean isQingJia = false;
            for (int i = 0; i < mStudentList.size(); i++) {
                if (mStudentList.get(i).isChecked() && isShijianWEIdao) {

                }

                if (mStudentList.get(i).isChecked() && isShijianWEIdao) {
                    isWeiShangKe = true;
                }
                if (mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 2 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 3 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 8 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 9) {
                    isQingJia = true;
                }
            }


            if (isQingJia || isWeiShangKe) {
                keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                keciDetailsKuangke.setTextColor(getResources().getColor(R.color.black_999999));
                keciDetailsQingjia.setTextColor(getResources().getColor(R.color.black_999999));
                keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.bg_grean));
                keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.black_999999));
                keciDetailsKuangke.setEnabled(false);
                keciDetailsQingjia.setEnabled(false);
                keciDetailsTiaoke.setEnabled(true);
                keciDetailsChuqin.setEnabled(false);
                keciDetailsChuqin.setSelected(false);
            } else {
                keciDetailsKuangke.setTextColor(getResources().getColor(R.color.bg_grean));
                keciDetailsQingjia.setTextColor(getResources().getColor(R.color.bg_grean));
                keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.black_999999));
                keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.bg_grean));
                keciDetailsKuangke.setEnabled(true);
                keciDetailsQingjia.setEnabled(true);
                keciDetailsTiaoke.setEnabled(false);
                keciDetailsChuqin.setEnabled(true);
                keciDetailsChuqin.setSelected(true);

            }

        } else {


            // With several students checked, the two single-student actions are always disabled,
            // which matches their handlers accepting at most one.
            keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
            keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
            keciDetailsKuangke.setTextColor(getResources().getColor(R.color.black_999999));
            keciDetailsQingjia.setTextColor(getResources().getColor(R.color.black_999999));
            keciDetailsKuangke.setEnabled(false);
            keciDetailsQingjia.setEnabled(false);

            // Flags over the checked rows: isWeiShangKe when the lesson has not started,
            // isDaiQueRen for KeCiZhuangTai 0, and isQingJia for 2, 3, 8 or 9.
            boolean isWeiShangKe = false;
            boolean isDaiQueRen = false;
            boolean isQingJia = false;
            for (int i = 0; i < mStudentList.size(); i++) {
                if (mStudentList.get(i).isChecked() && isShijianWEIdao) {
                    isWeiShangKe = true;
                } else if (mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 0) {
                    isDaiQueRen = true;
                }
                if (mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 2 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 3 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 8 ||
                        mStudentList.get(i).isChecked() && mStudentList.get(i).getKeCiZhuangTai() == 9) {
                    isQingJia = true;
                }
            }

            // Lesson not started: rescheduling is enabled unless isDaiQueRen is set, and
            // attendance is always off.
            if (isWeiShangKe) {
                if (isDaiQueRen) {
                    keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                    keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.black_999999));
                    keciDetailsTiaoke.setEnabled(false);
                } else {
                    keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.bg_grean));
                    keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                    keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.black_999999));
                    keciDetailsTiaoke.setEnabled(true);
                }
                keciDetailsChuqin.setEnabled(false);
                keciDetailsChuqin.setSelected(false);
            } else if (isQingJia && isDaiQueRen) {
                keciDetailsChuqin.setEnabled(false);
                keciDetailsChuqin.setSelected(false);
                keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.black_999999));
                keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.black_999999));
                keciDetailsTiaoke.setEnabled(false);

            } else if (isQingJia && !isDaiQueRen && isTiaoKeQuXian) {
                // Reached when only states 2, 3, 8 or 9 are checked and the teacher has
                // permission: rescheduling is on and attendance is off.
                keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.black_999999));
                keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.bg_grean));
                keciDetailsChuqin.setEnabled(false);
                keciDetailsChuqin.setSelected(false);
                keciDetailsTiaoke.setEnabled(true);

            } else {
                // Remaining cases, such as three started state-0 students, enable attendance and
                // disable rescheduling.
                keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.blackgroud_gray));
                keciDetailsTiaoke.setTextColor(getResources().getColor(R.color.black_999999));
                keciDetailsChuqin.setTextColor(getResources().getColor(R.color.white));
                keciDetailsChuqin.setBackground(getResources().getDrawable(R.color.bg_grean));
                keciDetailsTiaoke.setEnabled(false);
                keciDetailsChuqin.setEnabled(true);
                keciDetailsChuqin.setSelected(true);
            }

        }
    }


}
