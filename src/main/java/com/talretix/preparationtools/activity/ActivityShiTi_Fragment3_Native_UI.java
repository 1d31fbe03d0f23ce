/*
 * Fragment that loads one resource's detail from the server and shows it: a title, metadata
 * labels, tags, a fold-out knowledge-point panel, a friends' read-record grid and the body HTML in
 * a WebView styled with CSS built from dimension resources. onCreate reads the resource id and
 * pixel sizes, onCreateView inflates the layout, findViews wires and configures the views, and
 * initView creates the progress dialog and posts the request. The JSON handler parses the reply
 * and calls bindDataToView. When the page finishes, injected JavaScript routes image and
 * attachment clicks back to JavaScriptInterface, which opens the image viewer or the video screen,
 * or opens or downloads a file while mHandler messages drive the progress dialog. The update
 * banner calls AsyModel, and a successful update reloads the detail.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.util.Log;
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

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.DisplayUtil;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.imagedownload.HtmlTextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

public class ActivityShiTi_Fragment3_Native_UI extends BaseFragment implements View.OnClickListener,UpdateResListener {

	/**
	 * Holds the generated HTML page. It is configured in findViews, filled by bindDataToView and
	 * destroyed in onDestroyView.
	 */
	WebView tv_shiTiNeiRong;
	TextView tv_neirong;
	ProgressBar progressbar;
	GridView gradview1;
	/**
	 * tag_group_ and tagcontainerLayout1 use a different tag widget from tag_group and tag_groups,
	 * but each pair is given the same tag arrays in bindDataToView.
	 */
	TagContainerLayout tag_group_;
	TagContainerLayout tagcontainerLayout1;
	TagGroup tag_group,tag_groups;
    LinearLayout iv_jiaoan, ll_knowledge,ll_scan;
	TextView tv_liulanshu;

	TextView tv_laiyuan;

	TextView tv_leixing;

	TextView tv_nianduan;

	TextView tv_xueke;

	TextView tv_xueduan;

	TextView tv_time;

	TextView tv_title;
	RelativeLayout rl_title_image;
	ImageView iv_image, iv_logo, iv_type;
	TextView tv_readall,tv_knowledge;

	/**
	 * Update banner and its button. The banner is shown only when a reply flags ShiFouXuYaoGengXin
	 * as "1", and it is hidden again after a successful update.
	 */
	TextView tv_to_Update;
	RelativeLayout rl_res_update;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Resource id from the arguments. It is posted as woDeZiYuanId, passed as the ResId extra to
	 * the read-record screen, and sent with the update call.
	 */
	private String mParam1;

	/**
	 * One list instance reused across replies. The handler clears and refills it before building a
	 * new adapter, so the grid shows only the latest reply.
	 */
	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	/**
	 * 好友阅读记录适配器
	 */
	MyGradViewAdapter haoYouYiDuJiLuAdapter;


    View  mHeader ;

	/**
	 * Pixel value used as the top margin of the HTML body.
	 */
	int dividerHeight;
	/**
	 * logo全局
	 */
	Bitmap logoBitmap;
	/**
	 * 资源类型
	 */
	Bitmap typeBitmap;
	/**
	 * 打开与收起知识点
	 */
	private boolean knowLedgeSwitch = false;
	/**
	 * 知识点打开时
	 */
	Drawable drawableknowledown;
	/**
	 * 知识点未打开时
	 */
	Drawable drawableknowleup;
	/**
	 * 封面
	 */
	String fengMian;
	/**市场资源id*/
	private String shiChangZiYuanId;

	/**
	 * Message codes handled by mProgressHandler: show the dialog, set its percent from arg1, or
	 * hide it and reset it.
	 */
	private static final int PROGRESS_SHOW = 0; // 显示
	private static final int PROGRESS_UPDATE_PROGRESS = 1; // 更新
	private static final int PROGRESS_HIDE = 2; // 隐藏
	DialogHelper downloadProgress ;
	/**
	 * Set by the cover image listener. Tapping the cover opens the large view only while this is
	 * true.
	 */
	boolean fengMianLoadSucceed;
	/**
	 * mFilepath is written by broswer before any download starts, and both download callbacks open
	 * whatever it holds when they finish, so it always names the target of the latest broswer
	 * call.
	 */
	private String mUrl;
	private String mFilepath;
    /**
     * While this is true, tapping read-all does nothing.
     */
    boolean error ;




    /**
     * Created on the first update tap and reused after that.
     */
    private AsyModel asyModel;
    private View view;


	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @return A new instance of fragment ActivityShiTi_Fragment3_Native_UI.
	 */
	public static ActivityShiTi_Fragment3_Native_UI newInstance(String param1) {
		ActivityShiTi_Fragment3_Native_UI fragment = new ActivityShiTi_Fragment3_Native_UI();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	public ActivityShiTi_Fragment3_Native_UI() {
		// Required empty public constructor
	}

	/**
	 * Falls back to the parent fragment's activity when getActivity returns null, so the fragment
	 * also works when it is nested.
	 */
	private Activity getActivity_(){

		Activity act=getActivity();

		return act==null? getParentFragment().getActivity():act;
	}



	/**
	 * Pixel sizes read once in onCreate and put straight into the generated CSS, so a change to
	 * these dimension resources changes the page's text sizes and padding.
	 */
	private int textsize_mulu_beizhu;
	private int textsize_mulu_paddingBottom;
	private int textsize_mulu_paddingLeft;
	private int textsize_mulu_paddingRight;
	private int textsize_mulu_paddingTop;
	private int textsize_mulu_title;
	private int textsize_daan_jiexi;
	private int text_height;
	int width_mulu_beizhu_percent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
		}
		// getDimensionPixelOffset truncates to an integer, while getDimensionPixelSize rounds and
		// keeps any non-zero size at least 1 px. The two font sizes use the latter.
		text_height = getResources().getDimensionPixelOffset(R.dimen.text_height);
		textsize_mulu_title = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_title);
		textsize_mulu_beizhu = getResources().getDimensionPixelSize(R.dimen.textsize_mulu_beizhu);
		textsize_daan_jiexi = getResources().getDimensionPixelSize(R.dimen.textsize_daan_jiexi);
		textsize_mulu_paddingBottom=getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingBottom);
		textsize_mulu_paddingLeft=getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingLeft);
		textsize_mulu_paddingRight=getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingRight);
		textsize_mulu_paddingTop=getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingTop);

		dividerHeight = getResources().getDimensionPixelOffset(R.dimen.dividerHeight);

        int window_width=DisplayUtil.getScreenMetrics(getActivity_()).x;


		float left_width=getResources().getDimension(R.dimen.textsize_mulu_beizhu_paddingRight);
		float right_width=getResources().getDimension(R.dimen.textsize_mulu_beizhu_paddingLeft);

		// Percentage of the screen width left after both side paddings. For example, a 1080 px
		// width with 40 px on each side gives (1000 × 100) / 1080 = 92.59, cast to 92.
		width_mulu_beizhu_percent=(int)(((window_width-left_width-right_width)*100.0f)/window_width);




	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so mHeader and view are the same root and the root's XML layout
		// params are not applied until a container adds it.
		mHeader=view= View.inflate(getActivity_(), R.layout.fragment_activity_shiti_fragment3_native_ui, null);
		// Restores mHandler, which onDestroyView sets to null, so a recreated view gets progress
		// messages again.
		mHandler = mProgressHandler;
		findViews(); // 找布局
		initView(); // 处理业务
		iv_image.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.bg_resource)); // 设置默认背景

		return view;
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.i(TAG,"onDestroy");
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CLog.i(TAG,"onDestroyView");
		// removeAllViews then destroy releases the WebView when the view goes away, and the null
		// check covers a view that was never created.
		if (tv_shiTiNeiRong != null) {
				tv_shiTiNeiRong.removeAllViews();
				tv_shiTiNeiRong.destroy();
		}
		// Pending progress messages are dropped, and mHandler is set to null so later download
		// callbacks, which check it, skip the dialog, toasts and opening the file.
		mHandler.removeCallbacksAndMessages(null);
		mHandler =null;
		downloadProgress = null;
		clearMemery();
	}

	@Override
	public void clearMemery() {
		super.clearMemery();
		// Drops the cover URL's cache entry. Each bitmap is recycled only if it exists and is not
		// recycled yet.
		ImageCacheManager.clearCaches(fengMian);
		if (logoBitmap != null && !logoBitmap.isRecycled()) {
			logoBitmap.recycle();
		}
		if (typeBitmap != null && !typeBitmap.isRecycled()) {
			typeBitmap.recycle();
		}

	}

	private void findViews() {

		rl_title_image=(RelativeLayout)mHeader.findViewById(R.id.rl_title_image);
        iv_jiaoan = (LinearLayout)mHeader.findViewById(R.id.ll_jiaoan);
        iv_jiaoan.setVisibility(View.GONE);
        tv_readall = (TextView) mHeader.findViewById(R.id.tv_readall);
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
        iv_image = (ImageView) mHeader.findViewById(R.id.iv_image);
        iv_image.setOnClickListener(this);
        tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
        tag_group_ = (TagContainerLayout) mHeader.findViewById(R.id.tag_group_);
        tagcontainerLayout1 = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
        gradview1=(GridView)mHeader.findViewById(R.id.gradview1);
        tv_shiTiNeiRong=(WebView)mHeader.findViewById(R.id.tv_shiTiNeiRong);
        progressbar=(ProgressBar)mHeader.findViewById(R.id.progressbar);
        iv_logo = (ImageView)mHeader.findViewById(R.id.iv_logo);
        iv_type = (ImageView)mHeader.findViewById(R.id.iv_type);

        tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagGroup) mHeader.findViewById(R.id.tag_groups);
		ll_knowledge = (LinearLayout)mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);

        ll_scan=(LinearLayout)mHeader.findViewById(R.id.ll_scan);

		rl_res_update=(RelativeLayout)mHeader.findViewById(R.id.rl_res_update);
		tv_to_Update=(TextView)mHeader.findViewById(R.id.tv_to_Update);
		tv_to_Update.setOnClickListener(this);

		iv_image.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.bg_resource)); // 设置默认背景


		// Single-column layout, no wide viewport, overview mode, and text zoom plus initial scale
		// fixed at 100, so the CSS pixel sizes are not scaled by user zoom settings.
		WebSettings webSettings = tv_shiTiNeiRong.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setUseWideViewPort(false);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		// The plugin state is set only on FROYO and later, where the call is available.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}

		tv_shiTiNeiRong.setVerticalScrollBarEnabled(false);
		tv_shiTiNeiRong.setHorizontalScrollBarEnabled(false);


		int fontSize = 100;
		webSettings.setTextZoom(fontSize);
		tv_shiTiNeiRong.setInitialScale(100);

		// From Honeycomb on, zoom controls are turned off through the settings. Older releases try
		// to reach getZoomButtonsController by reflection, and any exception there is printed and
		// ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setBuiltInZoomControls(false);
			webSettings.setDisplayZoomControls(false);
		} else {
			try {
				Class<?> webview = Class.forName("android.webkit.WebView");
				Method method = webview.getMethod("getZoomButtonsController");
				ZoomButtonsController zoom_controll = (ZoomButtonsController) method.invoke(this, true);
				zoom_controll.setZoomInEnabled(false);
				zoom_controll.setZoomOutEnabled(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		// JavaScript is needed by the page's scripts and by the injected click hooks. The bridge
		// name "androidlistner" must match window.androidlistner in addImageClickListner.
		webSettings.setJavaScriptEnabled(true);
		tv_shiTiNeiRong.addJavascriptInterface(new JavaScriptInterface(), "androidlistner");
		tv_shiTiNeiRong.setWebViewClient(new MyWebViewClient());
		tv_shiTiNeiRong.setWebChromeClient(new WebChromeClient());

		// setCompoundDrawables uses the drawable's bounds, so each arrow needs explicit 20×20
		// bounds. The up arrow marks the collapsed state.
		drawableknowleup=getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
		drawableknowleup.setBounds(0, 0, 20, 20);
		drawableknowledown=getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0, 20, 20);
		tv_knowledge.setCompoundDrawables(null,null,drawableknowleup,null);
		tv_neirong.setVisibility(View.GONE);

		rl_title_image.setVisibility(View.GONE);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_image:
			// 查看封面大图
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
		case R.id.tv_knowledge:
			// 收起或打开知识点
			if (!knowLedgeSwitch) {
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
			// 跳转到阅读记录
			if (((!error))) {
				startActivity(new Intent(getActivity_(),
						ActivityBrowseRecord.class)
						.putExtra("ResId", mParam1));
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
	 * The dialog must exist before any PROGRESS_SHOW message arrives, so it is created before the
	 * first request is posted.
	 */
	private void initView() {
		downloadProgress = new DialogHelper(getActivity_());
		downloadProgress.intiProgressHorizontal(false);
        getDateShiti();

	}

	/**
	 * A single handler instance serves the first load and every reload after an update.
	 */
	HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler huoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler = new HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler();


	/**
	 * 绑定试题数据
	 * 
	 * @param info
	 */
	private void bindDataToView(final ResourceDetailfoJiaoAnResult info) {

		if (!ListUtil.isEmpty(info.getList())) {
			// Knowledge names arrive comma-separated, so "A,B" becomes two tags in both widgets.
			// When the names are empty, tv_knowledge keeps its layout visibility.
			if (!TextUtil.isEmpty(info.getList().get(0)
					.getZhiShiDianMingChengs())) {
				tv_knowledge.setVisibility(View.VISIBLE);
				tag_groups.setTags(info.getList().get(0)
						.getZhiShiDianMingChengs().split(","));

				tagcontainerLayout1.setTags(info.getList().get(0)
						.getZhiShiDianMingChengs().split(","));
			}
			final ResourceDetailfoJiaoAnInfo listinfo = info.getList().get(0); // 资源详情

			// The encoded cover URL is kept for the cover tap and for clearMemery.
			fengMian = URLHelper.encodedURL(listinfo.getZiYuanTuPian());
			ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					fengMianLoadSucceed = false;
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					// Volley's ImageLoader can call onResponse at once with a null bitmap and call
					// it again when loading ends, so the flag is true only while a real bitmap is
					// present.
					if (response.getBitmap() != null) {
					fengMianLoadSucceed = true;
					} else {
					fengMianLoadSucceed = false;
					}
				}
			};
			ImageCacheManager.loadImage(fengMian,iv_image, R.drawable.bg_resource,R.drawable.bg_resource , listener);

			// Html.fromHtml renders any markup in the title. An empty title clears the text.
			if (!TextUtils.isEmpty(listinfo.getBiaoTi())){
			tv_title.setText(Html.fromHtml(listinfo.getBiaoTi()));
			}
			else {
			tv_title.setText("");
			}
			tv_time.setText(DateTimeFormatUtil.getDefault(listinfo
					.getChuangJianShiJian())); // 时间
			// The Dictionary result is turned into a string before the emptiness check. An empty
			// label hides its view rather than showing a blank.
			if (! TextUtil.isEmpty(""+Dictionary.XueDuan(listinfo.getXueDuan()))) {
				tv_xueduan.setText(""+Dictionary.XueDuan(listinfo.getXueDuan())); // 学段
			}
			else {
				tv_xueduan.setVisibility(View.GONE);
			}
			if (! TextUtil.isEmpty(""+Dictionary.NianJi(listinfo.getNianJi()))) {
				tv_nianduan.setText(""+Dictionary.NianJi(listinfo.getNianJi())); //年级
			}
			else {
				tv_nianduan.setVisibility(View.GONE);
			}
			if (! TextUtil.isEmpty(""+Dictionary.XueKe(listinfo.getXueKe()))) {
				tv_xueke.setText(""+Dictionary.XueKe(listinfo.getXueKe())); //学科
			}
			else {
				tv_xueke.setVisibility(View.GONE);
			}
			tv_leixing.setText(""+Dictionary.LeiXing(listinfo.getLeiXing()));
			tv_laiyuan.setText("来源 : " + listinfo.getZiYuanLaiYuan());
			// Only the two source values "获取" and "市场" make the source label clickable. A tap
			// shows "资源不存在" when the resource is not delisted and the reply has no market id,
			// shows "该资源已下架" when delisted, and otherwise does nothing.
			if (listinfo.getZiYuanLaiYuan().equals("获取") ||listinfo.getZiYuanLaiYuan().equals("市场")) {
				tv_laiyuan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listinfo.getShiFouXiaJia() == 0) {
							if (info.getShiChangZiYuanId() == null) {
							SuperToastManager.makeText(getActivity_(), "资源不存在")
							.show();
							}
						} else {
						SuperToastManager.makeText(getActivity_(), "该资源已下架")
						.show();
						}
					}
				});
			}
			// Shown as browsed count over sent count, for example "阅读:3/10".
			tv_liulanshu.setText("阅读:" + listinfo.getLiuLanRenShu() +"/"+ listinfo.getFaSongRenShu());

            ll_scan.setVisibility(View.GONE);
			// 动态处理"描述"与图片加载
			HashMap<String, Drawable> mImageCache = new HashMap<>();

			if (!TextUtils.isEmpty(listinfo.getMiaoShu())) {
				HtmlTextUtil.fromHtml(tv_neirong, listinfo.getMiaoShu(), getActivity_(), mImageCache);
			}
			else {
				tv_neirong.setText("");

			}
			// Built from the pixel fields, so .shiti text, .col-lg-11 notes, labels, wells, table
			// cells, paragraphs and rows all take their sizes and padding from dimension
			// resources.
			String css = "   .shiti *{" +
					"line-height:" + text_height + "px; " +
					"      background-color:#FFFFFF;"
					+ "      font-size:" + textsize_mulu_title + "px;"
					+ "   } "
					+ " .col-lg-offset-1 {"
					+ "      margin-left: 0;"
					+ "   } "
					+ "   .col-lg-1{"
					+ "      margin: 0px auto;"
					+ "      padding-left: 0;"
					+ "   }"
					+ "   .col-lg-11 {"
					+ "       width: 100%;"
					+ "       font-size: " + textsize_mulu_beizhu + "px;"
					+ "       margin: 10px auto;"
					+ "       padding-left: 0;"
					+ "   }"
					+ "   span.label-default{"
					+ "      margin-bottom: 15px;"
					+ "      font-size:" + textsize_daan_jiexi + "px;"
					+ "   }"
					+ "   div.well {"
					+ "      width: 100%;"
					+ "      font-size: " + textsize_mulu_beizhu + "px;;"
					+ "       margin:auto;"
					+ "   }"
					+ "   div.well{"
					+ "      background:inherit;"
					+ "   }"
					+ "    .content div{"
					+ "      font-size: " + textsize_mulu_beizhu + "px;"
					+ "   }"
					+ "   .well div{"
					+ "      font-size: " + textsize_mulu_beizhu + "px;"
					+ "   }"
					+ "   td {"
					+ "      font-size: " + textsize_mulu_beizhu + "px;      "
					+ "      margin:auto; "
					+ "         padding:"+ textsize_mulu_paddingLeft +"px;"
					+ "   }"
					+ "   p {"
					+ "      font-size: " + textsize_mulu_title + "px;        "
					+ "}"
					+ "   div.col-lg-1{"
					+ "      margin-top: 14px;"
					+ "   }"
					+ "   div.col-xs-1{"
					+ "      font-size:" + textsize_mulu_title + "px;"
					+ "      padding-top:10px;"
					+ "      padding-bottom:10px;"
					+ "   }"
					+ "    div.col-xs-11{"
					+ "      font-size:" + textsize_mulu_title + "px;"
					+ "      padding-top:10px;"
					+ "      padding-bottom:10px;"
					+ "   }"
					+ "    .row{"
					+ "      padding-left:"+ textsize_mulu_paddingLeft +"px;"
					+ "      padding-right:" + textsize_mulu_paddingRight + "px;"
					+ "      width: 100%;"
					+ "   }"
					;
			// The head loads the stylesheets, jQuery, Bootstrap and MathJax, and configures
			// MathJax to treat $…$ and \(…\) as inline math.
			String header =
					"<head>"+
							"  <title>试题详情</title>"+
							"  <meta charset=\"utf-8\"/>"+
							"  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>"+
							"  <meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width, initial-scale=1, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"/>"+
							"  <meta content=\"telephone=no\" name=\"format-detection\" />"+
							"  <!-- Latest compiled and minified CSS -->"+
							"  <link rel=\"stylesheet\" href=\"http://203.0.113.10:8080/marketGateway/css/bootstrap.css\"/>"+
							"  <!-- Optional theme -->"+
							"  <link rel=\"stylesheet\" href=\"http://203.0.113.10:8080/marketGateway/css/bootstrap-theme.css\"/>"+
							"  <link href=\"http://203.0.113.10:8080/marketGateway/css/examPaperStyle.css\" rel=\"stylesheet\"/>"+
							"  <!-- Latest compiled and minified JavaScript -->"+
							"  <script src=\"http://203.0.113.10:8080/marketGateway/js/jquery-1.10.2.min.js\"></script>"+
							"  <script src=\"http://203.0.113.10:8080/marketGateway/js/bootstrap-3.0.0.min.js\"></script>"+
							"  <script src=\"https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>"+
							"  <script type=\"text/x-mathjax-config\">"+
							"    MathJax.Hub.Config({"+
							"      tex2jax: {inlineMath: [['$','$'], ['\\\\(','\\\\)']]}"+
							"    });"+
							"  </script>"+
							"  <style type=\"text/css\">"+
							css+
							"  </style>"+
							"</head>";
			// The content goes inside div.shiti so the ".shiti *" rule applies to it. Before that,
			// RegularUtil filters it with the note font size.
			StringBuffer buffer = new StringBuffer();
			buffer.append(header)
					.append("<body style=\"background-color:#E5E5E5; " +
							"width:100%; " +
							" padding:0px; " +
							" margin:" + dividerHeight + "px 0px auto; " +
							"word-break:break-all;\">")
					.append("<div class=\"shiti\">")
					.append(RegularUtil.filterTextWhenFontsizeSmall2(listinfo.getShiTiNeiRong(), textsize_mulu_beizhu))
					.append("</div>")
			;
			buffer.append("</body>");
			SysooLin.i("buffer.toString = "+buffer.toString());
			// No base URL is given, so only absolute links in the page resolve.
			tv_shiTiNeiRong.loadDataWithBaseURL(null, buffer.toString(), "text/html", "UTF-8", null);




			// The label names are copied in list order into an array of the same size, and that
			// array is given to both tag widgets.
			String[] tags = new String[listinfo.getSuoShuBiaoQianList().size()];
			for (int i = 0; i < listinfo.getSuoShuBiaoQianList().size(); i++) {
				tags[i] = listinfo.getSuoShuBiaoQianList().get(i)
						.getBiaoQianMingCheng();
			}
			tag_group.setTags(tags);
			tag_group_.setTags(tags);

		}

	}

	/**
	 * Runs after every page load, because the elements exist only then. Each img whose class is
	 * not "video" adds its src plus a comma to one shared string and gets a click handler. Its
	 * position is its index minus the video images before it, so img, video, img give positions 0
	 * and 1. Elements of class "source" pass their resourceurl, name, type and resourceid to
	 * onBroswer.
	 */
	private void addImageClickListner() {
		tv_shiTiNeiRong.loadUrl("javascript:(function(){" +
				"   var objs = document.getElementsByTagName(\"img\");" +
				"   var imgurl='';" +
				"    var video_button_count='';" +
				"    for(var i=0;i<objs.length;i++) " +
				"  {" +
				"       clazz_ = objs[i].getAttribute(\"class\");" +
				"       console.log(\"class=\"+clazz_);" +
				"        isvideo = (clazz_ === \"video\");" +
				"        console.log(\"(clazz_=== video)-->\" + isvideo );" +
				"       if(!isvideo){" +
				"           console.log(\"src-->\" + objs[i].src );" +
				"           imgurl+=objs[i].src+',';" +
				"           objs[i].onclick = function(url,position,allurls)  " +
				"                         {    " +
				"                               return function()   " +
				"                                   {    " +
				"                                          window.androidlistner.openImage(url,position,imgurl);   " +
				"                                         return false;    " +
				"                                    };     " +
				"                        }(objs[i].src,i-video_button_count);   " +
				"      }" +
				"      else{" +
				"          video_button_count ++;" +
				"       }" +
				"  }" +

				"   objs = document.getElementsByClassName(\"source\");   " +
				"  for(var i=0;i<objs.length;i++) " +
				"  {" +
				"       resourceurl = objs[i].getAttribute(\"resourceurl\") ;" +
				"       name = objs[i].getAttribute(\"name\") ;" +
				"       type = objs[i].getAttribute(\"type\") ;" +
				"       resourceid = objs[i].getAttribute(\"resourceid\") ;" +
				"       objs[i].onclick= function (resourceurl,name,type,resourceid) " +
				"                      {    " +
				"                         return function()   " +
				"                                {    " +
				"                                     window.androidlistner.onBroswer(resourceurl,name,type,resourceid);  " +
				"                                     return false;    " +
				"                                };     " +
				"                      }(resourceurl,name,type,resourceid);  " +
				"  }" +
				"})()");
	}


	/**
	 * Code "1" with a non-empty list shows the update banner when flagged, binds the views and
	 * rebuilds the grid. Any other code shows the server message as a toast. Parse or binding
	 * exceptions are printed, and a failure does nothing beyond the base class.
	 */
	private final class HuoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler extends JsonHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				CLog.i(TAG, response.toString());
				ResourceDetailfoJiaoAnResult info = JSON.parseObject(
						response.toString(), ResourceDetailfoJiaoAnResult.class);
				if (info.getCode().equals("1")) {
					if (!ListUtil.isEmpty(info.getList())) {
                        // Checked for null first because the flag may be absent from the reply.
                        if (info.getShiFouXuYaoGengXin()!=null&&info.getShiFouXuYaoGengXin().equals("1")){
                            shiChangZiYuanId=info.getShiChangZiYuanId();
                            rl_res_update.setVisibility(View.VISIBLE);
                        }
						bindDataToView(info);
						// 好友阅读记录列表
						haoYouYiDuJiLuList.clear();
						haoYouYiDuJiLuList.addAll(info.getHaoYouYiDuJiLuList());
						haoYouYiDuJiLuAdapter = new MyGradViewAdapter(
								haoYouYiDuJiLuList, getActivity_());
						gradview1.setAdapter(haoYouYiDuJiLuAdapter);
					}
				} else {
					SuperToastManager.makeText(getActivity_(),
							info.getMessage()).show();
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



	/**
	 * 创建一个下载任务，异步执行下载过程，保存为指定文件名
	 */

	private void download(String url, String fileName) {
		// Saved under Constants.filePath with the caller's file name.
		final String filename =  Constants.filePath + "/" + fileName;

		// The DownloadTask is posted to this thread's message queue instead of being run inline.
		new Handler().post(new DownloadTask(new DownLoadListener() {
			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);

				// The percent travels as arg1 of PROGRESS_UPDATE_PROGRESS. It is skipped once the
				// view is destroyed and mHandler is null.
				if (mHandler != null) {
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));
				}
			}

			@Override
			public void onDone(boolean success, int error) {

				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);

					// Codes 3, 2 and 4 each show their own toast. Any other value opens mFilepath
					// after the dialog is hidden.
					if (error == 3) { // 下载失败
						SuperToastManager
								.makeText(getActivity_(), "下载失败",
										1)
								.show();
					} else if (error == 2) {
						SuperToastManager.makeText(getActivity_(),
								"下载链接错误", Toast.LENGTH_LONG)
								.show();
					} else if (error == 4) {
						SuperToastManager.makeText(getActivity_(),
								"存储空间不足", Toast.LENGTH_LONG)
								.show();
					} else {
						open(mFilepath);
					}
				}
			}

			@Override
			public void onCancel() {

			}
		}, url, filename));
	}

	/**
	 * 创建一个下载任务，异步执行下载过程，文件名取自下载地址
	 */

	private void download(String url) {
		// The file name is derived from the URL by FileUtil, so the same URL always maps to the
		// same local path that broswer checks.
		final String filename = Constants.filePath + "/"
				+ FileUtil.getFileName(url);

		new Handler().post(new DownloadTask(new DownLoadListener() {
			@Override
			public void onPercentUpdate(int percent) {
				CLog.i(TAG, "下载进度" + percent);

				if (mHandler != null) {
					mHandler.sendMessage(mHandler.obtainMessage(
							PROGRESS_UPDATE_PROGRESS, percent, 0));
				}
			}

			@Override
			public void onDone(boolean success, int error) {

				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);

					if (error == 3) { // 下载失败
						SuperToastManager
								.makeText(getActivity_(), "下载失败",
										1)
								.show();
					} else if (error == 2) {
						SuperToastManager.makeText(getActivity_(),
								"下载链接错误", Toast.LENGTH_LONG)
								.show();
					} else if (error == 4) {
						SuperToastManager.makeText(getActivity_(),
								"存储空间不足", Toast.LENGTH_LONG)
								.show();
					} else {
						open(mFilepath);
					}
				}
			}

			@Override
			public void onCancel() {
			}
		}, url, filename));
	}

	/**
	 * Every navigation is handed to an outside app through ACTION_VIEW with the BROWSABLE
	 * category. Returning true keeps the WebView on the generated page, and a missing handler app
	 * is only printed.
	 */
	private class MyWebViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("test", "========="+url);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			try {
				getActivity_().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
									   Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			// Re-sends form data without asking the user.
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// The relayout lets the WebView size itself to the loaded content. The progress bar
			// shown during an update is hidden here, and the click hooks are injected.
			view.requestLayout();
			view.invalidate();
			super.onPageFinished(view, url);
			progressbar.setVisibility(View.GONE);
			addImageClickListner();
		}

	}

	/**
	 * 本地已有该文件则直接打开，否则先下载
	 */
	private void broswer(String url, String filename) {
		mFilepath = Constants.filePath + "/" + filename;
		File f = new File(mFilepath);
		if (f.exists()) {
			open(mFilepath);
		} else {
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url, filename);
		}
	}

	/**
	 * 本地已有该文件则直接打开，否则先下载
	 */
	private void broswer(String url) {
		mFilepath = Constants.filePath + "/" + FileUtil.getFileName(url);

		File f = new File(mFilepath);
		if (f.exists()) {
			open(mFilepath);
		} else {
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			download(url);
		}
	}

	/**
	 * IntentHelper picks how the local file is opened.
	 */
	private void open(String tempPath) {
		IntentHelper.openFile(getActivity_(), new File(tempPath));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Methods here are called from page JavaScript, not from Java. The bridge name is set in
	 * findViews.
	 */
	class JavaScriptInterface {
		@JavascriptInterface
		public void onBroswer(String url, String name, String type, String id) {
			CLog.i(TAG, "url=" + url + ", name =" + name + ", type =" + type
								+ ", id =" + id);

			// type must be a decimal integer string, or Integer.valueOf throws before anything is
			// posted.
			final int typeValue = Integer.valueOf(type);
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					// Type 2 opens the video screen with the element's id and name. Every other
					// type goes through broswer with the resource URL.
					if (typeValue != 2) { // 非视频资源
						mUrl = url;
						broswer(mUrl);
					} else { // 视频资源
						startActivity(new Intent(
								getActivity_(),
								Activity_Fujian_Shiping.class)
								.putExtra("xueXiDanMuLuFuJianId", id)
								.putExtra("biaoti", name));
					}
				}
			});
		}

		@JavascriptInterface
		public void openImage(String img, int position, String allUlrs) {
			// The list ends in a comma, and split drops trailing empty strings, so "a.png,b.png,"
			// gives [a.png, b.png]. position indexes into that list.
			String[] imgs = allUlrs.split(",");

			ArrayList<String> imgsUrl = new ArrayList<String>();
			for (String url : imgs) {
				imgsUrl.add(url);
			}

			Intent intent = new Intent();
			intent.putStringArrayListExtra("ImageUrl", imgsUrl);
			intent.putExtra("CurrentPosition", position);
			intent.setClass(getActivity(), Activity_ImageReview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(intent);
		}
	}


    //更新试题资源
    private void upDateResource(){
        // Shows the progress bar and sends the stored resource id and market id, with this
        // fragment as the listener. shiChangZiYuanId comes from the last reply that flagged an
        // update.
        if(asyModel ==null){
            asyModel = new AsyModel();
        }
        progressbar.setVisibility(View.VISIBLE);
        asyModel.gengXinWoDeZiYuan(mParam1,shiChangZiYuanId,this);
    }


    @Override
    public void updateSuccess(JSONObject response) {
        // Hides the banner and reloads the detail. The progress bar is hidden again when the
        // reloaded page finishes.
        rl_res_update.setVisibility(View.GONE);
      getDateShiti();


    }


    /**
     * Bound to the looper of the thread that constructs the fragment. PROGRESS_HIDE also resets
     * the dialog to 0 so the next download starts empty.
     */
    private final Handler mProgressHandler = new Handler(Looper.myLooper()) {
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

    /**
     * Starts as the same handler. onDestroyView sets it to null and onCreateView restores it.
     */
    Handler mHandler = mProgressHandler;

    @Override
    public void updateFail(JSONObject result) {
        // Hides the progress bar and shows the update error text.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(),getResources().getString(R.string.update_error),Toast.LENGTH_SHORT).show();
    }

    private void getDateShiti() {
        // Posts the current user's id and this resource id through the shared async client. The
        // reply goes to the single shared handler.
        RequestParams params = new RequestParams();

        params.put("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());

        params.put("woDeZiYuanId",mParam1);
        String url = APPFINAL.huoQuWoDeShiTiZiYuanXiangQing;
        CLog.i(TAG, url + "?" + params.toString());
        MyApplication.ahc.post(url, params,
                huoQuWoDeShiTiZiYuanXiangQingJsonHttpResponseHandler);

    }

}
