package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IXueXiDanMuLuFuJianXiangQingPresenter;

/**
 * Loads attachment details either by evaluation id or by attachment id for preview.
 */
public interface IXueXiDanMuLuFuJianXiangQingInteractor {
    void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(String pingJiaId,IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuXiangQing callback);

    void huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanFuJianId,IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuPreviewXiangQing callback);
}
