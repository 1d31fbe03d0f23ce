/*
 * A fragment that loads one resource and its question list through a presenter and shows them in a
 * ListView, with the resource details in a header. The resource id comes from the arguments.
 * onActivityCreated sends the request, and the presenter calls back into this class. The loaded
 * question list and its first entry, shiJuanTiMuInfo, are shared by the adapter, the detail screen
 * started for a result and the piGaiShiTi request. switcherMode flips both bottom buttons between
 * two modes. A successful submit or piGai response asks the host, through
 * NotifySwitchPaperListener, to switch screens.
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
import com.talretix.preparationtools.entity.BiaoQianInfo;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.entity.UploadFileInfo;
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

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Serves as the presenter's view (IShiJuanView), the click handler for header and bottom-bar
 * views, the ShiTiAdapter callback target and the mode switcher. All its state is per instance,
 * and calls on it run on the thread that owns the views.
 */
public class ActivityShiTi_Fragment4_DaPiGai extends BaseFragment implements View.OnClickListener, IShiJuanView, IOnButtonClickListener
        ,ShiTiAdapter.WhichTypeTiMuListener,SwitchModeForPaper {
    /**
     * Bundle key under which newInstance stores the resource id and onCreate reads it back into
     * woDeZiYuanId.
     */
    private static final String ARG_PARAM1 = "param1";

    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NotifySwitchPaperListener){
            notifySwitchPaperListener = (NotifySwitchPaperListener) context;
            SysooLin.i("is null = " + (notifySwitchPaperListener == null));
        }
    }

    /**
     * True while the knowledge panel (ll_knowledge) is expanded. It starts collapsed and only the
     * tv_knowledge click toggles it.
     */
    private boolean knowLedgeSwitch = false;
    ProgressBar progressbar;
    private String woDeZiYuanId;
    GridView gradview1;// 看过此文的人集合
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
    ListView mListView;
    ImageView iv_image;
    TextView tv_title, tv_respondents, tv_respondents_time, tv_time, tv_xueduan, tv_xueke, tv_nianduan, tv_leixing,
            tv_laiyuan, tv_neirong, tv_liulanshu, tv_knowledge;
    TextView tv_readall;
    LinearLayout iv_jiaoan;
    Drawable drawableknowleup, drawableknowledown;
    RelativeLayout rl_title_image;
    String fengMian;
    LinearLayout ll_scan;// 知识点需要隐藏的布局
    TagGroup tag_group, tag_groups;// 标签
    LinearLayout ll_knowledge;// 知识点和分享的布局
    Button btn_commit,btn_pigai;// 请老师批改/悬赏按钮 和 批改按钮
    /**
     * Checked together with a non-empty fengMian before the cover preview activity may open from
     * an iv_image click.
     */
    boolean fengMianLoadSucceed;
    DialogHelper downloadProgress;
    DialogHelper dialogHelper;
    private boolean loadFinished;
    /**
     * Message codes handled by mHandler. Update messages carry the progress value in arg1.
     */
    private static final int PROGRESS_SHOW = 0x000;
    private static final int PROGRESS_UPDATE_PROGRESS = 0x001;
    private static final int PROGRESS_HIDE = 0x002;
    /**
     * Relays progress messages to the downloadProgress dialog on the looper of the thread that
     * built the fragment. Hiding also resets progress to 0, so the next showing starts from an
     * empty bar.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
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

    /**
     * Download tasks started from this screen. onDestroyView cancels all of them and empties the
     * list.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();


    /**
     * Header inflated from include_jiaoan2. It holds every metadata view that initView looks up,
     * and initView adds it to mListView before any adapter is set.
     */
    private View mHeader;
    private View mFooter;

    List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
    /**
     * Set by switcherMode. It decides which labels and buttons switchModePiGai shows, and it is
     * passed to ShitiDatiActivity in enterTiMuDetail.
     */
    public boolean isChangeMode = false;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ActivityShiTi_Fragment4_DaPiGai.
     */
    public static ActivityShiTi_Fragment4_DaPiGai newInstance(String param1) {
        ActivityShiTi_Fragment4_DaPiGai fragment = new ActivityShiTi_Fragment4_DaPiGai();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to the parent fragment's activity when getActivity returns null. If there is no
     * parent fragment either, getParentFragment returns null and the call fails, so this is only
     * used while the fragment or its parent is attached.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null)
            activity = getParentFragment().getActivity();

        return activity;
    }

    public ActivityShiTi_Fragment4_DaPiGai() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments woDeZiYuanId stays null, and that null is what the presenter request
        // and the tv_readall extra receive.
        if (getArguments() != null) {
            woDeZiYuanId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = View.inflate(getActivity_(),
                R.layout.fragment_activity_shiti_fragment4_dati, null);
        mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan2, null);
        mFooter = View.inflate(getActivity_(), R.layout.footer_divider_20dp, null);

        initView();

        CLog.i(TAG, APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing + "?woDeZiYuanId=" + woDeZiYuanId);
        return view;
    }

    /**
     * The presenter request is deferred to init here, so initView has already built every view the
     * callbacks write into before a response can arrive.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * Hide choices returned from Activity_Select_Hind under request code 125. They are stored in
     * hidList as "0"/"1" strings.
     */
    boolean daAnHind;
    boolean zuoDaHind;
    boolean piGaiHind;

    //界面加载出错标志
    boolean error;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 125) {
            // Clearing first keeps hidList at exactly three entries in the order answer, zuoDa,
            // piGai. For example daAnHind=true, zuoDaHind=false, piGaiHind=true gives
            // ["1","0","1"].
            hidList.clear();
            daAnHind = data.getBooleanExtra("daAnHind", false);
            zuoDaHind = data.getBooleanExtra("zuoDaHind", false);
            piGaiHind = data.getBooleanExtra("piGaiHind", false);

            SysooLin.i("daAnHind = " + daAnHind + ",zuoDaHind = " + zuoDaHind + ",piGaiHind = " + piGaiHind);
            int daAnHindFlag = daAnHind ? 1 : 0;
            int zuoDaHindFlag = zuoDaHind ? 1 : 0;
            int piGaiHindFlag = piGaiHind ? 1 : 0;
            hidList.add(daAnHindFlag+"");
            hidList.add(zuoDaHindFlag+"");
            hidList.add(piGaiHindFlag+"");

        }else {


            // This branch expects a result carrying a "DaAn" extra. It then copies the returned
            // extra onto the first question only, because the list is treated as a single-question
            // paper throughout. An empty shiTiList fails here.
            shiJuanTiMuInfo = (ShiJuanTiMuInfo) data.getSerializableExtra("DaAn");

            shiTiList.get(0).setExtra(shiJuanTiMuInfo.getExtra());
            // Keeps the fragment's current question in step with the list entry. enterTiMuDetail
            // and piGaiShiTi read shiJuanTiMuInfo, not the list.
            shiJuanTiMuInfo.setChecked(shiTiList.get(0).getExtra().isChecked());

            // Redraws the list so the adapter shows the extra just copied into shiTiList.get(0).
            myAdapter.notifyDataSetChanged();


        }
    }

    /**
     * Set from the first resource entry's ZiYuanId in bindDataToView. It is sent with the piGai
     * request alongside woDeZiYuanId.
     */
    String shiTiId;
    String daanJsonStr;
    /**
     * Stays null until piGaiShiTi fills it with the current question's extra. enterTiMuDetail
     * passes whatever it holds at that moment.
     */
    ArrayList<DatiXiangqingInfo> mDaans;
    ShiJuanTiMuList mShiJuanTiMuList;
    List<ShiJuanTiMuInfo> shiTiList;
    ShiJuanTiMuInfo shiJuanTiMuInfo;

    List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
    List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;

    private void init() {

        // Seeds three "0" flags so enterTiMuDetail always sends three hide flags, even before the
        // user opens the hide selector.
        hidList.add("0");
        hidList.add("0");
        hidList.add("0");

        dialogHelper = new DialogHelper(getActivity_());

        mIShiJuanPresenter = new IShiJuanPresenterImpl(this);
        // The presenter is given this fragment as its view and answers through
        // huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult or its Error counterpart. The current
        // user's id comes from MyApplication, so a user must already be set there.
        mIShiJuanPresenter.huoQuShiTiHuoShiJuanQuZuoDa(woDeZiYuanId, MyApplication.getInstance().getUser_2().getYongHuId(), 3, 1, null);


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
        // Cancels every pending download before the views go away, so no task keeps running for a
        // screen that no longer exists.
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        mDownloadTask.clear();
        if (mHandler != null) {
            // Dropping all queued messages stops pending progress updates from reaching the dialog
            // after the view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        clearMemery();
        System.gc();
    }

    @Override
    public void clearMemery() {
        super.clearMemery();
        // Evicts the cover image for fengMian from the image cache. fengMian is still null if
        // bindDataToView never ran.
        ImageCacheManager.clearCaches(fengMian);
    }

    /**
     * 初始化view视图
     */
    private void initView() {
        // The list, progress bar and bottom buttons come from the page layout. Every other view
        // comes from the header.
        mListView = (ListView) view.findViewById(R.id.list);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        rl_title_image = (RelativeLayout) mHeader
                .findViewById(R.id.rl_title_image);

        iv_jiaoan = (LinearLayout) mHeader.findViewById(R.id.iv_jiaoan);
        iv_jiaoan.setVisibility(View.GONE);

        tv_readall = (TextView) mHeader.findViewById(R.id.tv_readall);
        tv_readall.setOnClickListener(this);

        tv_title = (TextView) mHeader.findViewById(R.id.tv_title);
        tv_time = (TextView) mHeader.findViewById(R.id.tv_time);
        tv_xueduan = (TextView) mHeader.findViewById(R.id.tv_xueduan);
        tv_xueke = (TextView) mHeader.findViewById(R.id.tv_xueke);
        tv_nianduan = (TextView) mHeader.findViewById(R.id.tv_nianduan);
        tv_leixing = (TextView) mHeader.findViewById(R.id.tv_leixing);
        tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);
        tv_liulanshu = (TextView) mHeader.findViewById(R.id.tv_liulanshu);
        tv_neirong = (TextView) mHeader.findViewById(R.id.tv_neirong);
        iv_image = (ImageView) mHeader.findViewById(R.id.iv_image);
        tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
        gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
        tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
        tag_groups = (TagGroup) mHeader.findViewById(R.id.tag_groups);
        ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
        tv_knowledge.setOnClickListener(this);

        ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

        btn_commit = (Button) view.findViewById(R.id.btn_commit);
        btn_pigai = (Button) view.findViewById(R.id.btn_pigai);
        // This label is also the mode marker: onClick compares btn_commit's text with
        // let_teacher_read_paper to choose its action, and switchModePiGai rewrites it.
        btn_commit.setText(getActivity_().getResources().getString(
                R.string.let_teacher_read_paper));
        btn_commit.setOnClickListener(this);
        btn_pigai.setOnClickListener(this);

        downloadProgress = new DialogHelper(getActivity_());
        downloadProgress.intiProgressHorizontal(false);

        tv_respondents = (TextView) mHeader.findViewById(R.id.tv_respondents);
        tv_respondents_time = (TextView) mHeader.findViewById(R.id.tv_respondents_time);

        drawableknowleup = getActivity_().getResources().getDrawable(
                R.drawable.icon_arrowupgreen);

        // setCompoundDrawables draws a drawable with the bounds already set on it, so both arrows
        // get 20x20 pixel bounds before use. The up arrow matches the collapsed starting state.
        drawableknowleup.setBounds(0, 0, 20, 20);
        drawableknowledown = getActivity_().getResources().getDrawable(
                R.drawable.icon_arrowdowngreen);
        drawableknowledown.setBounds(0, 0, 20, 20);
        tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);

        rl_title_image.setVisibility(View.GONE);

        // The header goes in here, before bindDataToView sets the adapter, so it sits above the
        // questions.
        mListView.addHeaderView(mHeader);

    }

    /**
     * 初始化事件监听
     */

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only ids with a case do anything, so a click on any other
        // registered view is ignored.
        switch (v.getId()) {
            case R.id.iv_image:
                // 预览图片
                if (!TextUtil.isEmpty(fengMian) && fengMianLoadSucceed) {
                    Intent intent = new Intent();
                    ArrayList<String> imgsUrl = new ArrayList<String>();
                    imgsUrl.add(fengMian);
                    intent.putStringArrayListExtra("ImageUrl", imgsUrl);
                    intent.putExtra("CurrentPosition", 0);
                    intent.setClass(getActivity_(), Activity_ImageReview.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity_().startActivity(intent);
                }
                break;

            case R.id.btn_commit:
                // The label decides the action. With let_teacher_read_paper it opens
                // Activity_ReadPaper_Select. Any other label, such as reward_read_paper set in
                // change mode, only shows a toast.
                if (btn_commit.getText().equals(getActivity_().getResources().getString(R.string.let_teacher_read_paper))) {
                    //切换到选择教师页面
                    startActivity(new Intent(getActivity(), Activity_ReadPaper_Select.class));
                } else {
                    SuperToastManager.makeText(getActivity_(), "去悬赏", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_pigai:
                // Confirmation first: only a click on the dialog view with id btn_2 calls
                // piGaiShiTi, and any other button just closes it.
                DialogHelper.showComfirm(getActivity_(), "", "确认批改", getActivity_().getResources().getString(R.string.cancel),getActivity_().getResources().getString(R.string.sure),
                        new DialogHelper.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_2:
                                        piGaiShiTi();
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });

                break;



            case R.id.tv_knowledge:
                // Toggle: expanding shows the down arrow and ll_knowledge, collapsing shows the up
                // arrow and hides the panel.
                if (!knowLedgeSwitch) {
                    knowLedgeSwitch = true;
                    tv_knowledge.setCompoundDrawables(null, null,
                            drawableknowledown, null);
                    ll_knowledge.setVisibility(View.VISIBLE);
                } else {
                    knowLedgeSwitch = false;
                    tv_knowledge.setCompoundDrawables(null, null,
                            drawableknowleup, null);
                    ll_knowledge.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_readall:
                if (!error) {
                    startActivity(new Intent(getActivity_(),
                            ActivityBrowseRecord.class).putExtra("ResId",
                            woDeZiYuanId));
                }
                break;
        }
    }

    /**
     * Wraps the current question's extra in a one-element list and sends it with the resource and
     * shiTiId. The reply lands in shiTiHuoShiJuanPiGaiResutl. It depends on bindDataToView having
     * set shiJuanTiMuInfo from a non-null question list.
     */
    private void piGaiShiTi() {
        mDaans = new ArrayList<>();
        mDaans.add(shiJuanTiMuInfo.getExtra());
        //批改
        mIShiJuanPresenter.shiTiHuoShiJuanPiGaiWanCheng(woDeZiYuanId, shiTiId, mDaans, 3);

    }

    IShiJuanPresenterImpl mIShiJuanPresenter;

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(
            ResourceDetailfoJiaoAnResult data) {
        /**
         * 获取到数据时调用该方法 参数为返回数据的对象
         */

        try {
            // The progress bar is hidden and the commit button shown whatever the response code
            // is.
            progressbar.setVisibility(View.GONE);
            btn_commit.setVisibility(View.VISIBLE);
            // Only code "1" with a non-empty list is bound, and any other code shows the server
            // message. Exceptions thrown while binding, such as a null code or missing fields, are
            // caught and printed, which leaves the screen partly filled.
            if (data.getCode().equals("1")) {

                if (!ListUtil.isEmpty(data.getList())) {

                    // A ShiJuanDaSanZhuangTai of exactly 0 hands the resource id to the host
                    // instead of binding. A null value or any other number binds the data here.
                    if (data.getList().get(0).getShiJuanDaSanZhuangTai() != null && data.getList().get(0).getShiJuanDaSanZhuangTai() == 0) {
                        //打赏状态为0，切换界面
                        notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
                    } else {
                        bindDataToView(data);

                        haoYouYiDuJiLuList.clear();
                        if (!ListUtil.isEmpty(data.getHaoYouYiDuJiLuList())) {
                            haoYouYiDuJiLuList.addAll(data.getHaoYouYiDuJiLuList());
                        }
                        // The read-record grid gets a new adapter over the reused list on every
                        // result, cleared first so repeated loads don't pile up entries.
                        haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
                        gradview1.setAdapter(haoYouYiDuJiLuAdapter);
                    }
                }
            } else {
                SuperToastManager.makeText(getActivity_(), data.getMessage()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData data) {

        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void baoCunShiTiZuoDaResult(String result) {

    }

    @Override
    public void baoCunShiTiZuoDaError(FailData e) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(FailData data) {

    }

    /**
     * Parses the reply as BaseInfo and always toasts its message. Only code "1" asks the host,
     * through the null-checked notifSwitchPaper, to switch screens.
     */
    @Override
    public void baoCunShiJuanZuoDaResult(String result) {
        SysooLin.i("result = " + result);
        BaseInfo info = JSON.parseObject(result, BaseInfo.class);

        SuperToastManager.makeText(getActivity_(), info.getMessage(), Toast.LENGTH_SHORT).show();

        if (info.getCode().equals("1")) {
            //保存成功,通知切换界面
            notifSwitchPaper();
        }
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers,
                                           Throwable throwable, JSONObject errorResponse) {
        // Both the log and the toast read errorResponse. The toast text is the message field
        // parsed from the error body.
        CLog.i(TAG, throwable.toString() + "," + errorResponse.toString());
        SuperToastManager.makeText(
                getActivity_(),
                JSON.parseObject(errorResponse.toString(), BaseInfo.class)
                        .getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {
        SysooLin.i("result = " + result);
        BaseInfo info = JSON.parseObject(result.toString(), BaseInfo.class);

        SuperToastManager.makeText(getActivity_(), info.getMessage(), Toast.LENGTH_SHORT).show();

        if (info.getCode().equals("1")) {
            //通知切换界面
            notifySwitchPaperListener.switchPaper2(woDeZiYuanId);
        }
    }

    @Override
    public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers,
                                           Throwable throwable, JSONObject errorResponse) {

    }

    /**
     * Fills the header from the first resource entry, then gives the question list to a new
     * ShiTiAdapter. Nothing is bound when the resource list is empty.
     */
    private void bindDataToView(final ResourceDetailfoJiaoAnResult data) {

        if (!ListUtil.isEmpty(data.getList())) {
            String[] tags;
            // 知识点
            if (!TextUtil.isEmpty(data.getList().get(0).getZhiShiDianMingChengs())) {
                tv_knowledge.setVisibility(View.VISIBLE);
                tag_groups.setTags(data.getList().get(0)
                        .getZhiShiDianMingChengs().split(","));
            }

            final ResourceDetailfoJiaoAnInfo jiaoAnInfo = data.getList().get(0);
            // 封面图片
            fengMian = jiaoAnInfo.getZiYuanTuPian();

            new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    fengMianLoadSucceed = false;
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        fengMianLoadSucceed = true;
                    } else {
                        fengMianLoadSucceed = false;
                    }
                }
            };
            if (!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())) {
                tv_title.setText(Html.fromHtml(jiaoAnInfo.getBiaoTi()));
            } else {
                tv_title.setText("");
            }

            // 日期
            tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo
                    .getChuangJianShiJian()));

            // 学段
            if (!TextUtil.isEmpty(Dictionary.XueDuan(jiaoAnInfo.getXueDuan())
                    + "")) {
                tv_xueduan.setText(Dictionary.XueDuan(jiaoAnInfo.getXueDuan())
                        + "");
            } else {
                tv_xueduan.setVisibility(View.GONE);
            }
            // 年级
            if (!TextUtil.isEmpty(Dictionary.NianJi(jiaoAnInfo.getNianJi()) + "")) {
                tv_nianduan.setText(Dictionary.NianJi(jiaoAnInfo.getNianJi())
                        + "");
            } else {
                tv_nianduan.setVisibility(View.GONE);
            }
            // 学科
            if (!TextUtil.isEmpty(Dictionary.XueKe(jiaoAnInfo.getXueKe()) + "")) {
                tv_xueke.setText(Dictionary.XueKe(jiaoAnInfo.getXueKe()) + "");
            } else {
                tv_xueke.setVisibility(View.GONE);
            }
            // 类型
            tv_leixing.setText("试卷");
            // 来源
            tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());
            // A click handler is attached only for these two source values. It shows one toast
            // when the resource is marked with a non-zero ShiFouXiaJia, and another when
            // ShiFouXiaJia is 0 and there is no ShiChangZiYuanId.
            if (jiaoAnInfo.getZiYuanLaiYuan().equals("获取")
                    || jiaoAnInfo.getZiYuanLaiYuan().equals("市场")) {
                tv_laiyuan.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (jiaoAnInfo.getShiFouXiaJia() == 0) {// 处理资源下架
                            if (data.getShiChangZiYuanId() == null) {
                                SuperToastManager.makeText(getActivity_(), "资源不存在")
                                        .show();
                                return;
                            }
                        } else {
                            SuperToastManager.makeText(getActivity_(), "该资源已下架")
                                    .show();
                        }

                    }
                });
            }
            // 浏览量
            tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/"
                    + jiaoAnInfo.getFaSongRenShu());
            ll_scan.setVisibility(View.GONE);

            // 内容名称
            if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
                tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
            } else {
                tv_neirong.setText("");
            }

            // 标签
            tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
            for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
                tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i)
                        .getBiaoQianMingCheng();
            }
            tag_group.setTags(tags);

            //作答人相关
            if (data.getList() != null) {

                // The respondent row is filled only when both name and time are present. Otherwise
                // it keeps its layout text.
                if (data.getList().get(0).getShiJuanZuoDaRenName() != null && data.getList().get(0).getShiJuanZuoDaShiJian() != null) {
                    tv_respondents.setText(data.getList().get(0).getShiJuanZuoDaRenName());
                    tv_respondents_time.setText(DateTimeFormatUtil.getDefault(data.getList().get(0).getShiJuanZuoDaShiJian()));
                }

                shiTiId = data.getList().get(0).getZiYuanId();
            }

            if (data.getShiTiList() != null) {

                // The adapter receives this fragment as its WhichTypeTiMuListener, so its item
                // callback reaches enterTiMuDetail. shiJuanTiMuInfo is the first question, the one
                // that onActivityResult and piGaiShiTi work on.
                shiTiList = data.getShiTiList();

                /**
                 * 选项答案，请注意网络返回数据与ListView数据的对应关系
                 */



                shiJuanTiMuInfo = data.getShiTiList().get(0);
                myAdapter = new ShiTiAdapter(getActivity_(), shiTiList,ActivityShiTi_Fragment4_DaPiGai.this);


                SysooLin.i("shiTiList.size() = " + shiTiList.size());

                mListView.setAdapter(myAdapter);
            }

        }

    }

    ShiTiAdapter myAdapter;
    DatikaAdapter mXuanxiangAdapter;


    @Override
    public void onButtonClicked(int positionOnGridView) {

    }

    @Override
    public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, the whole host activity is finished, not just this fragment.
        getActivity_().finish();
    }

    NotifySwitchPaperListener notifySwitchPaperListener;


    @Override
    public void enterTiMuDetail(int index) {
        SysooLin.i("shiJuanTiMuInfo = " + (shiJuanTiMuInfo.getExtra()==null));

        startActivityForResult(new Intent(getActivity_(), ShitiDatiActivity.class)
                .putExtra("ShiJuanTiMuList", mShiJuanTiMuList)
                .putExtra("Current", 0)
                .putExtra("DaAn", mDaans)
                .putExtra("shiJuanDaTiZhuangTai", 1)
                .putExtra("isChangeMode",isChangeMode)
                .putExtra("ShiJuanTiMuInfo",shiJuanTiMuInfo)
                .putStringArrayListExtra("yingChangBiaoZhi",hidList),1000);
    }


    private void notifSwitchPaper() {
        // Null-checked, so a host without NotifySwitchPaperListener just gets no switch after a
        // successful save.
        if (notifySwitchPaperListener != null) {
            notifySwitchPaperListener.switchPaper(woDeZiYuanId);
        }
    }


    @Override
    public void switcherMode(boolean isChangeMode) {
        this.isChangeMode = isChangeMode;
        switchModePiGai();
    }

    @Override
    public void clearPaper(int qingKongBiaoZhi) {

    }

    @Override
    public void hindAnswer() {
       // Request code 125 routes the returned hide choices into the hidList branch of
       // onActivityResult.
       startActivityForResult(new Intent(getActivity(),Activity_Select_Hind.class),125);

    }

    /**
     * Hide flags sent to ShitiDatiActivity. init seeds it and each 125 result replaces it, so it
     * normally holds three "0"/"1" strings.
     */
    ArrayList<String> hidList = new ArrayList<>();

    public void switchModePiGai() {

        // Change mode shows the piGai button and the reward label. Because onClick reads that
        // label, this also switches btn_commit from opening the teacher selector to showing a
        // toast.
        if (isChangeMode) {
            btn_pigai.setVisibility(View.VISIBLE);
            btn_commit.setText(getActivity_().getResources().getString(R.string.reward_read_paper));

        } else {
            btn_pigai.setVisibility(View.GONE);
            btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
        }

    }
}
