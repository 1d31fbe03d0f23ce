package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.TestReportPresenter;

/**
 * Model contract for fetching a resource's evaluation report.
 */
public interface TestReportModel {

    /**
     * 获取资源测评报告model接口
     * @param ziYunId 资源id
     * @param callback 回调接口
     */
    void huoQuZiYuanCePingBaoGao(String ziYunId, TestReportPresenter.HuoQuZiYuanCePingBaoGao callback);

}
