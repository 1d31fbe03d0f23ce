/*
 * Two requests, each with a success method taking BaseEntity and a fail method taking cube-sdk's
 * FailData; yiYueDuFaSongDeZiYuan alone takes nothing.
 */
package com.talretix.preparationtools.interface_;

import com.talretix.preparationtools.entity.BaseEntity;

import in.srain.cube.request.FailData;

/** Results of the token check and of loading a sent resource, from interactor to presenter. */
public interface HuoQuAndOpenResPM {
    void yanZhengTokenSuccess(BaseEntity data);

    void yanZhengTokenfail(FailData data);

    void yiYueDuFaSongDeZiYuan();

    void huoQuShiChangZiYuanSuccess(BaseEntity data);

    void huoQuShiChangZiYuanFail(FailData data);
}
