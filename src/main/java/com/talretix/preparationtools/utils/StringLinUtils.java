/*
 * Static helpers that turn strings and Calendars into display text: one-decimal scores, masked
 * phone numbers, index-to-label lookups, reformatted "yyyy-MM-dd HH:mm:ss" timestamps with
 * relative day names, month-grid sizes for a Monday-first calendar, and an EditText input filter.
 * Most methods build a new SimpleDateFormat, Calendar or array on each call, so they keep nothing
 * between calls. The one piece of shared state is the static textFlag, which initEvent's watcher
 * reads and writes for every EditText it has been attached to. hangNum and up_date work as a pair
 * on the same month: one gives the number of grid rows and the other gives the number of leading
 * cells.
 */
package com.talretix.preparationtools.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringLinUtils {


    /**
     * 将分数 double 保留一位小数并转换 float
     *
     * @param fenshu
     * @return
     */
    public static float fenShuBaoLiuYiWeiXiaoShu(String fenshu) {
        // The value passes through a string with one digit after the point, so "3.46" becomes
        // "3.5" and then 3.5f, and "7" becomes 7.0f; non-numeric input throws
        // NumberFormatException.
        double i = Double.parseDouble(fenshu);
        DecimalFormat df1 = new DecimalFormat("0.0");
        String strNum = df1.format(i);
        return Float.parseFloat(strNum);

    }

    /**
     * 获取格式化后的手机号
     *
     * @return
     */
    public static String getFormatPhone(String string) {

        // Keeps indices 0–2 and everything from index 7 onward, and puts four asterisks in place
        // of indices 3–6, so "12345678901" becomes "123****8901"; input shorter than 7 characters
        // throws.
        String substring = string.substring(0, 3);
        String substring1 = string.substring(7, string.length());

        return substring + "****" + substring1;
    }

    /**
     * Each edit rewrites the field so that it holds only digits, Latin letters and CJK ideographs.
     */
    public static void initEvent(final EditText et) {

        et.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // setText below fires this listener again synchronously. Clearing textFlag first
                // makes that nested call skip the filter, so the text is filtered once per edit
                // and the listener does not recurse.
                if (textFlag) {
                    textFlag = false;
                    String text = et.getText().toString();
                    et.setText(getTextValue(text));
                }
            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入  会执行该方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Re-arms the filter for the next user edit, then puts the cursor after the last
                // character so typing continues at the end of the filtered text.
                textFlag = true;
                // 设置新的光标所在位置
                if (s instanceof Spannable) {
                    Spannable spanText = (Spannable) s;
                    Selection.setSelection(spanText, s.length());
                }
            }
        });
        // end addTextChangedListener
    }

    // 标志位，防止 setText 时再次触发过滤
    private static boolean textFlag = true;

    /**
     * 只保留数字、字母和汉字
     *
     * @param type
     * @return
     */
    private static String getTextValue(String type) {

        // Each single character is tested against three patterns and appended when one matches. No
        // character can match two patterns, so nothing is doubled. Spaces, punctuation and
        // characters outside the basic plane, which arrive as two surrogate chars, are dropped, so
        // "a-1 中!" gives "a1中".
        String s = new String();
        for (int i = 0; i < type.length(); i++) {
            String substring = type.substring(i, i + 1);
            // Because the input is exactly one character, this starred class matches only a single
            // digit and never the empty string.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(substring);
            if (isNum.matches()) {
                s = s + substring;
            }
            Pattern pattern2 = Pattern.compile("[a-zA-Z]");
            Matcher isAlpha = pattern2.matcher(substring);
            if (isAlpha.matches()) {
                s = s + substring;
            }

            Pattern pattern3 = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher isChinese = pattern3.matcher(substring);
            if (isChinese.matches()) {
                s = s + substring;
            }
        }

        return s.trim();
    }

    //关注-添加-分类里的字母
    public static String getABC( int position) {
        // position must be 0–25: 0 gives "a" and 25 gives "z", and any other value throws
        // ArrayIndexOutOfBoundsException.
        String[] mABCList={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r",
        "s","t","u","v","w","x","y","z"};

        return mABCList[position];

    }


    /**
     *
     * @param leixing
     * @return
     */
    public static String LeiXing(String leixing){
        if (TextUtils.isEmpty(leixing)) {
            return "";
        }
        // A numeric code 0–3 indexes the four labels, so "2" gives 协商地址; non-numeric text or a
        // code outside 0–3 throws.
        String[] leixingMing=new String[]{"老师上门","学生上门","协商地址","视频辅导"};
        leixing =leixingMing[Integer.parseInt(leixing)].toString();
        return leixing;
    }
    /**
     *
     * @param xingbie
     * @return
     */
    public static String XingBie(String xingbie){
        if (TextUtils.isEmpty(xingbie)) {
            return "";
        }
        // "0" maps to 女 and "1" maps to 男; any other code throws.
        String[] sex=new String[]{"女","男"};
        xingbie =sex[Integer.parseInt(xingbie)].toString();
        return xingbie;
    }

    /**
     *
     * @param xingbie
     * @return
     */
    public static String XingBie_Int(String xingbie){
        if (TextUtils.isEmpty(xingbie)) {
            return "";
        }

        // Reverse of XingBie: 女 gives "0" and 男 gives "1", and any other text gives an empty
        // string instead of throwing.
        switch (xingbie){
            case "女":xingbie="0";
                break;
            case "男":xingbie="1";
                break;
            default:xingbie="";
                break;
        }

        return xingbie;
    }
    /**
     * 把代表星期的数字转换成星期几
     * @param week_int
     * @return
     */
    public static String toWeek(String week_int) {
        if (TextUtils.isEmpty(week_int)) {
            return " ";
        }

        // Monday-based index: "0" is 周一 and "6" is 周日. An empty input returns a single space, not
        // an empty string.
        String[] week=new String[]{"周一","周二","周三","周四","周五","周六","周日"};
        week_int=week[Integer.parseInt(week_int)].toString();
        return week_int;
    }

    /**
     * 环节
     *
     * @param i
     * @return
     */
    public static String huanjie_str(int i) {
        // i must be 0–2.
        String[] huanjie_str={"课前","课中","课后"};
        return  huanjie_str[i];

    }

    /**
     * 把代表星期的数字转换成星期几
     * @param week_str
     * @return
     */
    public static String numToXingqi(String week_str) {

        // Uses the same Monday-based mapping as toWeek, but unknown values fall back to 周几 instead
        // of throwing; the input must be non-null because equals is called on it.
        if (week_str.equals("0")) {
            week_str = "周一";
        } else if (week_str.equals("1")) {
            week_str = "周二";
        } else if (week_str.equals("2")) {
            week_str = "周三";
        } else if (week_str.equals("3")) {
            week_str = "周四";
        } else if (week_str.equals("4")) {
            week_str = "周五";
        } else if (week_str.equals("5")) {
            week_str = "周六";
        } else if (week_str.equals("6")) {
            week_str = "周日";
        } else {
            week_str = "周几";
        }
        return week_str;
    }

    /**
     * 日期格式转换
     *
     * @param str
     * @return
     */
    public static String dateToString(String str) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            // Input that is not in the yyyy-MM-dd HH:mm:ss form goes to the catch, and the method
            // returns an empty string. Otherwise date holds the yyyy-MM-dd text, which is returned
            // when no relative label applies.
            Date parse = formatter.parse(str);
            date = formatter2.format(parse);
            Calendar calendar_1 = Calendar.getInstance();
            Calendar calendar_2 = Calendar.getInstance();
            Calendar calendar_3 = Calendar.getInstance();
            calendar_1.setTime(parse);
            calendar_2.setTime(parse);
            calendar_3.setTime(parse);
            // calendar_2 and calendar_3 are the parsed day moved one and two days forward. If
            // either one lands on today, the parsed day was yesterday or the day before. Comparing
            // YEAR together with DAY_OF_YEAR keeps this correct across a year end, because add
            // rolls the year over.
            calendar_2.add(Calendar.DAY_OF_YEAR, 1);
            calendar_3.add(Calendar.DAY_OF_YEAR, 2);
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            if (today.get(Calendar.YEAR) == calendar_1.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == calendar_1.get(Calendar.DAY_OF_YEAR)) {
                date = "今天";
                return date;
            } else if (today.get(Calendar.YEAR) == calendar_2.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == calendar_2.get(Calendar.DAY_OF_YEAR)) {
                date = "昨天";
                return date;
            } else if (today.get(Calendar.YEAR) == calendar_3.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == calendar_3.get(Calendar.DAY_OF_YEAR)) {
                date = "前天";
                return date;
            } else {
                return date;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;

    }

    /**
     * 日期格式转换
     *
     * @param str
     * @return
     */
    public static String dateToString3(String str) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            Date parse = formatter.parse(str);
            // Drops the time part; input that cannot be parsed gives an empty string.
            date = formatter2.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;

    }

    /**
     * 日期格式转换
     *
     * @param str
     * @return
     */
    public static String dateToString5(String str) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd HH:mm");
        String date = "";
        Date parse = null;
        try {
            // On a parse failure this returns the input unchanged, unlike dateToString3, which
            // returns an empty string; on success a time of 08:05:30 shows as "MM-dd 08:05".
            parse = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
            date = date + str;
            return date;
        }
        date = formatter2.format(parse);
        return date;

    }

    /**
     * 将数字转换成对应的月份
     *
     * @param iss
     * @return
     */
    public static String numToCn(String iss) {
        if (TextUtils.isEmpty(iss)) {

            return "";
        }
        // Only the zero-padded codes "01"–"12" match, so "1" or "13" returns an empty string.
        if (iss.equals("01")) {

            iss = "一月";
        } else if (iss.equals("02")) {
            iss = "二月";
        } else if (iss.equals("03")) {
            iss = "三月";
        } else if (iss.equals("04")) {
            iss = "四月";
        } else if (iss.equals("05")) {
            iss = "五月";
        } else if (iss.equals("06")) {
            iss = "六月";
        } else if (iss.equals("07")) {
            iss = "七月";
        } else if (iss.equals("08")) {
            iss = "八月";
        } else if (iss.equals("09")) {
            iss = "九月";
        } else if (iss.equals("10")) {
            iss = "十月";
        } else if (iss.equals("11")) {
            iss = "十一";
        } else if (iss.equals("12")) {
            iss = "十二";
        } else {
            iss = "";
        }
        return iss;
    }


    /**
     * 分割时间
     *
     * @param input_time 输入的时间字符串
     * @param type       type=0年月日  ,type=1时分
     * @return
     */
    public static String splitTime(String input_time, int type) {

        // input_time must be a date and a time separated by one space, and the time needs at least
        // three colon-separated parts or the indexing throws. With a time part of "08:30:00", type
        // 0 returns the date part and any other type returns "08:30".
        String[] time = input_time.split(" ");
        String time_ymd = time[0];
        //时
        String time_h = time[1].split(":")[0];
        //分
        String time_m = time[1].split(":")[1];
        //秒
        String time_s = time[1].split(":")[2];
        String time_hm = time_h + ":" + time_m;
        if (type == 0) {
            return time_ymd;
        }
        return time_hm;
    }

    /**
     * 获取当月的周数（行数）
     *
     * @param start
     * @return
     */
    public static int hangNum(Calendar start) {

        Calendar day = Calendar.getInstance();
        day.setTime(start.getTime());

        // Moves a copy to the last day of the month and reads its WEEK_OF_MONTH with Monday as the
        // first weekday, which gives the row count of a Monday-first month grid. For example, a
        // 31-day month that starts on a Sunday spans 6 rows when the locale counts a one-day first
        // week.
        int total = start.getActualMaximum(Calendar.DATE);
        day.setTime(start.getTime());
        day.set(Calendar.DATE, total);
        day.setFirstDayOfWeek(Calendar.MONDAY);

        return day.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * 获取 上个月日
     *
     * @param first
     * @return
     */
    public static int up_date(Calendar first) {

        Calendar day = Calendar.getInstance();
        day.setTime(first.getTime());
        day.set(Calendar.DAY_OF_MONTH, 1);
        int up_date = 6;
        // Counts the cells before the 1st in a Monday-first row. DAY_OF_WEEK runs from SUNDAY=1 to
        // SATURDAY=7, so Monday (2) gives 0 and Wednesday (4) gives 2; Sunday is handled
        // separately and gives 6.
        int xq_int = day.get(Calendar.DAY_OF_WEEK);
        if (xq_int == Calendar.SUNDAY) {
            up_date = 6;
        } else {
            up_date = xq_int - 2;
        }

        return up_date;

    }

    /**
     * 格式化给定日期
     *
     * @return
     */
    public static String kbStartTime(Calendar first) {


        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date c = first.getTime();
        return fmt.format(c);
    }

    /**
     * 计算当前月最后一天
     *
     * @return
     */
    public static String kbEndTime(Calendar first) {

        // Works on a copy, so the caller's Calendar is left unchanged, and formats the last day of
        // that month; for February that is the 28th or the 29th, depending on the year.
        Calendar day = Calendar.getInstance();
        day.setTime(first.getTime());

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        int total = first.getActualMaximum(Calendar.DATE);
        day.set(Calendar.DATE, total);
        Date c = day.getTime();
        return fmt.format(c);
    }

    /**
     * 解析日期
     *
     * @param result
     * @return
     */
    public static String deleteTimeEnd(String timeStart, String result) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm");
        Date parse = null;
        String date = null;
        String date2 = null;
        try {
            // Builds "yyyy-MM-dd   result   HH:mm", with three spaces between the parts and the
            // date and time taken from timeStart. If timeStart cannot be parsed, both parts stay
            // null and are printed as the text null.
            parse = formatter.parse(timeStart);
            date = formatter2.format(parse);
            date2 = formatter3.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date + "   " + result + "   " + date2;

    }

    /**
     * 课次时长转换为整数或者有效数字
     *
     * @param price
     * @return
     */
    public static String KeCiShiChangToDou(String price) {
        String str= "0";
        // An empty input keeps the default "0". A value with a point is shown with one decimal
        // through String.format, so "2.50" gives "2.5". Any other value goes through parseInt, so
        // "05" gives "5".
        if(StringUtils.isEmpty(price)){

        }else{
            if(price.contains(".")){
                double v = Double.parseDouble(price);
                return String.format("%.1f", v);
            }else{
                int a = Integer.parseInt(price);
                str=""+a;
            }
        }
        return str;
    }

    public static String getWeek(String strDate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            System.out.println("输入的日期格式不合理！");
        }
        // Keeps the third character of the full weekday name in the default locale. This fits
        // three-character names such as 星期三, which gives 周三.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String tempWeek = sdf.format(date).substring(2,3);
        return "周"+tempWeek;
    }

}
