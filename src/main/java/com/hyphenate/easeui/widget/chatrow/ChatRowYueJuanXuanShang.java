/*
 * A chat row for a notification whose content comes from string attributes, not the message body.
 * onSetUpView fills in the title, the notice text, three labels mapped through Dictionary, a
 * picture loaded with Picasso and a fixed head icon, then attaches a click handler to the notice
 * block. The handler reads "tongZhiLeiXing" and, for "1" to "4", opens a detail screen keyed by
 * the "id" attribute; any other value does nothing. Any exception during setup is caught and
 * printed, and views after the failing step stay unset.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.talretix.preparationtools.activity.Activity_BidingDetail;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.kocuiola.preols.R;
import com.squareup.picasso.Picasso;

public class ChatRowYueJuanXuanShang extends EaseChatRowV2 {

    private TextView tv_yuejuan_xueduan;
    private TextView tv_yuejuan_xueke;
    private TextView tv_yuejuan_nianji;
    private TextView tv_yuejuan_biaoti;
    private ImageView iv_yuejaun_picture;
    private TextView tv_chatcontent;
    private LinearLayout ll_yuejuan_tuisong;
    private ImageView head_iv;

    public ChatRowYueJuanXuanShang(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The layout must contain every id used in onFindViewById. A missing id leaves its field
        // null, and the setText call that follows throws into the catch below.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.row_received_message_yuejuan : R.layout.row_received_message_yuejuan, this);
    }

    @Override
    protected void onFindViewById() {
        iv_yuejaun_picture = ((ImageView) findViewById(R.id.iv_yuejaun_picture));
        tv_yuejuan_xueduan = (TextView) findViewById(R.id.tv_yuejuan_xueduan);
        tv_yuejuan_biaoti = (TextView) findViewById(R.id.tv_yuejuan_biaoti);
        tv_yuejuan_nianji = (TextView) findViewById(R.id.tv_yuejuan_nianji);
        tv_yuejuan_xueke = (TextView) findViewById(R.id.tv_yuejuan_xueke);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        head_iv = (ImageView) findViewById(R.id.iv_userhead);
        ll_yuejuan_tuisong = (LinearLayout) findViewById(R.id.ll_yuejuan_tuisong);

    }


    @Override
    protected void onSetUpView() {
        try {
            final String ziYuanBiaoti_ = message.getStringAttribute("ziYuanBiaoTi", "");
            if (ziYuanBiaoti_ != null) {
                tv_yuejuan_biaoti.setText(ziYuanBiaoti_);
            } else {
                tv_yuejuan_biaoti.setText("");
            }
            String tuPianUrl = message.getStringAttribute("tuPianUrl", "");
            // These attributes default to null. TextUtil.isEmpty checks them before they are used,
            // and an empty value gives a blank label.
            String xueDuan = message.getStringAttribute("xueDuan", null);
            String xueKe = message.getStringAttribute("xueKe", null);
            String nianJi = message.getStringAttribute("nianJi", null);

            final String ziYuanLeiXing = message.getStringAttribute("ziYuanLeiXing", "");
            final String tongZhiBiaoTiQianZhui = message.getStringAttribute("tongZhiBiaoTiQianZhui", null);
            final String tongZhiBiaoTiNeiRong = message.getStringAttribute("tongZhiBiaoTiNeiRong", null);

            final String shiJuanDaTiZhuangTai = message.getStringAttribute("shiJuanDaTiZhuangTai", null);
            final String woDeZiYuanId = message.getStringAttribute("id", null);

            // The notice text is the prefix followed by the content, with each replaced by "" when
            // empty. For example, prefix "A" with no content shows "A".
            tv_chatcontent.setText((TextUtil.isEmpty(tongZhiBiaoTiQianZhui) ? "" : tongZhiBiaoTiQianZhui) + (TextUtil.isEmpty(tongZhiBiaoTiNeiRong) ? "" : tongZhiBiaoTiNeiRong));
            // The first label is filled from the ziYuanLeiXing code. A non-numeric code such as
            // "x" makes parseInt throw NumberFormatException, which skips the remaining labels,
            // the picture, the icon and the click handler.
            tv_yuejuan_xueduan.setText(TextUtil.isEmpty(ziYuanLeiXing) ? "" : Dictionary.getZiyuanLeixingName(Integer.valueOf(Integer.parseInt(ziYuanLeiXing))));
            tv_yuejuan_xueke.setText(TextUtil.isEmpty(xueKe) ? "" : Dictionary.getXueKeName(Integer.valueOf(Integer.parseInt(xueKe))));
            tv_yuejuan_nianji.setText(TextUtil.isEmpty(nianJi) ? "" : Dictionary.getNianjiName(Integer.valueOf(Integer.parseInt(nianJi))));
            // The URL goes through URLHelper.encodedURL. icon_logo shows while the image loads and
            // also if the load fails.
            Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(tuPianUrl == null ? "http://" : tuPianUrl)).error(R.drawable.icon_logo).placeholder(R.drawable.icon_logo).into(iv_yuejaun_picture);

            head_iv.setImageResource(R.drawable.icon_yuejuan_notify);
            // Each setup call replaces the listener on the notice block.
            ll_yuejuan_tuisong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null type opens nothing. Types "1" and "2" open the same bidding screen
                    // with leiXing 8 and differ only in the boolean extra, "isxushang" versus
                    // "isxs".
                    if (message.getStringAttribute("tongZhiLeiXing", null) != null) {
                        if (message.getStringAttribute("tongZhiLeiXing", null).equals("1")) {
                            activity.startActivity(new Intent(activity, Activity_BidingDetail.class)
                                    .putExtra("xid", message.getStringAttribute("id", null))
                                    .putExtra("leiXing", 8).putExtra("isxushang", true));
                        } else
                            if (message.getStringAttribute("tongZhiLeiXing", null).equals("2")) {
                                activity.startActivity(new Intent(activity, Activity_BidingDetail.class)
                                        .putExtra("xid", message.getStringAttribute("id", null))
                                        .putExtra("leiXing", 8).putExtra("isxs", true));
                            } else
                                if (message.getStringAttribute("tongZhiLeiXing", null).equals("3")) {
                                    // Type "3" passes the id as "rid" to the resource detail
                                    // screen.
                                    activity.startActivity(new Intent(activity, Activity_ResourceDetail_New_Two.class).putExtra("rid",
                                            message.getStringAttribute("id", null)));
                                } else if (message.getStringAttribute("tongZhiLeiXing", null).equals("4")) {
                                    // Type "4" builds a MyResc with type 4 and the title, adds the
                                    // shiJuanDaTiZhuangTai and id attributes when they are
                                    // present, and starts the screen through context rather than
                                    // activity.
                                    Intent intent = new Intent(context, MyResourceDetails_New.class);
                                    MyResc myResc = new MyResc();
                                    myResc.setZiYuanLeiXing(4);
                                    myResc.setZiYuanBiaoTi(ziYuanBiaoti_ == null ? "" : ziYuanBiaoti_);
                                    if (shiJuanDaTiZhuangTai != null) {
                                        // This parse runs at click time, after onSetUpView has
                                        // returned, so the try around the setup does not catch a
                                        // NumberFormatException thrown here.
                                        myResc.setShiJuanDaTiZhuangTai(Integer.parseInt(shiJuanDaTiZhuangTai));
                                    }
                                    if (woDeZiYuanId != null) {
                                        myResc.setWoDeZiYuanId(woDeZiYuanId);
                                    }
                                    intent.putExtra("title", "" + (ziYuanBiaoti_ == null ? "" : "" + ziYuanBiaoti_));
                                    intent.putExtra("type", "4");
                                    if (woDeZiYuanId != null) {
                                        intent.putExtra("resourceId", "" + woDeZiYuanId);
                                    }
                                    intent.putExtra("myResces", myResc);

                                    context.startActivity(intent);
                                }
                    }
                }
            });
        } catch (Exception e) {
            // Views set before the failure keep their new values, and later views keep whatever
            // they held before.
            e.printStackTrace();
        }
    }

}
