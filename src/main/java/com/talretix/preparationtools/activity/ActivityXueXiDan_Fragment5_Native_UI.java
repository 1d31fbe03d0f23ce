/*
 * Shows a study-sheet resource inside a MyResourceDetails_New host: it requests the sheet's
 * details by id, builds a complete HTML page from the first result entry, and displays it in a
 * WebView. Once the page finishes loading, injected JavaScript sends image, attachment, "more" and
 * image-attachment taps back to the JavaScriptInterface bridge. The bridge then opens a gallery, a
 * document viewer, a nested resource screen or the system browser, or downloads the file first.
 * Downloads run on their own threads and report to a progress dialog through mHandler, while
 * mFilepath and isH5ZipH5BiaoZhi carry the chosen target from the tap to the download callback. A
 * pending update can be applied through AsyModel, after which the page is fetched and rebuilt.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.FuJianInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.HuoQuXueXiDanXiangQingResult;
import com.talretix.preparationtools.entity.MuLuInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.XueXiDanXiangQing;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.mvp.presenters.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl;
import com.talretix.preparationtools.mvp.view.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.DisplayUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.NativeAdapterUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.treeadapter.bean.FileBean;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fragment that handles its own header clicks and receives two kinds of callbacks: view-status
 * results from the presenter and update results from AsyModel.
 */
public class ActivityXueXiDan_Fragment5_Native_UI extends BaseFragment       implements View.OnClickListener ,XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View, UpdateResListener{
	/**
	 * Argument key under which newInstance stores the resource id; onCreate reads it back into
	 * mZiyuanId.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	TextView tv_title,tv_time, tv_xueduan, tv_xueke;
	TextView tv_nianduan, tv_leixing, tv_laiyuan, tv_liulanshu, tv_readall,
			tv_neirong, tv_neirong2;
	ImageView iv_image;
	LinearLayout ll_knowledge, iv_jiaoan;
	TagGroup tag_group, tag_groups;
	TextView tv_knowledge, tv_to_Update;
	GridView gradview1;
	ProgressBar progressbar;
	WebView webView;
	/**
	 * True while the knowledge panel is expanded; each tap on tv_knowledge flips it together with
	 * the arrow icon and the panel visibility.
	 */
	private boolean knowLedgeSwitch = false;
	Drawable drawableknowleup, drawableknowledown;
	/**
	 * Resource id sent as woDeZiYuanId in the detail request, passed to the browse-record screen
	 * and used by the update call.
	 */
	private String mZiyuanId;
	/**
	 * Chapter tree flattened depth-first into FileBean rows by initDatas and findChileMulu; each
	 * row's id is its 1-based insertion position.
	 */
	private List<FileBean> mDatas2 = new ArrayList<FileBean>();
	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	/**
	 * Downloads started by this fragment; onDestroyView cancels every one of them and then empties
	 * the list.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
	/**
	 * Local path of the file most recently requested through broswer; the download completion
	 * callback opens or extracts this path, not one captured per task.
	 */
	private String mFilepath;
	MyGradViewAdapter haoYouYiDuJiLuAdapter;

	/**
	 * Width of image attachments in the generated HTML, as a percentage of the page width.
	 */
	int width_tupian_percent = 86;
	boolean error;
	private String mUrl;

	/**
	 * Cover image address, which gates the full-screen preview in onClick; clearMemery also evicts
	 * it from the image cache.
	 */
	String fengMian;
	boolean fengMianLoadSucceed;

	HuoQuXueXiDanXiangQingJsonHttpResponseHandler huoQuXueXiDanXiangQing = new HuoQuXueXiDanXiangQingJsonHttpResponseHandler();
	private XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl;

	/**
	 * Answering state taken from the most recent test or paper attachment met while building the
	 * HTML; it is written into every later "source other" element.
	 */
	private int shiJuanDaTiZhuangTai;
	private AsyModel asyModel;
	/**
	 * Market resource id from the first result entry; upDateResource sends an update request only
	 * once this is known.
	 */
	private String shiChangZiYuanId;

	/**
	 * Pixel size of the attachment icons in the generated HTML; it starts at 60 and
	 * addResIconAndDocIcon replaces it with the dp_30 dimension whenever an activity is attached.
	 */
	private int icon_wid_hei = 60;
	/**
	 * Set by onBroswer right before broswer when the attachment is a zipped H5 package. It is read
	 * and reset either in broswer (file already on disk) or in the download's onDone.
	 */
	private boolean isH5ZipH5BiaoZhi;
	RelativeLayout rl_title_image;

	View mHeader;
	/**
	 * Cover image height in pixels, computed in onActivityCreated and written into the cover img
	 * tag of the generated HTML.
	 */
	int imageHeight;
	RelativeLayout rl_res_update;

	/**
	 * Builds the fragment with the resource id in its arguments; a String is Serializable, so
	 * onCreate can read it back with getString under the same key.
	 */
	public static ActivityXueXiDan_Fragment5_Native_UI newInstance(String param1) {
		ActivityXueXiDan_Fragment5_Native_UI fragment = new ActivityXueXiDan_Fragment5_Native_UI();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	public ActivityXueXiDan_Fragment5_Native_UI() {
	}

	// Falls back to the parent fragment's activity when this fragment is not attached directly
	private Activity getActivity_() {
		// getActivity returns null when the fragment is detached, which is the case the
		// parent-fragment fallback covers.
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
			mZiyuanId = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
            // Inflates without a parent, so layout parameters are left to the container. findViews
            // must run before initView because initView reads rl_res_update.
            mHeader = View.inflate(getActivity_(), R.layout.fragment_activity_xuexidan_fragment5_native_ui, null); 
			findViews();
            initView();  
		return mHeader;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cover keeps a 16:9 ratio; for example, a 1080 px wide screen gives 1080 * 9 / 16 =
		// 607 px after integer division.
		int screenWidth = DisplayUtil.getScreenMetrics(getActivity_()).x;
		imageHeight = screenWidth*9/16;
		SysooLin.i("imageHeight = " + imageHeight + "screenWidth = " + screenWidth);
			// The request goes out only after imageHeight is set, because generateHtml embeds that
			// value in the cover tag.
			getDate();
	}
	
	private void findViews() {
		rl_title_image = (RelativeLayout) mHeader.findViewById(R.id.rl_title_image);
		rl_res_update = (RelativeLayout) mHeader.findViewById(R.id.rl_res_update);
		iv_jiaoan =  (LinearLayout) mHeader.findViewById(R.id.ll_jiaoan);
		// The lesson-plan block starts hidden; nothing below makes it visible again.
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
		
		tv_to_Update = (TextView) mHeader.findViewById(R.id.tv_to_Update);
		tv_to_Update.setOnClickListener(this);
		iv_image.setImageBitmap(ImageCacheManager
				.getBitmapFromRes(R.drawable.bg_resource));
		iv_image.setOnClickListener(this);
		tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
		gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
		
		tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagGroup) mHeader.findViewById(R.id.tag_groups);
		ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);
		webView = (WebView) mHeader.findViewById(R.id.webView);
		progressbar = (ProgressBar) mHeader.findViewById(R.id.progressbar);

		// Configures the WebView for the generated page: fixed scale, no zoom controls, no
		// scrollbars, JavaScript on, and the bridge registered.
		WebSettings webSettings = webView.getSettings();
		DisplayMetrics metrics = new DisplayMetrics();
		this.getActivity_().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Text zoom follows screen density divided by 120 through BigDecimalUtil.div with two
		// decimal places, then times 100; for example, a 480 dpi screen gives a quotient of 4 and
		// a zoom of 400.
		int per = (int) (100f * BigDecimalUtil.div(metrics.densityDpi, 120f, 2));
		webSettings.setTextZoom(per);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollbarOverlay(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		// With the wide viewport off and overview mode on, the page is laid out to the device
		// width, which the generated viewport meta tag also asks for.
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}

		webView.setInitialScale(100);
		webSettings.setSupportZoom(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setBuiltInZoomControls(false);
			webSettings.setDisplayZoomControls(false);

		} else {
			// Older devices: disable the zoom buttons through reflection
			try {
				Class webview = Class.forName("android.webkit.WebView");
				Method m = webview.getMethod("getZoomButtonsController");
				ZoomButtonsController zoomController = (ZoomButtonsController) m
						.invoke(this, true);
				zoomController.setZoomInEnabled(false);
				zoomController.setZoomOutEnabled(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// JavaScript must stay enabled: the injected click handlers and the page's own jQuery and
		// MathJax scripts depend on it.
		webSettings.setJavaScriptEnabled(true);
		// The bridge name must match the window.androidlistner calls in addImageClickListner and
		// in the page; renaming one side breaks every tap.
		webView.addJavascriptInterface(new JavaScriptInterface(),
				"androidlistner");
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// setCompoundDrawables uses the drawables' own bounds, so each arrow gets explicit 30 x 30
		// bounds; without bounds it would not be drawn.
		drawableknowleup = this.getActivity_().getResources()
				.getDrawable(R.drawable.icon_arrowupgreen);
		drawableknowleup.setBounds(0, 0, 30, 30);
		drawableknowledown = this.getActivity_().getResources()
				.getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0, 30, 30);
		tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
	
	}

	/**
	 * Routes the header taps: cover preview, applying an update, the browse record, and the
	 * knowledge panel toggle.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			// The preview opens only when there is a cover address and fengMianLoadSucceed is set;
			// it shows a one-image gallery starting at index 0.
			if(!TextUtil.isEmpty(fengMian) && fengMianLoadSucceed){
				Intent intent = new Intent();
				ArrayList<String> imgsUrl = new ArrayList<String>();
				imgsUrl.add(fengMian);
				intent.putStringArrayListExtra("ImageUrl", imgsUrl);
				intent.putExtra("CurrentPosition", 0);
				intent.setClass(this.getActivity_(), Activity_ImageReview.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.getActivity_().startActivity(intent);
			}
			break;
		case R.id.tv_to_Update:
			upDateResource();
			break;
		case R.id.tv_readall:
			// Opens the browse record for this resource unless the error flag is set.
			if (!error) {
				startActivity(new Intent(this.getActivity_(),
						ActivityBrowseRecord.class).putExtra("ResId", mZiyuanId));
			}
			break;
		case R.id.tv_knowledge:
			// Collapsed state shows the up arrow; expanding switches to the down arrow and shows
			// ll_knowledge.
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
		}
	}
	
	/**
	 * Creates AsyModel lazily and shows the spinner; the request is sent only when the detail
	 * response has supplied shiChangZiYuanId.
	 */
	private void upDateResource() {
		if (asyModel == null) {
			asyModel = new AsyModel();
		}
		progressbar.setVisibility(View.VISIBLE);
		if (!TextUtil.isEmpty(shiChangZiYuanId)) {
			asyModel.gengXinWoDeZiYuan(mZiyuanId, shiChangZiYuanId, this);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.i(TAG, "onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CLog.i(TAG, "onDestroyView");
		// Cancelling each task fires its onCancel, which deletes the partial file.
		for (DownloadTask task : mDownloadTask) {
			task.cancel();
		}
		if(webView!=null){
			webView.removeAllViews();
			webView.destroy();
		}
		mDownloadTask.clear();
		// Removing queued messages and nulling mHandler makes later download callbacks skip their
		// dialog and open steps, since every callback checks mHandler for null first.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		downloadProgress = null;
		clearMemery();
		System.gc();
	}
	
	@Override
	public void clearMemery() {
		super.clearMemery();
		// Evicts the cover bitmap cached under the fengMian key.
		ImageCacheManager.clearCaches(fengMian);
	}

	private void initView() {
		// The cast requires the host to be MyResourceDetails_New; in the scan-marking mode the
		// update banner is never shown.
		if(((MyResourceDetails_New)getActivity()).isScanYuejuan) { 
			rl_res_update.setVisibility(View.GONE);
		}
		// mHandler is nulled in onDestroyView, so it is restored here from mProgressHandler, which
		// still holds the original instance, before a recreated view starts downloads.
		mHandler = mProgressHandler;
		// A fresh progress dialog is built for each view, because onDestroyView drops the old one.
		downloadProgress = new DialogHelper(this.getActivity_());
		downloadProgress.intiProgressHorizontal(false);
		haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
		xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl = new XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl(
				this);
	}

	/**
	 * Posts the user id and resource id to the detail endpoint; with no logged-in user nothing is
	 * sent and the page stays empty.
	 */
	private void getDate() {
		RequestParams params = new RequestParams();
		if (MyApplication.getInstance().getUser_2() != null) {
			params.put("yongHuId", MyApplication.getInstance().getUser_2()
					.getYongHuId());
			params.put("woDeZiYuanId", mZiyuanId);
			String url = APPFINAL.huoQuXueXiDanXiangQingChuLiH5App;
			CLog.i(TAG, url + "?" + params.toString());
			MyApplication.ahc.post(url, params, huoQuXueXiDanXiangQing);
		}
	}

	@Override
	public void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response) {

	}

	@Override
	public void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response) {
	}

	/**
	 * Hides the update banner and fetches the details again; the spinner shown by upDateResource
	 * is hidden when the reloaded page finishes.
	 */
	@Override
	public void updateSuccess(JSONObject jsonObject) {
		rl_res_update.setVisibility(View.GONE);
		getDate();
	}

	@Override
	public void updateFail(JSONObject jsonObject) {
		// Only the spinner and a toast change; the banner stays visible so the update can be
		// retried.
		progressbar.setVisibility(View.GONE);
		Toast.makeText(getActivity(), R.string.update_error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Parses the detail response with fastjson into HuoQuXueXiDanXiangQingResult and hands it to
	 * generateView.
	 */
	private final class HuoQuXueXiDanXiangQingJsonHttpResponseHandler extends
			JsonHttpResponseHandler {
		public HuoQuXueXiDanXiangQingJsonHttpResponseHandler() {
			super();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			CLog.i(TAG, response.toString());
			HuoQuXueXiDanXiangQingResult result = JSON.parseObject(
					response.toString(), HuoQuXueXiDanXiangQingResult.class);
			// The code "1" with a non-empty list builds the page; any other code shows the
			// server's message. Code "1" with an empty list leaves the screen unchanged.
			if (result.getCode().equals("1")) {
				if (!ListUtil.isEmpty(result.getList())) {
					generateView(result);
				}
			} else {
				SuperToastManager.makeText(ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(), result.getMessage()).show();
			}
		}

		/**
		 * Failures reach only the base handler, so nothing on screen changes.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}
	}

	/**
	 * Uses only the first list entry. It sorts its chapters, fills the chapter rows, builds the
	 * HTML, tells other components the resource's origin, saves a copy of the page, and loads it.
	 */
	private void generateView(HuoQuXueXiDanXiangQingResult result) {
		if (!ListUtil.isEmpty(result.getList())) {
			// A value of 1 means an update is pending; the banner still stays hidden in the host's
			// scan-marking mode.
			if(result.getList().get(0).getShiFouXuYaoGengXin() == 1) {
				if(!((MyResourceDetails_New)getActivity()).isScanYuejuan) {
					rl_res_update.setVisibility(View.VISIBLE);
				}
			}
			shiChangZiYuanId = result.getList().get(0).getShiChangZiYuanId();
			List<MuLuInfo> muLuInfos = result.getList().get(0)
					.getMuLu();
			// Sorts the chapter list in place by getShunXu ascending, so initDatas and
			// generateHtml both see the same order.
			Collections.sort(muLuInfos, new Comparator<MuLuInfo>() {
				@Override
				public int compare(MuLuInfo lhs, MuLuInfo rhs) {
					if(lhs.getShunXu() > rhs.getShunXu())
						return 1;
					else if(lhs.getShunXu() < rhs.getShunXu())
						return -1;
					else
						return lhs.getShunXu() - rhs.getShunXu();
				}
			});
			initDatas(muLuInfos);

			XueXiDanXiangQing listinfo = result.getList()
					.get(0);
			StringBuffer buffer = generateHtml(listinfo, muLuInfos);
			MyResc myResc = new MyResc();					
			// Origin flag posted on EventBus: 0 when the source text equals the literal 原创,
			// otherwise 1.
			if(listinfo.getLaiYuan().equals("原创")){
				myResc.setZiYuanLaiYuan(0);
			}else{
				myResc.setZiYuanLaiYuan(1);
			}
			EventBus.getDefault().post(myResc);
			// Writes the same markup to xuexidan.html under Constants.filePath before it is
			// loaded.
			FileUtils.writeFile(Constants.filePath + "/xuexidan.html", buffer.toString());
			
			String htmlStr = buffer.toString();
			// The base URL points at the app's xuexidanimage asset folder, so relative references
			// in the page resolve there.
			if (!TextUtils.isEmpty(htmlStr) && webView != null) {
				try {
					webView.loadDataWithBaseURL(
							"file:///android_asset/xuexidanimage/",
							htmlStr.toString(), "text/html", "utf-8", null);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Builds the full page as a string: a head with styles and remote scripts, a header block
	 * (cover, title, labels, tags, source and time, readers, description), then one section per
	 * child of the root chapter.
	 */
	private StringBuffer generateHtml(XueXiDanXiangQing listinfo, List<MuLuInfo> muLuInfos) {
		int i = 0;
		StringBuffer buffer = new StringBuffer();

		// Only direct children of the root chapter become numbered sections, each followed by its
		// own children as sub-chapters. With no root there are no sections.
		MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
		List<MuLuInfo> childMulu = null;
		if(rootMulu == null) {
			childMulu = new ArrayList<MuLuInfo>();
		} else {
			childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId()); 
		}
		// Class names here must match the ones emitted below and the ones the injected script
		// queries (source, more, fujian_tupian).
		String css = "<style type=\"text/css\">"
				+ " html,body,div{ margin:0; padding:0; list-style:none; } "
				+ "body{        background:#E5E5E5; width:100%; margin:0pt; padding:0pt; word-break:break-all; }        "
				+ ".content_top{ width:100%; margin: 0pt auto; padding-bottom:10pt; float:left;        border-bottom:1pt solid #e5e5e5; background:white; } "
				+ ".top_1{} "
				+ ".top_2{ background:#ffffff;        padding-left:13pt; padding-right:13pt; padding-bottom:10pt; padding-top:10pt; } "
				+ ".title{        font-size:11pt; } div.tag { margin:0pt 0pt; line-height:10pt; width: 100%; float:        "
				+ "left;word-wrap:break-word; } a.tag { font-size:9pt; padding:4px 10px; border: 1pt solid        "
				+ "#80B548; border-radius: 8pt; background-color: #39c66e; color:white; white-space: pre-line;        "
				+ "word-break: break-word; height:auto; } .more{float:right; color: #80B548; } .moretoggle{float:right;font-size:9pt;"
				+ "color: #9B9A9B; } div.top_1{        width:100%; margin:0pt auto; } .fengmian{ position: relative; } "
				+ "div.top_1_center{        background:transparent; align:center; text-align: center; margin: 0pt auto; position:        "
				+ "absolute; top: 7%; z-index: 10; display: block; -moz-border-radius: 40pt;        "
				+ "-webkit-border-radius: 40pt; border-radius: 40pt; left:25%; font-size: 10pt; line-height:        "
				+ "2.28em; color: #FFF; width:50%; } .top_1_center_l1{ background:transparent; } #kaola_image{        "
				+ "width: 60pt; height: 60pt; margin-left: -40pt; } .top_1_center_l3{ text-align: center;        "
				+ "margin:15pt auto; vertical-align: middle; padding: 10pt 6pt; border: 2pt solid white;        "
				+ "border-radius: 10pt; background-color: #80B548; background: rgba(128,181,72, .5);        "
				+ "filter:Alpha(opacity=50); width:150pt; height:40pt; font-size:14pt; color:white; }        "
				+ ".top_1_center_l3 img{ width:35pt; margin-right:10pt; }        "
				+ ".hr{height:2pt;border:none;border-top:2pt dashed #E5E5E5;} .hr1{ margin-top:        "
				+ "10px;margin-bottom: 20px;}.avatar{ width:60pt; height:60pt; border-radius:50pt; margin:        "
				+ "10pt; } div.record{ font-size:13pt; vertical-align:center; } li.record_item{        "
				+ "list-style:none; display: inline; background: white; } .tag li { list-style:none "
				+ "color: #5d5d5d; font-size: 14pt;  margin: 0pt 4pt 0pt 0pt ; line-height: 150%;} li        "
				+ "{display:inline} ul { float:left; width:100%; padding:0; margin:0; list-style-type:none; }        "
				+ "div.leixing{ margin: 13pt 10pt 13pt 0pt ; } span.leixing{ margin: 0pt 13pt 0pt 0pt ; }        "
				+ "span.leixing,span.from, div.record_item_number{ color: #9B9A9B; } "
				+ ".record_item_name{        display: block; line-height: 13pt; text-align: center; "
				+ "font-family: '微软雅黑','黑体'; font-size:        7pt;max-width:113pt;width:27em; white-space:nowrap; "
				+ "text-overflow:ellipsis;        -o-text-overflow:ellipsis; overflow:hidden; } "
				+ ".record_item div{ float:left; } .content_timu{        background-color:#FFFFFF; "
				+ "background:#FFFFFF; padding-top:10pt; padding-bottom:10pt;        margin:15pt 0pt auto; "
				+ "width:100%; float:left; border-top: 1pt solid #e5e5e5; border-bottom:        1pt solid #e5e5e5; } "
				+ ".timu_title{ color:#343434; background-color:#FFFFFF;        background:#FFFFFF; margin:0pt auto; "
				+ "padding-left:13pt; padding-right:13pt; padding-top:7pt;        padding-bottom:7pt; font-size:11pt; "
				+ "white-space: pre-line; word-break: break-word; }        "
				+ ".zimulu_title{ padding-left:30pt; padding-right:30pt; font-size:10pt; white-space: pre-line;        "
				+ "word-break: break-word; } .timu_content{ color:#343434; background-color:#FFFFFF;        "
				+ "background:#FFFFFF; margin:0pt auto; padding-left:50pt; padding-right:50pt;        "
				+ "padding-top:13pt; padding-bottom:10pt; font-size:23pt; white-space: pre-line; word-break:        "
				+ "break-word; }"
				+ ".timu_beizhu{ color:#343434; background-color:#FFFFFF; background:#FFFFFF;        "
				+ "margin:0pt auto; padding-left:26pt ; padding-right:26pt; padding-top:13pt;        "
				+ "padding-bottom:13pt; font-size:9pt; white-space: pre-line; word-break: break-word;        "
				+ "}.zimulu_beizhu{ padding-left:60pt ; padding-right:60pt; white-space: pre-line; word-break:        "
				+ "break-word; } "
				+ ".fujian_tupian{ text-align:center; color:#888888; background-color:#FFFFFF;        "
				+ "margin:0pt auto; padding-top:7pt; padding-bottom:7pt; font-size:9pt; } "
				+ ".fujian_shipin{        text-align:center; color:#94c447; padding-left:10%; padding-right:10%; margin:0pt auto;        "
				+ "background-color:#FFFFFF; font-size:9pt; }"
				+ "div.shipin{margin-bottom; background-color:#000000;width:320pt;height:240pt;         "
				+ "display: block; margin:0pt auto;        -moz-border-radius:5pt;-webkit-border-radius:5pt; border-radius:3pt; } img.video{        "
				+ "vertical-align:middle; width:60pt; height:60pt; margin-left:0pt; margin-right:0pt;        "
				+ "margin-top:80pt;   } div.waibulianjie , div.other{ color:#94c447;        "
				+ "background-color:#FFFFFF; background-color:#FFFFFF; margin:0pt auto; padding-left:40pt;        "
				+ "padding-top: 13pt; padding-bottom:13pt ; padding-right:40pt; } "
				+ "div.waibulianjie ,        div.other,span.leixing,span.from,div.record_item_number,"
				+ ".neinong{ font-size:9pt; }        .time{font-size:7pt; float:right;} a.waibulianjie{ "
				+ "text-decoration: underline;color:#1147A0;        } a.other{ text-decoration: none;color:#39C66E; } "
				+ ".aaaa{ display:inline-table;        border-right:1pt solid white; } a.other,a.waibulianjie{ font-size:10pt;        }"
				+ ".div_avatar{text-align:center;}" + ".time{font-size:9pt;}" + ".neinong { "
				+ "margin-top: 10pt; " + " margin-bottom: 10pt; }  " + "</style>";

		// The head loads Bootstrap, jQuery and MathJax from remote hosts, so TeX between dollar
		// signs or \( \) renders only when those scripts load; the inline ready handler binds the
		// moretoggle tap.
		StringBuilder header = new StringBuilder();
		header.append("<head>")
				.append("  <title>学习单详情</title>")
				.append("  <meta charset=\"utf-8\"/>")
				.append("  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>")
				.append("  <meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width, initial-scale=1, user-scalable=yes, minimum-scale=1.0, maximum-scale=2.0\"/>")
				.append("  <meta content=\"telephone=no\" name=\"format-detection\" />")
				.append("  <!-- Latest compiled and minified CSS -->")
				.append("  <link rel=\"stylesheet\" href=\"http://203.0.113.10:8080/marketGateway/css/bootstrap.css\"/>")
				.append("  <!-- Optional theme -->")
				.append("  <!-- Latest compiled and minified JavaScript -->   ")
				.append("  <script src=\"http://203.0.113.10:8080/marketGateway/js/jquery-1.10.2.min.js\"></script>")
				.append("  <script src=\"http://203.0.113.10:8080/marketGateway/js/bootstrap-3.0.0.min.js\"></script>")
				.append("  <script src='https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=TeX-AMS-MML_HTMLorMML'></script>")
				.append("  <script type=\"text/x-mathjax-config\">")
				.append("    MathJax.Hub.Config({   ")
				.append("      tex2jax: {inlineMath: [['$','$'], ['\\\\(','\\\\)']]}   ")
				.append("    });")
				.append("  </script>")
				.append("<script type=\"text/javascript\">")
				.append("  $(document).ready(function(){")
				.append("    $(\".moretoggle\").click(function(){")
				.append("      $(\"#tagtest\").slideToggle(80,function(){ ")
				.append("    });")
				.append(" });").append("});")
				.append("</script>").append(css).append("</head>");

		buffer.append(header);

		buffer.append("<body>");
		// The cover tag takes its height from imageHeight and swaps to a fallback image through
		// onerror if the cover fails to load.
		buffer.append("<div class=\"content_top\">")
				.append("    <div class=\"top_1\">")
				.append("        <div class=\"fengmian\">")
				.append("            <img width=100% height=\""+imageHeight+"\" onerror=\"this.src='http://img.blog.csdn.net/20160127185041959'\" ")
				.append("                   src=\""+escapeHtml(listinfo.getFengMian())+"\" alt=\"默认背景\"")
				.append("                 title=\"默认背景\">")
				.append("        </div>").append("    </div>")
				.append("    <div class=\"top_2\">")
				.append("        <div class=\"title\">"
						+ escapeHtml(listinfo.getBiaoTi()))
				.append("        </div>");

		buffer.append("        <div class=\"leixing\">");

		// Each label span is added only when its Dictionary lookup returns non-empty text; the
		// type span further down is always added.
		if (!TextUtil.isEmpty(Dictionary.XueDuan(Integer.valueOf(listinfo
				.getXueDuan())))) {
			buffer.append("            <span class=\"leixing\">"
					+ Dictionary.XueDuan(Integer.valueOf(listinfo.getXueDuan()))
					+ "</span>");
		}
		if (!TextUtil.isEmpty(Dictionary.NianJi(Integer.valueOf(listinfo
				.getNianJi())))) {
			buffer.append("            <span class=\"leixing\">"
					+ Dictionary.NianJi(Integer.valueOf(listinfo.getNianJi()))
					+ "</span>");
		}
		if (!TextUtil.isEmpty(Dictionary.getXueKeName(listinfo.getXueKe()))) {
			buffer.append("            <span class=\"leixing\">"
					+ Dictionary.getXueKeName(Integer.valueOf(listinfo
							.getXueKe())) + "</span>");
		}

		buffer.append("            <span class=\"leixing\">"
				+ Dictionary.getZiyuanLeixingName(Integer.valueOf(listinfo.getLeiXing()))
				+ "</span>");
		// The 更多 span is the moretoggle the jQuery handler binds: each tap slides the tag list
		// open or shut.
		buffer.append("            <span class=\"moretoggle\" >更多</span>");
		buffer.append("        </div>");

		// The tag list starts hidden with display:none and appears only through that toggle.
		buffer.append("<div class=\"tag\" id=\"tagtest\" style=\"display:none;\"> ");
		StringBuilder tagBuilder = new StringBuilder();
		tagBuilder.append("<ul>");
		int size = listinfo.getBiaoQian().size();
		for (i = 0; i < size; i++) {
			String tagName = listinfo.getBiaoQian().get(i).getMingCheng();
			tagBuilder.append("<li><a class=\"tag\">" + escapeHtml(tagName) + "</a></li>");
		}
		tagBuilder.append("</ul>");
		buffer.append(tagBuilder);
		buffer.append("<a class=\"aaaa\"></a><hr class=\"hr hr1\"/>");

		buffer.append("<div class=\"title\">")
				.append("            <span  class=\"from\">来源："
						+ escapeHtml(listinfo.getLaiYuan()) + "</span>")
				.append("            <span class=\"fr time\">"
						+ escapeHtml(listinfo.getChuangJianShiJian()) + "</span>")
				.append("      </div>").append("      <hr class=\"hr\"/>");

		// The reader block appears only when the sheet was sent to someone; it shows read over
		// sent, for example 阅读：3/10, and its 查看更多 span carries class more, which the injected
		// script routes to onMore.
		if (listinfo.getFaSongRenShu() > 0) {
			buffer.append("      <div class=\"record_item_number\">")
					.append("                阅读："
							+ listinfo.getYueDuRenShu() + "/"
							+ listinfo.getFaSongRenShu())
					.append("            <span class=\"fr more\">查看更多</span>")
					.append("      </div>");
			// Every avatar gets a fallback image through onerror. Because avatars have no skip
			// class, the injected script also adds them to the gallery.
			buffer.append("<span class=\"record\">");
			StringBuilder recordBuilder = new StringBuilder();
			size = listinfo.getHaoYouYiDuJiLuList().size();
			recordBuilder.append("<ul>");
			for (i = 0; i < size; i++) {
				String name = listinfo.getHaoYouYiDuJiLuList().get(i).getNiCheng();
				String url = listinfo.getHaoYouYiDuJiLuList().get(i).getTouXiangUrl();
				recordBuilder
						.append("<li class=\"record_item\">")
						.append("       <div class=\"div_avatar\">")
						.append("           <img class=\"avatar\" alt=\"头像\" onerror=\"this.src='http://img.blog.csdn.net/20160128145430108'\" src=\""
								+ escapeHtml(url) + "\"/>")
						.append("           <span class=\"record_item_name\">"
								+ escapeHtml(name) + "</span>").append("       </div>")
						.append("</li>");
			}
			recordBuilder.append("</ul>");
			buffer.append(recordBuilder);
			buffer.append("</span>");
			buffer.append("<a class=\"aaaa\"></a>")
					.append(" <hr class=\"hr\"/>");
		}
		// Ends the header with the escaped description.
		buffer.append("<div class=\"neinong\">" + escapeHtml(listinfo.getMiaoShu())
				+ "</div>");
		buffer.append("</div>");

		buffer.append("</div>");

		buffer.append("</div>");

		// Numbering of the top-level chapters starts at 1
		i = 0;
		for (MuLuInfo muLu : childMulu) {
			buffer.append("<div class=\"content_timu\">");
			if (!TextUtils.isEmpty(muLu.getMingCheng())) {
				String mingcheng = escapeHtml(muLu.getMingCheng()).replace("\r", "<br>");
				// i rises only for chapters with a non-empty name, so a nameless chapter uses no
				// number; for chapters named A, blank and B, the output is 1、 A and 2、 B.
				buffer.append("<div class=\"timu_title\">").append((++i)+"、 " + mingcheng).append("</div>");
			}

			// Notes are formatted by RegularUtil.generateBeiZhuDiv with 86, the same value as
			// width_tupian_percent, and carriage returns become line breaks.
			if (!TextUtils.isEmpty(muLu.getBeiZhu())) {
				String beizhu = RegularUtil.generateBeiZhuDiv(muLu.getBeiZhu(), 86).replace("\r", "</br>");
				buffer.append("<div class=\"timu_beizhu\">").append(beizhu).append("</div>");
			}
			
			// Sub-chapters come from the same flat list, matched by this chapter's id, and are
			// rendered unnumbered with the zimulu classes.
			List<MuLuInfo> childMulu2 = NativeAdapterUtil.getMuLuInfo(muLuInfos, muLu.getXueXiDanMuLuId());
			if(childMulu2!=null&&childMulu2.size()!=0){
			for(MuLuInfo subMuLu : childMulu2){
			 if (!TextUtils.isEmpty(subMuLu.getMingCheng())) {
				String mingcheng = escapeHtml(subMuLu.getMingCheng());
				buffer.append("<div class=\"timu_title zimulu_title\">").append(mingcheng).append("</div>");
			}

			if (!TextUtils.isEmpty(subMuLu.getBeiZhu())) {
				String beizhu = RegularUtil.generateBeiZhuDiv(subMuLu.getBeiZhu(), 86).replace("\r", "</br>");
				buffer.append("<div class=\"timu_beizhu zimulu_beizhu\">").append(beizhu).append("</div>");
			}
			String ziyuanId = null;
			// Image attachments are rendered inline; every other type becomes a clickable element
			// whose attributes carry everything onBroswer needs.
			for (FuJianInfo fuJianInfo : subMuLu.getFuJian()) {
				// The image wrapper has class fujian_tupian, so a tap reports the view status. The
				// inner img has no skip class, so the same tap also opens the gallery, because
				// returning false from the img handler does not stop the event from bubbling to
				// the wrapper.
				if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
					buffer.append(("<div class=\"fujian_tupian\"")
							+ ("fuJianId=\"" + escapeHtml(fuJianInfo.getFuJianId())
									+ "\"")
							+ ("chaKanZhuangTai=\""
									+ fuJianInfo.getChaKanZhuangTai() + "\"")
							+ (">"))
							.append(("<div style=\"color:#888888; background-color:#FFFFFF; margin:0pt auto;\">"))
							.append(("<img src=\""
									+ escapeHtml(fuJianInfo.getZiYuanLuJing())
									+ "\" "
									+ "style=\" width:"+ width_tupian_percent
									+ "%; margin:10pt auto;\" "
									+ "fuJianId=\""
									+ escapeHtml(fuJianInfo.getFuJianId())+ "\"  "
									+ "chaKanZhuangTai =\"" + fuJianInfo.getChaKanZhuangTai() +"\"  "
									+ "/>"))
							.append(("</div>"))
							.append(("图   " + escapeHtml(fuJianInfo.getBiaoTi())))
							.append(("</div>"));
				} else {
					int ziyuanLeixing = fuJianInfo.getLeiXing();
					String tuoZhanMing = fuJianInfo.getTuoZhanMing();
					int baiDuYunDocPageCount = fuJianInfo.getBaiDuYunDocPageCount();
					String host = fuJianInfo.getHost();
					String token = fuJianInfo.getToken();
					String baiDuId = fuJianInfo.getBaiDuYunDocId();
					int shiFouZipH5BiaoZhi = fuJianInfo.getShiFouZipH5BiaoZhi();
					int chaKanZhuangTai = fuJianInfo.getChaKanZhuangTai();
					String fuJianId = fuJianInfo.getFuJianId();

					// Type 2 is video: the inner source div carries the attributes, and the
					// thumbnail's skip class keeps it out of the gallery. Here name joins the
					// title and the creation time, so same-titled attachments get distinct file
					// names.
					if (ziyuanLeixing == 2) {
						buffer.append(("<div class=\"fujian_shipin\">"))
								.append(("<div class=\"source shipin\"  name=\""
										+ escapeHtml(fuJianInfo.getBiaoTi()+ fuJianInfo.getChuangJianShiJian()) + "\" " 
										+ "resourceurl=\""
										+ escapeHtml(fuJianInfo.getWaiBuLianJieUrl()) + "\" " 
										+ "resourceid=\"" + escapeHtml(fuJianInfo.getFuJianId()) + "\" " 
										+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
										+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
										+"host=\"" + escapeHtml(host) + "\" " 
										+"token=\"" + escapeHtml(token) + "\" "
										+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
										+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
										+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
										+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
										 + "type=\"" + ziyuanLeixing + "\"" + ">"))
								.append(("<img  class=\"skip video\" src=\"http://img.blog.csdn.net/20160114170815466\"/>"))
								.append(("</div>"))
								.append((escapeHtml(fuJianInfo.getBiaoTi()))).append(("</div>"));
					} else if (ziyuanLeixing == 6) {
						// Type 6 is an outer link and carries no resourceid attribute, so
						// onBroswer receives null for id; the link branch does not use it.
						String lianjie = fuJianInfo.getWaiBuLianJieUrl();
						buffer.append(("<div class=\"source waibulianjie\" name=\""
								+ escapeHtml(fuJianInfo.getBiaoTi() + fuJianInfo.getChuangJianShiJian())+ "\" " 
								+ "resourceurl=\""+ escapeHtml(lianjie) + "\" " 
								+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
								+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
								+"host=\"" + escapeHtml(host) + "\" " 
								+"token=\"" + escapeHtml(token) + "\" "
								+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
								+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
								+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
								+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
								+ "type=\"" + ziyuanLeixing + "\"" + " >")) 
								.append(("<a  class=\"waibulianjie\">" + escapeHtml(fuJianInfo.getBiaoTi())+ "</a>"))
								.append(("</div>"));
					} else {
						// Which field is sent as the resource id depends on the type: the
						// attachment id for video and lesson plans, the KaoLa resource id for
						// study sheets, courseware and marking, and the user's own resource id for
						// tests and papers, which also update shiJuanDaTiZhuangTai.
						String lianjie = fuJianInfo.getZiYuanLuJing();
						if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("视频")) {
							ziyuanId = fuJianInfo.getFuJianId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("教案")) {
							ziyuanId = fuJianInfo.getFuJianId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("学习单")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("课件")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("阅卷")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("试题") || ziyuanLeixing == Dictionary.getZiyuanLeixingValue("试卷")) {
							ziyuanId = fuJianInfo.getWoDeZiYuanId();
							shiJuanDaTiZhuangTai= fuJianInfo.getShiJuanDaTiZhuangTai();
						}
						// The visible part is the icon-and-title table from addResIconAndDocIcon.
						buffer.append(("<div class=\"source other\" name=\"" + escapeHtml(fuJianInfo.getBiaoTi()+ fuJianInfo.getChuangJianShiJian()) + "\" "
								+"resourceurl=\"" + escapeHtml(lianjie) + "\" "
								+"resourceid=\"" + escapeHtml(ziyuanId) + "\" "
								+ "shiJuanDaTiZhuangTai=\"" + shiJuanDaTiZhuangTai + "\" " 
								+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
								+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
								+"host=\"" + escapeHtml(host) + "\" " 
								+"token=\"" + escapeHtml(token) + "\" "
								+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
								+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
								+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
								+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
								+ "type=\"" + ziyuanLeixing + "\"" + " >"))
								.append(addResIconAndDocIcon(tuoZhanMing, baiDuId, ziyuanLeixing, fuJianInfo.getBiaoTi()))
								.append(("</div>"));
					}
					if (!TextUtils.isEmpty(fuJianInfo.getBiaoTi())) {
					}
				}
			}
		  }
		}
			// After all sub-chapters, the chapter's own attachments are rendered with the same
			// markup, except that name holds the title alone and the outer-link element also
			// carries resourceid.
			String ziyuanId = null;
			for (FuJianInfo fuJianInfo : muLu.getFuJian()) {
				if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
					buffer.append(("<div class=\"fujian_tupian\"")
							+ ("fuJianId=\"" + escapeHtml(fuJianInfo.getFuJianId())
									+ "\"")
							+ ("chaKanZhuangTai=\""
									+ fuJianInfo.getChaKanZhuangTai() + "\"")
							+ (">"))
							.append(("<div style=\"color:#888888; background-color:#FFFFFF; margin:0pt auto;\">"))
							.append(("<img src=\""
									+ escapeHtml(fuJianInfo.getZiYuanLuJing())
									+ "\" "
									+ "style=\" width:"+ width_tupian_percent
									+ "%; margin:10pt auto;\" "
									+ "fuJianId=\""
									+ escapeHtml(fuJianInfo.getFuJianId())+ "\"  "
									+ "chaKanZhuangTai =\"" + fuJianInfo.getChaKanZhuangTai() +"\"  "
									+ "/>"))
							.append(("</div>"))
							.append(("图   " + escapeHtml(fuJianInfo.getBiaoTi())))
							.append(("</div>"));
				} else {
					int ziyuanLeixing = fuJianInfo.getLeiXing();
					String tuoZhanMing = fuJianInfo.getTuoZhanMing();
					int baiDuYunDocPageCount = fuJianInfo.getBaiDuYunDocPageCount();
					String host = fuJianInfo.getHost();
					String token = fuJianInfo.getToken();
					String baiDuId = fuJianInfo.getBaiDuYunDocId();
					int shiFouZipH5BiaoZhi = fuJianInfo.getShiFouZipH5BiaoZhi();
					int chaKanZhuangTai = fuJianInfo.getChaKanZhuangTai();
					String fuJianId = fuJianInfo.getFuJianId();

					if (ziyuanLeixing == 2) {
						buffer.append(("<div class=\"fujian_shipin\">"))
								.append(("<div class=\"source shipin\"  name=\""
										+ escapeHtml(fuJianInfo.getBiaoTi()) + "\" " 
										+ "resourceurl=\""
										+ escapeHtml(fuJianInfo.getWaiBuLianJieUrl()) + "\" " 
										+ "resourceid=\"" + escapeHtml(fuJianInfo.getFuJianId()) + "\" " 
										+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
										+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
										+"host=\"" + escapeHtml(host) + "\" " 
										+"token=\"" + escapeHtml(token) + "\" "
										+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
										+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
										+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
										+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
										 + "type=\"" + ziyuanLeixing + "\"" + ">"))
								.append(("<img  class=\"skip video\" src=\"http://img.blog.csdn.net/20160114170815466\"/>"))
								.append(("</div>"))
								.append((escapeHtml(fuJianInfo.getBiaoTi()))).append(("</div>"));
					} else if (ziyuanLeixing == 6) {
						String lianjie = fuJianInfo.getWaiBuLianJieUrl();
						buffer.append(("<div class=\"source waibulianjie\" name=\""
								+ escapeHtml(fuJianInfo.getBiaoTi()) + "\" " 
								+ "resourceurl=\""+ escapeHtml(lianjie) + "\" " 
								+ "resourceid=\""+ escapeHtml(fuJianInfo.getFuJianId())+ "\" "
								+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
								+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
								+"host=\"" + escapeHtml(host) + "\" " 
								+"token=\"" + escapeHtml(token) + "\" "
								+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
								+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
								+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
								+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
								+ "type=\"" + ziyuanLeixing + "\"" + " >")) 
								.append(("<a  class=\"waibulianjie\">" + escapeHtml(fuJianInfo.getBiaoTi())+ "</a>"))
								.append(("</div>"));
					} else {
						String lianjie = fuJianInfo.getZiYuanLuJing();
						if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("视频")) {
							ziyuanId = fuJianInfo.getFuJianId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("教案")) {
							ziyuanId = fuJianInfo.getFuJianId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("学习单")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("课件")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("阅卷")) {
							ziyuanId = fuJianInfo.getKaoLaZiYuanId();
						} else if (ziyuanLeixing == Dictionary.getZiyuanLeixingValue("试题") || ziyuanLeixing == Dictionary.getZiyuanLeixingValue("试卷")) {
							ziyuanId = fuJianInfo.getWoDeZiYuanId();
							shiJuanDaTiZhuangTai= fuJianInfo.getShiJuanDaTiZhuangTai();
						}
						buffer.append(("<div class=\"source other\" name=\"" + escapeHtml(fuJianInfo.getBiaoTi()) + "\" "
								+"resourceid=\"" + escapeHtml(ziyuanId) + "\" "
								+"resourceurl=\"" + escapeHtml(lianjie) + "\" "
								+ "shiJuanDaTiZhuangTai=\"" + shiJuanDaTiZhuangTai + "\" " 
								+"tuoZhanMing=\"" + escapeHtml(tuoZhanMing) + "\" "
								+"baiDuYunDocPageCount=\"" + baiDuYunDocPageCount + "\" "
								+"host=\"" + escapeHtml(host) + "\" " 
								+"token=\"" + escapeHtml(token) + "\" "
								+"baiDuId=\"" + escapeHtml(baiDuId) + "\" "
								+"shiFouZipH5BiaoZhi=\"" + shiFouZipH5BiaoZhi + "\" "
								+"chaKanZhuangTai=\""+ chaKanZhuangTai +"\" "
								+"fuJianId="+ "\"" + escapeHtml(fuJianId)+ "\" "
								+ "type=\"" + ziyuanLeixing + "\"" + " >"))
								.append(addResIconAndDocIcon(tuoZhanMing, baiDuId, ziyuanLeixing, fuJianInfo.getBiaoTi()))
								.append(("</div>"));
					}
					if (!TextUtils.isEmpty(fuJianInfo.getBiaoTi())) {
					}
				}
			}
			buffer.append("</div>");

			buffer.append("</div>");

		}
		buffer.append("</body>");

		return buffer;
	}

	/**
	 * A null value passes through; concatenated into the markup it becomes the text "null".
	 */
	private static String escapeHtml(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Returns a two-cell table: an icon from the asset folder, sized icon_wid_hei square, next to
	 * the escaped title. The icon is chosen by extension when a document id is present, otherwise
	 * by extension or type.
	 */
	public String addResIconAndDocIcon(String tuoZhanMing, String baiDuId,
			int type, String ziYuanBiaoTi) {
		if (getActivity() != null && getActivity().getResources() != null) {
			icon_wid_hei = getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_30);
		}
		String ziYuanTuPianIcon = "";
		String ziyuan_img_tag = "";
		ziYuanBiaoTi = escapeHtml(ziYuanBiaoTi);
		// With a document id, the icon follows the extension (doc, ppt, pdf or xls). If none
		// matches, the icon name stays empty.
		if (!TextUtil.isEmpty(baiDuId)) {
			if (FileUtil.isPostfixDoc(tuoZhanMing)) {
				ziYuanTuPianIcon = "icon_word_.png";
			} else if (FileUtil.isPostfixPpt(tuoZhanMing)) {
				ziYuanTuPianIcon = "icon_ppt.png";
			} else if (FileUtil.isPostfixPdf(tuoZhanMing)) {
				ziYuanTuPianIcon = "icon_pdf_.png";
			} else if (FileUtil.isPostfixXls(tuoZhanMing)) {
				ziYuanTuPianIcon = "icon_xls.png";
			}
			ziyuan_img_tag = "<table style=\"word-break:break-all; word-wrap:break-all;\">\n"
					+ "  <tr>\n"
					+ "    <td height=\"70\" width=\"70\"  valign=\"top\">"
					+ "<img height=\""
					+ icon_wid_hei
					+ "\" width=\""
					+ icon_wid_hei
					+ "\" src=\"file:///android_asset/xuexidanimage/"
					+ ziYuanTuPianIcon + "\"/>"
					+ "</td>\n"
					+ "    <td>"
					+ "<a  class=\"other\">"
					+ ziYuanBiaoTi
					+ "</a>"
					+ "</td>\n"
					+ "  </tr>\n" + "</table>";
		} else {
			// Without a document id, mp3 wins first, then the type number; for example, type 7
			// that is not an mp3 gets the courseware icon. Type 6 never reaches here, because
			// outer links have their own markup.
			if (FileUtil.isPostfixMp3(tuoZhanMing)) {
				ziYuanTuPianIcon = "icon_music_.png";
			} else if (type == 1) {
				ziYuanTuPianIcon = "icon_jiaoan_small.png";
			} else if (type == 2) {
				ziYuanTuPianIcon = "icon_shipin_small.png";
			} else if (type == 3) {
				ziYuanTuPianIcon = "icon_shiti_small.png";
			} else if (type == 4) {
				ziYuanTuPianIcon = "icon_shijuan_small.png";
			} else if (type == 5) {
				ziYuanTuPianIcon = "icon_xuexidan_small.png";
			} else if (type == 7) {
				ziYuanTuPianIcon = "icon_kejian_small.png";
			}
			ziyuan_img_tag = "<table style=\"word-break:break-all; word-wrap:break-all;\">\n"
					+ "  <tr>\n"
					+ "    <td height=\"70\" width=\"70\"  valign=\"top\">"
					+ "<img height=\""
					+ icon_wid_hei
					+ "\" width=\""
					+ icon_wid_hei
					+ "\" src=\"file:///android_asset/xuexidanimage/"
					+ ziYuanTuPianIcon + "\"/>"
					+ "</td>\n"
					+ "    <td>"
					+ "<a  class=\"other\">"
					+ ziYuanBiaoTi
					+ "</a>"
					+ "</td>\n"
					+ "  </tr>\n" + "</table>";
		}
		return ziyuan_img_tag;
	}

	/**
	 * Keeps every navigation in this WebView and injects the tap handlers once each page finishes.
	 */
	private class MyWebViewClient extends WebViewClient {

		/**
		 * Loads the requested URL in the same view and returns true, so no external browser is
		 * started for in-page navigation.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			// Resends the form data without asking the user.
			resend.sendToTarget();
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
			// Hides the spinner for both the first load and a reload after an update.
			progressbar.setVisibility(View.GONE);
			// The script is injected only now because it attaches handlers to elements already in
			// the DOM; elements added later get none.
			addImageClickListner();

		}
	}

	/**
	 * Methods exposed to page scripts as window.androidlistner; only the methods annotated with
	 * JavascriptInterface can be called.
	 */
	class JavaScriptInterface {
		/**
		 * The parameter order must match the onBroswer call in the injected script exactly; both
		 * take the element's attributes in the same sequence.
		 */
		@JavascriptInterface
		public void onBroswer(String url, String _name, String type, String id,
				String shiJuanDaTiZhuangTai, String tuoZhanMing, String baiDuYunDocPageCount,
				String host, String token, String baiDuId, String shiFouZipH5BiaoZhi,
				String chaKanZhuangTai, String fuJianId) {
			CLog.i(TAG, "url=" + url + ", name =" + _name + ", type ="
					+ type + ", id =" + id + ",shiJuanDaTiZhuangTai = "+ shiJuanDaTiZhuangTai
				    + ",tuoZhanMing = "+ tuoZhanMing +",baiDuYunDocPageCount = "+ baiDuYunDocPageCount
				   +",shiFouZipH5BiaoZhi = "+ shiFouZipH5BiaoZhi+",token = "+ token +",fuJianId = "+fuJianId);
			// type always comes from the numeric type attribute the generator writes.
			final int typeValue = Integer.valueOf(type);
			String urlTmp = url;
			if (!urlTmp.startsWith("http")) {
				urlTmp = "http://" + url;
			}
			final String finalUrlTmp = urlTmp;
			// Navigation is posted to a Handler on the calling thread's looper; the view-status
			// report below runs right away, without waiting for it.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					// Outer links open through ACTION_VIEW, leaving the choice of app to the
					// system.
					if (typeValue == 6) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(finalUrlTmp);
						intent.setData(content_url);
						startActivity(intent);
					} else if (typeValue == Dictionary.getZiyuanLeixingValue("视频")) {
						startActivity(new Intent(ActivityXueXiDan_Fragment5_Native_UI.this
								.getActivity_(), Activity_Fujian_Shiping.class)
								.putExtra("xueXiDanMuLuFuJianId", id));
					} else if (typeValue == Dictionary.getZiyuanLeixingValue("教案") || typeValue == Dictionary.getZiyuanLeixingValue("课件")) {
						// Lesson plans and courseware take one of three paths: a zipped H5 package
						// is downloaded and extracted; a document with a document id opens in
						// BaiDuDocShowActivity; anything else is downloaded and opened.
						mUrl = url;
						// The flag must be set before broswer runs, because broswer or the later
						// onDone reads it to decide between extracting and opening.
						if (shiFouZipH5BiaoZhi.equals("1")) {
							isH5ZipH5BiaoZhi = true;
							broswer(mUrl, _name + "." + tuoZhanMing);
						} else {
							if (!TextUtil.isEmpty(baiDuId)) {
								SysooLin.i("pagecount = " + baiDuYunDocPageCount);
								ResourceDetailfoJiaoAnInfo listinfo = new ResourceDetailfoJiaoAnInfo();
								listinfo.setHost(host);
								listinfo.setBaiDuYunDocId(baiDuId);
								// The page count is parsed only when present, leaving the default
								// otherwise.
								if (!TextUtil.isEmpty(baiDuYunDocPageCount)) {
									listinfo.setBaiDuYunDocPageCount(Integer.parseInt(baiDuYunDocPageCount));
								}
								listinfo.setToken(token);
								listinfo.setTuoZhanMing(tuoZhanMing);
								Intent intent = new Intent(
										ActivityXueXiDan_Fragment5_Native_UI.this.getActivity(),
										BaiDuDocShowActivity.class);
								intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, listinfo);
								intent.putExtra(BaiDuDocShowActivity.FUJIANID, fuJianId);
								startActivity(intent);
							} else {
								// The file name is the current time in milliseconds plus the
								// extension, such as 1234567890123.pdf, so broswer's existence
								// check never finds an earlier copy and each tap downloads again.
								mUrl = url;
								broswer(mUrl, System.currentTimeMillis() + "."+ tuoZhanMing);
							}
						}
					} else if (typeValue == Dictionary.getZiyuanLeixingValue("学习单") || typeValue == Dictionary.getZiyuanLeixingValue("试题") 
							|| typeValue == Dictionary.getZiyuanLeixingValue("试卷") || typeValue == Dictionary.getZiyuanLeixingValue("阅卷")) {
						// Study sheets, tests, papers and marking open as nested resources in
						// MyResourceDetails_New; the answering state must be numeric text, as the
						// generator writes it.
						MyResc myResc = new MyResc();
						myResc.setWoDeZiYuanId(id);
						myResc.setZiYuanBiaoTi(_name);
						myResc.setShiJuanDaTiZhuangTai(Integer.parseInt(shiJuanDaTiZhuangTai));
						Intent intent = new Intent(ActivityXueXiDan_Fragment5_Native_UI.this.getActivity(),MyResourceDetails_New.class);
						intent.putExtra("title", _name);
						intent.putExtra("myResces", myResc ); 
						intent.putExtra("type", "" + typeValue);
						startActivity(intent);
					} else {
						// Any other type is downloaded once under its name and extension, then
						// opened from disk on later taps.
						mUrl = url;
						broswer(mUrl, _name + "."
								+ tuoZhanMing);
					}
				}
			});
			// Reports that the attachment was viewed only when its status is 1, using the
			// logged-in user's id.
			if(!TextUtil.isEmpty(chaKanZhuangTai)) {
				if(Integer.parseInt(chaKanZhuangTai) == 1) {
					xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl.xiuGaiZiYuanChaKanZhuangTai(fuJianId, MyApplication.getInstance().getUser_2().getYongHuId());
				}
			}
		}

		/**
		 * allUlrs is the script's images array and position is the tapped image's index in it; the
		 * gallery opens at that index.
		 */
		@JavascriptInterface
		public void openImage(String img, int position, String[] allUlrs,
				String fuJianId) {
			SysooLin.i("url = " + img + ",fuJianId = " + fuJianId);
			ArrayList<String> imgsUrl = new ArrayList<String>();
			for (String s : allUlrs) {
				imgsUrl.add(s);
			}
			Intent intent = new Intent();
			intent.putStringArrayListExtra("ImageUrl", imgsUrl);
			intent.putExtra("CurrentPosition", position);
			intent.setClass(getActivity(), Activity_ImageReview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(intent);
		}
		
		/**
		 * Called by the more element in the reader block; opens the full browse record for this
		 * resource.
		 */
		@JavascriptInterface
		public void onMore() {
			startActivity(new Intent(ActivityXueXiDan_Fragment5_Native_UI.this
					.getActivity_(), ActivityBrowseRecord.class).putExtra(
					"ResId", mZiyuanId));
		}
		
		/**
		 * Called by image-attachment wrappers; reports the view only when the status is 1.
		 */
		@JavascriptInterface
		public void oPenImageNotifyService(String fuJianId, String chaKanZhuangTai) {
			SysooLin.i("------>>fuJianId = " + fuJianId);
			if (!TextUtil.isEmpty(chaKanZhuangTai)) {
				if (Integer.parseInt(chaKanZhuangTai) == 1) {
					xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl.xiuGaiZiYuanChaKanZhuangTai(fuJianId, MyApplication.getInstance().getUser_2().getYongHuId());
				}
			}
		}
	}

	/**
	 * Builds a self-invoking script and runs it in the loaded page. Every img without the skip
	 * class joins one gallery list and opens it at its own index. Every source element passes its
	 * attributes to onBroswer, the more element calls onMore, and each fujian_tupian wrapper
	 * reports its view status. Each handler captures its values through an immediately called
	 * function, so a tap uses its own element's values rather than the loop's last ones.
	 */
	private void addImageClickListner() {
		StringBuilder builder = new StringBuilder();
		String method1 = builder
				.append("")
				.append("javascript:")
				.append("(")
				.append("function()")
				.append("{")

				.append("   var objs = document.getElementsByTagName(\"img\");")
				.append("   var images = new Array(); ")
				.append("   for(var i=0;i<objs.length;i++)")
				.append("   {")
				.append("       clazz_ = objs[i].getAttribute(\"class\");")
				.append("       var isskip  =( clazz_ == null? false: clazz_ .indexOf(\"skip\") != -1 ) ; ")
				.append("       if(!isskip){")
				.append("           console.log(\"src-->\" + objs[i].src );")
				.append("           images[images.length ++] =objs[i].src ;")
				.append("           fuJianId = objs[i].getAttribute(\"fuJianId\") ;")
				.append("           objs[i].onclick = function(url,position)")
				.append("                           {  ")
				.append("                               return function()")
				.append("                                      {")
				.append("                                            window.androidlistner.openImage(url,position,images,fuJianId);")
				.append("                                            return false;")
				.append("                                      };")
				.append("                           }(objs[i].src,images.length-1,images,fuJianId ); ")
				.append("       }").append("   }")

				.append("   objs = document.getElementsByClassName(\"source\"); ")
				.append("   for(var i=0;i<objs.length;i++)")
				.append("   {")
				.append("        resourceurl = objs[i].getAttribute(\"resourceurl\") ;")
				.append("        name = objs[i].getAttribute(\"name\") ;")
				.append("        type = objs[i].getAttribute(\"type\") ;")
				.append("        resourceid = objs[i].getAttribute(\"resourceid\") ;")
				.append("        shiJuanDaTiZhuangTai = objs[i].getAttribute(\"shiJuanDaTiZhuangTai\") ;")
				.append("        tuoZhanMing = objs[i].getAttribute(\"tuoZhanMing\") ;")
				.append("        baiDuYunDocPageCount = objs[i].getAttribute(\"baiDuYunDocPageCount\") ;")
				.append("        host = objs[i].getAttribute(\"host\") ;")
				.append("        token = objs[i].getAttribute(\"token\") ;")
				.append("        baiDuId = objs[i].getAttribute(\"baiDuId\") ;")
				.append("        shiFouZipH5BiaoZhi = objs[i].getAttribute(\"shiFouZipH5BiaoZhi\") ;")
				.append("        chaKanZhuangTai = objs[i].getAttribute(\"chaKanZhuangTai\") ;")
				.append("        fuJianId = objs[i].getAttribute(\"fuJianId\") ;")
				.append("         console.log(\"fuJianId-->\" + fuJianId );")
				.append("        objs[i].onclick= function (resourceurl,name,type,resourceid,shiJuanDaTiZhuangTai,tuoZhanMing,baiDuYunDocPageCount,host,token,baiDuId,shiFouZipH5BiaoZhi,chaKanZhuangTai,fuJianId)")
				.append("                       {")
				.append("                          return function()")
				.append("                                 {")
				.append("                                      window.androidlistner.onBroswer(resourceurl,name,type,resourceid,shiJuanDaTiZhuangTai,tuoZhanMing,baiDuYunDocPageCount,host,token,baiDuId,shiFouZipH5BiaoZhi,chaKanZhuangTai,fuJianId);")
				.append("                                      return false;")
				.append("                                 };").append("                       }(resourceurl,name,type,resourceid,shiJuanDaTiZhuangTai,tuoZhanMing,baiDuYunDocPageCount,host,token,baiDuId,shiFouZipH5BiaoZhi,chaKanZhuangTai,fuJianId);")
				.append("   }")

				.append("   objs = document.getElementsByClassName(\"more\"); ")
				.append("   for(var i=0;i<objs.length;i++)").append("   {")
				.append("        objs[i].onclick= function ()")
				.append("                       {")
				.append("                          return function()")
				.append("                                 {")
				.append("                                      window.androidlistner.onMore();")
				.append("                                      return false;")
				.append("                                 };")
				.append("                       }();").append("   }")

				.append("   objs = document.getElementsByClassName(\"fujian_tupian\"); ")
				.append("   for(var i=0;i<objs.length;i++)").append("   {")
				.append("        fuJianID = objs[i].getAttribute(\"fuJianID\") ;")
				.append("        chaKanZhuangTai = objs[i].getAttribute(\"chaKanZhuangTai\") ;")
				.append("        objs[i].onclick= function (fuJianID,chaKanZhuangTai)")
				.append("                       {")
				.append("                          return function()")
				.append("                                 {")
				.append("                                      window.androidlistner.oPenImageNotifyService(fuJianID,chaKanZhuangTai);")
				.append("                                      return false;")
				.append("                                 };")
				.append("                       }(fuJianID,chaKanZhuangTai);")

				.append("   }")

				.append("   objs = document.getElementsByClassName(\"top_1_center_l3\"); ")
				.append("   for(var i=0;i<objs.length;i++)").append("   {")
				.append("        objs[i].onclick= function ()")
				.append("                       {")
				.append("                          return function()")
				.append("                                 {")
				.append("                                      window.androidlistner.onOpen();")
				.append("                                      return false;")
				.append("                                 };")
				.append("                       }();").append("   }")

				.append("}").append(")").append("()").toString();
		// A javascript: URL runs the script in the current page without navigating away.
		webView.loadUrl(method1);
	}


	/**
	 * Progress dialog driven only through mHandler messages; created in initView and dropped in
	 * onDestroyView.
	 */
	DialogHelper downloadProgress;

	/**
	 * Message codes: show the dialog, set the percentage held in arg1, and hide and reset it.
	 */
	private static final int PROGRESS_SHOW = 0;
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	private static final int PROGRESS_HIDE = 2;

	/**
	 * Bound to the looper of the thread that builds the fragment, so download threads can drive
	 * the dialog through it. It must be declared before mProgressHandler, whose initializer copies
	 * it.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case PROGRESS_SHOW:
				downloadProgress.showProgress();
				break;

			// Resets the bar to 0 after dismissing it, so the next download starts from an empty
			// bar.
			case PROGRESS_HIDE:
				downloadProgress.dismiss();
				downloadProgress.setProgress(0);
				break;

			case PROGRESS_UPDATE_PROGRESS:
				downloadProgress.setProgress(msg.arg1);
				break;
			}

		}

	};

	/**
	 * Keeps the original handler instance so that initView can restore mHandler after
	 * onDestroyView has nulled it.
	 */
	private final Handler mProgressHandler = mHandler;

	/**
	 * Shows the root chapter's name in tv_neirong2, then flattens the root's subtree into mDatas2,
	 * with top-level items under parent 0.
	 */
	private void initDatas(List<MuLuInfo> muLuInfos) {
		MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
		if(rootMulu!=null){
			int rootParentId = 0;
			String neirongHtml = "<span style=\"font-size:9pt;\">" + rootMulu.getMingCheng() + "</span>";
			tv_neirong2.setText(Html.fromHtml(neirongHtml));

			int i = 0;
			List<MuLuInfo> childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
			for(MuLuInfo itemMulu : childMulu) {
				// Ids follow insertion order across the whole tree; for root children A (with
				// child A1) and B, the ids are A = 1, A1 = 2 and B = 3, and A1's parent is 1.
				int itemId = mDatas2.size() + 1;
				String name = itemMulu.getMingCheng();
				FileBean mulu = new FileBean<MuLuInfo>(itemId, rootParentId, name, itemMulu);
				// Only top-level chapters record their index among their siblings.
				itemMulu.setChildPositionInParent(i);
				mDatas2.add(mulu);
				findChileMulu(muLuInfos, itemMulu, itemId);
				i++;
			}
		}
	}

	/**
	 * Adds the children of fatherMulu under fatherId, recursing into each child right after adding
	 * it, so the order is depth-first.
	 */
	private void findChileMulu(List<MuLuInfo> muLuInfos, MuLuInfo fatherMulu, int fatherId) {
		List<MuLuInfo> childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, fatherMulu.getXueXiDanMuLuId());
		for(MuLuInfo itemMulu : childMulu) {
			int itemId = mDatas2.size() + 1;
			String name = itemMulu.getMingCheng();
			FileBean muluBean = new FileBean<MuLuInfo>(itemId, fatherId, name, itemMulu);
			mDatas2.add(muluBean);
			findChileMulu(muLuInfos, itemMulu, itemId);
		}
	}

	/**
	 * Linear scan of mDatas2 that compares each row's chapter id with the given one.
	 */
	private boolean contain(String xueXiDanMuLuId) {
		for (FileBean item : mDatas2) {
			if (((MuLuInfo) item.getInfo()).getXueXiDanMuLuId().equals(
					xueXiDanMuLuId))
				return true;
		}
		return false;
	}

	/**
	 * Downloads into Constants.filePath under the given name on a new thread and keeps the task so
	 * onDestroyView can cancel it. Completion either extracts a zipped H5 package or opens
	 * mFilepath.
	 */
	private void download(String url, final String fileName) {
		final String filename = Constants.filePath + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener() {
			@Override
			public void onCancel() {
				CLog.i(TAG, "下载" + filename + "进度已取消");
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error) {
				// A null handler means the view is gone, so the outcome is dropped.
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					// Error 3 is a failed download, and its partial file is deleted; 2 is a bad
					// link; 4 is a full disk. Any other value counts as success.
					if (error == 3) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(), "下载失败",
								Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(),
								"下载链接错误",Toast.LENGTH_LONG).show();
					} else if (error == 4) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(), "存储空间不足",
								Toast.LENGTH_LONG).show();
					} else {
						// Extracts into a folder named after the file without its extension, such
						// as lesson.zip into lesson. The name always has a dot because the callers
						// append the extension.
						if(isH5ZipH5BiaoZhi){
							isH5ZipH5BiaoZhi = false;
							try {
								((MyResourceDetails_New)getActivity()).openZipOrRarPath = Constants.filePath + "/" + fileName.substring(0, fileName.lastIndexOf("."));
								ExtractFile ef = new ExtractFile(getActivity(), mFilepath, Constants.filePath + "/" + fileName.substring(0, fileName.lastIndexOf(".")));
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
				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		}, url, filename);

		// The task is recorded before its thread starts, so cancellation in onDestroyView covers
		// it from the start.
		mDownloadTask.add(task);
		new Thread(task).start();
	}

	/**
	 * Same flow as the named variant, with the file name taken from the URL and no zip handling;
	 * on success it opens mFilepath.
	 */
	private void download(String url) {
		final String filename = Constants.filePath + "/" + FileUtil.getFileName(url);
		DownloadTask task = new DownloadTask(new DownLoadListener() {
			@Override
			public void onCancel() {
				CLog.i(TAG, "下载" + filename + "进度已取消");
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error) {
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					if (error == 3) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(), "下载失败",
								Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(),
								"下载链接错误",Toast.LENGTH_LONG).show();
					} else if (error == 4) {
						SuperToastManager.makeText(
								ActivityXueXiDan_Fragment5_Native_UI.this.getActivity_(), "存储空间不足",
								Toast.LENGTH_LONG).show();
					} else {
						open(mFilepath);
					}
				}
			}

			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);
				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		}, url, filename);
		mDownloadTask.add(task);
		new Thread(task).start();
	}

	private void broswer(final String url, final String filename) {
		// Sets the shared target path first, because the download callback opens mFilepath instead
		// of its own file name.
		mFilepath = Constants.filePath + "/" + filename;
		File f = new File(mFilepath);
		SysooLin.i("-mFilepathmFilepath---------");
		if (f.exists() ) {
			// A zipped package already on disk is not extracted again; the host just points its
			// file list at the folder named after the file without its extension.
			if(isH5ZipH5BiaoZhi){
				isH5ZipH5BiaoZhi = false;
				SysooLin.i("-mFilepathmFilepath---------");
				((MyResourceDetails_New)getActivity()).openZipOrRarPath = Constants.filePath + "/" + filename.substring(0, filename.lastIndexOf("."));
				SysooLin.i("-mFilepathmFilepath---------" + ((MyResourceDetails_New)getActivity()).openZipOrRarPath);
				((MyResourceDetails_New)getActivity()).refreshFileList(((MyResourceDetails_New)getActivity()).openZipOrRarPath);
			}else{
				open(mFilepath);
			}
		} else {
			// Shows the dialog before the download thread starts, so percentage updates have a
			// visible bar.
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}
	}

	/**
	 * Variant that guesses the file name from the URL with IntentHelper; it has no zip handling.
	 */
	private void broswer(final String url) {
		String filename = IntentHelper.guessFileName(url);
		mFilepath = Constants.filePath + "/" + filename;
		File f = new File(mFilepath);
		if (f.exists() ) {
			open(mFilepath);
		} else {
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}
	}

	/**
	 * Lets IntentHelper pick an app for the local file.
	 */
	private void open(String tempPath) {
		IntentHelper.openFile(this.getActivity_(), new File(tempPath));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
