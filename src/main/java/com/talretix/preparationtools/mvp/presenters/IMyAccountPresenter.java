/*
 * Declares userData and updateAvatar, plus a nested listener with separate success, error and
 * Throwable-failure callbacks for each call, and an extra empty case for user data.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface IMyAccountPresenter {
    //定义关于MyAccount所有的操作
    //定义一个接口获取数据传给view
    public interface OnUserDataFinishedListener{
        void onUserDataEmpty();

        void onUserDataSuccess(Object data);

        void onUserDataError();

        void onUserDataFailure(Throwable t);

        void onUpdateAvatarSuccess();

        void onUpdateAvatarError();

        void onUpdateAvatarFailure(Throwable t);
    }
    //获取到的数据
    void userData(String userid);

    void updateAvatar(String id , String path);
}
