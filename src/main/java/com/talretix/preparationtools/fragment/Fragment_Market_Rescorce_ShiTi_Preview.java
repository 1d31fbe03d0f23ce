/*
 * Shows a read-only preview of one question resource, described by three string arguments: a
 * resource id, a display name and an uploader id. Once the activity exists, it posts the resource
 * id to a server endpoint through the shared async client. The JSON reply is parsed with fastjson,
 * and when the code is "1" the first list item's date and HTML content fill the views. Tapping the
 * uploader row opens Activity_AddFriendDetail for the uploader id. A separate path through
 * broswer, download and open reuses a local file or downloads one, while mHandler messages drive a
 * progress dialog that onDestroyView detaches.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.DisplayUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.HtmlUtil;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.htmltextview.HtmlTextView;
import com.talretix.preparationtools.utils.htmltextview.ImageClickListener;

import in.srain.cube.util.CLog;

import java.io.File;

/**
 * 我的试题-预览fragment
 */
public class Fragment_Market_Rescorce_ShiTi_Preview extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final java.lang.String ARG_PARAM1 = "param1";
    private static final java.lang.String ARG_PARAM2 = "param2";
    private static final java.lang.String ARG_PARAM3 = "param3";
    @InjectView(R.id.tv_transtor_name)
    TextView tv_transtor_name;
    @InjectView(R.id.tv_transtime)
    TextView tv_transtime;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;
    @InjectView(R.id.html_text)
    HtmlTextView html_text;
    @InjectView(R.id.rl_upload_people)
    RelativeLayout rl_upload_people;

    /**
     * mParam1 is sent as ziYuanId, mParam2 is shown in tv_transtor_name and mParam3 is passed as
     * haoyouId.
     */
    private java.lang.String mParam1;
    private java.lang.String mParam2;
    private java.lang.String mParam3;//教案上传人的id

    private View view;
    private int text_height;
    /**
     * Built once in the constructor and reused as the callback for the detail request.
     */
    HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler huoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler;
    private int textsize_mulu_beizhu;
    private int textsize_mulu_title;
    private int textsize_daan_jiexi;
    private int textsize_mulu_paddingBottom;
    private int textsize_mulu_paddingLeft;
    private int textsize_mulu_paddingRight;
    private int textsize_mulu_paddingTop;
    /**
     * Percentage of screen width left after the two beizhu paddings, computed in onCreate.
     */
    int width_mulu_beizhu_percent;


    /**
     * Android recreates fragments through this public no-argument constructor, so any data must
     * come from the arguments Bundle and not from constructor parameters.
     */
    public Fragment_Market_Rescorce_ShiTi_Preview() {
        huoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler = new HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler();
    }


    /**
     * The values go into the arguments Bundle, so the framework restores them when it recreates
     * the fragment.
     */
    public static Fragment_Market_Rescorce_ShiTi_Preview newInstance(java.lang.String param1, java.lang.String param2, java.lang.String param3) {
        Fragment_Market_Rescorce_ShiTi_Preview fragment = new Fragment_Market_Rescorce_ShiTi_Preview();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.rl_upload_people)
    public void skipAddFriendDetail() {
        // The tap does nothing when TextUtil.isEmpty reports the uploader id empty.
        if (!TextUtil.isEmpty(mParam3)) {
            startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", mParam3));
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        // getDimensionPixelOffset truncates to whole pixels, while getDimensionPixelSize rounds
        // and keeps any nonzero size at least one pixel.
        text_height = getResources().getDimensionPixelOffset(R.dimen.text_height);
        textsize_mulu_title = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_title);
        textsize_mulu_beizhu = getResources().getDimensionPixelSize(R.dimen.textsize_mulu_beizhu);
        textsize_daan_jiexi = getResources().getDimensionPixelSize(R.dimen.textsize_daan_jiexi);
        textsize_mulu_paddingBottom = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingBottom);
        textsize_mulu_paddingLeft = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingBottom);
        textsize_mulu_paddingRight = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingBottom);
        textsize_mulu_paddingTop = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingTop);
        dividerHeight = getResources().getDimensionPixelOffset(R.dimen.dp_5);

        android.graphics.Point metrics = DisplayUtil.getScreenMetrics(getActivity());
        int width = metrics.x;
        // getDimension returns float pixels and the int cast truncates, so with a width of 1080
        // and paddings of 40 and 40 the value is (1080 − 80) × 100 / 1080 = 92.59, which becomes
        // 92.
        width_mulu_beizhu_percent = (int) ((width - getResources().getDimension(R.dimen.textsize_mulu_beizhu_paddingRight) - getResources().getDimension(R.dimen.textsize_mulu_beizhu_paddingLeft)) * 100 / (float) width);
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root's layout params from the XML; inject must
        // run here so the fields are set before onActivityCreated uses them.
        view = View.inflate(getActivity(), R.layout.fragment_market_resource_shiti_preview, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog needs the activity, so it is built here, and it must exist before any
        // PROGRESS_SHOW message reaches mHandler.
        downloadProgress = new DialogHelper(getActivity());
        downloadProgress.intiProgressHorizontal(false);
        // When mParam2 is empty, the name view keeps the layout's text.
        if (!TextUtil.isEmpty(mParam2)) {
            tv_transtor_name.setText(mParam2);
        }
        // The request needs the views injected in onCreateView, since the progress bar is shown
        // right away.
        getDateShiti();
    }

    /**
     * 获取试题的资源数据
     */
    private void getDateShiti() {
        // Stays visible until onSuccess or onFailure hides it.
        progressbar.setVisibility(View.VISIBLE);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("ziYuanId", mParam1);
        java.lang.String url = com.talretix.easemob.url.APPFINAL.appHuoQuShiTiZiYuanXiangQing;
        in.srain.cube.util.CLog.i(TAG, url + "?" + params.toString());
        // The post is asynchronous, and the result arrives in the handler class below.
        MyApplication.ahc.post(url, params, huoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler);
    }

    private final class HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, org.apache.http.Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            progressbar.setVisibility(View.GONE);
            try {
                CLog.i(TAG, response.toString());
                // A parse error or a null code throws inside the try, so it is only printed and
                // the views stay unfilled.
                ResourceDetailfoJiaoAnResult resultstr = JSON.parseObject(response.toString(), ResourceDetailfoJiaoAnResult.class);
                if (resultstr.getCode().equals("1")) {
                    // A success reply with an empty list leaves the views as they are and shows
                    // nothing.
                    if (!ListUtil.isEmpty(resultstr.getList())) {
                        bindDataToView(resultstr);
                    }
                } else {
                    // Any code other than "1" shows the server's message as a toast.
                    SuperToastManager.makeText(getActivity(), resultstr.getMessage()).show();
                }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, org.apache.http.Header[] headers, java.lang.Throwable throwable, org.json.JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // On failure the spinner is hidden and the user gets no message.
            progressbar.setVisibility(View.GONE);

        }
    }

    /**
     * 绑定数据到视图
     */
    private void bindDataToView(ResourceDetailfoJiaoAnResult result) {
        if (!ListUtil.isEmpty(result.getList())) {
            // Only the first item of the list is shown.
            ResourceDetailfoJiaoAnInfo listinfo = result.getList().get(0);

            // Keeps the text before the first space, dropping any time part; a value with no space
            // is kept whole.
            tv_transtime.setText(listinfo.getChuangJianShiJian().split(" ")[0]);
            // Removes HTML comments before rendering. The pattern is reluctant, so each "<!--"
            // ends at the nearest "-->" and content between separate comments is kept.
            String tempContent = HtmlUtil.replaceHtmlTag(listinfo.getContent().getContent(), "<!--.*?-->");
            // Tapping an image only logs its src and the list of all image sources.
            html_text.setImageHtml(tempContent, new ImageClickListener() {
                @Override
                public void onClick(View widget, String src, java.util.List<java.lang.String> srcs) {
                    android.util.Log.i("ImageClickSpan", "src = " + src + " \nsrcs=" + srcs);
                }
            });

        }

    }

    /**
     * The task is posted to a new Handler on the calling thread's Looper, and the target path is
     * built the same way as in broswer.
     */
    private void download(java.lang.String urlStr) {
        java.lang.String filename = com.talretix.preparationtools.model.Constants.filePath + "/" + FileUtil.getFileName(urlStr);
        Handler mhandler = new Handler();
        mhandler.post(new DownloadTask(new DownLoadListener() {

            @Override
            public void onPercentUpdate(int percent) {
                CLog.i(TAG, "下载进度" + percent);
                // onDestroyView sets mHandler to null, so progress that arrives after the view is
                // gone is dropped.
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
                }
            }

            @Override
            public void onDone(boolean success, int erroCode) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    // Only erroCode picks the branch: 3, 2 and 4 each show their own long toast,
                    // and any other code opens the file.
                    if (erroCode == 3) {
                        SuperToastManager.makeText(getActivity(), "下载失败",
                                Toast.LENGTH_LONG).show();
                    } else if (erroCode == 2) {
                        SuperToastManager.makeText(getActivity(), "下载链接错误",
                                Toast.LENGTH_LONG).show();
                    } else if (erroCode == 4) {
                        SuperToastManager.makeText(getActivity(), "存储空间不足",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // mFilepath is the path broswer stored, and it matches this download's
                        // filename for the same URL.
                        open(mFilepath);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }, urlStr, filename));

    }


    /**
     * Created in onActivityCreated and released in onDestroyView.
     */
    DialogHelper downloadProgress;
    private java.lang.String mFilepath;
    private java.lang.String mUrl;
    int dividerHeight;

    /**
     * Opens a cached copy when the file already exists under Constants.filePath; otherwise it
     * shows the progress dialog and starts a download.
     */
    private void broswer(java.lang.String urlStr) {
        this.mFilepath = Constants.filePath + "/" + FileUtil.getFileName(urlStr);
        File f = new File(mFilepath);
        if (f.exists()) {
            open(mFilepath);
        } else {
            // mHandler is non-null only until onDestroyView, so this path must run while the view
            // exists.
            mHandler.sendEmptyMessage(PROGRESS_SHOW);
            download(urlStr);
        }

    }

    /**
     * Message codes for mHandler; for an update, the percent travels in arg1.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;

    /**
     * Bound to the Looper of the thread that constructs the fragment, and all dialog calls happen
     * there.
     */
    Handler mHandler = new Handler(android.os.Looper.myLooper()) {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {
                downloadProgress.dismiss();
                // Resetting to zero makes the next download's dialog start empty.
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };

    private void open(java.lang.String tempPath) {
        // Opening is left to IntentHelper.openFile with the local file.
        com.talretix.preparationtools.utils.IntentHelper.openFile(getActivity(), new File(tempPath));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are removed before the handler is dropped, and the null checks in the
        // download callbacks then skip any late updates.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        downloadProgress = null;
    }


}
