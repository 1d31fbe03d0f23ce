/*
 * Runs a screen where the user picks a start date, an end date and, for each of seven weekday
 * rows, a start time, a count of class units and a rest length in minutes. Each row's end time is
 * computed from those three values. Picker callbacks write into the row TextViews, and those
 * TextViews are the shared state: later steps read start, count and rest back out as text rather
 * than from fields. The first pick in the start-time, count and rest pickers is copied to all
 * seven rows, and later picks change only the row that opened the picker. Tapping the right title
 * button walks every date in the range and builds one entry per date whose weekday row is checked.
 * It forwards the entries, the sorted weekday list, one ScheduleVoBean per weekday and the
 * incoming extras to PaiKeInfoActivity, and events with code 85 or 86 close the screen.
 */
package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.picker.TimePicker;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.CommitPaiKeTimeBean;
import com.talretix.preparationtools.entity.ScheduleVoBean;
import com.talretix.preparationtools.event.EventBusBean;
import com.talretix.preparationtools.utils.MyDateUtils;
import com.talretix.preparationtools.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseToolBarActivity; the title bar hooks are overridden near the end, and its
 * onRightButtonTextClick hook is the submit step.
 */
public class PaikeSetTimeActivity extends BaseToolBarActivity {
    /**
     * Minutes in one day (24 * 60 = 1440). getKeshiCount subtracts the chosen start time in
     * minutes from it to get the minutes left before midnight.
     */
    private int ONEDAYTIME = 24 * 60;
    /**
     * The seven check images mirror isOneSelect through isSevenSelect by swapping between
     * CHECK_IMAGE and UNCHECK_IMAGE. The matching click arrows show whether each row's panel is
     * expanded.
     */
    @InjectView(R.id.iv_one_check)
    ImageView ivOneCheck;
    @InjectView(R.id.iv_one_click)
    ImageView ivOneClick;
    @InjectView(R.id.iv_two_check)
    ImageView ivTwoCheck;
    @InjectView(R.id.iv_two_click)
    ImageView ivTwoClick;
    @InjectView(R.id.iv_three_click)
    ImageView ivThreeClick;
    /**
     * Typed ImageView and handled like the other check images, though its id and field use the tv
     * prefix.
     */
    @InjectView(R.id.tv_three_check)
    ImageView tvThreeCheck;
    @InjectView(R.id.iv_four_check)
    ImageView ivFourCheck;
    @InjectView(R.id.iv_four_click)
    ImageView ivFourClick;
    @InjectView(R.id.iv_five_check)
    ImageView ivFiveCheck;
    @InjectView(R.id.iv_five_click)
    ImageView ivFiveClick;
    @InjectView(R.id.iv_six_check)
    ImageView ivSixCheck;
    @InjectView(R.id.iv_six_click)
    ImageView ivSixClick;
    @InjectView(R.id.iv_seven_check)
    ImageView ivSevenCheck;
    @InjectView(R.id.iv_seven_click)
    ImageView ivSevenClick;
    /**
     * Per-row panels that onViewClicked shows or hides according to the isXxxLaunch flags.
     */
    @InjectView(R.id.ll_select_one_layout)
    LinearLayout llSelectOneLayout;
    @InjectView(R.id.ll_select_two_layout)
    LinearLayout llSelectTwoLayout;
    @InjectView(R.id.ll_select_three_layout)
    LinearLayout llSelectThreeLayout;
    @InjectView(R.id.ll_select_four_layout)
    LinearLayout llSelectFourLayout;
    @InjectView(R.id.ll_select_five_layout)
    LinearLayout llSelectFiveLayout;
    @InjectView(R.id.ll_select_six_layout)
    LinearLayout llSelectSixLayout;
    @InjectView(R.id.ll_select_seven_layout)
    LinearLayout llSelectSevenLayout;
    /**
     * Row containers routed to the same switch case as the matching arrow image, so tapping either
     * the arrow or its row toggles the panel.
     */
    @InjectView(R.id.rl_one_iv_click)
    RelativeLayout rlOneIvClick;
    @InjectView(R.id.rl_two_iv_click)
    RelativeLayout rlTwoIvClick;
    @InjectView(R.id.rl_three_iv_click)
    RelativeLayout rlThreeIvClick;
    @InjectView(R.id.rl_four_iv_click)
    RelativeLayout rlFourIvClick;
    @InjectView(R.id.rl_five_iv_click)
    RelativeLayout rlFiveIvClick;
    @InjectView(R.id.rl_six_iv_click)
    RelativeLayout rlSixIvClick;
    @InjectView(R.id.rl_seven_iv_click)
    RelativeLayout rlSevenIvClick;
    /**
     * Opens the start-date picker. llEndTimeClick below is also a RelativeLayout, and it opens the
     * end-date picker.
     */
    @InjectView(R.id.rl_start_time_click)
    RelativeLayout rlStartTimeClick;

    @InjectView(R.id.ll_end_time_click)
    RelativeLayout llEndTimeClick;


    /**
     * Drawables swapped in by onViewClicked: check images mark weekday selection, and up or down
     * arrows mark expanded or collapsed panels.
     */
    private static final int CHECK_IMAGE = R.drawable.icon_checked_multiselect;
    private static final int UNCHECK_IMAGE = R.drawable.icon_unchecked_multiselect;
    private static final int UP_IMAGE = R.drawable.icon_up_arrow_answer;
    private static final int DOWN_IMAGE = R.drawable.icon_lower_arrow_answer;
    /**
     * Row tags passed through initTimePicker, initSinglePicker, initTimeSinglePacker,
     * getKeshiCount and setEndTime to say which weekday row a value belongs to. 80 is row one and
     * 86 is row seven.
     */
    private static final int SELECT_ONE_START_TIME = 80;
    private static final int SELECT_TWO_START_TIME = 81;
    private static final int SELECT_THREE_START_TIME = 82;
    private static final int SELECT_FOUR_START_TIME = 83;
    private static final int SELECT_FIVE_START_TIME = 84;
    private static final int SELECT_SIX_START_TIME = 85;
    private static final int SELECT_SEVEN_START_TIME = 86;

    /**
     * Tag telling setEndTime and getKeshiCount to write to all seven rows. It must stay distinct
     * from 80–86 because the same switch statements test both.
     */
    private static final int SELECT_END_TIME_ALL = 1;


    /**
     * Start date as "year-month-day" text. init sets it from MyDateUtils.getDate(), and a start
     * pick sets it from the raw picker strings. It is compared with a picked end date and sent as
     * courseTimeStart; endFomatTime is its end-date counterpart, sent as courseTimeEnd.
     */
    private String startFomatTime1;
    private String endFomatTime;
    /**
     * False until the first start time is picked. While it is false, initTimePicker applies a pick
     * to all seven rows and then sets it true.
     */
    private boolean isFistTime;

    /**
     * Whether each weekday row is checked; pinPeiSelectTimeWeek creates entries only for dates
     * whose row flag is set. All start false, so nothing can be submitted until at least one row
     * is checked.
     */
    private boolean isOneSelect;
    private boolean isTwoSelect;
    private boolean isThreeSelect;
    private boolean isFourSelect;

    private boolean isFiveSelect;
    private boolean isSixSelect;

    private boolean isSevenSelect;
    /**
     * Expanded state of each row's panel. Row one starts true and the others start false;
     * onViewClicked hides a panel when its flag is true and shows it when false, then flips the
     * flag.
     */
    private boolean isOnLaunch = true;
    private boolean isTwoLaunch;
    private boolean isThreeLaunch;
    private boolean isFourLaunch;

    private boolean isFiveLaunch;
    private boolean isSixLaunch;
    private boolean isSevenLaunch;

    /**
     * Today's year, month and day shown in tvStartTime, with leading zeros stripped from month and
     * day. startNian also anchors the start-date picker's range.
     */
    private String startYue;
    private String startNian;

    private String startRi;
    /**
     * Parts of the default end date from MyDateUtils.getDateTimeOo, with leading zeros stripped.
     * They seed the end-date picker until an end date has been picked there.
     */
    private String startNianEnd;
    private String startYueEnd;
    private String startriEnd;

    /**
     * datePicker is built on first use and reused. dateEndPicker is rebuilt on every open so its
     * range follows the current start year.
     */
    private DatePicker datePicker;
    private DatePicker dateEndPicker;
    /*
     *page1
     * */
    @InjectView(R.id.tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.rl_one_select_time_click)
    RelativeLayout rlOneSelectTimeClick;
    @InjectView(R.id.rl_one_select_keshi_click)
    RelativeLayout rlOneSelectKeshiClick;
    @InjectView(R.id.rl_one_select_xiuxi_click)
    RelativeLayout rlOneSelectXiuxiClick;
    @InjectView(R.id.rl_one_select_end_click)
    RelativeLayout rlOneSelectEndClick;
    @InjectView(R.id.rl_two_select_end_click)
    RelativeLayout rlTwoSelectEndClick;
    @InjectView(R.id.rl_three_select_end_click)
    RelativeLayout rlThreeSelectEndClick;
    @InjectView(R.id.rl_four_select_end_click)
    RelativeLayout rlFourSelectEndClick;
    @InjectView(R.id.rl_five_select_end_click)
    RelativeLayout rlFiveSelectEndClick;
    @InjectView(R.id.rl_six_select_end_click)
    RelativeLayout rlSixSelectEndClick;
    @InjectView(R.id.rl_seven_select_end_click)
    RelativeLayout rlSevenSelectEndClick;
    /**
     * Row one's start time, computed end time, count and rest minutes; rows two to seven follow
     * the same pattern. setEndTime and pinPeiSelectTimeWeek read their values back from these
     * TextViews.
     */
    @InjectView(R.id.tv_start_one_time)
    TextView tvStartOneTime;
    @InjectView(R.id.tv_end_one_time)
    TextView tvEndOneTime;
    @InjectView(R.id.tv_keshi_one)
    TextView tvKeshiOne;
    @InjectView(R.id.tv_start_one_xiuxi)
    TextView tvStartOneXiuxi;

    /*
     *page2
     * */

    @InjectView(R.id.rl_two_select_time_click)
    RelativeLayout rlTwoSelectTimeClick;
    @InjectView(R.id.rl_two_select_keshi_click)
    RelativeLayout rlTwoSelectKeshiClick;
    @InjectView(R.id.rl_two_select_xiuxi_click)
    RelativeLayout rlTwoSelectXiuxiClick;
    @InjectView(R.id.tv_start_two_time)
    TextView tvStartTwoTime;
    @InjectView(R.id.tv_end_two_time)
    TextView tvEndTwoTime;
    @InjectView(R.id.tv_keshi_two)
    TextView tvKeshiTwo;
    @InjectView(R.id.tv_start_two_xiuxi)
    TextView tvStartTwoXiuxi;

  /*
  *page3
  * */

    @InjectView(R.id.rl_three_select_time_click)
    RelativeLayout rlThreeSelectTimeClick;
    @InjectView(R.id.rl_three_select_keshi_click)
    RelativeLayout rlThreeSelectKeshiClick;
    @InjectView(R.id.rl_three_select_xiuxi_click)
    RelativeLayout rlThreeSelectXiuxiClick;
    @InjectView(R.id.tv_start_three_time)
    TextView tvStartThreeTime;
    @InjectView(R.id.tv_end_three_time)
    TextView tvEndThreeTime;
    @InjectView(R.id.tv_keshi_three)
    TextView tvKeshiThree;
    @InjectView(R.id.tv_start_three_xiuxi)
    TextView tvStartThreeXiuxi;
  /*
  *page4
  * */

    @InjectView(R.id.rl_four_select_time_click)
    RelativeLayout rlFourSelectTimeClick;
    @InjectView(R.id.rl_four_select_keshi_click)
    RelativeLayout rlFourSelectKeshiClick;
    @InjectView(R.id.rl_four_select_xiuxi_click)
    RelativeLayout rlFourSelectXiuxiClick;
    @InjectView(R.id.tv_start_four_time)
    TextView tvStartFourTime;
    @InjectView(R.id.tv_end_four_time)
    TextView tvEndFourTime;
    @InjectView(R.id.tv_keshi_four)
    TextView tvKeshiFour;
    @InjectView(R.id.tv_start_four_xiuxi)
    TextView tvStartFourXiuxi;

    /*
  *page5
  * */

    @InjectView(R.id.rl_five_select_time_click)
    RelativeLayout rlFiveSelectTimeClick;
    @InjectView(R.id.rl_five_select_keshi_click)
    RelativeLayout rlFiveSelectKeshiClick;
    @InjectView(R.id.rl_five_select_xiuxi_click)
    RelativeLayout rlFiveSelectXiuxiClick;
    @InjectView(R.id.tv_start_five_time)
    TextView tvStartFiveTime;
    @InjectView(R.id.tv_end_five_time)
    TextView tvEndFiveTime;
    @InjectView(R.id.tv_keshi_five)
    TextView tvKeshiFive;
    @InjectView(R.id.tv_start_five_xiuxi)
    TextView tvStartFiveXiuxi;
  /*
  *page6
  * */

    @InjectView(R.id.rl_six_select_time_click)
    RelativeLayout rlSixSelectTimeClick;
    @InjectView(R.id.rl_six_select_keshi_click)
    RelativeLayout rlSixSelectKeshiClick;
    @InjectView(R.id.rl_six_select_xiuxi_click)
    RelativeLayout rlSixSelectXiuxiClick;
    @InjectView(R.id.tv_start_six_time)
    TextView tvStartSixTime;
    @InjectView(R.id.tv_end_six_time)
    TextView tvEndSixTime;
    @InjectView(R.id.tv_keshi_six)
    TextView tvKeshiSix;
    @InjectView(R.id.tv_start_six_xiuxi)
    TextView tvStartSixXiuxi;

    /*
 *page7
 * */

    @InjectView(R.id.rl_seven_select_time_click)
    RelativeLayout rlSevenSelectTimeClick;
    @InjectView(R.id.rl_seven_select_keshi_click)
    RelativeLayout rlSevenSelectKeshiClick;
    @InjectView(R.id.rl_seven_select_xiuxi_click)
    RelativeLayout rlSevenSelectXiuxiClick;
    @InjectView(R.id.tv_start_seven_time)
    TextView tvStartSevenTime;
    @InjectView(R.id.tv_end_seven_time)
    TextView tvEndSevenTime;
    @InjectView(R.id.tv_keshi_seven)
    TextView tvKeshiSeven;
    @InjectView(R.id.tv_start_seven_xiuxi)
    TextView tvStartSevenXiuxi;
    /**
     * Opens PaikeSetPinLvActivity. tvChongfuPinlv shows the label for the type returned in
     * onActivityResult.
     */
    @InjectView(R.id.ll_chongfu_pinlv)
    RelativeLayout llChongfuPinlv;
    @InjectView(R.id.tv_chongfu_pinlv)
    TextView tvChongfuPinlv;
    /**
     * Length of one class unit in minutes, read from the "kechengTime" extra with a default of 0.
     * setEndTime multiplies it by the row count, getKeshiCount divides the remaining minutes by
     * it, and it is forwarded on submit.
     */
    private int kechengTIme;

    /**
     * Current hour and minute as plain number strings, with the leading zero dropped by the
     * Integer round trip. They are used only to preset the time picker when it is first built.
     */
    private String initOrtStartTime;
    private String initOrEndTime;
    /**
     * Rebuilt on every count-picker open because its item list depends on the row's maximum count.
     */
    private SinglePicker<String> singlePicker;
    //初始总课时数
    private int keshiCount;

    /**
     * Maximum count per row, set by getKeshiCount from the minutes left before midnight.
     * initSinglePicker offers 1 up to this number and refuses to open when it is 0.
     */
    private int oneKeshiCount;
    private int twoKeshiCount;
    private int threeKeshiCount;
    private int fourKeshiCount;
    private int fiveKeshiCount;
    private int sixKeshiCount;
    private int sevenKeshiCount;

    /**
     * Date the start-date picker reopens on, as plain digits so Integer.parseInt accepts them.
     * init sets it to today and each start pick updates it. initEndDatePacker also checks
     * SelectNian and uses it as the first year of its range.
     */
    public String SelectNian;
    private String SelectYue;
    private String SelectRi;
    /**
     * Start-time picker, built once. Its listener is replaced on every open so the captured row
     * tag matches the row tapped.
     */
    private TimePicker timepicker;
    /**
     * Rest-minute picker, built once and reused; see initTimeSinglePacker.
     */
    private SinglePicker<String> timeSingLepicker;
    /**
     * Last picked start time in the picker's "hour:minute" form, and the last picked count.
     */
    private String selectTime;
    private String seectKeShi;
    //重复频率

    public static final String SELECT_PINLV = "select_pinlv";
    /**
     * Repeat type returned by PaikeSetPinLvActivity. onActivityResult maps 0, 1 and 2 to three
     * labels; the value is sent back to that activity as the current choice and forwarded to
     * PaiKeInfoActivity.
     */
    private int intPinLvType = 0;
    /**
     * End date parts recorded by pickers. initEndDatePacker preselects endNian/endYue/endRi once
     * isFistTimeend is true.
     */
    private String endNian;
    private String endYue;
    private String endRi;


    /**
     * Order matters: the layout is set and ButterKnife injects views before init(), because init
     * writes into the injected TextViews. The EventBus registration here is matched by unregister
     * in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paike_set_time_layout);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        init();
    }

    /*
    *初始化默认属性
    * */
    private void init() {
        // Sets today's defaults. getCurrentTime3 is read at fixed positions 0–4, 4–6 and 6–8, so
        // it must start with a four-digit year and two-digit month and day. getCurrentTime must
        // contain a space followed by an "HH:mm" part.
        String currentTime = MyDateUtils.getCurrentTime3();
        String currentTime2 = MyDateUtils.getCurrentTime();
        String[] split = currentTime2.split(" ");
        String[] split1 = split[1].split(":");
        // The Integer round trip drops a leading zero, so "08" becomes "8". initTimePicker parses
        // these later.
        initOrtStartTime = String.valueOf(Integer.parseInt(split1[0]));
        initOrEndTime = String.valueOf(Integer.parseInt(split1[1]));
        // Keeps the two-digit form, e.g. "08:05", for the row labels; setEndTime and getKeshiCount
        // split it on ":".
        String format = split1[0] + ":" + split1[1];
        initWeekStartTime(format);
        startNian = currentTime.substring(0, 4);
        // replaceFirst("^0*", "") strips leading zeros, so "03" becomes "3". The label then reads
        // 3月, and the picker preset can parse the value.
        startYue = currentTime.substring(4, 6).replaceFirst("^0*", "");
        startRi = currentTime.substring(6, 8).replaceFirst("^0*", "");
        tvStartTime.setText(startNian + "年" + startYue + "月" + startRi + "日");
        //手动选择的年月日
        SelectNian = startNian;
        SelectYue = startYue;
        SelectRi = startRi;
        // Start date string used for the date range and the courseTimeStart extra on submit.
        startFomatTime1 = MyDateUtils.getDate();
        // The default end date is whatever getDateTimeOo returns for today's date, split on "-"
        // into year, month and day.
        String dateTimeOo = MyDateUtils.getDateTimeOo(MyDateUtils.getDate());
        String[] split2 = dateTimeOo.split("-");
        startNianEnd = split2[0].replaceFirst("^0*", "");
        startYueEnd = split2[1].replaceFirst("^0*", "");
        startriEnd = split2[2].replaceFirst("^0*", "");
        tvEndTime.setText(startNianEnd + "年" + startYueEnd + "月" + startriEnd + "日");
        endFomatTime = dateTimeOo;

        // kechengTIme must be loaded before the setEndTime and getKeshiCount calls below, because
        // both use it.
        initParam();


        // Computes an end time from row seven's start and the count and rest texts the layout
        // supplies, then writes it to all seven rows. If any of those texts is empty, nothing is
        // written.
        setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_END_TIME_ALL);

        // Seeds all seven maximum counts from the current start time; split3 holds the hour and
        // minute of format.
        String[] split3 = tvStartSevenTime.getText().toString().split(":");
        getKeshiCount(split3[0], split3[1], SELECT_END_TIME_ALL);

        initPopView();

    }

    /**
     * Writes the same "HH:mm" to all seven start-time labels, so every row starts from the current
     * time.
     */
    private void initWeekStartTime(String format) {
        tvStartOneTime.setText(format);
        tvStartTwoTime.setText(format);
        tvStartThreeTime.setText(format);
        tvStartFourTime.setText(format);
        tvStartFiveTime.setText(format);
        tvStartSixTime.setText(format);
        tvStartSevenTime.setText(format);
    }


    /**
     * Opens the start-date picker, limited to 1 January of the current year through 31 December
     * ten years later. The picker is built once, and only the preselected date is refreshed on
     * each open.
     */
    private void initDatePicker() {
        if (null == datePicker) {
            datePicker = new DatePicker(this);
            datePicker.setCanLoop(true);
            datePicker.setWheelModeEnable(true);
            datePicker.setTopPadding( 15);
            // startNian comes from init and is not changed by later picks, so the range stays
            // anchored on the year the screen opened.
            datePicker.setRangeStart(Integer.parseInt(startNian), 1, 1);
            datePicker.setRangeEnd(Integer.parseInt(startNian) + 10, 12, 31);
            datePicker.setWeightEnable(true);
            datePicker.setTopLineColor(Color.parseColor("#39C66E"));
            datePicker.setLineColor(Color.parseColor("#39C66E"));
            datePicker.setSelectedTextColor(Color.parseColor("#39c66e"));
            datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The raw picker strings are kept, so this date string carries whatever zero
                    // padding the picker supplies.
                    startFomatTime1 = (year + "-" + month + "-" + day);
                    tvStartTime.setText(year + "年" + month.replaceFirst("^0*", "") + "月"
                            + day.replaceFirst("^0*", "") + "日");
                    // Stripped copies drive the next reopen of this picker through
                    // Integer.parseInt.
                    SelectNian = year.replaceFirst("^0*", "");
                    SelectYue = month.replaceFirst("^0*", "");
                    SelectRi = day.replaceFirst("^0*", "");

                    // A new start date resets the end date to getDateTimeOo's result for that
                    // start, replacing any end date picked earlier.
                    String dateTimeOo = MyDateUtils.getDateTimeOo(startFomatTime1);
                    String[] split2 = dateTimeOo.split("-");
                    startNianEnd = split2[0].replaceFirst("^0*", "");
                    startYueEnd = split2[1].replaceFirst("^0*", "");
                    startriEnd = split2[2].replaceFirst("^0*", "");
                    endFomatTime = dateTimeOo;
                    tvEndTime.setText(startNianEnd + "年" + startYueEnd + "月" + startriEnd + "日");
                    endNian = startNianEnd;
                    endYue = startYueEnd;
                    endYue = startriEnd;
                    // With this flag false, the next end-picker open preselects
                    // startNianEnd/startYueEnd/startriEnd rather than the endNian fields.
                    isFistTimeend = false;

                }
            });
        }
        // Runs on every open, including the first, so the wheel reopens on the last picked start
        // date.
        datePicker.setSelectedItem(Integer.parseInt(SelectNian), Integer
                .parseInt(SelectYue), Integer.parseInt(SelectRi));
        datePicker.show();
    }

    /**
     * False until a date is accepted in the end picker, and reset to false when the start date
     * changes. It chooses which stored date the end picker preselects.
     */
    boolean isFistTimeend = false;

    /**
     * Builds a new end-date picker on each open, ranging from 1 January of the chosen start year
     * to 31 December ten years after the default end year. A pick earlier than the start date is
     * rejected with a toast and leaves the stored end date unchanged.
     */
    public void initEndDatePacker() {
        if (!TextUtil.isEmpty(SelectNian)) {

            dateEndPicker = new DatePicker(this);
            dateEndPicker.setCanLoop(true);
            dateEndPicker.setWheelModeEnable(true);
            dateEndPicker.setTopPadding( 15);

            dateEndPicker.setWeightEnable(true);
            dateEndPicker.setTopLineColor(Color.parseColor("#39C66E"));
            dateEndPicker.setLineColor(Color.parseColor("#39C66E"));
            dateEndPicker.setSelectedTextColor(Color.parseColor("#39c66e"));

            dateEndPicker.setRangeStart(Integer.parseInt(SelectNian), 1, 1);
            dateEndPicker.setRangeEnd(Integer.parseInt(startNianEnd) + 10, 12, 31);


            // After an accepted end pick, the picker reopens on that date; otherwise it reopens on
            // the default end date derived from the start date.
            if (isFistTimeend) {
                dateEndPicker.setSelectedItem(Integer.parseInt(endNian), Integer.parseInt(endYue),
                        Integer.parseInt(endRi));
            } else {
                dateEndPicker.setSelectedItem(Integer.parseInt(startNianEnd), Integer.parseInt(startYueEnd),
                        Integer.parseInt(startriEnd));
            }

            dateEndPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Built with the same "-" layout as startFomatTime1 so that convertTimeToLong
                    // can read both.
                    String pickedEnd = (year + "-" + month + "-" + day);

                    // Both dates go through MyDateUtils.convertTimeToLong. Equal dates pass the
                    // check, so start and end may be the same day.
                    Long aLong = MyDateUtils.convertTimeToLong(pickedEnd);
                    Long bLong = MyDateUtils.convertTimeToLong(startFomatTime1);
                    if (aLong < bLong) {
                        showToast("结束时间不能小于开始时间");
                    } else {
                        // The stored end date keeps the picker's zero padding, while the label
                        // strips it: month "03" and day "09" show as 3月9日.
                        endFomatTime = pickedEnd;
                        endNian = year;
                        endYue = month.replaceFirst("^0*", "");
                        endRi = day.replaceFirst("^0*", "");
                        tvEndTime.setText(year + "年" + month.replaceFirst("^0*", "") + "月"
                                + day.replaceFirst("^0*", "") + "日");

                        // Marks that a user-picked end date now exists, so the next open
                        // preselects endNian/endYue/endRi.
                        if (!isFistTimeend) {
                            isFistTimeend = true;
                        }
                    }
                }
            });
            dateEndPicker.show();
        } else {
            // Reached when no start year is recorded.
            showToast("请先选择开始时间");
        }
    }

    /**
     * Reads the unit length from the launching Intent; a missing extra gives 0.
     */
    private void initParam() {
        kechengTIme = getIntent().getIntExtra("kechengTime", 0);
    }

    /*
    *初始化底部弹出
    * */
    private void initPopView() {
    }

    /**
     * greenrobot EventBus calls methods named onEvent on registered subscribers. Codes 85 and 86
     * close this screen, and other codes are ignored.
     */
    public void onEvent(EventBusBean mEventBUS) {
        if (mEventBUS.getEventCode() == 85 || mEventBUS.getEventCode() == 86) {
            finish();
        }
    }

    /**
     * Unregistering stops EventBus from delivering to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Rebuilt on each submit with one CommitPaiKeTimeBean per matching date, then serialized into
     * the next Intent.
     */
    private List<CommitPaiKeTimeBean> commitTimeList = new ArrayList<>();

    /**
     * End time = start + count × kechengTIme + rest minutes, written as "H:mm" to the row named by
     * select or, for SELECT_END_TIME_ALL, to all rows. Example: start "08:30", count "2",
     * kechengTIme 45 and rest "10" give 90 + 10 = 100 minutes, so "10:10" is shown. Nothing
     * changes when any input text is empty.
     */
    private void setEndTime(String timeentity, String keshiCount, String xiuxitime, int select) {
        if (!TextUtil.isEmpty(keshiCount) && !TextUtil.isEmpty(timeentity) && !TextUtil.isEmpty(xiuxitime)) {
            int intKeShiCount = Integer.parseInt(keshiCount);
            int intXiuxiTime = Integer.parseInt(xiuxitime);
            int keChengTimeM = intKeShiCount * kechengTIme;
            int allTme = keChengTimeM + intXiuxiTime;
            // timeentity must have an hour and minute separated by ":", otherwise split1[1] does
            // not exist.
            String[] split1 = timeentity.split(":");

            // Only hour and minute are set on today's Calendar and only they are read back, so the
            // date is ignored. Adding past midnight wraps: 23:00 plus 120 minutes reads back as
            // 1:00.
            Calendar ca = Calendar.getInstance();
            int hour = 0;
            int fenzhong = 0;
            String stringhour = split1[0];
            // "00" is handled on its own because stripping leading zeros from it leaves an empty
            // string, which Integer.parseInt rejects.
            if (stringhour.equals("00")) {
                hour = 0;
            } else {
                hour = Integer.parseInt(stringhour.replaceFirst("^0*", ""));
            }
            String StringFenZhong = split1[1];
            if (StringFenZhong.equals("00")) {
                fenzhong = 0;
            } else {
                fenzhong = Integer.parseInt(StringFenZhong.replaceFirst("^0*", ""));
            }
            ca.set(Calendar.HOUR_OF_DAY, hour);
            ca.set(Calendar.MINUTE, fenzhong);

            // Splits the total minutes, e.g. 100 into 1 hour and 40 minutes. Calendar carries into
            // the hour when the added minutes push past 59.
            int addHours = allTme / 60;
            int addMinutes = allTme % 60;
            ca.add(Calendar.HOUR_OF_DAY, addHours);
            ca.add(Calendar.MINUTE, addMinutes);

            int endHour = ca.get(Calendar.HOUR_OF_DAY);
            int endMinute = ca.get(Calendar.MINUTE);


            /*---拼接时间---*/
            String shengyuhour = String.valueOf(endHour);
            // Only the minutes are zero-padded and the hour is written unpadded, so nine o'clock
            // five appears as "9:05".
            String fenzhonga = String.valueOf(endMinute);
            if (fenzhonga.length() == 1) {
                fenzhonga = "0" + fenzhonga;
            }
            // A select value outside these cases leaves every end label unchanged.
            switch (select) {
                case SELECT_ONE_START_TIME:
                    tvEndOneTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_TWO_START_TIME:
                    tvEndTwoTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_THREE_START_TIME:
                    tvEndThreeTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_FOUR_START_TIME:
                    tvEndFourTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_FIVE_START_TIME:
                    tvEndFiveTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_SIX_START_TIME:
                    tvEndSixTime.setText(endHour + ":" + fenzhonga);
                    break;

                case SELECT_SEVEN_START_TIME:
                    tvEndSevenTime.setText(endHour + ":" + fenzhonga);
                    break;
                case SELECT_END_TIME_ALL:
                    tvEndOneTime.setText(endHour + ":" + fenzhonga);
                    tvEndTwoTime.setText(endHour + ":" + fenzhonga);
                    tvEndThreeTime.setText(endHour + ":" + fenzhonga);
                    tvEndFourTime.setText(endHour + ":" + fenzhonga);
                    tvEndFiveTime.setText(endHour + ":" + fenzhonga);
                    tvEndSixTime.setText(endHour + ":" + fenzhonga);
                    tvEndSevenTime.setText(endHour + ":" + fenzhonga);
                    break;

            }
        }
    }


    /**
     * True from the moment the rest picker is first built until its first pick, and that first
     * pick sets all seven rows.
     */
    private boolean isFirstAllSelect;

    /**
     * 选择休息分钟数
     */
    private void initTimeSinglePacker(int mSelect) {
        // Opens the rest-minute picker with choices 0 to 30 and index 8, i.e. "8", preselected.
        // The picker is built once, so isFirstAllSelect is set true only on that first build.
        if (null == timeSingLepicker) {
            final ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i <= 30; i++) {
                list.add("" + i);
            }
            isFirstAllSelect = true;
            timeSingLepicker = new SinglePicker<>(this, list);
            timeSingLepicker.setCanLoop(false);
            timeSingLepicker.setLineVisible(true);
            timeSingLepicker.setTextSize(18);
            timeSingLepicker.setSelectedIndex(8);
            timeSingLepicker.setWheelModeEnable(false);
            timeSingLepicker.setLabel("分钟");
            timeSingLepicker.setWeightEnable(true);
            timeSingLepicker.setWeightWidth(1);

            timeSingLepicker.setSelectedTextColor(Color.parseColor("#39c66e"));

            // The wheel listener is attached once and does nothing; only the pick listener below
            // acts.
            timeSingLepicker.setOnSingleWheelListener(new OnSingleWheelListener() {
                @Override
                public void onWheeled(int index, String item) {
                }
            });
        }
        // The pick listener is attached on every open because it captures mSelect. Keeping the
        // first listener would send every pick to the row that opened the picker first.
        timeSingLepicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The first rest pick is copied to all seven rows. End times for all rows are then
                // computed from row seven's start and count.
                if (isFirstAllSelect) {
                    isFirstAllSelect = false;
                    tvStartOneXiuxi.setText(item);
                    tvStartTwoXiuxi.setText(item);
                    tvStartThreeXiuxi.setText(item);
                    tvStartFourXiuxi.setText(item);
                    tvStartSixXiuxi.setText(item);
                    tvStartFiveXiuxi.setText(item);
                    tvStartSevenXiuxi.setText(item);

                    setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_END_TIME_ALL);
                } else {
                    // Later picks update only the row that opened the picker and recompute that
                    // row's end time.
                    switch (mSelect) {
                        case SELECT_ONE_START_TIME:
                            tvStartOneXiuxi.setText(item);
                            setEndTime(tvStartOneTime.getText().toString(), tvKeshiOne.getText().toString(), tvStartOneXiuxi.getText().toString(), SELECT_ONE_START_TIME);
                            break;
                        case SELECT_TWO_START_TIME:
                            tvStartTwoXiuxi.setText(item);
                            setEndTime(tvStartTwoTime.getText().toString(), tvKeshiTwo.getText().toString(), tvStartTwoXiuxi.getText().toString(), SELECT_TWO_START_TIME);
                            break;
                        case SELECT_THREE_START_TIME:
                            tvStartThreeXiuxi.setText(item);
                            setEndTime(tvStartThreeTime.getText().toString(), tvKeshiThree.getText().toString(), tvStartThreeXiuxi.getText().toString(), SELECT_THREE_START_TIME);
                            break;
                        case SELECT_FOUR_START_TIME:
                            tvStartFourXiuxi.setText(item);
                            setEndTime(tvStartFourTime.getText().toString(), tvKeshiFour.getText().toString(), tvStartFourXiuxi.getText().toString(), SELECT_FOUR_START_TIME);
                            break;
                        case SELECT_FIVE_START_TIME:
                            tvStartFiveXiuxi.setText(item);
                            setEndTime(tvStartFiveTime.getText().toString(), tvKeshiFive.getText().toString(), tvStartFiveXiuxi.getText().toString(), SELECT_FIVE_START_TIME);
                            break;
                        case SELECT_SIX_START_TIME:
                            tvStartSixXiuxi.setText(item);
                            setEndTime(tvStartSixTime.getText().toString(), tvKeshiSix.getText().toString(), tvStartSixXiuxi.getText().toString(), SELECT_SIX_START_TIME);
                            break;
                        case SELECT_SEVEN_START_TIME:
                            tvStartSevenXiuxi.setText(item);
                            setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_SEVEN_START_TIME);
                            break;
                    }
                }

            }

        });

        timeSingLepicker.show();
    }


    //初始化单个开始时间
    private void initTimePicker(int select) {

        // Time picker limited to 00:00–23:59 and preset, when first built, to the current hour and
        // minute from init. It is then kept for later opens.
        if (null == timepicker) {
            timepicker = new TimePicker(this, 3);
            timepicker.setRangeStart(0, 0);//00:00
            timepicker.setRangeEnd(23, 59);//23:59
            timepicker.setSelectedItem(Integer.parseInt(initOrtStartTime), Integer.parseInt(initOrEndTime));
            timepicker.setSelectedTextColor(Color.parseColor("#39c66e"));
            timepicker.setTopLineVisible(false);
            timepicker.setLineVisible(false);
            timepicker.setWheelModeEnable(false);
        }
        // Clearing and then setting the listener replaces the one that captured the previous row
        // tag.
        timepicker.setOnTimePickListener(null);
        timepicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // After the first pick, only the chosen row's start is updated. Its maximum count
                // is refreshed for the next count-picker open, and then its end time is
                // recomputed.
                if (isFistTime) {
                    switch (select) {
                        case SELECT_ONE_START_TIME:
                            tvStartOneTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_ONE_START_TIME);
                            setEndTime(tvStartOneTime.getText().toString(), tvKeshiOne.getText().toString(), tvStartOneXiuxi.getText().toString(), SELECT_ONE_START_TIME);
                            break;
                        case SELECT_TWO_START_TIME:
                            tvStartTwoTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_TWO_START_TIME);
                            setEndTime(tvStartTwoTime.getText().toString(), tvKeshiTwo.getText().toString(), tvStartTwoXiuxi.getText().toString(), SELECT_TWO_START_TIME);
                            break;
                        case SELECT_THREE_START_TIME:
                            tvStartThreeTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_THREE_START_TIME);
                            setEndTime(tvStartThreeTime.getText().toString(), tvKeshiThree.getText().toString(), tvStartThreeXiuxi.getText().toString(), SELECT_THREE_START_TIME);
                            break;
                        case SELECT_FOUR_START_TIME:
                            tvStartFourTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_FOUR_START_TIME);
                            setEndTime(tvStartFourTime.getText().toString(), tvKeshiFour.getText().toString(), tvStartFourXiuxi.getText().toString(), SELECT_FOUR_START_TIME);
                            break;
                        case SELECT_FIVE_START_TIME:
                            tvStartFiveTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_FIVE_START_TIME);
                            setEndTime(tvStartFiveTime.getText().toString(), tvKeshiFive.getText().toString(), tvStartFiveXiuxi.getText().toString(), SELECT_FIVE_START_TIME);
                            break;
                        case SELECT_SIX_START_TIME:
                            tvStartSixTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_SIX_START_TIME);
                            setEndTime(tvStartSixTime.getText().toString(), tvKeshiSix.getText().toString(), tvStartSixXiuxi.getText().toString(), SELECT_SIX_START_TIME);
                            break;
                        case SELECT_SEVEN_START_TIME:
                            tvStartSevenTime.setText(hour + ":" + minute);
                            getKeshiCount(hour, minute, SELECT_SEVEN_START_TIME);
                            setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_SEVEN_START_TIME);
                            break;
                    }
                } else {
                    // The first start-time pick sets every maximum count and every row's start,
                    // then recomputes all end times from row seven.
                    getKeshiCount(hour, minute, SELECT_END_TIME_ALL);
                    isFistTime = true;
                    tvStartOneTime.setText(hour + ":" + minute);
                    tvStartTwoTime.setText(hour + ":" + minute);
                    tvStartThreeTime.setText(hour + ":" + minute);
                    tvStartFourTime.setText(hour + ":" + minute);
                    tvStartFiveTime.setText(hour + ":" + minute);
                    tvStartSixTime.setText(hour + ":" + minute);
                    tvStartSevenTime.setText(hour + ":" + minute);
                    setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_END_TIME_ALL);
                }
                // Stores the picked time as the picker's hour and minute strings.
                selectTime = hour + ":" + minute;
            }
        });
        timepicker.show();
    }

    /*
      * 计算课时数量
      * */
    private void getKeshiCount(String hour, String minute, int select) {
        // Counts how many whole units of kechengTIme fit between the start time and midnight, and
        // stores that as the maximum count for the row named by select or, with
        // SELECT_END_TIME_ALL, for all rows. Example: "22:30" with kechengTIme 45 leaves 1440 −
        // 1350 = 90 minutes, so the count is 2; "00:00" uses the full 1440 minutes.
        int hourkeshi;
        int hourCount = 0;
        // "00" is checked before stripping, because stripping would leave an empty string that
        // parseInt rejects.
        if (hour.equals("00")) {
            hourkeshi = 0;
        } else {
            hourkeshi = Integer.parseInt(hour.replaceFirst("^0*", ""));
        }
        int MinuteCount = 0;
        if (minute.equals("00")) {
            MinuteCount = 0;
        } else {
            MinuteCount = Integer.parseInt(minute.replaceFirst("^0*", ""));
        }
        // All four branches come to ONEDAYTIME − (hour × 60 + minute); they split only around the
        // zero cases.
        if (hourkeshi <= 0) {
            if (MinuteCount <= 0) {
                hourCount = ONEDAYTIME;
            } else {
                hourCount = ONEDAYTIME - MinuteCount;
            }
        } else {
            if (MinuteCount <= 0) {
                int xiaoshizyhuanfenzhong = hourkeshi * 60;
                hourCount = ONEDAYTIME - xiaoshizyhuanfenzhong;
            } else {
                hourCount = ONEDAYTIME - (hourkeshi * 60 + MinuteCount);
            }
        }
        // For hours up to 23 and minutes up to 59, hourCount is at least 1, so this branch runs. A
        // span shorter than one unit gives a count of 0, and initSinglePicker will then not open.
        if (hourCount > 0) {
            keshiCount = hourCount / kechengTIme;
            // keshiCount is overwritten on each call and keeps only the last computed value.
            switch (select) {
                case SELECT_ONE_START_TIME:
                    oneKeshiCount = keshiCount;
                    break;
                case SELECT_TWO_START_TIME:
                    twoKeshiCount = keshiCount;
                    break;
                case SELECT_THREE_START_TIME:
                    threeKeshiCount = keshiCount;
                    break;
                case SELECT_FOUR_START_TIME:
                    fourKeshiCount = keshiCount;
                    break;
                case SELECT_FIVE_START_TIME:
                    fiveKeshiCount = keshiCount;
                    break;
                case SELECT_SIX_START_TIME:
                    sixKeshiCount = keshiCount;
                    break;
                case SELECT_SEVEN_START_TIME:
                    sevenKeshiCount = keshiCount;
                    break;
                case SELECT_END_TIME_ALL:
                    twoKeshiCount = keshiCount;
                    oneKeshiCount = keshiCount;
                    threeKeshiCount = keshiCount;
                    fourKeshiCount = keshiCount;
                    fiveKeshiCount = keshiCount;
                    sixKeshiCount = keshiCount;
                    sevenKeshiCount = keshiCount;
                    break;
            }
        }
    }

    /**
     * Item list shared across opens of the count picker. It is cleared at the start of each open
     * and refilled with "1" up to the row's maximum.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * True until the first count is picked; that pick is copied to all seven rows.
     */
    boolean isFistAllSelectKeshi = true;

    /**
     * Opens a count picker for the row named by type, offering 1 up to that row's maximum from
     * getKeshiCount and preselecting the row's current count. Unknown types fall back to row one.
     * A maximum of 0 shows a toast instead.
     */
    private void initSinglePicker(int type) {
        list.clear();
        int mkeshiCount;
        if (type == SELECT_ONE_START_TIME) {
            mkeshiCount = oneKeshiCount;
        } else if (type == SELECT_TWO_START_TIME) {
            mkeshiCount = twoKeshiCount;
        } else if (type == SELECT_THREE_START_TIME) {
            mkeshiCount = threeKeshiCount;
        } else if (type == SELECT_FOUR_START_TIME) {
            mkeshiCount = fourKeshiCount;
        } else if (type == SELECT_FIVE_START_TIME) {
            mkeshiCount = fiveKeshiCount;
        } else if (type == SELECT_SIX_START_TIME) {
            mkeshiCount = sixKeshiCount;
        } else if (type == SELECT_SEVEN_START_TIME) {
            mkeshiCount = sevenKeshiCount;
        } else {
            mkeshiCount = oneKeshiCount;
        }

        // A maximum of 3 gives the items "1", "2", "3".
        for (int i = 1; i <= mkeshiCount; i++) {
            list.add("" + i);
        }
        if (mkeshiCount > 0) {
            // A new picker each time, since the list contents change from row to row.
            singlePicker = new SinglePicker<>(this, list);
            singlePicker.setCanLoop(false);//禁用循环
            singlePicker.setLineVisible(true);
            singlePicker.setTextSize(18);
            singlePicker.setWheelModeEnable(false);

            if (type == SELECT_ONE_START_TIME) {
                // The row label must hold an integer. jiLuKeshiIndex turns the shown count into a
                // zero-based wheel index, e.g. "4" selects index 3.
                int one = jiLuKeshiIndex(tvKeshiOne.getText().toString().trim());

                singlePicker.setSelectedIndex(one);
            } else if (type == SELECT_TWO_START_TIME) {
                int two = jiLuKeshiIndex(tvKeshiTwo.getText().toString().trim());
                singlePicker.setSelectedIndex(two);
            } else if (type == SELECT_THREE_START_TIME) {
                int three = jiLuKeshiIndex(tvKeshiThree.getText().toString().trim());
                singlePicker.setSelectedIndex(three);


            } else if (type == SELECT_FOUR_START_TIME) {
                int trimFoure = jiLuKeshiIndex(tvKeshiFour.getText().toString().trim());
                singlePicker.setSelectedIndex(trimFoure);
            } else if (type == SELECT_FIVE_START_TIME) {

                int trimFive = jiLuKeshiIndex(tvKeshiFive.getText().toString().trim());
                singlePicker.setSelectedIndex(trimFive);

            } else if (type == SELECT_SIX_START_TIME) {

                int trimSix = jiLuKeshiIndex(tvKeshiSix.getText().toString().trim());
                singlePicker.setSelectedIndex(trimSix);
            } else if (type == SELECT_SEVEN_START_TIME) {
                int trimSeven = jiLuKeshiIndex(tvKeshiSeven.getText().toString().trim());
                singlePicker.setSelectedIndex(trimSeven);
            } else {

                int one = jiLuKeshiIndex(tvKeshiOne.getText().toString().trim());
                singlePicker.setSelectedIndex(one);
            }


            singlePicker.setLabel("个");
            singlePicker.setWeightEnable(true);
            singlePicker.setWeightWidth(1);

            singlePicker.setSelectedTextColor(Color.parseColor("#39c66e"));
            singlePicker.setOnSingleWheelListener(new OnSingleWheelListener() {
                @Override
                public void onWheeled(int index, String item) {

                }
            });

            singlePicker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // After the first pick, only this row's count changes and its end time is
                    // recomputed.
                    if (!isFistAllSelectKeshi) {
                        switch (type) {
                            case SELECT_ONE_START_TIME:
                                tvKeshiOne.setText(item);
                                setEndTime(tvStartOneTime.getText().toString(), tvKeshiOne.getText().toString(), tvStartOneXiuxi.getText().toString(), SELECT_ONE_START_TIME);
                                break;
                            case SELECT_TWO_START_TIME:
                                tvKeshiTwo.setText(item);
                                setEndTime(tvStartTwoTime.getText().toString(), tvKeshiTwo.getText().toString(), tvStartTwoXiuxi.getText().toString(), SELECT_TWO_START_TIME);
                                break;
                            case SELECT_THREE_START_TIME:
                                tvKeshiThree.setText(item);
                                setEndTime(tvStartThreeTime.getText().toString(), tvKeshiThree.getText().toString(), tvStartThreeXiuxi.getText().toString(), SELECT_THREE_START_TIME);
                                break;
                            case SELECT_FOUR_START_TIME:
                                tvKeshiFour.setText(item);
                                setEndTime(tvStartFourTime.getText().toString(), tvKeshiFour.getText().toString(), tvStartFourXiuxi.getText().toString(), SELECT_FOUR_START_TIME);
                                break;
                            case SELECT_FIVE_START_TIME:
                                tvKeshiFive.setText(item);
                                setEndTime(tvStartFiveTime.getText().toString(), tvKeshiFive.getText().toString(), tvStartFiveXiuxi.getText().toString(), SELECT_FIVE_START_TIME);
                                break;
                            case SELECT_SIX_START_TIME:
                                tvKeshiSix.setText(item);
                                setEndTime(tvStartSixTime.getText().toString(), tvKeshiSix.getText().toString(), tvStartSixXiuxi.getText().toString(), SELECT_SIX_START_TIME);
                                break;
                            case SELECT_SEVEN_START_TIME:
                                tvKeshiSeven.setText(item);
                                setEndTime(tvStartSevenTime.getText().toString(), tvKeshiSeven.getText().toString(), tvStartSevenXiuxi.getText().toString(), SELECT_SEVEN_START_TIME);
                                break;
                        }
                    } else {
                        // The first count pick sets every row's count, then recomputes all end
                        // times from row one's start and rest.
                        tvKeshiSeven.setText(item);
                        tvKeshiSix.setText(item);
                        tvKeshiFive.setText(item);
                        tvKeshiFour.setText(item);
                        tvKeshiThree.setText(item);
                        tvKeshiTwo.setText(item);
                        tvKeshiOne.setText(item);
                        isFistAllSelectKeshi = false;
                        setEndTime(tvStartOneTime.getText().toString(), tvKeshiOne.getText().toString(), tvStartOneXiuxi.getText().toString(), SELECT_END_TIME_ALL);
                    }
                    // Records the picked count as text.
                    seectKeShi = item;
                }

            });

            singlePicker.show();
        } else {
            showToast("请先选择开始时间");
        }

    }

    /**
     * Converts a 1-based count to a 0-based index, e.g. "3" gives 2, and zero or negative values
     * give 0. The text must parse as an integer, otherwise NumberFormatException propagates to the
     * caller.
     */
    private int jiLuKeshiIndex(String trim) {
        int i = Integer.parseInt(trim);
        int one;
        if (i > 0) {
            one = i - 1;
        } else {
            one = 0;
        }
        return one;
    }


    /*
     * setTitlebar Topview
     */
    @Override
    protected int getTitleText() {
        // Title bar configuration read by BaseToolBarActivity; the slots below that return 0 are
        // left without icon or text here.
        return R.string.kebiao_paike;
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
    protected int getLeftText() {
        return 0;
    }

    @Override
    protected int getRightText() {
        return R.string.kebiao_right_tv;
    }

    /**
     * Back closes the screen directly with finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles the repeat-type result from PaikeSetPinLvActivity under request code 1. Only
     * RESULT_OK updates the type, and such a result is expected to carry an Intent. Values other
     * than 0, 1 and 2 are stored but leave the label as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            intPinLvType = data.getIntExtra(SELECT_PINLV, 0);
            if (intPinLvType == 0) {
                tvChongfuPinlv.setText("每周");
            } else if (intPinLvType == 1) {
                tvChongfuPinlv.setText("每单周");
            } else if (intPinLvType == 2) {
                tvChongfuPinlv.setText("每双周");
            }
        }
    }

    /**
     * Comma-separated sorted weekday numbers, rebuilt on each submit and sent as "cycle".
     */
    private String week = "";
    /**
     * Distinct weekday numbers (1–7) found among the matching dates.
     */
    List<Integer> mList = new ArrayList<>();
    /**
     * One ScheduleVoBean per weekday, keyed "1" to "7", built from the row values at submit time.
     * It is sent as "classScheduleMap", which works because HashMap is Serializable.
     */
    HashMap<String, ScheduleVoBean> map = new HashMap<>();


    /**
     * Submit: clears earlier results, requires start and end dates, collects matching dates,
     * builds the weekday string and forwards everything to PaiKeInfoActivity. Nothing is sent when
     * no date matched a checked row.
     */
    @Override
    protected void onRightButtonTextClick(View view) {
        super.onRightButtonTextClick(view);
        // Clearing first stops repeated taps from piling up duplicate entries.
        commitTimeList.clear();
        mList.clear();
        map.clear();
        week = "";
        if (TextUtil.isEmpty(startFomatTime1)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtil.isEmpty(endFomatTime)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
        } else {
            // Fills commitTimeList, mList and map; the sort and join below depend on mList being
            // filled first.
            pinPeiSelectTimeWeek();

            // Sorts the weekday numbers in ascending order. The list holds no duplicates because
            // pinPeiSelectTimeWeek checks contains before adding.
            Collections.sort(mList, new Comparator<Integer>() {
                @Override
                public int compare(Integer lhs, Integer rhs) {
                    return lhs > rhs ? 1 : -1;
                }
            });
            // Joins with commas and no trailing comma, so [1, 3, 5] becomes "1,3,5".
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    week += String.valueOf(mList.get(i));

                } else {
                    week += String.valueOf(mList.get(i)) + ",";
                }
            }

            // Requires at least one entry: a checked row whose weekday occurs in the date range
            // and whose end time label is not empty.
            if (commitTimeList.size() > 0) {

                // Extras from the launching Intent are passed through unchanged; a missing string
                // extra is read as null.
                String organizationId = getIntent().getStringExtra("organizationId");
                String companyIdWd = getIntent().getStringExtra("companyIdWd");
                String sectionIdErp = getIntent().getStringExtra("sectionIdErp");
                String subjectIdErp = getIntent().getStringExtra("subjectIdErp");
                String gradeIdErp = getIntent().getStringExtra("gradeIdErp");
                String roomIdWd = getIntent().getStringExtra("roomIdWd");
                String companyIdErp = getIntent().getStringExtra("companyIdErp");
                String courseIdWd = getIntent().getStringExtra("courseIdWd");
                String jiaoxuedianName = getIntent().getStringExtra("jiaoxuedianName");


                String xueduanName = getIntent().getStringExtra("xueduanName");
                String nianJiName = getIntent().getStringExtra("nianJiName");
                String xueKeName = getIntent().getStringExtra("xueKeName");
                String kechengName = getIntent().getStringExtra("kechengName");
                String className = getIntent().getStringExtra("className");


                //课程课时
                String courseHour = getIntent().getStringExtra("courseHour");
                boolean isSetZeroKeCheng = getIntent().getBooleanExtra("isSetZeroKeCheng", false);
                boolean isSetLinshiJiaoShi = getIntent().getBooleanExtra("isSetLinshiJiaoShi", false);

                String banjiName = getIntent().getStringExtra("banjiName");
                int shouekeType = getIntent().getIntExtra("shoukeType", 0);

                String keciDanJia = getIntent().getStringExtra("keciDanJia");


                Intent intent = new Intent(this, PaiKeInfoActivity.class);
                // The cast relies on ArrayList being Serializable. CommitPaiKeTimeBean must be
                // Serializable as well for the Intent to be written.
                intent.putExtra("paiKeTimeInfoList", (Serializable) commitTimeList);
                intent.putExtra("jiaoxuedianName", jiaoxuedianName);
                intent.putExtra("xueduanName", xueduanName);
                intent.putExtra("nianJiName", nianJiName);
                intent.putExtra("xueKeName", xueKeName);
                intent.putExtra("kechengName", kechengName);
                intent.putExtra("shoukeType", shouekeType);
                intent.putExtra("className", className);
                intent.putExtra("courseIdWd", courseIdWd);
                intent.putExtra("organizationId", organizationId);
                intent.putExtra("companyIdWd", companyIdWd);
                intent.putExtra("sectionIdErp", sectionIdErp);
                intent.putExtra("subjectIdErp", subjectIdErp);
                intent.putExtra("gradeIdErp", gradeIdErp);
                intent.putExtra("roomIdWd", roomIdWd);
                intent.putExtra("companyIdErp", companyIdErp);
                // Forwards the state built in this submit together with the repeat type and unit
                // length.
                intent.putExtra("cycle", week);
                intent.putExtra("courseTimeStart", startFomatTime1);
                intent.putExtra("courseTimeEnd", endFomatTime);
                intent.putExtra("classScheduleMap", map);
                intent.putExtra("intPinLvType", intPinLvType);
                intent.putExtra("isSetZeroKeCheng", isSetZeroKeCheng);
                intent.putExtra("isSetLinshiJiaoShi", isSetLinshiJiaoShi);
                intent.putExtra("kechengTime", kechengTIme);
                intent.putExtra("banjiName", banjiName);
                intent.putExtra("keciDanJia", keciDanJia);

                intent.putExtra("courseHour", courseHour);

                startActivity(intent);
            } else {
                Toast.makeText(this, "请选择对应的星期", Toast.LENGTH_SHORT).show();
            }


        }

    }


    private void pinPeiSelectTimeWeek() {
        // Walks every date string that MyDateUtils.getListDay returns for the start-to-end range.
        // A date gets a CommitPaiKeTimeBean with its row's start, end, count, rest and weekday
        // label when its dayForWeek number (1–7) has a checked row with a non-empty end time. The
        // first match per weekday also records the number in mList and a ScheduleVoBean in map,
        // and a null list adds nothing.
        List<String> listDay = MyDateUtils.getListDay(startFomatTime1, endFomatTime);
        if (null != listDay) {
            for (int i = 0; i < listDay.size(); i++) {
                try {
                    int dayOfWeek = MyDateUtils.dayForWeek(listDay.get(i));
                    // Weekday 1 is labelled 星期一 and 7 is labelled 星期日. These numbers must match
                    // what dayForWeek returns for the same date string.
                    if (isOneSelect && dayOfWeek == 1) {
                        if (!TextUtil.isEmpty(tvEndOneTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartOneTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndOneTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiOne.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期一");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartOneXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);
                            // The contains check keeps one weekday number and one map value per
                            // weekday, however many dates fall on it.
                            if (!mList.contains(1)) {
                                mList.add(1);

                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndOneTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartOneTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartOneXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiOne.getText().toString());
                                map.put("1", mScheduleVoBean);
                            }
                        }

                    } else if (isTwoSelect && dayOfWeek == 2) {
                        if (!TextUtil.isEmpty(tvEndTwoTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartTwoTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndTwoTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiTwo.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期二");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartTwoXiuxi.getText().toString());


                            commitTimeList.add(commitPaiKeTimeBean);
                            if (!mList.contains(2)) {
                                mList.add(2);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndTwoTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartTwoTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartTwoXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiTwo.getText().toString());
                                map.put("2", mScheduleVoBean);
                            }
                        }

                    } else if (isThreeSelect && dayOfWeek == 3) {
                        if (!TextUtil.isEmpty(tvEndThreeTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartThreeTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndThreeTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiThree.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期三");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartThreeXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);

                            if (!mList.contains(3)) {
                                mList.add(3);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndThreeTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartThreeTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartThreeXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiThree.getText().toString());
                                map.put("3", mScheduleVoBean);
                            }
                        }

                    } else if (isFourSelect && dayOfWeek == 4) {

                        if (!TextUtil.isEmpty(tvEndFourTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartFourTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndFourTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiFour.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期四");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartFourXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);
                            if (!mList.contains(4)) {
                                mList.add(4);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndFourTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartFourTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartFourXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiFour.getText().toString());
                                map.put("4", mScheduleVoBean);
                            }
                        }


                    } else if (isFiveSelect && dayOfWeek == 5) {
                        if (!TextUtil.isEmpty(tvEndFiveTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartFiveTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndFiveTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiFive.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期五");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartFiveXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);
                            if (!mList.contains(5)) {
                                mList.add(5);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndFiveTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartFiveTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartFiveXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiFive.getText().toString());
                                map.put("5", mScheduleVoBean);
                            }
                        }

                    } else if (isSixSelect && dayOfWeek == 6) {
                        if (!TextUtil.isEmpty(tvEndSixTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartSixTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndSixTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiSix.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期六");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartSixXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);
                            if (!mList.contains(6)) {
                                mList.add(6);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndSixTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartSixTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartSixXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiSix.getText().toString());
                                map.put("6", mScheduleVoBean);
                            }
                        }

                    } else if (isSevenSelect && dayOfWeek == 7) {

                        if (!TextUtil.isEmpty(tvEndSevenTime.getText().toString())) {
                            CommitPaiKeTimeBean commitPaiKeTimeBean = new CommitPaiKeTimeBean();
                            commitPaiKeTimeBean.setNianyueri(listDay.get(i));
                            commitPaiKeTimeBean.setStartime(tvStartSevenTime.getText().toString());
                            commitPaiKeTimeBean.setEndTime(tvEndSevenTime.getText().toString());
                            commitPaiKeTimeBean.setKeshishu(tvKeshiSeven.getText().toString());
                            commitPaiKeTimeBean.setWeek("星期日");
                            commitPaiKeTimeBean.setXiuxiTime(tvStartSevenXiuxi.getText().toString());

                            commitTimeList.add(commitPaiKeTimeBean);
                            if (!mList.contains(7)) {
                                mList.add(7);
                                ScheduleVoBean mScheduleVoBean = new ScheduleVoBean();
                                mScheduleVoBean.setEndTime(tvEndSevenTime.getText().toString());
                                mScheduleVoBean.setStarTime(tvStartSevenTime.getText().toString());
                                mScheduleVoBean.setRestTime(tvStartSevenXiuxi.getText().toString());
                                mScheduleVoBean.setTimeSum(tvKeshiSeven.getText().toString());
                                map.put("7", mScheduleVoBean);


                            }


                        }

                    }

                } catch (Throwable throwable) {
                    // A failure on one date is printed and that date skipped; the loop goes on
                    // with the next date.
                    throwable.printStackTrace();
                }


            }
        }
    }

    /**
     * One handler for every tappable view. For each day row, the check image toggles the row's
     * selection and the arrow or row header toggles its panel. The three select rows open the
     * start-time, count and rest pickers with that row's tag.
     */
    @OnClick({R.id.rl_start_time_click,
            R.id.iv_one_check, R.id.iv_one_click,
            R.id.rl_one_select_time_click, R.id.rl_one_select_keshi_click, R.id.rl_one_select_xiuxi_click,
            R.id.iv_two_check, R.id.iv_two_click,
            R.id.rl_two_select_time_click, R.id.rl_two_select_keshi_click, R.id.rl_two_select_xiuxi_click,
            R.id.tv_three_check, R.id.iv_three_click,
            R.id.rl_three_select_time_click, R.id.rl_three_select_keshi_click, R.id.rl_three_select_xiuxi_click,
            R.id.iv_four_check, R.id.iv_four_click,
            R.id.rl_four_select_time_click, R.id.rl_four_select_keshi_click, R.id.rl_four_select_xiuxi_click,
            R.id.iv_five_check, R.id.iv_five_click,
            R.id.rl_five_select_time_click, R.id.rl_five_select_keshi_click, R.id.rl_five_select_xiuxi_click,
            R.id.iv_six_check, R.id.iv_six_click,
            R.id.rl_six_select_time_click, R.id.rl_six_select_keshi_click, R.id.rl_six_select_xiuxi_click,
            R.id.iv_seven_check, R.id.iv_seven_click,
            R.id.rl_seven_select_time_click, R.id.rl_seven_select_keshi_click, R.id.rl_seven_select_xiuxi_click,
            R.id.ll_end_time_click, R.id.ll_chongfu_pinlv,

            R.id.rl_one_iv_click, R.id.rl_two_iv_click, R.id.rl_three_iv_click, R.id.rl_four_iv_click, R.id.rl_five_iv_click, R.id.rl_six_iv_click, R.id.rl_seven_iv_click

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //开始时间
            case R.id.rl_start_time_click:
                initDatePicker();
                break;
            //结束时间
            case R.id.ll_end_time_click:
                initEndDatePacker();

                break;


            //重复频率
            case R.id.ll_chongfu_pinlv:
                // Request code 1 here must match the check in onActivityResult.
                startActivityForResult(new Intent(this, PaikeSetPinLvActivity.class).putExtra(SELECT_PINLV, intPinLvType), 1);
                break;


            // The image follows the old flag: a selected row gets the unchecked image, and then
            // the flag is inverted.
            case R.id.iv_one_check:
                if (isOneSelect) {
                    ivOneCheck.setImageResource(UNCHECK_IMAGE);
                } else {
                    ivOneCheck.setImageResource(CHECK_IMAGE);

                }
                isOneSelect = !isOneSelect;
                break;
            // The arrow image and its container share this case.
            case R.id.iv_one_click:
            case R.id.rl_one_iv_click:
                // isOnLaunch starts true, so the first tap on row one hides its panel. The first
                // tap on any other row shows its panel.
                if (isOnLaunch) {
                    ivOneClick.setImageResource(DOWN_IMAGE);
                    llSelectOneLayout.setVisibility(View.GONE);
                } else {
                    ivOneClick.setImageResource(UP_IMAGE);
                    llSelectOneLayout.setVisibility(View.VISIBLE);
                }
                isOnLaunch = !isOnLaunch;
                break;
            case R.id.rl_one_select_time_click:
                // Row one's start-time, count and rest pickers; rows two to seven repeat this
                // pattern with their own tags.
                initTimePicker(SELECT_ONE_START_TIME);
                break;
            case R.id.rl_one_select_keshi_click:
                initSinglePicker(SELECT_ONE_START_TIME);
                break;
            case R.id.rl_one_select_xiuxi_click:
                initTimeSinglePacker(SELECT_ONE_START_TIME);

                break;

            case R.id.iv_two_check:
                if (isTwoSelect) {
                    ivTwoCheck.setImageResource(UNCHECK_IMAGE);

                } else {
                    ivTwoCheck.setImageResource(CHECK_IMAGE);

                }
                isTwoSelect = !isTwoSelect;
                break;
            case R.id.rl_two_iv_click:
            case R.id.iv_two_click:
                if (isTwoLaunch) {
                    ivTwoClick.setImageResource(DOWN_IMAGE);
                    llSelectTwoLayout.setVisibility(View.GONE);
                } else {
                    ivTwoClick.setImageResource(UP_IMAGE);
                    llSelectTwoLayout.setVisibility(View.VISIBLE);
                }
                isTwoLaunch = !isTwoLaunch;
                break;
            case R.id.rl_two_select_time_click:
                initTimePicker(SELECT_TWO_START_TIME);

                break;
            case R.id.rl_two_select_keshi_click:
                initSinglePicker(SELECT_TWO_START_TIME);

                break;
            case R.id.rl_two_select_xiuxi_click:
                initTimeSinglePacker(SELECT_TWO_START_TIME);
                break;

            // Row three's check image is bound as tvThreeCheck but behaves like the other check
            // images.
            case R.id.tv_three_check:
                if (isThreeSelect) {
                    tvThreeCheck.setImageResource(UNCHECK_IMAGE);

                } else {
                    tvThreeCheck.setImageResource(CHECK_IMAGE);

                }
                isThreeSelect = !isThreeSelect;
                break;
            case R.id.rl_three_iv_click:
            case R.id.iv_three_click:
                if (isThreeLaunch) {
                    ivThreeClick.setImageResource(DOWN_IMAGE);
                    llSelectThreeLayout.setVisibility(View.GONE);
                } else {
                    ivThreeClick.setImageResource(UP_IMAGE);
                    llSelectThreeLayout.setVisibility(View.VISIBLE);
                }
                isThreeLaunch = !isThreeLaunch;
                break;
            case R.id.rl_three_select_time_click:
                initTimePicker(SELECT_THREE_START_TIME);

                break;
            case R.id.rl_three_select_keshi_click:
                initSinglePicker(SELECT_THREE_START_TIME);

                break;
            case R.id.rl_three_select_xiuxi_click:
                initTimeSinglePacker(SELECT_THREE_START_TIME);
                break;

            case R.id.iv_four_check:
                if (isFourSelect) {

                    ivFourCheck.setImageResource(UNCHECK_IMAGE);

                } else {
                    ivFourCheck.setImageResource(CHECK_IMAGE);

                }
                isFourSelect = !isFourSelect;
                break;
            case R.id.rl_four_iv_click:
            case R.id.iv_four_click:
                if (isFourLaunch) {
                    ivFourClick.setImageResource(DOWN_IMAGE);
                    llSelectFourLayout.setVisibility(View.GONE);
                } else {
                    ivFourClick.setImageResource(UP_IMAGE);
                    llSelectFourLayout.setVisibility(View.VISIBLE);
                }
                isFourLaunch = !isFourLaunch;
                break;
            case R.id.rl_four_select_time_click:
                initTimePicker(SELECT_FOUR_START_TIME);


                break;
            case R.id.rl_four_select_keshi_click:
                initSinglePicker(SELECT_FOUR_START_TIME);

                break;
            case R.id.rl_four_select_xiuxi_click:
                initTimeSinglePacker(SELECT_FOUR_START_TIME);
                break;
            case R.id.iv_five_check:
                if (isFiveSelect) {

                    ivFiveCheck.setImageResource(UNCHECK_IMAGE);
                } else {

                    ivFiveCheck.setImageResource(CHECK_IMAGE);
                }
                isFiveSelect = !isFiveSelect;
                break;
            case R.id.rl_five_iv_click:
            case R.id.iv_five_click:
                if (isFiveLaunch) {
                    ivFiveClick.setImageResource(DOWN_IMAGE);
                    llSelectFiveLayout.setVisibility(View.GONE);
                } else {
                    ivFiveClick.setImageResource(UP_IMAGE);
                    llSelectFiveLayout.setVisibility(View.VISIBLE);
                }
                isFiveLaunch = !isFiveLaunch;
                break;
            case R.id.rl_five_select_time_click:
                initTimePicker(SELECT_FIVE_START_TIME);

                break;
            case R.id.rl_five_select_keshi_click:
                initSinglePicker(SELECT_FIVE_START_TIME);

                break;
            case R.id.rl_five_select_xiuxi_click:
                initTimeSinglePacker(SELECT_FIVE_START_TIME);
                break;
            case R.id.iv_six_check:
                if (isSixSelect) {
                    ivSixCheck.setImageResource(UNCHECK_IMAGE);
                } else {
                    ivSixCheck.setImageResource(CHECK_IMAGE);
                }
                isSixSelect = !isSixSelect;
                break;
            case R.id.rl_six_iv_click:
            case R.id.iv_six_click:
                if (isSixLaunch) {
                    ivSixClick.setImageResource(DOWN_IMAGE);
                    llSelectSixLayout.setVisibility(View.GONE);
                } else {
                    ivSixClick.setImageResource(UP_IMAGE);
                    llSelectSixLayout.setVisibility(View.VISIBLE);
                }
                isSixLaunch = !isSixLaunch;
                break;
            case R.id.rl_six_select_time_click:
                initTimePicker(SELECT_SIX_START_TIME);

                break;
            case R.id.rl_six_select_keshi_click:
                initSinglePicker(SELECT_SIX_START_TIME);

                break;

            case R.id.rl_six_select_xiuxi_click:
                initTimeSinglePacker(SELECT_SIX_START_TIME);
                break;
            // Row seven, the row that pinPeiSelectTimeWeek labels 星期日.
            case R.id.iv_seven_check:
                if (isSevenSelect) {
                    ivSevenCheck.setImageResource(UNCHECK_IMAGE);
                } else {
                    ivSevenCheck.setImageResource(CHECK_IMAGE);

                }
                isSevenSelect = !isSevenSelect;
                break;
            case R.id.rl_seven_iv_click:

            case R.id.iv_seven_click:
                if (isSevenLaunch) {
                    ivSevenClick.setImageResource(DOWN_IMAGE);
                    llSelectSevenLayout.setVisibility(View.GONE);
                } else {
                    ivSevenClick.setImageResource(UP_IMAGE);
                    llSelectSevenLayout.setVisibility(View.VISIBLE);
                }
                isSevenLaunch = !isSevenLaunch;
                break;
            case R.id.rl_seven_select_time_click:
                initTimePicker(SELECT_SEVEN_START_TIME);

                break;
            case R.id.rl_seven_select_keshi_click:
                initSinglePicker(SELECT_SEVEN_START_TIME);

                break;
            case R.id.rl_seven_select_xiuxi_click:
                initTimeSinglePacker(SELECT_SEVEN_START_TIME);
                break;
        }
    }


}
