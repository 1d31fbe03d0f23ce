/*
 * Shows the signed-in user's profile tab: an avatar and a nickname taken from the user object
 * cached in MyApplication, plus rows that open other screens. onCreateView binds the views, reads
 * userId from the loginstate preferences and makes this fragment the click listener of nine rows.
 * ll_xiaoer and ll_dianhua go through the injector to chatWithXiaoEr and call. onActivityCreated
 * paints the header from the cached user and registers with EventCenter. PrepatationEvent and
 * UpdateNiCheng then trigger a server request that updates the cached user and the header.
 * onResume repaints from the cache, and onDestroy unregisters.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AllOrder;
import com.talretix.preparationtools.activity.Activity_MyBidding;
import com.talretix.preparationtools.activity.Activity_MyReward;
import com.talretix.preparationtools.activity.Activity_MySend;
import com.talretix.preparationtools.activity.Activity_New_MyResource;
import com.talretix.preparationtools.activity.Activity_Setting;
import com.talretix.preparationtools.activity.TalreTixWalletActivity;
import com.talretix.preparationtools.activity.MyAccountActivity;
import com.talretix.preparationtools.activity.VipGuideActivity_;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiJiaZhangXiangQinEntity;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.event.UpdateNiCheng;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选项卡 我的界面
 */
public class NewFragmentMe extends Fragment implements View.OnClickListener {


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    String mParam1;
    String mParam2;
    //呢称
    private String nickName;
    //头像
    private String userImg;
    //用户id
    private String userid;
    // 昵称
    private String userName;
    private View mRootView;
    /**
     * These fields stay null until ButterKnife.inject runs in onCreateView. Any code touching them
     * earlier would hit null.
     */
    @InjectView(R.id.rl_me)
    RelativeLayout rl_me;
    @InjectView(R.id.avatar)
    RoundedImageView avatar;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_order)
    TextView tv_order;
    @InjectView(R.id.ll_xiaoer)
    LinearLayout ll_xiaoer;
    @InjectView(R.id.ll_dianhua)
    LinearLayout ll_dianhua;
    @InjectView(R.id.rl_my_sourcefolder)
    LinearLayout rl_my_sourcefolder;
    @InjectView(R.id.rl_my_send)
    LinearLayout rl_my_send;
    @InjectView(R.id.rl_my_reward)
    LinearLayout rl_my_reward;
    @InjectView(R.id.rl_my_bid)
    LinearLayout rl_my_bid;
    @InjectView(R.id.rl_purse)
    RelativeLayout rl_purse;
    @InjectView(R.id.rl_order)
    RelativeLayout rl_order;
    @InjectView(R.id.rl_channel_members)
    RelativeLayout rl_channel_members;
    @InjectView(R.id.ll_setting)
    LinearLayout ll_setting;
    private PreparationModel2 model;
    /**
     * Keeps profile requests from overlapping. It is set true when a request is sent and reset in
     * onSuccess and in each of the three onFailure overloads, so the next event can send a new
     * request whatever the outcome.
     */
    private boolean isLoading = false;

    @OnClick(R.id.ll_xiaoer)
    public void chatWithXiaoEr(){
        // Without Constants.XIAO_ER_ID there is no one to open a chat with, so only a toast is
        // shown and no activity is started.
        if(Constants.XIAO_ER_ID == null){
            SuperToastManager.makeText(getActivity(), "还没有小二哦")
                    .show();
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatType",1);//单聊类型
        intent.putExtra("userId",Constants.XIAO_ER_ID);
        startActivity(intent);
    }

    @OnClick(R.id.ll_dianhua)
    public void call(){
        try {
            // ACTION_DIAL opens the dialer with the number from R.string.service_phone filled in
            // but does not place the call. The catch covers startActivity failing, for example
            // when no app handles the intent.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getResources().getString(R.string.service_phone)));
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            SuperToastManager.makeText(getActivity(),"打开电话出错").show();
        }

    }
    public NewFragmentMe() {
        // Required empty public constructor
    }

    public static FragmentMe newInstance(String param1, String param2) {
        FragmentMe fragment = new FragmentMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.new_fragment_me, container, false);
        // inject must run before initCtrol, which calls setOnClickListener on the bound fields and
        // would otherwise dereference null.
        ButterKnife.inject(this, mRootView);
        initDate();
        initCtrol();
        return mRootView;
    }

    private void initDate() {
        //获取用户id
        SharedPreferences loginstate = getActivity().getSharedPreferences("loginstate",
                Context.MODE_PRIVATE);
        // When the loginstate preferences hold no userId, userid becomes the empty string. It is
        // only read by the log line in laoShiAndJiaZhangXiangQin.
        userid = loginstate.getString("userId", "");
    }

    /**
     * Each of these nine rows is told apart in onClick by view id, so a new row needs both a line
     * here and a case there.
     */
    private void initCtrol() {
        rl_me.setOnClickListener(this);
        rl_purse.setOnClickListener(this);
        rl_order.setOnClickListener(this);
        rl_channel_members.setOnClickListener(this);
        rl_my_sourcefolder.setOnClickListener(this);
        rl_my_send.setOnClickListener(this);
        rl_my_reward.setOnClickListener(this);
        rl_my_bid.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        model = new PreparationModel2(1);
        // When MyApplication holds no user, the avatar and name keep what the layout shows.
        if (MyApplication.getInstance().getUser_2() != null){
            if (!TextUtils.isEmpty(MyApplication.getInstance().getUser_2().getTouXiang())){
                // The avatar is decoded at 100 by 100 pixels. new_icon_people is shown while it
                // loads and stays if loading fails.
                Picasso.with(getActivity()).load(URLHelper.encodedURL(MyApplication.getInstance()
                        .getUser_2().getTouXiang())).error(R.drawable.new_icon_people).
                        placeholder(R.drawable.new_icon_people).resize(100, 100).into(avatar);
            }
            tv_name.setText(MyApplication.getInstance().getUser_2().getNiCheng());
        }

        // Registration lasts until onDestroy rather than onPause, so it spans the whole time after
        // the activity is created.
        EventCenter.getInstance().register(this);
    }

    public void onEvent(PrepatationEvent event) {
        // Only events with userInfoChanged set lead to a refresh; others are ignored.
        if (event.userInfoChanged) {
            getMyInfo();
        }
    }

    /**
     * Unlike PrepatationEvent, any UpdateNiCheng event refreshes the profile without a condition.
     */
    public void onEvent(UpdateNiCheng event){
        getMyInfo();
    }

    public void getMyInfo() {
        // Without a cached user there is no YongHuId to send, so no request is made.
        if (MyApplication.getInstance().getUser_2() != null) {
            laoShiAndJiaZhangXiangQin();
        }
    }

    /**
     * 老师和家长详情
     */
    private void laoShiAndJiaZhangXiangQin() {
        SysooLin.i("getMyInfo()  userid = " + userid + ",applicatiion.getusierid = " + MyApplication.getInstance().getUser_2().getYongHuId());
        // While isLoading is true the call does nothing. If both events arrive back to back, only
        // one POST goes out.
        if (MyApplication.getInstance().getUser_2() != null && !isLoading) {
            isLoading = true;

            RequestParams params = new RequestParams();
            // The request uses the id of the cached user, not the userid read from preferences.
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());

            Log.i("", "  " + APPFINAL.huoQuWoDeXiangQing + "?" + params.toString());

            // The loopj handler delivers its callbacks on the looper of the thread that made the
            // request. Here that is the main thread, so the callbacks below can update views.
            MyApplication.ahc.post(APPFINAL.huoQuWoDeXiangQing, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // isLoading is cleared before parsing, so a parse error caught below does
                        // not block later refreshes.
                        isLoading = false;
                        LaoShiJiaZhangXiangQinEntity laoShiResult = JSON.parseObject(response.toString(), LaoShiJiaZhangXiangQinEntity.class);

                        // A code of "1" means the profile came back. Any other code shows the
                        // server's message in a toast, and a null code ends in the outer catch.
                        if (laoShiResult.getCode().equals("1")) {
                            // Selected fields are copied into the existing cached object rather
                            // than replacing it. Fields not copied here, such as YongHuId, keep
                            // their cached values.
                            LaoShiInfo laoShiInfoApp = MyApplication.getInstance().getUser_2();
                            LaoShiInfo laoShiInfo = laoShiResult.getList();

                            tv_name.setText(laoShiInfo.getNiCheng());

                            laoShiInfoApp.setNiCheng(laoShiInfo.getNiCheng());

                            laoShiInfoApp.setWoDeZiYuanShu(laoShiInfo.getWoDeZiYuanShu());
                            laoShiInfoApp.setWoFaBuZiYuanShu(laoShiInfo.getWoFaBuZiYuanShu());


                            laoShiInfoApp.setWoDeXuanShangShu(laoShiInfo.getWoDeXuanShangShu());
                            laoShiInfoApp.setWoDeJingJiaShu(laoShiInfo.getWoDeJingJiaShu());
                            laoShiInfoApp.setDingDanShu(laoShiInfo.getDingDanShu());

                            laoShiInfoApp.setHuiYuanList(laoShiInfo.getHuiYuanList());
                            laoShiInfoApp.setTouXiangUrl(laoShiInfo.getTouXiangUrl());
                            // TouXiang is also set from TouXiangUrl, so onActivityCreated and
                            // onResume, which read getTouXiang, load the same image as this
                            // handler.
                            laoShiInfoApp.setTouXiang(laoShiInfo.getTouXiangUrl());

                            laoShiInfoApp.setLeiXing(laoShiInfo.getLeiXing());

                            if (MyApplication.getInstance().getUser_2() != null && !TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getYongHuId())) {
                                laoShiInfo.setYongHuId(MyApplication.getInstance().getUser_2().getYongHuId());
                            }

                            if (!TextUtil.isEmpty(laoShiInfo.getTouXiangUrl())) {
                                laoShiInfo.setTouXiang(laoShiInfo.getTouXiangUrl());
                            }

                            if (!TextUtil.isEmpty(laoShiInfo.getNiCheng())) {
                                laoShiInfo.setNiCheng(laoShiInfo.getNiCheng());
                            }

                            if (laoShiInfo != null) {
                                MyApplication.getInstance().setUser(laoShiInfoApp);
                                // After a refresh the avatar falls back to default_avatar, not the
                                // new_icon_people used by onActivityCreated and onResume.
                                Picasso.with(getActivity()).load(URLHelper.encodedURL(laoShiInfo.getTouXiangUrl())).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).resize(100, 100).into(avatar);
                            }
                        }
                        else {
                            try{
                            SuperToastManager.makeText(getActivity(), laoShiResult.getMessage()
                            ).show();}catch (Exception e){e.printStackTrace();}
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // The three failure overloads cover JSON object, JSON array and plain-text
                    // error bodies. Each one only resets isLoading, so the header stays as it was
                    // until the next event retries.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    isLoading = false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    isLoading = false;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    isLoading = false;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is repainted from the cache each time the fragment resumes, such as after
        // returning from a screen opened in onClick. Values changed in the cache while it was
        // hidden then show up.
        if (MyApplication.getInstance().getUser_2() != null){
            if (!TextUtils.isEmpty(MyApplication.getInstance().getUser_2().getTouXiang())){
                Picasso.with(getActivity()).load(URLHelper.encodedURL(MyApplication.getInstance()
                        .getUser_2().getTouXiang())).error(R.drawable.new_icon_people).
                        placeholder(R.drawable.new_icon_people).resize(100, 100).into(avatar);
            }
            tv_name.setText(MyApplication.getInstance().getUser_2().getNiCheng());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking keys this page by the fragment's full class name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // ll_xiaoer and ll_dianhua never reach this switch because the injector gave them their
        // own listeners. An id without a case does nothing.
        switch (v.getId()) {
            case R.id.rl_me:  // 编辑资料
                Intent intent = new Intent(getActivity(),
                        MyAccountActivity.class);
                intent.putExtra("userImg", userImg);
                startActivity(intent);
                break;
            case R.id.rl_order: // 我的订单
                intent = new Intent(getActivity(),
                        Activity_AllOrder.class);
                startActivity(intent);
                break;
            case R.id.rl_purse: // 钱包
                intent = new Intent(getActivity(), TalreTixWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_channel_members: // 频道会员
                intent = new Intent(getActivity(), VipGuideActivity_.class);
                startActivity(intent);
                break;
            case R.id.rl_my_sourcefolder:// 我的资源夹
                intent = new Intent(getActivity(), Activity_New_MyResource.class);
                startActivity(intent);
                break;
            case R.id.rl_my_send:// 我的发布
                Intent intent_mysend = new Intent(getActivity(),Activity_MySend.class);
                startActivity(intent_mysend);
                break;
            case R.id.rl_my_reward://我的悬赏
                intent = new Intent(getActivity(),Activity_MyReward.class);
                startActivity(intent);
                break;
            case R.id.rl_my_bid:// 我的竞标
                Intent intent_bid = new Intent(getActivity(), Activity_MyBidding.class);
                startActivity(intent_bid);
                break;
            case R.id.ll_setting: // 设置
                intent = new Intent(getActivity(), Activity_Setting.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventCenter registration made in onActivityCreated, so no further events reach
        // this fragment once it is destroyed.
        EventCenter.getInstance().unregister(this);
    }
}
