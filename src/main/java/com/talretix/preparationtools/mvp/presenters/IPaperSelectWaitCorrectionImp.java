/*
 * Loads one page of the current user's resources from huoQuWoDeShiTiShiJuanZiYuan and merges it
 * into the list the caller passed in. huoQuWoDeZiYuanShiJuanDaiPiGai builds the POST parameters,
 * sets the pull-down flag on one shared response handler, and posts. The handler parses the reply,
 * fills mDatas, and tells the Icommon view whether the load is complete, succeeded or failed.
 * Because the handler and its flag are shared, a second call made before the first reply arrives
 * changes how that first reply is treated.
 */
package com.talretix.preparationtools.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.HuoQuWoDeZiYuanResult;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.mvp.view.Icommon;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class IPaperSelectWaitCorrectionImp implements IPaperSelectWaitCorrection {
    Icommon commonView;
    /**
     * The caller's own list: the handler clears it and appends to it in place, so the caller sees
     * the new rows without a copy.
     */
    List<MyResc> mDatas;
    List<MyResc> mDatasTemp;
    Context context;
    HuoQuWodeZiYuanJsonHttpResponseHandler huoQuWodeZiYuanJsonHttpResponseHandler;
    public IPaperSelectWaitCorrectionImp(Icommon commonView, List<MyResc> mDatas, Context context) {
        this.commonView = commonView;
        this.mDatas = mDatas;
        huoQuWodeZiYuanJsonHttpResponseHandler  = new HuoQuWodeZiYuanJsonHttpResponseHandler();
        this.context     = context;
    }

    @Override
    public void huoQuWoDeZiYuanShiJuanDaiPiGai(String guanJianZi, int currentPage, int pageNum, boolean isPullDown) {
        RequestParams requestParams =new RequestParams();
        // The user id is read from the application-wide user, so that user must be set before the
        // first load.
        requestParams.put("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
        // The keyword is sent only when it is non-empty, so null and "" both mean no keyword
        // filter.
        if(!TextUtils.isEmpty(guanJianZi)){
            requestParams.put("guanJianZi",guanJianZi);
        }
        requestParams.put("dangQianYeMa",currentPage);
        // The page size sent is always 10, and onSuccess compares against the same 10, so changing
        // one requires changing the other.
        requestParams.put("meiYeShuLiang",10);
        requestParams.put("shiTiShiJuanZhuangTai",1);
        SysooLin.i( APPFINAL.huoQuWoDeShiTiShiJuanZiYuan+"?"+requestParams.toString());
        SysooLin.i("ispullDown = "+isPullDown);
        // Set on the handler just before posting, so that onSuccess knows whether to replace the
        // list or append to it.
        huoQuWodeZiYuanJsonHttpResponseHandler.isPullDown = isPullDown;
        MyApplication.ahc.post(APPFINAL.huoQuWoDeShiTiShiJuanZiYuan, requestParams, huoQuWodeZiYuanJsonHttpResponseHandler);
    }
    public class HuoQuWodeZiYuanJsonHttpResponseHandler extends JsonHttpResponseHandler {
        public boolean isPullDown=false;
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            HuoQuWoDeZiYuanResult huoQuWoDeZiYuanResult = JSON.parseObject(response.toString(), HuoQuWoDeZiYuanResult.class);
            // Any code other than "1" is reported to the view as a failed load.
            if (huoQuWoDeZiYuanResult.getCode().equals("1")) {
                mDatasTemp=huoQuWoDeZiYuanResult.getList();
                // A page of 0 to 9 rows counts as the last one. For example, 4 rows on a pull-down
                // clear the list, add the 4 rows and call loadComplete, while a page of 10 rows
                // takes the else branch and calls successResult.
                if (mDatasTemp.isEmpty() || mDatasTemp.size() < 10) {
                    if (isPullDown) {
                        mDatas.clear();
                    }
                    mDatas.addAll(mDatasTemp);

                    commonView.loadComplete();

                }else{
                    if (ListUtil.isEmpty(mDatasTemp) || mDatasTemp.size() <= 0) {
                        commonView.failResult();
                    } else {
                        if (isPullDown) {
                            mDatas.clear();
                        }
                        mDatas.addAll(mDatasTemp);
                        commonView.successResult();
                    }


                }
            } else {
                commonView.failResult();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // The toast shows the server's message only when the error body came back as JSON;
            // failResult is called in either case.
            if (errorResponse != null) {
                SuperToastManager.makeText(context, errorResponse.optString("message"), Toast.LENGTH_SHORT).show();
            }
           commonView.failResult();
        }
    }

}
