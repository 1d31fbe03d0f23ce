/*
 * Shows the signed-in user's profile page: name, avatar, balance, per-section counts, a row of
 * membership icons and a role switch, plus rows that open other screens. onCreateView inflates the
 * layout and lets the generated injector fill the view fields, then sets up pull-to-refresh, the
 * presenter, the role dialog and click routing. onActivityCreated shows the cached user and starts
 * the first load. Each refresh trigger (swipe, onEvent, request code 34, refesh, onRefresh) goes
 * through getMyInfo to one POST, whose reply is copied onto the application's cached user and the
 * views, with isLoading keeping one request in flight. A role picked in the dialog reaches
 * whichRole, goes to the presenter and is applied in xiuGaiJueSeSuccess, and onDestroy removes the
 * listeners registered in onCreate and onActivityCreated.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_AllOrder;
import com.talretix.preparationtools.activity.Activity_GetMoney;
import com.talretix.preparationtools.activity.Activity_MyBidding;
import com.talretix.preparationtools.activity.Activity_MyReward;
import com.talretix.preparationtools.activity.Activity_MySend;
import com.talretix.preparationtools.activity.Activity_New_MyResource;
import com.talretix.preparationtools.activity.Activity_Recharge;
import com.talretix.preparationtools.activity.Activity_Select_RewardType;
import com.talretix.preparationtools.activity.Activity_Setting;
import com.talretix.preparationtools.activity.TalreTixWalletActivity;
import com.talretix.preparationtools.activity.MyAccountActivity;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.LaoShiJiaZhangXiangQinEntity;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.PrepatationEvent;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.mvp.presenters.IFragmentMePresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.IFragmentMeView;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的
 */
public class FragmentMe extends Fragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, IFragmentMeView, DialogHelper.SelectWhichRoleListener, WatchListener.UpdateWatchListener {
    @InjectView(R.id.btn_center)
    TextView btn_center;
    @InjectView(R.id.rl_me)
    RelativeLayout rl_me;
    @InjectView(R.id.avatar)
    RoundedImageView avatar;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.rl_order)
    RelativeLayout rl_order;
    @InjectView(R.id.tv_order)
    TextView tv_order;
    @InjectView(R.id.ll_vip)
    LinearLayout ll_vip;
    @InjectView(R.id.rl_acount)
    RelativeLayout rl_acount;
    @InjectView(R.id.tv_acount)
    TextView tv_acount;
    @InjectView(R.id.rl_getmoney)
    LinearLayout rl_getmoney;
    @InjectView(R.id.rl_send_xuanshagn)
    LinearLayout rl_send_xuanshagn;
    @InjectView(R.id.rl_putmoney)
    LinearLayout rl_putmoney;
    @InjectView(R.id.rl_myfolder)
    RelativeLayout rl_myfolder;
    @InjectView(R.id.tv_myfolder)
    TextView tv_myfolder;
    @InjectView(R.id.rl_mysend)
    RelativeLayout rl_mysend;
    @InjectView(R.id.tv_mysend)
    TextView tv_mysend;
    @InjectView(R.id.rl_reward)
    RelativeLayout rl_reward;
    @InjectView(R.id.tv_reward)
    TextView tv_reward;
    @InjectView(R.id.rl_bid)
    RelativeLayout rl_bid;
    @InjectView(R.id.tv_bid)
    TextView tv_bid;
    @InjectView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    // 切换老师的角色
    @InjectView(R.id.tv_role)
    TextView tv_role;

    /**
     * Root of the inflated layout, returned from onCreateView and used as the source for
     * injection.
     */
    private View mRootView;
    /**
     * Read from the "loginstate" preferences in initDate, falling back to "" when no userId is
     * stored; the request itself takes the id from the application's cached user instead.
     */
    private String userid;
    /**
     * Created in onActivityCreated with the argument 1.
     */
    private PreparationModel2 model;
    /**
     * Passed to MyAccountActivity as the "userImg" extra when rl_me is clicked.
     */
    private String userImg;
    private String userName;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String nickName;

    String mParam1;
    String mParam2;
    @InjectView(R.id.ll_xiaoer)
    LinearLayout ll_xiaoer;
    @InjectView(R.id.ll_dianhua)
    LinearLayout ll_dianhua;

    @InjectView(R.id.in_title)
    View in_title;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.tv_role_jiaoshi)
    TextView tv_role_jiaoshi;

    @OnClick(R.id.in_title)
    public void back() {
    }


    /**
     * Opens the chat screen with Constants.XIAO_ER_ID as the "userId" extra and chatType 1; when
     * that id is null a toast is shown instead, so the chat screen is not started without a
     * partner id.
     */
    @OnClick(R.id.ll_xiaoer)
    public void chatWithXiaoEr() {
        if (Constants.XIAO_ER_ID == null) {
            SuperToastManager.makeText(getActivity(), "还没有小二哦").show();
        } else {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("userId", Constants.XIAO_ER_ID);
            startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number from R.string.service_phone filled in but does
     * not place the call; any exception, such as no app handling the intent, is printed and shown
     * as a toast instead of crashing the fragment.
     */
    @OnClick(R.id.ll_dianhua)
    public void call() {
        try {

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.service_phone)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            SuperToastManager.makeText(getActivity(), "打开电话出错").show();
        }
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentMe.
     */
    public static FragmentMe newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than into fields because the framework
        // keeps arguments when it recreates the fragment through the empty constructor; onCreate
        // reads them back.
        FragmentMe fragment = new FragmentMe();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentMe() {
        // Required empty public constructor
    }

    /**
     * Arguments are read only when present, so a fragment built with the plain constructor leaves
     * mParam1 and mParam2 null. Registering with WatchListener here lets it call update and
     * updateCount; onDestroy removes the registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        WatchListener.getInstance().addListener(this);
    }

    /**
     * Order matters: ButterKnife.inject must fill the view fields before initSwipeRefreshLayout,
     * initDate and initCtrol use them, or each of those would hit null fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_me_new, container, false);
        ButterKnife.inject(this, mRootView);

        initSwipeRefreshLayout();
        initDate();
        initCtrol();
        return mRootView;
    }


    /**
     * Sets four cycling progress colors, the default spinner size, and a pull end offset of 150
     * pixels with scaling on; a swipe calls getMyInfo, and that request's callbacks stop the
     * spinner.
     */
    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FragmentMe.this.getMyInfo();

            }
        });
    }

    private DialogHelper dialogHelper;
    private IFragmentMePresenterImpl iFragmentMePresenter;

    /**
     * Sets the title text, reads the stored userId, and creates the presenter with this fragment
     * as its view; the role dialog gets this fragment as its listener, so a picked role comes back
     * to whichRole.
     */
    private void initDate() {
        btn_center.setText("个人中心");
        userid = getActivity().getSharedPreferences("loginstate", Context.MODE_PRIVATE).getString("userId", "");
        iFragmentMePresenter = new IFragmentMePresenterImpl(this);
        dialogHelper = new DialogHelper(getActivity());
        dialogHelper.setSelectWhichRoleListener(this);
    }

    /**
     * Routes the listed rows and both role labels to onClick, which switches on the view id;
     * ll_xiaoer, ll_dianhua and in_title get their listeners from the injector instead.
     */
    private void initCtrol() {
        rl_getmoney.setOnClickListener(this);
        rl_send_xuanshagn.setOnClickListener(this);
        rl_send_xuanshagn.setOnClickListener(this);
        rl_putmoney.setOnClickListener(this);
        rl_mysend.setOnClickListener(this);
        rl_myfolder.setOnClickListener(this);
        rl_me.setOnClickListener(this);
        rl_reward.setOnClickListener(this);
        rl_bid.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        rl_acount.setOnClickListener(this);
        rl_order.setOnClickListener(this);
        tv_role_jiaoshi.setOnClickListener(this);
        tv_role.setOnClickListener(this);
    }

    /**
     * Runs after onCreateView, so the injected views exist. With a cached user, the avatar loads
     * only when its image path is non-empty (resized to 100 by 100, with a fallback icon), and the
     * cached name is shown until getMyInfo replaces both with server data. EventCenter
     * registration lets onEvent receive PrepatationEvent posts until onDestroy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        model = new PreparationModel2(1);
        if (MyApplication.getInstance().getUser_2() != null) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getUser_2().getTouXiang())) {
                Picasso.with(getActivity())
                        .load(URLHelper.encodedURL(MyApplication.getInstance().getUser_2().getTouXiang()))
                        .error(R.drawable.icon_people)
                        .placeholder(R.drawable.icon_people)
                        .resize(100, 100)
                        .into(avatar);
            }
            tv_name.setText(MyApplication.getInstance().getUser_2().getNiCheng());
            getMyInfo();
        }
        EventCenter.getInstance().register(this);
    }

    /**
     * Reloads only when the event flags a user-info change; other events of this type are ignored.
     */
    public void onEvent(PrepatationEvent event) {
        if (event.userInfoChanged) {
            getMyInfo();
        }
    }

    /**
     * Set when a profile request starts and cleared in onSuccess and in the JSONObject onFailure,
     * which the other two failure overloads forward to; while it is set, a further refresh is
     * dropped instead of sending a duplicate request.
     */
    private boolean isLoading = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page record, using the class name as the page name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 34 reloads the profile when a started screen returns; resultCode and data
        // are not checked, and other codes are ignored.
        switch (requestCode) {
            case 34:
                getMyInfo();
                break;
            default:
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //刷新资源数
    public void refesh() {
        getMyInfo();
    }

    /**
     * Entry point for each refresh; without a cached user it does nothing, so the request method
     * can read the user's id.
     */
    public void getMyInfo() {


        if (MyApplication.getInstance().getUser_2() != null) {
            laoShiAndJiaZhangXiangQin();
        }
    }


    /**
     * Posts the cached user's yongHuId to APPFINAL.huoQuWoDeXiangQing and updates the views and
     * the cached user from the reply.
     */
    private void laoShiAndJiaZhangXiangQin() {

        SysooLin.i("getMyInfo()  userid = " + userid + ",applicatiion.getusierid = " + MyApplication.getInstance().getUser_2().getYongHuId());
        if (MyApplication.getInstance().getUser_2() == null) {
            return;
        }
        // A call made while a request is pending returns without touching the spinner; the pending
        // request's callback stops it.
        if (isLoading) {
            return;
        }
        isLoading = true;

        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        Log.i("", "  " + APPFINAL.huoQuWoDeXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuWoDeXiangQing, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // isLoading is cleared and the spinner stopped before parsing, so an exception
                    // thrown later in this block, which the outer catch only prints, does not
                    // block future refreshes.
                    isLoading = false;
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    LaoShiJiaZhangXiangQinEntity result = JSON.parseObject(response.toString(),
                            LaoShiJiaZhangXiangQinEntity.class);
                    // Only code "1" updates the screen; any other code shows the server's message
                    // as a toast.
                    if (result.getCode().equals("1")) {
                        // Fresh values are copied onto the existing cached user object rather than
                        // replacing it, so fields not copied here, such as its id, keep their
                        // cached values.
                        LaoShiInfo laoShiInfoApp = MyApplication.getInstance().getUser_2();
                        LaoShiInfo laoShiInfo = result.getList();
                        tv_name.setText(laoShiInfo.getNiCheng());
                        laoShiInfoApp.setNiCheng(laoShiInfo.getNiCheng());
                        laoShiInfoApp.setWoDeZiYuanShu(laoShiInfo.getWoDeZiYuanShu());
                        laoShiInfoApp.setWoFaBuZiYuanShu(laoShiInfo.getWoFaBuZiYuanShu());
                        laoShiInfoApp.setWoDeXuanShangShu(laoShiInfo.getWoDeXuanShangShu());
                        laoShiInfoApp.setWoDeJingJiaShu(laoShiInfo.getWoDeJingJiaShu());
                        laoShiInfoApp.setDingDanShu(laoShiInfo.getDingDanShu());
                        laoShiInfoApp.setHuiYuanList(laoShiInfo.getHuiYuanList());
                        laoShiInfoApp.setTouXiangUrl(laoShiInfo.getTouXiangUrl());
                        laoShiInfoApp.setLeiXing(laoShiInfo.getLeiXing());

                        DecimalFormat decimalFormat = new DecimalFormat(
                                "0.00");
                        //账户余额
                        tv_acount.setText("￥" + DecimalFormatUtil
                                .format(laoShiInfo.getZongYuE()));
                        // A zero count shows an empty label instead of "0"; for example, 0 gives
                        // "" and 7 gives "7", and the lines below follow the same rule.
                        tv_myfolder.setText(laoShiInfo.getWoDeZiYuanShu() == 0 ? "" : "" + laoShiInfo.getWoDeZiYuanShu());// 我的资源
                        // This count is compared with the string "0", so only that exact text is
                        // hidden, while the neighbouring counts are compared numerically.
                        tv_mysend.setText(laoShiInfo.getWoFaBuZiYuanShu().equals("0") ? "" : "" + laoShiInfo.getWoFaBuZiYuanShu());// 我发布的资源
                        tv_reward.setText(laoShiInfo.getWoDeXuanShangShu() == 0 ? "" : "" + laoShiInfo.getWoDeXuanShangShu());// 我的悬赏
                        tv_bid.setText(laoShiInfo.getWoDeJingJiaShu() == 0 ? "" : "" + laoShiInfo.getWoDeJingJiaShu());// 我的竞价
                        tv_order.setText(laoShiInfo.getDingDanShu() == 0 ? "" : "" + laoShiInfo.getDingDanShu());// 我的订单

                        // 添加会员的view
                        ll_vip.removeAllViews();
                        // Icons are rebuilt from scratch each time: because the row was cleared
                        // just above, a list of two members refreshed twice still shows two icons,
                        // not four.
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        for (HuiYuanInfo item : laoShiInfo.getHuiYuanList()) {
                            View view = inflater
                                    .inflate(R.layout.item_horizon_vip, null);
                            // Each item view is added even when its image path is empty; Picasso
                            // is called only for non-empty paths, with default_image as the
                            // placeholder and error image.
                            RoundedImageView vip_icon = (RoundedImageView) view.findViewById(R.id.icon_vip);
                            ll_vip.addView(view);
                            if (!TextUtil.isEmpty(item.getHuiYuanTuPian())) {
                                Picasso.with(getActivity())
                                        .load(URLHelper.encodedURL(item.getHuiYuanTuPian()))
                                        .error(R.drawable.default_image)
                                        .placeholder(R.drawable.default_image)
                                        .into(vip_icon);

                            }
                        }
                        if (MyApplication.getInstance().getUser_2() != null && !TextUtil.isEmpty(MyApplication.getInstance().getUser_2().getYongHuId())) {
                            laoShiInfo.setYongHuId(MyApplication.getInstance().getUser_2().getYongHuId());
                        }
                        if (!TextUtil.isEmpty(laoShiInfo.getTouXiangUrl()))
                            laoShiInfo.setTouXiang(laoShiInfo.getTouXiangUrl());
                        if (!TextUtil.isEmpty(laoShiInfo.getNiCheng()))
                            laoShiInfo.setNiCheng(laoShiInfo.getNiCheng());
                        if (laoShiInfo != null) {
                            // The updated cached user is stored back, then the avatar is reloaded
                            // from the reply's image URL. The role from leiXing is saved to
                            // CUSTOM_ROLE and applied to the two role labels.
                            MyApplication.getInstance().setUser(laoShiInfoApp);
                            Picasso.with(getActivity())
                                    .load(URLHelper.encodedURL(laoShiInfo.getTouXiangUrl()))
                                    .error(R.drawable.default_avatar)
                                    .placeholder(R.drawable.default_avatar)
                                    .resize(100, 100)
                                    .into(avatar);
                            MyApplication.getInstance().CUSTOM_ROLE = laoShiInfo.getLeiXing();
                            resetRoleUi(laoShiInfo.getLeiXing());
                        }

                    } else {
                        try {
                            SuperToastManager.makeText(getActivity(), result.getMessage()).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clears the loading state and stops the spinner so a later refresh can send again.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                isLoading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            // Both other failure forms forward here with a null body, so each failure path resets
            // isLoading and the spinner in the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    /***
     * 根据用户的类型，重置VIEw
     *
     * @param leiXing
     */
    private void resetRoleUi(int leiXing) {

        // Type 1 shows tv_role and hides tv_role_jiaoshi; types 2 and 3 do the reverse. Any other
        // value leaves both labels as they were.
        if (leiXing == 1) {
            tv_role_jiaoshi.setVisibility(View.GONE);
            tv_role.setVisibility(View.VISIBLE);
        } else if (leiXing == 2) {
            //重置老师的View
            tv_role_jiaoshi.setVisibility(View.VISIBLE);
            tv_role.setVisibility(View.GONE);
        } else if (leiXing == 3) {
            //重置老师的View
            tv_role_jiaoshi.setVisibility(View.VISIBLE);
            tv_role.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id. Both role labels open the same identity dialog seeded with the
     * current CUSTOM_ROLE, and each remaining id starts one activity without waiting for a result;
     * ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //切换为其他角色
            case R.id.tv_role:
                dialogHelper.selectIdentity(getActivity(), true, MyApplication.getInstance().CUSTOM_ROLE);
                break;
            //从老师，切换为其他角色
            case R.id.tv_role_jiaoshi:
                dialogHelper.selectIdentity(getActivity(), true, MyApplication.getInstance().CUSTOM_ROLE);
                break;
            case R.id.rl_bid:
                Intent intent_bid = new Intent(getActivity(), Activity_MyBidding.class);
                startActivity(intent_bid);
                break;
            /************** 我的账户 *****************/
            case R.id.rl_me:
                intent = new Intent(getActivity(), MyAccountActivity.class);
                intent.putExtra("userImg", userImg);
                startActivity(intent);
                break;
            /**************  充值 *****************/
            case R.id.rl_putmoney:
                intent = new Intent(getActivity(), Activity_Recharge.class);
                startActivity(intent);
                break;
            /**************  提现 ***************/
            case R.id.rl_getmoney:
                intent = new Intent(getActivity(), Activity_GetMoney.class);
                startActivity(intent);
                break;
            /**************  发送悬赏 *********************/
            case R.id.rl_send_xuanshagn:
                intent = new Intent(getActivity(), Activity_Select_RewardType.class);
                startActivity(intent);
                break;
            /**************  我的余额 *********************/
            case R.id.rl_acount:
                intent = new Intent(getActivity(), TalreTixWalletActivity.class);
                startActivity(intent);
                break;
            /**************  所有订单 *********************/
            case R.id.rl_order:
                intent = new Intent(getActivity(), Activity_AllOrder.class);
                startActivity(intent);
                break;
            /**************  我的资源 *********************/
            case R.id.rl_myfolder:
                intent = new Intent(getActivity(), Activity_New_MyResource.class);
                startActivity(intent);
                break;
            /**************  我的发布 *********************/
            case R.id.rl_mysend:
                Intent intent_mysend = new Intent(getActivity(), Activity_MySend.class);
                startActivity(intent_mysend);
                break;
            /**************  我的悬赏 *********************/
            case R.id.rl_reward:
                intent = new Intent(getActivity(), Activity_MyReward.class);
                startActivity(intent);
                break;
            /**************  设置 *******************/
            case R.id.rl_setting:
                intent = new Intent(getActivity(), Activity_Setting.class);
                startActivity(intent);
                break;
        }
    }

    /******************   刷新相关 ***********************/
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        getMyInfo();
    }

    /**
     * Runs after whichRole, which stored willChangeRole before asking the presenter, so the role
     * applied here is the one the user picked; the reply is parsed only for its message.
     */
    @Override
    public void xiuGaiJueSeSuccess(JSONObject jsonObject) {
        BaseInfo baseInfo = JSON.parseObject(jsonObject.toString(), BaseInfo.class);
        MyApplication.getInstance().CUSTOM_ROLE = willChangeRole;
        resetRoleUi(willChangeRole);
        SuperToastManager.makeText(getActivity(), baseInfo.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows R.string.update_error; CUSTOM_ROLE and the labels keep the previous role.
     */
    @Override
    public void xiuGaiJueSeFail(JSONObject jsonObject) {
        SuperToastManager.makeText(getActivity(), getActivity().getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Role picked in the dialog, held until xiuGaiJueSeSuccess applies it.
     */
    private int willChangeRole;

    /**
     * 选择角色
     *
     * @param role
     */
    @Override
    public void whichRole(int role) {
        // Storing the role before calling the presenter matters because xiuGaiJueSeSuccess reads
        // willChangeRole, not the server reply.
        willChangeRole = role;
        iFragmentMePresenter.xiuGaiJueSe(role);
    }

    /**
     * Undoes the registrations made in onCreate and onActivityCreated, so those shared instances
     * stop calling back into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
        WatchListener.getInstance().removeListener(this);
    }

    /**
     * Refreshes only the order count from the cached user, using the same rule that hides a zero
     * count.
     */
    @Override
    public void update() {
        if (MyApplication.getInstance().getUser_2() != null) {
            tv_order.setText(MyApplication.getInstance().getUser_2().getDingDanShu() == 0 ? "" : "" + MyApplication.getInstance().getUser_2().getDingDanShu());// 我的订单

        }

    }

    @Override
    public void updateCount(int selectedFragmentIndex) {

    }
}
