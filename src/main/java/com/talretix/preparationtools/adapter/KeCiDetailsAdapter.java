/*
 * Binds a list of lesson-session entries to rows showing an avatar, a name, a state label, a
 * collapsible reason and a selection mark, and reports the selected count through the
 * OnKeBiaoDetailsOnclick callback. onBindViewHolder reads each entry and also writes to it. The
 * isChecked and showYuanYou flags live on the entries, so the model, not the view, is what
 * survives recycling. selectedNUm is one counter shared by all rows; each tap moves it by one, and
 * setSelectedNUm resets it from outside. Tapping a row posts the entry's user name to the server,
 * and GetYongHuIDHandler opens Activity_AddFriendDetail with the first user id returned.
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
import com.talretix.preparationtools.entity.KeciDetails;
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

public class KeCiDetailsAdapter extends RecyclerView.Adapter<KeCiDetailsAdapter.ViewHolder>{

    Context context;
    List<KeciDetails.ListEntity> mList;
    int type;
    /**
     * Compared with 1 to decide whether rows may be marked; updataYeWuLeiXing replaces it without
     * a refresh, so the new value reaches only rows bound afterwards.
     */
    int dingDanLaiYuan;
    boolean isShowBtn;
    OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick;
    /**
     * One handler instance serves every row's lookup request, so overlapping requests all land in
     * the same onSuccess.
     */
    GetYongHuIDHandler yongHuIdHandler;

    /**
     * Running count of marked rows, raised or lowered by one per tap in the mark listener and
     * reported after each change; it is never recomputed from the entries.
     */
    int selectedNUm = 0;



    private String[] stateStr = {"待接单","待家长支付","订单已取消",
            "家长申诉中","待授课","待确认","待家长确认","已结课","申诉成功",
            "确认超时","申诉失败","已取消需求","取消需求","授课中","订单已取消"};

    /**
     * Indexed directly by the entry's state value, so its ten entries cover states 0 through 9;
     * onBindViewHolder only indexes it when the state is below 10.
     */
    String[] kcState={"待确认","待家长确认","已请假","已旷课","已出勤","待调课","已调课","已出勤","已旷课","已请假"};

    public KeCiDetailsAdapter(Context context, List<KeciDetails.ListEntity> mList, int type, int dingDanLaiYuan,
                              boolean isShowBtn ,OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.dingDanLaiYuan = dingDanLaiYuan;
        this.isShowBtn = isShowBtn;
        this.onKeBiaoDetailsOnclick = onKeBiaoDetailsOnclick;
        yongHuIdHandler = new GetYongHuIDHandler(context);
    }

    /**
     * 初始化ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keci_details, parent, false);
        return new ViewHolder(view);
    }

    public void updataYeWuLeiXing(int leixing){
        dingDanLaiYuan = leixing ;
    }

    /**
     * 绑定数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final KeciDetails.ListEntity item = mList.get(position);

        // The mark appears only when marking is allowed, the adapter-level source value is 1 and
        // the entry's state is 0, 2 or 9; for example a state of 4 falls to the else branch and
        // the mark is hidden.
        if(isShowBtn) {
            if( dingDanLaiYuan == 1 && (item.getKeCiZhuangTai() == 0 ||
                    item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9)) {
                holder.item_keci_details_check.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind so it closes over this row's entry; the
                // count sent to the callback is the adapter-wide total, not a per-row value.
                holder.item_keci_details_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ImageView imageView = (ImageView) v;
                        if(imageView.isSelected()){
                            ((ImageView) v).setSelected(false);
                            item.setIsChecked(false);
                            selectedNUm--;
                            onKeBiaoDetailsOnclick.selected(selectedNUm);
                        }else {
                            ((ImageView) v).setSelected(true);
                            item.setIsChecked(true);
                            selectedNUm++;
                            onKeBiaoDetailsOnclick.selected(selectedNUm);
                        }
                    }
                });
            }else{
                holder.item_keci_details_check.setVisibility(View.GONE);
                // Clearing the listener matters because the holder may be recycled from a markable
                // row, and a stale listener would toggle another entry.
                holder.item_keci_details_check.setOnClickListener(null);
            }
        }else{
            holder.item_keci_details_check.setVisibility(View.GONE);

            holder.item_keci_details_check.setOnClickListener(null);
        }

        /**
         * 显示头像
         */
        Picasso.with(context).load(item.getTouXiangUrl())
                .placeholder(R.drawable.icon_demo2)
                .error(R.drawable.icon_demo2)
                .into(holder.circleImageView);

        holder.item_keci_details_student_name.setText(item.getZhenShiXingMing());

        // This check uses the entry's own source value, unlike the mark logic above, which uses
        // the adapter field; the label also needs ShangKeBiaoZhi to be 1 and a state below 10 so
        // the kcState lookup stays in range.
        if(item.getDingDanLaiYuan()==1){
            if(item.getShangKeBiaoZhi() == 1 && item.getKeCiZhuangTai() < 10){

                /*待确认*/
                if(item.getKeCiZhuangTai() == 0){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));
                }
                /*已请假*/
                else if(item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }
                /*已出勤*/
                else if(item.getKeCiZhuangTai() == 4|| item.getKeCiZhuangTai() == 7){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.green_38c56d));
                }

                /*已旷课*/
                else if(item.getKeCiZhuangTai() == 3 || item.getKeCiZhuangTai() == 8){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }
                /*已调课*/
                else if(item.getKeCiZhuangTai() == 6){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }else{
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));
                }
            }else{
                // The label is both cleared and hidden so a recycled holder never keeps another
                // row's state text.
                holder.item_keci_details_state.setText("");
                holder.item_keci_details_state.setVisibility(View.GONE);
            }
        }else{
            holder.item_keci_details_state.setText("");
            holder.item_keci_details_state.setVisibility(View.GONE);
        }



        // Absence reason wins over leave reason when both are set. When both are empty the text
        // is cleared and hidden, so a recycled view shows no previous row's reason.
        if(!TextUtil.isEmpty(item.getKuangKeYuanYin()) || !TextUtil.isEmpty(item.getQingJiaShiYou())) {
            if (!TextUtil.isEmpty(item.getKuangKeYuanYin())) {
                holder.item_keci_details_yuanyin.setText(item.getKuangKeYuanYin());
            } else if (!TextUtil.isEmpty(item.getQingJiaShiYou())) {
                holder.item_keci_details_yuanyin.setText(item.getQingJiaShiYou());
            } else {
                holder.item_keci_details_yuanyin.setText("");
            }

            // Visibility follows the entry's showYuanYou flag, so a reason expanded earlier stays
            // expanded after the row scrolls away and back.
            if(item.isShowYuanYou()){
                holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
            }else{
                holder.item_keci_details_yuanyin.setVisibility(View.GONE);
            }
        } else {
            holder.item_keci_details_yuanyin.setText("");
            holder.item_keci_details_yuanyin.setVisibility(View.GONE);
        }

        // The expand control is offered only for states 2, 3, 8 and 9; other states hide it even
        // when a reason text exists.
        if(item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9 ||
                item.getKeCiZhuangTai() == 3 || item.getKeCiZhuangTai() == 8){
            holder.item_keci_details_yuanyin_img_layout.setVisibility(View.VISIBLE);
        }else{
            holder.item_keci_details_yuanyin_img_layout.setVisibility(View.GONE);
        }


        // The holder is stored as the tag and read back in the listener, so the click acts on the
        // holder currently attached to this layout.
        holder.item_keci_details_yuanyin_img_layout.setTag(holder);
        holder.item_keci_details_yuanyin_img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewHolder holder = (ViewHolder) v.getTag();
                // Flips the entry's flag, then swaps the arrow drawable and the reason visibility,
                // keeping the stored flag and the screen in step.
                if(item.isShowYuanYou()){
                    item.setShowYuanYou(false);
                    holder.item_keci_details_yuanyin_img.setBackground(context.getResources().getDrawable(R.drawable.order_more_down));
                    holder.item_keci_details_yuanyin.setVisibility(View.GONE);
                }else{
                    item.setShowYuanYou(true);
                    holder.item_keci_details_yuanyin_img.setBackground(context.getResources().getDrawable(R.drawable.order_more_up));
                    holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
                }

            }
        });

        // Re-applies the mark from the entry's isChecked on every bind, since the image view may
        // have been selected for a different entry before recycling.
        if(item.isChecked()){
            holder.item_keci_details_check.setSelected(true);
        }else{
            holder.item_keci_details_check.setSelected(false);
        }

        holder.item_keci_details_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with an empty user id does nothing on tap; otherwise the lookup below
                // still needs a non-empty user name.
                if(!TextUtil.isEmpty(item.getYongHuId())){
                    getYongHuId(item);
                }
            }
        });
    }

    /**
     * Sends the logged-in user's id and the entry's user name as form parameters; with an empty
     * user name no request is made, and the reply is handled asynchronously by yongHuIdHandler.
     */
    public void getYongHuId(KeciDetails.ListEntity entity){
        if(!TextUtil.isEmpty(entity.getYongHuMing())) {
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            params.put("yongHuMings", entity.getYongHuMing());

            // Logs the full request URL with its parameters before posting.
            SysooLin.i(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings, params, yongHuIdHandler);
        }
    }

    /**
     * 自定义ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView item_keci_details_student_name,item_keci_details_state,item_keci_details_yuanyin;
        ImageView item_keci_details_check,item_keci_details_yuanyin_img;
        LinearLayout item_keci_details_yuanyin_img_layout,item_keci_details_onclick;
        public ViewHolder(View itemView) {
            super(itemView);

            item_keci_details_onclick = (LinearLayout)itemView.findViewById(R.id.item_keci_details_onclick);
            circleImageView = (CircleImageView)itemView.findViewById(R.id.item_keci_details_touxiang);
            item_keci_details_student_name = (TextView)itemView.findViewById(R.id.item_keci_details_student_name);
            item_keci_details_state =  (TextView)itemView.findViewById(R.id.item_keci_details_state);
            item_keci_details_yuanyin = (TextView)itemView.findViewById(R.id.item_keci_details_yuanyin);
            item_keci_details_check = (ImageView)itemView.findViewById(R.id.item_keci_details_check);
            item_keci_details_yuanyin_img =  (ImageView)itemView.findViewById(R.id.item_keci_details_yuanyin_img);
            item_keci_details_yuanyin_img_layout = (LinearLayout)itemView.findViewById(R.id.item_keci_details_yuanyin_img_layout);
        }
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the list passed to the constructor must not be null.
        return mList.size();
    }

    /**
     * Replaces the shared count and rebinds every row; it does not touch the entries' isChecked
     * flags, so the caller must keep the two in agreement.
     */
    public void setSelectedNUm(int num){
        this.selectedNUm = num;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so the change shows only on rows bound after this call or after a
     * separate notify.
     */
    public void setIsShowBtn(boolean isShow){
        this.isShowBtn = isShow;
    }

    /**
     * Parses the lookup reply and starts the friend detail screen from the adapter's context.
     */
    private class GetYongHuIDHandler extends JsonHttpResponseHandler {
        SoftReference<Context> main;

        public GetYongHuIDHandler(Context main) {
            this.main = new SoftReference<Context>(main);
        }

        @Override
        public void onSuccess(int statusCode,
                              Header[] headers,
                              JSONObject responseBody) {
            super.onSuccess(statusCode, headers, responseBody);

            // The body is mapped with fastjson onto HuoQuYongHuXiangQingResult, and only the first
            // user in the list is used; a null or empty list, or a first entry without an id,
            // means nothing opens.
            HuoQuYongHuXiangQingResult result = JSON.parseObject(responseBody.toString(), HuoQuYongHuXiangQingResult.class);
            List<UserInfo> userInfos = result.getList();
            if(userInfos != null && !userInfos.isEmpty() && userInfos.get(0) != null && !TextUtil.isEmpty(userInfos.get(0).getYongHuId())){
                String haoyouId = userInfos.get(0).getYongHuId();
                context.startActivity(new Intent(context, Activity_AddFriendDetail.class).putExtra("haoyouId", haoyouId));
            }
        }

        /**
         * Failures show nothing to the user; only the base handler's behaviour runs.
         */
        @Override
        public void onFailure(int statusCode,
                              Header[] headers, Throwable error,
                              JSONObject errorResponse) {
            super.onFailure(statusCode, headers, error, errorResponse);

        }
    }
}
