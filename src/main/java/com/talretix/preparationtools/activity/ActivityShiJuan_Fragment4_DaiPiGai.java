/*
 * Shows a paper resource in its awaiting-grading state: a header with the resource's details, a
 * list of question blocks, and buttons either to grade the paper or to ask another teacher to
 * grade it. Detail data comes in through the fragment arguments and goes through init() to
 * huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult and bindDataToView. Those fill the header and the
 * block list mShiJuanTiMuListDetail that the adapter draws. Answers returned from the per-question
 * screen are split to match that block list, and grading sends them to the presenter. The
 * asynchronous callbacks for the sender lookup, message sending, clearing and updating each report
 * back to the host activity through NotifySwitchPaperListener, EventBus or a Toast.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.DatikaAdapter;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.HuoQuShiJuanFaSongEntity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;
import com.talretix.preparationtools.entity.ShiJuanTiMuList;
import com.talretix.preparationtools.entity.ShiJuanTiMuListDetail;
import com.talretix.preparationtools.entity.UploadFileInfo;
import com.talretix.preparationtools.event.RefreshShijuan;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.interface_.IOnButtonClickListener;
import com.talretix.preparationtools.interface_.NotifySwitchPaperListener;
import com.talretix.preparationtools.model.asyinterface.HuoQuShiJuanFaSongRen;
import com.talretix.preparationtools.model.asyinterface.SendMessageResutl;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.mvp.presenters.IClearPaperImpl;
import com.talretix.preparationtools.mvp.presenters.IShiJuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IClearPaperView;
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

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.util.CLog;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShiJuan_Fragment4_DaiPiGai extends BaseFragment implements View.OnClickListener, IShiJuanView, IOnButtonClickListener, SwitchModeForPaper, IClearPaperView, HuoQuShiJuanFaSongRen, SendMessageResutl, UpdateResListener {

    /**
     * Bundle keys shared by newInstance and onCreate: 1 holds the detail result, 2 the resource, 3
     * the scan flag, 4 the reward id, 5 the grading mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";


    ListView mListView;
    ShiJuanTiMuList mShiJuanTiMuList;

    /**
     * 后台返回的试题xuanxiang
     */
    List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;

    /**
     * 考生得到的答案
     */
    ArrayList<DatiXiangqingInfo> mDaans;

    /**
     * 按题块切分后的mDaans，与mShiJuanTiMuListDetail结构一一对应，
     * 本数据结构是为了供适配器操作方便的
     */
    List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;

    DatikaAdapter mXuanxiangAdapter;

    ProgressBar progressbar;

    /**
     * Detail result from the arguments; init() binds it once, right after the activity is created.
     */
    private ResourceDetailfoJiaoAnResult data;

    private View view;

    LinearLayout iv_jiaoan;
    TextView tv_readall, tv_title, tv_time, tv_xueduan, tv_nianduan, tv_xueke, tv_laiyuan, tv_liulanshu,
            tv_neirong, tv_neirong2, tv_knowledge,tv_leixing;

    TextView tv_respondents, tv_respondents_time;

    ImageView iv_image;

    LinearLayout ll_knowledge, ll_scan;

    TagGroup tag_group;

    TagContainerLayout tag_groups;

    private boolean knowLedgeSwitch = false;
    Drawable drawableknowleup;
    Drawable drawableknowledown;

    /**
     * Written in the shown code; it is never read there.
     */
    private boolean loadFinished;
    /**
     * Cover image URL of the resource; clearMemery evicts it from the image cache.
     */
    String fengMian;

    Button btn_commit;
    Button btn_pigai;

    private View mFooter;
    private View mHeader;
    private ArrayList<MyResc> myResrcess;
    private AsyModel asyModel;
    /**
     * Set from the first entry of the bound detail list; it is null until
     * huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult has run with code "1" and a non-empty list.
     */
    private String woDeZiYuanId;
    /**
     * Only assigned when the server flags that an update is needed; upDateResource sends it with
     * woDeZiYuanId.
     */
    private  String shiChangZiYuanId;


    IShiJuanPresenterImpl mIShiJuanPresenter;
    IClearPaperImpl iClearPaperImpld;

    DialogHelper dialogHelper;

    /**
     * 好友已读记录列表
     */
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
    GridView gradview1;


    /**
     * Tasks that onDestroyView cancels and then clears.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
    List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
    public String shiJuanId = "";

    /**
     * True means grading mode, in which the grade button shows and the commit button is hidden;
     * switchModePiGai reads it.
     */
    public boolean isChangeMode = true;
    /**
     * Shared resource object; otherReadWay and the sender lookup change its fields in place before
     * passing it on.
     */
    MyResc myResc;

    /**
     * In scan-to-grade mode the commit button and the update bar stay hidden whatever the mode.
     */
    boolean isScanYueJuan = false;

    String xuanShangId = null;

    // progress bar 样式改为水平方向
    DialogHelper downloadProgress;


    private boolean isCodeResource = false;//标示是不是码领资源，true是


    /**
     * Wraps all five values in a Bundle so that they survive when the system recreates the
     * fragment; onCreate reads them back with the ARG_PARAM keys.
     */
    public static ActivityShiJuan_Fragment4_DaiPiGai newInstance(ResourceDetailfoJiaoAnResult data, MyResc myResc, boolean isScanYuejuan, String xuanShangId, boolean isPigaiMode) {
        ActivityShiJuan_Fragment4_DaiPiGai fragment = new ActivityShiJuan_Fragment4_DaiPiGai();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, data);
        args.putSerializable(ARG_PARAM2, myResc);
        args.putBoolean(ARG_PARAM3, isScanYuejuan);
        args.putString(ARG_PARAM4, xuanShangId);
        args.putBoolean(ARG_PARAM5, isPigaiMode);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityShiJuan_Fragment4_DaiPiGai() {

    }

    /**
     * Falls back to the parent fragment's activity when this fragment is not attached yet; if
     * neither has an activity, getParentFragment() or its activity being null leads to a
     * NullPointerException.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getParentFragment().getActivity();
        }
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (ResourceDetailfoJiaoAnResult) getArguments().getSerializable(
                    ARG_PARAM1);
            myResc = (MyResc) getArguments().getSerializable(ARG_PARAM2);
            // When there are no arguments the field initialisers stay in force; when the key is
            // missing, getBoolean returns false for isChangeMode instead of its initial true.
            isScanYueJuan = getArguments().getBoolean(ARG_PARAM3, false);
            xuanShangId = getArguments().getString(ARG_PARAM4);
            isChangeMode = getArguments().getBoolean(ARG_PARAM5);
        }
    }

    public NotifySwitchPaperListener notifySwitchPaperListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //在Activity中,context就是activity
        if (context instanceof NotifySwitchPaperListener) {
            notifySwitchPaperListener = (NotifySwitchPaperListener) context;
        }

        // Requires the host context to be MyResourceDetails_New; any other host makes this cast
        // throw ClassCastException.
        isCodeResource = ((MyResourceDetails_New) context).isCodeResource;
    }
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The header and the footer are inflated separately so that initView can add them to the
        // ListView as header and footer views.
        view = View.inflate(getActivity_(), R.layout.fragment_activity_shijuan_fragment4_dati, null);
        mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan2, null);
        mFooter = View.inflate(getActivity_(), R.layout.footer_divider_20dp, null);
        initView();
        // Scan mode forces non-grading mode; switchModePiGai then keeps the commit button gone
        // because isScanYueJuan is true.
        if (isScanYueJuan) {
            btn_commit.setVisibility(View.GONE);
            switcherMode(false);
        }
        CLog.i(TAG, APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing
                + "?woDeZiYuanId=" + woDeZiYuanId);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init() needs the views from onCreateView, so it runs only after the view exists.
        init();
    }


    /**
     * 返回的答案列表mDaans，还有是否隐藏按钮相关数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 125 comes from the hide-options screen; any other request code that returns
        // data, such as 1000 from onButtonClicked, is treated as an answer list.
        if (data != null) {
            if (requestCode == 125) {
                // Rebuilds the three hide flags in the fixed order answer, response, grading as
                // "1" or "0"; for example daAnHind=true and the others false gives ["1","0","0"].
                hidList.clear();
                daAnHind = data.getBooleanExtra("daAnHind", false);//隐藏答案
                zuoDaHind = data.getBooleanExtra("zuoDaHind", false);//隐藏做答
                piGaiHind = data.getBooleanExtra("piGaiHind", false);//隐藏批改
                SysooLin.i("daAnHind = " + daAnHind + ",zuoDaHind = " + zuoDaHind + ",piGaiHind = " + piGaiHind);
                int daAnHind_i = daAnHind ? 1 : 0;
                int zuoDaHind_i = zuoDaHind ? 1 : 0;
                int piGaiHind_i = piGaiHind ? 1 : 0;
                hidList.add("" + daAnHind_i);
                hidList.add("" + zuoDaHind_i);
                hidList.add("" + piGaiHind_i);
            } else {
                mDaans = (ArrayList<DatiXiangqingInfo>) data.getSerializableExtra("DaAn");
                CLog.i(TAG, "------------------------------------------------ mDaans.size = " + mDaans.size() + "-----------------------------------------------");
                for (DatiXiangqingInfo item : mDaans) {
                    SysooLin.i("------->>" + item.toString());
                }
                // Precondition: mShiJuanTiMuListDetail must already be bound, and mDaans must hold
                // at least as many entries as all blocks have options together, otherwise subList
                // throws.
                mDaansSameToShiJuanTiMuListDetail = new ArrayList<List<DatiXiangqingInfo>>(mShiJuanTiMuListDetail.size());

                int[] itemPerCount = new int[mShiJuanTiMuListDetail.size()];
                for (int i = 0; i < itemPerCount.length; i++) {
                    itemPerCount[i] = mShiJuanTiMuListDetail.get(i).getXuanXiang().size();
                }
//        row分块的为基准切割
                int start = 0;
                int end = 0;
                for (int i = 0; i < itemPerCount.length; i++) {
                    end += itemPerCount[i];
                    List<DatiXiangqingInfo> tmp = mDaans.subList(start, end);
                    mDaansSameToShiJuanTiMuListDetail.add(tmp);
                    start = end;
                }

                // Copies each answer onto the matching option, keyed by block and option index,
                // and mirrors its checked state so that the adapter can draw it.
                for (int i = 0; i < mDaansSameToShiJuanTiMuListDetail.size(); i++) {
                    for (int j = 0; j < mDaansSameToShiJuanTiMuListDetail.get(i).size(); j++) {
                        mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setExtra(mDaansSameToShiJuanTiMuListDetail.get(i).get(j));
                        mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setChecked(mDaansSameToShiJuanTiMuListDetail.get(i).get(j).isChecked());
                    }
                }

                mXuanxiangAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断是否有已批改的题目
     */
    public boolean toCheckIsPiGai() {
        boolean isPigai = false;
        if (mDaans != null) {
            for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
                if (datiXiangqingInfo.isChecked()) {
                    isPigai = true;
                    break;
                }
            }
            return isPigai;
        } else {
            return isPigai;
        }
    }

    /**
     * The hide choices last returned from Activity_Select_Hind; hindAnswer sends them back so that
     * screen opens with them preselected.
     */
    boolean daAnHind;
    boolean zuoDaHind;
    boolean piGaiHind;
    /**
     * Declared here; the shown code never reads or writes it.
     */
    String daanJsonStr;

    /**
     * Fills in the default hide flags ("0" three times) before anything can open the answer
     * screen, because onButtonClicked always sends hidList. The presenters get this fragment as
     * their view callback.
     */
    private void init() {
        if (isScanYueJuan) {
            rl_res_update.setVisibility(View.GONE);
        }
        hidList.add("0");
        hidList.add("0");
        hidList.add("0");
        dialogHelperProgress = new DialogHelper(getActivity_());
        dialogHelperProgress.initProgressDialog("", false);
        dialogHelper = new DialogHelper(getActivity_());
        mIShiJuanPresenter = new IShiJuanPresenterImpl(this);
        iClearPaperImpld = new IClearPaperImpl(this);
        if (data != null) {
            // Binds the detail that came with the arguments directly, without calling the
            // presenter.
            huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(data);
        }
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
        // 取消正在进行的下载任务
        for (DownloadTask downloadTask : mDownloadTask) {
            downloadTask.cancel();
        }
        mDownloadTask.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        clearMemery();
        System.gc();
    }

    @Override
    public void clearMemery() {
        super.clearMemery();
        ImageCacheManager.clearCaches(fengMian);
    }


    TextView tv_to_Update;
    RelativeLayout rl_res_update;

    /**
     * Looks up every header view from mHeader and every button from the root view; those two
     * layouts are separate inflations.
     */
    private void initView() {
        mListView = (ListView) view.findViewById(R.id.list);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        rl_title_image = (RelativeLayout) mHeader.findViewById(R.id.rl_title_image);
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
        tv_neirong2 = (TextView) mHeader.findViewById(R.id.tv_neirong2);


        iv_image = (ImageView) mHeader.findViewById(R.id.iv_image);
        tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);

        //好友已读记录
        gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);

        tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
        tag_groups = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
        ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);

        tv_knowledge.setOnClickListener(this);
        ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

        btn_commit = (Button) view.findViewById(R.id.btn_commit);
        btn_pigai = (Button) view.findViewById(R.id.btn_pigai);
        btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
        btn_commit.setOnClickListener(this);
        btn_pigai.setOnClickListener(this);

        // progress bar的初始化
        downloadProgress = new DialogHelper(getActivity_());
        // Horizontal progress dialog, driven through mHandler by the PROGRESS_* messages.
        downloadProgress.intiProgressHorizontal(false);

        tv_respondents = (TextView) mHeader.findViewById(R.id.tv_respondents);
        tv_respondents_time = (TextView) mHeader.findViewById(R.id.tv_respondents_time);

        rl_res_update = (RelativeLayout) view.findViewById(R.id.rl_res_update);
        tv_to_Update = (TextView) view.findViewById(R.id.tv_to_Update);
//        从市场更新为最新的
        tv_to_Update.setOnClickListener(this);

        // setCompoundDrawables uses the drawable bounds as they are, so the bounds must be set to
        // 20x20 first or the arrows are not drawn.
        drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_up_);
        drawableknowleup.setBounds(0, 0, 20, 20);
        drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_down_);
        drawableknowledown.setBounds(0, 0, 20, 20);
        tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);


        rl_title_image.setVisibility(View.GONE);
        tv_neirong2.setVisibility(View.GONE);
        // Header and footer are added here, before bindDataToView sets the adapter; older ListView
        // versions reject addHeaderView after setAdapter.
        mListView.addHeaderView(mHeader);
        mListView.addFooterView(mFooter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                // The preview opens only when there is a cover URL and fengMianLoadSucceed is
                // true.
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
                // Acts only while the button reads let_teacher_read_paper; in grading mode
                // switchModePiGai sets other text, so taps then do nothing.
                if (btn_commit.getText().equals(getActivity_().getResources().getString(R.string.let_teacher_read_paper))) {
                    if (asyModel == null) {
                        asyModel = new AsyModel();
                    }

                        // A code resource that already has a user id skips the server lookup and
                        // goes straight to the other grading options; otherwise
                        // huoQuShiJuanFaSongRenSuccess/Fail handle the lookup result.
                        if (isCodeResource && !TextUtil.isEmpty(myResc.getShiYongRenId())) {
                            otherReadWay();
                        } else {
                            asyModel.huoQuShiJuanFaSongRen(myResc.getWoDeZiYuanId(), this);
                        }
                }
                break;
            case R.id.btn_pigai:
                // toCalculateAnaserQuestion returns false whenever the block list is loaded, and
                // in that case the confirmation dialog is shown.
                if (toCalculateAnaserQuestion() == false) {
                    dialogHelper.showComfirm(getActivity(), "", "是否完成批改？", getActivity().getResources().getString(R.string.cancel), getActivity().getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btn_2) {
                                piGaiShiJuan();
                            } else {
                                // Cancelling discards answers that toCalculateAnaserQuestion built
                                // only for this attempt, so the next press builds fresh defaults;
                                // answers that came back from the answer screen are kept.
                                if (!isEntryShiTiDetail) {
                                    isEntryShiTiDetail = true;
                                    mDaans = null;
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_knowledge:
                // Toggles the knowledge point panel and flips the arrow icon, so the icon and the
                // panel visibility always change together.
                if (knowLedgeSwitch == false) {
                    knowLedgeSwitch = true;
                    tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
                    ll_knowledge.setVisibility(View.VISIBLE);
                } else {
                    knowLedgeSwitch = false;
                    tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
                    ll_knowledge.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_readall:
                // The browse record screen opens only while the error flag is false, and it gets
                // the resource id.
                if (!error) {
                    startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
                }
                break;
            case R.id.tv_to_Update:
                upDateResource();
                break;
            default:
                break;
        }
    }

    /**
     * 从市场更新为最新版本
     */
    private void upDateResource() {
        // Shows the list progress bar until updateSuccess or updateFail hides it.
        if (asyModel == null) {
            asyModel = new AsyModel();
        }
        progressbar.setVisibility(View.VISIBLE);
        asyModel.gengXinWoDeZiYuan(woDeZiYuanId, shiChangZiYuanId, this);
    }

    /**
     * 显示让他人老阅卷的对话框
     *
     * @param myResc
     */

    private void setDaiPiGaiDialogDetail(MyResc myResc) {
        // The dialog shows the sender's avatar and nickname; the buttons go to onClickListener.
        DialogHelper.showLaoYueJuan(getActivity(),
                myResc.getShiYongRenTouXiang(),myResc.getShiYongRenNiCheng(), onClickListener, true).show();
    }

    /**
     * Changes the shared myResc to status 1 before passing it to the selection screen.
     */
    private void otherReadWay() {
        myResc.setShiJuanDaTiZhuangTai(1);
        startActivity(new Intent(getActivity(), Activity_ReadPaper_Select.class).putExtra("myRes", myResc));
    }

    /**
     * Handles the buttons of the dialog. The confirm button sends the resource back to the
     * looked-up sender, passing this fragment as the callback. asyModel was created when
     * btn_commit was pressed, before this dialog could appear.
     */
    DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_2:
                    // If the lookup gave no sender id, the confirm button does nothing.
                    if (!TextUtil.isEmpty(faSongZheId))
                        asyModel.appFaSongWoDeZiYuanTwo(myResc.getWoDeZiYuanId(), faSongZheId, "", null, null, 0, ActivityShiJuan_Fragment4_DaiPiGai.this);
                    break;
                case R.id.tv_other_read_method:
                    otherReadWay();
                    break;
                default:

                    break;
            }
        }
    };


    private void qingKongShiJuan() {
        // The clear result arrives in clearSuccess or clearFail.
        iClearPaperImpld.qingKongZuoDaYuPiGai(woDeZiYuanId, 2);
    }

    //隐藏标志：答案、做答、批改
    ArrayList<String> hidList = new ArrayList<>();

    /**
     * False while mDaans holds defaults that toCalculateAnaserQuestion built; the cancel path of
     * the grading dialog uses it to throw those defaults away.
     */
    boolean isEntryShiTiDetail = true;

    /**
     * Returns false whenever the block list is loaded, after first building mDaans if it is null;
     * returns true only when no block list is bound. The defaults hold one answer per option in
     * block order, so the split in onActivityResult lines up with them.
     */
    private boolean toCalculateAnaserQuestion() {
        if (mShiJuanTiMuListDetail != null) {
            if (mDaans == null) {
                mDaans = new ArrayList<DatiXiangqingInfo>();
                isEntryShiTiDetail = false;
                for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
                    for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuListDetail.getXuanXiang()) {
                        DatiXiangqingInfo daan = new DatiXiangqingInfo();
                        daan.setType(shiJuanTiMuInfo.getType());
                        daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
                        // Types 0 and 1 start with the option's full score, and all other types
                        // start at 0; an option worth 5 of type 1 gets 5, of type 2 gets 0.
                        if (shiJuanTiMuInfo.getType() == 0 || shiJuanTiMuInfo.getType() == 1) {
                            daan.setShiTiDeFne(shiJuanTiMuInfo.getShiTiDeFen());
                        } else {
                            daan.setShiTiDeFne(0);
                        }
                        mDaans.add(daan);
                    }
                }
            }
            return false;
        }
        return true;
    }


    private void piGaiShiJuan() {
        // The dialog stays up until shiTiHuoShiJuanPiGaiResutl or shiTiHuoShiJuanPiGaiError
        // dismisses it.
        dialogHelperProgress.showProgress();
        mIShiJuanPresenter.shiTiHuoShiJuanPiGaiWanCheng(woDeZiYuanId, shiJuanId,
                mDaans, 4);
    }


    /**
     * Runs from init() and as the presenter callback. Any exception in these steps is caught and
     * printed, so the steps after the failing one are skipped without notice.
     */
    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult data) {
        try {
            progressbar.setVisibility(View.GONE);
            if (!isScanYueJuan) {
                btn_commit.setVisibility(View.VISIBLE);
            }
            // Recomputes the button states each time, because the line above may just have shown
            // the commit button again.
            switchModePiGai();
            if (data.getCode().equals("1")) {
                if (!ListUtil.isEmpty(data.getList())) {
                    woDeZiYuanId = data.getList().get(0).getWoDeZiYuanId();
                    SysooLin.i("data.getShiChangZiYuanId() = " + data.getShiChangZiYuanId());
                            // The update bar appears only when the server sets the flag to "1" and
                            // the fragment is not in scan mode.
                            if (data.getShiFouXuYaoGengXin() != null &&  data.getShiFouXuYaoGengXin().equals("1")&& !isScanYueJuan) {
                                shiChangZiYuanId = data.getShiChangZiYuanId();
                                rl_res_update.setVisibility(View.VISIBLE);
                            }
                    // State 0 hands control to the host through daSanZhuangTai, and this fragment
                    // binds nothing; any other state fills the header and the list.
                    if (data.getList().get(0).getShiJuanDaSanZhuangTai() == 0) {
                        getActivity_().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
                            }
                        });
                    } else {
                        bindDataToView(data);
                        // The friend-read list is filled again in place, and a new adapter is set
                        // for the grid each time.
                        haoYouYiDuJiLuList.clear();
                        if (!ListUtil.isEmpty(data.getHaoYouYiDuJiLuList())) {
                            haoYouYiDuJiLuList.addAll(data.getHaoYouYiDuJiLuList());
                        }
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
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData error) {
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
        CLog.i(TAG,result);
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        CLog.i(TAG,throwable.toString()+","+errorResponse.toString());
    }

    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {
        SysooLin.i("result = " + result);
        dialogHelperProgress.dismissProgressDialog();
        BaseInfo baseInfo = JSON.parseObject(result.toString(), BaseInfo.class);
        SuperToastManager.makeText(getActivity_(), baseInfo.getMessage(), Toast.LENGTH_SHORT).show();

        if (baseInfo.getCode().equals("1")) {
            notifySwitchPaperListener.switchPaper2(woDeZiYuanId);
            EventBus.getDefault().post(new RefreshShijuan(true));
        }
    }

    @Override
    public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        dialogHelperProgress.dismissProgressDialog();
        SuperToastManager.makeText(getActivity(), "批阅失败", Toast.LENGTH_SHORT).show();
    }

    DialogHelper dialogHelperProgress;

    /**
     * Fills the header from the first list entry, then binds the question blocks and marks each
     * option as right, or as answered, for the adapter.
     */
    private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {
        if (!ListUtil.isEmpty(result.getList())) {
            if (!TextUtil.isEmpty(result.getList().get(0).getZhiShiDianMingChengs())) {
                tv_knowledge.setVisibility(View.VISIBLE);
                // Knowledge point names come as one comma-separated string; "a,b" gives two tags.
                tag_groups.setTags(result.getList().get(0).getZhiShiDianMingChengs().split(","));
            }
            final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);

            fengMian = jiaoAnInfo.getZiYuanTuPian();

            // Sets fengMianLoadSucceed, which the cover preview in onClick checks; a response
            // without a bitmap counts as failed.
            ImageLoader.ImageListener fengMianListener = new ImageLoader.ImageListener() {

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
            tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));
            // The "" + prefix turns a null lookup into "null", which TextUtil.isEmpty treats as
            // empty.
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

            tv_leixing.setText("试卷");
            tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());
            // Only a source of "获取" or "市场" makes the source label clickable. The click reads the
            // captured result and shows a Toast when the resource is still listed but has no
            // market id, or when it is delisted.
            if (jiaoAnInfo.getZiYuanLaiYuan().equals("获取") || jiaoAnInfo.getZiYuanLaiYuan().equals("市场")) {
                tv_laiyuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jiaoAnInfo.getShiFouXiaJia() == 0) {
                            if (result.getShiChangZiYuanId() == null) {
                                SuperToastManager.makeText(getActivity_(), "资源不存在").show();
                            }
                        } else {
                            SuperToastManager.makeText(getActivity_(), "该资源已下架").show();
                        }
                    }
                });

            }
            // Shows readers over recipients, for example "阅读:3/10".
            tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());

            //关闭批改状态隐藏布局
            ll_scan.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
                tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
            } else {
                tv_neirong.setText("");
            }
            // The array has the length of the label list, so each label name fills one slot in
            // order.
            String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
            for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
                tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
            }
            tag_group.setTags(tags);

            if (result.getList() != null) {
                // The respondent line is set only when both the name and the time are present.
                if (result.getList().get(0).getShiJuanZuoDaRenName() != null && result.getList().get(0).getShiJuanZuoDaShiJian() != null) {
                    tv_respondents.setText(getResources().getString(R.string.datiren) + result.getList().get(0).getShiJuanZuoDaRenName());
                    tv_respondents_time.setText(DateTimeFormatUtil.getDefault(result.getList().get(0).getShiJuanZuoDaShiJian()));
                }
                // shiJuanId is the paper id that piGaiShiJuan sends with the grading request.
                shiJuanId = result.getList().get(0).getZiYuanId();
            }

            if (result.getShiJuanList() != null) {
                mShiJuanTiMuList = result.getShiJuanList();
                SysooLin.i("------->>" + mShiJuanTiMuList.getList().size());

                mShiJuanTiMuListDetail = result.getShiJuanList().getList();

                // Block totals must be computed before the adapter is created, so that it can show
                // them.
                initBlockScore(mShiJuanTiMuListDetail);
                mXuanxiangAdapter = new DatikaAdapter(getActivity_(), mShiJuanTiMuListDetail, 1);
                mXuanxiangAdapter.setOnButtonClickListener(this);
                mListView.setAdapter(mXuanxiangAdapter);
            }

            // Goes over mShiJuanTiMuListDetail, which the block above or an earlier binding set.
            for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
                for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuListDetail.getXuanXiang()) {
                    if (shiJuanTiMuInfo.getType() == 0 || shiJuanTiMuInfo.getType() == 1) {
                        if (shiJuanTiMuInfo.getShiTiZuoDaNeiRong() != null) {
                            // Objective answers count as right only on an exact string match; "A"
                            // matches "A", but "AB" does not match "BA", and a missing response is
                            // wrong.
                            if (shiJuanTiMuInfo.getAnswers().equals(shiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
                                shiJuanTiMuInfo.setIsRight(true);
                            } else {
                                shiJuanTiMuInfo.setIsRight(false);
                            }
                        } else {
                            shiJuanTiMuInfo.setIsRight(false);
                        }
                    } else {
                        // A subjective option counts as answered when any one of image, voice or
                        // text is non-empty.
                        if (TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaTuPian()) && TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaYuYin()) && TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
                            shiJuanTiMuInfo.setIsZuoDaGuo(false);
                        } else {
                            shiJuanTiMuInfo.setIsZuoDaGuo(true);
                        }
                    }
                }
            }

        }
    }


    /**
     * Adds up each block's option scores into its block total; options worth 2, 3 and 5 give 10.0.
     * An empty block gives 0.
     */
    private void initBlockScore(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
        for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
            int j = shiJuanTiMuListDetail.getXuanXiang().size();
            double blockScore = 0;
            for (int i = 0; i < j; i++) {
                blockScore += shiJuanTiMuListDetail.getXuanXiang().get(i).getShiTiDeFen();
            }
            shiJuanTiMuListDetail.setPaperBlocksScore(blockScore);
        }
    }

    /**
     * Written only by the cover ImageListener; false until a bitmap arrives.
     */
    boolean fengMianLoadSucceed;

    @Override
    public void onButtonClicked(int positionOnGridView) {
    }

    /**
     * Opens the answer screen at the tapped overall position with request code 1000. mDaans (which
     * may be null) and hidList go along, and the returned "DaAn" list comes back through
     * onActivityResult.
     */
    @Override
    public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {
        int current = totalPosition;
        startActivityForResult(new Intent(getActivity_(), ShijuanDatiActivity.class)
                .putExtra("ShiJuanTiMuList", mShiJuanTiMuList)
                .putExtra("Current", current).putExtra("DaAn", mDaans)
                .putExtra("isChangeMode", isChangeMode)
                .putExtra("shiJuanDaTiZhuangTai", 1)
                .putStringArrayListExtra("yingChangBiaoZhi", hidList), 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getActivity_().finish();
    }

    @Override
    public void switcherMode(boolean isChangeMode) {
        this.isChangeMode = isChangeMode;
        switchModePiGai();
    }

    @Override
    public void clearPaper(int qingKongBiaoZhi) {
        // Clears only when the confirm button (btn_2) is pressed.
        dialogHelper.showComfirm(getActivity_(), "", getResources().getString(R.string.sure_clear), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_2) {

                    qingKongShiJuan();
                }
            }
        });
    }

    @Override
    public void hindAnswer() {
        Intent intent = new Intent(getActivity(), Activity_Select_Hind.class);
        intent.putExtra("daAnHind", daAnHind);
        intent.putExtra("zuoDaHind", zuoDaHind);
        intent.putExtra("piGaiHind", piGaiHind);
        startActivityForResult(intent, 125);
    }

    /**
     * In grading mode the commit button is hidden and its text changes to reward_read_paper, which
     * also turns off its click branch in onClick. In the other mode it reads
     * let_teacher_read_paper and shows unless the fragment is in scan mode.
     */
    public void switchModePiGai() {
        if (isChangeMode) {
            btn_pigai.setVisibility(View.VISIBLE);
            btn_commit.setText(getActivity_().getResources().getString(R.string.reward_read_paper));
            btn_commit.setVisibility(View.GONE);
        } else {
            btn_pigai.setVisibility(View.GONE);
            btn_commit.setVisibility(isScanYueJuan ? View.GONE : View.VISIBLE);
            btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
        }
    }

    @Override
    public void clearSuccess(JSONObject result) {
        SysooLin.i("------->>" + result.toString());
        // Moves the host to the awaiting-answer state only on code "1" with a listener present;
        // the server message is shown in every case.
        if (getResultInfo(result.toString()).getCode().equals("1") && notifySwitchPaperListener != null) {
            //切换到待做答状态
            notifySwitchPaperListener.switchPaper3(woDeZiYuanId);
        }
        SuperToastManager.makeText(getActivity_(), getResultInfo(result.toString()).getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearFail(JSONObject result) {
        SysooLin.i("------->>" + result.toString());
        SuperToastManager.makeText(getActivity_(), getResultInfo(result.toString()).getMessage(), Toast.LENGTH_SHORT).show();
    }

    private BaseInfo getResultInfo(String result) {
        return JSON.parseObject(result.toString(), BaseInfo.class);
    }

    /**
     * @param myResc      发送的资源信息
     * @param yongHuId    接收方的用户名
     * @param token       未使用
     * @return  返回的消息
     */
    public EMMessage sendMyMsgFriends(MyResc myResc, String yongHuId, String token) {
        // Builds a text chat message whose body is the resource title and whose attributes hold
        // the resource fields, then sends it to yongHuId through the chat manager. The message
        // object is returned.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        //    如果是文本消息
        EMTextMessageBody txtBody = new EMTextMessageBody(myResc.getZiYuanBiaoTi());
        //设置消息body
        message.addBody(txtBody);
        //设置消息扩展属性,属性的值目前支持 String,int,bool
        if (myResc.getJiaGe() != null)
            message.setAttribute("jiaGe", myResc.getJiaGe() + "");
        if (myResc.getMiaoShu() != null)
            message.setAttribute("miaoShu", myResc.getMiaoShu() + "");
        if (myResc.getNianJi() != null)
            message.setAttribute("nianJi", myResc.getNianJi() + "");
        if (myResc.getSize() != null)
            message.setAttribute("size", myResc.getSize() + "");
        if (myResc.getTuoZhanMing() != null)
            message.setAttribute("tuoZhanMing", myResc.getTuoZhanMing() + "");
        if (myResc.getWoDeZiYuanId() != null)
            message.setAttribute("woDeZiYuanId", myResc.getWoDeZiYuanId() + "");
        if (myResc.getWoDeZiYuanIdNew() != null)
            message.setAttribute("woDeZiYuanIdNew", myResc.getWoDeZiYuanIdNew() + "");
        if (myResc.getXueDuan() != null)
            message.setAttribute("xueDuan", myResc.getXueDuan() + "");
        if (myResc.getXueKe() != null)
            message.setAttribute("xueKe", myResc.getXueKe() + "");
        if (myResc.getZhangTai() != null)
            message.setAttribute("zhangTai", myResc.getZhangTai() + "");
        if (myResc.getZiYuanLeiXing() != null)
            message.setAttribute("ziYuanLeiXing", myResc.getZiYuanLeiXing() + "");
        if (myResc.getZiYuanBiaoTi() != null)
            message.setAttribute("ziYuanBiaoTi", myResc.getZiYuanBiaoTi() + "");
        if (myResc.getZiYuanTuPianUrl() != null)
            message.setAttribute("ziYuanTuPianUrl", myResc.getZiYuanTuPianUrl() + "");
        // When a status is present, this attribute is always written as "1", whatever the actual
        // status value.
        if (myResc.getShiJuanDaTiZhuangTai() != null)
            message.setAttribute("shiJuanDaTiZhuangTai", 1 + "");
        if (myResc.getJieShouYongHuMing() != null)
            message.setAttribute("jieShouYongHuMing", myResc.getJieShouYongHuMing() + "");

        //设置要发给谁
        message.setTo(yongHuId);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        return message;
    }

    /**
     * Bound to the looper of the thread that creates the fragment. It turns the what codes below
     * into progress dialog or Toast updates, and onDestroyView removes its pending messages and
     * sets it to null.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PROGRESS_SHOW) {
                downloadProgress.showProgress();
            } else if (msg.what == PROGRESS_HIDE) {
                // Sets the progress back to 0 on hide, so the next show starts empty.
                downloadProgress.dismiss();
                downloadProgress.setProgress(0);
            } else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
                // arg1 carries the new progress value.
                downloadProgress.setProgress(msg.arg1);
            } else if (msg.what == SEND_MESSAGE_SUCCESS) {
                Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == SEND_MESSAGE_FAIL) {
                Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    private static final int SEND_MESSAGE_SUCCESS = 3;//消息发送成功
    private static final int SEND_MESSAGE_FAIL = 4;//消息发送失败
    boolean error;

    /**
     * Sender id from the last lookup; the dialog's confirm button does nothing while it is empty.
     */
    private String faSongZheId = "";

    RelativeLayout rl_title_image;

    @Override
    public void huoQuShiJuanFaSongRenSuccess(JSONObject jsonObject) {
        HuoQuShiJuanFaSongEntity huoQuShiJuanFaSongEntity = JSON.parseObject(jsonObject.toString(), HuoQuShiJuanFaSongEntity.class);
        if (huoQuShiJuanFaSongEntity.getCode().equals("1")) {
            if (huoQuShiJuanFaSongEntity.getIsHuoQu() == 0) {
//                显示让他人老阅卷
                myResc.setShiYongRenId(huoQuShiJuanFaSongEntity.getFaSongZheYongHuId());
                myResc.setShiYongRenNiCheng(huoQuShiJuanFaSongEntity.getFaSongZheYongHuNiCheng());
                myResc.setShiYongRenTouXiang(huoQuShiJuanFaSongEntity.getFaSongZheYongHuTouXiang());
                faSongZheId = huoQuShiJuanFaSongEntity.getFaSongZheYongHuId();
                setDaiPiGaiDialogDetail(myResc);
            } else if (!TextUtil.isEmpty(huoQuShiJuanFaSongEntity.getShowFlag() + "") && huoQuShiJuanFaSongEntity.getShowFlag() == 1) {
                myResc.setShiYongRenId(huoQuShiJuanFaSongEntity.getFaSongZheYongHuId());
                myResc.setShiYongRenNiCheng(huoQuShiJuanFaSongEntity.getFaSongZheYongHuNiCheng());
                myResc.setShiYongRenTouXiang((huoQuShiJuanFaSongEntity.getFaSongZheYongHuTouXiang()));
                faSongZheId = huoQuShiJuanFaSongEntity.getFaSongZheYongHuId();
                setDaiPiGaiDialogDetail(myResc);
            } else {
//                显示为其他的老阅卷方法
                otherReadWay();
            }
        } else {
            Toast.makeText(getActivity(), "获取试卷发送人失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void huoQuShiJuanFaSongRenFail(JSONObject jsonObject) {
        Toast.makeText(getActivity(), "获取试卷发送人失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendMessageSuccess(JSONObject jsonObject) {
        if (jsonObject.optString("code").equals("1")) {
            try {
                JSONArray json = new JSONArray(jsonObject.optString("list").toString());
                myResrcess = new ArrayList<MyResc>();
                for (int i = 0; i < json.length(); i++) {
                    MyResc myResc = new MyResc();
                    JSONObject item = (JSONObject) json.get(i);
                    // A JSON null read with optString gives the text "null", and then 0 is stored
                    // for the field.
                    if (item.optString("xueDuan").equalsIgnoreCase("null")) {
                        myResc.setXueDuan(0);
                    } else {
                        myResc.setXueDuan(item.optInt("xueDuan"));
                    }
                    if (item.optString("nianJi").equalsIgnoreCase("null")) {
                        myResc.setNianJi(0);
                    } else {
                        myResc.setNianJi(item.optInt("nianJi"));
                    }
                    if (item.optString("xueKe").equalsIgnoreCase("null")) {
                        myResc.setXueKe(0);
                    } else {
                        myResc.setXueKe(item.optInt("xueKe"));
                    }
                    myResc.setJiaGe((float) item.optDouble("jiaGe"));
                    myResc.setMiaoShu(item.optString("miaoShu"));
                    myResc.setShiJuanDaTiZhuangTai(item.optInt("shiJuanDaTiZhuangTai"));
                    myResc.setQunId(item.optString("qunId"));
                    myResc.setZhangTai(item.optInt("zhangTai"));
                    myResc.setFaSongLeiXing(item.optInt("faSongLeiXing"));
                    myResc.setToken(item.optString("token"));
                    myResc.setSize((float) item.optDouble("size"));
                    myResc.setZiYuanTuPianUrl(item.optString("ziYuanTuPianUrl"));
                    myResc.setTuoZhanMing(item.optString("tuoZhanMing"));
                    myResc.setZiYuanLeiXing(item.optInt("ziYuanLeiXing"));
                    myResc.setWoDeZiYuanId(item.optString("woDeZiYuanId"));
                    myResc.setWoDeZiYuanIdNew(item.optString("woDeZiYuanIdNew"));
                    myResc.setZiYuanBiaoTi(item.optString("ziYuanBiaoTi"));
                    myResc.setJieShouYongHuId(item.optString("jieShouYongHuId"));
                    myResc.setJieShouYongHuMing(item.optString("jieShouYongHuMing"));
                    myResrcess.add(myResc);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (myResrcess != null && myResrcess.size() > 0) {
//                        给方法传递发给谁(myResc.getJieShouYongHuMing)

                sendMyMsgFriends(myResrcess.get(0), myResrcess.get(0).getJieShouYongHuMing(), "");
//                            发送消息成功有弹框提示
                Toast.makeText(getActivity(), "发送消息成功", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        }
    }

    @Override
    public void sendMessageSFail(JSONObject jsonObject) {
        Toast.makeText(getActivity(), "发送消息失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void updateSuccess(JSONObject jsonObject) {
        // On code "1" the update bar hides and the host reloads the paper data; otherwise the
        // server message is shown. The progress bar hides in both cases.
        if (jsonObject.optString("code").equals("1")) {
            rl_res_update.setVisibility(View.GONE);
            ((MyResourceDetails_New) getActivity()).getShijuanDada();
        } else {
            Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        }
//        隐藏进度条
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void updateFail(JSONObject jsonObject) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }
}
