/*
 * Declares profile updates in two variants, each sending a map of named values and reporting
 * through an OnProfileListener.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IProfilePresenter;

import java.util.Map;

public interface IProfileInteractor {
    void updateProfile(Map<String, Object> params, IProfilePresenter.OnProfileListener onJsonDataListener);

    void updateProfileJiaZhang(Map<String, Object> params, IProfilePresenter.OnProfileListener onJsonDataListener);
}
