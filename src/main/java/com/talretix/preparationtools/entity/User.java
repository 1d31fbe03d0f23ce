/*
 * Extends the Hyphenate chat SDK's EMContact with person fields and a block of group fields, all
 * plain holders set only through their setters. Identity rests only on the inherited username:
 * equals and hashCode compare it, and toString falls back to it when nick is null. The field
 * setUsername and its accessors are separate from username and take no part in identity.
 */
package com.talretix.preparationtools.entity;

import com.hyphenate.chat.EMContact;

import java.io.Serializable;

/**
 * 不带座标的用户。适用于一般聊天场景。
*/
public class User extends EMContact implements Serializable {

    /**
     * Neither unreadMsgCount, which defaults to 0, nor header is computed here; both hold whatever
     * callers last set.
     */
    protected int unreadMsgCount;
    protected String header;
    protected String setUsername;
    protected String beiZhuMing;
    /**
     * These three fields have no access modifier, so code in the same package can write them
     * without going through the setters.
     */
    String shouJiHaoMa;
    String xianShiMing;
    String touXiangUrl;
    protected String yongHuId;
    private boolean isCheck;
    protected String xiaoQu;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    protected String avatar;

    public User() {
    }

    /**
     * Writes the inherited username field directly, the value that equals and hashCode compare.
     */
    public User(String username){
        this.username = username;
    }

    /**
     * Changes the identity value; changing it while the object sits in a hash-based collection
     * leaves it in the wrong bucket, so lookups then miss it. setSetUsername, by contrast, writes
     * an unrelated field.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getSetUsername() {
        return setUsername;
    }

    public void setSetUsername(String setUsername) {
        this.setUsername = setUsername;
    }

    public String getShouJiHaoMa() {
        return shouJiHaoMa;
    }

    public void setShouJiHaoMa(String shouJiHaoMa) {
        this.shouJiHaoMa = shouJiHaoMa;
    }

    public String getXianShiMing() {
        return xianShiMing;
    }

    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public String getYongHuMing() {
        return yongHuMing;
    }

    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    protected String yongHuMing;

    public String getTouXiang() {
        return touXiang;
    }

    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    protected String touXiang;
    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getBeiZhuMing() {
        return beiZhuMing;
    }

    public void setBeiZhuMing(String beiZhuMing) {
        this.beiZhuMing = beiZhuMing;
    }

    protected Integer leiXing;

    public Integer getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(Integer leiXing) {
        this.leiXing = leiXing;
    }


    protected Integer xingBie;

    public Integer getXingBie() {
        return xingBie;
    }

    public void setXingBie(Integer xingBie) {
        this.xingBie = xingBie;
    }


    protected Integer xueKe;

    public Integer getXueKe() {
        return xueKe;
    }

    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    protected Integer xueDuan;

    public Integer getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }


    protected String niCheng;

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getXiaoQu() {
        return xiaoQu;
    }

    public void setXiaoQu(String xiaoQu) {
        this.xiaoQu = xiaoQu;
    }


    protected Integer nianJi;

    public Integer getNianJi() {
        return nianJi;
    }

    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }
    
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }


    /**
     * Multiplies the username's hash by 17; for username "a" the String hash is 97, giving 1649.
     * Equal usernames always give equal codes, matching equals, and a null username throws
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        return 17 * getUsername().hashCode();
    }

    /**
     * Two Users are equal exactly when their usernames are equal, whatever their other fields
     * hold; instanceof also admits subclasses, a null username on this object throws
     * NullPointerException, and a null username on the other object gives false.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }

        if(! (o instanceof User)){
            return false;
        }

        return  getUsername().equals(((User) o).getUsername());
    }


    /*-------------其他群独有字段 --------------*/
    // 群组ID
    private String qunId;
    /**
     * These group fields stay null until their setters are called; nothing in the class fills
     * them.
     */
    private String qunHao;
    private String mingCheng;
    private String jianJie;
    /**
     * Stored as a String, so it must be parsed before any arithmetic and may hold non-numeric
     * text.
     */
    private String qunRenYuanShu;  //群中人的数量
    private String chuangJianShiJian;


    /**
     * Returns nick whenever it is non-null, even when empty, and falls back to username only when
     * nick is null.
     */
    @Override
    public String toString() {

        return nick == null ? username : nick;
    }

    public String getQunId() {
        return qunId;
    }

    public void setQunId(String qunId) {
        this.qunId = qunId;
    }

    public String getQunHao() {
        return qunHao;
    }

    public void setQunHao(String qunHao) {
        this.qunHao = qunHao;
    }

    public String getMingCheng() {
        return mingCheng;
    }

    public void setMingCheng(String mingCheng) {
        this.mingCheng = mingCheng;
    }

    public String getJianJie() {
        return jianJie;
    }

    public void setJianJie(String jianJie) {
        this.jianJie = jianJie;
    }

    public String getQunRenYuanShu() {
        return qunRenYuanShu;
    }

    public void setQunRenYuanShu(String qunRenYuanShu) {
        this.qunRenYuanShu = qunRenYuanShu;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    /**
     * Named getIsCheck and setIsCheck rather than isCheck, so bean tools report a property called
     * isCheck; the flag defaults to false.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
