package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

/**
 * Declares JSON success and failure callbacks for three separate requests. The souSuoZiyuan pair
 * lists its failure method before its success method.
 */
public interface IFragmentFirst_Merge_View {

    void pinDaoSuccessResult(JSONObject object);
    void pinDaoFailResult(JSONObject object);
    void souSuoZiyuanfaile(JSONObject object);
    void souSuoZiyuanSuccess(JSONObject object);
    void guangGaoSuccessResult(JSONObject object);
    void guangGaoFailResult(JSONObject object);



}
