/*
 * Lists class-schedule entries as single text rows in paikeinfo_for_item, each combining the
 * entry's date, weekday and start and end time into one line. Views are reused through the
 * convertView pattern, with a ViewHolder stored in the view's tag.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PaiKeCommitBean;
import com.talretix.preparationtools.utils.MyDateUtils;

import java.util.List;

public class PaiKeInfoListAdapter extends BaseAdapter {


    private Context mContex;

    List<PaiKeCommitBean.DataBean.ClassScheduleListBean> mclassScheduleList;

    public PaiKeInfoListAdapter(Context context, List<PaiKeCommitBean.DataBean.ClassScheduleListBean> list) {
        super();
        this.mContex = context;
        this.mclassScheduleList = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null.
        return mclassScheduleList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when none is supplied for reuse. Its holder is stored in the tag
        // so that recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContex,
                    R.layout.paikeinfo_for_item, null);
            viewHolder = new ViewHolder();
            viewHolder.btn_nianJi_ = ((TextView) convertView
                    .findViewById(R.id.btn_nianJi_));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        String dateTime = mclassScheduleList.get(position).getDateTime();
        String starTime = mclassScheduleList.get(position).getStarTime();
        String endTime = mclassScheduleList.get(position).getEndTime();
        //截取 yyyy-MM-dd

        String[] split = dateTime.split("-");
        // dateTime is expected as yyyy-MM-dd, so splitting on '-' gives year, month and day.
        // Leading zeros are stripped, so the parts "03" and "07" become "3" and "7".
        String month = split[1].replaceFirst("^0*", "");
        String date = split[2].replaceFirst("^0*", "");

        int week = mclassScheduleList.get(position).getDayOfWeek();

        // Converts getDayOfWeek() to its display text with MyDateUtils.getWeek.
        String week1 = MyDateUtils.getWeek(week);


        // Example: month "3", day "7" and times "08:00" and "09:30" give 3月7日, two spaces, the
        // weekday text, two spaces, then 08:00-09:30.
        viewHolder.btn_nianJi_.setText(month + "月" + date + "日"+"  "+week1+"  "+starTime+"-"+endTime);


        return convertView;
    }

    class ViewHolder {
        TextView btn_nianJi_;
    }

}
