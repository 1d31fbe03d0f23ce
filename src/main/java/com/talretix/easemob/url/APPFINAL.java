/*
 * Holds the server endpoint addresses as static strings, each built by appending a path to one of
 * a few base addresses, and provides two helpers that POST through the shared client in
 * MyApplication and parse the reply as JSON. The base fields are plain mutable statics. The
 * endpoint fields are final and are computed once at class initialization, in declaration order.
 * Reassigning a base later therefore changes no endpoint already built. A caller passes an
 * endpoint and RequestParams to post, which hands the whole parsed object to an HttpCallBack, or
 * to postList, which calls back only when the reply's code is "1" and then delivers its list array
 * to an HttpCallBackList.
 */
package com.talretix.easemob.url;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.talretix.preparationtools.application.MyApplication;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and nothing needs an instance. Endpoints come in three kinds: complete
 * literal URLs, bare paths with no host, and strings built from BASE_URL1, BASE_URL, BaseUrl, URL,
 * TALRETIX_URL or WEISHI_URL. Check which kind a constant is before passing it to post or
 * postList.
 */
public class APPFINAL {

	//市场网关接口
	public static final String FriendDetails = "http://203.0.113.10:8880/market_gateway/getFriendByUserid";
	/**
	 * A complete literal URL, like FriendDetails. It reads no base field, so reassigning BaseUrl
	 * or any other base leaves it unchanged.
	 */
	public static final String PeopleDynamic = "http://203.0.113.10:8880/market_gateway/getPeopleDynamic";
	private static final int VERSISON_URL = 3;
	/**
	 * A complete URL. The entries around it alternate between complete URLs and bare paths, so the
	 * kind cannot be inferred from position in this block.
	 */
	public static final String collectMarketResourceById = "http://203.0.113.10:8880/market_gateway/collectMarketResourceById";
	/**
	 * Holds only a path that starts with a slash, with no scheme or host. Passed as is to post it
	 * is not a usable request URL, so a caller must first prefix a scheme and host that has no
	 * trailing slash.
	 */
	public static final String complaintToMarketResources = "/market_gateway/complaintToMarketResources";
	/**
	 * Path only, like complaintToMarketResources. A host must be prefixed before it can be sent.
	 */
	public static final String getAllAccountHistoryInfo = "/market_gateway/getAllAccountHistoryInfo";
	public static final String getDevice = "http://203.0.113.10:8880/market_gateway/getDevice";
	public static final String getMsg = "http://203.0.113.10:8880/market_gateway/getMsg";
	/**
	 * Path only. A caller that prefixes a base ending in a slash would produce a double slash,
	 * because this path already begins with one.
	 */
	public static final String getMyBalance = "/market_gateway/getMyBalance";
	public static final String getMyBidMsg = "http://203.0.113.10:8880/market_gateway/getMyBidMsg";
	public static final String getMyBountyMsg = "http://203.0.113.10:8880/market_gateway/getMyBountyMsg";
	public static final String getMyMarketResc = "http://203.0.113.10:8880/market_gateway/getMyMarketResc";
	public static final String getMyPayInOrOut = "http://203.0.113.10:8880/market_gateway/getMyPayInOrOut";
	/**
	 * Path only, unlike its neighbours getMyMarketResc and getUserByUserid, which are complete
	 * URLs.
	 */
	public static final String getMyResourcesMsg = "/market_gateway/getMyResourcesMsg";
	public static final String getUserByUserid = "http://203.0.113.10:8880/market_gateway/getUserByUserid";
	/**
	 * Path only. Along with complaintToMarketResources, getAllAccountHistoryInfo, getMyBalance and
	 * getMyResourcesMsg, it is one of the five bare paths in this group.
	 */
	public static final String updateMsgReadFlag = "/market_gateway/updateMsgReadFlag";

	/**
	 * Not final, so it can be reassigned, but every resource-management URL further down was built
	 * from the value it held at class initialization. It ends with a slash, so action names such
	 * as know_resource_api!registerAppUser.action are appended without one.
	 */
	public static String BASE_URL1 = "http://open.company.example/knowresource/";//资源管理接口地址
	/**
	 * Ends with a slash, so the URL_ constants and huoQuQiDongYe append names with no leading
	 * slash. For example, BASE_URL + "woDeYuE" gives a path ending in centerTalretix/woDeYuE.
	 * Reassigning it later affects only code that reads BASE_URL directly.
	 */
	public static String BASE_URL = "http://203.0.113.20:8080/onehour_gateway/centerTalretix/";
	
	/**
	 * Base for most endpoints in this class. It has no trailing slash, so every suffix starts with
	 * one: BaseUrl + "/dengLu" gives a path ending in /marketGateway/dengLu. Because the derived
	 * fields are final and built at class initialization, a value assigned here later reaches none
	 * of them.
	 */
	public static String BaseUrl = "http://api.company.example:8080/marketGateway";
	
	/**
	 * Has no path and no trailing slash. URL_BASE adds "/onehour_gateway/" to it, and only that
	 * derived field is used by the class-schedule and class-note constants.
	 */
	public static String URL = "http://gateway.company.example";
	/**
	 * Base for TALRETIX_URL_BASE and for the user, class, directory, schedule, room and classnote
	 * endpoints. It has no trailing slash, so each suffix starts with one.
	 */
	public static String TALRETIX_URL = "http://api.company.example/talretix-api";
	/**
	 * Base for the group lookups, the login and sweep endpoints and JIAN_CHA_BANBEN. Suffixes
	 * start with a slash.
	 */
	public static String WEISHI_URL = "http://v.company.example/app";
	/**
	 * A numeric identifier stored as a String and not declared final, so any code can overwrite
	 * it. Comparisons against it need equals rather than ==.
	 */
	public static String KECI_MESSAGE_TUANKU_ID = "10176858";

	/**
	 * Declared final but built from the non-final TALRETIX_URL, so it is computed once at class
	 * initialization rather than inlined as a compile-time constant. It must stay below
	 * TALRETIX_URL: a static initializer that reads a field declared later sees null and yields a
	 * string starting with "null". searchTeacherPersonalCenter appends "/teacher", giving
	 * TALRETIX_URL + "/wdteacher/v1/teacher".
	 */
	public final static String TALRETIX_URL_BASE = TALRETIX_URL + "/wdteacher/v1";
	
	//登陆注册
	public final static String koclalogin = TALRETIX_URL + "/user/v1/wduseraccount/login";
	
	//我的->教学->老师个人中心
	//查询老师信息
	public final static String searchTeacherPersonalCenter = TALRETIX_URL_BASE + "/teacher";
	//修改老师信息
	public final static String modifyTeacherPersonalCenter = TALRETIX_URL_BASE + "/teacher/xinxi";
	//上传图片
	public final static String publicUploadPic = TALRETIX_URL + "/public/v1/picture";
	//添加相册照片
	public final static String uploadTeacherAlbum = TALRETIX_URL_BASE + "/teacher/photos";
	//删除相册照片
	public final static String deleteTeacherAlbum = TALRETIX_URL_BASE + "/teacher/photos/abrogate";
	//修改头像
	public final static String modifyTeacherAvatar = TALRETIX_URL_BASE + "/teacher/avatar";
	//查询相册
	public final static String searchTeacherAlbum = TALRETIX_URL_BASE + "/teacher";
	//设置相册背景
	public final static String settingTeacherAlbum = TALRETIX_URL_BASE + "/teacher/backgroundPicture";
	//查询经历
	public final static String searcheTeacherExperience = TALRETIX_URL_BASE + "/teacher";
	//添加经历
	public final static String addTeacherExperience = TALRETIX_URL_BASE + "/teacher/experience";
	//删除经历
	public final static String deleteTeacherExperience = TALRETIX_URL_BASE + "/teacher/experience/abrogate";
	//查询老师特色
	public final static String searcheTeacherCharacteristic = TALRETIX_URL_BASE + "/teacher";
	//添加老师特色
	public final static String addTeacherCharacteristic = TALRETIX_URL_BASE + "/teacher/feature";
	//删除老师特色
	public final static String deleteTeacherCharacteristic = TALRETIX_URL_BASE + "/teacher/feature/abrogate";
	//第三方登陆
	public final static String thirdPartyLogin = TALRETIX_URL + "/user/v1/wduseraccount/thirdUser";
	
	//添加时景
	public final static String addMoments = TALRETIX_URL + "/class/v2/timescene";
	//删除时景
	public final static String deleteMoments = TALRETIX_URL + "/class/v2/timescene/abrogate";
	//查询时景
	public final static String searchMoments = TALRETIX_URL + "/class/v2/timescene";
	
	//查询专项小组列表
	public final static String searchSpecialGroups = TALRETIX_URL + "/directory/v1/specialGroup";
	//获取专项小组详情
	public final static String searchSpecialGroupsDetail = TALRETIX_URL + "/directory/v1/specialGroupDetail";
	//查询小组群列表和个人群列表
	public final static String searchTeamGroups = WEISHI_URL + "/centerBeiBeiService/getBanZu";
	//获取群详情
	public final static String searchTeamGroupsDetail = WEISHI_URL + "/centerBeiBeiService/getQunXiangQing";
	
	
	//获取资源或小组成员的组内贡献资源排行榜详情
	public static final String appHuoQuPaiHangBangXiangQing = BaseUrl+ "/app/v1.9/appHuoQuPaiHangBangXiangQing";
	//学习单资源详情
	public static final String appHuoQuXueXiDanZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuXueXiDanZiYuanXiangQing";
	//获取市场试题资源详情
	public static final String appHuoQuShiTiZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuShiTiZiYuanXiangQing";
	//获取市场教案资源详情
	public static final String appHuoQuJiaoAnZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuJiaoAnZiYuanXiangQing";
	//获取课件资源详情
	public static final String appHuoQuKeJianZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuKeJianZiYuanXiangQing";
	//获取试卷资源详情
	public static final String appHuoQuShiJuanZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuShiJuanZiYuanXiangQing";
	//获取视频资源详情
	public static final String appHuoQuShiPinZiYuanXiangQing = BaseUrl+ "/app/v1.9/appHuoQuShiPinZiYuanXiangQing";
	//获取市场学习单目录附件详情
	public static final String appHuoQuShiChangXueXiDanMuLuFuJianXiangQing = BaseUrl+ "/app/v1.9/appHuoQuShiChangXueXiDanMuLuFuJianXiangQing";
	
	
	//市场的资源列表
	public final static String getMarketResources = BaseUrl + "/huoQuShiChangZiYuanLieBiao"; 
	//发布悬赏
	public final static String SEDNREWRD = BaseUrl + "/faBuXuanShang";
	//市场资源详情
	public final static String MarketResourcesDetail = BaseUrl + "/huoQuShiChangZiYuanXiangQing"; 
	//扫码获取资源详情
	public final static String saoMaHuoQuZiYuanXiangQing = BaseUrl + "/saoMaHuoQuZiYuanXiangQing";
	
	//获取老师或者家长信息
	public final static String getMyInfo = BaseUrl + "/laoShiWo"; 
	//获取老师是否已经是KOCLA名师
	public final static String isTalreTixMingShi = BaseUrl + "/isTalretixMingShi"; 
	//获取KOCLA名师申请记录
	public final static String huoQuKoclMingShiShengQingJiLu = BaseUrl + "/huoQuKoclMingShiShengQingJiLu"; 
	//老师提交申请成为KOCLA名师
	public final static String shenQingChengWeiTalretixMingShi = BaseUrl + "/shenQingChengWeiTalretixMingShi"; 
	
	//老师个人资料
	public final static String getMyData = BaseUrl + "/laoShiZiLiao";
	//老师获取我的发布资源
	public final static String getMyPublish = BaseUrl + "/huoQuWoFaBuDeZiYuan";
	//用户登陆接口
	public final static String userLogin = BaseUrl + "/dengLu";
	//朋友圈获取是否有动态
	public final static String huoQuPengYouQunShiFouYouXingDongTai = BaseUrl + "/huoQuPengYouQunShiFouYouXingDongTai"; 
	//我的竞标
	public final static String getBidding = BaseUrl + "/woDeJingBiao";
	//查看我的竞标接口
	public final static String woDeJingBiaoLieBiao = BaseUrl + "/woDeJingBiaoLieBiao";
	//我的悬赏
	public final static String getMyBounty = BaseUrl + "/woDeXuanShang";
	//添加意见反馈
	public final static String addFeedBack = BaseUrl + "/yiJianFanKui";
	//关于我们
	public final static String aboutUs = BaseUrl + "/guanYuWoMen";
	//获取悬赏列表
	public final static String selectBounty = BaseUrl + "/huoQuShiChangXuanShangLieBiao"; 
		//检查版本
	public final static String checkAppIsNew = BaseUrl + "/banBenGenXingXingXi"; 
	//老师修改个人信息
	public final static String saveMyData = BaseUrl + "/baoCunLaoShiZiLiao";
	
	///老师/家长选择市场评论资源
	public final static String commentResource = BaseUrl + "/pingLunZiYuan";
	
	//首页频道gridview点击获取数据
		public final static String appHuoQuPinDaoGuoLvTiaoJian = BaseUrl + "/appHuoQuPinDaoGuoLvTiaoJian";
	//家长或老师选择首页
	public final static String jiaZhangDuanShouYe = BaseUrl + "/jiaZhangDuanShouYe";
	//获取个人动态接口
	public final static String huoQuGeRenDongTai = BaseUrl + "/huoQuGeRenDongTai";
	////老师/家长获取用户详情
	public final static String huoQuYongHuXiangQing = BaseUrl + "/huoQuYongHuXiangQing";
	//老师/家长搜索用户
	public final static String souSuoYongHu = BaseUrl + "/souSuoYongHu";
	//老师/家长申请添加为好友
	public final static String shenQingJiaWeiHaoYouByZhongXinKuServer = BaseUrl + "/shenQingJiaWeiHaoYouByZhongXinKuServer";
	//老师/家长查看新的朋友列表
	public final static String xinDePengYouLieBiaoByZhongXinKuServer = BaseUrl + "/xinDePengYouLieBiaoByZhongXinKuServer";
	//老师/家长接受成为好友
	public final static String jieShouChengWeiHaoYouByZhongXinKuServer = BaseUrl + "/jieShouChengWeiHaoYouByZhongXinKuServer";
	//老师/家长拒绝成为好友，并删除申请记录
	public final static String shanChuHaoYouShenQingByZhongXinKuServer = BaseUrl + "/shanChuHaoYouShenQingByZhongXinKuServer";
	//老师/家长接受成为好友
	public final static String jieShouWeiHaoYou = BaseUrl + "/jieShouWeiHaoYou";
	//老师/家长端删除成为好友
	public final static String shanChuHaoYou = BaseUrl + "/shanChuHaoYou";
	//老师/家长端删除成为好友
	public final static String shanChuHaoYouByZhongXinKuServer = BaseUrl + "/shanChuHaoYouByZhongXinKuServer";
	//老师端获取群列表
	public final static String huoQuQunLieBiao = BaseUrl + "/huoQuQunLieBiao";
	//老师/家长创建群
	public final static String chuangJianQun = BaseUrl + "/chuangJianQun";
	//家长创建群
	public final static String chuangJianQunByYongHuMing = BaseUrl + "/chuangJianQunByYongHuMing";
	//老师/家长批量获取易租用户信息
	public final static String huoQuYiZuYongHuXinXi = BaseUrl + "/huoQuYiZuYongHuXinXi";
	//老师/家长批量获取易租用户信息  ---只传用户名
	public final static String huoQuYiZuYongHuXinXiByYongHuMings = BaseUrl + "/huoQuYiZuYongHuXinXiByYongHuMings";
	//老师/家长获取易租群信息
	public final static String huoQuYiZuQunXinXi = BaseUrl + "/huoQuYiZuQunXinXi";
	//老师/家长获取手机联系人列表
	public final static String shouJiLianXiRenLieBiao = BaseUrl + "/shouJiLianXiRenLieBiao";
	//老师/家长获取群成员列表
	public final static String huoQuQunChengYuanLieBiao = BaseUrl + "/huoQuQunChengYuanLieBiao";
	//老师/家长修改群信息(用于修改群名称，群简介)
	public final static String xiuGaiQunXinXi = BaseUrl + "/xiuGaiQunXinXi";
	//老师/家长给群增加多个成员
	public final static String qunTianJiaDuoGeChengYuan = BaseUrl + "/qunTianJiaDuoGeChengYuan";
	/**
	 * Reaches a different path under BaseUrl from qunTianJiaDuoGeChengYuan above. The two names
	 * differ only by the ByYongHuMing suffix, so picking the wrong one sends the request to the
	 * other path.
	 */
	public final static String qunTianJiaDuoGeChengYuanByYongHuMing = BaseUrl + "/qunTianJiaDuoGeChengYuanByYongHuMing";
	//老师/家长解散群
	public final static String jieSanQun = BaseUrl + "/jieSanQun";
	//老师/家长退出群
	public final static String tuiChuQun = BaseUrl + "/tuiChuQun";
	/**
	 * Separate from tuiChuQun just above. It ends in /tuiChuQunByYongHuMing rather than
	 * /tuiChuQun, so the two are not interchangeable.
	 */
	public final static String tuiChuQunByYongHuMing = BaseUrl + "/tuiChuQunByYongHuMing";
	//老师/家长为群搜索对象，没有对像的信息从易租获取
	public final static String souShuoQun = BaseUrl + "/souShuoQun";
	//老师/家长请求资源反馈
	public final static String ziYuanFanKui = BaseUrl + "/ziYuanFanKui";
	//获取环信Token
	public final static String huoQuToken = BaseUrl + "/huoQuToken";
	
	//老师/家长发送我的资源
	public final static String faSongWoDeZiYuan = BaseUrl + "/faSongWoDeZiYuan";
	//获取市场资源分享成朋友圈
	public final static String fenXiangShiChangZiYuan = BaseUrl + "/fenXiangShiChangZiYuan";	
	//老师获取我的家长
	public final static String jiaZhangWo = BaseUrl + "/jiaZhangWo";
	//家长获取我的老师
	public final static String laoShiWo = BaseUrl + "/laoShiWo";
	//家长个人资料
	public final static String jiaZhangZiLiao = BaseUrl + "/jiaZhangZiLiao";
	//家长保存个人资料接口
	public final static String baoCunJiaZhangZiLiao = BaseUrl + "/baoCunJiaZhangZiLiao";
	//老师修改个人信息接口
	public final static String baoCunLaoShiZiLiao = BaseUrl + "/baoCunLaoShiZiLiao";
	//老师/家长上传头像
	public final static String shangChuanYongHuTouXiang = BaseUrl + "/shangChuanYongHuTouXiang";
	//获取省
	public final static String huoQuSheng= BaseUrl + "/huoQuSheng";
	//通过省ID获取市
	public final static String tongGuoProviceIDHuoQuShi= BaseUrl + "/tongGuoProviceIDHuoQuShi";
	//通过市ID获得区
	public final static String tongGuoCityIDHuoQuQu = BaseUrl + "/tongGuoCityIDHuoQuQu";
	//我的账户接口
	public final static String zhangHuXingxi = BaseUrl + "/zhangHuXingxi";
	//老师/家长获取我的交易记录
	public final static String jiaoYiJiLu = BaseUrl + "/jiaoYiJiLu";
	//充 值
	public final static String chongZhi = BaseUrl + "/chongZhi";
	//发送邮件接口
	public final static String faSongYouJian = BaseUrl + "/faSongYouJian";
	//老师提现余额获取(我的钱包toolbar的余额)
	public final static String woDeYuE = BaseUrl + "/woDeYuE";
	///老师提现余额
	public final static String tiXian = BaseUrl + "/tiXian";
	///家长/老师删除已上传市场的资源
	public final static String deleteMyResc = BaseUrl + "/shanChuZiYuan";
	//删除购买文档
	public final static String SHANCHUDINGDAN_URL = BaseUrl + "/shanChuDingDan";
	//删除文档
	public final static String SHANCHUXUANSHANG_URL = BaseUrl + "/shanChuXuanShang";	
	//外网获取学习单
	public final static String huoQuXueXiDanXiangQing = BaseUrl + "/huoQuXueXiDanXiangQing";
	//处理学习单中的图片H5
	public final static String huoQuXueXiDanXiangQingChuLiH5App = BaseUrl + "/huoQuXueXiDanXiangQingChuLiH5App";
	//市场的试卷资源详情
	public final static String huoQuShiChangShiJuanZiYuanXiangQing = BaseUrl + "/huoQuShiChangShiJuanZiYuanXiangQing";
	//家长/老师获取我的试题详情
	public final static String huoQuWoDeShiTiZiYuanXiangQing = BaseUrl + "/huoQuWoDeShiTiZiYuanXiangQing";
	//获取市场学习单目录附件详情
	public final static String huoQuXueXiDanMuLuFuJianXiangQing = BaseUrl + "/huoQuXueXiDanMuLuFuJianXiangQing";
	///家长/老师给资源添加标签
	public final static String addTag = BaseUrl + "/tianJiaBiaoQian";
	//老师/家长资源添加标签
	public final static String putTagsForResource = BaseUrl + "/ziYuanFangRuBiaoQian";
	//老师/家长获取群列表
	public final static String getMyGroups = BaseUrl + "/huoQuQunLieBiao";
	//老师/家长获取市场资源点赞列表
	public final static String getParise = BaseUrl + "/huoQuShiChangZiYuanZanLieBiao";
	//老师/家长获取市场资源评论列表
	public final static String resourceCommentList = BaseUrl + "/huoQuShiChangZiYuanPingLunLieBiao"; 
	//老师/家长获取自己的收藏
	public final static String getUserCollection = BaseUrl + "/huoQuYongHuIdJiHe"; 
	//老师/家长获取朋友圈列表
	public final static String getFriendRing = BaseUrl + "/huoQuPengYouQuanLieBiao";
	//老师发送我的资源
	public final static String sendMyResource = BaseUrl + "/faSongWoDeZiYuan"; 
	//老师/家长赞市场资源
	public final static String upResource = BaseUrl + "/zanShiChangZiYuan";
	///老师/家长评论资源
	public final static String pingLunZiYuan = BaseUrl + "/pingLunZiYuan";
	//老师/家长获取市场资源详情
	public final static String huoQuShiChangZiYuan = BaseUrl + "/huoQuShiChangZiYuan";
	//家长/老师获取自己的标签
	public final static String getMyTag = BaseUrl + "/huoQuQoDeBiaoQian";
	//家长/老师删除自己的标签
	public final static String delMyTag = BaseUrl + "/shanChuWoDeBiaoQian";
	//获取我的试卷详情
	public final static String getMyPaper = BaseUrl + "/huoQuWoDeShiJuanZiYuanXiangQing";
	//获取我的试题详情
	public final static String getShiti = BaseUrl + "/huoQuWoDeShiTiZiYuanXiangQingHTML";
	//获取我的学习单详情
	public final static String getXueXiDan = BaseUrl + "/huoQuWoDeZiYuanXueXiDanHtmlXiangQing";
	//获取我的视频资源详情
	public final static String getMyVideo = BaseUrl + "/huoQuWoDeShiPingZiYuanXiangQing";
	//获取我的视频资源详情
	public final static String huoQuWoDeShiPingZiYuanXiangQingTwo = BaseUrl + "/huoQuWoDeShiPingZiYuanXiangQingTwo";
	//获取我的教案详情
	public final static String getMydocument = BaseUrl + "/huoQuWoDeJiaoAnZiYuanXiangQing";
	//处理教案中的图片H5
	public final static String huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App = BaseUrl + "/huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App";
	//老师/家长为群传递资源
	public final static String huoQuGroupResource = BaseUrl + "/sendMyResource";
	//获取我的教案详情
	public final static String huoQuWoDeJiaoAnZiYuanXiangQingTwo = BaseUrl + "/huoQuWoDeJiaoAnZiYuanXiangQingTwo";
	
	// 资源保存路径
	public static final String filePath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/bksq";
	/***老师添加银行卡***/
	public final static String tianJiaYingHangKa = BaseUrl + "/tianJiaYingHangKaNew";
	/***老师添加银行卡***/
	public final static String tianJiaYingHangKaNew = BaseUrl + "/tianJiaYingHangKaNew";
	
	/***老师获取银行卡***/
	public final static String huoQuYongHuYingHangKa = BaseUrl + "/huoQuYongHuYingHangKa";
	/***老师删除银行卡***/
	public final static String shanChuYingHangKa = BaseUrl + "/shanChuYingHangKa";
	
	/***老师通知设置***/
	public final static String mySet = BaseUrl + "/tongZhiSheZhi";
	/** 获取邮箱验证码 **/
	public final static String GetEmailVerifyCode = BaseUrl
			+ "/youXiangZhuCeHuoQuYanZhengMa";
	/** 邮箱注册 **/
	public final static String EmailRegist = BaseUrl + "/youXiangZhuCe";
	/** 获取手机验证码 **/
	public final static String GetVerifyCode = BaseUrl
			+ "/shouJiZhuCeHuoQuYanZhengMa";
	/** 手机注册 **/
	public final static String Regist = BaseUrl + "/shouJiZhuCe";
	/***老师获取手机忘记密码***/
	public final static String phoneForgetPassWord = BaseUrl + "/zhaoHuiMiMaHuoQuShouJiYanZhengMa";
	/***老师获取邮箱忘记密码验证码***/
	public final static String emailForgetPassWord = BaseUrl + "/zhaoHuiMiMaHuoQuYouXiangYanZhengMa";
	/***老师查看手机忘记密码***/
	public final static String phoneCheck = BaseUrl + "/wangJiMiMaShouJiYanZhengYanZhengMa";
	/***老师修改手机忘记密码***/
	public final static String changePassWord = BaseUrl + "/shouJiZhaoHuiMiMaChongZhiMiMa";
	//邮箱找回密码重置密码
	public final static String youXiangZhaoHuiMiMaChongZhiMiMa = BaseUrl + "/youXiangZhaoHuiMiMaChongZhiMiMa";
	//验证邮箱验证码
	public final static String wangJiMiMaYouXiangYanZhengYanZhengMa = BaseUrl + "/wangJiMiMaYouXiangYanZhengYanZhengMa";
	/***老师获取名师点评***/
	public final static String getTeatcherReplyComment = BaseUrl + "/huiFuPingLun";
	/***老师回复名师点评***/
	public final static String huiFuPingLun = BaseUrl + "/huiFuPingLun";

	/***取消发布资源悬赏***/
	public final static String quXiaoXuanShangNew = BaseUrl
			+ "/quXiaoXuanShangNew";
	/***悬赏试卷是否过期***/
	public final static String yueJuanXuanShangShiFouGuoQi = BaseUrl
			+ "/yueJuanXuanShangShiFouGuoQi";
	/***取消资源竞标***/	
	public final static String cancelCompetitive = BaseUrl
	+ "/cheBiao";
	/***获取悬赏详情和竞标列表***/
	public final static String getBountyDetailAndBiddingsById = BaseUrl
			+ "/huoQuXuanShangXiangQing";
	/***老师获取设置的通知***/
	public final static String getMySet = BaseUrl + "/huoQuTongZhiSheZhi";
	/***老师获取我的资源***/
	public final static String getMyResc = BaseUrl + "/huoQuWoDeZiYuan";
	/***家长/老师获取我的资源列表***/
	public final static String appHuoQuWoDeZiYuanLieBiao = BaseUrl + "/appHuoQuWoDeZiYuanLieBiao";
	/***老师获取我的竞标***/
	public final static String getBid = BaseUrl + "/jingBiao";
	/***老师我的好友***/
	public final static String getMyGoodFriends = BaseUrl + "/huoQuHaoYouLieBiao";
	/**获取我的好友****/
	public final static String huoQuHaoYouLieBiaoBeiKe  = BaseUrl + "/huoQuHaoYouLieBiaoBeiKe";
	/***老师/家长修改密码***/
	public final static String changePassword = BaseUrl + "/yongHuXiuGaiMiMa";
	/***老师上传头像***/
	public final static String transPicture = BaseUrl + "/shangChuanYongHuTouXiang";
	/***老师首页***/
	public final static String teacherIndext = BaseUrl + "/laoShiShouYe";
	/***老师资料***/
	public final static String laoShiZiLiao = BaseUrl + "/laoShiZiLiao";
	/***老师我的悬赏***/
	public final static String woDeXuanShang = BaseUrl + "/woDeXuanShang";
	/***老师中标***/
	public final static String zhongBiao = BaseUrl + "/zhongBiao";
	/***老师获取资源学习单详情***/
	public final static String huoQuWoDeZiYuanXueXiDanHtmlXiangQing = BaseUrl + "/huoQuWoDeZiYuanXueXiDanHtmlXiangQing";
	/***老师获取市场资源详情***/
	public final static String huoQuShiChangZiYuanXiangQing= BaseUrl + "/huoQuShiChangZiYuanXiangQing";
	/***老师验证Token***/
	public final static String yanZhengToken= BaseUrl + "/yanZhengToken";
	/***老师获取发布的资源***/
	public final static String huoQuFaSongDeZiYuan= BaseUrl + "/huoQuFaSongDeZiYuan";
	/***老师获取广告信息***/
	public final static String huoQuGuangGao= BaseUrl + "/huoQuGuangGao";
	/***老师第三方登陆***/
	public final static String diSanFangDengLu= BaseUrl + "/diSanFangDengLuNew";
	/**
	 * Not the same endpoint as diSanFangDengLu above, which ends in /diSanFangDengLuNew, while
	 * this one ends in /newDiSanFangDengLu. The names look alike, but the paths differ.
	 */
	public final static String NEWDISANFANGDENGLU_URL= BaseUrl + "/newDiSanFangDengLu";
	
	
	/***老师点评***/
	public final static String laoShiShouYePingLun= BaseUrl + "/laoShiShouYePingLun";
	/***第三方登陆退出***/
	public final static String tuiChuDengLu= BaseUrl + "/tuiChuDengLu";
	/***重新绑定手机获取验证码***/
	public final static String chongXinBangDingShouJiHuoQuYanZhengMa= BaseUrl + "/chongXinBangDingShouJiHuoQuYanZhengMa";
	/***重新绑定手机***/
	public final static String chongXinBangDingShouJi= BaseUrl + "/chongXinBangDingShouJi";
	/***重新绑定邮箱获取验证码***/
	public final static String chongXinBangDingYouXiangHuoQuYanZhengMa= BaseUrl + "/chongXinBangDingYouXiangHuoQuYanZhengMa";
	/***重新绑定邮箱***/
	public final static String chongXinBangDingYouXiang= BaseUrl + "/chongXinBangDingYouXiang";
	/***一月度发送资源***/
	public final static String yiYueDuFaSongDeZiYuan = BaseUrl+ "/yiYueDuFaSongDeZiYuan";
	/***是否购买资源接口***/
	public final static String shiFouGouMaiZiYuan = BaseUrl+ "/shiFouGouMaiZiYuan";
	/***获取我的资源未读记录接口***/
	public final static String woDeZiYuanWeiDuJiLu = BaseUrl+ "/woDeZiYuanWeiDuJiLu";
	/***获取我的资源已读记录接口***/
	public final static String woDeZiYuanYiDuJiLu = BaseUrl+ "/woDeZiYuanYiDuJiLu";
	/***生成商务订单接口***/
	public final static String shengChengShangWuDingDan = BaseUrl+ "/shengChengShangWuDingDan";
	/***发布悬赏余额支付接口***/
	public final static String faBuXuanShangYuEZhiFu= BaseUrl+ "/faBuXuanShangYuEZhiFu";
	/***商务订单是否成功接口***/
	public final static String shangWuDingDanShiFouChengGong= BaseUrl+ "/shangWuDingDanShiFouChengGong";
	/***获取我的试卷接口详情***/
	public final static String huoQuWoDeShiJuanZiYuanXiangQing = BaseUrl + "/huoQuWoDeShiJuanZiYuanXiangQing";
	/***获取我的试卷资源详情(HTML)***/
	public final static String huoQuWoDeZiYuanShiJuanHtmlXiangQing = BaseUrl + "/huoQuWoDeZiYuanShiJuanHtmlXiangQing";
	/***是否拥有群和好友***/
	public final static String shiFouYongYouQunHeHaoYou = BaseUrl + "/shiFouYongYouQunHeHaoYou";
	/***资源下架***/
	public final static String ziYuanXiaJia = BaseUrl + "/ziYuanXiaJia";
	/***搜索群***/
	public final static String souSuoQun = BaseUrl + "/souSuoQun";
	/***获取我的创建和我加入的群***/
	public final static String huoQuWoChuangJianDeHeWoJiaRuDeQun = BaseUrl + "/huoQuWoChuangJianDeHeWoJiaRuDeQun";
	/***获取我的创建和我加入的群V2***/
	public final static String huoQuWoChuangJianDeHeWoJiaRuDeQunV2= BaseUrl + "/huoQuWoChuangJianDeHeWoJiaRuDeQunV2";
	/**手机点击统一 登陆 -接口**/
	public final static String  shouJiTongYiDengLuHuoQuXiao = BaseUrl + "/shouJiTongYiDengLuHuoQuXiao";
	/**手机扫描二维码成功 -接口**/
	public final static String shouJiSaoMiaoErWeiMa = BaseUrl + "/shouJiSaoMiaoErWeiMa";
	/**用户 是否绑定手机 -接口**/
	public final static String yongHuShiFouBangDingShouJi = BaseUrl + "/yongHuShiFouBangDingShouJi";
	/**添加银行卡验证手机验证码 -接口**/
	public final static String tianJiaYinHangKaShouJiHaoMaYanZhengMa= BaseUrl+"/tianJiaYinHangKaShouJiHaoMaYanZhengMa";
	
	/**审卷更新资源接口**/
	public final static String GENGXINWODEZIYUAN_URL= BaseUrl+"/gengXinWoDeZiYuan";
	
	/**获取全部订单接口**/
	public final static String HUOQUQUANBUDINGDAN_URL= BaseUrl+"/huoQuQuanBuDingDan";
	
	/**扫码获取市场资源详情接口**/
	public final static String SAOMAOHUOQUSHICHANGZIYUANXIANGQING_URL= BaseUrl+"/saoMaoHuoQuShiChangZiYuanXiangQing";
	/**获取用户昵称接口**/
	public final static String HUOQUYONGHUBINDXINGXIBYDIANHUA_URL= BaseUrl+"/huoQuYongHuBindXingXiByDianHua";
	/**获取频道种类接口**/
	public final static String HUOQUPINDAOLIEBIAO_URL= BaseUrl+"/huoQuPinDaoLieBiao";
	/**保存用户所选频道表接口**/
	public final static String BAOCUNYONGHUSUOXUANPINDAO_URL= BaseUrl+"/baoCunYongHuSuoXuanPinDao";
	/**通过ID获取用户信息**/
	public final static String HUOQUYONGHUBINDXINGXIBYID_URL= BaseUrl+"/huoQuYongHuBindXingXiById";
	/**小秘绑定接口**/
	public final static String BINDSANFANGBYID_URL= BaseUrl+"/bindSanFangById";
	/**解除小秘绑定接口**/
	public final static String JIECHUZHANGHAOBIND_URL= BaseUrl+"/jieChuZhangHaoBind";
	/**删除我的标签**/
	public final static String SHANCHUWODEBIAOQIAN_URL= BaseUrl+"/shanChuWoDeBiaoQian";
	/**保存我的得分接口**/
	public final static String baoCunShiJuanZuoDa= BaseUrl+"/baoCunShiJuanZuoDa";
	/**保存试卷中的作答文件**/
	public final static String baoCunShiJuanZuoDaYouWenJian= BaseUrl+"/baoCunShiJuanZuoDaYouWenJian";
	/**保存试卷中的作答文件**/
	public final static String baoCunShiJuanZuoDaYouWenJianNew= BaseUrl+"/baoCunShiJuanZuoDaYouWenJianNew";
	/**保存试卷中的作答文件**/
	public final static String baoCunShiJuanZuoDaMeiWenJian= BaseUrl+"/baoCunShiJuanZuoDaMeiWenJian";
	/**保存试卷中的作答文件**/
	public final static String baoCunShiJuanZuoDaMeiWenJianNew= BaseUrl+"/baoCunShiJuanZuoDaMeiWenJianNew";
	/**保存试题中的作答文件**/
	public final static String baoCunShiTiZuoDaYouWenJian= BaseUrl+"/baoCunShiTiZuoDaYouWenJian";
	/**保存试题中的作答文件**/
	public final static String baoCunShiTiZuoDaMeiWenJian= BaseUrl+"/baoCunShiTiZuoDaMeiWenJian";
	/**保存试卷中的作答内容**/
	public final static String baoCunShiJuanZuoDaNeiRong= BaseUrl+"/baoCunShiJuanZuoDaNeiRong";
	/**上传用户头像**/
	public final static String shangChuanYongHuTouXiang1= BaseUrl+"/shangChuanYongHuTouXiang1";
	/**上传用户头像**/
	public final static String shangChuanYongHuTouXiang2= BaseUrl+"/shangChuanYongHuTouXiang2";
	/**保存作答结果**/
	public final static String baoCunShiJuanZuoDaNeiRong1= BaseUrl+"/baoCunShiJuanZuoDaNeiRong1";
	/**获取试题或试卷作答情况**/
	public final static String huoQuShiTiHuoShiJuanQuZuoDa= BaseUrl+"/huoQuShiTiHuoShiJuanQuZuoDa";
	/**获取试卷作答详情**/
	public final static String huoQuShiJuanQuZuoDaNew= BaseUrl+"/huoQuShiJuanQuZuoDaNew";
	/**获取我的试卷待批阅详情**/
	public final static String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing= BaseUrl+"/huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing";
	/**待批阅完成批阅接口**/
	public final static String shiTiHuoShiJuanPiGaiWanChengFile= BaseUrl+"/shiTiHuoShiJuanPiGaiWanChengFile";
	/**新接口返回试题ID待批阅完成批阅接口**/
	public final static String shiJuanPiGaiWanChengFileNew= BaseUrl+"/shiJuanPiGaiWanChengFileNew";
	/**待批阅完成批阅接口**/
	public final static String shiTiHuoShiJuanPiGaiWanCheng= BaseUrl+"/shiTiHuoShiJuanPiGaiWanCheng";
	/**新接口返回试题ID批阅完成批阅接口**/
	public final static String shiJuanPiGaiWanChengNew = BaseUrl+"/shiJuanPiGaiWanChengNew";
	/**清空作答重新批改接口接口**/
	public final static String qingKongZuoDaYuPiGai= BaseUrl+"/qingKongZuoDaYuPiGai";
	/**发布悬赏接口**/
	public final static String faBuYueJuanXuanShang= BaseUrl+"/faBuYueJuanXuanShang";
	/**发布悬赏余额支付**/
	public final static String faBuXuanShangYuEZhiFuNew= BaseUrl+"/faBuXuanShangYuEZhiFuNew";
	/**资源竞标**/
	public final static String ziYuanJingBiao= BaseUrl+"/ziYuanJingBiao";
	/**阅卷竞标**/
	public final static String yueJuanJingBiao= BaseUrl+"/yueJuanJingBiao";
	/**中标**/
	public final static String zhongBiaoNew= BaseUrl+"/zhongBiaoNew";
	/**撤标**/
	public final static String yueJuanXuanShangCheBiao= BaseUrl+"/yueJuanXuanShangCheBiao";
	/**获取市场资源悬赏详情**/
	public final static String huoQuZiYuanXuanShangXiangQing= BaseUrl+"/huoQuZiYuanXuanShangXiangQing";
	/**获取阅卷悬赏详情**/
	public final static String huoQuYueJuanXuanShangXiangQing= BaseUrl+"/huoQuYueJuanXuanShangXiangQing";
	/**撤标**/
	public final static String ziYuanXuanShangCheBiao= BaseUrl+"/ziYuanXuanShangCheBiao";
	/**悬赏大厅**/
	public final static String huoQuShiChangXuanShangLieBiaoNew= BaseUrl+"/huoQuShiChangXuanShangLieBiaoNew";
	
	/**发布资源助手获取试卷试题**/
	public final static String huoQuWoDeShiTiShiJuanZiYuan= BaseUrl+"/huoQuWoDeShiTiShiJuanZiYuan";
	/**资源发布悬赏**/
	public final static String faBuZiYuanXuanShang= BaseUrl+"/faBuZiYuanXuanShang";
	/**扫码满足条件成为会员**/
	public final static String yongHuSaoMaChengWeiHuiYuan= BaseUrl+"/yongHuSaoMaChengWeiHuiYuan";
	/**扫码成为频道会员**/
	public final static String yongHuSaoMaChengWeiPinDaoHuiYuan= BaseUrl+"/yongHuSaoMaChengWeiPinDaoHuiYuan";
	/**获取购买频道和未购买频道集合**/
	public final static String huoQuGouMaiPinDaoHeWeiGouMaiPinDaoListApp= BaseUrl+"/huoQuGouMaiPinDaoHeWeiGouMaiPinDaoListApp";
	/**获取会员详情-信息**/
	public final static String huoQuHuiYuanXiangQing = BaseUrl+"/huoQuHuiYuanXiangQing";
	/**获取会员详情-频道**/
	public final static String appWoDeZhangHuPinDaoHuiYuanXiangQing = BaseUrl+"/appWoDeZhangHuPinDaoHuiYuanXiangQing";
	/**购买成为会员**/
	public final static String yongHuGouMaiChengWeiHuiYuan= BaseUrl+"/yongHuGouMaiChengWeiHuiYuan";
	/**购买成为频道会员**/
	public final static String yongHuGouMaiChengWeiPinDaoHuiYuan= BaseUrl+"/yongHuGouMaiChengWeiPinDaoHuiYuan";
	
	/**获取当前谁发布的试卷**/
	public final static String huoQuFaSongDeYueJuanZiYuan= BaseUrl+"/huoQuFaSongDeYueJuanZiYuan";
	/**获取用户信息字典表**/
	public final static String huoQuBeiKeZiDianBiaoZiYuan= BaseUrl+"/huoQuBeiKeZiDianBiaoZiYuan";
	
	/**检查版本接口**/
	public final static String jianChaBanBen= BaseUrl+"/jianChaBanBen";
	
	/**获取搜索列表接口**/
	public final static String huoQuSouSuoZiYuanIndexApp= BaseUrl+"/huoQuSouSuoZiYuanIndexApp";
	/**获取频道列表接口**/
	public final static String huoQuPinDaoLieBiao= BaseUrl+"/huoQuPinDaoLieBiao";
	/**获取频道列表接口**/
	public final static String huoQuPinDaoLieBiaoNew= BaseUrl+"/huoQuPinDaoLieBiaoNew";
	/**获取频道列表接口**/
	public final static String appHuoQuPinDaoLieBiao= BaseUrl+"/appHuoQuPinDaoLieBiao";
	/**获取老师或家长个人资料接口**/
	public final static String huoQuJiaZhangAndJiaoShiGeRenZiLiao= BaseUrl+"/huoQuJiaZhangAndJiaoShiGeRenZiLiao";
	/**修改用户角色接口**/
	public final static String xiuGaiJueSe= BaseUrl+"/xiuGaiJueSe";
	/**获取老师或家长详情接口**/
	public final static String huoQuJiaZhangAndJiaoShiXiangQing= BaseUrl+"/huoQuJiaZhangAndJiaoShiXiangQing";
	/**是否为好友接口**/
	public final static String shiFouWeiHaoYouByZhongXinKuServer= BaseUrl+"/shiFouWeiHaoYouByZhongXinKuServer";
	/**选择我推荐的资源**/
	public final static String huoQuWoDeXiangQing= BaseUrl+"/huoQuWoDeXiangQing";
	/**关键字搜索**/
	public final static String souSuoByKeywords= BaseUrl+"/souSuoByKeywords";
	/**保存个人资料**/
	public final static String baoCunGeRenZiLiao= BaseUrl+"/baoCunGeRenZiLiao";
	/**获取频道下的资源根据类目id**/
	public final static String huoQuPinDaoZiYuanWithLeiMu= BaseUrl+"/huoQuPinDaoZiYuanWithLeiMu";
	/**获取频道会员详情**/
	public final static String appPinDaoHuiYuanXiangQing= BaseUrl+"/appPinDaoHuiYuanXiangQing";
	/**获取测评报告**/
	public final static String huoQuZiYuanCePingBaoGao= BaseUrl+"/huoQuZiYuanCePingBaoGao";
	/**分享测评报告**/
	public final static String fenXiangCePingBaoGao= BaseUrl+"/fenXiangCePingBaoGao";
	/**获取铃铛图片地址**/
	public final static String launcherIcon= BaseUrl+"/upload/images/ic_launcher.png";
	/**获取试卷测评html地址**/
	public final static String shiJuanCePingBaoGaoHtml= BaseUrl+"/shiJuanCePingBaoGaoHtml";
	/**修改资源查看状态**/
	public final static String xiuGaiZiYuanChaKanZhuangTai= BaseUrl+"/xiuGaiZiYuanChaKanZhuangTai";
	/**学习单目录文件详情(处理图片大小)**/
	public final static String huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App= BaseUrl+"/huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App";
	/**发送我的资源**/
	public final static String appFaSongWoDeZiYuan= BaseUrl+"/appFaSongWoDeZiYuan";
	/**小秘修改好友备注名**/
	public final static String xiuGaiHaoYouBeiZhuMing= BaseUrl+"/xiuGaiHaoYouBeiZhuMing";
	
	
	/**获取开通银行列表**/
	public final static String getBankList= BaseUrl+"/getBankList";
	
	
	/**获取银行卡**/
	public final static String getCard= BaseUrl+"/getCard";
	
	
	/**首页演示删除已添加的银卡**/
	public final static String deleteBank= BaseUrl+"/deleteBank";
	
	
	/**首页演示添加银行账户**/
	public final static String addBank= BaseUrl+"/addBank";
	
	/**演示账户提现**/
	public final static String withDraw= BaseUrl+"/withDraw";
	
	/**申请ERP转入**/
	public final static String shenQingErpZhuanRuMsg= BaseUrl+"/shenQingErpZhuanRuMsg";
	
	/**申请ERP转出**/
	public final static String shenQingErpZhuanChuMsg= BaseUrl+"/shenQingErpZhuanChuMsg";
	/**获取钱宝转账用户列表**/
	public final static String huoQuQianBaoZhuanZhangYongHuLieBiao= BaseUrl+"/huoQuQianBaoZhuanZhangYongHuLieBiao";
	/**获取试卷发送人用于异步笔画改试卷**/
	public final static String huoQuShiJuanFaSongRen= BaseUrl+"/huoQuShiJuanFaSongRen";
	
	/**获取ERP列表**/
	public final static String URL_HUOQUERPXUESHENGXINXILIEBIAO= BASE_URL+"huoQuErpXueShengXinXiLieBiao";
	/**获取钱宝**/
	public final static String URL_WODEYUE= BASE_URL+"woDeYuE";
	/**生成商务订单**/
	public final static String URL_shengChengShangWuDingDan= BASE_URL+"shengChengShangWuDingDan";
	
	/**提现支付密码验证码**/
	public final static String URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA= BASE_URL+"yanZhengShouJiZhaoHuiZhiFuMiMaYanZhengMa";
	
	/**发送验证码**/
	public final static String URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa= BASE_URL+"shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa";
	/**获取图片验证码**/
	public final static String URL_shouJiZhaoHuiZhiFuMiMaHuoQuTuPianYanZhengMa= BASE_URL+"shouJiZhaoHuiZhiFuMiMaHuoQuTuPianYanZhengMa";
	/**获取提现初序卡**/
	public final static String URL_huoQuTiXianChuXuKa= BASE_URL+"huoQuTiXianChuXuKa";
	/**提现**/
	public final static String URL_TIXIAN= BASE_URL+"tiXian";
	/**转账用户列表**/
	public final static String URL_ZHUANZHANGYONGHULIEBIAO= BASE_URL+"zhuanZhangYongHuLieBiao";
	/**app买东西转账**/
	public final static String URL_APPZHUANZHANG= BASE_URL+"appZhuanZhang";
	/**申请ERP转出**/
	public final static String URL_SHENQINGERPZHUANCHU= BASE_URL+"shenQingErpZhuanChu";
	
	/**获取ERP转出进度**/
	public final static String URL_HUOQUSHENQINGERPZHUANCHUJINGDU= BASE_URL+"huoQuShenQingErpZhuanChuJingDu";
	/**设置支付密码**/
	public final static String URL_SHEZHIZHIFUMIMA= BASE_URL+"sheZhiZhiFuMiMa";
	/**修改支付密码**/
	public final static String URL_XIUGAIZHIFUMIMA= BASE_URL+"xiuGaiZhiFuMiMa";
	/**核对支付密码**/
	public final static String URL_HEDUIZHIFUMIMA= BASE_URL+"heDuiZhiFuMiMa";
	/**手机找回支付密码**/
	public final static String URL_SHOUJIZHAOHUIZHIFUMIMATWO= BASE_URL+"shouJiZhaoHuiZhiFuMiMa";
	/**交易记录**/
	public final static String URL_JIAOYIJILU= BASE_URL+"jiaoYiJiLu";
	/**钱宝转入ERP**/
	public final static String URL_ZHUANRUERP= BASE_URL+"zhuanRuErp";

	/**获取银行列表**/
	public final static String URL_HUOQUYINHANGMINGTUBIAOLIST= BASE_URL+"huoQuYinHanMingTuBiaoList";
	/**添加银行卡**/
	public final static String URL_tianJiaYinHangKa= BASE_URL+"tianJiaYinHangKa";
	/**获取银行卡**/
	public final static String URL_yongHuYinHangKaLieBiao= BASE_URL+"yongHuYinHangKaLieBiao";
	
	/**扫一扫缴费**/
	public final static String URL_ZHIFUSAOYISAOERP= BASE_URL+"zhiFuSaoYiSaoErp";
	
	
	/**
	 * Built from BASE_URL, which ends with a slash, so the appended name has no leading slash. The
	 * path segment is huoQuQiDongGuangGao, which does not match the field name.
	 */
	public static final String huoQuQiDongYe = BASE_URL+"huoQuQiDongGuangGao";
	
	/**资源管理接口**/
	public final static String REGISTER_URL = BASE_URL1 + "know_resource_api!registerAppUser.action";
	/**
	 * Uses the know_resource_android! prefix, while REGISTER_URL above uses know_resource_api!.
	 * Each action string is appended verbatim to BASE_URL1, and the exclamation mark stays a
	 * literal character in the path.
	 */
	public final static String LOGIN_URL = BASE_URL1 + "know_resource_android!login.action";
	/**
	 * Ends in loadMyResource.action. LOADMYRESOURCE_URL_NEW below names a different action,
	 * loadMyDirectoryAndResources.action, so switching between the two changes which server action
	 * is called.
	 */
	public final static String LOADMYRESOURCE_URL = BASE_URL1 + "know_resource_api!loadMyResource.action";
	/**
	 * Split over two lines only for width; the concatenation still happens once, at class
	 * initialization.
	 */
	public final static String LOADMYRESOURCE_URL_NEW = BASE_URL1
			+ "know_resource_api!loadMyDirectoryAndResources.action";
	/**
	 * Part of the know_resource_android! group, together with LOGIN_URL, NEWFILE_URL,
	 * TOMOVEFILES_URL and the two rename URLs.
	 */
	public final static String DELETEFILES_URL = BASE_URL1 + "know_resource_android!deleteFiles.action";
	public final static String NEWFILE_URL = BASE_URL1 + "know_resource_android!newFile.action";
	/**
	 * Uses the know_resource_api! prefix, unlike TOMOVEFILES_URL below, which ends in
	 * toMoveFiles.action under the android prefix. These are two distinct actions, not aliases.
	 */
	public final static String MOVERESOURCEDIRECTORY_URL = BASE_URL1
			+ "know_resource_api!moveResourceDirectory.action";
	public final static String TOMOVEFILES_URL = BASE_URL1 + "know_resource_android!toMoveFiles.action";
	/**
	 * The folder action and FILETORENAME_URL below differ only in their action names, so they
	 * reach separate handlers on the same base.
	 */
	public final static String FOLDERTORENAME_URL = BASE_URL1 + "know_resource_android!folderToRename.action";
	public final static String FILETORENAME_URL = BASE_URL1 + "know_resource_android!fileToRename.action";
	
	/**课表与课堂笔记接口**/
	public final static String URL_BASE = URL + "/onehour_gateway/";
	/**
	 * URL_BASE ends with a slash, so names here carry no leading slash. This one adds
	 * centerTalretix/, which gives the same trailing path shape as a BASE_URL constant but under
	 * URL instead of BASE_URL. The two prefixes are therefore not interchangeable.
	 */
	public final static String URL_THIRD_LOGIN = URL_BASE + "centerTalretix/huoQuYonhuId";
	/**
	 * URL_BASE + "dengLu" has no centerTalretix/ segment, unlike URL_THIRD_LOGIN. It is also
	 * separate from userLogin, which appends /dengLu to BaseUrl.
	 */
	public final static String URL_LOGIN = URL_BASE + "dengLu";
	/**
	 * Sibling of URL_RiKEBIAO below; both append directly to URL_BASE.
	 */
	public final static String URL_YUEKEBIAO = URL_BASE + "huoQuLaoShiYueKeBiao";
	public final static String URL_RiKEBIAO = URL_BASE + "huoQuLaoShiRiKeBiao";
	public final static String URL_KECI_XIANGQING = URL_BASE + "huoQuLaoShiKeCiXiangQing";
	/**
	 * Built on URL_BASE. QUEREN_CHUQIN further down is built on TALRETIX_URL with a schedule path,
	 * so the two constants start from different base strings.
	 */
	public final static String URL_LAOSHIQUERENKEBIAOCHUQIN = URL_BASE + "laoShiQueRenKeBiaoChuQin";
	/**
	 * Split over two lines only for width. The result is URL_BASE followed directly by the name,
	 * with no slash between them.
	 */
	public final static String URL_LAOSHIQUERENKEBIAOXUESHENGQINGJIA = URL_BASE
			+ "laoShiQueRenKeBiaoXueShengQingJia";
	public final static String URL_LAOSHIQUERENKEBIAOXUESHENGKUANGKE = URL_BASE
			+ "laoShiQueRenKeBiaoXueShengKuangKe";
	/**
	 * Also on URL_BASE, even though it sits among the class-schedule entries.
	 */
	public final static String URL_JIHUO_CHONGZHIKA = URL_BASE + "yongHuSaoMaJiHuoTalretixChongZhiKa";
	/**
	 * Starts the class-note group on URL_BASE. The classnote/v1 constants further down form a
	 * separate set on TALRETIX_URL.
	 */
	public final static String URL_MY_CLASSNOTE_LIST = URL_BASE + "keTangBiJiFaBuLieBiao";
	public final static String URL_CLASSNOTE_DRAFT_LISTT = URL_BASE + "keTangBiJiCaoGaoLieBiao";
	public final static String URL_FABU_NOTE = URL_BASE + "faBuKeTangBiJi";
	public final static String URL_SAVE_CLASSNOTE = URL_BASE + "tianJiaKeTangBiJi";
	public final static String URL_CHANGE_CLASSNOTE = URL_BASE + "xiuGaiKeTangBiJi";
	public final static String URL_DEL_CLASSNOTE = URL_BASE + "shanChuKeTangBiJi";
	/**
	 * Built on WEISHI_URL, unlike koclalogin, which appends /user/v1/wduseraccount/login to
	 * TALRETIX_URL. The login endpoints in this class are spread across BaseUrl, URL_BASE,
	 * TALRETIX_URL and WEISHI_URL.
	 */
	public final static String TALRETIX_URL_DENGLU = WEISHI_URL + "/user2_1_0/login";
	/**
	 * Ends in /centerUserService/login under WEISHI_URL. It is distinct from TALRETIX_URL_DENGLU
	 * above, which ends in /user2_1_0/login.
	 */
	public final static String TALRETIX_URL_THIRD_DENGLU = WEISHI_URL + "/centerUserService/login";
	/**
	 * One of three public2_1_0 paths under WEISHI_URL. Only the last segment, sweepPageV2, sweep2
	 * or studentSweep2, tells them apart.
	 */
	public final static String URL_PARENTS_STUDENTS_INFO = WEISHI_URL + "/public2_1_0/sweepPageV2";
	public final static String URL_XUANZE_XUESHENG_QUEDING_KAOQIN = WEISHI_URL + "/public2_1_0/sweep2";
	public final static String URL_STUDENTS_INFO = WEISHI_URL + "/public2_1_0/studentSweep2";
	/**
	 * The tiaoKeService endpoints sit directly under TALRETIX_URL. QUERY_PASS_TIME and
	 * QUERY_OCCUPIED_TIME below use room/v1 schedule paths, so URL_PASS_TIME and QUERY_PASS_TIME
	 * are different endpoints.
	 */
	public final static String URL_QUEREN_TIAOKE = TALRETIX_URL + "/tiaoKeService/queRenTiaoKe";
	public final static String URL_OCCUPIED_TIME = TALRETIX_URL + "/tiaoKeService/occupiedTime";
	public final static String URL_PASS_TIME = TALRETIX_URL + "/tiaoKeService/passTime";
	/**
	 * Separate from jianChaBanBen and checkAppIsNew, which are on BaseUrl. This one appends
	 * /banBenJianChaService/jianChaBanBen to WEISHI_URL.
	 */
	public final static String JIAN_CHA_BANBEN = WEISHI_URL + "/banBenJianChaService/jianChaBanBen";
	/**
	 * Lives under TALRETIX_URL with a schedule/v1 path, not on URL_BASE where URL_YUEKEBIAO and
	 * URL_RiKEBIAO are.
	 */
	public final static String HUO_QU_KE_BIAO = TALRETIX_URL + "/schedule/v1/schedules";
	/**
	 * One of two BaseUrl entries in a block otherwise built on TALRETIX_URL and WEISHI_URL.
	 * Reassigning TALRETIX_URL before class initialization would not move it.
	 */
	public final static String CHA_KAN_KE_CI_ZIYUAN = BaseUrl + "/chaKanKeBiaoZiYuanV2";
	public final static String DELETE_KECI_RESOURCE = BaseUrl + "/shanChuKeBiaoZiYuan";
	/**
	 * Writes out TALRETIX_URL + "/wdteacher/v1" instead of using TALRETIX_URL_BASE. The resulting
	 * string equals TALRETIX_URL_BASE + "/teacher/class".
	 */
	public final static String GET_PAIKE_INFO = TALRETIX_URL + "/wdteacher/v1/teacher/class";
	/**
	 * Ends with a slash, so code that adds a further segment must append it without another one.
	 */
	public final static String GET_ERP_NIANJI = TALRETIX_URL + "/xueke/v1/grade/";
	public final static String GET_KECHENG_INFO = TALRETIX_URL + "/bespokeCourse/v1/marketCourse";
	/**
	 * Produces exactly the same string as searchTeacherPersonalCenter, TALRETIX_URL +
	 * "/wdteacher/v1/teacher", so both constants reach one endpoint.
	 */
	public final static String GET_SHENQING_TECHER_INFO = TALRETIX_URL + "/wdteacher/v1/teacher";
	public final static String GET_WANGYUEKE_QUANXIAN_INFO = TALRETIX_URL + "/wdteacher/v1/teacher/bespoke";
	public final static String POST_THECHER_PAIKE_TIJIAO = TALRETIX_URL + "/bespokeCourse/v1/teacher/schedule";
	/**
	 * Ends with a slash like GET_ERP_NIANJI. A segment appended by a caller goes straight after
	 * it.
	 */
	public final static String PAIKE_SYNC_ERP = TALRETIX_URL + "/bespokeCourse/v1/class/";
	public final static String GET_ADVERTISINT = TALRETIX_URL + "/advertising/v1/getAllAdvertising";
	/**
	 * A TALRETIX_URL path under wdteacher/v1, separate from shenQingChengWeiTalretixMingShi, which
	 * is built on BaseUrl.
	 */
	public final static String APPLY_TALRETIX_MINGSHI = TALRETIX_URL + "/wdteacher/v1/ApplyKoclaMingShi";
	public final static String QUERY_CLASS_ROOM = TALRETIX_URL + "/room/v1/schedule/searchClass";
	public final static String QUERY_PASS_TIME = TALRETIX_URL + "/room/v1/schedule/passTime";
	public final static String QUERY_OCCUPIED_TIME = TALRETIX_URL + "/room/v1//schedule/occupiedTime";
	/**
	 * One of three teacher schedule confirm paths under TALRETIX_URL. They differ only in the
	 * segment after teacher/: attendance, leave or absenteeism.
	 */
	public final static String QUEREN_CHUQIN = TALRETIX_URL + "/schedule/v1/teacher/attendance/schedule";
	public final static String QUEREN_QINGJIA = TALRETIX_URL + "/schedule/v1/teacher/leave/schedule";
	public final static String QUREN_KUANGKE = TALRETIX_URL + "/schedule/v1/teacher/absenteeism/schedule";
	public final static String GET_KECI_DETIAL = TALRETIX_URL + "/schedule/v1/schedule/detial";
	public final static String GET_TINGKE_MINGDAN = TALRETIX_URL + "/schedule/v1/listener";
	public final static String DELET_TEACHER_KECI = TALRETIX_URL + "/schedule/v1/classSchedule";
	public final static String GET_KETANG_PINGLUN = TALRETIX_URL + "/classnote/v1//note/find/schedule";
	/**
	 * Add, update and delete each have their own classnote/v1/note path, while
	 * GET_ADD_CAOGAO_FABU_NOTE uses note/publish.
	 */
	public final static String POST_ADD_KETANG_PINGLUN = TALRETIX_URL + "/classnote/v1/note/add";
	public final static String POST_UPDATE_KETANG_PINGLUN = TALRETIX_URL + "/classnote/v1/note/update";
	public final static String POST_DELETE_KETANG_PINGLUN = TALRETIX_URL + "/classnote/v1/note/delete";
	public final static String GET_ADD_CAOGAO_FABU_NOTE = TALRETIX_URL + "/classnote/v1/note/publish";
	/**
	 * Split over two lines for width. The full path is TALRETIX_URL +
	 * "/bkResources/v1/resource/woDeZiYuan/update".
	 */
	public final static String UPDATE_MY_RESOURCE_INFO = TALRETIX_URL
			+ "/bkResources/v1/resource/woDeZiYuan/update";
	/**
	 * Shares the /user/v1/wduseraccount prefix with koclalogin and thirdPartyLogin, so all three
	 * move together if TALRETIX_URL changes before class initialization.
	 */
	public final static String TALRETIX_CENTER_REGISTER = TALRETIX_URL + "/user/v1/wduseraccount/register";

	/**POST请求，返回结果解析为JSONObject，解析失败时不回调**/
	public static void post(String url, RequestParams params, HttpCallBack httpCallBack) {
		// Sends through the shared client held in MyApplication.ahc, so the request uses that
		// client's settings. The anonymous handler captures httpCallBack, which must not be null
		// because both callbacks call it without a check.
		MyApplication.ahc.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				JSONObject obj;
				try {
					// Decodes the body with the platform default charset, UTF-8 on Android, and
					// parses it as a single JSON object. An empty body or a top-level array such
					// as "[1,2]" throws JSONException.
					obj = new JSONObject(new String(responseBody));
				} catch (JSONException e) {
					e.printStackTrace();
					// Returning here means neither onOk nor onFail runs. A caller that, for
					// example, shows a progress indicator until a callback arrives keeps showing
					// it, and the stack trace goes only to the log.
					return;
				}
				// Delivers the whole object without reading any code or message field. Unlike
				// postList, the caller must check the server's own status itself.
				httpCallBack.onOk(obj);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Only the status code is passed on. The body and the Throwable are dropped, so
				// the caller can tell failures apart only by that code.
				httpCallBack.onFail(statusCode);
			}
		});
	}

	/**POST请求，code为"1"时回调list数组，否则提示message**/
	public static void postList(Context context, String url, RequestParams params, HttpCallBackList httpCallBackList) {
		// Uses the same shared client as post. The context is captured for the Toast and must
		// still be usable when the reply arrives.
		MyApplication.ahc.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				JSONObject obj;
				try {
					// Parsed the same way as in post. A body that is not a JSON object ends the
					// handler on the next lines.
					obj = new JSONObject(new String(responseBody));
				} catch (JSONException e) {
					e.printStackTrace();
					// Exits with no callback and no Toast, so a reply that cannot be parsed is
					// invisible to both the caller and the user.
					return;
				}
				// optString turns any value into text, so {"code":1} and {"code":"1"} both match,
				// while {"code":1.0} becomes "1.0" and does not. A missing code does not match
				// either, so it also falls to the Toast branch.
				if (TextUtils.equals(obj.optString("code"), "1")) {
					JSONArray array;
					try {
						// optString returns the JSON text of an array value, which is parsed again
						// here: {"code":"1","list":[{"id":2}]} yields a one-element array. A list
						// sent as a string that holds array text also parses. A missing list
						// cannot be parsed as an array and is handled on the next lines.
						array = new JSONArray(obj.optString("list"));
					} catch (JSONException e) {
						e.printStackTrace();
						// A successful code with an unusable list exits here with neither callback
						// nor Toast, so the caller cannot tell it from a request still in flight.
						return;
					}
					// An empty list, [], still reaches onOk, so implementations must handle zero
					// items.
					httpCallBackList.onOk(array);
				} else {
					// Any code other than "1" shows the server's message and calls neither onOk
					// nor onFail. The caller learns of the rejection only through what the user
					// sees.
					Toast.makeText(context, obj.optString("message"), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// HTTP or transport failures go to onFail with the status code. This is the only
				// path in postList that reports an error to the caller.
				httpCallBackList.onFail(statusCode);
			}
		});
	}

	/**
	 * Receives results from postList. onOk gets only the list array, not the surrounding object,
	 * so the reply's other fields never reach it.
	 */
	public interface HttpCallBackList {
		/**
		 * Called only from onFailure. It does not run when parsing fails or when the code is not
		 * "1".
		 */
		void onFail(int statusCode);

		/**
		 * Receives the array parsed from the reply's list field, which may be empty.
		 */
		void onOk(JSONArray result);
	}

	/**
	 * Receives results from post, which hands over the full reply without checking any status
	 * field in it.
	 */
	public interface HttpCallBack {
		/**
		 * Called only from onFailure with the HTTP status; a reply that fails to parse never
		 * reaches it.
		 */
		void onFail(int statusCode);

		/**
		 * Receives the entire parsed reply object, including whatever status and message fields
		 * the server sent.
		 */
		void onOk(JSONObject result);
	}
}
