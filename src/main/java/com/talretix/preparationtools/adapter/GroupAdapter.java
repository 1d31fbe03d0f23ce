/*
 * Shows one flat list of groups split into up to four sections in this order: the team list, the
 * special list, the created list, then the joined list. setList fills the four section lists and
 * concatenates them into totalList, which backs getCount and getItem. Section headers are not
 * separate items: getView works out from the section sizes whether a position starts a section
 * and, if so, shows a colored header inside that row. It also hides the divider on the last row of
 * the first three sections.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.GroupInfo;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配群列表
 */
public class GroupAdapter extends BaseAdapter {

    protected List<GroupInfo> cJianList_;//我创建的
    protected List<GroupInfo> jRuList_;//我加入的

    //排序后的集合
    protected List<GroupInfo> totalList;

    private Context context;
    private LayoutInflater inflater;


    protected List<GroupInfo> tmp_specialList; //保存特殊照顾群
    protected List<GroupInfo> tmp_teamList; //保存班组群

    /**
     * Builds totalList as created groups followed by joined groups; the team and special lists
     * stay empty until setList runs.
     */
    public GroupAdapter(Context context, int res, List<GroupInfo> jRuList, List<GroupInfo> cJianList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        cJianList_ = new ArrayList<GroupInfo>();
        jRuList_ = new ArrayList<GroupInfo>();
        totalList = new ArrayList<GroupInfo>();
        tmp_specialList = new ArrayList<GroupInfo>();
        tmp_teamList = new ArrayList<GroupInfo>();
        cJianList_.addAll(cJianList);
        jRuList_.addAll(jRuList);
        totalList.addAll(cJianList);
        totalList.addAll(jRuList);
    }

    /**
     * Starts with all lists empty, so the list shows nothing until setList is called.
     */
    public GroupAdapter(Context context) {
        this.context = context;
        cJianList_ = new ArrayList<GroupInfo>();
        jRuList_ = new ArrayList<GroupInfo>();
        totalList = new ArrayList<GroupInfo>();
        tmp_specialList = new ArrayList<GroupInfo>();
        tmp_teamList = new ArrayList<GroupInfo>();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.row_group_temp, null);

            viewHolder.tv_wchuangjian_wjiaru = (TextView) convertView.findViewById(R.id.tv_wchuangjian_wjiaru);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
            viewHolder.view_divider = convertView.findViewById(R.id.view_divider);
            viewHolder.view_line = convertView.findViewById(R.id.view_line);
            viewHolder.ll_name = (LinearLayout) convertView.findViewById(R.id.ll_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each header branch also requires its section to be non-empty, so an empty section cannot
        // claim the start index of the next one. With team 2, special 1, created 3 and joined 4,
        // headers fall at positions 0, 2, 3 and 6. With an empty team list, position 0 equals
        // tmp_teamList.size() and gets the special header instead.
        if (position == 0 && tmp_teamList.size() != 0) {
            viewHolder.view_line.setBackgroundDrawable(context.getResources().getDrawable(R.color.green_38c772));
            viewHolder.ll_name.setVisibility(View.VISIBLE);
            viewHolder.tv_wchuangjian_wjiaru.setText("班组群");
        } else if (position == tmp_teamList.size() && tmp_specialList.size() != 0){
            viewHolder.view_line.setBackgroundDrawable(context.getResources().getDrawable(R.color.red_fd4d4b));
            viewHolder.ll_name.setVisibility(View.VISIBLE);
            viewHolder.tv_wchuangjian_wjiaru.setText("特殊照顾群");
        } else if (position == tmp_teamList.size() + tmp_specialList.size() && cJianList_.size() != 0){
            viewHolder.view_line.setBackgroundDrawable(context.getResources().getDrawable(R.color.blue_0091ff));
            viewHolder.ll_name.setVisibility(View.VISIBLE);
            viewHolder.tv_wchuangjian_wjiaru.setText("我创建的群");
        } else if (position == tmp_teamList.size() + tmp_specialList.size() + cJianList_.size() && jRuList_.size() != 0){
            viewHolder.view_line.setBackgroundDrawable(context.getResources().getDrawable(R.color.red_ff7200));
            viewHolder.ll_name.setVisibility(View.VISIBLE);
            viewHolder.tv_wchuangjian_wjiaru.setText("我加入的群");
        } else {
            // Hidden explicitly because a recycled row may have been a header row before.
            viewHolder.ll_name.setVisibility(View.GONE);
        }
        // Hides the divider on the last row of the team, special and created sections, where the
        // next row carries a header; with the sizes 2, 1, 3, 4 these are positions 1, 2 and 5. The
        // last row of the joined section keeps its divider.
        if ((position == tmp_teamList.size() - 1 && tmp_teamList.size() != 0) ||
                (position == tmp_teamList.size() + tmp_specialList.size() - 1) ||
                (position == tmp_teamList.size() + tmp_specialList.size() + cJianList_.size() - 1 && cJianList_.size() != 0)) {
            viewHolder.view_divider.setVisibility(View.GONE);
        } else {
            viewHolder.view_divider.setVisibility(View.VISIBLE);
        }
        viewHolder.name.setText(getItem(position).getMingCheng());

        // default_avatar shows while the image loads and when it fails.
        Picasso.with(context)
                .load(getItem(position).getTouXiang())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(viewHolder.avatar);

        return convertView;
    }

    static class ViewHolder {
        RoundedImageView avatar;
        TextView name;
        TextView tv_wchuangjian_wjiaru;
        View view_divider;
        View view_line;
        LinearLayout ll_name;
    }

    @Override
    public int getCount() {
        // Counts every group in all four sections; headers add no rows.
        return totalList.size();
    }

    @Override
    public GroupInfo getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears and refills every list, so each call fully replaces the data and then notifies the
     * view.
     */
    public void setList(List<GroupInfo> cJianList, List<GroupInfo> jRuList, List<GroupInfo> tmp_specialList, List<GroupInfo> tmp_teamList) {
        cJianList_.clear();
        jRuList_.clear();
        totalList.clear();
        cJianList_.addAll(cJianList);
        jRuList_.addAll(jRuList);
        this.tmp_specialList.clear();
        this.tmp_teamList.clear();
        this.tmp_specialList.addAll(tmp_specialList);
        this.tmp_teamList.addAll(tmp_teamList);
        // On these two lines the unqualified names are the parameters, whose contents were just
        // copied into the fields, so totalList follows the same team, special, created, joined
        // order that getView's index checks assume.
        totalList.addAll(tmp_teamList);
        totalList.addAll(tmp_specialList);
        totalList.addAll(cJianList_);
        totalList.addAll(jRuList_);
        notifyDataSetChanged();
    }
}
