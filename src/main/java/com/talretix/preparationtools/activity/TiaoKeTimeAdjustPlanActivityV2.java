/*
 * Lets a teacher pick a date, loads that date's time slots for the logged-in user, pick one slot,
 * and hand it back to the caller. onCreate binds the views, then initData attaches an adapter over
 * the shared data list and shows the original time from the intent. Tapping the new-time row opens
 * a date picker. Its handler passes the date part to passTime, which clears the list and requests
 * slots asynchronously. A list click keeps at most one slot selected, and the confirm button
 * returns that slot as the activity result.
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
import com.talretix.preparationtools.adapter.TiaoKeTeacherTimeAdapterV2;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TiaoKeTimeBean;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.customdatepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TiaoKeTimeAdjustPlanActivityV2 extends BaseToolBarActivity {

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
     * Starts at the current time, and the picker opens on it. It is overwritten after each pick,
     * so reopening the picker starts at the last chosen time.
     */
    private Date tempTime = new Date();
    /**
     * The same list object is handed to the adapter, so it must be cleared and refilled in place
     * rather than replaced. Selection flags live on the beans themselves.
     */
    private List<TiaoKeTimeBean.DataBean> data = new ArrayList<>();
    private String firstSelectedTime;
    private String tempDate;
    private TiaoKeTeacherTimeAdapterV2 mAdapter1;
    private String newTime;
    /**
     * Holds the selected slot, or null when nothing is selected. Confirm returns a result only
     * when it is non-null.
     */
    TiaoKeTimeBean.DataBean mTiaoKeTimeBean;
    private String erpDaKeBiaoKeCiUuid;
    private String newErpDaKeBiaoKeCiUuid;
    /**
     * Date part of the last pick: a picker string in the form "yyyy-MM-dd HH:mm" splits at the
     * space, and index 0 is kept.
     */
    private String times1;
    private String  newKeCiId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_plan);
        // Must come before initData and initCrol, since both use injected views such as
        // lv_teacher_time.
        ButterKnife.inject(this);
        initData();
        initCrol();
    }

    private void initCrol() {
        lv_teacher_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (data.get(position) != null) {
                    // Clicking the selected row again deselects it and clears the chosen ids;
                    // clicking any other row makes it the selection. The new-time text shows
                    // times1 in both branches.
                    if (data.get(position).isSelected()) {
                        data.get(position).setSelected(false);
                        tv_tiaoke_new_time.setText(times1);
                        newKeCiId="";
                        newErpDaKeBiaoKeCiUuid="";
                        mTiaoKeTimeBean = null;
                    } else {
                        mTiaoKeTimeBean = data.get(position);
                        newErpDaKeBiaoKeCiUuid = data.get(position).getErpDaKeBiaoKeCiUuid();
                        data.get(position).setSelected(true);
                        newTime = tempDate + " " + MyDateUtils.stringToDate(data.get(position).getStartTime());
                        tv_tiaoke_new_time.setText(times1);
                    }

                }
                // Unselects every row except the clicked one, which keeps the state set above. For
                // example, with rows 0 and 2 selected and a click on 2, row 0 is cleared.
                int i = 0;
                for (TiaoKeTimeBean.DataBean dataBean : data) {
                    if (i != position) {
                        dataBean.setSelected(false);
                    }
                    i++;
                }
                mAdapter1.notifyDataSetChanged();
            }

        });
    }

    private void initData() {
        mAdapter1 = new TiaoKeTeacherTimeAdapterV2(TiaoKeTimeAdjustPlanActivityV2.this, data);
        lv_teacher_time.setAdapter(mAdapter1);
        // The extra is shown only when it is non-empty; otherwise the layout's own text stays.
        if(!TextUtil.isEmpty(getIntent().getStringExtra("originalTime"))){
            tv_tiaoke_original_time.setText(getIntent().getStringExtra("originalTime"));
        }
        erpDaKeBiaoKeCiUuid=getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
    }

    @OnClick(R.id.ll_tiaoke_new_time)
    public void timeSelect() {
        initDatePicker();
    }

    private void initDatePicker() {

        // This pattern matches both the picker's result string and the pattern used to parse it
        // back below.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        customDatePicker = new CustomDatePicker(TiaoKeTimeAdjustPlanActivityV2.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                String[] split = time.split(" ");
                times1 = split[0];
                passTime(times1);
                // Runs after passTime is started. The request itself uses only the date part.
                tempTime = DateTimeFormatUtil.string2date(time, "yyyy-MM-dd HH:mm");

            }
        }, "1000-01-01 00:00", "2099-12-29 00:00");
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        customDatePicker.show(sdf.format(tempTime));
    }

    /**
     * Clears the old rows before the request, so stale slots are never mixed with a new date's
     * results. The adapter is told at once, and any earlier selection is dropped.
     */
    private void passTime(String time) {
        // Clearing and notifying before the request keeps the previous date's rows off screen
        // while the new ones load. Dropping mTiaoKeTimeBean ensures that a confirm made now
        // returns nothing.
        data.clear();
        mAdapter1.notifyDataSetChanged();
        mTiaoKeTimeBean = null;
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The teacher is identified by the user name stored in shared preferences; the time
        // parameter is the bare date.
        params.put("teacherUserName", new SharedPreUtils(TiaoKeTimeAdjustPlanActivityV2.this).getSharedPreString("talretix_ruanko_user_name"));
        params.put("time", time);
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.QUERY_OCCUPIED_TIME, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                TiaoKeTimeBean entity = JSON.parseObject(result,TiaoKeTimeBean.class);
                // A code of 1 means the request succeeded. With a non-empty list, the rows are
                // shown and the empty-state views are hidden; with an empty list, the empty state
                // and any server message are shown.
                if (entity != null && entity.getCode() == 1) {
                    if (!entity.getData().isEmpty()) {
                        data.addAll(entity.getData());
                        mAdapter1.notifyDataSetChanged();
                        iv_no_kecheng.setVisibility(View.GONE);
                        tv_no_kecheng.setVisibility(View.GONE);
                    } else {
                        iv_no_kecheng.setVisibility(View.VISIBLE);
                        tv_no_kecheng.setVisibility(View.VISIBLE);
                        if (!TextUtil.isEmpty(entity.getMsg()))
                            showToast(entity.getMsg());
                    }
                } else {
                    // Covers an unparsable body or any code other than 1. A message is toasted
                    // only if the entity exists and carries one.
                    iv_no_kecheng.setVisibility(View.VISIBLE);
                    tv_no_kecheng.setVisibility(View.VISIBLE);
                    if (entity != null && !TextUtil.isEmpty(entity.getMsg()))
                        showToast(entity.getMsg());
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed request shows the empty state without a message. The list is already
                // empty because passTime cleared it.
                iv_no_kecheng.setVisibility(View.VISIBLE);
                tv_no_kecheng.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    protected void onRightButtonTextClick(View v) {
        super.onRightButtonTextClick(v);
        // With a selection, the result carries the slot bean, the displayed new-time text and the
        // picked date. Without a selection, the activity finishes without calling setResult, so
        // the caller receives RESULT_CANCELED.
        if(mTiaoKeTimeBean!=null){
            // This local Intent shadows the data field only inside this branch.
            Intent data=new Intent();
            data.putExtra("tiaokeTimeEntity",mTiaoKeTimeBean);
            data.putExtra("tiaoKeTime",tv_tiaoke_new_time.getText().toString());
            data.putExtra("tiaokeTimeNianYueRi",times1);
            setResult(RESULT_OK,data);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.tiaoke_adjust_the_plan;
    }

    @Override
    protected int getLeftText() {
        // Returns 0 where the title, right-text and left-icon getters return resource ids.
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.sure;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }
}
