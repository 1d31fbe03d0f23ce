package com.talretix.preparationtools.mvp.presenters;

import com.talretix.preparationtools.entity.DatiXiangqingInfo;
import com.talretix.preparationtools.entity.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter operations for answering, saving, marking and publishing papers and questions; several
 * return String while others are void.
 */
interface IShiJuanPresenter {
	void huoQuShiTiHuoShiJuanQuZuoDa(String woDeZiYuanId);

	void baoCunShiTiZuoDa(String shiTiZuoDaJsonStr, List<UploadFileInfo> files);

	void baoCunShiJuanZuoDa(String woDeZiYuanId, ArrayList<DatiXiangqingInfo> mDaans, String kaiShiZuoDaShiJian);

	void shiTiHuoShiJuanPiGaiWanCheng(String woDeZiYuanId, String shiJuanId, ArrayList<DatiXiangqingInfo> mDaans, int zhiYuanLeiXing);

	String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(String woDeZiYuanId);

	String huoQuWoDeShiJuanZiYuanYiPiYueXiangQing(String woDeZiYuanId);

	void huoQuWoDeShiTiZiYuanDaiPiYueXiangQing(String woDeZiYuanId);

	void huoQuWoDeShiTiZiYuanWeiZuoDaXiangQing(String woDeZiYuanId);

	String huoQuWoDeShiTiZiYuanYiPiYueXiangQing(String woDeZiYuanId);

	String qingKongZuoDaYuPiGai(final String woDeZiYuanId, Integer qingKongBiaoZhi);

	/**
	 * Overload that also takes the user id, the resource type, the answer state and the bounty id.
	 */
	void huoQuShiTiHuoShiJuanQuZuoDa(String woDeZiYuanId, String yongHuId, int ziYuanLeiXing, int shiTiShiJuanZhuangTai, String xuanShangId);

	/**
	 * Takes a Double price and the user id, unlike the double-based publish method in
	 * IShiJuanHuoShiTiSendReward.
	 */
	String faBuYueJuanXuanShang(final String yongHuId, String woDeZiYuanId, String biaoTi, String miaoShu, Double jiaGe, int yueJuanTianShu);

	String huoQuXuanShangLeiXingLieBiao();
}
