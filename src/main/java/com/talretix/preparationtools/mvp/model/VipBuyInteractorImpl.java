/*
 * Issues three independent requests: a purchase for a pinDaoId, the detail record for a pinDaoId,
 * and the woDeYuE lookup for a user. Each one posts form parameters through MyApplication.ahc and
 * reports asynchronously through one IVipBuyPresenter.OnVipBuyCallback. The callback's method
 * group (buy, detail or checkYue) tells the presenter which request finished. Nothing here orders
 * the three calls; a caller that needs checkYue's result before buyVip must chain them itself.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.HuiYuanXiangQingInfo;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.mvp.presenters.IVipBuyPresenter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import org.apache.http.Header;

public class VipBuyInteractorImpl implements IVipBuyInteractor {

    private static final String TAG = "VipBuyInteractorImpl";
    @Override
    public void buyVip(String pinDaoId, Integer huiYuanGouMaiType, final IVipBuyPresenter.OnVipBuyCallback callback) {
        RequestParams params = new RequestParams();
        // The buyer is always the current user from MyApplication rather than an argument, so a
        // user must be held there first.
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        params.put("pinDaoId", pinDaoId);
        // The huiYuanGouMaiType argument goes to the server under the key pinDaoGouMaiType.
        params.put("pinDaoGouMaiType",huiYuanGouMaiType);
        CLog.i(TAG, APPFINAL.yongHuGouMaiChengWeiPinDaoHuiYuan + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.yongHuGouMaiChengWeiPinDaoHuiYuan, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                BaseInfo result= JSON.parseObject(response,BaseInfo.class);
                if (result.getCode().equals("1")){
                    // Both success and error forward the server message, so the presenter receives
                    // text either way.
                    callback.onVipBuySuccess(result.getMessage());
                }
                else {
                    callback.onVipBuyError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onVipBuyFailure(error);
            }
        });
    }

    @Override
    public void vipDetail(String pinDaoId, final IVipBuyPresenter.OnVipBuyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pinDaoId", pinDaoId);
        CLog.i(TAG, APPFINAL.appWoDeZhangHuPinDaoHuiYuanXiangQing + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appWoDeZhangHuPinDaoHuiYuanXiangQing, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                // The whole parsed object is the detail payload; onVipDetailSuccess receives it
                // along with its code and message.
                HuiYuanXiangQingInfo result= JSON.parseObject(response,HuiYuanXiangQingInfo.class);
                if (result.getCode().equals("1")){
                    if (result==null) {
                        callback.onVipDetailEmpty();
                    }
                    else {
                        callback.onVipDetailSuccess(result);
                    }
                }
                else {
                    callback.onVipDetailError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onVipDetailFailure(error);
            }
        });
    }

    @Override
    public void checkYue(String yongHuId, final IVipBuyPresenter.OnVipBuyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", yongHuId);
        // Unlike buyVip, the user id comes from the argument rather than from the current user in
        // MyApplication.
        MyApplication.ahc.post(APPFINAL.woDeYuE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                YuEResult result= JSON.parseObject(response,YuEResult.class);
                if (result.getCode().equals("1")){
                    // The parsed YuEResult is passed whole; for a code other than "1" only its
                    // message is forwarded.
                    callback.onCheckYueSuccess(result);
                }
                else {
                    callback.onCheckYueError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onCheckYueFailure(error);
            }
        });
    }
}
