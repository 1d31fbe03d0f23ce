/*
 * Shows filter option texts in a grid and marks as selected the entry whose text equals the
 * inherited rember value. A tap only passes the position and text to onButtonClickListener. This
 * class never changes rember and never redraws, so the highlight moves only when rember is updated
 * and the data set is notified from outside.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;

/**
 * 筛选时用的性质类型Adapter
 *
 */
public class MyGridShaiXuanAdapterTwo extends MyGridShaiXuanAdapter {

    public MyGridShaiXuanAdapterTwo(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder;
        if (convertView == null) {
            gridViewHolder = new GridViewHolder();
            convertView = View.inflate(context, R.layout.item_shaixuan_grid_two, null);
            gridViewHolder.btn_shaixuan = (TextView) convertView.findViewById(R.id.btn_shaixuan);
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        gridViewHolder.btn_shaixuan.setText(getItem(position));
        gridViewHolder.btn_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. With none registered, a tap changes nothing.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClicked(position, getItem(position));
                }
            }
        });

        // An empty rember leaves every row unselected. Each branch sets the selected state
        // explicitly because a recycled view keeps the state of the row it last showed.
        if (!TextUtil.isEmpty(rember)) {
            SysooLin.i("rember = " + rember + ",position = " + position);
            if (getItem(position).equals(rember)) {
                gridViewHolder.btn_shaixuan.setSelected(true);
            } else {
                gridViewHolder.btn_shaixuan.setSelected(false);
            }
        } else {
            gridViewHolder.btn_shaixuan.setSelected(false);
        }

        return convertView;
    }

}
