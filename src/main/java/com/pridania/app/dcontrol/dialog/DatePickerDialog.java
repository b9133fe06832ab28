/*
 * Date choice dialog on the bottom choice frame. The parent constructor inflates
 * dialog_date_picker, and the picker's values are read only when confirm is pressed, so scrolling
 * the picker reports nothing.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.DatePicker;

import com.pridania.app.dcontrol.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A titled date picker. Confirming reports the picked year, month (0-based, as Calendar) and day.
 */
public class DatePickerDialog extends ChooseDialog {

    private DatePicker mDatePicker;
    @Nullable
    private OnDateChangedListener mDateChangedListener;

    public DatePickerDialog(Context context, @StringRes int titleId) {
        super(context);
        setTitle(titleId);
        // Looked up after super returns, since only then is the content view set.
        mDatePicker = findViewById(R.id.date_picker);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_date_picker;
    }

    public void setOnDateChangedListener(@Nullable OnDateChangedListener listener) {
        mDateChangedListener = listener;
    }

    /**
     * The date at the start of the given day; month is 0-based.
     */
    public Date getDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so the result falls at midnight local time
        // rather than at the moment of the call.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    @Override
    public void onConfirm() {
        if (mDateChangedListener != null) {
            // Reported before dismissing, so the listener still sees a showing dialog.
            mDateChangedListener.onDateChanged(this, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        super.onConfirm();
    }

    public interface OnDateChangedListener {
        void onDateChanged(DatePickerDialog dialog, int year, int month, int dayOfMonth);
    }
}
