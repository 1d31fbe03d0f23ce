/*
 * Declares the home-screen data fetches for advertisements, channels and a search-resource index
 * filtered by the xueduan value, each reporting back through its own presenter callback type.
 */
package com.talretix.preparationtools.mvp.model;

import com.talretix.preparationtools.mvp.presenters.IFragmentFirst_Merge_Presenter;

public interface IFragmentFirst_Merge_Interactor {

     void huoQuGuangGao(IFragmentFirst_Merge_Presenter.FragmentFirst_GuangGao_BackCall  callBack);

    void huoQuPinDao(IFragmentFirst_Merge_Presenter.FragmentFirst_PinDao_BackCall callBack);

    void huoQuSouSuoZiYuanIndex(IFragmentFirst_Merge_Presenter.FragmentFirst_SouSuoZiyuan_BackCall callBack,Integer xueduan);
}
