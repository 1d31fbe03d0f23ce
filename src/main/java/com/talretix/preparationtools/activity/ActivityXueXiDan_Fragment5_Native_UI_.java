/*
 * Loads a learning sheet's details for one resource id and builds them as a native view tree: a
 * header, then headings, notes, images and attachment links. onCreate reads the id, onCreateView
 * inflates and binds the views, and onActivityCreated sends the request through getDate. A
 * successful response reaches generateView, which fills the header, appends content to ll_content
 * and posts a MyResc on EventBus. Tapping an attachment picks a viewer from its extension and
 * type, and may download the file first on a worker thread. The download reports progress to the
 * dialog through mHandler messages, and onDestroyView cancels every task and drops the handler.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BiaoQianInfo;
import com.talretix.preparationtools.entity.FuJianInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.HuoQuXueXiDanXiangQingResult;
import com.talretix.preparationtools.entity.MuLuInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.XueXiDanXiangQing;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.mvp.presenters.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl;
import com.talretix.preparationtools.mvp.view.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;
import com.talretix.preparationtools.utils.BaseDataUtil;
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
import com.talretix.preparationtools.utils.TypeHelper;
import com.talretix.preparationtools.utils.data.Data;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.html.HtmlHelper;
import com.talretix.preparationtools.utils.treeadapter.bean.FileBean;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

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
 * A simple {@link Fragment} subclass. Use the
 * {@link ActivityXueXiDan_Fragment5_Native_UI_#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ActivityXueXiDan_Fragment5_Native_UI_ extends BaseFragment implements View.OnClickListener, XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View, UpdateResListener {

	/**
	 * Created lazily by upDateResource and reused for later update requests.
	 */
	private AsyModel asyModel;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Resource id from the fragment arguments, sent as woDeZiYuanId in getDate and passed on to
	 * the browse-record and update calls.
	 */
	private String mZiyuanId;

	private int shiJuanDaTiZhuangTai;
	private LinearLayout ll_head;
	private TagContainerLayout tag_group_;
	private TextView tv_laiyuan;
	private TextView tv_time;
	private TextView tv_miaoshu;
	private TextView tv_more;
	private RelativeLayout rl_yuedu;
	private TextView tv_yuedu;
	private TextView tv_scanmore;
	RelativeLayout rl_res_update;
	TextView tv_to_Update;
	
	/**
	 * Flat list of directory nodes filled depth-first by initDatas and findChileMulu, each wrapped
	 * in a FileBean with a 1-based id and the id of its parent.
	 */
	private List<FileBean> mDatas2 = new ArrayList<FileBean>();
	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	/** The dialog helper. */
	DialogHelper downloadProgress;

	/**
	 * Every download started by this fragment, kept so that onDestroyView can cancel the ones
	 * still running.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
	ProgressBar progressbar;
	int width_tupian_percent = 86;

	/**
	 * One Data entry per image attachment, in the order generateView adds them; updateSuccess
	 * clears it before the content is rebuilt.
	 */
	private ArrayList<Data> mImageBrowser = new ArrayList<>();

	/**
	 * One shared response handler serves every detail request, both the first load and the reload
	 * after an update.
	 */
	HuoQuXueXiDanXiangQingJsonHttpResponseHandler huoQuXueXiDanXiangQing = new HuoQuXueXiDanXiangQingJsonHttpResponseHandler();

	String fengMian;

	private TextView tv_xd_nj_xk_lx;
	private TextView tv_biaoti;
	private ImageView image_fengmian;
	private LayoutInflater mInflater;
	private String mFilepath;
	/**
	 * Set by onClick for zipped H5 attachments and read once by broswer or by the download's
	 * onDone, which reset it after extracting or opening the folder.
	 */
	private boolean isH5ZipH5BiaoZhi;
	/**
	 * Market resource id from the last detail response; upDateResource sends no request while it
	 * is empty.
	 */
	private String shiChangZiYuanId;

	Context context;

	private LinearLayout ll_xuexidan_head;
	private LinearLayout ll_content;

	MyGradViewAdapter haoYouYiDuJiLuAdapter;
	
	private XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl;

	boolean error;

	private int icon_wid_hei=60;

	View mHeader;

	private static final int PROGRESS_SHOW = 0;
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	private static final int PROGRESS_HIDE = 2;

	/**
	 * Created at field initialisation and bound to the looper of the thread that builds the
	 * fragment. onDestroyView sets it to null and onCreateView recreates it, so download callbacks
	 * check it for null before sending.
	 */
	Handler mHandler = createHandler();

	/**
	 * Turns the three PROGRESS_* message codes into calls on the download dialog, so progress and
	 * hide events are applied on the handler's thread.
	 */
	private Handler createHandler() {
		return new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW) {
				downloadProgress.showProgress();
			} else if (msg.what == PROGRESS_HIDE) {
				// Resets the bar to zero after hiding it, so the next download starts from an
				// empty bar.
				downloadProgress.dismiss();
				downloadProgress.setProgress(0);
			} else if (msg.what == PROGRESS_UPDATE_PROGRESS) {
				downloadProgress.setProgress(msg.arg1);
			}
		}
		};
	}
	/**
	 * Height for a 16:9 area at full screen width, set in onActivityCreated.
	 */
	int imageHeight;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @return A new instance of fragment ActivityXueXiDan_Fragment5_Native_UI_.
	 */
	public static ActivityXueXiDan_Fragment5_Native_UI_ newInstance(String param1) {
		// The id is stored with putSerializable, but since it is a String, onCreate reads it back
		// with getString.
		ActivityXueXiDan_Fragment5_Native_UI_ fragment = new ActivityXueXiDan_Fragment5_Native_UI_();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Falls back to the parent fragment's activity when this fragment reports none, for the case
	 * where it is nested and not attached directly.
	 */
	private Activity getActivity_() {
		Activity activity = getActivity();
		if (activity == null) {
			activity = getParentFragment().getActivity();
		}
		return activity;
	}

	public ActivityXueXiDan_Fragment5_Native_UI_() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mZiyuanId = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mHeader = View.inflate(getActivity_(), R.layout.fragment_activity_xuexidan_fragment5_native_ui_, null);
		// The handler was set to null in onDestroyView, so recreating the view after that needs a
		// new one before any download can report progress.
		if (mHandler == null) {
			mHandler = createHandler();
		}
		findViews();
		initView();
		return mHeader;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		int screenWidth = DisplayUtil.getScreenMetrics(getActivity_()).x;

		// Integer arithmetic truncates the result: with a screen width of 1080, 1080 * 9 = 9720
		// and 9720 / 16 = 607.
		imageHeight = screenWidth * 9 / 16;
		SysooLin.i("imageHeight = " + imageHeight + "screenWidth = " + screenWidth);

		// The request is sent only once the activity exists, because its handler and generateView
		// use getActivity_ and the inflater stored in onAttach.
		getDate();

	}

	/**
	 * Binds the inflated views and registers this fragment as click listener for the more,
	 * scan-more and update buttons. Attachment views get the same listener later in generateView.
	 */
	private void findViews() {
		 ll_content = (LinearLayout) mHeader.findViewById(R.id.ll_content);
		 ll_xuexidan_head = (LinearLayout) mHeader.findViewById(R.id.ll_xuexidan_head);
		 rl_res_update = (RelativeLayout) mHeader.findViewById(R.id.rl_res_update);
		image_fengmian = (ImageView) mHeader.findViewById(R.id.image_fengmian);
		
		tv_biaoti = (TextView) mHeader.findViewById(R.id.tv_biaoti);
		tv_xd_nj_xk_lx = (TextView) mHeader.findViewById(R.id.tv_xd_nj_xk_lx);

		tv_more = (TextView) mHeader.findViewById(R.id.tv_more);
		
		tag_group_ = (TagContainerLayout) mHeader.findViewById(R.id.tag_group_);
		tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);
		tv_time = (TextView) mHeader.findViewById(R.id.tv_time);
		tv_miaoshu = (TextView) mHeader.findViewById(R.id.tv_miaoshu);
		tv_yuedu = (TextView) mHeader.findViewById(R.id.tv_yuedu);
		tv_scanmore = (TextView) mHeader.findViewById(R.id.tv_scanmore);
		
		ll_head = (LinearLayout) mHeader.findViewById(R.id.ll_head);
		
		rl_yuedu = (RelativeLayout) mHeader.findViewById(R.id.rl_yuedu);
		tv_to_Update = (TextView) mHeader.findViewById(R.id.tv_to_Update);
		tv_to_Update.setOnClickListener(this);
		tv_more.setOnClickListener(this);
		tv_scanmore.setOnClickListener(this);
		
		progressbar = (ProgressBar) mHeader.findViewById(R.id.progressbar);

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// Toggles the extra header block between shown and gone.
		case R.id.tv_more:
			if (ll_head.getVisibility() == View.GONE) {
				ll_head.setVisibility(View.VISIBLE);
			} else {
				ll_head.setVisibility(View.GONE);
			}
			break;
		
		case R.id.tv_scanmore:
			startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", mZiyuanId));
			break;
		// Asks the server to update this resource; the result returns through updateSuccess or
		// updateFail.
		case R.id.tv_to_Update:
			upDateResource();
			break;
		default:
			// Any other clicked view is an attachment view built by generateView, which carries a
			// ResrouceTagObj as its tag.
			final ResrouceTagObj tagObj = (ResrouceTagObj) v.getTag();
			final String tuoZhanMing = tagObj.fuJianInfo.getTuoZhanMing();
			String url = tagObj.url;
			final String name = tagObj.name;
			final int type = tagObj.type;
			final String id = tagObj.id;
			SysooLin.e("url=" + url + ", name =" + name + ", type =" + type + ", id =" + id);
			// The choice of viewer runs as a posted runnable on mHandler rather than inside the
			// click callback.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// The checks run in a fixed order. An image extension wins over everything,
					// then a Baidu doc id, then mp3, then the zip-H5 flag, then the link type 6,
					// then video, then question or paper types. A type that matches none of them
					// does nothing.
					if (FileUtil.isPostfixImage(tagObj.fuJianInfo.getTuoZhanMing())) {
						ArrayList<String> imgsUrl = new ArrayList<String>();
						imgsUrl.add(tagObj.fuJianInfo.getZiYuanLuJing());
						Intent intent = new Intent();
						intent.putStringArrayListExtra("ImageUrl", imgsUrl);
						intent.setClass(getActivity(), Activity_ImageReview.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getActivity().startActivity(intent);
						return;
					}
					// With a document id present, the attachment is shown by id in
					// BaiDuDocShowActivity, whatever its extension.
					if (!TextUtil.isEmpty(tagObj.fuJianInfo.getBaiDuYunDocId())) {
						Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
						intent.putExtra(BaiDuDocShowActivity.FUJIANID, tagObj.fuJianInfo.getFuJianId());
						startActivity(intent);
					} else if (FileUtil.isPostfixMp3(tagObj.fuJianInfo.getTuoZhanMing())) {

						// The local file name is built from the current time in milliseconds, so
						// the path normally does not exist yet and broswer starts a new download.
						broswer(tagObj.url, System.currentTimeMillis() + "." + tagObj.fuJianInfo.getTuoZhanMing());
					} else if (tagObj.fuJianInfo.getShiFouZipH5BiaoZhi() == 1) {
						// 是否是压缩包H5标志(0/1 否是)
						isH5ZipH5BiaoZhi = true;
						// The flag set just above tells broswer and the download callback to
						// unpack the archive rather than open it.
						broswer(tagObj.url, tagObj.name + "." + tuoZhanMing);
					} else if (tagObj.type == 6) {
						String finalUrlTmp = tagObj.url;
						if (!tagObj.url.startsWith("http://") && !tagObj.url.startsWith("https://")) {
							finalUrlTmp = "http://" + finalUrlTmp;
						}
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(finalUrlTmp);
						intent.setData(content_url);
						startActivity(intent);
					} else if (BaseDataUtil.isShiPin(tagObj.type)) {
						// Videos are passed on by the id and title stored in the tag, not by URL.
						startActivity(new Intent(getActivity_(), Activity_Fujian_Shiping.class).putExtra("xueXiDanMuLuFuJianId", id).putExtra("biaoti", name));
					} else if(BaseDataUtil.isShiTi(type)||BaseDataUtil.isShiJuan(type)){
						// Questions and papers are wrapped in a MyResc that carries the id, the
						// title and the answer state of the attachment, and the type is sent as a
						// string extra.
						MyResc myResc=new MyResc();
						myResc.setWoDeZiYuanId(id);
						myResc.setZiYuanBiaoTi(name);
						myResc.setShiJuanDaTiZhuangTai(tagObj.fuJianInfo.getShiJuanDaTiZhuangTai());
						Intent intent=new Intent(getActivity(),MyResourceDetails_New.class);
						intent.putExtra("title", name);
						intent.putExtra("myResces", myResc);
						intent.putExtra("type", type+"");
						startActivity(intent);
					}
				}
				});
			break;
		}
	}

	/**
	 * Opens a local copy when it exists and downloads it otherwise. The local path is
	 * Constants.filePath plus the given file name, and the chosen path is kept in mFilepath for
	 * the download callback.
	 */
	private void broswer(String url, String filename) {
		// A name that resolves outside the download folder is dropped without a message.
		if (!isInsideFilePath(filename)) {
			return;
		}
		mFilepath = Constants.filePath + "/" + filename;
		File f = new File(mFilepath);
		SysooLin.i("-mFilepathmFilepath---------");
		// For a zipped H5 file that is already present, its folder is assumed to be unpacked
		// already; the host activity is only pointed at the folder named after the file without
		// its extension.
		if (f.exists()) {
			if (isH5ZipH5BiaoZhi) {
				// 是否是压缩包H5标志
				isH5ZipH5BiaoZhi = false; // 设置成true后，解压缩该标志要设置成false
				SysooLin.i("-mFilepathmFilepath---------");
				((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constants.filePath + "/" + filename.substring(0, filename.lastIndexOf("."));
				SysooLin.i("-mFilepathmFilepath---------" + ((MyResourceDetails_New) getActivity()).openZipOrRarPath);
				((MyResourceDetails_New) getActivity()).refreshFileList(((MyResourceDetails_New) getActivity()).openZipOrRarPath);
			} else {
				open(mFilepath);
			}
		} else {
			// Shows the progress dialog before the worker thread starts, so the first percent
			// updates have a visible dialog to fill.
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}
	}
	
	/**
	 * Compares canonical paths, so "." and ".." parts and links are resolved first. With base
	 * "/data/files", the name "../x" resolves to "/data/x" and is rejected. The trailing separator
	 * keeps "/data/files2/x" from passing as being under "/data/files".
	 */
	private static boolean isInsideFilePath(String filename) {
		try {
			String base = new File(Constants.filePath + "/").getCanonicalPath();
			String target = new File(Constants.filePath + "/" + filename).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The progress bar is shown before the empty-id check, so with no market id it stays shown and
	 * no request is sent.
	 */
	private void upDateResource() {
		if (asyModel == null) {
			asyModel = new AsyModel();
		}
		progressbar.setVisibility(View.VISIBLE);

		if (!TextUtil.isEmpty(shiChangZiYuanId))
			asyModel.gengXinWoDeZiYuan(mZiyuanId, shiChangZiYuanId, ActivityXueXiDan_Fragment5_Native_UI_.this);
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
		// Cancelling lets each task's onCancel delete its partial file; clearing the list avoids
		// cancelling the same tasks twice.
		for (DownloadTask task : mDownloadTask) {
			task.cancel();
		}
		mDownloadTask.clear();
		// Drops queued progress messages before the handler is set to null; later download
		// callbacks see null and skip their UI work.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		downloadProgress = null;
		clearMemery();
		System.gc();


	}

	@Override
	public void clearMemery() {
		super.clearMemery();
		ImageCacheManager.clearCaches(fengMian);
		
	}

	private void initView() {
		downloadProgress = new DialogHelper(getActivity_());
		downloadProgress.intiProgressHorizontal(false);
		haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();

		xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl=new XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl(this);
	}

	/**
	 * Sends the detail request with the user id and resource id, and returns without a request
	 * when no user is logged in. The result arrives in huoQuXueXiDanXiangQing.
	 */
	private void getDate() {


		RequestParams params = new RequestParams();
		if (MyApplication.getInstance().getUser_2() != null) {
			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());

		} else {
			return;
		}

		params.put("woDeZiYuanId", mZiyuanId);
		String url = APPFINAL.huoQuXueXiDanXiangQingChuLiH5App;

		CLog.i(TAG, url + "?" + params.toString());
		// The call is asynchronous; the view is filled later by the handler's onSuccess.
		MyApplication.ahc.post(url, params, huoQuXueXiDanXiangQing);

	}

	@Override
	public void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response) {

	}

	@Override
	public void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response) {

	}

	/**
	 * Parses the JSON response into HuoQuXueXiDanXiangQingResult with fastjson.
	 */
	private final class HuoQuXueXiDanXiangQingJsonHttpResponseHandler extends JsonHttpResponseHandler {

		public HuoQuXueXiDanXiangQingJsonHttpResponseHandler() {
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			CLog.i(TAG, response.toString());
			HuoQuXueXiDanXiangQingResult result = JSON.parseObject(response.toString(), HuoQuXueXiDanXiangQingResult.class);
			// Only code "1" with a non-empty list builds the view; any other code shows the
			// server's message as a toast.
			if (result.getCode().equals("1")) {
				if (result.getList() != null && !ListUtil.isEmpty(result.getList())) {

					generateView(result);

				}
			} else {
				SuperToastManager.makeText(getActivity_(), result.getMessage()).show();
			}
			// The progress bar is hidden whether or not content was built.
			progressbar.setVisibility(View.GONE);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			progressbar.setVisibility(View.GONE);
		}

	}

	/**
	 * generateView only appends views, so the update banner, the old content and the collected
	 * image list are cleared before fetching again; otherwise the sheet would appear twice.
	 */
	@Override
	public void updateSuccess(JSONObject jsonObject) {
		rl_res_update.setVisibility(View.GONE);
		ll_content.removeAllViews();
		mImageBrowser.clear();
		getDate();
	}

	@Override
	public void updateFail(JSONObject jsonObject) {
		progressbar.setVisibility(View.GONE);

		Toast.makeText(getActivity(), R.string.update_error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the first entry of the result list is used.
	 */
	private void generateView(HuoQuXueXiDanXiangQingResult result) {
		if(!ListUtil.isEmpty(result.getList())){
			// The update banner appears only when the server flag equals 1, and nothing here hides
			// it again except a successful update.
			if (result.getList().get(0).getShiFouXuYaoGengXin() == 1) {
				rl_res_update.setVisibility(View.VISIBLE);
			}
			shiChangZiYuanId=result.getList().get(0).getShiChangZiYuanId();
			// Without directory entries, the header block is hidden and no title, content or
			// EventBus event is produced.
			if(result.getList().get(0).getMuLu()==null||
					(result.getList().get(0).getMuLu()!=null&& result.getList().get(0).getMuLu().isEmpty()))
			{ll_xuexidan_head.setVisibility(View.GONE);}
			else{
				
			List<MuLuInfo> muLuInfos = result.getList().get(0).getMuLu();
			// Sorts the entries ascending by their order value before the tree is walked; equal
			// values compare as 0.
			Collections.sort(muLuInfos, new Comparator<MuLuInfo>() {
				@Override
				public int compare(MuLuInfo lhs, MuLuInfo rhs) {
					return lhs.getShunXu() > rhs.getShunXu() ?1: lhs.getShunXu() ==rhs.getShunXu() ? lhs.getShunXu()-rhs.getShunXu() :-1;
				}
			});
			XueXiDanXiangQing listinfo=result.getList().get(0);
			addTitleView(listinfo);
			StringBuffer buffer = generateHtml(listinfo, muLuInfos);
			MyResc myResc=new MyResc();
			// A source equal to "原创" maps to 0 and any other non-empty source to 1. An empty
			// source leaves the MyResc source unset.
			if(!TextUtil.isEmpty(listinfo.getLaiYuan())){
			if(listinfo.getLaiYuan().equals("原创"))
				myResc.setZiYuanLaiYuan(0);
			else
				myResc.setZiYuanLaiYuan(1);}
			 // Posts the source to EventBus subscribers, which are not part of this fragment.
			 EventBus.getDefault().post(myResc);
			
			// Writes the buffer returned by generateHtml to xuexidan.html under
			// Constants.filePath.
			FileUtils.writeFile(Constants.filePath + "/xuexidan.html",buffer.toString());
			buffer.toString();
		}}
		
	}

	/**
	 * Fills the header from the detail: cover image, title, the type line, source, time,
	 * description, read counts and tag chips.
	 */
	private void addTitleView(XueXiDanXiangQing listinfo) {
		loadLargeImageWithGlide(context, listinfo.getFengMian(), image_fengmian);
	      tv_biaoti.setText(listinfo.getBiaoTi());
	      
	      // Joins four dictionary lookups with single spaces and uses an empty string where a
	      // lookup returns empty, so the spaces stay even when a part is missing.
	      String biaoqian=(TextUtil.isEmpty(Dictionary.XueDuan(Integer.valueOf(listinfo.getXueDuan())))?"":Dictionary.XueDuan(Integer.valueOf(listinfo.getXueDuan()))) 
	    		                    +" "+(TextUtil.isEmpty(Dictionary.NianJi(Integer.valueOf(listinfo.getNianJi())))?"":Dictionary.NianJi(Integer.valueOf(listinfo.getNianJi())))
	    		                    +" "+(TextUtil.isEmpty(Dictionary.getXueKeName(Integer.valueOf(listinfo.getXueKe())))?"":Dictionary.getXueKeName(Integer.valueOf(listinfo.getXueKe())))
	    		                    +" "+(TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(Integer.valueOf(listinfo.getLeiXing())))?"":Dictionary.getZiyuanLeixingName(Integer.valueOf(listinfo.getLeiXing())));
	      tv_xd_nj_xk_lx.setText(biaoqian);
	      tv_laiyuan.setText("来源："+listinfo.getLaiYuan());
	      tv_time.setText(listinfo.getChuangJianShiJian());
	      tv_miaoshu.setText(listinfo.getMiaoShu());
	      
	      // With nobody sent the sheet, the read row is hidden; its text is still set to
	      // "read/sent".
	      if (listinfo.getFaSongRenShu()==0) {
				rl_yuedu.setVisibility(View.GONE);
			}
	      tv_yuedu.setText("阅读："+listinfo.getYueDuRenShu()+"/"+listinfo.getFaSongRenShu());
	        
	        // Tag names are copied in list order into the TagContainerLayout.
	        List<BiaoQianInfo> biaoQianInfoList=listinfo.getBiaoQian();
	      
	        List<String> biaoqianmingcheng=new ArrayList<String>();
	        
	        for(BiaoQianInfo biaoqianinfo: biaoQianInfoList){
	        	biaoqianmingcheng.add(biaoqianinfo.getMingCheng());
	        }
	        
	        tag_group_.setTags(biaoqianmingcheng);
	        
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		mInflater = LayoutInflater.from(activity);
		this.context=activity;
	}

	/**
	 * Appends views to ll_content in reading order. It adds the root title if any, then for each
	 * top-level entry a separator, its title, its note, each child entry with sub-title, note and
	 * attachments, and only then the entry's own attachments. Only two levels below the root are
	 * rendered here.
	 */
	private StringBuffer generateHtml(XueXiDanXiangQing listinfo, List<MuLuInfo> muLuInfos) {
		
		float  imageScale=2.5f;
		

		StringBuffer buffer = new StringBuffer();
		
		// Without a root entry, every entry is treated as top-level; otherwise only the direct
		// children of the root are.
		MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
		List<MuLuInfo> childMulu;
		if (rootMulu == null) {
			childMulu = new ArrayList<MuLuInfo>();
			if (muLuInfos.size() > 0) {
				childMulu.addAll(muLuInfos);
			}
		} else {
			childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
		}

		
		// The root title is shown only when its name is non-empty.
		if(rootMulu!=null&&rootMulu.getMingCheng() != null&&!TextUtil.isEmpty(rootMulu.getMingCheng())){

			View titleView = mInflater.inflate(R.layout.view_xuexidan_title, null);
		    TextView title = (TextView) titleView .findViewById(R.id.tv_title);
			HtmlHelper.fromHtml(getActivity(), rootMulu.getMingCheng(), title, imageScale);
			
			ll_content.addView(titleView);}

		int i = 0;
		int size=childMulu.size();
		for (MuLuInfo item1 : childMulu) {
			
			// dashed separator between top-level items
			if(i!=0&&i<size){
				
				View line = mInflater.inflate(R.layout.view_xuexidan_dashline, null);
				ll_content.addView(line);}
			

			if (item1.getMingCheng() != null) {
				
				View titleView = mInflater.inflate(R.layout.view_xuexidan_title, null);
			    TextView title = (TextView) titleView .findViewById(R.id.tv_title);
				HtmlHelper.fromHtml(getActivity(), item1.getMingCheng(), title, imageScale);
				
				ll_content.addView(titleView);}
			
			if (!TextUtils.isEmpty(item1.getBeiZhu())) {
				
				 View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
				 TextView beizhu = (TextView) beizhView .findViewById(R.id.tv_beizhu);
				// Notes are wrapped by RegularUtil with the value 480 before HtmlHelper renders
				// them with the same 2.5 scale used for titles.
				String beizhuStr = RegularUtil.generateBeiZhuDiv(item1.getBeiZhu(), 480);
				HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
				
				ll_content.addView(beizhView);}
			
			// Second-level entries are looked up by this entry's directory id in the whole list.
			List<MuLuInfo> childMulu2 = NativeAdapterUtil.getMuLuInfo(muLuInfos, item1.getXueXiDanMuLuId());
			if (childMulu2 != null && childMulu2.size() != 0) {
				for (MuLuInfo item2 : childMulu2) {

					if (!TextUtils.isEmpty(item2.getMingCheng())) {
						
						View titleView = mInflater.inflate(R.layout.view_xuexidan_title_sub, null);
					    TextView title = (TextView) titleView .findViewById(R.id.tv_title);
						HtmlHelper.fromHtml(getActivity(), item2.getMingCheng(), title, imageScale);
						
						ll_content.addView(titleView);}
					
					if (!TextUtils.isEmpty(item2.getBeiZhu())) {
						
						 View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
						 TextView beizhu = (TextView) beizhView .findViewById(R.id.tv_beizhu);
						String beizhuStr = RegularUtil.generateBeiZhuDiv(item2.getBeiZhu(), 480);
						HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
						
						ll_content.addView(beizhView);}
					
					
					List<FuJianInfo> fujianlist2 = item2.getFuJian();
					for (FuJianInfo fuJianInfo : fujianlist2) {

						// Image attachments are shown inline and also collected in mImageBrowser;
						// tapping one later opens Activity_ImageReview with that single URL.
						if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
							
							View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
							ImageView image = (ImageView) imageView .findViewById(R.id.iv_image);
							

							loadLargeImageWithGlide(getActivity(), fuJianInfo.getZiYuanLuJing(),image);
							ll_content.addView(imageView);
							
							String url = fuJianInfo.getZiYuanLuJing();
							String name = fuJianInfo.getBiaoTi();
						    int type = fuJianInfo.getLeiXing();
							String id = fuJianInfo.getFuJianId();
							
							imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
							
							mImageBrowser.add(new Data(0, name, url, url, null, 20));
							
							imageView.setOnClickListener(this);


						} else {
							if (fuJianInfo.getLeiXing() == 2) {//视频
								
								
								View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
								resourceLinkView.setFocusable(true);
								TextView resourceLink = (TextView) resourceLinkView .findViewById(R.id.tv_resource_link);
								ImageView icon_type = (ImageView) resourceLinkView .findViewById(R.id.icon_type);

								
								HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
								
								
								if(getActivity().getResources().getDrawable(R.drawable.icon_shipin_small)!=null)
									
									icon_type.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_shipin_small));
								
								resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
								resourceLink.getPaint().setAntiAlias(true);

								ll_content.addView(resourceLinkView);
								
								
								
								
								String url = fuJianInfo.getZiYuanLuJing();
								String name = fuJianInfo.getBiaoTi();
								int type = fuJianInfo.getLeiXing();
								// Video links on this second level take their tag id from
								// getKaoLaZiYuanId.
								String id = fuJianInfo.getKaoLaZiYuanId();


								resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
								
								resourceLinkView.setOnClickListener(this);
								
								
								
							} else if (fuJianInfo.getLeiXing() == 6) {//外链
								
								
								View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
								outlinkView.setFocusable(true);
								TextView outlink = (TextView) outlinkView .findViewById(R.id.tv_outline);
								HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), outlink, imageScale);
								ll_content.addView(outlinkView);

								outlink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
								outlink.getPaint().setAntiAlias(true);

								// External links take their tag URL from getWaiBuLianJieUrl and
								// not from the resource path.
								String url = fuJianInfo.getWaiBuLianJieUrl();
								String name = fuJianInfo.getBiaoTi();
								int type = fuJianInfo.getLeiXing();
								String id = fuJianInfo.getFuJianId();


								outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));

								outlinkView.setOnClickListener(this);
								
							} 
							else {//其他文件资源
								
								View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
								resourceLinkView.setFocusable(true);
								TextView resourceLink = (TextView) resourceLinkView .findViewById(R.id.tv_resource_link);
								ImageView icon_type = (ImageView) resourceLinkView .findViewById(R.id.icon_type);

								
								HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
								
								

								// The icon comes from TypeHelper, chosen by type and extension.
								icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(),fuJianInfo.getTuoZhanMing()));
								resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
								resourceLink.getPaint().setAntiAlias(true);

								ll_content.addView(resourceLinkView);
								
								String url = fuJianInfo.getZiYuanLuJing();
								String name = fuJianInfo.getBiaoTi();
								int type = fuJianInfo.getLeiXing();
								String id = fuJianInfo.getKaoLaZiYuanId();
		
								resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
								
								resourceLinkView.setOnClickListener(this);
							}
						}

					}

				}

			}
			// The top-level entry's own attachments are added after all of its children, so they
			// appear below the sub-sections.
			List<FuJianInfo> fujianlist = item1.getFuJian();
			for (FuJianInfo fuJianInfo : fujianlist) {
				if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
					
					

					View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
					ImageView image = (ImageView) imageView .findViewById(R.id.iv_image);

					loadLargeImageWithGlide(getActivity(), fuJianInfo.getZiYuanLuJing(),image);
					
					ll_content.addView(imageView);
					
					String url = fuJianInfo.getZiYuanLuJing();
					String name = fuJianInfo.getBiaoTi();
					int type = fuJianInfo.getLeiXing();
					String id = fuJianInfo.getFuJianId();
					
					imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
					
					mImageBrowser.add(new Data(0, name, url, url, null, 20));
					
					imageView.setOnClickListener(this);
					

				} else {
					if (fuJianInfo.getLeiXing() == 2) {//视频
						
						
						
						View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
						resourceLinkView.setFocusable(true);
						TextView resourceLink = (TextView) resourceLinkView .findViewById(R.id.tv_resource_link);
						ImageView icon_type = (ImageView) resourceLinkView .findViewById(R.id.icon_type);

						
						HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
						
						
						
						icon_type.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_shipin_small));

						
						
						resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
						resourceLink.getPaint().setAntiAlias(true);

						ll_content.addView(resourceLinkView);
						
						
						
						
						
						String url = fuJianInfo.getZiYuanLuJing();
						String name = fuJianInfo.getBiaoTi();
						int type = fuJianInfo.getLeiXing();
						// Video links at the top level take their tag id from getFuJianId.
						String id = fuJianInfo.getFuJianId();


						resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
						
						resourceLinkView.setOnClickListener(this);
						
						
						
					} else if (fuJianInfo.getLeiXing() == 6) {//外链
						
						
						View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
						outlinkView.setFocusable(true);
						TextView resourceLink = (TextView) outlinkView .findViewById(R.id.tv_outline);
						
						HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
						ll_content.addView(outlinkView);

						resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
						resourceLink.getPaint().setAntiAlias(true);

						
						String url = fuJianInfo.getWaiBuLianJieUrl();
						String name = fuJianInfo.getBiaoTi();
						int type = fuJianInfo.getLeiXing();
						String id = fuJianInfo.getFuJianId();


						outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
						
						outlinkView.setOnClickListener(this);
						
					} 
					else {//其他文件资源
						
						
						
						View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
						resourceLinkView.setFocusable(true);
						TextView resourceLink = (TextView) resourceLinkView .findViewById(R.id.tv_resource_link);
						ImageView icon_type = (ImageView) resourceLinkView .findViewById(R.id.icon_type);


						
						icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(),fuJianInfo.getTuoZhanMing()));
						HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
						
						resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
						resourceLink.getPaint().setAntiAlias(true);

						ll_content.addView(resourceLinkView);
						
						String url = fuJianInfo.getZiYuanLuJing();
						String name = fuJianInfo.getBiaoTi();
						int type = fuJianInfo.getLeiXing();
						String id = fuJianInfo.getKaoLaZiYuanId();
						
						resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo ));
						
						resourceLinkView.setOnClickListener(this);
						
					}
				}

			}

			i++;

		}

		return buffer;
	}

	 /**
	  * Loads a 10% thumbnail first and then the full image into the target, showing a transparent
	  * placeholder until it arrives and cross-fading in.
	  */
	 public static void loadLargeImageWithGlide(Context context, String url, ImageView target) {
		    try { Glide.with(context)
		                .load(url)
		                .thumbnail(0.1f)
		                .placeholder(R.drawable.icon_transparent)
		                .crossFade()
		                .into(target);
		            
		        } catch (OutOfMemoryError e) {
		            e.printStackTrace();
		            // On OutOfMemoryError, Glide's memory cache is emptied; the image is not
		            // reloaded.
		            Glide.get(context).clearMemory();
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		}


	/**
	 * Flattens the tree under the root into mDatas2 depth-first. Each node's id is the list size
	 * plus one, top-level nodes get parent 0, and each also gets its index among its siblings.
	 * With root children A and B, where A has child A1, the ids are A 1 (parent 0), A1 2 (parent
	 * 1) and B 3 (parent 0).
	 */
	private void initDatas(List<MuLuInfo> muLuInfos) {
		MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
		if (rootMulu != null) {
			int rootParentId = 0;
			int i = 0;

			List<MuLuInfo> childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
			for (MuLuInfo itemMulu : childMulu) {
					int _id = mDatas2.size() + 1;
					String name = itemMulu.getMingCheng();
					FileBean mulu = new FileBean<MuLuInfo>(_id, rootParentId, name, itemMulu);
					itemMulu.setChildPositionInParent(i);
					mDatas2.add(mulu);
					findChileMulu(muLuInfos, itemMulu, _id);
					i++;

			}
		}
	}

	/**
	 * Recursively adds the children of fatherMulu under fatherId in the same depth-first order, so
	 * a child's id is always greater than its parent's.
	 */
	private void findChileMulu(List<MuLuInfo> muLuInfos, MuLuInfo fatherMulu, int fatherId) {
		List<MuLuInfo> childMulu = NativeAdapterUtil.getMuLuInfo(muLuInfos, fatherMulu.getXueXiDanMuLuId());
		for (MuLuInfo itemMulu : childMulu) {
				int _id = mDatas2.size() + 1;
				String name = itemMulu.getMingCheng();
				FileBean mulu_ = new FileBean<MuLuInfo>(_id, fatherId, name, itemMulu);
			   
				mDatas2.add(mulu_);
				findChileMulu(muLuInfos, itemMulu, _id);

		}
	}

	/**
	 * Linear scan of mDatas2 by directory id; returns false on an empty list.
	 */
	private boolean contain(String xueXiDanMuLuId) {
		for (FileBean item : mDatas2) {
			if (((MuLuInfo) item.getInfo()).getXueXiDanMuLuId().equals(xueXiDanMuLuId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts a DownloadTask on a new thread that writes to Constants.filePath plus fileName. The
	 * listener relays progress and completion through mHandler and does nothing once the handler
	 * is gone.
	 */
	private void download(String url, String fileName) {
		
		final String filename = Constants.filePath  + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener() {

			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);
				// Percent values travel in arg1 of a PROGRESS_UPDATE_PROGRESS message.
				if (mHandler != null)
					mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
			}

			@Override
			public void onCancel() {
				CLog.i(TAG, "下载" + filename + "进度已取消");
				// A cancelled download removes the partial file.
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error) {

				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					// Each error code gives its own toast, and only code 3 also deletes the file.
					// Any other code takes the success path.
					if (error == 3) {
						SuperToastManager.makeText(getActivity_(), "下载失败", Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						SuperToastManager.makeText(getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
					} else if (error == 4) {
						SuperToastManager.makeText(getActivity_(), "存储空间不足", Toast.LENGTH_LONG).show();
					} else if (isH5ZipH5BiaoZhi) {
						// Clears the zip flag before extracting, so the next attachment is not
						// treated as an archive.
						isH5ZipH5BiaoZhi = false;
						// Extracts into a folder named after the file without its extension. With
						// "lesson.zip", the host activity is pointed at Constants.filePath +
						// "/lesson" and the archive is unpacked there. The host must be
						// MyResourceDetails_New for the cast.
						try {
							((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constants.filePath  + "/"
									+ fileName.substring(0, fileName.lastIndexOf("."));
							ExtractFile ef = new ExtractFile(getActivity(), mFilepath, Constants.filePath 
									+ "/" + fileName.substring(0, fileName.lastIndexOf(".")));
							ef.exec();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						// Relies on mFilepath still holding the path set by broswer for this
						// download.
						open(mFilepath);
					}

				}
			}
		}, url, filename);
		mDownloadTask.add(task);
		new Thread(task).start();
	}

	/**
	 * Asks whether to open the file in another app. The first button opens it through
	 * IntentHelper, and the second closes the dialog without action.
	 */
	private void open(final String tempPath) {
		DialogHelper.showComfirmTwo(getContext(), "是否用第三方应用打开？", "", "是", "否", false, new DialogHelper.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.btn_1) {
					IntentHelper.openFile(getActivity_(), new File(tempPath));
				} else if (view.getId() == R.id.btn_2) {
				}
			}
		});
	}


	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
	}

	
	/**
	 * Immutable data attached to each attachment view as its tag. onClick reads the URL, title,
	 * type, id and the full attachment record from it.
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
	 * Keeps every link inside the same WebView, resends forms on resubmission and hides the
	 * fragment's progress bar when a page finishes.
	 */
	private class MyWebViewClient extends WebViewClient {


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads the URL itself and returns true, so the system browser is not opened.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		super.onFormResubmission(view, dontResend, resend);
		// Resends the form data without asking the user.
		resend.sendToTarget();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Uses the fragment's progress bar, so the client is only useful while that view exists.
		progressbar.setVisibility(View.GONE);
	}
}


}
