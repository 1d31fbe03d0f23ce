package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IXueXiDanMuLuFuJianXiangQingPresenter;

/**
 * Loads attachment details either by attachment id or, for preview, by market attachment id.
 */
public interface IXueXiDanMuLuFuJianXiangQingInteractor {
    void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId,IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuXiangQing callback);

    void huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanFuJianId,IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuPreviewXiangQing callback);
}
