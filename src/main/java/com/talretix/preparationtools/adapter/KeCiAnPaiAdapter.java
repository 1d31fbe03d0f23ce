/*
 * Lists scheduled class sessions with a 1-based row number and a line built from the date, its
 * weekday, the time and the length in hours. The date is parsed to find the weekday, and if
 * parsing fails the row shows only the date and time. removeItem deletes a row and redraws, which
 * renumbers the rows after it.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.KeCiAnPaiTimeBean;
import com.talretix.preparationtools.utils.StringLinUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class KeCiAnPaiAdapter extends ListItemAdapter<KeCiAnPaiTimeBean> {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a
     * Sunday date reads weekNames[1].
     */
    String[] weekNames = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    Context context;

    public KeCiAnPaiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_keci_anpai, null);
            holder = new Holder();
            holder.item_keci_anpai_num = (TextView) convertView.findViewById(R.id.item_keci_anpai_num);
            holder.item_keci_anpai_time = (TextView) convertView.findViewById(R.id.item_keci_anpai_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        KeCiAnPaiTimeBean item = myList.get(position);
        // Numbers come from the position, so rows are numbered from 1 and renumber after a
        // removal.
        holder.item_keci_anpai_num.setText(position + 1 + "");
        try {
            Date parse = sdf.parse(item.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // The length is converted to text, passed through StringLinUtils.KeCiShiChangToDou,
            // and followed by the "小时" suffix.
            holder.item_keci_anpai_time.setText(item.getDate() + " "
                    + weekNames[dayOfWeek] + " " + item.getTime() + " "
                    + StringLinUtils.KeCiShiChangToDou(item.getKeCiShiChang() + "") + "小时");

        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback drops the weekday and the length and keeps only the raw date and time.
            holder.item_keci_anpai_time.setText(item.getDate() + " " + item.getTime());
        }
        return convertView;
    }

    class Holder {
        TextView item_keci_anpai_num, item_keci_anpai_time;
    }

    public void removeItem(int delPosition) {
        myList.remove(delPosition);
        notifyDataSetChanged();
    }
}
