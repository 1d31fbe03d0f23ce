/*
 * Shows the activity's data list as rows, each with a name and a remote image. Rows and count are
 * read through mContext.getDatas() on every call, so the adapter keeps no copy and the activity
 * owns the list. getView inflates item_channel_list_ only when no recycled row is offered, keeps
 * its two child views in a ViewHolder stored as the row's tag, and then binds the item at that
 * position.
 */
package com.talretix.preparationtools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.VipRightsActivity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VipGuideAdapter1_ extends BaseAdapter {
    VipRightsActivity mContext;

    public VipGuideAdapter1_(VipRightsActivity activity) {
        mContext = activity;
    }

    @Override
    public int getCount() {
        // When ListUtil.isEmpty reports the list empty the count is 0 and size() is not called.
        return ListUtil.isEmpty(mContext.getDatas())?0: mContext.getDatas().size();
    }

    @Override
    public HuiYuanInfo getItem(int i) {
        // Positions map one to one to list indexes, since this list has no header rows.
        return mContext.getDatas().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Shared by all getView calls; each call overwrites it before use, so it only ever holds the
     * holder of the row bound last.
     */
    ViewHolder viewHolder;

    static final class ViewHolder {

        ImageView img_channel;
        TextView tv_channel_title;
    }
    /**
     * Collects the getPinDaoMingCheng value of each PinDaoInfo of the item at position, keeping
     * list order.
     */
    private List<String> getTags(int position) {

        HuiYuanInfo item = getItem(position);

        List<String> tags = new ArrayList<>();

        List<PinDaoInfo> pinDaoInfoList = item.getPinDaoList();

        for (PinDaoInfo pinDaoInfo : pinDaoInfoList) {
            String tag = pinDaoInfo.getPinDaoMingCheng();
            tags.add(tag);
        }
        return tags;
    }



    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // No recycled row is offered, so inflate one and cache its views in the tag; later reuse
        // then skips findViewById.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_list_, null);

            viewHolder.img_channel = (ImageView) convertView.findViewById(R.id.img_channel);

            viewHolder.tv_channel_title = (TextView) convertView.findViewById(R.id.tv_channel_title);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        HuiYuanInfo item = getItem(i);
        viewHolder.tv_channel_title.setText(item.getHuiYuanMing());

        // The URL goes through URLHelper.encodedURL first; default_image shows while the image
        // loads and stays if the load fails.
        Picasso.with(mContext).load(URLHelper.encodedURL(item.getHuiYuanTuPian())).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.img_channel);


        return convertView;
    }
}
