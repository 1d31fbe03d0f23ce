/*
 * Shows the progress of one transaction as a tracker of up to three stages, each with an icon, a
 * text, a date and the connector views between them. onCreate reads the intent extras and takes
 * one of two paths. With step 1 it draws the two-stage layout from the dates passed in and posts
 * to shenQingErpZhuanChuMsg. Otherwise it needs a non-empty jiaoYiLiuShuiId and posts to
 * shenQingErpZhuanRuMsg. Both response handlers parse the first "list" entry into
 * zhuanRuJinDuBean, fill the amount and name header, and map getChuLiZhuangTai to setStep(2) or
 * setStep(3). btOnClick later dials the phone number held in that same bean.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.ZhuanRuJinDuBean;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.StringLinUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanRuJieGuoDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * The _1, _2 and _3 suffixes match the three tracker stages: text_N is the stage label and
     * date_N is the stage time.
     */
    private TextView zhuanru_name, zhuanru_price, zhuanru_text_1, zhuanru_text_2, zhuanru_text_3, zhuanru_date_1, zhuanru_date_2, zhuanru_date_3;
    private LinearLayout zhuanru_layout_top;
    private RelativeLayout zhuanru_layout_2;
    /**
     * img_N is the icon of stage N. view_1 to view_4 are connector bars that setStep colours
     * yellow for reached segments and gray for pending ones; view_3 and view_4 belong to the third
     * stage and are hidden at step 1.
     */
    private View zhuanru_img_1, zhuanru_img_2, zhuanru_img_3, zhuanru_view_1, zhuanru_view_2, zhuanru_view_3, zhuanru_view_4;
    private Button zhuanru_call;
    /**
     * Holds the step extra read in onCreate. setStep takes its own parameter of the same name, so
     * this field only picks the path in onCreate.
     */
    int step = 0;
    String zhuanRuYongHuId;
    String shenQingShiJian;
    String yuJiWanChengShiJian;
    String jiaoYiLiuShuiId;
    String jinE;

    /**
     * Set only by a successful response handler; btOnClick reads its phone number, so it stays
     * null until a list entry has been parsed.
     */
    ZhuanRuJinDuBean zhuanRuJinDuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanrujieguo_details);
        zhuanru_layout_top = (LinearLayout) findViewById(R.id.zhuanru_layout_top);
        zhuanru_layout_2 = (RelativeLayout) findViewById(R.id.zhuanru_layout_2);
        zhuanru_name = (TextView) findViewById(R.id.zhuanru_name);
        zhuanru_price = (TextView) findViewById(R.id.zhuanru_price);
        zhuanru_img_1 = findViewById(R.id.zhuanru_img_1);
        zhuanru_img_2 = findViewById(R.id.zhuanru_img_2);
        zhuanru_img_3 = findViewById(R.id.zhuanru_img_3);
        zhuanru_view_1 = findViewById(R.id.zhuanru_view_1);
        zhuanru_view_2 = findViewById(R.id.zhuanru_view_2);
        zhuanru_view_3 = findViewById(R.id.zhuanru_view_3);
        zhuanru_view_4 = findViewById(R.id.zhuanru_view_4);
        zhuanru_text_1 = (TextView) findViewById(R.id.zhuanru_text_1);
        zhuanru_text_2 = (TextView) findViewById(R.id.zhuanru_text_2);
        zhuanru_text_3 = (TextView) findViewById(R.id.zhuanru_text_3);
        zhuanru_date_1 = (TextView) findViewById(R.id.zhuanru_date_1);
        zhuanru_date_2 = (TextView) findViewById(R.id.zhuanru_date_2);
        zhuanru_date_3 = (TextView) findViewById(R.id.zhuanru_date_3);
        zhuanru_call = (Button) findViewById(R.id.zhuanru_call);


        // A missing "step" extra defaults to 1, which sends the screen down the two-stage path.
        step = getIntent().getIntExtra("step", 1);
        shenQingShiJian = getIntent().getStringExtra("shenQingShiJian");
        yuJiWanChengShiJian = getIntent().getStringExtra("yuJiWanChengShiJian");
        jiaoYiLiuShuiId = getIntent().getStringExtra("jiaoYiLiuShuiId");
        jinE = getIntent().getStringExtra("jinQian");

        // The response handler started here also calls setStep, so the stage left on screen is
        // whichever of the two setStep calls runs last.
        if (step == 1) {
            zhuanru_layout_2.setVisibility(View.VISIBLE);
            getDataZhunRuChengGong();
            setStep(step);
        } else {
            // Any step other than 1 needs the transaction id, because getData sends it to the
            // server; without it the activity closes right away.
            if (!TextUtils.isEmpty(jiaoYiLiuShuiId)) {
                getData();
            } else {
                showToast("没流水号");
                finish();
            }
        }

    }

    /**
     * 转入成功处理
     */
    private void getDataZhunRuChengGong() {

        // Request body for the step-1 path. Unlike getData, it also sends zhuanRuYongHuId and
        // posts to a different endpoint.
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("jiaoYiLiuShuiId", jiaoYiLiuShuiId);
        params.put("zhuanRuYongHuId", zhuanRuYongHuId);
        // String concatenation turns a null jinE into the literal text "null" instead of leaving
        // the parameter out.
        params.put("jinE", "" + jinE);
        SysooLin.i("获取转入进度>>> " + APPFINAL.shenQingErpZhuanChuMsg + "?" + params.toString());
        showProgressDialog("");
        NetUtils.doPost(this, APPFINAL.shenQingErpZhuanChuMsg, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    jsonObject.optString("message");

                    // Any other code leaves every view as it was; the progress dialog is still
                    // dismissed below.
                    if (code.equals("1")) {

                        // An empty or missing "list" throws JSONException here, so the header and
                        // tracker are not updated.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        Object preference = jsonArray.get(0);
                        zhuanRuJinDuBean = JSON.parseObject(preference.toString(), ZhuanRuJinDuBean.class);

                        // Amount line: gray label, red figure, gray unit. For example, getJinE
                        // "12.5" is parsed to 12.5 and formatted with "%.2f" to "12.50".
                        // String.format uses the default locale, so some locales show a comma as
                        // the decimal separator.
                        Spanned jine = Html.fromHtml("<font color=#333333>金额：</font>" +
                                "<font color=#ff4536>￥" + String.format("%.2f", Double.parseDouble(zhuanRuJinDuBean.getJinE())) + "</font>" +
                                "<font color=#333333>元</font>");

                        zhuanru_price.setText(jine);
                        zhuanru_name.setText(zhuanRuJinDuBean.getStudentName() + "-" + zhuanRuJinDuBean.getSchoolName());
                        // The call button is made visible only when the bean has a non-empty phone
                        // number, and nothing here hides it again. So btOnClick is reachable only
                        // after a response has set zhuanRuJinDuBean.
                        if (!TextUtils.isEmpty(zhuanRuJinDuBean.getJiGouDianHua())) {
                            zhuanru_call.setVisibility(View.VISIBLE);
                        }

                        zhuanru_layout_top.setVisibility(View.VISIBLE);
                        zhuanru_layout_2.setVisibility(View.VISIBLE);

                        // Status mapping: 0 or 1 ends at stage 2. Status 2 and status 3 both end
                        // at stage 3, with a different icon and label for stage 3. Any other value
                        // only fills the header and leaves the tracker unchanged.
                        if (zhuanRuJinDuBean.getChuLiZhuangTai() == 0 || zhuanRuJinDuBean.getChuLiZhuangTai() == 1) {
                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            setStep(2);

                        } else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 2) {
                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            // For status 2 the third date shows the same in-progress time as the
                            // second, because the bean's completion time is used only for status
                            // 3.
                            zhuanru_date_3.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_6));
                            zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_5));
                            setStep(3);
                        } else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 3) {

                            // Label and icon are set before setStep(3), which keeps them because
                            // setStep(3) never touches img_3 or text_3. setStep(2) would overwrite
                            // both with its own icon and label.
                            zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_7));
                            zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_6));
                            setStep(3);

                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            zhuanru_date_3.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getWanChengShiJian()));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the dialog closes both on success and when a
                // JSONException is caught.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                // On a failed request the dialog is closed and the screen stays as onCreate left
                // it.
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void btOnClick(View v) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + zhuanRuJinDuBean.getJiGouDianHua()));
        startActivity(intent);

    }

    /**
     * Redraws the tracker for stage 1, 2 or 3; any other value changes nothing. Each branch sets
     * the colours and visibility of every connector, so calling it again with a different stage
     * fully replaces the earlier state, apart from the stage-3 icon and text, which only the
     * step-2 branch sets.
     */
    private void setStep(int step) {
        if (step == 1) {

            zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
            zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_1));
            zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.gray_9F9F9F));
            zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_2));
            zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_2));


            // Empty or missing intent dates leave the date text from the layout in place.
            if (!TextUtils.isEmpty(shenQingShiJian)) {
                zhuanru_date_1.setText(StringLinUtils.dateToString5(shenQingShiJian));
            }
            if (!TextUtils.isEmpty(yuJiWanChengShiJian)) {
                zhuanru_date_2.setText(StringLinUtils.dateToString5(yuJiWanChengShiJian));
            }

            // Stage 1 shows only two stages, so the third stage's connectors, icon, text and date
            // are all hidden. Later calls to setStep(2) or setStep(3) make them visible again.
            zhuanru_view_3.setVisibility(View.GONE);
            zhuanru_view_4.setVisibility(View.GONE);
            zhuanru_img_3.setVisibility(View.GONE);
            zhuanru_text_3.setVisibility(View.GONE);
            zhuanru_date_3.setVisibility(View.GONE);

        } else if (step == 2) {
            zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
            zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_3));
            zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_3));
            zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_4));
            zhuanru_view_3.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            // The second connector of stage 3 stays gray, marking the third stage as not yet
            // reached.
            zhuanru_view_4.setBackgroundColor(getResources().getColor(R.color.gray_9F9F9F));
            zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_4));
            zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_6));

            zhuanru_view_3.setVisibility(View.VISIBLE);
            zhuanru_view_4.setVisibility(View.VISIBLE);
            zhuanru_img_3.setVisibility(View.VISIBLE);
            zhuanru_text_3.setVisibility(View.VISIBLE);
            // At stage 2 the third stage is shown without a date, because no completion time
            // exists yet.
            zhuanru_date_3.setVisibility(View.GONE);
        } else if (step == 3) {
            zhuanru_img_1.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_1));
            zhuanru_text_1.setText(getResources().getString(R.string.zhuanru_tishi_3));
            zhuanru_view_1.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            zhuanru_view_2.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            zhuanru_img_2.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_3));
            zhuanru_text_2.setText(getResources().getString(R.string.zhuanru_tishi_4));
            zhuanru_view_3.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));
            // Both stage-3 connectors turn yellow. The stage-3 icon and text are left to the
            // caller, which sets them to match the final status.
            zhuanru_view_4.setBackgroundColor(getResources().getColor(R.color.yellow_FFBF00));

            zhuanru_view_3.setVisibility(View.VISIBLE);
            zhuanru_view_4.setVisibility(View.VISIBLE);
            zhuanru_img_3.setVisibility(View.VISIBLE);
            zhuanru_text_3.setVisibility(View.VISIBLE);
            zhuanru_date_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看转入进度
     */
    private void getData() {

        // Request body for every step other than 1, posted to shenQingErpZhuanRuMsg. It sends the
        // user id, transaction id and amount, but not zhuanRuYongHuId.
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("jiaoYiLiuShuiId", jiaoYiLiuShuiId);
        params.put("jinE", "" + jinE);
        SysooLin.i("获取转入进度>>> " + APPFINAL.shenQingErpZhuanRuMsg + "?" + params.toString());
        showProgressDialog("");
        NetUtils.doPost(this, APPFINAL.shenQingErpZhuanRuMsg, params, new HttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    jsonObject.optString("message");

                    // From here on the handling is the same as in getDataZhunRuChengGong: parse
                    // the first list entry, fill the header, then map the status to a stage. A
                    // change to one handler usually has to be made in the other as well.
                    if (code.equals("1")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        Object preference = jsonArray.get(0);
                        zhuanRuJinDuBean = JSON.parseObject(preference.toString(), ZhuanRuJinDuBean.class);

                        Spanned jine = Html.fromHtml("<font color=#333333>金额：</font>" +
                                "<font color=#ff4536>￥" + String.format("%.2f", Double.parseDouble(zhuanRuJinDuBean.getJinE())) + "</font>" +
                                "<font color=#333333>元</font>");

                        zhuanru_price.setText(jine);
                        zhuanru_name.setText(zhuanRuJinDuBean.getStudentName() + "-" + zhuanRuJinDuBean.getSchoolName());
                        if (!TextUtils.isEmpty(zhuanRuJinDuBean.getJiGouDianHua())) {
                            zhuanru_call.setVisibility(View.VISIBLE);
                        }

                        zhuanru_layout_top.setVisibility(View.VISIBLE);
                        zhuanru_layout_2.setVisibility(View.VISIBLE);

                        // Same status mapping as the other handler: 0 or 1 leads to setStep(2); 2
                        // and 3 lead to setStep(3), with the stage-3 label and icon set first so
                        // that setStep(3) keeps them.
                        if (zhuanRuJinDuBean.getChuLiZhuangTai() == 0 || zhuanRuJinDuBean.getChuLiZhuangTai() == 1) {
                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            setStep(2);

                        } else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 2) {
                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            zhuanru_date_3.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_6));
                            zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_5));
                            setStep(3);
                        } else if (zhuanRuJinDuBean.getChuLiZhuangTai() == 3) {

                            zhuanru_text_3.setText(getResources().getString(R.string.zhuanru_tishi_7));
                            zhuanru_img_3.setBackground(getResources().getDrawable(R.drawable.zhuanru_icon_6));
                            setStep(3);

                            zhuanru_date_1.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getShenQingShiJian()));
                            zhuanru_date_2.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getChuLiZhongShiJian()));
                            zhuanru_date_3.setText(StringLinUtils.dateToString5(zhuanRuJinDuBean.getWanChengShiJian()));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog closes whether the parse succeeded or a JSONException was caught.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

        });

    }
}
