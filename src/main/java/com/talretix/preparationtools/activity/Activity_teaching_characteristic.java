/*
 * Shows a teacher's list of teaching features, fetched from the server for the teacher id kept in
 * shared preferences, and lets the user add a feature through a text dialog. The list view and its
 * adapter share one backing list, which each fetch clears and refills. A successful add triggers a
 * fresh fetch rather than inserting the item locally. The empty-state prompt and the add button's
 * label follow whether any features came back. The screen registers with the event center on
 * creation and unregisters on destruction, and an update event resets the prompt and the label.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.TeachingCharacteristicAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.TeacherCharacteristicEntity;
import com.talretix.preparationtools.entity.TeachingExperienceList;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.UpdateAlbumEvent;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 老师特色
*
* */
public class Activity_teaching_characteristic extends BaseToolBarActivity {


    @InjectView(R.id.lv_teaching_characteristic)
    ListView lv_teaching_characteristic;
    @InjectView(R.id.tv_add_characteristic)
    TextView tv_add_characteristic;
    @InjectView(R.id.tv_prompting)
    TextView tv_prompting;

    /**
     * Backing list shared with the adapter; it must exist before any fetch callback runs, since
     * each callback clears it.
     */
    private List<TeachingExperienceList> mList;
    private TeachingCharacteristicAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_characteristic);
        EventCenter.getInstance().register(this);

        // Injection must follow setContentView so the views exist, and precede initView, which
        // uses the injected list view. initView must in turn run before the first fetch, whose
        // callback touches mList and mAdapter.
        ButterKnife.inject(this);

        //初始化View
        initView();
        //设置老师特色列表
        setTeacherCharacteristic();
        //初始化Croler
        initCrol();
    }

    /**
     * 初始化Croler
     */
    private void initCrol() {
        tv_add_characteristic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showAddCharacteristic(Activity_teaching_characteristic.this, false, new DialogHelper.OnReplayResultListener() {
                    @Override
                    public void onEdittextResult(String result) {
                        // Input that TextUtil treats as empty sends no request.
                        if (!TextUtil.isEmpty(result)) {

                            addTeacherCharacteristic(result);
                        }
                    }
                });
            }
        });


    }

    /**
     * 添加老师特色
     *
     * @param string 特色标题
     */
    private void addTeacherCharacteristic(String string) {
        HashMap<String, Object> map = new HashMap<>();
        // The teacher id is read from shared preferences on each call and sent together with the
        // typed title.
        map.put("teacherId", new SharedPreUtils(Activity_teaching_characteristic.this).getSharedPreString("talretix_teacher_id"));
        map.put("featureTitle", string);
        OkhttpRequestManager.getInstance(Activity_teaching_characteristic.this).requestAsyn(APPFINAL.addTeacherCharacteristic, 1, map, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                BaseDataEntity baseDataEntity = JSON.parseObject(result, BaseDataEntity.class);
                // A code of 1 means success: the server message is shown and the list is reloaded
                // from the server. Any other code only shows the message.
                if (baseDataEntity.getCode() == 1) {
                    showToast(baseDataEntity.getMsg());
                    //设置老师特色列表
                    setTeacherCharacteristic();
                } else {
                    showToast(baseDataEntity.getMsg());
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * 设置老师特色列表
     */
    private void setTeacherCharacteristic() {
        HashMap<String, Object> map = new HashMap<>();
        // The id parameter carries the teacher id with /features appended, so teacher 42 gives
        // 42/features.
        map.put("id", new SharedPreUtils(Activity_teaching_characteristic.this).getSharedPreString("talretix_teacher_id") + "/features");
        OkhttpRequestManager.getInstance(Activity_teaching_characteristic.this).requestAsyn(APPFINAL.searcheTeacherCharacteristic, 0, map, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // The list is emptied and redrawn before parsing, so any response, even one with a
                // failing code, leaves no stale items. On a request failure the old items stay.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                TeacherCharacteristicEntity teacherCharacteristicEntity = JSON.parseObject(result, TeacherCharacteristicEntity.class);
                if (teacherCharacteristicEntity.getCode() == 1) {
                    // Features are shown only when data and its feature list are non-null and
                    // non-empty. Otherwise the prompt appears and the button reads 添加 rather than
                    // 继续添加.
                    if (teacherCharacteristicEntity.getData() != null && teacherCharacteristicEntity.getData().getTeachFeatureList() != null && teacherCharacteristicEntity.getData().getTeachFeatureList().size() > 0) {
                        tv_prompting.setVisibility(View.GONE);
                        mList.addAll(teacherCharacteristicEntity.getData().getTeachFeatureList());
                        mAdapter.notifyDataSetChanged();
                        tv_add_characteristic.setText("继续添加");
                    } else {
                        tv_prompting.setVisibility(View.VISIBLE);
                        tv_add_characteristic.setText("添加");
                    }
                } else {
                    tv_add_characteristic.setText("添加");
                    tv_prompting.setVisibility(View.VISIBLE);
                    showToast(teacherCharacteristicEntity.getMsg());
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // On a network failure the prompt is shown, but the button label and the list keep
                // their last state.
                tv_prompting.setVisibility(View.VISIBLE);
                showToast("网络请求失败");
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        mList = new ArrayList<>();
        mAdapter = new TeachingCharacteristicAdapter(Activity_teaching_characteristic.this, mList);
        lv_teaching_characteristic.setAdapter(mAdapter);
    }

    @Override
    protected int getTitleText() {
        return R.string.teaching_characteristic;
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
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    //接收更新事件
    public void onEvent(UpdateAlbumEvent event) {
        // Only an event flagged as updated changes the view, switching to the prompt and the 添加
        // label. mList and the adapter are left untouched.
        if (event != null) {
            if (event.isUpdate()) {
                tv_prompting.setVisibility(View.VISIBLE);
                tv_add_characteristic.setText("添加");
            }
        }
    }
}
