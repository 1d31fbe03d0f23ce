package com.talretix.preparationtools.model;

import com.talretix.easemob.url.APPFINAL;

/** Values the app sends with its requests and the folder where it keeps downloaded resources. */
public class Constants {

    /** Folder of downloaded resources (资源保存路径), the same folder as APPFINAL.filePath. */
    public static final String filePath = APPFINAL.filePath;

    /** Role (leiXing) of a parent account; MyApplication.CUSTOM_ROLE 1. */
    public static final int ROLE_JIAZHANG = 1;

    /** Role (leiXing) of a teacher account, the role this app logs in with; CUSTOM_ROLE 2. */
    public static final int ROLE_LAOSHI = 2;

    /** App type sent with the version check: this Android app. */
    public static final int APPLEIXING = 1;

    /** Source of feedback sent from the app (fanKuiLaiYuan), as the advice screen sends it. */
    public static final int FANKUI_LAIYUAN = 0;

    /** Chat id of the lesson-message account, the one APPFINAL names. */
    public static final String KECI_MESSAGE_TUANKU_ID = APPFINAL.KECI_MESSAGE_TUANKU_ID;

    /** Chat id of the helper account ("备课小二") of the signed-in user; set at login, null before. */
    public static String XIAO_ER_ID = null;
}
