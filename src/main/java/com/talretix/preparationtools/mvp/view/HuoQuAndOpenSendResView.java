/*
 * Callbacks for two requests that report a BaseEntity on success and FailData on failure, plus
 * yiYueDuFaSongDeZiYuan, which takes no arguments.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.entity.BaseEntity;

import in.srain.cube.request.FailData;

public  interface HuoQuAndOpenSendResView {

    void  huoQuShiChangZiYuanSuccess(BaseEntity baseEntity);
    void  huoQuShiChangZiYuanFail(FailData failData);
    void  yanZhengTokenSuccess(BaseEntity baseEntity);
    void  yanZhengTokenfail(FailData failData);
    void  yiYueDuFaSongDeZiYuan();

}
