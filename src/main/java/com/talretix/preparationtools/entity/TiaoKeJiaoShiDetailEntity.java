/*
 * Serializable value object of three String ids, a name, an int seat count and a boolean flag,
 * each reached only through plain accessors with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class TiaoKeJiaoShiDetailEntity implements Serializable {
    /**
     * erpJiaoShiId : FC6A86F2-1C0C-452C-BEF7-1C0DD8C0A259
     * jiaoShiId : f8adb03b8d2d49ac9d7d334168d143b4
     * jiaoShiMing : J1204教室3
     */
    private String erpJiaoShiId;
    private String jiaoShiId;
    private String jiaoShiMing;
    /**
     * The field is named isSelected, but the accessors are isSelected() and setSelected(), so
     * bean-style tools see a property called selected; it defaults to false and is written out
     * with the object on serialization.
     */
    private boolean isSelected;
    private String roomIdErp;
    /**
     * An int, so a seat count that was never set reads as 0 rather than null.
     */
    private int seatAmount;

    public String getRoomIdErp() {
        return roomIdErp;
    }

    public void setRoomIdErp(String roomIdErp) {
        this.roomIdErp = roomIdErp;
    }

    public int getSeatAmount() {
        return seatAmount;
    }

    public void setSeatAmount(int seatAmount) {
        this.seatAmount = seatAmount;
    }

    public String getErpJiaoShiId() {
        return erpJiaoShiId;
    }

    public void setErpJiaoShiId(String erpJiaoShiId) {
        this.erpJiaoShiId = erpJiaoShiId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected( boolean selected ) {
        isSelected = selected;
    }

    public String getJiaoShiMing() {
        return jiaoShiMing;
    }

    public void setJiaoShiMing( String jiaoShiMing ) {
        this.jiaoShiMing = jiaoShiMing;
    }

    public String getJiaoShiId() {
        return jiaoShiId;
    }

    public void setJiaoShiId( String jiaoShiId ) {
        this.jiaoShiId = jiaoShiId;
    }
}
