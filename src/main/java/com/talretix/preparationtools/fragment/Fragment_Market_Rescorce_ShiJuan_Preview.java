/*
 * Shows a preview of a test-paper resource. It reads its launch arguments, posts the resource id
 * to the server, and renders each returned item as a numbered title with its HTML content in its
 * own WebView. Arguments are unpacked in onCreate, and views are bound in onCreateView along with
 * the response handler. The request starts from onActivityCreated, so both the views and the
 * handler exist before getData runs. The handler fills mData, capping it at five items when the
 * resource has a price and the sixth argument is false, and showView then inflates the items into
 * ll_content.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MarketResourceShiJuanEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.FolderTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Market_Rescorce_ShiJuan_Preview extends BaseFragment {
    /**
     * The six keys pair by position with the six newInstance arguments, and onCreate reads them
     * back with getters of matching types.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";


    @InjectView(R.id.tv_title)
    FolderTextView tv_title;
    @InjectView(R.id.ll_content)
    LinearLayout ll_content;
    @InjectView(R.id.tv_resource_preview_end)
    TextView tv_resource_preview_end;
    @InjectView(R.id.tv_transtor_name)
    TextView tv_transtor_name;
    @InjectView(R.id.tv_transtime)
    TextView tv_transtime;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;


    /**
     * These fields hold the launch arguments. mParam1 is sent as ziYuanId, mParam2 and mParam4
     * fill the name and title views, mParam3 and mParam6 decide the five-item cap, and mParam5 is
     * passed on as haoyouId.
     */
    private String mParam1;
    private String mParam2;
    private float mParam3;
    private String mParam4;
    private String mParam5;
    /**
     * This is the flattened list of items to render. The response handler clears and refills it
     * before each call to showView.
     */
    private List<ShiJuanTiMuInfo> mData = new ArrayList<>();
    private boolean mParam6;

    private View view;
    /**
     * Created in onCreateView and used for every request this fragment posts.
     */
    private ShiJuanJsonHttpResponseHandler shiJuanJsonHttpResponseHandler;
    @InjectView(R.id.rl_upload_people)
    RelativeLayout rl_upload_people;


    /**
     * Packs the arguments into a Bundle through setArguments, so they are still there when the
     * system recreates the fragment through its empty constructor.
     */
    public static Fragment_Market_Rescorce_ShiJuan_Preview newInstance(String ziYuanid, String username, float jiaGe, String title, String haoyouId, boolean hasShouCang) {
        Fragment_Market_Rescorce_ShiJuan_Preview fragment = new Fragment_Market_Rescorce_ShiJuan_Preview();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, ziYuanid);
        args.putString(ARG_PARAM2, username);
        args.putFloat(ARG_PARAM3, jiaGe);
        args.putString(ARG_PARAM4, title);
        args.putString(ARG_PARAM5, haoyouId);
        args.putBoolean(ARG_PARAM6, hasShouCang);

        fragment.setArguments(args);
        return fragment;
    }


    public Fragment_Market_Rescorce_ShiJuan_Preview() {

    }

    @OnClick(R.id.rl_upload_people)
    public void skipAddFriendDetail() {
        // Without a friend id there is no screen to open, so the tap is ignored.
        if (!TextUtil.isEmpty(mParam5)) {
            startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", mParam5));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, every field keeps its default: null strings, 0 for mParam3
        // and false for mParam6, which means no cap on items.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getFloat(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
            mParam5 = getArguments().getString(ARG_PARAM5);
            mParam6 = getArguments().getBoolean(ARG_PARAM6);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root is returned as it is and the container is
        // not used.
        view = View.inflate(getActivity(), R.layout.fragment_market_resource_shijuan_preview, null);
        ButterKnife.inject(this, view);

        shiJuanJsonHttpResponseHandler = new ShiJuanJsonHttpResponseHandler(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty value leaves the layout's own text in place, and the title view becomes visible
        // only when a title is present.
        if (!TextUtil.isEmpty(mParam2)) {
            tv_transtor_name.setText(mParam2);
        }
        if (!TextUtil.isEmpty(mParam4)) {
            tv_title.setText(mParam4);
            tv_title.setVisibility(View.VISIBLE);
        }
        // Runs after the views are bound, because getData shows the progress bar and the response
        // callbacks write to views.
        getData();
    }

    private void getData() {
        // The progress bar stays visible until onSuccess or onFailure hides it.
        progressbar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("ziYuanId", mParam1);

        CLog.i(TAG, APPFINAL.appHuoQuShiJuanZiYuanXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuShiJuanZiYuanXiangQing, params, shiJuanJsonHttpResponseHandler);
    }

    private void showView() {
        // Also returns when the fragment is no longer attached, because inflation needs the
        // activity as its context.
        if (mData.isEmpty() || getActivity() == null) {
            return;
        }

        // Numbers start at 1 and count every item. If the second item has no type name, its title
        // keeps the layout text, and the third item still reads "3、".
        int tiHao = 0;
        for (ShiJuanTiMuInfo s : mData) {
            tiHao++;
            View linearlayoutItem = View.inflate(getActivity(), R.layout.market_shijuan_item, null);

            TextView item_tv_title = (TextView) linearlayoutItem.findViewById(R.id.tv_title);
            WebView webView = (WebView) linearlayoutItem.findViewById(R.id.webView);
            initWebViewSetting(webView);

            if (!TextUtil.isEmpty(s.getTypeName())) {
                item_tv_title.setText(tiHao + "、" + s.getTypeName());
            }
            // An item with empty content keeps a blank WebView but is still added and numbered.
            if (!TextUtil.isEmpty(s.getContent())) {
                loadData(webView, s.getContent());
            }

            ll_content.addView(linearlayoutItem);
        }
        // The end marker appears only after at least one item has been added, because empty data
        // returns earlier.
        tv_resource_preview_end.setVisibility(View.VISIBLE);

    }

    public void initWebViewSetting(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        // The text zoom is a percentage, so 100 shows text at normal size.
        int standFontSize = 100;

        webSettings.setTextZoom(standFontSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//设置不显示缩放按钮
        webSettings.setUseWideViewPort(false);//是否支持HTML里的“viewport”标签
        // Single-column layout, together with overview mode, fits the content to the width of the
        // WebView.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //不显示滚动条
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        ////Enables JavaScript scripts to run in the WebView.

        webSettings.setJavaScriptEnabled(true); // 设置与Js交互的权限
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        webSettings.setLightTouchEnabled(true);
    }

    public void loadData(WebView webView, String mContent) {

        StringBuilder mHtml = new StringBuilder();
        // The header asset is optional; when present it goes before the html wrapper. It is read
        // twice, once to test it and once to append it.
        if (FileUtil.getFromAssets(getActivity(), "loadhead.html") != null) {
            mHtml.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"));
        }

        // The wrapper sets the viewport to the device width and makes images, tables and long
        // words shrink or wrap to fit, so an item's content does not run past the screen edge.
        String str1 = "<html>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n" +
                "<style>\n" +
                " img{\n" +
                " max-width:100%;\n" +
                " height:auto\n" +
                " }\n" +
                "table{width:100%!important};\n" +
                "p{word-wrap: break-word; \n" +
                "word-break: break-all;}\n" +
                "span{\n" +
                "word-wrap: break-word; \n" +
                "word-break:break-all; \n" +
                "}\n" +
                "td{\n" +
                "word-wrap: break-word; \n" +
                "word-break:break-all; \n" +
                "}" +
                "</style>" +
                "" + mContent + "</html>";
        mHtml.append(str1);
        SysooLin.i("html = " + mHtml.toString());
        // The page is loaded from a string, not a URL, and given as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, mHtml.toString(), "text/html", "UTF-8", null);
    }

    /**
     * Both overrides only call the superclass, so pages load with the default WebViewClient
     * behaviour.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Parses the detail response, flattens its item lists into mData and starts rendering. Both
     * callbacks hide the progress bar.
     */
    private final class ShiJuanJsonHttpResponseHandler extends
            JsonHttpResponseHandler {
        private Fragment_Market_Rescorce_ShiJuan_Preview main;

        public ShiJuanJsonHttpResponseHandler(Fragment_Market_Rescorce_ShiJuan_Preview main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            main.progressbar.setVisibility(View.GONE);
            if (main == null) {
                return;
            }
            MarketResourceShiJuanEntity marketResourceShiJuanEntity = new MarketResourceShiJuanEntity();
            MarketResourceShiJuanEntity resourceDetailfoJiaoAnEntity = null;
            try {
                // A parse failure is only logged. The entity stays null, so neither branch below
                // runs and no message is shown.
                resourceDetailfoJiaoAnEntity = marketResourceShiJuanEntity.parseObject(JsonData.create(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Code "1" marks success; any other code shows the server message as a short toast.
            if (resourceDetailfoJiaoAnEntity != null && resourceDetailfoJiaoAnEntity.getCode().equals("1")) {

                if (resourceDetailfoJiaoAnEntity.getShiJuanList() == null) {
                    return;
                }
                if (!resourceDetailfoJiaoAnEntity.getList().isEmpty() && !TextUtil.isEmpty(resourceDetailfoJiaoAnEntity.getList().get(0).getChuangJianShiJian())) {
                    // Only the part before the first space is shown, so a value of the form "A B"
                    // displays as "A".
                    tv_transtime.setText(resourceDetailfoJiaoAnEntity.getList().get(0).getChuangJianShiJian().split(" ")[0]);
                }

                //收费且 mParam6 为 false 时只取前5题，否则取全部
                if (resourceDetailfoJiaoAnEntity.getShiJuanList().getList() == null || resourceDetailfoJiaoAnEntity.getShiJuanList().getList().isEmpty())
                    return;

                // Cleared first, so a repeated response replaces the list instead of adding to it.
                mData.clear();
                // Example of the cap: with two detail groups holding 3 and 4 items, all 3 from the
                // first group and 2 from the second are taken, and then the labelled break leaves
                // both loops. A price of 0 or less, or mParam6 set to true, takes every item.
                if (mParam3 > 0 && !mParam6) {
                    outer:
                    for (ShiJuanTiMuListDetail s : resourceDetailfoJiaoAnEntity.getShiJuanList().getList()) {
                        for (ShiJuanTiMuInfo shi : s.getXuanXiang()) {
                            mData.add(shi);
                            if (mData.size() == 5) {
                                break outer;
                            }
                        }
                    }
                } else {
                    for (ShiJuanTiMuListDetail s : resourceDetailfoJiaoAnEntity.getShiJuanList().getList()) {
                        for (ShiJuanTiMuInfo shi : s.getXuanXiang()) {
                            mData.add(shi);
                        }
                    }
                }

                // Reached only on success with a non-empty list, but showView still returns early
                // if the flattened list came out empty.
                showView();


            } else if (resourceDetailfoJiaoAnEntity != null) {
                SuperToastManager.makeText(main.getActivity(),
                        resourceDetailfoJiaoAnEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Failure only hides the progress bar. No message is shown and the request is not
            // retried.
            main.progressbar.setVisibility(View.GONE);
        }

    }
}
