/*
 * Lists, for one of my resources, the friends who have read it or who have not, switching between
 * two server queries with a radio group. Opening the screen or switching tabs calls load, which
 * empties the shared list, bumps a sequence counter and sends a request. That request's callback
 * fills mRecords only if it is still the latest load. showList then refreshes the adapter and the
 * empty-state text.
 */
package com.talretix.preparationtools.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.WoDeZiYuanYiDuJiLu;
import com.talretix.preparationtools.entity.WoDeZiYuanYiDuJiLuResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

/**
 * Who has read the resource "ResId" (my resource id) that was sent to friends, and who has not:
 * two tabs, each listing the friends with their avatar and, for readers, the time they read it.
 */
public class ActivityBrowseRecord extends BaseToolBarActivity implements RadioGroup.OnCheckedChangeListener {

    private String woDeZiYuanId;
    /**
     * This is the backing list handed to RecordAdapter. It is final and filled in place, so the
     * adapter always reads the same list object.
     */
    private final List<WoDeZiYuanYiDuJiLu> mRecords = new ArrayList<WoDeZiYuanYiDuJiLu>();
    private RecordAdapter mAdapter;
    private TextView tv_empty;
    private PreparationModel2 model;
    /** True while the read tab is shown; a late answer for the other tab is dropped. */
    private boolean showRead = true;
    /** Counts the loads started; only the answer to the latest one is shown. */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);
        setTitleText("阅读记录");
        woDeZiYuanId = getIntent().getStringExtra("ResId");
        model = new PreparationModel2(1);
        ListView listView = (ListView) findViewById(R.id.lv_browse_record);
        tv_empty = (TextView) findViewById(R.id.tv_browse_record_empty);
        mAdapter = new RecordAdapter();
        listView.setAdapter(mAdapter);
        ((RadioGroup) findViewById(R.id.rg_browse_record)).setOnCheckedChangeListener(this);
        // The first load uses the initial true value of showRead, so the read list comes first.
        load();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the read button selects the unread list.
        showRead = checkedId == R.id.rb_browse_read;
        load();
    }

    private void load() {
        // Clearing before the request makes the old tab's rows vanish at once instead of lingering
        // under the new tab. The empty text stays hidden until an answer arrives.
        mRecords.clear();
        mAdapter.notifyDataSetChanged();
        tv_empty.setVisibility(View.GONE);
        // These copies are taken now so the branch below and the callback use this call's values,
        // not ones changed by a later tab switch.
        final boolean read = showRead;
        final int seq = ++loadSeq;
        MCacheRequest<WoDeZiYuanYiDuJiLuResult> request = new MCacheRequest<WoDeZiYuanYiDuJiLuResult>() {
            @Override
            public WoDeZiYuanYiDuJiLuResult processOriginDataFromServer(JsonData data) {
                return JSON.parseObject(data.toString(), WoDeZiYuanYiDuJiLuResult.class);
            }

            @Override
            public void onRequestSuccess(WoDeZiYuanYiDuJiLuResult result) {
                // Example: switching read, unread, read quickly gives seq 1, 2 and 3. The answers
                // for 1 and 2 arrive with seq != loadSeq (3) and are dropped, so two answers never
                // add to the same list. A finishing activity also ignores the answer.
                if (seq != loadSeq || isFinishing()) {
                    return;
                }
                // Rows are added only for code "1" with a list. Any other answer leaves the list
                // empty, and showList then shows the empty text.
                if (result != null && "1".equals(result.getCode()) && result.getList() != null) {
                    mRecords.addAll(result.getList());
                }
                showList();
            }

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
                // A failed latest request still calls showList, so the empty text appears instead
                // of a blank screen.
                if (seq == loadSeq && !isFinishing()) {
                    showList();
                }
            }
        };
        if (read) {
            model.woDeZiYuanYiDuJiLu(woDeZiYuanId, request);
        } else {
            model.woDeZiYuanWeiDuJiLu(woDeZiYuanId, request);
        }
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The empty text depends on the tab. No rows on the read tab means nobody has read it,
        // while no rows on the unread tab means everyone has.
        tv_empty.setText(showRead ? "还没有好友阅读" : "好友都已阅读");
        tv_empty.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class RecordAdapter extends CommonAdapter<WoDeZiYuanYiDuJiLu> {

        RecordAdapter() {
            super(ActivityBrowseRecord.this, mRecords);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ActivityBrowseRecord.this, R.layout.item_browse_record, null);
            }
            WoDeZiYuanYiDuJiLu record = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_browse_record_name)).setText(record.getNiCheng());
            TextView time = (TextView) convertView.findViewById(R.id.tv_browse_record_time);
            // The reading time is shown only on the read tab. Otherwise it is set to empty,
            // because a recycled row may still hold an earlier time.
            time.setText(showRead && record.getYueDuShiJian() != null ? record.getYueDuShiJian() : "");
            UserUtils.setUserAvatar(ActivityBrowseRecord.this, record.getTouXiangUrl(),
                    (ImageView) convertView.findViewById(R.id.iv_browse_record_avatar));
            return convertView;
        }
    }
}
