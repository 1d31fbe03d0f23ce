/*
 * Runs the keyword search by calling the interactor with an anonymous SouSuoByKeywordsCallBack.
 * That callback's two methods hand the success or error JSONObject straight to the view.
 * souSuoByKeywords takes no arguments, so this presenter supplies no search input of its own.
 */
package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.mvp.model.ISearchKeywordInteractor;
import com.talretix.preparationtools.mvp.model.ISearchKeywordInteractorImpl;
import com.talretix.preparationtools.mvp.view.ISearchKeywordInteractorView;

import org.json.JSONObject;

/**
 * QuerySearch PresenterImpl
 */
public class ISearchKeyword_PresenterImpl implements ISearchKeyword_Presenter {
    //M  Interactor
    private ISearchKeywordInteractor iSearchKeyword_presenter;
    //V query search
    private ISearchKeywordInteractorView iSearchKeywordInteractorView;
    public ISearchKeyword_PresenterImpl(ISearchKeywordInteractorView iSearchKeywordInteractorView){
        this.iSearchKeywordInteractorView=iSearchKeywordInteractorView;
        this.iSearchKeyword_presenter=new ISearchKeywordInteractorImpl();
    }

    @Override
    public void souSuoByKeywords() {

    // iSearchKeyword_presenter holds the interactor built in the constructor; the callback it
    // receives is the only route back to the view.
    iSearchKeyword_presenter.souSuoByKeywords(new SouSuoByKeywordsCallBack() {
        @Override
        public void souSuoByKeywordsSuccess(JSONObject response) {
          iSearchKeywordInteractorView.souSuoByKeywordsSuccess(response);
        }

        @Override
        public void souSuoByKeywordsFail(JSONObject errorResponse) {
          iSearchKeywordInteractorView.souSuoByKeywordsFail(errorResponse);
        }
    });
    }
}
