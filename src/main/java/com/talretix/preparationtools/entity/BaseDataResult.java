/*
 * Holds a response whose list carries option catalogues: each ZiYuanLeiXingInfo groups nine lists
 * of small records, and each kind of record is its own nested static class. The types only store
 * data. No method reads another field, computes anything or checks input, so any filtering,
 * sorting or lookup by id happens in the code that uses them. Setters keep the reference they are
 * given rather than a copy. Fields that are never set stay null, except primitive int and double
 * fields, which read as zero.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Adds one list to whatever BaseInfo carries. getList returns null until setList is called, so
 * callers must check for null before iterating.
 */
public class BaseDataResult  extends BaseInfo {

    private List<ZiYuanLeiXingInfo> list;

    public List<ZiYuanLeiXingInfo> getList() {
        return list;
    }

    /**
     * Stores the caller's list object itself, so adding to or removing from that list later
     * changes what getList returns.
     */
    public void setList(List<ZiYuanLeiXingInfo> list) {
        this.list = list;
    }

    /**
     * One entry of the outer list, holding nine independent lists. Nothing here ties their lengths
     * or order together, and any of them may be null when not set.
     */
    public static class ZiYuanLeiXingInfo {

        /**
         * Element types differ in how they store their value: XueLiListEntity and
         * LaiYuanLeiXingList use nullable Integer, while the other record classes use primitive
         * int.
         */
        private List<XueLiListEntity> xueLiList;            // 学历
        private List<LaiYuanLeiXingList> laiYuanLeiXingList;         // 来源
        private List<XuanZePaiXuListEntity> xuanZePaiXuList;// 排序
        private List<ZiYuanLeiXingListEntity> ziYuanLeiXingList;
        private List<XueDuanLeiXingListEntity> xueDuanLeiXingList;
        private List<NianJiLeiXingListEntity> nianJiLeiXingList;
        private List<XuanShangLeiXingListEntity> xuanShangLeiXingList;
        private List<XueKeLeiXingListEntity> xueKeLeiXingList;                  // 所有学科
        private List<JiaGeLeiXingListEntity> jiaGeLeiXingList;

        /**
         * Returns the stored reference directly, so a caller that modifies the returned list
         * modifies the list held here.
         */
        public List<XueLiListEntity> getXueLiList() {
            return xueLiList;
        }

        public void setXueLiList(List<XueLiListEntity> xueLiList) {
            this.xueLiList = xueLiList;
        }

        public List<LaiYuanLeiXingList> getLaiYuanLeiXingList() {
            return laiYuanLeiXingList;
        }

        public void setLaiYuanLeiXingList(List<LaiYuanLeiXingList> laiYuanLeiXingList) {
            this.laiYuanLeiXingList = laiYuanLeiXingList;
        }





        public List<XuanZePaiXuListEntity> getXuanZePaiXuList() {
            return xuanZePaiXuList;
        }

        public void setXuanZePaiXuList(List<XuanZePaiXuListEntity> xuanZePaiXuList) {
            this.xuanZePaiXuList = xuanZePaiXuList;
        }

        public List<ZiYuanLeiXingListEntity> getZiYuanLeiXingList() {
            return ziYuanLeiXingList;
        }

        public void setZiYuanLeiXingList(List<ZiYuanLeiXingListEntity> ziYuanLeiXingList) {
            this.ziYuanLeiXingList = ziYuanLeiXingList;
        }

        public List<XueDuanLeiXingListEntity> getXueDuanLeiXingList() {
            return xueDuanLeiXingList;
        }

        public void setXueDuanLeiXingList(List<XueDuanLeiXingListEntity> xueDuanLeiXingList) {
            this.xueDuanLeiXingList = xueDuanLeiXingList;
        }

        public List<NianJiLeiXingListEntity> getNianJiLeiXingList() {
            return nianJiLeiXingList;
        }

        public void setNianJiLeiXingList(List<NianJiLeiXingListEntity> nianJiLeiXingList) {
            this.nianJiLeiXingList = nianJiLeiXingList;
        }

        public List<XuanShangLeiXingListEntity> getXuanShangLeiXingList() {
            return xuanShangLeiXingList;
        }

        public void setXuanShangLeiXingList(List<XuanShangLeiXingListEntity> xuanShangLeiXingList) {
            this.xuanShangLeiXingList = xuanShangLeiXingList;
        }

        public List<XueKeLeiXingListEntity> getXueKeLeiXingList() {
            return xueKeLeiXingList;
        }

        public void setXueKeLeiXingList(List<XueKeLeiXingListEntity> xueKeLeiXingList) {
            this.xueKeLeiXingList = xueKeLeiXingList;
        }

        public List<JiaGeLeiXingListEntity> getJiaGeLeiXingList() {
            return jiaGeLeiXingList;
        }

        public void setJiaGeLeiXingList(List<JiaGeLeiXingListEntity> jiaGeLeiXingList) {
            this.jiaGeLeiXingList = jiaGeLeiXingList;
        }

        /**
         * Record with an id, a name and two primitive doubles. The javadoc sample has both doubles
         * at 0.0. Because they are primitives, an omitted value also reads 0.0 and cannot be told
         * apart from a real zero.
         */
        public static class JiaGeLeiXingListEntity {
            /**
             * jiaGeLeiXingId : cd663d70a2d94b1ab3ae6ef65eaaa1a0
             * jiaGeQi : 0.0
             * jiaGeZhi : 0.0
             * jiaGeXingMingCheng : 免费
             */

            private String jiaGeLeiXingId;
            /**
             * Declared as a double here, while BountyDetailList keeps fields of the same name as
             * String. Moving a value between the two needs parsing or formatting, for example the
             * double 0.0 against the text "0.0".
             */
            private double jiaGeQi;
            private double jiaGeZhi;
            private String jiaGeXingMingCheng;

            public String getJiaGeLeiXingId() {
                return jiaGeLeiXingId;
            }

            public void setJiaGeLeiXingId(String jiaGeLeiXingId) {
                this.jiaGeLeiXingId = jiaGeLeiXingId;
            }

            /**
             * Returns the primitive directly. A record that was never set returns 0.0, not null.
             */
            public double getJiaGeQi() {
                return jiaGeQi;
            }

            public void setJiaGeQi(double jiaGeQi) {
                this.jiaGeQi = jiaGeQi;
            }

            public double getJiaGeZhi() {
                return jiaGeZhi;
            }

            public void setJiaGeZhi(double jiaGeZhi) {
                this.jiaGeZhi = jiaGeZhi;
            }

            public String getJiaGeXingMingCheng() {
                return jiaGeXingMingCheng;
            }

            public void setJiaGeXingMingCheng(String jiaGeXingMingCheng) {
                this.jiaGeXingMingCheng = jiaGeXingMingCheng;
            }
        }

        /**
         * The javadoc sample shows nianJiValues as one comma-separated string of fourteen numbers
         * (0 to 12, then 99) and xueDuanValues as empty. The class keeps both as raw strings, so
         * splitting them and parsing each number is left to callers.
         */
        public static class XueKeLeiXingListEntity {

            /**
             * Declared above the javadoc block that lists it, so that block describes this field
             * along with the four after it.
             */
            private String nianJiValues;
            /**
             * xueDuanValues :
             * nianJiValues : 0,1,2,3,4,5,6,7,8,9,10,11,12,99
             * xueKeLeiXingValue : 0
             * xueKeLeiXingMingCheng : 语文
             * xueKeLeiXingId : 8ff89af508d446a7be73e32d94556faf
             */

            private String xueDuanValues;
            /**
             * A primitive int, so a missing value reads 0. That is the same number the sample
             * gives a real entry, so 0 alone cannot signal that the value is absent.
             */
            private int xueKeLeiXingValue;
            private String xueKeLeiXingMingCheng;
            private String xueKeLeiXingId;

            public String getXueDuanValues() {
                return xueDuanValues;
            }

            public void setXueDuanValues(String xueDuanValues) {
                this.xueDuanValues = xueDuanValues;
            }

            /**
             * Returns the whole comma-separated text unchanged. A caller testing for one number
             * must split the text on commas first, because a plain substring check for "1" would
             * also match "10", "11" and "12".
             */
            public String getNianJiValues() {
                return nianJiValues;
            }

            public void setNianJiValues(String nianJiValues) {
                this.nianJiValues = nianJiValues;
            }

            public int getXueKeLeiXingValue() {
                return xueKeLeiXingValue;
            }

            public void setXueKeLeiXingValue(int xueKeLeiXingValue) {
                this.xueKeLeiXingValue = xueKeLeiXingValue;
            }

            public String getXueKeLeiXingMingCheng() {
                return xueKeLeiXingMingCheng;
            }

            public void setXueKeLeiXingMingCheng(String xueKeLeiXingMingCheng) {
                this.xueKeLeiXingMingCheng = xueKeLeiXingMingCheng;
            }

            public String getXueKeLeiXingId() {
                return xueKeLeiXingId;
            }

            public void setXueKeLeiXingId(String xueKeLeiXingId) {
                this.xueKeLeiXingId = xueKeLeiXingId;
            }
        }

        /**
         * Its three fields carry label javadocs. The value is a primitive int and reads 0 when
         * unset, while the id and name strings read null.
         */
        public static class XuanShangLeiXingListEntity {

            /**
             * 悬赏类型值
             */
            private int xuanShangLeiXingValue;
            /**
             * 悬赏类型ID
             */
            private String xuanShangLeiXingId;
            /**
             * 悬赏类型名称
             */
            private String xuanShangLeiXingMingCheng;

            public int getXuanShangLeiXingValue() {
                return xuanShangLeiXingValue;
            }

            public void setXuanShangLeiXingValue(int xuanShangLeiXingValue) {
                this.xuanShangLeiXingValue = xuanShangLeiXingValue;
            }

            public String getXuanShangLeiXingId() {
                return xuanShangLeiXingId;
            }

            public void setXuanShangLeiXingId(String xuanShangLeiXingId) {
                this.xuanShangLeiXingId = xuanShangLeiXingId;
            }

            public String getXuanShangLeiXingMingCheng() {
                return xuanShangLeiXingMingCheng;
            }

            public void setXuanShangLeiXingMingCheng(String xuanShangLeiXingMingCheng) {
                this.xuanShangLeiXingMingCheng = xuanShangLeiXingMingCheng;
            }
        }

        /**
         * Stores xueDuanValue and xueDuanValues as two separate strings. Nothing here links them
         * or keeps them consistent, and each getter returns only its own field.
         */
        public static class NianJiLeiXingListEntity {

            private int nianJiLeiXingValue;
            private String nianJiLeiXingId;
            private String nianJiLeiXingMingCheng;
            private String xueDuanValue;
            /**
             * Stored as one raw string. No parsing or format check happens here, so a malformed
             * value passes through unchanged.
             */
            private String xueKeValues;
            private String xueDuanValues;

            public String getXueDuanValue() {
                return xueDuanValue;
            }

            public void setXueDuanValue(String xueDuanValue) {
                this.xueDuanValue = xueDuanValue;
            }

            public String getXueKeValues() {
                return xueKeValues;
            }

            public void setXueKeValues(String xueKeValues) {
                this.xueKeValues = xueKeValues;
            }

            public String getXueDuanValues() {
                return xueDuanValues;
            }

            public void setXueDuanValues(String xueDuanValues) {
                this.xueDuanValues = xueDuanValues;
            }

            public String getNianJiLeiXingId() {
                return nianJiLeiXingId;
            }

            public void setNianJiLeiXingId(String nianJiLeiXingId) {
                this.nianJiLeiXingId = nianJiLeiXingId;
            }

            public String getNianJiLeiXingMingCheng() {
                return nianJiLeiXingMingCheng;
            }

            public void setNianJiLeiXingMingCheng(String nianJiLeiXingMingCheng) {
                this.nianJiLeiXingMingCheng = nianJiLeiXingMingCheng;
            }

            public int getNianJiLeiXingValue() {
                return nianJiLeiXingValue;
            }

            public void setNianJiLeiXingValue(int nianJiLeiXingValue) {
                this.nianJiLeiXingValue = nianJiLeiXingValue;
            }
        }

        /**
         * Besides the id, name and int value, it holds xueDuanQuanCheng next to the name and two
         * more plain strings. None of them is parsed or validated here.
         */
        public static class XueDuanLeiXingListEntity {

            private int xueDuanLeiXingValue;
            private String xueDuanLeiXingId;
            private String xueDuanLeiXingMingCheng;
            private String xueKeValues;
            private String xueDuanQuanCheng;
            private String nianJiValues;

            public String getXueDuanQuanCheng() {
                return xueDuanQuanCheng;
            }

            public void setXueDuanQuanCheng(String xueDuanQuanCheng) {
                this.xueDuanQuanCheng = xueDuanQuanCheng;
            }

            public String getXueKeValues() {
                return xueKeValues;
            }

            public void setXueKeValues(String xueKeValues) {
                this.xueKeValues = xueKeValues;
            }

            public String getNianJiValues() {
                return nianJiValues;
            }

            public void setNianJiValues(String nianJiValues) {
                this.nianJiValues = nianJiValues;
            }

            public String getXueDuanLeiXingId() {
                return xueDuanLeiXingId;
            }

            public void setXueDuanLeiXingId(String xueDuanLeiXingId) {
                this.xueDuanLeiXingId = xueDuanLeiXingId;
            }

            public String getXueDuanLeiXingMingCheng() {
                return xueDuanLeiXingMingCheng;
            }

            public void setXueDuanLeiXingMingCheng(String xueDuanLeiXingMingCheng) {
                this.xueDuanLeiXingMingCheng = xueDuanLeiXingMingCheng;
            }

            public int getXueDuanLeiXingValue() {
                return xueDuanLeiXingValue;
            }

            public void setXueDuanLeiXingValue(int xueDuanLeiXingValue) {
                this.xueDuanLeiXingValue = xueDuanLeiXingValue;
            }
        }

        /**
         * Holds an id, a name and a primitive int value. The value reads 0 when the source leaves
         * it out.
         */
        public static class ZiYuanLeiXingListEntity {

            private String ziYuanLeiXingId;
            private String ziYuanLeiXingMingCheng;
            private int ziYuanLeiXingValue;

            public String getZiYuanLeiXingId() {
                return ziYuanLeiXingId;
            }

            public void setZiYuanLeiXingId(String ziYuanLeiXingId) {
                this.ziYuanLeiXingId = ziYuanLeiXingId;
            }

            public String getZiYuanLeiXingMingCheng() {
                return ziYuanLeiXingMingCheng;
            }

            public void setZiYuanLeiXingMingCheng(String ziYuanLeiXingMingCheng) {
                this.ziYuanLeiXingMingCheng = ziYuanLeiXingMingCheng;
            }

            public int getZiYuanLeiXingValue() {
                return ziYuanLeiXingValue;
            }

            public void setZiYuanLeiXingValue(int ziYuanLeiXingValue) {
                this.ziYuanLeiXingValue = ziYuanLeiXingValue;
            }

        }

        /**
         * Unlike the sibling record classes, this one stores codeValue as a String rather than an
         * int, so any numeric comparison needs it parsed first.
         */
        public static class ClassAssistantIdEntity {

            private String codeText;
            private String parmName;
            private String parmId;
            private String codeValue;

            public String getCodeText() {
                return codeText;
            }

            public void setCodeText(String codeText) {
                this.codeText = codeText;
            }

            public String getParmName() {
                return parmName;
            }

            public void setParmName(String parmName) {
                this.parmName = parmName;
            }

            public String getParmId() {
                return parmId;
            }

            public void setParmId(String parmId) {
                this.parmId = parmId;
            }

            public String getCodeValue() {
                return codeValue;
            }

            public void setCodeValue(String codeValue) {
                this.codeValue = codeValue;
            }
        }

        /**
         * The javadoc applies only to xuanZePaiXuId. The sort name and the primitive int value
         * that follow have no documentation and read null and 0 when unset.
         */
        public static class XuanZePaiXuListEntity {
            /**
             * 排序类型ID
             */
            private String xuanZePaiXuId;
            private String paiXuLeiXingMingCheng;
            private int paiXuLeiXingValue;

            public String getXuanZePaiXuId() {
                return xuanZePaiXuId;
            }

            public void setXuanZePaiXuId(String xuanZePaiXuId) {
                this.xuanZePaiXuId = xuanZePaiXuId;
            }

            public String getPaiXuLeiXingMingCheng() {
                return paiXuLeiXingMingCheng;
            }

            public void setPaiXuLeiXingMingCheng(String paiXuLeiXingMingCheng) {
                this.paiXuLeiXingMingCheng = paiXuLeiXingMingCheng;
            }

            public int getPaiXuLeiXingValue() {
                return paiXuLeiXingValue;
            }

            public void setPaiXuLeiXingValue(int paiXuLeiXingValue) {
                this.paiXuLeiXingValue = paiXuLeiXingValue;
            }
        }

        //学历类型
        public static class XueLiListEntity {
            private String xueLiMingCheng;
            /**
             * An Integer rather than an int, so an unset value reads null, and unboxing it into an
             * int throws NullPointerException.
             */
            private Integer xueLiValue;

            public String getXueLiMingCheng() {
                return xueLiMingCheng;
            }

            public void setXueLiMingCheng(String xueLiMingCheng) {
                this.xueLiMingCheng = xueLiMingCheng;
            }

            /**
             * Callers that need an int must check this return for null before using it.
             */
            public Integer getXueLiValue() {
                return xueLiValue;
            }

            public void setXueLiValue(Integer xueLiValue) {
                this.xueLiValue = xueLiValue;
            }
        }
        //来源
        public static class LaiYuanLeiXingList {
            private String laiYuanLeiXingId;
            private String laiYuanLeiXingMingCheng;
            /**
             * A nullable Integer like xueLiValue, so the same null check applies before unboxing.
             */
            private Integer laiYuanLeiXingValue;

            public String getLaiYuanLeiXingId() {
                return laiYuanLeiXingId;
            }

            public void setLaiYuanLeiXingId(String laiYuanLeiXingId) {
                this.laiYuanLeiXingId = laiYuanLeiXingId;
            }

            public String getLaiYuanLeiXingMingCheng() {
                return laiYuanLeiXingMingCheng;
            }

            public void setLaiYuanLeiXingMingCheng(String laiYuanLeiXingMingCheng) {
                this.laiYuanLeiXingMingCheng = laiYuanLeiXingMingCheng;
            }

            /**
             * Can return null. Comparing the result with equals avoids the NullPointerException
             * that unboxing it for == against an int would throw.
             */
            public Integer getLaiYuanLeiXingValue() {
                return laiYuanLeiXingValue;
            }

            public void setLaiYuanLeiXingValue(Integer laiYuanLeiXingValue) {
                this.laiYuanLeiXingValue = laiYuanLeiXingValue;
            }
        }

    }
}
