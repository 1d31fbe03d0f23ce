/*
 * Paged model offering the huoQuGeRenDongTai request in two forms. The handler form works out the
 * page number and size from the model's own mListPageInfo. The MCacheRequest form takes the page
 * number from the caller, fixes the page size at 20 and applies the usual constant cache key. The
 * paging hooks inherited from AbsPagedListDataModel are empty.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.PersonalArrairResultInfo;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.JsonData;
import in.srain.cube.request.RequestData;
import in.srain.cube.request.RequestJsonHandler;
import in.srain.cube.request.SimpleRequest;
import in.srain.cube.views.list.ListPageInfo;

import java.io.Serializable;
import java.util.Map;

public class PersonalAffairModle extends AbsPagedListDataModel<PersonalArrairResultInfo> implements Serializable {


    /**
     * numPerPage becomes the page size that the handler overload sends as meiYeShuLiang.
     */
    public PersonalAffairModle(int numPerPage) {
        mListPageInfo = new ListPageInfo<PersonalArrairResultInfo>(numPerPage);
    }

    //数据请求接口
    @Override
    protected void doQueryData() {

    }

    @Override
    protected void doQueryData(Map<String, ?> paramMap) {

    }

    @Override
    protected void doQueryData(MCacheRequest<BaseEntity> request) {

    }

    @Override
    protected void doQueryData(Map<String, ?> paramMap, MCacheRequest<BaseEntity> request) {

    }


    //获取个人动态
    public void huoQuGeRenDongTai(String useId, RequestJsonHandler requestJsonHandler){
        SimpleRequest<JsonData> request = new SimpleRequest<JsonData>(requestJsonHandler);
        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuGeRenDongTai);
        requestData.addQueryData("yongHuId",useId);
        // Integer division turns getStart() into a page index: with a start of 40 and 20 per page,
        // dangQianYeMa is 2, and a start of 50 also gives 2. A page size of 0 would throw
        // ArithmeticException.
        requestData.addQueryData("dangQianYeMa",mListPageInfo.getStart() / mListPageInfo.getNumPerPage());
        requestData.addQueryData("meiYeShuLiang",mListPageInfo.getNumPerPage());
        request.send();
    }



    //获取个人动态
    public void huoQuGeRenDongTai(String useId,int page, MCacheRequest<PersonalArrairResultInfo> request) {

        String key = "api/huoQuGeRenDongTai";
        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.addQueryData("yongHuId",useId);
        // page is sent exactly as given, and the size is fixed at 20, so the constructor's
        // numPerPage does not affect this overload.
        requestData.addQueryData("dangQianYeMa", page);
        requestData.addQueryData("meiYeShuLiang", 20);
        requestData.setRequestUrl(APPFINAL.huoQuGeRenDongTai);
        request.send();

    }


}
