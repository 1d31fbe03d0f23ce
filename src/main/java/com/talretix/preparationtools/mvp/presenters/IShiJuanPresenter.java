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
	void huoQuShiTiHuoShiJuanQuZuoDa(String daTiQuId);

	void baoCunShiTiZuoDa(String yongHuId, List<UploadFileInfo> shiJuanZuoDaLiebiao);

	void baoCunShiJuanZuoDa(String yongHuId, ArrayList<DatiXiangqingInfo> shiJuanZuoDaLiebiao, String shijuanId);

	void shiTiHuoShiJuanPiGaiWanCheng(String url, String leixing, ArrayList<DatiXiangqingInfo> pigaiLiebiao, int zongDefen);

	String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(String wenDangZiYuanId);

	String huoQuWoDeShiJuanZiYuanYiPiYueXiangQing(String wenDangZiYuanId);

	void huoQuWoDeShiTiZiYuanDaiPiYueXiangQing(String wenDangZiYuanId);

	void huoQuWoDeShiTiZiYuanWeiZuoDaXiangQing(String wenDangZiYuanId);

	String huoQuWoDeShiTiZiYuanYiPiYueXiangQing(String wenDangZiYuanId);

	String qingKongZuoDaYuPiGai(final String jiaWeiXingLeiXing, Integer leixing);

	/**
	 * Overload that takes paging arguments yeShu and mYeShu along with zhengQueLv.
	 */
	void huoQuShiTiHuoShiJuanQuZuoDa(String shijuanZiyuanId, String wangluoFenLei, int yeShu, int mYeShu, String zhengQueLv);

	/**
	 * Takes a Double price and a params string, unlike the double-based publish method in
	 * IShiJuanHuoShiTiSendReward.
	 */
	String faBuYueJuanXuanShang(final String params, String ziYuanId, String biaoTi, String miaoShu, Double jiaGe, int yueJuanTianShu);

	String huoQuXuanShangLeiXingLieBiao();
}
