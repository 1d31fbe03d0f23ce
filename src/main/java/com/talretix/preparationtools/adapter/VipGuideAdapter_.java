/*
 * Binds a caller-supplied list of PinDao to rows of the item_channel_list_ layout. Each row has a
 * title and a cover image, plus a purchase block, an expiry line and a period line that are shown
 * or hidden per item. The adapter stores the list reference it is given, so any change the caller
 * makes is seen on the next getCount or getView. New rows are inflated once, and their six child
 * views are cached in a ViewHolder tag for reuse.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PinDao;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VipGuideAdapter_ extends BaseAdapter {
    Context mContext;
    List <PinDao>list;

    public VipGuideAdapter_(Context context, List <PinDao>list) {
        this.mContext = context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null; its size is the row count.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * One field shared across calls and overwritten on each bind, so it only refers to the row
     * bound last.
     */
    ViewHolder viewHolder;

    static final class ViewHolder {

        ImageView img_channel;
        TextView tv_channel_title;
        RelativeLayout rl_buy_more;
        TextView tv_channel_vip_deadline;
        TextView tv_buy_more_channel;
        TextView tv_channel_overdue_time;


    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Only a fresh row runs findViewById; recycled rows reuse the holder from their tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_list_, null);

            viewHolder.img_channel = (ImageView) convertView.findViewById(R.id.img_channel);

            viewHolder.tv_channel_title = (TextView) convertView.findViewById(R.id.tv_channel_title);

            viewHolder.rl_buy_more = (RelativeLayout) convertView.findViewById(R.id.rl_buy_more);

            viewHolder.tv_channel_vip_deadline = (TextView) convertView.findViewById(R.id.tv_channel_vip_deadline);

            viewHolder.tv_channel_overdue_time = (TextView) convertView.findViewById(R.id.tv_channel_overdue_time);

            viewHolder.tv_buy_more_channel = (TextView) convertView.findViewById(R.id.tv_buy_more_channel);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }


        // Visibility is set in both branches because a recycled row still carries the state of its
        // previous item. A HuiYuanCount of 0 hides the block, and any other value, negative
        // included, shows it.
        if (list.get(i).getHuiYuanCount()!=0) {

            viewHolder.rl_buy_more.setVisibility(View.VISIBLE);

        } else {

            viewHolder.rl_buy_more.setVisibility(View.GONE);

        }


        PinDao item = list.get(i);
        viewHolder.tv_channel_title.setText(item.getPinDaoMingCheng());

        if (!TextUtil.isEmpty(item.getGuoQiShiJian())) {

            viewHolder.tv_channel_overdue_time.setVisibility(View.VISIBLE);

            // Keeps the text before the first space of GuoQiShiJian and adds a fixed suffix. For
            // example, "x y" becomes "x" plus the suffix, while a value with no space is kept
            // whole.
            viewHolder.tv_channel_overdue_time.setText(item.getGuoQiShiJian().split(" ")[0] + "到期");

        } else {

            viewHolder.tv_channel_overdue_time.setVisibility(View.GONE);

        }

        // Shown or hidden by the same GuoQiShiJian test as the expiry line, but its text comes
        // from GouMaiQiXian.
        if (!TextUtil.isEmpty(item.getGuoQiShiJian())) {

            viewHolder.tv_channel_vip_deadline.setText("会员期限：" + item.getGouMaiQiXian());

            viewHolder.tv_channel_vip_deadline.setVisibility(View.VISIBLE);

        } else {

            viewHolder.tv_channel_vip_deadline.setVisibility(View.GONE);

        }


        // The cover URL is encoded by URLHelper, and default_image is used both as the placeholder
        // and on error.
        Picasso.with(mContext).load(URLHelper.encodedURL(item.getPinDaoFengMianUrl())).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.img_channel);


        return convertView;
    }
}
