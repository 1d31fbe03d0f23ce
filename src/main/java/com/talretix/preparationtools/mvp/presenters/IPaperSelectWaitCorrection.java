/*
 * Declares the single paged, keyword-filtered load that IPaperSelectWaitCorrectionImp implements.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface IPaperSelectWaitCorrection {
    //定义所有操作
    void huoQuWoDeZiYuanShiJuanDaiPiGai(String guanJianZi, int currentPage, int pageNum, boolean isPullDown);
}
