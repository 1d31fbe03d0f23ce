/*
 * Extends the save callbacks of IShijuanBaseView with two more request outcomes. One delivers a
 * parsed ResourceDetailfoJiaoAnResult or FailData, and the other delivers its success as a raw
 * String.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;

import in.srain.cube.request.FailData;

import org.apache.http.Header;
import org.json.JSONObject;

public  interface  IShiJuanView extends IShijuanBaseView{
        void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult result);

        void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(FailData failData);


        void shiTiHuoShiJuanPiGaiResutl(String huoQuShiTiBean);

        /**
         * This failure uses the HTTP-style signature with status code, headers, Throwable and
         * JSON, unlike the FailData errors.
         */
        void shiTiHuoShiJuanPiGaiError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);



}
