/*
 * Shows the details of one lesson session taken from a NewSKeciDetalisBean and opens its resource
 * list on tap. newInstance packs the bean and two strings into the argument bundle, and onCreate
 * reads them back into fields. onCreateView inflates the layout, binds the views and fills them in
 * initView. The price line is the only derived value: getStringJiaGE multiplies unit price by
 * course hours unless the session is flagged as bargain-priced.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;

import java.math.BigDecimal;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.KeciDetailsResourceActivity;
import com.talretix.preparationtools.entity.NewSKeciDetalisBean;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.TextUtil;

public class KeciInfoFragment extends BaseFragment {


    @InjectView(R.id.ll_chakan_ziyuan)
    LinearLayout tvKeciMoenyCount;
    @InjectView(R.id.tv_class_name)
    TextView tvClassName;
    @InjectView(R.id.tv_kecheng_name)
    TextView tvKechengName;
    @InjectView(R.id.tv_shangke_didian_info)
    TextView tvShangkeDidianInfo;
    @InjectView(R.id.tv_count_keshi)
    TextView tvCountKeshi;
    @InjectView(R.id.tv_shouke_type)
    TextView tvShoukeType;
    @InjectView(R.id.tv_nianji_xueke)
    TextView tvNianjiXueke;
    @InjectView(R.id.tv_ziyuan_count)
    TextView tvZiyuanCount;
    @InjectView(R.id.tv_keshi_shu)
    TextView tv_keshi_shu;
    @InjectView(R.id.tv_keci_moeny)
    TextView tvKeciMoeny;
    @InjectView(R.id.tv_keci_shangke_time)
    TextView tvKeciShangkeTime;
    @InjectView(R.id.tv_keci_xiuxi_time)
    TextView tvKeciXiuxiTime;
    @InjectView(R.id.tv_chakan_ziyuan)
    TextView tvChakanZiyuan;
    @InjectView(R.id.tv_moenyj)
    TextView tvMoenyj;
    @InjectView(R.id.tv_resouce_count)
    TextView tvResouceCount;
    @InjectView(R.id.tv_jiaoshi)
    TextView tvJiaoshi;
    NewSKeciDetalisBean keciDetails;
    private View view;
    private String startTimeString;
    private String erpDaKeBiaoKeCiUuid;


    /**
     * The bean goes in under the key "hehe" and onCreate reads it by the same key, so both must
     * change together. Passing data as arguments rather than constructor parameters lets the
     * framework rebuild the fragment with its data.
     */
    public static KeciInfoFragment newInstance(NewSKeciDetalisBean details, String startTimeString, String erpDaKeBiaoKeCiUuid) {
        KeciInfoFragment fragment = new KeciInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("hehe", details);
        args.putString("startTimeString", startTimeString);
        args.putString("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        fragment.setArguments(args);
        return fragment;
    }

    public KeciInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keciDetails stays null, and initView then leaves every view with its
        // layout text.
        if (getArguments() != null) {
            keciDetails = (NewSKeciDetalisBean) getArguments().getSerializable("hehe");
            startTimeString = getArguments().getString("startTimeString");
            erpDaKeBiaoKeCiUuid = getArguments().getString("erpDaKeBiaoKeCiUuid");
        }
        initData();
    }

    private void initData() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_keci_info_layout, container, false);
        // Binding must come before initView, which writes to the injected fields.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (keciDetails != null) {
            /**
             * 解析数据
             */
            {
                tvClassName.setText(keciDetails.getData().getClassName());
                tvKechengName.setText(keciDetails.getData().getCourseName());
                tvShangkeDidianInfo.setText(keciDetails.getData().getGradeText() + " " + keciDetails.getData().getSubjectText());
                // Teaching type 0 selects the first label; any other value, not only 1, selects
                // the second.
                if(keciDetails.getData().getTeachingType()==0){
                    tvShoukeType.setText("面授课");
                }else{
                    tvShoukeType.setText("直播课");
                }

                // An empty bargain flag, or any flag other than "1", shows the computed total.
                // Flag "1" shows "0" and skips the price computation entirely.
                if (TextUtil.isEmpty(
                        keciDetails.getData().getIsBargainPrice())){
                    String jiaGeCount = getStringJiaGE();
                    tvMoenyj.setText(jiaGeCount);
                }else{
                    if(keciDetails.getData().getIsBargainPrice().equals("1")){
                        tvMoenyj.setText("0");
                    }else{
                        String jiaGeCount = getStringJiaGE();
                        tvMoenyj.setText(jiaGeCount);
                    }
                }

                tvCountKeshi.setText(keciDetails.getData().getMonthDay()+"  "+ MyDateUtils.getWeekZero(keciDetails.getData().getDayOfWeek()) +"  "+keciDetails.getData().getStartTime()+"-"+keciDetails.getData().getEndTime());
                tvNianjiXueke.setText(keciDetails.getData().getScheduleCount());
                // Concatenating "" turns the int into text; passing the int straight to setText
                // would pick the overload that treats it as a string resource id.
                tv_keshi_shu.setText(keciDetails.getData().getCourseHour() +"");
                tvKeciShangkeTime.setText(keciDetails.getData().getCourseTime()+"分钟");
                tvKeciXiuxiTime.setText(keciDetails.getData().getRestTime()+"分钟");
                tvResouceCount.setText("资源"+"(" +keciDetails.getData().getZiYuanShu()+"个"+")");

                // An empty room name leaves whatever text the layout gives tvJiaoshi.
                if(!TextUtil.isEmpty(keciDetails.getData().getRoomName())){
                    tvJiaoshi.setText(keciDetails.getData().getRoomName());
                }
            }




        }
    }

    /**
     * Returns unit price times course hours as text. A price with a decimal point goes through
     * BigDecimal, so "12.5" with 3 hours gives "37.5" and "10.0" with 2 hours gives "20". A whole price
     * goes through int, so "15" with 4 hours gives "60".
     */
    private String getStringJiaGE() {
        /**
         * 计算价格
         */
        int ints;
        String unitPriceMinutes = keciDetails.getData().getUnitPrice();
        int keshishu = keciDetails.getData().getCourseHour();
        String strings;
        try{

            if(unitPriceMinutes.contains(".")){
                // stripTrailingZeros can leave a negative scale: "50.0" times 2 hours is 100.0,
                // which is stripped to 1E+2 with scale -2. setScale(1) turns that back into 100.0,
                // so toPlainString yields "100.0" and the cut below gives "100".
                BigDecimal v1 = new BigDecimal(unitPriceMinutes).multiply(BigDecimal.valueOf(keshishu)).stripTrailingZeros();
                strings=(v1.scale() > 0 ? v1 : v1.setScale(1)).toPlainString();
                // Takes the digits after the point; a whole total is given one digit there, so a
                // value such as "20.0" gives "0" and the point is cut off.
                String substring = strings.substring(strings.indexOf(".")+1,strings.length());
                if(substring.equals("0")){
                    strings = strings.substring(0,strings.indexOf("."));
                }
                if(substring.equals("00")){
                    strings = strings.substring(0,strings.indexOf("."));
                }
            }else{
                ints = Integer.parseInt(unitPriceMinutes);
                int timInt = ints*keshishu;
                strings=timInt+"";
            }

        }catch (Exception e){
            // Reached when the first path throws, for example a null price failing at contains.
            // The price is then parsed as an int, and if that also fails the exception leaves this
            // method.
            ints = Integer.parseInt(unitPriceMinutes);
            int timInt = ints*keshishu;
            strings=timInt+"";
        }

        return strings;
    }


    @OnClick({R.id.ll_chakan_ziyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chakan_ziyuan:
                // Uses the uuid given to newInstance and the bean's class name, so this needs
                // keciDetails to be non-null.
                startActivity(new Intent(getContext(), KeciDetailsResourceActivity.class)
                        .putExtra("erpDaKeBiaoKeCiUuid",erpDaKeBiaoKeCiUuid)
                        .putExtra("keCiName",keciDetails.getData().getClassName())
                );
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields set in onCreateView; the next onCreateView binds a fresh view
        // again.
        ButterKnife.reset(this);
    }

}
