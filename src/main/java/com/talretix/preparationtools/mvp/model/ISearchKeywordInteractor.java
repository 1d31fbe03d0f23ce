/*
 * Declares a keyword search whose result comes back through a SouSuoByKeywordsCallBack.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.ISearchKeyword_Presenter;

public interface ISearchKeywordInteractor {
    void souSuoByKeywords(ISearchKeyword_Presenter.SouSuoByKeywordsCallBack byKeywordsCallBack);
}
