/*
 * Holds one response carrying a code, a message, an int isTeacher value and a list of
 * KeBiaoZiYuanBean entries, each entry a set of string and int properties. Every accessor only
 * reads or writes its field, with no checks or conversion, so callers must handle null values
 * themselves. Neither class implements Serializable.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

public class ChaKanKeciResourceBean {
    private String code;
    /**
     * A primitive int, so it reads 0 when never set and cannot record absence the way the String
     * fields can with null.
     */
    private int isTeacher;
    private String message;
    /**
     * The same list reference is stored and returned, so changes a caller makes to the returned
     * list show up in this object.
     */
    private List<KeBiaoZiYuanBean> keBiaoZiYuanList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<KeBiaoZiYuanBean> getKeBiaoZiYuanList() {
        return keBiaoZiYuanList;
    }

    public void setKeBiaoZiYuanList(List<KeBiaoZiYuanBean> keBiaoZiYuanList) {
        this.keBiaoZiYuanList = keBiaoZiYuanList;
    }

    /**
     * Static nested, so an instance can be made without any enclosing ChaKanKeciResourceBean; an
     * entry is tied to a parent only by being placed in keBiaoZiYuanList.
     */
    public static class KeBiaoZiYuanBean {
        private String id;
        /**
         * isPlayBack and isVoiceRecord are Strings, unlike the int isTeacher above, so any value,
         * null included, passes through unchecked.
         */
        private String isPlayBack;
        private String isVoiceRecord;
        private String voiceRecordUrl;
        private String woDeZiYuanId;
        private String tianJiaShiJian;
        private String ziYuanMingCheng;

        /**
         * The only int field in the entry, reading 0 when unset.
         */
        private int ziYuanLeiXing;
        private String erpDaKeBiaoKeCiUuid;

        public String getVoiceRecordUrl() {
            return voiceRecordUrl;
        }

        public void setVoiceRecordUrl(String voiceRecordUrl) {
            this.voiceRecordUrl = voiceRecordUrl;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public void setErpDaKeBiaoKeCiUuid(String erpDaKeBiaoKeCiUuid) {
            this.erpDaKeBiaoKeCiUuid = erpDaKeBiaoKeCiUuid;
        }

        public String getZiYuanMingCheng() {
            return ziYuanMingCheng;
        }

        public void setZiYuanMingCheng(String ziYuanMingCheng) {
            this.ziYuanMingCheng = ziYuanMingCheng;
        }

        public int getZiYuanLeiXing() {
            return ziYuanLeiXing;
        }

        public void setZiYuanLeiXing(int ziYuanLeiXing) {
            this.ziYuanLeiXing = ziYuanLeiXing;
        }

        public String getTianJiaShiJian() {
            return tianJiaShiJian;
        }

        public void setTianJiaShiJian(String tianJiaShiJian) {
            this.tianJiaShiJian = tianJiaShiJian;
        }

        public String getWoDeZiYuanId() {
            return woDeZiYuanId;
        }

        public void setWoDeZiYuanId(String woDeZiYuanId) {
            this.woDeZiYuanId = woDeZiYuanId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsPlayBack() {
            return isPlayBack;
        }

        public void setIsPlayBack(String isPlayBack) {
            this.isPlayBack = isPlayBack;
        }

        public String getIsVoiceRecord() {
            return isVoiceRecord;
        }

        public void setIsVoiceRecord(String isVoiceRecord) {
            this.isVoiceRecord = isVoiceRecord;
        }
    }
}
