/*
 * Declares two actions: loading data and setting up a web view.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface IXuanZeTiPresenter {
    
    
        void  loadData();
        void webViewSettring();
        
}
