/*
 * Offers a two-level year and month picker built on LinkageDialog, starting at START_YEAR. A
 * static tree gives one node per year, and each year node holds the same list of month names. The
 * dialog starts on the current year and month. It reports a selection to its own listener as a
 * calendar year and a month from 1 to 12, and it dismisses itself once the last level is picked.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.Linkage;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class GoalAttainmentDateDialog extends LinkageDialog {

    private static final int START_YEAR = 2017;

    private static final List<Linkage> LINKAGES;

    static {
        // The tree is built once per process, so years are counted from START_YEAR up to the year
        // current at class load. For example, a current year two past START_YEAR gives three year
        // nodes.
        LINKAGES = new ArrayList<>();
        final int curYear = Calendar.getInstance().get(Calendar.YEAR);
        int length = curYear - START_YEAR + 1;
        Integer[] years = new Integer[length];
        for (int i = 0, size = years.length; i < size; i++) {
            years[i] = i + START_YEAR;
        }
        // getShortMonths has a thirteenth entry that is empty for Gregorian calendars, and the
        // filter drops it. All year nodes share the resulting list instance.
        List<Linkage> months = Stream.of(DateFormatSymbols.getInstance().getShortMonths())
                .filter(name -> !name.isEmpty())
                .map(Linkage::create)
                .collect(Collectors.toList());
        Stream.of(years).forEach(year -> {
            Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            linkage.setLinkages(months);
            LINKAGES.add(linkage);
        });
    }

    @Nullable
    private OnSelectedListener mSelectedListener;

    public GoalAttainmentDateDialog(Context context) {
        super(context);
        setTitle(R.string.label_filter_time);
        super.setOnSelectedListener(new LinkageDialog.OnSelectedListener() {
            @Override
            public void onSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage selectedLinkage) {
                if (mSelectedListener != null) {
                    // Positions are converted back to calendar values. For example, positions {1,
                    // 0} become START_YEAR + 1 and month 1, because the month index counts from
                    // zero.
                    mSelectedListener.onSelected(GoalAttainmentDateDialog.this, selectedPositions[0] + START_YEAR, selectedPositions[1] + 1);
                }
            }

            @Override
            public void onLastSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage selectedLinkage) {
                dialog.dismiss();
            }
        });
    }

    @Override
    @Nullable
    public Linkage getDefaultLinkage() {
        return getLinkages(getDefaultSelectedPosition())[0];
    }

    @Nullable
    @Override
    List<Linkage> getLinkages() {
        return LINKAGES;
    }

    /**
     * Calendar.MONTH counts from zero, so it can be used directly as a position. The year offset
     * matches the index of that year in LINKAGES.
     */
    public Integer[] getDefaultSelectedPosition() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return new Integer[]{year - START_YEAR, month};
    }

    public void setOnSelectedListener(GoalAttainmentDateDialog.OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface OnSelectedListener {
        /**
         * month runs from 1 to 12, not from zero.
         */
        void onSelected(GoalAttainmentDateDialog dialog, int year, int month);
    }
}
