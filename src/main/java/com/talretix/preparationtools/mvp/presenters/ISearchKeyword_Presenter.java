/*
 * Declares an argument-less keyword search and the callback pair used to carry its JSON result or
 * error back.
 */
package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

public interface ISearchKeyword_Presenter {
  void souSuoByKeywords();
    //定义回调
   interface SouSuoByKeywordsCallBack {
        void souSuoByKeywordsSuccess(JSONObject response);
        void souSuoByKeywordsFail(JSONObject errorResponse);
    }
}
