package com.talretix.preparationtools.mvp.model;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.presenters.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Marks a study-list attachment as viewed by a user. The caller passes the attachment id first and
 * the user's id second.
 */
public class XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_InteractorImpl implements XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Interactor {

    @Override
    public void xiuGaiZiYuanChaKanZhuangTai(String fuJianId, String yongHuId, final XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter.XiuGaiZiYuanChaKanZhuangTai callback) {
        RequestParams params = new RequestParams();
        params.put("xueXiDanMuLuFuJianId", fuJianId);
        params.put("yongHuId", yongHuId);
        SysooLin.i(APPFINAL.xiuGaiZiYuanChaKanZhuangTai + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.xiuGaiZiYuanChaKanZhuangTai, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                callback.xiuGaiZiYuanChaKanZhuangTaiSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                callback.xiuGaiZiYuanChaKanZhuangTaiFail(errorResponse);
            }
        });
    }
}
