/*
 * Shows one market resource: its header data, a preview page chosen by resource type and a comment
 * page, plus actions to acquire, like, comment on, share, report or take down the resource.
 * initView reads the launch extras, shows a progress dialog and posts the detail request.
 * ResourceDetailJsonHttpResponseHandler parses the reply, fills the header, sets resId,
 * ziYuanLeiXing, resourcePrice and the action label, and on its first success builds the two-page
 * adapter. The action button's label is the state it acts on: "查看" opens what the user already
 * holds, while any other label walks through confirm, price and balance dialogs to an acquisition
 * request whose callback changes the label. Returns from the comment, pay and my-resource screens,
 * and updateSuccess with code "1", lead back to getMarketResourcesDetail, and onDestroy posts the
 * final like and comment counts on the EventBus.
 */
package com.talretix.preparationtools.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.MarketList;
import com.talretix.preparationtools.entity.MarketResDetailInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.event.ResourceDetailEvent;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview;
import com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_ShiJuan_Preview;
import com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_ShiPin_Preview;
import com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_ShiTi_Preview;
import com.talretix.preparationtools.fragment.Fragment_Market_Rescorce_XueXiDan_Preview;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.WechatUtil;
import com.talretix.preparationtools.view.SmarterSwipeRefreshLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener interfaces are served by stopRefresh, updateSuccess/updateFail and the page
 * callbacks. Control registers this activity as the pager's page listener.
 */
public class Activity_ResourceDetail_New_Two extends BaseActivity implements
        ActivityResourceDetail_Fragment_2.OnFragment2InteractionListener,
        UpdateResListener, ViewPager.OnPageChangeListener,
        ActivityResourceDetail_Fragment_2.SetCoverChannelListener {
    @InjectView(R.id.rl_back_resourcedetail)
    RelativeLayout rl_back_resourcedetail;
    @InjectView(R.id.rl_showpopu)
    RelativeLayout rl_showpopu;
    @InjectView(R.id.im_ziyuantupian)
    ImageView im_ziyuantupian;
    @InjectView(R.id.tv_resdetail_title)
    TextView tv_resdetail_title;
    @InjectView(R.id.tv_subject)
    TextView tv_subject;
    @InjectView(R.id.tv_stage)
    TextView tv_stage;
    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.tv_grade)
    TextView tv_grade;

    @InjectView(R.id.ll_zan)
    LinearLayout ll_zan;
    /**
     * Bound to the ll_comment id; comment() is its click handler.
     */
    @InjectView(R.id.ll_comment)
    LinearLayout il_comment;
    @InjectView(R.id.tv_huoqu)
    TextView tv_huoqu;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    @InjectView(R.id.tv_pinglun)
    TextView tv_pinglun;

    @InjectView(R.id.tv_zan)
    TextView tv_zan;

    @InjectView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @InjectView(R.id.tv_resource_price)
    TextView tv_resource_price;

    /**
     * Created once, on the first successful detail reply. Later replies leave the adapter and its
     * pages in place.
     */
    private MyFragmentAdapter mFragmentAdapter;

    // tab titles
    private String[] mTitles = {"简介", "评论"};

    public final static int RESULT_RECHARGE_SUCCEED = 200;
    public final static int RESULT_RECHARGE_FAILED = 201;
    /**
     * Request code for the my-resource screen that checkLook opens. Its return reloads the detail
     * whatever the result code.
     */
    public final static int delSuccesRefresh = 203;

    /**
     * Starts as the "rid" extra and is replaced by the server's shiChangZiYuanId after each
     * successful reply. The like, acquire, share, take-down, complaint and comment requests all
     * send the current value.
     */
    private String resId;
    /**
     * Set from the reply's niCheng only when that is non-empty. It is passed to every preview
     * fragment.
     */
    private String transtorName;
    /**
     * Comment count. It is loaded from the reply, incremented by any RESULT_OK in
     * onActivityResult, and handed back through setResult and ResourceDetailEvent.
     */
    int pingLunShu;
    /**
     * Resource type code. The intent value picks the initial placeholder. The reply's value then
     * overrides it and selects both the page-0 preview and the checkLook branch.
     */
    private int ziYuanLeiXing;
    int zanShu;
    /**
     * Only ever set to true, when the reply's shiFouHuoQuGuo is not "0". It is passed into the
     * preview fragments that take it.
     */
    private boolean isBought;
    /**
     * Price from ziYuanJiaGe. A value above 0 sends huoqu through the paid path; 0 or less takes
     * the free one.
     */
    float resourcePrice;
    private boolean knowLedgeSwitch = false;

    public static String ISCODE_RESOURCE = "iscode_resource";
    public boolean isCodeResource = false;

    /**
     * Extra key for a boolean. When it is true, getMarketResourcesDetail calls the scan-code
     * endpoint with the three *_newScanCode values instead of shiChangZiYuanId.
     */
    public static String NEWSCANCODERULE = "newScanCodeRule";
    private boolean isnewScanCodeRule = false;
    /**
     * The "flag" extra is sent with the scan-code request. A value of "0" also lets a reply that
     * carries woDeZiYuanId redirect to MyResourceDetails_New.
     */
    public static String WINDOWS_FLAG = "flag";
    public static String STUDENTID = "studentId";

    public static String ID_NEWSCANCODE = "id_newScanCode";
    private String id_newScanCode;

    public static String PUBLICTYPE_NEWSCANCODE = "publicType_newScanCode";
    private String publicType_newScanCode;

    public static String USRID_NEWSCANCODE = "usrid_newScanCode";
    private String usrid_newScanCode;

    // 模型层
    PreparationModel2 model;
    /**
     * Sent with the normal detail request only when the launch intent supplied it.
     */
    private String shiYongRenId;
    /**
     * Count from the "xiaZaiShu" extra. It grows by one after each successful acquisition and is
     * returned by back().
     */
    private int xiaZaiShu;

    @InjectView(R.id.swipe_container)
    SmarterSwipeRefreshLayout swipe_container;
    @InjectView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    Drawable drawableknowleup;
    Drawable drawableknowledown;
    private AsyModel asyModel = new AsyModel();
    ViewGroup.LayoutParams lp;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initUtils() {

    }

    /**
     * setShareContent is called on this helper before every click is dispatched, so each share
     * uses the latest resourceInfo.
     */
    ShareSDKUtil util;
    /**
     * helper1 shows the action menu opened from rl_showpopu, and helper2 the share sheet opened
     * from that menu's button2. Both report their clicks to onClickListener.
     */
    DialogHelper helper1;
    DialogHelper helper2;

    /**
     * A single progress dialog is shown before requests. The detail and take-down handlers dismiss
     * it.
     */
    DialogHelper progress;
    /**
     * First list item of the latest successful detail reply, or null before one arrives.
     * comment(), checkLook and the acquisition callback read it.
     */
    MarketList resourceInfo;
    /**
     * The whole parsed reply. huoqu and openWindow read its first list item to decide purchase
     * state and menu contents.
     */
    private MarketResDetailInfo marketResDetailInfo;
    /**
     * One handler instance serves every detail request, including refreshes.
     */
    ResourceDetailJsonHttpResponseHandler resourceDetaildHandler;
    /**
     * Replaced on each acquisition and cleared in onDestroy.
     */
    HuoQuShiChangZiYuanMCacheRequest huoQuShiChangZiYuanMCacheRequest;
    /**
     * Set by the adapter's getItem for page 0. Each page-0 build creates only the preview matching
     * the current ziYuanLeiXing; the others stay null.
     */
    private Fragment_Market_Rescorce_ShiPin_Preview shiPin_preview;
    private Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview keJian_And_JiaoAn_preview;
    private Fragment_Market_Rescorce_ShiTi_Preview shiTi_preview;
    private Fragment_Market_Rescorce_ShiJuan_Preview shiJuan_preview;
    private Fragment_Market_Rescorce_XueXiDan_Preview xueXiDan_preview;
    /**
     * Comment page. It is created the first time page 1 is built and reused after that;
     * onActivityResult and the pull-down refresh call it.
     */
    private ActivityResourceDetail_Fragment_2 fragment2;

    /**
     * Handles clicks from both helper dialogs by view id. Share content is rebuilt from
     * resourceInfo first, even for the non-share buttons. With no resourceInfo yet, the title,
     * text, link and image are all null.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

        @Override
        public void onClick(View v) {

            String title = null;
            String content = null;
            String imgUrl = null;
            String url = null;
            if (resourceInfo != null) {
                title = resourceInfo.getZiYuanBiaoTi();
                content = resourceInfo.getZiYuanMiaoShu();
                // Only a null image falls back to the fixed icon URL; an empty string is passed
                // through as it is.
                if (resourceInfo.getZiYuanTuPian() == null) {
                    imgUrl = "http://203.0.113.10:8880/marketGateway/beiKeIcon.png";
                } else {
                    imgUrl = resourceInfo.getZiYuanTuPian();
                }
                url = resourceInfo.getFenXiangUrl();
            }

            util.setShareContent(title, content, url, imgUrl,
                    ApplicationUtil.getApplicationName(Activity_ResourceDetail_New_Two.this));
            switch (v.getId()) {
                case R.id.ll_1:
                    util.shareToQQ();
                    break;
                // ll_2 and ll_7 both need the WeChat app and differ only in the argument passed to
                // wechatShare, 0 or 1.
                case R.id.ll_2:
                    if (WechatUtil.isWXAppInstalledAndSupported(Activity_ResourceDetail_New_Two.this)) {
                        util.wechatShare(0);
                    } else {
                        SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this, "您还未安装微信",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_7:
                    if (WechatUtil.isWXAppInstalledAndSupported(Activity_ResourceDetail_New_Two.this)) {
                        util.wechatShare(1);
                    } else {
                        SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this, "您还未安装微信",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_6:
                    util.shareToQZone();
                    break;
                // This branch checks login through the CheckLogin utility rather than the private
                // checkLogin. A true result gets a toast; otherwise the share is reported to the
                // server.
                case R.id.ll_5:
                    boolean isGuest1 = CheckLogin.checkLogin(Activity_ResourceDetail_New_Two.this);
                    if (isGuest1) {
                        Toast.makeText(Activity_ResourceDetail_New_Two.this, "请先登录！",
                                Toast.LENGTH_LONG).show();
                    } else {
                        fenXiangShiChangZiYuan();
                    }

                    break;

                // Shares only when ShareSDK reports the Sina Weibo client as valid; otherwise a
                // toast is shown.
                case R.id.ll_3:
                    Platform sina_weibo = ShareSDK.getPlatform(
                            Activity_ResourceDetail_New_Two.this,
                            SinaWeibo.NAME);
                    if (sina_weibo.isClientValid()) {
                        util.shareWeiBo();
                    } else {
                        SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this,
                                "您还未安装新浪微博",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.button0:// 下架
                    // A dialog needs a live window, so none is shown while the activity is
                    // finishing. In this and the other confirm dialogs, btn_1 is the cancel button
                    // and any other id confirms.
                    if (!isFinishing()) {
                        DialogHelper.showComfirm(Activity_ResourceDetail_New_Two.this, "",
                                "下架资源？", "取消", "确认", new DialogHelper.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.btn_1:
                                                break;
                                            default:
                                                quXiaoXiaJia(resId);
                                                break;
                                        }
                                    }
                                });
                    }

                    break;
                // Opens helper2's share sheet, whose clicks come back into this same listener.
                case R.id.button2:// 分享
                    helper2.showShare(0);
                    break;
                case R.id.button1:// 获取

                    huoqu();
                    break;
                // A guest gets nothing here. A logged-in user goes to the complaint screen with
                // resId passed as "rid".
                case R.id.button3:// 我要投诉
                    boolean isGuest = CheckLogin
                            .checkLogin(Activity_ResourceDetail_New_Two.this);
                    if (isGuest) {
                    } else {
                        startActivity(new Intent(Activity_ResourceDetail_New_Two.this,
                                Activity_Complaint.class).putExtra(
                                "rid", resId));
                    }
                    break;
                default:

                    break;
            }

        }
    };
    /**
     * Sent in the comment screen's intent; this class never changes it from -1.
     */
    private int shiFouGouMaiZiYuan = -1;

    /**
     * Read from the "loginstate" preferences in initParams, or "" when absent. zan() sends it as
     * dianZanRenId.
     */
    private String userid;
    /**
     * Filled on each loadDefaultPic call; only the one matching the type is returned.
     */
    private Drawable mPlaceHolder1;
    private Drawable mPlaceHolder2;
    private Drawable mPlaceHolder3;
    private Drawable mPlaceHolder4;
    private Drawable mPlaceHolder5;
    private Drawable mPlaceHolder7;
    private Drawable mPlaceHolder8;

    /**
     * Request code for Activity_AddComment. onActivityResult has no branch of its own for it, so
     * only the RESULT_OK handling applies.
     */
    private static final int REQUESTCODE_ADD_COMMENT = 10;
    /**
     * Request code for Activity_Pay. Its return reloads the detail whatever the result.
     */
    private static final int REQUEST_PAY = 401;
    private Drawable DefaultPlaceHolder;
    /**
     * Available balance as text, from woDeYuE. It is null while logged out or before the reply
     * arrives. huoqu treats null as enough balance; showNotiDialog's top-up branch needs it
     * non-null and numeric.
     */
    String yuE = null;

    /**
     * Placeholder for the intent's type, set as the image's background in initParams. onDestroy
     * detaches its callback.
     */
    Drawable placeHolder;

    boolean isloading = false;

    /**
     * Returns the three counts to the caller. When a video preview exists, onPause is called
     * directly so that stopVideo runs before finish.
     */
    @OnClick(R.id.rl_back_resourcedetail)
    public void back() {

        setResult(Activity.RESULT_OK, new Intent().putExtra("pingLunShu", pingLunShu)
                .putExtra("zanShu", zanShu).putExtra("xiaZaiShu", xiaZaiShu));

        if (shiPin_preview != null) {
            onPause();
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // The result is set before the player is asked, so it stands even when
        // JCVideoPlayer.backPress returns true and the activity stays open.
        setResult(Activity.RESULT_OK, new Intent().putExtra("pingLunShu", pingLunShu)
                .putExtra("zanShu", zanShu));

        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * checkLogin sends a guest to login; only a logged-in user's like is posted.
     */
    @OnClick(R.id.ll_zan)
    public void favourite() {
        boolean isGuest1 = checkLogin();
        if (isGuest1) {

        } else {
            zan();
        }

    }

    /**
     * 获取
     */
    @OnClick(R.id.tv_huoqu)
    public void huoqu() {

        // The label text is the state. "查看" means the user already holds the resource, so
        // checkLook opens it; any other label starts acquisition.
        boolean isGuest1 = checkLogin();
        if (isGuest1) {

        } else {
            if (tv_huoqu.getText().toString().equals("查看")) {

                checkLook();

            } else {
                if (!isFinishing()) {
                    // Goes to the price flow unless the first item shows a purchase. No detail, an
                    // empty list, a null ShiFouGouMaiGuo, or a value other than "1" with neither
                    // ZiJiZiYuanBiaoZhi nor HuiYuanBiaoZhi equal to 1 all count as not bought. The
                    // else branch acquires directly with "获取成功".
                    if (marketResDetailInfo == null
                            || ListUtil.isEmpty(marketResDetailInfo.getList())
                            || marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo() == null
                            || (!marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo().equals("1") && marketResDetailInfo.getList().get(0).getZiJiZiYuanBiaoZhi() != 1 && marketResDetailInfo.getList().get(0).getHuiYuanBiaoZhi() != 1)) {// 用户没有购买过
                        if (!isFinishing()) {
                            DialogHelper.showComfirm(Activity_ResourceDetail_New_Two.this, "",
                                    "确认获取?", "取消", "确认", new DialogHelper.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            switch (v.getId()) {
                                                case R.id.btn_1:
                                                    break;
                                                default:
                                                    // Example: a price of 5.0 with yuE "3.5" is short,
                                                    // so the top-up dialog opens. yuE "8" or null counts
                                                    // as enough and shows the pay confirmation. A price
                                                    // of 0 passes true, but showNotiDialog acquires at
                                                    // once for any price at or below 0.
                                                    if (resourcePrice > 0) {// 需要钱
                                                        if (yuE != null
                                                                && Float.parseFloat(yuE) < resourcePrice) {// 余额不足
                                                            yuEEnouch = false;
                                                            showNotiDialog(resourcePrice + "", true);
                                                        } else {// 余额足够

                                                            yuEEnouch = true;
                                                            showNotiDialog(resourcePrice + "", false);

                                                        }
                                                    } else {// 免费
                                                        yuEEnouch = false;
                                                        showNotiDialog(resourcePrice + "", true);
                                                    }
                                                    break;
                                            }

                                        }
                                    });

                        }

                    } else {// 购买过
                        if (!isFinishing()) {
                            DialogHelper.showComfirm(Activity_ResourceDetail_New_Two.this, "",
                                    "确认获取?", "取消", "确认", new DialogHelper.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            switch (v.getId()) {
                                                case R.id.btn_1:
                                                    break;
                                                default:
                                                    huoQuShiChangZiYuan("获取成功");
                                                    break;
                                            }

                                        }
                                    });
                        }

                    }

                }
            }

        }

    }

    /**
     * 未登录时进入游客模式并跳转登录页，返回true表示未登录
     */
    private boolean checkLogin() {
        // Returns true for a guest. As a side effect it sets the global guest flag and opens
        // LoginActivity, so callers only need to stop on true.
        boolean isGuest = true;
        if (MyApplication.getInstance().getUser_2() == null) {
            MyApplication.isGuestMode = true;
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            isGuest = false;
        }
        return isGuest;
    }

    private void checkLook() {
        // Without a woDeZiYuanId the user is sent to the my-resource list. Otherwise types 2, 1
        // and 7 act inside their preview fragment when it exists. Any other type opens
        // MyResourceDetails_New for a result under delSuccesRefresh, whose return reloads this
        // detail. resourceInfo must already be set.
        if (resourceInfo.getWoDeZiYuanId() != null) {
            if (ziYuanLeiXing == 2) { // 视频
                if (shiPin_preview != null) {
                    shiPin_preview.playVideo();
                }

            } else if (ziYuanLeiXing == 1 || ziYuanLeiXing == 7) {// 课件、教案
                if (keJian_And_JiaoAn_preview != null) {
                    keJian_And_JiaoAn_preview.openFileDetail();
                }

            } else {
                Intent intent = new Intent(Activity_ResourceDetail_New_Two.this,
                        MyResourceDetails_New.class);
                intent.putExtra("title", resourceInfo.getZiYuanBiaoTi() + "");
                intent.putExtra("type", resourceInfo.getZiYuanLeiXing() + "");
                intent.putExtra("resourceId", resourceInfo.getWoDeZiYuanId() + "");
                intent.putExtra("myResces", resourceInfo);
                intent.putExtra(ISCODE_RESOURCE, isCodeResource);
                startActivityForResult(intent, delSuccesRefresh);
            }
        } else {
            startActivity(new Intent(Activity_ResourceDetail_New_Two.this,
                    Activity_New_MyResource.class));
        }
    }

    @OnClick(R.id.ll_comment)
    public void comment() {
        // checkLogin handles a guest. A logged-in tap before the detail has loaded does nothing.
        boolean isGuest = checkLogin();
        if (isGuest) {

        } else if (resourceInfo != null) {

            // The comment screen needs the resource's type, so it waits until the detail has
            // loaded. It reports back with REQUESTCODE_ADD_COMMENT. A RESULT_OK from it
            // increments pingLunShu.
            startActivityForResult(
                    new Intent(Activity_ResourceDetail_New_Two.this,
                            Activity_AddComment.class).putExtra(
                            "shiChangZiYuanId", resId).putExtra(
                            "shiFouGouMaiZiYuan", shiFouGouMaiZiYuan)
                            .putExtra("ziYuanLeiXing",
                                    resourceInfo.getZiYuanLeiXing()),
                    REQUESTCODE_ADD_COMMENT);
        }

    }

    @OnClick(R.id.rl_showpopu)
    public void openWindow() {
        // Needs a parsed detail. The menu is built from the first item's ZiJiZiYuanBiaoZhi and the
        // current action label.
        if (marketResDetailInfo != null && marketResDetailInfo.list != null) {
            helper1.showHuoquFenxiang(marketResDetailInfo.list.get(0).getZiJiZiYuanBiaoZhi(),
                    tv_huoqu.getText().toString());

        }
    }

    /**
     * Set by huoqu's confirm handler: true when the balance covers the price.
     */
    boolean yuEEnouch;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two blocks are independent. Any RESULT_OK, whatever the request, adds one to
        // pingLunShu and reloads the comment page and the detail. After that, REQUEST_PAY or
        // delSuccesRefresh reloads the detail again, whatever the result code.
        if (resultCode == Activity.RESULT_OK) {
            pingLunShu++;
            if (fragment2 != null) {
                fragment2.refresh();
            }
            refresh();
        }

        if (requestCode == REQUEST_PAY) {
            refresh();
        } else if (requestCode == delSuccesRefresh) {
            getMarketResourcesDetail();
        }
    }

    /**
     * EventBus calls this by its onEvent name while the activity is registered, from initView to
     * onDestroy. Only purchase events (goumai) give feedback: codes 1, -1, -2 and -3 each show a
     * toast, and any other code is ignored.
     */
    public void onEvent(WXPayEvent event) {

        if (event.goumai) {
            switch (event.resultCode) {
                case 1:
                    SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this,
                            "购买成功", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this,
                            "系统错误", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this,
                            "购买失败", Toast.LENGTH_SHORT).show();
                    break;
                case -3:
                    SuperToastManager.makeText(Activity_ResourceDetail_New_Two.this,
                            "商务订单不存在", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        // The steps run in a set order. The dialog listeners exist before any dialog opens.
        // initParams fills resId and the scan-code values the request needs. The model exists
        // before woDeYuE uses it. The handler exists before getMarketResourcesDetail posts it. The
        // injected views must already be bound, since initParams sets the image background.
        EventBus.getDefault().register(this);

        // 初始化组件
        util = new ShareSDKUtil(this);
        helper1 = new DialogHelper(this);
        helper2 = new DialogHelper(this);
        progress = new DialogHelper(this);

        // 绑定监听器
        helper1.setOnClickListener(onClickListener);
        helper2.setOnClickListener(onClickListener);

        initParams();

        model = new PreparationModel2(1);

        progress.initProgressDialog(
                "",
                false);

        progress.showProgress();

        resourceDetaildHandler = new ResourceDetailJsonHttpResponseHandler(this);

        getMarketResourcesDetail();

        // woDeYuE dereferences the current user, so it only runs when one exists; a guest keeps
        // yuE null.
        if (MyApplication.getInstance().getUser_2() != null) {
            woDeYuE();
        }

        tv_resdetail_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        drawableknowleup = getResources().getDrawable(R.drawable.icon_white_arrow_up);// 1.调用getResources().getDrawable(id)方法，其中id为图片资源的id，获取到一个Drawable对象。
        drawableknowleup.setBounds(0, 0, 20, 20);// 2.调用drawable.setBounds()方法，其中四个参数分别指定Drawable最左边，最顶部，最右边以及最底部的坐标，从而调整Drawable在控件中的位置。
        drawableknowledown = getResources().getDrawable(R.drawable.icon_white_arrow_down);// 1.调用getResources().getDrawable(id)方法，其中id为图片资源的id，获取到一个Drawable对象。
        drawableknowledown.setBounds(0, 0, 20, 20);// 2.调用drawable.setBounds()方法，其中四个参数分别指定Drawable最左边，最顶部，最右边以及最底部的坐标，从而调整Drawable在控件中的位置。

        initSwipeRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();

        // The event carries the final counts and is posted before unregistering. The try block
        // keeps any failure while clearing the fields from escaping onDestroy.
        EventBus.getDefault().post(new ResourceDetailEvent(pingLunShu, zanShu));
        EventBus.getDefault().unregister(this);

        try {
            resourceDetaildHandler = null;
            huoQuShiChangZiYuanMCacheRequest = null;

            model = null;

            placeHolder.setCallback(null);
            placeHolder = null;

            mFragmentAdapter = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point for reloading the detail; it only logs and calls
     * getMarketResourcesDetail.
     */
    public void refresh() {
        CLog.i(TAG, "----------------------------");
        getMarketResourcesDetail();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initParams() {
        resId = getIntent().getStringExtra("rid");

        // Missing extras default to 0, which keeps the generic icon_resources_new placeholder
        // below.
        ziYuanLeiXing = getIntent().getIntExtra("ziYuanLeiXing", 0);

        xiaZaiShu = getIntent().getIntExtra("xiaZaiShu", 0);

        isCodeResource = getIntent().getBooleanExtra(ISCODE_RESOURCE, false);


        shiYongRenId = getIntent().getStringExtra("shiYongRenId");

        // Defaults to the field's current value, false. The three scan-code extras are read only
        // when it is true.
        isnewScanCodeRule = getIntent().getBooleanExtra(NEWSCANCODERULE, isnewScanCodeRule);

        if (isnewScanCodeRule) {
            id_newScanCode = getIntent().getStringExtra(ID_NEWSCANCODE);

            publicType_newScanCode = getIntent().getStringExtra(PUBLICTYPE_NEWSCANCODE);

            usrid_newScanCode = getIntent().getStringExtra(USRID_NEWSCANCODE);

        }

        placeHolder = getResources().getDrawable(R.drawable.icon_resources_new);
        if (ziYuanLeiXing == 1) { // 教案
            placeHolder = getResources().getDrawable(R.drawable.icon_jiaoan);
        } else if (ziYuanLeiXing == 2) { // 视频
            placeHolder = getResources().getDrawable(R.drawable.icon_shiping);
        } else if (ziYuanLeiXing == 3) { // 试题
            placeHolder = getResources().getDrawable(R.drawable.icon_shiti);
        } else if (ziYuanLeiXing == 4) {
            placeHolder = getResources().getDrawable(R.drawable.icon_shijuan);
        } else if (ziYuanLeiXing == 5) {
            placeHolder = getResources().getDrawable(R.drawable.icon_xuexidang);
        } else if (ziYuanLeiXing == 7) {
            placeHolder = getResources().getDrawable(R.drawable.icon_kejian);
        }



        // View.setBackground exists from API 16; older devices take setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            im_ziyuantupian.setBackground(placeHolder);
        } else {
            im_ziyuantupian.setBackgroundDrawable(placeHolder);
        }


        // userid is read only here, so a login made after this screen opens does not change the id
        // that zan() sends.
        SharedPreferences preferences = getSharedPreferences("loginstate",
                Context.MODE_PRIVATE);
        userid = preferences.getString("userId", "");
    }

    private void showNotiDialog(String num, boolean yueNotEnouch) {
        // The amounts come from resourcePrice and yuE. A free resource is acquired at once, with
        // no further dialog.
        if (resourcePrice <= 0) {// 表示免费
            huoQuShiChangZiYuan("获取成功");// 获取免费资源
        } else {// 表示要花钱

            if (yueNotEnouch) {// 余额不足
                float needPay;
                // Both amounts pass through decimal strings, so the subtraction is exact in
                // decimal: a price of 5.0 and yuE "3.5" give a needPay of 1.5. This branch is
                // reached only with a non-null yuE, because huoqu reports a shortfall only after
                // checking that yuE is not null.
                BigDecimal b1 = new BigDecimal(Float.toString(resourcePrice));

                BigDecimal b2 = new BigDecimal(yuE);
                needPay = b1.subtract(b2).floatValue();
                if (!isFinishing()) {
                    DialogHelper.showComfirm(Activity_ResourceDetail_New_Two.this, "",
                            "余额不足，需要充值" + needPay + "，您确认继续吗？", "取消", "确认",
                            new DialogHelper.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btn_1:// 取消
                                            break;
                                        default:// 确认

                                            // The top-up amount goes into both jinQian and
                                            // total_fee, with operation type 1 and resId as
                                            // caoZuoId. The return arrives under REQUEST_PAY and
                                            // reloads the detail.
                                            Intent intent = new Intent(Activity_ResourceDetail_New_Two.this,
                                                    Activity_Pay.class);
                                            intent.putExtra(
                                                    "yongHuId",
                                                    MyApplication.getInstance().getUser_2().getYongHuId());
                                            intent.putExtra("caoZuoLeiXing", 1);
                                            intent.putExtra("caoZuoId", resId);
                                            intent.putExtra("jinQian", needPay);
                                            intent.putExtra("total_fee", needPay);
                                            intent.putExtra("miaoShu", "购买考拉资源");
                                            intent.putExtra("subject", "购买考拉资源");
                                            intent.putExtra("body", "购买考拉资源");
                                            startActivityForResult(intent, REQUEST_PAY);

                                            break;
                                    }

                                }
                            });
                }

            } else {
                // Confirming goes straight to huoQuShiChangZiYuan with "付款成功" as its message.
                if (!isFinishing()) {
                    // 有足够余额可以购买时
                    DialogHelper.showComfirm(Activity_ResourceDetail_New_Two.this, "",
                            "您将需要支付" + resourcePrice + "，您确认继续吗？", "取消", "确认",
                            new DialogHelper.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btn_1:// 取消

                                            break;
                                        default:// 确认
                                            huoQuShiChangZiYuan("付款成功");
                                            // 提交服务器
                                            break;
                                    }

                                }
                            });
                }

            }

        }
    }

    /**
     * 下架
     */
    private void quXiaoXiaJia(String resId) {
        // Both callbacks dismiss the progress dialog. Code "1" shows the server message, sets
        // result code 1 and closes the screen; any other code only shows the message. A reply
        // without code or message lands in the JSONException catch, with the progress already
        // dismissed.
        progress.showProgress();
        RequestParams params = new RequestParams();
        params.put("ziYuanId", resId);
        Log.i(TAG, "tee  " + APPFINAL.ziYuanXiaJia + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.ziYuanXiaJia, params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        progress.dismissProgressDialog();
                        super.onSuccess(statusCode, headers, response);
                        try {
                            if (response.getString("code").equals("1")) {
                                SuperToastManager.makeText(
                                        Activity_ResourceDetail_New_Two.this,
                                        response.getString("message"),
                                        Toast.LENGTH_LONG).show();
                                Intent intent = new Intent();
                                setResult(1, intent);
                                finish();

                            } else {
                                SuperToastManager.makeText(
                                        Activity_ResourceDetail_New_Two.this,
                                        response.getString("message"),
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        progress.dismissProgressDialog();
                    }
                });
    }

    /**
     * 分享资源
     */
    public void fenXiangShiChangZiYuan() {
        // Reports a share to the server. Code "1" shows "分享成功"; any other code, or a failed
        // request, shows "分享失败".
        model.fenXiangShiChangZiYuan(resId, new MCacheRequest<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity data) {
                if (data.getCode().equals("1")) {
                    Toast.makeText(Activity_ResourceDetail_New_Two.this, "分享成功",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Activity_ResourceDetail_New_Two.this, "分享失败",
                            Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onRequestFail(FailData failData) {
                Toast.makeText(Activity_ResourceDetail_New_Two.this, "分享失败",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public BaseEntity processOriginDataFromServer(JsonData rawData) {
                return JSON.parseObject(rawData.toString(), BaseEntity.class);
            }
        });
    }

    /**
     * 获取市场资源
     */
    private void huoQuShiChangZiYuan(String msg) {
        // The button stays disabled until the callback re-enables it on success or on failure,
        // which blocks repeated taps during the request.
        tv_huoqu.setClickable(false);
        // A new callback is made for each call and keeps msg.
        huoQuShiChangZiYuanMCacheRequest = new HuoQuShiChangZiYuanMCacheRequest(this, msg);
        model.huoQuShiChangZiYuan(resId, huoQuShiChangZiYuanMCacheRequest);
    }

    @Override
    public void updateSuccess(JSONObject object) {

        BaseInfo baseInfo = JSON.parseObject(object.toString(), BaseInfo.class);
        // Code "1" reloads the detail under the progress dialog. "-4" shows the message and closes
        // the screen. Every other code only shows the message.
        if (baseInfo.getCode().equals("1")) {

            progress.showProgress();
            getMarketResourcesDetail();
        } else if (baseInfo.getCode().equals("-4")) {
            SuperToastManager.makeText(this, baseInfo.getMessage(),
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (baseInfo.getCode().equals("-5")) {
            SuperToastManager.makeText(this, baseInfo.getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else {
            SuperToastManager.makeText(this, baseInfo.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFail(JSONObject object) {
        progress.showProgress();
        SuperToastManager.makeText(this, getResources().getString(R.string.update_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int currentPosition) {
        // Pager swipes and tab taps share this logic. Page 0 shows the action button; page 1 hides
        // it and, for type 2, stops the video.
        if (viewpager != null)
            viewpager.setCurrentItem(currentPosition);
        if (currentPosition == 0) {
            tv_huoqu.setVisibility(View.VISIBLE);
        } else if (currentPosition == 1) {
            if (ziYuanLeiXing == 2 && shiPin_preview != null)

            {
                shiPin_preview.stopVideo();
            }


            tv_huoqu.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onFragment2Interaction(Uri uri) {

    }

    @Override
    public void stopRefresh() {
        // Ends the pull-down spinner that initSwipeRefreshLayout starts. The check leaves a
        // spinner that is not running untouched.
        if (swipe_container.isRefreshing()) {
            swipe_container.setRefreshing(false);
        }
    }

    /**
     * 我的余额
     */
    private void woDeYuE() {
        // Requires a logged-in user. Only code "1" updates yuE; a failure or any other code keeps
        // the previous value, which stays null unless an earlier call succeeded.
        model.woDeYuE(MyApplication.getInstance().getUser_2().getYongHuId(), new MCacheRequest<YuEResult>() {

            @Override
            public void onRequestSuccess(YuEResult data) {
                if (data.getCode().equals("1")) {
                    yuE = data.getKeYongJinE();
                }
            }

            @Override
            public YuEResult processOriginDataFromServer(JsonData rawData) {
                return JSON.parseObject(rawData.toString(), YuEResult.class);
            }

            @Override
            public void onRequestFail(FailData failData) {
                super.onRequestFail(failData);
            }
        });
    }

    /**
     * 请求市场资源详情，扫码新规则时使用扫码详情接口
     */
    private void getMarketResourcesDetail() {
        // Each call builds fresh params. The normal endpoint takes shiChangZiYuanId plus optional
        // yongHuId and shiYongRenId. The scan-code endpoint takes the scan-code values and the
        // "flag" and "studentId" extras, sent as flag and studentID. Both post to the shared
        // handler.
        RequestParams params = new RequestParams();
        String url;
        if (!isnewScanCodeRule) {
            params.put("shiChangZiYuanId", resId);
            if (MyApplication.getInstance().getUser_2() != null) {
                params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            }
            if (shiYongRenId != null) {
                params.put("shiYongRenId", shiYongRenId);
            }
            url = APPFINAL.MarketResourcesDetail;
        } else {
            if (MyApplication.getInstance().getUser_2() != null) {
                params.put("saoMaYongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            }
            params.put("id", id_newScanCode);
            params.put("publicType", publicType_newScanCode);
            params.put("userId", usrid_newScanCode);
            params.put("flag", getIntent().getStringExtra(WINDOWS_FLAG));
            params.put("studentID", getIntent().getStringExtra(STUDENTID));
            url = APPFINAL.saoMaHuoQuZiYuanXiangQing;
        }
        SysooLin.i(url + "?" + params.toString());
        MyApplication.ahc.post(url, params, resourceDetaildHandler);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_resourcedetail_new_two);
        // Binding happens right after the layout is set, so the injected fields are ready for
        // initView and Control.
        ButterKnife.inject(this);
    }

    /**
     * Pages are the preview (0) and the comments (1). The count comes from the fixed mTitles
     * array, so it is always 2.
     */
    class MyFragmentAdapter extends FragmentStatePagerAdapter {
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                // Page 0 depends on ziYuanLeiXing and resourceInfo, so the adapter must be created
                // only after a parsed detail. A type with no preview, such as 8, gets an empty page.
                if (ziYuanLeiXing == 5) {

                    xueXiDan_preview = Fragment_Market_Rescorce_XueXiDan_Preview.newInstance(resId,
                            resourceInfo.getZiYuanMiaoShu(),
                            transtorName,
                            resourceInfo.getYongHuId(), resourcePrice, isBought);
                    fragment = xueXiDan_preview;
                } else if (ziYuanLeiXing == 1 || ziYuanLeiXing == 7) {

                    keJian_And_JiaoAn_preview = Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview.newInstance(resId,
                            transtorName,
                            ziYuanLeiXing,
                            resourcePrice,
                            resourceInfo.getZiYuanMiaoShu(),
                            resourceInfo.getYongHuId(),
                            isBought);


                    fragment = keJian_And_JiaoAn_preview;
                } else if (ziYuanLeiXing == 2) {

                    shiPin_preview = Fragment_Market_Rescorce_ShiPin_Preview.newInstance(resId,
                            transtorName,
                            resourcePrice,
                            resourceInfo.getZiYuanMiaoShu(),
                            resourceInfo.getYongHuId(),
                            isBought);
                    fragment = shiPin_preview;
                } else if (ziYuanLeiXing == 3) {

                    shiTi_preview = Fragment_Market_Rescorce_ShiTi_Preview.newInstance(resId,
                            transtorName,
                            resourceInfo.getYongHuId());
                    fragment = shiTi_preview;

                } else if (ziYuanLeiXing == 4) {

                    shiJuan_preview = Fragment_Market_Rescorce_ShiJuan_Preview.newInstance(resId,
                            transtorName,
                            resourcePrice,
                            resourceInfo.getZiYuanMiaoShu(),
                            resourceInfo.getYongHuId(),
                            isBought);
                    fragment = shiJuan_preview;
                } else {
                    fragment = new Fragment();
                }

            } else if (position == 1) { // 评论
                // fragment2 is kept on the activity so that refresh and pull-down calls reach the
                // same instance.
                if (fragment2 == null) {
                    fragment2 = ActivityResourceDetail_Fragment_2.newInstance(resId, null);
                }
                fragment = fragment2;
            }

            return fragment;
        }

        // 不销毁页面，保留已创建的fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    /**
     * 市场资源详情访问服务器回调
     */
    private class ResourceDetailJsonHttpResponseHandler extends JsonHttpResponseHandler {
        Activity_ResourceDetail_New_Two main;

        public ResourceDetailJsonHttpResponseHandler(Activity_ResourceDetail_New_Two main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            // Every reply first clears isloading and dismisses the progress dialog. Then one of
            // four branches runs: redirect to the user's own copy, fill the screen, handle code
            // "-3", or show the message and disable buttons.
            super.onSuccess(statusCode, headers, response);
            if (main != null) {

                main.isloading = false;
                main.progress.dismissProgressDialog();

                try {
                    SysooLin.i(response.toString());

                    // The redirect case needs code "1", a non-empty woDeZiYuanId and a "flag"
                    // extra of "0". A guest goes to login; a logged-in user opens
                    // MyResourceDetails_New with type "4" plus the flag and student extras. Either
                    // way this screen closes.
                    if (response.getString("code").equals("1")
                            && response.has("woDeZiYuanId") && "0".equals(getIntent().getStringExtra(WINDOWS_FLAG)) && !TextUtil.isEmpty(response.getString("woDeZiYuanId"))) {
                        if (MyApplication.getInstance().getUser_2() == null) {
                            startActivity(new Intent(Activity_ResourceDetail_New_Two.this, LoginActivity.class));
                            finish();
                        } else {
                            Intent intent = new Intent(Activity_ResourceDetail_New_Two.this, MyResourceDetails_New.class);
                            MyResc myResc = new MyResc();
                            myResc.setWoDeZiYuanId(response.getString("woDeZiYuanId"));
                            intent.putExtra("myResces", myResc);
                            intent.putExtra("type", "4");

                            intent.putExtra("flag", getIntent().getStringExtra(WINDOWS_FLAG));
                            intent.putExtra("studentID", getIntent().getStringExtra(STUDENTID));

                            startActivity(intent);
                            finish();
                        }
                    } else if (response.getString("code").equals("1")) {

                        marketResDetailInfo = JSON.parseObject(response.toString(),
                                MarketResDetailInfo.class);

                        // The top-level user id, avatar and nickname are copied onto the first
                        // item, so resourceInfo carries them by itself. An empty list leaves every
                        // field and view as it was.
                        if (!marketResDetailInfo.getList().isEmpty()) {
                            marketResDetailInfo.getList().get(0)
                                    .setShiYongRenId(marketResDetailInfo.getShiYongRenId());
                            marketResDetailInfo.getList().get(0)
                                    .setShiYongRenTouXiang(marketResDetailInfo.getShiYongRenTouXiang());
                            marketResDetailInfo.getList().get(0)
                                    .setShiYongRenNiCheng(marketResDetailInfo.getShiYongRenNiCheng());
                            resourceInfo = marketResDetailInfo.getList().get(0);
                            // The placeholder for the reply's type is used while Picasso loads and
                            // on error. With no image URL, the intent-type background stays.
                            // Exceptions from the image load are swallowed so the rest of the
                            // reply still applies.
                            Drawable tempDrawable = loadDefaultPic(resourceInfo);
                            if (!TextUtil.isEmpty(resourceInfo.getZiYuanTuPian())) {
                                try {
                                    Picasso.with(main.getApplicationContext()).load(URLHelper.encodedURL(resourceInfo.getZiYuanTuPian()))
                                            .error(tempDrawable).placeholder(tempDrawable)
                                            .into(im_ziyuantupian);
                                } catch (Exception e) {
                                }
                            }
                            // From here on, later requests use the server's id.
                            if (resourceInfo.getShiChangZiYuanId() != null) {
                                resId = resourceInfo.getShiChangZiYuanId();
                            }

                            if (!TextUtil.isEmpty(resourceInfo.getNiCheng())) {
                                transtorName = resourceInfo.getNiCheng();
                            }

                            resourcePrice = resourceInfo.getZiYuanJiaGe();

                            // 固定边界
                            getResources().getDimensionPixelOffset(R.dimen.tag_left_right);
                            getResources().getDimensionPixelOffset(R.dimen.tag_top_button);

                            // Example: a price of 9.9 with HuiYuanBiaoZhi 0 shows "￥" plus the
                            // formatted price in red. The same price with any other
                            // HuiYuanBiaoZhi, or a price of 0 or less, shows "免费" in yellow.
                            if (resourcePrice > 0) {
                                if (resourceInfo.getHuiYuanBiaoZhi() == 0) {
                                    tv_resource_price.setText("￥" + DecimalFormatUtil.format(resourcePrice));
                                    tv_resource_price.setTextColor(getResources().getColor(R.color.red_fa5559));// 设置字体颜色
                                } else {
                                    tv_resource_price.setText("免费");
                                    tv_resource_price.setTextColor(getResources().getColor(R.color.yellow_FFC006));// 设置字体颜色
                                }
                            } else {
                                tv_resource_price.setText("免费");
                                tv_resource_price.setTextColor(getResources().getColor(R.color.yellow_FFC006));// 设置字体颜色
                            }

                            // Updated before the adapter is built, so page 0 uses the server's
                            // type rather than the intent's.
                            if (resourceInfo.getZiYuanLeiXing() != null) {
                                ziYuanLeiXing = resourceInfo.getZiYuanLeiXing();
                            }


                            // A null shiFouHuoQuGuo leaves the label as it is. Any value other
                            // than "0" marks the resource as held and sets "查看". For "0", && binds
                            // tighter than ||, so "获取" is set when the first item was bought or
                            // when its HuiYuanBiaoZhi is 1.
                            if (resourceInfo.getShiFouHuoQuGuo() != null) {
                                if (resourceInfo.getShiFouHuoQuGuo().equals("0")) {
                                    if (!ListUtil.isEmpty(marketResDetailInfo.getList()) && marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo() != null &&
                                            marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo().equals("1") || marketResDetailInfo.getList().get(0).getHuiYuanBiaoZhi() == 1) {
                                        tv_huoqu.setText("获取");
                                        tv_huoqu.setClickable(true);
                                    }
                                } else {
                                    isBought = true;
                                    tv_huoqu.setText("查看");
                                }
                            }


                            // Only the first successful reply builds the pager. Later reloads
                            // refresh the header, but page 0 is not recreated with new values. The
                            // offscreen limit of 1 keeps both pages alive, and setViewPager comes
                            // last because SlidingTabLayout needs the pager's adapter already set.
                            if (mFragmentAdapter == null) {
                                mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                                viewpager.setAdapter(mFragmentAdapter);
                                viewpager.setOffscreenPageLimit(1);
                                viewpager.setCurrentItem(0);
                                slidingTabLayout.setViewPager(viewpager, mTitles);

                            }

                            tv_resdetail_title.setText(resourceInfo.getZiYuanBiaoTi());
                            // 学科
                            tv_subject.setText(Dictionary.getXueKeName(resourceInfo.getXueKe()));

                            // The subject view is hidden when Dictionary.XueKe has no name for the
                            // code, even though its text came from getXueKeName.
                            if (TextUtil.isEmpty(Dictionary.XueKe(resourceInfo
                                    .getXueKe()) == null ? "" : Dictionary
                                    .XueKe(resourceInfo.getXueKe()))) {
                                tv_subject.setVisibility(View.GONE);
                            }
                            // 学段
                            String biaoqian = (Dictionary.NianJi(resourceInfo
                                    .getNianJi()) == null ? "" : Dictionary
                                    .NianJi(resourceInfo.getNianJi())).replaceAll("全部", "");
                            tv_stage.setText(biaoqian);

                            if (TextUtil.isEmpty(biaoqian)) {
                                tv_stage.setVisibility(View.GONE);
                            }
                            // 课程类型

                            tv_type.setText(Dictionary.ZiyuanLeixing(resourceInfo
                                    .getZiYuanLeiXing()));
                            // 主要应用年级
                            tv_grade.setText(Dictionary.NianJi(resourceInfo
                                    .getNianJi()) == null ? "" : Dictionary
                                    .NianJi(resourceInfo.getNianJi()));

                            // Every reload replaces both counts with the server's values, dropping
                            // any local increments from zan() or onActivityResult.
                            zanShu = resourceInfo.getZanShu();
                            pingLunShu = resourceInfo.getPingLunShu();

                            resourcePrice = resourceInfo.getZiYuanJiaGe();

                            // A resource that has been taken down gets a toast and a finish call.
                            // The views below are still filled in the same pass.
                            if (marketResDetailInfo.getList().get(0).getShiFouXiaJia() != null && marketResDetailInfo.getList().get(0).getShiFouXiaJia() == 1) {
                                SuperToastManager.makeText(main, "该资源已下架").show();
                                main.finish();
                            }
                            // 设置评论数
                            tv_pinglun.setText(marketResDetailInfo.getList().get(0)
                                    .getPingLunShu() + "");

                            // 设置赞数
                            tv_zan.setText(marketResDetailInfo.getList().get(0).getZanShu() + "");
                        }

                    } else if (response.getString("code").equals("-3")) {
                        // "-3" with the message "资源已下架" closes the screen with a toast. Any other
                        // "-3" opens the scan-code screen with the shiYongRen fields and other
                        // values from the reply, then closes this one.
                        if (response.optString("message").equals("资源已下架")) {
                            SuperToastManager.makeText(main, "该资源已下架").show();
                            main.finish();
                        } else {
                            startActivity(new Intent(Activity_ResourceDetail_New_Two.this, Activity_ScanCode.class)
                                    .putExtra("yongHuId", response.optString("shiYongRenId"))
                                    .putExtra("yongHuMing", response.optString("shiYongRenYongHuMing"))
                                    .putExtra("niCheng", response.optString("shiYongRenNiCheng"))
                                    .putExtra("beiZhuMing", response.optString("beiZhuMing"))
                                    .putExtra("shiYongRenTouXiang", response.optString("shiYongRenTouXiang"))
                                    .putExtra("isHaoYou", response.optInt("isHaoYou"))
                                    .putExtra("message", response.optString("message")));
                            main.finish();

                        }
                    } else {
                        // Any other code keeps the screen open, shows the server message, and
                        // disables the menu, like and comment buttons.
                        SuperToastManager.makeText(main,
                                response.getString("message"), Toast.LENGTH_SHORT)
                                .show();
                        rl_showpopu.setClickable(false);
                        ll_zan.setClickable(false);
                        il_comment.setClickable(false);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                              JSONObject errorResponse) {

            // A failed request only clears the loading state. Nothing retries, and the views keep
            // their previous content.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (main != null) {
                main.isloading = false;
                main.progress.dismissProgressDialog();
            }
        }
    }

    /**
     * 获取市场资源
     */
    private static final class HuoQuShiChangZiYuanMCacheRequest extends MCacheRequest<BaseEntity> {
        /**
         * The callback is static and holds the activity only through a SoftReference, so a pending
         * request does not keep it strongly reachable. Each callback method checks get() and skips
         * its work once the reference is cleared.
         */
        SoftReference<Activity_ResourceDetail_New_Two> main;
        String msg;

        public HuoQuShiChangZiYuanMCacheRequest(Activity_ResourceDetail_New_Two main, String msg) {
            this.main = new SoftReference<Activity_ResourceDetail_New_Two>(main);
            this.msg = msg;

        }

        @Override
        public BaseEntity processOriginDataFromServer(JsonData rawData) {
            return JSON.parseObject(rawData.toString(), BaseEntity.class);
        }

        @Override
        public void onRequestSuccess(BaseEntity data) {
            if (main.get() != null) {
                main.get().tv_huoqu.setClickable(true);
                // On code "1" the action label becomes "查看", so the next tap goes to checkLook,
                // and the new woDeZiYuanId is stored on resourceInfo for that lookup. The shiPin
                // and keJian_And_JiaoAn previews, when present, get updateState(true), and
                // xiaZaiShu grows by one for back().
                if (data.getCode().equals("1")) {
                    SuperToastManager.makeText(main.get(), "获取成功").show();

                    if (main.get().shiPin_preview != null) {
                        main.get().shiPin_preview.updateState(true);
                    }

                    if (main.get().keJian_And_JiaoAn_preview != null) {
                        main.get().keJian_And_JiaoAn_preview.updateState(true);
                    }


                    main.get().xiaZaiShu += 1;
                    main.get().tv_huoqu.setText("查看");

                    int left = main.get().getResources().getDimensionPixelOffset(
                            R.dimen.tag_left_right);
                    int top = main.get().getResources().getDimensionPixelOffset(
                            R.dimen.tag_top_button);
                    // Left and right padding come from tag_left_right, top and bottom from
                    // tag_top_button.
                    main.get().tv_huoqu.setPadding(left, top, left, top);

                    if (data.getWoDeZiYuanId() != null) {
                        main.get().resourceInfo.setWoDeZiYuanId(data.getWoDeZiYuanId());
                    }
                } else {
                    SuperToastManager.makeText(main.get(), data.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }

        }

        @Override
        public void onRequestFail(FailData failData) {
            if (main.get() != null) {
                // The button is re-enabled on failure too, so the user can tap it again.
                main.get().tv_huoqu.setClickable(true);
                SuperToastManager.makeText(main.get(), "获取失败", Toast.LENGTH_LONG).show();
            }

        }


    }

    public Drawable loadDefaultPic(MarketList info) {

        // Loads all seven icons on every call, then returns the one for the type. Type 8 and any
        // unlisted code, such as 6, both get icon_yuejuan. Context.getDrawable needs API 21; the
        // check is > LOLLIPOP, so API 21 itself takes the Resources path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mPlaceHolder1 = getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getDrawable(R.drawable.icon_kejian);
            mPlaceHolder8 = getDrawable(R.drawable.icon_yuejuan);
        } else {
            mPlaceHolder1 = getResources().getDrawable(R.drawable.icon_jiaoan);
            mPlaceHolder2 = getResources().getDrawable(R.drawable.icon_shiping);
            mPlaceHolder3 = getResources().getDrawable(R.drawable.icon_shiti);
            mPlaceHolder4 = getResources().getDrawable(R.drawable.icon_shijuan);
            mPlaceHolder5 = getResources().getDrawable(R.drawable.icon_xuexidang);
            mPlaceHolder7 = getResources().getDrawable(R.drawable.icon_kejian);
            mPlaceHolder8 = getResources().getDrawable(R.drawable.icon_yuejuan);
        }


        if (info.getZiYuanLeiXing() == 1) {
            DefaultPlaceHolder = mPlaceHolder1;
        }

        else if (info.getZiYuanLeiXing() == 2) {
            DefaultPlaceHolder = mPlaceHolder2;
        }


        else if (info.getZiYuanLeiXing() == 3) {
            DefaultPlaceHolder = mPlaceHolder3;
        }

        else if (info.getZiYuanLeiXing() == 4) {
            DefaultPlaceHolder = mPlaceHolder4;
        }



        else if (info.getZiYuanLeiXing() == 5) {
            DefaultPlaceHolder = mPlaceHolder5;
        }

        else if (info.getZiYuanLeiXing() == 7) {
            DefaultPlaceHolder = mPlaceHolder7;
        } else if (info.getZiYuanLeiXing() == 8) {
            DefaultPlaceHolder = mPlaceHolder8;
        } else {
            DefaultPlaceHolder = mPlaceHolder8;
        }
        return DefaultPlaceHolder;
    }

    /**
     * 点赞
     */
    private void zan() {

        // Posts resId and the stored userid. On code "1" the count rises by one locally and the
        // label updates at once; the next reload replaces it with the server's count. Other codes
        // show the server message, and a failed request shows nothing.
        RequestParams params = new RequestParams();
        params.put("shiChangZiYuanId", resId);
        params.put("dianZanRenId", userid);
        Log.v("test", "zan url=" + APPFINAL.upResource + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.upResource, params,
                new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        try {
                            if (response.getString("code").equals("1")) {
                                SuperToastManager.makeText(
                                        Activity_ResourceDetail_New_Two.this,
                                        "点赞成功",
                                        Toast.LENGTH_SHORT).show();
                                zanShu++;
                                tv_zan.setText(zanShu + "");

                            } else {
                                SuperToastManager.makeText(
                                        Activity_ResourceDetail_New_Two.this,
                                        response.getString("message"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                    }

                });

    }

    private void initSwipeRefreshLayout() {
        // A pull-down refreshes only the comment page, and stopRefresh ends the spinner
        // afterwards. The end target places the spinner 150 pixels down.
        swipe_container.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        swipe_container.setSize(SwipeRefreshLayout.DEFAULT);
        swipe_container.setProgressViewEndTarget(true, 150);
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (fragment2 != null) {
                    fragment2.pullDownToRefresh();
                }
            }
        });

        // 仅在AppBarLayout完全展开时才启用下拉刷新
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative as it collapses,
                // so a pull can only refresh from the top.
                if (verticalOffset >= 0) {
                    swipe_container.setEnabled(true);
                } else {
                    swipe_container.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void Control() {
        // Registers onPageSelected for swipes. The tab listener below repeats the same logic for
        // tab taps, so the action button and video follow either way of changing page.
        viewpager.setOnPageChangeListener(this);
        // tab的监听
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                if (viewpager != null)
                    viewpager.setCurrentItem(position);
                if (position == 0) {
                    tv_huoqu.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    if (ziYuanLeiXing == 2 && shiPin_preview != null)

                    {
                        shiPin_preview.stopVideo();
                    }


                    tv_huoqu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onPause() {
        // Runs on every pause, including the direct call from back(), so a playing preview video
        // stops whenever the screen leaves the foreground.
        super.onPause();
        if (shiPin_preview != null) {
            shiPin_preview.stopVideo();
        }
    }
}
