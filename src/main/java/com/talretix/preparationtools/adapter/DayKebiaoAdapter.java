/*
 * Binds one day's list of lessons to cards in a RecyclerView, deriving everything on a card from a
 * DayDate.ListEntity. A card shows a class name, a teaching-type tag, a stage/grade/subject line,
 * a time range, a state label, a source line, and a business-type tag with a head count. The list
 * is held by reference, so the caller must call the adapter's notify methods after changing it.
 * Tapping a card builds an Intent for KeCiDetailsActivityV2 and passes it to the DayKeBiaoOnClick
 * callback rather than starting the activity here.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.KeCiDetailsActivityV2;
import com.talretix.preparationtools.entity.DayDate;
import com.talretix.preparationtools.interface_.DayKeBiaoOnClick;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.NianJiXueKeUtil;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

public class DayKebiaoAdapter extends RecyclerView.Adapter<DayKebiaoAdapter.ViewHolder> {
    private Context context;
    private List<DayDate.ListEntity> mList;
    /**
     * Receives the detail Intent built on each card tap, so the host decides how and whether to
     * launch KeCiDetailsActivityV2.
     */
    DayKeBiaoOnClick dayKeBiaoOnClick;
    private String[] stateStr = {"待接单", "待家长支付", "订单已取消", "家长申诉中", "待授课", "待确认",
            "待家长确认", "已结课", "申诉成功", "确认超时", "申诉失败", "已取消需求", "取消需求", "授课中", "订单已取消"};
    String[] kcState = {"待确认", "待家长确认", "已请假", "旷课", "已出勤", "待调课", "已调课", "已出勤", "旷课",
            "已请假"};
    public DayKebiaoAdapter(Context mContext, List<DayDate.ListEntity> mList, DayKeBiaoOnClick dayKeBiaoOnClick) {
        this.context = mContext;
        this.mList = mList;
        this.dayKeBiaoOnClick=dayKeBiaoOnClick;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public DayKebiaoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so its layout params
        // come from the RecyclerView while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_kebiao, viewGroup, false);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Views are recycled, so every field set here must be set on every branch; an empty class
        // name or teaching type clears the label.
        final DayDate.ListEntity listEntity = mList.get(position);
        // The first row gets 20 px of top padding as well as the bottom padding every row has,
        // which leaves a gap above the first card and between all later cards. The else branch
        // resets recycled rows that were once at position 0.
        if (position == 0) {
            viewHolder.item_day_kebiao_layout.setPadding(0, 20, 0, 20);
        } else {
            viewHolder.item_day_kebiao_layout.setPadding(0, 0, 0, 20);
        }

        if(!TextUtil.isEmpty(listEntity.getClassName())){
            viewHolder.item_tv_class_name.setText(listEntity.getClassName());
        } else {
            viewHolder.item_tv_class_name.setText("");
        }


        // A fresh listener is set on every bind so that it captures the entity for this position
        // rather than one left over from a recycled view.
        viewHolder.item_day_kebiao_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KeCiDetailsActivityV2.class);
                intent.putExtra("keCiId", listEntity.getKeCiId());
                intent.putExtra("erpDaKeBiaoKeCiUuid", listEntity.getErpDaKeBiaoKeCiUuid());
                intent.putExtra("dingDanLaiYuan", listEntity.getDingDanLaiYuan());
                intent.putExtra("yeWuLeiXing", listEntity.getYeWuLeiXing());
                intent.putExtra("startTime", listEntity.getStartTime());
                intent.putExtra("classScheduleId", listEntity.getClassScheduleId());
                // startTimeString carries the same start string shown before the dash in the time
                // range, alongside the numeric startTime.
                intent.putExtra("startTimeString",listEntity.getQiShiShiJian());
                dayKeBiaoOnClick.onIntentDetails(intent);
            }
        });
        // Only the exact string "0" gives the 面授课 tag with its orange colour and background; any
        // other non-empty value gives the 直播课 tag with the green colour.
        if(!TextUtil.isEmpty(listEntity.getTeachingType())) {
            if(listEntity.getTeachingType().equals("0")) {
                viewHolder.item_tv_kecheng_leixing.setText("面授课");
                viewHolder.item_tv_kecheng_leixing.setTextColor(Color.parseColor("#ff902d"));
                viewHolder.item_tv_kecheng_leixing.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_class_bg));
            }else {
                viewHolder.item_tv_kecheng_leixing.setTextColor(Color.parseColor("#3ac66f"));
                viewHolder.item_tv_kecheng_leixing.setText("直播课");
                viewHolder.item_tv_kecheng_leixing.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_live_class));
            }
        } else {
            viewHolder.item_tv_kecheng_leixing.setText("");
            viewHolder.item_tv_kecheng_leixing.setBackgroundDrawable(null);
        }



        //学段年级学科
        String stage = NianJiXueKeUtil.xueDuan(listEntity.getXueDuan() + "");
        String grade = NianJiXueKeUtil.nianJi(listEntity.getNianJi() + "");
        String subjects = NianJiXueKeUtil.xueKe(listEntity.getXueKe() + "");
        // The three looked-up parts are joined without separators, then every "不限" is removed, so
        // any part that comes back as "不限" drops out of the line. For example, "不限" + "X" + "Y"
        // shows as "XY".
        String subject = stage + grade + subjects;
        subject = subject.replace("不限", "");
        viewHolder.item_day_kebiao_subject.setText(subject);

        //上课时间
        viewHolder.item_day_kebiao_time.setText(listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian());



        //课次状态
        if (listEntity.getIsAboutNetWork() == 1) {
            // The label follows the schedule type only when getIsAboutNetWork() is 1 and startTime
            // is later than MyDateUtils.currentTimeLong(); a start time equal to now counts as
            // started. Both values must be in the same time unit for this comparison to hold.
            if (listEntity.getStartTime() > MyDateUtils.currentTimeLong()) {
                // With an empty schedule type the state label text and background are cleared.
                if (!TextUtil.isEmpty(listEntity.getScheduleType())) {
                    // Schedule type "1" shows 已报名 on the green background; "0" and any other
                    // non-empty value show 报名中 on the orange one.
                    if (listEntity.getScheduleType().equals("0")) {
                        viewHolder.item_day_kebiao_state.setText("报名中");
                        viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_enrolment_orange);


                    } else if (listEntity.getScheduleType().equals("1")) {
                        viewHolder.item_day_kebiao_state.setText("已报名");
                        viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_tobe_confirmed_green);

                    } else {
                        viewHolder.item_day_kebiao_state.setText("报名中");
                        viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_enrolment_orange);
                    }
                } else {
                    viewHolder.item_day_kebiao_state.setText("");
                    viewHolder.item_day_kebiao_state.setBackgroundResource(0);
                }

            } else {
                // For a started lesson the checks run in order, and a positive getStatusCount()
                // wins over getXueShengShu(). So statusCount 1 with xueShengShu 5 shows 已确认,
                // statusCount 0 with xueShengShu 5 shows 待确认, and both zero shows 无报名.
                if (listEntity.getStatusCount() > 0) {
                    viewHolder.item_day_kebiao_state.setText("已确认");
                    viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_tobe_confirmed_green);
                } else if (listEntity.getXueShengShu() > 0) {
                    viewHolder.item_day_kebiao_state.setText("待确认");
                    viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_enrolment_orange);


                } else {
                    viewHolder.item_day_kebiao_state.setText("无报名");
                    viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.bg_kebiao_keci_type_shape);

                }
            }

        } else {
            // Rows whose getIsAboutNetWork() is not 1 use the same count-based rule whatever their
            // start time.
            if (listEntity.getStatusCount() > 0) {
                viewHolder.item_day_kebiao_state.setText("已确认");
                viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_tobe_confirmed_green);
            } else if (listEntity.getXueShengShu() > 0) {
                viewHolder.item_day_kebiao_state.setText("待确认");
                viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.icon_enrolment_orange);


            } else {
                viewHolder.item_day_kebiao_state.setText("无报名");
                viewHolder.item_day_kebiao_state.setBackgroundResource(R.drawable.bg_kebiao_keci_type_shape);

            }
        }


        viewHolder.item_day_kebiao_laiyuan.setVisibility(View.VISIBLE);
        //订单来源
        if (listEntity.getDingDanLaiYuan() == 0) {
            String erpStr = "来自ERP";
            // For source 0 only the part of the institution name before the first "-" is shown.
            // For example, "Alpha-East" yields "Alpha", and a name without a dash is shown whole.
            viewHolder.item_day_kebiao_laiyuan.setText(erpStr + ":  " + listEntity.getJiGouMingCheng().split("-")[0]);
        } else if (listEntity.getDingDanLaiYuan() == 1) {
            String apptStr = "来自备课APP";
            viewHolder.item_day_kebiao_laiyuan.setText(apptStr);
        } else if (listEntity.getDingDanLaiYuan() == 2) {
            String apptStr = "来自备课windows";
            viewHolder.item_day_kebiao_laiyuan.setText(apptStr);
        }
        //上课人数
        if (!TextUtils.isEmpty(listEntity.getYeWuLeiXingV2()) && listEntity.getYeWuLeiXingV2().equals("2")) {
            // A yeWuLeiXingV2 of exactly "2" takes precedence and selects the qianghuaban label
            // whatever yeWuLeiXing holds. TextUtils.isEmpty runs first so equals is never called
            // on a null value.
            viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.qianghuaban));
            viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
        } else {
            // Otherwise yeWuLeiXing picks the tag: 0 yiduiyi, 1 xiaozuke, 2 qianghuaban, 3
            // tuoguan, 4 yingke, and any other value falls back to xiaozuke. Every branch shows
            // the same getXueShengShu() count followed by 人.
            if (listEntity.getYeWuLeiXing() == 0) {
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.yiduiyi));
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
            } else if (listEntity.getYeWuLeiXing() == 2) {
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.qianghuaban));
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
            } else if (listEntity.getYeWuLeiXing() == 1) {
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.xiaozuke));
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
            } else if (listEntity.getYeWuLeiXing() == 3) {
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.tuoguan));
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
            } else if (listEntity.getYeWuLeiXing() == 4) {
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.yingke));
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
            } else {
                viewHolder.item_day_kebiao_person.setText(listEntity.getXueShengShu() + "人");
                viewHolder.item_order_biaoqian_tv.setText(context.getResources().getString(R.string.xiaozuke));
            }
        }


    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so the count follows whatever the caller
        // has put in it.
        return mList.size();
    }


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_day_kebiao_top_name;
        RelativeLayout item_day_kebiao_layout;
        LinearLayout item_day_kebiao_layout_onclick;
        TextView item_day_kebiao_subject;//课次学科
        TextView item_order_biaoqian_tv;//课程类型标签
        TextView item_tv_class_name;
        TextView item_tv_kecheng_leixing;
        TextView item_day_kebiao_time;//上课时间
        TextView item_day_kebiao_person;//上课人数
        TextView item_day_kebiao_laiyuan;
        TextView item_day_kebiao_state;//课次状态

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused for every later bind. The
            // class-name and teaching-type fields map to ids tv_class_name and tv_kecheng_leixing,
            // which differ from their field names.
            item_day_kebiao_layout = ((RelativeLayout) view.findViewById(R.id.item_day_kebiao_layout));
            item_day_kebiao_layout_onclick = ((LinearLayout) view.findViewById(R.id.item_day_kebiao_layout_onclick));
            item_day_kebiao_subject = (TextView) view.findViewById(R.id.item_day_kebiao_subject);
            item_order_biaoqian_tv = (TextView) view.findViewById(R.id.item_order_biaoqian_tv);
            item_day_kebiao_time = (TextView) view.findViewById(R.id.item_day_kebiao_time);
            item_day_kebiao_person = (TextView) view.findViewById(R.id.item_day_kebiao_person);
            item_day_kebiao_state = (TextView) view.findViewById(R.id.item_day_kebiao_state);
            item_day_kebiao_laiyuan = (TextView) view.findViewById(R.id.item_day_kebiao_laiyuan);
            item_tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
            item_tv_kecheng_leixing = (TextView) view.findViewById(R.id.tv_kecheng_leixing);
        }
    }

}
