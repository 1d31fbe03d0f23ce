/*
 * Shows one membership's details and runs its purchase flow through VipBuyPresenterImpl, which
 * reports back through the IVipBuyView callbacks. onCreate injects the views, reads the
 * HuiYuanInfo extra, shows progress and requests the details; onVipDetailSuccess then stores the
 * result and builds four price entries in mPrices. A buy tap opens a dialog with four radio
 * options that set mCost, mTime and huiYuanGouMaiType. Confirming calls checkYue, and
 * onCheckYueSuccess either calls buyVip or starts Activity_Pay for the shortfall, whose result
 * comes back in onActivityResult. Several later steps read mPrices, mVipDetail and mDialog, so
 * they depend on the detail request having succeeded first.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuiYuanInfo;
import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.mvp.presenters.VipBuyPresenterImpl;
import com.talretix.preparationtools.mvp.view.IVipBuyView;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.ExpandGridView;
import com.talretix.preparationtools.view.MulRadioGroup;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会员详情页面
 */
public class VipBuyActivity extends BaseToolBarActivity implements IVipBuyView, MulRadioGroup.OnCheckedChangeListener {

    /**
     * Extra key under which the caller passes the HuiYuanInfo that init reads.
     */
    public static final String INTENT_DATA = "VipDetail";
    /**
     * Period codes sent to the presenter and to Activity_Pay. Each value equals the index of its
     * entry in mPrices, from 0 for one month to 3 for one year.
     */
    public static final int VIP_TYPE_TIME_ONE_MONTH = 0;
    public static final int VIP_TYPE_TIME_THERE_MONTH = 1;
    public static final int VIP_TYPE_TIME_HALF_YEAR = 2;
    public static final int VIP_TYPE_TIME_ONE_YEAR = 3;

    @InjectView(R.id.vip_icon)
    RoundedImageView vip_icon;
    @InjectView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @InjectView(R.id.tv_vip_detail)
    TextView tv_vip_detail;
    @InjectView(R.id.gridview1)
    ExpandGridView gridview1;
    @InjectView(R.id.gridview2)
    ExpandGridView gridview2;
    @InjectView(R.id.btn_buy)
    Button btn_buy;

    private HuiYuanInfo mVipInfo;
    private HuiYuanXiangQingInfo mVipDetail;
    private VipBuyPresenterImpl mVipBuyPresenterImpl;
    private Dialog mDialog;
    /**
     * Sales price of the selected period. It is set to the first entry after details load, updated
     * on each radio change, and compared in onCheckYueSuccess.
     */
    private double mCost;
    private List<VipPriceInfo> mPrices;
    private int huiYuanGouMaiType=VIP_TYPE_TIME_ONE_MONTH;
    /**
     * Label of the selected period, passed to VipSucceedActivity as VipTime.
     */
    private String mTime;
    /**
     * Request code that ties the Activity_Pay result back to onActivityResult.
     */
    private static final int REQUEST_PAY_VIP = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        // Injection must come before init, which writes to btn_buy and the other injected fields.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the payment started in onCheckYueSuccess is handled. Any other result
        // code from it is ignored.
        if (requestCode==REQUEST_PAY_VIP){
            if(resultCode==Activity_Pay.RESULT_PAY_SUCCEED){
                showBuySuccess(getResources().getString(R.string.title_activity_vip_succeed));
            }else if (resultCode==Activity_Pay.RESULT_PAY_FAILED){
                //充值失败

                SuperToastManager.makeText(VipBuyActivity.this, "充值失败")
                        .show();
            }
        }

    }

    private void init() {
        mVipBuyPresenterImpl = new VipBuyPresenterImpl(this);
        // Precondition: the caller must put a HuiYuanInfo under INTENT_DATA, because the next line
        // dereferences it without a check.
        mVipInfo = (HuiYuanInfo) getIntent().getSerializableExtra(INTENT_DATA);
        // A getHuoQuBiaoZhi of 1 selects the repurchase label; any other value selects the buy
        // label.
        String s = mVipInfo.getHuoQuBiaoZhi()==1?getResources().getString(R.string.repurchase):getResources().getString(R.string.buy);
        btn_buy.setText(s);
        // Fills the header from the intent data right away. onVipDetailSuccess calls bindView
        // again with the fetched detail.
        bindView();
        showLoading();
        vipDetail();

    }

    private void bindView() {
        if(mVipInfo != null){


            if (!TextUtil.isEmpty(mVipInfo.getHuiYuanMing()))
                tv_vip_name.setText(mVipInfo.getHuiYuanMing());

            if (!TextUtil.isEmpty(mVipInfo.getHuiYuanMiaoShu()))
                tv_vip_detail.setText(mVipInfo.getHuiYuanMiaoShu());

            if (!TextUtil.isEmpty(mVipInfo.getHuiYuanTuPian())) {
                // The image is loaded through URLHelper.encodedURL and resized to 200x200, with
                // the default image used both as placeholder and on error.
                Picasso.with(this).load(URLHelper.encodedURL(mVipInfo.getHuiYuanTuPian())).resize(200, 200)
                        .error(R.drawable.default_image).placeholder(R.drawable.default_image).into(vip_icon);
            }
        }
    }


    @Override
    protected int getTitleText() {
        return R.string.title_activity_vip_buy;
    }

    @Override
    protected int getLeftIcon() {
        return R.drawable.icon_back_2;
    }

    @Override
    protected int getRightIcon() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return 0;
    }

    public void onBuyClick(View view) {
        // Refuses with a toast when mVipInfo is null or getPrices is reported empty by ListUtil.
        if (mVipInfo == null||ListUtil.isEmpty(getPrices())) {
            SuperToastManager.makeText(VipBuyActivity.this, "会员不存在")
                    .show();
            return;
        }
        // The dialog is built once, seeded with the first price entry, and reused afterwards. Its
        // radio listener is attached only on that first build.
        if (mDialog == null) {
            mDialog = DialogHelper.vipBuy(this,getPrices().get(0));
            MulRadioGroup rg = (MulRadioGroup) mDialog.findViewById(R.id.rg);
            rg.setOnCheckedChangeListener(this);
        }
        mDialog.show();
    }

    @Override
    public void onCheckedChanged(MulRadioGroup group, int checkedId) {
        // Both prices stay 0 if checkedId matches none of the four ids, and the dialog then shows
        // 0 for both.
        double yuanjia=0;
        double xianjia=0;
        switch (checkedId) {
            case R.id.rb_1:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_MONTH;
                // Indexes 0 to 3 are the four entries onVipDetailSuccess adds in period order.
                yuanjia = getPrices().get(0).getOrigalPrice();
                xianjia = getPrices().get(0).getSalesPrice();
                mTime = getString(R.string.vip_time_one_month);
                break;
            case R.id.rb_2:
                huiYuanGouMaiType=VIP_TYPE_TIME_THERE_MONTH;
                yuanjia = getPrices().get(1).getOrigalPrice();
                xianjia = getPrices().get(1).getSalesPrice();
                mTime = getString(R.string.vip_time_three_month);
                break;
            case R.id.rb_3:
                huiYuanGouMaiType=VIP_TYPE_TIME_HALF_YEAR;
                yuanjia = getPrices().get(2).getOrigalPrice();
                xianjia = getPrices().get(2).getSalesPrice();
                mTime = getString(R.string.vip_time_half_year);
                break;
            case R.id.rb_4:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_YEAR;
                yuanjia = getPrices().get(3).getOrigalPrice();
                xianjia = getPrices().get(3).getSalesPrice();
                mTime = getString(R.string.vip_time_one_year);
                break;
        }
        // Only the sales price becomes the cost that onCheckYueSuccess compares. The original
        // price is only displayed in tv_price2.
        mCost = xianjia;
        ((TextView) mDialog.findViewById(R.id.tv_price1)).setText("￥"+xianjia+"元");
        ((TextView) mDialog.findViewById(R.id.tv_price2)).setText("￥"+yuanjia+"元");

    }

    public void onOkClick(View view) {
        // Closes the period dialog before asking for confirmation. btn_1 only dismisses loading,
        // and any other button calls buy.
        mDialog.dismiss();
        DialogHelper.showComfirm(this, "", "确认购买?",  "取消", "确认", new DialogHelper.OnClickListener() {

            @Override
            public void onClick(View view) {
                int i = view.getId();
                if(i ==R.id.btn_1){
                    dismissLoading();

                }else{

                    buy();
                }
            }
        });
    }

    private void buy() {

        checkYue();
    }

    public void onCancleClick(View view) {
        mDialog.dismiss();
    }

    public List<PinDaoInfo> getPinDaoList(){
        // Reads mVipDetail, which stays null until onVipDetailSuccess sets it.
        return mVipDetail.getPinDaoList();
    }

    public List<VipPriceInfo> getPrices(){
        return mPrices;
    }

    @Override
    public void buyVip() {
        // Sends the member id together with the period code chosen in onCheckedChanged.
        mVipBuyPresenterImpl.buyVip(mVipInfo.getHuiYuanId(), huiYuanGouMaiType);
    }

    @Override
    public void vipDetail() {
        mVipBuyPresenterImpl.vipDetail(mVipInfo.getHuiYuanId());
    }

    @Override
    public void checkYue() {

        // Uses the id of the current user that MyApplication holds.
        mVipBuyPresenterImpl.checkYue(MyApplication.getInstance().getUser_2().getYongHuId());
    }

    @Override
    public void showLoading() {
        showProgress("", false);
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }

    @Override
    public void onVipBuyError(String message) {
        changeProgressText(message, 1000);
    }

    @Override
    public void onVipBuyEmpty() {
        dismissProgress();
    }

    @Override
    public void onVipBuySuccess(String message) {
       showBuySuccess(message);
    }

    /**
     * Reached both from onVipBuySuccess and from a successful payment result. It passes
     * VipSucceedActivity the name from mVipDetail and the period label in mTime.
     */
    private void showBuySuccess(String message) {
        changeProgressText(message, true);
        HashMap<String, Object> data = new HashMap<>();
        data.put("VipName", mVipDetail.getHuiYuanMing());
        data.put("VipTime", mTime);
       skipIntent(VipSucceedActivity.class, data, true);
    }

    @Override
    public void onVipBuyFailure(Throwable throwable) {
        changeProgressText("操作失败",1000);
    }

    @Override
    public void onVipDetailError(String message) {
        changeProgressText(message, 1000);
    }

    @Override
    public void onCheckYueSuccess(final YuEResult detal) {
        // Parses getKeYongJinE as a float and subtracts mCost, and a result of zero or more counts
        // as enough. For example, 25.5 against 30.0 gives -4.5, so needPay becomes 30.0 minus
        // 25.5, which is 4.5. A non-numeric string makes parseFloat throw.
        boolean enoughMoney = BigDecimalUtil.sub(Float.parseFloat(detal.getKeYongJinE()), mCost) >= 0;
        final double needPay = enoughMoney?mCost:BigDecimalUtil.sub(mCost,Float.parseFloat(detal.getKeYongJinE()));
        if (!enoughMoney) {

            // Loading is hidden before the confirmation dialog asks whether to pay needPay.
            dismissLoading();
            DialogHelper.showComfirm(this, "", "余额不足，需要充值" + needPay+"，您确认继续吗？",  "取消", "确认", new DialogHelper.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int i = view.getId();
                    // Any button other than btn_1 starts Activity_Pay with needPay as both jinQian
                    // and total_fee, caoZuoLeiXing fixed at 4, and the selected period code. The
                    // outcome returns to onActivityResult under REQUEST_PAY_VIP.
                    if(i !=R.id.btn_1){
                        Intent intent = new Intent(VipBuyActivity.this, Activity_Pay.class);
                        intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                        intent.putExtra("caoZuoLeiXing", 4);
                        intent.putExtra("caoZuoId", mVipInfo.getHuiYuanId());
                        intent.putExtra("jinQian", needPay);

                        intent.putExtra("total_fee", needPay);
                        intent.putExtra("miaoShu", "考拉资源");
                        intent.putExtra("subject", "购买考拉资源");
                        intent.putExtra("body", "考拉账户充值");
                        intent.putExtra("huiYuanGouMaiType", huiYuanGouMaiType);
                        startActivityForResult(intent, REQUEST_PAY_VIP);


                    }



                }

            });
        } else {
            // When the comparison allows it, the purchase goes straight to the presenter without a
            // payment screen.
            buyVip();
        }

    }

    @Override
    public void onCheckYueFailure(Throwable throwable) {
        changeProgressText("请求失败",1000);
    }

    @Override
    public void onCheckYueError(String message) {
        changeProgressText(message,1000);
    }

    @Override
    public void onVipDetailEmpty() {
        dismissProgress();
        // Both buttons finish the activity, since the listener ignores which view was clicked.
        DialogHelper.showComfirm(this, "", "会员不存在", getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onVipDetailSuccess(HuiYuanXiangQingInfo detal) {
        dismissProgress();
        mVipDetail = detal;
        // HuiYuanXiangQingInfo is assignable to HuiYuanInfo, so the fetched detail replaces the
        // intent data in both fields before bindView redraws the header from it.
        mVipInfo = detal;
        bindView();


        // 组装会员信息
        mVipInfo.setHuiYuanId(detal.getId());

        // Always four entries in period order, matching rb_1 to rb_4 and the period codes. Each
        // pairs the one-month price multiplied by the period's month count through
        // BigDecimalUtil.mul with the server's price for that period, so a one-month price of 10.0
        // gives multiples of 1, 3, 6 and 12.
        mPrices = new ArrayList<>();
        float oneMonth = detal.getYiGeYueJiaGe();


        VipPriceInfo e = new VipPriceInfo(BigDecimalUtil.mul(oneMonth,1.0F),oneMonth,mVipInfo.getHuiYuanMing());
        mPrices.add(e);
        VipPriceInfo e1 = new VipPriceInfo(BigDecimalUtil.mul(oneMonth,3.0F),detal.getSanGeYueJiaGe(),mVipInfo.getHuiYuanMing());
        mPrices.add(e1);
        VipPriceInfo e2 = new VipPriceInfo(BigDecimalUtil.mul(oneMonth,6.0F),detal.getBanNianJiaGe(),mVipInfo.getHuiYuanMing());
        mPrices.add(e2);
        VipPriceInfo e3 = new VipPriceInfo(BigDecimalUtil.mul(oneMonth,12.0F),detal.getYiNianJiaGe(),mVipInfo.getHuiYuanMing());
        mPrices.add(e3);
        // These defaults match the first radio option and the initial huiYuanGouMaiType, so a
        // purchase made without any radio change uses the one-month entry.
        mCost = mPrices.get(0).getSalesPrice();
        mTime = getString(R.string.vip_time_one_month);

    }

    @Override
    public void onVipDetailFailure(Throwable throwable) {
        // Only hides progress; mPrices and mVipDetail are left as they were.
        dismissProgress();
    }
}
