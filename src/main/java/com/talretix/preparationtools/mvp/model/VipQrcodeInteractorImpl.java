/*
 * Handles the QR-code flows: submitting a scanned erWeiMaId for a user and loading parent and
 * student information. vipViaQrcode and vipViaQrcodeOld send identical parameters to two different
 * endpoints. They answer through separate method sets of the same OnVipQrcodeCallback, so one
 * callback object can tell the two flows apart. parentAndStudentInfo follows a different response
 * convention: it treats integer code 0 as success and reads its message from getMsg.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.ParentAndStudentInfo;
import com.talretix.preparationtools.entity.VipSuccessInfo;
import com.talretix.preparationtools.mvp.presenters.IVipQrcodePresenter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import org.apache.http.Header;

public class VipQrcodeInteractorImpl implements IVipQrcodeInteractor {

    private static final String TAG = "VipQrcodeInteractorImpl";
    @Override
    public void vipViaQrcode(String yongHuId, String erWeiMaId, final IVipQrcodePresenter.OnVipQrcodeCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", yongHuId);
        params.put("erWeiMaId", erWeiMaId);
        CLog.i(TAG, APPFINAL.yongHuSaoMaChengWeiPinDaoHuiYuan + "?" + params);
        MyApplication.ahc.post(APPFINAL.yongHuSaoMaChengWeiPinDaoHuiYuan, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                // VipSuccessInfo is passed whole on success; for any other code only its message
                // goes back.
                VipSuccessInfo result= JSON.parseObject(response,VipSuccessInfo.class);
                if (result.getCode().equals("1")){
                    callback.onVipCodeSuccess(result);
                }
                else {
                    callback.onVipCodeError(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onVipCodeFailure(error);
            }
        });
    }

    @Override
    public void vipViaQrcodeOld(String yongHuId, String erWeiMaId, final IVipQrcodePresenter.OnVipQrcodeCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", yongHuId);
        params.put("erWeiMaId", erWeiMaId);
        CLog.i(TAG, APPFINAL.yongHuSaoMaChengWeiHuiYuan + "?" + params);
        MyApplication.ahc.post(APPFINAL.yongHuSaoMaChengWeiHuiYuan, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                VipSuccessInfo result= JSON.parseObject(response,VipSuccessInfo.class);
                if (result.getCode().equals("1")){
                    callback.onVipCodeSuccessOld(result);
                }
                else {
                    callback.onVipCodeErrorOld(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onVipCodeFailureOld(error);
            }
        });
    }

    @Override
    public void parentAndStudentInfo(String jiaZhangId,int type, final IVipQrcodePresenter.OnVipQrcodeCallback callback) {
        RequestParams params = new RequestParams();
        // The jiaZhangId argument is sent under the key parentId, together with the integer type.
        params.put("parentId", jiaZhangId);
        params.put("type", type);
        CLog.i(TAG, APPFINAL.URL_PARENTS_STUDENTS_INFO + "?" + params);
        MyApplication.ahc.post(APPFINAL.URL_PARENTS_STUDENTS_INFO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                CLog.i(TAG,response);
                ParentAndStudentInfo result= JSON.parseObject(response,ParentAndStudentInfo.class);
                // Success here is the integer 0, not the string "1" checked by the other two
                // requests; a response with code 1 therefore goes to onGetDataError.
                if (result.getCode()==0){
                    callback.onGetDataSuccess(result);
                }
                else {
                    callback.onGetDataError(result.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onGetDataFailure(error);
            }
        });
    }


}
