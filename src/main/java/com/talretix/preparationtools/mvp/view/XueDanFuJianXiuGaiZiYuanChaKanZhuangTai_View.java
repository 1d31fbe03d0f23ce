/*
 * Receives the JSON result that the matching presenter forwards unchanged from its interactor, as
 * success or failure.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View {

    void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response);
    void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response);
}
