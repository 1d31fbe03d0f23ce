/*
 * Passes each screen action straight to the view given to the constructor, so webViewSettring,
 * loadData, takePhoto, seleceImags and record do no work of their own. The constructor also
 * creates a XuanZeTiModel through initUser.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.XuanZeTiModel;
import com.talretix.preparationtools.mvp.view.IJieDaTiView;

public class IJieDaTiPresenterImpl implements IXuanZeTiPresenter
{
    IJieDaTiView mIXuanZeTiView;
    XuanZeTiModel mXuanZeTiModel;

    public IJieDaTiPresenterImpl(IJieDaTiView iXuanZeTiView)
    {
        mIXuanZeTiView=iXuanZeTiView;
        initUser();
    }

    @Override
    public void webViewSettring()
    {
        // The names differ here: the presenter's webViewSettring calls the view's
        // initWebViewSetting.
        mIXuanZeTiView.initWebViewSetting();
    }

    @Override
    public void loadData()
    {
        mIXuanZeTiView.loadData();
    }

    /**
     * 初始化User
     */
    private void initUser() {
        mXuanZeTiModel = new XuanZeTiModel();

    }
    /**
     * 拍照后的数据处理
     */
    public void takePhoto() {
        mIXuanZeTiView.takePhoto();
    }
    /**
     * 选择完图片后后的数据处理
     */
    public void seleceImags(){
        mIXuanZeTiView.seleceImags();

    }
    /**
     * 录音
     */
    public void record() {mIXuanZeTiView.record();}
}
