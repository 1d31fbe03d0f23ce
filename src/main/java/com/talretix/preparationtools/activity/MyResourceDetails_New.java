/*
 * Shows the details of one of the user's resources, picking a view from a numeric type read from
 * the launching intent. Types 1, 2, 3, 5 and 7 commit a fragment at once, while type 4, a paper,
 * waits for a presenter fetch and then gets a fragment chosen by answer state 0, 1 or 2.
 * setContentView reads the intent through initparams, and initView then shows the type and builds
 * the menu dialogs. The switch callbacks, the mode toggles and the fetch result all rewrite shared
 * fields such as shiJuanHuoShiTiZhuangTai, isPigaiMode, isDaTiMode, mCurrentFragment and
 * switchModeForPaper. Lesson files download on a worker thread with progress relayed through
 * mHandler, then they are opened or, for zipped H5, extracted and scanned for index.html.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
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
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.event.ClearPaper;
import com.talretix.preparationtools.event.DelSuccessEvent;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.interface_.NotifySwitchPaperListener;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.mvp.presenters.IShiJuanPresenterImpl;
import com.talretix.preparationtools.mvp.view.IShiJuanView;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.WechatUtil;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFileListener;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyResourceDetails_New extends BaseActivity
		implements
			NotifySwitchPaperListener,
			ExtractFileListener,
			IShiJuanView {
	/**
	 * Message codes for mHandler; the download callbacks send them so that the progress dialog is
	 * only driven from the handler's looper.
	 */
	private final static int PROGRESS_SHOW = 0;
	private final static int PROGRESS_UPDATE_PROGRESS = 1;
	private final static int PROGRESS_HIDE = 2;
	@InjectView(R.id.titlebar)
	LinearLayout titlebar;
	@InjectView(R.id.tv_retitle1111)
	TextView tv_retitle1111;
	private ActivityJiaoAn_Fragment1_New activityJiaoAn_fragment1;
	private ActivityShiPin_Fragment2_New activityShiPin_fragment2;
	ShiPinJsonHttpResponseHandler shipinHandler;
	@InjectView(R.id.progressbar)
	ProgressBar progressbar;
	@InjectView(R.id.iv_menu)
	ImageView iv_menu;
	@InjectView(R.id.rl_back_mydb)
	RelativeLayout rl_back_mydb;
	private DialogHelper helper3;
	private DialogHelper helper4;
	private DialogHelper helper5;
	private DialogHelper dialogHelper7;
	private DialogHelper dialogHelper8;
	private DialogHelper dialogHelper9;
	private DialogHelper dialogHelper10;
	private DialogHelper helper6;
	public String windows_flag;
	public String studentID;
	public boolean error;
	private ActivityShiJuan_Fragment4 activityShiJuan_fragment4;
	private ActivityShiTi_Fragment3 activityShiTi_fragment3;
	public MyResc myResc;
	/**
	 * Static and loaded from preferences in initparams; deletRes sends it as the user id.
	 */
	public static String userid;
	private FrameLayout fl_container;
	/**
	 * Static, so the paths gathered by refreshFileList accumulate across scans and across
	 * instances of this activity for the life of the process.
	 */
	private static ArrayList filelist = new ArrayList<String>();
	// H5详情
	public ResourceDetailfoJiaoAnInfo listinfo;
	// 视频详情
	private ResourceDetailListInfo shipinListinfo;
	private int position;
	ShareSDKUtil util;
	private BaseFragment mCurrentFragment;// 当前显示的fragment
	public boolean isFive_deparment_reousrce = false;// 是否是五个单位的校本资源
	private String title = "";
	private int resourceType = -1;
	private String resourceId = "";
	private int shiJuanHuoShiTiZhuangTai = -1;// 试卷答题状态,-1为初始状态,0为未答,1为待批改,2为已批改
	boolean BIDFORYUEJUAN = false;
	boolean isDaTiMode = false;// 是否为答题模式,默认为普通模式，答题为true阅读为false，如果为答题模式就还原为普通模式
	boolean isPigaiMode = true;// 是否为批改模式,默认为批改模式，批改为true阅读为false
	public boolean isScanYuejuan = false;
	String xuanShangId = null;
	TextView weizuodatextView;
	TextView defaulpigaitextView;
	public boolean isCodeResource;
	public boolean isShowCePingId = false;// 是否显示测评按钮，默认不显示
	IShiJuanPresenterImpl mIShiJuanPresenter;
	private SwitchModeForPaper switchModeForPaper;
	JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler;
	public static final int DEL_SUCCESS = 113;
	/**
	 * Set when the lesson is a zipped H5 package; it makes broswer and the download completion
	 * extract and scan a folder instead of opening the file.
	 */
	private boolean isH5ZipH5BiaoZhi = false;
	/**
	 * Full local path of the lesson file, set in broswer before downloading and read again by the
	 * completion callback to open it.
	 */
	public String mFilepath;
	/**
	 * Every started download, kept so that onDestroy can cancel them.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
	DialogHelper downloadProgress;
	/**
	 * Built with the looper of the constructing thread, so progress messages posted from the
	 * download thread run their dialog calls there. downloadProgress must exist before the first
	 * message arrives, and openJiaoAn creates it.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW) {
				downloadProgress.showProgress();
			} else if (msg.what == PROGRESS_HIDE) {
				downloadProgress.dismiss();
				// Resetting to 0 after dismissing keeps the next download from starting with the
				// previous bar.
				downloadProgress.setProgress(0);
			} else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
				downloadProgress.setProgress(msg.arg1);
			}
		};
	};
	Animator.AnimatorListener listener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	};
	/**
	 * The last type passed to showType.
	 */
	int mCurrent;

	@OnClick(R.id.iv_menu)
	public void showDialog() {
		// While error is set the menu never opens. Otherwise the three paper states are tried
		// first, and for any other resource an intent extra from equal to 1 selects helper3's
		// alternate menu.
		if (!error) {
			if (shiJuanHuoShiTiZhuangTai == 1 && resourceType == 4) {// 待批改试卷
				helper4.myFloder3(MyApplication.CUSTOM_ROLE);
			} else if (shiJuanHuoShiTiZhuangTai == 2 && resourceType == 4) {// 已批改试卷
				SysooLin.i("mCurrentFragment.isShowCePingId = "
						+ isShowCePingId);
				helper5.myFloder4(isShowCePingId);
			} else if (shiJuanHuoShiTiZhuangTai == 0 && resourceType == 4) {// 未答试卷
				helper6.myFloder5();
			} else if (getIntent().getIntExtra("from", 0) == 1) {
				helper3.myFloder2();
			} else {
				helper3.myFloder();
			}
		}
	}

	/**
	 * 返回按钮
	 */
	@OnClick(R.id.rl_back_mydb)
	public void onBack() {
		giveUpAnswer();
	}

	/**
	 * A dialog asks for confirmation only when leaving an unanswered paper outside answer mode, or
	 * a pending-correction paper in correction mode that has correction input, unless the user is
	 * only viewing marking. Every other case finishes at once. When shiJuanHuoShiTiZhuangTai is 1,
	 * correction input is checked only if mCurrentFragment is already the pending-correction
	 * fragment; otherwise back finishes at once.
	 */
	private void giveUpAnswer() {
		SysooLin.i("shiJuanHuoShiTiZhuangTai = " + shiJuanHuoShiTiZhuangTai);
		// Any exception thrown while deciding is printed and swallowed, and the activity then
		// stays open.
		try {
			if (resourceType == 4 && shiJuanHuoShiTiZhuangTai == 0
					&& isDaTiMode == false) {// 从详情页返回提示放弃答题
				dialogHelper7.showComfirm(this, "",
						getResources()
								.getString(R.string.shifou_fangqi_dati),
						getResources().getString(R.string.cancel),
						getResources().getString(R.string.sure),
						new DialogHelper.OnClickListener() {
							@Override
							public void onClick(View view) {
								switch (view.getId()) {
									case R.id.btn_2 :
										finish();
										break;
									default :
										break;
								}
							}
						});
			} else if (resourceType == 4 && shiJuanHuoShiTiZhuangTai == 1
					&& isPigaiMode == true
					&& mCurrentFragment instanceof ActivityShiJuan_Fragment4_DaiPiGai
					&& ((ActivityShiJuan_Fragment4_DaiPiGai) mCurrentFragment).toCheckIsPiGai()) {// 从详情页返回提示放弃批改
				if (isScanYuejuan == false) {
					dialogHelper7.showComfirm(this, "",
							getResources().getString(R.string.shifou_fangqi_yipigai),
							getResources().getString(R.string.cancel),
							getResources().getString(R.string.sure),
							new DialogHelper.OnClickListener() {
								@Override
								public void onClick(View view) {
									switch (view.getId()) {
										case R.id.btn_2 :
											finish();
											break;
										default :
											break;
									}
								}
							});
				} else {
					finish();
				}
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean holdReferenceOnfSystemBarTintManager() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is added, so this call comes
		// first; the EventBus registration is paired with the unregister in onDestroy.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	private void showType(int resourceType) {
		// Types 1 and 7 load the same lesson fragment, and types 3 and 5 read myResc, which
		// initparams fills only for resources that are not five-department. Type 4 commits nothing
		// here, and any other value leaves the container empty.
		mCurrent = resourceType;
		Log.e(TAG, "showType: " + resourceType);
		switch (resourceType) {
			case 1 : {
				// 教案
				activityJiaoAn_fragment1 = ActivityJiaoAn_Fragment1_New
						.newInstance(resourceId, isFive_deparment_reousrce);
				mCurrentFragment = activityJiaoAn_fragment1;
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_container, activityJiaoAn_fragment1)
						.commit();
			}
				break;
			case 2 : {
				// 视屏
				activityShiPin_fragment2 = ActivityShiPin_Fragment2_New
						.newInstance(resourceId, isFive_deparment_reousrce);
				mCurrentFragment = activityShiPin_fragment2;
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.fl_container, activityShiPin_fragment2)
						.commit();
			}
				break;
			case 3 : {// 试题
				mCurrentFragment = ActivityShiTi_Fragment3_Native_UI.newInstance(myResc.getWoDeZiYuanId());
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_container, mCurrentFragment)
						.commit();
				break;
			}
			case 4 :// 试卷
				// Only starts the fetch; the paper fragment is committed later in
				// huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult.
				getShijuanDada();
				break;
			case 5 : {// 学习单
				mCurrentFragment = ActivityXueXiDan_Fragment5_Native_UI_.newInstance(myResc.getWoDeZiYuanId());
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_container, mCurrentFragment)
						.commit();
			}

				break;
			case 7 : {
				// 课件
				activityJiaoAn_fragment1 = ActivityJiaoAn_Fragment1_New
						.newInstance(resourceId, isFive_deparment_reousrce);
				mCurrentFragment = activityJiaoAn_fragment1;
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fl_container, activityJiaoAn_fragment1)
						.commit();
			}
				break;
		}
	}

	private void getJiaoAnAndKeJianData() {
		// A new handler is made for each request; its success path stores the first list item in
		// listinfo and calls openJiaoAn.
		jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2()
				.getYongHuId());
		params.put("woDeZiYuanId", resourceId);
		CLog.i(TAG, APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?"
				+ params.toString());
		MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App,
				params, jiaoAnJsonHttpResponseHandler);
	}

	public void openJiaoAn() {
		// A fresh horizontal progress dialog is built on every call, before broswer can post
		// PROGRESS_SHOW to mHandler, which uses it.
		downloadProgress = new DialogHelper(MyResourceDetails_New.this);
		downloadProgress.intiProgressHorizontal(false);
		// Nothing happens while error is set or listinfo is null. Otherwise the checks run in
		// order: an empty URL, then zip flag 1, then a Baidu document id, then an image URL, and
		// anything else is downloaded and opened by broswer.
		if (listinfo != null && error == false) {
			if (TextUtil.isEmpty(listinfo.getUrl())) {
				Toast.makeText(this, getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
			} else if (listinfo.getShiFouZipH5BiaoZhi() == 1) {
				isH5ZipH5BiaoZhi = true;
				broswer(listinfo.getUrl(),
						listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());
			} else if (!TextUtil.isEmpty(listinfo.getBaiDuYunDocId())) {
				SysooLin.i("pagecount = "
						+ listinfo.getBaiDuYunDocPageCount());
				Intent intent = new Intent(MyResourceDetails_New.this,
						BaiDuDocShowActivity.class);
				intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO,
						listinfo);
				startActivity(intent);
			} else if (FileUtil.isImage(listinfo.getUrl())) {
				if (!TextUtil.isEmpty(listinfo.getUrl())) {
					ArrayList<String> imgsUrl = new ArrayList<String>();
					imgsUrl.add(listinfo.getUrl());
					Intent intent_img = new Intent();
					intent_img.putStringArrayListExtra("ImageUrl", imgsUrl);
					intent_img.putExtra("CurrentPosition", 0);
					intent_img.setClass(this, Activity_ImageReview.class);
					intent_img.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent_img);
				}
			} else {
				broswer(listinfo.getUrl(),
						listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());
			}
		}
	}

	private void broswer(String url, String filename) {
		// A null extension is concatenated as the text null, so it is swapped for the extension
		// taken from the URL. For example, title Lesson with a URL ending in a.pdf gives
		// Lesson.null, which becomes Lesson.pdf.
		if (filename.endsWith("null")) {
			String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
			filename = filename.replace("null", fileExtenstion);
		}

		// The file name, and for zipped H5 also the extraction folder named by the title, must
		// resolve inside Constants.filePath; otherwise the invalid URL toast shows and nothing is
		// written.
		if (!isInsideFileDir(filename)
				|| (isH5ZipH5BiaoZhi && !isInsideFileDir(listinfo.getBiaoTi()))) {
			Toast.makeText(this, getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
			return;
		}

		// Availability is checked against the stored extension, not against the possibly corrected
		// filename.
		if (IntentHelper.isIntentAvailable(this, "android.intent.action.VIEW",
				listinfo.getTuoZhanMing())) {
			mFilepath = Constants.filePath + "/" + filename;
			File f = new File(mFilepath);
			// An existing file is reused without downloading; for zipped H5 its folder is taken as
			// already extracted and is only scanned.
			if (f.exists()) {
				if(isH5ZipH5BiaoZhi){
					openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
					refreshFileList(openZipOrRarPath);
				}else{
					open(mFilepath);
				}
			} else {
				// The dialog is shown before the worker starts, so the first percent update lands
				// on a visible bar.
				mHandler.sendEmptyMessage(PROGRESS_SHOW);// 这个是显示加载框的
				download(url, filename);
			}
		} else {
			String msg = "没有可以打开该类型资源的应用！";
			DialogHelper.showComfirm(MyResourceDetails_New.this, "", msg, "取消", "确定",
					null);
		}

	}

	/**
	 * Resolves both the base folder and the candidate with getCanonicalPath, which removes ..
	 * segments, then requires a prefix match that ends in a separator. With base /data/res, the
	 * name ../x resolves to /data/x and fails, and a sibling /data/resx fails because the prefix
	 * is /data/res/. An empty name resolves to the base itself and fails, and an IOException also
	 * gives false.
	 */
	private static boolean isInsideFileDir(String name) {
		try {
			String base = new File(Constants.filePath + "/").getCanonicalPath();
			String target = new File(Constants.filePath + "/" + name).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	private void open(String tempPath) {
		boolean open = IntentHelper.openFile(this, new File(tempPath));
		if (!open) {
		}

	}

	private void download(String url, final String fileName) {
		// Absolute target path; onCancel and the error 3 branch delete it.
		final String filename = Constants.filePath + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener() {

			@Override
			public void onCancel() {
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error) {
				// onDestroy nulls mHandler, so callbacks that arrive after the activity is gone
				// skip everything, including opening the file.
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					// The outcome depends on the error code alone: 3 reports failure and deletes
					// the file, 2 a bad link, and 4 a lack of space. Any other code is treated as
					// success.
					if (error == 3) {
						SuperToastManager.makeText(MyResourceDetails_New.this,
								"下载失败", Toast.LENGTH_LONG)
								.show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						SuperToastManager.makeText(MyResourceDetails_New.this,
								"下载链接错误", Toast.LENGTH_LONG)
								.show();
					} else if (error == 4) {
						SuperToastManager.makeText(MyResourceDetails_New.this,
								"存储空间不足", Toast.LENGTH_LONG)
								.show();
					} else {
						// The success path opens mFilepath, which broswer set to the same
						// Constants.filePath plus name that this task writes to.
						if(isH5ZipH5BiaoZhi){
							try {
								// openZipOrRarPath is set before exec because onExtraFileSucceed
								// reads it to scan the extracted folder.
								openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
								ExtractFile ef = new ExtractFile(MyResourceDetails_New.this, mFilepath, Constants.filePath + "/" + listinfo.getBiaoTi());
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
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);
				if (mHandler != null) {
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));// 更新进度的消息
				}
			}
		}, url, filename);
		// The task is registered before its thread starts, so onDestroy can reach it from the
		// moment it runs.
		mDownloadTask.add(task);
		new Thread(task).start();
	}

	private void getShiPinData() {
		shipinHandler = new ShiPinJsonHttpResponseHandler(this);
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2()
				.getYongHuId());
		params.put("woDeZiYuanId", resourceId);
		Log.v("url",
				"getMyPaper url = " + APPFINAL.getMyVideo + "?"
						+ params.toString());
		MyApplication.ahc.post(APPFINAL.getMyVideo, params, shipinHandler);
	}

	private class ShiPinJsonHttpResponseHandler extends JsonHttpResponseHandler {

		/**
		 * The argument is not stored; the callbacks use the outer activity's fields directly.
		 */
		public ShiPinJsonHttpResponseHandler(MyResourceDetails_New main) {
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			ResourceDetailResult resRet = JSON.parseObject(
					response.toString(), ResourceDetailResult.class);
			progressbar.setVisibility(View.GONE);
			// Only code 1 with a non-empty list plays, and it uses the first entry; other codes
			// toast the server message.
			if (resRet.getCode().equals("1")) {
				if (!ListUtil.isEmpty(resRet.getList())) {
					shipinListinfo = resRet.getList()
							.get(0);
					playVideo();
				}
			} else {

				try {
					Toast.makeText(MyApplication.getInstance(),
							resRet.getMessage(), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			progressbar.setVisibility(View.GONE);
		}

	}

	public void playVideo() {
		// Does nothing until a successful video response has set shipinListinfo.
		if (shipinListinfo != null) {
			Intent intent = new Intent(MyResourceDetails_New.this,
					Activity_ShowVideo.class);
			intent.putExtra("woDeZiYuanId", shipinListinfo.getWoDeZiYuanId());
			intent.putExtra("biaoti", shipinListinfo.getBiaoTi());
			startActivity(intent);
		}
	}

	public void getShijuanDada() {
		// Each call builds a new presenter, and either its result callback or its error callback
		// hides the progress bar again.
		progressbar.setVisibility(View.VISIBLE);
		mIShiJuanPresenter = new IShiJuanPresenterImpl(this);
		mIShiJuanPresenter.huoQuShiTiHuoShiJuanQuZuoDa(myResc.getWoDeZiYuanId());
	}

	private void daiPiGaiMode() {
		// Role 1 opens pending papers in reading mode, and roles 2 and 3 open them in correction
		// mode; any other role leaves isPigaiMode as it was.
		if (MyApplication.CUSTOM_ROLE == 1) {
			isPigaiMode = false;
		} else if (MyApplication.CUSTOM_ROLE == 2
				|| MyApplication.CUSTOM_ROLE == 3) {
			isPigaiMode = true;
		}
	}

	/**
	 * 视频全屏切换
	 * 
	 * @param fullScreen
	 */
	public void onFullVideoPlayToggle(boolean fullScreen) {
		// The title bar slides 300 pixels up over 500 ms on entering full screen, and back to its
		// rest position on leaving.
		if (fullScreen) {
			requestFullScreen(true);
			PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder
					.ofFloat("translationY", 0f, -300.0f);
			ObjectAnimator titlebarAnimator = ObjectAnimator.ofPropertyValuesHolder(titlebar,
					propertyValuesHolderY);
			titlebarAnimator.setDuration(500);
			titlebarAnimator.start();
		} else {
			requestFullScreen(false);
			PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder
					.ofFloat("translationY", -300.0f, 0f);
			ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(titlebar,
					propertyValuesHolderY);
			objectAnimator.setDuration(500);// 动画持续的时间
			objectAnimator.start();
		}
	}

	@Override
	public void initView() {
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		// title
		if (resourceType == 4) {
			tv_retitle1111.setText(getResources().getString(R.string.detail));
		} else {
			tv_retitle1111.setText(getResources().getString(R.string.detail));
		}
		// Each later check can only hide the menu, so any one of hideRightButton, a
		// five-department resource or scan marking keeps it hidden.
		boolean hide = getIntent().getBooleanExtra("hideRightButton", false);
		if (hide) {
			iv_menu.setVisibility(View.GONE);
		} else {
			iv_menu.setVisibility(View.VISIBLE);
		}
		
		if (isFive_deparment_reousrce) {
			iv_menu.setVisibility(View.GONE);
		}
		
		if (isScanYuejuan) {
			iv_menu.setVisibility(View.GONE);
		}
		// showType may commit a fragment right away. The menu dialogs used by showDialog and
		// giveUpAnswer are ready only after initDialog.
		showType(resourceType);
		initDialog();
	}

	/**
	 * Shared by the menu dialogs; every action is skipped while myResc is null, which holds for
	 * five-department resources.
	 */
	private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (myResc != null) {
				switch (view.getId()) {
				
				 // 发送资源给好友 
				case R.id.tv_send_resource : {
					Intent intent_sec = new Intent(
							MyResourceDetails_New.this,
							Activity_SelectedContacts.class);
					List<MyResc> res = new ArrayList<MyResc>();
					res.add(myResc);
					// The recipient gets the paper with its current answer state instead of the
					// state from the launching intent.
					if (resourceType == 4) {
						myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
					}
					intent_sec.putExtra("myResces",
							(Serializable) res);
					startActivity(intent_sec);
				}
					break;
				// 试卷阅读模式、批改模式切换
				case R.id.tv_correction_mode : {
					defaulpigaitextView = (TextView) view
							.findViewById(R.id.tv_correction_mode);
					// The label names the mode a tap would enter, so its text decides the
					// direction; the mode flag and the fragment change only when a
					// switchModeForPaper is attached.
					if (defaulpigaitextView.getText().equals(getResources().getString(R.string.enter_read_mode))) {
						defaulpigaitextView.setText(getResources().getString(R.string.inter_correction));
						if (switchModeForPaper != null) {
							isPigaiMode = false;
							switchModeForPaper.switcherMode(false);
						}
					} else {
						defaulpigaitextView.setText(getResources().getString(R.string.enter_read_mode));
						if (switchModeForPaper != null) {
							isPigaiMode = true;
							switchModeForPaper.switcherMode(true);
						}
					}
				}
					break;
				case R.id.tv_delete : {// 已批改删除
					dialogHelper8.showComfirm(
							MyResourceDetails_New.this, "",
							getResources().getString(R.string.sure_delete),
							getResources().getString(R.string.cancel),
							getResources().getString(R.string.sure),
							new DialogHelper.OnClickListener() {
								@Override
								public void onClick(View view) {
									switch (view.getId()) {
										case R.id.btn_2 :
											// Deletion runs only after the confirm dialog's btn_2.
											deletRes(
													myResc.getWoDeZiYuanId(),
													myResc.getZiYuanLeiXing());
											break;
										default :
											break;
									}

								}
							});
				}
					break;
				// 分享给微信好友
				case R.id.ll_2 : {
					// Only this WeChat entry checks first that WeChat is installed; ll_7 calls
					// wechatShare(1) directly.
					if (WechatUtil
							.isWXAppInstalledAndSupported(MyResourceDetails_New.this)) {
						util.wechatShare(0);
					} else {
						SuperToastManager.makeText(MyResourceDetails_New.this, "您还未安装微信",
								Toast.LENGTH_SHORT).show();
					}

				}
					break;
				// 分享到微博
				case R.id.ll_3 :
					util.shareWeiBo();
					break;
				// 分享到空间
				case R.id.ll_6 :
					util.shareToQZone();
					break;
				case R.id.ll_7 :
					util.wechatShare(1);
					break;
				case R.id.ll_5 :
					if(CheckLogin.checkLogin(MyResourceDetails_New.this)){
					}
					break;
				// 设置标签
				case R.id.tv_tag_ : {
					Intent intent = new Intent(
							MyResourceDetails_New.this,
							Activity_SeleTag.class);
					intent.putExtra("resouceId", myResc.getWoDeZiYuanId());
					startActivity(intent);
				}
					break;
				case R.id.tv_chakan_cepingbaogao : {
					if (!TextUtil.isEmpty(myResc
							.getWoDeZiYuanId())) {
						startActivity(new Intent(
								MyResourceDetails_New.this,
								TestReportActivity.class).putExtra(
								TestReportActivity.WODEZIAYUANID, myResc
										.getWoDeZiYuanId()));
					}
				}
					break;
				// 隐藏答案
				case R.id.tv_send_yinchang :
					// This entry and the clear entry below call switchModeForPaper directly, so a
					// paper fragment must be attached as switchModeForPaper.
					switchModeForPaper.hindAnswer();
					break;
				// 清除
				case R.id.tv_send_clear :
					switchModeForPaper.clearPaper(2);
					break;
				// 答题、阅读
				case R.id.tv_read_mode :
					switchWeiZuoDa(view);
					break;
			}
		}
		}
	};

	public void initDialog() {
		// helper3 to helper6 show the menus picked in showDialog, dialogHelper7 the leave
		// confirmation and dialogHelper8 the delete confirmation; all of them share
		// onClickListener.
		util = new ShareSDKUtil(this);
		helper3 = new DialogHelper(this);
		helper3.setOnClickListener(onClickListener);
		helper4 = new DialogHelper(this);
		helper4.setOnClickListener(onClickListener);
		helper5 = new DialogHelper(this);
		helper5.setOnClickListener(onClickListener);
		helper6 = new DialogHelper(this);
		helper6.setOnClickListener(onClickListener);
		dialogHelper7 = new DialogHelper(this);
		dialogHelper8 = new DialogHelper(this);
		dialogHelper9 = new DialogHelper(this);
		dialogHelper10 = new DialogHelper(this);
		dialogHelper7.setOnClickListener(onClickListener);
		dialogHelper8.setOnClickListener(onClickListener);
		dialogHelper9.setOnClickListener(onClickListener);
		dialogHelper10.setOnClickListener(onClickListener);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_my_resource_details_new);
		// Injection has to follow setContentView so the ids can be found; initparams then fills
		// resourceType, myResc and the mode flags that initView reads.
		ButterKnife.inject(this);
		initparams();
		Log.e("resourceType", resourceType + "..............");
	}

	private void initparams() {
		SharedPreferences loginstate = getSharedPreferences("loginstate",
				Context.MODE_PRIVATE);
		// Stored in the static userid that deletRes uses; empty when nothing was saved.
		userid = loginstate.getString("userId", "");
		isFive_deparment_reousrce = getIntent().getBooleanExtra("opne_five_department_res", false);
		if (isFive_deparment_reousrce == false) {
			String yongHuid = getIntent().getStringExtra("yongHuId");
			// A user id in the intent that differs from the logged-in user shows a dialog that
			// finishes on any click. resourceType stays -1, so showType adds no fragment.
			if (yongHuid != null
					&& !yongHuid.equals(MyApplication
							.getInstance().getUser_2().getYongHuId())) {
				/**
				 * 不允许作答他人的试卷
				 */
				DialogHelper.showComfirm(this, "",
						"您不能作答他人的试卷!", "取消", "确定", false,
						new DialogHelper.OnClickListener() {
							@Override
							public void onClick(View view) {
								finish();
							}
						});
			} else {
				position = getIntent()
						.getIntExtra("position", 0);
				// The type extra must be a decimal string; null or any other text makes parseInt
				// throw.
				resourceType = Integer.parseInt(getIntent().getStringExtra("type"));
				myResc = (MyResc) getIntent()
						.getSerializableExtra("myResces");
				BIDFORYUEJUAN = getIntent().getBooleanExtra("bidforyuejuan", false);
				isScanYuejuan = getIntent().getBooleanExtra("isScanYuejuan", false);
				// Overrides the field default of true, so a missing extra means reading mode.
				isPigaiMode = getIntent().getBooleanExtra("isChangeMode", false);
				xuanShangId = getIntent().getStringExtra("xuanShangId");

				isCodeResource = getIntent().getBooleanExtra(
						Activity_ResourceDetail_New_Two.ISCODE_RESOURCE, false);
				resourceId = myResc.getWoDeZiYuanId();
				title = myResc.getZiYuanBiaoTi();
				shiJuanHuoShiTiZhuangTai = myResc.getShiJuanDaTiZhuangTai();
				windows_flag = getIntent().getStringExtra("flag");
				studentID = getIntent().getStringExtra("studentID");
				SysooLin.i("shiJuanHuoShiTiZhuangTai = "
						+ shiJuanHuoShiTiZhuangTai);
			}
		} else {
			// Five-department resources take their id and title straight from the extras and leave
			// myResc null.
			resourceType = Integer.parseInt(getIntent().getStringExtra("type"));
			resourceId = getIntent().getStringExtra("resourceId");
			title = getIntent().getStringExtra("title");
			isCodeResource = getIntent().getBooleanExtra(
					Activity_ResourceDetail_New_Two.ISCODE_RESOURCE, false);
			windows_flag = getIntent().getStringExtra("flag");
			studentID = getIntent().getStringExtra("studentID");
		}
	}

	@Override
	public void onClick(View v) {
	}

	// 切换答题模式
	private void switchWeiZuoDa(View view) {
		weizuodatextView = (TextView) view.findViewById(R.id.tv_read_mode);
		SysooLin.i("-------->>" + weizuodatextView.getText());
		// The same label-driven toggle as the correction mode: entering answer mode sets
		// isDaTiMode and passes false to switcherMode, and leaving it passes true.
		if (weizuodatextView.getText().equals(getResources().getString(R.string.enter_answers_mode))) {
			weizuodatextView.setText(getResources().getString(R.string.for_the_answer));
			if (switchModeForPaper != null) {
				isDaTiMode = true;
				switchModeForPaper.switcherMode(false);
			}
		} else {
			weizuodatextView.setText(getResources().getString(R.string.enter_answers_mode));
			if (switchModeForPaper != null) {
				isDaTiMode = false;
				switchModeForPaper.switcherMode(true);
			}
		}
	}

	/**
	 * 删除资源方法
	 * 
	 * @param resourceId
	 * @param type
	 */
	public void deletRes(String resourceId, int type) {
		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		// Id and type are joined with a slash; for example, id abc of type 4 becomes abc/4.
		params.put("woDeZiYuanIdHeLeiXings", resourceId + "/" + type);
		Log.i("test",
				"-------->> " + APPFINAL.deleteMyResc + "?"
						+ params.toString());
		MyApplication.ahc.post(APPFINAL.deleteMyResc, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							// On code 1 the list position goes back both as the DEL_SUCCESS result
							// and as a DelSuccessEvent before finishing. Any other code toasts
							// failure, and a missing code field lands in the JSONException catch.
							if (response.getString("code").equals("1")) {
								System.out.println("kankan = "
										+ response.toString());
								System.out.println("kankan =position =  "
										+ position);
								Intent intent = new Intent();
								intent.putExtra("position", position);
								setResult(DEL_SUCCESS, intent);
								EventBus.getDefault().post(new DelSuccessEvent(position));
								finish();
								SuperToastManager.makeText(
										MyResourceDetails_New.this, "删除成功",
										Toast.LENGTH_SHORT).show();
							} else {
								SuperToastManager.makeText(
										MyResourceDetails_New.this, "删除失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}
				});
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity closes only through the finish calls in
		// giveUpAnswer.
		giveUpAnswer();
	}

	@Override
	public void switchPaper(String wodeZiyuanId) {
		// 待批改
		shiJuanHuoShiTiZhuangTai = 1;
		// The new state is written both to the field and to myResc, and myResc is flagged as
		// changed.
		myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		myResc.setChangeDaTiZhuangTai(true);
		switchModeForPaper = null;
		if (defaulpigaitextView != null) {
			defaulpigaitextView.setText(getResources().getString(R.string.enter_read_mode));
		}
		if (resourceType == 4) {
			daiPiGaiMode();
			getShijuanDada();
			// getShijuanDada only starts the request, so this cast takes the fragment still shown.
			// The fetch result replaces both mCurrentFragment and switchModeForPaper once it
			// arrives.
			switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
		}
		// After each switch, subscribers get the resource type and the new state in a ClearPaper
		// event.
		ClearPaper clearPaper = new ClearPaper();
		clearPaper.setZiYuanLeixing(resourceType);
		clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		EventBus.getDefault().post(clearPaper);
	}

	@Override
	public void switchPaper2(String wodeZiyuanId) {
		// 已批改
		shiJuanHuoShiTiZhuangTai = 2;
		myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		myResc.setChangeDaTiZhuangTai(true);
		switchModeForPaper = null;
		if (resourceType == 4) {
			getShijuanDada();
			// As in switchPaper, this cast takes the fragment shown before the refetch completes.
			switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
		} else if (resourceType == 3) {
			// 试题未答切换已答
			getShijuanDada();
			switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
		}
		ClearPaper clearPaper = new ClearPaper();
		clearPaper.setZiYuanLeixing(resourceType);
		clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		EventBus.getDefault().post(clearPaper);
		// For bid marking, an extra string event is posted after the ClearPaper event.
		if (BIDFORYUEJUAN) {
			EventBus.getDefault().post("piyuechenggong");
		}
	}

	@Override
	public void switchPaper3(String wodeZiyuanId) {
		// 答题
		shiJuanHuoShiTiZhuangTai = 0;
		myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		myResc.setChangeDaTiZhuangTai(true);
		isDaTiMode = false;// 是否为答题模式,默认为普通模式，答题为true阅读为false，如果为答题模式就还原为普通模式
		switchModeForPaper = null;
		if (weizuodatextView != null) {
			weizuodatextView.setText(getResources().getString(R.string.enter_answers_mode));
		}
		if (resourceType == 4) {
			getShijuanDada();
			switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
		} else if (resourceType == 3) {
			// 试题从已答切换到未答
			mCurrentFragment = ActivityShiTi_Fragment4_Dati.newInstance(wodeZiyuanId);
			switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_container, mCurrentFragment)
					.commit();
		}
		ClearPaper clearPaper = new ClearPaper();
		clearPaper.setZiYuanLeixing(resourceType);
		clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
		EventBus.getDefault().post(clearPaper);
	}

	@Override
	public void commonSwitcher(String wodeZiyuanId, final int shiJuanHuoShiTiZhuangTai) {
		// The parameter shadows the field, so the field is written through this. States other than
		// 0, 1 and 2 only update myResc and post the event.
		this.shiJuanHuoShiTiZhuangTai = shiJuanHuoShiTiZhuangTai;
		myResc.setShiJuanDaTiZhuangTai(this.shiJuanHuoShiTiZhuangTai);
		myResc.setChangeDaTiZhuangTai(true);
		if (shiJuanHuoShiTiZhuangTai == 0) {
			switchModeForPaper = null;
			if (weizuodatextView != null) {
				weizuodatextView
						.setText(getResources().getString(R.string.enter_answers_mode));
			}
			if (resourceType == 4) {
				getShijuanDada();// 未答
				switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
			}
		} else if (shiJuanHuoShiTiZhuangTai == 1) {
			// 未答切换已答
			switchModeForPaper = null;
			if (defaulpigaitextView != null) {
				defaulpigaitextView.setText(getResources().getString(R.string.enter_read_mode));
			}
			if (resourceType == 4) {
				daiPiGaiMode();
				getShijuanDada();// 待批改
				switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
			}
		} else if (shiJuanHuoShiTiZhuangTai == 2) {
			switchModeForPaper = null;
			if (resourceType == 4) {
				getShijuanDada();
				switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
			}
		}
		ClearPaper clearPaper = new ClearPaper();
		clearPaper.setZiYuanLeixing(resourceType);
		clearPaper.setDaTiZhuangTai(this.shiJuanHuoShiTiZhuangTai);
		EventBus.getDefault().post(clearPaper);
	}

	@Override
	public void daSanZhuangTai(String wodeZiyuanId) {
		// Replaces the container's content with the lesson fragment for the id, leaving
		// mCurrentFragment and switchModeForPaper as they were.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_container, ActivityJiaoAn_Fragment1_New.newInstance(wodeZiyuanId))
				.commit();
	}

	@Override
	public void notifyPrade(String keGuanTiZhengQuelv, String chengGongJiBai, String fenXiangUrl, String ziYuanBiaoTi) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 解压完成
	 */
	@Override
	public void onExtraFileSucceed() {
		SysooLin.i("---------------->>----");
		// Scans the folder the extraction wrote to, as set before exec in the download callback.
		refreshFileList(openZipOrRarPath);
	}

	@Override
	public void onExtraFileFailed() {

	}

	public void refreshFileList(String strPath) {
		// listFiles returns null for a missing path or a non-directory, which ends the scan
		// quietly.
		File dir = new File(strPath);
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Depth first: a subfolder is scanned fully before the rest of this folder's
				// entries.
				refreshFileList(files[i].getAbsolutePath());
			} else {
				File tempFile = files[i];
				String fileName = files[i].getAbsolutePath().toLowerCase();
				filelist.add(files[i].getAbsolutePath());
				// The first index.html in a folder brings up a dialog offering to open it with
				// another app. break stops only this folder's loop, so parent folders keep
				// scanning, and an index.html in another folder shows another dialog.
				if (tempFile.getName().equals("index.html")) {
					// The index goes into a final local because the listener captures it.
					final int finalI = i;
					DialogHelper.showComfirmTwo(MyResourceDetails_New.this,
							"是否用第三方应用打开？", "", "是", "否", false,
							new DialogHelper.OnClickListener() {

								@Override
								public void onClick(View view) {
									switch (view.getId()) {
										case R.id.btn_1 :
											IntentHelper.openFile(
													MyResourceDetails_New.this, new File(files[finalI]
															.getAbsolutePath()));
											break;
										case R.id.btn_2 :
											break;
									}
								}

							});
					break;
				}
			}
		}
	}

	public void onEvent(MyResc myResc) {
		// Copies only the source field onto the current resource; myResc must already be set.
		this.myResc.setZiYuanLaiYuan(myResc.getZiYuanLaiYuan());
	}

	/**
	 * Folder scanned after extraction; set in broswer or in the download callback.
	 */
	public String openZipOrRarPath = "";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Running downloads are cancelled and pending progress messages are dropped. Nulling
		// mHandler makes any late download callback do nothing.
		for (DownloadTask task : mDownloadTask) {
			task.cancel();
		}
		mDownloadTask.clear();
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		downloadProgress = null;
	}

	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(
			ResourceDetailfoJiaoAnResult result) {
		// Ignored once the activity is finishing, so no fragment is committed to an activity that
		// is closing.
		if (isFinishing() == false) {
			progressbar.setVisibility(View.GONE);
			if (result.getCode().equals("1") && !ListUtil.isEmpty(result.getList())) {
				// The state comes from the first list entry and picks the fragment: 0 for
				// answering, 1 for pending correction with the mode from daiPiGaiMode, and 2 for
				// corrected.
				shiJuanHuoShiTiZhuangTai = result.getList().get(0)
						.getShiJuanDaTiZhuangTai();
				if (shiJuanHuoShiTiZhuangTai != -1
						&& shiJuanHuoShiTiZhuangTai == 0) {
					mCurrentFragment = (ActivityShiJuan_Fragment4_Dati
							.newInstance(result));
					// Only the answering fragment is checked for the interface before assignment;
					// states 1 and 2 are cast directly.
					if (mCurrentFragment instanceof SwitchModeForPaper) {
						switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
					}
				} else if (shiJuanHuoShiTiZhuangTai != -1
						&& shiJuanHuoShiTiZhuangTai == 1) {
					daiPiGaiMode();
					mCurrentFragment = (ActivityShiJuan_Fragment4_DaiPiGai
							.newInstance(result, myResc, isScanYuejuan,
									xuanShangId, isPigaiMode));
					switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
				} else if (shiJuanHuoShiTiZhuangTai != -1
						&& shiJuanHuoShiTiZhuangTai == 2) {
					mCurrentFragment = (ActivityShiJuan_Fragment4_YiPiGai
							.newInstance(result));
					switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
				}
				// For a state outside 0 to 2, mCurrentFragment keeps its previous value, and that
				// fragment is committed again if it is not null.
				if (mCurrentFragment != null) {
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.fl_container, mCurrentFragment)
							.commit();
				}

			}
		}
	}

	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData error) {
		// Hides the bar; the container keeps whatever it was showing.
		progressbar.setVisibility(View.GONE);
	}

	@Override
	public void shiTiHuoShiJuanPiGaiResutl(String result) {

	}

	@Override
	public void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {

	}

	@Override
	public void baoCunShiTiZuoDaResult(String result) {

	}

	@Override
	public void baoCunShiTiZuoDaError(FailData error) {

	}

	@Override
	public void baoCunShiJuanZuoDaResult(String result) {

	}

	@Override
	public void baoCunShiJuanTiZuoDaError(FailData error) {

	}

	@Override
	public void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {

	}

	/**
	 * 课件和教案的详情
	 */
	private final class JiaoAnJsonHttpResponseHandler
			extends
				JsonHttpResponseHandler {
		/**
		 * The activity whose listinfo this handler fills.
		 */
		private MyResourceDetails_New main;

		public JiaoAnJsonHttpResponseHandler(MyResourceDetails_New main) {
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				// Code 1 with a non-empty list stores the first entry and opens it; other codes
				// toast the server message. Parse errors and null fields are caught and printed.
				if (main != null) {
					ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(
							response.toString(), ResourceDetailfoJiaoAnResult.class);

					if (resRet.getCode().equals("1")) {
						if (!ListUtil.isEmpty(resRet.getList())) {
							if (!ListUtil.isEmpty(resRet.getList())) {
								main.listinfo = resRet.getList().get(0);
								SysooLin.i("pagecount = "
										+ main.listinfo.getBaiDuYunDocPageCount());
								openJiaoAn();
							}
						}// 教案或者课件
					} else {
						SuperToastManager
								.makeText(main, resRet.getMessage(),
										0).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);

		}

	}

}
