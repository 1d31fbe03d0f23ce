/*
 * Lets a teacher pick a new time for a lesson, see which teacher slots exist at that time, and
 * send the move. The launching intent supplies the original time, the lesson ids and the selected
 * students. A tap on the new-time row opens a date picker, and a pick that passes the check posts
 * an occupied-time query whose handler fills the list. A tap on a list row chooses or clears one
 * slot. The confirm button sends either the slot's time or the raw pick, and on success the result
 * goes back to the caller. The item click and the confirm button rely on state set by an earlier
 * valid pick, namely firstSelectedTime, tempDate and the list.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TiaoKeTeacherTimeAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.KeciDetails;
import com.talretix.preparationtools.entity.SelectedStudentEntity;
import com.talretix.preparationtools.entity.TiaoKeJiaoShiEntity;
import com.talretix.preparationtools.entity.TiaoKeTeacherTime;
import com.talretix.preparationtools.entity.TiaoKeTeacherTimeDetail;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.StringLinUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.customdatepicker.CustomDatePicker;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONObject;

public class TiaoKeTimeAdjustPlanActivity extends BaseToolBarActivity {
    @InjectView(R.id.tv_tiaoke_original_time)
    TextView tv_tiaoke_original_time;

    @InjectView(R.id.tv_tiaoke_new_time)
    TextView tv_tiaoke_new_time;

    @InjectView(R.id.ll_tiaoke_new_time)
    LinearLayout ll_tiaoke_new_time;

    @InjectView(R.id.lv_teacher_time)
    ListView lv_teacher_time;
    @InjectView(R.id.iv_no_kecheng)
    ImageView iv_no_kecheng;
    @InjectView(R.id.tv_no_kecheng)
    TextView tv_no_kecheng;
    private CustomDatePicker customDatePicker;
    private SimpleDateFormat sdf;
    /**
     * The full "yyyy-MM-dd HH:mm" string of the last accepted pick. It restores the label on
     * deselect and is the time sent when no slot is chosen.
     */
    private String firstSelectedTime;
    /**
     * The picked date joined to the chosen slot's start text. It is empty when no slot is chosen.
     */
    private String newTime;
    /**
     * Id of the chosen slot, returned to the caller on success. It is cleared by each new pick and
     * by a deselect.
     */
    private String newKeCiId;
    private String keCiId;
    /**
     * Date part of the last accepted pick, which is the text before the space.
     */
    private String tempDate;
    /**
     * Comma-joined child ids with a trailing comma. It stays null when no students were passed.
     */
    private String studentId;
    /**
     * The position the picker opens at. It starts at now and is updated after every pick,
     * including rejected ones.
     */
    private Date tempTime = new Date();
    private String keShi;
    private String erpDaKeBiaoKeCiUuid;
    /**
     * Uuid of the chosen slot, sent by passTime. It is empty whenever no slot is chosen.
     */
    private String newErpDaKeBiaoKeCiUuid;
    private TiaoKeTeacherTimeAdapter mAdapter;
    /**
     * Backing list of mAdapter. Each accepted pick replaces it with a fresh list, and
     * QueryTimeHandler fills whichever list the field holds when the reply arrives.
     */
    private List<TiaoKeTeacherTimeDetail> mData;
    /**
     * Replaced by the intent extra in initData.
     */
    private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_plan);
        // Injection must come before initData and initCrol, because both touch the bound views.
        ButterKnife.inject(this);
        initData();
        initCrol();
    }

    private void initCrol() {
        // Only rows whose getYeWuLeiXing() is 1 react to a tap: a tap selects the row, or
        // deselects it if it was already selected. The loop below then deselects every other row,
        // so at most one row is ever selected.
        lv_teacher_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mData.get(position) != null) {
                    if (mData.get(position).getYeWuLeiXing() == 1) {
                        if (mData.get(position).isSelected()) {
                            mData.get(position).setSelected(false);
                            // Reverts the label to the raw pick: the date, the weekday from
                            // StringLinUtils.getWeek, the picked HH:mm and keShi.
                            tv_tiaoke_new_time.setText(tempDate + " " + StringLinUtils.getWeek(tempDate) + " " + firstSelectedTime.split(" ")[1] + " " + keShi);
                            newKeCiId = "";
                            newErpDaKeBiaoKeCiUuid = "";
                            // fall back to the picked time on confirm
                            newTime = "";
                        } else {
                            newKeCiId = mData.get(position).getKeCiId();
                            newErpDaKeBiaoKeCiUuid = mData.get(position).getErpDaKeBiaoKeCiUuid();
                            mData.get(position).setSelected(true);
                            // The slot's start text replaces the picked HH:mm. passTime later
                            // appends ":00" to this value.
                            newTime = tempDate + " " + mData.get(position).getQiShiShiJian();
                            tv_tiaoke_new_time.setText(tempDate + " " + StringLinUtils.getWeek(tempDate) + " " + mData.get(position).getQiShiShiJian() + " " + keShi);
                        }
                    }
                }
                // Position is counted by hand, so every row except the tapped one is set to
                // unselected.
                int i = 0;
                for (TiaoKeTeacherTimeDetail temp : mData) {
                    if (i != position) {
                        temp.setSelected(false);
                    }
                    i++;
                }
                // Redraws the rows so the selection change shows up.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the call arguments from the launching intent. When the original-time extra is empty,
     * the label keeps its layout text.
     */
    private void initData() {
        // 获取原始上课时间
        if (!TextUtil.isEmpty(getIntent().getStringExtra("originalTime"))) {
            tv_tiaoke_original_time.setText(getIntent().getStringExtra("originalTime"));
        }
        keCiId = getIntent().getStringExtra("keCiId");
        keShi = getIntent().getStringExtra("keShi");
        // Overwrites the default instance created at the field.
        selectedStudentEntity = (SelectedStudentEntity) getIntent().getSerializableExtra("newKeciDetails");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        JoiningTogetherStudentId();
    }

    /**
     * Appends each non-empty child id followed by a comma, so ids a and b give "a,b,". Empty ids
     * are skipped. A null or empty list leaves studentId unchanged.
     */
    public void JoiningTogetherStudentId() {
        if (selectedStudentEntity.getmList() != null && selectedStudentEntity.getmList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (KeciDetails.ListEntity entity : selectedStudentEntity.getmList()) {
                if (!TextUtil.isEmpty(entity.getHaiZiId())) {
                    stringBuffer.append(entity.getHaiZiId());
                    stringBuffer.append(",");
                }
            }
            studentId = stringBuffer.toString();
        }
    }

    /**
     * Also bound by the injector. Each tap builds and shows a new picker.
     */
    @OnClick(R.id.ll_tiaoke_new_time)
    public void timeSelect() {
        initDatePicker();
    }

    /**
     * Builds a new picker for each tap, limited to the given range, and opens it at tempTime so
     * that it reopens at the last pick.
     */
    private void initDatePicker() {
        // queryTeacherTime also uses sdf. It only runs from this picker's callback, so sdf is set
        // by then.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                // The query runs before tempTime is updated, so a rejected pick still moves the
                // picker's next start position.
                queryTeacherTime(time);
                tempTime = DateTimeFormatUtil.string2date(time, "yyyy-MM-dd HH:mm");
            }
        }, "1000-01-01 00:00", "2099-12-29 00:00");
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
        customDatePicker.show(sdf.format(tempTime));
    }

    private void queryTeacherTime(String time) {
        // 判断时间选择的是否合理
        if (DateTimeFormatUtil.compareDate(time, sdf.format(new Date()))) {
            firstSelectedTime = time;
            // A new pick drops any previously chosen slot, so confirm sends this time until a row
            // is tapped.
            newTime = "";
            newKeCiId = "";
            newErpDaKeBiaoKeCiUuid = "";
            tempDate = time.split(" ")[0];
            // For a pick "D 09:30" the label reads "D", the weekday of D, "09:30", then keShi.
            tv_tiaoke_new_time.setText(time.split(" ")[0] + " " + StringLinUtils.getWeek(time.split(" ")[0]) + " " + time.split(" ")[1] + " " + keShi);
            // A new empty list and adapter are installed before the request, which clears the
            // earlier rows while the reply is pending.
            mData = new ArrayList<>();
            mAdapter = new TiaoKeTeacherTimeAdapter(this, mData);
            lv_teacher_time.setAdapter(mAdapter);
            QueryTimeHandler queryTimeHandler = new QueryTimeHandler();
            RequestParams params = new RequestParams();
            // The teacher id comes from shared preferences. The time gets ":00" appended for
            // seconds, and the original lesson's uuid goes with it.
            params.put("laoShiId", new SharedPreUtils(this).getSharedPreString("yiJiaJiaoYongHuID"));
            params.put("time", time + ":00");
            params.put("yuanErpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
            CLog.i(TAG, APPFINAL.URL_OCCUPIED_TIME + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.URL_OCCUPIED_TIME, params, queryTimeHandler);
        } else {
            // A rejected pick only shows a toast; the slot state and the list stay as they were.
            showToast("\u60a8\u9009\u62e9\u7684\u65f6\u95f4\u4e0d\u5408\u7406\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u65f6\u95f4");
        }
    }

    /**
     * Sends the move request. Classroom id is taken from the first selected student only; with no
     * students, or an empty id, nothing is sent.
     */
    private void passTime(String time) {
        PassTimeHandler passTimeHandler = new PassTimeHandler();
        RequestParams params = new RequestParams();
        params.put("laoShiId", new SharedPreUtils(this).getSharedPreString("yiJiaJiaoYongHuID"));
        params.put("time", time + ":00");
        params.put("erpDaKeBiaoKeCiUuid", newErpDaKeBiaoKeCiUuid);
        // Null when no student ids were joined.
        params.put("studentIds", studentId);
        params.put("yuanErpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        if (selectedStudentEntity.getmList() == null || selectedStudentEntity.getmList().isEmpty() || TextUtil.isEmpty(selectedStudentEntity.getmList().get(0).getKeTangId())) {
            showToast("\u8bfe\u5802ID\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            params.put("keTangId", selectedStudentEntity.getmList().get(0).getKeTangId());
            CLog.i(TAG, APPFINAL.URL_PASS_TIME + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.URL_PASS_TIME, params, passTimeHandler);
        }
    }

    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        // A chosen slot's time takes priority; otherwise the last accepted pick is sent.
        passTime(TextUtil.isEmpty(newTime) ? firstSelectedTime : newTime);
    }

    @Override
    protected int getTitleText() {
        return R.string.tiaoke_adjust_the_plan;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    /**
     * 0 is never a valid Android resource id, so it stands for no right icon here and no left text
     * below.
     */
    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.sure;
    }

    @Override
    protected int getLeftText() {
        return 0;
    }

    /**
     * Handles the occupied-time reply. Rows are shown only when code is 0 and data is non-empty.
     * Otherwise the empty-state image and text are shown, and the server message is toasted when
     * present.
     */
    private class QueryTimeHandler extends JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            TiaoKeTeacherTime timeEntity = JSON.parseObject(response.toString(), TiaoKeTeacherTime.class);
            // Cleared before the code check, so a non-zero code or empty data adds no rows.
            mData.clear();
            if (timeEntity.getCode() == 0) {
                if (timeEntity.getData() != null && !timeEntity.getData().isEmpty()) {
                    mData.addAll(timeEntity.getData());
                    mAdapter.notifyDataSetChanged();
                    iv_no_kecheng.setVisibility(View.GONE);
                    tv_no_kecheng.setVisibility(View.GONE);
                } else {
                    iv_no_kecheng.setVisibility(View.VISIBLE);
                    tv_no_kecheng.setVisibility(View.VISIBLE);
                    if (!TextUtil.isEmpty(timeEntity.getMsg())) {
                        showToast(timeEntity.getMsg());
                    }
                }
            } else {
                iv_no_kecheng.setVisibility(View.VISIBLE);
                tv_no_kecheng.setVisibility(View.VISIBLE);
                if (!TextUtil.isEmpty(timeEntity.getMsg())) {
                    showToast(timeEntity.getMsg());
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            iv_no_kecheng.setVisibility(View.VISIBLE);
            tv_no_kecheng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the move reply. With code 0 and non-empty data, it returns the parsed entity, the
     * label text as shown and newKeCiId to the caller with RESULT_OK, then finishes. Code 0 with
     * empty data does nothing.
     */
    private class PassTimeHandler extends JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity = JSON.parseObject(response.toString(), TiaoKeJiaoShiEntity.class);
            if (tiaoKeJiaoShiEntity != null && tiaoKeJiaoShiEntity.getCode() == 0) {
                if (tiaoKeJiaoShiEntity.getData() != null && !tiaoKeJiaoShiEntity.getData().isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("tiaoKeJiaoShiEntity", tiaoKeJiaoShiEntity);
                    intent.putExtra("tiaoKeTime", tv_tiaoke_new_time.getText().toString());
                    intent.putExtra("newKeCiId", newKeCiId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (tiaoKeJiaoShiEntity != null && !TextUtil.isEmpty(tiaoKeJiaoShiEntity.getMsg())) {
                showToast(tiaoKeJiaoShiEntity.getMsg());
            } else {
                showToast("\u8c03\u8bfe\u5931\u8d25");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            showToast("\u8c03\u8bfe\u5931\u8d25");
        }
    }
}
