/*
 * Binds BaseEntity to MarketResours. Its two overrides only delegate to super and add no behavior.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class MarketResourceResult extends BaseEntity<MarketResours> {


    @Override
    public void setList(List<MarketResours> list) {
        super.setList(list);
    }

    @Override
    public List<MarketResours> getList() {
        return super.getList();
    }

}
