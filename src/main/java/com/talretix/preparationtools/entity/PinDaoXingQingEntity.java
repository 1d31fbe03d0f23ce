/*
 * Describes a channel's detail view on top of BaseInfo: price tiers, membership and expiry values,
 * descriptive text, and lists of child channels, categories and resources. Two static nested types
 * model list elements, and LeiMuChildListEntity is the element type of three separate lists here
 * and of each category bean, with nothing keeping those lists in step. Every outer field has a
 * plain getter and setter with no logic, so keeping flags and lists consistent is up to whoever
 * fills the object.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class PinDaoXingQingEntity extends BaseInfo {


    /**
     * gouMaiQiXian : 暂无
     * ifZhiShiDangQianHuiYuanFlag : 2
     * yiGeYueJiaGe : 0.98
     * yiNianJiaGe : 98
     * banNianJiaGe : 98
     * sanGeYueJiaGe : 98
     * pinDaoHuiYuanFlag : true
     * guoQiShiJian : 1466127995000
     */

    private String gouMaiQiXian;
    /**
     * Primitive int that reads 0 when unset; the sample above shows 2, and no range is enforced.
     */
    private int ifZhiShiDangQianHuiYuanFlag;
    /**
     * Prices are float, so a value such as the sample 0.98 is stored as the nearest binary float
     * rather than exactly, and equality checks against decimal literals or long sums can drift.
     */
    private float yiGeYueJiaGe;
    private float yiNianJiaGe;
    private float banNianJiaGe;
    private float sanGeYueJiaGe;
    /**
     * Kept as a String even though the sample shows true, so code must compare text, e.g.
     * "true".equals(value), rather than read a boolean; null means unset.
     */
    private String pinDaoHuiYuanFlag;
    /**
     * Primitive long, so an absent value reads 0 rather than null.
     */
    private long guoQiShiJian;
    private String yongHuId;

    /**
     * Elements are the static nested ZiPinDaolist; the setter stores the given list reference
     * itself, so caller and entity share one list.
     */
    private List<ZiPinDaolist> ziPinDaolist;// 子频道集合

    /**
     * A String flag, and it is not derived from this channel's position in any list; it only holds
     * what was set.
     */
    private String lastFlag;// 是否是最后一个频道
    private String pinDaoMiaoShu;// 频道描述
    private String pinDaoFengMianUrl;// 频道封面
    private String url;// 频道二维码
    private String pinDaoMing;// 频道名称

    private List<LeiMuListBean> leiMuList;// 分类列表
    /**
     * This list, shiChangZiYuanList and pinDaoZiYuanList share an element type but are independent
     * fields; setting one leaves the others untouched.
     */
    private List<LeiMuChildListEntity> list;//频道市场资源

    /**
     * Primitive int, so a fresh instance reads 0, the no-category case in the note, until set;
     * nothing ties it to whether leiMuList is empty or null.
     */
    private int isLeiMu;//0:没有分类 1:有分类

    public int getIsLeiMu() {
        return isLeiMu;
    }

    public void setIsLeiMu(int isLeiMu) {
        this.isLeiMu = isLeiMu;
    }

    public List<LeiMuChildListEntity> getList() {
        return list;
    }

    public void setList(List<LeiMuChildListEntity> list) {
        this.list = list;
    }

    public List<LeiMuListBean> getLeiMuList() {
        return leiMuList;
    }

    public void setLeiMuList(List<LeiMuListBean> leiMuList) {
        this.leiMuList = leiMuList;
    }

    public List<LeiMuChildListEntity> getShiChangZiYuanList() {
        return shiChangZiYuanList;
    }

    public void setShiChangZiYuanList(List<LeiMuChildListEntity> shiChangZiYuanList) {
        this.shiChangZiYuanList = shiChangZiYuanList;
    }

   /**
    * Same element type as LeiMuListBean's shiChangZiYuanList, but a separate reference held at the
    * channel level.
    */
   private List<LeiMuChildListEntity> shiChangZiYuanList;

    public List<LeiMuChildListEntity> getPinDaoZiYuanList() {
        return pinDaoZiYuanList;
    }

    public void setPinDaoZiYuanList(List<LeiMuChildListEntity> pinDaoZiYuanList) {
        this.pinDaoZiYuanList = pinDaoZiYuanList;
    }

    private List<LeiMuChildListEntity> pinDaoZiYuanList;





    /**
     * Int flag reading 0 by default; LeiMuListBean keeps its own isGengDuo per category, and the
     * two are not linked.
     */
    private int isGengDuo;

    public int getIsGengDuo() {
        return isGengDuo;
    }

    public void setIsGengDuo(int isGengDuo) {
        this.isGengDuo = isGengDuo;
    }

    public String getGouMaiQiXian() {
        return gouMaiQiXian;
    }

    public void setGouMaiQiXian(String gouMaiQiXian) {
        this.gouMaiQiXian = gouMaiQiXian;
    }

    public int getIfZhiShiDangQianHuiYuanFlag() {
        return ifZhiShiDangQianHuiYuanFlag;
    }

    public void setIfZhiShiDangQianHuiYuanFlag(int ifZhiShiDangQianHuiYuanFlag) {
        this.ifZhiShiDangQianHuiYuanFlag = ifZhiShiDangQianHuiYuanFlag;
    }

    public float getYiGeYueJiaGe() {
        return yiGeYueJiaGe;
    }

    public void setYiGeYueJiaGe(float yiGeYueJiaGe) {
        this.yiGeYueJiaGe = yiGeYueJiaGe;
    }

    public float getYiNianJiaGe() {
        return yiNianJiaGe;
    }

    public void setYiNianJiaGe(float yiNianJiaGe) {
        this.yiNianJiaGe = yiNianJiaGe;
    }

    public float getBanNianJiaGe() {
        return banNianJiaGe;
    }

    public void setBanNianJiaGe(float banNianJiaGe) {
        this.banNianJiaGe = banNianJiaGe;
    }

    public float getSanGeYueJiaGe() {
        return sanGeYueJiaGe;
    }

    public void setSanGeYueJiaGe(float sanGeYueJiaGe) {
        this.sanGeYueJiaGe = sanGeYueJiaGe;
    }

    public String getPinDaoHuiYuanFlag() {
        return pinDaoHuiYuanFlag;
    }

    public void setPinDaoHuiYuanFlag(String pinDaoHuiYuanFlag) {
        this.pinDaoHuiYuanFlag = pinDaoHuiYuanFlag;
    }

    public long getGuoQiShiJian() {
        return guoQiShiJian;
    }

    public void setGuoQiShiJian(long guoQiShiJian) {
        this.guoQiShiJian = guoQiShiJian;
    }

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public List<ZiPinDaolist> getZiPinDaolist() {
        return ziPinDaolist;
    }

    public void setZiPinDaolist(List<ZiPinDaolist> ziPinDaolist) {
        this.ziPinDaolist = ziPinDaolist;
    }

    public String getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(String lastFlag) {
        this.lastFlag = lastFlag;
    }

    public String getPinDaoMiaoShu() {
        return pinDaoMiaoShu;
    }

    public void setPinDaoMiaoShu(String pinDaoMiaoShu) {
        this.pinDaoMiaoShu = pinDaoMiaoShu;
    }

    public String getPinDaoFengMianUrl() {
        return pinDaoFengMianUrl;
    }

    public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
        this.pinDaoFengMianUrl = pinDaoFengMianUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getPinDaoMing() {
        return pinDaoMing;
    }

    public void setPinDaoMing(String pinDaoMing) {
        this.pinDaoMing = pinDaoMing;
    }



    /**
     * Static nested and Serializable, so elements can be created and serialized without a
     * PinDaoXingQingEntity. Unlike the outer class, prices, counts and flags here are Strings: the
     * sample's price text 0.98 and count 0 must be parsed before arithmetic, and read null, not 0,
     * when absent.
     */
    public static class ZiPinDaolist implements Serializable{
        /**
         * lastFlag : true
         * pinDaoMiaoShu : 测试描32
         * pinDaoMingCheng : 测试频道32
         * yiGeYueJiaGe : 0.98
         * sanGeYueJiaGe : 98
         * yiNianJiaGe : 98
         * shanChuBiaoZhi : 0
         * banNianJiaGe : 98
         * ziYuanShu : 0
         */

        private String lastFlag;// 是否是最后一个频道
        private String pinDaoFengMianUrl;// 频道封面
        private String pinDaoMiaoShu;// 频道描述
        private String url;// 分享地址
        private String pinDaoMingCheng;// 频道名称
        /**
         * A String, while the outer class keeps yiGeYueJiaGe as a float; Float.parseFloat throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String yiGeYueJiaGe;
        private String sanGeYueJiaGe;
        private String yiNianJiaGe;
        private String shanChuBiaoZhi;
        private String pinDaoId;
        private String banNianJiaGe;
        /**
         * Text here, while LeiMuListBean.ziYuanShu is an int.
         */
        private String ziYuanShu;
        /**
         * A String, while PinDaoHuiYuan stores zhuangTai as an int.
         */
        private String zhuangTai;

        public String getZhuangTai() {
            return zhuangTai;
        }

        public void setZhuangTai(String zhuangTai) {
            this.zhuangTai = zhuangTai;
        }

        public String getPinDaoMingCheng() {
            return pinDaoMingCheng;
        }

        public void setPinDaoMingCheng(String pinDaoMingCheng) {
            this.pinDaoMingCheng = pinDaoMingCheng;
        }

        public String getYiGeYueJiaGe() {
            return yiGeYueJiaGe;
        }

        public void setYiGeYueJiaGe(String yiGeYueJiaGe) {
            this.yiGeYueJiaGe = yiGeYueJiaGe;
        }

        public String getPinDaoMiaoShu() {
            return pinDaoMiaoShu;
        }

        public void setPinDaoMiaoShu(String pinDaoMiaoShu) {
            this.pinDaoMiaoShu = pinDaoMiaoShu;
        }

        public String getSanGeYueJiaGe() {
            return sanGeYueJiaGe;
        }

        public void setSanGeYueJiaGe(String sanGeYueJiaGe) {
            this.sanGeYueJiaGe = sanGeYueJiaGe;
        }

        public String getYiNianJiaGe() {
            return yiNianJiaGe;
        }

        public void setYiNianJiaGe(String yiNianJiaGe) {
            this.yiNianJiaGe = yiNianJiaGe;
        }

        public String getShanChuBiaoZhi() {
            return shanChuBiaoZhi;
        }

        public void setShanChuBiaoZhi(String shanChuBiaoZhi) {
            this.shanChuBiaoZhi = shanChuBiaoZhi;
        }

        public String getPinDaoId() {
            return pinDaoId;
        }

        public void setPinDaoId(String pinDaoId) {
            this.pinDaoId = pinDaoId;
        }

        public String getBanNianJiaGe() {
            return banNianJiaGe;
        }

        public void setBanNianJiaGe(String banNianJiaGe) {
            this.banNianJiaGe = banNianJiaGe;
        }

        public String getZiYuanShu() {
            return ziYuanShu;
        }

        public void setZiYuanShu(String ziYuanShu) {
            this.ziYuanShu = ziYuanShu;
        }

        public String getPinDaoFengMianUrl() {
            return pinDaoFengMianUrl;
        }

        public void setPinDaoFengMianUrl(String pinDaoFengMianUrl) {
            this.pinDaoFengMianUrl = pinDaoFengMianUrl;
        }

        public String getLastFlag() {
            return lastFlag;
        }

        public void setLastFlag(String lastFlag) {
            this.lastFlag = lastFlag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


    /**
     * Static nested bean for one category entry with its own resource list and page position;
     * unlike ZiPinDaolist it does not implement Serializable.
     */
    public static class LeiMuListBean {



        /**
         * leiMuMingCheng : TodayAndTomorrow
         * paiXu : 1
         * ziYuanShu : 103
         * leiMuId : fa4992bb-62cc-4900-a9ed-f4ffef1da44a
         * isGengDuo : 0
         * shiChangZiYuanList : [{"paiXuHao":0,"shiChangZiYuanId":"7d508eca-e629-4ae9-9c5c-f9e7f68d3695","ziYuanBiaoTi":"测试自由资源为止123","zanShu":5,"laiYuanBiaoZhi":1,"xueDuan":1,"jiaGe":25,"pingLunShu":123,"xiaZaiShu":12,"nianJi":3,"ziYuanTuPianWeiZhi":0,"zhiDingBiaoZhi":0,"ziYuanShanChuBiaoZhi":0,"xueKe":2,"ziYuanLeiXing":9}]
         */

        private String leiMuMingCheng;
        /**
         * Int ordering key reading 0 by default; the class sorts nothing, so list order is
         * whatever the filler supplied.
         */
        private int paiXu;
        /**
         * Held apart from shiChangZiYuanList and never compared with its size, so the sample count
         * of 103 sits beside a list of one element.
         */
        private int ziYuanShu;
        private String leiMuId;
        private int isGengDuo;
        /**
         * Resources for this category only, independent of the outer class's field of the same
         * name.
         */
        private List<LeiMuChildListEntity> shiChangZiYuanList;
        /**
         * The one field here with a non-default start, so a new bean begins at page 1, not 0. It
         * is a plain counter with no bounds check: paging code elsewhere advances or resets it,
         * and setCurrentPage(0) or a negative value is accepted as is.
         */
        private int currentPage=1;

        public String getLeiMuMingCheng() {
            return leiMuMingCheng;
        }

        public void setLeiMuMingCheng(String leiMuMingCheng) {
            this.leiMuMingCheng = leiMuMingCheng;
        }

        public int getPaiXu() {
            return paiXu;
        }

        public void setPaiXu(int paiXu) {
            this.paiXu = paiXu;
        }

        public int getZiYuanShu() {
            return ziYuanShu;
        }

        public void setZiYuanShu(int ziYuanShu) {
            this.ziYuanShu = ziYuanShu;
        }

        public String getLeiMuId() {
            return leiMuId;
        }

        public void setLeiMuId(String leiMuId) {
            this.leiMuId = leiMuId;
        }

        public int getIsGengDuo() {
            return isGengDuo;
        }

        public void setIsGengDuo(int isGengDuo) {
            this.isGengDuo = isGengDuo;
        }

        public List<LeiMuChildListEntity> getShiChangZiYuanList() {
            return shiChangZiYuanList;
        }

        public void setShiChangZiYuanList(List<LeiMuChildListEntity> shiChangZiYuanList) {
            this.shiChangZiYuanList = shiChangZiYuanList;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }
}
