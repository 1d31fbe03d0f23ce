/*
 * Keeps static tables that turn filter labels into integer codes and codes back into labels. Fixed
 * label arrays and the maps filled in the static block hold the defaults. init parses a JSON
 * payload with fastjson into BaseDataResult. When the code is "1" and the list is non-empty, it
 * rebuilds several arrays and adds entries to the maps from the first list element. The getters
 * return null for an empty label or "全部" and otherwise read a map; reverse getters scan map
 * entries. All state is static and shared, so lookups built from server data see only what the
 * last accepted init loaded.
 */
package com.talretix.preparationtools.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.entity.BaseDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 字典
 */
public class Dictionary {
    
    /**
     * Starts as a one-element placeholder; initjiaGeList replaces it with the server's price
     * names. getJiaGeValues and getJiaGeArea read up to index 5, so they rely on at least six
     * names in range order.
     */
    public static String[] JIA_GE = {
            ""
    };
    public static String[] XUE_DUAN = {
            ""
    };
    public static String[] XUE_KE = {
            ""
    };
    /**
     * Fixed subject labels; init never touches this array.
     */
    public static String[] XUE_KE_XIAO_XUE = {
            "全部", "语文", "数学", "英语"
    };

    public static String[] NIAN_JI = {
            ""
    };

    public static String[] ZIYUAN_LAIYUAN = {
            ""
    };
    /**
     * Only "免费" and "收费" have codes in MAP_ZIYUAN_MIANFEIBIAOZHI. getMianFeiBiaoZhiValue returns
     * null for "全部".
     */
    public static String[] ZIYUAN_MIANFEIBIAOZHI = {
        "全部", "免费", "收费"
    };
    /**
     * Fixed sort labels whose codes come from MAP_ZIYUAN_PAIXU, not from their positions: "最热" is
     * listed first but has code 2.
     */
    public static String[] ZIYUAN_PAIXU = {
            "最热", "最新", "低价靠前"
    };
    
    /**
     * Placeholder until initXuanZePaiXuList fills it with the server's sort names in server order,
     * without a "全部" entry.
     */
    public static String[] ZIYUAN_PAIXU2 = {
        ""
    };
    
    /**
     * Default type labels; initZiYuanLeiXingList replaces them with the server names, minus "未知",
     * after a leading "全部".
     */
    public static String[] ZIYUAN_LEIXING = {
        "全部", "学习单",  "教案", "视频", "试题", "试卷", "课件"
    };
    
    /**
     * Default reward labels; initXuanShangLeiXingList replaces them and moves "学习单" to index 1.
     */
    public static String[] XUAN_SHANG = {
        "全部", "学习单",  "教案", "视频", "试题", "试卷", "课件", "阅卷"
    };

    /**
     * Position equals code here: MAP_ACCOUNT_LEIXING maps these three labels to 0, 1 and 2.
     */
    public static String[] ACCOUNT_LEIXING = {
            "全部", "收入", "支出"};
    
    /**
     * Codes come from MAP_NOTIFICATION, not from positions: "不通知" is 3 and "全部通知" is 0.
     */
    public static String[] Notification_LEIXING ={"不通知","全部通知","收费","免费"};
    /**
     * 身份
     */
    public static String[] SHENFEN = {
            "老师", "在校生", "其他"};
    /**
     * Placeholder until initXueLiList loads the server's degree names.
     */
    public static String[] XUELI = {
          ""
    };


    /**
     * The three grade arrays are fixed lists, each headed by "全部", and init never touches them.
     */
    public static String[] NIAN_JI_XIAOXUE = {
            "全部", "一年级", "二年级", "三年级", "四年级", "五年级",
            "六年级"
    };
    public static String[] NIAN_JI_CHUZHONG = {
            "全部", "七年级", "八年级", "九年级"
    };
    public static String[] NIAN_JI_GAOZHONG = {
            "全部", "高一", "高二", "高三"
    };
    public static String[] DATE = {
            "1天", "2天", "3天", "4天", "5天", "6天", "7天"
    };

    /**
     * Default full stage names; initXueQuanChengList replaces them with the server's full names
     * and adds no "全部" entry.
     */
    public static String[] ALL_XUE_DUAN = {
            "小学（1~6年级）", "初中（7~9年级）",
            "高中（高一~高三）", "大学（编程开发）", "企业（编程开发）",
    };

    /**
     * Short stage name to code. It is filled only by init, so lookups against it return null
     * before a successful init.
     */
    private static Map<String, Integer> MAP_XUE_DUAN = new HashMap<String, Integer>();
    /**
     * Keyed by code rather than by name, unlike the other maps, so a lookup by name has to scan
     * the entries.
     */
    private static Map<Integer, String> MAP_XUE_KE = new HashMap<Integer, String>();
    /**
     * Filled by initXuanZePaiXuList with sort name to code.
     */
    private static Map<String, Integer> MAP_PAI_XU = new HashMap<String, Integer>();

    /**
     * Grade name to code, filled only by init.
     */
    private static Map<String, Integer> MAP_NIAN_JI = new HashMap<String, Integer>();

    /**
     * Source name to code, filled only by init.
     */
    private static Map<String, Integer> MAP_ZIYUAN_LAIYUAN = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_ZIYUAN_MIANFEIBIAOZHI = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_ZIYUAN_PAIXU = new HashMap<String, Integer>();
    /**
     * Holds static codes that init can overwrite, or add to, by name.
     */
    private static Map<String, Integer> MAP_ZIYUAN_LEIXING = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_ACCOUNT_LEIXING = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_NOTIFICATION = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_SHEN_FEN = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_XUE_LI = new HashMap<String, Integer>();
    private static Map<String, Integer> MAP_DATE = new HashMap<String, Integer>();
    /**
     * Full stage name to code, filled only by init.
     */
    private static Map<String, Integer> MAP_XUE_DUAN_QUAN_CHENG = new HashMap<String, Integer>();
    /**
     * Last accepted payload. It is set only when the code is "1" and the list is non-empty; a
     * rejected or null input leaves the previous value.
     */
    public static BaseDataResult result;
    /**
     * Server stage list read by XueDuan(Integer) and NewXueDuan. It stays empty until an init
     * reaches its final step.
     */
    private static List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> tempXueDuanLeiXingList = new ArrayList<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity>();

    static {
        // Codes do not follow array order: ZIYUAN_PAIXU lists "最热" first, but "最新" gets 1.
        MAP_ZIYUAN_PAIXU.put("最新", 1);
        MAP_ZIYUAN_PAIXU.put("最热", 2);
        MAP_ZIYUAN_PAIXU.put("低价靠前", 3);
        MAP_ZIYUAN_MIANFEIBIAOZHI.put("免费", 0);
        MAP_ZIYUAN_MIANFEIBIAOZHI.put("收费", 1);
        // Code 6 has no default label. "阅卷" (8) appears in XUAN_SHANG but not in ZIYUAN_LEIXING.
        MAP_ZIYUAN_LEIXING.put("教案", 1);
        MAP_ZIYUAN_LEIXING.put("视频", 2);
        MAP_ZIYUAN_LEIXING.put("试题", 3);
        MAP_ZIYUAN_LEIXING.put("试卷", 4);
        MAP_ZIYUAN_LEIXING.put("学习单", 5);
        MAP_ZIYUAN_LEIXING.put("课件", 7);
        MAP_ZIYUAN_LEIXING.put("阅卷", 8);
        MAP_ACCOUNT_LEIXING.put("全部", 0);
        MAP_ACCOUNT_LEIXING.put("收入", 1);
        MAP_ACCOUNT_LEIXING.put("支出", 2);
        // The codes differ from array positions in Notification_LEIXING, so callers must go
        // through this map.
        MAP_NOTIFICATION.put("不通知", 3);
        MAP_NOTIFICATION.put("全部通知", 0);
        MAP_NOTIFICATION.put("收费", 2);
        MAP_NOTIFICATION.put("免费", 1);
        MAP_SHEN_FEN.put("老师", 1);
        MAP_SHEN_FEN.put("在校生", 2);
        MAP_SHEN_FEN.put("其他", 3);
        // Default degree codes 1 to 5. Server entries with the same names overwrite them.
        MAP_XUE_LI.put("大专", 1);
        MAP_XUE_LI.put("本科", 2);
        MAP_XUE_LI.put("硕士", 3);
        MAP_XUE_LI.put("博士", 4);
        MAP_XUE_LI.put("其他", 5);
        // Every day in the DATE array has its value; "10天" is not in DATE.
        MAP_DATE.put("1天", 1);
        MAP_DATE.put("2天", 2);
        MAP_DATE.put("3天", 3);
        MAP_DATE.put("4天", 4);
        MAP_DATE.put("5天", 5);
        MAP_DATE.put("6天", 6);
        MAP_DATE.put("7天", 7);
        MAP_DATE.put("10天", 10);
    }

    /**
     * A null string does nothing. The maps are never cleared, so repeated calls keep names from
     * earlier payloads and overwrite those with the same name.
     */
    public static void init(String basedata) {
        try {
            if (basedata != null) {

                // A malformed string throws here, and the catch below only prints it. In that case
                // no array or map changes.
                BaseDataResult parsed = JSON.parseObject(basedata, BaseDataResult.class);

                // Only the first list element is read. A null code throws and is caught like a
                // parse error.
                if (parsed.getCode().equals("1") && parsed.getList() != null && !parsed.getList().isEmpty()) {
                    // Assigned before the builders run, so the getters that read result directly
                    // see this payload. If a builder throws afterwards, the arrays rebuilt up to
                    // that point keep their new contents.
                    result = parsed;
                    //资源类型列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.ZiYuanLeiXingListEntity> ziYuanLeiXingList = (result.getList().get(0)).getZiYuanLeiXingList();
                    //年级列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity> nianJiLeiXingList = (result.getList().get(0)).getNianJiLeiXingList();
                    //学段列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> xueDuanLeiXingList = (result.getList().get(0)).getXueDuanLeiXingList();
                    //悬赏类型列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.XuanShangLeiXingListEntity> xuanShangLeiXingList = (result.getList().get(0)).getXuanShangLeiXingList();
                    //学科类型列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity> xueKeLeiXingList = (result.getList().get(0)).getXueKeLeiXingList();
                    //选择排序列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.XuanZePaiXuListEntity> xuanZePaiXuList = (result.getList().get(0)).getXuanZePaiXuList();

                    //价格列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.JiaGeLeiXingListEntity> jiaGeList = (result.getList().get(0)).getJiaGeLeiXingList();

                    //来源列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.LaiYuanLeiXingList> laiYuanList = (result.getList().get(0)).getLaiYuanLeiXingList();
                     //学历列表
                    List<BaseDataResult.ZiYuanLeiXingInfo.XueLiListEntity> xueLiList = (result.getList().get(0)).getXueLiList();

                    // Each builder writes its own array and map. The stage list feeds both the
                    // short-name tables and the full-name tables.
                    initZiYuanLeiXingList(ziYuanLeiXingList);
                    initNianJiLeiXingList(nianJiLeiXingList);
                    initXueDuanLeiXingList(xueDuanLeiXingList);
                    initXueQuanChengList(xueDuanLeiXingList);
                    initXuanZePaiXuList(xuanZePaiXuList);
                    initXuanShangLeiXingList(xuanShangLeiXingList);
                    initXueKeLeiXingList(xueKeLeiXingList);
                    initXueLiList(xueLiList);
                    initjiaGeList(jiaGeList);
                    initLaiYuanLeiXingList(laiYuanList);
                    // Set last, so XueDuan(Integer) keeps its old list unless every builder above
                    // succeeded.
                    tempXueDuanLeiXingList = xueDuanLeiXingList;

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike most builders, it keeps the server order and prepends no "全部", so positions in
     * ZIYUAN_LAIYUAN match the list.
     */
    private static void initLaiYuanLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.LaiYuanLeiXingList> laiYuanLeiXingList) {
        ArrayList<String> laiYuanList = new ArrayList<String>();


        ZIYUAN_LAIYUAN = new String[laiYuanLeiXingList.size()];


        for (BaseDataResult.ZiYuanLeiXingInfo.LaiYuanLeiXingList baseLaiYuanInfo : laiYuanLeiXingList) {

            // A duplicate name keeps the later code in the map, while the array still lists the
            // name twice.
            MAP_ZIYUAN_LAIYUAN.put(baseLaiYuanInfo.getLaiYuanLeiXingMingCheng(), baseLaiYuanInfo.getLaiYuanLeiXingValue());

            laiYuanList.add(baseLaiYuanInfo.getLaiYuanLeiXingMingCheng());

        }

        String[] newText = new String[laiYuanList.size()];

        // toArray fills the exactly sized array and returns it.
        ZIYUAN_LAIYUAN = laiYuanList.toArray(newText);

    }

    private static void initXueLiList(List<BaseDataResult.ZiYuanLeiXingInfo.XueLiListEntity> xueLiListEntity) {
        ArrayList<String> XueLi = new ArrayList<String>();

        XUELI = new String[xueLiListEntity.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.XueLiListEntity XueLiListEntity : xueLiListEntity) {

            // Server codes overwrite the static defaults for the same degree name.
            MAP_XUE_LI.put(XueLiListEntity.getXueLiMingCheng(), XueLiListEntity.getXueLiValue());


            XueLi.add(XueLiListEntity.getXueLiMingCheng());
        }


        String[] newText = new String[XueLi.size()];

        XUELI = XueLi.toArray(newText);

    }

    /**
     * Builds XUE_KE and the code-keyed MAP_XUE_KE.
     */
    private static void initXueKeLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity> xueKeLeiXingList) {
        ArrayList<String> XueKeLeiXing = new ArrayList<String>();

        XUE_KE = new String[xueKeLeiXingList.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity XueKeLeiXingListEntity : xueKeLeiXingList) {

            // Two entries with the same code collapse to the later name, while the array still
            // lists both names.
            MAP_XUE_KE.put(XueKeLeiXingListEntity.getXueKeLeiXingValue(), XueKeLeiXingListEntity.getXueKeLeiXingMingCheng());


            XueKeLeiXing.add(XueKeLeiXingListEntity.getXueKeLeiXingMingCheng());
        }

        // After this insert, server entry n sits at index n+1.
        XueKeLeiXing.add(0, "全部");


        String[] newText = new String[XueKeLeiXing.size()];

        XUE_KE = XueKeLeiXing.toArray(newText);

    }

    /**
     * Adds no "全部", so ZIYUAN_PAIXU2 mirrors server order exactly.
     */
    private static void initXuanZePaiXuList(List<BaseDataResult.ZiYuanLeiXingInfo.XuanZePaiXuListEntity> xuanZePaiXuList) {
        ArrayList<String> PaiXuLeiXing = new ArrayList<String>();

        ZIYUAN_PAIXU2 = new String[xuanZePaiXuList.size()];
        //noinspection ConstantConditions
        for (BaseDataResult.ZiYuanLeiXingInfo.XuanZePaiXuListEntity XuanZePaiXuListEntity : xuanZePaiXuList) {

            MAP_PAI_XU.put(XuanZePaiXuListEntity.getPaiXuLeiXingMingCheng(), XuanZePaiXuListEntity.getPaiXuLeiXingValue());


            PaiXuLeiXing.add(XuanZePaiXuListEntity.getPaiXuLeiXingMingCheng());
        }

        String[] newText = new String[PaiXuLeiXing.size()];

        ZIYUAN_PAIXU2 = PaiXuLeiXing.toArray(newText);

    }

    /**
     * Stores names only. The numeric bounds for each position are hard-coded in getJiaGeValues and
     * getJiaGeArea.
     */
    private static void initjiaGeList(List<BaseDataResult.ZiYuanLeiXingInfo.JiaGeLeiXingListEntity> jiaGeList) {
        ArrayList<String> jiaGe = new ArrayList<String>();


        JIA_GE = new String[jiaGeList.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.JiaGeLeiXingListEntity baseJiaGeInfo : jiaGeList) {



            jiaGe.add(baseJiaGeInfo.getJiaGeXingMingCheng());
        }

        String[] newText = new String[jiaGe.size()];

        JIA_GE = jiaGe.toArray(newText);

    }

    private static void initXuanShangLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.XuanShangLeiXingListEntity> xuanShangLeiXingList) {
        ArrayList<String> leixings = new ArrayList<String>();

        XUAN_SHANG = new String[xuanShangLeiXingList.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.XuanShangLeiXingListEntity baseXuanShangLeiXingInfo : xuanShangLeiXingList) {

            // Entries named "未知" are left out of the picker.
            if (!baseXuanShangLeiXingInfo.getXuanShangLeiXingMingCheng().equals("未知")) {

                leixings.add(baseXuanShangLeiXingInfo.getXuanShangLeiXingMingCheng());
            }

        }

        leixings.add(0, "全部");


        String[] newText = new String[leixings.size()];

        XUAN_SHANG = leixings.toArray(newText);


        // Moves "学习单" to index 1 and shifts the entries before it back by one. Example:
        // ["全部","教案","学习单","视频"] finds position 2. The loop sets [2]="教案" and [1]="全部", then
        // [1]="学习单", giving ["全部","学习单","教案","视频"].
        String tmp = null;

        int i;
        int position = 0;
        for (i = 0; i < XUAN_SHANG.length; i++) {
            if ("学习单".equals(XUAN_SHANG[i])) {
                position = i;
                tmp = XUAN_SHANG[i];
                break;
            }
        }

        // When "学习单" is absent, position stays 0, the loop does not run, tmp stays null and the
        // array is unchanged.
        for (i = position; i > 0; i--) {
            XUAN_SHANG[i] = XUAN_SHANG[i - 1];
        }
        if(tmp!=null){
            XUAN_SHANG[1] = tmp;
        }
    }

    private static void initXueDuanLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> xueDuanLeiXingList) {
        ArrayList<String> XueDuanLeiXing = new ArrayList<String>();

        XUE_DUAN = new String[xueDuanLeiXingList.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity XueDuanLeiXingListEntity : xueDuanLeiXingList) {
            // Short stage name to code. getXueDuanName later scans this map in reverse.
            MAP_XUE_DUAN.put(XueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng(), XueDuanLeiXingListEntity.getXueDuanLeiXingValue());


            XueDuanLeiXing.add(XueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng());
        }

        // XUE_DUAN index 0 is "全部", so XueDuan(String) with "1" returns the first server stage.
        XueDuanLeiXing.add(0, "全部");

        String[] newText = new String[XueDuanLeiXing.size()];

        XUE_DUAN = XueDuanLeiXing.toArray(newText);


    }
    /**
     * Reads the same stage list as initXueDuanLeiXingList but keys on the full name, and adds no
     * "全部".
     */
    private static void initXueQuanChengList(List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> xueDuanLeiXingList) {
        ArrayList<String> XueDuanLeiXing = new ArrayList<String>();

        ALL_XUE_DUAN = new String[xueDuanLeiXingList.size()];
        for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity XueDuanLeiXingListEntity : xueDuanLeiXingList) {
            MAP_XUE_DUAN_QUAN_CHENG.put(XueDuanLeiXingListEntity.getXueDuanQuanCheng(), XueDuanLeiXingListEntity.getXueDuanLeiXingValue());


            XueDuanLeiXing.add(XueDuanLeiXingListEntity.getXueDuanQuanCheng());
        }

        String[] newText = new String[XueDuanLeiXing.size()];

        ALL_XUE_DUAN = XueDuanLeiXing.toArray(newText);


    }

    private static void initNianJiLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity> nianJiLeiXingList) {
        ArrayList<String> nianJiLeiXing = new ArrayList<String>();

        NIAN_JI = new String[nianJiLeiXingList.size()];
        //noinspection ConstantConditions
        for (BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity nianJiLeiXingListEntity : nianJiLeiXingList) {

            // Grade name to code; getNianJiValue and the NianJi overloads read it.
            MAP_NIAN_JI.put(nianJiLeiXingListEntity.getNianJiLeiXingMingCheng(), nianJiLeiXingListEntity.getNianJiLeiXingValue());
            nianJiLeiXing.add(nianJiLeiXingListEntity.getNianJiLeiXingMingCheng());

        }

        // Keeps NIAN_JI in the same "全部"-first shape as the fixed grade arrays.
        nianJiLeiXing.add(0, "全部");

        String[] newText = new String[nianJiLeiXing.size()];

        NIAN_JI = nianJiLeiXing.toArray(newText);
    }

    /**
     * Collects grade names whose stage value, in either the XueDuanValue or the XueDuanValues
     * field, equals the argument text. Returns null before init, and an empty array when nothing
     * matches.
     */
    public static String[] getTempNianJiByXueDuan(String xueDuanLeiXing) {
        String[] newText = null;

        if (result != null) {
            List<BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity> nianJiLeiXingList = (result.getList().get(0)).getNianJiLeiXingList();
            ArrayList<String> nianJiList = new ArrayList<String>();
            for (BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity nianJiLeiXingListEntity : nianJiLeiXingList) {

                // The comparison is on text, so the argument is the stage code as a numeric
                // string; getXuduanByNianji parses the same field with Integer.parseInt.
                if (nianJiLeiXingListEntity.getXueDuanValue().equals(xueDuanLeiXing) || nianJiLeiXingListEntity.getXueDuanValues().equals(xueDuanLeiXing)) {

                    nianJiList.add(nianJiLeiXingListEntity.getNianJiLeiXingMingCheng());
                }
            }
            newText = new String[nianJiList.size()];

            newText = nianJiList.toArray(newText);
        }


        return newText;
    }




    /**
     * Finds a stage by short name and returns its comma-separated grade values split into raw
     * strings, not names. Example: "1,2,3" gives three items. Returns null before init or when no
     * stage has that name.
     */
    public static String[] getTempNianJiVelueByXueDuan(String xueDuanMing) {
        if(result != null) {
            List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> xueDuanLeiXingEntity = (result.getList().get(0)).getXueDuanLeiXingList();

            for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : xueDuanLeiXingEntity) {

                if (xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng().equals(xueDuanMing)) {

                    String nianJiValues = xueDuanLeiXingListEntity.getNianJiValues();
                    // An empty value string gives a one-element array holding "".
                    return nianJiValues.split(",");
                }
            }
        }else{
            return null;
        }

        return null;
    }

    /**
     * Same lookup as getTempNianJiVelueByXueDuan, but returns the stage's comma-separated subject
     * values.
     */
    public static String[] getTempXueKeVelueByXueDuan(String xueDuanMing) {
        if(result != null) {
            List<BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity> xueDuanLeiXingEntity = (result.getList().get(0)).getXueDuanLeiXingList();

            for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : xueDuanLeiXingEntity) {

                if (xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng().equals(xueDuanMing)) {

                    String xueKeValues = xueDuanLeiXingListEntity.getXueKeValues();
                    return xueKeValues.split(",");
                }
            }
        }else{
            return null;
        }

        return null;
    }
    /**
     * Finds a subject by name and splits its comma-separated grade values. Returns null when
     * nothing matches or before init.
     */
    public static String[] getTempNianJiVelueByXueKe(String xueKeMing) {
        if(result != null) {
            List<BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity> xueKeLeiXingEntity = (result.getList().get(0)).getXueKeLeiXingList();

            for (BaseDataResult.ZiYuanLeiXingInfo.XueKeLeiXingListEntity xueKeLeiXingListEntity : xueKeLeiXingEntity) {

                if (xueKeLeiXingListEntity.getXueKeLeiXingMingCheng().equals(xueKeMing)) {

                    String nianJiValues = xueKeLeiXingListEntity.getNianJiValues();
                    return nianJiValues.split(",");
                }
            }
        }else{
            return null;
        }

        return null;
    }

    /**
     * The array and the map both skip "未知". Server codes overwrite the static defaults for
     * matching names.
     */
    private static void initZiYuanLeiXingList(List<BaseDataResult.ZiYuanLeiXingInfo.ZiYuanLeiXingListEntity> ziYuanLeiXingList) {
        ZIYUAN_LEIXING = new String[ziYuanLeiXingList.size()];

        //移除未知
        ArrayList<String> leixings = new ArrayList<String>();

        //noinspection ConstantConditions
        for (BaseDataResult.ZiYuanLeiXingInfo.ZiYuanLeiXingListEntity baseZiyuanInfo : ziYuanLeiXingList) {

            if (!baseZiyuanInfo.getZiYuanLeiXingMingCheng().equals("未知")) {
                MAP_ZIYUAN_LEIXING.put(baseZiyuanInfo.getZiYuanLeiXingMingCheng(), baseZiyuanInfo.getZiYuanLeiXingValue());

                leixings.add(baseZiyuanInfo.getZiYuanLeiXingMingCheng());
            }

        }

        leixings.add(0, "全部");


        String[] newText = new String[leixings.size()];

        ZIYUAN_LEIXING = leixings.toArray(newText);


    }
    /**
     * Example: "收费" gives 2. An unknown label gives null.
     */
    public static Integer getNotificationValue(String typeName) {
        if (typeName == null || "".equals(typeName)) {
            return null;
        }
        return MAP_NOTIFICATION.get(typeName);
    }
    /**
     * Reverse lookup by scanning MAP_NOTIFICATION. It returns null for a null value or when no
     * entry matches.
     */
    public static String Notification(Integer value){
        if(value!=null){
            for (Map.Entry<String, Integer> entry : MAP_NOTIFICATION.entrySet()) {
                if(value == entry.getValue()){
                    return entry.getKey();
                }
            }
        }

        return null;
    }
    /**
     * "全部" is a real entry here with code 0, unlike in most getters that return null for it.
     */
    public static Integer getAccountLeixingValue(String typeName) {
        if (typeName == null || "".equals(typeName)) {
            return null;
        }
        return MAP_ACCOUNT_LEIXING.get(typeName);
    }

    /**
     * Maps a price label to a [low, high] pair by its position in JIA_GE. Example: JIA_GE[3] gives
     * {100.0, 200.0}. JIA_GE[0], an empty label or an unmatched label gives null, meaning no price
     * bound.
     */
    public static Double[] getJiaGeValues(String jiage) {
        Double[] jiages = null;

        if (jiage == null || jiage.equals("")) {
            jiages = null;
        } else if (jiage.equals(JIA_GE[0])) {
            jiages = null;
        } else if (jiage.equals(JIA_GE[1])) {
            jiages = new Double[2];
            jiages[0] = Double.valueOf(0);
            jiages[1] = Double.valueOf(50);
        } else if (jiage.equals(JIA_GE[2])) {
            jiages = new Double[2];
            jiages[0] = Double.valueOf(50);
            jiages[1] = Double.valueOf(100);
        } else if (jiage.equals(JIA_GE[3])) {
            jiages = new Double[2];
            jiages[0] = Double.valueOf(100);
            jiages[1] = Double.valueOf(200);
        } else if (jiage.equals(JIA_GE[4])) {
            jiages = new Double[2];
            jiages[0] = Double.valueOf(200);
            jiages[1] = Double.valueOf(500);
        } else if (jiage.equals(JIA_GE[5])) {
            jiages = new Double[2];
            jiages[0] = Double.valueOf(500);
            jiages[1] = Double.valueOf(1000);
        } else {
            jiages = null;
        }

        return jiages;
    }

    /**
     * Inverse of getJiaGeValues. Example: {50, 100} gives JIA_GE[2]. An empty array or any other
     * pair gives JIA_GE[0].
     */
    public static String getJiaGeArea(double[] jiage) {

        if (jiage == null || jiage.length == 0) {
            return JIA_GE[0];
        }

        if (jiage[0] == 0 && jiage[1] == 50) {
            return JIA_GE[1];
        } else if (jiage[0] == 50 && jiage[1] == 100) {
            return JIA_GE[2];
        } else if (jiage[0] == 100 && jiage[1] == 200) {
            return JIA_GE[3];
        } else if (jiage[0] == 200 && jiage[1] == 500) {
            return JIA_GE[4];
        } else if (jiage[0] == 500 && jiage[1] == 1000) {
            return JIA_GE[5];
        } else {
            return JIA_GE[0];
        }

    }

    /**
     * Parses both texts with Double.parseDouble, so "50" and "50.0" both match. Non-numeric text
     * throws NumberFormatException.
     */
    public static String getJiaGeArea(String[] jiage) {

        if (jiage == null || jiage.length == 0) {
            return JIA_GE[0];
        }

        Double jiqGeQi = Double.parseDouble(jiage[0]);
        Double jiqGeZhi = Double.parseDouble(jiage[1]);
        if (jiqGeQi == 0 && jiqGeZhi == 50) {
            return JIA_GE[1];
        } else if (jiqGeQi == 50 && jiqGeZhi == 100) {
            return JIA_GE[2];
        } else if (jiqGeQi == 100 && jiqGeZhi == 200) {
            return JIA_GE[3];
        } else if (jiqGeQi == 200 && jiqGeZhi == 500) {
            return JIA_GE[4];
        } else if (jiqGeQi == 500 && jiqGeZhi == 1000) {
            return JIA_GE[5];
        } else {
            return JIA_GE[0];
        }

    }

    /**
     * Looks up short stage names loaded by init; returns null before init.
     */
    public static Integer getXueDuanValue(String xueDuanMing) {
        if (xueDuanMing == null || "".equals(xueDuanMing)) {
            return null;
        }

        if (xueDuanMing.equals("全部")) {
            return null;
        }

        return MAP_XUE_DUAN.get(xueDuanMing);
    }
    /**
     * The full-name counterpart of getXueDuanValue, reading MAP_XUE_DUAN_QUAN_CHENG.
     */
    public static Integer getXueDuanValueTwo(String xueDuanQuanCheng) {
        if (xueDuanQuanCheng == null || "".equals(xueDuanQuanCheng)) {
            return null;
        }

        if (xueDuanQuanCheng.equals("全部")) {
            return null;
        }
        if(MAP_XUE_DUAN_QUAN_CHENG.get(xueDuanQuanCheng)!=null) {
            return MAP_XUE_DUAN_QUAN_CHENG.get(xueDuanQuanCheng);
        }else{
            return null;
        }
    }
    /**
     * Scans the code-keyed map for a matching name. If two codes share a name, HashMap iteration
     * order decides which one is returned.
     */
    public static Integer getXueKeValue(String xueke) {
        if (xueke == null || "".equals(xueke)) {
            return null;
        }

        if (xueke.equals("全部")) {
            return null;
        }

        for (Map.Entry<Integer, String> entry : MAP_XUE_KE.entrySet()) {
            if (xueke.equals(entry.getValue())) {

                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Reverse of getXueKeValue by scanning entries; returns null when no code matches.
     */
    public static String getXueKeName(Integer xueke) {

        if (xueke == null || "".equals(xueke)) {
            return null;
        }

        for (Map.Entry<Integer, String> entry : MAP_XUE_KE.entrySet()) {
            if (xueke == entry.getKey()) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Scans MAP_XUE_DUAN for the first name carrying this code; returns null before init.
     */
    public static String getXueDuanName(Integer xueduan) {

        if (xueduan == null || "".equals(xueduan)) {
            return null;
        }

        if (xueduan.equals("全部")) {
            return null;
        }

        for (Map.Entry<String, Integer> entry : MAP_XUE_DUAN.entrySet()) {
            if (xueduan == entry.getValue()) {
                return entry.getKey();
            }
        }

        return null;
    }
    /**
     * Like getXueDuanName, but returns the full stage name.
     */
    public static String getXueDuanQuanCheng(Integer xueduan) {

        if (xueduan == null || "".equals(xueduan)) {
            return null;
        }

        if (xueduan.equals("全部")) {
            return null;
        }

        for (Map.Entry<String, Integer> entry : MAP_XUE_DUAN_QUAN_CHENG.entrySet()) {
            if (xueduan == entry.getValue()) {
                return entry.getKey();
            }
        }

        return null;
    }
    /**
     * Source codes exist only after init, since no defaults are loaded.
     */
    public static Integer getZiyuanLaiyuanValue(String ziyuanLaiyuan) {
        if (ziyuanLaiyuan == null || "".equals(ziyuanLaiyuan)) {
            return null;
        }

        if (ziyuanLaiyuan.equals("全部")) {
            return null;
        }

        return MAP_ZIYUAN_LAIYUAN.get(ziyuanLaiyuan);
    }

    /**
     * Matches the text against each code's decimal form, so "3" finds code 3. Empty input or no
     * match gives "全部".
     */
    public static String ZiyuanLaiyuan(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LAIYUAN.entrySet()) {
                if (value.equals(String.valueOf(entry.getValue()) + "")) {
                    return entry.getKey();
                }
            }
        } else {
            return "全部";
        }
        return "全部";
    }
    /**
     * The Integer form of ZiyuanLaiyuan; it also falls back to "全部".
     */
    public static String ZiyuanLaiyuan(Integer value) {
        if (value!=null) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LAIYUAN.entrySet()) {

                if (value == entry.getValue()) {
                    return entry.getKey();
                }

            }
        } else {
            return "全部";
        }
        return "全部";
    }
    /**
     * "不限" is treated like "全部" and gives null, meaning no type filter.
     */
    public static Integer getZiyuanLeixingValue(String ziyuanLeixing) {
        if (ziyuanLeixing == null || "".equals(ziyuanLeixing)) {
            return null;
        }

        if (ziyuanLeixing.equals("全部") || ziyuanLeixing.equals("不限")) {
            return null;
        }

        return MAP_ZIYUAN_LEIXING.get(ziyuanLeixing);
    }
    /**
     * Text is compared with each code's decimal form. Example: "7" gives "课件" unless the server
     * mapped 7 to another name.
     */
    public static String ZiyuanLeixing(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LEIXING.entrySet()) {
                if (value.equals(String.valueOf(entry.getValue()) + "")) {
                    return entry.getKey();
                }
            }
        } else {
            return "全部";
        }
        return "全部";
    }
    /**
     * Integer counterpart; returns "全部" for null or no match.
     */
    public static String ZiyuanLeixing(Integer value) {
        if (value!=null) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LEIXING.entrySet()) {
                if (value == entry.getValue()) {
                    return entry.getKey();
                }
            }
        } else {
            return "全部";
        }
        return "全部";
    }

    /**
     * Reads only the static sort map, so "最新" gives 1 whatever the server sends.
     */
    public static Integer getZiyuanPaixuValue(String paixu) {
        if (paixu == null || "".equals(paixu)) {
            return null;
        }

        if (paixu.equals("全部")) {
            return null;
        }

        return MAP_ZIYUAN_PAIXU.get(paixu);
    }

    /**
     * Grade codes exist only after init.
     */
    public static Integer getNianJiValue(String nianji) {
        if (nianji == null || "".equals(nianji)) {
            return null;
        }

        if (nianji.equals("全部")) {
            return null;
        }

        return MAP_NIAN_JI.get(nianji);
    }

    /**
     * Uses equals, so codes are compared by value while scanning MAP_NIAN_JI.
     */
    public static String getNianjiName(Integer nianji) {

        if (nianji == null || "".equals(nianji)) {
            return null;
        }


        if (nianji.equals("全部")) {
            return null;
        }

        for (Map.Entry<String, Integer> entry : MAP_NIAN_JI.entrySet()) {
            if (nianji.equals(entry.getValue())) {
                return entry.getKey();
            }
        }


        return null;

    }


    /**
     * Example: "免费" gives 0, "收费" gives 1.
     */
    public static Integer getMianFeiBiaoZhiValue(String mianFeiBiaoZhi) {
        if (mianFeiBiaoZhi == null || "".equals(mianFeiBiaoZhi)) {
            return null;
        }

        if (mianFeiBiaoZhi.equals("全部")) {
            return null;
        }

        return MAP_ZIYUAN_MIANFEIBIAOZHI.get(mianFeiBiaoZhi);
    }


    /**
     * Reads result without a null test, so init must have succeeded first.
     */
    public static String getXuduanByNianji(String nianji) {

        if (nianji == null || "".equals(nianji)) {
            return null;
        }

        List<BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity> nianJiLeiXingList = (result.getList().get(0)).getNianJiLeiXingList();
        for (BaseDataResult.ZiYuanLeiXingInfo.NianJiLeiXingListEntity nianJiLeiXingListEntity : nianJiLeiXingList) {

            if (nianJiLeiXingListEntity.getNianJiLeiXingMingCheng().equals(nianji)) {
                // Parses the grade's stage value as an int and turns it into a short stage name.
                // Non-numeric text throws NumberFormatException.
                return getXueDuanName(Integer.parseInt(nianJiLeiXingListEntity.getXueDuanValue()));
            }


        }

        return null;

    }

    /**
     * Hard-coded table, independent of server data. It returns null, not false, when either
     * argument is null.
     */
    public static Boolean isNianjiInXuDuan(String niaji, String xueduan) {

        if (niaji == null || xueduan == null) {
            return null;
        }

        if ((niaji.equals("一年级") || niaji.equals("二年级") || niaji.equals("三年级") || niaji.equals("四年级") || niaji.equals("五年级") || niaji.equals("六年级")) && xueduan.equals("小学")) {
            return true;
        }

        if ((niaji.equals("八年级") || niaji.equals("七年级") || niaji.equals("九年级")) && xueduan.equals("初中")) {
            return true;
        }

        if ((niaji.equals("高一") || niaji.equals("高二") || niaji.equals("高三")) && xueduan.equals("高中")) {
            return true;
        }

        if ((niaji.equals("小班") || niaji.equals("中班") || niaji.equals("大班")) && xueduan.equals("幼儿园")) {
            return true;
        }


        return false;
    }

    /**
     * Inverse of isNianjiInXuDuan for primary, middle and high school. It has no kindergarten
     * branch, so "小班" gives null.
     */
    public static String isXueDuanInNianji(String nianji) {

        if (nianji == null || nianji.equals("全部")) {
            return null;
        }

        if (nianji.equals("一年级") || nianji.equals("二年级") || nianji.equals("三年级") || nianji.equals("四年级") || nianji.equals("五年级") || nianji.equals("六年级")) {
            return "小学";
        }

        if (nianji.equals("八年级") || nianji.equals("七年级") || nianji.equals("九年级")) {
            return "初中";
        }

        if (nianji.equals("高一") || nianji.equals("高二") || nianji.equals("高三")) {
            return "高中";
        }

        return null;
    }


    /**
     * The local list hides the static result field. An unknown or null stage gives an empty list,
     * never null.
     */
    public static List<String> getNianjiByXueDuan(String xueduan) {
        List<String> result = new ArrayList<String>();

        if ("小学".equals(xueduan)) {
            result.add("一年级");
            result.add("二年级");
            result.add("三年级");
            result.add("四年级");
            result.add("五年级");
            result.add("六年级");
        } else if ("初中".equals(xueduan)) {
            result.add("七年级");
            result.add("八年级");
            result.add("九年级");
        } else if ("高中".equals(xueduan)) {
            result.add("高一");
            result.add("高二");
            result.add("高三");
        } else if ("全部".equals(xueduan)) {
            result.add("一年级");
            result.add("二年级");
            result.add("三年级");
            result.add("四年级");
            result.add("五年级");
            result.add("六年级");
            result.add("七年级");
            result.add("八年级");
            result.add("九年级");
            result.add("高一");
            result.add("高二");
            result.add("高三");
        }


        return result;
    }


    /**
     * Gives the first grade of the stage, or null for other stages. xueDuanName must not be null.
     */
    public static String getDefaultNianji(String xueDuanName) {
        String result = null;


        if (xueDuanName.equals("高中")) {
            result = "高一";
        } else if (xueDuanName.equals("初中")) {
            result = "七年级";
        } else if (xueDuanName.equals("小学")) {
            result = "一年级";
        }


        return result;
    }


    /**
     * Turns subject codes into names. A single code is looked up directly; "1|3" is split on the
     * pipe and the names are joined with "、". subject must not be null.
     */
    public static String subjectFormat(String subject) {
        String result = null;

        if (subject.indexOf("|") == -1) {
            result = Dictionary.XueKe(subject);
        } else {
            String[] sss = subject.split("\\|");

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < sss.length; i++) {
                sb.append(Dictionary.XueKe(sss[i]));

                sb.append("、");
            }
            // Drops the separator appended after the last name.
            sb.delete(sb.length() - 1, sb.length());

            result = sb.toString();
        }


        return result;
    }

    /**
     * Parses the text as an int and scans for a matching grade code. Empty text gives "", no match
     * gives null, and non-numeric text throws.
     */
    public static String NianJi(String nianji) {
        if (!TextUtils.isEmpty(nianji)) {
            for (Map.Entry<String, Integer> entry : MAP_NIAN_JI.entrySet()) {
                if (Integer.parseInt(nianji) == entry.getValue()) {
                    return entry.getKey();
                }
            }
        } else {
            return "";
        }
        return null;
    }
    /**
     * Same result as a direct MAP_NIAN_JI lookup, done by scanning; null for empty text or no
     * match.
     */
    public static Integer NianJiInteger(String nianji) {
        if (!TextUtils.isEmpty(nianji)) {
            for (Map.Entry<String, Integer> entry : MAP_NIAN_JI.entrySet()) {
                if (nianji.equals( entry.getKey())) {
                    return entry.getValue();
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Empty string for null, null when no grade carries the code.
     */
    public static String NianJi(Integer nianji) {
        if (nianji!=null) {
            for (Map.Entry<String, Integer> entry : MAP_NIAN_JI.entrySet()) {
                if (nianji.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        } else {
            return "";
        }
        return null;
    }

    /**
     * Non-numeric text throws NumberFormatException from parseInt.
     */
    public static String XueKe(String xueke) {
        if (TextUtils.isEmpty(xueke)) {
            return "";
        }
        return MAP_XUE_KE.get(Integer.valueOf(Integer.parseInt(xueke)));
    }
    public static String XueKe(Integer xueke) {
        if (xueke==null) {
            return "";
        }
        return MAP_XUE_KE.get(xueke);
    }


    /**
     * Indexes XUE_DUAN by position, not by code: "1" gives the first server stage because index 0
     * is "全部". Non-numeric or out-of-range input gives "" through the swallowed exception.
     */
    public static String XueDuan(String xueduan) {
        if (TextUtils.isEmpty(xueduan)) {
            return "";
        }
        String result = "";
        try {
            result = XUE_DUAN[Integer.parseInt(xueduan)];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Searches the stage list kept by init, comparing as ints. Returns null before init or when
     * nothing matches, and "" for null input.
     */
    public static String XueDuan(Integer xueduan) {
        if (xueduan == null) {
            return "";
        }

        String result = null;

        if (tempXueDuanLeiXingList.size() > 0) {

            for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : tempXueDuanLeiXingList) {

                if (xueDuanLeiXingListEntity.getXueDuanLeiXingValue() == xueduan.intValue()) {
                    return xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng();
                }
            }
        }

        return result;
    }

    /**
     * Same lookup as XueDuan(Integer), with the same null and "" results.
     */
    public static String NewXueDuan(Integer xueduan) {
        if (xueduan == null) {
            return "";
        }

        String result = null;

        if (tempXueDuanLeiXingList.size() > 0) {

            for (BaseDataResult.ZiYuanLeiXingInfo.XueDuanLeiXingListEntity xueDuanLeiXingListEntity : tempXueDuanLeiXingList) {

                if (xueDuanLeiXingListEntity.getXueDuanLeiXingValue() == xueduan.intValue()) {
                    return xueDuanLeiXingListEntity.getXueDuanLeiXingMingCheng();
                }
            }
        }

        return result;
    }

    /**
     * Uses its own inline array indexed by code. "1" gives "老师", which agrees with MAP_SHEN_FEN;
     * codes outside 0–7 give "".
     */
    public static String ShenFen(String shenfen) {
        if (TextUtils.isEmpty(shenfen)) {
            return "";
        }
        String result = "";
        try {
            result = new String[]{"全部", "老师", "在校生", "其他", "研究生", "博士后", "硕士", "其他"}[Integer.parseInt(shenfen)];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Parses the text to an int and scans MAP_ZIYUAN_LEIXING. Empty text gives "" and no match
     * gives null.
     */
    public static String LeiXing(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LEIXING.entrySet()) {
                if (Integer.parseInt(type) == entry.getValue()) {
                    return entry.getKey();
                }
            }
        } else {
            return "";
        }
        return null;
    }

    /**
     * Same result as LeiXing(String), for an already boxed code.
     */
    public static String LeiXing(Integer type) {
        if (type != null) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LEIXING.entrySet()) {
                if (type == entry.getValue()) {
                    return entry.getKey();
                }
            }
        } else {
            return "";
        }
        return null;
    }

    /**
     * Reverse lookup in MAP_XUE_LI. With defaults only, 2 gives "本科"; null input gives "".
     */
    public static String getXueLi(Integer xueLi) {

        if (xueLi != null) {

            for (Map.Entry<String, Integer> entry : MAP_XUE_LI.entrySet()) {
                if (xueLi == entry.getValue()) {
                    return entry.getKey();
                }
            }

        } else {
            return "";
        }
        return null;
    }

    /**
     * Example: "硕士" gives 3 unless the server supplied another code.
     */
    public static Integer getXueLiValue(String xueli) {
        if (xueli == null || xueli.equals("")) {
            return null;
        }
        return MAP_XUE_LI.get(xueli);
    }

    /**
     * Example: "在校生" gives 2; unknown labels give null.
     */
    public static Integer getShenFenValue(String shenfen) {
        if (shenfen == null || shenfen.equals("")) {
            return null;
        }
        return MAP_SHEN_FEN.get(shenfen);
    }

    /**
     * Only keys present in MAP_DATE resolve: each day of DATE, and "10天".
     */
    public static Integer getDateStrForint(String date) {
        if (!TextUtil.isEmpty(date)) {
            // Scans entries by key, which gives the same result as MAP_DATE.get(date).
            for (Map.Entry<String, Integer> map : MAP_DATE.entrySet()) {
                if (map.getKey().equals(date)) {
                    return map.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Maps a degree code from MAP_XUE_LI back to its label. The int parameter makes the comparison
     * numeric; the result is null when no degree has that code.
     */
    public static String getDateXueWei(int xueLi) {
        String result = null;

        for (Map.Entry<String, Integer> map : MAP_XUE_LI.entrySet()) {
            if (map.getValue() == xueLi) {

                result = map.getKey();
                break;
            }

        }

        return result;
    }

    /**
     * Equals-based reverse lookup of the type code. It gives "全部" both for null and for an unknown
     * code, so callers cannot tell the two apart.
     */
    public static String getZiyuanLeixingName(Integer value) {
        if (value != null) {
            for (Map.Entry<String, Integer> entry : MAP_ZIYUAN_LEIXING.entrySet()) {
                if (value.equals(entry.getValue())) {
                    return entry.getKey();
                }
            }
        } else {
            return "全部";
        }
        return "全部";
    }
}
