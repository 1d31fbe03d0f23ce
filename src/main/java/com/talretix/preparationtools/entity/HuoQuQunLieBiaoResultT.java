/*
 * Holds two GroupInfo lists on top of the BaseInfo status head.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the group list call split into groups the user created and groups the user joined.
 */
public class HuoQuQunLieBiaoResultT extends BaseInfo {
    /**
     * Null when the answer leaves it out; the same holds for jRuList, so check both before
     * iterating.
     */
    private List<GroupInfo> cJianList;
    private List<GroupInfo> jRuList;

    public List<GroupInfo> getcJianList() {
        return cJianList;
    }

    public void setcJianList(List<GroupInfo> cJianList) {
        this.cJianList = cJianList;
    }

    public List<GroupInfo> getjRuList() {
        return jRuList;
    }

    public void setjRuList(List<GroupInfo> jRuList) {
        this.jRuList = jRuList;
    }
}
