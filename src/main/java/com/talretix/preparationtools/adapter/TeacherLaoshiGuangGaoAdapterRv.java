/*
 * Shows teacher advertisement entries as fixed-size cards in a RecyclerView, one per list element,
 * with no footer. Each bind fills the title, the description and a line of teacher name plus stage
 * and subject, and loads the cover image. A tap on the player area starts
 * TeacherGuangGaoPalyerActivity with the entry's text and video address as string extras.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.TeacherGuangGaoPalyerActivity;
import com.talretix.preparationtools.entity.TeacherGuangGaoBean;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.DisplayUtil;
import com.talretix.preparationtools.utils.StringUtils;

import java.util.List;

public class TeacherLaoshiGuangGaoAdapterRv extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Entries shown, one card per element, held by reference from the caller.
     */
    private List<TeacherGuangGaoBean.DataBean> mlsit;

    public TeacherLaoshiGuangGaoAdapterRv(Context con, List<TeacherGuangGaoBean.DataBean> mDetaList) {
        this.mlsit = mDetaList;
        this.mContext = con;
    }


    private static class Holder extends  RecyclerView.ViewHolder{
        public TextView tv_teacher_miaoshu;
        public TextView tv_teacher_guanggao_titile;
        public ImageView iv_fengmian;
        public TextView tv_teacher_info;
        public RelativeLayout rv_click_player;
        public LinearLayout ll_item_layout;
        public Holder(View itemView) {
            super(itemView);
            tv_teacher_miaoshu=(TextView)itemView.findViewById(R.id.tv_teacher_miaoshu);
            tv_teacher_guanggao_titile=(TextView)itemView.findViewById(R.id.tv_teacher_guanggao_titile);
            iv_fengmian=(ImageView)itemView.findViewById(R.id.iv_fengmian);
            tv_teacher_info=(TextView)itemView.findViewById(R.id.tv_teacher_info);
            rv_click_player=(RelativeLayout)itemView.findViewById(R.id.rv_click_player);
            ll_item_layout=(LinearLayout)itemView.findViewById(R.id.ll_item_layout);
        }
    }

    @Override
    public int getItemCount() {
        return mlsit.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacherhorizontallistview_item, parent,false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        Holder holder=(Holder)holder1;

        holder.tv_teacher_guanggao_titile.setText(mlsit.get(position).getTitile());
        holder.tv_teacher_miaoshu.setText(mlsit.get(position).getTeacherIntroduction());

        String period=mlsit.get(position).getPeriod();
        // Counts commas in the period. "1,2" gives 1, so the stage label is "K12". A single value
        // such as "3" gives 0, and the value is parsed as an int and mapped to a stage name. In
        // that case period must be a plain integer string, or parseInt throws
        // NumberFormatException.
        int i=StringUtils.countInnerStr(period,",");
        String xueKe="";
        if(i>0){
            xueKe="K12";
        }else if(i==0){
            xueKe=Dictionary.getXueDuanName(Integer.parseInt(period));
        }
        final int subject=mlsit.get(position).getSubject();
        String xueKeName=Dictionary.getXueKeName( subject);
        // The stage and subject names are joined with no separator. The same text goes both to the
        // info line and to the "xueke" extra.
        final String titileType = xueKe+xueKeName;
        holder.tv_teacher_info.setText(mlsit.get(position).getTeacherName() + " " +xueKe+xueKeName);

        // The position captured at bind time is used. The extras keys "titile", "xueke", "name",
        // "miaoshu" and "shipinUrl" are what the started activity reads.
        holder.rv_click_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeacherGuangGaoPalyerActivity.class);
                intent.putExtra("titile", mlsit.get(position).getTitile());
                intent.putExtra("xueke", titileType);
                intent.putExtra("name", mlsit.get(position).getTeacherName());
                intent.putExtra("miaoshu", mlsit.get(position).getTeacherIntroduction());
                intent.putExtra("shipinUrl", mlsit.get(position).getAdvertisingAddress());
                mContext.startActivity(intent);
            }
        });


        // The default image covers both the loading state and load failure.
        Glide.with(mContext).load(mlsit.get(position).getAdvertisingCover()).
                placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).into(holder.iv_fengmian);

        // Each bind sets the card to 300 by 302 dp, converted to pixels for the current screen
        // density, overriding the size from the layout file.
        ViewGroup.LayoutParams layoutParams = holder.ll_item_layout.getLayoutParams();
        layoutParams.width= DisplayUtil.dip2px(mContext,300);
        layoutParams.height= DisplayUtil.dip2px(mContext,302);
        holder.ll_item_layout.setLayoutParams(layoutParams);



    }

}
