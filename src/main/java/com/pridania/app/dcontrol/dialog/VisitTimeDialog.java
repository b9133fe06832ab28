/*
 * Offers a two-level year→week picker for every year from START_YEAR through the current one,
 * built once at class load. Each year's list begins with a "by month" entry at position 0,
 * followed by one entry per week from TimeCompat. WEEKS_ARRAY keeps the VisitDate list per year,
 * so week position p maps to dates.get(p − 1). Getters turn the selected positions back into a
 * year, a single week or the whole year's weeks.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.TimeCompat;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class VisitTimeDialog extends LinkageDialog {

    private static final int START_YEAR = 2017;
    private static final List<Linkage> LINKAGES = new ArrayList<>();
    private static final SparseArray<List<VisitDate>> WEEKS_ARRAY = new SparseArray<>();

    public VisitTimeDialog(Context context) {
        super(context);
        setTitle(R.string.label_filter_time);
        // The confirm control is hidden.
        setConfirmHiden();
    }

    public void selectDefault() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The value is used unchanged because position 0 is the "by month" entry, so week 10 sits
        // at position 10.
        int index = VisitDate.sCurrentWeeksInWeekYear;
        setItemSelected(year - START_YEAR, index);
    }

    @Nullable
    public VisitDate getSelectedDate() {
        VisitDate date = null;
        Integer[] positions = getSelectedPositions();
        int year = positions[0] + START_YEAR;
        List<VisitDate> dates = WEEKS_ARRAY.get(year);
        // With positions {1, 10}: year 2018 and dates.get(9). Position 0 gives −1 and returns
        // null, and so does a year with no entry.
        Integer index = positions[1] - 1;
        if (dates != null && index >= 0 && index < dates.size()) {
            date = dates.get(index);
        }
        return date;
    }

    public int getSelectedYear() {
        Integer[] positions = getSelectedPositions();
        return positions[0] + START_YEAR;
    }

    @Nullable
    public List<VisitDate> getSelectedVisitDates() {
        Integer[] integers = getSelectedPositions();
        // The "by month" entry returns null; any week returns the whole year's list, not the
        // single week.
        if (integers[1] == 0) {
            return null;
        } else {
            int year = integers[0] + START_YEAR;
            List<VisitDate> dates = WEEKS_ARRAY.get(year);
            return dates;
        }
    }

    public boolean isSelected() {
        Integer[] integers = getSelectedPositions();
        // −1 at either level means nothing is chosen there.
        return integers[0] >= 0 && integers[1] >= 0;
    }

    @Nullable
    @Override
    public Linkage getDefaultLinkage() {
        Calendar calendar = Calendar.getInstance();
        // Reads the current week from the current year's list and sets its week number on that
        // shared VisitDate before building the label.
        VisitDate date = WEEKS_ARRAY.get(calendar.get(Calendar.YEAR)).get(VisitDate.sCurrentWeeksInWeekYear - 1);
        date.setWeeksInWeekYear(VisitDate.sCurrentWeeksInWeekYear);
        return getWeekLinkage(date);
    }

    @Nullable
    @Override
    List<Linkage> getLinkages() {
        return LINKAGES;
    }

    private static Linkage getWeekLinkage(VisitDate visitDate) {
        return Linkage.create(IAppHelper.getString(R.string.label_week_date_,
                visitDate.getWeeksInWeekYear(),
                DateFormatCompat.formatYMD(visitDate.getStartDate()),
                DateFormatCompat.formatYMD(visitDate.getEndDate())));
    }
    static {
        Integer[] years = new Integer[Calendar.getInstance().get(Calendar.YEAR) - START_YEAR + 1];
        for (int i=0; i<years.length; i++) {
            years[i] = START_YEAR + i;
        }
        Stream.of(years).forEach(year -> {
            List<VisitDate> visitDates = TimeCompat.getWeeksOfYear(year);

            Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            List<Linkage> linkages = Stream.of(visitDates)
                    .map(VisitTimeDialog::getWeekLinkage)
                    .collect(Collectors.toList());
            // Inserting at position 0 shifts every week entry by one, which is why getSelectedDate
            // subtracts one.
            linkages.add(0, Linkage.create(IAppHelper.getString(R.string.label_by_month_statistics)));
            linkage.setLinkages(linkages);
            LINKAGES.add(linkage);
            WEEKS_ARRAY.put(year, visitDates);
        });
    }
}
