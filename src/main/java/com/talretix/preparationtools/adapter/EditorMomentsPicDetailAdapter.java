/*
 * Shows an editable grid of photos in which an entry with photo id "first_phone_id" acts as the
 * add tile: it gets the add_moments_pic image and no delete button. Photos load from their URL
 * through GlideImgManager, and taps on a tile go to an optional OnItemClickListener. The delete
 * button edits the caller's list in place, since the list is shared rather than copied, then
 * redraws the whole grid.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.utils.BitmapLinUtils;
import com.talretix.preparationtools.utils.GlideImgManager;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.ArrayList;

public class EditorMomentsPicDetailAdapter extends RecyclerView.Adapter<EditorMomentsPicDetailAdapter.Holder> {
    private Context mContext;
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EditorMomentsPicDetailAdapter(Context context, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = context;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.editormomentspicdetailadapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        if (!TextUtil.isEmpty(imgAllFileList.get(position).getPhoto_url())) {
            GlideImgManager.glideLoader(mContext, imgAllFileList.get(position).getPhoto_url(), R.drawable.default_error, R.drawable.default_image, holder.mImageview);
        }


        // This check runs after any Glide request, and for the add tile it replaces the image
        // view's drawable with the add icon.
        if ("first_phone_id".equals(imgAllFileList.get(position).getPhotoId())) {
            holder.iv_moment_delete.setVisibility(View.GONE);
            holder.mImageview.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_moments_pic));
        } else {
            holder.iv_moment_delete.setVisibility(View.VISIBLE);
        }

        // The tap listener is attached only if a listener was set before this bind. It reads
        // getLayoutPosition() at tap time so that the reported index matches the list after
        // removals.
        if (onItemClickListener != null) {
            holder.mImageview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            });
        }


        holder.iv_moment_delete.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {


                                                           // Deletion needs more than two entries. With the add
                                                           // tile present, two photos plus the tile (size 3)
                                                           // can drop to one photo, while one photo plus the
                                                           // tile (size 2) shows the toast instead.
                                                           if (imgAllFileList.size() > 2) {
                                                               // a full list has no "add" placeholder; put it back before removing
                                                               if (imgAllFileList.size() >= 9) {
                                                                   // Nine entries with no add tile at index 8 mean the
                                                                   // grid is full, so the tile is appended before
                                                                   // removing. For example, with nine photos and index
                                                                   // 3 deleted, appending the tile gives size 10 and
                                                                   // the removal leaves eight photos plus the tile.
                                                                   if (!imgAllFileList.get(8).getPhotoId().equals("first_phone_id")) {
                                                                       imgAllFileList.add(new PictureLocalAndNetBean("", "first_phone_id", false, false, false));
                                                                   }
                                                               }
                                                               // Removes by the position captured at bind time;
                                                               // notifyDataSetChanged then rebinds every row so
                                                               // each new delete listener captures the updated
                                                               // position.
                                                               imgAllFileList.remove(position);
                                                               notifyDataSetChanged();
                                                           } else {
                                                               Toast.makeText(mContext, "至少要有一张照片", Toast.LENGTH_SHORT).show();
                                                           }


                                                       }
                                                   }
        );

    }

    @Override
    public int getItemCount() {
        return imgAllFileList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView mImageview;
        public ImageView iv_moment_delete;
        public RelativeLayout item_photo_layout;

        public Holder(View view) {
            super(view);
            mImageview = (ImageView) view.findViewById(R.id.item_photo_image);
            iv_moment_delete = (ImageView) view.findViewById(R.id.iv_moment_delete);
            item_photo_layout = (RelativeLayout) view.findViewById(R.id.item_photo_layout);

            // Each tile's height is a third of the screen width after subtracting dip2px(mContext,
            // 22). For example, a 1080 px screen where that call returns 66 gives (1080 - 66) / 3
            // = 338 px per row.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (MyApplication.getInstance().getScreenW() - BitmapLinUtils.dip2px(mContext, 22)) / 3);
            item_photo_layout.setLayoutParams(layoutParams);

        }
    }


    /**
     * Receives the tapped view and its layout position read at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
