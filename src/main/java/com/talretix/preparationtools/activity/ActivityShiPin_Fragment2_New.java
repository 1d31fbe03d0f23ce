/*
 * Shows the details of one video resource inside a host activity, fetching them from the server.
 * onCreate reads a resource id and an endpoint flag from the arguments. onCreateView binds the
 * layout, sets placeholder images and arrow icons, then posts a detail request whose reply
 * ShiPinJsonHttpResponseHandler parses to fill text, tags and the cover image. The handler also
 * records listinfo, error and shiChangZiYuanId, which the click handlers read to play the video,
 * open browse records or request an update through AsyModel. The UpdateResListener callbacks
 * either hide the banner and refetch, or hide the spinner.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.ResourceDetailListInfo;
import com.talretix.preparationtools.entity.ResourceDetailResult;
import com.talretix.preparationtools.fragment.BaseFragment;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.diskcache2.ImageCacheManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.util.CLog;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONObject;

public class ActivityShiPin_Fragment2_New extends BaseFragment implements UpdateResListener{
	/**
	 * Bundle keys: param1 holds the resource id used for the request, browse records and updates;
	 * isRuanko picks which detail endpoint getData calls.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "isRuanko";
	private String mParam1;
	private boolean isRuanko;
	@InjectView(R.id.rl_title_image)
	RelativeLayout rl_title_image;
	@InjectView(R.id.iv_shipin)
	LinearLayout iv_shipin;
	@InjectView(R.id.tv_to_Update)
	TextView tv_to_Update;
	@InjectView(R.id.tv_title)
	TextView tv_title;
	@InjectView(R.id.tv_time)
	TextView tv_time;
	@InjectView(R.id.tv_xueduan)
	TextView tv_xueduan;
	@InjectView(R.id.tv_nianduan)
	TextView tv_nianduan;
	@InjectView(R.id.tv_xueke)
	TextView tv_xueke;
	@InjectView(R.id.tv_leixing)
	TextView tv_leixing;
	@InjectView(R.id.tv_laiyuan)
	TextView tv_laiyuan;
	@InjectView(R.id.tv_liulanshu)
	TextView tv_liulanshu;
	@InjectView(R.id.tv_neirong)
	TextView tv_neirong;
	@InjectView(R.id.iv_image)
	ImageView iv_image;
	@InjectView(R.id.tag_group)
	TagGroup tag_group;

	@InjectView(R.id.progressbar)
	ProgressBar progressbar;
	@InjectView(R.id.iv_logo)
	ImageView iv_logo;
	@InjectView(R.id.iv_type)
	ImageView iv_type;
	@InjectView(R.id.tv_knowledge)
	TextView tv_knowledge;
	@InjectView(R.id.tag_groups)
	TagGroup tag_groups;
	@InjectView(R.id.ll_knowledge)
	LinearLayout ll_knowledge;
	@InjectView(R.id.ll_browse)
	LinearLayout ll_browse;
	@InjectView(R.id.rl_res_update)
	RelativeLayout rl_res_update;
	@InjectView(R.id.tag_group_)
	TagContainerLayout tag_group_;
	@InjectView(R.id.tagcontainerLayout1)
	TagContainerLayout tagcontainerLayout1;
	/**
	 * Starts closed, matching the up arrow set in initData.
	 */
	private boolean knowLedgeSwitch=false;
	private View view;
	/**
	 * Re-created in onCreateView after onDestroyView has nulled it, so a rebuilt view still gets a
	 * handler for getData.
	 */
	ShiPinJsonHttpResponseHandler shipinHandler = new ShiPinJsonHttpResponseHandler(
			this);

	private AsyModel asyModel;

	Drawable drawableknowledown;
	Drawable drawableknowleup;
	/**
	 * Set by every parsed detail reply, whatever its code, and sent with mParam1 when an update is
	 * requested.
	 */
	private String shiChangZiYuanId;

	/**
	 * First entry of the last successful reply; it stays null until then, which keeps playVideo
	 * from starting.
	 */
	private ResourceDetailListInfo listinfo;

	/**
	 * Set only by a reply with code "-2"; once true, it blocks playVideo and openBrowser for this
	 * instance.
	 */
	boolean error;
	String fengMian;
	Bitmap logoBitmap;
	Bitmap typeBitmap;

	@OnClick(R.id.iv_shipin)
	public void playVideo(){
		if (listinfo!=null&&!error) {
			Intent in = new Intent(getActivity_(), Activity_ShowVideo.class);
			in.putExtra("woDeZiYuanId",
					listinfo.getWoDeZiYuanId());
			in.putExtra("biaoti", listinfo.getBiaoTi());
			startActivity(in);
		}
	}

	@OnClick(R.id.tv_to_Update)
	public void updateRes() {
		upDateResource();
	}



	@OnClick(R.id.ll_browse)
	public void openBrowser() {
		if (!error) {
			startActivity(new Intent(getActivity_(),
					ActivityBrowseRecord.class).putExtra("ResId", mParam1));
		}
	}


	/**
	 * Falls back to the parent fragment's activity when getActivity returns null, so intents and
	 * resources still get a context.
	 */
	private Activity getActivity_() {
		Activity activity = getActivity();
		if(activity == null)
		{
			activity = getParentFragment().getActivity();
		}
		return activity;
	}

	@OnClick(R.id.tv_knowledge)
	public void getKnowLedge(){
		if (!knowLedgeSwitch) {
			knowLedgeSwitch=true;
			tv_knowledge.setCompoundDrawables(null,null, drawableknowledown, null);
			ll_knowledge.setVisibility(View.VISIBLE);
		}else {
			knowLedgeSwitch=false;
			tv_knowledge.setCompoundDrawables(null,null, drawableknowleup, null);
			ll_knowledge.setVisibility(View.GONE);
		}
	}



	/**
	 * The one-argument form leaves isRuanko out of the arguments, which onCreate then reads as
	 * false.
	 */
	public static ActivityShiPin_Fragment2_New newInstance(String param1, boolean isRuanko) {
		ActivityShiPin_Fragment2_New fragment = new ActivityShiPin_Fragment2_New();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putBoolean(ARG_PARAM2, isRuanko);
		fragment.setArguments(args);
		return fragment;
	}

	public static ActivityShiPin_Fragment2_New newInstance(String param1) {
		ActivityShiPin_Fragment2_New fragment = new ActivityShiPin_Fragment2_New();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	public ActivityShiPin_Fragment2_New() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			isRuanko=getArguments().getBoolean(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = View.inflate(getActivity_(), R.layout.fragment_shipin, null);
		// Must run before any view field is touched below, since each stays null until inject
		// fills it.
		ButterKnife.inject(this, view);
		iv_image.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.bg_resource));
		iv_logo.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.icon_logo));
		iv_type.setImageBitmap(ImageCacheManager.getBitmapFromRes(R.drawable.icon_shiping_touming));
		// initData runs before the request so both arrow drawables exist before the knowledge
		// header can be tapped.
		initData();
		if (shipinHandler == null) {
			shipinHandler = new ShiPinJsonHttpResponseHandler(this);
		}
		getData(isRuanko);
		return view;
	}

	private void initData() {
		// In isScanYuejuan mode the update banner is hidden here, and onSuccess also refuses to
		// show it.
		if (((MyResourceDetails_New) getActivity()).isScanYuejuan) {
			rl_res_update.setVisibility(View.GONE);
		}


		drawableknowleup= getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
		// setCompoundDrawables draws with the drawable's existing bounds, so each arrow is sized
		// to 20×20 before use.
		drawableknowleup.setBounds(0, 0, 20, 20);
		drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0, 20, 20);
		tv_knowledge.setCompoundDrawables(null,null, drawableknowleup, null);
	}

	private void upDateResource() {
		if (asyModel == null) {
			asyModel = new AsyModel();
		}
		// Hidden again by updateFail, or by the detail reply that follows updateSuccess's refetch.
		progressbar.setVisibility(View.VISIBLE);
		asyModel.gengXinWoDeZiYuan(mParam1, shiChangZiYuanId, this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		CLog.i(TAG,"onDestroy");
		// onCreateView builds a new handler if the view is created again.
		shipinHandler=null;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		CLog.i(TAG,"onDestroyView");
		clearMemery();
		shipinHandler=null;
	}

	/**
	 * 内存优化
	 */
	@Override
	public void clearMemery() {
		super.clearMemery();

		// Hands the cover URL stored by onSuccess to the cache manager; each bitmap is recycled
		// only when set and not yet recycled.
		ImageCacheManager.clearCaches(fengMian);
		if (logoBitmap!=null&&!logoBitmap.isRecycled()) {
			logoBitmap.recycle();
		}
		if (typeBitmap!=null&&!typeBitmap.isRecycled()) {
			typeBitmap.recycle();
		}
	}


	/**
	 * Posts the current user's id plus mParam1 through the shared client. With isRuanko the id
	 * goes as ziYuanId to the two-step detail endpoint, otherwise as woDeZiYuanId to the video
	 * endpoint; both replies go to shipinHandler.
	 */
	private void getData(boolean isRuanko) {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		if (isRuanko) {
			params.put("ziYuanId", mParam1);
			Log.v("url", "getMyPaper url = "
					+ APPFINAL.huoQuWoDeShiPingZiYuanXiangQingTwo + "?"
					+ params.toString());
			MyApplication.ahc
					.post(APPFINAL.huoQuWoDeShiPingZiYuanXiangQingTwo,
							params, shipinHandler);
		} else {
			params.put("woDeZiYuanId", mParam1);
			Log.v("url", "getMyPaper url = " +  APPFINAL.getMyVideo + "?"
					+ params.toString());
			MyApplication.ahc.post( APPFINAL.getMyVideo, params, shipinHandler);
		}
	}

	private void getRuanko() {
	}

	/**
	 * Reaches the fragment's fields as an inner class; the constructor argument is not kept.
	 */
	private class ShiPinJsonHttpResponseHandler extends JsonHttpResponseHandler {
		@SuppressWarnings("unused")
		public ShiPinJsonHttpResponseHandler(ActivityShiPin_Fragment2_New main) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			// The response object is re-serialized to text and bound by fastjson to
			// ResourceDetailResult.
			ResourceDetailResult resRet = JSON.parseObject(response.toString(),
					ResourceDetailResult.class);
			// Stored before the code check so a later update carries it whatever the outcome; the
			// bar is hidden for every parsed reply.
			shiChangZiYuanId = resRet.getShiChangZiYuanId();
			progressbar.setVisibility(View.GONE);
			if (resRet.getCode().equals("1")) {

				// With code "1" but an empty or missing list, the view keeps its placeholders.
				if (!ListUtil.isEmpty(resRet.getList())) {
					listinfo = resRet.getList().get(0);

					// Shows the update banner only when the server flags 1, the fragment is
					// attached, and it is not in isScanYuejuan mode.
					if (resRet.getShiFouXuYaoGengXin()==1&&getActivity()!=null&&!((MyResourceDetails_New) getActivity()).isScanYuejuan) {
						rl_res_update.setVisibility(View.VISIBLE);
					}
					if (!TextUtil.isEmpty(listinfo.getZhiShiDianMingChengs())) {
						tv_knowledge.setVisibility(View.VISIBLE);
						// Names arrive as one comma-joined string, so "a,b" yields two tags in
						// both tag views; the header appears only for a non-empty string.
						tag_groups.setTags(listinfo.getZhiShiDianMingChengs().split(","));
						tagcontainerLayout1.setTags(listinfo.getZhiShiDianMingChengs().split(","));
					}
					fengMian = listinfo.getZiYuanTuPian();
					fengMian = URLHelper.encodedURL(fengMian);
					ImageCacheManager.loadImage(fengMian, iv_image,
							R.drawable.bg_resource, R.drawable.bg_resource);
					tv_title.setText(listinfo.getBiaoTi());
					tv_time.setText(listinfo.getChuangJianShiJian());
					tv_xueduan.setText(Dictionary.XueDuan(listinfo.getXueDuan())
							+ "");
					tv_nianduan.setText(Dictionary.NianJi(listinfo.getNianJi())
							+ "");
					tv_xueke.setText(Dictionary.XueKe(listinfo.getXueKe()) + "");
					tv_leixing.setText(Dictionary.LeiXing(listinfo.getLeiXing())
							+ "");
					tv_laiyuan.setText("来源 : " + listinfo.getZiYuanLaiYuan());
					MyResc myResc=new MyResc();
					// Source "原创" maps to 0 and any other text to 1; the result is broadcast on
					// the default EventBus.
					if (listinfo.getZiYuanLaiYuan().equals("原创")) {
						myResc.setZiYuanLaiYuan(0);
					}else {
						myResc.setZiYuanLaiYuan(1);
					}
					EventBus.getDefault().post(myResc);
					// For example, 3 readers of 10 recipients shows "阅读 :3/10"; a recipient count
					// of 0 also hides the browse-record entry.
					tv_liulanshu.setText("阅读 :" + listinfo.getLiuLanRenShu() + "/"
							+ listinfo.getFaSongRenShu());
					if (listinfo.getFaSongRenShu()!=null&&listinfo.getFaSongRenShu()==0) {
						ll_browse.setVisibility(View.GONE);
					}
					tv_neirong.setText(listinfo.getMiaoShu());
					// One label name per entry in list order; an empty list gives an empty array,
					// and both tag views get the same array.
					String[] tags = new String[listinfo
							.getSuoShuBiaoQianList().size()];
					for (int i = 0; i < listinfo.getSuoShuBiaoQianList()
							.size(); i++) {
						tags[i] = listinfo.getSuoShuBiaoQianList().get(i)
								.getBiaoQianMingCheng();
					}
					tag_group.setTags(tags);
					tag_group_.setTags(tags);
				}
			} else {
				// Only "-2" marks the resource as unusable; any other code just shows the server
				// message.
				if(resRet.getCode().equals("-2")){
					error=true;
				}
				// The toast uses the application context rather than the activity; any exception
				// from it is printed and ignored.
				try {
					Toast.makeText(MyApplication.getInstance(),resRet.getMessage(), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
				}


			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// A failed request leaves listinfo and the placeholders as they were and only stops
			// the spinner.
			progressbar.setVisibility(View.GONE);
		}
	}

	@Override
	public void updateSuccess(JSONObject jsonObject) {
		// The refetch's reply hides the progress bar shown by upDateResource.
		rl_res_update.setVisibility(View.GONE);
		getData(isRuanko);
	}

	@Override
	public void updateFail(JSONObject jsonObject) {
		// Ends the spinner from upDateResource and shows a fixed failure message, ignoring the
		// server's reply.
		progressbar.setVisibility(View.GONE);
		Toast.makeText(getActivity(),
				getResources().getString(R.string.update_error),
						Toast.LENGTH_SHORT).show();
	}
}
