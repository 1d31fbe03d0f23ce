/*
 * Shows a read-only list of class assessment photo tiles. Each photo URL is used exactly as
 * stored, both to load the thumbnail and for the full-screen viewer. It inflates the same item
 * layout as the prefixed detail adapter and sizes tiles the same way. The list is held by
 * reference and never changed here, so the bind-time position passed to the viewer matches the
 * list as long as the caller does not change it.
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
 * @描述: 课堂评价详情图片列表RecyclerView适配器
 */
public class ClassAssessmentPicDetailTwoAdapter extends RecyclerView.Adapter<ClassAssessmentPicDetailTwoAdapter.Holder> {
    private Context mContext;
    /**
     * Holds the caller's list; the bind code and the click handler read it at the time they run.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;

    public ClassAssessmentPicDetailTwoAdapter(Context mContext, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = mContext;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public ClassAssessmentPicDetailTwoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the detail layout, which has no delete view; the holder looks up only the image and
        // the layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.classassessmentpicdetailadapter, parent, false);
        return new Holder(view);
    }

    /**
     * This is an inner class so it can reach the adapter's mContext when computing the tile
     * height.
     */
    class Holder extends RecyclerView.ViewHolder {
        public ImageView mImageview;
        public RelativeLayout item_photo_layout;

        public Holder(View itemView) {
            super(itemView);
            mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
            item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);

            //创建布局管理
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (MyApplication.getInstance().getScreenW() - BitmapLinUtils.dip2px(mContext, 22)) / 3);
            // The height is a third of the screen width after subtracting the dip2px result for
            // 22, using integer division. For example, 720 minus 44 gives 676 / 3 = 225.
            item_photo_layout.setLayoutParams(layoutParams);

        }
    }


    @Override
    public void onBindViewHolder(ClassAssessmentPicDetailTwoAdapter.Holder holder, final int position) {
        // The URL goes to glideLoader unchanged, and only when it is non-empty.
        if (!TextUtil.isEmpty(imgAllFileList.get(position).getPhoto_url())) {
            GlideImgManager.glideLoader(mContext, imgAllFileList.get(position).getPhoto_url(), R.drawable.default_error, R.drawable.default_image, holder.mImageview);
        }


        holder.mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看大图
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the stored URLs unchanged, with a comma after each, so "x" and "y" give
                // "x,y,".
                for (PictureLocalAndNetBean bean : imgAllFileList) {
                    stringBuffer.append((bean.getPhoto_url()));
                    stringBuffer.append(",");
                }
                // Starts the viewer with the joined list, the index of the tapped row, and an
                // empty title.
                mContext.startActivity(new Intent(mContext, Ex1ImageViewSampleActivity.class)
                        .putExtra("ImageAddress", stringBuffer.toString()).putExtra("currentImage", position).putExtra("title", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgAllFileList.size();
    }
}
