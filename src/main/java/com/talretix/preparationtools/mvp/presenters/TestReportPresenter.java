/*
 * Declares one lookup by woDeZiYuanId whose callback delivers the JSONObject response on both
 * success and failure.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

public interface TestReportPresenter {


    void huoQuZiYuanCePingBaoGao(String woDeZiYuanId);

    interface HuoQuZiYuanCePingBaoGao {
        void huoQuZiYuanCePingBaoGaoSuccess(JSONObject response);

        void huoQuZiYuanCePingBaoGaoFail(JSONObject response);
    }


}
