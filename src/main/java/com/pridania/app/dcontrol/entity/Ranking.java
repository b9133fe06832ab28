/*
 * Holds three lists of RankingStaff, named for house count, area and money. Each list is stored
 * and returned as given, without copying or sorting, and is null until set.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

public class Ranking {

    private List<RankingStaff> houseNumDtos;

    private List<RankingStaff> areaRankingDtos;

    private List<RankingStaff> moneyRankingDtos;

    public List<RankingStaff> getHouseNumDtos() {
        return houseNumDtos;
    }

    public void setHouseNumDtos(List<RankingStaff> houseNumDtos) {
        this.houseNumDtos = houseNumDtos;
    }

    public List<RankingStaff> getAreaRankingDtos() {
        return areaRankingDtos;
    }

    public void setAreaRankingDtos(List<RankingStaff> areaRankingDtos) {
        this.areaRankingDtos = areaRankingDtos;
    }

    public List<RankingStaff> getMoneyRankingDtos() {
        return moneyRankingDtos;
    }

    public void setMoneyRankingDtos(List<RankingStaff> moneyRankingDtos) {
        this.moneyRankingDtos = moneyRankingDtos;
    }
}
