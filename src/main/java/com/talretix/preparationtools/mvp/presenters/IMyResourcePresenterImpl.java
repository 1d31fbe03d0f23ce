/*
 * Sits between the resource view and an IMyResourceInteractor that loads and deletes the user's
 * resources. huoquWoDeZiYuan and deletRes send requests out, passing their arguments through
 * unchanged. Results come back because the interactor is given this presenter, and the four
 * MyResourcePM callbacks hand each JSONObject to the matching view method.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.interface_.MyResourcePM;
import com.talretix.preparationtools.mvp.model.IMyResourceInteractor;
import com.talretix.preparationtools.mvp.view.MyResourceView;

import org.json.JSONObject;

/**
 * 我的资源PresenterImpl
 */
public class IMyResourcePresenterImpl implements MyResourcePM {
    //接口M
    IMyResourceInteractor myResourceInteractor;
    //接口V
    MyResourceView myResourceView;
    public IMyResourcePresenterImpl(MyResourceView myResourceView){
        this.myResourceView=myResourceView;
        // Passing this is how results return: the interactor calls the four overrides below, which
        // is why they are MyResourcePM methods rather than an anonymous callback.
        this.myResourceInteractor=new IMyResourceInteractor(this);

    }
    //---------------------------------M 获取ZiYuan 和 删除 资源------------------------------------
    public void huoquWoDeZiYuan(
             int numPerPage,
             int pageNum,
             Integer ziYuanLaiYuan,
             String souSuo,
             Integer xueKe,
             Integer xueDuan,
             Integer nianJi,
             Integer ziYuanLeiXing,
             String biaoQianId
    ){
        // Order matters here: numPerPage and pageNum are both int, and the Integer filters accept
        // null. A swap would still compile but would send the wrong request.
        myResourceInteractor.huoQuWoDeZiYuan(
                 numPerPage,
                 pageNum,
                 ziYuanLaiYuan,
                 souSuo,
                 xueKe,
                 xueDuan,
                 nianJi,
                 ziYuanLeiXing,
                 biaoQianId
        );
    }
    public void deletRes(String woDeZiYuanIdHeLeiXings){
        myResourceInteractor.deletRes(woDeZiYuanIdHeLeiXings);
    }
    //---------------------------------P 获取ZiYuan 和 删除 资源  ------------------------------------
    @Override
    public void huoQuWoDeZiYuanSuccess(JSONObject response) {
       myResourceView.huoQuWoDeZiYuanSuccess(response);
    }

    @Override
    public void huoQuWoDeZiYuanfail(JSONObject errorResponse) {

        myResourceView.huoQuWoDeZiYuanfail(errorResponse);
    }
    @Override
    public void deleteZiYuanSuccess(JSONObject response) {
       myResourceView.deleteZiYuanSuccess(response);
    }
    @Override
    public void deleteZiYuanfail(JSONObject errorResponse) {
       myResourceView.deleteZiYuanfail(errorResponse);
    }
}
