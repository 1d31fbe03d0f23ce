/*
 * Lists the resources attached to one lesson session in a ListView, reusing a ViewHolder per row
 * through the convert view's tag. Each row shows a name, the time the resource was added and a
 * type label mapped from the resource type code. Its delete and edit icons forward to an
 * OnPalayerLisenner set by the caller. The teacher id is read from shared preferences once, at
 * construction, and passed with each delete callback.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ChaKanKeciResourceBean;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

/**
 * 课堂详情页面适配器
 */

public class KeciDetailsResourceAdapter extends BaseAdapter{
    private String LaoshiRuankoid;
    private List< ChaKanKeciResourceBean.KeBiaoZiYuanBean> mDataList;
    private Context mContext;
    private  OnPalayerLisenner mOnPalayerLisenner;

    public KeciDetailsResourceAdapter( Context mContext, List< ChaKanKeciResourceBean.KeBiaoZiYuanBean> mDataList){
        this.mContext = mContext;
        this.mDataList = mDataList;
        // Read only here, so a teacher id saved after the adapter is built is not seen until a new
        // adapter is created.
        LaoshiRuankoid = new SharedPreUtils(mContext).getSharedPreString("talretix_teacher_id");
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so callers must read the row's bean from the
        // data list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout once and keeps its holder in the tag; a recycled row
        // reuses that holder, so every field below is set on each call.
        if(convertView == null){
            convertView = View.inflate(mContext,R.layout.item_kecidetails_layoutv2,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final  ChaKanKeciResourceBean.KeBiaoZiYuanBean keBiaoZiYuanBean = mDataList.get(position);
        if(!TextUtil.isEmpty(keBiaoZiYuanBean.getZiYuanMingCheng())){
            viewHolder.tvResourceName.setText(keBiaoZiYuanBean.getZiYuanMingCheng());
        }else {
            // A missing name or time becomes a single space, which also overwrites text left from
            // a recycled row.
            viewHolder.tvResourceName.setText(" ");
        }
        if(!TextUtil.isEmpty(keBiaoZiYuanBean.getTianJiaShiJian())){
            viewHolder.tvResourceDay.setText(keBiaoZiYuanBean.getTianJiaShiJian());
        }else {
            viewHolder.tvResourceDay.setText(" ");
        }
        if(keBiaoZiYuanBean.getIsVoiceRecord().equals("1")){
            viewHolder.iv_resouce_edit.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            viewHolder.iv_resouce_edit.setVisibility(View.INVISIBLE);
        }

        String resourceType = "";
        // Type 1 splits on the same voice record flag: "1" gives 教案 and anything else gives 课件.
        // Types 2, 3, 4, 5 and 7 each have a fixed label, and any other code, such as 6, leaves
        // the label empty.
        int ZiYuanLeiXing = keBiaoZiYuanBean.getZiYuanLeiXing();
        if (ZiYuanLeiXing == 1) {
            if (keBiaoZiYuanBean.getIsVoiceRecord().equals("1")) {
                resourceType = "教案";
            } else {
                resourceType = "课件";
            }
        } else if (ZiYuanLeiXing == 2) {
             resourceType = "音视频";
        } else if (ZiYuanLeiXing == 3) {
             resourceType = "试题";
        } else if (ZiYuanLeiXing == 4) {
             resourceType = "试卷";
        } else if (ZiYuanLeiXing == 5) {
             resourceType = "学习单";
        } else if (ZiYuanLeiXing == 7) {
             resourceType = "课件";
        }
        viewHolder.tvResourceType.setText(resourceType);
        // Listeners are attached again on each bind so they capture this position's bean; with no
        // listener set, the taps do nothing.
        viewHolder.ivResourceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPalayerLisenner!=null){
                    mOnPalayerLisenner.onDeleteRefish(keBiaoZiYuanBean.getWoDeZiYuanId(),keBiaoZiYuanBean.getErpDaKeBiaoKeCiUuid(),LaoshiRuankoid);
                }
            }
        });
        viewHolder.iv_resouce_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnPalayerLisenner!=null){
                    mOnPalayerLisenner.onTapeNameEditLisenner(keBiaoZiYuanBean.getWoDeZiYuanId(),keBiaoZiYuanBean.getZiYuanMingCheng());
                }
            }
        });
        return convertView;
    }


    public void setmOnPalayerLisenner(OnPalayerLisenner mOnPalayerLisenner) {
        this.mOnPalayerLisenner = mOnPalayerLisenner;
    }

    public class ViewHolder {
        @InjectView(R.id.tv_resource_name)         TextView tvResourceName;
        @InjectView(R.id.tv_resource_day)          TextView tvResourceDay;
        @InjectView(R.id.iv_resource_delete)       ImageView ivResourceDelete;
        @InjectView(R.id.tv_resource_type)         TextView  tvResourceType;
        @InjectView(R.id.iv_resouce_edit)          ImageView iv_resouce_edit;
        ViewHolder(View view) {
            //view注入
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Set through setmOnPalayerLisenner. The delete callback receives the resource id, the session
     * id and the teacher id read at construction; the edit callback receives the resource id and
     * the current name.
     */
    public interface OnPalayerLisenner{
        void onPalyer(String resouceId, String resourceName);

        void onDeleteRefish(String woDeZiYuanId, String erpDaKeBiaoKeCiUuid,String ruankoid);

        void onTapeNameEditLisenner(String woDeZiYuanId, String oldResourceName);

    }
}
