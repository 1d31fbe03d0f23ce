/*
 * Inherits the profile listener callbacks from IProfilePresenter and adds loading-indicator
 * control and a profile update trigger.
 */
package com.talretix.preparationtools.mvp.view;

import com.talretix.preparationtools.mvp.presenters.IProfilePresenter;

public interface IProfileView extends IProfilePresenter.OnProfileListener{
    public void showLoading();
    public void dismissLoading();

    public void updateProfile();
}
