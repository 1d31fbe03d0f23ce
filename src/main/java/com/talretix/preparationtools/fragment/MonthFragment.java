/*
 * Shows one month of a paged calendar and marks the days that have lessons. onCreate derives the
 * page's month from its position relative to the middle of totalPosition. onCreateView sets up the
 * MonthRiLiView and calls getDate, which fetches the month's schedule and turns each returned key
 * into one list item with a lesson count. Which day gets selected and reported to the
 * DayKeBiaoOnClick callback depends on setUserVisibleHint and on the isFirst and isVisible flags,
 * which both the hint and the data callback read. A KeBiaoEvent refetches the month while the view
 * exists.
 */
package com.talretix.preparationtools.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HuoQuKeBiaoBean;
import com.talretix.preparationtools.entity.MontDate;
import com.talretix.preparationtools.event.KeBiaoEvent;
import com.talretix.preparationtools.interface_.DayKeBiaoOnClick;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.ToolLinlUtils;
import com.talretix.preparationtools.view.MonthRiLiView;
import com.loopj.android.http.JsonHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class MonthFragment extends Fragment {

    /**
     * Holds one entry per key of the last accepted response; it is rebuilt on each such fetch and
     * read for the default selected day.
     */
    List<MontDate.ListEntity> mDateList = new ArrayList<>();
    Calendar calendar;
    MonthRiLiView monthRiliView;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String TAG = "MonthFragment";
    DayKeBiaoOnClick dayKeBiaoOnClick;
    int position;
    int totalPosition;
    /**
     * Stays true until the first setUserVisibleHint call, which only clears it; until then neither
     * the hint nor the data callback selects a day.
     */
    boolean isFirst = true;
    boolean isVisible = true;
    int year;
    int theYear;
    int month;
    int theMonth;
    MonthKeBiaoHandler monthKeBiaoHandler;
    String theOneDay;
    String today;

    /**
     * The callback travels in the bundle as a Serializable, so any DayKeBiaoOnClick passed in must
     * be serializable.
     */
    public static MonthFragment newInstance(DayKeBiaoOnClick dayKeBiaoOnClick, int position, int totalPosition) {
        MonthFragment frg = new MonthFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dayKeBiaoOnClick", dayKeBiaoOnClick);
        bundle.putInt("position", position);
        bundle.putInt("totalPosition", totalPosition);
        frg.setArguments(bundle);
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists. Registering twice without that unregister would
        // make EventBus throw.
        View view = inflater.inflate(R.layout.fragment_month, null);
        //注册eventBus
        EventBus.getDefault().register(this);
        monthKeBiaoHandler = new MonthKeBiaoHandler(this);
        Calendar calendar1 = Calendar.getInstance();
        // today and theOneDay use the same yyyy-MM-dd text that the calendar view and the callback
        // receive.
        today = sdf.format(calendar1.getTime());
        theYear = calendar.get(Calendar.YEAR);
        theMonth = calendar.get(Calendar.MONTH);

        monthRiliView = (MonthRiLiView) view.findViewById(R.id.month_rili_view);
        // year and month come from the real current date, so year ==
        // theYear && month == theMonth holds only on the page for the current month.
        year = calendar1.get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH);
        // theOneDay becomes the first day of the page's month, the fallback selection when the
        // month has no lessons.
        calendar.set(Calendar.DATE, 1);
        theOneDay = sdf.format(calendar.getTime());
        Log.d(TAG, "onCreateView:  " + (calendar.get(Calendar.MONTH) + 1));
        // Day taps go straight to the host callback with the tapped day's text.
        monthRiliView.setOnItemClickListener(new MonthRiLiView.OnItemClickListener() {
            @Override
            public void OnItemClick(String index) {
                dayKeBiaoOnClick.onDayClick(index);
            }
        });
        monthRiliView.setCalendar(calendar);
        // The fetch runs after setCalendar, so the list it delivers is laid on this page's month.
        getDate();

        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            calendar = (Calendar) getArguments().getSerializable("calendar");
            dayKeBiaoOnClick = (DayKeBiaoOnClick) getArguments().getSerializable("dayKeBiaoOnClick");
            position = getArguments().getInt("position");
            totalPosition = getArguments().getInt("totalPosition");
        }
        // The calendar is always rebuilt from the current date, so the page's month comes only
        // from position. With totalPosition 100, position 50 gives an offset of 0 (this month) and
        // 49 gives the month before. Setting the day to 1 first makes each page's calendar the
        // first of its month.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, position - totalPosition / 2);
    }

    public void getDate() {
        SharedPreUtils sharedPreUtils = new SharedPreUtils(getContext());
        String ruankuUserName = sharedPreUtils.getSharedPreString("talretix_ruanko_user_name");

        HashMap<String, Object> koclaparams = new HashMap<String, Object>();
        koclaparams.put("ruankoUserName", ruankuUserName);
        // Both bounds are computed by ToolLinlUtils from this page's calendar.
        koclaparams.put("starTime", ToolLinlUtils.kbStartTime(calendar));
        koclaparams.put("endTime", ToolLinlUtils.kbEndTime(calendar));
        koclaparams.put("userType", "2");


        SysooLin.i(ToolLinlUtils.kbStartTime(calendar) + "  " + ToolLinlUtils.kbEndTime(calendar) + "     " + APPFINAL.HUO_QU_KE_BIAO + "?" + koclaparams.toString());
        OkhttpRequestManager.getInstance(getContext()).requestAsyn(APPFINAL.HUO_QU_KE_BIAO, 1, koclaparams, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String ss) {
                /**
                 * json数据解析
                 */
                JSONObject jsonObject= JSONObject.parseObject(ss);
                String code = jsonObject.getString("code");
                Log.e(TAG, "onReqSuccess: "+code );
                // A code other than "1" leaves mDateList and the view as they were.
                if(code.equals("1")){
                    JSONObject data = (JSONObject) jsonObject.get("data");

                /*解析*/
                    Set<String> keys=data.keySet();
                    // Cleared only after the response is accepted, so a failed or rejected fetch
                    // keeps the previous days.
                    mDateList.clear();
                    for (String key:keys
                            ) {
                        /*解析json数据*/
                        JSONArray jsonArrayValue = data.getJSONArray(key);
                        HuoQuKeBiaoBean huoQuKeBiaoBean = JSON.parseObject(jsonArrayValue.get(0).toString(),HuoQuKeBiaoBean.class);
                        MontDate.ListEntity listEntity = new MontDate.ListEntity();
                        listEntity.setRiQi(huoQuKeBiaoBean.getDate());
                        listEntity.setQiShiRiQi(huoQuKeBiaoBean.getStartTime());
                        listEntity.setKeCiZongShu(jsonArrayValue.size());
                        listEntity.setDayOfMonth(huoQuKeBiaoBean.getDayOfMonth());
                        listEntity.setWeekOfMonth(huoQuKeBiaoBean.getWeekOfMonth());
                        listEntity.setDayOfWeek(huoQuKeBiaoBean.getDayOfWeek());
                        mDateList.add(listEntity);
                    }

                    monthRiliView.setList(mDateList);
                    // Today is selected and reported here only when the data arrives after the
                    // first hint, on a visible page of the current month.
                    if (!isFirst && isVisible) {
                        if (year == theYear && month == theMonth) {
                            dayKeBiaoOnClick.onTheOneDayDate(today);
                            if (monthRiliView != null)
                                monthRiliView.setselectedDay(today);
                        }
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 收到课表事件后重新请求数据
     */

    public void onEvent(KeBiaoEvent keBiaoEvent) {
        // EventBus delivers each posted KeBiaoEvent to this method by its onEvent name, and each
        // one refetches the whole month.
        getDate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The first call only clears isFirst and selects nothing.
        if (isFirst) {
            isFirst = false;
        } else {
            if (isVisibleToUser) {
                // A date left in KeBiaoFragment.selectedDate takes priority and is consumed, so it
                // applies to one page once and is not reported through the callback.
                if (KeBiaoFragment.selectedDate != null) {
                    monthRiliView.setselectedDay(KeBiaoFragment.selectedDate);
                    KeBiaoFragment.selectedDate = null;
                } else {
                    // With no pending date, the current month selects today. Any other month
                    // selects the first list item's date, or its first day when it has no lessons.
                    if (year == theYear && month == theMonth) {
                        if(today==null){
                            Calendar c = Calendar.getInstance();
                            today = sdf.format(c.getTime());
                        }
                        if (monthRiliView != null) {
                            dayKeBiaoOnClick.onTheOneDayDate(today);
                            monthRiliView.setselectedDay(today);
                        }

                    } else {
                        if (mDateList.size() == 0) {
                            dayKeBiaoOnClick.onTheOneDayDate(theOneDay);
                            monthRiliView.setselectedDay(theOneDay);
                        } else {

                            dayKeBiaoOnClick.onTheOneDayDate(mDateList.get(0).getRiQi());
                            monthRiliView.setselectedDay(mDateList.get(0).getRiQi());
                        }
                    }

                }
            } else {
                // Becoming hidden only asks the calendar view to redraw and leaves the selection
                // alone.
                if (monthRiliView != null) {
                    monthRiliView.setInvalidate();
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses a MontDate response into mDateList and shows it. When the code is not "1" the list is
     * left empty. It then selects today under the same conditions as getDate.
     */
    private class MonthKeBiaoHandler extends JsonHttpResponseHandler {
        SoftReference<MonthFragment> main;

        public MonthKeBiaoHandler(MonthFragment m) {
            this.main = new SoftReference<>(m);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            MontDate montDate = JSON.parseObject(response.toString(), MontDate.class);
            mDateList.clear();
            if (montDate.getCode().equals("1")) {
                mDateList.addAll(montDate.getList());
            }
            monthRiliView.setList(mDateList);
            if (!isFirst && isVisible) {
                if (year == theYear && month == theMonth) {
                    dayKeBiaoOnClick.onTheOneDayDate(today);
                    if (monthRiliView != null)
                        monthRiliView.setselectedDay(today);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, org.json.JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
        }
    }


}
