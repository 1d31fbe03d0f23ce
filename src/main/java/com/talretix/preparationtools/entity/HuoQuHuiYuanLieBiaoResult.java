/*
 * Adds two lists to the BaseInfo status head: PinDaoHuiYuan entries and PinDao entries.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the membership list: the channels the user is a member of and those not bought yet.
 */
public class HuoQuHuiYuanLieBiaoResult extends BaseInfo {
    /**
     * Either list may be null when the answer leaves it out, so check each one before iterating.
     */
    private List<PinDaoHuiYuan> pinDaoHuiYuanList;
    private List<PinDao> weiGouMaiPinDaoList;

    public List<PinDaoHuiYuan> getPinDaoHuiYuanList() {
        return pinDaoHuiYuanList;
    }

    public void setPinDaoHuiYuanList(List<PinDaoHuiYuan> pinDaoHuiYuanList) {
        this.pinDaoHuiYuanList = pinDaoHuiYuanList;
    }

    public List<PinDao> getWeiGouMaiPinDaoList() {
        return weiGouMaiPinDaoList;
    }

    public void setWeiGouMaiPinDaoList(List<PinDao> weiGouMaiPinDaoList) {
        this.weiGouMaiPinDaoList = weiGouMaiPinDaoList;
    }
}
