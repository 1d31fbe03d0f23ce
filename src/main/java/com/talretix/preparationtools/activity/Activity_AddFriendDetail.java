/*
 * Shows the profile of the user named by the "haoyouId" extra and lets the signed-in user chat
 * with, add, delete or set a remark for that user. initView reads the extras and posts a detail
 * request. UserInfoJsonHttpResponseHandler fills the views and chains a second post. That post's
 * HaoYouJsonHttpResponseHandler sets the static isMyhaoyou flag and the button labels, which
 * onClick later reads to choose between opening chat and sending a friend request. Deletion goes
 * through a confirm dialog, a third post and DeleteHaoYouJsonHttpResponseHandler, while the remark
 * is edited in Activity_Remark and comes back through onActivityResult.
 */
package com.talretix.preparationtools.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.DeleteHaoYouInfo;
import com.talretix.preparationtools.entity.HuoQuYongHuXiangQingResult;
import com.talretix.preparationtools.entity.IsHaoyou;
import com.talretix.preparationtools.entity.UserInfo;
import com.talretix.preparationtools.utils.CheckLogin;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 好友详情页
 */
@SuppressWarnings("deprecation")
public class Activity_AddFriendDetail extends BaseActivity{
    /**
     * Answers the friendship check chained from the detail reply; built in initView and dropped in
     * onDestroy.
     */
    HaoYouJsonHttpResponseHandler haoyouHandler;
    /**
     * Answers the delete request sent by newDeleteContace.
     */
    DeleteHaoYouJsonHttpResponseHandler deleteHaoyouHandler;
	DialogHelper dialogHelper;
    private TextView tv_dusername, tv_drtn,tv_remark;
    private TextView tv_huoquziyuanshu;
    private TextView tv_nianlin;
    private TextView tv_sex;
    private TextView tv_dschool;
    private UserInfo userInfo;
    private ImageView im_dhead;
    private RelativeLayout rl_back_add, rl_sendmessage,
            rl_send_resource, rl_delefriend, rl_address;
    private String yongHuMing;
    private String haoyouId;
    /**
     * Remark handed back by back(); taken from the loaded profile only when its beiZhuMing is
     * non-empty, and replaced by whatever Activity_Remark returns.
     */
    private String remark_;
    private LinearLayout ll_bottom_parents, ll_1;
    /**
     * Returned together with the DELPOSTION extra when the server confirms a deletion.
     */
    public static final int RESULT_CODE_DELETE_FRIEND_SECCEED = 100;
    /**
     * Returned by back() on every normal exit; 0X65 is 101.
     */
    public static final int RESULT_CODE_UPDATE_FREIND_REMARE = 0X65;
    /**
     * Key used both to read the incoming row position and to send it back after a deletion.
     */
    public static String DELPOSTION = "delPostion";
    /**
     * -1 when the caller passed no position.
     */
    private int delpositon;
    private TextView tv_role;
    private TextView tv_role_jiaoshi;
    private TextView tv_zhong_biao_lv;
    private TextView tv_jiaolin;
    private TextView tv_xueke;
    private TextView tv_xueduan;
    private TextView tv_zuigaoxueli;
    private TextView tv_biye_yuanxiao;
     /**
      * Static, so it is shared by every instance and outlives this page; only
      * HaoYouJsonHttpResponseHandler writes it, so before that reply arrives it still holds the
      * value from the last page that set it (false on first use).
      */
     static boolean isMyhaoyou = false;
    /**
     * Its label decides the action on tap: the text "备注" opens the remark editor, and any other
     * text starts a friend request.
     */
    private TextView btn_right;
    private TextView tv_sendflag;
    private TextView tv_suoxuezhuanye;
    /**
     * 0 selects the icon_girl_ drawable, and any other value selects icon_man_.
     */
    private int sex;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_add:
            	back();
                break;
            case R.id.rl_delefriend:
            	// The confirm dialog's btn_1 does nothing; any other button id sends the delete
            	// request.
            	DialogHelper.showComfirm(Activity_AddFriendDetail.this, "", "删除好友？", "取消", "确认", new DialogHelper.OnClickListener() {
            		
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.btn_1:
							
							break;
						default:
							newDeleteContace();
							break;
						}
					}
				});
            	
                break;
            case R.id.rl_sendmessage:
            	// userInfo stays null until the detail reply arrives, so taps before then are
            	// ignored.
            	if(userInfo!=null){
	            	if(isMyhaoyou){
	            		// When this page was opened from a chat with the "isChatTo" extra,
	            		// finishing returns to that chat instead of stacking a second one.
	            		if (getIntent().hasExtra("isChatTo")) {// 判断是否是从chat回来的
							finish();
						}else{
		                    Intent intent = new Intent(Activity_AddFriendDetail.this,
		                            ChatActivity.class);
		                    // toChatUsername starts as the haoyouId extra and is replaced by the
		                    // profile's yongHuMing once the detail reply is parsed.
		                    intent.putExtra("userId",toChatUsername);
		                    // Caches nickname and avatar under the chat id so the chat screen can
		                    // show them.
		                    EaseUserUtils.setUser(toChatUsername, userInfo.getNiCheng(),userInfo.getTouXiang());
		                    startActivity(intent);
						}
	            	}else if(! isMyhaoyou ){
	            		addContact(toChatUsername);
	            	}else{
	            		if (userInfo.getPengYouBiaoZhi().equals("2")) {
	            			
	            		}
	            	}
            	}
                break;
            case R.id.btn_right:// 备注名
        		
        		
        		// Nothing more happens when checkLogin returns true; otherwise the label set by
        		// the friendship reply chooses the action.
        		if(CheckLogin.checkLogin(this)){
				}else{
					if (btn_right.getText().equals("备注")) {
						
						// Passes the profile's beiZhuMing and niCheng; UPDATEREMARK (256) is the
						// request code that onActivityResult matches.
						startActivityForResult(new Intent(this,Activity_Remark.class).putExtra(Activity_Remark.HAOYOUID, haoyouId)
								.putExtra(Activity_Remark.BEIZHUMING, beiZhuMing)
								.putExtra(Activity_Remark.NICHENG, niCheng), UPDATEREMARK);
					}else{
			        	addContact(toChatUsername);
					}
				}
        		
        		break;
            case R.id.rl_send_resource:
            	// Opens Activity_PersonalAffairs for this user, passing id, nickname and avatar
            	// with an empty signature.
            	if(userInfo!=null){
            		
                	startActivity(new Intent(Activity_AddFriendDetail.this,
                			Activity_PersonalAffairs.class)
                			.putExtra("userid",userInfo.getYongHuId())
                			.putExtra("NiCheng",userInfo.getNiCheng())
                			.putExtra("avatar", userInfo.getTouXiang())
                			.putExtra("signature", ""));
            	}
                break;
            default:
                break;
        }
    }

	/**
	 * remark_ may still be null here if the profile had no remark and none was set.
	 */
	private void back() {
		setResult(RESULT_CODE_UPDATE_FREIND_REMARE, new Intent().putExtra("remark", remark_));
		finish();
	}

    @Override
    public void onBackPressed() {
    	// back() sets the result before the base call finishes the activity, so the result
    	// reaches the caller.
    	back();
    	super.onBackPressed();
    }

    /**
     * Each handler reaches the activity only through a SoftReference and checks main.get() before
     * use.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.resourceHandler = null;
        this.haoyouHandler = null;
    }

    @Override
    public void initView() {
        // Must run first, because the self-check and getData below read haoyouId.
        initParams();
        rl_back_add = (RelativeLayout) findViewById(R.id.rl_back_add);
        rl_sendmessage = (RelativeLayout) findViewById(R.id.rl_sendmessage);
        rl_send_resource = (RelativeLayout) findViewById(R.id.rl_send_resource);
        rl_delefriend = (RelativeLayout) findViewById(R.id.rl_delefriend);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        tv_drtn = (TextView) findViewById(R.id.tv_drtn);
        tv_huoquziyuanshu = (TextView) findViewById(R.id.tv_huoquziyuanshu);
        tv_nianlin = (TextView) findViewById(R.id.tv_nianlin);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_dschool = (TextView) findViewById(R.id.tv_dschool);
        tv_sendflag = (TextView) findViewById(R.id.tv_sendflag);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_dusername = (TextView) findViewById(R.id.tv_dusername);
        im_dhead = (ImageView) findViewById(R.id.im_dhead);
        ll_bottom_parents = (LinearLayout) findViewById(R.id.ll_bottom_parents);
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tv_role_jiaoshi= (TextView) findViewById(R.id.tv_role_jiaoshi);
        tv_zhong_biao_lv = (TextView) findViewById(R.id.tv_zhong_biao_lv);
        tv_jiaolin = (TextView) findViewById(R.id.tv_jiaolin);
        tv_xueke = (TextView) findViewById(R.id.tv_xueke);
        tv_xueduan = (TextView) findViewById(R.id.tv_xueduan);
        tv_zuigaoxueli= (TextView) findViewById(R.id.tv_zuigaoxueli);
        tv_biye_yuanxiao= (TextView) findViewById(R.id.tv_biye_yuanxiao);
        tv_suoxuezhuanye = (TextView) findViewById(R.id.tv_suoxuezhuanye);
        btn_right = (TextView) findViewById(R.id.btn_right);
        // The progress dialog stays up until the detail reply's success or failure callback
        // dismisses it.
        dialogHelper = new DialogHelper(this);
        
        dialogHelper.initProgressDialog("",false);
        dialogHelper.showProgress();
        // All three handlers must exist before getData posts, since the first reply chains the
        // friendship check through haoyouHandler.
        resourceHandler = new UserInfoJsonHttpResponseHandler(Activity_AddFriendDetail.this);
        haoyouHandler = new HaoYouJsonHttpResponseHandler(Activity_AddFriendDetail.this);
        deleteHaoyouHandler = new DeleteHaoYouJsonHttpResponseHandler(Activity_AddFriendDetail.this);
		// When the page shows the signed-in user's own profile, the chat and delete rows are
		// hidden; when no one is signed in, the whole bottom bar is hidden.
		if (MyApplication.getInstance().getUser_2()!=null) {
			if (haoyouId.equals(MyApplication.getInstance().getUser_2().getYongHuId())) {
				rl_sendmessage.setVisibility(View.GONE);
	            rl_delefriend.setVisibility(View.GONE);
			}
		}else{
			ll_bottom_parents.setVisibility(View.GONE);
		}
        getData();
    }
    
    /**
     * Blocks a second detail request while one is in flight; both callbacks of resourceHandler
     * reset it.
     */
    boolean isloading=false;
    private void getData() {
    	if (!isloading) {
    		isloading = true;
    		RequestParams params = new RequestParams();
    		// yongHuId is sent only when someone is signed in, while beiYongHuId is always the
    		// profile being viewed.
    		if (MyApplication.getInstance().getUser_2()!=null) {    			
    			params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
    		}
    		params.put("beiYongHuId", haoyouId);
    		SysooLin.i(APPFINAL.huoQuJiaZhangAndJiaoShiXiangQing+"?"+params.toString());
    		MyApplication.ahc.post(APPFINAL.huoQuJiaZhangAndJiaoShiXiangQing, params, resourceHandler);
		}
	}
    private String userid;
    /**
     * toChatUsername and haoyouId both come from the "haoyouId" extra; userid falls back to ""
     * when the "loginstate" preferences hold no "userId".
     */
    private void initParams() {
        toChatUsername = getIntent().getStringExtra("haoyouId");
        yongHuMing = getIntent().getStringExtra("yongHuMing");
        haoyouId = getIntent().getStringExtra("haoyouId");
        delpositon = getIntent().getIntExtra(DELPOSTION, -1);
        SharedPreferences sp = getSharedPreferences("loginstate", MODE_PRIVATE);
        userid = sp.getString("userId", "");
    }

    UserInfoJsonHttpResponseHandler resourceHandler;

	private String toChatUsername;

    @Override
    public void initUtils() {
    }

    @Override
    public void Control() {
        rl_back_add.setOnClickListener(this);
        rl_sendmessage.setOnClickListener(this);
        rl_send_resource.setOnClickListener(this);
        rl_delefriend.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addfriendsdetail_new);
    }

    /**
     * Ignores an empty name, refuses the signed-in user's own yongHuMing, shows a toast if
     * isMyhaoyou is already true, and otherwise opens Activity_FriendVerify with the name under
     * "haoYouId".
     */
    public void addContact(String aname) {
    	if (!TextUtil.isEmpty(aname)) {
    		
    		if (MyApplication.getInstance().getUser_2() != null && MyApplication.getInstance().getUser_2().getYongHuMing()!=null 
    				&& MyApplication.getInstance().getUser_2().getYongHuMing().equals(aname)) {
				showToast(getStringById(R.string.not_add_myself),0);
				return;
			}
    		//好友
    		if(isMyhaoyou){
    			showToast(getStringById(R.string.This_user_is_already_your_friend),0);
    		}else{
    			// 添加对方
    			startActivity(new Intent(Activity_AddFriendDetail.this,
    					Activity_FriendVerify.class).putExtra("haoYouId", aname));
    		}
    	}
    }
    private ProgressDialog pd;
    private int UPDATEREMARK = 256;
	private String niCheng;
	private String beiZhuMing;

    /**
     * Reads userInfo, so it relies on the detail reply having been parsed; the progress dialog
     * cannot be dismissed by touching outside it, and only the delete handler closes it.
     */
    private void newDeleteContace() {

        String st1 = getResources().getString(R.string.deleting);
        pd = new ProgressDialog(this);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        final RequestParams params = new RequestParams();
        // Sends both user names with xiTongLaiYuan 2, the same value the friendship check uses.
        params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
        params.put("haoYouYongHuMing", userInfo.getYongHuMing());
        params.put("xiTongLaiYuan",2);
		SysooLin.i(APPFINAL.shanChuHaoYouByZhongXinKuServer+"?"+params.toString());
        MyApplication.ahc.post(APPFINAL.shanChuHaoYouByZhongXinKuServer,params, deleteHaoyouHandler);
    }
    
    /**
     * Asks the chat SDK to remove the local conversation for username, passing false as the SDK's
     * second argument.
     */
    private void deleteMessage(String username, boolean deleteMessage) {
        EMClient.getInstance().chatManager().deleteConversation(username, false);
    }

    /**
     * An inner class that can reach the activity directly, yet it goes through the SoftReference
     * and skips all work once the activity has been collected.
     */
    private class UserInfoJsonHttpResponseHandler extends JsonHttpResponseHandler {

        SoftReference<Activity_AddFriendDetail> main;

        public UserInfoJsonHttpResponseHandler(Activity_AddFriendDetail main) {
            this.main = new SoftReference<Activity_AddFriendDetail>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if(main.get()!=null){
	            main.get().isloading=false;
	            System.out.println("zuozuo-----------"+response.toString());
	            main.get().dialogHelper.dismissProgressDialog();
	            // The code "1" marks success, and only the first list entry is used as the
	            // profile.
	            HuoQuYongHuXiangQingResult result = JSON.parseObject(response.toString(), HuoQuYongHuXiangQingResult.class);
	            if (result.getCode().equals("1")) {
	            	UserInfo user=result.getList().get(0);
	            	main.get().beiZhuMing=user.getBeiZhuMing();
	            	main.get().niCheng=user.getNiCheng();
	                // For leiXing 1, the address row is shown while the resource row and ll_1 are
	                // hidden; leiXing 2 leaves the layout as it is.
	                if(user.getLeiXing()!=null&&user.getLeiXing().intValue() == 1){
	                    main.get().rl_address.setVisibility(View.VISIBLE);
	                    main.get().rl_send_resource.setVisibility(View.GONE);
	                    main.get().ll_1.setVisibility(View.GONE);
	                }else if (user.getLeiXing()!=null && user.getLeiXing().intValue() == 2){

	                }
	                main.get().userInfo = user;
	                main.get().toChatUsername = user.getYongHuMing();
	                main.get().tv_drtn.setText(user.getFaBuZiYuanShu() + "");
	                main.get().tv_huoquziyuanshu.setText(user.getHuoQuZiYuanShu() + "");
	                main.get().tv_dschool.setText((user.getXiaoQu()));
	                if (!TextUtil.isEmpty(Dictionary.getXueDuanName(user.getXueDuan()))) {
					}
	                main.get().tv_xueke.setText(Dictionary.XueKe(user.getXueKe()));
					main.get().tv_nianlin.setText("" + (user.getNianLing() == null ? "" : user.getNianLing()));
					// A null xingBie leaves the sex views as they were in the layout.
					if (user.getXingBie() != null) {
						main.get().sex = user.getXingBie();
	                    Drawable sexdrable = null;
	                    if (main.get().sex == 0) {
	                        main.get().tv_sex.setText("女");
	                        sexdrable = main.get().getResources().getDrawable(R.drawable.icon_girl_);
	                    } else {
	                        main.get().tv_sex.setText("男");
	                        sexdrable = main.get().getResources().getDrawable(R.drawable.icon_man_);
	                    }
	                    // 设置边界
	                    sexdrable.setBounds(0, 0, sexdrable.getMinimumWidth(), sexdrable.getMinimumHeight());
	                    main.get().tv_sex.setCompoundDrawables(sexdrable, null, null, null);
	                    main.get().tv_sex.setCompoundDrawablePadding(5);
					}

	                main.get().tv_remark.setText(user.getXianShiMing());
	                main.get().tv_nianlin.setText("");

	                // Display name priority is beiZhuMing, then niCheng, then yongHuMing; for
	                // example, an empty remark with nickname "A" shows "A". Only a remark is
	                // stored in remark_.
	                if (!TextUtil.isEmpty(user.getBeiZhuMing())) {
						main.get().tv_dusername.setText(user.getBeiZhuMing());
						//保存好友用户名备注
						main.get().remark_ = user.getBeiZhuMing();
					}else if (!TextUtil.isEmpty(user.getNiCheng())) {
						main.get().tv_dusername.setText(user.getNiCheng());
					}else if (!TextUtil.isEmpty(user.getYongHuMing())) {
						main.get().tv_dusername.setText(user.getYongHuMing());
					}

	                // The avatar URL is encoded before loading, and the app placeholder shows
	                // until the image arrives.
	                Picasso.with(main.get().getApplicationContext())
							.load(URLHelper.encodedURL(user.getTouXiang()))
							.placeholder(MyApplication.getInstance().getAvatarPlaceHolder())
							.into(main.get().im_dhead);

	    			// jiaoLing 5 shows "5年"; null clears the field.
	    			if (user.getJiaoLing() != null) {
	    				main.get().tv_jiaolin.setText(user.getJiaoLing()+ "年");
	    			} else {
	    				main.get().tv_jiaolin.setText("");
	    			}
	    			
	    			if (user.getXueKe()!=null) {
	    				main.get().tv_xueke.setText(Dictionary.XueKe("" + user.getXueKe()));
	    			}else {
	    				main.get().tv_xueke.setText("");
	    			}
	    			
	    			if (user.getXueDuan()!=null) {
	    				main.get().tv_xueduan.setText(""+Dictionary.getXueDuanName(user.getXueDuan()));
	    			}else{
	    				main.get().tv_xueduan.setText("");
	    			}

	    			if (user.getZuiGaoXueLi()!=null) {
	    				main.get().tv_zuigaoxueli.setText(user.getZuiGaoXueLi());
	    			}else {
	    				main.get().tv_zuigaoxueli.setText("");
	    			}

	    			main.get().tv_biye_yuanxiao.setText(user.getBiYeYuanXiao());

	    			// A rate of 80 shows "中标率80%"; a rate that is null or not above 0 hides the
	    			// view instead of clearing it.
	    			if (user.getZhongBiaoLv()!=null && user.getZhongBiaoLv() > 0) {
	    				main.get().tv_zhong_biao_lv.setText("中标率"+user.getZhongBiaoLv()+"%");
	    			}else{
	    				main.get().tv_zhong_biao_lv.setVisibility(View.GONE);
	    			}
	                if (user.getSuoXueZhuanYe()!=null) {
	                	main.get().tv_suoxuezhuanye.setText(user.getSuoXueZhuanYe());
					}
	    			
					// Sends the signed-in user's yongHuMing, or getUserName when that is empty, or
					// neither when no one is signed in.
					RequestParams params = new RequestParams();
					if (MyApplication.getInstance().getUser_2()!=null && !TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getYongHuMing())) {
						params.put("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());
					}else if (MyApplication.getInstance().getUser_2()!=null && !TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getUserName())) {
						params.put("yongHuMing", MyApplication.getInstance().getUser_2().getUserName());
					}
					 params.put("haoYouYongHuMing", user.getYongHuMing());
					 params.put("xiTongLaiYuan",2);
					 SysooLin.i(APPFINAL.shiFouWeiHaoYouByZhongXinKuServer+"?"+params.toString());
					// Sent only after a successful detail reply, because it needs the profile's
					// yongHuMing.
					MyApplication.ahc.post(APPFINAL.shiFouWeiHaoYouByZhongXinKuServer, params, haoyouHandler);
					
				} else {
					// Any code other than "1" shows the server's message and closes the page.
					SuperToastManager.makeText(main.get(), result.getMessage(), Toast.LENGTH_LONG).show();
					main.get().finish();
				}	
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            // Failure only resets the loading flag and closes the dialog; the page stays open with
            // its layout defaults.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if(main.get()!=null){
	            main.get().isloading=false;
	            main.get().dialogHelper.dismissProgressDialog();
            }
        }

    }

    /**
     * Static, so it holds no hidden outer reference, and all access goes through the
     * SoftReference.
     */
    private static final class HaoYouJsonHttpResponseHandler extends
            JsonHttpResponseHandler {
        SoftReference<Activity_AddFriendDetail> main;

        public HaoYouJsonHttpResponseHandler(Activity_AddFriendDetail main) {
            this.main = new SoftReference<Activity_AddFriendDetail>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            
            if(main.get()!=null){
	            IsHaoyou result = JSON.parseObject(response.toString(),
	                    IsHaoyou.class);
	            // true shows the chat and delete rows and labels btn_right "备注"; false hides those
	            // rows and leaves btn_right's text as it was, which onClick then treats as a
	            // request to add the user.
	            if (result.isData()) {
	                main.get().rl_sendmessage.setVisibility(View.VISIBLE);
	                main.get().rl_delefriend.setVisibility(View.VISIBLE);
	                main.get().btn_right.setVisibility(View.VISIBLE);
	                main.get().btn_right.setText("备注");
	                
	                main.get().tv_sendflag.setText("发送消息");
	                Activity_AddFriendDetail.isMyhaoyou = true;
	            } else {
	            	main.get().rl_sendmessage.setVisibility(View.GONE);
	            	main.get().rl_delefriend.setVisibility(View.GONE);
	            	main.get().btn_right.setVisibility(View.VISIBLE);
	            	main.get().tv_sendflag.setText("添加好友");
	            	Activity_AddFriendDetail.isMyhaoyou = false;
	            }	
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              Throwable throwable, JSONObject errorResponse) {
            // On failure isMyhaoyou keeps its previous value and the rows keep their current
            // visibility.
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }

    }

    // 删除好友
    private class DeleteHaoYouJsonHttpResponseHandler extends
            JsonHttpResponseHandler {
        SoftReference<Activity_AddFriendDetail> main;
        /**
         * Read from the outer activity's resources when the handler is constructed in initView.
         */
        final String st2 = getResources().getString(R.string.Delete_failed);
        public DeleteHaoYouJsonHttpResponseHandler(Activity_AddFriendDetail main) {
            this.main = new SoftReference<Activity_AddFriendDetail>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if(main.get()!=null){
	            DeleteHaoYouInfo result = JSON.parseObject(response.toString(),DeleteHaoYouInfo.class);
	            // Here 0 means success, unlike the detail reply's "1".
	            if (result.getCode() == 0) {
	            	
	                pd.dismiss();
	                SuperToastManager.makeText(Activity_AddFriendDetail.this, result.getMsg(), Toast.LENGTH_SHORT).show();
	                Intent intent = new Intent();
	                intent.putExtra(DELPOSTION, delpositon);
	                // The caller can use the position to drop the row.
	                setResult(RESULT_CODE_DELETE_FRIEND_SECCEED, intent);
	                // Clears the local conversation before finishing, so the chat list drops this
	                // user.
	                deleteMessage(toChatUsername, true);
	                finish();
	            } else {
	            	
	            	pd.dismiss();
					SuperToastManager.makeText(Activity_AddFriendDetail.this, st2, Toast.LENGTH_SHORT).show();
	            }
            }
        }
        
        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Always closes the dialog and shows the failure text, with no reference check.
            pd.dismiss();
			SuperToastManager.makeText(Activity_AddFriendDetail.this, st2, Toast.LENGTH_SHORT).show();
		}

    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (data != null) {
			if (requestCode == UPDATEREMARK) {
				if (data.getStringExtra("remark") != null) {
					remark_=data.getStringExtra("remark");
					if (!TextUtil.isEmpty(remark_)) {						
						tv_dusername.setText(data.getStringExtra("remark"));
						beiZhuMing=data.getStringExtra("remark");
					}else {
						tv_dusername.setText(niCheng);
						beiZhuMing="";
					}
				}
			}
		}
	}

}
