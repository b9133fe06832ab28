/*
 * Deal statistic periods from day to year, whose codes and labels are computed on each call rather
 * than stored.
 */
package com.pridania.app.dcontrol.enums;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public enum DealDateType {
    day, week, month, season, year;

    public int getValue() {
        // Codes follow declaration order: day 1, week 2, month 3, season 4, year 5. No current
        // constant reaches -1.
        return this == day ? 1 : this == week ? 2 : this == month ? 3 :
                this == season ? 4 : this == year ? 5 : -1;
    }

    public String getName() {
        // The label is fetched from string resources on each call; no current constant reaches the
        // trailing null.
        switch (this) {
            case day:
                return IAppHelper.getString(R.string.label_day1);
            case week:
                return IAppHelper.getString(R.string.label_week1);
            case month:
                return IAppHelper.getString(R.string.label_month1);
            case season:
                return IAppHelper.getString(R.string.label_season);
            case year:
                return IAppHelper.getString(R.string.label_year);
        }
        return null;
    }
}
