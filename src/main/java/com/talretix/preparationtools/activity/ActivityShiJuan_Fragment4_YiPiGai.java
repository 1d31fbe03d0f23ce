/*
 * Shows one graded paper from a ResourceDetailfoJiaoAnResult handed in through newInstance: a
 * ListView whose header holds the resource details, score, respondent and correction lines, and
 * whose rows are question blocks drawn by DatikaAdapter. The result is restored in onCreate, views
 * are found in onCreateView, and onActivityCreated creates the presenter and renders the result,
 * so binding depends on initView having run first. Tapping a question opens ShijuanDatiActivity
 * with the question list, the current mode and the three hide flags kept in hidList. Hide choices
 * and paper clearing return through onActivityResult, clearing being forwarded to the host via
 * NotifySwitchPaperListener, while switcherMode toggles the button that submits correction with
 * woDeZiYuanId and shiJuanId.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.DatikaAdapter;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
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
 * Acts as the presenter's view, the adapter's button listener and the mode switcher the host
 * calls; the fields below are filled by initView and bindDataToView and read by the click and
 * result handlers.
 */
public class ActivityShiJuan_Fragment4_YiPiGai extends BaseFragment implements OnClickListener, IShiJuanView, IOnButtonClickListener,SwitchModeForPaper {

	/**
	 * Bundle key under which newInstance stores the serialized result and onCreate reads it back.
	 */
	private static final String ARG_PARAM1 = "param1";

	TextView tv_laiyuan, tv_liulanshu, tv_title, tv_time, tv_xueduan, tv_xueke, tv_nianduan, tv_leixing,
			tv_neirong, tv_neirong2, tv_readall,tv_get_score,tv_knowledge,tv_correction_ren,tv_correction_time,tv_respondents_time;
	ImageView iv_image;
	TagContainerLayout tag_groups;
	TagGroup tag_group;
	ListView mListView;
	/**
	 * These buttons belong to this instance and point into its most recently inflated view.
	 */
	Button btn_commit, btn_pigai;
	RelativeLayout rl_title_image, rl_bottom;
	private View view;
	private View mHeader;
	private View mFooter;
	/**
	 * What codes handled by mHandler: show the download dialog, set its progress from arg1, or
	 * dismiss it and reset progress to 0.
	 */
	private static final int PROGRESS_SHOW = 0, PROGRESS_UPDATE_PROGRESS = 1, PROGRESS_HIDE = 2;
	private ResourceDetailfoJiaoAnResult data;
	GridView gradview1;
	LinearLayout ll_get_score,ll_scan,iv_jiaoan,ll_correction,ll_knowledge;
	DialogHelper downloadProgress;
	ProgressBar progressbar;
	String fengMian;
	String daanJsonStr;
	Drawable drawableknowleup;
	Drawable drawableknowledown;
	/**
	 * fengMianLoadSucceed is set by the cover image listener in bindDataToView and gates the
	 * full-screen preview in onClick.
	 */
	boolean fengMianLoadSucceed, error;
	private boolean loadFinished;
	/**
	 * False means the knowledge panel is collapsed with the up arrow; each tv_knowledge tap flips
	 * it.
	 */
	private boolean knowLedgeSwitch = false;
	TextView tv_respondents;
	DatikaAdapter mXuanxiangAdapter;
	ShiJuanTiMuList mShiJuanTiMuList;
	List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;
	List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
	IShiJuanPresenterImpl mIShiJuanPresenter;
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
	private List<DownloadTask> mDownloadTask = new ArrayList<>();
    List<UploadFileInfo> files = new ArrayList<>();
	ArrayList<DatiXiangqingInfo> mDaans;
	/**
	 * Taken from the first list item when a result is handled; it feeds the browse record,
	 * clearing, listener callbacks and correction, and is null before that.
	 */
	private String woDeZiYuanId;
	/**
	 * Set to the first item's ZiYuanId in bindDataToView and sent with woDeZiYuanId when
	 * correction is submitted; empty until a paper is bound.
	 */
	public String shiJuanId="";

	/**
	 * Current hide choices, preloaded into Activity_Select_Hind and replaced from its result.
	 */
	boolean daAnHind,piGaiHind,zuoDaHind;
	public boolean isChangeMode = false;
	/**
	 * The same three choices as "0"/"1" strings in the order daAnHind, zuoDaHind, piGaiHind; init
	 * seeds three "0" entries and request 125 rewrites all three.
	 */
	ArrayList<String> hidList = new ArrayList<String>();

	/**
	 * Putting the result in the arguments lets it be restored in onCreate when the fragment is
	 * recreated.
	 */
	public static ActivityShiJuan_Fragment4_YiPiGai newInstance(ResourceDetailfoJiaoAnResult data) {
		ActivityShiJuan_Fragment4_YiPiGai fragment = new ActivityShiJuan_Fragment4_YiPiGai();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, data);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Falls back to the parent fragment's activity when getActivity() returns null; view
	 * inflation, resources and navigation here go through it.
	 */
	private Activity getActivity_() {
		Activity activity = getActivity();
		if(activity == null){
			activity = getParentFragment().getActivity();
		}
		return activity;
	}

	public ActivityShiJuan_Fragment4_YiPiGai() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			data = (ResourceDetailfoJiaoAnResult) getArguments().getSerializable(ARG_PARAM1);
		}
	}

	   private NotifySwitchPaperListener notifySwitchPaperListener;
	    
	    @Override
	    public void onAttach(Context context) {
	    	super.onAttach(context);
	    	// The listener is kept only when the host implements NotifySwitchPaperListener;
	    	// otherwise it stays null and clear results are ignored.
	    	if (context instanceof NotifySwitchPaperListener) {
	    		notifySwitchPaperListener = (NotifySwitchPaperListener)context ;
			}
	    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The list layout, a details header and a divider footer are inflated without a parent;
		// initView then attaches header and footer to the list.
		view = View.inflate(getActivity_(), R.layout.fragment_activity_shijuan_fragment4_dati, null);
		mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan2, null);
		mFooter = View.inflate(getActivity_(), R.layout.footer_divider_20dp, null);
		initView();
    	// woDeZiYuanId is only set once a result is handled in onActivityCreated, so on first
    	// creation this logs the URL with null.
    	CLog.i(TAG,APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing+"?woDeZiYuanId="+woDeZiYuanId);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so init can bind into the views initView has already found.
		init();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Request 125 is the hide selector: the three booleans default to false and are stored
			// as fields and as 0/1 strings, e.g. only daAnHind true gives "1","0","0".
			if (requestCode == 125) {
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
			}else if (requestCode == 12){
				SysooLin.i("----------->>notifySwitchPaperListener" + (notifySwitchPaperListener == null));
				// A missing flag reads as 0 and calls switchPaper3, 1 calls switchPaper, and any
				// other value or a null listener does nothing.
				int qingKongBiaoZhi = data.getIntExtra("qingKongBiaoZhi", 0);
				if (notifySwitchPaperListener != null) {
					if (qingKongBiaoZhi == 0 ) 
						notifySwitchPaperListener.switchPaper3(woDeZiYuanId);
					else if(qingKongBiaoZhi==1)
						notifySwitchPaperListener.switchPaper(woDeZiYuanId);
				}
			}
		}
	}

	private void init() {
		// Seeds three "0" flags so a question can be opened before the hide selector has ever
		// returned.
		hidList.add("0");
		hidList.add("0");
		hidList.add("0");
		mIShiJuanPresenter = new IShiJuanPresenterImpl(this);

		// The result from the arguments is rendered through the same callback the presenter uses;
		// with no arguments nothing is bound.
		if (data != null) {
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
		// Teardown cancels pending downloads, drops queued progress messages and the handler, then
		// clears the cached cover image.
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
		// Removes the cover URL's cache entries; fengMian is whatever bindDataToView last stored,
		// and is null if no paper was bound.
		ImageCacheManager.clearCaches(fengMian);
	}

	/**
	 * Finds list-level views in view and detail views in mHeader and sets the fixed visibilities
	 * for this graded screen; must run before any binding.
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

		tag_group =  (TagGroup) mHeader.findViewById(R.id.tag_group);
		gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
		ll_correction = (LinearLayout) mHeader.findViewById(R.id.ll_correction);
		ll_correction.setVisibility(View.VISIBLE);

		//--------得分对话框隐藏开关------//
		ll_get_score = (LinearLayout) mHeader.findViewById(R.id.ll_get_score);
		ll_get_score.setVisibility(View.VISIBLE);
		tv_correction_ren = (TextView) mHeader.findViewById(R.id.tv_correction_ren);
		tv_correction_time = (TextView) mHeader.findViewById(R.id.tv_correction_time);
		tv_get_score = (TextView) mHeader.findViewById(R.id.tv_get_score);

		tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
		ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);

		ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

		btn_commit = (Button) view.findViewById(R.id.btn_commit);
		rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		// The bottom bar starts hidden; switchModePiGai only changes the buttons inside it.
		rl_bottom.setVisibility(View.GONE);
		btn_pigai = (Button) view.findViewById(R.id.btn_pigai);
		// Commit's text doubles as state: onClick acts only while it equals
		// let_teacher_read_paper.
		btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		btn_commit.setOnClickListener(this);
		btn_pigai.setOnClickListener(this);
		downloadProgress = new DialogHelper(getActivity_());
		downloadProgress.intiProgressHorizontal(false);
		tv_respondents = (TextView) mHeader.findViewById(R.id.tv_respondents);
		tv_respondents_time = (TextView) mHeader.findViewById(R.id.tv_respondents_time);

		// Icons get explicit 20x20 bounds because setCompoundDrawables draws them with the bounds
		// as given.
		drawableknowleup =getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_up_);
		drawableknowleup.setBounds(0,0,20,20);
		drawableknowledown=getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_down_);
		drawableknowledown.setBounds(0,0,20,20);

		tv_knowledge.setCompoundDrawables(null,null,drawableknowleup,null);
		rl_title_image.setVisibility(View.GONE);
		tv_neirong2.setVisibility(View.GONE);
		// Header and footer are added here, before bindDataToView sets the adapter, which older
		// ListView versions require.
		mListView.addHeaderView(mHeader);
		mListView.addFooterView(mFooter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:

			// The preview opens only for a non-empty cover URL whose bitmap has loaded, showing
			// that single URL at position 0.
			if (TextUtil.isEmpty(fengMian))
				return;
			if (fengMianLoadSucceed == false)
				return;
			Intent intent = new Intent();
			ArrayList<String> imgsUrl = new ArrayList<String>();
			imgsUrl.add(fengMian);

			intent.putStringArrayListExtra("ImageUrl", imgsUrl);
			intent.putExtra("CurrentPosition", 0);
			intent.setClass(getActivity_(), Activity_ImageReview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity_().startActivity(intent);

			break;
		case R.id.btn_commit:
			// In correction mode switchModePiGai changes this text to reward_read_paper, so a tap
			// then does nothing.
			if(btn_commit.getText().equals(getActivity_().getResources().getString(R.string.let_teacher_read_paper))){
				startActivity(new Intent(getActivity(), Activity_ReadPaper_Select.class));
			}
			break;
		case R.id.btn_pigai:
			piGaiShiJuan();
			break;
		case R.id.tv_knowledge:
			// Opening swaps in the down arrow and shows the tag panel; closing restores the up
			// arrow and hides it.
			if (knowLedgeSwitch == false) {
				knowLedgeSwitch = true;
				tv_knowledge.setCompoundDrawables(null,null,drawableknowledown,null);
				ll_knowledge.setVisibility(View.VISIBLE);
			} else {
				knowLedgeSwitch = false;
				tv_knowledge.setCompoundDrawables(null,null,drawableknowleup,null);
				ll_knowledge.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_readall:
			// Opens the browse record for this resource unless error is set.
			if(!error){
				startActivity(new Intent(getActivity_(),ActivityBrowseRecord.class)
						.putExtra("ResId",woDeZiYuanId));
			}
			break;

		default:

			break;
		}
	}

	/**
	 * Sends both ids, the answer list and the fixed value 4; the reply reaches
	 * shiTiHuoShiJuanPiGaiResutl or its error callback, which only log it.
	 */
	private void piGaiShiJuan() {
		mIShiJuanPresenter.shiTiHuoShiJuanPiGaiWanCheng(woDeZiYuanId, shiJuanId,mDaans,4);
	}

	/**
	 * Bound to the looper of the thread that constructs the fragment; onDestroyView clears its
	 * queue and drops the reference.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW) {
				downloadProgress.showProgress();
			}
			if (msg.what == PROGRESS_HIDE) {
				downloadProgress.dismiss();
				// Progress is reset after dismissing so the next show starts from 0.
				downloadProgress.setProgress(0);
			}
			if (msg.what == PROGRESS_UPDATE_PROGRESS) {
				downloadProgress.setProgress(msg.arg1);
			}
		}
	};

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult)
	 */
	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult data) {
		// Any exception during rendering is caught and only printed, leaving the screen partly
		// filled.
		try {
			// The spinner hides for every outcome, including non-"1" codes.
			progressbar.setVisibility(View.GONE);
			if (data.getCode().equals("1")) {
				if(!ListUtil.isEmpty(data.getList())){
					// Only the first list item is used; its ids drive later clicks and results.
					woDeZiYuanId=data.getList().get(0).getWoDeZiYuanId();
					String cePingId = data.getList().get(0).getCePingId();
					// A non-empty cePingId sets a flag on the host cast to MyResourceDetails_New,
					// so this path needs that activity as host.
					if(!TextUtil.isEmpty(cePingId)){
						//有测评id
						SysooLin.i("----->>cePingId" + cePingId);
						((MyResourceDetails_New)getActivity()).isShowCePingId = true;
					} 

					// Status 0 hands control to the host via daSanZhuangTai on the UI thread and
					// skips binding; any other value binds the paper and the friend read list.
					if(data.getList().get(0).getShiJuanDaSanZhuangTai() == 0){
						getActivity_().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
							}
						});
					}else{
						bindDataToView(data);
						// The backing list is cleared and refilled, and a fresh adapter is set
						// over it on each result.
						haoYouYiDuJiLuList.clear();
						if(!ListUtil.isEmpty(data.getHaoYouYiDuJiLuList())){
							haoYouYiDuJiLuList.addAll(data.getHaoYouYiDuJiLuList());
						}
						haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
						gradview1.setAdapter(haoYouYiDuJiLuAdapter);
						
					}
				}
			} else {
				// Non-"1" codes show the server message and leave the views untouched.
				SuperToastManager.makeText(getActivity_(), data.getMessage()).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(in.srain.cube.request.FailData)
	 */
	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData error) {
		// Only the spinner is hidden; no message is shown.
		progressbar.setVisibility(View.GONE);
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#baoCunShiTiZuoDaResult(java.lang.String)
	 */
	@Override
	public void baoCunShiTiZuoDaResult(String result) {
		
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#baoCunShiTiZuoDaError(in.srain.cube.request.FailData)
	 */
	@Override
	public void baoCunShiTiZuoDaError(FailData error) {
		progressbar.setVisibility(View.GONE);
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#baoCunShiJuanTiZuoDaError(in.srain.cube.request.FailData)
	 */
	@Override
	public void baoCunShiJuanTiZuoDaError(FailData error) {
		
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#baoCunShiJuanZuoDaResult(java.lang.String)
	 */
	@Override
	public void baoCunShiJuanZuoDaResult(String result) {
		// Only logs the reply.
		CLog.i(TAG, result);
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#baoCunShiJuanTiZuoDaError(int, org.apache.http.Header[], java.lang.Throwable, org.json.JSONObject)
	 */
	@Override
	public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		CLog.i(TAG, throwable.toString() + "," + errorResponse.toString());
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#shiTiHuoShiJuanPiGaiResutl(java.lang.String)
	 */
	@Override
	public void shiTiHuoShiJuanPiGaiResutl(String result) {
		// Correction replies, success or failure, are only logged; the screen is not updated.
		SysooLin.i("result = " + result);
	}

	/* (non-Javadoc)
	 * @see com.talretix.preparationtools.mvp.view.IShiJuanView#shiTiHuoShiJuanPiGaiError(int, org.apache.http.Header[], java.lang.Throwable, org.json.JSONObject)
	 */
	@Override
	public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		SysooLin.i("result = " + errorResponse.toString());
	}
	

	/**
	 * Renders the first list item into the header, then installs the question adapter and marks
	 * each question's state; does nothing when the list is empty.
	 */
	private void bindDataToView(ResourceDetailfoJiaoAnResult result) {
		if(!ListUtil.isEmpty(result.getList())){

			// Names arrive comma-separated, e.g. "A,B" becomes two tags, and their presence
			// reveals the toggle text.
			if(!TextUtil.isEmpty(result.getList().get(0).getZhiShiDianMingChengs())){
				tv_knowledge.setVisibility(View.VISIBLE);
				tag_groups.setTags(result.getList().get(0).getZhiShiDianMingChengs().split(","));
			}

			final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);

			// Cover URL kept for the preview and for cache clearing.
			fengMian = jiaoAnInfo.getZiYuanTuPian();

			// A response without a bitmap counts as a failure, the same as an error.
			ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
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

			if(!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())){
				tv_title.setText(Html.fromHtml(jiaoAnInfo.getBiaoTi()));
			}else{
				tv_title.setText("");
			}

			tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));

			// Prefixing "" turns a null lookup result into the text "null", which TextUtil.isEmpty
			// treats as empty, like an empty dictionary value.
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

			// The source text is clickable only for two source values; a tap shows one message
			// when the resource is off shelf (flag not 0) and another when it is listed but has no
			// market id, otherwise nothing.
			if (jiaoAnInfo.getZiYuanLaiYuan().equals("获取") || jiaoAnInfo.getZiYuanLaiYuan().equals("市场")) {
				tv_laiyuan.setOnClickListener(new OnClickListener() {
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

			// Shows views over recipients, e.g. 3 and 10 give 3/10 after the label.
			tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());

			ll_scan.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
				tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
				tv_neirong.setVisibility(View.VISIBLE);
			} else {
				tv_neirong.setText("");
				tv_neirong.setVisibility(View.GONE);

			}

		   // A non-null total is filled into the getScore_new template and rendered as HTML; a
		   // null total leaves the layout's text.
		   if(jiaoAnInfo.getShiJuanZongDeFen() !=null){
			String getScore_Total = String.format(getActivity_().getResources().getString(R.string.getScore_new), jiaoAnInfo.getShiJuanZongDeFen()+"");
			tv_get_score.setText(Html.fromHtml(getScore_Total));
		 }

			// Tag names are copied in list order into an array of the same size.
			String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
			for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
				tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
			}

			tag_group.setTags(tags);

			if (result.getList() != null ) {
				SysooLin.i("getShiJuanZuoDaRenName" + result.getList().get(0).getShiJuanZuoDaRenName());
					// The respondent and correction lines are each set only when both name and
					// time are present.
					if((result.getList().get(0).getShiJuanZuoDaRenName() !=null ) && (result.getList().get(0).getShiJuanZuoDaShiJian() !=null )){
						tv_respondents.setText(getResources().getString(R.string.datiren) + result.getList().get(0).getShiJuanZuoDaRenName());
						tv_respondents_time.setText(DateTimeFormatUtil.getDefault(result.getList().get(0).getShiJuanZuoDaShiJian()));
				  }
					if((result.getList().get(0).getShiJuanPiYueRenName() !=null) && (result.getList().get(0).getShiJuanPiYueShiJian() !=null)){
						tv_correction_ren.setText(getResources().getString(R.string.pigairen) + result.getList().get(0).getShiJuanPiYueRenName());
						tv_correction_time.setText(DateTimeFormatUtil.getDefault(result.getList().get(0).getShiJuanPiYueShiJian()));
				  }
			   shiJuanId=result.getList().get(0).getZiYuanId();
			}

			if(result.getShiJuanList() != null){
				mShiJuanTiMuList = result.getShiJuanList();
				 SysooLin.i("------->>" + mShiJuanTiMuList.getList().size());
				mShiJuanTiMuListDetail = result.getShiJuanList().getList();
				// Block totals are computed before the adapter is built; mode 2 and this fragment
				// as listener route question taps to the three-argument onButtonClicked.
				initBlockScore(mShiJuanTiMuListDetail);
				mXuanxiangAdapter = new DatikaAdapter(getActivity_(), mShiJuanTiMuListDetail, 2);
				mXuanxiangAdapter.setOnButtonClickListener(this);
				mListView.setAdapter(mXuanxiangAdapter);
			}

			for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
				for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuListDetail.getXuanXiang()) {
					// Type 0 questions are judged by exact string match, e.g. answer "B" and
					// response "B" is right while "b" or no response is wrong; other types get
					// isZuoDaGuo true when any of correction image, voice or text is non-empty.
					if(shiJuanTiMuInfo.getType()==0){
						if(shiJuanTiMuInfo.getShiTiZuoDaNeiRong()!=null){
							if(shiJuanTiMuInfo.getAnswers().equals(shiJuanTiMuInfo.getShiTiZuoDaNeiRong())){
								shiJuanTiMuInfo.setIsRight(true);
							}else{
								shiJuanTiMuInfo.setIsRight(false);
							}
						}else{
							shiJuanTiMuInfo.setIsRight(false);
						}
					}else{
						if( TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiPiYueTuPian()) &&  TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiPiYueYuYin()) && TextUtil.isEmpty(shiJuanTiMuInfo.getShiTiPiYueNeiRong())){
							shiJuanTiMuInfo.setIsZuoDaGuo(false);
						}else{
							shiJuanTiMuInfo.setIsZuoDaGuo(true);
						}
					}
				}
			}

			
		}	
		
	}
	
	/**对每个题块进行分数求和
	 *为每个ShiJuanTiMuListDetail的paperBlocksScore赋值
	 * @param mShiJuanTiMuListDetail
	 */
	private void initBlockScore(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
		
		double blockScore;
		for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
			int j = shiJuanTiMuListDetail.getXuanXiang().size();
			blockScore = 0D;
			for (int i = 0; i < j; i++) {
				// Sums every question score in the block, e.g. 2 and 3.5 give 5.5; an empty block
				// gets 0.
				blockScore += shiJuanTiMuListDetail.getXuanXiang().get(i).getShiTiDeFen();
			}
			shiJuanTiMuListDetail.setPaperBlocksScore(blockScore);
		}
	}

	@Override
	public void onButtonClicked(int positionOnGridView) {
		
	}

	@Override
	public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {
		
    	// Opens the question screen at totalPosition with status 2; the reply uses request 1000,
    	// which onActivityResult does not act on, so nothing here changes on return.
    	startActivityForResult(new Intent(getActivity_(), ShijuanDatiActivity.class)
    		.putExtra("ShiJuanTiMuList", mShiJuanTiMuList)
    		.putExtra("Current", totalPosition)
    		.putExtra("DaAn", mDaans)
    		.putExtra("isChangeMode", isChangeMode)
    		.putExtra("shiJuanDaTiZhuangTai", 2)
    		.putStringArrayListExtra("yingChangBiaoZhi", hidList), 1000);
    	
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default handling the host activity is finished as well.
		getActivity_().finish();
	}

	@Override
	public void switcherMode(boolean isChangeMode) {
		// The mode is stored before the refresh so switchModePiGai and later question taps see the
		// new value.
		this.isChangeMode = isChangeMode;
		switchModePiGai();
	}

	@Override
	public void clearPaper(int qingKongBiaoZhi) {
		// The qingKongBiaoZhi argument is not passed on; the clear screen returns its own flag,
		// handled under request 12.
		Intent intent =  new Intent(getActivity(), Activity_Clear_Answers.class);
		intent.putExtra("woDeZiYuanId", woDeZiYuanId);
		startActivityForResult(intent, 12);
	}

	@Override
	public void hindAnswer() {
		Intent intent = new Intent(getActivity(), Activity_Select_Hind.class);
		intent.putExtra("daAnHind",daAnHind);
		intent.putExtra("zuoDaHind", zuoDaHind);
		intent.putExtra("piGaiHind",piGaiHind);
		// ISPIGAI is true in this call, and the current choices preload the selector.
		intent.putExtra("ISPIGAI",true);
		startActivityForResult(intent, 125);
	}
	
	public void switchModePiGai(){
		// Correction mode shows btn_pigai and relabels commit; the other mode hides it and
		// restores the label onClick checks.
		if (isChangeMode) {
			btn_pigai.setVisibility(View.VISIBLE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.reward_read_paper));
		}else{
			btn_pigai.setVisibility(View.GONE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		}
	}

}
