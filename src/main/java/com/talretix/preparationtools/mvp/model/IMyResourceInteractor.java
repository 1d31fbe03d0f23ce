/*
 * Loads and deletes the current user's resources on the server and reports each reply to the
 * MyResourcePM given at construction. Both requests read the user id from
 * MyApplication.getInstance().getUser_2() and post through the shared MyApplication.ahc client.
 * Each is answered by one of two handler fields created along with the object. The handlers are
 * static nested classes that hold a reference back to this interactor and read its myResourcePm
 * field only when a reply arrives. Replies are not checked for a code: any JSON reply goes to the
 * success method, and HTTP or parse failures go to the fail method.
 */
package com.talretix.preparationtools.mvp.model;

import android.view.View;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.interface_.MyResourcePM;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class IMyResourceInteractor {

    MyResourcePM myResourcePm;


    public IMyResourceInteractor(MyResourcePM myResourcePM) {
        this.myResourcePm = myResourcePM;
    }

    /**
     * Field initializers run before the constructor body, so these handlers are built before
     * myResourcePm is set. They still see it, because they read it through the stored interactor
     * at reply time.
     */
    MyResourceJsonHttpResponseHandler myresourceHandler = new MyResourceJsonHttpResponseHandler(this);
    DeleteJsonHttpResponseHandler deleteHandler = new DeleteJsonHttpResponseHandler(this);


    /**
     * Being static, the handler needs the interactor passed in explicitly to reach myResourcePm.
     */
    private static class MyResourceJsonHttpResponseHandler extends JsonHttpResponseHandler {
        IMyResourceInteractor iMyResourceInteractor;

        public MyResourceJsonHttpResponseHandler(IMyResourceInteractor iMyResourceInteractor) {
            super();
            this.iMyResourceInteractor = iMyResourceInteractor;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // When myResourcePm is null, a successful reply is dropped here rather than delivered.
            if (iMyResourceInteractor.myResourcePm!=null){
                iMyResourceInteractor.myResourcePm.huoQuWoDeZiYuanSuccess(response);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            iMyResourceInteractor.myResourcePm.huoQuWoDeZiYuanfail(errorResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            // Used for non-JSON failure bodies, so no JSON is passed on.
            iMyResourceInteractor.myResourcePm.huoQuWoDeZiYuanfail(null);
        }
    }

    private static class DeleteJsonHttpResponseHandler extends JsonHttpResponseHandler {

        IMyResourceInteractor iMyResourceInteractor;

        public DeleteJsonHttpResponseHandler(IMyResourceInteractor iMyResourceInteractor) {
            super();
            this.iMyResourceInteractor = iMyResourceInteractor;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            iMyResourceInteractor.myResourcePm.deleteZiYuanSuccess(response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            iMyResourceInteractor.myResourcePm.deleteZiYuanfail(errorResponse);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            iMyResourceInteractor.myResourcePm.deleteZiYuanfail(null);
        }
    }

    /**
     * Builds the list query: the user id, page number and page size are always sent, and the
     * optional filters only when present. For example, xueKe 3, xueDuan 0, nianJi null and
     * ziYuanLeiXing 0 send xueKe=3 and leiXing=0 but neither xueDuan nor nianJi.
     */
    public void huoQuWoDeZiYuan(int numPerPage,int pageNum,Integer ziYuanLaiYuan,  String souSuo, Integer xueKe, Integer xueDuan, Integer nianJi, Integer ziYuanLeiXing, String biaoQianId) {


        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        // pageNum, the second argument, goes out as dangQianYeMa, while numPerPage, the first
        // argument, goes out as meiYeShuLiang.
        params.put("dangQianYeMa", pageNum);
        params.put("meiYeShuLiang", numPerPage);
        if (ziYuanLaiYuan!=null){
            params.put("ziYuanLaiYuan", ziYuanLaiYuan);
        }

        if (!TextUtil.isEmpty(souSuo)) {
            params.put("guanJianZi", souSuo);
        }
        // A value of 0 is treated like null for xueKe, xueDuan and nianJi, so 0 never reaches the
        // server for these three.
        if (xueKe != null && 0 != (xueKe)) {
            params.put("xueKe", xueKe);
        }
        if (xueDuan != null && 0 != (xueDuan)) {
            params.put("xueDuan", xueDuan);
        }
        if (nianJi != null && 0 != (nianJi)) {
            params.put("nianJi", nianJi);
        }
        // Unlike the three filters above, a zero here is sent; only null is left out, as with
        // ziYuanLaiYuan.
        if (ziYuanLeiXing!=null ){
            params.put("leiXing", ziYuanLeiXing);
        }
        // biaoQianId is sent under the name biaoQianIds as one unchanged string.
        if (!TextUtil.isEmpty(biaoQianId)) {
            params.put("biaoQianIds", biaoQianId);
        }

        SysooLin.i(APPFINAL.appHuoQuWoDeZiYuanLieBiao + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.appHuoQuWoDeZiYuanLieBiao, params, myresourceHandler);

    }

    /**
     * Sends woDeZiYuanIdHeLeiXings as one unchanged string alongside the current user's id; the
     * reply goes to deleteHandler.
     */
    public void deletRes(String woDeZiYuanIdHeLeiXings) {

        RequestParams params = new RequestParams();
        params.put("woDeZiYuanIdHeLeiXings", woDeZiYuanIdHeLeiXings);
        params.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        SysooLin.i(APPFINAL.deleteMyResc + "?" + params.toString());
        MyApplication.ahc.post(APPFINAL.deleteMyResc, params, deleteHandler);
    }

    public void onSend(View view, int position) {

    }

    public void onTag(View view, int position) {

    }
}
