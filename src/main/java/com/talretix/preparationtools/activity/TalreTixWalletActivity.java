/*
 * Shows the wallet balance and opens the wallet's screens, with most actions allowed only once the
 * server reports that a payment password has been set. Each onResume posts a balance request; its
 * success callback stores the available and total amounts and sets the static mimaOk flag, which
 * every gated click handler then checks. The transfer-in and transfer-out buttons first fetch the
 * ERP student list and pass the raw response on, while a QR scan result (request code 87) is
 * parsed as JSON and forwarded to the payment confirmation screen. A popup menu under the right
 * toolbar icon opens the transaction records and payment management screens.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.database.Constant;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.interface_.ICallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.NetUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.RequestParams;
import com.newzxing.QrCodeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 考拉钱包
 *
 */
public class TalreTixWalletActivity extends BaseToolBarActivity implements View.OnClickListener, DialogHelper.OnClickListener {

    /**
     * Shows the available amount with a ￥ prefix, written only when the server returns a non-empty
     * value, so an empty amount leaves the previous text in place.
     */
    private TextView tv_balance;

    /**
     * Reused by several click paths; it holds whichever intent was built most recently and is not
     * read after startActivity.
     */
    private Intent mIntent;

    /**
     * Static, so it outlives this instance and is shared by every instance. In this class it is
     * written only in the success branch of getMyMalance. Until that first succeeds it is false,
     * and every gated button shows the set-password dialog instead.
     */
    public static boolean mimaOk = false;
    /**
     * Available amount as the server sent it, empty until a balance response succeeds. A fresh
     * instance can see mimaOk already true from an earlier one while this is still empty, and then
     * forwards the empty string.
     */
    private String keYongJinE = "";
    /**
     * Total amount from the balance response, passed only to BalanceActivity.
     */
    private String zongJinE = "";

    /**
     * Created once in initPop and reused for every tap on the right toolbar icon.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talretix_wallet);

        tv_balance = (TextView) findViewById(R.id.tv_balance);

        // All six entries share one onClick, which tells them apart by view id.
        findViewById(R.id.ll_wallet_chongzhi).setOnClickListener(this);
        findViewById(R.id.ll_wallet_yue).setOnClickListener(this);
        findViewById(R.id.ll_wallet_zhuanzhang).setOnClickListener(this);
        findViewById(R.id.ll_wallet_zhuanru).setOnClickListener(this);
        findViewById(R.id.ll_wallet_zhuanchu).setOnClickListener(this);
        findViewById(R.id.ll_wallet_saoyisao).setOnClickListener(this);

        // Must run in onCreate, because onRightButtonIconClick uses popupWindow without a null
        // check.
        initPop();
    }

    @Override
    protected int getTitleText() {
        return R.string.talretix_wallet;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.icon_data_setting;
    }

    @Override
    protected void onRightButtonIconClick(View v) {
        super.onRightButtonIconClick(v);
        // Anchors the menu just below the toolbar's right icon.
        popupWindow.showAsDropDown(getRightIconView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 87 is the request code used when QrCodeActivity is started from the scan entry in
        // onClick.
        if (requestCode == 87 && resultCode == Activity.RESULT_OK) {
            // The scanner's "result" extra is expected to hold a JSON object; non-JSON text lands
            // in the JSONException catch.
            String result = data.getStringExtra("result");
            SysooLin.i("result>>>    " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // optString returns an empty string for a missing key, so an absent field is
                    // forwarded as "" rather than aborting, unlike "money".
                    String studentId = obj.optString("studentId");
                    String schoolId = obj.optString("schoolId");
                    String corpCode = obj.optString("corpCode");
                    String subject = obj.optString("subject");
                    String sign = obj.optString("sign");
                    String guardAccount = obj.optString("guardAccount");
                    String chargeType = obj.optString("chargeType");
                    String moneys = obj.optString("money");
                    // Reformats the scanned amount to two decimals, e.g. "12.5" becomes "12.50". A
                    // missing "money" key gives an empty string, and Double.parseDouble then
                    // throws NumberFormatException, which the catch below handles.
                    String money = String.format(Locale.US, "%.2f", (Double.parseDouble(moneys)));

                    // Every parsed field is copied to SurePayActivity under the same key, plus the
                    // available amount from the last balance fetch.
                    Intent intent = new Intent(this, SurePayActivity.class);
                    intent.putExtra("studentId", studentId);
                    intent.putExtra("money", money);
                    intent.putExtra("subject", subject);
                    intent.putExtra("sign", sign);
                    intent.putExtra("chargeType", chargeType);
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("guardAccount", guardAccount);
                    intent.putExtra("corpCode", corpCode);
                    intent.putExtra("keYongJinE", keYongJinE);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so after the set-password or payment screens
        // close, the flag and balance are read again.
        getMyMalance();
    }

    /**
     * 获取erp学生信息列表
     */
    private void getErpStudentInfo(final int type) {
        // type selects where a successful response leads: 0 opens MoneyIntoActivity and 1 opens
        // MoneyToErpActivity; any other value opens nothing. The identity parameters match those
        // of the balance request.
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);

        showProgressDialog("请求中...");
        SysooLin.i("获取erp学生信息列表>>>   " + APPFINAL.URL_HUOQUERPXUESHENGXINXILIEBIAO+"?"+params.toString());
        NetUtils.doPost(this, APPFINAL.URL_HUOQUERPXUESHENGXINXILIEBIAO, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String code = obj.optString("code");
                    String message = obj.optString("message");
                    // Code "1" is success, and the whole response text goes to the next screen
                    // unparsed as the "json" extra, so that screen parses it.
                    if ("1".equals(code)) {
                        if (type == 0) {
                            startActivity(new Intent(TalreTixWalletActivity.this, MoneyIntoActivity.class).putExtra("json", json));
                        } else if (type == 1) {
                            startActivity(new Intent(TalreTixWalletActivity.this, MoneyToErpActivity.class).putExtra("json", json));
                        }
                    } else if ("-4".equals(code)) {
                        // Code "-4" shows the not-registered dialog. Its title follows the
                        // direction, e.g. type 0 gives "转入提示", and this activity is passed as the
                        // dialog's listener.
                        DialogHelper.showNoRegInErpDialog(false, TalreTixWalletActivity.this, type == 0 ? "转入提示" : "转出提示", message, TalreTixWalletActivity.this);
                    } else {
                        // Any other code shows the server's message as a toast.
                        showToast(message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the progress dialog also closes when the response
                // isn't valid JSON.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable throwable) {
                // On network failure the dialog closes silently, without a toast.
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int totalSize, int currentSize) {

            }
        });
    }

    @Override
    public void onClick(View button) {
        // Handles the popup's two menu items as well as the six main entries, because initPop
        // registers this same listener on them.
        switch (button.getId()) {
            case R.id.ll_wallet_chongzhi:
                // Each of the six main entries repeats this check. When the flag is false it shows
                // an identical dialog whose confirm opens SetPayPswActivity with first=true, and
                // whose cancel does nothing.
                if (mimaOk) {
                    startActivity(new Intent(TalreTixWalletActivity.this, ChongZhiActivity.class));
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_wallet_yue:
                if (mimaOk) {
                    Intent intent = new Intent(TalreTixWalletActivity.this, BalanceActivity.class);
                    // Both amounts are passed as the raw strings last received, possibly empty.
                    intent.putExtra("keYongJinE", keYongJinE);
                    intent.putExtra("zongJinE", zongJinE);
                    startActivity(intent);
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_wallet_zhuanzhang:
                if (mimaOk) {
                    mIntent = new Intent(TalreTixWalletActivity.this, TransferActivity.class);
                    mIntent.putExtra("keYongJinE", keYongJinE);
                    startActivity(mIntent);
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_wallet_zhuanru:
                if (mimaOk) {
                    // Argument 0 means transfer in.
                    getErpStudentInfo(0);
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_wallet_zhuanchu:
                if (mimaOk) {
                    // Argument 1 means transfer out.
                    getErpStudentInfo(1);
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.ll_wallet_saoyisao:
                if (mimaOk) {
                    mIntent = new Intent(TalreTixWalletActivity.this, QrCodeActivity.class);
                    // The result comes back to onActivityResult under request code 87.
                    startActivityForResult(mIntent, 87);
                } else {
                    DialogHelper.creatDialog(TalreTixWalletActivity.this, "首次使用考拉钱包,请设置支付密码!", new ICallBack() {

                        @Override
                        public void confirm() {
                            mIntent = new Intent(TalreTixWalletActivity.this, SetPayPswActivity.class);
                            mIntent.putExtra("first", true);
                            startActivity(mIntent);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.item_jiaoyijilu:
                // The popup is closed before navigating so it isn't still showing when the user
                // returns.
                popupWindow.dismiss();
                startActivity(new Intent(TalreTixWalletActivity.this, TransactionRecordActivity.class));
                break;
            case R.id.item_zhifuguanli:
                popupWindow.dismiss();
                startActivity(new Intent(TalreTixWalletActivity.this, PayManagerActivity.class));
                break;
        }
    }

    /**
     * 我的余额
     */
    private void getMyMalance() {
        // Same three identity parameters as the ERP request, read from the application's current
        // user.
        RequestParams params = new RequestParams();
        params.put(Constant.ruankoId, MyApplication.getInstance().getUser_2().getYongHuId());
        params.put(Constant.yongHuMing, MyApplication.getInstance().getUser_2().getUserName());
        params.put(Constant.xiTongLaiYuan, Constant.xiTongLaiYuanValue);

        // An empty message shows the progress dialog with no text.
        showProgressDialog("");
        SysooLin.i("我的余额>>>  " + APPFINAL.URL_WODEYUE+"?"+params.toString());
        NetUtils.doPost(this, APPFINAL.URL_WODEYUE, params, new HttpCallBack() {

            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String code = obj.optString("code");
                    String message = obj.optString("message");
                    // For the digit "1", equalsIgnoreCase behaves like equals. A non-success code
                    // leaves the amounts and mimaOk unchanged and only shows the message.
                    if (code.equalsIgnoreCase("1")) {
                        keYongJinE = obj.optString("keYongJinE");// 可用金额
                        zongJinE = obj.optString("zongJinE");// 总金额
                        String shouCiSheZhiZhiFuMiMaBiaoZhi = obj.optString("shouCiSheZhiZhiFuMiMaBiaoZhi");// 是否设置过密码

                        // Only the exact string "1" enables the gated actions; "0", any other
                        // value, or a missing key (read as "") clears the flag.
                        if ("1".equals(shouCiSheZhiZhiFuMiMaBiaoZhi)) {
                            mimaOk = true;
                        } else {
                            mimaOk = false;
                        }
                        if (!TextUtils.isEmpty(keYongJinE)) {
                            // e.g. keYongJinE "100.00" displays as "￥100.00"; the server's string
                            // is shown without reformatting.
                            tv_balance.setText("￥" + keYongJinE);
                        }

                    } else {
                        showToast(message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Outside the try/catch, so it runs whether or not parsing succeeds.
                dismissProgressDialog();
            }

            @Override
            public void onFail(String json, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onProgress(int totalSize, int currentSize) {

            }
        });
    }


    private void initPop() {
        popupWindow = new PopupWindow(TalreTixWalletActivity.this);
        LayoutInflater inflater = (LayoutInflater) TalreTixWalletActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout's root params are dropped; the popup's size
        // is set explicitly below instead.
        View mMenuView = inflater.inflate(R.layout.pop_wallet_top, null);

        // The menu items use this activity's onClick, which dismisses the popup before opening
        // their screens.
        mMenuView.findViewById(R.id.item_jiaoyijilu).setOnClickListener(this);
        mMenuView.findViewById(R.id.item_zhifuguanli).setOnClickListener(this);

        popupWindow.setContentView(mMenuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive the back key. The non-null background is what lets
        // touches outside and the back key dismiss it on older Android versions.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against popupWindow being unset. Dismissing here keeps the popup
        // window from outliving the destroyed activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
