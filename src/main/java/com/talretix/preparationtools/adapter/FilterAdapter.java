/*
 * Lists filter options in a BaseAdapter and colours the selected one green and the rest gray. The
 * selection lives in a caller-owned map from filter type to row index, and whiceType, set by
 * refresh, picks which entry applies. Row taps only report the position to the listener. The
 * highlight changes once the caller updates the map and the list is drawn again.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    private HashMap<Integer, Integer> recordSelectPosition;
    private OnImemClicledImpleListener onImemClicledImpleListener;
    private int whiceType = 0;

    public FilterAdapter(Context mContext, HashMap<Integer, Integer> recordSelectPosition, OnImemClicledImpleListener onImemClicledImpleListener) {
        this.mContext = mContext;
        list = new ArrayList<>();
        this.recordSelectPosition = recordSelectPosition;
        this.onImemClicledImpleListener = onImemClicledImpleListener;
    }

    public void refresh(List<String> list, int whiceType) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list don't show until the next refresh.
        this.list.clear();
        this.list.addAll(list);
        this.whiceType = whiceType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are reused through convertView with their ViewHolder kept as the tag, so
        // findViewById runs only once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_filter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.textView.setText(getItem(position));
        //添加选中状态的颜色
        if (recordSelectPosition.get(whiceType) != null && recordSelectPosition.get(whiceType) == position) {
            // The null check comes first because unboxing a missing map entry would throw. For
            // example, with map {1=3} and whiceType 1 only row 3 is green, and with whiceType 2
            // and no entry every row is gray.
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.green_3AC66F));
        } else {
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.gray_888888));
        }

        viewHolder.rl_root_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImemClicledImpleListener != null) {
                    // Only the position captured at bind time is passed, so the listener must map
                    // it back to an item in the current list itself.
                    onImemClicledImpleListener.onItemOclick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private RelativeLayout rl_root_filter;

        public ViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.textView);
            rl_root_filter = (RelativeLayout) convertView.findViewById(R.id.rl_root_filter);

        }

    }


    public interface OnImemClicledImpleListener {
        void onItemOclick(int position);
    }
}
