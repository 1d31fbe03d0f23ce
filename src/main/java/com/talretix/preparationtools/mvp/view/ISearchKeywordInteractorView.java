/*
 * Receives the JSON outcome of a keyword search, as failure or success.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface ISearchKeywordInteractorView {
    void souSuoByKeywordsFail(JSONObject object);
    void souSuoByKeywordsSuccess(JSONObject object);
}
