/*
 * Binds resource rows in a RecyclerView. Each row shows a title, a label of grade, subject and
 * resource type names looked up through Dictionary, and counts for likes, comments, downloads plus
 * a price. refresh swaps the contents of the held list in place and redraws.
 */
package com.talretix.preparationtools.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.LeiMuChildListEntity;
import com.talretix.preparationtools.utils.Dictionary;

import java.util.ArrayList;
import java.util.List;

public class PinDaoAdapter_ extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<LeiMuChildListEntity> list;
    public PinDaoAdapter_() {
        this.list = new ArrayList<LeiMuChildListEntity>();
    }
    /**
     * Keeps the caller's list object itself, so refresh clears and refills that same list.
     */
    public PinDaoAdapter_(List<LeiMuChildListEntity> list) {
        this.list = list;
    }

    /**
     * Contents are replaced, not the reference, so getItem and getItemCount read the new data
     * after notifyDataSetChanged.
     */
    public void refresh(List<LeiMuChildListEntity> mData) {
        this.list.clear();
        this.list.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_channel_item, parent, false);
        return new ContentView(view);
    }

    public LeiMuChildListEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentView content = (ContentView) holder;
        content.textView.setText(getItem(position).getZiYuanBiaoTi());
        // Joins the three Dictionary names with single spaces; the grade value goes through
        // Integer.valueOf before lookup.
        String biaoqian =   Dictionary.NianJi(Integer.valueOf(getItem(position).getNianJi()))+" "+Dictionary.getXueKeName(getItem(position).getXueKe())+" "+Dictionary.getZiyuanLeixingName(getItem(position).getZiYuanLeiXing());
        content.tv_nianji_xueke_leixing.setText(biaoqian);
        // Appending "" turns the number into text; passing an int to setText would instead be read
        // as a string resource id.
        content.tv_zan.setText(getItem(position).getZanShu()+"");
        content.tv_pinglun.setText(getItem(position).getPingLunShu()+"");
        content.tv_xiazai.setText(getItem(position).getXiaZaiShu()+"");
        content.tv_price.setText(getItem(position).getJiaGe()+"");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ContentView extends RecyclerView.ViewHolder {
        public TextView textView,tv_nianji_xueke_leixing,tv_price,tv_pinglun,tv_xiazai,tv_zan;
        public ContentView(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_list_item);
            tv_nianji_xueke_leixing = (TextView) itemView.findViewById(R.id.tv_nianji_xueke_leixing);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
            tv_xiazai = (TextView) itemView.findViewById(R.id.tv_xiazai);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
        }
    }
}
