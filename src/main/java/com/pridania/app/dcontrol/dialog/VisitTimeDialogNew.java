/*
 * Builds a two-level year/week picker on top of LinkageDialog and maps the picked positions back
 * to week data. A static block runs once when the class loads. It creates one top-level Linkage
 * per year from START_YEAR through the current year. It also keeps each year's week list from
 * TimeCompatNew in WEEKS_ARRAY, keyed by that year. Every year's children start with a by-month
 * entry, so the second selected position is one above the index into that year's week list.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.TimeCompatNew;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class VisitTimeDialogNew extends LinkageDialog{
    private static final int START_YEAR = 2017;
    /**
     * Keyed by calendar year; each list is the one whose entries were turned into week labels, in
     * the same order, so position arithmetic here must match that order.
     */
    private static final SparseArray<List<VisitDate>> WEEKS_ARRAY;
    private static final List<Linkage> LINKAGES;
    static {
        LINKAGES = new ArrayList<>();
        WEEKS_ARRAY = new SparseArray<>();
        // One slot per year, counting both ends: with the current year 2019 the length is 2019 -
        // 2017 + 1 = 3, giving 2017, 2018, 2019.
        Integer[] array = new Integer[Calendar.getInstance().get(Calendar.YEAR) - START_YEAR + 1];
        for (int i = 0; i < array.length; i++) {
            array[i] = START_YEAR + i;
        }
        Stream.of(array).forEach(year -> {
            List<VisitDate> weeksOfYear = TimeCompatNew.getWeeksOfYear(year, Calendar.getInstance().getTime());
            Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            List<Linkage> linkages = Stream.of(weeksOfYear).map(VisitTimeDialogNew::getWeekLinkage)
                    .collect(Collectors.toList());
            // Inserted at index 0 after mapping, which shifts every week label up by one position;
            // getSelectedDate and getDefaultLinkage subtract 1 to undo this.
            linkages.add(0, Linkage.create(IAppHelper.getString(R.string.label_by_month_statistics)));
            linkage.setLinkages(linkages);
            LINKAGES.add(linkage);
            WEEKS_ARRAY.put(year, weeksOfYear);
        });
    }

    public VisitTimeDialogNew(Context context) {
        super(context);
        setTitle(R.string.label_filter_time);
        setConfirmHiden();
    }

    public void selectDefault(){
        // The year position is the offset from START_YEAR; the week number is used as the position
        // unchanged because the by-month entry at index 0 already shifts weeks by one.
        setItemSelected(new Integer[]{Calendar.getInstance().get(Calendar.YEAR) - START_YEAR,
                VisitDate.sCurrentWeeksInWeekYear});
    }

    public VisitDate getSelectedDate(){
        Integer[] selectedPositions = getSelectedPositions();
        int year = selectedPositions[0] + START_YEAR;
        List<VisitDate> dates = WEEKS_ARRAY.get(year);
        // Position 0 is the by-month entry, giving -1 here, so it and any out-of-range position
        // return null rather than a week.
        int weekPosition = selectedPositions[1] - 1;
        if (dates != null && weekPosition >= 0 && weekPosition < dates.size()) {
            return dates.get(weekPosition);
        }
        return null;
    }

    public int getSelectedYear() {
        return getSelectedPositions()[0] + START_YEAR;
    }

    public List<VisitDate> getSelectedVisitDates(){
        Integer[] selectedPositions = getSelectedPositions();
        // Position 0 means the by-month entry was chosen, reported as null; otherwise the whole
        // week list of the selected year is returned, not only the picked week.
        if (selectedPositions[1] == 0) {
            return null;
        }
        return WEEKS_ARRAY.get(selectedPositions[0] + START_YEAR);
    }

    public boolean isSelected() {
        Integer[] selectedPositions = getSelectedPositions();
        // A negative position at either level counts as nothing chosen.
        return selectedPositions[0] >= 0 && selectedPositions[1] >= 0;
    }

    @Nullable
    @Override
    public Linkage getDefaultLinkage() {
        Calendar calendar = Calendar.getInstance();
        List<VisitDate> dates = WEEKS_ARRAY.get(calendar.get(Calendar.YEAR));
        // The index is one below the stored week number, matching the label offset used elsewhere;
        // the date's week number is then set before it is labelled.
        VisitDate date = dates.get(VisitDate.sCurrentWeeksInWeekYear - 1);
        date.setWeeksInWeekYear(VisitDate.sCurrentWeeksInWeekYear);
        Linkage linkage = getWeekLinkage(date);
        return linkage;
    }

    @Nullable
    @Override
    List<Linkage> getLinkages() {
        return LINKAGES;
    }

    /**
     * The label carries the week number and the start and end dates, each formatted by
     * DateFormatCompat.formatYMD.
     */
    private static Linkage getWeekLinkage(VisitDate date) {
        return Linkage.create(IAppHelper.getString(R.string.label_week_date_, date.getWeeksInWeekYear(),
                DateFormatCompat.formatYMD(date.getStartDate()),
                DateFormatCompat.formatYMD(date.getEndDate())));
    }
}
