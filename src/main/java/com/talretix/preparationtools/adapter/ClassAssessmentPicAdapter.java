/*
 * Shows a list of photo tiles for a class assessment. Each tile loads its picture from the bean's
 * URL, opens a full-screen viewer when tapped, and deletes its item when the delete icon is
 * tapped. The adapter holds the caller's list itself rather than a copy, so a deletion here also
 * removes the item from the caller's list.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.utils.BitmapLinUtils;
import com.talretix.preparationtools.utils.GlideImgManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.gestureview.Ex1ImageViewSampleActivity;

import java.util.ArrayList;

/**
 * @描述: 课堂评价图片列表RecyclerView适配器
 */
public class ClassAssessmentPicAdapter extends RecyclerView.Adapter<ClassAssessmentPicAdapter.Holder> {
    private Context mContext;
    /**
     * Binding, the item count and both click handlers read this list, and the delete handler
     * removes items from it.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;

    public ClassAssessmentPicAdapter(Context mContext, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = mContext;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public ClassAssessmentPicAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classassessmentpicadapter, parent, false);
        return new Holder(view);
    }

    /**
     * This is an inner class so it can use the adapter's mContext when sizing the tile.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ImageView mImageview;
        public ImageView item_delete_img;
        public RelativeLayout item_photo_layout;

        public Holder(View itemView) {
            super(itemView);
            mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
            item_delete_img = (ImageView) itemView.findViewById(R.id.item_delete_img);
            item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);

            //创建布局管理
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (MyApplication.getInstance().getScreenW() - BitmapLinUtils.dip2px(mContext, 22)) / 3);
            // The height is a third of the screen width after subtracting the pixel value dip2px
            // returns for 22, using integer division. For example, a 720 width and a 44 result
            // give 676 / 3 = 225.
            item_photo_layout.setLayoutParams(layoutParams);

        }
    }


    @Override
    public void onBindViewHolder(final ClassAssessmentPicAdapter.Holder holder, final int position) {
        // An image load is started only when the URL is non-empty.
        if (!TextUtil.isEmpty(imgAllFileList.get(position).getPhoto_url())) {
            GlideImgManager.glideLoader(mContext, imgAllFileList.get(position).getPhoto_url(), R.drawable.default_error, R.drawable.default_image, holder.mImageview);
        }

        holder.mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看大图
                StringBuffer stringBuffer = new StringBuffer();
                // Joins every URL and puts a comma after each, so "a" and "b" become "a,b,". The
                // viewer receives this string, the tapped row's index and an empty title.
                for (PictureLocalAndNetBean bean : imgAllFileList) {
                    stringBuffer.append(bean.getPhoto_url());
                    stringBuffer.append(",");
                }
                mContext.startActivity(new Intent(mContext, Ex1ImageViewSampleActivity.class)
                        .putExtra("ImageAddress", stringBuffer.toString()).putExtra("currentImage", position).putExtra("title", ""));
            }
        });

        holder.item_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除上传的图片

                //刷新
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                imgAllFileList.remove(adapterPosition);
                // Rebinds every row, so each row's captured position, which the viewer click uses,
                // matches the shifted list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgAllFileList.size();
    }
}
