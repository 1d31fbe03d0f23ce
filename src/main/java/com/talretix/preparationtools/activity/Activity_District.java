/*
 * Lists the districts of one city, fetched through PreparationModel2, and returns the tapped one
 * to the caller. initView reads the city id from the intent, attaches an adapter over mDatas and
 * starts the request. The parsed AreaResult fills mDatas only when its code is "1". A row tap
 * returns the AreaInfo, its area name and a CloseActivity flag with RESULT_OK. ButterKnife binds
 * the views in setContentView, and initView needs them before it touches lv_list.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

public class Activity_District extends BaseActivity {

    /**
     * Filled by Activity_District$$ViewInjector; both fields must stay non-private for that class
     * to assign them.
     */
    @InjectView(R.id.rl_left)
    RelativeLayout rl_left;
    @InjectView(R.id.lv_list)
    ListView lv_list;

    MyAdapter mAdapter;
    List<AreaInfo> mDatas;
    Context mContext;

    @OnClick(R.id.rl_left)
    public void back() {
        finish();
    }


    static class ViewHolder {
        TextView tv_name;
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // mDatas is created in initView before the adapter is attached, so it is not null by
            // the time the list asks for a count.
            return mDatas.size();
        }

        @Override
        public AreaInfo getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler uses position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_province, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(getItem(position).getArea());
            return convertView;
        }
    }


    @Override
    public void initView() {
        mContext = this;
        mDatas = new ArrayList<AreaInfo>();
        // A missing cityID yields 0, which is still sent with the request.
        Long cityID = getIntent().getLongExtra("cityID", 0L);
        final PreparationModel2 model = new PreparationModel2(1);
        mAdapter = new MyAdapter();
        lv_list.setAdapter(mAdapter);
        model.tongGuoCityIDHuoQuQu(cityID, new MCacheRequest<BaseEntity<AreaInfo>>() {
            @Override
            public void onRequestSuccess(BaseEntity<AreaInfo> data) {
                // Any code other than "1" leaves the list unchanged and shows nothing. Rows are
                // only appended, never cleared, and each append is followed by a refresh.
                if (data.getCode().equals("1")) {
                    mDatas.addAll(data.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public BaseEntity<AreaInfo> processOriginDataFromServer(JsonData rawData) {
                // fastjson parses the raw body into AreaResult, which must be a
                // BaseEntity<AreaInfo> for this return to compile; onRequestSuccess then reads its
                // code and list.
                return JSON.parseObject(rawData.toString(), AreaResult.class);
            }

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The AreaInfo goes in as a Serializable or Parcelable extra under the key
                // "Disrtict" as spelled, so callers must read that exact key.
                setResult(RESULT_OK, new Intent().putExtra("CloseActivity", true).putExtra("Disrtict", mAdapter.getItem(position))
                        .putExtra("address", mAdapter.getItem(position).getArea()));
                finish();
            }
        });
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_city_new);
        // inject must follow setContentView so the ids resolve in the inflated layout; it also
        // wires the rl_left click to back().
        ButterKnife.inject(this);

    }

    @Override
    public void onClick(View v) {
    }
}
