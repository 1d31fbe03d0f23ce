/*
 * Shows a preview of one resource. onCreate reads the factory arguments, onCreateView inflates and
 * binds the layout, and onActivityCreated fills the header text and posts a detail request whose
 * endpoint depends on mParam3. The response handler stores the first returned item in listinfo,
 * and openResource then either loads a page-limited document into the embedded BDocView or shows
 * the not-supported layout. skipBDocView, openFileDetail and broswer read the same listinfo, so
 * they depend on that request having succeeded first. broswer downloads files on worker threads
 * that report progress through mHandlerwo to a dialog, and onDestroyView cancels any pending
 * download.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.bdocreader.BDocInfo;
import com.baidu.bdocreader.BDocView;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.activity.BaiDuDocShowActivity;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.view.FolderTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Use the {@link Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview extends BaseFragment {

    /**
     * Root view returned by onCreateView and used as the injection source.
     */
    private View view;
    @InjectView(R.id.dv_doc)
    BDocView dv_doc;
    @InjectView(R.id.ll_not_support)
    LinearLayout ll_not_support;
    @InjectView(R.id.progressbar)
    ProgressBar progressbar;

    @InjectView(R.id.tv_transtor_name)
    TextView tv_transtor_name;
    @InjectView(R.id.tv_transtime)
    TextView tv_transtime;
    @InjectView(R.id.tv_title)
    FolderTextView tv_title;//课件讲稿标题
    @InjectView(R.id.tv_resource_preview_end)
    TextView tv_resource_preview_end;
    @InjectView(R.id.rl_upload_people)
    RelativeLayout rl_upload_people;
    @InjectView(R.id.rl_baidu)
    RelativeLayout rl_baidu;
    @InjectView(R.id.click_skip)
    View click_skip;
    /**
     * Created by openResource on the calling thread's looper, and used by the document load
     * callbacks to post their view changes. It stays null until a response with a document id has
     * been handled.
     */
    private Handler mHandler;
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    /**
     * Static, so every instance shares it; it is passed to BDocInfo as the first page to show.
     */
    private static int startPage = 1;
    /**
     * Static list, shared by every instance, that refreshFileList appends each visited file path
     * to.
     */
    private static ArrayList filelist = new ArrayList();
    private JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler;
    /**
     * Once this is set, openResource does nothing; the response handler also copies the value to
     * the hosting activity.
     */
    boolean error;// 服务器返回-2时为true

    /**
     * Set from the first list item of a successful detail response. skipBDocView, openResource,
     * openFileDetail and broswer all read it.
     */
    public ResourceDetailfoJiaoAnInfo listinfo;//课件、讲稿详情;

    /**
     * Initial reader values. openResource replaces host, docId, token, totalPage, docType and
     * docTitle from listinfo before toShowBaiDuDoc uses them.
     */
    String host = "BCEDOC";
    String docId = "doc-ghwqy8jayw4trpc";
    String docType = "pdf";
    String token = "TOKEN";
    /**
     * totalPage is the document's page count taken from listinfo. showPage is how many of those
     * pages the embedded reader gets, and skipBDocView also passes it on as the page count.
     */
    int totalPage = 1;
    int showPage = 1;
    /**
     * outputPath is the app's external files directory. thisDocDir is the per-document folder
     * under it, named by docId.
     */
    String outputPath;
    String thisDocDir;
    String docTitle = null;
    boolean isBuy = false;
    /**
     * Set by openFileDetail for items flagged as a zipped H5 package. broswer and the download
     * callback then extract or walk a folder instead of opening the file.
     */
    private boolean isH5ZipH5BiaoZhi = false;
    /**
     * Folder the zipped package is extracted to: Constants.filePath joined with the item's title.
     */
    public String openZipOrRarPath = "";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";


    /*
     * 代表的意义是item点击的是什么类型的文件
	 */
    private Integer mParam3;

    private String mParam1;//资源id
    private String mParam2;//资源的上传者

    /*
		customized_unitPrice :自定义价格;
	 */
    private float mParam4;
    /**
     * mParam5 is shown as the title, and mParam6 is the id passed to the friend detail screen.
     * mParam7, together with mParam4, decides whether the preview is page-limited.
     */
    private String mParam5;
    private String mParam6;
    private boolean mParam7;
    /**
     * Every download started by download is kept here so that onDestroyView can cancel it.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
    /**
     * Full local path of the file being opened or downloaded. broswer sets it, and the download
     * completion callback reads it.
     */
    public String mFilepath;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview.
     */
    public static Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview newInstance(String param1, String param2, Integer param3, float param4, String param5, String param6, boolean param7) {
        // Stores each parameter under its own key so onCreate can restore it. param3 is unboxed by
        // putInt, so passing null throws a NullPointerException.
        Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview fragment = new Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        args.putFloat(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, param5);
        args.putString(ARG_PARAM6, param6);
        args.putBoolean(ARG_PARAM7, param7);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every mParam keeps its default, including a null mParam3, so getData
        // sends no request. A missing ARG_PARAM3 key reads back as 0, which getData also ignores.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
            mParam4 = getArguments().getFloat(ARG_PARAM4);
            mParam5 = getArguments().getString(ARG_PARAM5);
            mParam6 = getArguments().getString(ARG_PARAM6);
            mParam7 = getArguments().getBoolean(ARG_PARAM7);
        }
    }


    @OnClick(R.id.rl_upload_people)
    public void skipAddFriendDetail() {
        // Does nothing when mParam6 is empty; otherwise it opens the friend detail screen with
        // mParam6 as the haoyouId extra.
        if (!TextUtil.isEmpty(mParam6)) {
            startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", mParam6));
        }
    }

    @OnClick(R.id.click_skip)
    public void skipBDocView() {
        // Builds a fresh info object rather than passing listinfo, so that the page count can be
        // replaced by showPage. The full viewer therefore shows the same limited pages as the
        // embedded preview, unless updateState has raised showPage to totalPage. listinfo must
        // already be set by a successful response.
        Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
        ResourceDetailfoJiaoAnInfo info = new ResourceDetailfoJiaoAnInfo();
        info.setBaiDuYunDocId(listinfo.getBaiDuYunDocId());
        info.setBaiDuYunDocPageCount(showPage);
        info.setTuoZhanMing(listinfo.getTuoZhanMing());
        info.setBiaoTi(listinfo.getBiaoTi());
        intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, info);
        intent.putExtra(BaiDuDocShowActivity.ISPREVIEW, true);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = View
                .inflate(getActivity(), R.layout.fragment_market_resource_kejianandjiaoan_preview, null);
        // Binds the annotated fields to this layout; they must exist before onActivityCreated
        // writes to them.
        ButterKnife.inject(this, view);
        // Created before onActivityCreated calls getData, and it holds this fragment as main.
        jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtil.isEmpty(mParam2)) {
            tv_transtor_name.setText(mParam2);

        }
        if (!TextUtil.isEmpty(mParam5)) {
            tv_title.setText(mParam5);
            tv_title.setVisibility(View.VISIBLE);
        }
        // The embedded reader is disabled; opening the full viewer goes through the click_skip
        // view.
        dv_doc.setEnabled(false);
        getData();
    }

    private void getData() {
        progressbar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // mParam3 picks the endpoint: 1 and 7 post the same ziYuanId parameter to two different
        // detail URLs, and any other value sends nothing.
        if (mParam3 != null) {
            if (mParam3 == 1) {
                params.put("ziYuanId", mParam1);
                CLog.i(TAG, APPFINAL.appHuoQuJiaoAnZiYuanXiangQing + "?" + params.toString());
                MyApplication.ahc.post(APPFINAL.appHuoQuJiaoAnZiYuanXiangQing, params, jiaoAnJsonHttpResponseHandler);
            } else if (mParam3 == 7) {
                params.put("ziYuanId", mParam1);
                CLog.i(TAG, APPFINAL.appHuoQuKeJianZiYuanXiangQing + "?" + params.toString());
                MyApplication.ahc.post(APPFINAL.appHuoQuKeJianZiYuanXiangQing, params, jiaoAnJsonHttpResponseHandler);
            }
        }
    }

    private final class JiaoAnJsonHttpResponseHandler extends JsonHttpResponseHandler {
        private Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview main;

        public JiaoAnJsonHttpResponseHandler
                (Fragment_Market_Rescorce_KeJian_And_JiaoAn_Preview main) {
            this.main = main;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                if (main != null) {
                    main.progressbar.setVisibility(View.GONE);
                    // fastjson maps the whole response onto ResourceDetailfoJiaoAnResult. Code "1"
                    // with a non-empty list fills listinfo, "-2" sets the error flag, and any
                    // other code only hides the progress bar. Parse or cast failures fall into the
                    // catch and are only printed.
                    ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(response.toString(), ResourceDetailfoJiaoAnResult.class);
                    if (resRet.getCode().equals("1")) {
                        if (!ListUtil.isEmpty(resRet.getList())) {
                            main.listinfo = resRet.getList().get(0);
                            SysooLin.i("pagecount = " + main.listinfo.getBaiDuYunDocPageCount());
                            // Keeps the part of the creation time before the first space; for
                            // example, "A B" becomes "A".
                            main.tv_transtime.setText(listinfo.getChuangJianShiJian().split(" ")[0]);
                            // openResource reads the listinfo just assigned and chooses how to
                            // display it.
                            openResource();
                        }
                    } else if (resRet.getCode().equals("-2")) {
                        // The hosting activity is cast to MyResourceDetails_New. With any other
                        // host the cast throws, and the catch below swallows the exception.
                        main.error = true;
                        ((MyResourceDetails_New) main.getActivity()).error = main.error;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A failed request only hides the progress bar. listinfo stays null, so openResource
            // and openFileDetail then do nothing.
            main.progressbar.setVisibility(View.GONE);
        }

    }


    /**
     * Does not reload the embedded document. It only changes the page count that the next
     * skipBDocView call passes on, so the full viewer then shows every page.
     */
    public void updateState(boolean isBuied) {
        isBuy = isBuied;
        showPage = totalPage;
    }

    public void openResource() {

        // A -2 response or a null listinfo leaves the screen unchanged. An empty url stops with a
        // toast before either display path runs.
        if (listinfo != null && !error) {
            if (TextUtil.isEmpty(listinfo.getUrl())) {
                Toast.makeText(getActivity(), getString(R.string
                        .invalid_load_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtil.isEmpty(listinfo.getBaiDuYunDocId())) {
                rl_baidu.setVisibility(View.VISIBLE);
                // new Handler() binds to the looper of the thread running openResource, and the
                // load callbacks later post to it.
                mHandler = new Handler();

                outputPath = getActivity().getExternalFilesDir(null).getAbsolutePath();
                try {

                    host = listinfo.getHost();
                    docId = listinfo.getBaiDuYunDocId();
                    token = listinfo.getToken();
                    totalPage = listinfo.getBaiDuYunDocPageCount();
                    docType = listinfo.getTuoZhanMing();
                    docTitle = listinfo.getBiaoTi();
                    thisDocDir = outputPath + "/" + docId;
                    // docId comes from the server and is joined into a path, so its canonical form
                    // must stay under outputPath. For example, a docId of "../x" resolves outside
                    // it, and the method stops with the progress bar hidden.
                    if (!isInsideDir(outputPath, thisDocDir)) {
                        progressbar.setVisibility(View.GONE);
                        return;
                    }
                    // Limiting applies only when mParam4 is above zero and mParam7 is false. For
                    // example, 11 pages gives ceil(2.2) = 3 previewed pages, and 1 page gives 1.
                    if (mParam4 > 0 && !mParam7) {
                        // 只预览总页数的1/5,向上取整，举例：总页数8页，只预览2页，总页数23页，只预览5页。
                        showPage = (int) Math.ceil(((double) totalPage * 1.0 / 5.0));
                        tv_resource_preview_end.setVisibility(View.VISIBLE);

                    } else {
                        showPage = totalPage;
                    }

                    // Any exception from the listinfo getters or the path work is printed, and
                    // only the progress bar is hidden.
                    toShowBaiDuDoc();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressbar.setVisibility(View.GONE);
                }

            } else {
                // An item without a document id cannot use the embedded reader, so the
                // not-supported layout takes its place.
                ll_not_support.setVisibility(View.VISIBLE);
                dv_doc.setVisibility(View.GONE);
            }
        }
    }

    private void toShowBaiDuDoc() {
        // showPage is passed to enablePagePreview as the preview page count. The load listener is
        // registered before loadDoc so that no callback is missed.
        BDocInfo docInfo = new BDocInfo(host, docId, docType, token).
                setLocalFileDir(thisDocDir).
                setTotalPage(totalPage).
                setDocTitle(docTitle).
                setStartPage(startPage);
        docInfo.enablePagePreview(showPage);
        dv_doc.setOnDocLoadStateListener(new BDocView.OnDocLoadStateListener() {
            @Override
            public void onDocLoadComplete() {
                Log.d("test", "onDocLoadComplete");
                // View changes are posted through mHandler, so they run on the looper where
                // openResource created it rather than on whatever thread the reader calls back on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        dv_doc.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onDocLoadFailed(String s) {
                Log.d("test", "onDocLoadFailed");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onCurrentPageChanged(int currentPage) {
                Log.i("test", "currentPage = " + currentPage);
            }
        });

        dv_doc.loadDoc(docInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every download started by download, then drops the dialog so that mHandlerwo
        // ignores messages still queued from a worker thread.
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        mDownloadTask.clear();
        downloadProgress = null;
    }

    public void openFileDetail() {
        // Each call makes a new progress dialog, which mHandlerwo drives during any download that
        // broswer starts.
        downloadProgress = new DialogHelper(getActivity());
        downloadProgress.intiProgressHorizontal(false);
        if (listinfo != null) {
            if (TextUtil.isEmpty(listinfo.getUrl())) {
                Toast.makeText(getActivity(), getString(R.string
                        .invalid_load_url), Toast.LENGTH_SHORT).show();
                return;
            }
            // Checks run in this order. A zipped H5 package is downloaded and extracted. An item
            // with a document id opens the document viewer with the whole listinfo, so without the
            // showPage limit. An image url opens the image viewer, and anything else is downloaded
            // and opened by an external app.
            if (listinfo.getShiFouZipH5BiaoZhi() == 1) {
                isH5ZipH5BiaoZhi = true;
                broswer(listinfo.getUrl(), listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());

            } else if (!TextUtil.isEmpty(listinfo.getBaiDuYunDocId())) {
                // 用百度文档预览
                SysooLin.i("pagecount = " + listinfo.getBaiDuYunDocPageCount());
                Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
                intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, listinfo);
                startActivity(intent);
            } else {
                if (!FileUtil.isImage(listinfo.getUrl())) {
                    broswer(listinfo.getUrl(), listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());
                } else {
                    if (!TextUtil.isEmpty(listinfo.getUrl())) {
                        // The image viewer receives a list holding only this url and starts at
                        // index 0.
                        ArrayList<String> imgsUrl = new ArrayList<String>();
                        imgsUrl.add(listinfo.getUrl());
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                        intent.putExtra("CurrentPosition", 0);
                        intent.setClass(getActivity(), Activity_ImageReview.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }
            }
        }
    }

    private void broswer(String url, String filename) {
        // String concatenation turns a null suffix into the text null, so the suffix is taken from
        // the url instead. For example, "Lesson.null" with a url ending in a.pdf becomes
        // "Lesson.pdf".
        if (filename.endsWith("null")) {
            String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
            filename = filename.replace("null", fileExtenstion);
        }
        // When no installed app handles ACTION_VIEW for the item's type, a confirm dialog is shown
        // and nothing is downloaded.
        if (!IntentHelper.isIntentAvailable(getActivity(), Intent
                .ACTION_VIEW, listinfo.getTuoZhanMing())) {

            String msg = "没有可以打开该类型资源的应用！";
            DialogHelper.showComfirm(getActivity(), "", msg, "取消", "确定", null);
            return;
        }

        mFilepath = Constants.filePath + "/" + filename;
        String extractPath = Constants.filePath + "/" + listinfo.getBiaoTi();
        // The filename and title come from the server and are joined into paths. Both the file
        // and, for zipped packages, the extraction folder must resolve inside Constants.filePath.
        if (!isInsideDir(Constants.filePath, mFilepath)
                || (isH5ZipH5BiaoZhi && !isInsideDir(Constants.filePath, extractPath))) {
            Toast.makeText(getActivity(), getString(R.string
                    .invalid_load_url), Toast.LENGTH_SHORT).show();
            return;
        }
        File f = new File(mFilepath);
        // An existing file is reused without downloading it again. For a zipped package, its
        // extraction folder is walked for index.html; any other file is opened directly.
        if (f.exists()) {

            if (isH5ZipH5BiaoZhi) {
                //解压缩的位置
                openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
                refreshFileList(openZipOrRarPath);
            } else {
                open(mFilepath);
            }
        } else {

            // The dialog is shown before the worker thread starts, so progress messages have a
            // visible dialog to update.
            mHandlerwo.sendEmptyMessage(PROGRESS_SHOW);
            download(url, filename);
        }
    }

    /**
     * 刷新解压缩文件列表
     *
     * @param strPath
     */
    public void refreshFileList(String strPath) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is missing or is not a directory, which ends this
        // level of the walk.
        if (files == null) return;
        // Depth-first walk: each subfolder is searched as it is met. A file named exactly
        // index.html is opened, and that ends the loop at its level.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                refreshFileList(files[i].getAbsolutePath());
            } else {
                File tempFile = files[i];
                String end =
                        files[i].getAbsolutePath().toLowerCase();

                filelist.add(files[i].getAbsolutePath());
                if (tempFile.getName().equals("index.html")) {
                    IntentHelper.openFile(getActivity(), new File(files[i].getAbsolutePath()));
                    return;
                }
            }
        }
    }

    /**
     * Created with the fragment, on the looper of the thread that constructs it, and lets the
     * download thread drive the dialog. PROGRESS_SHOW shows the dialog, PROGRESS_UPDATE_PROGRESS
     * sets arg1 as the percent, and PROGRESS_HIDE dismisses it and resets the bar to 0.
     */
    Handler mHandlerwo = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView nulls downloadProgress, late messages are dropped here.
            if (downloadProgress == null) {
                return;
            }
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();

            } else if (msg.what == PROGRESS_HIDE) {
                downloadProgress.dismiss();
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };
    DialogHelper downloadProgress;

    private void download(String url, String fileName) {
        // This path must match the mFilepath that broswer set, because the completion callback
        // opens mFilepath rather than this local path.
        final String filename = Constants.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {
            @Override
            public void onCancel() {
                FileUtils.deleteFile(filename);
            }

            @Override
            public void onDone(boolean success, int errorCode) {
                if (mHandlerwo != null) {
                    mHandlerwo.sendEmptyMessage(PROGRESS_HIDE);
                    // Code 3 shows a toast and deletes the partial file, codes 2 and 4 only show a
                    // toast, and any other code counts as a finished download.
                    if (errorCode == 3) {
                        SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                    } else if (errorCode == 2) {
                        SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
                    } else if (errorCode == 4) {
                        SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
                    } else {
                        // A zipped package is extracted into the folder named by the title; any
                        // other file is opened by an external app.
                        if (isH5ZipH5BiaoZhi) {
                            try {
                                openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
                                ExtractFile ef = new ExtractFile(getActivity(), mFilepath,
                                        Constants.filePath + "/" + listinfo.getBiaoTi());
                                ef.exec();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else
                            open(mFilepath);
                    }
                }
            }

            @Override
            public void onPercentUpdate(int percent) {
                if (mHandlerwo != null) {
                    // The percent travels as arg1 so that the handler can apply it on its own
                    // thread.
                    mHandlerwo.sendMessage(mHandlerwo.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
                }
            }
        }, url, filename);
        // The task is registered before its thread starts, so onDestroyView can cancel it at any
        // point.
        mDownloadTask.add(task);
        new Thread(task).start();
    }


    private void open(String tempPath) {
        if (!IntentHelper.openFile(getActivity(), new File(tempPath))) {

        }
    }

    /**
     * Resolves both paths canonically, which removes .. and symlinks, then requires the target to
     * equal the base or start with the base plus a separator. The separator stops "/data/files2"
     * from passing for a base of "/data/files". An IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
