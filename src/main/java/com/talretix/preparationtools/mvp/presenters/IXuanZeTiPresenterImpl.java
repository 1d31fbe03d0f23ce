/*
 * Passes both presenter actions straight to the view, which does the web view setup and the
 * loading itself.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.XuanZeTiModel;
import com.talretix.preparationtools.mvp.view.IXuanZeTiView;

public class IXuanZeTiPresenterImpl  implements IXuanZeTiPresenter{
			XuanZeTiModel mXuanZeTiModel;
         IXuanZeTiView mIXuanZeTiView;

    public IXuanZeTiPresenterImpl(IXuanZeTiView iXuanZeTiView) {
        mIXuanZeTiView = iXuanZeTiView;
        initUser();
    }
    @Override
    public void webViewSettring() {
      mIXuanZeTiView.initWebViewSetting();
    }
    @Override
    public void loadData() {
        mIXuanZeTiView.loadData();
    }
    /**
     * Called from the constructor, so mXuanZeTiModel is set as soon as the presenter exists.
     */
    private void initUser() {
        mXuanZeTiModel = new XuanZeTiModel();
    }
}
