package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter;

/**
 * Marks a study-list attachment resource as viewed for the given attachment and user ids.
 */
public interface XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Interactor {

    /**
     * 修改学单附件资源查看状态
     *
     * @param callback 回调接口
     */
    void xiuGaiZiYuanChaKanZhuangTai(String fuJianId,String yongHuId,XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter.XiuGaiZiYuanChaKanZhuangTai callback);

}
