/*
 * Shows a list of sub-channel entries as RecyclerView rows, each with a name and a resource count,
 * plus one trailing footer. Positions and view types work as in SubListAdapter: the count is size
 * + 1 for a non-empty list, and the last position is the footer. The list is held by reference
 * from the caller. refresh rebinds from that same list, and hideFooter only sets the flag that the
 * footer reads at its next bind.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PinDaoXingQingEntity;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;

public class SubListAdapter_ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * When true, the footer's layout is made GONE at bind time, and when false it is made VISIBLE.
     */
    private boolean isHide = false;

    /**
     * The caller's list, shared by reference and read again on each bind.
     */
    ArrayList<PinDaoXingQingEntity.ZiPinDaolist> list;

    private OnItemClickListener onItemClickListener;

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public SubListAdapter_(Context context, ArrayList<PinDaoXingQingEntity.ZiPinDaolist> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Notifies a full rebind from the list already held, so the caller updates that list first.
     */
    public void refresh(ArrayList<PinDaoXingQingEntity.ZiPinDaolist> date) {
        this.notifyDataSetChanged();
    }

    public void hideFooter(boolean isHide) {
        this.isHide = isHide;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView parent_textview,
                tv_channel_number;


        public MyViewHolder(View itemView) {
            super(itemView);
            parent_textview = (TextView) itemView.findViewById(R.id.parent_textview);
            tv_channel_number = (TextView) itemView.findViewById(R.id.tv_channel_number);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 positions and no footer. For example, 3 entries give 4 positions.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, size, is the footer, and positions 0 to size - 1 are data rows.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned as null for any unexpected view type.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_channel_common, null);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_comment_item_layout, parent, false);
            return new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The position is read when the click happens, so it reflects the row's current layout
            // position.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }

                });
            }

            // A count such as "12" is shown as " (12)". An empty value leaves the view as it is.
            if (!TextUtil.isEmpty(list.get(position).getZiYuanShu())) {
                ((MyViewHolder) holder).tv_channel_number.setText(" (" + list.get(position).getZiYuanShu() + ")");

            }

            // The channel name is set only when it is non-empty.
            if (!TextUtil.isEmpty(list.get(position).getPinDaoMingCheng())) {
                ((MyViewHolder) holder).parent_textview.setText(list.get(position).getPinDaoMingCheng());
            }
        } else if (holder instanceof FootViewHolder) {
            if (this.isHide) {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
            }
        }
    }


    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);
        }
    }

}
