/*
 * Shows a RecyclerView of KeciTingKeMingDanBean.DataBean entries, each with name and phone, a
 * Picasso-loaded avatar, a status label from getKeCiZhuangTai() and, for some statuses, a check
 * icon. Tapping the icon flips the entry's checked flag and moves the running count selectedNUm up
 * or down. Each change is reported through OnKeBiaoDetailsOnclick.selected and followed by a full
 * rebind. setDatalist swaps the list and setSelectedNUm overwrites the count; the adapter does not
 * keep the two in step itself. Tapping a row posts a user lookup by getRuankoUserName(), and a
 * code "1" response opens Activity_AddFriendDetail for the first user returned.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.KeciTingKeMingDanBean;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.interface_.OnKeBiaoDetailsOnclick;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.CircleImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class NewsTingKelisennerAdapter extends RecyclerView.Adapter<NewsTingKelisennerAdapter.ViewHolder> {

    Context context;
    private List<KeciTingKeMingDanBean.DataBean> mList;
    OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick;
    private boolean isTiaoKeQuanXian;
    private boolean isShangKeTime;
    /**
     * Counts checks and unchecks made through the icon. It is never recomputed from the entries'
     * checked flags, so after replacing or clearing data the owner has to reset it with
     * setSelectedNUm.
     */
    int selectedNUm=0;

    /**
     * isTiaoKeQuXian controls whether statuses 2, 3, 8 and 9 can be checked. Status 0 can always
     * be checked.
     */
    public NewsTingKelisennerAdapter(Context context, List<KeciTingKeMingDanBean.DataBean> mdidiList, OnKeBiaoDetailsOnclick monKeBiaoDetailsOnclick, boolean isTiaoKeQuXian,boolean isShangKeTime) {
        this.context = context;
        this.mList = mdidiList;
        this.isTiaoKeQuanXian = isTiaoKeQuXian;
        this.isShangKeTime = isShangKeTime;
        this.onKeBiaoDetailsOnclick = monKeBiaoDetailsOnclick;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_keci_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final KeciTingKeMingDanBean.DataBean dataBean = mList.get(position);
        // Renders as name(phone). For example, name "Li" and phone "123" give "Li(123)".
        holder.item_keci_details_student_name.setText(dataBean.getName() + "(" + dataBean.getUserPhone() + ")");
        // Maps the ten status codes 0 to 9 to labels, with 1 and 7 sharing the same text. Any
        // other value clears the label so a recycled holder does not keep the previous row's text.
        if (dataBean.getKeCiZhuangTai() == 0) {
            holder.item_keci_details_state.setText("待确认");
        } else if (dataBean.getKeCiZhuangTai() == 1) {
            holder.item_keci_details_state.setText("确认出勤");
        } else if (dataBean.getKeCiZhuangTai() == 2) {
            holder.item_keci_details_state.setText("确认请假");
        } else if (dataBean.getKeCiZhuangTai() == 3) {
            holder.item_keci_details_state.setText("确认旷课");
        } else if (dataBean.getKeCiZhuangTai() == 4) {
            holder.item_keci_details_state.setText("出勤，待家长确认");
        } else if (dataBean.getKeCiZhuangTai() == 5) {
            holder.item_keci_details_state.setText("调课，待主任复核");
        } else if (dataBean.getKeCiZhuangTai() == 6) {
            holder.item_keci_details_state.setText("确认调课");
        } else if (dataBean.getKeCiZhuangTai() == 7) {
            holder.item_keci_details_state.setText("确认出勤");
        } else if (dataBean.getKeCiZhuangTai() == 8) {
            holder.item_keci_details_state.setText("旷课，待主任复核");
        } else if (dataBean.getKeCiZhuangTai() == 9) {
            holder.item_keci_details_state.setText("请假，待主任复核");
        } else {
            holder.item_keci_details_state.setText("");
        }
        // Example: status 0 always shows the icon. Status 8 shows it only when isTiaoKeQuanXian is
        // true and otherwise hides it. Statuses 1, 4, 5, 6, 7 and unknown codes take the else
        // branch, which hides the icon and removes its listener.
        if (dataBean.getKeCiZhuangTai() == 0 || dataBean.getKeCiZhuangTai()==9 || dataBean.getKeCiZhuangTai() == 2 ||dataBean.getKeCiZhuangTai() == 3||dataBean.getKeCiZhuangTai() == 8) {
            if ((dataBean.getKeCiZhuangTai()==9||dataBean.getKeCiZhuangTai() == 2 ||dataBean.getKeCiZhuangTai() == 3||dataBean.getKeCiZhuangTai() == 8) ){
                if ((isTiaoKeQuanXian)){
                    holder.item_keci_details_check.setVisibility(View.VISIBLE);
                }else {
                    holder.item_keci_details_check.setVisibility(View.GONE);
                }
            }else {
                holder.item_keci_details_check.setVisibility(View.VISIBLE);
            }
            // Reads the current state from the view's selected flag and copies it into dataBean.
            // The copy is what the bind step reads back, so the state survives recycling.
            holder.item_keci_details_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = (ImageView) v;
                    if (imageView.isSelected()) {
                        imageView.setSelected(false);
                        dataBean.setChecked(false);
                        selectedNUm--;
                        onKeBiaoDetailsOnclick.selected(selectedNUm);
                        notifyDataSetChanged();
                    } else {
                        imageView.setSelected(true);
                        dataBean.setChecked(true);
                        selectedNUm++;
                        onKeBiaoDetailsOnclick.selected(selectedNUm);
                        notifyDataSetChanged();
                    }

                }
            });
        } else {
            holder.item_keci_details_check.setVisibility(View.GONE);
            // Removes any listener left from a checkable row that previously used this holder, so
            // a hidden icon cannot toggle this entry.
            holder.item_keci_details_check.setOnClickListener(null);
        }
        // The same drawable is shown while loading and when loading fails.
        Picasso.with(context)
                .load(dataBean.getTouXiangUrl())
                .placeholder(R.drawable.icon_demo2)   //占位图
                .error(R.drawable.icon_demo2)       //错误图
                .into(holder.circleImageView);

        // Restores the icon's selected state from the model on every bind, because holders are
        // reused across positions.
        if (dataBean.isChecked()) {
            holder.item_keci_details_check.setSelected(true);
        } else {
            holder.item_keci_details_check.setSelected(false);
        }
        holder.item_keci_details_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap needs a non-empty getUserId(), but the lookup itself sends
                // getRuankoUserName() and is skipped if that is empty.
                if (!TextUtil.isEmpty(dataBean.getUserId())) {
                    getYongHuId(dataBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read directly.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_keci_details_onclick;
        CircleImageView circleImageView;
        TextView item_keci_details_student_name;
        TextView item_keci_details_state;
        ImageView item_keci_details_check;
        TextView item_keci_details_yuanyin;
        LinearLayout item_keci_details_yuanyin_img_layout;
        ImageView item_keci_details_yuanyin_img;
        public ViewHolder(View itemView) {
            super(itemView);
            item_keci_details_onclick = itemView.findViewById(R.id.item_keci_details_onclick);
            circleImageView = itemView.findViewById(R.id.item_keci_details_touxiang);
            item_keci_details_student_name = itemView.findViewById(R.id.item_keci_details_student_name);
            item_keci_details_state = itemView.findViewById(R.id.item_keci_details_state);
            item_keci_details_yuanyin = itemView.findViewById(R.id.item_keci_details_yuanyin);
            item_keci_details_check = itemView.findViewById(R.id.item_keci_details_check);
            item_keci_details_yuanyin_img = itemView.findViewById(R.id.item_keci_details_yuanyin_img);
            item_keci_details_yuanyin_img_layout = itemView.findViewById(R.id.item_keci_details_yuanyin_img_layout);
        }
    }

    /**
     * Replaces the list reference and rebinds all rows. selectedNUm is left unchanged.
     */
    public void setDatalist(List<KeciTingKeMingDanBean.DataBean> mStudentList) {
        this.mList = mStudentList;
        notifyDataSetChanged();
    }

    //通过 环信来获取学生详情
    GetYongHuIDHandler yongHuIdHandler;

    /**
     * Sends an asynchronous POST through MyApplication.ahc with the current user's getYongHuId()
     * and the entry's RuankoUserName, and logs the URL with its query string first. Each call
     * creates a new handler that replaces the yongHuIdHandler field.
     */
    private void getYongHuId(KeciTingKeMingDanBean.DataBean dataBean) {
        if (!TextUtil.isEmpty(dataBean.getRuankoUserName())) {
            yongHuIdHandler = new GetYongHuIDHandler(context);
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            params.put("yongHuMings", dataBean.getRuankoUserName());
            SysooLin.i(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, yongHuIdHandler);
        }
    }

    private class GetYongHuIDHandler extends JsonHttpResponseHandler {
        SoftReference<Context> main;

        public GetYongHuIDHandler(Context main) {
            this.main = new SoftReference<>(main);
        }


        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // Parses the JSON with fastjson and proceeds only for code "1". Only the first
            // UserInfo is used, and it must have a non-empty id. An empty list does nothing.
            HuoQuYongHuXiangQingResult result = JSON.parseObject(response.toString(), HuoQuYongHuXiangQingResult.class);
            if (result != null && result.getCode().equals("1")) {
                List<UserInfo> userInfos = result.getList();
                if (!userInfos.isEmpty() && userInfos.get(0) != null && !TextUtil.isEmpty(userInfos.get(0).getYongHuId())) {
                    context.startActivity(new Intent(context, Activity_AddFriendDetail.class).putExtra("haoyouId",userInfos.get(0).getYongHuId()));
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A failure only reaches the base handler, and the user is shown nothing.
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    /**
     * Overwrites the running count and rebinds. Pass the number of entries that are actually
     * checked, for example 0 after clearing every flag.
     */
    public void setSelectedNUm(int num)
    {
        this.selectedNUm = num;
        this.notifyDataSetChanged();
    }
}
