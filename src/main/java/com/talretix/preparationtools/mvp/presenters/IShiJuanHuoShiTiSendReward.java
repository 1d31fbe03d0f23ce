/*
 * Declares faBuYueJuanXuanShang, taking two ids and texts, a double, an int and three Integer
 * values that may be null, and the argument-less huoQuWoDeYuE.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface IShiJuanHuoShiTiSendReward {
    //悬赏
    void faBuYueJuanXuanShang(String woDeZiYuanId, String biaoTi,
                              String miaoShu,
                              double jiaGe, int yueJuanTianShu,
                              Integer xueDuan, Integer xueKe,
                              Integer nianJi);
    void huoQuWoDeYuE();
}
