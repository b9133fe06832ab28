/*
 * A bottom dialog for picking a start day and an end day on a month calendar, with two tabs
 * deciding which end the next tap sets. Each tap goes through onDateSelected: validDate rejects a
 * day that would cross the other end, and switchSelectedDate stores the day in mStartDay or
 * mEndDay for the current tab and moves to the other tab if that end is still empty. Once both
 * ends are set, the listener receives the pair and the dialog closes. The decorators read
 * mStartDay, mEndDay and the displayed month, so each state change is followed by
 * invalidateDecorators. setSelectedDate(Date, Date) can seed the pair beforehand.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * Registers itself with the calendar widget and translates single-day taps into a start/end pair.
 */
public class CalendarDialog extends BottomDialog
        implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener {


    @BindView(R.id.calendar_view)
    MaterialCalendarView mCalendarView;

    @BindView(R.id.tab_header)
    TabLayout mTabHeader;

    /**
     * Start of the range, set while tab 0 is selected; null until chosen or after an inverted pair
     * is cleared.
     */
    @Nullable
    private CalendarDay mStartDay;

    /**
     * End of the range, set while tab 1 is selected; it may equal mStartDay, which
     * StartEndDecorator marks.
     */
    @Nullable
    private CalendarDay mEndDay;

    private OnDateSelectedListener mSelectedListener;

    /**
     * The calendar setup and the tab calls use the bound views, so they run after setContentView.
     * Tabs are added in the order start then end, and every position 0 or 1 elsewhere relies on
     * that order.
     */
    public CalendarDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_calendar);
        initCalendarView();

        mTabHeader.addTab(newTab(R.string.label_start_time));
        mTabHeader.addTab(newTab(R.string.label_end_time));
    }


    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.mSelectedListener = listener;
    }

    /**
     * Example: the start tab is selected, the end is the 10th and the 12th is tapped, so validDate
     * fails, a toast shows and nothing changes. Tapping the 5th instead sets the start to the 5th;
     * since the end exists the tab stays, both ends are set, and the listener gets 5th–10th.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (!validDate(date)) {
            ToastCompat.showText(R.string.prompt_start_greater_than_end);
            return;
        }
        // Records the tapped day in the slot of the current tab before the decorators redraw, so
        // Start/End marks follow it.
        switchSelectedDate(widget, date, selected);

        widget.invalidateDecorators();
        // A deselection reported by the widget, or a range still missing one end, keeps the dialog
        // open.
        if (!selected || mStartDay == null || mEndDay == null) {
            return;
        }

        if (mSelectedListener != null) {
            // Passes new CalendarDay copies built from the stored dates rather than the fields
            // themselves.
            mSelectedListener.onDateSelected(this,
                    CalendarDay.from(mStartDay.getDate()),
                    CalendarDay.from(mEndDay.getDate()));
        }

        // The dialog closes only after a complete pair has been reported.
        dismiss();
    }

    /**
     * 初始设置已选时间
     *
     * @param startDate 开始时间 可为空
     * @param endDate   结束时间 可为空
     */
    void setSelectedDate(@Nullable Date startDate, @Nullable Date endDate) {
        // Starts on tab 0 so that switchSelectedDate below writes the start slot first.
        setTabHeaderSelected(0);
        mStartDay = startDate == null ? null : CalendarDay.from(startDate);
        mEndDay = endDate == null ? null : CalendarDay.from(endDate);

        // Neither date given, or start after end: both are cleared and the dialog opens empty on
        // the start tab.
        if ((mStartDay == null && mEndDay == null)
                || (mStartDay != null && mEndDay != null
                && mStartDay.isAfter(mEndDay)))
        {
            mStartDay = null;
            mEndDay = null;
        } else if (mStartDay != null) {
            // Re-stores the start through the tab-0 path so its tab label is filled; with an end
            // present the tab stays on start.
            switchSelectedDate(mCalendarView, mStartDay, true);
            if (mEndDay != null) {
                // Fills the end tab label directly, because switchSelectedDate only labels the
                // current tab.
                setSelectedDate(mEndDay, 1, View.VISIBLE);
            }
        } else if (mEndDay != null){
            // Only an end was given: switching to tab 1 makes switchSelectedDate store it as the
            // end and then jump back to the start tab.
            setTabHeaderSelected(1);
            switchSelectedDate(mCalendarView, mEndDay, true);
        }
        mCalendarView.invalidateDecorators();
    }

    private void initCalendarView() {
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setDynamicHeightEnabled(false);
        // Single selection mode, so the widget holds one highlighted day; the range itself lives
        // in mStartDay and mEndDay.
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Dates of neighbouring months are shown too, which is why HighlightWeekendsDecorator
        // checks the month.
        mCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        mCalendarView.setTitleFormatter(day -> DateFormat.format(getContext().getString(R.string.format_yyyy_mm), day.getDate()));
        // Colours only the first character of the Saturday and Sunday headers; other headers are
        // returned unchanged.
        mCalendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(IAppHelper.getStringArray(R.array.array_week_title)) {
            @Override
            public CharSequence format(int dayOfWeek) {
                boolean booleanHalidays = dayOfWeek == Calendar.SUNDAY
                        || dayOfWeek == Calendar.SATURDAY;
                CharSequence formatText = super.format(dayOfWeek);
                SpannableString weekTitle = new SpannableString(formatText);

                if (booleanHalidays) {
                    weekTitle.setSpan(
                            new ForegroundColorSpan(IAppHelper.getColor(R.color.colorThemeYellow)),
                            0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    return weekTitle;
                } else {
                    return formatText;
                }
            }
        });
        // Order in the list is the order the decorators are applied.
        mCalendarView.addDecorators(getDecorators());

        // HighlightWeekendsDecorator depends on the displayed month, so paging must redraw
        // decorations.
        mCalendarView.setOnMonthChangedListener(
                (widget, date) -> widget.invalidateDecorators());
        // Caps selection at today, so future days cannot be tapped.
        mCalendarView.state().edit().setMaximumDate(CalendarDay.today()).commit();


    }

    /**
     * StartEndDecorator, StartDecorator and EndDecorator match mutually exclusive days: equal
     * ends, start only, end only.
     */
    private List<DayViewDecorator> getDecorators() {
        return Arrays.asList(
                new HighlightWeekendsDecorator(),
                new StartEndDecorator(),
                new StartDecorator(),
                new EndDecorator());
    }

    /**
     * A missing tab is ignored rather than failing.
     */
    private void setTabHeaderSelected(int position) {
        TabLayout.Tab tab = mTabHeader.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 切换日期选择
     *
     * @see android.support.design.widget.TabLayout.Tab#select()
     */
    private void switchSelectedDate(MaterialCalendarView widget,
                                    CalendarDay date,
                                    boolean selected)
    {
        TabLayout.Tab checkTab = null;
        int currentTabPosition = mTabHeader.getSelectedTabPosition();

        // Only positions 0 and 1 exist; any other value leaves both slots untouched but still
        // labels that position.
        switch (currentTabPosition) {
            case 0:
                if (mStartDay != null) {
                    // Clears the widget highlight of the day being replaced in this slot before
                    // overwriting it.
                    widget.setDateSelected(mStartDay, false);
                }
                mStartDay = date;
                // Moves to the end tab only when the end is still empty, so later taps keep
                // editing the start.
                checkTab = mTabHeader.getTabAt(1);
                if (mEndDay == null && checkTab != null) {
                    checkTab.select();
                }
                break;
            case 1:
                if (mEndDay != null) {
                    widget.setDateSelected(mEndDay, false);
                }
                mEndDay = date;
                checkTab = mTabHeader.getTabAt(0);
                if (mStartDay == null && checkTab != null) {
                    checkTab.select();
                }
                break;
        }
        // Shows the chosen date in the header of the tab that was current when the tap arrived,
        // not the one just selected.
        setSelectedDate(date, currentTabPosition, View.VISIBLE);
    }

    /**
     * Equal start and end pass; only a start after the end, as the result of this tap, is
     * rejected.
     */
    private boolean validDate(CalendarDay date) {
        int currentTabPosition = mTabHeader.getSelectedTabPosition();

        switch (currentTabPosition) {
            case 0:
                if (mEndDay != null && date.isAfter(mEndDay)) {
                    return false;
                }
                break;
            case 1:
                if (mStartDay != null && mStartDay.isAfter(date)) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Returns null when the tab position does not exist, and the tab unchanged when it has no
     * custom view.
     */
    @Nullable
    private TabLayout.Tab setSelectedDate(CalendarDay day,
                                          @IntRange(from = 0, to = 1) int tabPosition,
                                          int dateVisibility)
    {
        TabLayout.Tab tab = mTabHeader.getTabAt(tabPosition);
        if (tab == null) {
            return null;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return tab;
        }

        // The large title is visible only when the date area is INVISIBLE; when the date is
        // VISIBLE it is gone.
        int smallTitleVisibility = dateVisibility == View.INVISIBLE ? View.VISIBLE : View.GONE;

        tabView.findViewById(R.id.tv_title_large).setVisibility(smallTitleVisibility);
        tabView.findViewById(R.id.layout_date).setVisibility(dateVisibility);
        // A null day still applies the visibility changes but leaves the date text as it was.
        if (day == null) {
            return tab;
        }
        TextView tvEndTime = ButterKnife.findById(tabView, R.id.tv_date);
        tvEndTime.setText(DateFormatCompat.formatYMD(day.getDate()));

        return tab;
    }

    /**
     * Both title views carry the same text; setSelectedDate decides which of them is visible.
     */
    private TabLayout.Tab newTab(@StringRes int resId) {
        // Passing mTabHeader as parent without attaching lets the layout params resolve against
        // the tab strip.
        View custom = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_tab_select_date, mTabHeader, false);
        TextView tvTitleSmall = ButterKnife.findById(custom, R.id.tv_title_small);
        TextView tvTitleLarge = ButterKnife.findById(custom, R.id.tv_title_large);
        tvTitleSmall.setText(resId);
        tvTitleLarge.setText(resId);

        return mTabHeader.newTab().setCustomView(custom);
    }

    /**
     * Colours weekend days, but only those inside the month currently shown.
     */
    private class HighlightWeekendsDecorator implements DayViewDecorator {

        /**
         * One Calendar reused for every day checked, so shouldDecorate mutates it on each call.
         */
        private final Calendar calendar = Calendar.getInstance();

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            day.copyTo(calendar);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            // Compares month only; days of the neighbouring months shown at the edges fail this
            // check and stay plain.
            return mCalendarView.getCurrentDate().getMonth() == day.getMonth()
                    && (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(IAppHelper.getColor(R.color.colorThemeYellow)));
        }
    }

    /**
     * Marks the single day that is both start and end with the combined label.
     */
    private class StartEndDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mStartDay != null && mEndDay != null
                    && mStartDay.equals(mEndDay) && mStartDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_start_end)));
        }
    }

    /**
     * Matches the start day only while it differs from the end; a null end counts as different.
     */
    private class StartDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mStartDay != null
                    && !mStartDay.equals(mEndDay)
                    && mStartDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_start)));
        }
    }

    /**
     * Matches the end day only while it differs from the start; a null start counts as different.
     */
    private class EndDecorator extends SelectorDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mEndDay != null
                    && !mEndDay.equals(mStartDay)
                    && mEndDay.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            super.decorate(view);
            view.addSpan(new TextSpan(getContext().getString(R.string.label_end)));
        }
    }

    /**
     * Supplies the shared background and white text; the three range decorators override
     * shouldDecorate and reuse decorate.
     */
    private class SelectorDecorator implements DayViewDecorator {
        private final Drawable mBackground;

        /**
         * The drawable is loaded once per decorator instance and reused for every day it
         * decorates.
         */
        SelectorDecorator() {
            mBackground = ContextCompat.getDrawable(getContext(), R.drawable.shape_date_background);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return mCalendarView.getSelectedDates().contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(mBackground);
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
        }
    }

    /**
     * Draws a small label under the day number, for example the start or end mark.
     */
    private class TextSpan implements LineBackgroundSpan {

        private static final int OFFSET_Y = 4;
        private static final int TEXT_SIZE = 10;

        private final String mText;

        private TextSpan(@NonNull String text) {
            this.mText = text;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top,
                int baseline, int bottom, CharSequence text, int start, int end,
                int lnum)
        {
            // Works on a copy so the colour, size and alignment do not leak into the day's own
            // text paint.
            Paint paint = new Paint(p);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorThemeRed));
            paint.setTextSize(IAppHelper.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centred horizontally at half the cell width, one font height plus 4 px below the
            // line bottom; with bottom 40 and a font height of 13 the baseline is at 57.
            c.drawText(mText, ((right - left) >> 1), bottom
                    + (fontMetrics.bottom - fontMetrics.top) + OFFSET_Y, paint);
        }
    }

    /**
     * Called once both ends are chosen, just before the dialog dismisses itself.
     */
    public interface OnDateSelectedListener {

        /**
         * 日期选择后的回调
         *
         * @param startDay 所选最小时间 不为空
         * @param endDay   所选最大时间 不为空
         */
        void onDateSelected(CalendarDialog dialog, CalendarDay startDay, CalendarDay endDay);

    }
}
