/*
 * Loads the province list from the server into mDatas, which the adapter shows. A tap remembers
 * the province name and opens the city picker with the province's id. When that picker returns
 * RESULT_OK with CloseActivity true, its address is prefixed with the province and returned, and
 * this screen closes too. This lets the chain of pickers unwind together and give the caller one
 * joined address.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.ProvinceInfo;
import com.talretix.preparationtools.entity.ProvinceResult;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

/**
 * First step of picking where one lives: the provinces. A tap goes on to the province's cities
 * (Activity_City_New) and its districts; the pick returns RESULT_OK with "address", e.g.
 * "省 市 区". "address" in comes the place shown now.
 */
public class Activity_Province extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    /**
     * onActivityResult uses this request code to know that an answer comes from the city picker.
     */
    private static final int REQUEST_CITY = 1002;

    private final List<ProvinceInfo> mDatas = new ArrayList<ProvinceInfo>();
    private ProvinceAdapter mAdapter;
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        setTitleText("选择地区");
        String address = getIntent().getStringExtra("address");
        TextView current = (TextView) findViewById(R.id.tv_province_current);
        // The incoming address is only displayed; it does not preselect any row.
        current.setText("当前地区：" + (TextUtils.isEmpty(address) ? "未设置" : address));
        ListView listView = (ListView) findViewById(R.id.lv_province);
        mAdapter = new ProvinceAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        new PreparationModel2(1).huoQuSheng(new MCacheRequest<BaseEntity<ProvinceInfo>>() {
            @Override
            public BaseEntity<ProvinceInfo> processOriginDataFromServer(JsonData data) {
                return JSON.parseObject(data.toString(), ProvinceResult.class);
            }

            @Override
            public void onRequestSuccess(BaseEntity<ProvinceInfo> result) {
                // The rows are replaced only on code "1" with a list. A failed or different answer
                // leaves the current rows, which are none on this single load.
                if (result != null && "1".equals(result.getCode()) && result.getList() != null) {
                    mDatas.clear();
                    mDatas.addAll(result.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProvinceInfo info = mDatas.get(position);
        // The province name is kept in a field because the city picker's answer arrives later, in
        // onActivityResult, and carries only the lower levels of the address.
        province = info.getProvince();
        Long provinceID = info.getProvinceID();
        // A missing provinceID is sent as 0L, so the extra is always a long.
        startActivityForResult(new Intent(this, Activity_City_New.class)
                .putExtra("provinceID", provinceID == null ? 0L : provinceID.longValue()), REQUEST_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every condition is needed: the city picker must have finished with OK and have asked,
        // through CloseActivity, for the whole chain to close. Otherwise this screen stays open
        // for another pick.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("CloseActivity", false)) {
            // Example: province "广东" and a returned "广州 天河" give "广东 广州 天河".
            String address = province + " " + data.getStringExtra("address");
            // The city picker's intent is reused as the result, so CloseActivity and its other
            // extras pass on to this screen's caller, with the joined address replacing its own.
            setResult(RESULT_OK, data.putExtra("address", address));
            finish();
        }
    }

    private class ProvinceAdapter extends CommonAdapter<ProvinceInfo> {

        ProvinceAdapter() {
            super(Activity_Province.this, Activity_Province.this.mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(Activity_Province.this, R.layout.item_province, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getProvince());
            return convertView;
        }
    }
}
