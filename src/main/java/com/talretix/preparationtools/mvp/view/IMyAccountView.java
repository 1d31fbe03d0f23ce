/*
 * Callbacks for loading user data and for updating the avatar, each split into success, error and
 * failure outcomes, plus the actions that start them.
 */
package com.talretix.preparationtools.mvp.view;

public interface IMyAccountView {
    /**
     * Only the failure callbacks carry a Throwable. The error and empty callbacks carry nothing.
     */
    public void onUserDataSuccess(Object o);
    public void onUserDataEmpty();
    public void onUserDataError();
    public void onUserDataFailure(Throwable t);

    public void updateAvatar(String path);
    public void onUpdateAvatarSuccess();
    public void onUpdateAvatarError();
    public void onUpdateAvatarFailure(Throwable t);

    public void getUserData();
    public void showProgress();
}
