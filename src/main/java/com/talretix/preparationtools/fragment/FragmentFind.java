/*
 * Builds the discovery tab: a pull-to-refresh screen whose rows open the friend circle, the QR
 * scanner, Activity_XuanShang_FaXian and PengYiPengActivity. On every resume and every pull,
 * getData posts the current user's id and shows or hides an avatar and a new-activity badge
 * according to the reply. A scan lookup goes through transformLocalRes, whose reply is handled by
 * the shared SaoMaoHuoQuResHandler and may open a resource detail screen. onResume and onPause
 * bracket the screen as a Umeng page for analytics.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_FriendCircle;
import com.talretix.preparationtools.activity.Activity_ResourceDetail_New_Two;
import com.talretix.preparationtools.activity.Activity_XuanShang_FaXian;
import com.talretix.preparationtools.activity.PengYiPengActivity;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.PengYouQuanResult;
import com.talretix.preparationtools.entity.PengyouQuanInfo;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.talretix.pulltorefresh.PullToRefreshBase;
import com.talretix.pulltorefresh.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.newzxing.QrCodeActivity;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.util.CLog;

import org.apache.http.Header;
import org.json.JSONObject;

public class FragmentFind extends BaseQrcodeFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    private View view;

    private View in_title;
    private TextView btn_center;
    private RelativeLayout rlDiscover;

    private PullToRefreshScrollView
            sv_friend_circle;
    private RelativeLayout rl_saoyisao, rl_xuanshang, rl_pengyipeng;
    private TextView tv_find;
    private boolean mIsReadFromFile;
    private RoundedImageView civ_icon;
    private TextView tv_newmessagenu;

    /**
     * One handler instance serves every transformLocalRes request, so all replies are handled the
     * same way.
     */
    SaoMaoHuoQuResHandler saoMaoHuoQuResHandler = new SaoMaoHuoQuResHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container without attaching; the fragment manager attaches the view
        // later.
        view = inflater.inflate(R.layout.fragment_find, container, false);
        initParams();
        // initView must run before controller, which sets listeners on the views that initView
        // looks up.
        initView();
        initUtils();
        controller();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName()); // 统计页面
        // Re-queries the badge each time the fragment becomes visible again.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * Public entry for other classes to trigger the same badge query as a resume or a pull.
     */
    public void refesh() {
        getData();
    }

    private void initParams() {

    }


    private void getData() {
        // When no user is stored, no request is sent.
        if (MyApplication.getInstance().getUser_2() != null) {
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
            CLog.i("test", "url =  " + APPFINAL.huoQuPengYouQunShiFouYouXingDongTai + "?" + params.toString());
            MyApplication.ahc.post(APPFINAL.huoQuPengYouQunShiFouYouXingDongTai, params, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The reply can arrive after the fragment has left its activity. Returning
                    // here avoids loading images with a null context.
                    if (getActivity() == null) {
                        return;
                    }
                    PengYouQuanResult pengYouQuanResult = JSON.parseObject(response.toString(), PengYouQuanResult.class);

                    // A code of "1" means success, and only the first element of the list is read.
                    if (pengYouQuanResult.getCode().equals("1")) {
                        // A flag of 1 shows the badge and the avatar. Any other value makes both
                        // INVISIBLE, so their layout space is kept.
                        if (pengYouQuanResult.getList().get(0).getXinDongTaiBiaoZhi() == 1) {
                            tv_newmessagenu.setVisibility(View.VISIBLE);
                            civ_icon.setVisibility(View.VISIBLE);
                            // The avatar URL goes through URLHelper.encodedURL first;
                            // default_avatar is shown while loading and on error.
                            Picasso.with(getActivity()).load(URLHelper.encodedURL(pengYouQuanResult.getList().get(0).getTouXiang())).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(civ_icon);
                        } else {
                            tv_newmessagenu.setVisibility(View.INVISIBLE);
                            civ_icon.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        SuperToastManager.makeText(getActivity(), "获取失败", Toast.LENGTH_LONG).show();
                    }


                    // Stops the pull-to-refresh spinner after a successful reply; onFailure does
                    // the same, so a failed request does not leave it spinning.
                    sv_friend_circle.onRefreshComplete();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                      JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    sv_friend_circle.onRefreshComplete();

                }
            });

        }
    }

    private void initView() {
        in_title = view.findViewById(R.id.in_title);
        btn_center = (TextView) view.findViewById(R.id.btn_center);
        btn_center.setText("发现");
        rlDiscover = (RelativeLayout) view.findViewById(R.id.rl_friend);
        rl_saoyisao = (RelativeLayout) view.findViewById(R.id.rl_saoyisao);
        rl_xuanshang = (RelativeLayout) view.findViewById(R.id.rl_xuanshang);
        rl_pengyipeng = (RelativeLayout) view.findViewById(R.id.rl_pengyipeng);
        civ_icon = (RoundedImageView) view.findViewById(R.id.civ_icon);
        sv_friend_circle = (PullToRefreshScrollView) view.findViewById(R.id.sv_friend_circle);
        tv_newmessagenu = (TextView) view.findViewById(R.id.tv_newmessagenu);
    }

    private void initUtils() {

    }

    private void controller() {
        rlDiscover.setOnClickListener(this);
        sv_friend_circle.setOnRefreshListener(this);
        in_title.setOnClickListener(this);
        rl_saoyisao.setOnClickListener(this);
        rl_xuanshang.setOnClickListener(this);
        rl_pengyipeng.setOnClickListener(this);
    }

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    @Override
    public void onClick(View v) {
        // Dispatch on the view id. in_title is registered in controller but has no case here, so
        // its taps fall to default and do nothing.
        switch (v.getId()) {
            case R.id.rl_friend:
                Intent intent_friend = new Intent(getActivity(), Activity_FriendCircle.class);
                startActivity(intent_friend);
                break;
            case R.id.rl_saoyisao:
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                // QR_RESULT comes from BaseQrcodeFragment and tags this request so the returned
                // scan result can be matched to it.
                startActivityForResult(intent, QR_RESULT);
                break;
            case R.id.rl_pengyipeng:
                startActivity(new Intent(getActivity(), PengYiPengActivity.class));
                break;
            case R.id.rl_xuanshang:

                Intent intent_xuanshang = new Intent(getActivity(), Activity_XuanShang_FaXian.class);
                startActivity(intent_xuanshang);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        getData();
    }


    /**
     * Posts the scanned resource id; the reply goes to saoMaoHuoQuResHandler.
     */
    public void transformLocalRes(String talretixZiYuanId) {
        RequestParams params = new RequestParams();
        params.put("talretixZiYuanId", talretixZiYuanId);
        MyApplication.ahc.post(APPFINAL.SAOMAOHUOQUSHICHANGZIYUANXIANGQING_URL, params, saoMaoHuoQuResHandler);
    }

    /**
     * On code "1" with a non-empty shiChangZiYuanId, opens Activity_ResourceDetail_New_Two with
     * that id as the "rid" extra. Code "1" with an empty id does nothing, and any other code
     * toasts the server's "message" text.
     */
    public class SaoMaoHuoQuResHandler extends JsonHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response.optString("code").equals("1")) {
                if (!TextUtil.isEmpty(response.optString("shiChangZiYuanId"))) {
                    startActivity(new Intent(getActivity(), Activity_ResourceDetail_New_Two.class).putExtra("rid", response.optString("shiChangZiYuanId")));
                }
            } else {
                SuperToastManager.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * A failed lookup is passed to the superclass only, with no message to the user.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                              JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);

        }
    }
}
