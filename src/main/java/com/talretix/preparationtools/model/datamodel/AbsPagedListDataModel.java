/*
 * Adds parameterised paging to PagedListDataModel, keeping page state in the inherited
 * mListPageInfo. queryFirstPage resets paging to the head, and queryNextPage moves it on. Both
 * fail fast if mListPageInfo is unset, then call the subclass's doQueryData only if the page
 * info's lock can be entered. One path takes a parameter map; the other also hands through an
 * MCacheRequest.
 */
package com.talretix.preparationtools.model.datamodel;

import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.request.MCacheRequest;

import in.srain.cube.request.RequestData;
import in.srain.cube.views.list.PagedListDataModel;

import java.util.Map;

/**
 * 继承自PagedListDataModel，新增带参数的列表数据接口，并使用ListPageInfo记录翻页信息
 */
public abstract class AbsPagedListDataModel <T> extends PagedListDataModel<T> {

    /**
     * 获取列表数据的接口
     *
     * @param paramMap 参数列表
     */
    protected abstract void doQueryData(Map<String, ?> paramMap);

    protected abstract void doQueryData(MCacheRequest<BaseEntity> request);
    protected abstract void doQueryData(Map<String, ?> paramMap, MCacheRequest<BaseEntity> request);

    /**
     * Copies every map entry into the request's query data and returns the same RequestData, so
     * calls can be chained. An empty map adds nothing, and a null map throws NullPointerException
     * in the loop.
     */
    protected RequestData parserMap(RequestData requestData, Map<String, ?> params) {

        for (Map.Entry<String, ?> entry : params.entrySet()) {
            requestData.addQueryData(entry.getKey(), entry.getValue());
        }

        return requestData;

    }

    protected void queryFirstPage(Map<String, ?> paramMap) {
        checkPageInfo();
        mListPageInfo.goToHead();
        doQueryDataInner(paramMap);
    }

    protected void queryNextPage(Map<String, ?> paramMap) {
        checkPageInfo();
        // When nextPage() reports no further page, no lock is tried and no query is made.
        if (mListPageInfo.nextPage()) {
            doQueryDataInner(paramMap);
        }
    }

    private void checkPageInfo() {
        if (mListPageInfo == null) {
            throw new IllegalArgumentException(" mListPageInfo has not been initialized.");
        }
    }

    private void doQueryDataInner(Map<String, ?> paramMap) {
        // If the lock cannot be entered, for example while an earlier page is still loading, this
        // call issues no query and is not retried.
        if (mListPageInfo.tryEnterLock()) {
            doQueryData(paramMap);
        }
    }






    /**
     * Follows the same flow as the map-only overload, but hands the request through to the
     * two-argument doQueryData.
     */
    protected void queryFirstPage(Map<String, ?> paramMap,MCacheRequest<BaseEntity> request) {
        checkPageInfo();
        mListPageInfo.goToHead();
        doQueryDataInner(paramMap,request);
    }

    protected void queryNextPage(Map<String, ?> paramMap,MCacheRequest<BaseEntity> request) {
        checkPageInfo();
        if (mListPageInfo.nextPage()) {
            doQueryDataInner(paramMap,request);
        }
    }


    private void doQueryDataInner(Map<String, ?> paramMap,MCacheRequest<BaseEntity> request) {
        if (mListPageInfo.tryEnterLock()) {
            doQueryData(paramMap,request);
        }
    }






}
