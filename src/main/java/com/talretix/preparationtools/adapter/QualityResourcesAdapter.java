/*
 * Fills a list of quality resources. Each row shows an image loaded by Picasso from an encoded
 * URL, a title, and a grade, subject and type label. The constructor loads one placeholder
 * drawable per resource type up front. getView picks one of them by the item's type code and uses
 * it while the image loads and when it fails. Tapping a row opens Activity_ResourceDetail_New_Two
 * with the item's id passed as the "rid" extra.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QualityResourcesAdapter extends BaseAdapter {
    private Context context;
    private List<HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList> mDatas;
    /**
     * Scratch slot reassigned in every getView before Picasso reads it; it holds no per-row state.
     */
    private Drawable placeHolder;
    private Drawable mPlaceHolder1;//教案
    private Drawable mPlaceHolder2;//视频
    private Drawable mPlaceHolder3;//试题
    private Drawable mPlaceHolder4;//试卷
    private Drawable mPlaceHolder5;//学习单
    private Drawable mPlaceHolder7;//课件
    /**
     * Loaded from the same drawable resource as mPlaceHolder5.
     */
    private Drawable mPlaceHolder8;
    /**
     * The list is raw, but getView casts its items to YouZhiZiYuanList, so every element must be
     * of that type.
     */
    public QualityResourcesAdapter(Context context, List mDatas) {
        // Levels strictly above LOLLIPOP use Context.getDrawable. LOLLIPOP itself and older levels
        // use Resources.getDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mPlaceHolder1 = context.getDrawable(R.drawable.icon_height_quailty_jiaoan);
            mPlaceHolder2 = context.getDrawable(R.drawable.icon_height_quality_shipin);
            mPlaceHolder3 = context.getDrawable(R.drawable.icon_height_quality_shiti);
            mPlaceHolder4 = context.getDrawable(R.drawable.icon_height_quality_shijuan);
            mPlaceHolder5 = context.getDrawable(R.drawable.icon_height_quality_xuexidan);
            mPlaceHolder7 = context.getDrawable(R.drawable.icon_height_quality_kejian);
            mPlaceHolder8 = context.getDrawable(R.drawable.icon_height_quality_xuexidan);
        } else {
            mPlaceHolder1 = context.getResources().getDrawable(R.drawable.icon_height_quailty_jiaoan);
            mPlaceHolder2 = context.getResources().getDrawable(R.drawable.icon_height_quality_shipin);
            mPlaceHolder3 = context.getResources().getDrawable(R.drawable.icon_height_quality_shiti);
            mPlaceHolder4 = context.getResources().getDrawable(R.drawable.icon_height_quality_shijuan);
            mPlaceHolder5 = context.getResources().getDrawable(R.drawable.icon_height_quality_xuexidan);
            mPlaceHolder7 = context.getResources().getDrawable(R.drawable.icon_height_quality_kejian);
            mPlaceHolder8 = context.getResources().getDrawable(R.drawable.icon_height_quality_xuexidan);
        }
        // The drawables above are loaded through the parameter, so the field only needs to be set
        // before getView runs.
        this.context =context;
        this.mDatas =mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pindaofor_intem_v2, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.imageView);
            viewHolder.tv_channel_title = (TextView) convertView.findViewById(R.id.tv_channel_title);
            viewHolder.tv_channel_xueke = (TextView) convertView.findViewById(R.id.tv_channel_xueke);
            viewHolder.rl_shouye_ziyuan_item = (RelativeLayout) convertView.findViewById(R.id.rl_shouye_ziyuan_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Type codes 1 to 5, 7 and 8 each map to their own drawable. Any other code, 6 included,
        // falls through to mPlaceHolder8.
        if(mDatas.get(position).getZiYuanLeiXing()==1){
            placeHolder = mPlaceHolder1;
        }else if(mDatas.get(position).getZiYuanLeiXing()==2){
            placeHolder = mPlaceHolder2;
        }
        else if(mDatas.get(position).getZiYuanLeiXing()==3){
            placeHolder = mPlaceHolder3;
        }
        else if(mDatas.get(position).getZiYuanLeiXing()==4){
            placeHolder = mPlaceHolder4;
        }
        else if(mDatas.get(position).getZiYuanLeiXing()==5){
            placeHolder = mPlaceHolder5;
        }
        else if(mDatas.get(position).getZiYuanLeiXing()==7){
            placeHolder = mPlaceHolder7;
        }
        else if(mDatas.get(position).getZiYuanLeiXing()==8){
            placeHolder = mPlaceHolder8;
        }else{
            placeHolder = mPlaceHolder8;
        }
        // Because + binds tighter than ?:, an empty grade name makes the whole label "", subject
        // and type included. With a grade present, an empty subject or type name leaves its two
        // spaces, as in "grade  type".
        String s = TextUtil.isEmpty(Dictionary.NianJi(mDatas.get(position).getNianJi()))?"":Dictionary.NianJi(mDatas.get(position).getNianJi())+
                " "+
                (TextUtil.isEmpty(Dictionary.getXueKeName(mDatas.get(position).getXueKe()))?"":Dictionary.getXueKeName(mDatas.get(position).getXueKe()))+
                " "+
                (TextUtil.isEmpty( Dictionary.getZiyuanLeixingName(mDatas.get(position).getZiYuanLeiXing()))?"": Dictionary.getZiyuanLeixingName(mDatas.get(position).getZiYuanLeiXing()));
        // The same drawable is passed as placeholder and error, so a failed load looks the same as
        // a pending one.
        Picasso.with(context).load(URLHelper.encodedURL(((HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList) getItem(position)).getZiYuanTuPian())).
                placeholder(placeHolder).error(placeHolder).into(viewHolder.imageView);
        // Rebound on each call so a reused row opens the item at its current position.
        viewHolder.rl_shouye_ziyuan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the item at click time through getItem, so it reflects the
                // list as it is when tapped.
                context.startActivity(new Intent(context, Activity_ResourceDetail_New_Two.class)
                        .putExtra("rid",((HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList) getItem(position)).getShiChangZiYuanId()));
            }
        });
        viewHolder.tv_channel_title.setText(((HuoQuSouSuoZiYuanEntity.YouZhiZiYuanList) getItem(position)).getZiYuanBiaoTi());
        viewHolder.tv_channel_xueke.setText(s);
        return convertView;
    }

    class ViewHolder {
        RoundedImageView imageView;
        TextView tv_channel_title,tv_channel_xueke;
        RelativeLayout rl_shouye_ziyuan_item;
    }
}
