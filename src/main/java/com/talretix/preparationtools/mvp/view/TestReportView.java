/*
 * Receives the JSON outcome of one request through paired success and failure methods.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public  interface TestReportView   {
    void  huoQuZiYuanCePingBaoGaoSuccess(JSONObject object);
    void  huoQuZiYuanCePingBaoGaoFail(JSONObject object);

}
