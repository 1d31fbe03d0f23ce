/*
 * Shows a paper resource's details and lets the user answer its questions and submit them. A
 * ResourceDetailfoJiaoAnResult arrives through the newInstance arguments (handled in init) or
 * through the presenter callback. bindDataToView fills a list header with metadata, tags and a
 * readers grid, and hands the question blocks to a DatikaAdapter. Tapping a question or the commit
 * button opens ShijuanDatiActivity with the current answers. Its result is split per block and
 * copied onto the questions in onActivityResult. Commit saves through IShiJuanPresenterImpl, and a
 * successful save notifies the host's NotifySwitchPaperListener and posts RefreshShijuan; initView
 * must run before init, because init and every callback use the views it looks up.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.DatikaAdapter;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaoCunChengGongEntity;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.entity.UploadFileInfo;
import com.talretix.preparationtools.event.RefreshShijuan;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.interface_.NotifySwitchPaperListener;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.mvp.presenters.IShiJuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IShiJuanView;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.download.DownloadTask;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.util.CLog;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

public class ActivityShiJuan_Fragment4_Dati extends BaseFragment implements View.OnClickListener ,IShiJuanView,IOnButtonClickListener,SwitchModeForPaper,UpdateResListener   {
    /**
     * Message codes read by mHandler: show the horizontal download dialog, set its progress from
     * arg1, or dismiss it.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Result passed in through newInstance and read back in onCreate; init binds it when it is
     * non-null.
     */
    ResourceDetailfoJiaoAnResult data;
    private View view;
    private View mHeader;
    ListView mListView;
    TextView tv_readall, tv_title, tv_time, tv_xueduan, tv_xueke, tv_nianduan, tv_leixing, tv_laiyuan, tv_liulanshu, tv_neirong, tv_knowledge;
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
    TagGroup tag_group;
    LinearLayout ll_scan, ll_knowledge;
    GridView gradview1;
    Drawable drawableknowledown, drawableknowleup;
    /**
     * Whether the knowledge tag panel is expanded; tv_knowledge clicks flip it together with the
     * arrow icon.
     */
    private boolean knowLedgeSwitch = false;
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<>();
    DatikaAdapter mXuanxiangAdapter;

    /**
     * Paper being answered; it is passed whole to the answer screen as the "ShiJuanTiMuList"
     * extra.
     */
    ShiJuanTiMuList mShiJuanTiMuList;
    /**
     * Question blocks of the paper; each block's getXuanXiang list holds its questions in order,
     * and the flat answer list mDaans follows the same order block after block.
     */
    List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;

    //数据接入
    DialogHelper dialogHelper;
    DialogHelper dialogHelperProgress;
    IShiJuanPresenterImpl mIShiJuanPresenter;
    /**
     * 用户 答案信息
     */
    ArrayList<DatiXiangqingInfo> mDaans;
    Button btn_commit;
    DialogHelper downloadProgress;
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
    private UploadFileInfo file;
    List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
    /**
     * When true, tapping tv_readall does nothing.
     */
    boolean error;
    /**
     * Set by switcherMode; while true the commit button is hidden, and the value is passed on to
     * the answer screen.
     */
    public boolean isChangeMode = false;
    private Context mContext;
    ProgressBar progressbar;
    private View mFooter;
    private String woDeZiYuanId;
    NotifySwitchPaperListener notifySwitchPaperListener;
    /**
     * Reused result array of toCalculateAnaserQuestion: index 0 counts answered entries and index
     * 1 unanswered ones, and each call overwrites the same instance.
     */
    int[] zuoda_weizuoda = new int[2];
    RelativeLayout rl_res_update;
    TextView tv_to_Update;
    private AsyModel asyModel;
    private String shiChangZiYuanId;

    /**
     * 试题总数目
     */
    private int TIMUTOTAL = 0;
    /**
     * Start time of answering, set once by createKaiShiZuoDaShiJian on the first launch of the
     * answer screen; concatenating it with "" yields "null" while it is unset.
     */
    public Timestamp kaiShiZuoDaShiJian = null;
    private String shiTiId;

    /**
     * Bound to the looper of the thread that creates the fragment; onDestroyView removes its
     * pending messages and sets it to null.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {

                downloadProgress.dismiss();
                // Resets the bar so the next showProgress starts from zero.
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                downloadProgress.setProgress(msg.arg1);
            }
        }
    };
    String fengMian;
    /**
     * Written only by the image listener created in bindDataToView.
     */
    boolean fengMianLoadSucceed;
    String ziYuanBiaoTi;
    String daanJsonStr;
    TagContainerLayout tag_groups;
    private boolean loadFinished;

    public ActivityShiJuan_Fragment4_Dati() {

    }

    /**
     * Stores the result under ARG_PARAM1 so that onCreate can restore it from the fragment
     * arguments.
     */
    public static ActivityShiJuan_Fragment4_Dati newInstance(ResourceDetailfoJiaoAnResult s) {
        ActivityShiJuan_Fragment4_Dati fragment = new ActivityShiJuan_Fragment4_Dati();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, s);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 直接返回该fragment依赖的activity
     *
     * @return
     */
    private Activity getActivity_() {
        // Falls back to the parent fragment's activity when this fragment has no activity of its
        // own.
        Activity activity = getActivity();
        if (activity == null) {
            activity = getParentFragment().getActivity();

        }
        return activity;

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.data = (ResourceDetailfoJiaoAnResult) getArguments().getSerializable(ARG_PARAM1);

        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Root, header and footer are inflated separately; initView attaches the header and footer
        // to the list.
        view = View.inflate(getActivity(),
                R.layout.fragment_activity_shijuan_fragment4_dati, null);
        mHeader = View.inflate(getActivity(), R.layout.shijuan_header_view,
                null);
        mFooter = View.inflate(getActivity(),
                R.layout.footer_divider_20dp, null);

        initView();
        CLog.i(TAG,APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing + "?woDeZiYuanId=" +woDeZiYuanId);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView, so that init can cast the host activity and bind
        // any argument data to views that already exist.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no intent there is no answer list or save result to apply.
        if(null == data )return;

        // Result code 55 carries a save result under "baoCunChengGongEntity"; any other code
        // carries the full flat answer list under "DaAn".
        if ( resultCode != 55) {
            mDaans = (ArrayList<DatiXiangqingInfo>) data.getSerializableExtra("DaAn");
            CLog.i(TAG,"------------------------------------------------ mDaans.size = " + mDaans.size() + "-----------------------------------------------");
            // Picks the button label: "commit" once any answer is checked, "begin answer"
            // otherwise. onClick compares against this label to decide what the button does.
            boolean isCheck = false;
            for (DatiXiangqingInfo item : mDaans) {
                CLog.i(TAG, item.toString());
                if (item.isChecked()) {
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) {
                btn_commit.setText(getActivity().getResources().getString(R.string.commit_paper));
            } else {
                btn_commit.setText(getActivity().getResources().getString(R.string.begin_answer));

            }
            // Splits the flat answers into per-block slices sized by each block's question count.
            // Example: blocks of 3 and 2 questions give the ranges [0,3) and [3,5). mDaans must
            // hold at least that many entries, or subList throws.
            mDaansSameToShiJuanTiMuListDetail = new ArrayList<List<DatiXiangqingInfo>>(mShiJuanTiMuListDetail.size());
            int[] itemPerCount = new int[mShiJuanTiMuListDetail.size()];
            for (int i = 0; i < itemPerCount.length; i++) {
                itemPerCount[i] = mShiJuanTiMuListDetail.get(i).getXuanXiang().size();
            }

            int start = 0;
            int end = 0;
            for (int i = 0; i < itemPerCount.length; i++) {
                end += itemPerCount[i];
                // subList returns a view backed by mDaans, not a copy.
                List<DatiXiangqingInfo> tmp = mDaans.subList(start, end);
                mDaansSameToShiJuanTiMuListDetail.add(tmp);
                start = end;

            }
            // Copies each answer onto its question, both as the extra object and as the checked
            // flag, then refreshes the adapter so the answered states show.
            for (int i = 0; i < mDaansSameToShiJuanTiMuListDetail.size(); i++) {
                for (int j = 0; j < mDaansSameToShiJuanTiMuListDetail.get(i).size(); j++) {
                    mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setExtra(mDaansSameToShiJuanTiMuListDetail.get(i).get(j));
                    mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setChecked(mDaansSameToShiJuanTiMuListDetail.get(i).get(j).isChecked());

                }
            }
            mXuanxiangAdapter.notifyDataSetChanged();
        }else {
            BaoCunChengGongEntity baoCunChengGongEntity = (BaoCunChengGongEntity) data.getSerializableExtra("baoCunChengGongEntity");
            if(null != baoCunChengGongEntity){
                // Only code "1" counts as a successful save.
                if(baoCunChengGongEntity.getCode().equals("1")){
                    saveSuccessTodo(baoCunChengGongEntity);
                }
            }


        }
    }

    /**
     * Forwards the new answering state to the host through notifSwitchPaper.
     */
    private void saveSuccessTodo(BaoCunChengGongEntity baoCunChengGongEntity) {

        notifSwitchPaper(baoCunChengGongEntity);
        if(baoCunChengGongEntity.getShiJuanDaTiZhuangTai() == 2){
        }
    }

    /**
     * Per-block views into mDaans, rebuilt on each answer result.
     */
    List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;

    private void init() {
        // Requires the host activity to be MyResourceDetails_New; in its scan mode the update
        // banner stays hidden.
        if (((MyResourceDetails_New) getActivity()).isScanYuejuan) {
            rl_res_update.setVisibility(View.GONE);
        }
        dialogHelperProgress = new DialogHelper(getActivity());
        dialogHelperProgress.initProgressDialog("", false);
        dialogHelper = new DialogHelper(getActivity());
        mIShiJuanPresenter = new IShiJuanPresenterImpl(this, 1);
        // Argument data goes through the same binding path as a presenter result.
        if (data != null) {
            huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(data);
        }
    }

    public void onResume() {
        super.onResume();

    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending download tasks and drops queued progress messages, so that neither
        // touches views after they are destroyed.
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }

        mDownloadTask.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        System.gc();
    }

    public void clearMemery() {
        super.clearMemery();
    }




    /**
     * Looks up views in the root layout and in the header. The header and footer are added here,
     * before bindDataToView sets an adapter, which older ListView versions require.
     */
    private void initView() {
        mListView = (ListView) view.findViewById(R.id.list);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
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
        tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
        gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
        tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
        tag_groups = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
        ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
        tv_knowledge.setOnClickListener(this);
        ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);
        btn_commit = (Button) view.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        downloadProgress = new DialogHelper(getActivity());
        downloadProgress.intiProgressHorizontal(false);
        rl_res_update = (RelativeLayout) view.findViewById(R.id.rl_res_update);
        tv_to_Update = (TextView) view.findViewById(R.id.tv_to_Update);
        tv_to_Update.setOnClickListener(this);
        drawableknowleup = getActivity().getResources().getDrawable(R.drawable.icon_green_arrow_up_);
        // Bounds are required because setCompoundDrawables draws a drawable only with the bounds
        // already set on it.
        drawableknowleup.setBounds(0,0,20,20);
        drawableknowledown = getActivity().getResources().getDrawable(R.drawable.icon_green_arrow_down_);
        drawableknowledown.setBounds(0,0,20,20);
        // Starts with the up arrow, to match the collapsed knowledge panel.
        tv_knowledge.setCompoundDrawables(null,null,drawableknowleup,null);
        mListView.addHeaderView(mHeader);
        mListView.addFooterView(mFooter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Without a logged-in user the login screen opens instead.
                if (MyApplication.getInstance().getUser_2() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // With the "begin answer" label the answer screen opens at question 0, but
                    // only when the paper has at least one question.
                    if (btn_commit.getText().toString().equals(getActivity().getResources().getString(R.string.begin_answer))) {
                        if (TIMUTOTAL > 0) {
                            startToShiTiDetail(0);
                        }
                    } else {
                        /**弹出dialog 去做答 第一题 vs 提交试卷*/
                        int[] datiArray = toCalculateAnaserQuestion();
                        // Nothing answered yet: the dialog only informs the user, and its listener
                        // takes no action for either button.
                        if (datiArray[0] == 0) {
                            dialogHelper.showComfirm(getActivity(), "", "你还没作答任何试题哦！",
                                    getActivity().getResources().getString(R.string.cancel),
                                    getActivity().getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btn_2) {
                                            }
                                        }
                                    });
                        } else {
                            /**判断是否交卷*/

                            dialogHelper.showComfirm(getActivity(), "", datiArray[1] == 0 ? "确认交卷?" : "还有" + datiArray[1] + "题未作答,确认交卷?",
                                    getActivity().getResources().getString(R.string.cancel),
                                    getActivity().getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (v.getId() == R.id.btn_2) {
                                                baoCunShiJuanZuoDa();
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
            case R.id.tv_knowledge:
                if(!knowLedgeSwitch){
                    knowLedgeSwitch = true;
                    tv_knowledge.setCompoundDrawables(null,null,drawableknowledown,null);
                    ll_knowledge.setVisibility(View.VISIBLE);
                }else {
                    knowLedgeSwitch = false;
                    tv_knowledge.setCompoundDrawables(null,null,drawableknowleup,null);
                    ll_knowledge.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_readall:
                // Opens the browse record screen for the current resource id.
                if(!error){
                    startActivity(new Intent(getActivity(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
                }
                break;
            case R.id.tv_to_Update:
                //更新资源
                upDateResource();
                break;
        }
    }

    /**
     * Creates AsyModel lazily and shows the spinner; the outcome comes back through updateSuccess
     * or updateFail on this fragment.
     */
    private void upDateResource() {
        if(asyModel==null){
            asyModel = new AsyModel();
        }
        progressbar.setVisibility(View.VISIBLE);
        asyModel.gengXinWoDeZiYuan(woDeZiYuanId,shiChangZiYuanId,this);

    }

    /**
     * Counts checked and unchecked entries in mDaans. A null list gives {0,0}, which onClick
     * treats as nothing answered. Example: 5 entries with 3 checked give {3,2}.
     */
    private int[] toCalculateAnaserQuestion() {
        int zuoDaShu = 0;
        int weiZuoDaShu = 0;
        if (mDaans == null) {
            zuoda_weizuoda[0] = zuoDaShu;
            zuoda_weizuoda[1] = weiZuoDaShu;
            return zuoda_weizuoda;
        }
        /**循环Daan，获取作答的题目 和 未 作答 题目的数量*/
        for (DatiXiangqingInfo datiXiangqingInfo: mDaans) {
            if(datiXiangqingInfo.isChecked()){
                zuoDaShu ++;
            }else {
                weiZuoDaShu++;

            }
        }
        zuoda_weizuoda[0] = zuoDaShu;
        zuoda_weizuoda[1] = weiZuoDaShu;
        return zuoda_weizuoda;
    }

    private void baoCunShiJuanZuoDa() {

        // The progress dialog is dismissed by baoCunShiJuanZuoDaResult or by the four-argument
        // error callback.
        dialogHelperProgress.showProgress();
        // Sends the start time as a string, which is "null" if answering never started.
        mIShiJuanPresenter.baoCunShiJuanZuoDa(woDeZiYuanId, mDaans,""+kaiShiZuoDaShiJian);
    }

    private void createKaiShiZuoDaShiJian() {
        // Keeps the first start time across repeated launches of the answer screen.
        if (kaiShiZuoDaShiJian == null) {
            kaiShiZuoDaShiJian = new Timestamp(System.currentTimeMillis());
        }
    }

    /**
     * 获取开始作答的时间
     * @return
     */
    public String getKaiShiZuoDaSHIjian() {
        // Returns null instead of the text "null" when answering has not started.
        return kaiShiZuoDaShiJian != null ? ""+kaiShiZuoDaShiJian  : null;
    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(
            ResourceDetailfoJiaoAnResult result) {

        try {
            // Hides the spinner, then binds only when code is "1" and the list is non-empty; the
            // resource id comes from the first entry.
            progressbar.setVisibility(View.GONE);
            if (result.getCode().equals("1")) {
                if (!ListUtil.isEmpty(result.getList())) {
                    woDeZiYuanId = result.getList().get(0).getWoDeZiYuanId();
                    // Shows the update banner only when the "needs update" flag is "1" and the
                    // host is not in scan mode; the market resource id is kept for upDateResource.
                    if(result.getShiFouXuYaoGengXin() != null && result.getShiFouXuYaoGengXin().equals("1") && !((MyResourceDetails_New) getActivity()).isScanYuejuan){
                        shiChangZiYuanId = result.getShiChangZiYuanId();
                        rl_res_update.setVisibility(View.VISIBLE);
                    }
                    bindDataToView(result);
                    // Refills the readers list and sets a new grid adapter on each result.
                    haoYouYiDuJiLuList.clear();
                    if (!ListUtil.isEmpty(result.getHaoYouYiDuJiLuList())) {
                        haoYouYiDuJiLuList.addAll(result.getHaoYouYiDuJiLuList());
                    }
                    haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity());
                    gradview1.setAdapter(haoYouYiDuJiLuAdapter);
                }
            } else {
                SuperToastManager.makeText(getActivity(), result.getMessage()).show();
            }

        } catch (Exception e) {
            // Any exception during binding is only printed, so views bound before it keep their
            // values.
            e.printStackTrace();
        }
    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData error) {
            // Only hides the spinner; views already shown keep their data.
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

    @Override
    public void baoCunShiJuanZuoDaResult(String result) {
        SysooLin.i("result = "+result);
        try {
            dialogHelperProgress.dismissProgressDialog();
            // Parses the save response, shows its message, and on code "1" notifies the host and
            // posts RefreshShijuan(true) for other subscribers.
            BaoCunChengGongEntity baoCunChengGongEntity = JSON.parseObject(result, BaoCunChengGongEntity.class);
            SuperToastManager.makeText(ActivityShiJuan_Fragment4_Dati.this.getActivity(), baoCunChengGongEntity.getMessage(), Toast.LENGTH_SHORT).show();
            if (baoCunChengGongEntity.getCode().equals("1")) {
                saveSuccessTodo(baoCunChengGongEntity);
                 EventBus.getDefault().post(new RefreshShijuan(true));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
        // Uses the context stored in onAttach.
        dialogHelperProgress.dismissProgressDialog();
        Toast.makeText(mContext, "网络请求错误", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {

    }

    @Override
    public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }

    private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {
        if (!ListUtil.isEmpty(result.getList())) {
            //添加标签
            if (!TextUtil.isEmpty(result.getList().get(0).getZhiShiDianMingChengs())) {
                tv_knowledge.setVisibility(View.VISIBLE);
                tag_groups.setTags(result.getList().get(0).getZhiShiDianMingChengs().split(","));

            }
            final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);
            fengMian = jiaoAnInfo.getZiYuanTuPian();
            new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError paramVolleyError) {
                    fengMianLoadSucceed = false;
                }

                @Override
                public void onResponse(
                        ImageLoader.ImageContainer imageContainer, boolean paramBoolean) {
                    if (imageContainer.getBitmap() != null) {

                        fengMianLoadSucceed = true;
                    } else {
                        fengMianLoadSucceed = false;
                    }

                }
            };

            if (!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())) {
                ziYuanBiaoTi = jiaoAnInfo.getBiaoTi();
                tv_title.setText(Html.fromHtml(ziYuanBiaoTi));
            } else {
                tv_title.setText("");
            }
            tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));
            // The lookup result is concatenated with "", so a null from Dictionary becomes the
            // text "null", which TextUtil.isEmpty treats as empty.
            if (!TextUtil.isEmpty(Dictionary.XueDuan(jiaoAnInfo.getXueDuan()) + "")) {
                tv_xueduan.setText(Dictionary.XueDuan(jiaoAnInfo.getXueDuan()) + "");
            } else {
                tv_xueduan.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(Dictionary.NianJi(jiaoAnInfo.getNianJi()) + "")) {
                tv_nianduan.setText(Dictionary.NianJi(jiaoAnInfo.getNianJi()) + "");
            } else {
                tv_nianduan.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(Dictionary.XueKe(jiaoAnInfo.getXueKe()) + "")) {
                tv_xueke.setText(Dictionary.XueKe(jiaoAnInfo.getXueKe()) + "");
            } else {
                tv_xueke.setVisibility(View.GONE);
            }
            tv_leixing.setText("试卷");
            tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());
            // Source "原创" maps to 0 and any other source to 1; the MyResc is posted on EventBus.
            // getZiYuanLaiYuan must not be null, since equals is called on it.
            final MyResc myResc = new MyResc();
            if(jiaoAnInfo.getZiYuanLaiYuan().equals("原创")){
                myResc.setZiYuanLaiYuan(0);

            }else {
                myResc.setZiYuanLaiYuan(1);

            }


            EventBus.getDefault().post(myResc);
            // For the sources "获取" and "市场", a click shows "该资源已下架" when the resource is delisted
            // (non-zero flag). It shows "资源不存在" when it is listed but has no market id, and does
            // nothing otherwise.
            if(jiaoAnInfo.getZiYuanLaiYuan().equals("获取")|| jiaoAnInfo.getZiYuanLaiYuan().equals("市场")){
                tv_laiyuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(jiaoAnInfo.getShiFouXiaJia() == 0){
                            if(result.getShiChangZiYuanId() == null){
                                SuperToastManager.makeText(getActivity(), "资源不存在").show();
                            }
                        }else {
                            SuperToastManager.makeText(getActivity(), "该资源已下架").show();
                        }

                    }
                });
            }
            // Shows viewer count over send count, e.g. "阅读:3/10".
            tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());
            ll_scan.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
                tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
            } else {
                tv_neirong.setText("");
            }

            // Copies the label names into an array for the tag group; the label list must be
            // non-null.
            String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];

            for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
                tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();

            }
            tag_group.setTags(tags);
            /**
             * 添加布局
             */
            if(result.getShiJuanList() != null){
                mShiJuanTiMuList = result.getShiJuanList();
                SysooLin.i("------->>"+ mShiJuanTiMuList.getList().size());
                mShiJuanTiMuListDetail = result.getShiJuanList().getList();
                // Block scores and the question total are computed before the adapter is built, so
                // the adapter and the begin-answer check see them.
                initBlockScore(mShiJuanTiMuListDetail);
                initCountTimu(mShiJuanTiMuListDetail);
                mXuanxiangAdapter = new DatikaAdapter(getActivity(), mShiJuanTiMuListDetail, 0);
                mXuanxiangAdapter.setOnButtonClickListener(this);
                mListView.setAdapter(mXuanxiangAdapter);
                /**
                 * 显示 答题按钮
                 */
                btn_commit.setVisibility(View.VISIBLE);
            }
        }



    }

    /**
     * Sums each block's question scores into its block score. Example: scores 2, 2 and 5 give 9.0.
     */
    private void initBlockScore(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
        for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
            int j = shiJuanTiMuListDetail.getXuanXiang().size();
            double blockScore = 0;
            for (int i = 0; i < j; i++) {
                blockScore = blockScore + shiJuanTiMuListDetail.getXuanXiang().get(i).getScore();

            }
            shiJuanTiMuListDetail.setPaperBlocksScore(blockScore);

        }

    }

    /**
     * Adds each block's question count to TIMUTOTAL. Example: blocks of 3 and 2 questions add 5.
     */
    private void initCountTimu(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
        for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
            int j = shiJuanTiMuListDetail.getXuanXiang().size();
            TIMUTOTAL = TIMUTOTAL + j;

        }

    }

    @Override
    public void onButtonClicked(int positionOnGridView) {

    }

    @Override
    public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {
        startToShiTiDetail(totalPosition);
    }



    private void startToShiTiDetail(int current) {
        /**
         * 获取本地作答时间，开始作答时间。
         */
        createKaiShiZuoDaShiJian();
        // Request code 1000. onActivityResult does not check the request code, so any returned
        // result with data is handled as an answer result or a save result.
        startActivityForResult(new Intent(getActivity(), ShijuanDatiActivity.class)
                .putExtra("ShiJuanTiMuList", mShiJuanTiMuList).putExtra("Current", current).putExtra("DaAn", mDaans)
                .putExtra("isChangeMode", isChangeMode).putExtra("shiJuanDaTiZhuangTai", 0)
                 .putExtra("woDeZiYuanId", woDeZiYuanId).putExtra("zuoDaShijian",""+kaiShiZuoDaShiJian), 1000);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context for later toasts; the switch listener is set only when the host
        // implements NotifySwitchPaperListener.
        mContext = context;

        if (context instanceof NotifySwitchPaperListener) {
            notifySwitchPaperListener = (NotifySwitchPaperListener) context;
            SysooLin.i("is null = " + (notifySwitchPaperListener == null));
        }
    }

    private void notifSwitchPaper(BaoCunChengGongEntity baoCunChengGongEntity) {
        // Reports the resource id and the new answering state returned by the save.
        if((notifySwitchPaperListener != null)){
            notifySwitchPaperListener.commonSwitcher(woDeZiYuanId,baoCunChengGongEntity.getShiJuanDaTiZhuangTai());
        }
    }

    @Override
    public void switcherMode(boolean isChangeMode) {
        // Change mode hides the commit button; leaving it shows the button again.
        this.isChangeMode = isChangeMode;
        if(isChangeMode){
            btn_commit.setVisibility(View.GONE);
        }else {
            btn_commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearPaper(int qingKongBiaoZhi) {

    }

    @Override
    public void hindAnswer() {

    }

    @Override
    public void updateSuccess(JSONObject jsonObject) {
        // On code "1", hides the update banner and asks the host activity to reload the paper
        // data; otherwise shows the server message.
        if(jsonObject.optString("code").equals("1")){
            rl_res_update.setVisibility(View.GONE);
           ((MyResourceDetails_New)getActivity()).getShijuanDada();
        }else {
            Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFail(JSONObject jsonObject) {
        // Hides the spinner that upDateResource showed and reports the update failure.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }

}
