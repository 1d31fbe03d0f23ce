/*
 * No-argument actions covering media input, web view setup and data loading.
 */
package com.talretix.preparationtools.mvp.view;

public interface IJieDaTiView {
    void seleceImags();
    void takePhoto();
    void record();
    void initWebViewSetting();
    void loadData();
}
