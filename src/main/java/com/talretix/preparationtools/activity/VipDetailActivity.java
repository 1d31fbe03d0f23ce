/*
 * Shows a channel membership's details and sells it for one of four periods. onCreate injects the
 * views, and init reads the intent extras, shows loading and asks the presenter for details.
 * onVipDetailSuccess stores them and builds the four price entries. The buy button opens a cached
 * dialog whose rows set the period, cost and label. Confirming asks for the balance, and
 * onCheckYueSuccess then either buys at once through the presenter or offers a top-up through
 * Activity_Pay. Both a direct purchase and a successful top-up end in showBuySuccess, which
 * updates the cached user, notifies WatchListener and opens the success screen.
 */
package com.talretix.preparationtools.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.VipBuyAdapter1_;
import com.talretix.preparationtools.adapter.VipBuyAdapter2;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.PinDaoInfo;
import com.talretix.preparationtools.entity.VipPriceInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.mvp.presenters.VipBuyPresenterImpl;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.mvp.view.IVipBuyView;
import com.talretix.preparationtools.utils.BigDecimalUtil;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.BuyVipRelativeLayout;
import com.talretix.preparationtools.view.ExpandGridView;
import com.talretix.preparationtools.view.MulRadioGroup;
import com.talretix.preparationtools.view.MyListView;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipDetailActivity extends BaseToolBarActivity implements MulRadioGroup.OnCheckedChangeListener,
        View.OnClickListener, IVipBuyView {

    public static final String INTENT_DATA = "VipDetail";

    /**
     * Request code for the Activity_Pay launch; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_PAY_VIP = 100;

    /**
     * Each value is also the index into mPrices for that period, so VIP_TYPE_TIME_HALF_YEAR (2)
     * picks the six-month entry; the value goes as the period to the presenter and to the pay
     * screen.
     */
    public static final int VIP_TYPE_TIME_ONE_MONTH = 0;
    public static final int VIP_TYPE_TIME_THERE_MONTH = 1;
    public static final int VIP_TYPE_TIME_HALF_YEAR = 2;
    public static final int VIP_TYPE_TIME_ONE_YEAR = 3;

    @InjectView(R.id.btn_buy)
    Button btn_buy;

    @InjectView(R.id.vip_icon)
    RoundedImageView vip_icon;

    @InjectView(R.id.tv_vip_type)
    TextView tv_vip_type;

    @InjectView(R.id.tv_vip_detail)
    TextView tv_vip_detail;

    @InjectView(R.id.rl_pindao_zhuanxiang)
    RelativeLayout rl_pindao_zhuanxiang;

    @InjectView(R.id.listview_vip)
    MyListView listview_vip;
    @InjectView(R.id.gridview2)
    ExpandGridView gridview2;

    /**
     * Rows of the purchase dialog, looked up once when onBuyClick first builds it; they are null
     * until then.
     */
    BuyVipRelativeLayout rl1_buy_vip;
    BuyVipRelativeLayout rl2_buy_vip;
    BuyVipRelativeLayout rl3_buy_vip;
    BuyVipRelativeLayout rl4_buy_vip;


    TextView tv_channel_name;

    /**
     * Four entries in the order one, three, six and twelve months, built by onVipDetailSuccess;
     * null until the detail request succeeds, which onBuyClick checks.
     */
    private List<VipPriceInfo> mPrices;

    /**
     * Built on the first buy click and reused afterwards, so its rows and their highlighted state
     * persist between openings.
     */
    private Dialog mDialog;

    /**
     * Sale price of the selected period; onCheckYueSuccess compares it with the available balance.
     */
    private double mCost;

    /**
     * Label of the selected period, passed as VipTime to the success screen.
     */
    private String mTime;

    /**
     * Channel id from the intent, null when the extra is missing; it goes with every presenter
     * request and to the pay screen.
     */
    private String pinDaoId;

    private VipBuyPresenterImpl mVipBuyPresenterImpl;
    /**
     * Assigned only in onVipDetailSuccess; bindView, the dialog title and showBuySuccess read it.
     */
    private HuiYuanXiangQingInfo mVipDetail;

    /**
     * Read from the intent and used only to pick the buy button's label.
     */
    private boolean isPinDaoHuiYuan;
    private int huiYuanGouMaiType=VIP_TYPE_TIME_ONE_MONTH;// selected period, 0-3

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        // Views must be injected before init, which writes to btn_buy.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful payment takes the same success path as a direct purchase, a failed one
        // shows a toast, and any other result code does nothing.
        if (REQUEST_PAY_VIP == requestCode) {
            if (resultCode == Activity_Pay.RESULT_PAY_SUCCEED) {
                showBuySuccess(getResources().getString(R.string.title_activity_vip_succeed));
            }else if (resultCode==Activity_Pay.RESULT_PAY_FAILED){
                SuperToastManager.makeText(this, "充值失败").show();
            }
        }
    }

    private void init() {
        mVipBuyPresenterImpl = new VipBuyPresenterImpl(this);
        isPinDaoHuiYuan=getIntent().getBooleanExtra("isPinDaoHuiYuan",false);
        pinDaoId=getIntent().getStringExtra("pinDaoId");
        if (isPinDaoHuiYuan) {
            btn_buy.setText(getResources().getString(R.string.repurchase));
        }else {
            btn_buy.setText(getResources().getString(R.string.buy_vip));
        }
        // mVipDetail is still null here, so this call leaves the views as laid out; the real
        // binding happens after the detail response.
        bindView();
        // The progress indicator stays up until one of the detail callbacks dismisses it.
        showLoading();
        vipDetail();
    }

    private void bindView() {
        if (mVipDetail!=null) {
            // Each text or image is applied only when its value is non-empty; otherwise the layout
            // default stays.
            if (!TextUtil.isEmpty(mVipDetail.getPinDaoMingCheng())){
                tv_vip_type.setText(mVipDetail.getPinDaoMingCheng());
            }
            if (!TextUtil.isEmpty(mVipDetail.getPinDaoMiaoShu())){
                tv_vip_detail.setText(mVipDetail.getPinDaoMiaoShu());
            }
            if (!TextUtil.isEmpty(mVipDetail.getPinDaoFengMianUrl())){
                // The cover is resized to 200 by 200 and shows the default image both while
                // loading and when loading fails.
                Picasso.with(this).load(URLHelper.encodedURL(mVipDetail.getPinDaoFengMianUrl())).resize(200,200)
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
        // Prices exist only after details have loaded, so mVipDetail is non-null whenever the
        // dialog is built; the dialog keeps the prices from its first opening even if mPrices is
        // rebuilt later.
        if (getPrices() != null && !getPrices().isEmpty()) {
            if (mDialog == null) {
                mDialog = DialogHelper.vipBuy2(this, getPrices());
                rl1_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl1_buy_vip);
                rl2_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl2_buy_vip);
                rl3_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl3_buy_vip);
                rl4_buy_vip = (BuyVipRelativeLayout) mDialog.findViewById(R.id.rl4_buy_vip);
                tv_channel_name= (TextView) mDialog.findViewById(R.id.tv_channel_name);
                if (!TextUtil.isEmpty(mVipDetail.getPinDaoMingCheng())){
                    tv_channel_name.setText(mVipDetail.getPinDaoMingCheng());
                }
                rl1_buy_vip.setOnClickListener(this);
                rl2_buy_vip.setOnClickListener(this);
                rl3_buy_vip.setOnClickListener(this);
                rl4_buy_vip.setOnClickListener(this);
            }
            mDialog.show();
        }else {
            showToast("价格信息为空");
        }

    }

    @Override
    public void onCheckedChanged(MulRadioGroup group, int checkedId) {
        // Maps rb_1 to rb_4 to price index 0 to 3 and sets the same period, cost and label as
        // onClick; an unknown id leaves both prices at 0, so mCost becomes 0. mDialog must already
        // exist.
        double price1 = 0;
        double price2 = 0;
        switch (checkedId) {
            case R.id.rb_1:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_MONTH;
                price1 = getPrices().get(0).getOrigalPrice();
                price2 = getPrices().get(0).getSalesPrice();
                mTime = getString(R.string.vip_time_one_month);
                break;

            case R.id.rb_2:
                huiYuanGouMaiType=VIP_TYPE_TIME_THERE_MONTH;
                price1 = getPrices().get(1).getOrigalPrice();
                price2 = getPrices().get(1).getSalesPrice();
                mTime = getString(R.string.vip_time_three_month);
                break;

            case R.id.rb_3:
                huiYuanGouMaiType=VIP_TYPE_TIME_HALF_YEAR;
                price1 = getPrices().get(2).getOrigalPrice();
                price2 = getPrices().get(2).getSalesPrice();
                mTime = getString(R.string.vip_time_half_year);
                break;

            case R.id.rb_4:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_YEAR;
                price1 = getPrices().get(3).getOrigalPrice();
                price2 = getPrices().get(3).getSalesPrice();
                mTime = getString(R.string.vip_time_one_year);
                break;

            default:
                break;
        }
        mCost = price2;
        // tv_price1 gets the sale price and tv_price2 the original one; the double is concatenated
        // as is, so 25.0 shows as ￥25.0元.
        String cost = "￥" + price2 + "元";
        TextView tvCost = (TextView) mDialog.findViewById(R.id.tv_price1);
        tvCost.setText(cost);
        cost = "￥" + price1 + "元";
        tvCost = (TextView) mDialog.findViewById(R.id.tv_price2);
        tvCost.setText(cost);
    }

    public void onOkClick(View view) {
        // The choice dialog closes before the confirmation appears; btn_1 only dismisses loading,
        // and any other button starts buy.
        mDialog.dismiss();
        DialogHelper.showComfirm(this, "", "确认购买?", "取消", "确认", new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_1) {
                    dismissLoading();
                } else {
                    buy();
                }
            }
        });
    }

    /**
     * A purchase never goes straight to the server: the balance is checked first, and
     * onCheckYueSuccess decides between buying and topping up.
     */
    private void buy() {
        checkYue();
    }



    public void onCancleClick(View view) {
        mDialog.dismiss();
    }

    @Override
    public void buyVip() {
        mVipBuyPresenterImpl.buyVip(pinDaoId,huiYuanGouMaiType);
    }

    @Override
    public void vipDetail() {
        mVipBuyPresenterImpl.vipDetail(pinDaoId);
    }

    @Override
    public void checkYue() {
        // Uses the id of the user cached in MyApplication; the answer arrives through one of the
        // onCheckYue callbacks.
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
    public void onVipBuyError(String error) {
        changeProgressText(error, 1000);
    }

    @Override
    public void onVipBuyEmpty() {
        dismissProgress();
    }

    @Override
    public void onVipBuySuccess(String data) {
        showBuySuccess(data);
    }

    /**
     * Reached both from onVipBuySuccess and from a successful top-up result; the data argument is
     * not used here.
     */
    private void showBuySuccess(String data) {
        Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
        LaoShiInfo laoShiInfo2 = MyApplication.getInstance().getUser_2();
        // The cached user gains one membership and one order and is stored back, so other screens
        // that read it see the new counts.
        laoShiInfo2.setPinDaoHuiYuanCount(laoShiInfo2.getPinDaoHuiYuanCount() + 1);
        laoShiInfo2.setDingDanShu(laoShiInfo2.getDingDanShu() + 1);
        MyApplication.getInstance().setUser(laoShiInfo2);

        // Listeners are notified twice in order: first with 0, then with the updated membership
        // count.
        WatchListener.getInstance().notifyUpdate(
                0);
        WatchListener.getInstance().notifyUpdate(
                MyApplication.getInstance().getUser_2().getPinDaoHuiYuanCount());

        HashMap<String, Object> params = new HashMap<>();
        params.put("VipName", mVipDetail.getPinDaoMingCheng());
        // mTime still holds the period chosen before buying, or the one-month label if no row was
        // picked.
        params.put("VipTime", mTime);
        skipIntent(VipSucceedActivity.class, params, true);
    }

    @Override
    public void onVipBuyFailure(Throwable t) {
        Toast.makeText(this, "购买失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVipDetailError(String error) {
        changeProgressText(error, 1000);
    }

    @Override
    public void onCheckYueSuccess(YuEResult data) {
        boolean sufficient=false;
        // The balance arrives as text and Float.parseFloat throws on null or non-numeric input.
        // Funds suffice when balance minus cost is at least 0: balance 30.5 and cost 25 give 5.5,
        // so buyVip runs with no prompt.
        if (BigDecimalUtil.sub(Float.parseFloat(data.getKeYongJinE()), mCost)>=0) {
            sufficient=true;
        }else {
            sufficient=false;
        }

        final boolean finalSufficient = sufficient;
        double d;
        if (finalSufficient) {
            d =mCost;
        }else {
            // When funds are short, only the difference is charged: balance 10 and cost 25 give
            // 15.
            d = BigDecimalUtil.sub(mCost, Float.parseFloat(data.getKeYongJinE()));
        }
        // Rounded half-up to two decimals, so 14.756 becomes 14.76; new BigDecimal(d) starts from
        // the exact binary value of d.
        final float  needPay = (float) new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        if (!finalSufficient) {
            dismissLoading();
            DialogHelper.showComfirm(this, "", "余额不足，需要充值"+needPay+"，您确认继续吗？", "取消", "确认", new DialogHelper.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // btn_1 closes the prompt without doing anything else.
                    if (v.getId() == R.id.btn_1) {
                    } else {
                        // The pay screen gets the amount under both jinQian and total_fee, plus
                        // the selected period, and its result comes back to onActivityResult under
                        // REQUEST_PAY_VIP.
                        Intent intent = new Intent(VipDetailActivity.this, Activity_Pay.class);
                        intent.putExtra("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
                        intent.putExtra("caoZuoLeiXing", 4);
                        intent.putExtra("caoZuoId", pinDaoId);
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

        }else {
            buyVip();
        }
    }

    @Override
    public void onCheckYueFailure(Throwable t) {
        changeProgressText("请求失败", 1000);
    }

    @Override
    public void onCheckYueError(String error) {
        changeProgressText(error, 1000);
    }

    @Override
    public void onVipDetailEmpty() {
        dismissProgress();
        // The listener ignores which button was pressed, so either one closes the activity.
        DialogHelper.showComfirm(this,"","会员不存在",getResources().getString(R.string.cancel)
                ,getResources().getString(R.string.ok),new DialogHelper.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onVipDetailSuccess(HuiYuanXiangQingInfo data) {
        dismissProgress();
        // The section becomes visible when the list has entries and is never hidden again.
        if (data.getList().size()>0) {
            rl_pindao_zhuanxiang.setVisibility(View.VISIBLE);
        }
        mVipDetail = data;
        bindView();
        mPrices=new ArrayList<>();
        // Each entry's original price is the monthly price times the months, and its sale price is
        // the one quoted for that period: monthly 10 and three-month 27 give (30, 27).
        float yiGeYueJiaGe = data.getYiGeYueJiaGe();
        VipPriceInfo priceInfo1 = new VipPriceInfo(BigDecimalUtil.mul(yiGeYueJiaGe, 1), yiGeYueJiaGe, data.getHuiYuanMing());
        mPrices.add(priceInfo1);
        VipPriceInfo priceInfo2=new VipPriceInfo(BigDecimalUtil.mul(yiGeYueJiaGe, 3), data.getSanGeYueJiaGe(), data.getHuiYuanMing());
        mPrices.add(priceInfo2);
        VipPriceInfo priceInfo3=new VipPriceInfo(BigDecimalUtil.mul(yiGeYueJiaGe, 6), data.getBanNianJiaGe(), data.getHuiYuanMing());
        mPrices.add(priceInfo3);
        VipPriceInfo priceInfo4=new VipPriceInfo(BigDecimalUtil.mul(yiGeYueJiaGe, 12), data.getYiNianJiaGe(), data.getHuiYuanMing());
        mPrices.add(priceInfo4);

        // These defaults match huiYuanGouMaiType's starting one-month value, so buying without
        // picking a row charges the first entry.
        mCost = mPrices.get(0).getSalesPrice();
        mTime = getString(R.string.vip_time_one_month);

        listview_vip.setAdapter(new VipBuyAdapter1_(this,mVipDetail.getList()));
        gridview2.setAdapter(new VipBuyAdapter2(this));
    }

    @Override
    public void onVipDetailFailure(Throwable t) {
        dismissProgress();
    }


    /**
     * Valid only after details have loaded, because mVipDetail is null before then.
     */
    public List<PinDaoInfo> getPinDaoList(){
        return mVipDetail.getPinDaoList();
    }
    public List<VipPriceInfo> getPrices() {
        return mPrices;
    }

    /**
     * This only handles clicks from the dialog's option rows. It marks the chosen row, resets the
     * other three and sets mCost and mTime for the chosen period.
     */
    @Override
    public void onClick(View v) {
        // Row n maps to mPrices index n-1 and to the period constant of the same value; any other
        // id falls to default and changes nothing. The chosen period and row styling survive
        // closing the dialog, because the dialog is reused.
        switch (v.getId()) {
            case R.id.rl1_buy_vip:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_MONTH;
                mCost = mPrices.get(0).getSalesPrice();
                mTime = getString(R.string.vip_time_one_month);
                rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
                rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

                rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));

                break;
            case R.id.rl2_buy_vip:
                huiYuanGouMaiType=VIP_TYPE_TIME_THERE_MONTH;
                mCost = mPrices.get(1).getSalesPrice();
                mTime = getString(R.string.vip_time_three_month);
                rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
                rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

                rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));

                break;
            case R.id.rl3_buy_vip:
                huiYuanGouMaiType=VIP_TYPE_TIME_HALF_YEAR;
                mCost = mPrices.get(2).getSalesPrice();
                mTime = getString(R.string.vip_time_half_year);
                rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
                rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

                rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));

                break;
            case R.id.rl4_buy_vip:
                huiYuanGouMaiType=VIP_TYPE_TIME_ONE_YEAR;
                mCost = mPrices.get(3).getSalesPrice();
                mTime = getString(R.string.vip_time_one_year);
                rl4_buy_vip.setLeftTextColor(getResources().getColor(R.color.green_36c96b));
                rl4_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_select));

                rl2_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl3_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl1_buy_vip.setBgDrawable(getResources().getDrawable(R.drawable.rl_bg_no_select));
                rl2_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl3_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                rl1_buy_vip.setLeftTextColor(getResources().getColor(R.color.black_333333));
                break;
            default:
                break;
        }


    }



}
