package com.talretix.preparationtools.mvp.presenters;

/**
 * Posts a marking reward for the given papers and queries the balance.
 */
public interface IShiJuanHuoShiTiSendReward {
    //悬赏
    void faBuYueJuanXuanShang(String yueJuanMingCheng, String miaoShu,
                              String shiJuanIds,
                              double xuanShang, int renShu,
                              Integer xueKe, Integer xueDuan,
                              Integer nianJi);
    /**
     * Balance query, presumably done so that the reward amount can be checked against it.
     */
    void huoQuWoDeYuE();
}
