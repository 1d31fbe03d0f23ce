/*
 * Two no-argument actions, one for web view setup and one for data loading.
 */
package com.talretix.preparationtools.mvp.view;

public interface IXuanZeTiView {
    void initWebViewSetting();
    void loadData();
}
