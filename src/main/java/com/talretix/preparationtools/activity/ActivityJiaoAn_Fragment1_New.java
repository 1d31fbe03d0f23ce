/*
 * Shows the details of one resource, lets the user open or download it, and offers an update when
 * the server flags one. onCreate reads the id and the isRuanko flag from the arguments.
 * onCreateView then binds the views, builds the adapter, progress dialog and response handler, and
 * calls getData, which posts the id under one of two keys to one of two endpoints.
 * JiaoAnJsonHttpResponseHandler fills the views from the first entry of the result and stores it
 * in listinfo. openJiaoAn reads listinfo to decide whether to preview, view a document, or call
 * broswer, which downloads into Constants.filePath. Progress travels from the download thread
 * through mHandler, which onDestroyView nulls and onCreateView restores from mProgressHandler.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyGradViewAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BiaoQianInfo;
import com.talretix.preparationtools.entity.HaoYouYiDuJiLuList;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.FileUtil;
import com.talretix.preparationtools.utils.FileUtils;
import com.talretix.preparationtools.utils.IntentHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.talretix.preparationtools.utils.download.DownLoadListener;
import com.talretix.preparationtools.utils.download.DownloadTask;
import com.talretix.preparationtools.utils.uncompress.extractarchive.ExtractFile;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link ActivityJiaoAn_Fragment1_New#newInstance} factory method to
 * create an instance of this fragment.
 * 
 */
public class ActivityJiaoAn_Fragment1_New extends BaseFragment implements UpdateResListener
{
	/**
	 * Stays null until a successful response with a non-empty list arrives. While it is null,
	 * openJiaoAn does nothing.
	 */
	public ResourceDetailfoJiaoAnInfo listinfo;

	/**
	 * Set by broswer to Constants.filePath plus the file name. The download's onDone later opens
	 * or extracts whatever path this holds at that moment.
	 */
	public String mFilepath;
	private static final String ARG_PARAM1 = "param1";
	/**
	 * Missing from the arguments when the one-argument newInstance is used, so getBoolean gives
	 * false and getData takes the woDeZiYuanId branch.
	 */
	private static final String ARG_PARAM2 = "isRuanko";


	/* 下载进度条 */
	private static final int PROGRESS_SHOW = 0;

	/**
	 * Message what-codes read by mHandler: SHOW opens the progress dialog, UPDATE_PROGRESS carries
	 * the percent in arg1, and HIDE closes the dialog and resets it.
	 */
	private static final int PROGRESS_UPDATE_PROGRESS = 1;

	private static final int PROGRESS_HIDE = 2;
	private String mParam1;
	private boolean  isRuanko;
	JiaoAnJsonHttpResponseHandler jiaoAnJsonHttpResponseHandler;
	private View view;
	@InjectView(R.id.rl_title_image)RelativeLayout rl_title_image;
	@InjectView(R.id.iv_jiaoan)LinearLayout iv_jiaoan;
	@InjectView(R.id.rl_res_update)RelativeLayout rl_res_update;
	@InjectView(R.id.tv_to_Update)TextView tv_to_Update;
	@InjectView(R.id.tv_readall)TextView tv_readall;
	@InjectView(R.id.tv_title)TextView tv_title;//标题
	@InjectView(R.id.tv_time)TextView tv_time;//时间
	@InjectView(R.id.tv_xueduan)TextView tv_xueduan;//学段
	@InjectView(R.id.tv_nianduan)TextView tv_nianduan;//年段
	@InjectView(R.id.tv_xueke)TextView tv_xueke;//学科
	@InjectView(R.id.tv_leixing)TextView tv_leixing;//类型type
	@InjectView(R.id.tv_laiyuan)TextView tv_laiyuan;//来源
	@InjectView(R.id.tv_liulanshu)TextView tv_liulanshu;//looks
	@InjectView(R.id.tv_neirong)TextView tv_neirong;//内容
	@InjectView(R.id.iv_image)ImageView iv_image;//png图片image
	@InjectView(R.id.tag_group)TagGroup tag_group;
	@InjectView(R.id.gradview1)GridView gradview1;
	@InjectView(R.id.progressbar)ProgressBar progressbar;//加载进度
	/**
	 * The adapter is built around this list. onSuccess may replace the reference, so it ends by
	 * calling mAdapter.setList to hand over the current list.
	 */
	public List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<>();
	MyGradViewAdapter mAdapter;
	@InjectView(R.id.iv_logo)ImageView iv_logo;
	@InjectView(R.id.iv_type)ImageView iv_type;
	Bitmap logoBitmap;
	Bitmap typeBitmap;
	@InjectView(R.id.tv_knowledge)TextView  tv_knowledge;//展开知识点
	@InjectView(R.id.tag_groups)TagGroup tag_groups;//知识点展开布局
	@InjectView(R.id.ll_knowledge)LinearLayout ll_knowledge;//隐藏展开的知识点
	@InjectView(R.id.ll_scan)LinearLayout ll_scan;//预览
	@InjectView(R.id.tag_group_)TagContainerLayout tag_group_;
	@InjectView(R.id.tagcontainerLayout1)TagContainerLayout tagcontainerLayout1;
	/**
	 * The encoded cover URL. Picasso loads it, and clearMemery uses it as the key passed to
	 * ImageCacheManager.clearCaches.
	 */
	String fengMian;
	Drawable drawableknowleup;
	Drawable drawableknowledown;
	DialogHelper downloadProgress;
	@OnClick(R.id.tv_to_Update) public void updateRes()
	{
		upDateResource();
	}
	private Activity mContext;
	/**
	 * Checks run in this order, and the first match wins: empty URL shows a toast; a
	 * ShiFouZipH5BiaoZhi of 1 marks the zip mode and downloads; a BaiDuYunDocId opens
	 * BaiDuDocShowActivity; an image URL opens a one-item preview; anything else goes to broswer.
	 * The file name is the title, a dot and the extension, for example "Lesson" and "doc" give
	 * "Lesson.doc". Once error is set by a -2 response, taps do nothing.
	 */
	@OnClick(R.id.iv_jiaoan) public void openJiaoAn()
	{
		if (listinfo != null && !error)
		{
			if (TextUtil.isEmpty(listinfo.getUrl()))
			{
				Toast.makeText(getActivity(),getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
			}
			else if (listinfo.getShiFouZipH5BiaoZhi() == 1)
			{
				isH5ZipH5BiaoZhi = true;
				broswer(listinfo.getUrl(),listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());
			}
			/*百度云文档*/
			else if(!TextUtil.isEmpty(listinfo.getBaiDuYunDocId()))
			{
				SysooLin.i("pagecount = "+listinfo.getBaiDuYunDocPageCount());
				Intent i = new Intent(getActivity(),BaiDuDocShowActivity.class);
				i.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, listinfo);
				startActivity(i);
			}
			else if(FileUtil.isImage(listinfo.getUrl())){
				

				String imageuri=listinfo.getUrl();
				if (!TextUtil.isEmpty(listinfo.getUrl()))
				{
					ArrayList<String> imgsUrl = new ArrayList<String>();
					imgsUrl.add(imageuri);
					Intent intent = new Intent() ;
					intent.putStringArrayListExtra("ImageUrl", imgsUrl);
					intent.putExtra("CurrentPosition", 0);
					intent.setClass(getActivity_(), Activity_ImageReview.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity_().startActivity(intent);
				}

			}
			else
			{
				broswer(listinfo.getUrl(),listinfo.getBiaoTi() + "." + listinfo.getTuoZhanMing());
			}
		}
	}
	@OnClick(R.id.tv_readall) public void openBrowser()
	{
		if (!error)
		{
			// Passes the id from the arguments under "ResId", whichever of the two id kinds it is.
			startActivity(new Intent(getActivity_(),ActivityBrowseRecord.class).putExtra("ResId",mParam1));
		}
	}
	//展开知识点
	private boolean knowLedgeSwitch=false;
	/**
	 * Each tap flips knowLedgeSwitch: it shows ll_knowledge with the down arrow, or hides it with
	 * the up arrow. The arrows are the drawables that initData sized.
	 */
	@OnClick(R.id.tv_knowledge)  public void getKnowLedge() {
        if (knowLedgeSwitch==false){
			knowLedgeSwitch=true;
			tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
			ll_knowledge.setVisibility(View.VISIBLE);
		}else{
			knowLedgeSwitch=false;
			tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
			ll_knowledge.setVisibility(View.GONE);
		}
    }
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 * 
	 * @param param1
	 *           Parameter 1.
	 * @param isRuanko
	 *           Whether the resource is looked up by ziYuanId.
	 * @return A new instance of fragment
	 *         ActivityJiaoAn_Fragment1_New.
	 */
	public static ActivityJiaoAn_Fragment1_New newInstance(String param1, boolean isRuanko)
	{
		ActivityJiaoAn_Fragment1_New fragment = new ActivityJiaoAn_Fragment1_New();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1,param1);
		args.putBoolean(ARG_PARAM2,isRuanko);
		fragment.setArguments(args);
		return fragment;
	}
	public static ActivityJiaoAn_Fragment1_New newInstance(String param1)
	{
		ActivityJiaoAn_Fragment1_New fragment = new ActivityJiaoAn_Fragment1_New();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1,param1);
		fragment.setArguments(args);
		return fragment;
	}
	public ActivityJiaoAn_Fragment1_New()
	{
		// Required empty public constructor
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			mParam1 = getArguments().getString(ARG_PARAM1);
			isRuanko = getArguments().getBoolean(ARG_PARAM2);
		}
	}
    @Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// The host must be a MyResourceDetails_New, or this cast throws. Several methods below
		// make the same cast on getActivity().
		mContext = (MyResourceDetails_New) context;
	}
    @Override
	public void onInflate(Activity activity, AttributeSet attrs,Bundle savedInstanceState)
	{
		super.onInflate(activity,attrs,savedInstanceState);
	}
    @Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}
	/**
	 * Uses the fragment's own activity, and falls back to the parent fragment's activity when
	 * getActivity() returns null.
	 */
	private Activity getActivity_()
	{
		Activity act = getActivity();
		if(null == act) {
			act = getParentFragment().getActivity();
		}
		
		return act;
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		// The view is inflated without a parent, so ButterKnife.inject on the next line finds
		// every bound id inside this layout.
		view = View.inflate(getActivity_(),R.layout.fragment_jiaoan,null);
		ButterKnife.inject(this,view);
		iv_logo.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.icon_logo));
		iv_type.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.icon_jiaoan_touming));
		mAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList,getActivity_());
		gradview1.setAdapter(mAdapter);
		downloadProgress = new DialogHelper(getActivity_());
		downloadProgress.intiProgressHorizontal(false);
		// Puts back the handler that onDestroyView nulled. mProgressHandler holds the same
		// instance that was captured at construction.
		mHandler = mProgressHandler;
		jiaoAnJsonHttpResponseHandler = new JiaoAnJsonHttpResponseHandler(this);
		// initData must run before any tap on tv_knowledge, because getKnowLedge uses the
		// drawables it creates.
		initData();
		getData();
		return view;	
	}
	
	private void initData()
	{
		if(((MyResourceDetails_New)getActivity()).isScanYuejuan){
			rl_res_update.setVisibility(View.GONE);//设置更新
		}
		//展开知识点
		 drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
		// setCompoundDrawables draws a drawable at its own bounds, so without setBounds the arrow
		// would have empty bounds. Each arrow is 20 by 20 pixels.
		drawableknowleup.setBounds(0, 0,20, 20);
		 drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0,20, 20);
		tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		CLog.i(TAG,"onDestroy");
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		CLog.i(TAG,"onDestroyView");
		// Running downloads are cancelled before mHandler is nulled. The listener callbacks check
		// mHandler for null, so a late callback after this point does nothing.
		for (DownloadTask task : mDownloadTask)
		{
			task.cancel();
		}
		mDownloadTask.clear();
		mHandler.removeCallbacksAndMessages(null);
		// Any later sendEmptyMessage through broswer() would throw until onCreateView restores it.
		mHandler = null;
		jiaoAnJsonHttpResponseHandler = null;
		downloadProgress = null;
		clearMemery();
	}
	@Override
	public void clearMemery()
	{
		super.clearMemery();
		ImageCacheManager.clearCaches(fengMian);
		if (logoBitmap != null && !logoBitmap.isRecycled())
		{
			logoBitmap.recycle();
		}
		if (typeBitmap != null && !typeBitmap.isRecycled())
		{
			typeBitmap.recycle();
		}
	}
	private void getData(){
		RequestParams params = new RequestParams();
		// yongHuId is always sent. isRuanko then chooses between sending mParam1 as ziYuanId or as
		// woDeZiYuanId, each to its own endpoint, and both replies go to the same handler.
		// updateSuccess calls this again to refetch.
		params.put("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());/*
																					 * 用户Id
													*/
	if (isRuanko)
	{
		params.put("ziYuanId",mParam1);

		CLog.i(TAG,APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingTwo + "?" + params.toString());

		MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingTwo,params,jiaoAnJsonHttpResponseHandler);

	}
	else
	{
		params.put("woDeZiYuanId",mParam1);

		CLog.i(TAG,APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App + "?" + params.toString());

		MyApplication.ahc.post(APPFINAL.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App,params,jiaoAnJsonHttpResponseHandler);

	}


	}
	/**
	 * main is the fragment itself. The handler also reads outer fields such as listinfo, tv_title
	 * and tag_groups directly, so both routes lead to the same fragment.
	 */
	private final class JiaoAnJsonHttpResponseHandler extends JsonHttpResponseHandler
	{

		private ActivityJiaoAn_Fragment1_New main;

		public JiaoAnJsonHttpResponseHandler(
				ActivityJiaoAn_Fragment1_New main)
		{
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response)
		{
			super.onSuccess(statusCode, headers, response);
			try
			{
				if (main != null)
				{
					main.progressbar.setVisibility(View.GONE);
					ResourceDetailfoJiaoAnResult resRet = JSON.parseObject(response.toString(),ResourceDetailfoJiaoAnResult.class);
					// The update row appears only when the flag is the string "1" and the host is
					// not in isScanYuejuan mode. shiChangZiYuanId is saved for upDateResource.
					if(resRet.getShiFouXuYaoGengXin()!=null && resRet.getShiFouXuYaoGengXin().equals("1")
							&&((MyResourceDetails_New) getActivity()).isScanYuejuan==false)
					{
						shiChangZiYuanId = resRet.getShiChangZiYuanId();
						rl_res_update.setVisibility(View.VISIBLE);//设置更新
					}
					
					if(resRet.getHaoYouYiDuJiLuList()!=null)//好友阅读记录
					{
						// Fewer than 6 records replace the list reference. Otherwise the first 5
						// are appended to the current list. For example, 4 records give a list of
						// 4, and 8 records add 5.
						if (resRet.getHaoYouYiDuJiLuList().size() < 6)
						{
							main.haoYouYiDuJiLuList = resRet.getHaoYouYiDuJiLuList();
						}
						else
						{
							for (int i = 0; i < 5; i++)
							{
								main.haoYouYiDuJiLuList.add(resRet.getHaoYouYiDuJiLuList().get(i));
							}
						}
					}
					// Only code "1" fills the views. Any other code shows the server message, and
					// "-2" also sets error here and on the host activity, which blocks openJiaoAn
					// and openBrowser.
					if (resRet.getCode().equals("1"))
					{
						if (ListUtil.isEmpty(resRet.getList())||ListUtil.isEmpty(resRet.getList()))
						{
							return;
						}

						// Only the first entry of the result list is shown.
						listinfo = resRet.getList().get(0);
						fengMian = listinfo.getZiYuanTuPian();
						fengMian = URLHelper.encodedURL(fengMian);
						SysooLin.i("pagecount = "+listinfo.getBaiDuYunDocPageCount());
						// The image is cropped to 200 by 200 pixels, and default_image serves both
						// as the placeholder and as the error image.
						Picasso.with(main.getActivity().getApplicationContext())
								.load(fengMian)
								.error(R.drawable.default_image)
								.placeholder(R.drawable.default_image)
								.resize(200,200)
								.centerCrop()
								.into(main.iv_image);
						//知识点
						if(!TextUtil.isEmpty(listinfo.getZhiShiDianMingChengs())){
							tv_knowledge.setVisibility(View.VISIBLE);
							// The names are split on commas, so "a,b,c" gives three tags in both
							// tag views.
							tag_groups.setTags(listinfo.getZhiShiDianMingChengs().split(","));
							tagcontainerLayout1.setTags(listinfo.getZhiShiDianMingChengs().split(","));
						}
						if (!TextUtils.isEmpty(listinfo.getBiaoTi()))
						{
							tv_title.setText(Html.fromHtml(listinfo.getBiaoTi()));
						}
						else
						{
							main.tv_title.setText("");
						}
						main.tv_time.setText(DateTimeFormatUtil.getDefault(main.listinfo.getChuangJianShiJian()));
						if (main.listinfo.getXueDuan() == null)
						{
							main.tv_xueduan.setVisibility(View.GONE);
						}
						else
						{
							main.tv_xueduan.setText(Dictionary.XueDuan(main.listinfo.getXueDuan()) + "");
						}
						
						if (main.listinfo.getNianJi() == null)
						{
							main.tv_nianduan.setVisibility(View.GONE);
						}
						else
						{
							main.tv_nianduan.setText(Dictionary.NianJi(main.listinfo.getNianJi()) + "");
						}
						
						if (main.listinfo.getXueKe() == null)
						{
							main.tv_xueke.setVisibility(View.GONE);
						}
						else
						{
							main.tv_xueke.setText(Dictionary.XueKe(main.listinfo.getXueKe()) + "");
						}
						main.tv_leixing.setText(Dictionary.ZiyuanLeixing(main.listinfo.getLeiXing())+"");
						main.tv_laiyuan.setText("来源 : " + main.listinfo.getZiYuanLaiYuan());
                        //来源图标
						MyResc myResc = new MyResc();
						// "原创" maps to 0 and every other source maps to 1. The MyResc is posted on
						// the default EventBus for whatever subscribers are registered.
						if (main.listinfo.getZiYuanLaiYuan().equals("原创"))
						{
							myResc.setZiYuanLaiYuan(0);
						}
						else
						{
							myResc.setZiYuanLaiYuan(1);
						}
						EventBus.getDefault().post(myResc);
						// The source label is clickable only for these two values. A tap shows a
						// toast when ShiFouXiaJia is nonzero, or when it is 0 but the response had
						// no ShiChangZiYuanId. Otherwise the tap does nothing.
						if(listinfo.getZiYuanLaiYuan().equals("获取")||listinfo.getZiYuanLaiYuan().equals("市场")){
							tv_laiyuan.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
                                    if(listinfo.getShiFouXiaJia()==0){
										if(resRet.getShiChangZiYuanId()==null){
											SuperToastManager.makeText(getActivity_(),"资源不存在").show();
										}
									}else{
										SuperToastManager.makeText(getActivity_(),"该资源已下架").show();
									}

								}
							});
						}
						// Shows views over recipients, for example 3 and 10 give "阅读:3/10".
						main.tv_liulanshu.setText("阅读:"+main.listinfo.getLiuLanRenShu() + "/" + main.listinfo.getFaSongRenShu());
						ll_scan.setVisibility(View.GONE);
						//内容
						if (!TextUtils.isEmpty(listinfo.getMiaoShu()))
						{
							main.tv_neirong.setText(Html.fromHtml(main.listinfo.getMiaoShu()));
						}
						else
						{
							main.tv_neirong.setText("");
						}
						//标签
						String[] tags_i = new String[main.listinfo.getSuoShuBiaoQianList().size()];
						for (int i = 0; i < main.listinfo.getSuoShuBiaoQianList().size(); i++)
						{
							BiaoQianInfo biaoQianInfo = main.listinfo.getSuoShuBiaoQianList().get(i);
							tags_i[i] = biaoQianInfo.getBiaoQianMingCheng();
						}
						main.tag_group.setTags(tags_i);
						main.tag_group_.setTags(tags_i);
					}
					else
					{
						if (resRet.getCode().equals("-2"))
						{
							main.error = true;
							((MyResourceDetails_New) main.getActivity_()).error = main.error;
						}
                        SuperToastManager.makeText(main.getActivity_(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
					}
					// This runs for both success and error codes, but not after the early return
					// for an empty list.
					main.mAdapter.setList(main.haoYouYiDuJiLuList);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse)
		{
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Only hides the spinner. No message is shown and the views keep their previous
			// contents.
			main.progressbar.setVisibility(View.GONE);
		}

	}
	/**
	 * Walks baseDirName depth-first, recursing into subdirectories and logging the name of each
	 * file. If the path is not an existing directory, it prints a message and returns.
	 */
	public static void findFiles(String baseDirName, String targetFileName, List<File> fileList) {

		
		File baseDir = new File(baseDirName); // 创建一个File对象
		if (!baseDir.exists() || !baseDir.isDirectory()) { // 判断目录是否存在
			System.out.println("文件查找失败：" + baseDirName + "不是一个目录！");
			return;
		}
		String tempName = null;
		File[] files = baseDir.listFiles();
		for (int i = 0; i < files.length; i++) {
			File tempFile = files[i];
			if (tempFile.isDirectory()) {
				findFiles(tempFile.getAbsolutePath(), targetFileName, fileList);
			} else if (tempFile.isFile()) {
				tempName = tempFile.getName();
				SysooLin.i("tempName = "+tempName);
			}
		}
	}

	private void broswer(String url,String filename)
	{

		// A missing extension arrives as the text "null" and is replaced by the URL's extension.
		// For example, "Lesson.null" with a URL ending in "a.pdf" becomes "Lesson.pdf".
		if (filename.endsWith("null"))
		{
			String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
			filename = filename.replace("null",fileExtenstion);
		}
		// The file name, and in zip mode the title used as the extraction folder, must resolve
		// inside Constants.filePath. Otherwise a message is shown and nothing is downloaded.
		if (!isInsideDir(Constants.filePath, filename)
				|| (isH5ZipH5BiaoZhi && !isInsideDir(Constants.filePath, listinfo.getBiaoTi())))
		{
			SuperToastManager.makeText(getActivity_(),"下载链接错误",Toast.LENGTH_LONG).show();
			return;
		}
		// The check uses the resource's extension. When no app can view that type, a confirm
		// dialog is shown instead.
		if (IntentHelper.isIntentAvailable(getActivity_(),Intent.ACTION_VIEW,listinfo.getTuoZhanMing()))
		{
			mFilepath = Constants.filePath + "/" + filename;
			File f = new File(mFilepath);
			// An existing file is reused without downloading. In zip mode the host gets the folder
			// named by the title and refreshes its file list, and otherwise the file is opened.
			if (f.exists())
			{
				if (isH5ZipH5BiaoZhi)
				{
					((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
					((MyResourceDetails_New) getActivity()).refreshFileList((((MyResourceDetails_New) getActivity()).openZipOrRarPath));
				}else{
					open(mFilepath);
				}

			}
			else
			{
				// The dialog is shown before the download starts, so the first percent update has
				// a visible bar to move.
				mHandler.sendEmptyMessage(PROGRESS_SHOW);
				download(url,filename);
			}
		}
		else
		{
			String msg = "没有可以打开该类型资源的应用！";
			DialogHelper.showComfirm(getActivity(),"",msg,"取消","确定",null);
		}
	}
	/**
	 * Compares canonical paths, so ".." and symbolic links are resolved first. For example, with
	 * base "/data/f", the name "../g" resolves to "/data/g", which fails the prefix test. Any
	 * IOException counts as outside.
	 */
	private static boolean isInsideDir(String baseDir, String name)
	{
		try
		{
			String base = new File(baseDir + "/").getCanonicalPath();
			String target = new File(baseDir + "/" + name).getCanonicalPath();
			// The trailing separator keeps a sibling such as "/data/fx" from passing the prefix
			// test for base "/data/f".
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.equals(base) || target.startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	boolean error;
	private boolean isH5ZipH5BiaoZhi = false;
	/**
	 * Bound to the looper of the thread that constructs the fragment. All dialog changes go
	 * through it, so the download thread never touches the dialog directly.
	 */
	Handler mHandler = new Handler(Looper.myLooper())
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if (msg.what == PROGRESS_SHOW)
			{
				downloadProgress.showProgress();
			}
			else if (msg.what == PROGRESS_HIDE)
			{
				downloadProgress.dismiss();
				// Resets the bar to 0 so the next download starts from an empty bar.
				downloadProgress.setProgress(0);
			}
			else if (msg.what == PROGRESS_UPDATE_PROGRESS)
			{
				downloadProgress.setProgress(msg.arg1);
			}
		}
	};
	/**
	 * Field initializers run in declaration order, so this captures the handler above. It is kept
	 * so onCreateView can restore mHandler after onDestroyView nulls it.
	 */
	private final Handler mProgressHandler = mHandler;
	private void open(String tempPath)
	{
		if (!IntentHelper.openFile(mContext,new File(tempPath)))
		{
		}
	}
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();

	private void download(String url,String fileName)
	{
		// The task writes to the full path. onCancel and a failed onDone delete that same path.
		final String filename = Constants.filePath + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener()
		{

			@Override
			public void onCancel()
			{
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean success, int error)
			{
				if (mHandler != null)
				{
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					// Code 3 shows a message and deletes the file. Codes 2 and 4 show their
					// messages and leave the file. Any other code counts as success and opens or
					// extracts mFilepath.
					if (error == 3)
					{
						SuperToastManager.makeText(getActivity_(),"下载失败",Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					}
					else if (error == 2)
					{
						SuperToastManager.makeText(getActivity_(),"下载链接错误",Toast.LENGTH_LONG).show();
					}
					else if (error == 4)
					{
						SuperToastManager.makeText(getActivity_(),"存储空间不足",Toast.LENGTH_LONG).show();
					}
					else
					{
						if (isH5ZipH5BiaoZhi)
						{
							try
							{
								((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constants.filePath + "/" + listinfo.getBiaoTi();
								// Extracts into a folder named by the title under
								// Constants.filePath, the same path that was just stored on the
								// host.
								ExtractFile ef = new ExtractFile(getActivity(),mFilepath,Constants.filePath + "/" + listinfo.getBiaoTi());
								ef.exec();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}else{
							open(mFilepath);
						}
					}
				}
			}

			@Override
			public void onPercentUpdate(int percent)
			{
				CLog.i(TAG,"下载进度" + percent);
				if (mHandler != null)
				{
					mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS,percent,0));
				}
			}

		},url,filename);
		// The task is recorded so onDestroyView can cancel it, and it runs on its own new thread.
		mDownloadTask.add(task);
		new Thread(task).start();
	}

	private AsyModel asyModel;
	private String shiChangZiYuanId;
	/**
	 * Creates AsyModel once and reuses it. It sends the id from the arguments together with the
	 * shiChangZiYuanId saved by onSuccess, and this fragment receives the result through
	 * updateSuccess or updateFail.
	 */
	private void upDateResource(){
		if (asyModel == null)
		{
			asyModel = new AsyModel();
		}
		progressbar.setVisibility(View.VISIBLE);
		asyModel.gengXinWoDeZiYuan(mParam1,shiChangZiYuanId,this);
	}
	@Override
	public void updateSuccess(JSONObject jsonObject)
	{
		rl_res_update.setVisibility(View.GONE);
		// The spinner shown by upDateResource stays up until the refetch's onSuccess or onFailure
		// hides it.
		getData();
	}

	@Override
	public void updateFail(JSONObject jsonObject)
	{
		progressbar.setVisibility(View.GONE);
		Toast.makeText(getActivity(),getResources().getString(R.string.update_error),Toast.LENGTH_SHORT).show();
	}


}
