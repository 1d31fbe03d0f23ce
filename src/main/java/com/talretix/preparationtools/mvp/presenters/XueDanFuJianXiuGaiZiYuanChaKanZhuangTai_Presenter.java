package com.talretix.preparationtools.mvp.presenters;

import org.json.JSONObject;

/**
 * Changes the viewing status of a study-list attachment for a user; both ids are passed through
 * as given.
 */
public interface XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_Presenter {
    void xiuGaiZiYuanChaKanZhuangTai(String fuJianId, String yongHuId);

    /**
     * Fail receives the response JSON so the view can read its message.
     */
    interface XiuGaiZiYuanChaKanZhuangTai {
        void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response);

        void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response);
    }

}
