/*
 * Shows filter option texts in a grid and marks one entry as selected, with a check icon, by
 * matching its text against clickPosition. Tapping an entry stores its text, passes it to the
 * registered SelectTextListener and redraws the grid so the highlight moves to that entry. The
 * listener has to be set through setSelectTextListener before the first tap.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;

/**
 * 筛选时用的性质类型Adapter
 *
 */
public class MyGridShaiXuanAdapterThree extends MyGridShaiXuanAdapter {
    private SelectTextListener selectTextListener;
    /**
     * The selection is matched by text, not by index, so "全部" starts out selected only if an item
     * with exactly that text is in the grid.
     */
    public String clickPosition = "全部";

    public MyGridShaiXuanAdapterThree(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder;
        if (convertView == null) {
            gridViewHolder = new GridViewHolder();
            convertView = View.inflate(context, R.layout.item_shaixuan_grid_two, null);
            gridViewHolder.btn_shaixuan = (TextView) convertView.findViewById(R.id.btn_shaixuan);
            gridViewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }

        gridViewHolder.btn_shaixuan.setText(getItem(position));
        gridViewHolder.btn_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored before notifyDataSetChanged so that the redraw compares each
                // row against the newly chosen text.
                clickPosition = getItem(position);
                selectTextListener.selectText(getItem(position));
                notifyDataSetChanged();
            }
        });

        // When the grid has exactly one item, that item is always shown as selected, whatever
        // clickPosition holds. Both multi-item branches set the icon and the selected state, so a
        // recycled view does not keep the look of its previous row.
        if (getCount() > 1) {
            if (getItem(position).equals(clickPosition)) {
                gridViewHolder.btn_shaixuan.setSelected(true);
                gridViewHolder.iv_select.setVisibility(View.VISIBLE);
            } else {
                gridViewHolder.iv_select.setVisibility(View.GONE);
                gridViewHolder.btn_shaixuan.setSelected(false);
            }
        } else if (getCount() == 1) {
            gridViewHolder.btn_shaixuan.setSelected(true);
            gridViewHolder.iv_select.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setSelectTextListener(SelectTextListener selectTextListener) {
        this.selectTextListener = selectTextListener;
    }

    public interface SelectTextListener {
        void selectText(String selectText);
    }
}
