/*
 * Adds a List of MarketResours to BaseEntity<MarketResours>; setList stores the given list itself,
 * so caller and object share one instance.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class FriendCircleInfo extends BaseEntity<MarketResours> {
    private List<MarketResours> list;

    public List<MarketResours> getList() {
        return list;
    }

    public void setList(List<MarketResours> list) {
        this.list = list;
    }
}
