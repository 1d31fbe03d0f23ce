package com.talretix.preparationtools.mvp.view;

/**
 * A single no-argument callback, onEmpty, for an empty result.
 */
public interface IEmptyView {
    void  onEmpty();
}
