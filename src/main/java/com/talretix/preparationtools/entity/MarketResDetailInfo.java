/*
 * Wraps a list of MarketList entries in a BaseInfo subclass, together with three shiYongRen
 * strings that are set independently of the list. The list field is public and also has accessors,
 * so it can be replaced either way and both reach the same field.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class MarketResDetailInfo extends BaseInfo {

    public List<MarketList> list;

    public List<MarketList> getList() {
        return list;
    }

    public void setList(List<MarketList> list) {
        this.list = list;
    }


    String shiYongRenNiCheng;
    String shiYongRenId;
    String shiYongRenTouXiang;

    public String getShiYongRenNiCheng() {
        return shiYongRenNiCheng;
    }

    public void setShiYongRenNiCheng(String shiYongRenNiCheng) {
        this.shiYongRenNiCheng = shiYongRenNiCheng;
    }

    public String getShiYongRenId() {
        return shiYongRenId;
    }

    public void setShiYongRenId(String shiYongRenId) {
        this.shiYongRenId = shiYongRenId;
    }

    public String getShiYongRenTouXiang() {
        return shiYongRenTouXiang;
    }

    public void setShiYongRenTouXiang(String shiYongRenTouXiang) {
        this.shiYongRenTouXiang = shiYongRenTouXiang;
    }
}
