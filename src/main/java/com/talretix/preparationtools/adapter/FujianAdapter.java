/*
 * Shows a list of FuJianInfo entries, each row with a title, an icon chosen by getLeiXing(), an
 * optional play button, and an image preview when the file extension is an image type. getView
 * binds each row through a reused view holder whose single click listener is pointed at the
 * current item on every bind. Taps on the title go to OnFujianClickListener, which picks an
 * onBroswer or onWaiBuLianJie callback by getLeiXing(). The play button opens
 * Activity_Fujian_Shiping directly, and the image preview reports its encoded URL through
 * onImageView.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_Fujian_Shiping;
import com.talretix.preparationtools.entity.FuJianInfo;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one list of FuJianInfo rows; the caller keeps the data current through refresh.
 */
class FujianAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * May be null; every use in this class checks for null first, so rows still render but title
     * and image taps do nothing.
     */
    private SimpleTreeAdapter.OnFuJianActionListener onFuJianActionListener;
    /**
     * The adapter's own list, filled by copying, so later changes to the caller's list show only
     * after refresh is called.
     */
    private List<FuJianInfo> mDatas = new ArrayList<FuJianInfo>();


    public FujianAdapter(Context context,SimpleTreeAdapter.OnFuJianActionListener onFuJianActionListener) {
        mContext = context;
        this.onFuJianActionListener = onFuJianActionListener;
    }

    /**
     * Copies datas into mDatas; a null datas makes addAll throw a NullPointerException.
     */
    public FujianAdapter(Context context,SimpleTreeAdapter.OnFuJianActionListener onFuJianActionListener, List<FuJianInfo> datas) {
        mContext = context;
        this.onFuJianActionListener = onFuJianActionListener;
        mDatas.clear();
        mDatas.addAll(datas);
    }

    /**
     * Replaces the contents rather than the list object, then notifies so the ListView rebinds
     * every visible row.
     */
    public void refresh(List<FuJianInfo> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public FuJianInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FujianViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_tree_fujian, parent, false);
            viewHolder = new FujianViewHolder();
            viewHolder.tv_mingCheng = (TextView) convertView.findViewById(R.id.tv_mingCheng);
            viewHolder.ll_fujian = (LinearLayout) convertView.findViewById(R.id.ll_fujian);
            viewHolder.tv_fujian = (TextView) convertView.findViewById(R.id.tv_fujian);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.ib_play = (ImageButton) convertView.findViewById(R.id.ib_play);
            viewHolder.ll_play = (LinearLayout) convertView.findViewById(R.id.ll_play);
            // One listener per row view, created only when the view is inflated; it is attached
            // once to the title and retargeted on each bind.
            viewHolder.onFujianClickListener = new OnFujianClickListener(onFuJianActionListener);
            viewHolder.tv_fujian.setOnClickListener(viewHolder.onFujianClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FujianViewHolder) convertView.getTag();
        }
        final FuJianInfo fuJianInfo = getItem(position);
        viewHolder.tv_mingCheng.setVisibility(View.GONE);
        viewHolder.tv_fujian.setText(fuJianInfo.getBiaoTi());
        // Must run on every bind: a recycled row's listener still points at the item it last
        // showed, so skipping this would make a tap act on that older item.
        viewHolder.onFujianClickListener.fuJianInfo = fuJianInfo;

        // Reset before the branch below, because a recycled row may have shown the play bar for an
        // earlier video item.
        viewHolder.ll_play.setVisibility(View.GONE);

        if (fuJianInfo.getLeiXing() == 0) {

        } else if (fuJianInfo.getLeiXing() == 1) {
            viewHolder.onFujianClickListener.fuJianInfo = fuJianInfo;
            viewHolder.iv_icon.setImageResource(R.drawable.icon_jiaoan_small);
        } else if (fuJianInfo.getLeiXing() == 2) {
            viewHolder.onFujianClickListener.fuJianInfo = fuJianInfo;
            viewHolder.iv_icon.setImageResource(R.drawable.icon_shipin_small);
            viewHolder.ll_play.setVisibility(View.VISIBLE);
            // A new listener is made on each bind so it captures this row's fuJianInfo; a tap
            // passes getFuJianId() under the "xueXiDanMuLuFuJianId" extra.
            viewHolder.ib_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, Activity_Fujian_Shiping.class).putExtra("xueXiDanMuLuFuJianId", fuJianInfo.getFuJianId()));
                }
            });
        } else if (fuJianInfo.getLeiXing() == 3) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_shiti_small);
        } else if (fuJianInfo.getLeiXing() == 4) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_shijuan_small);
        } else if (fuJianInfo.getLeiXing() == 5) {
            viewHolder.iv_icon.setImageResource(R.drawable.icon_xuexidan_small);
        } else if (fuJianInfo.getLeiXing() == 6) {
            viewHolder.ll_fujian.setVisibility(View.VISIBLE);
            viewHolder.onFujianClickListener.fuJianInfo = fuJianInfo;
            // Resource id 0 clears the icon for this kind of entry.
            viewHolder.iv_icon.setImageResource(0);
        }

        // The image check runs after the getLeiXing() branch and wins over it, so an image file
        // hides ll_fujian even when getLeiXing() is 6 had just shown it.
        if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
            // The application context ties Picasso to the app rather than to the screen;
            // default_image fills the view while loading and when loading fails.
            Picasso.with(mContext.getApplicationContext()).load(URLHelper.encodedURL(fuJianInfo.getZiYuanLuJing())).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.iv_image);
            viewHolder.iv_image.setVisibility(View.VISIBLE);
            viewHolder.ll_fujian.setVisibility(View.GONE);
            viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFuJianActionListener != null){
                        onFuJianActionListener.onImageView(URLHelper.encodedURL(fuJianInfo.getZiYuanLuJing()));
                    }
                }
            });
        } else {
            // Non-image rows show the title block and hide the preview, undoing a recycled row's
            // image state.
            viewHolder.iv_image.setVisibility(View.GONE);
            viewHolder.ll_fujian.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private final class FujianViewHolder {
        TextView tv_fujian;
        ImageView iv_icon;
        TextView tv_mingCheng;
        ImageView iv_image;
        LinearLayout ll_fujian;
        ImageButton ib_play;
        LinearLayout ll_play;
        OnFujianClickListener onFujianClickListener;
    }

    /**
     * Title click handler whose fuJianInfo field getView overwrites on each bind; before the first
     * bind it is null and taps are ignored.
     */
    private final class OnFujianClickListener implements View.OnClickListener {
        public SimpleTreeAdapter.OnFuJianActionListener onFuJianActionListener;
        public FuJianInfo fuJianInfo;

        public OnFujianClickListener(SimpleTreeAdapter.OnFuJianActionListener onFuJianActionListener) {
            this.onFuJianActionListener = onFuJianActionListener;
        }

        @Override
        public void onClick(View v) {
            if (fuJianInfo != null) {
                // getLeiXing() values 1 to 5 all call onBroswer with the resource path and a file
                // name built as title, dot, extension; for example title "notes" and extension
                // "pdf" give "notes.pdf". Value 6 sends the external link URL, and 0 or any other
                // value does nothing.
                if (fuJianInfo.getLeiXing() == 0){

                }else if (fuJianInfo.getLeiXing() == 1){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onBroswer(fuJianInfo.getZiYuanLuJing(), fuJianInfo.getBiaoTi() + "." + fuJianInfo.getTuoZhanMing());
                    }
                }else if (fuJianInfo.getLeiXing() == 2){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onBroswer(fuJianInfo.getZiYuanLuJing(), fuJianInfo.getBiaoTi() + "." + fuJianInfo.getTuoZhanMing());
                    }
                }else if (fuJianInfo.getLeiXing() == 3){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onBroswer(fuJianInfo.getZiYuanLuJing(), fuJianInfo.getBiaoTi() + "." + fuJianInfo.getTuoZhanMing());
                    }
                }else if (fuJianInfo.getLeiXing() == 4){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onBroswer(fuJianInfo.getZiYuanLuJing(), fuJianInfo.getBiaoTi() + "." + fuJianInfo.getTuoZhanMing());
                    }
                }else if (fuJianInfo.getLeiXing() == 5){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onBroswer(fuJianInfo.getZiYuanLuJing(), fuJianInfo.getBiaoTi() + "." + fuJianInfo.getTuoZhanMing());
                    }
                }else if (fuJianInfo.getLeiXing() == 6){
                    if (onFuJianActionListener != null) {
                        onFuJianActionListener.onWaiBuLianJie(fuJianInfo.getWaiBuLianJieUrl());
                    }
                }
            }
        }
    }
}
