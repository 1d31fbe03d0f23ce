/*
 * Narrows BaseEntity so its list holds bounty rows.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of huoQuXuanShangXiangQing: the bounty, as the first element of list.
 */
public class BountyDetail extends BaseEntity<BountyDetailList> {
    /**
     * Hides the inherited list field; both overridden accessors use only this one, so BaseEntity's
     * own field stays null.
     */
    private List<BountyDetailList> list;

    @Override
    public List<BountyDetailList> getList() {
        return list;
    }

    @Override
    public void setList(List<BountyDetailList> list) {
        this.list = list;
    }
}
