/*
 * JSON success and failure callbacks for two requests, one of them a delete, with each failure
 * method declared before its success.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface MyResourceView {

    void  huoQuWoDeZiYuanSuccess(JSONObject object);
    void  huoQuWoDeZiYuanfail(JSONObject object);

    void  deleteZiYuanfail(JSONObject object);
    void  deleteZiYuanSuccess(JSONObject object);

}
