/*
 * Acts as both presenter and interactor listener. userData and updateAvatar show progress and hand
 * this object to the interactor. The interactor reports back through the listener methods, which
 * forward to the view. No method here hides the progress indicator, so the view's result handlers
 * must do that.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.IMyAccountInteractor;
import com.talretix.preparationtools.mvp.model.MyAccountInteractorImpl;
import com.talretix.preparationtools.mvp.view.IMyAccountView;

public class MyAccountPresenterImpl implements IMyAccountPresenter, IMyAccountPresenter.OnUserDataFinishedListener {
    private IMyAccountView myAccountView;
    private IMyAccountInteractor myAccountInteractor;


    public MyAccountPresenterImpl(IMyAccountView accountView) {
        myAccountView = accountView;
        myAccountInteractor = new MyAccountInteractorImpl();
    }


    @Override
    public void userData(String userid) {
        // The null check lets a presenter built without a view still start the request. The
        // listener methods below call the view directly, though, so a view is needed by the time
        // results arrive.
        if (myAccountView != null) {
            myAccountView.showProgress();
        }
        myAccountInteractor.getUserData(userid, this);
    }

    @Override
    public void updateAvatar(String userid, String path) {
        if (myAccountView != null) {
            myAccountView.showProgress();
        }
        // The avatar update reports back through the onUpdateAvatar methods of this same listener,
        // not the onUserData ones.
        myAccountInteractor.updateAvatar(userid, path, this);
    }

    @Override
    public void onUserDataError() {
        myAccountView.onUserDataError();
    }

    @Override
    public void onUserDataSuccess(Object info) {
        myAccountView.onUserDataSuccess(info);
    }

    /**
     * Empty is a separate outcome from error and reaches the view through its own method.
     */
    @Override
    public void onUserDataEmpty() {
        myAccountView.onUserDataEmpty();
    }

    @Override
    public void onUserDataFailure(Throwable throwable) {
        myAccountView.onUserDataFailure(throwable);
    }

    @Override
    public void onUpdateAvatarError() {
        myAccountView.onUpdateAvatarError();
    }

    @Override
    public void onUpdateAvatarSuccess() {
        myAccountView.onUpdateAvatarSuccess();
    }

    @Override
    public void onUpdateAvatarFailure(Throwable throwable) {
        myAccountView.onUpdateAvatarFailure(throwable);
    }
}
