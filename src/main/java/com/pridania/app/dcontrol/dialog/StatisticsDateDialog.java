/*
 * Lets the user pick a statistics time range from a list and reports it as a query type plus
 * display text. Each of the first five positions sets query type position + 1 on one shared params
 * object and notifies the listener at once. The manual entry sets type 6 and opens a calendar
 * dialog, and the listener is notified only after a start and end date come back. For type 6,
 * getSelectedItem builds the text from those dates instead of the list label.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;

import net.izhuo.app.library.helper.IAppHelper;

@SuppressWarnings("ConstantConditions")
public class StatisticsDateDialog extends SimpleChooseListDialog implements com.pridania.app.dcontrol.impl.OnItemClickListener {

    private static final int INDEX_MANUAL_SELECTION = 6;
    @Nullable
    private OnSelectedListener mSelectedListener;

    /**
     * One params object is changed by every selection and handed to the listener;
     * setStatisticsDateParams fills it instead of replacing it.
     */
    private StatisticsDateParams mParams = new StatisticsDateParams();

    private CalendarDialog mCalendarDialog;
    public StatisticsDateDialog(Context context) {
        super(context);
        setTitle(R.string.label_filter_time);
        // This must exist before setOnDateSelectedListener below, which passes its listener
        // straight to the calendar.
        mCalendarDialog = new CalendarDialog(context);
        final StatisticsDateDialog dialog = this;
        addAll(getStringArray(R.array.array_statistics_date));
        // This calls the overridden setOnItemClickListener, so the calendar-opening wrapper runs
        // before this body.
        setOnItemClickListener((chooseDialog, item, position) -> {
            switch (position) {
                case 0:
                    dialog.mParams.setQueryType(1);
                    break;
                case 1:
                    dialog.mParams.setQueryType(2);
                    break;
                case 2:
                    dialog.mParams.setQueryType(3);
                    break;
                case 3:
                    dialog.mParams.setQueryType(4);
                    break;
                case 4:
                    dialog.mParams.setQueryType(5);
                    break;
                case 5:
                    //手动选择
                    dialog.mParams.setQueryType(6);
                    break;
                default:
                    break;
            }
            // Type 6 waits for the date listener, which sends the notification once both dates are
            // set.
            if (dialog.mParams.getQueryType() == 6) {
                //手动选择需等待选择日期后再回调
                return;
            }
            dialog.notifyListener(dialog.getSelectedItem());
        });
        setOnDateSelectedListener((chooseDialog, date, date2) -> {
            // Both dates are stored as year-month-day strings, and getSelectedItem later joins
            // them into the label.
            CharSequence beginTime = DateFormatCompat.formatYMD(date.getDate());
            CharSequence endTime = DateFormatCompat.formatYMD(date2.getDate());
            dialog.mParams.setBeginTime(beginTime.toString());
            dialog.mParams.setEndTime(endTime.toString());
            dialog.notifyListener(dialog.getSelectedItem());
        });
    }

    @Override
    public String getSelectedItem() {
        String text;
        // For type 6 the label shows the stored range rather than the list entry's text.
        if (mParams.getQueryType() == 6) {
            //手动选择
            text = IAppHelper.getString(R.string.label_start_to_end, mParams.getBeginTime(), mParams.getEndTime());
        } else {
            text = super.getSelectedItem();
        }
        return text;
    }

    public void setStatisticsDateParams(StatisticsDateParams params) {
        mParams.setStatisticsDateParams(params);
    }

    /**
     * Types 1 to 6 map to positions 0 to 5, and any other type falls back to position 0.
     */
    public void selectByType(int type) {
        int index = 0;
        switch (type) {
            case 1:
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            case 4:
                index = 3;
                break;
            case 5:
                index = 4;
                break;
            case 6:
                //手动选择
                index = 5;
                break;
            default:
                break;
        }
        // Type 6 does not move the list selection; it only re-sends the stored range with its
        // text.
        if (type == 6) {
            notifyListener(getSelectedItem());
        } else {
            //切换到选中位置
            select(index);
        }
    }

    public void selectDefault() {
        // The default is type 2, which is list position 1.
        selectByType(2);
    }

    public void setOnDateSelectedListener(CalendarDialog.OnDateSelectedListener listener) {
        mCalendarDialog.setOnDateSelectedListener(listener);
    }

    @Override
    public void setOnItemClickListener(SimpleChooseListDialog.OnItemClickListener listener) {
        StatisticsDateDialog dialog = this;
        super.setOnItemClickListener((listDialog, item, position) -> {
            // Only the last item opens the calendar, with its previous selection cleared, before
            // the caller's listener runs.
            if (position == dialog.getItemCount() - 1) {
                dialog.mCalendarDialog.setSelectedDate(null, null);
                dialog.mCalendarDialog.show();
            }
            if (listener != null) {
                listener.onItemClick(listDialog, item, position);
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Without a listener, selections update mParams silently.
     */
    private void notifyListener(String text) {
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(mParams, text);
        }
    }

    public interface OnSelectedListener {
        void onSelected(StatisticsDateParams params, String text);
    }
}
