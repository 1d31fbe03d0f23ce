/*
 * Lists XueDuanDianJIDuiYing groups, and each row holds a title and a nested grid fed by its own
 * NianJiAdapter with that group's NianJiList. The nested adapter is made once per inflated row,
 * and on every bind it is given the list of the group now shown, so recycled rows fit their new
 * position. Every row but the last shows a divider.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.XueDuanDianJIDuiYing;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.ArrayList;

public class XueDuanTypeAdapter extends BaseAdapter {
    private ArrayList <XueDuanDianJIDuiYing> xueDuanList;
    private Context mContext;
    private Drawable chuZhongDrawable;
    private Drawable xiaoXueDrable;
    private Drawable gaoZhongDrawable;

    public XueDuanTypeAdapter(Context context,ArrayList<XueDuanDianJIDuiYing>xueDuanList) {
        mContext = context;
        this.xueDuanList=xueDuanList;
    }


    @Override
    public int getCount() {

        // The list given to the constructor must not be null; its size is the row count.
        return xueDuanList.size();
    }

    @Override
    public XueDuanDianJIDuiYing getItem(int position) {
        return xueDuanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHodler viewHodler=null;
        // A new row gets its holder and a NianJiAdapter built from the current group's list, which
        // is attached to the grid once and then kept in the tag.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.xueduan_fenlei_item, null);

            viewHodler = new ViewHodler(convertView);
            viewHodler.nianJiAdapter = new NianJiAdapter(mContext,getItem(position).getNianJiList());
            viewHodler.gridview_nainji.setAdapter(viewHodler.nianJiAdapter);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        viewHodler.tv_nianji.setText(getItem(position).getXueDuan());
        // A recycled row's NianJiAdapter was built for some other group, so it is handed this
        // group's list on each bind.
        viewHodler.nianJiAdapter.refresh(getItem(position).getNianJiList());
        // Set in both branches because recycled rows keep their old visibility; only position
        // getCount()-1 hides the divider.
        if (position == getCount() - 1) {
            viewHodler.view_divider.setVisibility(View.GONE);
        } else {
            viewHodler.view_divider.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * The constructor resolves the row's views from the inflated layout, so the holder is usable
     * right after creation.
     */
    class ViewHodler {
        public TextView tv_nianji;
        public ScrollViewWithGridView gridview_nainji;
        public View view_divider;
        public NianJiAdapter nianJiAdapter;
        public ImageView img_nianji;

        ViewHodler(View view) {
            tv_nianji = (TextView) view.findViewById(R.id.tv_nianji);
            gridview_nainji = (ScrollViewWithGridView) view.findViewById(R.id.gridview_nainji);
            view_divider = view.findViewById(R.id.view_divider);
            img_nianji= (ImageView) view.findViewById(R.id.img_nianji);
        }
    }
}
