/*
 * Shared keys and fixed values for the app: preference and storage key names, paging sizes,
 * request codes that tell screens apart, resource type numbers, chat message attribute names and
 * conversation item names.
 */
package com.talretix.database;

import android.os.Environment;

public class Constant {

	public static String QIDONGYE="qidongye";//进入一次启动页后存储键名以后不再显示启动页
	public static String QIDONGYEBANBENHAO="qidongyebanbenhao";//进入一次启动页后存储版本号

	/**
	 * Unlike the final fields below, these string fields are not final, so any code can reassign
	 * them at runtime.
	 */
	public static String COUNT_DOWN_TIME_TEST_PHONE = "countDownTimeTestPhone";
	public static String ruankoId = "ruankoId";
	/**
	 * 存储用户名
	 */
	public static String yongHuMing = "yongHuMing";
	/**
	 * 系统来源
	 */
	public static String xiTongLaiYuan = "xiTongLaiYuan";
	/**
	 * 系统来源值   1：云辅导  2：公共版
	 */
	public static String xiTongLaiYuanValue = "2";
	/**
	 * 手机号码
	 */
	public static String ShoujiHaoMa = "ShoujiHaoMa";
	
	public static final String MYTOKEN = "MYTOKEN";



	/**
	 * Pages are numbered from 1; PAGESIZE is 20 items and SMALLPAGESIZE is 10.
	 */
	public static final int  CURRENTPAGE =1;
	public static final int  PAGESIZE =20;
	public static final int  SMALLPAGESIZE =10;

	/**
	 * 绑定卡页面到提现页面标识
	 */
	public static final int BAND_CARD_TO_TIXIAN = 65;
	/**
	 * 绑定卡页面到返回页面标识
	 */
	public static final int BAND_CARD_TO_BACK = 64;
	/**
	 * 充值页面去充值标识
	 */
	public static final int CHONGZHI_TO_PAY = 88;
	/**
	 * 获取阔乐币支付密码页面的标识
	 */
	public static final int GET_TALRETIX_ZHIFU_MA = 87;


	// 课堂类型 1：教案，2:视频，3:试题，4:试卷，5:学案，6：课堂实录，7:课件
	public static final int JIAOAN = 1;
	public static final int SHIPIN = 2;
	public static final int SHITI = 3;
	public static final int SHIJUAN = 4;
	public static final int XUEXIDAN = 5;
	/**课件*/
	public static final int KEJIAN = 7;
	/**
	 * Type 8 matches the literal leiXing 8 that the reward-message presenter passes when it opens
	 * the bid detail screen.
	 */
	public static final int YUEJUAN = 8;


	/**
	 * This field is not final, so any code may set it; it starts as null.
	 */
	public static String bitmap;
	/**
	 * Computed once when the class loads, by appending /newBitmap to the absolute path of the
	 * external storage directory.
	 */
	public static final String newBitmap = Environment.getExternalStorageDirectory().getAbsolutePath() + "/newBitmap";

	/**用户登陆成功之后返回的用户id进行唯一标识*/
	public static final String TALRETIX_RUANKO_USER_NAME = "talretix_ruanko_user_name";
	/**用户登陆成功之后返回的教师id进行唯一标识*/
	public static final String TALRETIX_TEACHER_ID = "talretix_teacher_id";
	/**用户登陆成功之后返回的登陆成功之后返回的应K“token”值作为唯一标识，进行登陆之后的访问*/
	public static final String TALRETIX_LOGIN_TOKENID = "talretix_login_tokenId";
	public static final String CHAT_ROBOT = "item_robots";
	/**
	 * Evaluates to 125.
	 */
	public static final int HINDEFLAG = 1 * 125;
	public static final String FRESH_TAG_LIST = "fresh_tag_list";
	public static final String RECENTLY_SEARCH = "recently_search";

	/**刷新频道列表*/
	public static final String PINDAOREF = "refreshPindaoLieBiao";
	public static final int  BINDFINISH = 263;

	/**图片地址基础路径*/
	public static final String TALRETIX_BASE_PIC_URL = "http://images.example/";
	/**
	 * Attribute names for chat messages: flags for voice and video calls, and the robot message
	 * type.
	 */
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

	/**
	 * 消息频道动画种植时间
	 */
	public static final int PINDAO_ANIMATION_TIME = 300;
	public static final String ACCOUNT = "account";
	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String EXIT_SUCCESS = "exit_success";

	public static final String GROUP_USERNAME = "item_groups";

	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

	public static final String CHAT_ROOM = "item_chatroom";

}
