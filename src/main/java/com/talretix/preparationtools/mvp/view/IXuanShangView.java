/*
 * Receives the JSON outcome of one request through a success method and a failure method.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IXuanShangView {

        void huoQuShiChangXuanShangLieBiaoSuccess(JSONObject object);
        void huoQuShiChangXuanShangFail(JSONObject bean);

}
