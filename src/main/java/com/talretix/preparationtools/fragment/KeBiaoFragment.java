/*
 * Shows a swipeable month calendar above a list of one day's lessons, and keeps the two in step. A
 * FragmentPagerAdapter serves 10000 MonthFragment pages; the page's distance from the centre page
 * is the month offset from the current month, and the pager's height is recomputed from each
 * month's row count, including during a swipe. Picking a day runs getDayDate, which starts the
 * teacher-flag request and the month request; a month reply with code "1" sets isMonthKe and then
 * requests that single day, whose lessons refill the list. EventBus events, shown/hidden changes
 * and a returning detail screen reload the last picked day.
 */
package com.talretix.preparationtools.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.LoginActivity;
import com.talretix.preparationtools.adapter.DayKebiaoAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.DayDate;
import com.talretix.preparationtools.entity.HuoQuKeBiaoBean;
import com.talretix.preparationtools.entity.TeacherGuangGaoBean;
import com.talretix.preparationtools.event.KeBiaoEvent;
import com.talretix.preparationtools.event.TiaoKeEvent;
import com.talretix.preparationtools.interface_.DayKeBiaoOnClick;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.ToolLinlUtils;
import com.talretix.preparationtools.view.MyMonthRiLiViewPager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

/**
 * 课表------天
 *   此课表是根据时间查询
 */
public class KeBiaoFragment extends BaseFragment implements View.OnClickListener{

    View view;//总视图
    /**
     * The current month sits at the centre index 5000, so the user can page about 5000 months
     * either way; every month offset is worked out as position - totalPosition / 2.
     */
    private int totalPosition = 10000;//总页数
    /**
     * calendar is fixed at day 1 of the current month and is the base for every offset;
     * calendarCopy2 holds the month of the selected page, and calendarCopy3 is scratch space used
     * while a swipe is in progress.
     */
    Calendar calendar,calendarCopy,calendarCopy2,calendarCopy3;//用来全局控制 年 月
    private MyMonthRiLiViewPager mViewpager; //月历控件
    private MyViewPagerAdapter myViewPagerAdapter;//月历适配器
    private TextView titleText;//年月
    /**
     * Index of the selected page. onPageSelected updates it, and it is the reference point for the
     * previous and next buttons and for day clicks.
     */
    private int pageSelected;//当前显示页
    /**
     * Pager height is topHeight + geziHeight * row count + 25 pixels, so a month with 6 rows is
     * one geziHeight taller than a month with 5.
     */
    int topHeight,geziHeight;//总高度 当月最多有6行  top顶部栏高度， gezi 行高
    DayKeBiaoOnClick dayKeBiaoOnClick;
    private RecyclerView recyclerView;
    DayKebiaoAdapter dayKebiaoAdapter;
    private LinearLayout layout_no_kebiao;

    private TextView tv_talretix_content;

    /**
     * Public and static, so other classes can read it; the day callback sets it to the clicked
     * date when the pager has to move to another month, and to null when the date is in the month
     * already shown.
     */
    public static String selectedDate;//选中的是那一天
    private int handNum;//行数
    /**
     * Last day handed over by the two adapter callbacks; until one of them fires it is null, and
     * onActivityResult and onHiddenChanged reload whatever value it holds.
     */
    String dateStrTime;
    String today;
    int isTalretixMingShi;//是否是课啦名师
    /**
     * Built once in initView and reused for every teacher-flag request; it writes
     * isTalretixMingShi on this fragment.
     */
    IsKaoLaTeacherHandler isKaoLaTeacherHandler;
    /**
     * True when the last month request returned at least one key in data; getDayDateDetail reads
     * it to choose the empty-list message.
     */
    boolean isMonthKe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; without that pairing EventBus
        // would keep the fragment alive and keep delivering events to it.
        view = View.inflate(getActivity(),R.layout.fragment_month_kebiao,null);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Must run after view is inflated, because it looks up every child view and builds the pager
     * and list before any data is requested.
     */
    private void initView() {
        isKaoLaTeacherHandler = new IsKaoLaTeacherHandler(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                int result = getResources().getDimensionPixelSize(resourceId);
                layoutParams.setMargins(0,result, 0, 0);
            }
        }

        titleText = (TextView) view.findViewById(R.id.title_text);
        mViewpager = (MyMonthRiLiViewPager) view.findViewById(R.id.mViewpager);
        recyclerView = (RecyclerView) view.findViewById(R.id.day_kebiao_recyclerview);
        view.findViewById(R.id.back_month).setOnClickListener(this);
        view.findViewById(R.id.back_next).setOnClickListener(this);
        layout_no_kebiao = (LinearLayout) view.findViewById(R.id.layout_no_kebiao);

        tv_talretix_content= (TextView) view.findViewById(R.id.tv_talretix_content);


        // All four calendars start at the current instant, so calendarCopy2 already holds the
        // current month before any page change happens.
        calendar = Calendar.getInstance();
        calendarCopy = Calendar.getInstance();
        calendarCopy2 = Calendar.getInstance();
        calendarCopy3 = Calendar.getInstance();

        today = sdf.format(calendar.getTime());//今天

        // Moving to day 1 makes calendar a stable base, so adding N months never lands on a day
        // the target month lacks.
        calendar.set(Calendar.DATE, 1);//1号
        titleText.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        handNum = ToolLinlUtils.hangNum(calendar);//获取行数
        // Worked example for a screen 750 px wide: topHeight = 750*92/750*9/10 = 82 and geziHeight
        // = (750-40)/7*9/10 = 101*9/10 = 90, using integer division; a 5-row month gives 82 + 450
        // + 25 = 557 px.
        topHeight = MyApplication.getInstance().getScreenW() * 92 / 750 * 9 / 10;//top层高度
        geziHeight = (MyApplication.getInstance().getScreenW() - 40) / 7 * 9 / 10;//grid高度
        mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topHeight + geziHeight * handNum + 25));
        myViewPagerAdapter = new MyViewPagerAdapter(getActivity().getSupportFragmentManager());
        mViewpager.setAdapter(myViewPagerAdapter);

        // The listener is attached only after this jump, so onPageSelected does not fire for the
        // first page; calendarCopy2 keeps the current month and handNum keeps the value from
        // hangNum(calendar).
        pageSelected = totalPosition / 2;
        mViewpager.setCurrentItem(pageSelected);//跳转到当前
        mViewpager.setOnPageChangeListener(onPageChangeListener);

        // Callbacks that DayKebiaoAdapter and every MonthFragment page share; they feed a picked
        // day back into this fragment.
        dayKeBiaoOnClick = new DayKeBiaoOnClick() {
            @Override
            public void onDayClick(String dateStr) {
                dateStrTime = dateStr;
                getDayDate(dateStr);
                // dateStr is expected as year-month-day joined by "-", so str[0] is the year and
                // str[1] the month number, which starts at 1, hence the + 1 on Calendar.MONTH.
                String[] str = dateStr.split("-");
                // Example: with month 5 shown, a clicked date whose month part is 6 stores the
                // date and moves one page right, month part 4 moves one page left, and month part
                // 5 only clears selectedDate.
                if (calendarCopy2.get(Calendar.YEAR) == Integer.parseInt(str[0])) {//当前年相等
                    if (calendarCopy2.get(Calendar.MONTH) + 1 == Integer.parseInt(str[1])) {//同年同月
                        selectedDate = null;
                    } else if (calendarCopy2.get(Calendar.MONTH) + 1 < Integer.parseInt(str[1])) {//当前月小于 跳至下一页
                        selectedDate = dateStr;
                        mViewpager.setCurrentItem(pageSelected + 1);
                    } else if (calendarCopy2.get(Calendar.MONTH) + 1 > Integer.parseInt(str[1])) {//当前月大于 跳至上一页
                        selectedDate = dateStr;
                        mViewpager.setCurrentItem(pageSelected - 1);
                    }
                } else if (calendarCopy2.get(Calendar.YEAR) > Integer.parseInt(str[0])) {//当前年大于前一年 前跳一月
                    selectedDate = dateStr;
                    mViewpager.setCurrentItem(pageSelected - 1);
                } else {
                    selectedDate = dateStr;
                    mViewpager.setCurrentItem(pageSelected + 1);
                }
            }

            @Override
            public void onTheOneDayDate(String dateStr) {
                dateStrTime = dateStr;
                getDayDate(dateStr);
            }

            @Override
            public void onIntentDetails(Intent intent) {
                // Request code 83 is the one onActivityResult checks before reloading the day.
                startActivityForResult(intent,83);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the mList instance itself, so the list must be changed in place with
        // clear and addAll; assigning a new list would leave the adapter showing the old one.
        dayKebiaoAdapter = new DayKebiaoAdapter(context, mList, dayKeBiaoOnClick);
        recyclerView.setAdapter(dayKebiaoAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the detail screen started with code 83 reloads dateStrTime;
        // other results leave the list as it is.
        if(resultCode == Activity.RESULT_OK && requestCode == 83){
            getDayDate(dateStrTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_month://back上一个月
                // Stops the previous-month button at index 0; the next-month button has no check
                // of its own.
                if (pageSelected != 0) {
                    mViewpager.setCurrentItem(pageSelected - 1);
                }
                break;
            case R.id.back_next://next下一个月
                mViewpager.setCurrentItem(pageSelected + 1);
                break;
        }
    }

    /**
     * 点击获取当前日期
     */
    String dangQianRiQiString;
    /**
     * Stores the day for getDayDateDetail and then starts two independent async requests; the day
     * request runs only after the month reply from getDate comes back with code "1".
     */
    void getDayDate(String dangQianRiQi) {
        dangQianRiQiString = dangQianRiQi;
        IsTeacher();
        getDate();

    }
    /**
     * 获取当前课表
     */
    void getDayDateDetail() {
        // With no logged-in user it opens LoginActivity and sends no request, so the list keeps
        // its old contents.
        if(null  == MyApplication.getInstance().getUser_2()){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else{
            String ruankuUserName = new SharedPreUtils(context).getSharedPreString("talretix_ruanko_user_name");
            // 创建Map对象来存放请求的参数
            HashMap<String, Object> mParams = new HashMap<>();
            mParams.put("ruankoUserName", ruankuUserName);
            // The same day is sent as both start and end, so the reply covers one day.
            mParams.put("starTime", dangQianRiQiString);
            mParams.put("userType", "2");
            mParams.put("endTime", dangQianRiQiString);
            // 向服务器发送请求
            OkhttpRequestManager.getInstance(getContext()).requestAsyn(APPFINAL.HUO_QU_KE_BIAO,
                    1,
                    mParams,
                    new ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            // A reply whose code is not "1" changes nothing; the list and the
                            // empty-state view stay as they were.
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            String code = jsonObject.getString("code");
                            Log.e(TAG, "onReqSuccess: "+code );
                            if (code.equals("1")) {
                                JSONObject data = (JSONObject) jsonObject.get("data");
                                // data maps keys to JSON arrays, and the lessons from every key
                                // are merged into one list in the order the key set yields them.
                                Set<String> keys = data.keySet();
                                // Cleared only after a success reply, so a failed request leaves
                                // the previous day's lessons visible.
                                mList.clear();
                                List<DayDate.ListEntity> mLista = new ArrayList<>();

                                for (String key : keys) {
                                    JSONArray jsonArrayValue = data.getJSONArray(key);
                                    for (int i = 0; i < jsonArrayValue.size(); i++) {
                                        // Each array element is bound to HuoQuKeBiaoBean and then
                                        // copied field by field into the DayDate.ListEntity that
                                        // the adapter displays.
                                        HuoQuKeBiaoBean huoQuKeBiaoBean = JSON.parseObject(jsonArrayValue.get(i).toString(), HuoQuKeBiaoBean.class);
                                        DayDate.ListEntity dayDate1 = new DayDate.ListEntity();
                                        dayDate1.setXueShengShu(huoQuKeBiaoBean.getStudentCount());
                                        dayDate1.setErpDaKeBiaoKeCiUuid(huoQuKeBiaoBean.getErpDaKeBiaoKeCiUuid());
                                        dayDate1.setClassName(huoQuKeBiaoBean.getCourseName());
                                        dayDate1.setQiShiShiJian(huoQuKeBiaoBean.getStartTimeStr());
                                        dayDate1.setJieZhiShiJian(huoQuKeBiaoBean.getEndTimeStr());
                                        dayDate1.setJiGouMingCheng(huoQuKeBiaoBean.getJgJixoXueDian());
                                        dayDate1.setYeWuLeiXing(huoQuKeBiaoBean.getPinKeLeiXing());
                                        dayDate1.setKeCiId(huoQuKeBiaoBean.getCourseId());
                                        dayDate1.setDingDanLaiYuan(huoQuKeBiaoBean.getClassSource());

                                        dayDate1.setTeachingType(huoQuKeBiaoBean.getTeachingType()+"");
                                        dayDate1.setScheduleType(huoQuKeBiaoBean.getScheduleType()+"");
                                        dayDate1.setStartTime(huoQuKeBiaoBean.getStartTime());
                                        dayDate1.setIsAboutNetWork(huoQuKeBiaoBean.getIsAboutNetWork());

                                        dayDate1.setStatusCount(huoQuKeBiaoBean.getStatusCount());
                                        dayDate1.setStartTime(huoQuKeBiaoBean.getStartTime());
                                        dayDate1.setClassScheduleId(huoQuKeBiaoBean.getClassScheduleId());

                                        mLista.add(dayDate1);
                                    }
                                }

                                // Swaps in the new lessons in one step, after every entity has
                                // been built.
                                mList.addAll(mLista);

                                // Empty-day text: if the month has lessons, a flag of 1 shows
                                // no_kebiao and any other flag leaves the text unchanged; if the
                                // month has none, flag 0 shows no_kebiao and any other value shows
                                // no_kebiao_. The flag is whatever the separate teacher request
                                // has set by the time this reply arrives.
                                if (mList.size() == 0) {
                                    layout_no_kebiao.setVisibility(View.VISIBLE);
                                    if(isMonthKe){//判断是否有当前月课表
                                        if (isTalretixMingShi ==1){//是课啦认证
                                            tv_talretix_content.setText(R.string.no_kebiao);
                                        }
                                    }else{
                                        if (isTalretixMingShi ==0){//不是课啦认证
                                            tv_talretix_content.setText(R.string.no_kebiao);
                                        }else{//是课啦认证
                                            tv_talretix_content.setText(R.string.no_kebiao_);
                                        }
                                    }
                                } else {
                                    layout_no_kebiao.setVisibility(View.GONE);
                                }
                                // Called once per reply whether or not the list is empty; the list
                                // then scrolls back to the first lesson.
                                dayKebiaoAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                        }
                    });

        }

    }

    /**
     * 调课回调
     * @param event
     *
     */
    public void onEvent(TiaoKeEvent event) {
        // EventBus 2 delivers TiaoKeEvent here because the method is named onEvent. The handler
        // re-posts a KeBiaoEvent, reloads the month and the day, and then refreshes the month page
        // on screen.
        EventBus.getDefault().post(new KeBiaoEvent());
        getDate();

        // FragmentPagerAdapter.instantiateItem hands back the fragment already attached for that
        // position when there is one, so this reaches the visible MonthFragment and does not add a
        // new one.
        if(myViewPagerAdapter.instantiateItem(mViewpager, pageSelected) != null){
            ((MonthFragment)myViewPagerAdapter.instantiateItem(mViewpager, pageSelected)).getDate();
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it posts KeBiaoEvent and reloads the last
        // picked day.
        if (!hidden){//切换回课表-----------------更新课表
            EventBus.getDefault().post(new KeBiaoEvent());
           getDayDate(dateStrTime);
        }
    }

    /**
     * 判断该月是否有课
     */
    private void getDate() {
        // Asks for the whole shown month only to find out whether it has any lessons; that result
        // decides which empty-list message getDayDateDetail shows.
        SharedPreUtils sharedPreUtils = new SharedPreUtils(context);
        String ruankuUserName = "";
        // If the preference is empty, an empty user name is sent rather than the stored value.
        if (!TextUtil.isEmpty(sharedPreUtils.getSharedPreString("talretix_ruanko_user_name"))) {
            ruankuUserName = sharedPreUtils.getSharedPreString("talretix_ruanko_user_name");
        }
        // 创建Map对象来存放请求的参数
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("ruankoUserName", ruankuUserName);
        // The range comes from ToolLinlUtils for calendarCopy2, so it always follows the page
        // selected, not the day picked.
        mParams.put("starTime", ToolLinlUtils.kbStartTime(calendarCopy2));
        mParams.put("userType", "2");
        mParams.put("endTime", ToolLinlUtils.kbEndTime(calendarCopy2));
        // 向服务器发送请求
        OkhttpRequestManager.getInstance(getContext()).requestAsyn(APPFINAL.HUO_QU_KE_BIAO,
                1,
                mParams,
                new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        String code = jsonObject.getString("code");
                        Log.e(TAG, "onReqSuccess: "+code );
                        if (code.equals("1")) {
                            JSONObject data = (JSONObject) jsonObject.get("data");
                            Set<String> keys = data.keySet();
                            // An empty data object marks the month as having no lessons.
                            if(keys.size()>0){
                                isMonthKe = true;
                            }else{
                                isMonthKe = false;
                            }
                            // The day request is chained here, so it always sees the isMonthKe
                            // value from this reply.
                            getDayDateDetail();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }


    /**
     * 判断是否是课啦名师
     */
    private void IsTeacher(){
        // 未登录时不查询，由 getDayDateDetail 跳转登录
        if (MyApplication.getInstance().getUser_2() == null) {
            return;
        }
        // Posts the user's yongHuId to isTalreTixMingShi through the shared MyApplication.ahc
        // client; the reply arrives in isKaoLaTeacherHandler.
        RequestParams params2 = new RequestParams();
        params2.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        MyApplication.ahc.post(APPFINAL.isTalreTixMingShi, params2, isKaoLaTeacherHandler);
    }

    /**
     * As an inner class it writes isTalretixMingShi and tv_talretix_content on the enclosing
     * fragment directly.
     */
    private class IsKaoLaTeacherHandler extends JsonHttpResponseHandler {

        SoftReference<KeBiaoFragment> main;

        public IsKaoLaTeacherHandler(KeBiaoFragment main) {
            this.main = new SoftReference<KeBiaoFragment>(main);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // The flag becomes 1 only when the code is "1" and isTalretixMingShi is 1. Every other
            // reply resets it to 0 and shows the default no-lesson text.
            if ("1".equals(response.optString("code")) && response.optInt("isTalretixMingShi")==1) {
                // Always stores 1, because this branch runs only when optInt returned 1.
                isTalretixMingShi = response.optInt("isTalretixMingShi");

            } else {
                isTalretixMingShi = 0;
                tv_talretix_content.setText(R.string.no_kebiao);
            }
        }

        /**
         * A failed request leaves isTalretixMingShi and the text at their current values.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }

    }



    /**
     * Lessons for the selected day. Field initializers run when the fragment is constructed, so
     * this list and sdf below already exist when initView uses them.
     */
    List<DayDate.ListEntity> mList = new ArrayList<>();//当前年月日课表
    /**
     * Formats dates as four-digit year, two-digit month and day, for example 2 digits each for
     * month and day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//按年月日
    //设置一个监听器，当ViewPager中的页面改变时调用
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        //页面正在滚动

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe toward the next month, position is the current page and
            // positionOffset grows from 0 to 1. calendarCopy3 is set to the month at position + 1,
            // and the height moves smoothly toward that month's row count.
            if (mViewpager.isRight()) {
                calendarCopy3.setTime(calendar.getTime());
                // Example: from centre page 5000, position 5000 gives an offset of 1, so
                // calendarCopy3 is the month after the current one.
                calendarCopy3.add(Calendar.MONTH, position - totalPosition / 2 + 1);
                int scrolhandNum = ToolLinlUtils.hangNum(calendarCopy3) - handNum;
                float juli = 0;
                if (scrolhandNum == 0){
                    juli = 0;
                }else if (scrolhandNum > 0){
                    // This simplifies to scrolhandNum * geziHeight * positionOffset; with 1 extra
                    // row, geziHeight 90 and an offset of 0.5, the pager is 45 px taller, halfway
                    // to the new height.
                    juli = scrolhandNum*geziHeight - (scrolhandNum*geziHeight)*(1-positionOffset);
                }else{
                    juli = scrolhandNum*geziHeight - (scrolhandNum*geziHeight)*(1-positionOffset);
                }
                mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(topHeight + geziHeight * handNum + 25+juli)));
            } else if (mViewpager.isLeft()) {
                // During a swipe toward the previous month, position is the page on the left and
                // positionOffset falls from 1 to 0, so calendarCopy3 is the month at position
                // itself.
                calendarCopy3.setTime(calendar.getTime());
                calendarCopy3.add(Calendar.MONTH, position - totalPosition / 2);
                int scrolhandNum = ToolLinlUtils.hangNum(calendarCopy3) - handNum;
                float juli = 0;
                if (scrolhandNum == 0){
                    juli = 0;
                } else if (scrolhandNum > 0){
                    // This simplifies to scrolhandNum * geziHeight * (1 - positionOffset); at an
                    // offset of 1 nothing is added, and at 0 the full row difference is added.
                    juli = scrolhandNum*geziHeight - (scrolhandNum*geziHeight)*positionOffset;
                }else{
                    juli = scrolhandNum*geziHeight - (scrolhandNum*geziHeight)*positionOffset;
                }
                mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(topHeight + geziHeight * handNum + 25+juli)));
            }
        }

        //新页面被选中
        @Override
        public void onPageSelected(int position) {
            // Fixes the selected page and recomputes the shown month, title, row count and exact
            // height, which undoes any rounding left from the swipe.
            pageSelected = position;
            calendarCopy2.setTime(calendar.getTime());
            // Example: position 4999 subtracts one month from calendar, giving the previous month.
            calendarCopy2.add(Calendar.MONTH, position - totalPosition / 2);
            titleText.setText(calendarCopy2.get(Calendar.YEAR) + "年" + (calendarCopy2.get(Calendar.MONTH) + 1) + "月");
            handNum = ToolLinlUtils.hangNum(calendarCopy2);
            // handNum is stored first, so later swipes measure their row difference from this
            // month.
            mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topHeight + geziHeight * handNum + 25));
        }

        //滚动状态改变
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    //设置PagerAdapter
 //  一般存放FragmentPagerAdapter   FragmentStatePagerAdapter
    class MyViewPagerAdapter extends FragmentPagerAdapter {


        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at 10000; none of the 10000 pages is created until the pager asks for it.
            return totalPosition;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is told its position and totalPosition so it can work out its own month;
            // every page gets the shared dayKeBiaoOnClick.
            return MonthFragment.newInstance(dayKeBiaoOnClick, position, totalPosition);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }




    private List<TeacherGuangGaoBean.DataBean> data = new ArrayList<>();


}
