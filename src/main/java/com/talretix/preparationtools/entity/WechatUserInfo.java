/*
 * Holds the fields of a WeChat user profile from a login: the union and open ids, the nickname,
 * sex as an int, the city and the avatar image address.
 */
package com.talretix.preparationtools.entity;

/**
 * The WeChat user info of a WeChat login; sex 0 is female.
 */
public class WechatUserInfo {
    /**
     * unionid and openid are stored side by side, and nothing here derives one from the other.
     */
    private String unionid;
    private String openid;
    private String nickname;
    /**
     * An int that defaults to 0 when it is never set, and 0 reads as female under the class
     * comment, so an unset value looks like female.
     */
    private int sex;
    private String city;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
