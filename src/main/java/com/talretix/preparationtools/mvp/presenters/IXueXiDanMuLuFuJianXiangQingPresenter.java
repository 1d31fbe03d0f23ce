/*
 * Declares a normal lookup and a preview lookup by the same xueXiDanMuLuFuJianId string, each with
 * its own callback interface that delivers JSONObject responses.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

public interface IXueXiDanMuLuFuJianXiangQingPresenter {


    void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId);
    void huoQuPreviewXueXiDanMuLuFuJianXiangQingChuLiH5App(String xueXiDanMuLuFuJianId);

    interface HuoQuXiangQing {
        void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response);

        void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response);
    }
    /**
     * Mirrors HuoQuXiangQing method for method, giving the preview lookup a distinct callback
     * type.
     */
    interface HuoQuPreviewXiangQing {
        void IXueXiDanMuLuFuJianXiangQingSuccess(JSONObject response);

        void IXueXiDanMuLuFuJianXiangQingFail(JSONObject response);
    }


}
