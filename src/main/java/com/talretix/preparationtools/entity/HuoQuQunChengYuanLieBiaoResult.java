/*
 * Adds a QuQunChengYuanLieBiaoInfo list to BaseInfo. The field is package-private, so same-package
 * code can reach it without the accessors.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class HuoQuQunChengYuanLieBiaoResult extends BaseInfo {
    List<QuQunChengYuanLieBiaoInfo> list;

    public List<QuQunChengYuanLieBiaoInfo> getList() {
        return list;
    }

    public void setList(List<QuQunChengYuanLieBiaoInfo> list) {
        this.list = list;
    }
}
