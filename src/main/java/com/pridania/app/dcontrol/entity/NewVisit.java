/*
 * Carries new-visit totals: two split counts, an overall count, and a list of NewVisitFrequency
 * rows that break those counts down by period. Each row repeats the three counts for its period
 * and keeps its bounds as year-month-day strings. DateFormatCompat formats those strings in the
 * two-date constructor, and getBeginDate and getEndDate parse them back. Nothing here checks that
 * the outer counts match the sum of the rows, or that Cnum plus Dnum equals Num.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.compat.DateFormatCompat;

import java.util.Date;
import java.util.List;

public class NewVisit {

    private int visitNewCnum;
    private int visitNewDnum;
    private int visitNewNum;
    /**
     * Null until set. The getter returns this same list reference, so a caller's changes to it
     * reach this object.
     */
    private List<NewVisitFrequency> newVisitFrequencyArrayDtos;

    public int getVisitNewCnum() {
        return visitNewCnum;
    }

    public void setVisitNewCnum(int visitNewCnum) {
        this.visitNewCnum = visitNewCnum;
    }

    public int getVisitNewDnum() {
        return visitNewDnum;
    }

    public void setVisitNewDnum(int visitNewDnum) {
        this.visitNewDnum = visitNewDnum;
    }

    public int getVisitNewNum() {
        return visitNewNum;
    }

    public void setVisitNewNum(int visitNewNum) {
        this.visitNewNum = visitNewNum;
    }

    public List<NewVisitFrequency> getNewVisitFrequencyArrayDtos() {
        return newVisitFrequencyArrayDtos;
    }

    public void setNewVisitFrequencyArrayDtos(List<NewVisitFrequency> newVisitFrequencyArrayDtos) {
        this.newVisitFrequencyArrayDtos = newVisitFrequencyArrayDtos;
    }

    /**
     * One period's row. It is built either empty and filled through setters, or from two dates
     * that set only its bounds.
     */
    public static class NewVisitFrequency {

        private int weekMonth;
        private String beginTime;
        private String endTime;
        private int visitNewCnum;
        private int visitNewDnum;
        private int visitNewNum;

        public NewVisitFrequency() {
        }

        /**
         * Either date may be null, which leaves that bound unset. The three counts and weekMonth
         * stay zero until set.
         */
        public NewVisitFrequency(@Nullable Date beginDate, @Nullable Date endDate) {
            if (beginDate != null) {
                this.beginTime = DateFormatCompat.formatYMD(beginDate).toString();
            }
            if(endDate != null) {
                this.endTime = DateFormatCompat.formatYMD(endDate).toString();
            }
        }

        public int getWeekMonth() {
            return weekMonth;
        }

        public void setWeekMonth(int weekMonth) {
            this.weekMonth = weekMonth;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getVisitNewCnum() {
            return visitNewCnum;
        }

        public void setVisitNewCnum(int visitNewCnum) {
            this.visitNewCnum = visitNewCnum;
        }

        public int getVisitNewDnum() {
            return visitNewDnum;
        }

        public void setVisitNewDnum(int visitNewDnum) {
            this.visitNewDnum = visitNewDnum;
        }

        public int getVisitNewNum() {
            return visitNewNum;
        }

        public void setVisitNewNum(int visitNewNum) {
            this.visitNewNum = visitNewNum;
        }

        /**
         * Parses beginTime again on every call. What a null or badly shaped string yields depends
         * on parseYMD.
         */
        public Date getBeginDate() {
            return DateFormatCompat.parseYMD(beginTime);
        }

        public Date getEndDate() {
            return DateFormatCompat.parseYMD(endTime);
        }
    }
}
