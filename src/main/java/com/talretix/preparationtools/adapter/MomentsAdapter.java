/*
 * Binds a list of moments into a RecyclerView, each row showing the author's name and avatar,
 * time, text, a course label line, a three-column picture grid and a delete control, plus an
 * optional trailing footer row. The footer exists only when the list is non-empty and its size is
 * not a multiple of ten, and getItemCount and getItemViewType must agree on that rule. Taps on
 * delete and on the course label are forwarded, by bound position, to listeners installed through
 * the two setters. hideFooter only records a flag that the footer reads when it is next bound.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MomentImageList;
import com.talretix.preparationtools.entity.MomentInfoEntity;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.utils.GlideImgManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the constructor's list by reference, so changes the caller makes to that list show up
     * here once the adapter is notified.
     */
    private List<MomentInfoEntity> mList;
    private Context mContext;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Read only when the footer row is bound; set through hideFooter.
     */
    private boolean isHide = false;

    public MomentsAdapter(Context context, List<MomentInfoEntity> list) {
        this.mContext = context;
        this.mList = list;
    }


    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item= (LinearLayout) view.findViewById(R.id.ll_footer_item);
        }
    }


    /**
     * Looks up each child view once per holder so that rebinding a recycled row does not search
     * the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView avatar;
        public TextView
                tv_teacher_name,
                tv_delete,
                tv_time,
                tv_content,
                tv_learning_period;
        private RecyclerView recycler_view_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            avatar = (RoundedImageView) itemView.findViewById(R.id.avatar);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            recycler_view_pic = (RecyclerView) itemView.findViewById(R.id.recycler_view_pic);
            tv_learning_period = (TextView) itemView.findViewById(R.id.tv_learning_period);

        }
    }

    /**
     * These three fields are replaced on every bind that has pictures, so they only ever refer to
     * the grid of the most recently bound row.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;
    private ClassAssessmentPicDetailAdapter mAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Both listeners are called in click handlers without a null check, so their setters must run
     * before the first delete or course-label tap.
     */
    private OnDeleteItemListener onDeleteItemListener;
    private OnJumpKeCiDetailListener onJumpKeCiDetailListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these two constants, so one of the branches always runs and
        // holder is not returned as null.
        if (viewType == TYPE_ITEM) {
            // Item rows are inflated without a parent, so the XML root's layout params are not
            // applied; the footer is inflated against the parent but not attached, because
            // RecyclerView attaches views itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.moments_adapter_item, null);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.no_resource_bottom, parent, false);
            holder = new FootViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Only item holders reach here, and item rows come before the footer, so position is a
            // valid index into mList.
            final MomentInfoEntity data = mList.get(position);

            if (data.getUser() != null) {
                if (!TextUtil.isEmpty(data.getUser().getName())) {
                    ((MyViewHolder) holder).tv_teacher_name.setText(data.getUser().getName());
                }
                // An empty avatar URL gets a fixed local drawable instead of a network load.
                if (!TextUtil.isEmpty(data.getUser().getAvatar())) {
                    GlideImgManager.glideLoader(mContext, data.getUser().getAvatar(), R.drawable.icon_people, R.drawable.default_error, ((MyViewHolder) holder).avatar);
                } else {
                    ((MyViewHolder) holder).avatar.setImageResource(R.drawable.icon_person_avatar);
                }
            }

            //设置时间
            if (!TextUtil.isEmpty(data.getCreateTime2())) {
                ((MyViewHolder) holder).tv_time.setText(data.getCreateTime2());
            }

            //设置点评内容
            if (!TextUtil.isEmpty(data.getContent())) {
                ((MyViewHolder) holder).tv_content.setText(data.getContent());
                ((MyViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).tv_content.setVisibility(View.GONE);
            }

            //课程类型的显示
            String courseType;
            // getCourseType is unboxed, so it must be non-null. Codes 0 to 4 each map to a label,
            // and any other code falls back to the same label as code 1.
            if (data.getCourseType().intValue() == 1) {
                courseType = "小组课";
            } else if (data.getCourseType().intValue() == 2) {
                courseType = "多科强化班";
            } else if (data.getCourseType().intValue() == 0) {
                courseType = "一对一";
            } else if (data.getCourseType().intValue() == 3) {
                courseType = "影课";
            } else if (data.getCourseType().intValue() == 4) {
                courseType = "托管课";
            } else {
                courseType = "小组课";
            }
            // With section "S", grade "G" and subject "M" this gives "SGM·" followed by the course
            // label. The label is added only when a subject is present, and if all three are empty
            // the text is not set.
            String temp = (TextUtil.isEmpty(data.getSection()) ? "" : data.getSection())
                    + (TextUtil.isEmpty(data.getGrade()) ? "" : data.getGrade())
                    + (TextUtil.isEmpty(data.getSubject()) ? "" : data.getSubject() + "·" + courseType);
            if (!TextUtil.isEmpty(temp)) {
                ((MyViewHolder) holder).tv_learning_period.setText(temp);
            }

            //设置图片
            if (data.getTsp() != null && data.getTsp().size() > 0) {
                ((MyViewHolder) holder).recycler_view_pic.setVisibility(View.VISIBLE);
                // Each photo becomes a bean holding its URL, its id and true. A new child adapter
                // and a new three-column grid manager are built on every bind.
                imgAllFileList = new ArrayList<>();
                for (MomentImageList momentImageList : data.getTsp()) {
                    imgAllFileList.add(new PictureLocalAndNetBean(momentImageList.getPhotoUrl(), momentImageList.getId(), true));

                }
                mAdapter = new ClassAssessmentPicDetailAdapter(mContext, imgAllFileList);
                layoutManager = new GridLayoutManager(mContext, 3);
                ((MyViewHolder) holder).recycler_view_pic.setLayoutManager(layoutManager);
                ((MyViewHolder) holder).recycler_view_pic.setHasFixedSize(true);
                ((MyViewHolder) holder).recycler_view_pic.setAdapter(mAdapter);
            } else {
                ((MyViewHolder) holder).recycler_view_pic.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the delete view's space, so the row layout is the
            // same for moments that can and cannot be deleted.
            if (data.getFlag() == 1) { //flag为1时可以删除
                ((MyViewHolder) holder).tv_delete.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv_delete.setEnabled(true);
            } else {
                ((MyViewHolder) holder).tv_delete.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder).tv_delete.setEnabled(false);
            }

            //绑定删除的点击事件
            ((MyViewHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this row had when it was bound, not a value looked up at
                    // tap time.
                    onDeleteItemListener.deleteItem(position);
                }
            });

            //绑定跳转课次详情的点击事件
            ((MyViewHolder) holder).tv_learning_period.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The course-detail listener gets the same bind-time position.
                    onJumpKeCiDetailListener.JumpDetail(position);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // This setting takes effect only when the footer is rebound, so a hideFooter call
            // shows only after the footer row is bound again.
            if(isHide){
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.GONE);
            }else {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        int begin;
        // No moments gives no rows. Twenty moments give 20 rows with no footer, and 23 moments
        // give 24 rows, the last being the footer.
        if (mList.size() == 0) {
            begin = 0;
        } else if (mList.size() % 10 == 0) {
            begin = mList.size();
        } else {
            begin = mList.size() + 1;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // This must match getItemCount. The last position is the footer only in the case where
        // getItemCount added an extra row. With 23 moments, position 23 is the last row and
        // 23 % 10 = 3, so it is the footer.
        if (position + 1 == getItemCount() && mList.size() % 10 != 0) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * The implementer gets the adapter position of the row whose delete view was tapped.
     */
    public interface OnDeleteItemListener {
        void deleteItem(int position);
    }

    public void setOnJumpKeCiDetailListener(OnJumpKeCiDetailListener onJumpKeCiDetailListener) {
        this.onJumpKeCiDetailListener = onJumpKeCiDetailListener;
    }

    /**
     * The implementer gets the adapter position of the row whose course label was tapped.
     */
    public interface OnJumpKeCiDetailListener {
        void JumpDetail(int position);

    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    /**
     * Stores the flag only and does not notify the adapter.
     */
    public void hideFooter(boolean isHide){
        this.isHide=isHide;
    }
}
