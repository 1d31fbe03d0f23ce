/*
 * Shows one paper resource, identified by the id passed to newInstance, with a metadata header,
 * respondent and grader rows and its questions in a list. It also lets the user switch into a
 * grading mode and submit a grade. After the host activity is created, init asks
 * IShiJuanPresenterImpl for the data, and the presenter answers through
 * huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult, which either notifies the host through
 * NotifySwitchPaperListener or passes the result to bindDataToView. bindDataToView fills
 * shiTiList, shiJuanTiMuInfo and shiTiId, which the grading, detail and result-handling code reads
 * later. Child activities for question detail, clearing answers and hiding options report back
 * through onActivityResult, keyed by request code.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements the callbacks of the paper presenter, the question adapter's type listener, the mode
 * switch and the clear-answer notification; several of these overrides have empty bodies.
 */
public class ActivityShiTi_Fragment4_YiPiGai extends BaseFragment
		implements View.OnClickListener, IShiJuanView, IOnButtonClickListener,ShiTiAdapter.WhichTypeTiMuListener,SwitchModeForPaper,Serializable,Activity_Clear_Answers.NotiClearSuccess {

	/**
	 * Bundle key under which newInstance stores the resource id and onCreate reads it back.
	 */
	private static final String ARG_PARAM1 = "param1";

	/**
	 * Id of the paper resource, read from the arguments in onCreate and sent with the presenter
	 * requests, the clear and browse screens and the host notifications.
	 */
	private String woDeZiYuanId;
	private View view;
	/**
	 * False while the knowledge panel is collapsed; each tv_knowledge click flips it together with
	 * the arrow icon and the panel visibility.
	 */
	private boolean knowLedgeSwitch = false;

	// ListView head view
	private View mHeader;
	private View mFooter;


	TextView tv_title;
	TextView tv_time;
	TextView tv_xueduan;
	TextView tv_xueke;
	TextView tv_nianduan;
	TextView tv_leixing;
	TextView tv_laiyuan;
	TextView tv_liulanshu;
	TextView tv_knowledge;
	TextView tv_neirong;
	TextView tv_readall;
	ImageView iv_image;
	TagGroup tag_group;
	TagGroup tag_groups;
	LinearLayout ll_knowledge;
	LinearLayout iv_jiaoan;
	LinearLayout ll_scan;

	RelativeLayout rl_title_image;
	RelativeLayout rl_bottom;

	TextView tv_respondents;
	TextView tv_respondents_time;
	TextView tv_correction_ren;  //批阅人
	TextView tv_correction_time;
	LinearLayout ll_correction;  //批阅layout
	LinearLayout ll_get_score;

	/**
	 * Arrow icons for the knowledge toggle; initView gives both 20x20 bounds because
	 * setCompoundDrawables draws with the bounds already set on the drawable.
	 */
	Drawable drawableknowleup;
	Drawable drawableknowledown;
	Button btn_pigai;

	IShiJuanPresenterImpl mIShiJuanPresenter;
	String daanJsonStr;

	/**
	 * Fills the header and the question list from the first entry of result.getList() and does
	 * nothing when that list is empty; it also sets fengMian, shiTiId, shiTiList and
	 * shiJuanTiMuInfo, which piGaiShiTi, enterTiMuDetail and onActivityResult read afterwards.
	 */
	private void bindDataToView(ResourceDetailfoJiaoAnResult result) {

		if (!ListUtil.isEmpty(result.getList())) {
            // Knowledge point names arrive as one comma-separated string, so "A,B" becomes two
            // tags; the toggle label is shown only when the string is non-empty.
            if (!TextUtil.isEmpty(result.getList().get(0).getZhiShiDianMingChengs())) {
                tv_knowledge.setVisibility(View.VISIBLE);
                tag_groups.setTags(result.getList().get(0).getZhiShiDianMingChengs().split(","));
			}
			final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);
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
			// The title may contain HTML markup, so it is rendered through Html.fromHtml; an empty
			// title clears any earlier text.
			if(!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())) {
				tv_title.setText(Html.fromHtml(jiaoAnInfo.getBiaoTi()));
			}else{
				tv_title.setText("");
			}
			tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));
            // Each dictionary lookup is concatenated with "" to get a String; the label is hidden
            // only when that string is empty, otherwise it shows the looked-up name.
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
			// The type label is fixed text rather than taken from jiaoAnInfo.
			tv_leixing.setText("试卷");
			tv_laiyuan.setText("来源 : "+jiaoAnInfo.getZiYuanLaiYuan());
			// A click handler is attached only for the two source values compared here; other
			// sources attach no listener in this method.
			if(jiaoAnInfo.getZiYuanLaiYuan().equals("获取")||jiaoAnInfo.getZiYuanLaiYuan().equals("市场")) {
				tv_laiyuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(jiaoAnInfo.getShiFouXiaJia()==0) {// 资源是否已下架
							if (result.getShiChangZiYuanId() == null) {
								// 资源不存在
								SuperToastManager.makeText(getActivity_(), "资源不存在")
										.show();
							}
						} else {// 已下架
							SuperToastManager.makeText(getActivity_(), "该资源已下架")
									.show();
						}
					}
				});
			}
			// Shows viewers over recipients, for example 3 views of 10 sends gives "阅读:3/10".
			tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());
			ll_scan.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
				tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
			}else{
				tv_neirong.setText("");
			}
			// Copies each tag's name, in list order, into an array sized to the tag list for
			// TagGroup.setTags.
			String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
			for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
				tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
			}
			tag_group.setTags(tags);

			//作答人
			if(result.getList() != null) {
				// Respondent name and time are written only when both are present; otherwise the
				// two views are left as they were.
				if (result.getList().get(0).getShiJuanZuoDaRenName() != null && result.getList().get(0).getShiJuanZuoDaShiJian() != null) {
					tv_respondents.setText(result.getList().get(0).getShiJuanZuoDaRenName());
					tv_respondents_time.setText(DateTimeFormatUtil.getDefault(result.getList().get(0).getShiJuanZuoDaShiJian()));
				}

				//批阅人
				if(result.getList().get(0).getShiJuanPiYueRenName() != null && result.getList().get(0).getShiJuanPiYueShiJian() != null){
					tv_correction_ren.setText(result.getList().get(0).getShiJuanPiYueRenName());
					tv_correction_time.setText(DateTimeFormatUtil.getDefault(result.getList().get(0).getShiJuanPiYueShiJian()));
				}

				// The first entry's resource id is kept as shiTiId and sent with the grade in
				// piGaiShiTi.
				shiTiId = result.getList().get(0).getZiYuanId();
			}

			// The adapter is created only when a question list came back; the first question
			// becomes shiJuanTiMuInfo, the item that grading and the detail screen work on, and
			// this fragment is passed as the adapter's type listener.
			if(result.getShiTiList() != null){
				shiTiList = result.getShiTiList();

				shiJuanTiMuInfo = result.getShiTiList().get(0);
				myAdapter = new ShiTiAdapter(getActivity_(), shiTiList,this);
				SysooLin.i("shiTiList.size() = " + shiTiList.size());
				mListView.setAdapter(myAdapter);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates the root, the list header and a footer separately; initView runs after them
		// because it looks widgets up in both view and mHeader.
		view = View.inflate(getActivity_(),
				R.layout.fragment_activity_shiti_fragment4_dati, null);
		mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan2, null);
		mFooter =  View.inflate(getActivity_(),R.layout.footer_divider_20dp,null);
		initView();
		CLog.i(TAG, APPFINAL.huoQuWoDeZiYuanShiJuanHtmlXiangQing + "?woDeZiYuanId="
				+ woDeZiYuanId);


		return view;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init runs once the view and its widgets exist, because the presenter's callbacks write
		// into the widgets initView looked up.
		init();
	}

    /**
     * Request code for Activity_Clear_Answers; onActivityResult checks it first.
     */
    private int CLEARE_RESULT = 123;

	/**
	 * Stores param1 in the arguments bundle, which the framework keeps when it re-creates the
	 * fragment, and onCreate reads it back.
	 */
	public static ActivityShiTi_Fragment4_YiPiGai newInstance(String param1) {
		ActivityShiTi_Fragment4_YiPiGai fragment = new ActivityShiTi_Fragment4_YiPiGai();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; data
	 * goes in through newInstance's arguments instead.
	 */
	public ActivityShiTi_Fragment4_YiPiGai() {
	}

	/**
	 * Returns the attached activity, falling back to the parent fragment's activity when
	 * getActivity returns null.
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
			woDeZiYuanId = getArguments().getString(ARG_PARAM1);
		}
	}
	ArrayList<DatiXiangqingInfo> mDaans;
	/**
	 * Dispatches on request code: CLEARE_RESULT asks the host to reload the paper, ACTIVITYDATID
	 * rebuilds the hide flags, and any other code, such as the 1000 used by enterTiMuDetail, is
	 * treated as an edited question coming back.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SysooLin.i("---------------->>----"+requestCode);
		if(requestCode == CLEARE_RESULT){
			if(notifySwitchPaperListener != null){
				notifySwitchPaperListener.switchPaper(woDeZiYuanId);
			}
		}else if(requestCode == ACTIVITYDATID){
			if (data == null) {
				return;
			}
			// The list is cleared first so it holds exactly three entries in the order answer,
			// response, grading; for example only daAnHind true gives ["1","0","0"], the form sent
			// as yingChangBiaoZhi to the detail screen.
			hidList.clear();
			daAnHind = data.getBooleanExtra("daAnHind",false);
			zuoDaHind = data.getBooleanExtra("zuoDaHind",false);
			piGaiHind = data.getBooleanExtra("piGaiHind",false);
			SysooLin.i("daAnHind = "+ daAnHind + ",zuoDaHind = " + zuoDaHind + ",piGaiHind = " + piGaiHind);

			int daAnHindFlag = daAnHind ? 1 : 0;
			int zuoDaHindFlag = zuoDaHind ? 1 : 0;
			int piGaiHindFlag = piGaiHind ? 1 : 0;
			hidList.add(daAnHindFlag + "");
			hidList.add(zuoDaHindFlag + "");
			hidList.add(piGaiHindFlag + "");
		}else{
			if (data == null) {
				return;
			}
			// The returned question's extra replaces the extra on the first list item, and the
			// checked state is copied from that item, so the list and shiJuanTiMuInfo agree before
			// the adapter redraws.
			shiJuanTiMuInfo = (ShiJuanTiMuInfo) data.getSerializableExtra("DaAn");
			shiTiList.get(0).setExtra(shiJuanTiMuInfo.getExtra());
			shiJuanTiMuInfo.setChecked(shiTiList.get(0).getExtra().isChecked());
			myAdapter.notifyDataSetChanged();
		}

	}

	DialogHelper dialogHelper;
	String shiTiId;
	ShiJuanTiMuList mShiJuanTiMuList;
	/**
	 * Seeds hidList with three "0" flags, nothing hidden, so enterTiMuDetail has a full set before
	 * any hide selection; then creates the dialog helper and presenter and requests the paper for
	 * the current user with the fixed arguments 3, 1 and null.
	 */
	private void init() {
		hidList.add("0");
		hidList.add("0");
		hidList.add("0");
		dialogHelper = new DialogHelper( getActivity_());
		mIShiJuanPresenter = new IShiJuanPresenterImpl(this);
		mIShiJuanPresenter.huoQuShiTiHuoShiJuanQuZuoDa(woDeZiYuanId, MyApplication.getInstance().getUser_2().getYongHuId(), 3,1,null);


	}

	List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
	List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;
	List<ShiJuanTiMuInfo> shiTiList;
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	String fengMian;
	boolean fengMianLoadSucceed;
	/**
	 * Cancels running downloads, drops queued handler messages and nulls the handler so no
	 * progress update reaches the dialog after the view is gone, then releases the cached cover
	 * image.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		for (DownloadTask download : mDownloadTask) {
			download.cancel();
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

	GridView gradview1;

	DatikaAdapter mXuanxiangAdapter;

	ListView mListView;

	ProgressBar progressbar;
	MyGradViewAdapter haoYouYiDuJiLuAdapter;
	/**
	 * Looks up root and header widgets, sets initial visibilities and click listeners, and adds
	 * the header to the list; this happens before bindDataToView sets an adapter, which older
	 * platform versions require for addHeaderView.
	 */
	private void initView() {

		mListView = (ListView) view.findViewById(R.id.list);
		progressbar = (ProgressBar) view.findViewById(R.id.progressbar);




		rl_title_image = (RelativeLayout)mHeader.findViewById(R.id.rl_title_image);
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
		iv_image = (ImageView)mHeader.findViewById(R.id.iv_image);
		tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
		gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
		tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagGroup) mHeader.findViewById(R.id.tag_groups);
		ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);
		ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

		btn_commit = (Button) view.findViewById(R.id.btn_commit);
		rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		rl_bottom.setVisibility(View.GONE);
		btn_pigai = (Button) view.findViewById(R.id.btn_pigai);
		// The commit button starts with the let_teacher_read_paper label; onClick decides what the
		// button does from this label, and switchModePiGai swaps it.
		btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		btn_commit.setOnClickListener(this);
		btn_pigai.setOnClickListener(this);

		// Horizontal progress dialog that mHandler shows, updates and hides.
		downloadProgress = new DialogHelper(getActivity_());
		downloadProgress.intiProgressHorizontal( false);

		tv_respondents = (TextView) mHeader.findViewById(R.id.tv_respondents);
		tv_respondents_time = (TextView) mHeader.findViewById(R.id.tv_respondents_time);
		ll_correction = (LinearLayout) mHeader.findViewById(R.id.ll_correction);
		ll_correction.setVisibility(View.VISIBLE);
		tv_correction_ren = (TextView) mHeader.findViewById(R.id.tv_correction_ren);
		tv_correction_time = (TextView) mHeader.findViewById(R.id.tv_correction_time);
		ll_get_score = (LinearLayout) mHeader.findViewById(R.id.ll_get_score);
		ll_get_score.setVisibility((View.VISIBLE));

		drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
		drawableknowleup.setBounds(0, 0, 20, 20);
		drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0, 20, 20);
		tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
		rl_title_image.setVisibility(View.GONE);
		mListView.addHeaderView( mHeader);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			// The preview opens only for a non-empty cover url whose image loaded successfully;
			// otherwise the click does nothing.
			if (TextUtil.isEmpty(fengMian)) {
			} else {
				if (fengMianLoadSucceed) {
					Intent intent = new Intent();
					ArrayList<String> imgsUrl = new ArrayList<String>();
					imgsUrl.add(fengMian);
					intent.putStringArrayListExtra("ImageUrl", imgsUrl);
					intent.putExtra("CurrentPosition", 0);
					intent.setClass(getActivity_(), Activity_ImageReview.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity_().startActivity(intent);
				}
			}
			break;
		case R.id.btn_commit:
			// The button text encodes the mode: the let_teacher_read_paper label opens the reader
			// selection, while the reward_read_paper label set in grading mode only shows a toast.
			if(btn_commit.getText().equals( getActivity_().getResources().getString(R.string.let_teacher_read_paper))) {
				startActivity(new Intent(getActivity(), Activity_ReadPaper_Select.class));
			}else{
				SuperToastManager.makeText(getActivity_(), "去悬赏",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_pigai:
			// Grading goes through a confirm dialog, and only a click on the view with id btn_2
			// submits it.
			dialogHelper.showComfirm(getActivity_(),"","确认批改",getActivity_().getResources().getString(R.string.cancel),getActivity_().getResources().getString(R.string.sure),new DialogHelper.OnClickListener() {


			@Override
			public void onClick(View view) {
				if(view.getId()== R.id.btn_2) {
					piGaiShiTi();
				}
			}
		});
				break;
		case R.id.tv_knowledge:
			if (!knowLedgeSwitch) {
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
			// The browse record opens only while error is false.
			if(!error) {
				startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
			}
			break;
		default:
			break;
		}
	}
	boolean daAnHind;
	boolean zuoDaHind;
	boolean piGaiHind;
	/**
	 * Wraps the current question's extra in a one-element list kept in mDaans and sends it with
	 * the resource id, shiTiId and 3 to the presenter; shiJuanTiMuInfo and shiTiId must already
	 * have been set by bindDataToView.
	 */
	private void piGaiShiTi() {
		mDaans = new ArrayList<>();
		mDaans.add(shiJuanTiMuInfo.getExtra());
		mIShiJuanPresenter.shiTiHuoShiJuanPiGaiWanCheng(woDeZiYuanId,shiTiId,mDaans,3);
	}

	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult data) {
		// Exceptions while binding are caught and printed, so a malformed response does not crash
		// the fragment.
		try {
			progressbar.setVisibility(View.GONE);

			// Only code "1" counts as success, and other codes show the server's message; a
			// ShiJuanDaSanZhuangTai of 0 hands the paper to the host through daSanZhuangTai
			// instead of binding it, while a null status binds.
			if (data.getCode().equals("1")) {
				if (!ListUtil.isEmpty(data.getList())) {
					if(data.getList().get(0).getShiJuanDaSanZhuangTai() != null && data.getList().get(0).getShiJuanDaSanZhuangTai() == 0){
						notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
					}else {
						bindDataToView(data);
						// The friend read list is cleared and refilled so a repeated result
						// replaces earlier entries, and a new grid adapter is attached each time.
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
		// A failure only hides the spinner; the header stays unfilled.
		progressbar.setVisibility(View.GONE);
	}

	private boolean loadFinished;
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
		// Parses the raw response into BaseInfo, shows its message in every case, and asks the
		// host to switch papers only on code "1".
		BaseInfo baseInfo = JSON.parseObject(result,BaseInfo.class);
		SuperToastManager.makeText(getActivity_(),baseInfo.getMessage(),Toast.LENGTH_SHORT).show();
		if(baseInfo.getCode().equals("1")){
			notifSwitchPaper();
		}
	}
	@Override
	public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// Both the log line and the toast read errorResponse, whose message is parsed as BaseInfo.
		CLog.i(TAG, throwable.toString()+","+errorResponse.toString());
		SuperToastManager.makeText(getActivity_(), JSON.parseObject(errorResponse.toString(),BaseInfo.class).getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void shiTiHuoShiJuanPiGaiResutl(String result) {
	}
	@Override
	public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
	}
	@Override
	public void onButtonClicked(int positionOnGridView) {

	}


	@Override
	public void onButtonClicked(int positionOfListView , int positionOnGridView, int totalPosition) {

	}


    @Override
	public void onBackPressed() {
        super.onBackPressed();
        // Finishes the host activity after the base handling.
        getActivity_().finish();
   
	}
	DialogHelper downloadProgress;
	/**
	 * Message codes for mHandler: show the dialog, update it with the progress value in arg1, and
	 * hide it.
	 */
	private static final int PROGRESS_SHOW = 0x0000;
	private static final int PROGRESS_UPDATE_PROGRESS = 0x0001;
	private static final int PROGRESS_HIDE = 0x0002;
	Handler mHandler;
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
	{
		// Created in an instance initializer, so the handler binds to the looper of the thread
		// constructing the fragment; hide also resets progress to 0 so the next show starts empty.
		mHandler= new Handler(Looper.myLooper()){
			@Override
			public void handleMessage(Message msg) {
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
	}
	boolean error;
	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	Button btn_commit;
	List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();

	/**
	 * True in grading mode; set through switcherMode and passed to the detail screen.
	 */
	public boolean isChangeMode = false;
	ArrayList<String> hidList = new ArrayList<>();
	ShiTiAdapter myAdapter;
	ShiJuanTiMuInfo shiJuanTiMuInfo;
	NotifySwitchPaperListener notifySwitchPaperListener;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity becomes the listener only when it implements
		// NotifySwitchPaperListener; otherwise the field stays null, which notifSwitchPaper and
		// clearSuccess_ check for.
		if(context instanceof NotifySwitchPaperListener){
			notifySwitchPaperListener = (NotifySwitchPaperListener)context;
			SysooLin.i("is null = "+(notifySwitchPaperListener == null));
		}
	}


	private void notifSwitchPaper(){
		if(notifySwitchPaperListener != null){
			notifySwitchPaperListener.switchPaper(woDeZiYuanId);
		}
	}

	@Override
	public void enterTiMuDetail(int timuType) {

		SysooLin.i("shiJuanTiMuInfo = "+(shiJuanTiMuInfo.getExtra() == null));
		// Opens the question detail screen at position 0 under request code 1000, passing the
		// answers, response state 2, the mode, the current question and the hide flags; the edited
		// question comes back through onActivityResult's last branch.
		startActivityForResult(new Intent(getActivity_(), ShitiDatiActivity.class).putExtra("ShiJuanTiMuList", mShiJuanTiMuList).putExtra("Current", 0)
								   .putExtra("DaAn", mDaans).putExtra("shiJuanDaTiZhuangTai", 2).putExtra("isChangeMode", isChangeMode)
								   .putExtra("ShiJuanTiMuInfo",shiJuanTiMuInfo).putStringArrayListExtra("yingChangBiaoZhi",hidList),
						1000);
	}

	@Override
	public void switcherMode(boolean isChangeMode) {
		// Stores the mode before switchModePiGai reads it.
		this.isChangeMode = isChangeMode;
		switchModePiGai();

	}

	@Override
	public void clearPaper(int woDeZiYuan) {
        // Activity_Clear_Answers reports back through onActivityResult under CLEARE_RESULT.
        startActivityForResult(new Intent(getActivity(), Activity_Clear_Answers.class).putExtra("woDeZiYuanId",woDeZiYuanId), CLEARE_RESULT);
	}

	/**
	 * Request code for Activity_Select_Hind; its result carries the three hide booleans that
	 * onActivityResult turns into hidList.
	 */
	private static final int ACTIVITYDATID = 125;
	@Override
	public void hindAnswer() {
		startActivityForResult(new Intent(getActivity(), Activity_Select_Hind.class).putExtra("ISPIGAI",true),ACTIVITYDATID);
	}

	/**
	 * Grading mode shows the grade button and relabels the commit button with reward_read_paper;
	 * leaving it hides the grade button and restores let_teacher_read_paper, the label onClick
	 * checks.
	 */
	public void switchModePiGai(){
		if(isChangeMode){
			btn_pigai.setVisibility(View.VISIBLE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.reward_read_paper));
		}else{
			btn_pigai.setVisibility(View.GONE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		}
	}

	@Override
	public void clearSuccess_() {
		SysooLin.i("------->>清除完成");
		if(notifySwitchPaperListener != null){
			notifySwitchPaperListener.switchPaper(woDeZiYuanId);
		}
	}
}
