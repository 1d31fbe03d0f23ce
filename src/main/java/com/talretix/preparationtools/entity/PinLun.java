/*
 * Holds one comment's author and content data as String properties with plain accessors and no
 * logic.
 */
package com.talretix.preparationtools.entity;

public class PinLun {

    private String pingLunId;
    public String getPingLunId() {
        return pingLunId;
    }
    public void setPingLunId(String pingLunId) {
        this.pingLunId = pingLunId;
    }
    public String getPingLunRenId() {
        return pingLunRenId;
    }
    public void setPingLunRenId(String pingLunRenId) {
        this.pingLunRenId = pingLunRenId;
    }
    public String getNiCheng() {
        return niCheng;
    }
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }
    public String getPingLunNeiRong() {
        return pingLunNeiRong;
    }
    public void setPingLunNeiRong(String pingLunNeiRong) {
        this.pingLunNeiRong = pingLunNeiRong;
    }
    private String pingLunRenId;
    private String niCheng;
    private String touXiang;
    public String getTouXiang() {
        return touXiang;
    }
    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }
    public String getPingLunShiJian() {
        return pingLunShiJian;
    }
    public void setPingLunShiJian(String pingLunShiJian) {
        this.pingLunShiJian = pingLunShiJian;
    }
    /**
     * Body text is stored as given, with no length limit, trimming or null check on set.
     */
    private String pingLunNeiRong;
    /**
     * Time is unparsed text, so sorting comments by it compares strings, which matches time order
     * only if every value shares one fixed-width format.
     */
    private String pingLunShiJian;
}
