/*
 * Generic callbacks in which success gets the JSON plus a String and failure gets only the JSON.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface Icommon2  {
    void  successResult(JSONObject jsonObject, String result);
    void  failResult(JSONObject response);
}
