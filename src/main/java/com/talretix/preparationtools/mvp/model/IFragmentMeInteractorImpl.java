package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.mvp.presenters.IFragmentMePresenter;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Changes the signed-in user's role. The screens apply the new role on success without reading
 * the body, so only code "1" counts as success; any other code goes to the fail callback.
 */
public class IFragmentMeInteractorImpl implements IFragmentMeInteractor {

    @Override
    public void xiuGaiJueSe(Integer jueSe, final IFragmentMePresenter.XiuGaiJueSeCallBack xiuGaiJueSeCallBack) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("jueSe", String.valueOf(jueSe));
        SysooLin.i(APPFINAL.xiuGaiJueSe + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.xiuGaiJueSe, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                BaseInfo baseInfo = JSON.parseObject(response.toString(), BaseInfo.class);
                if (baseInfo != null && "1".equals(baseInfo.getCode())) {
                    xiuGaiJueSeCallBack.xiuGaiJueSeSuccess(response);
                } else {
                    xiuGaiJueSeCallBack.xiuGaiJueSeFail(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                xiuGaiJueSeCallBack.xiuGaiJueSeFail(errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                xiuGaiJueSeCallBack.xiuGaiJueSeFail(null);
            }
        });
    }
}
