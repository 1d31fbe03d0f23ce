/*
 * Sends login requests, each to its own APPFINAL URL, through the caller's MCacheRequest, always
 * with the key "api/login", a cache time of 3 and setDisableCache(true). The three methods differ
 * in URL, field names and the result type their request is declared with. The paging hooks
 * inherited from AbsPagedListDataModel are empty, so page size is set but never used for a query.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.TalretixWeiShiEntity;
import com.talretix.preparationtools.entity.LoginBean;
import com.talretix.preparationtools.entity.LoginResultInfo;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.RequestData;
import in.srain.cube.views.list.ListPageInfo;

import java.io.Serializable;
import java.util.Map;

public class LoginModel extends AbsPagedListDataModel<BaseInfo> implements Serializable {


    /**
     * numPerPage only sizes the inherited ListPageInfo; none of the login methods reads it.
     */
    public LoginModel(int numPerPage) {
        mListPageInfo = new ListPageInfo<BaseInfo>(numPerPage);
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

    /**
     * 用户登录
     *
     * @param name      用户名
     * @param password  密码
     * @param longitude 经度
     * @param latitude  纬度
     * @param request   请求
     */
    public void login(String name, String password, double longitude, double latitude, MCacheRequest<LoginResultInfo> request) {

        request.setCacheTime(3);
        // All three login methods use this same constant key, so they cannot be told apart by
        // cache key.
        String key = "api/login";
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        // Every field goes into query data because usePost is never called here. The double
        // coordinates are added as numbers.
        requestData.setRequestUrl(APPFINAL.userLogin);
        requestData.addQueryData("yongHuMing", name);
        requestData.addQueryData("miMa", password);
        requestData.addQueryData("jingDu", longitude);
        requestData.addQueryData("weiDu", latitude);
        request.send();
    }

    /**
     * 登录，类型为2
     * @param name      用户名
     * @param password  密码
     * @param longitude 经度
     * @param latitude  纬度
     * @param request   请求
     */
    public void loginYiJiaJiao(String name, String password, double longitude, double latitude, MCacheRequest<LoginBean> request) {

        request.setCacheTime(3);
        String key = "api/login";
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.URL_LOGIN);
        requestData.addQueryData("yongHuMin", name);
        requestData.addQueryData("miMa", password);
        requestData.addQueryData("jingDu", longitude);
        requestData.addQueryData("weiDu", latitude);
        // leiXing is always the string "2" for this method, which is the type named in its doc
        // comment.
        requestData.addQueryData("leiXing", "2");
        request.send();
    }


    /**
     * Takes no coordinates. It sends name as phone, password as pwd and a fixed from value of "1",
     * and declares a result type different from the other two methods.
     */
    public void loginTalretixWeiShi(String name, String password, MCacheRequest<TalretixWeiShiEntity> request){
        request.setCacheTime(3);
        String key = "api/login";
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.TALRETIX_URL_DENGLU);
        requestData.addQueryData("phone", name);
        requestData.addQueryData("pwd",password);
        requestData.addQueryData("from","1");
        request.send();
    }



}
