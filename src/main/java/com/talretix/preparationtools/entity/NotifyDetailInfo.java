/*
 * Holds three notification settings as ints, each with a plain getter and setter and no range
 * check.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class NotifyDetailInfo implements Serializable {

        /**
         * jingBiaoTongZhiSheZhi : 1
         * ziYuanTongShiSheZhi : 1
         * xuanShangTongZhiSheZhi : 1
         */

        private int jingBiaoTongZhiSheZhi;
        /**
         * All three are primitives, so a fresh instance reads 0 for each, unlike the 1 shown in
         * the sample, until the values are set.
         */
        private int ziYuanTongShiSheZhi;
        private int xuanShangTongZhiSheZhi;

        public int getJingBiaoTongZhiSheZhi() {
                return jingBiaoTongZhiSheZhi;
        }

        public void setJingBiaoTongZhiSheZhi(int jingBiaoTongZhiSheZhi) {
                this.jingBiaoTongZhiSheZhi = jingBiaoTongZhiSheZhi;
        }

        public int getXuanShangTongZhiSheZhi() {
                return xuanShangTongZhiSheZhi;
        }

        public void setXuanShangTongZhiSheZhi(int xuanShangTongZhiSheZhi) {
                this.xuanShangTongZhiSheZhi = xuanShangTongZhiSheZhi;
        }

        public int getZiYuanTongShiSheZhi() {
                return ziYuanTongShiSheZhi;
        }

        /**
         * Accepts any int, including values other than the 1 shown in the sample.
         */
        public void setZiYuanTongShiSheZhi(int ziYuanTongShiSheZhi) {
                this.ziYuanTongShiSheZhi = ziYuanTongShiSheZhi;
        }

}
