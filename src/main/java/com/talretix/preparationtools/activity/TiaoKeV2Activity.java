/*
 * Moves one lesson instance to a new time and classroom for the students passed in by the caller.
 * onCreate binds the views, reads the intent extras, joins the student ids into one
 * comma-separated string and starts a request that fills the lesson header. Two picker screens
 * return the new time and room through onActivityResult into tiaokeTimeEntity and roomId. The
 * confirm button runs confirmTiaoke, then the reason dialog in confirmClasses, then the check
 * request in confirmTiaoKe. Only when that check replies with code "1" and the pass message does
 * commitTiaoKe send the change, reusing the start and end strings that the check stored.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TiaoKeDetailsV2Adapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.KeciDetails;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.NewSKeciDetalisBean;
import com.talretix.preparationtools.entity.SelectedStudentEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiDetailEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiEntity;
import com.talretix.preparationtools.entity.TiaoKeTimeBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.NianJiXueKeUtil;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.StringLinUtils;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调课
 */
public class TiaoKeV2Activity extends BaseToolBarActivity {


    @InjectView(R.id.keci_details_order_num)
    TextView keciDetailsOrderNum;
    @InjectView(R.id.tv_subject)
    TextView tvSubject;
    @InjectView(R.id.keci_details_subject)
    TextView keciDetailsSubject;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.keci_details_time)
    TextView keciDetailsTime;
    @InjectView(R.id.ll_tiaoke_time)
    LinearLayout llTiaokeTime;
    @InjectView(R.id.textView13)
    TextView textView13;
    @InjectView(R.id.keci_details_teaching_way)
    TextView keciDetailsTeachingWay;
    @InjectView(R.id.textView14)
    TextView textView14;
    @InjectView(R.id.keci_details_address)
    TextView keciDetailsAddress;
    @InjectView(R.id.ll_tiaoke_place)
    LinearLayout llTiaokePlace;
    @InjectView(R.id.keci_details_student_news)
    TextView keciDetailsStudentNews;
    @InjectView(R.id.keci_details_cyclerview)
    RecyclerView keciDetailsCyclerView;

    TiaoKeDetailsV2Adapter adapter;
    /**
     * Students taken from the intent; the adapter is given this same list.
     */
    List<KeciTingKeMingDanBean.DataBean> mList = new ArrayList<>();
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;


    private NewSKeciDetalisBean baseEntity;
    KeciDetails keciDetails;

    /**
     * Request codes for the two pickers, matched again in onActivityResult.
     */
    private static final int RESULT_TIAOKE_TIME = 100; // 调课时间的选择
    private static final int RESULT_CLASSROOM = 101;  // 调课教室的选择
    private String tiaokeTimeNianYueRi;
    private TiaoKeTimeBean.DataBean tiaokeTimeEntity;
    private String yuanJiaoShiId;
    private String originalPlace;
    private String originalTime;
    private String tempTime = "";
    /**
     * Stays null until a classroom comes back from the place picker; confirmTiaoKe stops with a
     * toast while it is empty.
     */
    private String roomId; // 调课上课教室
    /**
     * Intent extra, default 0, sent as adjustType when committing.
     */
    private int state = 0;
    private int checkAll = 0;
    private int keXuanNumber = 0;
    private String oldJiaoShiId;
    /**
     * Starts empty and getDate appends to it, so it is built once per activity instance.
     */
    String studentId = "";
    private String newKeCiId;
    private String oldTime;
    /**
     * Both are written in confirmTiaoKe and read by commitTiaoKe, so the commit depends on the
     * check having run first.
     */
    private String endTimeString;
    private String startTimeString;
    private String selectedKeCiId;
    private String selectedDingDanId;
    int selectedNumber = 0;
    private String keShi;

    // 这是课程安排ID
    private String classScheduleId;
    private String erpDaKeBiaoKeCiUuid;
    /**
     * Stays null when the user declines to give a reason, and is sent as is.
     */
    private String tiaoKeReason; //调课理由

    boolean isFirst = true;
    private boolean isGetDate = false;
    // 选择的课时信息
    private List<KeciTingKeMingDanBean.DataBean> newKeciDetails;
    private boolean isShowBtn = false;
    private int attendanceNumber;

    int dingDanLaiYuan;
    int yeWuLeiXing;
    String  keCiId;

    private TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity;
    /**
     * Last classroom picked; its id goes back to the place picker as newJiaoShiId on later visits.
     */
    private TiaoKeJiaoShiDetailEntity tiaoKeJiaoShiDetailEntity;


    private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();

    private TiaoKeTimeBean.DataBean mTiaoKEbEAN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaoke_detailsv2);
        ButterKnife.inject(this);
        initData();
        getDate();
    }


    @Override
    protected int getTitleText() {
        return R.string.tiaoke;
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

    @Override
    protected int getLeftText() {
        return 0;
    }

    private void initData() {
        Util.textAlignment(tvTime, tvTime.getText().toString(), 1, 3);
        Util.textAlignment(tvSubject, tvSubject.getText().toString(), 1, 3);
        Util.textAlignment(textView14, textView14.getText().toString(), 1, 3);
        Intent intent = getIntent();
        erpDaKeBiaoKeCiUuid = intent.getStringExtra("erpDaKeBiaoKeCiUuid");
        // Missing int extras default to 0.
        state = intent.getIntExtra("state", 0);
        checkAll = intent.getIntExtra("checkAll", 0);
        classScheduleId = intent.getStringExtra("classScheduleId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the window back to full opacity on every resume, whatever lowered it before.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    void getDate() {
        // Unchecked cast of the serialized list extra into the student list.
        newKeciDetails = (List<KeciTingKeMingDanBean.DataBean>) getIntent().getSerializableExtra("newKeciDetails");
        mList.addAll(newKeciDetails);
        // 拼接学生ID，以逗号分隔
        for (int i = 0; i < mList.size(); i++) {
            if (i == mList.size() - 1) {

                studentId += mList.get(i).getTssId();
            } else {
                studentId += mList.get(i).getTssId() + ",";

            }
        }

        // With at least one student, the placeholder texts show at once while the detail request
        // runs and are overwritten if it succeeds. With no students, both the request and the
        // placeholders are skipped and the layout texts stay.
        if (mList.size() > 0) {
            initDataXiangQing();
            String subjectStr = NianJiXueKeUtil.xueDuan("??");
            keciDetailsSubject.setText(subjectStr.replace("不限", ""));
            keciDetailsTime.setText("请选择调课时间");
            keciDetailsAddress.setText("教室地址");
            keciDetailsTeachingWay.setText("直播课或者面授课");

        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(TiaoKeV2Activity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        keciDetailsCyclerView.setLayoutManager(layoutManager);
        // isShowBtn is false here and is not changed anywhere in this class.
        adapter = new TiaoKeDetailsV2Adapter(this, mList, isShowBtn);
        keciDetailsCyclerView.setAdapter(adapter);
    }


    // 获取课次详情
    private void initDataXiangQing() {
        // The lesson uuid is appended to the detail path and the parameter map is empty.
        OkhttpRequestManager.getInstance(TiaoKeV2Activity.this).
                requestAsyn(APPFINAL.GET_KECI_DETIAL + "/" + erpDaKeBiaoKeCiUuid, 0, new HashMap<String, Object>(),
                        new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                baseEntity = JSON.parseObject(result, NewSKeciDetalisBean.class);
                                // Any other code leaves the placeholder texts in place, and
                                // failures are ignored.
                                if (baseEntity.getCode() == 1) {
                                    Log.e(TAG, "onReqSuccess: " + baseEntity.getData().getBespokeCourseType());
                                    if (baseEntity.getData().getBespokeCourseType() == 1) {
                                    }
                                    long startTime = baseEntity.getData().getStartTimeStr();
                                    long endTime = baseEntity.getData().getEndTimeStr();

                                    // The formatted start is kept as originalTime and sent to the
                                    // time picker; the formatted end value is discarded.
                                    String stringStarTime = MyDateUtils.stringToDate(startTime);
                                    MyDateUtils.stringToDate(endTime);
                                    yuanJiaoShiId = baseEntity.getData().getRoomId();
                                    originalTime = stringStarTime;
                                    // Shows the start string, the weekday from numToXingqi, and
                                    // classTime followed by the lesson-count suffix, joined by
                                    // spaces.
                                    keciDetailsTime.setText(stringStarTime + " " +
                                            StringLinUtils.
                                                    numToXingqi(String.valueOf(baseEntity.getData().getDayOfWeek())) + " " +
                                            baseEntity.getData().getClassTime() + "课时");
                                    keciDetailsAddress.setText(baseEntity.getData().getRoomName());
                                    int teachingType = baseEntity.getData().getTeachingType();
                                    // Type 0 shows the face-to-face label and any other value
                                    // shows the live label.
                                    if (teachingType == 0) {
                                        keciDetailsTeachingWay.setText("面授课");
                                    } else {
                                        keciDetailsTeachingWay.setText("直播课");
                                    }
                                    String gradeText = baseEntity.getData().getGradeText();
                                    String subjectText = baseEntity.getData().getSubjectText();
                                    String sectionText = baseEntity.getData().getSectionText();
                                    // Shows subject, grade and section text joined by single
                                    // spaces.
                                    keciDetailsSubject.setText(subjectText + " " + gradeText + " " + sectionText);
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {

                            }
                        });

    }

    @OnClick({R.id.keci_details_order_num, R.id.ll_tiaoke_time, R.id.ll_tiaoke_place})
    public void onClick(View view) {
        // keci_details_order_num is routed here but falls through to default, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_tiaoke_time:
                // 调课时间
                Intent intentTime = new Intent(this, TiaoKeTimeAdjustPlanActivityV2.class);
                intentTime.putExtra("originalTime", originalTime);
                intentTime.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                // The result returns in onActivityResult under RESULT_TIAOKE_TIME.
                startActivityForResult(intentTime, RESULT_TIAOKE_TIME);
                break;
            case R.id.ll_tiaoke_place:
                // 调课教室
                Intent intentPlace = new Intent(this, TiaoKePlaceActivity.class);
                // Sends whatever the address view shows, which can still be placeholder text if
                // the details have not loaded.
                intentPlace.putExtra("originalPlace", keciDetailsAddress.getText().toString());
                // tiaoKeJiaoShiEntity is never assigned in this class, so the picker loads the
                // rooms itself; the picked room comes back as "classroom".
                intentPlace.putExtra("tiaoKeJiaoShiEntity", tiaoKeJiaoShiEntity);
                intentPlace.putExtra("yuanJiaoShiId", yuanJiaoShiId);
                intentPlace.putExtra("classScheduleId", classScheduleId);
                // The current pick is forwarded only after a classroom has been chosen once.
                if (tiaoKeJiaoShiDetailEntity != null) {
                    intentPlace.putExtra("newJiaoShiId", tiaoKeJiaoShiDetailEntity.getJiaoShiId());
                }
                startActivityForResult(intentPlace, RESULT_CLASSROOM);
                break;
            default:
                break;
        }
    }


    // 获取调课新时间和新教室
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other result codes are ignored, and the earlier choices are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_TIAOKE_TIME:
                    tiaokeTimeNianYueRi = data.getStringExtra("tiaokeTimeNianYueRi");
                    // An empty date string leaves both the previous time entity and the previous
                    // label unchanged.
                    if (!TextUtil.isEmpty(tiaokeTimeNianYueRi)) {
                        tempTime = tiaokeTimeNianYueRi;
                        tiaokeTimeEntity = (TiaoKeTimeBean.DataBean) data.getSerializableExtra("tiaokeTimeEntity");
                        keciDetailsTime.setText(tiaokeTimeNianYueRi);
                    }
                    tiaokeTimeEntity.getCourseName();
                    tiaokeTimeEntity.getStartTime();
                    tiaokeTimeEntity.getClassName();

                    break;
                case RESULT_CLASSROOM:
                    // 调课教室
                    tiaoKeJiaoShiDetailEntity = (TiaoKeJiaoShiDetailEntity) data.getSerializableExtra("classroom");
                    if ( tiaoKeJiaoShiDetailEntity != null ){
                        // Keeps the second space-separated token of the current address and puts
                        // the new room name in front. An address with no space keeps only the new
                        // room name.
                        String[] addressParts = keciDetailsAddress.getText().toString().split(" ");
                        // For example, "R1 F2" with a picked room "R3" becomes "R3 F2", and "R1"
                        // on its own becomes "R3".
                        keciDetailsAddress.setText(tiaoKeJiaoShiDetailEntity.getJiaoShiMing() + (addressParts.length > 1 ? " " + addressParts[1] : ""));
                        // roomId is assigned only here, so confirming needs a classroom picked
                        // during this visit.
                        roomId = tiaoKeJiaoShiDetailEntity.getJiaoShiId();  // 教室ID
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Closes without setting a result for the caller.
        finish();
    }

    // 调课弹出框
    private void confirmClasses() {
        // The "yes" button opens a text dialog for the reason, and the "no" button goes straight
        // to the check with tiaoKeReason left as it was.
        DialogHelper.showComfirmTwo(this, "是否输入调课理由？", "", "是", "否",
                false, new DialogHelper.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_1) {
                            DialogHelper.commentTwoDialog(TiaoKeV2Activity.this, new DialogHelper.OnReplayResultListener() {
                                @Override
                                public void onEdittextResult(String content) {
                                    // An empty reason only shows a toast, and the check is not
                                    // started.
                                    if (TextUtils.isEmpty(content)) {
                                        SuperToastManager.makeText(TiaoKeV2Activity.this, "请输入调课理由", Toast.LENGTH_LONG).show();
                                    } else {

                                        //输入调课理由弹出框按钮
                                        tiaoKeReason = content;
                                        confirmTiaoKe();
                                    }
                                }
                            });
                        } else if (v.getId() == R.id.btn_2) {
                            //不需要填调课理由
                            confirmTiaoKe();
                        }
                    }
                });

    }


    private void confirmTiaoKe() {
        // The spinner is shown first and is hidden on every exit: both early returns and both
        // request callbacks.
        progressbar.setVisibility(View.VISIBLE);
        // The room is checked before the time, so with neither chosen only the room toast appears.
        if (TextUtil.isEmpty(roomId)) {
            showToast("教室不能为空");
            progressbar.setVisibility(View.GONE);
            return;
        } else {
            HashMap<String, Object> mParmss = new HashMap<>();
            // Teacher user name is read from shared preferences under a fixed key.
            mParmss.put("teacherUserName", new SharedPreUtils(TiaoKeV2Activity.this).
                    getSharedPreString("talretix_ruanko_user_name"));
            if (tiaokeTimeEntity == null) {
                showToast("请选择调课时间");
                progressbar.setVisibility(View.GONE);
                return;
            }
            long endTime = tiaokeTimeEntity.getEndTime();
            long startTime = tiaokeTimeEntity.getStartTime();
            // Formatted into the fields so that commitTiaoKe can send the same strings.
            endTimeString = MyDateUtils.stringToDate(endTime);
            startTimeString = MyDateUtils.stringToDate(startTime);

            mParmss.put("startTime", startTimeString);
            mParmss.put("endTime", endTimeString);
            mParmss.put("studentId", studentId);
            // The room picked in TiaoKePlaceActivity (checked above).
            mParmss.put("roomIdWd", roomId);

            OkhttpRequestManager.getInstance(TiaoKeV2Activity.this).requestAsyn(APPFINAL.URL_PASS_TIME, 1, mParmss, new ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The code is compared as a string, and the message must match exactly. Any
                    // other reply shows nothing and only hides the spinner.
                    if (code.equals("1")) {
                        if (msg.equals("判断通过")) {
                            commitTiaoKe();
                            showToast("判断通过");
                        }
                    }
                    // Hidden while commitTiaoKe may still be running; commitTiaoKe hides it again
                    // when its own request ends.
                    progressbar.setVisibility(View.GONE);
                }


                @Override
                public void onReqFailed(String errorMsg) {
                    showToast("判断不通过");
                    progressbar.setVisibility(View.GONE);

                }

            });

        }
    }

    /**
     * Called only from the check's success path, after tiaokeTimeEntity was checked non-null and
     * the start and end strings were set. The new lesson uuid comes from the picked time entity
     * and the old one from the intent.
     */
    private void commitTiaoKe() {
        HashMap<String, Object> mParms = new HashMap<>();
        mParms.put("studentId", studentId);
        mParms.put("oldErpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        mParms.put("newErpDaKeBiaoKeCiUuid", tiaokeTimeEntity.getErpDaKeBiaoKeCiUuid());
        mParms.put("startTime", startTimeString);
        mParms.put("endTime", endTimeString);

        mParms.put("teacherUserName", new SharedPreUtils(TiaoKeV2Activity.this).getSharedPreString("talretix_ruanko_user_name"));


        mParms.put("adjustType", state);
        mParms.put("checkAll", checkAll);
        // May be null when no reason was entered.
        mParms.put("reason", tiaoKeReason);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.URL_QUEREN_TIAOKE, 1, mParms, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // A success toast needs code "1" and the exact success message; any other reply is
                // silent. The activity stays open in every case.
                if(code.equals("1")){
                    if(msg.equals("调课成功")){
                        showToast("调课成功");
                    }
                }
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast("调课失败");
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_confirm_tiaoke})
    public void  confirmTiaoke(){
        // Both conditions must hold for the early return, so a changed time label or a changed
        // address lets the flow reach the reason dialog.
        if ("请选择调课时间".equals(keciDetailsTime.getText().toString())&& TextUtils.equals(originalPlace, keciDetailsAddress.getText().toString())){
            showToast("您还未做任何调整!");
            return;
        }
        confirmClasses();

    }
}
