/*
 * Lists students, each row with a name, a selection icon and a nested list of class sessions, one
 * inflated child view per session. Each StudentInfo keeps its own selection in its itemSelect
 * flag. Both setSelect and the icon's click listener flip that flag and call notifyDataSetChanged.
 * getView then copies the flag back into the icon's selected state.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

public class ParentAndStudentAdapter extends BaseAdapter {
    Context context;
    List<ParentAndStudentInfo.ParentsInfo.StudentInfo> studentInfoList;
    /**
     * Scratch references to the session row being filled inside getView; after binding they point
     * at the last row inflated.
     */
    TextView tv_keci_content;
    TextView tv_keci_time;
    public ParentAndStudentAdapter(Context context, List<ParentAndStudentInfo.ParentsInfo.StudentInfo> studentInfoList){
        this.context = context;
        this.studentInfoList = studentInfoList;
    }

    @Override
    public int getCount() {
        return studentInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return studentInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Toggles the stored flag at position, which must be in range, then redraws so the icon
     * follows the data.
     */
    public void setSelect(int position) {
        //切换选中状态  true 选中    false 未选中
        if (studentInfoList.get(position).isItemSelect()) {
            studentInfoList.get(position).setItemSelect(false);
        } else {
            studentInfoList.get(position).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.parents_children_item_detail,null);
            holder.tv_children_name = (TextView) convertView.findViewById(R.id.tv_children_name);
            holder.ll_keci_detail = (LinearLayout) convertView.findViewById(R.id.ll_keci_detail);
            holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // With exactly one student the icon is hidden; no branch here sets it back to visible.
        if(studentInfoList.size() ==1){
            holder.iv_type.setVisibility(View.GONE);
        }
        if(studentInfoList.get(position)!=null)
        {
            if(!TextUtil.isEmpty(studentInfoList.get(position).getStuName()))
            {
                holder.tv_children_name.setText(studentInfoList.get(position).getStuName());
            }
            // A reused convertView still holds the previous student's session rows, so they are
            // cleared first or rows would pile up.
            holder.ll_keci_detail.removeAllViews();

            if(studentInfoList.get(position).getKeCi()!=null&&studentInfoList.get(position).getKeCi().size()>0)
            {
                int keCiSize = studentInfoList.get(position).getKeCi().size();
                for (int i = 0; i <keCiSize; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_student_keci_detail,null);
                    tv_keci_time = (TextView) view.findViewById(R.id.tv_keci_time);
                    tv_keci_content = (TextView) view.findViewById(R.id.tv_keci_content);
                    String startTime = studentInfoList.get(position).getKeCi().get(i).getStartTime();
                    // Start times are read as colon-separated text; the first part is the hour,
                    // parsed as an integer below.
                    String[] halfStr = startTime.split(":");

                    tv_keci_content.setText(studentInfoList.get(position).getKeCi().get(i).getBanJiMingCheng());
                    // Hours below 12 get 上午 and hours from 12 up get 下午. Both times are cut at the
                    // start time's last colon index, so "08:30:00" to "10:00:00" shows as
                    // 上午08:30-10:00. This only works if the end time has the same layout.
                    if (Integer.parseInt(halfStr[0]) <  12) {
                        tv_keci_time.setText("上午"+ startTime.substring(0, startTime.lastIndexOf(":")) + "-" + studentInfoList.get(position).getKeCi().get(i).getEndTime().substring(0, startTime.lastIndexOf(":")));
                    } else {
                        tv_keci_time.setText("下午"+ startTime.substring(0, startTime.lastIndexOf(":")) + "-" + studentInfoList.get(position).getKeCi().get(i).getEndTime().substring(0, startTime.lastIndexOf(":")));
                    }
                    holder.ll_keci_detail.addView(view);
                }
            }

        }

        // A new listener is set on each bind so it captures this row's position and not a reused
        // view's old one.
        holder.iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the opposite of the view's current selected state in the data, then
                // redraws so the visual state follows the data.
                if(v.isSelected()){
                    studentInfoList.get(position).setItemSelect(false);
                }else{
                    studentInfoList.get(position).setItemSelect(true);
                }
                notifyDataSetChanged();
            }
        });
        // This runs after the listener is set, so a reused icon shows this student's flag and not
        // the previous one.
        holder.iv_type.setSelected(studentInfoList.get(position).isItemSelect());
        return convertView;
    }
    class ViewHolder{
        TextView tv_children_name;
        LinearLayout ll_keci_detail;
        ImageView iv_type;
    }
}
