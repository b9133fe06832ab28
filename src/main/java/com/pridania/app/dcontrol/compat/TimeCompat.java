/*
 * Builds Monday-to-Sunday weeks as VisitDate start and end dates for a calendar year, numbered
 * from 1 starting with the week that holds 1 January, and finds the week holding a given date. All
 * three methods step back to Monday with the same Sunday-to-7 remapping, in the default time zone
 * of Calendar.getInstance(). getWeeksOfYear also writes the number of today's week into the static
 * VisitDate.sCurrentWeeksInWeekYear.
 */
package com.pridania.app.dcontrol.compat;

import com.pridania.app.dcontrol.entity.VisitDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeCompat {
    public static List<VisitDate> getWeeksOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes the time fields, so the walk starts at midnight on 1 January.
        calendar.set(year, 0, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7; this remaps the days to Monday 1 through Sunday
        // 7, and going back dayOfWeek-1 days lands on Monday. For example, 1 January 2020 is a
        // Wednesday: 4 becomes 3, and stepping back 2 days gives Monday 30 December 2019.
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek--;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek+1);
        List<VisitDate> weeks = new ArrayList<>();
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        // Today is cut to midnight because each end date is Sunday at 00:00; an uncut Sunday
        // afternoon would fall after the end and match no week.
        nowCalendar.clear();
        nowCalendar.set(nowYear, nowMonth, nowDay);
        Date now = nowCalendar.getTime();
        int weeksInWeekYear = 1;
        // Loops while the week's Monday has not reached the next year, so the last week may end in
        // January of year+1. The year 2020 gives 53 weeks, the last starting Monday 28 December
        // 2020.
        while (calendar.get(Calendar.YEAR) <= year) {
            VisitDate week = new VisitDate();
            week.setStartDate(calendar.getTime());
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            Calendar endCalendar = (Calendar) calendar.clone();
            endCalendar.add(Calendar.DAY_OF_MONTH, -1);
            week.setEndDate(endCalendar.getTime());
            week.setWeeksInWeekYear(weeksInWeekYear);
            weeks.add(week);
            Date start = week.getStartDate();
            Date end = week.getEndDate();
            if (!start.after(now)&&!end.before(now)) {
                // Static side effect, read outside this class; it keeps its old value when today
                // lies outside every listed week.
                VisitDate.sCurrentWeeksInWeekYear = weeksInWeekYear;
            }
            weeksInWeekYear++;
        }
        return weeks;
    }

    public static VisitDate getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The time of day is kept, so start and end carry the same clock time as date; the week is
        // always numbered 1.
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek--;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek+1);
        VisitDate week = new VisitDate();
        week.setStartDate(calendar.getTime());
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        Calendar endCalendar = (Calendar) calendar.clone();
        endCalendar.add(Calendar.DAY_OF_MONTH, -1);
        week.setEndDate(endCalendar.getTime());
        week.setWeeksInWeekYear(1);
        return week;
    }

    public static VisitDate getWeekOfYear(int year, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);
        Calendar theCalendar = Calendar.getInstance();
        theCalendar.setTime(date);
        int nowYear = theCalendar.get(Calendar.YEAR);
        int nowMonth = theCalendar.get(Calendar.MONTH);
        int nowDay = theCalendar.get(Calendar.DAY_OF_MONTH);
        theCalendar.clear();
        theCalendar.set(nowYear, nowMonth, nowDay);
        // date is cut to midnight so that the inclusive check against Sunday 00:00 end dates
        // catches any time on a Sunday.
        date = theCalendar.getTime();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek--;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek+1);
        int weeksInWeekYear = 1;
        while (calendar.get(Calendar.YEAR) <= year) {
            VisitDate week = new VisitDate();
            week.setStartDate(calendar.getTime());
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            Calendar endCalendar = (Calendar) calendar.clone();
            endCalendar.add(Calendar.DAY_OF_MONTH, -1);
            week.setEndDate(endCalendar.getTime());
            week.setWeeksInWeekYear(weeksInWeekYear);
            Date startDate = week.getStartDate();
            Date endDate = week.getEndDate();
            if (!startDate.after(date)&&!endDate.before(date)) {
                return week;
            }
            weeksInWeekYear++;
        }
        // Reached when date lies outside every week of year; a date up to the Sunday of the last
        // week, even in January of year+1, still matches.
        return null;
    }
}
