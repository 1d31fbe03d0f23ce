/*
 * Shows one market resource. initParams reads the id and scan-code extras,
 * getMarketResourcesDetail posts a detail request, and ResourceDetailJsonHttpResponseHandler fills
 * the header views, price, knowledge tags and a three-page pager from the first list entry. The
 * text of tv_huoqu doubles as state: while it reads 查看 a tap opens the owned copy. Otherwise huoqu
 * confirms and then acquires for free, asks for a top-up of the shortfall against the balance from
 * woDeYuE, or confirms a paid acquire. Comment and like counts go back to the caller on exit and
 * are posted on EventBus in onDestroy.
 */
package com.talretix.preparationtools.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.MarketList;
import com.talretix.preparationtools.entity.MarketResDetailInfo;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.event.ResourceDetailEvent;
import com.talretix.preparationtools.event.WXPayEvent;
import com.talretix.preparationtools.model.asyinterface.UpdateResListener;
import com.talretix.preparationtools.model.asymodel.AsyModel;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.ApplicationUtil;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.RegularUtil;
import com.talretix.preparationtools.utils.ShareSDKUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.utils.WechatUtil;
import com.talretix.preparationtools.view.ViewPagerWithoutScroll;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;
import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;

import me.gujun.android.taggroup.TagGroup;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three fragment callbacks are empty here. UpdateResListener is implemented so the update
 * started in upDateResource reports back through updateSuccess and updateFail.
 */
public class Activity_ResourceDetail_New extends BaseActivity implements
		ActivityResourceDetail_Fragment_1.OnFragment1InteractionListener ,
		ActivityResourceDetail_Fragment_2.OnFragment2InteractionListener,ActivityResourceDetail_Fragment_3.OnFragment3InteractionListener,UpdateResListener {
	/**
	 * ISCODE_RESOURCE is read in initParams and forwarded to MyResourceDetails_New. WINDOWS_FLAG
	 * and STUDENTID are read straight from the intent when the scan-code request and the redirect
	 * to the owned copy are built.
	 */
	public static String ISCODE_RESOURCE = "iscode_resource";
	public static String WINDOWS_FLAG = "flag";
	public static String STUDENTID = "studentId";
	/**
	 * Request codes: REQUESTCODE_ADD_COMMENT is used for the comment screen, delSuccesRefresh for
	 * the owned-copy screen opened by checkLook, and REQUEST_PAY for the pay screen.
	 * onActivityResult switches on the last two.
	 */
	private static final int REQUESTCODE_ADD_COMMENT = 10;
	public static final int delSuccesRefresh = 0x000000cb;
	private static final int REQUEST_PAY = 401;
	public static final int RESULT_RECHARGE_SUCCEED = 200;
	public static final int RESULT_RECHARGE_FAILED = 201;

	/**
	 * When the extra under NEWSCANCODERULE is true, initParams also reads the three values keyed
	 * below. getMarketResourcesDetail then sends them to the scan-code endpoint instead of the
	 * resource id.
	 */
	public static String NEWSCANCODERULE = "newScanCodeRule";
	public static String ID_NEWSCANCODE = "id_newScanCode";
	public static String PUBLICTYPE_NEWSCANCODE = "publicType_newScanCode";
	public static String USRID_NEWSCANCODE = "usrid_newScanCode";

    /**
     * 显示示例图片
     */
    @InjectView(R.id.im_ziyuantupian)
    ImageView im_ziyuantupian;

    /**
     * 显示资源标题的TextView
     */
    @InjectView(R.id.tv_resdetail_title)
    TextView tv_resdetail_title;

    /**
     * 显示学科
     */
    @InjectView(R.id.tv_subject)
    TextView tv_subject;

    /**
     * 显示年级
     */
    @InjectView(R.id.tv_stage)
    TextView tv_stage;

    /**
     * 显示资源类型
     */
    @InjectView(R.id.tv_type)
    TextView tv_type;

    /**
     * 显示年级
     */
    @InjectView(R.id.tv_grade)
    TextView tv_grade;

    /**
     * 显示自定义的评分条
     */
    @InjectView(R.id.rb_rate)
    RatingBar rb_rate;

    /**
     * 显示具体的评分分数
     */
    @InjectView(R.id.tv_resource_score)
    TextView tv_resource_score;

    /**
     * 点赞的整个控件
     *
     */
    @InjectView(R.id.ll_zan)
    LinearLayout ll_zan;

    /**
     * 评论的整个控件
     */
    @InjectView(R.id.ll_comment)
    LinearLayout il_comment;

    /**
     * Works as state as well as a button. Its text becomes 查看 once the resource is held, and both
     * huoqu and openWindow branch on that text, so changing the label strings changes behaviour.
     */
    @InjectView(R.id.tv_huoqu)
    TextView tv_huoqu;

	/**
	 * 显示价格或免费
	 */
	@InjectView(R.id.tv_mainfei_or_shoufei)
	TextView tv_mainfei_or_shoufei;

	@InjectView(R.id.tv_update)
	TextView tv_update;

    @InjectView(R.id.viewpager)
    ViewPagerWithoutScroll viewpager;

    @InjectView(R.id.radioButton1)
    RadioButton radioButton1;

    @InjectView(R.id.radioButton2)
    RadioButton radioButton2;

    @InjectView(R.id.radioButton3)
    RadioButton radioButton3;

    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;

	/**
	 * 显示知识点，和下拉箭头图片
	 */

	@InjectView(R.id.tv_knowledge)
	TextView tv_knowledge;
	@InjectView(R.id.sv_knowleadge)
	
	ScrollView sv_knowleadge;
	@InjectView(R.id.tag_group)
	TagGroup tag_group;
	@InjectView(R.id.tag_group_)
	TagContainerLayout tag_group_;
	/**
	 * Arrow icons that initView sizes to 20 by 20. Only the down arrow is put on tv_knowledge
	 * there.
	 */
	Drawable drawableknowleup;
	Drawable drawableknowledown;
	@InjectView(R.id.ll_knowledge)
	RelativeLayout ll_knowledge;
	/**
	 * 记录收起和展开
	 */
	private boolean knowLedgeSwitch = false;


	@InjectView(R.id.tv_pinglun)
	TextView tv_pinglun;

    public boolean isCodeResource = false;

       //    新的版扫码规则
    private boolean isnewScanCodeRule = false;

    private String id_newScanCode;
  private String publicType_newScanCode;
  private String usrid_newScanCode;
	/**
	 * Used only by upDateResource. Its results come back through this activity's updateSuccess and
	 * updateFail.
	 */
	private AsyModel asyModel=new AsyModel();


    @InjectView(R.id.tv_zan)
    TextView tv_zan;

	@InjectView(R.id.rl_back_resourcedetail)
	RelativeLayout rl_back_resourcedetail;

	@InjectView(R.id.rl_showpopu)
	RelativeLayout rl_showpopu;

	@InjectView(R.id.rl_res_update)
	RelativeLayout rl_res_update;

	@InjectView(R.id.tv_to_Update)
	TextView tv_to_Update;
	// 分享、获取、下架、举报弹窗的点击处理
	private DialogHelper.OnClickListener onClickListener = new DialogHelper.OnClickListener() {

		// Both helper1 and helper2 were given this listener, so the action buttons, the share
		// buttons and the share-record button all arrive here and are told apart by view id.
		@Override
		public void onClick(View v) {
			String title = null;
			String content = null;
			String imgUrl = null;
			String url = null;
			// Until a detail response sets resourceInfo, title, content and url stay null and
			// reach setShareContent that way. Only a missing picture URL is replaced, with the
			// fixed default icon.
			if (resourceInfo != null) {
				title = resourceInfo.getZiYuanBiaoTi();
				content = resourceInfo.getZiYuanMiaoShu();
				if (resourceInfo.getZiYuanTuPian() == null) {
					imgUrl = "http://203.0.113.10:8880/marketGateway/beiKeIcon.png";
				} else {
					imgUrl = resourceInfo.getZiYuanTuPian();
				}
				url = resourceInfo.getFenXiangUrl();
			}
			// Share content is reset on every click, including the non-share buttons, so it always
			// follows the latest detail response.
			util.setShareContent(title, content, url, imgUrl, ApplicationUtil.getApplicationName(Activity_ResourceDetail_New.this));
			switch (v.getId()) {
				case R.id.ll_1:// 分享QQ
					util.shareToQQ();
					break;
				case R.id.ll_2:// 分享微信好友
					if (WechatUtil.isWXAppInstalledAndSupported(Activity_ResourceDetail_New.this)) {
						util.wechatShare(0);
					} else {
						SuperToastManager.makeText(Activity_ResourceDetail_New.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.ll_3:// 分享微博
					util.shareWeiBo();
					break;
				// Takes the same path as tapping tv_huoqu, including the login check and the 查看
				// branch.
				case R.id.button1:
					// 获取操作
					huoqu();
					break;
				// Opens the share panel. Its ll_ buttons come back to this same listener because
				// helper2 was registered with it in initView.
				case R.id.button2:

					helper2.showShare(0);
					break;
				case R.id.button0:
					// 下架操作
					if (!Activity_ResourceDetail_New.this.isFinishing()) {
						// Showing a dialog for a finishing activity can fail with a window token
						// error, which is why the isFinishing check comes first.
						DialogHelper.showComfirm(Activity_ResourceDetail_New.this, "", "下架资源？", "取消", "确认", new DialogHelper.OnClickListener() {
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
									// btn_1 is the cancel button of showComfirm. Any other id
									// counts as confirm and starts the takedown of resId.
									case R.id.btn_1:

										break;
									default:
										quXiaoXiaJia(resId);
										break;
								}
							}
						});
					}
					break;

				case R.id.button3:
					// 举报操作
					if (!CheckLogin.checkLogin(Activity_ResourceDetail_New.this)) {
						Activity_ResourceDetail_New.this.startActivity(new Intent(Activity_ResourceDetail_New.this, Activity_Complaint.class).putExtra("rid", resId));
					}
					break;
				case R.id.ll_7:
					util.wechatShare(1);
					break;
				case R.id.ll_6:
					util.shareToQZone();
					break;
				// Shares nothing itself. After the login check it only records the share on the
				// server through fenXiangShiChangZiYuan.
				case R.id.ll_5:
					if (!CheckLogin.checkLogin(Activity_ResourceDetail_New.this)) {
						fenXiangShiChangZiYuan();
					}
					break;

				default:
					break;
			}
		}
	};
	private int shiFouGouMaiZiYuan = -1;
	/**
	 * Available balance as a string from woDeYuE. It stays null while no user is logged in or the
	 * request has not succeeded, and huoqu then treats the balance as sufficient.
	 */
	String yuE = null;
	boolean yuEEnouch;
	/**
	 * helper1 shows the action popup from openWindow and helper2 the share panel. progress is the
	 * blocking spinner used while the detail, takedown and update requests run.
	 */
	DialogHelper helper1;
	DialogHelper helper2;
	DialogHelper progress;
	PreparationModel2 model;
	/**
	 * pingLunShu and zanShu start from each detail response and are raised locally after a comment
	 * or a like. These are the values that back, onBackPressed and onDestroy hand on.
	 */
	int pingLunShu;
	int zanShu;
	ShareSDKUtil util;
	/**
	 * Starts from the xiaZaiShu extra and goes up by one per successful acquire. Only back()
	 * returns it.
	 */
	private int xiaZaiShu;
	/**
	 * The first entry of the detail list. It is null until a response with a non-empty list
	 * arrives, and checkLook, comment and the acquire callback read it without checking.
	 */
	MarketList resourceInfo;
	private MarketResDetailInfo marketResDetailInfo;
	private int ziYuanLeiXing;
	private String userid;
	/**
	 * Starts as the rid extra. Each detail response that carries a market id overwrites it, so
	 * later acquire, like, share and comment calls use the server's id.
	 */
	private String resId;
	/**
	 * Price from the detail response. Any value above zero sends the acquire path through the
	 * payment dialogs and shows the price instead of 免费.
	 */
	float resourcePrice;

	HuoQuShiChangZiYuanMCacheRequest huoQuShiChangZiYuanMCacheRequest;

	private MyFragmentAdapter mFragmentAdapter;

	/**
	 * Static, and holds the activity only through a SoftReference, so a pending request does not
	 * keep the activity reachable. Each callback therefore re-checks get() and does nothing once
	 * the activity is gone.
	 */
	private static final class HuoQuShiChangZiYuanMCacheRequest extends
			MCacheRequest<BaseEntity> {

		SoftReference<Activity_ResourceDetail_New> main;
		 String msg;

		public HuoQuShiChangZiYuanMCacheRequest(Activity_ResourceDetail_New main,String msg) {
			this.main = new SoftReference<Activity_ResourceDetail_New>(main);
			this.msg = msg;
		}

		@Override
		public BaseEntity processOriginDataFromServer(JsonData rawData) {
			// fastjson maps the raw JSON text onto BaseEntity, which supplies the code, the
			// message and the optional woDeZiYuanId read below.
			return JSON.parseObject(rawData.toString(), BaseEntity.class);
		}

		@Override
		public void onRequestSuccess(BaseEntity data) {
			if(main.get()!=null){
				// huoQuShiChangZiYuan disables the button before sending, so both callbacks have
				// to re-enable it.
				main.get().tv_huoqu.setClickable(true);
				// Code "1" means acquired. The button becomes 查看 at full width with tag padding,
				// the price label is hidden, and the local download count goes up by one.
				if(data.getCode().equals("1")){
					SuperToastManager.makeText(main.get(), "获取成功").show();
					main.get().xiaZaiShu = main.get().xiaZaiShu + 1;
					main.get().tv_huoqu.setText("查看");
					main.get().tv_mainfei_or_shoufei.setVisibility(View.GONE);
					main.get().setReSetWeight(main.get().tv_huoqu);
					int left=main.get().getResources().getDimensionPixelOffset(R.dimen.tag_left_right);
					int top=main.get().getResources().getDimensionPixelOffset(R.dimen.tag_top_button);
					main.get().tv_huoqu.setPadding(left, top, left, top);
					// Keeping the new owned id on resourceInfo lets checkLook open the owned copy
					// directly instead of the owned-resources list.
					if(data.getWoDeZiYuanId()!=null){
						main.get().resourceInfo.setWoDeZiYuanId(data.getWoDeZiYuanId());
					}
				}else{
					SuperToastManager.makeText(main.get(), data.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onRequestFail(FailData failData) {
			if(main.get()!=null){
	            main.get().tv_huoqu.setClickable(true);
				SuperToastManager.makeText(main.get(), "获取失败", Toast.LENGTH_LONG).show();
			}
		}
	};

	@OnClick(R.id.tv_to_Update)
	public void updateRes(){
		upDateResource();
	}
	/**
	 * Flips knowLedgeSwitch, then switches the arrow image and the knowledge scroll area in step
	 * with it: true shows the area with the up arrow, false hides it with the down arrow.
	 */
	@OnClick(R.id.img_arrows)
	public void getKnowLedge (){
		if(knowLedgeSwitch==false){
			knowLedgeSwitch =true;
			img_arrows.setBackground(getResources().getDrawable(R.drawable.go_shang));
			sv_knowleadge.setVisibility(View.VISIBLE);
		}else{
			knowLedgeSwitch = false;
			img_arrows.setBackground(getResources().getDrawable(R.drawable.go_xia));
			sv_knowleadge.setVisibility(View.GONE);
		}
	}
	/**
	 * 返回按钮的监听方法
	 *
	 */
	@OnClick(R.id.rl_back_resourcedetail)
	public void back() {
        // Hands the comment, like and download counts back to the caller with RESULT_OK before
        // closing.
        setResult(RESULT_OK, new Intent().putExtra("pingLunShu", pingLunShu).putExtra("zanShu",zanShu).putExtra("xiaZaiShu", xiaZaiShu));
        finish();
    }

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK, new Intent().putExtra("pingLunShu", pingLunShu).putExtra("zanShu",zanShu));
		super.onBackPressed();
	}


	/**
	 * The like request goes out only for a logged-in user. Otherwise checkLogin has already opened
	 * the login screen.
	 */
	@OnClick(R.id.ll_zan)
	public void favourite() {
		if (!checkLogin()) {
			zan();
		}
	}
	/**
	 * Needs a loaded detail with a non-empty list, because it takes the owned id from the first
	 * entry. The outcome arrives in updateSuccess or updateFail.
	 */
	private void upDateResource ( ) {
		asyModel.gengXinWoDeZiYuan(marketResDetailInfo.getList().get(0).getWoDeZiYuanId(), resId, this);
	}
		boolean isloading=false;

	/**
	 * For a logged-in user, 查看 opens the owned copy; otherwise a confirm dialog is shown. Example
	 * for a paid resource: price 5.0 and balance "3.00" lead to the top-up dialog for 2.0, while
	 * balance "8.00" or a null balance lead to the dialog asking to pay 5.0.
	 */
	@OnClick(R.id.tv_huoqu)
	public void huoqu() {
		if (!checkLogin()) {
			if(tv_huoqu.getText().toString().equals("查看")){
				checkLook();
			}else{
				if(!isFinishing()){
					// 已购买、自己的资源或会员时直接获取
					if(marketResDetailInfo!= null && ( !ListUtil.isEmpty(marketResDetailInfo.getList()))  && marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo()!= null && (marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo().equals("1")||marketResDetailInfo.getList().get(0).getZiJiZiYuanBiaoZhi().intValue()==1 || marketResDetailInfo.getList().get(0).getHuiYuanBiaoZhi() == 1) ){
						// All three free cases need the bought flag to be present. After that,
						// bought "1", own-resource flag 1 or member flag 1 each lead to a confirm
						// that acquires without payment.
						DialogHelper.showComfirm(this, "", "确认获取?", "取消", "确认", new DialogHelper.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								switch (v.getId())
								{
									case R.id.btn_1:
//										cancel
										break;
									default:
										huoQuShiChangZiYuan("获取成功");
										break;
								}
							}
						});
					}else{
						DialogHelper.showComfirm(this, "", "确认获取?", "取消", "确认", new DialogHelper.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								switch (v.getId())
								{
									case R.id.btn_1:
//										cancel
										break;
									default:
										// A price of zero or less also reaches showNotiDialog with
										// true, and that acquires at once because showNotiDialog
										// checks resourcePrice first.
										if(resourcePrice>0){
											// With a null balance this test is false, so the user
											// gets the pay dialog rather than the top-up dialog.
											if (yuE != null &&Float.parseFloat(yuE)<resourcePrice){
												yuEEnouch = false;
												showNotiDialog(""+resourcePrice,true);
											}else{
												yuEEnouch = true;
												showNotiDialog(""+resourcePrice,false);
											}
										}else {
											yuEEnouch = false;
											showNotiDialog(""+resourcePrice,true);
										}
										break;
								}
							}
						});

					}
				}
			}
		}
	}

	/**
	 * Returns true when the application holds no user. In that case it also turns guest mode on
	 * and opens the login screen, so callers act only on false.
	 */
	private boolean checkLogin() {
		boolean notLogined = false;
			if (MyApplication.getInstance().getUser_2() == null) {
				MyApplication.isGuestMode = true;
				notLogined = true;
				startActivity(new Intent(this, LoginActivity.class));
			}
		return notLogined;
	}
	/**
	 * When resourceInfo carries an owned id, opens that copy for a result; otherwise opens the
	 * owned-resources list. resourceInfo must already be loaded.
	 */
	private void checkLook() {

		Intent intent;
		if (resourceInfo.getWoDeZiYuanId() != null) {
			intent = new Intent(this,
					MyResourceDetails_New.class);
			intent.putExtra("title", resourceInfo.getZiYuanBiaoTi() + "");
			intent.putExtra("type", resourceInfo.getZiYuanLeiXing() + "");
			intent.putExtra("resourceId", resourceInfo.getWoDeZiYuanId() + "");
			intent.putExtra("myResces", resourceInfo);
			intent.putExtra(ISCODE_RESOURCE,isCodeResource);// 判断是否是扫码获取的资源，传递到我的资源详情页面，判断展示的样式
			startActivityForResult(intent, delSuccesRefresh);
		} else {
			intent = new Intent(this, Activity_New_MyResource.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.ll_comment)
	public void comment() {
		if (!checkLogin()) {
			// resourceInfo must be loaded here, since the comment screen is given its type.
			startActivityForResult(new Intent(this, Activity_AddComment.class)
					.putExtra("shiChangZiYuanId", resId)
					.putExtra("shiFouGouMaiZiYuan", shiFouGouMaiZiYuan)
					.putExtra("ziYuanLeiXing", resourceInfo.getZiYuanLeiXing()),
					REQUESTCODE_ADD_COMMENT);
		}
	}

	@OnClick(R.id.rl_showpopu)
	public void openWindow() {
		// Only a missing detail or a null list is checked here; the first entry's own-resource flag and the button's
		// current text decide which actions the popup offers.
		if (marketResDetailInfo != null && marketResDetailInfo.list != null) {
			helper1.showHuoquFenxiang(marketResDetailInfo.list.get(0).getZiJiZiYuanBiaoZhi(), tv_huoqu.getText().toString());
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This branch ignores requestCode. It adds one to the comment count on the second tab,
		// reloads the comment page if it exists and reloads the detail. The switch below then
		// handles the pay and owned-copy returns.
		if (resultCode == RESULT_OK) {
			pingLunShu++;
			radioButton2.setText("评论(" + pingLunShu + ")");
			if (fragment2 != null) {
				fragment2.refresh();
			}
			refresh();
		}
		switch (requestCode) {
			case REQUEST_PAY:
				refresh();
				break;
				case delSuccesRefresh:
					// For the owned-copy screen, result code 113 restores the split layout with
					// the get label and the price. Any other code keeps the full-width button, and
					// the detail reloads in both cases.
					if( resultCode == 113){
						setSetWeight();
						}else{
							setReSetWeight(tv_huoqu);
						}
					getMarketResourcesDetail();
						break;
		}
	}

	/**
	 * EventBus delivers this because initView registers the activity. Only purchase events produce
	 * a toast, and result codes other than -1, -2, -3 and 1 are ignored.
	 */
	public void onEvent(final WXPayEvent event) {
		if (event.goumai) {
			switch (event.resultCode) {
				case -1:
					SuperToastManager.makeText(this, "系统错误", Toast.LENGTH_SHORT).show();
					break;
				case -2:
					SuperToastManager.makeText(this, "购买失败", Toast.LENGTH_SHORT).show();
					break;
				case -3:
					SuperToastManager.makeText(this, "商务订单不存在", Toast.LENGTH_SHORT).show();
					break;
				case 1:
					SuperToastManager.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void initView() {
		// Must stay paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);

		util = new ShareSDKUtil(this);
		helper1 = new DialogHelper(this);
		helper2 = new DialogHelper(this);
		progress = new DialogHelper(this);

		helper1.setOnClickListener(onClickListener);
		helper2.setOnClickListener(onClickListener);
		// Must run before getMarketResourcesDetail, which needs resId and the scan-code values
		// read here.
		initParams();
		// With swiping turned off, pages change only through the radio group listener below.
		viewpager.setCanScroll(false);
		radioButton1.setChecked(true);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioButton1) {
					viewpager.setCurrentItem(0);
				} else if (checkedId == R.id.radioButton2) {
					viewpager.setCurrentItem(1);
				} else if (checkedId == R.id.radioButton3) {
					viewpager.setCurrentItem(2);
				}
			}

		});

		model = new PreparationModel2(1);
		progress.initProgressDialog("", false);
		progress.showProgress();

		// 获取的资源详情的页面
		resourceDetaildHandler = new ResourceDetailJsonHttpResponseHandler(this);
		// Relies on resourceDetaildHandler having been created just above, because this request
		// hands that field to the HTTP post.
		getMarketResourcesDetail();
		// Without a user the balance is never fetched, so yuE stays null.
		if(MyApplication.getInstance().getUser_2() != null){
			woDeYuE();
		}
		tv_resdetail_title.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

			}

		});
		drawableknowleup = getResources().getDrawable(R.drawable.icon_white_arrow_up);
		drawableknowleup.setBounds(0, 0, 20, 20);
		drawableknowledown = getResources().getDrawable(R.drawable.icon_white_arrow_down);
		drawableknowledown.setBounds(0, 0, 20, 20);
		tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_resourcedetail_new);
		// Binding must come after setContentView so that every required view exists. The injector
		// fails on any missing id.
		ButterKnife.inject(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posts the final comment and like counts for other subscribers before this activity
		// unregisters itself.
		EventBus.getDefault().post(new ResourceDetailEvent(pingLunShu, zanShu));
		EventBus.getDefault().unregister(this);
		try {
			resourceDetaildHandler = null;
			huoQuShiChangZiYuanMCacheRequest = null;
			model = null;
			// Clearing the callback detaches the placeholder drawable from the view that displayed
			// it.
			placeHolder.setCallback(null);
			placeHolder = null;
			mFragmentAdapter = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	Drawable placeHolder;

	public void refresh() {
		CLog.i(TAG, "----------------------------");
		getMarketResourcesDetail();

	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initParams() {
		resId = getIntent().getStringExtra("rid");
		ziYuanLeiXing = getIntent().getIntExtra("ziYuanLeiXing", 0);
		xiaZaiShu = getIntent().getIntExtra("xiaZaiShu", 0);
		isCodeResource = getIntent().getBooleanExtra(ISCODE_RESOURCE, false);
		shiYongRenId = getIntent().getStringExtra("shiYongRenId");
		isnewScanCodeRule = getIntent().getBooleanExtra(NEWSCANCODERULE,isnewScanCodeRule);
		if(isnewScanCodeRule){
			id_newScanCode = getIntent().getStringExtra(ID_NEWSCANCODE);
			publicType_newScanCode = getIntent().getStringExtra(PUBLICTYPE_NEWSCANCODE);
			usrid_newScanCode = getIntent().getStringExtra(USRID_NEWSCANCODE);
		}

		placeHolder = getResources().getDrawable(R.drawable.icon_resources_new);
		if (ziYuanLeiXing == 1) {
			placeHolder = getResources().getDrawable(R.drawable.icon_jiaoan);
		} else if (ziYuanLeiXing == 2) {
			placeHolder = getResources().getDrawable(R.drawable.icon_shiping);
		} else if (ziYuanLeiXing == 3) {
			placeHolder = getResources().getDrawable(R.drawable.icon_shiti);
		} else if (ziYuanLeiXing == 4) {
			placeHolder = getResources().getDrawable(R.drawable.icon_shijuan);
		} else if (ziYuanLeiXing == 5) {
			placeHolder = getResources().getDrawable(R.drawable.icon_xuexidang);
		} else if (ziYuanLeiXing == 7) {
			placeHolder = getResources().getDrawable(R.drawable.icon_kejian);
		}
		// setBackground exists only from API 16, so older devices go through the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			im_ziyuantupian.setBackground(placeHolder);
		} else {
			im_ziyuantupian.setBackgroundDrawable(placeHolder);
		}
		// zan sends this stored value as the liker's id.
		userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("userId", "");
	}

	/**
	 * A price of zero or less acquires at once. Otherwise true means a shortfall: price 5.1 with
	 * balance "3.00" gives needPay 2.1, because the float goes through Float.toString into
	 * BigDecimal. huoqu passes true with a positive price only when yuE is set.
	 */
	private void showNotiDialog(String num, final boolean message) {
		if(resourcePrice <= 0){
			huoQuShiChangZiYuan("获取成功");
		}else{
			if (message) {
				float price = resourcePrice;
				BigDecimal decimal = new BigDecimal(Float.toString(price));
				BigDecimal yuE_decimal = new BigDecimal(yuE);
				final float needPay = decimal.subtract(yuE_decimal).floatValue();
				if(!isFinishing()){
					DialogHelper.showComfirm(this, "", "余额不足，需要充值" + needPay + "，您确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
								case R.id.btn_1:

									break;
								default:
									// The shortfall goes in as both amount extras. The pay screen
									// returns under REQUEST_PAY, which reloads the detail.
									Intent intent = new Intent(Activity_ResourceDetail_New.this, Activity_Pay.class);
									intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
									intent.putExtra("caoZuoLeiXing", 1);
									intent.putExtra("caoZuoId", resId);
									intent.putExtra("jinQian", needPay);
									intent.putExtra("total_fee", needPay);
									intent.putExtra("miaoShu", "购买考拉资源");
									intent.putExtra("subject", "购买考拉资源");
									intent.putExtra("body", "购买考拉资源");
									Activity_ResourceDetail_New.this.startActivityForResult(intent, REQUEST_PAY);
									break;
							}
						}
					});
				}

			} else {
				if (!isFinishing()) {
					DialogHelper.showComfirm(this, "", "您将需要支付" + resourcePrice + "，您确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
								case R.id.btn_1:
//								取消
									break;
								default:
									huoQuShiChangZiYuan("付款成功");
									break;
							}
						}
					});
				}

			}
		}

	}

	/**
	 * Posts the takedown for id. Code "1" shows the server message, sets result code 1 and closes
	 * the screen; other codes only show the message.
	 */
	private void quXiaoXiaJia(String id) {

		progress.showProgress();
		RequestParams params = new RequestParams();
		params.put("ziYuanId", id);
		Log.i(TAG, "tee  " + APPFINAL.ziYuanXiaJia + "?" + params.toString());

		MyApplication.ahc.post(APPFINAL.ziYuanXiaJia, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				progress.dismissProgressDialog();
				super.onSuccess(statusCode, headers, response);

				try {
					if (response.getString("code").equals("1")) {
						SuperToastManager.makeText(Activity_ResourceDetail_New.this, response.getString("message"), Toast.LENGTH_LONG).show();
						Intent intent = new Intent();
						setResult(1, intent);
						finish();
					} else {
						SuperToastManager.makeText(Activity_ResourceDetail_New.this, response.getString("message"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				progress.dismissProgressDialog();
			}
		});
	}

	/**
	 * Unlike the acquire request, this is an inner class with a strong reference to the activity,
	 * and it also reads the activity's fields directly. onDestroy drops the activity's own
	 * reference to it.
	 */
	private class ResourceDetailJsonHttpResponseHandler extends JsonHttpResponseHandler {

		Activity_ResourceDetail_New main;

		public ResourceDetailJsonHttpResponseHandler(Activity_ResourceDetail_New main) {
			this.main = main;
		}


		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (main != null) {
				main.isloading = false;
				main.progress.dismissProgressDialog();
				try {
					SysooLin.i("" + response.toString());
					// Applies when the response already names an owned copy and the window flag
					// extra is "0". A logged-out user is sent to login, a logged-in one to the
					// owned copy, and this screen closes either way.
					if (response.getString("code").equals("1")
							&& response.has("woDeZiYuanId")
							&& "0".equals(getIntent().getStringExtra(WINDOWS_FLAG))
							&& !TextUtil.isEmpty(response.getString("woDeZiYuanId"))) {//新规则扫码获取到的资源

                            if(MyApplication.getInstance().getUser_2() == null){
								startActivity(new Intent(Activity_ResourceDetail_New.this,LoginActivity.class));
								finish();
							}else{
                                Intent intent = new Intent(Activity_ResourceDetail_New.this, MyResourceDetails_New.class);
                                MyResc myResc = new MyResc();
                                myResc.setWoDeZiYuanId(response.getString("woDeZiYuanId"));
                                intent.putExtra("myResces",  myResc);
                                intent.putExtra("type", "4");
                                intent.putExtra("flag", getIntent().getStringExtra(WINDOWS_FLAG));
                                intent.putExtra("studentID",getIntent().getStringExtra(STUDENTID));
                                startActivity(intent);
                                finish();
                            }

					} else if (response.getString("code").equals("1")) {

						// Parsed again from the full response text so that both the list and the
						// uploader fields are filled.
						main.marketResDetailInfo = JSON.parseObject(response.toString(), MarketResDetailInfo.class);
						// Uploader id, avatar and nickname sit only at the top level of the
						// response. They are copied onto the first entry, which then becomes
						// resourceInfo.
						if (!main.marketResDetailInfo.getList().isEmpty()) {
							main.marketResDetailInfo.getList().get(0).setShiYongRenId(main.marketResDetailInfo.getShiYongRenId());
							main.marketResDetailInfo.getList().get(0).setShiYongRenTouXiang(main.marketResDetailInfo.getShiYongRenTouXiang());
							main.marketResDetailInfo.getList().get(0).setShiYongRenNiCheng(main.marketResDetailInfo.getShiYongRenNiCheng());
							main.resourceInfo = main.marketResDetailInfo.getList().get(0);

							if (!TextUtil.isEmpty(main.resourceInfo.getZiYuanTuPian())) {
								try{
									// Any error while loading the image is swallowed, so the
									// placeholder from initParams stays in view.
									Picasso.with(main.getApplicationContext()).load(URLHelper.encodedURL(main.resourceInfo.getZiYuanTuPian())).error(main.placeHolder).placeholder(main.placeHolder).into(im_ziyuantupian);

								}catch (Exception e){}
							}
							if (main.resourceInfo.getShiChangZiYuanId() != null) {
								resId = main.resourceInfo.getShiChangZiYuanId();
							}
							// The adapter is built only on the first successful response. Later
							// reloads reuse it and push new data through fragment1.refresh.
							if (mFragmentAdapter == null) {
								mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
								viewpager.setAdapter(mFragmentAdapter);
							}
							tv_resdetail_title.setText(main.resourceInfo.getZiYuanBiaoTi());
							tv_subject.setText(Dictionary.getXueKeName(main.resourceInfo.getXueKe()));
							if(TextUtil.isEmpty(Dictionary.XueKe(main.resourceInfo.getXueKe()))){
								tv_subject.setVisibility(View.GONE);
							}
							// The grade label with 全部 removed, so a label of only 全部 becomes empty
							// and hides tv_stage. tv_grade below gets the unfiltered label.
							String biaoqian = Dictionary.NianJi(main.resourceInfo.getNianJi()).replaceAll("全部", "");
							tv_stage.setText(biaoqian);
							if(TextUtil.isEmpty(biaoqian)){
								tv_stage.setVisibility(View.GONE);
							}
							tv_type.setText(Dictionary.ZiyuanLeixing(main.resourceInfo.getZiYuanLeiXing()));
							tv_grade.setText(Dictionary.NianJi(main.resourceInfo.getNianJi()));
							tv_resource_score.setText("" + DecimalFormatUtil.formatPingFen(main.resourceInfo.getPingJunPingFen()));
							rb_rate.setRating(DecimalFormatUtil.formatPingfen(main.resourceInfo.getPingJunPingFen()));

							resourcePrice = main.resourceInfo.getZiYuanJiaGe();

							int left=getResources().getDimensionPixelOffset(R.dimen.tag_left_right);
							int top=getResources().getDimensionPixelOffset(R.dimen.tag_top_button);

							if (resourcePrice > 0) {
								tv_mainfei_or_shoufei.setText("￥" + DecimalFormatUtil.format(resourcePrice));
							} else {
								tv_mainfei_or_shoufei.setText("免费");
							}
							if(!TextUtil.isEmpty(main.resourceInfo.getZhiShiDianMingChengs())){
								rl_zhishidian.setVisibility(View.VISIBLE);
								// Splits the comma-separated names into tags, e.g. "a,b" becomes
								// two tags, and sets them on both tag views. If tag_group_
								// measures 660 or more, the scroll area is capped at dp_120.
								final String []tags=main.resourceInfo.getZhiShiDianMingChengs().split(",");
								tag_group.setTags(tags);
								tag_group_.setTags(tags);
								int vheight=RegularUtil.getViewHeight(Activity_ResourceDetail_New.this, tag_group_);

								if(vheight>=660){//知识点标签过高时限制滚动区域的高度
									lp = sv_knowleadge.getLayoutParams();
									lp.height=(int)getResources().getDimension(R.dimen.dp_120);

									sv_knowleadge.setLayoutParams(lp);
								}
							}
							// Counts from the response replace any that were raised locally.
							zanShu = main.resourceInfo.getZanShu();//点赞数

							if (fragment1 != null) {
								fragment1.refresh(main.resourceInfo);
							}

							pingLunShu = main.resourceInfo.getPingLunShu();
							resourcePrice = main.resourceInfo.getZiYuanJiaGe();
							if (main.resourceInfo.getShiFouShiWoDeShiChangZiYuan() != null) {
								if (main.resourceInfo.getShiFouShiWoDeShiChangZiYuan().equals("0")) {
								}
							}
								// "0" means not yet acquired: the button reads 获取 only for a
								// bought or member resource and otherwise keeps its text. Any
								// other value means held, so the button shows 查看 at full width and
								// the price is hidden.
								if (main.resourceInfo.getShiFouHuoQuGuo() != null) {
									if (main.resourceInfo.getShiFouHuoQuGuo().equals("0")) {

										if ((!ListUtil.isEmpty(marketResDetailInfo.getList())  &&  marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo() != null  &&  marketResDetailInfo.getList().get(0).getShiFouGouMaiGuo().equals("1")
										// VIP用户默认为当前用户购买过资源状态
										|| marketResDetailInfo.getList().get(0).getHuiYuanBiaoZhi() == 1)) {
							                  tv_huoqu.setText("获取");
											  tv_huoqu.setClickable(true);
											 }
									}else{
										tv_huoqu.setText("查看");
										tv_mainfei_or_shoufei.setVisibility(View.GONE);
										setReSetWeight(tv_huoqu);
									}

								}
							// 0 hides the update bar and any other value shows it. A null value
							// leaves it as it was.
							if(main.resourceInfo.getShiFouXuYaoGengXin()!=null){
								if(main.resourceInfo.getShiFouXuYaoGengXin()==0){//否
									rl_res_update.setVisibility(View.GONE);
								}else{
									rl_res_update.setVisibility(View.VISIBLE);
								}
							}
							// A taken-down resource closes the screen after a toast, even though
							// the views above were already filled.
							if(main.marketResDetailInfo.getList().get(0).getShiFouXiaJia()!=null && main.marketResDetailInfo.getList().get(0).getShiFouXiaJia()==1){
								SuperToastManager.makeText(main, "该资源已下架").show();
								main.finish();
							}
						}
						// These counters read the first list entry directly, under their own
						// non-empty check.
						if (!main.marketResDetailInfo.getList().isEmpty()) {
							tv_pinglun.setText("" + main.marketResDetailInfo.getList().get(0).getPingLunShu());
							tv_zan.setText("" + main.marketResDetailInfo.getList().get(0).getZanShu());
						}

				} else if (response.getString("code").equals("-3")) {
                        // Code -3 either reports a takedown or opens the scan-code screen with the
                        // uploader details from the response. This screen closes in both cases.
                        if(response.optString("message").equals("资源已下架")){
                            SuperToastManager.makeText(main, "该资源已下架").show();
                            main.finish();
                        }else{
                            startActivity(new Intent(Activity_ResourceDetail_New.this, Activity_ScanCode.class)
                                    .putExtra("yongHuId", response.optString("shiYongRenId"))
                                    .putExtra("yongHuMing", response.optString("shiYongRenYongHuMing"))
                                    .putExtra("niCheng", response.optString("shiYongRenNiCheng"))
                                    .putExtra("beiZhuMing", response.optString("beiZhuMing"))
                                    .putExtra("shiYongRenTouXiang", response.optString("shiYongRenTouXiang"))
                                    .putExtra("isHaoYou", response.optInt("isHaoYou"))
                                    .putExtra("message", response.optString("message")));
                            main.finish();
                        }

                    } else {
                        // Any other code shows the server message and disables the popup, like and
                        // comment areas. The acquire button stays active.
                        SuperToastManager.makeText(main, response.getString("message"), Toast.LENGTH_SHORT).show();
                        rl_showpopu.setClickable(false);
                        ll_zan.setClickable(false);
                        il_comment.setClickable(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // A failed request only clears the loading flag and the spinner; the views keep what
            // they showed.
            if (main != null) {
                main.isloading = false;
                main.progress.dismissProgressDialog();
            }

        }

    }

    /**
     * The button stays disabled until the acquire callback answers. The request is held in a field
     * until onDestroy clears it.
     */
    private void huoQuShiChangZiYuan(String msg) {
		tv_huoqu.setClickable(false);
		huoQuShiChangZiYuanMCacheRequest = new HuoQuShiChangZiYuanMCacheRequest(this,msg);
		model.huoQuShiChangZiYuan(resId, huoQuShiChangZiYuanMCacheRequest);
	}

	// 记录资源分享
	public void fenXiangShiChangZiYuan() {
		// Only a toast reports the outcome; no local count changes.
		model.fenXiangShiChangZiYuan(resId, new MCacheRequest<BaseEntity>() {

			@Override
			public BaseEntity processOriginDataFromServer(JsonData rawData) {
				return JSON.parseObject(rawData.toString(), BaseEntity.class);
			}

			@Override
			public void onRequestSuccess(BaseEntity data) {
				if (data.getCode().equals("1")) {
					SuperToastManager.makeText(Activity_ResourceDetail_New.this, "分享成功", Toast.LENGTH_LONG).show();
				} else {
					SuperToastManager.makeText(Activity_ResourceDetail_New.this, "分享失败", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onRequestFail(FailData failData) {
				SuperToastManager.makeText(Activity_ResourceDetail_New.this, "分享失败", Toast.LENGTH_LONG).show();
			}

		});
	}

	@Override
	public void updateSuccess(JSONObject jsonObject) {
		BaseInfo baseInfo = JSON.parseObject(jsonObject.toString(), BaseInfo.class);
		// Code "1" means updated: the spinner is shown again and the detail reloads, and its
		// handler dismisses the spinner. "-4" also closes the screen; any other code only shows
		// the message.
		if (baseInfo.getCode().equals("1")) {
			progress.showProgress();
			getMarketResourcesDetail();
		} else if (baseInfo.getCode().equals("-4")) {
			SuperToastManager.makeText(this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
			finish();
		} else if (baseInfo.getCode().equals("-5")) {
			SuperToastManager.makeText(this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			SuperToastManager.makeText(this, baseInfo.getMessage(), Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public void updateFail(JSONObject jsonObject) {
		progress.dismissProgressDialog();
		SuperToastManager.makeText(this, getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
	}

	private void woDeYuE() {
		// On code "1" stores the available amount as a string. A failed call leaves yuE as it was.
		model.woDeYuE(MyApplication.getInstance().getUser_2().getYongHuId(), new MCacheRequest<YuEResult>() {

			@Override
			public void onRequestSuccess(YuEResult data) {
				if (data.getCode().equals("1")) {
					yuE = data.getKeYongJinE();
				}
			}

			@Override
			public YuEResult processOriginDataFromServer(JsonData rawData) {
				return JSON.parseObject(rawData.toString(), YuEResult.class);
			}

			@Override
			public void onRequestFail(FailData failData) {
				super.onRequestFail(failData);
			}

		});
	}

	/**
	 * Builds one of two requests. Normally it asks for the market detail by resId, adding the user
	 * and shiYongRenId when known. Under the new scan rule it asks for the scan-code detail with
	 * the scanned id, publish type, owner, window flag and student id. Both requests post to the
	 * same handler.
	 */
	private void getMarketResourcesDetail() {

		RequestParams params = new RequestParams();

		String url ;
		if(!isnewScanCodeRule){
			params.put("shiChangZiYuanId", resId);
			if (MyApplication.getInstance().getUser_2() != null){
				params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			}
            if(shiYongRenId  != null){
                params.put("shiYongRenId",shiYongRenId);
            }
			url = APPFINAL.MarketResourcesDetail;

		}else{
			if (MyApplication.getInstance().getUser_2() != null){
				params.put("saoMaYongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
			}
			params.put("id",id_newScanCode);
			params.put("publicType",publicType_newScanCode);
			params.put("userId",usrid_newScanCode);
			params.put("flag",getIntent().getStringExtra(WINDOWS_FLAG));
			params.put("studentID",getIntent().getStringExtra(STUDENTID));

			url = APPFINAL.saoMaHuoQuZiYuanXiangQing;
		}


        SysooLin.i(url+"?"+params.toString());
        MyApplication.ahc.post(url, params, resourceDetaildHandler);

	}

    ResourceDetailJsonHttpResponseHandler resourceDetaildHandler;
    private String shiYongRenId;

	/**
	 * Sends the like with the stored user id. On code "1" the local count and its label go up by
	 * one, and the likes page reloads if it exists.
	 */
	private void zan() {

		RequestParams params = new RequestParams();
		params.put("shiChangZiYuanId", resId);
		params.put("dianZanRenId", userid);

		Log.v("test", "zan url=" + APPFINAL.upResource + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.upResource, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if (response.getString("code").equals("1")) {
						SuperToastManager.makeText(Activity_ResourceDetail_New.this, "点赞成功", Toast.LENGTH_SHORT).show();
						zanShu = zanShu + 1;
						tv_zan.setText(zanShu + "");
						if (fragment3 != null) {
							fragment3.refresh();
						}
					} else {
						SuperToastManager.makeText(Activity_ResourceDetail_New.this, response.getString("message"), Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});
	}

	/**
	 * The adapter creates these lazily, and each stays null until its page is first built, so
	 * callers check for null.
	 */
	private ActivityResourceDetail_Fragment_1 fragment1;
	private ActivityResourceDetail_Fragment_2 fragment2;
	private ActivityResourceDetail_Fragment_3 fragment3;

	@Override
	public void onFragment1Interaction(Uri uri) {

	}

	@Override
	public void onFragment2Interaction(Uri uri) {

	}

	@Override
	public void onFragment3Interaction(Uri uri) {

	}

	/**
	 * Three fixed pages. getItem reuses the cached fragments and gives the comment and like pages
	 * resId. destroyItem does nothing, so fragments are not removed when their page leaves.
	 */
	class MyFragmentAdapter extends FragmentStatePagerAdapter {

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
		}

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			if (position == 0) {
				if (fragment1 == null) {
					fragment1 = ActivityResourceDetail_Fragment_1.newInstance(null, null);
				}
				fragment = fragment1;
			} else if (position == 1) {
				if (fragment2 == null) {
					// Receives resId as it is when the page is first built. A later change of
					// resId does not reach an existing fragment.
					fragment2 = ActivityResourceDetail_Fragment_2.newInstance(resId, null);
				}
				fragment=fragment2;
			} else if (position == 2) {
				if (fragment3 == null) {
					fragment3 = ActivityResourceDetail_Fragment_3.newInstance(resId, null);
				}
				fragment=fragment3;
			}
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			return super.instantiateItem(container, position);
		}

		@Override
		public int getCount() {
			return 3;
		}
	}

	ViewGroup.LayoutParams lp;
	
	@InjectView(R.id.rl_zhishidian)
	RelativeLayout rl_zhishidian;

	@InjectView(R.id.img_arrows)
	ImageView img_arrows;

	/**
	 * Gives the view MATCH_PARENT in both directions and no weight, replacing any weight it had.
	 */
	public void setReSetWeight(View view){
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(layoutParams);
	}
	/**
	 * Restores the split row. With WRAP_CONTENT widths and weights 1 and 2, spare width goes one
	 * third to the button and two thirds to the price label, which is shown again.
	 */
	public void setSetWeight(){
		tv_huoqu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		tv_huoqu.setText(getResources().getString(R.string.get));
		tv_mainfei_or_shoufei.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f));
		tv_mainfei_or_shoufei.setVisibility(View.VISIBLE);

	}
}
