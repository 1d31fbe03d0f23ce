/*
 * Adds a GroupInfo list to BaseInfo. It has the same shape as HuoQuQunXinXInResult but is a
 * separate type.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuQunLieBiaoResult2 extends BaseInfo {
    List<GroupInfo> list;

    public List<GroupInfo> getList() {
        return list;
    }

    public void setList(List<GroupInfo> list) {
        this.list = list;
    }
}
