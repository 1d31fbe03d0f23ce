/*
 * Shows a paged list of class-session records, each row showing a date, a student name and/or
 * title, content text, a period/grade/subject line and up to three thumbnails, followed by one
 * footer row. RecyclerView asks getItemCount and getItemViewType first, then onCreateViewHolder
 * inflates either the item or footer layout, and onBindViewHolder fills it from the bean at the
 * same index. Callers share the backing list with the adapter, and hideFooter sets a flag that
 * only the footer's next bind reads.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ClassAttendanceBean;
import com.talretix.preparationtools.entity.KeTangPinLunListBean;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.GlideImgManager;
import com.talretix.preparationtools.utils.StringUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.SquareImageView;

import java.util.List;

public class ClassAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Read only when the footer is bound, so a change made through hideFooter shows up only after
     * the footer is rebound, for example by refresh.
     */
    private boolean isHide = false;
    private OnItemClickListener onItemClickListener;
    /**
     * These two codes are what getItemViewType returns and what onCreateViewHolder switches on.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView


    /**
     * The list is stored by reference, not copied, so caller edits to it become visible after
     * refresh; indices 0 to size-1 are item rows and index size is the footer.
     */
    private List<KeTangPinLunListBean.DataBean> list;

    public ClassAttendanceAdapter(Context context, List<KeTangPinLunListBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redraws every row from the list given to the constructor, so callers must change that list
     * before calling this.
     */
    public void refresh(List<ClassAttendanceBean> list) {
        notifyDataSetChanged();
    }

    public void hideFooter(boolean index) {
        isHide = index;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Item rows and the footer use different layouts and different holder classes; any other
        // viewType returns null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.classattendanceitem, null);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_comment_item_layout, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The index is read when the click happens rather than captured at bind
                        // time, so it stays correct after rows shift without a rebind.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);

                    }
                });
            }
            KeTangPinLunListBean.DataBean bean = list.get(position);
            // The date line is set only when the update-time field is non-empty; otherwise the
            // recycled holder keeps whatever text it showed before.
            if (!TextUtil.isEmpty(bean.getGengXinShiJian())) {
                String itemDate = DateTimeFormatUtil.dateToString(bean.getGengXinShiJian());
                // A two-character result is shown as is; anything else is split on "-" and, only
                // if it has exactly three parts, shown as part 2 + 月 + part 3 + 日, so A-B-C
                // becomes B月C日.
                if (itemDate.length() == 2) {
                    ((MyViewHolder) holder).tv_time.setText(itemDate);
                } else {
                    String[] strDate = itemDate.split("-");
                    if (strDate.length == 3) {
                        ((MyViewHolder) holder).tv_time.setText(StringUtils.strToString(strDate[1]) + "月" +
                                StringUtils.strToString(strDate[2]) + "日");
                    }
                }
            }
                /*如果 StudentList有数据*/
            if (list.get(position).getStudentList() != null && list.get(position).getStudentList().size() > 0) {
                /*如果 biaoti有数据*/
                if (!TextUtil.isEmpty(list.get(position).getBiaoTi())) {
                    ((MyViewHolder) holder).tv_student_name.setText(list.get(position).getStudentList().get(0).getHaiZiXingMing() + " " + list.get(position).getBiaoTi());
                } else {
                    ((MyViewHolder) holder).tv_student_name.setText(list.get(position).getStudentList().get(0).getHaiZiXingMing());
                }

            } else {
                /*如果 biaoti有数据*/
                if (!TextUtil.isEmpty(list.get(position).getBiaoTi())) {
                    ((MyViewHolder) holder).tv_student_name.setText(list.get(position).getBiaoTi());
                } else {
                    ((MyViewHolder) holder).tv_student_name.setText("上课内容及表现");
                }
            }


            // Content is hidden with GONE rather than cleared, so an empty row takes up no space.
            if (TextUtil.isEmpty(bean.getNeiRong())) {
                ((MyViewHolder) holder).tv_class_attendance_content.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).tv_class_attendance_content.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).tv_class_attendance_content.setText(bean.getNeiRong());
            }

            // Joins stage, grade and subject with single spaces; an empty field leaves its slot
            // blank, so stage "X" with grade and subject empty gives "X" followed by two spaces.
            String tempString = "";
            tempString += TextUtil.isEmpty(bean.getXueDuan()) ? "" : bean.getXueDuan() + "";
            tempString += " ";
            tempString += TextUtil.isEmpty(bean.getNianJi()) ? "" : bean.getNianJi() + "";
            tempString += " ";
            tempString += TextUtil.isEmpty(bean.getXueKe()) ? "" : bean.getXueKe() + "";
            if (!TextUtil.isEmpty(tempString)) {
                ((MyViewHolder) holder).tv_period_grade.setText(tempString);
            }
            // Attachments turn on the picture strip; the size checks below show one, two or three
            // square slots, and more than three still shows only three.
            if (bean.getFuJianList() != null && (bean.getFuJianList() == null || bean.getFuJianList().size() != 0)) {
                ((MyViewHolder) holder).ll_class_pics.setVisibility(View.VISIBLE);
                if (bean.getFuJianList().size() == 1) {
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.GONE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.GONE);
                } else if (bean.getFuJianList().size() == 2) {
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.GONE);
                } else if (bean.getFuJianList().size() >= 3) {
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.VISIBLE);
                }
                // Only indices 0 to 2 load an image, each into its matching slot, with a
                // placeholder while loading and an error image on failure.
                for (int i = 0; i < bean.getFuJianList().size(); i++) {
                    if (i == 0) {
                        GlideImgManager.glideLoader(mContext, bean.getFuJianList().get(0).getUrl(), R.drawable.default_image, R.drawable.default_error, ((MyViewHolder) holder).sq_iv1);
                    } else if (i == 1) {
                        GlideImgManager.glideLoader(mContext, bean.getFuJianList().get(1).getUrl(), R.drawable.default_image, R.drawable.default_error, ((MyViewHolder) holder).sq_iv2);
                    } else if (i == 2) {
                        GlideImgManager.glideLoader(mContext, bean.getFuJianList().get(2).getUrl(), R.drawable.default_image, R.drawable.default_error, ((MyViewHolder) holder).sq_iv3);
                    }
                }
            } else {
                ((MyViewHolder) holder).ll_class_pics.setVisibility(View.GONE);
            }
        } else if (holder instanceof FootViewHolder) {
            // The footer row itself is always bound; this flag only switches its inner layout
            // between GONE and VISIBLE.
            if (isHide) {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
            }
        }


    }

    //最后一个item设置为footView
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 4 beans the count is 5, positions 0 to 3
        // are items and 4 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no footer is shown either; otherwise one extra row is
        // added for the footer.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);

        }
    }

    /**
     * Child views are looked up once per holder, so binding only sets their text, visibility and
     * images.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time, tv_student_name, tv_class_attendance_content, tv_period_grade;
        public SquareImageView sq_iv1, sq_iv2, sq_iv3;
        public LinearLayout ll_class_pics;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_student_name = itemView.findViewById(R.id.tv_student_name);
            tv_class_attendance_content = itemView.findViewById(R.id.tv_class_attendance_content);
            tv_period_grade = itemView.findViewById(R.id.tv_period_grade);
            sq_iv1 = itemView.findViewById(R.id.sq_iv1);
            sq_iv2 = itemView.findViewById(R.id.sq_iv2);
            sq_iv3 = itemView.findViewById(R.id.sq_iv3);
            ll_class_pics = itemView.findViewById(R.id.ll_class_pics);
        }
    }

    /**
     * Receives the clicked row view and its current layout position; it is attached only if set
     * before the row is bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
