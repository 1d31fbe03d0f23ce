/*
 * Loads the current user's purchased and unpurchased pinDao lists in one POST and reports through
 * IVipPresenter.OnVipCallback. Code "1" leads to onVipSuccess or onVipEmpty. Any other code leads
 * to onVipError with the server message, and a transport failure to onVipFailure.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuHuiYuanLieBiaoResult;
import com.talretix.preparationtools.mvp.presenters.IVipPresenter;
import com.talretix.preparationtools.utils.ListUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import org.apache.http.Header;

public class VipInteractorImpl implements IVipInteractor {

    private static final String TAG = "VipInteractorImpl";
    @Override
    public void getVips(final IVipPresenter.OnVipCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        CLog.i(TAG, APPFINAL.huoQuGouMaiPinDaoHeWeiGouMaiPinDaoListApp + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.huoQuGouMaiPinDaoHeWeiGouMaiPinDaoListApp, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                HuoQuHuiYuanLieBiaoResult result= JSON.parseObject(response,HuoQuHuiYuanLieBiaoResult.class);
                if (result.getCode().equals("1")){
                    // The result counts as empty only when both lists are empty. With no
                    // unpurchased entries but two pinDaoHuiYuan entries, the result still goes to
                    // onVipSuccess.
                    if (ListUtil.isEmpty(result.getWeiGouMaiPinDaoList()) && ListUtil.isEmpty(result.getPinDaoHuiYuanList())) {
                        callback.onVipEmpty();
                    }
                    else {
                        callback.onVipSuccess(result);
                    }
                }
                else {
                    callback.onVipError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onVipFailure(error);
            }
        });
    }
}
