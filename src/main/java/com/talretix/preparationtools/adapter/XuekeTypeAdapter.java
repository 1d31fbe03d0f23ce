/*
 * Shows one grid cell for each XueKeLeiXingListBean in the caller's list, with the bean's name
 * under a rounded image loaded from its URL. The list reference passed to the constructor is kept
 * as is, so the caller's changes show on the next getCount or getView. Cells are inflated from
 * gridview_item_resource only when none is offered for reuse, and their two views are cached in a
 * tag holder.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class XuekeTypeAdapter extends BaseAdapter {
    private ArrayList <HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> xueKeList;
    private Context mContext;


    public XuekeTypeAdapter(Context context,ArrayList<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean>xueKeList) {
    this.xueKeList=xueKeList;
        mContext = context;
    }
    @Override
    public int getCount() {
        // The list must not be null; its size is the number of cells.
        return xueKeList.size();
    }

    @Override
    public HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean getItem(int position) {
        return  xueKeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler=null;
        // A fresh cell looks up both views once and stores them in its tag, so recycled cells skip
        // findViewById.
        if(convertView==null){
            viewHodler=new ViewHodler();
            convertView=View.inflate(mContext,R.layout.gridview_item_resource,null);
            viewHodler.imageView= (RoundedImageView) convertView.findViewById(R.id.imageView);
            viewHodler.textView= (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(viewHodler);
        }else {
            viewHodler= (ViewHodler) convertView.getTag();
        }
        // The text is set on every bind, so a recycled cell always shows the bean for its current
        // position.
        viewHodler.textView.setText(getItem(position).getXueKeLeiXingMingCheng());
        // The URL is encoded through URLHelper, then the image is resized to 100x100, with
        // default_image used while loading and on error.
        Picasso.with(mContext).load(URLHelper.encodedURL(getItem(position).getXueKeUrl())).placeholder(R.drawable.default_image).error(R.drawable.default_image).resize(100,100).into(viewHodler.imageView);
        return convertView;
    }

    /**
     * Holds the two views of one cell for reuse.
     */
    class ViewHodler{
        public RoundedImageView imageView;
        public TextView textView;
    }
}
