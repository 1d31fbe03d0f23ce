/*
 * Shows a read-only preview of one XueXiDan resource. onActivityCreated fills the header from the
 * fragment arguments and posts a request keyed by xueXiDanZiYuanID; the JSON handler passes a
 * non-empty result to generateView, which sorts the MuLuInfo list by getShunXu and inflates title,
 * note, image and link rows into ll_xuexidan_content. Every attachment row carries a
 * ResrouceTagObj tag, and onClick uses it to choose the image viewer, the document screen, a
 * browser, the video screen, MyResourceDetails_New or a local file. Local files go through
 * broswer, which keeps targets inside Constants.filePath, reuses files already present, and
 * otherwise runs a DownloadTask on a new thread that reports progress to a horizontal dialog
 * through mHandler messages. onDestroyView cancels those downloads and drops the handler and
 * dialog.
 */
package com.talretix.preparationtools.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.ActivityBrowseRecord;
import com.talretix.preparationtools.activity.Activity_AddFriendDetail;
import com.talretix.preparationtools.activity.Activity_Fujian_Shiping;
import com.talretix.preparationtools.activity.Activity_ImageReview;
import com.talretix.preparationtools.activity.BaiDuDocShowActivity;
import com.talretix.preparationtools.activity.LoginActivity;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.FuJianInfo;
import com.talretix.preparationtools.entity.HuoQuXueXiDanXiangQingResult;
import com.talretix.preparationtools.entity.MuLuInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.XueXiDanXiangQing;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.utils.BaseDataUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.NativeAdapterUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.TypeHelper;
import com.talretix.preparationtools.utils.data.Data;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.html.HtmlHelper;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.view.FolderTextView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Also acts as its own View.OnClickListener: each attachment row built in generateHtml registers
 * this fragment, and onClick tells the rows apart by their tags, handling only tv_scanmore by id.
 */
public class Fragment_Market_Rescorce_XueXiDan_Preview extends BaseFragment implements  View.OnClickListener{

    /**
     * what values for mHandler: SHOW opens the download dialog, UPDATE_PROGRESS carries the
     * percent in arg1, and HIDE dismisses the dialog and resets its progress to 0.
     */
    private final static int PROGRESS_SHOW = 0, PROGRESS_UPDATE_PROGRESS = 1, PROGRESS_HIDE = 2;

    /**
     * Bundle keys for the six newInstance arguments; onCreate reads them back with the same keys
     * into mParam1 to mParam6.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";

    private String mParam1;//学习单资源ID
    private String mParam2;//筛选条件资源标题，可能是空
    private String mParam3;//学习单传递人名字
    private String mParam4;//学习单传递人ID

    @InjectView(R.id.tv_title)
    FolderTextView tv_title;



    @InjectView(R.id.ll_xuexidan_content)
    LinearLayout ll_xuexidan_content;



    @InjectView(R.id.tv_resource_preview_end)
    TextView tv_resource_preview_end;
    @InjectView(R.id.tv_transtor_name)
    TextView tv_transtor_name;
    @InjectView(R.id.tv_transtime)
    TextView tv_transtime;
    @InjectView(R.id.rl_upload_people)
    RelativeLayout rl_upload_people;

    /**
     * rl_upload_people clicks are routed here. It opens the friend detail screen with mParam4 as
     * the haoyouId extra, and does nothing when TextUtil.isEmpty reports mParam4 as empty.
     */
    @OnClick(R.id.rl_upload_people)
    public void skipAddFriendDetail()
    {
        if(!TextUtil.isEmpty(mParam4)) {
            startActivity(new Intent(getActivity(), Activity_AddFriendDetail.class).putExtra("haoyouId", mParam4));
        }
    }

    @InjectView(R.id.progressbar)
    ProgressBar progressbar;


    //筛选条件,默认传进来是0
    private float mParam5;
    //控制跳转提示标示符
    private boolean mParam6;

    /**
     * Gets one Data entry per image attachment, in the order generateHtml renders them.
     */
    private ArrayList<Data> mImageBrowser = new ArrayList<>();
    /**
     * Holds every DownloadTask that download starts, so onDestroyView can cancel any that are
     * still running.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<>();




    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_Market_Rescorce_XueXiDan_Preview.
     */

    public static Fragment_Market_Rescorce_XueXiDan_Preview newInstance(String param1, String param2,String param3, String param4,float param5, boolean param6) {
        // Arguments go into a Bundle instead of fields so the framework can hand them back when it
        // recreates the fragment through the empty constructor.
        Fragment_Market_Rescorce_XueXiDan_Preview fragment = new Fragment_Market_Rescorce_XueXiDan_Preview();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putFloat(ARG_PARAM5, param5);
        args.putBoolean(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }
    public Fragment_Market_Rescorce_XueXiDan_Preview() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, each mParam keeps its default (null, 0f or false) and
        // xueXiDanZiYuanID stays null, and that null is what getData sends as ziYuanId.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
            // A missing key yields 0f, and with 0f generateHtml shows every top-level entry
            // instead of a limited count.
            mParam5 = getArguments().getFloat(ARG_PARAM5);
            mParam6 = getArguments().getBoolean(ARG_PARAM6);
            // The request id is copied into its own field because getData and onClick read
            // xueXiDanZiYuanID rather than mParam1.
            xueXiDanZiYuanID = mParam1;
        }



    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
    private LayoutInflater mInflater;
    /**
     * Holds the first list entry of the last response that generateView rendered.
     */
    private XueXiDanXiangQing tempListinfo;
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      // The view is inflated with a null parent, so the layout params the root declares in XML are
      // not resolved against container.
      view=View.inflate(getActivity(), R.layout.fragment_market_resource_xuexidan_preview, null);
        // Injection must happen here, before onActivityCreated writes to tv_transtor_name and
        // tv_title and getData's handler touches progressbar and ll_xuexidan_content.
        ButterKnife.inject(this, view);
        // onDestroyView sets mHandler and downloadProgress to null, so a view recreated for the
        // same instance rebuilds both here.
        if (mHandler == null) {
            mHandler = createHandler();
        }
        if (downloadProgress == null) {
            downloadProgress = new DialogHelper(getActivity());
            downloadProgress.intiProgressHorizontal(false);
        }
        return view;
    }
    /**
     * Folder that the last H5 ZIP attachment maps to: Constants.filePath followed by the file name
     * without its last extension.
     */
    public String openZipOrRarPath = "";
    /**
     * onClick sets this just before calling broswer for an attachment whose
     * getShiFouZipH5BiaoZhi() is 1. broswer and download's onDone read it to choose extraction or
     * the index.html search over open, and they reset it on the paths that consume it.
     */
    private boolean isH5ZipH5BiaoZhi;

    Context context;
    DialogHelper downloadProgress;
    /**
     * onAttach runs before onCreateView, so downloadProgress normally exists there already. The
     * inflater kept here is the one generateHtml uses for every row it adds.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mInflater = LayoutInflater.from(activity);
        downloadProgress = new DialogHelper(getActivity());
        downloadProgress.intiProgressHorizontal(false);
        this.context = activity;
    }
    /**
     * Built when the instance is constructed, on the looper of the constructing thread; download
     * threads post to it instead of touching the dialog themselves.
     */
    Handler mHandler = createHandler();

    /**
     * Each message acts on downloadProgress; a what value other than the three constants is
     * ignored.
     */
    private Handler createHandler() {
        return new Handler(Looper.myLooper(), null) {

            @SuppressWarnings("deprecation")
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == PROGRESS_SHOW) {
                    downloadProgress.showProgress();
                } else if (msg.what == PROGRESS_HIDE) {
                    // Progress goes back to 0 on hide so the next download's dialog starts from
                    // zero instead of the last percent.
                    downloadProgress.dismiss();
                    downloadProgress.setProgress(0);
                } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                    downloadProgress.setProgress(msg.arg1);
                }
            };
        };
    }
    /**
     * The header comes from the arguments, not from the response: mParam3 fills the sender name,
     * and a non-empty mParam2 both sets tv_title and makes it visible. The request starts only
     * here, after the injected views exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!TextUtil.isEmpty(mParam3)) {
            tv_transtor_name.setText(mParam3);
        }
        if(!TextUtil.isEmpty(mParam2)) {
            tv_title.setText(mParam2);
            tv_title.setVisibility(View.VISIBLE);
        }
        getData();
    }

    /**
     * Cancels every tracked download, then removes pending messages and nulls mHandler. The
     * listeners in download check mHandler for null, so progress or completion that arrives later
     * is dropped instead of reaching a dismissed dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        mDownloadTask.clear();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        downloadProgress = null;
        clearMemery();
        System.gc();
    }

    /**
     * 获取学习单详情接口的回调
     */
    HuoQuXueXiDanXiangQingJsonHttpResponseHandler huoQuXueXiDanXiangQing;
    // 发送网络请求
    private void getData() {
        // Each call creates a new response handler and posts through the shared MyApplication.ahc
        // client with ziYuanId as the only parameter. progressbar stays visible until onSuccess or
        // onFailure hides it.
        huoQuXueXiDanXiangQing = new HuoQuXueXiDanXiangQingJsonHttpResponseHandler();
        progressbar.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("ziYuanId", xueXiDanZiYuanID);
        String url = APPFINAL.appHuoQuXueXiDanZiYuanXiangQing;

        CLog.i(TAG, url+"?"+params.toString());
        MyApplication.ahc.post(url, params, huoQuXueXiDanXiangQing);

    }

    /**
     * json 解析
     */
    private final class HuoQuXueXiDanXiangQingJsonHttpResponseHandler extends JsonHttpResponseHandler {
        /**
         * fastjson parses the whole response into HuoQuXueXiDanXiangQingResult. Code "1" with a
         * non-empty list renders the content, code "1" with an empty list hides the end marker,
         * and any other code shows the server message as a toast. The progress bar is hidden in
         * all three cases.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            CLog.i(TAG, response.toString());
            HuoQuXueXiDanXiangQingResult result = JSON.parseObject(response.toString(), HuoQuXueXiDanXiangQingResult.class);
            if (result.getCode().equals("1")) {
                if(!ListUtil.isEmpty(result.getList()))
                {
                    generateView(result);
                }else
                {
                    tv_resource_preview_end.setVisibility(View.GONE);
                }

            } else {
                SuperToastManager.makeText(getActivity(), result.getMessage()).show();
            }
            progressbar.setVisibility(View.GONE);
        }

        /**
         * Only hides the progress bar: no message is shown and nothing is added to the content
         * area.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * tv_scanmore opens the browse record screen for this resource. Every other click reads the
     * ResrouceTagObj tag that generateHtml put on the attachment row.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_scanmore:
                startActivity(new Intent(getActivity(), ActivityBrowseRecord.class).putExtra("ResId", xueXiDanZiYuanID));
                break;
            default:
                final ResrouceTagObj tagObj = (ResrouceTagObj) v.getTag();
                String tuoZhanMing = tagObj.fuJianInfo.getTuoZhanMing();
                final String url = tagObj.url;
                final String name = tagObj.name;
                final int type = tagObj.type;
                final String id = tagObj.id;
                SysooLin.e("url="+url+", name ="+name+", type =" +type+", id ="+id);

                // The choice and the launch run in a Runnable posted to mHandler, so they happen
                // on the handler's looper after this callback returns.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The branches are tested in order and the first match wins: image
                        // extension, a non-empty getBaiDuYunDocId, mp3, the ZIP H5 flag, type 6,
                        // BaseDataUtil.isShiPin, then isShiTi or isShiJuan. An attachment matching
                        // none of them does nothing. For example, a type 6 link whose tuoZhanMing
                        // is an image extension opens the image viewer, not the browser.
                        boolean postfixImage = FileUtil.isPostfixImage(tagObj.fuJianInfo.getTuoZhanMing());
                        //浏览图片
                        if (postfixImage) {
                            ArrayList<String> imgsUrl = new ArrayList<String>();
                            imgsUrl.add(tagObj.fuJianInfo.getZiYuanLuJing());
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                            intent.setClass(getActivity(), Activity_ImageReview.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        } else if(!TextUtil.isEmpty(tagObj.fuJianInfo.getBaiDuYunDocId())) {
                            Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
                            intent.putExtra(BaiDuDocShowActivity.FUJIANID, tagObj.fuJianInfo.getFuJianId());
                            intent.putExtra(BaiDuDocShowActivity.ISPREVIEW, true);
                            startActivity(intent);
                        }
                        else if(FileUtil.isPostfixMp3(tagObj.fuJianInfo.getTuoZhanMing()))
                        {
                            // An mp3 gets a file name built from System.currentTimeMillis() and
                            // its extension, so each tap produces a new path; broswer's exists
                            // check then misses and the file downloads again.
                            broswer(url, System.currentTimeMillis()+"."+tagObj.fuJianInfo.getTuoZhanMing());
                        }
                        else if(tagObj.fuJianInfo.getShiFouZipH5BiaoZhi()==1)
                        {
                            isH5ZipH5BiaoZhi = true;
                            // An H5 ZIP keeps a stable name built from the title and extension, so
                            // a second tap finds the file and goes to broswer's folder search
                            // instead of downloading again.
                            broswer(url, name+"."+ tuoZhanMing);
                        } else if (type==6) {
                            String finalUrlTmp = url;

                            if(!finalUrlTmp.startsWith("http://") && !finalUrlTmp.startsWith("https://"))
                            {
                                finalUrlTmp = "http://"+finalUrlTmp;
                            }

                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(finalUrlTmp);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if(BaseDataUtil.isShiPin(type)){

                            // Opens the video screen with the tag's id as xueXiDanMuLuFuJianId and
                            // isPreview set to true.
                            startActivity(new Intent(getActivity(), Activity_Fujian_Shiping.class).putExtra("xueXiDanMuLuFuJianId", id).putExtra("isPreview",true).putExtra("biaoti",name));
                        } else if (BaseDataUtil.isShiTi(type) || BaseDataUtil.isShiJuan(type)) {

                            // These screens need a user: when getUser_2() is null, LoginActivity
                            // opens instead.
                            if (MyApplication.getInstance().getUser_2() == null) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                // For rows built by generateHtml's last branch, the tag id is
                                // getKaoLaZiYuanId, and that value becomes the WoDeZiYuanId here.
                                MyResc myResc = new MyResc();
                                myResc.setWoDeZiYuanId(id);
                                myResc.setZiYuanBiaoTi(name);
                                myResc.setShiJuanDaTiZhuangTai(tagObj.fuJianInfo.getShiJuanDaTiZhuangTai());

                                Intent intent = new Intent(getActivity(), MyResourceDetails_New.class);
                                intent.putExtra("title", name);
                                intent.putExtra("myResces", myResc);
                                intent.putExtra("type", type + "");
                                startActivity(intent);
                            }
                        }

                    }
                });

                break;
        }
    }
    private String xueXiDanZiYuanID;//学习单资源ID
    /**
     * Only the first list entry is rendered, and only when its MuLu list is non-null and
     * non-empty. In any other case nothing is added, although tv_resource_preview_end has already
     * been made visible.
     */
    private void generateView(HuoQuXueXiDanXiangQingResult result) {


        if(!ListUtil.isEmpty(result.getList()))
        {
            tv_resource_preview_end.setVisibility(View.VISIBLE);
            // The net effect of this condition is to go on only when getMuLu() is non-null and not
            // empty.
            if (result.getList().get(0).getMuLu() != null && (result.getList().get(0).getMuLu() == null || !result.getList().get(0).getMuLu().isEmpty())) {
                List<MuLuInfo> muLuInfos = result.getList().get(0).getMuLu();
                // Sorts the response's own list in place, ascending by getShunXu. Equal values
                // compare as 0, and Collections.sort is stable, so those entries keep the order
                // the server sent. For example, ShunXu values 3, 1, 2 become 1, 2, 3.
                Collections.sort(muLuInfos, new Comparator<MuLuInfo>() {
                    @Override
                    public int compare(MuLuInfo lhs, MuLuInfo rhs) {
                        return lhs.getShunXu() > rhs.getShunXu() ? 1 : (lhs.getShunXu() < rhs.getShunXu() ? -1 : lhs.getShunXu() - rhs.getShunXu());
                    }
                });
                XueXiDanXiangQing listinfo = result.getList().get(0);
                tempListinfo = listinfo;
                if(!TextUtil.isEmpty(listinfo.getChuangJianShiJian())) {
                    // Shows only the text before the first space, so a "date time" value is cut to
                    // its date part; a value with no space is shown whole.
                    tv_transtime.setText(listinfo.getChuangJianShiJian().split(" ")[0]);
                }
                // generateHtml adds all the rows to ll_xuexidan_content as it runs; the buffer it
                // returns is then written to xuexidan.html under Constants.filePath.
                StringBuffer buffer = generateHtml(listinfo, muLuInfos);
                FileUtils.writeFile(Constants.filePath + "/xuexidan.html", buffer.toString());
            }
        }



    }

    /**
     * Tag attached to each clickable attachment row. url is the file address, or
     * getWaiBuLianJieUrl for type 6 rows; id is getFuJianId or getKaoLaZiYuanId depending on which
     * branch built the row; fuJianInfo supplies onClick's extension, document id and flag checks.
     */
    private static final class ResrouceTagObj {

        final String url;
        final String name;
        final int type;
        final String id;
        final FuJianInfo fuJianInfo;

        ResrouceTagObj(String url, String name, int type, String id, FuJianInfo fuJianInfo) {
            this.url = url;
            this.name = name;
            this.type = type;
            this.id = id;
            this.fuJianInfo = fuJianInfo;
        }

    }

    /**
     * Builds the native view tree for one XueXiDan: an optional root title, then, for each
     * top-level entry, a title, a note, each sub-entry's title, note and attachments, and then the
     * entry's own attachments. Rows are only appended, never cleared first, so calling this twice
     * adds a second copy.
     */
    private StringBuffer generateHtml(XueXiDanXiangQing listinfo, List<MuLuInfo> muLuInfos) {
        // Scale passed to HtmlHelper.fromHtml for every text row built here.
        float imageScale = 2.5f;
        StringBuffer buffer = new StringBuffer();
        MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
        List<MuLuInfo> childMulu;
        // With no root entry, the whole sorted list is iterated as the top level.
        if (rootMulu == null) {
            childMulu = new ArrayList<>();
            if (muLuInfos.size() > 0) {
                childMulu.addAll(muLuInfos);
            }
        } else {
            // With a root, only the entries that NativeAdapterUtil returns for the root's
            // getXueXiDanMuLuId are iterated.
            childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
        }
        if (rootMulu != null) {
            if (rootMulu.getMingCheng() != null && !TextUtil.isEmpty(rootMulu.getMingCheng())) {
                View titleView = mInflater.inflate(R.layout.view_xuexidan_title, null);
                TextView title = (TextView) titleView.findViewById(R.id.tv_title);
                HtmlHelper.fromHtml(getActivity(), rootMulu.getMingCheng(), title, imageScale);
                ll_xuexidan_content.addView(titleView);
            }
        }

        int i = 0, tempCount = 0;
        int count;
        // When mParam5 > 0 and mParam6 is false, only a fifth of the list is shown, rounded up,
        // minus one when a root exists. For 12 entries, ceil(12/5) = 3, so 2 top-level entries
        // show with a root and 3 without; with a root and 1 to 5 entries the count is 0 and no
        // child shows. Otherwise count is the full list size, which the loop never reaches before
        // it ends.
        if (mParam5 > 0.0f && mParam6 == false) {
            if (rootMulu != null) {
                count = (int) Math.ceil(muLuInfos.size() * 1.0 / 5) - 1;
            } else {
                count = (int) Math.ceil(muLuInfos.size() * 1.0 / 5);
            }

        } else {
            count = muLuInfos.size();
        }
        int size = childMulu.size();
        for (final MuLuInfo muLu : childMulu) {
            // The check runs before any row is added, so exactly count top-level entries render
            // when more are available.
            if (tempCount == count) {
                break;
            }
            if (i != 0 && i < size) {
                View line = mInflater.inflate(R.layout.view_xuexidan_dashline, null);
                ll_xuexidan_content.addView(line);
            }
            if (muLu.getMingCheng() != null) {
                View titleView = mInflater.inflate(R.layout.view_xuexidan_title, null);
                TextView title = (TextView) titleView.findViewById(R.id.tv_title);
                HtmlHelper.fromHtml(getActivity(), muLu.getMingCheng(), title, imageScale);
                ll_xuexidan_content.addView(titleView);
            }

            if (!TextUtils.isEmpty(muLu.getBeiZhu())) {
                View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
                TextView beizhu = (TextView) beizhView.findViewById(R.id.tv_beizhu);
                String beizhuStr = RegularUtil.generateBeiZhuDiv(muLu.getBeiZhu(), 480);
                HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
                ll_xuexidan_content.addView(beizhView);
            }
            // Sub-entries use the smaller title layout, and their own children are not looked up
            // here, so only two levels below the iterated entries render.
            List<MuLuInfo> subChildMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, muLu.getXueXiDanMuLuId());
            if (subChildMulu != null && subChildMulu.size() != 0) {
                for (final MuLuInfo subMuLu : subChildMulu) {
                    if (!TextUtils.isEmpty(subMuLu.getMingCheng())) {
                        View titleView = mInflater.inflate(R.layout.view_xuexidan_title_sub, null);
                        TextView title = (TextView) titleView.findViewById(R.id.tv_title);
                        HtmlHelper.fromHtml(getActivity(), subMuLu.getMingCheng(), title, imageScale);
                        ll_xuexidan_content.addView(titleView);
                    }
                    if (!TextUtils.isEmpty(subMuLu.getBeiZhu())) {
                        View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
                        TextView beizhu = (TextView) beizhView.findViewById(R.id.tv_beizhu);
                        String beizhuStr = RegularUtil.generateBeiZhuDiv(subMuLu.getBeiZhu(), 480);
                        HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
                        ll_xuexidan_content.addView(beizhView);
                    }
                    // Each attachment gets one row. An image extension gets a Glide-loaded image
                    // view. Otherwise type 2 gets the fixed video icon, type 6 gets an
                    // outside-link row whose tag url is getWaiBuLianJieUrl, and any other type
                    // gets a TypeHelper icon with getKaoLaZiYuanId as the tag id.
                    for (final FuJianInfo fuJianInfo : subMuLu.getFuJian()) {
                        boolean postfixImage = FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing());
                        if (postfixImage) {
                            View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
                            ImageView image = (ImageView) imageView.findViewById(R.id.iv_image);
                            loadLargeImageWithGlide(getActivity(), fuJianInfo.getZiYuanLuJing(), image);
                            ll_xuexidan_content.addView(imageView);

                            final String url = fuJianInfo.getZiYuanLuJing();
                            final String name = fuJianInfo.getBiaoTi();
                            final int type = fuJianInfo.getLeiXing();
                            final String id = fuJianInfo.getFuJianId();
                            imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                            mImageBrowser.add(new Data(0, name, url, url, null, 20));
                            imageView.setOnClickListener(this);
                        } else {
                            if (fuJianInfo.getLeiXing() == 2) {
                                View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                                resourceLinkView.setFocusable(true);
                                TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                                ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                                //视频教程使用本地的图标
                                HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                                icon_type.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_shipin_small));
                                // Setting the underline flag replaces the paint's other flags, so
                                // anti-aliasing is turned back on in the next line.
                                resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                resourceLink.getPaint().setAntiAlias(true);
                                ll_xuexidan_content.addView(resourceLinkView);

                                final String url = fuJianInfo.getZiYuanLuJing();
                                final String name = fuJianInfo.getBiaoTi();
                                final int type = fuJianInfo.getLeiXing();
                                final String id = fuJianInfo.getFuJianId();
                                resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                                resourceLinkView.setOnClickListener(this);
                            } else if (fuJianInfo.getLeiXing() == 6) {
                                View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
                                outlinkView.setFocusable(true);
                                TextView outlink = (TextView) outlinkView.findViewById(R.id.tv_outline);
                                HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), outlink, imageScale);
                                ll_xuexidan_content.addView(outlinkView);
                                outlink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                outlink.getPaint().setAntiAlias(true);

                                final String url = fuJianInfo.getWaiBuLianJieUrl();
                                final String name = fuJianInfo.getBiaoTi();
                                final int type = fuJianInfo.getLeiXing();
                                final String id = fuJianInfo.getFuJianId();
                                outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                                outlinkView.setOnClickListener(this);
                            } else {
                                View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                                resourceLinkView.setFocusable(true);
                                TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                                ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                                HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                                icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(), fuJianInfo.getTuoZhanMing()));
                                resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                resourceLink.getPaint().setAntiAlias(true);
                                ll_xuexidan_content.addView(resourceLinkView);

                                final String url = fuJianInfo.getZiYuanLuJing();
                                final String name = fuJianInfo.getBiaoTi();
                                final int type = fuJianInfo.getLeiXing();
                                final String id = fuJianInfo.getKaoLaZiYuanId();
                                resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                                resourceLinkView.setOnClickListener(this);
                            }
                        }
                    }
                }
            }
            // The entry's own attachments use the same four-way split as the sub-entry attachments
            // above, and they come after all sub-entry rows.
            for (final FuJianInfo fuJianInfo : muLu.getFuJian()) {
                boolean postfixImage = FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing());
                if (postfixImage) {
                    View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
                    ImageView image = (ImageView) imageView.findViewById(R.id.iv_image);
                    loadLargeImageWithGlide(getActivity(), fuJianInfo.getZiYuanLuJing(), image);
                    ll_xuexidan_content.addView(imageView);

                    final String url = fuJianInfo.getZiYuanLuJing();
                    final String name = fuJianInfo.getBiaoTi();
                    final int type = fuJianInfo.getLeiXing();
                    final String id = fuJianInfo.getFuJianId();
                    imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                    mImageBrowser.add(new Data(0, name, url, url, null, 20));
                    imageView.setOnClickListener(this);
                } else {
                    if (fuJianInfo.getLeiXing() == 2) {
                        View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                        resourceLinkView.setFocusable(true);
                        TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                        ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                        HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                        icon_type.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_shipin_small));
                        resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        resourceLink.getPaint().setAntiAlias(true);
                        ll_xuexidan_content.addView(resourceLinkView);

                        final String url = fuJianInfo.getZiYuanLuJing();
                        final String name = fuJianInfo.getBiaoTi();
                        final int type = fuJianInfo.getLeiXing();
                        final String id = fuJianInfo.getFuJianId();
                        resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                        resourceLinkView.setOnClickListener(this);
                    } else if (fuJianInfo.getLeiXing() == 6) {
                        View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
                        outlinkView.setFocusable(true);
                        TextView outlink = (TextView) outlinkView.findViewById(R.id.tv_outline);
                        HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), outlink, imageScale);
                        ll_xuexidan_content.addView(outlinkView);
                        outlink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        outlink.getPaint().setAntiAlias(true);

                        final String url = fuJianInfo.getWaiBuLianJieUrl();
                        final String name = fuJianInfo.getBiaoTi();
                        final int type = fuJianInfo.getLeiXing();
                        final String id = fuJianInfo.getFuJianId();
                        outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                        outlinkView.setOnClickListener(this);
                    } else {
                        View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                        resourceLinkView.setFocusable(true);
                        TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                        ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                        icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(), fuJianInfo.getTuoZhanMing()));
                        HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                        resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        resourceLink.getPaint().setAntiAlias(true);
                        ll_xuexidan_content.addView(resourceLinkView);

                        final String url = fuJianInfo.getZiYuanLuJing();
                        final String name = fuJianInfo.getBiaoTi();
                        final int type = fuJianInfo.getLeiXing();
                        final String id = fuJianInfo.getKaoLaZiYuanId();
                        resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                        resourceLinkView.setOnClickListener(this);
                    }
                }
            }
            // Counts the top-level entries rendered, for the count limit checked at the top of the
            // loop.
            tempCount++;
        }
        return buffer;
    }

    /* 当前下载文件路径 */
    private String mFilepath;
    /**
     * refreshFileList appends every file path it visits to this list. Because it is static, it is
     * shared by all instances and is not cleared here.
     */
    private static ArrayList filelist = new ArrayList();
    /**
     * Resolves filename under Constants.filePath and returns without doing anything when the
     * result lies outside it. A file already present goes to the folder search if it is an H5 ZIP,
     * otherwise to open. A missing file shows the progress dialog and starts a download, which
     * later opens or extracts it.
     */
    private void broswer(String url, String filename) {
        String targetPath = Constants.filePath + "/" + filename;
        boolean inside = isInsideFolder(Constants.filePath, targetPath);
        // For an H5 ZIP, the extraction folder (the name without its last extension) must also lie
        // inside; for example, pack.zip is checked as Constants.filePath/pack.
        if (inside && isH5ZipH5BiaoZhi && filename.lastIndexOf(".") >= 0) {
            inside = isInsideFolder(Constants.filePath,
                    Constants.filePath + "/" + filename.substring(0, filename.lastIndexOf(".")));
        }
        if (!inside) {
            // The flag is cleared even on refusal, so a later ordinary file is not treated as a
            // ZIP.
            isH5ZipH5BiaoZhi = false;
            return;
        }
        mFilepath = targetPath;
        File f = new File(mFilepath);
        SysooLin.i("-mFilepathmFilepath---------");
        if (f.exists()) {
            if(isH5ZipH5BiaoZhi==true){
                isH5ZipH5BiaoZhi=false;
                SysooLin.i("-mFilepathmFilepath---------");
                // Uses the same folder rule as download's extraction: pack.zip maps to
                // Constants.filePath/pack, which refreshFileList then walks looking for
                // index.html.
                openZipOrRarPath= Constants.filePath+"/"+filename.substring(0,filename.lastIndexOf("."));
                SysooLin.i("-mFilepathmFilepath---------"+openZipOrRarPath);
                refreshFileList(openZipOrRarPath);
            }else {
                open(mFilepath);
            }
        } else {
            // Like the later progress messages, the show request goes through the handler, so the
            // dialog is shown on the handler's looper.
            mHandler.sendEmptyMessage(PROGRESS_SHOW);
            download(url, filename);
        }
    }


    /**
     * Compares canonical paths, which resolve "." and ".." segments, so base/../x counts as
     * outside while base/a/b and base itself count as inside. The prefix always ends in a
     * separator, which keeps a sibling such as base2 from matching base. An IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Walks the tree depth first in listFiles order, adding every plain file's path to filelist.
     * The first file named exactly index.html in a directory raises a prompt to open it with
     * another app and stops the scan of that directory only. The parent's loop continues after a
     * recursive return, so several index.html files can each raise a prompt; an unreadable path or
     * a non-directory returns at once.
     */
    public void refreshFileList(String strPath) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                refreshFileList(files[i].getAbsolutePath());
            } else {
                File tempFile = files[i];
                String filename = files[i].getAbsolutePath();
                String fileName = filename.toLowerCase();
                filelist.add(files[i].getAbsolutePath());
                if (tempFile.getName().equals("index.html")) {
                    //显示
                    final int finalI = i;
                    // The listener captures the file through files[finalI]. Only btn_1 opens it
                    // through IntentHelper.openFile; btn_2 does nothing.
                    DialogHelper.showComfirmTwo(getActivity(),"是否用第三方应用打开？", "", "是", "否", false, new DialogHelper.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btn_1) {
                                IntentHelper.openFile(getActivity(), new File(files[finalI].getAbsolutePath()));
                            } else if (view.getId() == R.id.btn_2) {
                            }
                        }



                    });


                    return;
                }
            }
        }
    }
    /**
     * The target path is Constants.filePath plus fileName, the same path broswer stored in
     * mFilepath before calling here. The task runs on its own new thread, and its progress reaches
     * the dialog through mHandler messages.
     */
    private void download(String url, final String fileName) {
        final String filename = Constants.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {

            @Override
            public void onPercentUpdate(int percent) {
                CLog.i(TAG, "下载进度" + percent);
                // mHandler is null after onDestroyView, so updates from a download still running
                // then are dropped.
                if (mHandler != null)
                    mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
            }

            @Override
            public void onDone(boolean success, int error) {
                // Once the view is destroyed, completion does nothing at all, including opening or
                // extracting.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    // Error codes 3, 2 and 4 each show their own toast, and only 3 also deletes
                    // the partial file. Any other value is treated as a finished download,
                    // whatever success says.
                    if (error == 3) {
                        SuperToastManager.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                    } else if (error == 2) {
                        SuperToastManager.makeText(getActivity(), "下载链接错误", Toast.LENGTH_LONG).show();
                    } else if (error == 4) {
                        SuperToastManager.makeText(getActivity(), "存储空间不足", Toast.LENGTH_LONG).show();
                    } else {
                        if(isH5ZipH5BiaoZhi==true)
                        {
                            isH5ZipH5BiaoZhi = false;
                            try {
                                // Records the folder (the name without its last extension) in
                                // openZipOrRarPath and passes mFilepath and that folder to
                                // ExtractFile, whose exec is then run; unlike broswer's path for a
                                // file already present, no index.html search runs here.
                                openZipOrRarPath=Constants.filePath+"/"+fileName.substring(0,fileName.lastIndexOf("."));
                                ExtractFile ef = new ExtractFile(getActivity(),
                                        mFilepath, Constants.filePath+"/"+fileName.substring(0, fileName.lastIndexOf(".")));
                                ef.exec();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else{
                            open(mFilepath);

                        }
                    }
                }
            }

            @Override
            public void onCancel() {
                CLog.i(TAG, "下载" + filename + "进度已取消");
                // On cancellation, the target file is deleted so a partial download is not later
                // found by broswer's exists check and opened.
                FileUtils.deleteFile(filename);
            }
        }, url, filename);
        // The task is tracked before it starts so onDestroyView can cancel it.
        mDownloadTask.add(task);
        new Thread(task).start();
    }
    private void open(final String tempPath) {

        // Asks before opening: only btn_1 hands the file to IntentHelper.openFile, and btn_2 does
        // nothing.
        DialogHelper.showComfirmTwo(getContext(),"是否用第三方应用打开？", "", "是", "否", false, new DialogHelper.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_1) {
                    IntentHelper.openFile(getActivity(), new File(tempPath));
                } else if (view.getId() == R.id.btn_2) {
                }
            }



        });


    }
    /**
     * <p/>
     * 加载大图
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadLargeImageWithGlide(Context context, String url, ImageView target) {
        // Loads a thumbnail at 0.1 of the full size first, shows the transparent placeholder until
        // then, and cross-fades to the full image. An OutOfMemoryError is caught and clears
        // Glide's memory cache; any other exception is only logged.
        try {
            Glide.with(context).load(url).thumbnail(0.1f).placeholder(R.drawable.icon_transparent).crossFade().into(target);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Glide.get(context).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
