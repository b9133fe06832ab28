/*
 * Shows visit counts per source channel for a day, week or month range as a column chart. Each
 * column splits into new and repeat visits. Dates confirmed in the TakeVisitDateDialog arrive in
 * onDateChanged, which stores them, updates the range label and requests statistics. The result
 * comes back in onNext, since this fragment is its own Observer. onNext passes the data to the
 * optional callback, updates the load prompt and rebuilds the chart. It also keeps the list so
 * onItemClick can map a tapped column back to its channel.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.TimeCompat;
import com.pridania.app.dcontrol.dialog.TakeVisitDateDialog;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;
import com.pridania.app.dcontrol.entity.TakeVisitStatisticsParams;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.enums.DateType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.helper.TakeVisitHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.entity.DefinedColumn;
import com.pridania.app.dcontrol.widget.entity.DefinedSubColumn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.functions.Action1;

@SuppressWarnings({"WeakerAccess"})
public class TakeVisitFragment extends BaseFragment implements
        OnItemClickListener,
        TakeVisitDateDialog.OnDateChangedListener,
        Observer<TakeVisitStatistics> {

    @BindView(R.id.tv_to_visits_date)
    TextView mTvToVisitsDate;
    @BindView(R.id.dcv_channel_visit)
    DefinedColumnChartView mDcvChannelVisit;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    // Sets the dialog's kind, the label format and the query type sent to the server, so it must
    // be known before initViews.
    private DateType mDateType;
    // Range last confirmed in the dialog, null until the first onDateChanged; also passed on when
    // a column is tapped.
    private Date mStartDate;
    private Date mEndDate;
    private TakeVisitDateDialog mDatePickerDialog;
    // Channels from the last response, in chart column order, so a column position indexes this
    // list directly.
    @Nullable
    private List<TakeVisitStatistics.VisitNewOldTrendDto> mVisitNewOldTrendDtos;
    @Nullable
    private Action1<TakeVisitStatistics> mAction1;

    private static final String ARG_DATE_TYPE = "date_type";

    // The type is also kept in the arguments Bundle; the callback is stored only in a field. The
    // type must be non-null because refreshData switches on it.
    public static TakeVisitFragment newInstance(DateType type, Action1<TakeVisitStatistics> action) {
        TakeVisitFragment fragment = new TakeVisitFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE_TYPE, type);
        fragment.setArguments(args);
        fragment.mDateType = type;
        fragment.mAction1 = action;
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fragment restored by the system is rebuilt without newInstance, so the type is read
        // back from the arguments.
        if (null == mDateType && null != getArguments()) {
            mDateType = (DateType) getArguments().getSerializable(ARG_DATE_TYPE);
        }
        mDatePickerDialog = new TakeVisitDateDialog(getContext(), mDateType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        refreshData(mStartDate, mEndDate);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The listener is attached before the default date is confirmed, so that confirmation can
        // reach onDateChanged.
        mDcvChannelVisit.setOnItemClickListener(this);
        mDatePickerDialog.setOnDateChangedListener(this);
        mDatePickerDialog.selectDefault(new Date());
        mDatePickerDialog.onConfirm();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_take_visit;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {

        // Ignores taps that arrive before any data or after a shorter list replaced it.
        if (null == mVisitNewOldTrendDtos || mVisitNewOldTrendDtos.size() <= position) {
            return;
        }
        TakeVisitStatistics.VisitNewOldTrendDto dto = mVisitNewOldTrendDtos.get(position);

        // Channel id 0 opens the custom view under a channel object with id 0 and the row's name;
        // any other id opens the group staff view. Both receive the current range.
        if (dto.getChannelId() == 0) {
            TakeVisitHelper.viewChannelCustom(this, new TakeVisitChannel(0, dto.getChannelName()), mStartDate, mEndDate);
        } else {
            TakeVisitHelper.viewChannelGroupStaff(this, dto, mStartDate, mEndDate);
        }
    }

    @Override
    public void onDateChanged(TakeVisitDateDialog dateDialog, Date start, Date end) {
        this.mStartDate = start;
        this.mEndDate = end;
        refreshData(mStartDate, mEndDate);
    }

    private void refreshData(Date start, Date end) {
        if (null == mTvToVisitsDate) {
            return;
        }

        final CharSequence startDesc = DateFormatCompat.formatYMD(mStartDate);
        final CharSequence endDesc = DateFormatCompat.formatYMD(end);
        // Day shows the start date, Week shows start to end, and Month shows only the start's year
        // and month.
        switch (mDateType) {
            case Day:
                mTvToVisitsDate.setText(startDesc);
                break;
            case Week:
                mTvToVisitsDate.setText(getString(R.string.label_to_, startDesc, endDesc));
                break;
            case Month:
                mTvToVisitsDate.setText(DateFormatCompat.formatYM(mStartDate));
                break;
            default:
                break;
        }

        requestStatisticsDatas(start, end);
    }


    private void requestStatisticsDatas(Date start, Date end) {
        // With no confirmed range, as on an initDatas before the dialog reports dates, nothing is
        // requested.
        if (null == start || null == end) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);

        TakeVisitStatisticsParams params = new TakeVisitStatisticsParams();
        params.setQueryType(mDateType.type);
        params.setBuildingId(EstateHelper.getSelectedEstateId());
        params.setDay(calendar.get(Calendar.DATE));
        // Calendar months are zero-based, so a March start gives 2 and is sent as 3.
        params.setMonth(calendar.get(Calendar.MONTH) + 1);
        params.setYear(calendar.get(Calendar.YEAR));
        final VisitDate visitDate = TimeCompat.getWeekOfYear(params.getYear(), start);
        // The week is set only when the helper finds one for the start date in that year.
        if (null != visitDate) {
            params.setWeek(visitDate.getWeeksInWeekYear());
        }
        HttpMethods.getTakeVisitStatistics(this, params, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(TakeVisitStatistics statistics) {
        // The callback runs first and gets every response, even one with no channel rows.
        if (null != mAction1) {
            mAction1.call(statistics);
        }
        mVisitNewOldTrendDtos = statistics.getVisitNewOldTrendDtos();
        if (null != mVisitNewOldTrendDtos && !mVisitNewOldTrendDtos.isEmpty()) {
            mLoadPromptView.setSuccess();
        } else {
            mLoadPromptView.setError(HttpException.ERROR_NOT_DATA, true);
        }

        // A null list leaves the previous chart in place, while an empty list goes on and sets a
        // chart with no columns.
        if (null == mVisitNewOldTrendDtos) {
            return;
        }

        final List<DefinedColumn> columns = new ArrayList<>();

        Stream.of(mVisitNewOldTrendDtos).forEach(dto -> {

            final int visitNewNum = dto.getVisitNewNum();
            final int visitOldNum = dto.getVisitOldNum();

            // For example, 5 new and 3 repeat visits give sub-columns of values 5 and 3, in
            // palette colors 0 and 7, each labelled with its count.
            DefinedSubColumn subColumn1 = new DefinedSubColumn(visitNewNum,
                    ColorsCompt.getColor(0)).setLabel(getString(R.string.label_new_visit_count_, FormatCompat.formatInteger(visitNewNum)));

            DefinedSubColumn subColumn2 = new DefinedSubColumn(visitOldNum,
                    ColorsCompt.getColor(7)).setLabel(getString(R.string.label_repeat_visit_count_, FormatCompat.formatInteger(visitOldNum)));

            columns.add(new DefinedColumn(dto.getChannelName(), subColumn1, subColumn2));
        });

        mDcvChannelVisit.setDefinedColumns(columns);
    }

    // Opens the range dialog; a confirmed choice comes back through onDateChanged and reloads the
    // data.
    public void filter() {
        mDatePickerDialog.show();
    }

}
