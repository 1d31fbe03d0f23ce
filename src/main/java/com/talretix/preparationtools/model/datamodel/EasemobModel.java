/*
 * Builds and sends this app's friend, group and QR-code login server requests. Each public method
 * takes a request from the caller, points its RequestData at an APPFINAL URL, adds parameters and
 * calls send. Most methods also add the logged-in user's id or name, read from MyApplication's
 * user at call time, so a user must be set before they run. Overloads taking an MCacheRequest
 * apply cache settings first, while those taking a RequestJsonHandler build a plain SimpleRequest.
 * Any result reaches the caller only through the request or handler it passed in.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.JsonData;
import in.srain.cube.request.RequestData;
import in.srain.cube.request.RequestJsonHandler;
import in.srain.cube.request.SimpleRequest;
import in.srain.cube.views.list.ListPageInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * Paged-list model over BaseInfo whose only shared state is the page info set in the constructor;
 * every request method reads the current user from the application singleton rather than from
 * fields.
 */
public class EasemobModel extends AbsPagedListDataModel<BaseInfo> implements Serializable {

    /**
     * numPerPage becomes the page size of mListPageInfo, the paging state the base class works on.
     */
    public EasemobModel(int numPerPage) {
        mListPageInfo = new ListPageInfo<BaseInfo>(numPerPage);
    }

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


    //获取当前登录用户的好友列表
    public void huoQuHaoYouLieBiao(MCacheRequest<BaseInfo> request) {
        // The cache key is a fixed string per endpoint and does not include the user name, so
        // calls for different users produce the same key.
        String key = "api/huoQuHaoYouLieBiao";

        // Every cached method sets a cache time of 3 and passes true to setDisableCache. It sets
        // these before filling the request data, so the request carries its cache settings before
        // send.
        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.getMyGoodFriends);
        // This endpoint identifies the current user by yongHuMing, the name, not by yongHuId.
        requestData.addQueryData("yongHuMing", MyApplication.getInstance().getUser_2().getYongHuMing());

        // The method returns once send is called; the friend list comes back through whatever
        // handling the caller attached to request.
        request.send();

    }

    //接受为好友
    public void jieShouWeiHaoYou(String beiYongHuId, RequestJsonHandler handler) {
        // This overload skips cache settings and hands the JSON reply straight to handler.
        SimpleRequest<JsonData> request = new SimpleRequest<JsonData>(handler);
        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.jieShouWeiHaoYou);
        // This overload identifies the current user by yongHuMing, while the MCacheRequest
        // overload below sends yongHuId, so the overload a caller picks changes which field the
        // server receives.
        requestData.addQueryData("yongHuMing",MyApplication.getInstance().getUser_2().getYongHuMing());
        requestData.addQueryData("beiYongHuId",beiYongHuId);
        request.send();
    }

    //接受为好友
    public void jieShouWeiHaoYou( String beiYongHuId, MCacheRequest<BaseInfo> request) {
        String key = "api/jieShouWeiHaoYou";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.jieShouWeiHaoYou);
        // beiYongHuId, the other party, is passed through unchecked; a null here goes to
        // addQueryData as is.
        requestData.addQueryData("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("beiYongHuId",beiYongHuId);

        request.send();

    }




    //删除好友
    public void shanChuHaoYou(String beiYongHuId, MCacheRequest<BaseInfo> request) {
        String key = "api/shanChuHaoYou";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.shanChuHaoYou);
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("beiYongHuId", beiYongHuId);

        request.send();

    }


    //获取群列表
    public void huoQuQunLieBiao(MCacheRequest<BaseInfo> request){
        String key = "api/huoQuQunLieBiao";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuQunLieBiao);
        // Only the current user's id is sent, so the group list depends entirely on who is logged
        // in when this runs.
        requestData.addQueryData("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());

        request.send();

    }


    //创建群
    public void chuangJianQun(String qunName,String qunInfo,String[] myIds,String qunTouXiang,RequestJsonHandler requestHanlder) {
        SimpleRequest<JsonData> request = new SimpleRequest<JsonData>(requestHanlder);
        RequestData requestData = request.getRequestData();
        // With POST switched on, the fields below go into the request body through addPostData.
        requestData.usePost(true);
        requestData.setRequestUrl(APPFINAL.chuangJianQun);
        requestData.addPostData("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addPostData("qunMingCheng",qunName);
        requestData.addPostData("qunJianJie",qunInfo);
        // Builds a comma-separated id list by appending each id plus a comma. For example
        // {"7","9"} gives "7,9,", and the next line trims it to "7,9".
        String IDSstr = "";
        for (int i = 0; i < myIds.length; i++) {
            IDSstr = IDSstr +myIds[i] + ",";
        }
        // Math.max keeps the end index at 0 for an empty array, where length-1 would be -1 and
        // substring would throw; an empty array therefore sends an empty chengYuanIds. A null
        // array fails earlier at myIds.length.
        IDSstr = ""+IDSstr.substring(0,Math.max(0,IDSstr.length()-1));
        requestData.addPostData("chengYuanIds",IDSstr);
        request.send();
    }


    //创建群
    public void chuangJianQun(String qunName,String qunInfo,String[] myIds,String qunTouXiang,MCacheRequest<BaseInfo> request) {
        String key = "api/chuangJianQun";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        // Same POST body as the handler overload above, but with the cache settings applied; the
        // id joining below behaves the same, empty-array case included.
        requestData.usePost(true);
        requestData.setRequestUrl(APPFINAL.chuangJianQun);
        requestData.addPostData("yongHuId",MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addPostData("qunMingCheng",qunName);
        requestData.addPostData("qunJianJie",qunInfo);

        String IDSstr = "";
        for (int i = 0; i < myIds.length; i++) {
            IDSstr = IDSstr +myIds[i] + ",";
        }
        IDSstr = ""+IDSstr.substring(0,Math.max(0,IDSstr.length()-1));
        requestData.addPostData("chengYuanIds",IDSstr);

        request.send();
    }


    //获取一组用户信息
    public void huoQuYiZuYongHuXinXi(String yongHuId,String yongHuIds, MCacheRequest<BaseInfo> request) {
        String key = "api/huoQuYiZuYongHuXinXi";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings);
        // Unlike the two-argument overload, the caller chooses which yongHuId is sent, so info can
        // be requested on behalf of an id other than the logged-in user's.
        requestData.addQueryData("yongHuId", yongHuId);
        // The value of yongHuIds is sent under the key yongHuMings, which the ByYongHuMings URL
        // above expects.
        requestData.addQueryData("yongHuMings", yongHuIds);

        request.send();

    }
    //获取一组用户信息
    public void huoQuYiZuYongHuXinXi(String yongHuIds,MCacheRequest<BaseInfo> request) {
        String key = "api/huoQuYiZuYongHuXinXi";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuYiZuYongHuXinXiByYongHuMings);
        // Same endpoint as above, with the logged-in user's id filled in.
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("yongHuMings", yongHuIds);

        request.send();

    }
    //获取一组群信息
    public void huoQuYiZuQunXinXi(String qunIds,MCacheRequest<BaseInfo> request) {
        String key = "api/huoQuYiZuQunXinXi";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuYiZuQunXinXi);
        // qunIds is sent exactly as the caller formatted it; unlike chuangJianQun, this method
        // does no joining.
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("qunIds", qunIds);

        request.send();

    }


    //获取群成员列表
    public void huoQuQunChengYuanLieBiao(String qunId, MCacheRequest<BaseInfo> request) {
        String key = "api/huoQuQunChengYuanLieBiao";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.huoQuQunChengYuanLieBiao);
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("qunId", qunId);

        request.send();

    }

    //修改群信息
    public void xiuGaiQunXinXi(String qunID, String qunMingCheng,String qunXinXi, MCacheRequest<BaseInfo> request) {
        String key = "api/xiuGaiQunXinXi";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.xiuGaiQunXinXi);
        // This request carries only the group's fields and no current-user id. Parameter order
        // here has no effect beyond the order of the query fields.
        requestData.addQueryData("qunJianJie",qunXinXi);
        requestData.addQueryData("qunMingCheng",qunMingCheng);
        requestData.addQueryData("qunId",qunID);

        request.send();

    }


    //群添加多个成员
    public void qunTianJiaDuoGeChengYuan(String qunId, String myQIds, MCacheRequest<BaseInfo> request) {

        String key = "api/qunTianJiaDuoGeChengYuan";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.qunTianJiaDuoGeChengYuanByYongHuMing);
        // myQIds is sent under yongHuMings to the ByYongHuMing URL, so the caller must supply user
        // names in whatever list form the server accepts.
        requestData.addQueryData("yongHuMings", myQIds);
        requestData.addQueryData("qunId", qunId);

        request.send();

    }

    //解散群
    public void jieSanQun(String qunId, MCacheRequest<BaseInfo> request) {
        String key = "api/jieSanQun";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.jieSanQun);
        // Both the current user's id and the group id are sent, so the server can tie the dissolve
        // to the user making the call.
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        requestData.addQueryData("qunId", qunId);

        request.send();

    }


    //退出群
    public void tuiChuQun(String yongHuId, String qunId, MCacheRequest<BaseInfo> request) {
        String key = "api/tuiChuQun";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.tuiChuQunByYongHuMing);
        // The yongHuId argument is sent under yongHuMing, matching the tuiChuQunByYongHuMing URL;
        // callers must pass the user name here despite the parameter name.
        requestData.addQueryData("yongHuMing", yongHuId);
        requestData.addQueryData("qunId", qunId);

        request.send();

    }

    //搜索群
    public void souShuoQun(String qunId, MCacheRequest<BaseInfo> request) {
        String key = "api/souShuoQun";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.souShuoQun);
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        // The search term is taken from qunId and sent as the group id.
        requestData.addQueryData("qunId", qunId);

        request.send();

    }

    //是否拥有群和好友
    public void shiFouYongYouQunHeHaoYou( MCacheRequest<BaseEntity> request) {
        String key = "api/shiFouYongYouQunHeHaoYou";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.shiFouYongYouQunHeHaoYou);
        requestData.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());

        request.send();

    }

    //手机扫描二维码
    public void shouJiSaoMiaoErWeiMa(String dianShiId, String shouJiId, int shouJiLeiXing, long shouJiShiJian, String yongHuMing, String miMa, int leiXing, String extra, MCacheRequest<BaseInfo> request) {
        String key = "api/shouJiSaoMiaoErWeiMa";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.shouJiSaoMiaoErWeiMa);
        requestData.addQueryData("dianShiId", dianShiId);
        requestData.addQueryData("shouJiId", shouJiId);
        // shouJiLeiXing and shouJiShiJian are passed to addQueryData as an int and a long, so
        // their conversion to query text depends on how RequestData formats those values.
        requestData.addQueryData("shouJiLeiXing", shouJiLeiXing);
        requestData.addQueryData("shouJiShiJian", shouJiShiJian);
        requestData.addQueryData("yongHuMing", yongHuMing);
        // miMa is the only field added through addPostData; every other field here goes in as
        // query data, and this method never calls usePost.
        requestData.addPostData("miMa", miMa);
        requestData.addQueryData("leiXing", leiXing);
        // extra is forwarded unchanged, including null, as the last query field.
        requestData.addQueryData("extra", extra);

        request.send();

    }

    //手机同意登录或取消
    public void shouJiTongYiDengLuHuoQuXiao(String dianShiId, String shouJiId, int shiFouTongYi, MCacheRequest<BaseInfo> request) {
        String key = "api/shouJiTongYiDengLuHuoQuXiao";

        request.setCacheTime(3);
        request.setCacheKey(key);
        request.setDisableCache(true);

        RequestData requestData = request.getRequestData();
        requestData.setRequestUrl(APPFINAL.shouJiTongYiDengLuHuoQuXiao);
        // Sends the same dianShiId and shouJiId pair as the scan request, together with the
        // shiFouTongYi value as an int.
        requestData.addQueryData("dianShiId", dianShiId);
        requestData.addQueryData("shouJiId", shouJiId);
        requestData.addQueryData("shiFouTongYi", shiFouTongYi);

        request.send();

    }


}
