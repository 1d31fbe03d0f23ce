/*
 * Generic callbacks in which success pairs the JSON with a parsed MyResc, while failure gets only
 * the JSON.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.entity.MyResc;

import org.json.JSONObject;

public interface Icommon3  {
    void  successResult(JSONObject jsonObject, MyResc myResc);
    void  failResult(JSONObject response);

}
