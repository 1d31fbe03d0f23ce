/*
 * Binds BaseEntity to MarketResourceDetailInfo. Both overrides only call super, so the list is
 * handled exactly as BaseEntity handles it.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class MarketResourceDetailResult extends BaseEntity<MarketResourceDetailInfo> {

    @Override
    public void setList(List<MarketResourceDetailInfo> list) {
        super.setList(list);
    }

    @Override
    public List<MarketResourceDetailInfo> getList() {
        return super.getList();
    }
}
