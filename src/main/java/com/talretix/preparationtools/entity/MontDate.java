/*
 * Carries a list of day entries, each pairing a date string and a start value with a lesson count
 * and three grid coordinates. The coordinates are stored as given and nothing here derives them
 * from the date, so whoever sets them must keep them consistent with it.
 */
package com.talretix.preparationtools.entity;

import java.util.List;

/**
 * Answer of the month timetable: the days that have lessons.
 */
public class MontDate extends BaseInfo {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One day with lessons and its place in the month grid.
     */
    public static class ListEntity {
        private String riQi;
        /**
         * Held as a long, so large numeric values fit without int overflow; it reads 0 when never
         * set.
         */
        private long qiShiRiQi;
        private int keCiZongShu;
        /**
         * These primitive ints read 0 when unset, so a grid position of 0 may also mean the value
         * was never filled.
         */
        private int dayOfMonth;
        private int weekOfMonth;
        private int dayOfWeek;

        public String getRiQi() {
            return riQi;
        }

        public void setRiQi(String riQi) {
            this.riQi = riQi;
        }

        public long getQiShiRiQi() {
            return qiShiRiQi;
        }

        public void setQiShiRiQi(long qiShiRiQi) {
            this.qiShiRiQi = qiShiRiQi;
        }

        public int getKeCiZongShu() {
            return keCiZongShu;
        }

        public void setKeCiZongShu(int keCiZongShu) {
            this.keCiZongShu = keCiZongShu;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public void setDayOfMonth(int dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public int getWeekOfMonth() {
            return weekOfMonth;
        }

        public void setWeekOfMonth(int weekOfMonth) {
            this.weekOfMonth = weekOfMonth;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }
    }
}
