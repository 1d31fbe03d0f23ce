/*
 * Keeps the list of teaching experiences in step with the server. load() asks for the experiences
 * of the teacher id kept in shared preferences and refills mList, which ExperienceAdapter reads;
 * showList() then refreshes the rows and the empty text. Adding and editing happen in
 * Activity_EditPassE, and onResume reloads on return. Deleting is a confirm dialog, then a delete
 * request, then on success another load().
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.Undergo;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The teaching experiences of the teacher's profile: from when to when, and what. "添加" writes a
 * new one and a tap edits one (Activity_EditPassE); a long press deletes it. The list reloads
 * whenever the screen shows.
 */
public class ComeUndergoActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * The adapter's own data list; it is only changed in place so ExperienceAdapter keeps seeing
     * it.
     */
    private final List<Undergo> mList = new ArrayList<Undergo>();
    private ExperienceAdapter mAdapter;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_undergo);
        setTitleText("教学经历");
        ListView listView = (ListView) findViewById(R.id.lv_come_undergo);
        tv_empty = (TextView) findViewById(R.id.tv_come_undergo_empty);
        mAdapter = new ExperienceAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        findViewById(R.id.tv_come_undergo_add).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private String teacherId() {
        // Read again on every load rather than stored in a field.
        return new SharedPreUtils(this).getSharedPreString("talretix_teacher_id");
    }

    private void load() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Read as a path: .../teacher/<id>/experiences
        map.put("id", teacherId() + "/experiences");
        // Request type 0; the rows come back in data.teachExperienceList.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.searcheTeacherExperience, 0, map, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Cleared before the code is checked, so an error reply empties the list, shows
                // the empty text and toasts the server's msg.
                mList.clear();
                JSONObject json = JSON.parseObject(result);
                if (json != null && json.getIntValue("code") == 1) {
                    JSONObject data = json.getJSONObject("data");
                    // A missing data object or list counts as no experiences, not as an error.
                    JSONArray list = data == null ? null : data.getJSONArray("teachExperienceList");
                    if (list != null) {
                        mList.addAll(list.toJavaList(Undergo.class));
                    }
                } else if (json != null) {
                    showToast(json.getString("msg"));
                }
                showList();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A network failure keeps the rows already loaded; showList only re-syncs the
                // views.
                showList();
                showToast("网络请求失败");
            }
        });
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_come_undergo_add) {
            // Opened with no extras for a new experience; onItemClick adds the row and isModify.
            startActivity(new Intent(this, Activity_EditPassE.class));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passing the whole Undergo as an extra requires it to be Serializable or Parcelable. The
        // editor gets a copy, so this list changes only through the reload in onResume.
        startActivity(new Intent(this, Activity_EditPassE.class)
                .putExtra("TeachingExperience", mList.get(position))
                .putExtra("isModify", true));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        DialogHelper.showComfirm(this, "", "确定删除这条经历吗？", "取消", "删除", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.btn_1) {
                    delete(mList.get(position));
                }
            }
        });
        // Returning true consumes the long press, so the item click does not also fire and open
        // the editor.
        return true;
    }

    private void delete(Undergo undergo) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", undergo.getId());
        // Request type 1 with the experience id. On code 1 the list is fetched again rather than
        // the row being removed locally, so it mirrors the server.
        OkhttpRequestManager.getInstance(this).requestAsyn(APPFINAL.deleteTeacherExperience, 1, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                BaseDataEntity entity = JSON.parseObject(result, BaseDataEntity.class);
                if (entity != null && entity.getCode() == 1) {
                    load();
                } else if (entity != null) {
                    showToast(entity.getMsg());
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                showToast("网络请求失败");
            }
        });
    }

    private class ExperienceAdapter extends CommonAdapter<Undergo> {

        ExperienceAdapter() {
            super(ComeUndergoActivity.this, mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when none is recycled, and both texts are set on every call,
            // so a reused row shows no stale content.
            if (convertView == null) {
                convertView = View.inflate(ComeUndergoActivity.this, R.layout.item_come_undergo, null);
            }
            Undergo undergo = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_come_undergo_time)).setText(
                    time(undergo.getStartTime()) + " - " + time(undergo.getEndTime()));
            ((TextView) convertView.findViewById(R.id.tv_come_undergo_content)).setText(undergo.getExperience());
            return convertView;
        }
    }

    /** "2016,03" as sent by the server, shown as "2016年03月". */
    private static String time(String value) {
        if (value == null) {
            return "";
        }
        String[] parts = value.split(",");
        // Anything that is not exactly two comma-separated parts, such as "2016" or "2016,03,01",
        // is shown unchanged.
        return parts.length == 2 ? parts[0] + "年" + parts[1] + "月" : value;
    }
}
