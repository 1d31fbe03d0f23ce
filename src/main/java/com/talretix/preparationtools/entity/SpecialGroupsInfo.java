/*
 * Holds a group's qunHuanXinId and qunName as two strings. These are the same two field names that
 * SpecialDetialInfo carries alongside qunHao, the qunZhu fields and its member list.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class SpecialGroupsInfo implements Serializable {
    private String qunHuanXinId;
    private String qunName;

    public String getQunHuanXinId() {
        return qunHuanXinId;
    }

    public void setQunHuanXinId(String qunHuanXinId) {
        this.qunHuanXinId = qunHuanXinId;
    }

    public String getQunName() {
        return qunName;
    }

    public void setQunName(String qunName) {
        this.qunName = qunName;
    }
}
