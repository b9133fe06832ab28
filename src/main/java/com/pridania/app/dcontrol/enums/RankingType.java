/*
 * Ranking views with display labels, plus getRankingTypes, which picks the views shown for the
 * current user's role.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.RoleCompat;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 排行类型
 */

public enum RankingType {
    IntroGroup(IAppHelper.getString(R.string.label_intro_group_ranking)),
    Group(IAppHelper.getString(R.string.label_group_ranking)),
    Total(IAppHelper.getString(R.string.label_total_ranking)),
    Distributo(IAppHelper.getString(R.string.label_distributo_ranking));

    public final String name;

    RankingType(String name) {
        this.name = name;
    }

    public boolean isDistributo() {
        return this == Distributo;
    }

    public static RankingType[] getRankingTypes() {
        RankingType[] rankingTypes;
        // Governor sees Group, Total and Distributo; Executive sees Group and Total; every other
        // role sees IntroGroup, Group and Total, so only Governor gets Distributo. Each call
        // builds a new array, so a caller's changes do not affect later calls.
        switch (RoleCompat.getRole()) {
            case Governor:
                rankingTypes = new RankingType[]{Group, Total, Distributo};
                break;
            case Executive:
                rankingTypes = new RankingType[]{Group, Total};
                break;
            default:
                rankingTypes = new RankingType[]{IntroGroup, Group, Total};
                break;
        }
        return rankingTypes;
    }
}
