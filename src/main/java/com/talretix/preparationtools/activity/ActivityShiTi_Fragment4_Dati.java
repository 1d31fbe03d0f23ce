/*
 * Shows one exercise resource in answering mode and lets the user answer it and confirm a
 * submission. onCreate reads the resource id from the arguments, onCreateView inflates the page
 * and a header and binds their views, and onActivityCreated runs init, which asks
 * IShiJuanPresenterImpl for the data with this fragment as the view. The presenter reports back
 * through huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult, which either hands control to the host
 * through NotifySwitchPaperListener or fills the header and list. Tapping a question opens
 * ShitiDatiActivity with request code 1000, and onActivityResult copies the returned answer into
 * the first list item. The commit button asks for confirmation and then gathers the answer and its
 * image and voice files into a DaTiInfo.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.DatikaAdapter;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.adapter.ShiTiAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.DaTiInfo;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.entity.UploadFileInfo;
import com.talretix.preparationtools.entity.XuanXiangInfo;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.interface_.NotifySwitchPaperListener;
import com.talretix.preparationtools.mvp.presenters.IShiJuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IShiJuanView;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.talretix.preparationtools.utils.download.DownloadTask;

import in.srain.cube.request.FailData;
import in.srain.cube.util.CLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

public class ActivityShiTi_Fragment4_Dati extends BaseFragment implements View.OnClickListener, IShiJuanView, IOnButtonClickListener, ShiTiAdapter.WhichTypeTiMuListener, SwitchModeForPaper {
    /**
     * Bundle key under which newInstance stores the resource id; onCreate reads it back into
     * woDeZiYuanId.
     */
    private static final String ARG_PARAM1 = "param1";

    private View view;
    ListView mListView;
    TextView tv_readall,tv_title,tv_time,tv_xueduan,tv_xueke,tv_nianduan,tv_leixing,
            tv_laiyuan,tv_liulanshu,tv_neirong,tv_knowledge;
    Button btn_commit;
    RelativeLayout rl_title_image;
    LinearLayout iv_jiaoan,ll_knowledge,ll_scan;

    ImageView iv_image;
    TagGroup tag_group,tag_groups;
    GridView gradview1;
    /**
     * Resource id sent with the presenter request, passed to the browse record screen and handed
     * to the switch listener.
     */
    private String woDeZiYuanId;
    String fengMian;//当前资源封面
    /**
     * Written by the ImageLoader listener in bindDataToView; the cover viewer opens only while
     * this is true.
     */
    boolean fengMianLoadSucceed;//封面是否下载到图片
    /**
     * False means the knowledge panel is hidden and the up arrow is shown; tv_knowledge clicks
     * flip it.
     */
    private boolean knowLedgeSwitch=false;
    private boolean loadFinished;
    Drawable drawableknowleup,drawableknowledown;

    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
    IShiJuanPresenterImpl mIShiJuanPresenter;
    DialogHelper dialogHelper;
    /**
     * Read when tv_readall is tapped, where the browse record opens only while it is false.
     */
    boolean error;
    String daanJsonStr;

    ProgressBar progressbar;

    /**
     * Download tasks that onDestroyView cancels and then clears.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();


    /**
     * What codes for mHandler: 0 shows the progress dialog, 1 sets its progress from arg1, 2 hides
     * it.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    DialogHelper downloadProgress;

    //下载进度对话框的显示、更新和隐藏
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message acts on downloadProgress, which initView creates, so messages must not
            // arrive before initView has run.
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {
                downloadProgress.dismiss();
                // Resetting to 0 after dismissing means the next show starts from an empty bar.
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };


    String shiTiId;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ActivityShiTi_Fragment4_Dati.
     */
    public static ActivityShiTi_Fragment4_Dati newInstance(String param1) {
        ActivityShiTi_Fragment4_Dati fragment = new ActivityShiTi_Fragment4_Dati();
        Bundle args = new Bundle();
        // The single string argument is the resource id that onCreate stores in woDeZiYuanId.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, which the platform needs to re-create the fragment; state
     * arrives through the arguments Bundle instead.
     */
    public ActivityShiTi_Fragment4_Dati() {

    }


    List<ShiJuanTiMuInfo> shiTiList;
    /**
     * Answer entries counted by toCalculateAnaserQuestion and passed to ShitiDatiActivity as the
     * "DaAn" extra.
     */
    ArrayList<DatiXiangqingInfo> mDaans;
    List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
    List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;
    /**
     * Sent to ShitiDatiActivity as the "ShiJuanTiMuList" extra.
     */
    ShiJuanTiMuList mShiJuanTiMuList;

    private View mHeader;
    private View mFooter;
    ShiTiAdapter myAdapter;
    DatikaAdapter mXuanxiangAdapter;
    /**
     * First question of the loaded list; set in bindDataToView, replaced by the answer from
     * onActivityResult, and read when submitting and when opening the question.
     */
    ShiJuanTiMuInfo shiJuanTiMuInfo;
    /**
     * Falls back to the parent fragment's activity when getActivity() returns null, so callers
     * rely on this fragment or its parent being attached.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();//getActivity(); 这个方法有时候是空得
        if (activity == null) {
            activity = getParentFragment().getActivity();
        }
        return activity;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built by the bare constructor, woDeZiYuanId
        // stays null and the request is sent with null.
        if (getArguments() != null) {
            woDeZiYuanId = getArguments().getString(ARG_PARAM1);
        }
                }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the views are found by initView and the root is returned to the
        // framework.
        view = View.inflate(getActivity_(), R.layout.fragment_activity_shiti_fragment4_dati, null);

        // The header is inflated on its own because initView adds it to the ListView with
        // addHeaderView rather than through the layout.
        mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan, null);//获取头布局资源
        mFooter = View.inflate(getActivity_(), R.layout.footer_divider_20dp, null);

        // initView looks up children in both view and mHeader, so both must be inflated first.
        initView();
        CLog.i(TAG,APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing+"?"+"woDeZiYuanId="+woDeZiYuanId);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists so that getActivity_ can supply a context for the dialog
        // before the request starts.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the ShitiDatiActivity launched from enterTiMuDetail with request code
        // 1000 and carrying data is handled.
        if (requestCode != 1000 || data == null) {
            return;
        }
        // The returned answer replaces shiJuanTiMuInfo, so a later submit reads this answer
        // instead of the loaded one.
        shiJuanTiMuInfo = (ShiJuanTiMuInfo) data.getSerializableExtra("DaAn");

            // Needs shiTiList to be loaded and non-empty; the extra goes onto the first item, its
            // checked flag is copied back, and the adapter redraws the list.
            shiTiList.get(0).setExtra(shiJuanTiMuInfo.getExtra());
            shiJuanTiMuInfo.setChecked(shiTiList.get(0).getExtra().isChecked());
            myAdapter.notifyDataSetChanged();
    }

    private void init() {
        dialogHelper=new DialogHelper(getActivity_());

        // The presenter receives this fragment as its IShiJuanView; the request below carries the
        // resource id and the current user's id, and its outcome arrives in the result or error
        // callback.
        mIShiJuanPresenter = new IShiJuanPresenterImpl(this);

        //获取试题或者试卷做答
        mIShiJuanPresenter.huoQuShiTiHuoShiJuanQuZuoDa(woDeZiYuanId, MyApplication.getInstance().getUser_2().getYongHuId(), 3,0,null);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running downloads when the view goes away.
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        mDownloadTask.clear();

        // Pending progress messages are removed before the handler is dropped, so none reaches the
        // dialog after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;

        clearMemery();
        System.gc();

    }
    @Override
    public void clearMemery(){
        super.clearMemery();
        // Removes the cover image cached under the URL held in fengMian.
        ImageCacheManager.clearCaches(fengMian);

    }
    private void initView() {

        //获取ListView对象
        mListView = (ListView) view.findViewById(R.id.list);

        // Shown while loading; the load result and the error callbacks both hide it.
        progressbar=(ProgressBar)view.findViewById(R.id.progressbar);

        //获取头部控件
        rl_title_image=(RelativeLayout)mHeader.findViewById(R.id.rl_title_image);
        iv_jiaoan=(LinearLayout)mHeader.findViewById(R.id.iv_jiaoan);
        iv_jiaoan.setVisibility(View.GONE);
        tv_readall=(TextView)mHeader.findViewById(R.id.tv_readall);
        // tv_readall, tv_knowledge and btn_commit all share this fragment's onClick, which
        // dispatches on the view id.
        tv_readall.setOnClickListener(this);
        tv_title=(TextView)mHeader.findViewById(R.id.tv_title);
        tv_time=(TextView)mHeader.findViewById(R.id.tv_time);
        tv_xueduan=(TextView)mHeader.findViewById(R.id.tv_xueduan);
        tv_xueke=(TextView)mHeader.findViewById(R.id.tv_xueke);
        tv_nianduan=(TextView)mHeader.findViewById(R.id.tv_nianduan);
        tv_leixing=(TextView)mHeader.findViewById(R.id.tv_leixing);
        tv_laiyuan=(TextView)mHeader.findViewById(R.id.tv_laiyuan);
        tv_liulanshu=(TextView)mHeader.findViewById(R.id.tv_liulanshu);
        tv_neirong=(TextView)mHeader.findViewById(R.id.tv_neirong);
        iv_image=(ImageView)mHeader.findViewById(R.id.iv_image);
        tag_group=(TagGroup)mHeader.findViewById(R.id.tag_group);
        gradview1 = (GridView)mHeader.findViewById(R.id.gradview1);
        //获取知识点控件
        tv_knowledge=(TextView)mHeader.findViewById(R.id.tv_knowledge);
        tag_groups=(TagGroup)mHeader.findViewById(R.id.tag_groups);
        ll_knowledge=(LinearLayout)mHeader.findViewById(R.id.ll_knowledge);
        tv_knowledge.setOnClickListener(this);
        //是否显示扫一扫
        ll_scan=(LinearLayout)mHeader.findViewById(R.id.ll_scan);

        //获取提交答案按钮
        btn_commit=(Button)view.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);

        // A second DialogHelper used only as the horizontal download progress dialog driven by
        // mHandler.
        downloadProgress = new DialogHelper(getActivity_());
        downloadProgress.intiProgressHorizontal(false);

        // setCompoundDrawables draws using the drawable's bounds, so each arrow gets 20 by 20
        // bounds before use.
        drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);/// 这一步必须要做,否则不会显示.
        drawableknowleup.setBounds(0, 0, 20, 20);
        drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);/// 这一步必须要做,否则不会显示.
        drawableknowledown.setBounds(0, 0, 20, 20);
        // Starts with the up arrow to match knowLedgeSwitch being false.
        tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
        rl_title_image.setVisibility(View.GONE);
        //添加头部到ListView中
        mListView.addHeaderView(mHeader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_image:
                // The viewer opens only when a cover URL exists and its bitmap actually arrived,
                // so it never shows an image that failed to load.
                if(!TextUtil.isEmpty(fengMian)&&fengMianLoadSucceed==true) {
                    Intent intent = new Intent();
                    ArrayList<String> imgsUrl = new ArrayList<String>();
                    imgsUrl.add(fengMian);
                    intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                    intent.putExtra("CurrentPosition", 0);
                    intent.setClass(getActivity_(), Activity_ImageReview.class);
                    // The new-task flag lets the viewer start from whichever context getActivity_
                    // returns.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity_().startActivity(intent);
                }
                break;
            case R.id.btn_commit:

                // Only a click on the dialog's btn_2 goes on to gather the answer; any other
                // button just closes the prompt.
                dialogHelper.showComfirm(getActivity_(),"","确认提交试题？",getActivity_().getResources().getString(R.string.cancel),getActivity_().getResources().getString(R.string.sure),new DialogHelper.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(v.getId()==R.id.btn_2){
                            baoCunShiJuanZuoDa();

                        }

                    }
                });
                break;
            case R.id.tv_knowledge:
                // Each tap flips the panel between shown with the down arrow and hidden with the
                // up arrow.
                if(knowLedgeSwitch==false){
                    knowLedgeSwitch=true;
                    tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
                    ll_knowledge.setVisibility(View.VISIBLE);
                }else {
                    knowLedgeSwitch=false;
                    tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
                    ll_knowledge.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_readall:
                // Opens the browse record for this resource, passing its id as "ResId".
                if(error==false) {
                    startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
                }
                break;
        }
    }



    /**
     * Counts checked and unchecked entries in mDaans; with 5 entries of which 3 are checked it
     * returns "已答试题:3未答试题2,确定交卷吗？".
     */
    private String toCalculateAnaserQuestion(){
        int yiDaTi = 0;
        int weiDaTi =0 ;
        for(DatiXiangqingInfo datiXiangqingInfo: mDaans){
            if(datiXiangqingInfo.isChecked()) {
                yiDaTi++;
            }else {
                weiDaTi++;
            }
        }
        return "已答试题:" +yiDaTi + "未答试题" + weiDaTi + ",确定交卷吗？";
    }


    //待上传的做答图片和语音文件
    List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
    /**
     * 点击提交按钮，整理试卷做答内容和待上传文件
     */
    private void baoCunShiJuanZuoDa() {
        //获取所有答案
        DaTiInfo dati = new DaTiInfo();
        // The submission is keyed by the resource id, with a fixed total score of 100.
        dati.setWoDeZiYuanId(woDeZiYuanId);
        dati.setTotalScore(100);
        List<List<XuanXiangInfo>> shiTiList =new ArrayList<List<XuanXiangInfo>>();
        // files is rebuilt on every submit, so repeated taps do not pile up earlier attachments.
        files = new ArrayList<UploadFileInfo>();
        List<XuanXiangInfo>tmp = null;
        // With no question loaded, tmp stays null and a null entry is added to the list below.
        if(shiJuanTiMuInfo!=null) {
            XuanXiangInfo info = new XuanXiangInfo();
            tmp = new ArrayList<XuanXiangInfo>();
            // Images are numbered from 1: three image paths give generateImageFileName(id, 1),
            // (id, 2) and (id, 3), all with shiTiId as the id.
            int z = 1;
            if (shiJuanTiMuInfo.getExtra().getImgs() != null) {
                for (String path: shiJuanTiMuInfo.getExtra().getImgs()) {
                    UploadFileInfo file = new UploadFileInfo();
                    String id = shiTiId;
                    file.setId(id);
                    file.setFile(new File(path));
                    file.setFileName(UploadFileInfo.generateImageFileName(id, z));
                    SysooLin.i("file.getFileName()" + file.getFileName());
                    files.add(file);
                    z++;
                }
            }
            // At most one voice file is attached, always numbered 1.
            if (shiJuanTiMuInfo.getExtra().getVoice() != null) {
                UploadFileInfo file = new UploadFileInfo();
                String id = shiTiId;
                file.setId(id);
                String path = shiJuanTiMuInfo.getExtra().getVoice();
                file.setFile(new File(path));
                file.setFileName(UploadFileInfo.generateVoiceFileName(id, 1));
                files.add(file);
            }

            // The answer is sent as written content taken from the extra's jieda, with the answers
            // string left blank.
            info.setAnswers("");
            info.setExerciseId(shiTiId);
            info.setType(shiJuanTiMuInfo.getType());
            info.setShiTiZuoDaNeiRong(shiJuanTiMuInfo.getExtra().getJieda());
            tmp.add(info);
        }
        // The submission holds a single inner list, matching the single question this page shows.
        shiTiList.add(tmp);
        dati.setShiTiList(shiTiList);
        CLog.i(TAG, dati.toString());
        SysooLin.i("_______>>"+ dati.toString());
        SysooLin.i("UploadFileInfo files.size() = " + files.size());
    }


    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult data) {
        try {
            progressbar.setVisibility(View.GONE);
            btn_commit.setVisibility(View.VISIBLE);



            // Code "1" means success; any other code shows the server message as a toast.
            if (data.getCode().equals("1")) {

                // An empty list leaves the page blank apart from the now visible commit button.
                if(!ListUtil.isEmpty(data.getList())) {

                    //添加判断当前试卷的答试状态，如果是0，则处于待打分状态，需要自动跳转到下一个页面
                    if(data.getList().get(0).getShiJuanDaSanZhuangTai()!=null &&data.getList().get(0).getShiJuanDaSanZhuangTai()==0)
                    {
                        // A state of 0 lets the host take over for this resource instead of
                        // binding the data here.
                        notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
                    }else {
                        //把数据显示到界面
                        bindDataToView(data);
                        // Cleared before refilling so a repeated result does not duplicate the
                        // friends' read records.
                        haoYouYiDuJiLuList.clear();

                        if(!ListUtil.isEmpty(data.getHaoYouYiDuJiLuList())){
                            haoYouYiDuJiLuList.addAll(data.getHaoYouYiDuJiLuList());
                        }
                        //好友浏览
                        haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
                        // A new adapter is attached on each result, holding the shared
                        // haoYouYiDuJiLuList.
                        gradview1.setAdapter(haoYouYiDuJiLuAdapter);
                    }
                }
            } else {

                SuperToastManager.makeText(getActivity_(), data.getMessage()).show();
            }
        } catch (Exception e) {
            // Any exception while binding is printed and the rest of the binding is skipped.
            e.printStackTrace();
        }

    }
    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData error) {
        // A failed load only hides the progress bar and leaves the page as it is.
        progressbar.setVisibility(View.GONE);
    }





    @Override
    public void baoCunShiTiZuoDaResult(String result) {
    }
    @Override
    public void baoCunShiTiZuoDaError(FailData error) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(FailData error) {
    }



    /**
     * Set in onAttach only when the host activity implements NotifySwitchPaperListener.
     */
    NotifySwitchPaperListener notifySwitchPaperListener;

    @Override
    public void baoCunShiJuanZuoDaResult(String result) {

        SysooLin.i("result = " + result);

        // The reply is parsed as a BaseInfo; its message is always shown, and code "1" asks the
        // host to switch.
        BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);

        SuperToastManager.makeText(getActivity_(), baseInfo.getMessage(), Toast.LENGTH_SHORT).show();

        if (baseInfo.getCode().equals("1")) {
                notifSwitchPaper();
        }
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

        // Logs the throwable and the error body, then shows the message parsed from that body.
        CLog.i(TAG,throwable.toString()+","+errorResponse.toString());

        BaseInfo baseInfo = JSON.parseObject(errorResponse.toString(), BaseInfo.class);

        SuperToastManager.makeText(getActivity_(), baseInfo.getMessage(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {

    }

    @Override
    public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }

    private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {
        if (!ListUtil.isEmpty(result.getList())) {
            // Knowledge point names come as one comma-separated string: "a,b" becomes two tags,
            // and tv_knowledge is shown only when the string is non-empty.
            if (!TextUtil.isEmpty(result.getList().get(0).getZhiShiDianMingChengs())) {
                tv_knowledge.setVisibility(View.VISIBLE);
                tag_groups.setTags(result.getList().get(0).getZhiShiDianMingChengs().split(","));
            }

            final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);
            // The cover URL is kept for the image viewer and for clearing its cache in
            // clearMemery.
            fengMian=jiaoAnInfo.getZiYuanTuPian();
            ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    fengMianLoadSucceed=false;
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    // A response may carry a null bitmap before the image arrives, so success is
                    // recorded only once a real bitmap is present.
                    if (response.getBitmap() != null) {
                        fengMianLoadSucceed=true;
                    } else {
                        fengMianLoadSucceed=false;
                    }
                }

            };

            if(!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())){
                tv_title.setText(Html.fromHtml(jiaoAnInfo.getBiaoTi()));
            }else {
                tv_title.setText("");
            }
            tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));
            if (!TextUtil.isEmpty("" + Dictionary.XueDuan(jiaoAnInfo.getXueDuan()))) {
                tv_xueduan.setText("" + Dictionary.XueDuan(jiaoAnInfo.getXueDuan()));
            } else {
                tv_xueduan.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty("" + Dictionary.NianJi(jiaoAnInfo.getNianJi()))) {
                tv_nianduan.setText("" + Dictionary.NianJi(jiaoAnInfo.getNianJi()));
            } else {
                tv_nianduan.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty("" + Dictionary.XueKe(jiaoAnInfo.getXueKe()))) {
                tv_xueke.setText("" + Dictionary.XueKe(jiaoAnInfo.getXueKe()));
            } else {
                tv_xueke.setVisibility(View.GONE);
            }
            // The type label is fixed because this page only handles this kind of resource.
            tv_leixing.setText("试卷");

            tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());
            // The source click handler is set only for the two listed sources; it shows one toast
            // when the resource has been taken down, and another when it is still up but the
            // result has no market id.
            if(jiaoAnInfo.getZiYuanLaiYuan().equals("获取")||jiaoAnInfo.getZiYuanLaiYuan().equals("市场")){
                tv_laiyuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        if (jiaoAnInfo.getShiFouXiaJia() == 0) {
                            if(result.getShiChangZiYuanId()==null) {

                                SuperToastManager.makeText(getActivity_(),"资源不存在").show();
                            }
                        } else {
                            SuperToastManager.makeText(getActivity_(),"该资源已下架").show();
                        }
                    }
                });
            }

            // Shows read and sent counts; 12 readers out of 30 recipients reads "阅读:12/30".
            tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());

            ll_scan.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
                    tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
            } else {
                tv_neirong.setText("");
            }
            // Copies each tag's name into an array the same size as the tag list for TagGroup.
            String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
            for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
                tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
            }
            tag_group.setTags(tags);

            // The first item's resource id becomes the exercise id and the id of every uploaded
            // file.
            shiTiId = result.getList().get(0).getZiYuanId();


            if(result.getShiTiList()!=null){
                shiTiList = result.getShiTiList();
                // The first question is kept apart so the submit and open-question code can read
                // it without the adapter.
                shiJuanTiMuInfo = result.getShiTiList().get(0);
                // The adapter receives this fragment as its callback target, which is how a
                // question tap reaches enterTiMuDetail.
                myAdapter = new ShiTiAdapter(getActivity_(), shiTiList, this);
                SysooLin.i("shiTiList.size() = " + shiTiList.size());
                mListView.setAdapter(myAdapter);
            }
        }
    }

    @Override
    public void onButtonClicked(int positionOnGridView) {

    }



    @Override
    public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back also finishes the host activity.
        getActivity_().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface the field stays null, and notifSwitchPaper
        // then does nothing.
        if (context instanceof NotifySwitchPaperListener) {
            notifySwitchPaperListener = (NotifySwitchPaperListener) context;
        }
    }

    @Override
    public void switcherMode(boolean isChangeMode) {
    }


    @Override
    public void clearPaper(int qingKongBiaoZhi) {
    }

    @Override
    public void hindAnswer() {
        //做答模式进来不需要做这个，所以是留空
    }


    private void notifSwitchPaper() {
        // Guards against a host that did not implement NotifySwitchPaperListener.
        if (notifySwitchPaperListener != null) {
            notifySwitchPaperListener.switchPaper(woDeZiYuanId);
        }
    }

    @Override
    public void enterTiMuDetail(int i) {

        // Logs whether the current question's extra is null before opening it.
        SysooLin.i("shiJuanTiMuInfo = " +(shiJuanTiMuInfo.getExtra()==null));
        // Request code 1000 matches the check in onActivityResult, which copies the returned
        // "DaAn" extra back into the list.
        startActivityForResult(new Intent(getActivity_(), ShitiDatiActivity.class)
                .putExtra("ShiJuanTiMuList", mShiJuanTiMuList)
                .putExtra("Current", 0)
                .putExtra("DaAn", mDaans)
                .putExtra("shiJuanDaTiZhuangTai", 0)
                .putExtra("zhiYuanLeiXing", 0).putExtra("ShiJuanTiMuInfo", shiJuanTiMuInfo), 1000);
    }
}
