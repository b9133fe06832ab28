/*
 * Offers a day, week or month picker for dates from START_YEAR through today, and reports the
 * choice as a start and end Date. Three static trees are built once at class load: year→month→day
 * with each day tagged by its Date, year→week tagged by VisitDate, and year→month. The constructor
 * hands one tree to the base dialog according to the DateType. On confirm, the selected positions
 * are walked back through that tree to compute the range, the listener is notified, and then the
 * base confirm runs. Because the trees are static, "today" means the moment the class was loaded.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.TimeCompat;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.enums.DateType;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class TakeVisitDateDialog extends LinkageDialog {

    /**
     * Year position = year − START_YEAR in every tree, e.g. 2019 is position 2.
     */
    private static final int START_YEAR = 2017;
    private static final List<Linkage> LINKAGES_DATE = new ArrayList<>();
    private static final List<Linkage> LINKAGES_WEEK = new ArrayList<>();
    /**
     * Holds every week TimeCompat returns per year, including weeks left out of the week tree.
     */
    private static final SparseArray<List<VisitDate>> WEEKS_ARRAY = new SparseArray<>();
    private static final List<Linkage> LINKAGES_MONTH = new ArrayList<>();
    @Nullable
    private OnDateChangedListener mDateChangedListener;
    @NonNull
    private final DateType mDateType;
    public TakeVisitDateDialog(Context context, @NonNull DateType dateType) {
        super(context);
        setTitle(R.string.label_filter_time);
        setConfirmVisibility(View.VISIBLE);
        setCancelVisibility(View.VISIBLE);
        mDateType = dateType;
        // Any other DateType leaves the base dialog without linkages.
        switch (mDateType) {
            case Day:
                setLinkages(LINKAGES_DATE);
                break;
            case Week:
                setLinkages(LINKAGES_WEEK);
                break;
            case Month:
                setLinkages(LINKAGES_MONTH);
                break;
            default:
                break;
        }
    }

    public void selectDefault(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For 15 March 2019: year index 2, month index 2 (Calendar months start at 0), day index
        // 14.
        int yearIndex = calendar.get(Calendar.YEAR) - START_YEAR;
        int monthIndex = calendar.get(Calendar.MONTH);
        int dateIndex = calendar.get(Calendar.DATE) - 1;
        switch (mDateType) {
            case Day:
                setItemSelected(yearIndex, monthIndex, dateIndex);
                break;
            case Week:
                // Week mode ignores the passed date's month and day and uses
                // VisitDate.sCurrentWeeksInWeekYear − 1 as a zero-based position.
                setItemSelected(yearIndex, VisitDate.sCurrentWeeksInWeekYear - 1);
                break;
            case Month:
                setItemSelected(yearIndex, monthIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm() {
        // Months differ in length, so a day that no longer fits the chosen month is cleared and
        // nothing is chosen at that level yet.
        if (Arrays.asList(getSelectedPositions()).contains(-1)) {
            return;
        }
        // The listener is given the range before super.onConfirm runs.
        Pair<Date, Date> pair = getStartEndDate();
        if (mDateChangedListener != null) {
            mDateChangedListener.onDateChanged(this, pair.first, pair.second);
        }
        super.onConfirm();
    }

    private Pair<Date, Date> getStartEndDate() {
        Date startDate = null, endDate = null;
        Integer[] positions = getSelectedPositions();
        switch (mDateType) {
            case Day:
                // A day's tag is its own Date, so the start and end are the same day.
                Linkage linkage = LINKAGES_DATE.get(positions[0]).getLinkages().get(positions[1]).getLinkages().get(positions[2]);
                startDate = (Date) linkage.getTag();
                endDate = (Date) linkage.getTag();
                break;
            case Week:
                // A week's position indexes the filtered week list, and its tag supplies both
                // bounds.
                VisitDate visitDate = (VisitDate) LINKAGES_WEEK.get(positions[0]).getLinkages().get(positions[1]).getTag();
                startDate = visitDate.getStartDate();
                endDate = visitDate.getEndDate();
                break;
            case Month:
                Linkage monthLinkage = LINKAGES_MONTH.get(positions[0]).getLinkages().get(positions[1]);
                // With positions {2, 1}: year 2019, February, last day 28, giving 2019-2-1 through
                // 2019-2-28.
                int year = positions[0] + START_YEAR;
                int monthIndex = positions[1];
                int maxDate = getMaxDate(year, monthIndex);
                startDate = getDate(year, monthIndex, 1);
                endDate = getDate(year, monthIndex, maxDate);
                break;
            default:
                break;
        }
        return Pair.create(startDate, endDate);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_take_visit_date;
    }

    @Nullable
    @Override
    public Linkage getDefaultLinkage() {
        // No default entry is offered in this dialog.
        return null;
    }

    @Nullable
    @Override
    List<Linkage> getLinkages() {
        // The tree is supplied through setLinkages in the constructor instead of here.
        return null;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        mDateChangedListener = listener;
    }

    private static Linkage getWeekLinkage(VisitDate visitDate) {
        // The label shows the week number and both bounds; the tag keeps the VisitDate for
        // getStartEndDate.
        Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_week_date_, visitDate.getWeeksInWeekYear(), DateFormatCompat.formatYMD(visitDate.getStartDate()), DateFormatCompat.formatYMD(visitDate.getEndDate())));
        linkage.setTag(visitDate);
        return linkage;
    }

    private static Date getDate(int year, final int monthIndex, int date) {
        // The month is made one-based for parsing, e.g. (2019, 1, 5) gives "2019-2-5".
        String text = String.format("%1$s-%2$s-%3$s", year, monthIndex + 1, date);
        return DateFormatCompat.parseYMD(text);
    }

    private static int getMaxDate(int year, int monthIndex) {
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 makes getActualMaximum refer to that month, e.g. February 2020 gives 29.
        calendar.set(year, monthIndex, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    static {
        // One slot per year from START_YEAR through the current year inclusive, e.g. three slots
        // when the current year is 2019.
        Integer[] years = new Integer[Calendar.getInstance().get(Calendar.YEAR) - START_YEAR + 1];
        for (int i=0; i<years.length; i++) {
            years[i] = START_YEAR + i;
        }
        // Past years list all twelve months; the current year lists only the months up to the
        // current month.
        String[] monthText = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), Calendar.getInstance().get(Calendar.MONTH) + 1);
        String[] allMonthText = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
        // This single list is shared by the current year of the month tree.
        List<Linkage> monthLinkages = Stream.of(monthText).map(Linkage::create).collect(Collectors.toList());
        Stream.of(years).forEach(year -> {
            // The current year is the last slot.
            boolean isCurrentYear = year == START_YEAR + years.length - 1;
            List<Linkage> linkageMonth = Stream.of(isCurrentYear ? monthText : allMonthText).map(Linkage::create).collect(Collectors.toList());
            Linkage linkageDate = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            linkageDate.setLinkages(linkageMonth);
            Stream.of(linkageMonth).forEach(month -> {
                // The month's position in its year's list serves as the zero-based month for dates
                // and day counts.
                int monthIndex = linkageMonth.indexOf(month);
                // The current month gets days 1 through today's day of month, every other month
                // all of its days. The range end is exclusive, hence the + 1.
                int dayCount = isCurrentYear && monthIndex == linkageMonth.size() - 1
                        ? Calendar.getInstance().get(Calendar.DATE) : getMaxDate(year, monthIndex);
                List<Linkage> linkageDays = Stream.range(1, dayCount + 1).map(index -> {
                    Linkage linkage = Linkage.create(IAppHelper.getString(R.string.label_date_, index));
                    // Each day is tagged with its Date so confirmation can read it back without
                    // parsing the label.
                    linkage.setTag(getDate(year, monthIndex, index));
                    return linkage;
                }).collect(Collectors.toList());
                month.setLinkages(linkageDays);
            });
            LINKAGES_DATE.add(linkageDate);

            List<VisitDate> visitDates = TimeCompat.getWeeksOfYear(year);

            // Week tree: weeks whose start date is after now are left out, so the current year
            // stops at the current week.
            linkageDate = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            linkageDate.setLinkages(Stream.of(visitDates)
                    .filter(visitDate -> !visitDate.getStartDate().after(new Date()))
                    .map(TakeVisitDateDialog::getWeekLinkage)
                    .collect(Collectors.toList()));
            LINKAGES_WEEK.add(linkageDate);
            WEEKS_ARRAY.put(year, visitDates);


            // Month tree: months have no children, so confirmation computes their first and last
            // day.
            linkageDate = Linkage.create(IAppHelper.getString(R.string.label_year_, year));
            linkageDate.setLinkages(isCurrentYear ? monthLinkages : Stream.of(allMonthText).map(Linkage::create).collect(Collectors.toList()));
            LINKAGES_MONTH.add(linkageDate);
        });
    }

    public interface OnDateChangedListener {
        void onDateChanged(TakeVisitDateDialog dialog, Date startDate, Date endDate);
    }
}
