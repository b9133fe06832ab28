/*
 * Shows deal statistics as one of three fragments, picked from a statistics-type list dialog, with
 * a time button whose dialog depends on that pick. Choosing a type tells the outgoing fragment it
 * lost its tab, shows the fragment at the same position, and makes the matching time dialog select
 * its default. That selection updates the time button and reaches the shown fragment: directly for
 * the channel date dialog at position 0, or through onSelected for the visit-time linkage dialog
 * at the other positions. initDatas and initListeners use the dialogs created in initViews, so
 * initViews must run first.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.dialog.LinkageDialog;
import com.pridania.app.dcontrol.dialog.SimpleChooseListDialog;
import com.pridania.app.dcontrol.dialog.StatisticsDateDialog;
import com.pridania.app.dcontrol.dialog.VisitTimeDialog;
import com.pridania.app.dcontrol.entity.Linkage;
import com.pridania.app.dcontrol.entity.VisitDate;
import com.pridania.app.dcontrol.fragment.BaseToVisitFragment;
import com.pridania.app.dcontrol.fragment.DealRateFragment;
import com.pridania.app.dcontrol.fragment.PurchaseTrendFragment;
import com.pridania.app.dcontrol.fragment.SignedTrendFragment;

import java.util.List;

public class DealActivity extends BaseActivity implements LinkageDialog.OnSelectedListener {

    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;
    @BindView(R.id.btn_deal_type)
    Button mBtnDealType;

    /**
     * Fragment now shown in the container; null until a statistics type has been picked, so every
     * forward checks it first.
     */
    @Nullable
    private BaseToVisitFragment mToVisitFragment;
    private StatisticsDateDialog mChannelTimeDialog;
    private SimpleChooseListDialog mStatisticsTypeDialog;
    private VisitTimeDialog mNormalTimeDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mNormalTimeDialog = new VisitTimeDialog(this);
        mChannelTimeDialog = new StatisticsDateDialog(this);
        mStatisticsTypeDialog = new SimpleChooseListDialog(this);
        // showFragment uses the list position as the index into this array, so its order must
        // match the entries of the statistics-type list.
        getFragmentHelper().setFragments(new BaseToVisitFragment[]{
                DealRateFragment.newInstance(),
                PurchaseTrendFragment.newInstance(),
                SignedTrendFragment.newInstance()
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Only the visit-time dialog reports to this activity; the channel dialog gets its own
        // listener in initListeners.
        mNormalTimeDialog.setOnSelectedListener(this);

        mStatisticsTypeDialog.setTitle(R.string.label_switch_statistics_type);
        mStatisticsTypeDialog.addAll(R.array.array_statistics_deal_type);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The channel dialog hands its request params and tab text straight to the fragment,
        // without going through onSelected.
        mChannelTimeDialog.setOnSelectedListener((params, tabText) -> {
            mBtnTime.setText(tabText);
            if (mToVisitFragment != null) {
                mToVisitFragment.onSelected(params, tabText);
            }
        });
        mStatisticsTypeDialog.setOnItemClickListener((dialog, item, position) -> {
            mBtnDealType.setText(item);
            if (mToVisitFragment != null) {
                // The outgoing fragment is told first, before showFragment replaces the reference.
                mToVisitFragment.onTabUnselected(null);
            }
            mToVisitFragment = (BaseToVisitFragment) getFragmentHelper().showFragment(R.id.fragment_container, position);
            if (position == 0) {
                mChannelTimeDialog.selectDefault();
            } else {
                // Posted to the decor view, so the default selection runs on a later pass of the
                // main thread's message loop, not inside this click callback.
                getWindow().getDecorView().post(() -> mNormalTimeDialog.selectDefault());
            }
        });
        // Preselects the first statistics type when the screen starts.
        mStatisticsTypeDialog.select(0);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_deal;
    }

    @OnClick({R.id.btn_time, R.id.btn_deal_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                // The time button opens the dialog that matches the current type, e.g. position 0
                // opens the channel dialog and position 2 the visit-time dialog.
                if (mStatisticsTypeDialog.getSelectedPosition() == 0) {
                    mChannelTimeDialog.show();
                } else {
                    mNormalTimeDialog.show();
                }
                break;
            case R.id.btn_deal_type:
                mStatisticsTypeDialog.show();
                break;
        }
    }


    /**
     * The button text follows the last chosen level for any linkage dialog, but only a
     * VisitTimeDialog with a finished selection sends year, date and date list to the fragment.
     */
    @Override
    public void onSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage last) {
        if (last != null) {
            mBtnTime.setText(last.getName());
        }

        if (!(dialog instanceof VisitTimeDialog)) {
            return;
        }

        VisitTimeDialog visitTimeDialog = (VisitTimeDialog) dialog;
        if (!visitTimeDialog.isSelected()) {
            return;
        }
        int year = visitTimeDialog.getSelectedYear();
        VisitDate date = visitTimeDialog.getSelectedDate();
        List<VisitDate> dates = visitTimeDialog.getSelectedVisitDates();
        if (mToVisitFragment != null) {
            mToVisitFragment.onDateSelected(year, date, dates);
        }
    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage last) {
        dialog.dismiss();
    }
}
