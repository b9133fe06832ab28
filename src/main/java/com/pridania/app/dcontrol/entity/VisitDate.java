/*
 * Represents a start/end date range with a week index, cutting both dates to the start of their
 * day and treating two ranges as equal when both dates match.
 */
package com.pridania.app.dcontrol.entity;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VisitDate {

    /** 当前的日期在week year & week of week year中对应的维度值 */
    public static int sCurrentWeeksInWeekYear = 0;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private Date startDate, endDate;
    private int weeksInWeekYear;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        // Formatting to "yyyy-MM-dd" and parsing back yields midnight of the same day; on
        // ParseException the stack trace is printed and the old startDate stays.
        try {
            this.startDate = DATE_FORMAT.parse(DateFormat.format("yyyy-MM-dd", startDate).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        try {
            this.endDate = DATE_FORMAT.parse(DateFormat.format("yyyy-MM-dd", endDate).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public int getWeeksInWeekYear() {
        return weeksInWeekYear;
    }

    public void setWeeksInWeekYear(int weeksInWeekYear) {
        this.weeksInWeekYear = weeksInWeekYear;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof VisitDate) {
            if (obj != this) {
                VisitDate visitDate = (VisitDate) obj;
                // weeksInWeekYear is ignored, so ranges with equal start and end dates compare
                // equal whatever their week index.
                if (!visitDate.getStartDate().equals(this.getStartDate()) || !visitDate.getEndDate().equals(this.getEndDate())) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Inclusive at both ends; since endDate is midnight of its day, a date with a later time on
     * that same day counts as after it and returns false.
     */
    public boolean include(Date date) {
        return date != null && !date.before(startDate) && !date.after(endDate);
    }
}
