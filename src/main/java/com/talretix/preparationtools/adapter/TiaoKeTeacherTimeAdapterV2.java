/*
 * Binds TiaoKeTimeBean.DataBean entries to the same tiaoke_teacher_time_item row layout, but fills
 * only the selection check and the time range. The list is held by reference, and each item id
 * equals its position. Each getView shows the check image with its selected state taken from
 * isSelected. It then writes the formatted start and end times when both are set. The type, period
 * and grade-related views are looked up but not written here.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.TiaoKeTimeBean;
import com.talretix.preparationtools.utils.MyDateUtils;

import java.util.List;

public class TiaoKeTeacherTimeAdapterV2 extends BaseAdapter {


    private Context mContext;
    private List<TiaoKeTimeBean.DataBean> mData;

    public TiaoKeTeacherTimeAdapterV2(Context mContext, List<TiaoKeTimeBean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tiaoke_teacher_time_item, null);
            holder.item_keci_details_check = (ImageView) convertView.findViewById(R.id.item_keci_details_check);
            holder.tv_keci_type = (TextView) convertView.findViewById(R.id.tv_keci_type);
            holder.tv_keci_shiduan = (TextView) convertView.findViewById(R.id.tv_keci_shiduan);
            holder.tv_keci_shijian = (TextView) convertView.findViewById(R.id.tv_keci_shijian);
            holder.tv_keci_xueduan = (TextView) convertView.findViewById(R.id.tv_keci_xueduan);
            holder.tv_keci_nianji = (TextView) convertView.findViewById(R.id.tv_keci_nianji);
            holder.tv_keci_xueke = (TextView) convertView.findViewById(R.id.tv_keci_xueke);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // The image is always made visible, and its selected state is set in both branches, so a
        // recycled row never keeps another entry's check state.
        holder.item_keci_details_check.setVisibility(View.VISIBLE);
        if (mData.get(position).isSelected()) {
            holder.item_keci_details_check.setSelected(true);
        } else {
            holder.item_keci_details_check.setSelected(false);
        }

        // Both timestamps must be nonzero for the range to be written. Each is formatted by
        // MyDateUtils.stringToDate, and the two are joined with a spaced hyphen. When either is 0,
        // the text view is not written during this bind.
        if (mData.get(position).getStartTime() != 0 && mData.get(position).getEndTime() != 0) {
            String startText = MyDateUtils.stringToDate(mData.get(position).getStartTime());
            String endText = MyDateUtils.stringToDate(mData.get(position).getEndTime());
            holder.tv_keci_shijian.setText(startText + "   -   " + endText);
        }


        return convertView;
    }

    /**
     * Same holder shape as the other teacher time adapter, kept in the row view's tag.
     */
    class MyViewHolder {
        ImageView item_keci_details_check;
        TextView tv_keci_type;
        TextView tv_keci_shiduan;
        TextView tv_keci_shijian;
        TextView tv_keci_xueduan;
        TextView tv_keci_nianji;
        TextView tv_keci_xueke;
    }
}
