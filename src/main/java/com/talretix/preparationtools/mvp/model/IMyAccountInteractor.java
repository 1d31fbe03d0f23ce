/*
 * Declares user-account operations keyed by yongHuId: updating the avatar from a path, and loading
 * user data in two variants. All three report to the same OnUserDataFinishedListener type.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IMyAccountPresenter;

public interface IMyAccountInteractor {

    void updateAvatar(String yongHuId, String path, IMyAccountPresenter.OnUserDataFinishedListener listener);

    void getUserData(String yongHuId, IMyAccountPresenter.OnUserDataFinishedListener listener);

    void getUserDataJiaZhang(String yongHuId, IMyAccountPresenter.OnUserDataFinishedListener listener);
}
