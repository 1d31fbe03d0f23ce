/*
 * Builds and sends the app's HTTP API calls. Most methods take a caller-supplied MCacheRequest and
 * follow one pattern: set a cache key and time with caching turned off, point the request at an
 * APPFINAL URL, add query or post fields, then send. Results come back through that request
 * object, not through this model. The praise list is the one paged query: queryFirst and queryNext
 * drive the inherited paging, which ends in doQueryData(params, request) with a page number
 * derived from mListPageInfo. The two order methods skip MCacheRequest; they post through the
 * shared MyApplication.ahc client and report to a GenerateOrders callback. Several methods read
 * the logged-in user's id from the MyApplication singleton when they are called, so a user must be
 * set before calling them.
 */
package com.talretix.preparationtools.model.datamodel;

import android.util.Log;

import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.activity.AreaInfo;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.AccountInfo;
import com.talretix.preparationtools.entity.BaseEntity;
import com.talretix.preparationtools.entity.BaseInfo;
import com.talretix.preparationtools.entity.CityInfo;
import com.talretix.preparationtools.entity.JiaoYiJiLuInfo;
import com.talretix.preparationtools.entity.LaoShiInfo;
import com.talretix.preparationtools.entity.MarketResourceDetailInfo;
import com.talretix.preparationtools.entity.MarketResours;
import com.talretix.preparationtools.entity.MyXuanShangInfo;
import com.talretix.preparationtools.entity.PraiseList;
import com.talretix.preparationtools.entity.ProvinceInfo;
import com.talretix.preparationtools.entity.ResourceDetailfoJiaoAnResult;
import com.talretix.preparationtools.entity.TokenInfo;
import com.talretix.preparationtools.entity.WoDeZiYuanYiDuJiLuResult;
import com.talretix.preparationtools.entity.YuEResult;
import com.talretix.preparationtools.model.Constants;
import com.talretix.preparationtools.request.MCacheRequest;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.request.RequestData;
import in.srain.cube.views.list.ListPageInfo;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The only state this model holds is the inherited mListPageInfo, which is created in the
 * constructor and used by the paged praise query. Every other method works only on the request or
 * params it is handed.
 */
public class PreparationModel2 extends AbsPagedListDataModel<BaseEntity> implements Serializable {

	public PreparationModel2(int numPerPage) {
		// numPerPage sets the size of the ListPageInfo. doQueryData still computes the page number
		// and page size with a fixed 20, independent of this value.
		mListPageInfo = new ListPageInfo<BaseEntity>(numPerPage);
	}

	
	public void queryFirst(Map<String, ?> params) {
		// The old rows are cleared before the first page is requested, so a reload replaces the
		// list instead of appending to it. The null check covers the case where no list has been
		// loaded yet.
		if (mListPageInfo.getDataList() != null) {
			mListPageInfo.getDataList().clear();
		}
		queryFirstPage(params);
	}

	public void queryNext(Map<String, ?> params) {
		// Loaded rows are left in place here, unlike queryFirst, so the next page adds to what is
		// already shown.
		queryNextPage(params);
	}

	@Override
	protected void doQueryData(Map<String, ?> params, MCacheRequest<BaseEntity> request) {
		// Paged praise fetch, reached through queryFirst or queryNext. The key and cache time are
		// set, but caching is disabled. Every request builder in this class repeats that setup.
		String key = "api/getParise" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData();
		req.setRequestUrl(APPFINAL.getParise);

		// The caller's filters are copied into the request by the inherited parserMap before the
		// page fields are added.
		parserMap(req, params);

		// The page number is the list start offset divided by 20, using integer division. For
		// example, a start of 0 through 19 gives 0, 20 gives 1, and 45 gives 2.
		req.addQueryData("dangQianYeMa", mListPageInfo.getStart()/ 20);
		req.addQueryData("meiYeShuLiang", 20);
		
		request.send();
	}

	@Override
	protected void doQueryData(MCacheRequest<BaseEntity> request) {
	}

	@Override
	protected void doQueryData(Map<String, ?> params) {
	}

	@Override
	protected void doQueryData() {
	}

	
	/*保存老师资料*/
	public void baoCunLaoShiZiLiao(Map<String, Object> params, MCacheRequest<BaseEntity> request){
		// The save methods forward the caller's map whole through parserMap. No keys are renamed
		// or added here, so the map keys must already be the names the server expects.
		String key = "api/baoCunLaoShiZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData();
		req.setRequestUrl(APPFINAL.baoCunLaoShiZiLiao);

		parserMap(req, params);
		
		request.send();
	}
	/*保存个人资料*/
	public void baoCunGeRenZiLiao(Map<String, Object> params, MCacheRequest<BaseEntity> request){
		String key = "api/baoCunGeRenZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData();
		req.setRequestUrl(APPFINAL.baoCunGeRenZiLiao);

		parserMap(req, params);
		
		request.send();
	}
	
	
	
	
	/*评论资源*/
	public void pingLunZiYuan(Map<String, Object> map  ,  MCacheRequest<BaseEntity> request){
		String key = "api/pingLunZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData();
		req.setRequestUrl(APPFINAL.pingLunZiYuan);
		
		parserMap(req, map);
		
		request.send();
	}
	//点赞列表
	public void getResourcePraise(String shiChangZiYuanId , int dangQianYeMa , MCacheRequest<BaseEntity<PraiseList>> request){
		// This hits the same getParise URL as doQueryData, but the caller supplies the page number
		// directly, so it does not touch mListPageInfo.
		String key = "api/getResourcePraise" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.getParise);
		
		req.addQueryData("shiChangZiYuanId", shiChangZiYuanId);
		req.addQueryData("dangQianYeMa", dangQianYeMa);
		req.addQueryData("meiYeShuLiang", 20);
		
		request.send();
		
	}
	
	//资源投诉
	public void shiChangZiYuanTouSu(String shiChangZiYuanId ,String liYou , MCacheRequest<BaseEntity> request){
		String key = "api/shiChangZiYuanTouSu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The complaint goes to the ziYuanFanKui URL. The complaint text is sent as fanKuiNeiRong,
		// and the fixed Constants.FANKUI_LAIYUAN value is sent as fanKuiLaiYuan.
		req.setRequestUrl(APPFINAL.ziYuanFanKui);
		
		// getUser_2() must return a user here; if it returns null, getYongHuId throws a
		// NullPointerException before anything is sent. The same holds for every method that reads
		// the current user.
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("fanKuiNeiRong", liYou);
		req.addQueryData("fanKuiLaiYuan", Constants.FANKUI_LAIYUAN);
		req.addQueryData("shiChangZiYuanId", shiChangZiYuanId);

		request.send();
	}
	
	
	/**
	 * 获取市场资源
	 */
	public void huoQuShiChangZiYuan (String shiChangZiYuanId ,   MCacheRequest<BaseEntity> request){
		String key = "api/huoQuShiChangZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.huoQuShiChangZiYuan);
		
		// The market resource is fetched together with the current user's id, so the server can
		// answer for that viewer.
		req.addQueryData("shiChangZiYuanId", shiChangZiYuanId);

		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		
		
		request.send();
	}
	
	/**
	 *获取    试题或答案 
	 */
	public void huoQuShiTiHuoShiJuanQuZuoDa (String woDeZiYuanId,int ziYuanLeiXing,int shiTiShiJuanZhuangTai ,String xuanShangId,  MCacheRequest<ResourceDetailfoJiaoAnResult> request){
		String key = "api/huoQuShiJuanQuZuoDaNew" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		
		// Both overloads share this cache key and URL. Only woDeZiYuanId and, when given,
		// xuanShangId are sent.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		// A null xuanShangId leaves the key off entirely. An empty string would still be sent as
		// an empty value.
		if(xuanShangId!=null){
			req.addQueryData("xuanShangId", xuanShangId);
		}
		
		
		req.setRequestUrl(APPFINAL.huoQuShiJuanQuZuoDaNew);
		// The timeout is raised to 16000 before send so that it applies to this request. The other
		// detail fetches for test papers do the same.
		request.setTimeout(16000);
		request.send();
	}
	public void huoQuShiTiHuoShiJuanQuZuoDa (String woDeZiYuanId,   MCacheRequest<ResourceDetailfoJiaoAnResult> request){
		String key = "api/huoQuShiJuanQuZuoDaNew" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		
		// This overload is for callers that have no reward id; it sends only the resource id.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		
		
		req.setRequestUrl(APPFINAL.huoQuShiJuanQuZuoDaNew);
		request.setTimeout(16000);
		request.send();
	}
	
	
	/**
	 * 获取我的试卷资源待批阅详情
	 */
	public void huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing (String woDeZiYuanId, MCacheRequest<ResourceDetailfoJiaoAnResult> request){
		String key = "api/huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		
		// This fetches a test-paper resource awaiting marking, keyed only by woDeZiYuanId; no user
		// id is added.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		req.setRequestUrl(APPFINAL.huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing);
		request.setTimeout(16000);
		request.send();
	}
	
	/**
	 * 获取发送的资源
	 */
	public void huoQuFaSongDeZiYuan (String woDeZiYuanId, MCacheRequest<BaseEntity> request){
		String key = "api/huoQuFaSongDeZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.huoQuFaSongDeZiYuan);
		
		// Both the resource id and the current user's id are sent, so the server can resolve a
		// resource that was sent to this user.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		
		request.send();
	}
	/**
	 * 获取    (网页讲义打印)
	 */
	public void huoQuWoDeZiYuanXueXiDanHtmlXiangQing (String woDeZiYuanId, MCacheRequest<BaseEntity> request){
		String key = "api/huoQuWoDeZiYuanXueXiDanHtmlXiangQing" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.huoQuWoDeZiYuanXueXiDanHtmlXiangQing);
		
		// The woDeZiYuanId argument goes out under the key shiChangZiYuanId, together with the
		// current user's id.
		req.addQueryData("shiChangZiYuanId", woDeZiYuanId);
		
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		
		request.send();
	}
	
	
	/**
	 * 验证token
	 */
	public void yanZhengToken (String woDeZiYuanId,Integer ziYuanLeiXing , String token , MCacheRequest<BaseEntity> request){
		String key = "api/yanZhengToken" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.yanZhengToken);
		
		// All four fields are required by this builder. ziYuanLeiXing is a boxed Integer, so a
		// null value is passed on to addQueryData as it is.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("ziYuanLeiXing", ziYuanLeiXing);
		
		req.addQueryData("token", token);
		
		request.send();
	}
	
	
	public void huoQuToken ( MCacheRequest<BaseEntity<TokenInfo>> request){
		String key = "api/huoQuToken" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// No query data is added, so the server answers based only on the URL and whatever the
		// request layer attaches.
		req.setRequestUrl(APPFINAL.huoQuToken);
		
		request.send();
	}
	
	
	/**
	 * 分享
	 */
	public void faSongWoDeZiYuan (String token,String jieShouZheIds,String woDeZiYuanIds, MCacheRequest<BaseEntity> request){
		String key = "api/faSongWoDeZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.faSongWoDeZiYuan);
		
		// The sender is always the current user. Receivers and resources are each passed as one
		// string, so any joining of several ids must be done by the caller.
		req.addQueryData("faSongZheId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("jieShouZheIds", jieShouZheIds);
		req.addQueryData("woDeZiYuanIds", woDeZiYuanIds);
		req.addQueryData("token", token);
		
		request.send();
	}
	
	/**
	 * 分享(市场资源)
	 */
	public void fenXiangShiChangZiYuan (String shiChangZiYuanId,  MCacheRequest<BaseEntity> request){
		String key = "api/fenXiangShiChangZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.fenXiangShiChangZiYuan);
		
		// Sharing a market resource records the current user's id alongside the resource id.
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("shiChangZiYuanId", shiChangZiYuanId);
		
		
		request.send();
	}
	
	/**获取个人信息*/
	public void getMyInfo(String laoshiId,  MCacheRequest<BaseEntity> request){
		String key = "api/getMyInfo" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.getMyInfo);
		
		// The laoshiId argument is sent under the key laoShiId; getMyInfo and laoShiZiLiao send
		// the same field to different URLs.
		req.addQueryData("laoShiId", laoshiId);
		
		request.send();
	}
	/**老师资料*/
	public void laoShiZiLiao(String laoshiId,  MCacheRequest<BaseEntity<LaoShiInfo>> request){
		String key = "api/laoShiZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.laoShiZiLiao);
		
		req.addQueryData("laoShiId", laoshiId);
		
		request.send();
		
	}
	/**获取个人资料*/
	public void huoQuJiaZhangAndJiaoShiGeRenZiLiao(String yongHuId,  MCacheRequest<BaseEntity<LaoShiInfo>> request){
		String key = "api/huoQuJiaZhangAndJiaoShiGeRenZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.huoQuJiaZhangAndJiaoShiGeRenZiLiao);
		
		// Here the id is passed in by the caller, not read from the application singleton, so
		// another user's profile can be requested.
		req.addQueryData("yongHuId", yongHuId);
		
		request.send();
		
	}
	
	
	
	
	/**家长我*/
	public void jiaZhangWo(String jiaZhangId,  MCacheRequest<BaseEntity<LaoShiInfo>> request){
		String key = "api/jiaZhangWo" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.jiaZhangWo);
		
		// The parent screens send jiaZhangId; jiaZhangWo and jiaZhangZiLiao differ only in cache
		// key and URL.
		req.addQueryData("jiaZhangId", jiaZhangId);
		
		request.send();
		
	}
	
	/*家长资料*/
	public void jiaZhangZiLiao(String jiaZhangId,  MCacheRequest<BaseEntity<LaoShiInfo>> request){
		String key = "api/jiaZhangZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.jiaZhangZiLiao);
		
		req.addQueryData("jiaZhangId", jiaZhangId);
		
		request.send();
		
	}
	
	
	
	/*保存家长资料*/
	public void baoCunJiaZhangZiLiao(Map<String, Object> params , MCacheRequest<BaseEntity> request){
		String key = "api/baoCunJiaZhangZiLiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.baoCunJiaZhangZiLiao);
		
		// As with the teacher and personal saves, the parent map is forwarded whole through
		// parserMap.
		parserMap(req, params);
		
		request.send();
		
	}
	
	
	
	
	
	
	
	
	
	
	
	/**修改头像*/
	public void shangChuanYongHuTouXiang(File tuxiang, MCacheRequest<BaseEntity> request){
		String key = "api/shangChuanYongHuTouXiang" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// This is the only MCacheRequest builder here that switches to POST. The avatar File and
		// user id are added as post data, which a query string could not carry.
		req.usePost(true);
		req.setRequestUrl(APPFINAL.shangChuanYongHuTouXiang);
		
		req.addPostData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addPostData("touXiang", tuxiang);
		
		request.send();
	}
	
	
	/**获取省*/
	public void huoQuSheng(MCacheRequest<BaseEntity<ProvinceInfo>> request){
		String key = "api/huoQuSheng" ;
		boolean disableCache = true ;
		// Address lookup runs in three steps: this call returns provinces, then a province ID
		// fetches its cities, then a city ID fetches its areas.
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.setRequestUrl(APPFINAL.huoQuSheng);
		
		request.send();
	}
	/**获取市*/
	public void tongGuoProviceIDHuoQuShi(Long provinceID, MCacheRequest<BaseEntity<CityInfo>> request){
		String key = "api/tongGuoProviceIDHuoQuShi" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// provinceID is a boxed Long taken from the province result. Passing null hands null to
		// addQueryData.
		req.addQueryData("provinceID", provinceID);
		
		req.setRequestUrl(APPFINAL.tongGuoProviceIDHuoQuShi);
		
		request.send();
	}
	/**获取区*/
	public void tongGuoCityIDHuoQuQu(Long cityID, MCacheRequest<BaseEntity<AreaInfo>> request){
		String key = "api/tongGuoCityIDHuoQuQu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// cityID comes from the city result in the same way and yields AreaInfo entries.
		req.addQueryData("cityID", cityID);
		
		req.setRequestUrl(APPFINAL.tongGuoCityIDHuoQuQu);
		
		request.send();
	}
	
	
	/**账户信息*/
	public void zhangHuXingxi(String yongHuId, MCacheRequest<BaseEntity<AccountInfo>> request){
		String key = "api/zhangHuXingxi" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The account info is fetched for the given yongHuId, which may differ from the logged-in
		// user.
		req.addQueryData("yongHuId", yongHuId);
		
		req.setRequestUrl(APPFINAL.zhangHuXingxi);
		
		request.send();
	}
	
	/**交易记录*/
	public void jiaoYiJiLu(String yongHuId, int caoZuoLeiXing,int dangQianYeMa , MCacheRequest<BaseEntity<JiaoYiJiLuInfo>> request){
		String key = "api/jiaoYiJiLu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("yongHuId", yongHuId);
		// The transaction list is filtered by caoZuoLeiXing and paged by the caller's
		// dangQianYeMa, with a fixed 20 rows per page.
		req.addQueryData("caoZuoLeiXing", caoZuoLeiXing);
		req.addQueryData("dangQianYeMa", dangQianYeMa);
		req.addQueryData("meiYeShuLiang", 20);
		
		req.setRequestUrl(APPFINAL.jiaoYiJiLu);
		
		request.send();
	}
	/**充值*/
	public void chongZhi(String yongHuId,double jinQian, MCacheRequest<BaseEntity> request){
		String key = "api/chongZhi" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("yongHuId", yongHuId);
		// The recharge amount travels as a double query value, while tiXian takes its amount as a
		// String and sends it unchanged.
		req.addQueryData("jinQian", jinQian);
		
		req.setRequestUrl(APPFINAL.chongZhi);
		
		request.send();
	}
	
	/**发送邮件*/
	public void faSongYouJian(String biaoTi,String htmlNeiRong, MCacheRequest<BaseEntity> request){
		String key = "api/faSongYouJian" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("biaoTi", biaoTi);
		req.addQueryData("htmlNeiRong", htmlNeiRong);
		
		req.setRequestUrl(APPFINAL.faSongYouJian);
		
		request.send();
	}
	
	/**我的余额*/
	public void woDeYuE(String yongHuId, MCacheRequest<YuEResult> request){
		String key = "api/woDeYuE" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("yongHuId", yongHuId);
		
		req.setRequestUrl(APPFINAL.woDeYuE);
		
		request.send();
	}

	/**提现*/
	public void tiXian(String yongHuId,String yinHangMingCheng,String yinHangHuMing,String yinHangKaHao,String jinQian, MCacheRequest<BaseEntity> request){
		String key = "api/woDeYuE" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The bank name, account holder, card number and amount are all added as query data
		// exactly as the caller passes them.
		req.addQueryData("yongHuId", yongHuId);
		req.addQueryData("yinHangMingCheng", yinHangMingCheng);
		req.addQueryData("yinHangHuMing", yinHangHuMing);
		req.addQueryData("yinHangKaHao", yinHangKaHao);
		req.addQueryData("jinQian", jinQian);
		
		req.setRequestUrl(APPFINAL.tiXian);
		
		request.send();
	}

	
	
	
	/**获取市场资源列表*/
	public void huoQuShiChangZiYuanLieBiao(Map<String , Object> params, MCacheRequest<BaseEntity<MarketResours>> request){
		String key = "api/huoQuShiChangZiYuanLieBiao" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		
		// The whole map is added with addQueryData(params) rather than parserMap, so its keys and
		// values go out as given.
		req.addQueryData(params) ;
		req.setRequestUrl(APPFINAL.getMarketResources) ;
		
		
		
		request.send();
	}
	
	/**获取用户详情*/
	public void huoQuYongHuXiangQing(String yongHuId, String beiYongHuId ,  MCacheRequest<BaseEntity<LaoShiInfo>> request){
		String key = "api/huoQuYongHuXiangQing" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// Both the viewing user's id and the viewed user's id (beiYongHuId) are sent, so the
		// server can tailor the details to the viewer.
		req.addQueryData("yongHuId", yongHuId);
		req.addQueryData("beiYongHuId" , beiYongHuId) ;
		
		req.setRequestUrl(APPFINAL.huoQuYongHuXiangQing);
		
		
		
		request.send();
	}
	
	
	/**获取市场资源详情*/
	public void huoQuShiChangZiYuanXiangQing(String shiChangZiYuanId,MCacheRequest<BaseEntity<MarketResourceDetailInfo>> request){
		String key = "api/huoQuShiChangZiYuanXiangQing" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The detail fetch needs only the market resource id; no user id is attached.
		req.addQueryData("shiChangZiYuanId", shiChangZiYuanId);
		
		req.setRequestUrl(APPFINAL.huoQuShiChangZiYuanXiangQing);
		request.send();
	}
	
	
	
	/**已阅读发送的资源*/
	public void yiYueDuFaSongDeZiYuan(String woDeZiYuanId, MCacheRequest<BaseEntity> request){
		String key = "api/yiYueDuFaSongZiYuan" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// This marks the resource as read for the current user, who is read from the singleton at
		// call time.
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);


		req.setRequestUrl(APPFINAL.yiYueDuFaSongDeZiYuan);



		request.send();
	}
	
	
	/**读取资源已读记录*/
	public void woDeZiYuanYiDuJiLu(String woDeZiYuanId, MCacheRequest<WoDeZiYuanYiDuJiLuResult> request){
		String key = "api/woDeZiYuanYiDuJiLu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		// A single page of up to 1000 records is requested, so the read list arrives in one
		// response. Any records beyond 1000 would not be returned.
		req.addQueryData("dangQianYeMa", 1);
		req.addQueryData("meiYeShuLiang", 1000);
		
		req.setRequestUrl(APPFINAL.woDeZiYuanYiDuJiLu);



		request.send();
	}
	
	
	/**读资源未读记录*/
	public void woDeZiYuanWeiDuJiLu(String woDeZiYuanId, MCacheRequest<WoDeZiYuanYiDuJiLuResult> request){
		String key = "api/woDeZiYuanWeiDuJiLu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// This uses the same single-page request as the read list, and fills the same
		// WoDeZiYuanYiDuJiLuResult type.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		req.addQueryData("dangQianYeMa", 1);
		req.addQueryData("meiYeShuLiang", 1000);
		
		req.setRequestUrl(APPFINAL.woDeZiYuanWeiDuJiLu);



		request.send();
	}
	
	
	/**获取我的悬赏*/
	public void woDeXuanShang(String yongHuId, int dangQianYeMa ,String  guanJianZi, MCacheRequest<BaseEntity<MyXuanShangInfo>> request){
		String key = "api/woDeXuanShang" ;
		boolean disableCache = true ;
		// The cache time is 0 here instead of 3, the only builder that differs; caching stays
		// disabled as elsewhere.
		request.setCacheTime(0).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		req.addQueryData("yongHuId", yongHuId);
		req.addQueryData("dangQianYeMa", dangQianYeMa);
		req.addQueryData("meiYeShuLiang", 20);
		// A null or empty keyword leaves guanJianZi off, so the list is not filtered by keyword.
		if (!TextUtil.isEmpty(guanJianZi)) {
			req.addQueryData("guanJianZi", guanJianZi);
		}
		
		req.setRequestUrl(APPFINAL.woDeXuanShang);
		
		
		request.send();
	}
	

	
	/**退出登录*/
	public void tuiChuDengLu(String yongHuId , MCacheRequest<BaseInfo> request){
		String key = "api/tuiChuDengLu" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// Logout sends only the caller's yongHuId. The result is typed as BaseInfo rather than
		// BaseEntity.
		req.addQueryData("yongHuId", yongHuId);
		
		req.setRequestUrl(APPFINAL.tuiChuDengLu);
		
		
		request.send();
	}
	
	
	/**回复评论*/
	public void huiFuPingLun(Map<String, String> map , MCacheRequest<BaseEntity> request){
		String key = "api/huiFuPingLun" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The reply map is added straight into the query data; its keys must already be the
		// server's field names.
		req.addQueryData(map);		
		req.setRequestUrl(APPFINAL.huiFuPingLun);
		
		
		request.send();
	}
	
	
	/**重新验证邮箱*/
	public void chongXinBangDingYouXiangHuoQuYanZhengMa(String xinYouXiang, MCacheRequest<BaseEntity> request){
		String key = "api/chongXinBangDingYouXiangHuoQuYanZhengMa" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// Email rebinding takes two calls: this one requests a code for the new address, then
		// chongXinBangDingYouXiang sends that code back.
		req.addQueryData("xinYouXiang", xinYouXiang);		
		req.setRequestUrl(APPFINAL.chongXinBangDingYouXiangHuoQuYanZhengMa);
		
		
		request.send();
	}
	
	
	/**完成 重新验证邮箱*/
	public void chongXinBangDingYouXiang(String xinYouXiang,String yanZhengMa, MCacheRequest<BaseEntity> request){
		String key = "api/chongXinBangDingYouXiang" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The confirming call adds the current user's id, the new address and the received code
		// together.
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("xinYouXiang", xinYouXiang);		
		req.addQueryData("yanZhengMa", yanZhengMa);		
		req.setRequestUrl(APPFINAL.chongXinBangDingYouXiang);
		
		
		request.send();
	}
	
	
	/**重新手机验证获取验证码*/
	public void chongXinBangDingShouJiHuoQuYanZhengMa(String xinShouJiHaoMa, MCacheRequest<BaseEntity> request){
		String key = "api/chongXinBangDingShouJiHuoQuYanZhengMa" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// Phone rebinding follows the same two steps as email, first asking for a code for the new
		// number.
		req.addQueryData("xinShouJiHaoMa", xinShouJiHaoMa);		
		req.setRequestUrl(APPFINAL.chongXinBangDingShouJiHuoQuYanZhengMa);
		
		
		request.send();
	}
	
	
	/**完成 重新手机验证获取验证码*/
	public void chongXinBangDingShouJi(String xinShouJiHaoMa, String yanZhengMa, MCacheRequest<BaseEntity> request){
		String key = "api/chongXinBangDingShouJi" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		// The confirm step binds the number to the current user through yongHuId.
		req.addQueryData("yongHuId", MyApplication.getInstance().getUser_2().getYongHuId());
		req.addQueryData("xinShouJiHaoMa", xinShouJiHaoMa);		
		req.addQueryData("yanZhengMa", yanZhengMa);		
		req.setRequestUrl(APPFINAL.chongXinBangDingShouJi);
		
		
		request.send();
	}
	
	
	
	/**
	 * Callback for the two order methods. success receives the response JSON as a string, and fail
	 * receives the error JSON object passed in by the handler.
	 */
	public interface GenerateOrders {
		// 成功
		void success(String result);

		// 失败
		void fail(JSONObject response);
	}

	// 生成订单
	public void shengChengShangWuDingDan(RequestParams params, final GenerateOrders generateOrders) {
		// This bypasses MCacheRequest entirely and posts the caller's RequestParams through the
		// shared MyApplication.ahc client, so no cache key or timeout from this class applies.
		MyApplication.ahc.post(APPFINAL.shengChengShangWuDingDan, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// The super call is kept so the base handler's own processing still runs
						// before the callback.
						super.onSuccess(statusCode, headers, response);
						// A null callback is allowed; the response is then discarded.
						if (generateOrders != null) {
							generateOrders.success(response.toString());
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// On failure the error JSON object is handed to fail as it is, after the
						// base handler runs.
						super.onFailure(statusCode, headers, throwable, errorResponse);
						if (generateOrders != null) {
							generateOrders.fail(errorResponse);
						}
					}
				});
	}

	// 商务订单是否生成成功
	public void shangWuDingDanShiFouChengGong(final RequestParams params, final GenerateOrders generateOrders) {
		// The full URL and params are logged at info level under the tag "test" before the post is
		// made.
		Log.i("test", APPFINAL.shangWuDingDanShiFouChengGong + "?" + params.toString());
		// The order-status check uses the same handler shape as shengChengShangWuDingDan, so
		// callers can share one GenerateOrders implementation.
		MyApplication.ahc.post(APPFINAL.shangWuDingDanShiFouChengGong, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						if (generateOrders != null) {
							generateOrders.success(response.toString());
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						if (generateOrders != null) {
							generateOrders.fail(errorResponse);
						}
					}
				});
	}
	
	
	
	/**老师我的试卷资源详情 */
	public void huoQuWoDeShiJuanZiYuanXiangQing (String woDeZiYuanId, MCacheRequest<ResourceDetailfoJiaoAnResult> request){
		String key = "api/huoQuWoDeShiJuanZiYuanXiangQing" ;
		boolean disableCache = true ;
		request.setCacheTime(3).setCacheKey(key).setDisableCache(disableCache) ;
		
		RequestData req = request.getRequestData() ;
		
		// This teacher-side test-paper detail sends only the resource id and uses the same raised
		// 16000 timeout as the other test-paper fetches.
		req.addQueryData("woDeZiYuanId", woDeZiYuanId);
		
		
		req.setRequestUrl(APPFINAL.huoQuWoDeShiJuanZiYuanXiangQing);
		request.setTimeout(16000);
		request.send();
	}
	
	
	
}
