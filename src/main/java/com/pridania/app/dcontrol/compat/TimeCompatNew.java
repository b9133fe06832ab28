/*
 * Splits a calendar year into Monday-based weeks as VisitDate ranges and finds the week holding a
 * date. The weeks are handled as half-open, from Monday 00:00 up to the next Monday, so times need
 * no cutting to midnight. getWeeksOfYear lists the weeks of a year, stopping after the week that
 * holds date when the year is the current one or later, and it stores the number of the week
 * holding now in the static VisitDate.sCurrentWeeksInWeekYear. getWeekOfDate and getWeekOfYear
 * each return a single week.
 */
package com.pridania.app.dcontrol.compat;

import com.pridania.app.dcontrol.entity.VisitDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeCompatNew {
    /**
     *
     * @param year 当前年
     */
    public static List<VisitDate> getWeeksOfYear(int year,Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Holds the current year, which decides below whether the list stops at date.
        int toDay = Calendar.getInstance().get(Calendar.YEAR);
        //定位到1月1号所在周的周一
        calendar.set(year, 0, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        } else {
            dayOfWeek--;
        }
        // Steps back to Monday: Calendar's Sunday 1 becomes 7 and the other days drop by one. For
        // example, 1 January 2023, a Sunday, goes back 6 days to Monday 26 December 2022.
        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek+1);

        List<VisitDate> weeks = new ArrayList<>();

        // The current moment, not cut to midnight: the checks below treat the next Monday as an
        // exclusive end.
        Date now = new Date();

        // For the current or a later year, date must be non-null, since its time is read on every
        // pass.
        if(year>=toDay){//注意 年份
            int weeksInWeekYear = 1;
            // Stops at the first Monday later than date, so the list ends with the week holding
            // date. A date on the Thursday of week 10 gives weeks 1 to 10, and a date before the
            // first Monday gives an empty list.
            while (calendar.get(Calendar.YEAR) <= year) {
                VisitDate week = new VisitDate();
                //注意 比较当前毫秒数
                if(date.getTime()<calendar.getTime().getTime()){
                    //不能继续加入时间
                    break;
                }else{
                    //可以继续添加时间
                    week.setStartDate(calendar.getTime());
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    Calendar endCalendar = (Calendar) calendar.clone();
                    endCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    week.setEndDate(endCalendar.getTime());
                    week.setWeeksInWeekYear(weeksInWeekYear);
                    weeks.add(week);
                    Date start = week.getStartDate();
                    // start <= now < next Monday marks the current week; calendar already points
                    // at the next Monday here.
                    if (!start.after(now)&&now.before(calendar.getTime())) {
                        VisitDate.sCurrentWeeksInWeekYear = weeksInWeekYear;
                    }
                    weeksInWeekYear++;
                }
            }
            return weeks;
        }else{
            // Past years list every week whose Monday falls before year+1 (53 weeks for 2020),
            // whatever date is.
            int weeksInWeekYear = 1;
            //注意 比较年份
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
                if (!start.after(now)&&now.before(calendar.getTime())) {
                    // Matches only if now lies in one of the listed weeks, such as the final week
                    // of a past year running into January of the current year.
                    VisitDate.sCurrentWeeksInWeekYear = weeksInWeekYear;
                }
                weeksInWeekYear++;
            }
            return weeks;
        }
    }

    public static VisitDate getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The time of day of date is kept, so start and end fall at that clock time; the week is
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

    /**
     * Returns the first week, from Monday midnight up to the next Monday midnight, that holds date,
     * numbered from 1 as in getWeeksOfYear. Returns null if no week does.
     */
    public static VisitDate getWeekOfYear(int year, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);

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
            if (!startDate.after(date)&&date.before(calendar.getTime())) {
                return week;
            }
            weeksInWeekYear++;
        }
        // Null when date falls before the first Monday or on or after the Monday that follows the
        // last week.
        return null;
    }

}
