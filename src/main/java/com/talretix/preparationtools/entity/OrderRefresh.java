/*
 * Pairs two public ints set by the single constructor; there is no no-argument constructor.
 */
package com.talretix.preparationtools.entity;

public class OrderRefresh {

    public OrderRefresh(int dingDanZhuangTai, int delPosition) {
        this.dingDanZhuangTai = dingDanZhuangTai;
        this.delPosition = delPosition;
    }

    public int dingDanZhuangTai;
    public int delPosition;

}
