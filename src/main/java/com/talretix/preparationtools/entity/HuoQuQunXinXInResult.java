/*
 * Carries a package-private GroupInfo list on top of BaseInfo, null until setList stores the
 * caller's reference.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuQunXinXInResult extends BaseInfo {

    List<GroupInfo> list;

    public List<GroupInfo> getList() {
        return list;
    }

    public void setList(List<GroupInfo> list) {
        this.list = list;
    }
}
