/*
 * Turns each string in the list into a new_myshaixuan_item row and highlights exactly one index.
 * Calling updateTvColor stores the index and redraws. The selected row then has green text on a
 * darker gray background, and the other rows have gray text on the light gray that serves as the
 * selected color in the left-hand list. Row 0 is selected until the first call. The list is kept
 * by reference and read on every redraw.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import java.util.List;

public class MyMiddleShaiXuanAdapter extends BaseAdapter {

    Context context;
    /**
     * Row index drawn as selected. An index past the end of the list matches no row, so nothing is
     * highlighted.
     */
    int selectPosition = 0;
    List<String> xueKeList;

    public MyMiddleShaiXuanAdapter(Context context, List<String> xueKeList) {
        this.context = context;
        this.xueKeList = xueKeList;
    }

    @Override
    public int getCount() {
        return xueKeList.size();
    }

    @Override
    public Object getItem(int position) {
        return xueKeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For example, after updateTvColor(1) the redraw paints row 1 green on gray_DCDCDC and
     * repaints the row that was selected before in the unselected colors.
     */
    public void updateTvColor(int mPosition) {
        this.selectPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.new_myshaixuan_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_new_shaixuan = (TextView) convertView.findViewById(R.id.tv_new_shaixuan);
            viewHolder.rl_list_bg_item = (RelativeLayout) convertView.findViewById(R.id.rl_list_bg_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_new_shaixuan.setText(xueKeList.get(position));
        // Every row gets both colors set each time, since a reused view would otherwise keep the
        // colors of the position it showed before.
        if (selectPosition == position) {
            viewHolder.tv_new_shaixuan.setTextColor(context.getResources().getColor(R.color.green_3AC66F));
            viewHolder.rl_list_bg_item.setBackgroundColor(context.getResources().getColor(R.color.gray_DCDCDC));
        } else {
            viewHolder.tv_new_shaixuan.setTextColor(context.getResources().getColor(R.color.black_666666));
            viewHolder.rl_list_bg_item.setBackgroundColor(context.getResources().getColor(R.color.background_gray_F5F5F5));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_new_shaixuan;
        RelativeLayout rl_list_bg_item;

    }
}
