/*
 * Holds the details of one bounty entry as a flat set of fields with plain getters and setters.
 * None of them computes or checks anything. Status-like fields are Integer codes whose meanings
 * appear in the trailing comments, and each can be null when unset. The class is Serializable, so
 * serializing an instance also requires the jingBiaoList list and its CompetitiveList elements to
 * be serializable.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class's shape. Adding,
 * removing or retyping fields changes that id, and data written before the change can then fail to
 * deserialize.
 */
public class BountyDetailList implements Serializable{

    private  String changJianShiJian ;		  //创建时间
    private  String miaoShu ;			     //描述
    /**
     * Stored as an Integer, so it holds 1 or 0 per the comment, or null if never set. Check for
     * null before unboxing, or test with Integer.valueOf(1).equals(value).
     */
    private  Integer caoZuoBiaoZhi ;		     //1表示已操作 0表示未操作
    private  String niCheng ;			     //申请人昵称
    /**
     * The codes 1, 2, 4, 8 and 16 are distinct powers of two. The field holds a single Integer,
     * and nothing here rejects other numbers or null.
     */
    private  Integer zhuangTai ;               //状态  1表示进行中，2表示中标，4表示流标，8表示已取消，16表示交易结束
    private  String biaoTi;                    //题目
    /**
     * Kept as String, while jiaGe is a Double. Arithmetic on the price bounds needs
     * Double.parseDouble on each, which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private  String jiaGeQi;                   //价格起
    private  String jiaGeZhi;
    /**
     * The setter keeps the caller's list rather than a copy, so later changes to that list show up
     * through getJingBiaoList.
     */
    private List<CompetitiveList> jingBiaoList;        //竞标人

    /**
     * Integer, and yueJuanMiaoShu just below is Long. Both wrappers read null when absent, and no
     * code here derives one from the other.
     */
    private Integer yueJuanTianShu;

    private Long yueJuanMiaoShu;

    private String woDeZiYuanId;

    private String zhongBiaoWoDeZiYuanId;
    private String jingBiaoMiaoShu;

    private String ziYuanMiaoShu;			     //资源描述
    private String ziYuanBiaoTi;			     //标题

    /**
     * Holds 1 or 2 per the comment, or null when unset. Nothing limits it to those values.
     */
    private Integer xuanShangLeiXing; 			  //悬赏类型 1：单镖，2：多镖
    /**
     * The resource type codes run 1, 2, 4, 8, 16, each a power of two, as listed in the comment.
     * The field is a nullable Integer.
     */
    private Integer ziYuanLeiXing; 				  //资源类型1:教学助手，2：题目，4：文档，8：试卷，16：悬赏单元
    /**
     * Four codes, 1 to 4, per the comment. It reads null when unset, and no check rejects other
     * numbers.
     */
    private Integer piYueZhuangTai;   //1表示待批阅，2表示已批阅，3表示已取消，4表示拒绝

    private String xueKe;
    private String yongHuId;
    private String xueDuan;
    private String nianJi;
    private String ziYuanTuPian;
    private String zhongBiaoRenId;
    /**
     * A nullable Double. Unboxing it when unset throws NullPointerException, so check for null
     * before any arithmetic.
     */
    private Double jiaGe;                      //赏金
    /**
     * Stored as raw text. No time format is enforced or parsed here.
     */
    private String guoQiShiJian;

    private String touXiangUrl;


    public String getXueKe() {
        return xueKe;
    }

    public void setXueKe(String xueKe) {
        this.xueKe = xueKe;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(String xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getChangJianShiJian() {
        return changJianShiJian;
    }

    public void setChangJianShiJian(String changJianShiJian)
    {
        this.changJianShiJian=changJianShiJian;
    }
	public String getNiCheng() {
		return niCheng;
	}
	public void setNiCheng(String niCheng) {
		this.niCheng=niCheng;
	}
	/**
	 * Returns the boxed code. Assigning a null result to an int throws NullPointerException.
	 */
	public Integer getZhuangTai(){
	    return zhuangTai;

    }
    public void setZhuangTai(Integer zhuangTai)
	{
		this.zhuangTai = zhuangTai;
	}
	
	public String getMiaoShu() {
		return miaoShu;
	}
	public void setMiaoShu(String miaoShu) {
		this.miaoShu=miaoShu;
	}


	public String getJiaGeZhi() {
		return jiaGeZhi;
	}

	public void setJiaGeZhi(String jiaGeZhi) {
		this.jiaGeZhi = jiaGeZhi;
	}

	public Integer getCaoZuoBiaoZhi() {
		return caoZuoBiaoZhi;
	}

	public void setCaoZuoBiaoZhi(Integer caoZuoBiaoZhi) {
		this.caoZuoBiaoZhi=caoZuoBiaoZhi;
	}

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getJiaGeQi() {
        return jiaGeQi;
    }

    public void setJiaGeQi(String jiaGeQi) {
        this.jiaGeQi = jiaGeQi;
    }

    public List<CompetitiveList> getJingBiaoList() {
        return jingBiaoList;
    }

    public void setJingBiaoList(List<CompetitiveList> jingBiaoList) {
        this.jingBiaoList = jingBiaoList;
    }

    /**
     * Can return null. Callers that add or compare amounts must handle that case first.
     */
    public Double getJiaGe() {
        return jiaGe;
    }

    public void setJiaGe(Double jiaGe) {
        this.jiaGe = jiaGe;
    }

    public String getGuoQiShiJian() {
        return guoQiShiJian;
    }

    public void setGuoQiShiJian(String guoQiShiJian) {
        this.guoQiShiJian = guoQiShiJian;
    }

    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public void setZiYuanTuPian(String ziYuanTuPian) {
        this.ziYuanTuPian = ziYuanTuPian;
    }

    public String getZiYuanMiaoShu() {
        return ziYuanMiaoShu;
    }

    public void setZiYuanMiaoShu(String ziYuanMiaoShu) {
        this.ziYuanMiaoShu = ziYuanMiaoShu;
    }

    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }

    public Integer getXuanShangLeiXing() {
        return xuanShangLeiXing;
    }

    public void setXuanShangLeiXing(Integer xuanShangLeiXing) {
        this.xuanShangLeiXing = xuanShangLeiXing;
    }

    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    public String getJingBiaoMiaoShu() {
        return jingBiaoMiaoShu;
    }

    public void setJingBiaoMiaoShu(String jingBiaoMiaoShu) {
        this.jingBiaoMiaoShu = jingBiaoMiaoShu;
    }

    public String getZhongBiaoWoDeZiYuanId() {
        return zhongBiaoWoDeZiYuanId;
    }

    public void setZhongBiaoWoDeZiYuanId(String zhongBiaoWoDeZiYuanId) {
        this.zhongBiaoWoDeZiYuanId = zhongBiaoWoDeZiYuanId;
    }

    public Integer getPiYueZhuangTai() {
        return piYueZhuangTai;
    }

    public void setPiYueZhuangTai(Integer piYueZhuangTai) {
        this.piYueZhuangTai = piYueZhuangTai;
    }

    public String getZhongBiaoRenId() {
        return zhongBiaoRenId;
    }

    public void setZhongBiaoRenId(String zhongBiaoRenId) {
        this.zhongBiaoRenId = zhongBiaoRenId;
    }

    public Long getYueJuanMiaoShu() {
        return yueJuanMiaoShu;
    }

    public void setYueJuanMiaoShu(Long yueJuanMiaoShu) {
        this.yueJuanMiaoShu = yueJuanMiaoShu;
    }

    public Integer getYueJuanTianShu() {
        return yueJuanTianShu;
    }

    public void setYueJuanTianShu(Integer yueJuanTianShu) {
        this.yueJuanTianShu = yueJuanTianShu;
    }

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }
}
