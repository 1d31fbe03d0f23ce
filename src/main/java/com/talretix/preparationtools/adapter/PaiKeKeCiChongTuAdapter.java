/*
 * Shows one RecyclerView row for each schedule entry, with a conflict message built from the
 * entry's room and time conflict flags. Binding takes the month and day from the entry's date
 * string and strips their leading zeros. The isOne_chong_tu flag picks between two layouts: a
 * two-view layout without the date, or one text with a date prefix. The holder keeps the row's two
 * text views.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.PaiKeCommitBean;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

public class PaiKeKeCiChongTuAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * When true, messages leave out the date, and a room-plus-time conflict uses both text views.
     * When false, the second view is hidden and messages start with the month and day.
     */
    private boolean isOne_chong_tu=false;
    private List<PaiKeCommitBean.DataBean.ClassScheduleListBean> mChongTuclassScheduleListw;
    public PaiKeKeCiChongTuAdapter(Context context, List<PaiKeCommitBean.DataBean.ClassScheduleListBean> classScheduleList, boolean isOne_chong_tu) {
        this.mContext = context;
        this.mChongTuclassScheduleListw=classScheduleList;
        this.isOne_chong_tu=isOne_chong_tu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_paike_chongtu_layout, parent, false);
        return new PaiKeKeCiChongTuAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaiKeCommitBean.DataBean.ClassScheduleListBean classScheduleListBean = mChongTuclassScheduleListw.get(position);
        PaiKeKeCiChongTuAdapter.Holder holder1 = (PaiKeKeCiChongTuAdapter.Holder) holder;
        // An empty date string skips all binding, so a reused holder keeps whatever text and
        // visibility it had before.
        if (!TextUtil.isEmpty(classScheduleListBean.getDateTime())) {
            // Needs at least three "-" parts or the index below throws. A middle part "03" becomes
            // "3" and a last part "05" becomes "5", giving "3月5日". The pattern ^0* strips every
            // leading zero, so "00" would become an empty string.
            String[] split = classScheduleListBean.getDateTime().split("-");
            String yue = split[1].replaceFirst("^0*", "");
            String ri = split[2].replaceFirst("^0*", "");

            // Conflict flags are compared as the strings "1" and "0". A null flag, like any other
            // value, falls to the last branch.
            if ("1".equals(classScheduleListBean.getRoomConflict()) && "1".equals(classScheduleListBean.getTimeConflict())) {
                //教室和时间冲突
                if (isOne_chong_tu) {
                    // The second view is shown here because a reused holder may have had it hidden
                    // by another branch.
                    holder1.tv_pop_name_v2.setVisibility(View.VISIBLE);
                    holder1.name.setText(classScheduleListBean.getRoomName() + "教室已被占用,请调整");
                    holder1.tv_pop_name_v2.setText("上课时间有冲突,请调整");
                } else {
                    holder1.tv_pop_name_v2.setVisibility(View.GONE);
                    holder1.name.setText( yue+"月"+ri+"日上课时间有冲突,请修改\n"+ classScheduleListBean.getRoomName() + "教室已被占用,请调整");

                }
            } else if ("1".equals(classScheduleListBean.getRoomConflict()) && "0".equals(classScheduleListBean.getTimeConflict())) {
                holder1.tv_pop_name_v2.setVisibility(View.GONE);
                holder1.name.setText(classScheduleListBean.getRoomName() + "教室已被占用,请调整");
                // The text set just above is always replaced. In the multi-entry layout this
                // room-only case prefixes the room wording with the date.
                if (isOne_chong_tu) {
                    holder1.name.setText(classScheduleListBean.getRoomName() + "教室已被占用,请调整");
                }else{
                    // In the dated form the room and date share one line, for example "3月5日"
                    // followed by the room name and the message.
                    holder1.name.setText(yue+"月"+ri+"日"+classScheduleListBean.getRoomName() + "教室已被占用,请调整");
                }

            } else if ("0".equals(classScheduleListBean.getRoomConflict()) && "1".equals(classScheduleListBean.getTimeConflict())) {
                holder1.tv_pop_name_v2.setVisibility(View.GONE);
                holder1.name.setText(yue+"月"+ri+"日上课时间有冲突,请修改");
            } else {
                holder1.tv_pop_name_v2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The isEmpty check gives the same count as size() alone; a null list would still throw
        // here.
        return mChongTuclassScheduleListw.isEmpty() ? 0 : mChongTuclassScheduleListw.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView tv_pop_name_v2;
        private RelativeLayout mRl_clicl;
        public Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_pop_name);
            tv_pop_name_v2 = (TextView) itemView.findViewById(R.id.tv_pop_name_v2);
        }
    }
}
