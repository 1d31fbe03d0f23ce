/*
 * Forwards fuJianId and yongHuId from the view to an interactor it builds itself, then routes the
 * interactor's JSON reply back to that same view. Success and failure each go to the view method
 * of the same name, and the response passes through unchanged.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_InteractorImpl;
import com.talretix.preparationtools.mvp.view.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;

import org.json.JSONObject;

public class XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl implements XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter {



    private XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;

    private XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_InteractorImpl xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Interactor;

    public XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_PresenterImpl(XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View) {
        this.xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View = xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;
        // Each presenter creates its own interactor here, and the field is private, so no other
        // object holds it.
        this.xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Interactor = new XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_InteractorImpl();
    }
    @Override
    public void xiuGaiZiYuanChaKanZhuangTai(String fuJianId, String yongHuId) {
        // Both IDs are passed on without checks, so null or empty values reach the interactor as
        // they are.
        xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Interactor.xiuGaiZiYuanChaKanZhuangTai(fuJianId, yongHuId, new XiuGaiZiYuanChaKanZhuangTai() {
            @Override
            public void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response) {
                xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View.xiuGaiZiYuanChaKanZhuangTaiSuccess(response);
            }

            @Override
            public void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response) {
                xueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View.xiuGaiZiYuanChaKanZhuangTaiFail(response);
            }
        });
    }
}
