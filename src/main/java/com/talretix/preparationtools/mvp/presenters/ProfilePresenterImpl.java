/*
 * Validates a profile map, then submits it one request at a time, choosing the interactor call by
 * the application's CUSTOM_ROLE, and passes each outcome to the view. The loading flag blocks a
 * second submission until one of the four callbacks clears it.
 */
package com.talretix.preparationtools.mvp.presenters;

import android.text.TextUtils;

import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.mvp.model.IProfileInteractor;
import com.talretix.preparationtools.mvp.model.ProfileInteractorImpl;
import com.talretix.preparationtools.mvp.view.IProfileView;

import java.util.Map;

public class ProfilePresenterImpl implements IProfilePresenter, IProfilePresenter.OnProfileListener {

    private IProfileView mProfileView;
    private IProfileInteractor profileInteractor;
    /**
     * True from submission until a callback runs. Every callback sets it back to false.
     */
    boolean loading;

    public ProfilePresenterImpl(IProfileView profileView) {
        mProfileView = profileView;
        profileInteractor = new ProfileInteractorImpl();
    }

    @Override
    public void updateProfile(Map<String, Object> params) {
        // The niCheng value is cast to String, so a non-String value there throws
        // ClassCastException. With {niCheng: "", xingBie: 1}, the name check fails, the view gets
        // the message, and nothing is sent.
        if (TextUtils.isEmpty((String) params.get("niCheng"))) {
            onProfileError("用户名不能为空");
        } else if (params.get("xingBie") == null) {
            onProfileError("性别不能为空");
        } else if (!loading) {
            loading = true;
            mProfileView.showLoading();
            // A CUSTOM_ROLE of 1 selects updateProfileJiaZhang; any other value uses
            // updateProfile.
            if (MyApplication.getInstance().CUSTOM_ROLE == 1) {
                profileInteractor.updateProfileJiaZhang(params, this);
            } else {
                profileInteractor.updateProfile(params, this);
            }
        }
    }

    @Override
    public void onProfileError(String message) {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onProfileError(message);
    }

    @Override
    public void onProfileSuccess() {
        // Unlike the other outcomes, success does not call dismissLoading, so the view's
        // onProfileSuccess must hide the indicator.
        loading = false;
        mProfileView.onProfileSuccess();
    }

    @Override
    public void onProfileEmpty() {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onProfileEmpty();
    }

    @Override
    public void onProfileFailure(Throwable throwable) {
        loading = false;
        mProfileView.dismissLoading();
        mProfileView.onProfileFailure(throwable);
    }
}
