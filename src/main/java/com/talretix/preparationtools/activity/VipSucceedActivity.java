/*
 * Shows a success message built from the buy_vip_succeed format string with the Intent's VIP_NAME
 * and VIP_TIME values, and colours both values red. Leaving by back or by onViewVipRights posts a
 * CloseEvent on the default EventBus, which VipGuideActivity answers by reloading its entries;
 * onViewVipRights also opens VipGuideActivity_. When VIP_VIA_QRCODE is true, the toolbar title is
 * replaced with a different string.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;

import de.greenrobot.event.EventBus;

public class VipSucceedActivity extends BaseToolBarActivity {
    public static final String VIP_NAME = "VipName";
    public static final String VIP_TIME = "VipTime";
    public static final String VIP_VIA_QRCODE = "VipViaQrcode";

    @InjectView(R.id.tv_show)
    TextView tv_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_succeed);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        String vip_succeed_str = getResources().getString(R.string.buy_vip_succeed);
        String vip_name = getIntent().getStringExtra(VIP_NAME);
        String vip_time = getIntent().getStringExtra(VIP_TIME);
        String vip_succeed_str_final = String.format(vip_succeed_str, vip_name, vip_time);
        tv_show.setText(vip_succeed_str_final);
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_show.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Each span covers the first occurrence of its value in the final text: for "You bought
        // Gold for 12 months" and the name "Gold", start is 11 and end is 15.
        int start = vip_succeed_str_final.indexOf(vip_name);
        int end = start + vip_name.length();
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the value would also turn red,
        // but text inserted right before it would not.
        builder.setSpan(redSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan redTimeSpan = new ForegroundColorSpan(Color.RED);
        start = vip_succeed_str_final.indexOf(vip_time);
        end = start + vip_time.length();
        builder.setSpan(redTimeSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Replaces the plain text set above; the builder was seeded from that same text, so the
        // offsets found in vip_succeed_str_final line up.
        tv_show.setText(builder);

        if (getIntent().getBooleanExtra(VIP_VIA_QRCODE, false)) {
            //通过扫码
            setTitleText(getResources().getString(R.string.title_activity_vip_via_qrcode_succeed));
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.title_activity_vip_succeed;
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

    @Override
    protected boolean needInterceptBackPressed() {
        return true;
    }

    @Override
    protected void onInterceptBackPressed() {
        // The event is posted before finishing, so subscribers receive it whichever way this
        // screen is left.
        notifyClose();
        finish();
    }

    /**
     * 查看会员权利
     *
     * @param view
     */
    public void onViewVipRights(View view) {
        notifyClose();
        skipIntent(VipGuideActivity_.class, true);
    }

    private void notifyClose() {
        CloseEvent event = new CloseEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Carries no data; subscribers react to its type alone.
     */
    public static class CloseEvent {
    }
}
