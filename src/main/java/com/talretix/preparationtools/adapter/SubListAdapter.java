/*
 * Shows a list of resource entries as RecyclerView rows, followed by one footer row when the list
 * is not empty. getItemCount reserves the footer slot and getItemViewType assigns it to the last
 * position. onCreateViewHolder then inflates a row or footer layout for that type, and
 * onBindViewHolder fills it. Rows are filled from the list, and the footer is filled from the
 * isHide flag. The list is held by reference and shared with the caller, and removePositionView
 * changes it in place. A click listener set after a row is bound reaches that row only when it is
 * bound again.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.LeiMuChildListEntity;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.GlideImgManager;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

public class SubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, read color resources and load images.
     */
    private Context mContext;

    LayoutInflater inflater;

    /**
     * When true, the footer is bound with its progress layout gone and its success text visible.
     * When false, only the outer footer layout is made visible.
     */
    private boolean isHide = false;

    /**
     * The caller's list, held by reference, so changes the caller makes to it appear on the next
     * refresh.
     */
    List<LeiMuChildListEntity> list;

    /**
     * While this is null, rows get no click handler at bind time.
     */
    private OnItemClickListener onItemClickListener;

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView

    /**
     * The footer is always the last position, so a row's layout position equals its list index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public SubListAdapter(Context context, List<LeiMuChildListEntity> list) {
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.mContext);

    }

    /**
     * Rebinds every position from the list held since construction, so callers must update that
     * same list before calling.
     */
    public void refresh(List<LeiMuChildListEntity> date) {
        this.notifyDataSetChanged();
    }

    /**
     * Stores the flag only and notifies nothing, so a footer already on screen changes only when
     * it is next bound, for example after refresh.
     */
    public void hideFooter(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Looks up the row's child views once, so binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView tv_nianji_xueke_leixing, tv_price, tv_pinglun;
        public TextView tv_xiazai, tv_zan;


        public ImageView iv_resouce;


        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_list_item);
            tv_nianji_xueke_leixing = (TextView) itemView.findViewById(R.id.tv_nianji_xueke_leixing);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            tv_xiazai = (TextView) itemView.findViewById(R.id.tv_xiazai);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            iv_resouce = (ImageView) itemView.findViewById(R.id.iv_resouce);
        }
    }

    /**
     * Removes from the shared list and animates that row, and the footer too when it was the last
     * row; position must be a data index below list.size().
     */
    public void removePositionView(int position) {
        list.remove(position);
        // For example, with one entry the count is 2. Removing index 0 empties the list, so range
        // (0, 2) drops both the row and the footer. With three entries, removing index 1 gives
        // range (1, 1) and the count goes from 4 to 3.
        notifyItemRangeRemoved(position, list.isEmpty() ? 2 : 1);
    }

    @Override
    public int getItemCount() {
        // For example, 5 entries give 6 positions, with the footer at position 5. An empty list
        // gives 0, so no footer is shown.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 positions, 5 + 1 == 6 makes position 5 the footer, and positions 0 to 4 are rows.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two declared constants.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            // No parent is passed here, so the layout's own root layout_* attributes are not
            // applied. The footer below does pass one.
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_channel_item, null);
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


            // The resource type code picks the placeholder icon. Codes 1 to 5 and 7 each have an
            // icon, and any other code, including 6, keeps the first default.
            int ZiYuanLeiXing = list.get(position).getZiYuanLeiXing();
            int resource = R.drawable.icon_yuejuan;
            if (ZiYuanLeiXing == 1) {
                resource = R.drawable.icon_jiaoan;
            } else if (ZiYuanLeiXing == 2) {
                resource = R.drawable.icon_shiping;
            } else if (ZiYuanLeiXing == 3) {
                resource = R.drawable.icon_shiti;
            } else if (ZiYuanLeiXing == 4) {
                resource = R.drawable.icon_shijuan;
            } else if (ZiYuanLeiXing == 5) {
                resource = R.drawable.icon_xuexidang;
            } else if (ZiYuanLeiXing == 7) {
                resource = R.drawable.icon_kejian;
            }

            // The listener is set on every bind. The position is read at click time through
            // getLayoutPosition, so a row that has moved reports where it is now.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }

                });
            }
            ((MyViewHolder) holder).textView.setText(list.get(position).getZiYuanBiaoTi() == null ? "" : list.get(position).getZiYuanBiaoTi());
            // The tag line stays empty whenever the grade name is empty. Otherwise it is grade,
            // subject and type joined by single spaces. Empty subject or type names become "", so
            // both spaces stay.
            String biaoqian = "";
            if (TextUtil.isEmpty(Dictionary.NianJi(list.get(position).getNianJi()))) {
                biaoqian = "";
            } else {
                biaoqian = Dictionary.NianJi(list.get(position).getNianJi()) + " " +
                        (TextUtil.isEmpty(Dictionary.getXueKeName(list.get(position).getXueKe())) ? "" : Dictionary.getXueKeName(list.get(position).getXueKe())) + " " +
                        (TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(list.get(position).getZiYuanLeiXing())) ? "" : Dictionary.getZiyuanLeixingName(list.get(position).getZiYuanLeiXing()));

            }
            ((MyViewHolder) holder).tv_nianji_xueke_leixing.setText(biaoqian);

            ((MyViewHolder) holder).tv_zan.setText(list.get(position).getZanShu() + "");
            ((MyViewHolder) holder).tv_pinglun.setText(list.get(position).getPingLunShu() + "");
            ((MyViewHolder) holder).tv_xiazai.setText(list.get(position).getXiaZaiShu() + "");
            // A price above 0 is shown formatted in red after a currency sign. Zero or below shows
            // the free label in yellow.
            if (list.get(position).getJiaGe() > 0) {
                ((MyViewHolder) holder).tv_price.setText("￥" + DecimalFormatUtil.format(list.get(position).getJiaGe() + ""));
                ((MyViewHolder) holder).tv_price.setTextColor(mContext.getResources().getColor(R.color.red_FB5D5D));
            } else {
                ((MyViewHolder) holder).tv_price.setText("免费");
                ((MyViewHolder) holder).tv_price.setTextColor(mContext.getResources().getColor(R.color.yellow_FFC006));
            }

            // The type icon is used as both the placeholder and the error image for the entry's
            // picture.
            GlideImgManager.glideLoader(mContext, list.get(position).getZiYuanTuPian(), resource, resource, ((MyViewHolder) holder).iv_resouce, 1);
        } else if (holder instanceof FootViewHolder) {
            // In the else branch, the progress and success children keep the visibility they last
            // had, which can come from an earlier bind.
            if (this.isHide) {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).mll_footer_proess.setVisibility(View.GONE);
                ((FootViewHolder) holder).mSuccess.setVisibility(View.VISIBLE);
            } else {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Holds the footer's outer layout, its success text and its progress layout.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;
        TextView mSuccess;
        LinearLayout mll_footer_proess;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);
            mSuccess = (TextView) view.findViewById(R.id.tv_footer_success);
            mll_footer_proess = (LinearLayout) view.findViewById(R.id.ll_footer_progress);
        }
    }

}
