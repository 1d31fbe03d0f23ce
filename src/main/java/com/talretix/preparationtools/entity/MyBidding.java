/*
 * Carries one bid record as a plain bean, in two parallel sets of fields: English-named ones such
 * as resourcePriceQi and biddingPrice, and pinyin-named ones such as jiaGeQi and jingBiaoJiaGe,
 * with its own getters and setters for each. The two constructors fill only English-named fields,
 * and each fills a different subset. The pinyin fields, xuanShangId, yueJuanTianShu, guoQiShiJian,
 * shengYuMiaoshu and leiXing are set only through setters.
 */
package com.talretix.preparationtools.entity;

public class MyBidding {

	private String biddingId;
	private String resourceTitle;
	private String competitiveCount;
	private String resourcePriceQi;
	private String resourcePriceZhi;
	private String biddingPrice;
	private String avgPrice;
	private String stage;
	private String subject;
	private String grade;
	private String status;
	private String createTime;
	/**
	 * An int count kept separate from the String competitiveCount; only the first constructor
	 * fills it.
	 */
	int competitiveCountXuanShang;
	private String biaoTi;
	private String jingBiaoRenShuLiang;
	private String  jiaGeQi;//价格区间(起)
	private String jiaGeZhi;//价格区间(止)
	private String jingBiaoJiaGe;//竞标的价格
	private String pingJunJiaGe;//该资源的竞标平均价格
	private String xueDuan;//学段
	private String xueKe;//学科
	private String nianJi;//年级
	private String zhuangTai;//状态
	private String xuanShangId;
	private Integer yueJuanTianShu;
	private String guoQiShiJian;
	/**
	 * Public, unlike the other fields, so it can be read or written directly as well as through
	 * getShengYuMiaoshu and setShengYuMiaoshu.
	 */
	public long shengYuMiaoshu;
	private Integer leiXing;


	/**
	 * Takes the count as an int and stores it in competitiveCountXuanShang, not competitiveCount,
	 * and sets createTime; it leaves biddingPrice null.
	 */
	public MyBidding(String biddingId, String resourceTitle,
			int competitiveCount, String resourcePriceQi ,
			String resoutcePriceZhi, String avgPrice, String stage,String subject,String grade,
			String status,String createTime) {
		this.biddingId = biddingId;
		this.resourceTitle = resourceTitle;
		this.competitiveCountXuanShang = competitiveCount;
		this.resourcePriceQi = resourcePriceQi;
		this.resourcePriceZhi = resoutcePriceZhi;
		this.avgPrice = avgPrice;
		this.stage = stage;
		this.subject = subject;
		this.grade=grade;
		this.status = status;
		this.createTime = createTime;
	}
	/**
	 * Takes the count as a String and stores it in competitiveCount, and sets biddingPrice; it
	 * leaves createTime null and competitiveCountXuanShang 0.
	 */
	public MyBidding(String biddingId, String resourceTitle,
			String competitiveCount, String resourcePriceQi ,
			 String resourcePriceZhi, String  biddingPrice,String avgPrice, String stage,String subject,String grade,
			String status) {
		this.biddingId = biddingId;
		this.resourceTitle = resourceTitle;
		this.competitiveCount = competitiveCount;
		this.resourcePriceQi = resourcePriceQi;
		this.resourcePriceZhi = resourcePriceZhi;
		this.biddingPrice=biddingPrice;
		this.avgPrice = avgPrice;
		this.stage = stage;
		this.subject = subject;
		this.grade=grade;
		this.status = status;
	}
	/**
	 * Leaves every field at its default (null, or 0 for the primitives), for callers that fill the
	 * record through setters.
	 */
	public MyBidding() {
	}
	public String getBiddingId() {
		return biddingId;
	}

	public String getResourceTitle() {
		return resourceTitle;
	}

	/**
	 * Returns the String count, which only the second constructor or setCompetitiveCount fills;
	 * the int count has its own getter below.
	 */
	public String getCompetitiveCount() {
		return competitiveCount;
	}

	public String getResourcePriceQi() {
		return resourcePriceQi;
	}

	public String getResourcePriceZhi() {
		return resourcePriceZhi;
	}
	
	public String getBiddingPrice() {
		return biddingPrice;
	}

	public String getAvgPrice() {
		return avgPrice;
	}

	public String getStage() {
		return stage;
	}

	public String getSubject() {
		return subject;
	}
	public String getGrade() {
		return grade;
	}
	public String getStatus() {
		return status;
	}
	public String getCreateTime() {
		return createTime;
	}
	
	public int getCompetitiveCountXuanShang() {
		return competitiveCountXuanShang;
	}
	public String getBiaoTi() {
		return biaoTi;
	}
	public void setBiaoTi(String biaoTi) {
		this.biaoTi = biaoTi;
	}
	public String getJingBiaoRenShuLiang() {
		return jingBiaoRenShuLiang;
	}
	public void setJingBiaoRenShuLiang(String jingBiaoRenShuLiang) {
		this.jingBiaoRenShuLiang = jingBiaoRenShuLiang;
	}
	public String getJiaGeQi() {
		return jiaGeQi;
	}
	public void setJiaGeQi(String jiaGeQi) {
		this.jiaGeQi = jiaGeQi;
	}
	public String getJiaGeZhi() {
		return jiaGeZhi;
	}
	public void setJiaGeZhi(String jiaGeZhi) {
		this.jiaGeZhi = jiaGeZhi;
	}
	public String getJingBiaoJiaGe() {
		return jingBiaoJiaGe;
	}
	public void setJingBiaoJiaGe(String jingBiaoJiaGe) {
		this.jingBiaoJiaGe = jingBiaoJiaGe;
	}
	public String getPingJunJiaGe() {
		return pingJunJiaGe;
	}
	public void setPingJunJiaGe(String pingJunJiaGe) {
		this.pingJunJiaGe = pingJunJiaGe;
	}
	public String getXueDuan() {
		return xueDuan;
	}
	public void setXueDuan(String xueDuan) {
		this.xueDuan = xueDuan;
	}
	public String getXueKe() {
		return xueKe;
	}
	public void setXueKe(String xueKe) {
		this.xueKe = xueKe;
	}
	public String getNianJi() {
		return nianJi;
	}
	public void setNianJi(String nianJi) {
		this.nianJi = nianJi;
	}
	public String getZhuangTai() {
		return zhuangTai;
	}
	public void setZhuangTai(String zhuangTai) {
		this.zhuangTai = zhuangTai;
	}

	public void setBiddingId(String biddingId) {
		this.biddingId = biddingId;
	}

	public void setResourceTitle(String resourceTitle) {
		this.resourceTitle = resourceTitle;
	}

	public void setCompetitiveCount(String competitiveCount) {
		this.competitiveCount = competitiveCount;
	}

	public void setResourcePriceQi(String resourcePriceQi) {
		this.resourcePriceQi = resourcePriceQi;
	}

	public void setResourcePriceZhi(String resourcePriceZhi) {
		this.resourcePriceZhi = resourcePriceZhi;
	}

	public void setBiddingPrice(String biddingPrice) {
		this.biddingPrice = biddingPrice;
	}

	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCompetitiveCountXuanShang(int competitiveCountXuanShang) {
		this.competitiveCountXuanShang = competitiveCountXuanShang;
	}

	public String getXuanShangId() {
		return xuanShangId;
	}

	public void setXuanShangId(String xuanShangId) {
		this.xuanShangId = xuanShangId;
	}

	public Integer getLeiXing() {
		return leiXing;
	}

	public void setLeiXing(Integer leiXing) {
		this.leiXing = leiXing;
	}

	public String getGuoQiShiJian() {
		return guoQiShiJian;
	}

	public void setGuoQiShiJian(String guoQiShiJian) {
		this.guoQiShiJian = guoQiShiJian;
	}



	/**
	 * Returns the public field directly, so a direct write to it shows up here too.
	 */
	public long getShengYuMiaoshu() {
		return shengYuMiaoshu;
	}

	public void setShengYuMiaoshu(long shengYuMiaoshu) {
		this.shengYuMiaoshu = shengYuMiaoshu;
	}

	public Integer getYueJuanTianShu() {
		return yueJuanTianShu;
	}

	public void setYueJuanTianShu(Integer yueJuanTianShu) {
		this.yueJuanTianShu = yueJuanTianShu;
	}
}
