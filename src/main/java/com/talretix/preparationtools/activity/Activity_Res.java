/*
 * Lists the notification sound types from Dictionary.Notification_LEIXING, marks the row whose
 * label matches the sound id passed in as "defaulResoutce", and on a row tap reports that row's
 * value through the WatchListener singleton and closes. setContentView inflates the layout that
 * initView then searches with findViewById, so it must come first. Control attaches the back row's
 * click handler, which closes the screen.
 */
package com.talretix.preparationtools.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息铃声类型
 */
public class Activity_Res extends BaseActivity {
    private ListView lv_no;
    private List<String> data;
    private Myadapter adapter;
    private RelativeLayout rl_back_res;
    private int defaulResoutce;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_res:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // Defaults to 0 when the caller passed no sound id.
        defaulResoutce = getIntent().getIntExtra("defaulResoutce",0);
        Log.e("defaulResoutce", "------"+defaulResoutce+"---------");
        data = new ArrayList<>();
        // The label array is copied into a list that the adapter indexes by row position.
        data.addAll(Arrays.asList(Dictionary.Notification_LEIXING));
        rl_back_res = (RelativeLayout) findViewById(R.id.rl_back_res);
        lv_no = (ListView) findViewById(R.id.lv_no);
        adapter = new Myadapter();
        lv_no.setAdapter(adapter);
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        rl_back_res.setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_res);
    }


    class Myadapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list shows an empty list instead of failing.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //复用convertView
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; its child views are
            // cached in a ViewHolder stored as the tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(Activity_Res.this).inflate(R.layout.item_no, null);
                holder = new ViewHolder();
                holder.tv_nono = (TextView) convertView.findViewById(R.id.tv_nono);
                holder.iv = (ImageView) convertView.findViewById(R.id.im_se);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_nono.setText(data.get(position));
            // Every row sets the check icon either visible or gone, because a recycled view may
            // still show the icon from the row it held before.
            if (Dictionary.Notification(defaulResoutce).equals(data.get(position))) {
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.iv.setVisibility(View.GONE);
            }
            // A fresh listener is set on each bind so a recycled view reports its current
            // position, not the one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is mapped back to its value before listeners are notified, and the
                    // screen closes right after.
                    WatchListener.getInstance().notifyUpdate(Dictionary.getNotificationValue(data.get(position)));
                    Activity_Res.this.finish();

                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_nono;
            ImageView iv;
        }
    }

}
