/*
 * Builds ACTION_VIEW intents for a file path with a fixed MIME type per document family; each
 * public method only chooses the type and delegates to viewIntent.
 */
package com.talretix.preparationtools.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 打开各类文档的 Intent
 */
public class IntentOpenFile {

    public static Intent getPdfFileIntent(String param) {
        return viewIntent(param, "application/pdf");
    }

    public static Intent getWordFileIntent(String param) {
        return viewIntent(param, "application/msword");
    }

    public static Intent getPptFileIntent(String param) {
        return viewIntent(param, "application/vnd.ms-powerpoint");
    }

    public static Intent getExcelFileIntent(String param) {
        return viewIntent(param, "application/vnd.ms-excel");
    }

    private static Intent viewIntent(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        return intent;
    }
}
