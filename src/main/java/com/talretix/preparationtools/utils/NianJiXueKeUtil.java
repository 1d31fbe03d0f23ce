/*
 * Maps codes to display names, and names back to codes, for three categories read from the
 * LoginBean on MyApplication: xueDuan entries, the nianJi entries nested under them, and xueKe
 * entries. Each category is copied once into a static list on first use and reused afterwards. The
 * lists therefore reflect whichever LoginBean was present at that first call. Lookups are linear
 * scans with "0" and "不限" special-cased in both directions. Calling a list getter directly without
 * a LoginBean throws NullPointerException.
 */
package com.talretix.preparationtools.utils;

import android.text.TextUtils;

import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.LoginBean;

import java.util.ArrayList;
import java.util.List;

public class NianJiXueKeUtil {
    /**
     * Filled lazily by getXueDuanList. The list is public and mutable, so clearing it makes the
     * next call rebuild it from the current LoginBean.
     */
    public static List<LoginBean.XueKeListEntity> xueDuanListEntityList = new ArrayList<>();
    /**
     * Flattened cache of every nianJi entry across all xueDuan groups, kept in group order.
     */
    public static List<LoginBean.XueKeListEntity> nianJiListEntityList = new ArrayList<>();
    /**
     * Cache of the top-level xueKe list.
     */
    public static List<LoginBean.XueKeListEntity> xueKeListEntityList = new ArrayList<>();

    /**
     * 获取学段数据。
     */
    public static List<LoginBean.XueKeListEntity> getXueDuanList() {
        // An empty list means it has not been built yet. If the login data has no entries, the
        // list stays empty and this rebuild runs again on every call.
        if (xueDuanListEntityList.size() == 0) {
            LoginBean loginBean = MyApplication.getInstance().getLoginBean();
            for (int i = 0; i < loginBean.getXueDuanNianJiList().size(); i++) {
                xueDuanListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueDuanNianJiList().get(i).getCode(),
                        loginBean.getXueDuanNianJiList().get(i).getName()));
            }
        }
        return xueDuanListEntityList;
    }

    /**
     * 获取年级数据。
     */
    public static List<LoginBean.XueKeListEntity> getNianJiList() {
        if (nianJiListEntityList.size() == 0) {
            LoginBean loginBean = MyApplication.getInstance().getLoginBean();
            for (int i = 0; i < loginBean.getXueDuanNianJiList().size(); i++) {
                // Flattens two levels: groups A with a1, a2 and B with b1 give a1, a2, b1.
                // Duplicate codes across groups are kept, and lookups return the first one.
                for (int j = 0; j < loginBean.getXueDuanNianJiList().get(i).getNianJiList().size(); j++) {
                    nianJiListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueDuanNianJiList().get(i).getNianJiList().get(j).getCode(),
                            loginBean.getXueDuanNianJiList().get(i).getNianJiList().get(j).getName()));
                }
            }
        }

        return nianJiListEntityList;
    }

    /**
     * 获取学科数据。
     */
    public static List<LoginBean.XueKeListEntity> getXueKeList() {
        // Built only from the top-level xueKe list, independent of the xueDuan groups.
        if (xueKeListEntityList.size() == 0) {
            LoginBean loginBean = MyApplication.getInstance().getLoginBean();
            for (int i = 0; i < loginBean.getXueKeList().size(); i++) {
                xueKeListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueKeList().get(i).getCode(),
                        loginBean.getXueKeList().get(i).getName()));
            }
        }
        return xueKeListEntityList;
    }

    /***
     * 获取学段信息
     *
     * @param xueduanCode
     * @return
     */
    public static String xueDuan(String xueduanCode) {
        // A null or empty code, or a missing LoginBean, returns "" before the cache is touched.
        // This also keeps getXueDuanList from running without login data.
        if (!TextUtils.isEmpty(xueduanCode) && MyApplication.getInstance().getLoginBean() != null) {
            if (xueduanCode.equals("0")) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mXueDuanEntyties = getXueDuanList();
                for (int i = 0; i < mXueDuanEntyties.size(); i++) {
                    if (mXueDuanEntyties.get(i).getCode().equals(xueduanCode)) {
                        return mXueDuanEntyties.get(i).getName();
                    }
                }
                // A non-empty code missing from the list yields this fixed fallback name rather
                // than "".
                return "新学段";
            }
        } else {
            return "";
        }
    }

    public static String xueDuan(int xueduanCode) {
        // "" + xueduanCode is never empty for an int, so only a missing LoginBean returns "". The
        // code is compared as its decimal string, so 3 matches "3".
        if (!TextUtils.isEmpty("" + xueduanCode) && MyApplication.getInstance().getLoginBean() != null) {
            if (xueduanCode == 0) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mXueDuanEntyties = getXueDuanList();
                for (int i = 0; i < mXueDuanEntyties.size(); i++) {
                    if (mXueDuanEntyties.get(i).getCode().equals(xueduanCode + "")) {
                        return mXueDuanEntyties.get(i).getName();
                    }
                }
                return "新学段";
            }
        } else {
            return "";
        }
    }

    /***
     * 获取学科信息
     *
     * @param xuekeCode
     * @return
     */
    public static String xueKe(String xuekeCode) {
        // Same checks as xueDuan(String), run against the xueKe cache. An unknown code falls back
        // to a xueKe-specific name.
        if (!TextUtils.isEmpty(xuekeCode) && MyApplication.getInstance().getLoginBean() != null) {
            if (xuekeCode.equals("0")) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mXueKeEntyties = getXueKeList();
                for (int i = 0; i < mXueKeEntyties.size(); i++) {
                    if (mXueKeEntyties.get(i).getCode().equals(xuekeCode)) {
                        return mXueKeEntyties.get(i).getName();
                    }
                }
                return "新学科";
            }
        } else {
            return "";
        }
    }

    public static String xueKe(int xuekeCode) {
        // The string form of an int is never empty, so only missing login data returns "".
        if (!TextUtils.isEmpty(xuekeCode + "") && MyApplication.getInstance().getLoginBean() != null) {
            if (xuekeCode == 0) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mXueKeEntyties = getXueKeList();
                for (int i = 0; i < mXueKeEntyties.size(); i++) {
                    if (mXueKeEntyties.get(i).getCode().equals(xuekeCode + "")) {
                        return mXueKeEntyties.get(i).getName();
                    }
                }
                return "新学科";
            }
        } else {
            return "";
        }
    }

    /**
     * 获取年级信息
     *
     * @param nianjiCode
     * @return
     */
    public static String nianJi(String nianjiCode) {
        // Searches the flattened nianJi cache, so a code is found whichever xueDuan group holds
        // it.
        if (!TextUtils.isEmpty(nianjiCode) && MyApplication.getInstance().getLoginBean() != null) {
            if (nianjiCode.equals("0")) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mNianJiEntyties = getNianJiList();
                for (int i = 0; i < mNianJiEntyties.size(); i++) {
                    if (mNianJiEntyties.get(i).getCode().equals(nianjiCode)) {
                        return mNianJiEntyties.get(i).getName();
                    }
                }
                return "新年级";
            }
        } else {
            return "";
        }
    }

    public static String nianJi(int nianjiCode) {
        // Int codes are matched by decimal string: 0 is caught first, and 12 matches "12".
        if (!TextUtils.isEmpty(nianjiCode + "") && MyApplication.getInstance().getLoginBean() != null) {
            if (nianjiCode == 0) {
                return "不限";
            } else {
                List<LoginBean.XueKeListEntity> mNianJiEntyties = getNianJiList();
                for (int i = 0; i < mNianJiEntyties.size(); i++) {
                    if (mNianJiEntyties.get(i).getCode().equals(nianjiCode + "")) {
                        return mNianJiEntyties.get(i).getName();
                    }
                }
                return "新年级";
            }
        } else {
            return "";
        }
    }

    /**
     * 根据学段名称获取学段code
     *
     * @param xueduan
     * @return
     */
    public static String xueDuanToInt(String xueduan) {
        // Reverse lookup by name with its own return values: "-1" for empty input or no LoginBean,
        // "0" for "不限", and "" when no name matches.
        if (!TextUtils.isEmpty(xueduan) && MyApplication.getInstance().getLoginBean() != null) {
            if (xueduan.equals("不限")) {
                return "0";
            } else {
                List<LoginBean.XueKeListEntity> mXueDuanEntyties = getXueDuanList();
                for (int i = 0; i < mXueDuanEntyties.size(); i++) {
                    if (mXueDuanEntyties.get(i).getName().equals(xueduan)) {
                        return mXueDuanEntyties.get(i).getCode();
                    }
                }
                return "";
            }
        } else {
            return "-1";
        }

    }

    /**
     * 根据学科名称获取学科code
     *
     * @param xueke
     * @return
     */
    public static String xueKeToInt(String xueke) {
        // Unlike xueDuanToInt, an unmatched name returns a fallback name rather than "", so the
        // result is not always a code.
        if (!TextUtils.isEmpty(xueke) && MyApplication.getInstance().getLoginBean() != null) {
            if (xueke.equals("不限")) {
                return "0";
            } else {
                List<LoginBean.XueKeListEntity> mXueKeEntyties = getXueKeList();
                for (int i = 0; i < mXueKeEntyties.size(); i++) {
                    if (mXueKeEntyties.get(i).getName().equals(xueke)) {
                        return mXueKeEntyties.get(i).getCode();
                    }
                }
                return "新学科";
            }
        } else {
            return "-1";
        }
    }

    /***
     * 根据年级名称获取年级code
     *
     * @param nianji
     * @return
     */
    public static String nianJiToInt(String nianji) {
        // Same shape as xueKeToInt, over the flattened nianJi cache. If a name repeats across
        // groups, the first in group order wins.
        if (!TextUtils.isEmpty(nianji) && MyApplication.getInstance().getLoginBean() != null) {
            if (nianji.equals("不限")) {
                return "0";
            } else {
                List<LoginBean.XueKeListEntity> mNianJiEntyties = getNianJiList();
                for (int i = 0; i < mNianJiEntyties.size(); i++) {
                    if (mNianJiEntyties.get(i).getName().equals(nianji)) {
                        return mNianJiEntyties.get(i).getCode();
                    }
                }
                return "新年级";
            }
        } else {
            return "-1";
        }
    }
}
