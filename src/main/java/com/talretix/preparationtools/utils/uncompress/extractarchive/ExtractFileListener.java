/*
 * ExtractFile.exec posts exactly one of these per call.
 */
package com.talretix.preparationtools.utils.uncompress.extractarchive;

/**
 * ExtractFile 解压结束的通知(在主线程)。
 */
public interface ExtractFileListener {

    void onExtraFileSucceed();

    void onExtraFileFailed();
}
