/*
 * Declares a role-change request taking the jueSe value and a callback for the outcome.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IFragmentMePresenter;

public interface IFragmentMeInteractor {
    void xiuGaiJueSe(Integer jueSe, IFragmentMePresenter.XiuGaiJueSeCallBack xiuGaiJueSeCallBack);
}
