/*
 * Shows a chat row for a message whose custom attributes describe one of three things: the user's
 * own resource or a notice, a market resource, or a pushed link. When tapped, the row opens the
 * matching screen. onSetUpView picks one of three handlers by which attribute keys are present,
 * and each handler fills the shared views and sets a click listener on rl_picture. Lesson-file and
 * video taps post a request through MyApplication.ahc, and the response handler then opens a
 * viewer, a cached file or a download through openFileDetail, broswer and download. listFileInfo,
 * mFilepath, isH5ZipH5BiaoZhi and myResc2 carry state from the tap to the response and on to the
 * download callback.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.activity.Activity_BidingDetail;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_ShowAdvertis;
import com.talretix.preparationtools.activity.Activity_ShowVideo;
import com.talretix.preparationtools.activity.BaiDuDocShowActivity;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.easemob.utils.SmileUtils;
import com.talretix.preparationtools.entity.GroupResourceInfo;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.view.gestureview.Ex1ImageViewSampleActivity;
import com.kocuiola.preols.R;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Chat row built on EaseChatRowV2. The message, context, activity, inflater and ackedView used
 * here are inherited from that base class, since none of them is declared in this class.
 */
public class ChatRowMyRource extends EaseChatRowV2 {
    /**
     * One instance per row, reused across taps. Taps on received messages overwrite its id, title,
     * type and answer state before opening details, and the group response handler reads it back.
     * An answer state that is already marked as changed (isChangeDaTiZhuangTai) is kept instead of
     * being re-read from the message.
     */
    public MyResc myResc2 = new MyResc();
    private TextView tv_chatcontent, tv_time, tv_mnianji, tv_mxueduan, tv_msub, tv_chat_mysource_title, tv_yijiajiao_system_title, tv_yijiajiao_system_content, tv_resource_send_success, tv_resource_send_state;
    private ImageView iv_sendPicture;
    private RelativeLayout rl_picture;
    private LinearLayout linearLayout_tags, ll_main_contain;
    private TextView tv_source_size;
    private RelativeLayout relativeLayout_title_time;
    private ImageView iv_pic_one, iv_pic_two, iv_pic_three;
    private LinearLayout ll_pic;
    private View view_divider;
    /**
     * Set by the video response handler to the first entry of the returned list.
     */
    private ResourceDetailListInfo listinfo;

    public ChatRowMyRource(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The sent and received layouts are swapped by direction. onFindViewById looks up the same
        // ids whichever layout was chosen, so both layouts need every id, or the handlers hit a
        // null view.
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.row_received_mysource : R.layout.row_sent_mysource,
                this);
    }

    @Override
    protected void onFindViewById() {
        // Caches every child view once. All three handlers write to these fields without null
        // checks.
        rl_picture = (RelativeLayout) findViewById(R.id.rl_picture);
        tv_chat_mysource_title = (TextView) findViewById(R.id.tv_chat_mysource_title);
        iv_sendPicture = (ImageView) findViewById(R.id.iv_sendPicture);
        iv_pic_one = (ImageView) findViewById(R.id.iv_pic_one);
        iv_pic_two = (ImageView) findViewById(R.id.iv_pic_two);
        iv_pic_three = (ImageView) findViewById(R.id.iv_pic_three);
        ll_pic = (LinearLayout) findViewById(R.id.ll_pic);
        tv_mxueduan = (TextView) findViewById(R.id.tv_mxueduan);
        tv_mnianji = (TextView) findViewById(R.id.tv_mnianji);
        tv_msub = (TextView) findViewById(R.id.tv_msub);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        tv_source_size = (TextView) findViewById(R.id.tv_source_size);
        relativeLayout_title_time = (RelativeLayout) findViewById(R.id.relativeLayout_title_time);
        linearLayout_tags = (LinearLayout) findViewById(R.id.linearLayout_tags);
        tv_resource_send_success = (TextView) findViewById(R.id.tv_resource_send_success);
        view_divider = findViewById(R.id.view_divider);
        tv_resource_send_state = (TextView) findViewById(R.id.tv_resource_send_state);
        ll_main_contain = (LinearLayout) findViewById(R.id.ll_main_contain);
        tv_yijiajiao_system_title = (TextView) findViewById(R.id.tv_yijiajiao_system_title);
        tv_yijiajiao_system_content = (TextView) findViewById(R.id.tv_yijiajiao_system_content);
    }

    @Override
    protected void onSetUpView() {
        // The ack indicator only matters for outgoing messages, so it is hidden on received rows.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            ackedView.setVisibility(View.INVISIBLE);
        }
        // Order matters here. A message carrying woDeZiYuanId or id is always treated as an own
        // resource or notice, even if it also has shiChangZiYuanId or push keys. When none of the
        // keys is present, no handler runs and no click listener is set.
        if (message.getStringAttribute("woDeZiYuanId", null) != null || message.getStringAttribute("id", null) != null) {
            handleSorceMessage();
        } else if (message.getStringAttribute("shiChangZiYuanId", null) != null) {
            handleShiChangZiyuan();
        } else if (message.getStringAttribute("tuiSongUrl", null) != null || message.getStringAttribute("tuiSongType", null) != null) {
            handleAdvertisement();
        }

    }

    /**
     * Market-resource row. The image comes from the shiChangZiYuan JSON, the title and text come
     * from the push keys, and the tags come from the JSON nianJi and xueKe plus the ziYuanLeiXing
     * attribute. A tap opens the market detail screen for shiChangZiYuanId.
     */
    private void handleShiChangZiyuan() {
        tv_chatcontent.setMaxLines(2);

        if (!TextUtils.isEmpty(message.getStringAttribute("shiChangZiYuan", null))) {
            // The image is made visible only when the JSON attribute is non-empty. Otherwise its
            // visibility is left untouched.
            iv_sendPicture.setVisibility(View.VISIBLE);
            // The same JSON is parsed twice: once here as MyResc for the picture, and again below
            // as MarketResours for the grade and subject tags.
            MyResc resourceInfo = JSON.parseObject(message.getStringAttribute("shiChangZiYuan", null), MyResc.class);
            try {
                // Any exception thrown while building the Picasso request, including from URL
                // encoding or a missing parsed object, is only printed. The resource icon serves
                // as both placeholder and error image.
                Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(resourceInfo.getZiYuanTuPian())).error(R.drawable.icon_resource).placeholder(R.drawable.icon_resource).into(iv_sendPicture);
            } catch (Exception e) {
                e.printStackTrace();

            }


        }

        //小的图片集合
        ll_pic.setVisibility(View.GONE);
        // An empty attribute parses to null, and the grade and subject tags are then left blank.
        MarketResours info = JSON.parseObject(message.getStringAttribute("shiChangZiYuan", ""), MarketResours.class);
        // When non-empty, this value must be a decimal integer, because it goes to
        // Integer.parseInt below with no catch.
        String ziYuanLeiXing = message.getStringAttribute("ziYuanLeiXing", "");
        tv_chat_mysource_title.setText(message.getStringAttribute("tuiSongBiaoTi", ""));
        tv_chatcontent.setText(message.getStringAttribute("tuiSongMiaoShu", ""));
        // Market resources carry no creation time, so the time view is hidden.
        tv_time.setVisibility(View.GONE);


        tv_mxueduan.setVisibility(View.VISIBLE);
        tv_msub.setVisibility(View.VISIBLE);
        tv_mnianji.setVisibility(View.VISIBLE);

        tv_mnianji.setText(info == null ? "" : Dictionary.getNianjiName(info.getNianJi()) + "");
        tv_mxueduan.setText(TextUtil.isEmpty(ziYuanLeiXing) ? "" : Dictionary.getZiyuanLeixingName(Integer.parseInt(ziYuanLeiXing)));
        tv_msub.setText(info == null ? "" : Dictionary.subjectFormat(info.getXueKe() + ""));

        linearLayout_tags.setVisibility(View.VISIBLE);
        // shiChangZiYuanId is read again at tap time rather than captured when the row is bound.
        rl_picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, Activity_ResourceDetail_New_Two.class).putExtra("rid", message.getStringAttribute("shiChangZiYuanId", null)));
            }

        });
    }

    /**
     * Pushed-link row. The image comes from tuPianUrl, the title from tuiSongBiaoTi, and the text
     * from tuiSongMiaoShu, or from the message body when that is empty. Tag views are hidden. A
     * tap opens Activity_ShowAdvertis only when tuiSongUrl is non-empty.
     */
    private void handleAdvertisement() {
        // A missing or empty tuPianUrl hides the image instead of showing a placeholder.
        if (TextUtil.isEmpty(message.getStringAttribute("tuPianUrl", ""))) {
            iv_sendPicture.setVisibility(View.GONE);
        } else {
            iv_sendPicture.setVisibility(View.VISIBLE);
            Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(message.getStringAttribute("tuPianUrl", ""))).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(iv_sendPicture);
        }
        //小的图片集合
        ll_pic.setVisibility(View.GONE);

        //标题设置
        if (message.getStringAttribute("superVip", "").equals("1")) {
            // Only the exact value "1" lets the title wrap. The "" default keeps equals from being
            // called on null.
            tv_chat_mysource_title.setSingleLine(false);
        } else {
            tv_chat_mysource_title.setSingleLine(true);
        }
        // The title is rendered as HTML and then passed through SmileUtils.getSmiledText. It is
        // set as SPANNABLE so the resulting spans are kept.
        Spannable span = SmileUtils.getSmiledText(context, Html.fromHtml(message
                .getStringAttribute("tuiSongBiaoTi", "")));
        tv_chat_mysource_title.setText(span, TextView.BufferType.SPANNABLE);

        // Requires a text body. Any other body type makes this cast throw ClassCastException.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        String text = txtBody.getMessage();
        // 描述
        if (!TextUtil.isEmpty(message.getStringAttribute("tuiSongMiaoShu", ""))) {
            if (TextUtil.isEmpty(message.getStringAttribute("tuiSongUrl", ""))) {
                Spannable span2 = SmileUtils.getSmiledText(context, Html.fromHtml(message
                        .getStringAttribute("tuiSongMiaoShu", "")));
                tv_chatcontent.setText(span2, TextView.BufferType.SPANNABLE);
            } else {
                tv_chatcontent.setMaxLines(2);
                Spannable span2 = SmileUtils.getSmiledText(context, Html.fromHtml(message
                        .getStringAttribute("tuiSongMiaoShu", "")));
                tv_chatcontent.setText(span2, TextView.BufferType.SPANNABLE);
            }
        } else {
            Spannable span2 = SmileUtils.getSmiledText(context, text);
            tv_chatcontent.setText(span2, TextView.BufferType.SPANNABLE);
        }
        // The tags container stays visible while its three tag views are hidden.
        tv_time.setVisibility(View.GONE);
        tv_mxueduan.setVisibility(View.GONE);
        tv_msub.setVisibility(View.GONE);
        tv_mnianji.setVisibility(View.GONE);
        linearLayout_tags.setVisibility(View.VISIBLE);

        rl_picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a row with no tuiSongUrl ignores taps.
                if (!TextUtil.isEmpty(message.getStringAttribute("tuiSongUrl", ""))) {
                    activity.startActivity(new Intent(activity, Activity_ShowAdvertis.class).putExtra("url", message.getStringAttribute("tuiSongUrl", "")).putExtra("title", message.getStringAttribute("tuiSongBiaoTi", "")));
                }
            }

        });
        if (!TextUtil.isEmpty(message.getStringAttribute("tuiSongZheYongHuId", ""))) {
        }
    }

    /**
     * Own-resource or notice row. It picks a placeholder by type, loads the main image and up to
     * three thumbnails, fills the title and tags, shows the exam answer state, builds a MyResc
     * snapshot, and sets a tap listener that routes by direction, notice type and chat type.
     */
    private void handleSorceMessage() {
        CLog.i(TAG, message.toString()+"\n");

        tv_chatcontent.setMaxLines(2);

        //标题,获取自定义属性中的预览图片
        String tuPianUrl = message.getStringAttribute("ziYuanTuPianUrl", null) == null ? "" : message.getStringAttribute("ziYuanTuPianUrl", null);
        Log.e(TAG, "handleSorceMessage: " + tuPianUrl);
        // Parsed once for choosing the placeholder. A non-numeric value throws
        // NumberFormatException here.
        Integer ZiYuanLeiXing = TextUtils.isEmpty(message.getStringAttribute("ziYuanLeiXing", null)) ? null : Integer.parseInt(message.getStringAttribute("ziYuanLeiXing", null));
        //初始化时默认显示用户未进行资源分享时的默认图片
        int placeholder = R.drawable.default_image;
        // Types 1 to 5 and 7 each get their own icon; for example, "2" gives icon_shiping. A null
        // type, 6, or any other number keeps default_image.
        if (ZiYuanLeiXing == null) {
            placeholder = R.drawable.default_image;
        } else {
            if (ZiYuanLeiXing == 1) {
                //教案
                placeholder = R.drawable.icon_jiaoan;
            } else if (ZiYuanLeiXing == 2) {
                //视频
                placeholder = R.drawable.icon_shiping;
            } else if (ZiYuanLeiXing == 3) {
                //试题
                placeholder = R.drawable.icon_shiti;
            } else if (ZiYuanLeiXing == 4) {
                //试卷
                placeholder = R.drawable.icon_shijuan;
            } else if (ZiYuanLeiXing == 5) {
                //学习单
                placeholder = R.drawable.icon_xuexidang;
            } else if (ZiYuanLeiXing == 7) {
                //Flash课件
                placeholder = R.drawable.icon_kejian;
            }
        }

        try {
            // The type icon serves as both placeholder and error image, so a failed load still
            // shows the resource kind. Exceptions from building the request are printed and
            // ignored.
            Picasso.with(context).load(URLHelper.encodedURL(tuPianUrl)).error(placeholder).placeholder(placeholder).into(iv_sendPicture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tuPianUrl is a comma-separated list, and only its first three entries are shown. For
        // "a.jpg,b.jpg", slots one and two are shown and slot three is hidden. Every thumbnail tap
        // passes the whole list string plus its own index (0, 1 or 2) and the sender name to
        // Ex1ImageViewSampleActivity.
        String tempPic = message.getStringAttribute("tuPianUrl", null) == null ? "" : message.getStringAttribute("tuPianUrl", null);
        if (!TextUtil.isEmpty(tempPic)) {
            String tempTitle = message.getUserName();
            ll_pic.setVisibility(View.VISIBLE);
            final String[] temp = tempPic.split(",");
            // String.split drops trailing empty strings, so a value made only of commas, such as
            // ",,", gives length 0 and hides slot one. The first entry is not checked for
            // emptiness, unlike slots two and three, so ",b.jpg" shows slot one with an empty
            // path.
            if (temp.length > 0) {
                iv_pic_one.setVisibility(View.VISIBLE);
                try {
                    Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(temp[0])).error(placeholder).placeholder(placeholder).into(iv_pic_one);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Final copies so the anonymous listener can capture the title and list string.
                final String finalTempTitle = tempTitle;
                final String s = tempPic;
                iv_pic_one.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, Ex1ImageViewSampleActivity.class).putExtra("ImageAddress", s).putExtra("currentImage", 0).putExtra("title", finalTempTitle));
                    }
                });
            } else {
                iv_pic_one.setVisibility(View.GONE);
            }

            // Slots two and three need both enough entries and a non-empty entry. For
            // "a.jpg,,c.jpg", slot two is hidden and slot three is shown.
            if (temp.length > 1 && !TextUtil.isEmpty(temp[1])) {
                iv_pic_two.setVisibility(View.VISIBLE);
                try {
                    Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(temp[1])).error(placeholder).placeholder(placeholder).into(iv_pic_two);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                final String finalTempTitle = tempTitle;
                final String s = tempPic;
                iv_pic_two.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, Ex1ImageViewSampleActivity.class).putExtra("ImageAddress", s).putExtra("currentImage", 1).putExtra("title", finalTempTitle));
                    }

                });
            } else {
                iv_pic_two.setVisibility(View.GONE);

            }

            if (temp.length > 2 && !TextUtil.isEmpty(temp[2])) {
                iv_pic_three.setVisibility(View.VISIBLE);

                try {
                    Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(temp[2])).error(placeholder).placeholder(placeholder).into(iv_pic_three);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                final String finalTempTitle = tempTitle;
                final String s = tempPic;
                iv_pic_three.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, Ex1ImageViewSampleActivity.class).putExtra("ImageAddress", s).putExtra("currentImage", 2).putExtra("title", finalTempTitle));
                    }

                });
            } else {
                iv_pic_three.setVisibility(View.GONE);
            }
        } else {
            ll_pic.setVisibility(View.GONE);
        }

        // All attributes are read up front into finals so the tap listener can capture them. Each
        // is null when its key is missing.
        final String ziYuanBiaoTi = message.getStringAttribute("ziYuanBiaoTi", null);
        final String miaoShu = message.getStringAttribute("miaoShu", null);
        final String chuangJianShiJian = message.getStringAttribute("chuangJianShiJian", null);
        final String xueDuan = message.getStringAttribute("xueDuan", null);
        final String xueKe = message.getStringAttribute("xueKe", null);
        final String nianJi = message.getStringAttribute("nianJi", null);
        message.getStringAttribute("size", null);
        //通知标题前缀
        final String tongZhiBiaoTiQianZhui = message.getStringAttribute("tongZhiBiaoTiQianZhui", null);
        //通知标题内容
        final String tongZhiBiaoTiNeiRong = message.getStringAttribute("tongZhiBiaoTiNeiRong", null);
        final String jiaGe = message.getStringAttribute("jiaGe", null);
        final String tuoZhanMing = message.getStringAttribute("tuoZhanMing", null);
        final String woDeZiYuanId = message.getStringAttribute("woDeZiYuanId", null);
        final String woDeZiYuanIdNew = message.getStringAttribute("woDeZiYuanIdNew", null);
        message.getStringAttribute("id", null);
        final String zhangTai = message.getStringAttribute("zhangTai", null);
        final String ziYuanLeiXing = message.getStringAttribute("ziYuanLeiXing", null);
        final String ziYuanTuPianUrl = tuPianUrl;
        final String token = message.getStringAttribute("token", null);
        //试卷答卷状态
        final String shiJuanDaTiZhuangTai = message.getStringAttribute("shiJuanDaTiZhuangTai", null);
        // The pushed title and text are shown only when non-empty. When empty, their views keep
        // whatever visibility the layout gave them.
        String yiJiaJiaoBiaoTi = message.getStringAttribute("tuiSongBiaoTi", "");
        Spannable biaoTiSpan = SmileUtils.getSmiledText(context, yiJiaJiaoBiaoTi);
        String yiJiaJiaoContent = message.getStringAttribute("tuiSongMiaoShu", "");
        Spannable miaoShuSpan = SmileUtils.getSmiledText(context, yiJiaJiaoContent);
        message.getStringAttribute("tuiSongZheYongHuId", "");

        if (!TextUtil.isEmpty(yiJiaJiaoBiaoTi)) {
            tv_yijiajiao_system_title.setText(biaoTiSpan, TextView.BufferType.SPANNABLE);
            tv_yijiajiao_system_title.setVisibility(View.VISIBLE);
        }
        if (!TextUtil.isEmpty(yiJiaJiaoContent)) {
            tv_yijiajiao_system_content.setText(miaoShuSpan, TextView.BufferType.SPANNABLE);
            tv_yijiajiao_system_content.setVisibility(View.VISIBLE);
        }


        // An empty ziYuanBiaoTi hides the title. tv_chatcontent repeats ziYuanBiaoTi rather than
        // miaoShu.
        if (TextUtil.isEmpty(ziYuanBiaoTi)) {
            tv_chat_mysource_title.setVisibility(View.GONE);
        } else {
            tv_chat_mysource_title.setVisibility(View.VISIBLE);
            tv_chat_mysource_title.setText(ziYuanBiaoTi);
        }
        tv_chatcontent.setText(TextUtil.isEmpty(ziYuanBiaoTi) ? "" : ziYuanBiaoTi);


        tv_time.setText(TextUtil.isEmpty(chuangJianShiJian) ? "" : chuangJianShiJian);
        // Each non-empty tag value goes through Integer.parseInt, so a non-numeric xueKe, nianJi
        // or ziYuanLeiXing throws here.
        tv_mxueduan.setText(TextUtil.isEmpty(ziYuanLeiXing) ? "" : Dictionary.getZiyuanLeixingName(Integer.parseInt(ziYuanLeiXing)));
        tv_msub.setText(TextUtil.isEmpty(xueKe) ? "" : Dictionary.getXueKeName(Integer.parseInt(xueKe)));
        tv_mnianji.setText(TextUtil.isEmpty(nianJi) ? "" : Dictionary.getNianjiName(Integer.parseInt(nianJi)));
        // Notice rows replace the title with prefix plus content. String concatenation turns a
        // missing part into "null"; for example, prefix null and content "X" gives "nullX". If the
        // title was hidden above, it stays hidden.
        if (message.getStringAttribute("id", null) != null) {
            tv_chat_mysource_title.setText(tongZhiBiaoTiQianZhui + tongZhiBiaoTiNeiRong);
        }
        //支持试卷的答题状态
        if (ziYuanLeiXing != null && Integer.parseInt(ziYuanLeiXing) == 4 && shiJuanDaTiZhuangTai != null) {
            iv_sendPicture.setVisibility(View.GONE);
            tv_resource_send_success.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            tv_resource_send_state.setVisibility(View.VISIBLE);
            ll_main_contain.setVisibility(View.GONE);
            if (Integer.parseInt(shiJuanDaTiZhuangTai) == 0) {
                tv_resource_send_state.setText(context.getResources().getString(R.string.un_answer));
            } else if (Integer.parseInt(shiJuanDaTiZhuangTai) == 1) {
                tv_resource_send_state.setText(context.getResources().getString(R.string.wait_correction));
            } else if (Integer.parseInt(shiJuanDaTiZhuangTai) == 2) {
                tv_resource_send_state.setText(context.getResources().getString(R.string.olready_correction));
            }
            // Reads back the text set from chuangJianShiJian above, so the time appears only when
            // that attribute was non-empty.
            if (!TextUtil.isEmpty(tv_time.getText().toString())) {
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.GONE);
            }

        } else {
            // Non-exam rows restore the main container and hide the state views. This undoes the
            // exam layout if the same view was bound before.
            if (ziYuanTuPianUrl != null) {
                iv_sendPicture.setVisibility(View.VISIBLE);
            } else {
                iv_sendPicture.setVisibility(View.GONE);
            }
            tv_resource_send_success.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
            tv_resource_send_state.setVisibility(View.GONE);
            ll_main_contain.setVisibility(View.VISIBLE);

            // Compared with a fixed sender literal. Both branches hide the time, so for any other
            // sender the time is hidden, and for that sender its visibility is left as set
            // earlier.
            if (!message.getFrom().equals("123456789")) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    tv_time.setVisibility(View.GONE);
                } else {
                    tv_time.setVisibility(View.GONE);
                }
            }
        }

        // Snapshot of the message built on each bind and captured by the tap listener. Numeric
        // strings are parsed here, and jiaGe uses Float.valueOf, so bad numbers throw during
        // binding rather than at tap time. The id prefers woDeZiYuanIdNew over woDeZiYuanId.
        final MyResc myResces = new MyResc();
        myResces.setChuangJianShiJian(chuangJianShiJian);
        myResces.setZiYuanBiaoTi(ziYuanBiaoTi);
        myResces.setJiaGe(!TextUtil.isEmpty(jiaGe) ? Float.valueOf(jiaGe) : null);
        myResces.setMiaoShu(miaoShu);
        myResces.setNianJi(!TextUtil.isEmpty(nianJi) ? Integer.parseInt(nianJi) : null);
        myResces.setTuoZhanMing(tuoZhanMing);
        myResces.setWoDeZiYuanId(TextUtils.isEmpty(woDeZiYuanIdNew) ? woDeZiYuanId : woDeZiYuanIdNew);
        myResces.setXueDuan(TextUtil.isEmpty(xueDuan) ? null : Integer.parseInt(xueDuan));
        myResces.setXueKe(TextUtil.isEmpty(xueKe) ? null : Integer.parseInt(xueKe));
        myResces.setZhangTai(TextUtil.isEmpty(zhangTai) ? null : Integer.parseInt(zhangTai));
        myResces.setZiYuanLeiXing(TextUtil.isEmpty(ziYuanLeiXing) ? null : Integer.parseInt(ziYuanLeiXing));
        myResces.setZiYuanTuPianUrl(ziYuanTuPianUrl);
        myResces.setToken(token);
        // The answer state is copied only when present. A non-numeric state throws
        // NumberFormatException.
        if (shiJuanDaTiZhuangTai != null) {
            myResces.setShiJuanDaTiZhuangTai(Integer.parseInt(shiJuanDaTiZhuangTai));
        }


        // Routing on tap depends on the message direction. Sent messages route by the captured
        // type. Received messages route by tongZhiLeiXing if present, and otherwise by chat type
        // and then the snapshot type.
        rl_picture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 跳转到详情
                if (message.direct() == EMMessage.Direct.SEND) {
                    myResces.setWoDeZiYuanId(TextUtils.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId);
                    // A sent message without ziYuanLeiXing does nothing on tap, as a received one;
                    // the detail screen needs the type.
                    if (!TextUtil.isEmpty(ziYuanLeiXing) && (Integer.parseInt(ziYuanLeiXing) == 1 || Integer.parseInt(ziYuanLeiXing) == 7)) {//教案
                        // A fresh response handler is created before each request so this tap's
                        // reply goes through a new object.
                        jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler();
                        openFile(TextUtils.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId);
                    } else if (!TextUtil.isEmpty(ziYuanLeiXing) && Integer.parseInt(ziYuanLeiXing) == 2) {
                        shipinHandler = new ShiPinJsonHttpResponseHandler();
                        openVideo(TextUtils.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId);
                    } else if (!TextUtil.isEmpty(ziYuanLeiXing)) {
                        activity.startActivity(new Intent(activity, MyResourceDetails_New.class).putExtra("title", ziYuanBiaoTi).putExtra("type", ziYuanLeiXing).putExtra("resourceId", TextUtil.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId).putExtra("from", 1).putExtra("myResces", myResces));
                    }
                } else {
                    // Received notice. Values "1" and "2" both open Activity_BidingDetail and
                    // differ only in the boolean extra name. "3" opens the market detail, and "4"
                    // opens MyResourceDetails_New as a type-4 resource. Any other value does
                    // nothing.
                    if (message.getStringAttribute("tongZhiLeiXing", null) != null) {
                        if (message.getStringAttribute("tongZhiLeiXing", null).equals("1")) {
                            //悬赏详情
                            activity.startActivity(new Intent(activity, Activity_BidingDetail.class).putExtra("xid", message.getStringAttribute("id", null)).putExtra("isxushang", true));
                        } else if (message.getStringAttribute("tongZhiLeiXing", null).equals("2")) {
                            //悬赏详情
                            activity.startActivity(new Intent(activity, Activity_BidingDetail.class).putExtra("xid", message.getStringAttribute("id", null)).putExtra("isxs", true));
                        } else if (message.getStringAttribute("tongZhiLeiXing", null).equals("3")) {
                            //市场详情
                            activity.startActivity(new Intent(activity, Activity_ResourceDetail_New_Two.class).putExtra("rid", message.getStringAttribute("id", null)));
                        } else if (message.getStringAttribute("tongZhiLeiXing", null).equals("4")) {
                            //我的资源详情
                            myResc2.setWoDeZiYuanId(message.getStringAttribute("id", null));
                            // When the answer state is not marked as changed, the
                            // shiJuanDaTiZhuangTai attribute must be present and numeric, because
                            // Integer.parseInt(null) throws NumberFormatException.
                            myResc2.setZiYuanBiaoTi(message.getStringAttribute("ziYuanBiaoTi", null));
                            myResc2.setZiYuanLeiXing(4);
                            if (myResc2.isChangeDaTiZhuangTai()) {
                                myResc2.setShiJuanDaTiZhuangTai(myResc2.getShiJuanDaTiZhuangTai());
                            } else {
                                myResc2.setShiJuanDaTiZhuangTai(Integer.parseInt(message.getStringAttribute("shiJuanDaTiZhuangTai", null)));
                            }
                            Intent intent = new Intent(context, MyResourceDetails_New.class);
                            // Each extra is built with + "", so null fields arrive as the string
                            // "null".
                            intent.putExtra("title", myResc2.getZiYuanBiaoTi() + "");
                            intent.putExtra("type", myResc2.getZiYuanLeiXing() + "");
                            intent.putExtra("resourceId", myResc2.getWoDeZiYuanId() + "");
                            intent.putExtra("myResces", myResc2);
                            context.startActivity(intent);
                        }
                    } else {
                        // Received resource without a notice type. The id prefers woDeZiYuanIdNew,
                        // matching the snapshot.
                        myResc2.setWoDeZiYuanId(TextUtil.isEmpty(woDeZiYuanIdNew) ? woDeZiYuanId : woDeZiYuanIdNew);
                        // The + "" makes a missing title the string "null" in myResc2.
                        myResc2.setZiYuanBiaoTi(myResces.getZiYuanBiaoTi() + "");
                        myResc2.setZiYuanLeiXing(myResces.getZiYuanLeiXing());
                        if (myResc2.isChangeDaTiZhuangTai()) {
                            myResc2.setShiJuanDaTiZhuangTai(myResc2.getShiJuanDaTiZhuangTai());
                        } else if (!TextUtil.isEmpty(shiJuanDaTiZhuangTai)) {
                            myResc2.setShiJuanDaTiZhuangTai(Integer.parseInt(shiJuanDaTiZhuangTai));
                        }

                        // Group messages first ask the server for this receiver's copy through
                        // getGroupResource, using the sender name. One-to-one messages route
                        // directly by the snapshot type, and a null type does nothing.
                        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                            //群发发送
                            huoQuQunResourceHandler = new HuoQuQunResourceHandler();
                            getGroupResource(myResc2.getWoDeZiYuanId(), message.getUserName());
                        } else {
                            if (myResces.getZiYuanLeiXing() != null) {
                                if (myResces.getZiYuanLeiXing() == 1 || myResces.getZiYuanLeiXing() == 7) {//教案
                                    jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler();
                                    openFile(TextUtils.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId);
                                } else if (myResces.getZiYuanLeiXing() == 2) {
                                    shipinHandler = new ShiPinJsonHttpResponseHandler();
                                    openVideo(TextUtils.isEmpty(woDeZiYuanId) ? woDeZiYuanIdNew : woDeZiYuanId);
                                } else {
                                    Intent intent = new Intent(context, MyResourceDetails_New.class);
                                    intent.putExtra("title", "" + myResc2.getZiYuanBiaoTi());
                                    intent.putExtra("type", "" + myResc2.getZiYuanLeiXing());
                                    intent.putExtra("resourceId", "" + myResc2.getWoDeZiYuanId());
                                    intent.putExtra("myResces", myResc2);

                                    ((ChatActivity) context).startActivityForResult(intent, 123);
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Posts the sent resource id, the current user's name as receiver, and the sender name. The
     * reply goes to huoQuQunResourceHandler, which the caller assigns just before calling this.
     */
    private void getGroupResource(String ziYuanId, String sendUserName) {
        RequestParams params = new RequestParams();
        params.put("sendResourceId", ziYuanId);
        params.put("receiveUserName", MyApplication.getInstance().getUser_2().getYongHuMing());
        params.put("sendUserName", sendUserName);
        CLog.i("", APPFINAL.huoQuGroupResource + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuGroupResource, params, huoQuQunResourceHandler);
    }


    /**
     * 群发发送资源后，点击获取资源
     */
    private HuoQuQunResourceHandler huoQuQunResourceHandler;

    /**
     * On code 1, replaces myResc2's id with the receiver's copy when one is returned, then routes
     * by myResc2's type the same way a direct tap does. Any other code, or an unparseable result,
     * shows a failure toast.
     */
    private final class HuoQuQunResourceHandler extends JsonHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // fastjson re-parses the JSON text into GroupResourceInfo. A null result falls through
            // to the failure toast.
            GroupResourceInfo info = JSON.parseObject(response.toString(), GroupResourceInfo.class);
            if (info != null && info.getCode() == 1) {
                Intent intent = new Intent(context, MyResourceDetails_New.class);
                if (!TextUtil.isEmpty(info.getReceiveResourceId())) {
                    myResc2.setWoDeZiYuanId(info.getReceiveResourceId());
                }
                // getZiYuanLeiXing() returns an Integer here, and a null type opens nothing, as
                // the detail screen needs the type.
                if (myResc2.getZiYuanLeiXing() != null && (myResc2.getZiYuanLeiXing() == 1 || myResc2.getZiYuanLeiXing() == 7)) {//教案
                    jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler();
                    openFile(myResc2.getWoDeZiYuanId());
                } else if (myResc2.getZiYuanLeiXing() != null && myResc2.getZiYuanLeiXing() == 2) {
                    shipinHandler = new ShiPinJsonHttpResponseHandler();
                    openVideo(myResc2.getWoDeZiYuanId());
                } else if (myResc2.getZiYuanLeiXing() != null) {
                    intent.putExtra("title", "" + myResc2.getZiYuanBiaoTi());
                    intent.putExtra("type", "" + myResc2.getZiYuanLeiXing());
                    // This uses the response id directly, even when it is empty and myResc2 kept
                    // its earlier id.
                    intent.putExtra("resourceId", info.getReceiveResourceId());
                    intent.putExtra("myResces", myResc2);
                    context.startActivity(intent);
                }
            } else {
                Toast.makeText(context, "打开失败！", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // The loopj onFailure overload taking a JSONObject body runs when a failed response
            // body parsed as a JSON object. Failures with other bodies go to the base overloads
            // and show no toast.
            Toast.makeText(context, "打开失败！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 点击视频
     *
     * @param tempZiYuanId
     */
    private void openVideo(String tempZiYuanId) {
        // The user id comes from the application singleton. The result goes to shipinHandler,
        // which must be assigned before this call.
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", tempZiYuanId);
        Log.v("url", "getMyPaper url = " + APPFINAL.getMyVideo + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMyVideo, params, shipinHandler);
    }

    ShiPinJsonHttpResponseHandler shipinHandler;

    /**
     * A code of "1" with a non-empty list opens Activity_ShowVideo for the first entry, and an
     * empty list does nothing. Any other code toasts the server message.
     */
    private class ShiPinJsonHttpResponseHandler extends JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            ResourceDetailResult resRet = JSON.parseObject(response.toString(), ResourceDetailResult.class);
            if (resRet.getCode().equals("1")) {//查询成功
                if (!ListUtil.isEmpty(resRet.getList())) {
                    listinfo = resRet.getList().get(0);
                    Intent intent = new Intent(context, Activity_ShowVideo.class);
                    intent.putExtra("woDeZiYuanId", listinfo.getWoDeZiYuanId());
                    intent.putExtra("biaoti", listinfo.getBiaoTi());
                    context.startActivity(intent);

                }

            } else {//查询失败
                if (resRet.getCode().equals("-2")) {//没有登录
                }
                try {
                    // The toast uses the application context and is wrapped so a failure to show
                    // it is only printed.
                    Toast.makeText(MyApplication.getInstance(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

        }
    }

    //资源文件
    public ResourceDetailfoJiaoAnInfo listFileInfo;
    /**
     * Static, so every row shares this list. refreshFileList only appends to it.
     */
    private static ArrayList filelist = new ArrayList<>();
    /**
     * 教案内容查看
     */
    private JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler;

    /**
     * 点击资源
     *
     * @param woDeZiYuanId
     */
    private void openFile(String woDeZiYuanId) {
        // Creates the handler if the caller did not assign one, so the post never gets a null
        // handler from this path.
        if (jiaoAnJsonHttpResponseHandler == null) {
            jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler();
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("woDeZiYuanId", woDeZiYuanId);
        CLog.i("", APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params, jiaoAnJsonHttpResponseHandler);
    }

    /**
     * The whole parse runs inside try, so a malformed reply or a missing code is only printed.
     * Code "1" with a non-empty list stores the first entry in listFileInfo for openFileDetail and
     * the later download callback. An empty list does nothing.
     */
    private final class JiaoAnJsonHttpResponseHandler extends JsonHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(response.toString(), ResourceDetailfoJiaoAnResult.class);
                if (resRet.getCode().equals("1")) {//查询成功
                    if (!ListUtil.isEmpty(resRet.getList())) {
                        listFileInfo = resRet.getList().get(0);

                        //判断是属于什么类型文件加载
                        openFileDetail();
                    }
                } else {//查询失败
                    if (resRet.getCode().equals("-2")) {//没有登录

                    }
                    SuperToastManager.makeText(context, resRet.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }

    /**
     * Decides in this order. An empty URL gives a toast. A zip flag of 1 sends the file to broswer
     * as an H5 package. A non-empty getBaiDuYunDocId opens BaiDuDocShowActivity. An image URL
     * opens Activity_ImageReview. Anything else goes to broswer as an ordinary file named biaoTi
     * plus "." plus tuoZhanMing.
     */
    private void openFileDetail() {
        if (listFileInfo != null) {
            /**
             * 是否存在下载url
             */
            if (TextUtil.isEmpty(listFileInfo.getUrl())) {
                Toast.makeText(context, "无效的下载地址", Toast.LENGTH_SHORT).show();
            } else {
                if (listFileInfo.getShiFouZipH5BiaoZhi() == 1) {
                    // This flag is set for H5 packages and cleared for other files, so only H5
                    // packages take the zip branches in broswer() and download().
                    isH5ZipH5BiaoZhi = true;
                    // With biaoTi "Lesson" and a null tuoZhanMing, concatenation gives
                    // "Lesson.null", which broswer repairs from the URL.
                    broswer(listFileInfo.getUrl(), listFileInfo.getBiaoTi() + "." + listFileInfo.getTuoZhanMing());
                } else {
                    isH5ZipH5BiaoZhi = false;
                    /**
                     * 判读是否可以用百度文档
                     */
                    if (!TextUtil.isEmpty(listFileInfo.getBaiDuYunDocId())) {
                        SysooLin.i("pagecount = " + (listFileInfo.getBaiDuYunDocPageCount()));
                        Intent intent = new Intent(context, BaiDuDocShowActivity.class);
                        intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, listFileInfo);
                        activity.startActivity(intent);
                        /**
                         * 判读是否是图片
                         */
                    } else if (FileUtil.isImage(listFileInfo.getUrl())) {
                        if (!TextUtil.isEmpty(listFileInfo.getUrl())) {
                            ArrayList<String> imgsUrl = new ArrayList<String>();
                            imgsUrl.add(listFileInfo.getUrl());
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                            intent.putExtra("CurrentPosition", 0);
                            intent.setClass(context, Activity_ImageReview.class);
                            // Passes a single-image list at position 0 and starts the viewer in a
                            // new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }

                    } else {
                        /**
                         * 判读是普通文档
                         */

                        broswer(listFileInfo.getUrl(), listFileInfo.getBiaoTi() + "." + listFileInfo.getTuoZhanMing());
                    }
                }
            }
        }

    }

    public String mFilepath;


    /**
     * Repairs the extension, rejects names that resolve outside Constants.filePath, and requires
     * an app that can view the extension. It then opens the cached file (or scans an H5 folder)
     * when the file exists, and downloads it otherwise.
     */
    private void broswer(String url, String filename) {
        /**
         * 补全文件的类型，防止查看不了文件类型
         */
        if (filename.endsWith("null")) {
            String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
            filename = filename.replace("null", fileExtenstion);
        }
        // A title such as "../x" resolves outside the base folder, so the method toasts and
        // returns. For H5 packages, the extraction folder named by biaoTi is checked as well.
        if (!isInsideDir(Constants.filePath, Constants.filePath + "/" + filename)
                || (isH5ZipH5BiaoZhi && !isInsideDir(Constants.filePath, Constants.filePath + "/" + listFileInfo.getBiaoTi()))) {
            Toast.makeText(context, "无效的下载地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The viewer check runs before the existence check, so even a cached file is opened only
        // when some app handles its extension.
        if (IntentHelper.isIntentAvailable(context, Intent.ACTION_VIEW,
                listFileInfo.getTuoZhanMing())) {
            // Stored in a field because the download callback opens or extracts this same path
            // later.
            mFilepath = Constants.filePath + "/" + filename;
            File f = new File(mFilepath);
            if (f.exists()) {
                // An existing H5 archive is not extracted again. Its previously extracted folder
                // is scanned for index.html instead.
                if (isH5ZipH5BiaoZhi) {
                    openZipOrRarPath = Constants.filePath + "/" + listFileInfo.getBiaoTi();
                    refreshFileList(openZipOrRarPath);
                } else {
                    open(mFilepath);
                }
            } else {
                mHandler.sendEmptyMessage(STATE_PREPAIR);
                download(url, filename);
            }
        } else {
            String msg = "没有可以打开该类型资源的应用！";
            DialogHelper.showComfirm(context, "", msg, "取消", "确定", null);
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. The trailing separator keeps "/base2/f" from
     * matching "/base", and the base folder itself does not count as inside. An IOException gives
     * false.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static final int MSG_UPDATE = 1;
    private static final int STATE_PREPAIR = 0;
    private static final int STATE_FINISH = 2;
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
    /**
     * Bound to the looper of the thread that builds the row, so messages posted from the download
     * thread are delivered on that thread.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STATE_PREPAIR:
                    break;
                case MSG_UPDATE:
                    break;
                case STATE_FINISH:
                    break;
            }
        }
    };

    private boolean isH5ZipH5BiaoZhi = false;//是否是h5压缩包标志；

    /**
     * The file is written to Constants.filePath plus the given name. The task runs on its own new
     * thread and is also kept in mDownloadTask.
     */
    private void download(String url, String fileName) {
        final String filename = Constants.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {
            @Override
            public void onCancel() {
                // A cancelled download deletes its partial file.
                FileUtils.deleteFile(filename);
            }

            @Override
            public void onDone(boolean success, int error) {
                // Error 3 deletes the file and toasts. Errors 2 and 4 only toast and keep the
                // file. Any other value counts as done. mFilepath equals filename here because
                // broswer set it just before calling download, but a later broswer call on this
                // row before completion replaces it.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(STATE_FINISH);
                    if (error == 3) {
                        SuperToastManager.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                    } else if (error == 2)
                        SuperToastManager.makeText(context, "下载链接错误", Toast.LENGTH_LONG).show();
                    else if (error == 4) {
                        SuperToastManager.makeText(context, "存储空间不足", Toast.LENGTH_LONG).show();
                    } else {
                        /**
                         * 这是解压缩操作
                         *
                         */
                        if (isH5ZipH5BiaoZhi) {
                            try {
                                openZipOrRarPath = Constants.filePath + "/" + listFileInfo.getBiaoTi();
                                // Extracts the downloaded archive into a folder named by biaoTi.
                                // The refreshFileList scan that opens index.html runs from broswer
                                // when the archive already exists.
                                ExtractFile ef = new ExtractFile(context, mFilepath, Constants.filePath + "/" + listFileInfo.getBiaoTi());
                                ef.exec();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            open(mFilepath);
                        }
                    }
                }
            }

            @Override
            public void onPercentUpdate(int percent) {
                // The percentage travels as arg1 of an MSG_UPDATE message.
                if (mHandler != null)
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE, percent, 0));
            }

        }, url, filename);
        mDownloadTask.add(task);
        new Thread(task).start();
    }

    private void open(String mFilepath) {

        // Opening is delegated to IntentHelper, using the row's activity.
        IntentHelper.openFile(activity, new File(mFilepath));

    }

    /**
     * Set to the H5 extraction folder before that folder is scanned or extracted.
     */
    public String openZipOrRarPath = "";

    /**
     * Walks folders depth first, in the unspecified order of listFiles. Every regular file reached
     * is recorded in the static filelist. The first index.html found is opened and ends only the
     * current call, so the loops of outer calls continue and a later subfolder can open another. A
     * missing folder makes listFiles return null, and nothing happens.
     */
    private void refreshFileList(String strPath) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    refreshFileList(files[i].getAbsolutePath());
                } else {
                    File tempFile = files[i];
                    files[i].getAbsolutePath().toLowerCase();

                    filelist.add(files[i].getAbsolutePath());
                    // The match is exact and case-sensitive, so "Index.html" is not opened.
                    if (tempFile.getName().equals("index.html")) {
                        IntentHelper.openFile(activity, new File(files[i].getAbsolutePath()));
                        return;
                    }
                }
            }
        }
    }
}
