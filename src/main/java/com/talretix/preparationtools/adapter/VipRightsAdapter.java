/*
 * Shows the activity's data as a sectioned list: a header row, the leading run of gotten items, a
 * second header, then every remaining item. gottenCount finds that leading run by counting items
 * whose HuoQuBiaoZhi is 1 until the first one that is not. getItemViewType and getItem both use it
 * to turn a list position into a view type and a data index. Each of the four view types reuses
 * rows only of its own layout. A tap on an item body passes its list position, headers included,
 * to the activity's onItemClick.
 */
package com.talretix.preparationtools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.VipRightsActivity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.androidtagview.TagContainerLayout;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VipRightsAdapter extends BaseAdapter {
    VipRightsActivity mContext;
    /**
     * Returned by getViewTypeCount, so getItemViewType must only return values 0 to 3, which are
     * the four type constants below.
     */
    private static final int TYPE_MAX_COUNT = 4;
    private static final int TYPE_MAX_VIP = 2;
    private static final int VIEW_TYPE_DIVIDER_GOTTEN = 0;
    private static final int VIEW_TYPE_DIVIDER_UNGOT = 1;
    private static final int VIEW_TYPE_GOTTEN = 2;
    private static final int VIEW_TYPE_UNGOT = 3;

    public VipRightsAdapter(VipRightsActivity activity) {
        mContext = activity;
    }

    public int getCount() {

        int divider_num;

        int dataCount = ListUtil.isEmpty(mContext.getDatas()) ? 0 : mContext.getDatas().size();

        divider_num = TYPE_SEPARATOR_COUNT;

        // The two header rows are always counted, so an empty list still gives 2 rows.
        return divider_num + dataCount;
    }
    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }
    @Override
    public int getItemViewType(int position) {
        // Example with 5 items, the first 2 gotten: position 0 is the first header, 1 and 2 are
        // gotten, 3 is the second header, and 4 to 6 are the other three items.
        return position == 0 ? VIEW_TYPE_DIVIDER_GOTTEN :
                (position <= gottenCount() ? VIEW_TYPE_GOTTEN : (position == gottenCount()+1 ? VIEW_TYPE_DIVIDER_UNGOT : VIEW_TYPE_UNGOT));
    }

    /**
     * 已获取的数量
     */
    private int gottenCount() {
        // The scan is repeated on every call, and getItemViewType and getItem each call it once
        // per position.
        List<HuiYuanInfo> list = mContext.getDatas();
        int count =0;
        for (HuiYuanInfo info : list) {
            // The loop stops at the first item whose flag is not 1, so a gotten item placed after
            // it is counted with the remaining section.
            if(info.getHuoQuBiaoZhi()==1) {
                count++;
            } else break;
        }
        return count;
    }

    /**
     * Takes a list position rather than a data index, because it reads the item through getItem.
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

    // list positions include the two divider rows, so skip them when indexing data
    @Override
    public HuiYuanInfo getItem(int i) {
        // With 2 gotten items, position 1 maps to index 0, and position 4, the first row after the
        // second header, maps to index 2.
        if(i>gottenCount())
            return mContext.getDatas().get(i-2);
           else return mContext.getDatas().get(i-1);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The type is needed before inflation so that a new row uses the layout for its section.
        final int type = getItemViewType(i);
        ViewHolder viewHolder;
        // The holder only gets the fields of the layout it inflated and the rest stay null. This
        // works because the bind switch below only touches fields of the same type, and recycled
        // rows come only from their own type.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (type){
                case VIEW_TYPE_DIVIDER_GOTTEN:
                case VIEW_TYPE_DIVIDER_UNGOT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_right_divider, null);
                    viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                    viewHolder.divider_top=convertView.findViewById(R.id.divider_top);
                    break;

                case VIEW_TYPE_GOTTEN:
                case VIEW_TYPE_UNGOT:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_rights, null);
                    viewHolder.tag_group = (TagContainerLayout) convertView.findViewById(R.id.tag_group);
                    viewHolder.tv_vip_detail = (TextView) convertView.findViewById(R.id.tv_vip_detail);
                    viewHolder.tv_vip_name = (TextView) convertView.findViewById(R.id.tv_vip_name);
                    viewHolder.tv_total_time = (TextView) convertView.findViewById(R.id.tv_total_time);
                    viewHolder.rl_body = (RelativeLayout) convertView.findViewById(R.id.rl_body);
                    viewHolder.ll_totla_time = (LinearLayout) convertView.findViewById(R.id.ll_totla_time);
                    viewHolder.vip_icon = (RoundedImageView) convertView.findViewById(R.id.vip_icon);
                    viewHolder.divider_bottom =convertView.findViewById(R.id.divider_bottom);
                    // Made once per inflated item row; its stored position is refreshed on every
                    // bind below.
                    viewHolder.onItemClickListener = new OnItemClick(i);
                    viewHolder.rl_body.setOnClickListener(viewHolder.onItemClickListener);
                    break;

            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        switch (type){
            case VIEW_TYPE_DIVIDER_GOTTEN:
                // The first header shows its top divider and the second one hides it.
                viewHolder.tv_state.setText("已获取");
                viewHolder.divider_top.setVisibility(View.VISIBLE);
                break;
            case VIEW_TYPE_DIVIDER_UNGOT:
                viewHolder.tv_state.setText("获取更多");
                viewHolder.divider_top.setVisibility(View.GONE);
                break;
                case VIEW_TYPE_GOTTEN:
                    HuiYuanInfo item = getItem(i);
                    viewHolder.tag_group.removeAllTags();
                    // A recycled row may now show a different position, so the click target is
                    // updated here.
                    viewHolder.onItemClickListener.positon = i;
                    viewHolder.ll_totla_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_vip_name.setText(item.getHuiYuanMing());
                    viewHolder.tv_vip_detail.setText(item.getHuiYuanMiaoShu());
                    // DaoQiShiJian is shown followed by a fixed suffix; the time block is visible
                    // only for gotten items.
                    viewHolder.tv_total_time.setText(item.getDaoQiShiJian()+"天");
                    viewHolder.tag_group.setTags(getTags(i));
                    // Gotten icons are resized to 200x200 before display, while the other section
                    // loads them without resizing.
                    Picasso.with(mContext).load(URLHelper.encodedURL(item.getHuiYuanTuPian())).resize(200, 200).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.vip_icon);

                break;
            case VIEW_TYPE_UNGOT:
                HuiYuanInfo itemT = getItem(i);
                viewHolder.tag_group.removeAllTags();
                viewHolder.ll_totla_time.setVisibility(View.GONE);
                viewHolder.onItemClickListener.positon = i;
                // Only the very last row of the list shows the bottom divider.
                if(i==getCount()-1)
                    viewHolder.divider_bottom.setVisibility(View.VISIBLE);
                else viewHolder.divider_bottom.setVisibility(View.GONE);
                viewHolder.tv_vip_name.setText(itemT.getHuiYuanMing());
                viewHolder.tv_vip_detail.setText(itemT.getHuiYuanMiaoShu());
                viewHolder.tag_group.setTags(getTags(i));
                Picasso.with(mContext).load(URLHelper.encodedURL(itemT.getHuiYuanTuPian())).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(viewHolder.vip_icon);
                break;

        }

        return convertView;
    }


   /**
    * Holds the fields of both layouts, since one holder class serves all four view types.
    */
   static final class ViewHolder {
        TagContainerLayout tag_group;
        TextView tv_state;
        LinearLayout ll_totla_time;
        TextView tv_total_time;
        TextView tv_vip_name;
        TextView tv_vip_detail;
        RoundedImageView vip_icon;
        RelativeLayout rl_body;
        View divider_top;
        View divider_bottom;
        OnItemClick onItemClickListener;
        
        
    }
    /**
     * Used by getCount as the number of header rows, matching the two header positions in
     * getItemViewType.
     */
    private static final int TYPE_SEPARATOR_COUNT = 2;
    /**
     * An inner class, so it can reach mContext. onClick passes the stored list position, header
     * rows included, to the activity's onItemClick.
     */
    class OnItemClick implements android.view.View.OnClickListener {
        int positon;

        OnItemClick(int integer) {
            positon = integer;
        }
        @Override
        public void onClick(View view) {
            mContext.onItemClick(positon);
        }
    }
    public interface OnItemClickListener {
         void onItemClick(int position);
    }


}
