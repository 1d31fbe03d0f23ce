/*
 * Shows and changes the signed-in user's notification settings kept on the server. initView reads
 * the user id from preferences and fetches the current values, which set the bounty and bidding
 * switches and the resource-push text. Tapping a switch posts the opposite value, and the icon and
 * its flag flip only when the server answers code 1. The resource-push value is picked on
 * Activity_Res and arrives as a WatchListener updateCount broadcast, which is posted the same way
 * and shown once accepted.
 */
package com.talretix.preparationtools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.NotifyDetailInfo;
import com.talretix.preparationtools.entity.NotifyInFo;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.Dictionary;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知设置界面
 */
public class Activity_NotiSetting extends BaseActivity implements WatchListener.UpdateWatchListener {
    private RelativeLayout rl_back_nitifisetting;
    private RelativeLayout rl_resource_notisetting;
    private ImageView im_suanset;
    private ImageView im_comset;
    private TextView tv_no;
    private String userid;
    /**
     * Values loaded by getDefaulValue; for bounty and bidding 0 means off, and the resource value
     * is shown through Dictionary.Notification.
     */
    private int defaulResoutce;
    private int defaulBounty;
    private int defaulCompetitive;
    /**
     * Mirror what the two switches show and decide the value sent on the next tap.
     */
    private boolean isopenshuan;
    private boolean isopencomset;
    /**
     * Resource-push text prepared by updateCount and shown only after the server accepts the
     * change.
     */
    private String message;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back_nitifisetting:
                finish();
                break;
            case R.id.rl_resource_notisetting:
                intent = new Intent(Activity_NotiSetting.this, Activity_Res.class);
                // The current resource value is passed so Activity_Res can start from it.
                intent.putExtra("defaulResoutce", defaulResoutce);
                Log.e("defaulResoutce", "------Activity_Notisetting---intent" + defaulResoutce + "---------");
                startActivity(intent);
                break;
            case R.id.im_suanset:
                // tag 2 updates the bounty switch and type 2 is its server target; the posted
                // value is the opposite of what is shown, so a switch that is on sends 0.
                if (isopenshuan) {
                    set(2, 2, 0);
                } else {
                    set(2, 2, 1);
                }
                break;
            case R.id.im_comset:
                // tag 1 updates the bidding switch while type 3 is bidding on the server, so tag
                // and type differ here.
                if (isopencomset) {
                    set(1, 3, 0);
                } else {
                    set(1, 3, 1);
                }
                break;
            default:
                break;
        }
    }

    private void initParams() {
        // The user id saved under userId in the loginstate preferences; every request in this
        // screen sends it.
        SharedPreferences sp = getSharedPreferences("loginstate", Context.MODE_PRIVATE);
        userid = sp.getString("userId", "");
    }

    /**
     * 设置层
     *
     * @param tag      哪个被点击
     * @param type     设置的类型
     * @param sheZhiZhi 设置值
     */
    private void set(final int tag, int type, final int sheZhiZhi) {
        // tag picks which view the reply updates (1 bidding, 2 bounty, 3 resource text),
        // separately from the server target in type.
        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);//用户ID
        params.put("sheZhiDuiXiang", type);//设置对象 1: 资源推送, 2: 悬赏, 3: 竞标
        params.put("sheZhiZhi", sheZhiZhi);//设置值
        System.out.println("url" + APPFINAL.mySet + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.mySet, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("zuo++++++++++++" + response.toString());
                // A reply without code changes nothing, and so does any code other than 1, leaving
                // the switch as it was.
                boolean has = response.has("code");
                try {
                    if (has) {
                        String code = response.getString("code");
                        if (tag == 1 && code.equals("1")) {
                            // On code 1 the bidding switch is inverted: on becomes btn_switch11
                            // with the flag false, off becomes btn_switch22 with the flag true.
                            if (isopencomset) {
                                im_comset.setImageResource(R.drawable.btn_switch11);
                                isopencomset = false;
                            } else {
                                im_comset.setImageResource(R.drawable.btn_switch22);
                                isopencomset = true;
                            }
                        }
                        if (tag == 2 && code.equals("1")) {
                            if (isopenshuan) {
                                im_suanset.setImageResource(R.drawable.btn_switch11);
                                isopenshuan = false;
                            } else {
                                im_suanset.setImageResource(R.drawable.btn_switch22);
                                isopenshuan = true;
                            }
                        }
                        if (tag == 3 && code.equals("1")) {
                            // message was set by updateCount before this request was sent.
                            tv_no.setText(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failed request leaves the switches and text unchanged.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    public void initView() {
        // Must run first, because getDefaulValue below posts userid.
        initParams();
        WatchListener.getInstance().addListener(this);
        rl_back_nitifisetting = (RelativeLayout) findViewById(R.id.rl_back_nitifisetting);
        rl_resource_notisetting = (RelativeLayout) findViewById(R.id.rl_resource_notisetting);
        im_comset = (ImageView) findViewById(R.id.im_comset);
        im_suanset = (ImageView) findViewById(R.id.im_suanset);
        tv_no = (TextView) findViewById(R.id.tv_no);

        getDefaulValue();
    }

    @Override
    public void initUtils() {

    }

    @Override
    public void Control() {
        rl_back_nitifisetting.setOnClickListener(this);
        rl_resource_notisetting.setOnClickListener(this);
        im_comset.setOnClickListener(this);
        im_suanset.setOnClickListener(this);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_notisetting);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取设置参数参数
     */
    private void getDefaulValue() {

        RequestParams params = new RequestParams();
        params.put("yongHuId", userid);//用户ID
        Log.v("url", "notify url = " + APPFINAL.getMySet + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.getMySet, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
                try {
                    System.out.println("kankan = " + response.toString());
                    // getString throws JSONException when code is missing, which is caught below;
                    // a code other than 1 only logs.
                    if (response.getString("code").equals("1")) {
                        NotifyInFo notifyInFo = JSON.parseObject(response.toString(), NotifyInFo.class);
                        // Only the first entry of the returned list is read, so the list must hold
                        // at least one entry.
                        defaulResoutce = notifyInFo.getList().get(0).getZiYuanTongShiSheZhi();//推送
                        defaulBounty = notifyInFo.getList().get(0).getXuanShangTongZhiSheZhi();//悬赏
                        defaulCompetitive = notifyInFo.getList().get(0).getJingBiaoTongZhiSheZhi();//竞标
                        // 0 shows the off icon with the flag false; any other value, such as 1,
                        // shows the on icon with the flag true.
                        if (defaulBounty == 0) {
                            im_suanset.setImageResource(R.drawable.btn_switch11);
                            isopenshuan = false;
                        } else {
                            im_suanset.setImageResource(R.drawable.btn_switch22);
                            isopenshuan = true;
                        }
                        if (defaulCompetitive == 0) {
                            im_comset.setImageResource(R.drawable.btn_switch11);
                            isopencomset = false;
                        } else {
                            im_comset.setImageResource(R.drawable.btn_switch22);
                            isopencomset = true;
                        }
                        tv_no.setText(Dictionary.Notification(Integer.valueOf(defaulResoutce)));
                    } else {
                        Log.i("test", "获取失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    public void update() {

    }

    @Override
    public void updateCount(int position) {
        // position is the chosen resource value, not a row; it is stored at once so the next
        // Activity_Res launch gets it, while tv_no changes only when set(3, 1, position) gets code
        // 1.
        defaulResoutce = position;
        message = Dictionary.Notification(position);
        set(3, 1, position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in initView.
        WatchListener.getInstance().removeListener(this);
    }
}
