/*
 * Declares updateProfile, which takes its fields as a name-to-value map, and a listener whose four
 * callbacks separate the outcomes noted beside them.
 */
package com.talretix.preparationtools.mvp.presenters;

import java.util.Map;

public interface IProfilePresenter {
    public interface OnProfileListener {
        void onProfileSuccess();//成功
        void onProfileEmpty();//成功但是没数据
        void onProfileError(String msg);//错误或者失败
        void onProfileFailure(Throwable t);//请求失败
    }
    void updateProfile(Map<String, Object> info);
}
