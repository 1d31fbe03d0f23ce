/*
 * Shows a chapter test report in a WebView and lets the user share it. onCreate injects the views,
 * sets up the WebView, adds a Share text button, and initDate both asks TestReportPresenter for
 * the report data and loads the report page for woDeZiYuanId with isFenXiangChaKan=0. The
 * presenter callbacks keep the parsed TestReportEntity, which fills the share text, and hide the
 * progress bar on failure. MyWebViewClient hides the bar when the page finishes and copies the
 * page title into the toolbar. Shares point at the same page with isFenXiangChaKan=1.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.TestReportEntity;
import com.talretix.preparationtools.mvp.presenters.TestReportPresenter;
import com.talretix.preparationtools.mvp.presenters.TestReportPresenterImpl;
import com.talretix.preparationtools.mvp.view.TestReportView;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.WechatUtil;

import org.json.JSONObject;

/**
 *  章节测评报告网页
 */

public class TestReportActivity extends BaseToolBarActivity implements TestReportView {
    /**
     * Intent extra key under which callers pass the resource id read in initDate.
     */
    public  static  String WODEZIAYUANID = "woDeZiYuanId";
    @InjectView(R.id.webView)
    WebView webView;
    private TestReportPresenter  testReportPresenter;

    private TestReportEntity testReportEntity ;

    final String mimeType = "text/html";
    final String encoding = "utf-8";
    private DialogHelper shareDialog;

    @InjectView(R.id.progressBar5)
    ProgressBar progressBar5;

    private String woDeZiYuanId = null;
    private TextView titleTextView;

    String noCanOpenApp;
    String canOpenApp;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);
        // Injection has to come before initWebViewSetting, which uses the injected webView.
        ButterKnife.inject(this);
        initWebViewSetting(webView);
        showRightText();
        initDate();


    }

    /**
     * If the extra is missing, woDeZiYuanId is null and concatenation puts the text "null" into
     * every URL. For id "abc", the loaded URL is base?woDeZiYuanId=abc&isFenXiangChaKan=0 and the
     * shared one ends in &isFenXiangChaKan=1.
     */
    private void initDate() {
        shareDialog = new DialogHelper(this);
        shareDialog.setOnClickListener(onClickListener);
        util=new ShareSDKUtil(this);
        woDeZiYuanId = getIntent().getStringExtra(WODEZIAYUANID);
        testReportPresenter = new TestReportPresenterImpl(this);
        // The data request and the page load below run side by side; the entity only feeds the
        // share text, while the page renders the report itself.
        testReportPresenter.huoQuZiYuanCePingBaoGao(woDeZiYuanId);

         url = APPFINAL.shiJuanCePingBaoGaoHtml+"?woDeZiYuanId="+woDeZiYuanId;
         noCanOpenApp = url +"&isFenXiangChaKan=0";
         canOpenApp = url+"&isFenXiangChaKan=1";
        SysooLin.i(noCanOpenApp);
        webView.loadUrl(noCanOpenApp);
        titleTextView = mToolBarHelper.getTitleTextView();
    }

    @Override
    protected int getTitleText() {
        return R.string.test_report;
    }


    @Override
    protected int getRightText() {
        return R.string.share;
    }
    @Override
    protected void onRightButtonTextClick(View v) {
        super.onRightButtonTextClick(v);
        shareDialog.showShare(1);
    }


    /**
     * JavaScript, DOM storage and the database are enabled, caching is off, and the view fits wide
     * pages to the screen with pinch zoom but no on-screen zoom buttons.
     */
    public void initWebViewSetting(WebView webView) {

        WebSettings webSettings = webView.getSettings();

        //文字缩放比例
        webSettings.setTextZoom(100);
        //启用插件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // The plugin setting is applied only on API levels that have PluginState.
            webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        }
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置内置放大缩小工具
        webSettings.setBuiltInZoomControls(true);
        //取消显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //使用此方法自适应屏幕显示。也就是使web网页适应手机屏幕阔高来显示
        webSettings.setUseWideViewPort(true);
        //自适应于手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕  如果WebView 布局限定了 WebView 自身的大小，将 WebSettings.setLoadWithOverviewMode(boolean) 也设置为 true。
        // 如果WebView 布局是按照内容大小调整 WebView 自身大小的，将 WebSettings.setLoadWithOverviewMode(boolean)  设置为false。
        webSettings.setLoadWithOverviewMode(true);
        //设置JavaScript窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //采用数据库和dom缓存

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示
        webView.setHorizontalScrollBarEnabled(false); // 水平不显示

        webSettings.setJavaScriptEnabled(true); //启用JavaScript
        //将给定的 WebChromeClient 是这个设置. 这个客户端可以取代由Java脚本调用的警报事件的行为，
        // 为回复一个输入文件，以创建一个窗口，关闭窗口，或者对控制台消息记录事件
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts fall back to the default WebChromeClient handling.
                return  super.onJsAlert(view, url, message, result);

            }

        });

        // 页面加载完成后隐藏进度条并显示网页标题
        webView.setWebViewClient(new MyWebViewClient());
        webView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);

        webSettings.setLightTouchEnabled(true);
    }

    @Override
    public void huoQuZiYuanCePingBaoGaoSuccess(JSONObject response) {
        // The entity is stored for sharing. The bar is hidden here only when the code is not "1";
        // on "1" it stays until onPageFinished.
        testReportEntity = JSON.parseObject(response.toString(), TestReportEntity.class);
        if (!testReportEntity.getCode().equals("1")) {
            progressBar5.setVisibility(View.GONE);
        }
    }

    @Override
    public void huoQuZiYuanCePingBaoGaoFail(JSONObject response) {
        // Failure keeps testReportEntity null, so shares still go out but with empty content.
        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
        progressBar5.setVisibility(View.GONE);
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar whatever the data request returned; the toolbar title changes only
            // when the page provides a non-empty title.
            progressBar5.setVisibility(View.GONE);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)){
                titleTextView.setText(title);
            }
        }
    }


    /**
     * 分享
     */
    private ShareSDKUtil util;
    /**
     * Rebuilds the share content on every click, so data that arrives after the dialog is created
     * is still used. canOpenApp is set in initDate before any click can happen.
     */
    private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(canOpenApp)) {
                String text = "小伙伴们快来做题吧!";
                String imgUrl = APPFINAL.launcherIcon;
                // Fills the ceping_fenxiang format string with the test time, paper title and
                // score, or uses an empty string while the entity is missing.
                String content = (testReportEntity == null ? "" : String.format(getResources().getString(R.string.ceping_fenxiang), testReportEntity.getCePingHaoShi(), testReportEntity.getShiJuanBiaoTi(), testReportEntity.getDeFen()));

                util.setShareContent(text,content, canOpenApp, imgUrl,
                        ApplicationUtil.getApplicationName(TestReportActivity.this));

                switch (v.getId()) {
                    case R.id.ll_1:
                        util.shareToQQ();
                        break;

                    case R.id.ll_2:
                        //分享到微信好友
                        if (WechatUtil.isWXAppInstalledAndSupported(TestReportActivity.this)) {
                            util.wechatShare(0);
                        } else {
                            SuperToastManager.makeText(TestReportActivity.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.ll_3:
                        util.shareWeiBo();
                        break;


                    case R.id.ll_7:
                        //分享到微信朋友圈
                        util.wechatShare(1);
                        break;

                    case R.id.ll_6:
                        util.shareToQZone();
                        break;

                    case R.id.ll_5:
                        if (CheckLogin.checkLogin(TestReportActivity.this)) {

                        }
                        break;
                }
            }
        }
    };


}
