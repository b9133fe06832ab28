/*
 * Pairs a rank number with the array of staff holding that rank. The array passed to the
 * constructor or setter is stored by reference, not copied.
 */
package com.pridania.app.dcontrol.entity;

/**
 * 辅助类，封装一个名次及该名次对应的人员
 */
public class RankingStaffInfos {
    private int ranking;
    private RankingStaff[] staffs;

    public RankingStaffInfos(int ranking, RankingStaff[] staffs) {
        this.ranking = ranking;
        this.staffs = staffs;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public RankingStaff[] getStaffs() {
        return staffs;
    }

    public void setStaffs(RankingStaff[] staffs) {
        this.staffs = staffs;
    }
}
