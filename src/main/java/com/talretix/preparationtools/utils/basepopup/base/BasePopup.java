package com.talretix.preparationtools.utils.basepopup.base;

import android.view.View;

/**
 * 弹窗基类
 */
public interface BasePopup {

    /**
     * 获取 PopupView 对象
     *
     * @return popupView
     */
    View getPopupView();

    /**
     * 获取动画 View
     *
     * @return anim view
     */
    View getAnimaView();
}
