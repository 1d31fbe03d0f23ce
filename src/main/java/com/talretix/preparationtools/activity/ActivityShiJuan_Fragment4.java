/*
 * Shows the resource whose id arrives in mParam1. On view creation it asks PreparationModel2 for
 * the resource's details, and the static request callback either places a child fragment in a
 * container or loads the resource's HTML page into the WebView. Each finished page gets a script
 * that routes image clicks and the readRecord element to the JavaScriptInterface bridge, which
 * opens an image viewer, the browse record, or a document. Documents already stored locally are
 * opened directly; others are downloaded first while mHandler drives a progress dialog. onDestroy
 * nulls mHandler, and the download callbacks check it before posting.
 */
package com.talretix.preparationtools.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ActivityShiJuan_Fragment4 extends BaseFragment {

    @InjectView(R.id.wv_Show_Document)
    WebView wv_Show_Document;
    @InjectView(R.id.progressBar2)
    ProgressBar progressBar2;
    /**
     * Bundle key under which newInstance stores the resource id; onCreate reads it back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    private String mUrl;
    /**
     * Becomes true in onPageFinished; openImage does nothing until then.
     */
    private boolean loadFinished;

    private View view;
    JavaScriptInterface javaScriptInterface;

    PreparationModel2 model;
    ShiJuanMCacheRequest shiJuanMCacheRequest;


    /**
     * Handles full-screen video by laying the page's custom view over the whole window decor and
     * hiding the WebView. Only one custom view is shown at a time.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        //设置全屏播放视频时调用该方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one is showing, or one arriving while the fragment has no
            // activity, is declined at once by telling the callback the view is already hidden.
            if (mCustomView != null || getActivity() == null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = callback;
            ((ViewGroup) getActivity().getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Hides the WebView so only the full-screen view is visible; onHideCustomView restores
            // it.
            wv_Show_Document.setVisibility(View.GONE);
            CLog.i(TAG, "*******************onShowCustomView*******************");
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) {
                return;
            }
            // Detaches the view from the decor it was added to before dropping the reference.
            if (mCustomView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            mCustomView = null;
            wv_Show_Document.setVisibility(View.VISIBLE);
            // Tells the WebView full-screen has ended, then clears the callback so a later show
            // starts fresh.
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    };

    /**
     * Stores the id in the arguments bundle so it is available again when the system re-creates
     * the fragment.
     */
    public static ActivityShiJuan_Fragment4 newInstance(String param1) {
        ActivityShiJuan_Fragment4 fragment = new ActivityShiJuan_Fragment4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityShiJuan_Fragment4() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and the request and the logged URL carry null as
        // the id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_activity_shijuan_fragment4, null);
        ButterKnife.inject(this, view);
        // initView runs before the request starts, so the WebView and its clients are ready when
        // the success callback loads the page.
        initView();
        model = new PreparationModel2(1);
        // Created before the fetch below because the fetch takes it as its callback; it holds this
        // fragment only softly.
        shiJuanMCacheRequest = new ShiJuanMCacheRequest(this);
        huoQuWoDeShiJuanZiYuanXiangQing();//获取我的资源详情
        CLog.i(TAG, APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing + "?woDeZiYuanId=" + mParam1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shiJuanMCacheRequest = null;
        model = null;
        javaScriptInterface = null;
        // Drops pending progress messages, then nulls mHandler. The download callbacks read
        // mHandler into a local and return when it is null, so a download finishing after destroy
        // posts nothing.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }


    private void initView() {
        // Re-reads the same views ButterKnife has already bound into these fields.
        wv_Show_Document = (WebView) view.findViewById(R.id.wv_Show_Document);
        progressBar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
        downloadProgress = new DialogHelper(getActivity());
        // Prepares the horizontal progress dialog that mHandler shows, updates and dismisses.
        downloadProgress.intiProgressHorizontal(false);
        WebSettings setting = wv_Show_Document.getSettings();
        setting.setJavaScriptEnabled(true);//设置webView 开启Java script
        setting.setSupportZoom(true);//设置支持缩放
        setting.setBuiltInZoomControls(true);//缩放的按钮的显示
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setUseWideViewPort(true);
        // With overview mode and a wide viewport, the page opens fitted to the screen width, and
        // the zoom settings above let the user enlarge it.
        setting.setLoadWithOverviewMode(true);

        setting.setJavaScriptEnabled(true);
        javaScriptInterface = new JavaScriptInterface();
        // The name androidlistner must match window.androidlistner in the script from
        // addImageClickListner, or the clicks wired there reach nothing.
        wv_Show_Document.addJavascriptInterface(javaScriptInterface, "androidlistner");//定义一个接口 让页面中的js 调用这个java 方法
        wv_Show_Document.setWebViewClient(new MyWebViewClient());
        wv_Show_Document.setWebChromeClient(mWebChromeClient);
    }

    /**
     * 获取我的资源详情
     */
    private void huoQuWoDeShiJuanZiYuanXiangQing() {
        model.huoQuWoDeShiJuanZiYuanXiangQing(mParam1, shiJuanMCacheRequest);
    }


    /**
     * Static class that holds the fragment through a SoftReference, so a pending request does not
     * keep a finished fragment strongly reachable. Every use re-checks main.get().
     */
    private static final class ShiJuanMCacheRequest extends MCacheRequest<ResourceDetailfoJiaoAnResult> {
        private SoftReference<ActivityShiJuan_Fragment4> main;

        public ShiJuanMCacheRequest(ActivityShiJuan_Fragment4 main) {
            this.main = new SoftReference<ActivityShiJuan_Fragment4>(main);
        }

        @Override
        public void onRequestSuccess(ResourceDetailfoJiaoAnResult data) {
            // Acts only when the fragment still exists, is attached, and the server code is "1";
            // any other result is ignored silently.
            if (main.get() != null && main.get().isAdded() && data.getCode().equals("1")) {
                // Only the first list entry decides. Status 0 puts ActivityJiaoAn_Fragment1_New
                // into fl_container_jiaoan; any other value loads the HTML page for the same id.
                if (data.getList().get(0).getShiJuanDaSanZhuangTai() == 0) {
                    // commitAllowingStateLoss lets the replace proceed even when the callback
                    // arrives after the fragment's state was saved.
                    main.get().getChildFragmentManager().beginTransaction().replace(R.id.fl_container_jiaoan, ActivityJiaoAn_Fragment1_New.newInstance(main.get().mParam1, false)).commitAllowingStateLoss();
                } else {
                    // For mParam1 "42" the loaded URL ends in "?woDeZiYuanId=42".
                    main.get().wv_Show_Document.loadUrl(APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing + "?woDeZiYuanId=" + main.get().mParam1);
                }
            }
        }

        @Override
        public void onRequestFail(FailData failData) {
            super.onRequestFail(failData);

        }

        @Override
        public ResourceDetailfoJiaoAnResult processOriginDataFromServer(JsonData rawData) {
            // Parses the raw server JSON text into ResourceDetailfoJiaoAnResult with fastjson.
            return JSON.parseObject(rawData.toString(), ResourceDetailfoJiaoAnResult.class);
        }
    }

    /**
     * Message codes for mHandler: 0 shows the dialog, 1 sets its progress from arg1, and 2 hides
     * it.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_HIDE = 2;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;

    DialogHelper downloadProgress;
    /**
     * Bound to the looper of the thread constructing the fragment. Download callbacks send
     * messages here rather than touching the dialog themselves.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {
                downloadProgress.dismiss();
                // Resets the bar to 0 so the next download's dialog does not start at the previous
                // percentage.
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };

    /**
     * Path of the file last requested through broswer. onDone opens this path, so it must be set
     * before a download starts.
     */
    private String mFilepath;

    /**
     * Downloads url to Constants.filePath/fileName by posting a DownloadTask on a Handler for the
     * current thread's looper. Progress and completion come back through the listener.
     */
    private void download(String url, String fileName) {
        String filename = Constants.filePath + "/" + fileName;
        Handler mHander = new Handler();
        mHander.post(new DownloadTask(new DownLoadListener() {

            @Override
            public void onPercentUpdate(int percent) {
                CLog.i(TAG, "下载进度" + percent);
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                // The percent travels in arg1; for example, 40 becomes obtainMessage(1, 40, 0) and
                // then setProgress(40).
                handler.sendMessage(handler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
            }

            @Override
            public void onDone(boolean success, int mErrCode) {
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                // The dialog is dismissed for every result before the error code is checked.
                handler.sendEmptyMessage(PROGRESS_HIDE);
                // Codes 3, 2 and 4 each show their own toast. Any other code, whatever success
                // says, opens the file at mFilepath.
                if (mErrCode == 3) {
                    SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
                } else if (mErrCode == 2) {
                    SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
                } else if (mErrCode == 4) {
                    SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
                } else {
                    open(mFilepath);
                }
            }

            @Override
            public void onCancel() {
            }

        }, url, filename));
    }

    /**
     * Same as the two-argument download, except that the local name comes from
     * FileUtil.getFileName(url).
     */
    private void download(String url) {
        String filename = Constants.filePath + "/" + FileUtil.getFileName(url);
        Handler mHander = new Handler();
        mHander.post(new DownloadTask(new DownLoadListener() {

            @Override
            public void onPercentUpdate(int percent) {
                CLog.i(TAG, "下载进度" + percent);
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                handler.sendMessage(handler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
            }

            @Override
            public void onDone(boolean success, int mErrCode) {
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(PROGRESS_HIDE);
                if (mErrCode == 3) {
                    SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
                } else if (mErrCode == 2) {
                    SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
                } else if (mErrCode == 4) {
                    SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
                } else {
                    open(mFilepath);
                }
            }

            @Override
            public void onCancel() {
            }

        }, url, filename));
    }

    /**
     * Opens a file kept under Constants.filePath, downloading it first when it is not there yet.
     */
    private void broswer(String url, String filename) {
        String path = Constants.filePath + "/" + filename;
        // Rejects names that would leave the folder. For example, a fileName of "../x.doc"
        // resolves outside Constants.filePath, so nothing happens.
        if (!isInsideFolder(new File(Constants.filePath), new File(path))) {
            return;
        }
        mFilepath = path;
        File f = new File(mFilepath);
        // An existing file of that name is opened without contacting url.
        if (f.exists()) {
            open(mFilepath);
        } else {
            // Shows the dialog before starting the download whose callbacks update and hide it.
            mHandler.sendEmptyMessage(PROGRESS_SHOW);
            download(url, filename);
        }
    }

    /**
     * Variant whose local name comes from FileUtil.getFileName(url); it then follows the same
     * check, open or download path.
     */
    private void broswer(String url) {
        String path = Constants.filePath + "/" + FileUtil.getFileName(url);
        if (!isInsideFolder(new File(Constants.filePath), new File(path))) {
            return;
        }
        mFilepath = path;
        File f = new File(mFilepath);
        if (f.exists()) {
            open(mFilepath);
        } else {
            mHandler.sendEmptyMessage(PROGRESS_SHOW);
            download(url);
        }
    }

    private void open(String tempPath) {
        // Hands the file to IntentHelper.openFile with the fragment's activity.
        IntentHelper.openFile(getActivity(), new File(tempPath));
    }

    /**
     * Canonical paths resolve "..", so the comparison uses real locations. The separator is
     * appended so that base /sd/files rejects /sd/files2/a but accepts /sd/files/a. An IOException
     * while resolving yields false.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Methods exposed to page script as window.androidlistner; WebView invokes them on its own
     * background thread, not the UI thread.
     */
    class JavaScriptInterface {

        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void openImage(String img, int position, String allUlrs) {
            if (loadFinished) {
                // Splits the comma-joined list built by the injected script. The trailing comma
                // leaves no empty entry because String.split drops trailing empty strings, so
                // "a.png,b.png," gives two URLs.
                String[] imgs = allUlrs.split(",");
                ArrayList<String> imgsUrl = new ArrayList<String>();
                for (String s : imgs) {
                    imgsUrl.add(s);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                // position is the clicked image's index in the same list, so the viewer can open
                // at that image.
                intent.putExtra("CurrentPosition", position);
                intent.setClass(getActivity(), Activity_ImageReview.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }

        }

        @JavascriptInterface
        public void openDocument(String url) {
            // Keeps the url in mUrl and lets broswer derive the local file name from it.
            mUrl = url;
            broswer(mUrl);
        }

        @JavascriptInterface
        public void openD(String url, String fileName) {
            // The page supplies the file name here, so broswer checks that name rather than one
            // taken from the url.
            mUrl = url;
            broswer(mUrl, fileName);
        }

        //打开浏览记录
        @JavascriptInterface
        public void openBrowseRecord() {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Opens the browse record for this resource, passing mParam1 as ResId.
                    startActivity(new Intent(getActivity(), ActivityBrowseRecord.class)
                            .putExtra("ResId", mParam1));
                }
            });

        }
    }


    /**
     * 注入js 函数监听
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的图片，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去；
        // 另外给浏览记录元素添加点击事件
        wv_Show_Document.loadUrl("javascript:(" +
                "function(){" +
                "   var objs = document.getElementsByTagName(\"img\"); " +
                "   var imgurl='';" +
                "    for(var i=0;i<objs.length;i++) " +
                "   {" +
                "       imgurl+=objs[i].src+',';" +
                "       objs[i].onclick = function(url,position,allurls) " +
                "                          { " +
                "                                return function() " +
                "                                     { " +
                "                                           window.androidlistner.openImage(url,position,imgurl); " +
                "                                           return false; " +
                "                                     }; " +
                "                              }(objs[i].src,i);" +
                "   }" +
                "   var obj = document.getElementById(\"readRecord\");" +
                "    obj.onclick= function (text) " +
                "                    { " +
                "                        return function() " +
                "                                { " +
                "                                     window.androidlistner.openBrowseRecord(); " +
                "                                     return false; " +
                "                                }; " +
                "                    }(objs.innerHTML);" +

                "})()");
    }

    /**
     * webViewClient继承与WebViewClient主要帮助wabView处理各种通知请求事件的内部类
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Links on the detail page's host stay in the WebView. Any other URL, including one with
         * no host, is offered to another app through ACTION_VIEW.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CLog.i(TAG, "url=" + url);
            String host = Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing).getHost())) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // When no app can handle it the failure is only logged, and returning true still
                // stops the WebView from loading it.
                CLog.i(TAG, "no activity for url=" + url);
            }
            return true;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            // Sends the resend message so form data is posted again whenever the page asks to
            // resubmit it.
            resend.sendToTarget();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shows the progress bar for every page load; onPageFinished hides it.
            progressBar2.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script is injected after each finished load because a new page's images and
            // readRecord element start without the click handlers.
            addImageClickListner();
            progressBar2.setVisibility(View.GONE);
            loadFinished = true;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Walks back through the WebView's history first and finishes the host activity only when
        // no history is left.
        if (wv_Show_Document.canGoBack()) {
            wv_Show_Document.goBack();
        } else {
            getActivity().finish();
        }
    }

}
