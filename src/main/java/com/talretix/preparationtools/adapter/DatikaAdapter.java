/*
 * Backs an answer-sheet list in which each row is one block of a paper, with a header, a score
 * line and a grid of question-number buttons run by a nested TihaoAdapter. The paper state passed
 * in (0, 1 or 2) decides whether the header shows a question count or a point total and where the
 * score line gets its value. Each recycled row keeps its own grid adapter and click relay; getView
 * updates the relay's row index, so a grid tap reaches the outer listener as block index, index
 * inside the block and a flat index across all blocks, worked out by getPreCount.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.entity.SubTopicListEntity;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.utils.StringUtils;
import com.talretix.preparationtools.view.ScrollViewWithGridView;

import java.util.List;

public class DatikaAdapter extends BaseAdapter {
    Context mContext;
    List<ShiJuanTiMuListDetail> mDatas;
    IOnButtonClickListener onButtonClickListener;
    /**
     * Paper state: 0 answering, 1 waiting to be marked, 2 marked; it is copied into every grid
     * adapter on each bind.
     */
    int shiJuanZhuangTai = 0;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    ViewHolder holder = null;

    //构造器初始化数据
    public DatikaAdapter(Context context) {
        mContext = context;
    }

    public DatikaAdapter(Context context, List<ShiJuanTiMuListDetail> shiJuanList, int shiJuanZhuangTai) {
        this(context);
        mDatas = shiJuanList;
        this.shiJuanZhuangTai = shiJuanZhuangTai;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ShiJuanTiMuListDetail getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Turns a block and grid position into one running index by adding the question counts of all
     * earlier blocks: blocks holding 5 and 3 questions with block 2, slot 1 give 5 + 3 + 1 = 9;
     * block 0 returns the slot itself and a negative block gives 0.
     */
    public int getPreCount(int positionOfListview, int positionOnGridView) {
        int precount;
        if (positionOfListview < 0)
            precount = 0;
        else if (positionOfListview == 0)
            precount = positionOnGridView;
        else {
            precount = 0;
            for (int i = 0; i < positionOfListview; i++) {
                precount += getItem(i).getXuanXiang().size();
            }
            precount += positionOnGridView;
        }

        return precount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row builds its grid adapter and click relay once and stores them in the tag; a
        // recycled row reuses them.
        ShiJuanTiMuListDetail item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shijuan_datika, null);

            holder.tv_timu_leixing = (TextView) convertView.findViewById(R.id.tv_timu_leixing);
            holder.tv_timu_total = (TextView) convertView.findViewById(R.id.tv_timu_total);
            holder.textviw = (TextView) convertView.findViewById(R.id.textviw);
            holder.gv_tihao = (ScrollViewWithGridView) convertView.findViewById(R.id.gv_tihao);
            holder.tihaoAdapter = new TihaoAdapter(mContext, shiJuanZhuangTai);
            holder.onButtonClickListener = new OnButtonClickListenerImpl();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The recycled relay must get the current row index before the grid is set up, or taps
        // would report the block this view showed earlier.
        holder.onButtonClickListener.position = position;
        holder.tihaoAdapter.setOnButtonClickListener(holder.onButtonClickListener);
        //设置题目类型
        /*0 答题中 1 待批改 2 批改完成*/
        if (shiJuanZhuangTai == 0) {
            // State 0 shows the block's question count, and states 1 and 2 show the summed
            // question points from calculateTotalScore.
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + item.getXuanXiang().size() + "题)");
        } else if (shiJuanZhuangTai == 1) {
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + calculateTotalScore(item.getXuanXiang()) + "分)");
        } else if (shiJuanZhuangTai == 2) {
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + calculateTotalScore(item.getXuanXiang()) + "分)");
        }
        // In state 1 the score line adds up sub-item scores of compound questions, but only when
        // the block has a first question that is not null.
        if (shiJuanZhuangTai == 1 && getItem(position).getXuanXiang() != null && getItem(position).getXuanXiang().size() > 0 && getItem(position).getXuanXiang().get(0) != null) {
            boolean isKeGuanTi = true;
            float ziTiDeFen = 0;
            for (ShiJuanTiMuInfo shiJuanTiMuInfo : getItem(position).getXuanXiang()) {
                if (shiJuanTiMuInfo.getCompoundProblemAnswerVoList() != null) {
                    for (SubTopicListEntity subTopicListEntity : shiJuanTiMuInfo.getCompoundProblemAnswerVoList()) {
                        // A sub-item of type 3 marks the block as not fully marked; the break
                        // leaves only this question's sub-items, and the flag stays false for the
                        // rest of the loop.
                        if (subTopicListEntity.getSubType() == 3) {
                            isKeGuanTi = false;
                            break;
                        } else {
                            ziTiDeFen += subTopicListEntity.getZiTiDeFen();
                        }
                    }
                }
            }
            // A block that is not fully marked shows the unfinished-marking text and hides the
            // companion label, keeping its space with INVISIBLE.
            if (!isKeGuanTi) {
                holder.tv_timu_total.setText(mContext.getResources().getString(R.string.wei_wancheng_pigai));
                holder.textviw.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_timu_total.setText(ziTiDeFen + "");
                holder.textviw.setVisibility(View.VISIBLE);
            }
        } else if (shiJuanZhuangTai == 0) { //设置试题总分
            // A missing total score is shown as 0 rather than "null".
            holder.tv_timu_total.setText((item.getTotalScore() == null ? 0 : item.getTotalScore()) + "");
            holder.textviw.setVisibility(View.VISIBLE);
        } else if (shiJuanZhuangTai == 2) {
            holder.tv_timu_total.setText(item.getMoKuaiDeFen() + "");
            holder.textviw.setVisibility(View.VISIBLE);
        }

        // The grid gets this block's questions and the paper state, then is reattached so recycled
        // rows show the new block.
        holder.tihaoAdapter.refresh(item.getXuanXiang());
        //设置适配器
        holder.tihaoAdapter.shiJuanZhuangTai = shiJuanZhuangTai;
        item.getXuanXiang();
        holder.gv_tihao.setAdapter(holder.tihaoAdapter);
        return convertView;
    }


    /**
     * One relay per row; it adds the row's block index to a grid tap and forwards it to the outer
     * listener only if one is set.
     */
    class OnButtonClickListenerImpl implements IOnButtonClickListener {
        int position;

        @Override
        public void onButtonClicked(int positionOnGridView) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClicked(position, positionOnGridView, getPreCount(position, positionOnGridView));
            }
        }

        @Override
        public void onButtonClicked(int positionOnListView, int positionOnGridView, int totalPosition) {

        }


    }

    public void setOnButtonClickListener(
            IOnButtonClickListener onCheckableButtonClickListener) {
        onButtonClickListener = onCheckableButtonClickListener;

    }

    private static class ViewHolder {
        TextView tv_timu_leixing;
        TextView tv_timu_total;
        TextView textviw;
        ScrollViewWithGridView gv_tihao;
        TihaoAdapter tihaoAdapter;
        OnButtonClickListenerImpl onButtonClickListener;
    }

    /**
     * Sums each question's score as a double and formats the result with StringUtils.doubleTrans1
     * for the header text.
     */
    public String calculateTotalScore(List<ShiJuanTiMuInfo> shiJuanTiMuInfos) {
        double score = 0;
        for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuInfos) {
            score += shiJuanTiMuInfo.getScore();
        }
        return StringUtils.doubleTrans1(score);
    }
}
