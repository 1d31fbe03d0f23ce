/*
 * Wraps three server calls about one resource, each handed to a single PreparationModel2 built
 * with the argument 1. The first two calls pass an MCacheRequest whose processOriginDataFromServer
 * turns the raw JsonData into a BaseEntity with fastjson. Its success and failure callbacks
 * forward that result to the HuoQuAndOpenResPM the caller supplied. The third call passes a
 * default MCacheRequest with no overridden methods.
 */
package com.talretix.preparationtools.mvp.model;

import com.alibaba.fastjson.JSON;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.interface_.HuoQuAndOpenResPM;
import com.talretix.preparationtools.model.datamodel.PreparationModel2;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.FailData;
import in.srain.cube.request.JsonData;

public class HuoQuAndOpenSendResInterractor {


    PreparationModel2 model = new PreparationModel2(1);


    /**
     * Sends the resource id with the type and token read from resourceInfo, so resourceInfo must
     * be non-null: both getters run before the request starts.
     */
    public void yanZhengToken(final String resId, MyResc resourceInfo, final HuoQuAndOpenResPM huoQuAndOpenResPM) {

        model.yanZhengToken(resId, resourceInfo.getZiYuanLeiXing(), resourceInfo.getToken(), new MCacheRequest<BaseEntity>() {
            @Override
            public BaseEntity processOriginDataFromServer(JsonData jsonData) {
                // Parses the response's JSON text into a BaseEntity, which is the value later
                // handed to onRequestSuccess.
                return JSON.parseObject(jsonData.toString(),BaseEntity.class);
            }

            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                huoQuAndOpenResPM.yanZhengTokenSuccess(baseEntity);
            }

            @Override
            public void onRequestFail(FailData failData) {
                huoQuAndOpenResPM.yanZhengTokenfail(failData);
            }
        });
    }


    public void huoQuShiChangZiYuan(String resId, final HuoQuAndOpenResPM huoQuAndOpenResPM) {
        // The model method called here is huoQuFaSongDeZiYuan, but success and failure are
        // reported through the presenter's huoQuShiChangZiYuan callbacks.
        model.huoQuFaSongDeZiYuan(resId, new MCacheRequest<BaseEntity>() {
            @Override
            public BaseEntity processOriginDataFromServer(JsonData jsonData) {
                return JSON.parseObject(jsonData.toString(),BaseEntity.class);
            }

            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                huoQuAndOpenResPM.huoQuShiChangZiYuanSuccess(baseEntity);
            }

            @Override
            public void onRequestFail(FailData failData) {
                huoQuAndOpenResPM.huoQuShiChangZiYuanFail(failData);
            }
        });
    }

    public void yiYueDuFaSongDeZiYuan(String resId, HuoQuAndOpenResPM huoQuAndOpenResPM) {
        model.yiYueDuFaSongDeZiYuan(resId, new MCacheRequest<>());
    }
}
