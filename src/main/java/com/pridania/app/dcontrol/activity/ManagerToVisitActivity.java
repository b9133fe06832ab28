/*
 * Visit statistics screen. The user picks a statistics type from a list dialog and a time range
 * from one of two date dialogs. Six fragments are registered in initViews, and choosing item N in
 * the type dialog shows fragment N, so the type array and the setFragments order must match. Types
 * 1, 3 and 5 use StatisticsDateDialog and the others use VisitTimeDialog; both pass the chosen
 * dates to the BaseToVisitFragment being shown.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.pridania.app.dcontrol.fragment.CaptureChannelFragment;
import com.pridania.app.dcontrol.fragment.CumulativeVisitsFragment;
import com.pridania.app.dcontrol.fragment.EveryChannelNewRepeatVisitsFragment;
import com.pridania.app.dcontrol.fragment.EveryChannelNewRepeatVisitsTrendFragment;
import com.pridania.app.dcontrol.fragment.EveryChannelVisitsFragment;
import com.pridania.app.dcontrol.fragment.EveryChannelVisitsTrendFragment;

import java.util.List;

/**
 * 各渠道带访统计
 */
public class ManagerToVisitActivity extends BaseActivity implements LinkageDialog.OnSelectedListener {

    @BindView(R.id.btn_to_visit_type)
    Button mBtnToVisitType;
    @BindView(R.id.btn_time)
    TextView mTvTime;
    /**
     * Lists the statistics types; its selected position also decides which time dialog applies.
     */
    private SimpleChooseListDialog mStatisticsTypeDialog;
    /**
     * Year and month picker whose results come back through this activity's onSelected and
     * onLastSelected.
     */
    private VisitTimeDialog mNormalTimeDialog;
    /**
     * Date picker for the channel types 1, 3 and 5; its results go straight to the fragment.
     */
    private StatisticsDateDialog mChannelTimeDialog;
    /**
     * Fragment currently shown; null until a statistics type has been chosen.
     */
    @Nullable
    private BaseToVisitFragment mToVisitFragment;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 时间
        mNormalTimeDialog = new VisitTimeDialog(this);
        mChannelTimeDialog = new StatisticsDateDialog(this);
        // 统计类型
        mStatisticsTypeDialog = new SimpleChooseListDialog(this);
        // 统计页面
        getFragmentHelper().setFragments(
                CumulativeVisitsFragment.newInstance(),
                EveryChannelVisitsFragment.newInstance(),
                EveryChannelVisitsTrendFragment.newInstance(),
                EveryChannelNewRepeatVisitsFragment.newInstance(),
                EveryChannelNewRepeatVisitsTrendFragment.newInstance(),
                CaptureChannelFragment.newInstance()
        );
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mStatisticsTypeDialog.setOnItemClickListener((dialog, text, position) -> {
            mBtnToVisitType.setText(text);
            // The outgoing fragment gets onTabUnselected with a null tab, so implementations must
            // accept null there.
            if (mToVisitFragment != null) {
                mToVisitFragment.onTabUnselected(null);
            }
            // showFragment returns the fragment at this position. A registered fragment that did
            // not extend BaseToVisitFragment would fail this cast.
            mToVisitFragment = (BaseToVisitFragment) getFragmentHelper().showFragment(R.id.fragment_container, position);
            // 时间选择
            switch (position) {
                // Positions 1, 3 and 5 are EveryChannelVisits, EveryChannelNewRepeatVisits and
                // CaptureChannel; they use the channel date dialog. onViewClicked repeats the same
                // mapping.
                case 1:
                case 3:
                case 5:
                    mChannelTimeDialog.selectDefault();
                    break;
                default:
                    // The normal dialog's default is posted to the decor view, so it runs after
                    // the current UI message has finished.
                    getWindow().getDecorView().post(() -> {
                        mNormalTimeDialog.selectDefault();
                    });
                    break;
            }
        });
        // Preselects the first type once the click listener above is in place.
        mStatisticsTypeDialog.select(0);
        // Channel dates update the label and go directly to the current fragment.
        mChannelTimeDialog.setOnSelectedListener((date, dateText) -> {
            mTvTime.setText(dateText);
            if (mToVisitFragment != null) {
                mToVisitFragment.onSelected(date, dateText);
            }
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // 统计类型
        mNormalTimeDialog.setOnSelectedListener(this);
        mStatisticsTypeDialog.setTitle(R.string.label_switch_statistics_type);
        mStatisticsTypeDialog.addAll(R.array.array_statistics_to_visit_type);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_manager_to_visit;
    }

    @OnClick({R.id.btn_time, R.id.btn_to_visit_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                // 时间选择
                int position = mStatisticsTypeDialog.getSelectedPosition();
                switch (position) {
                    case 1:
                    case 3:
                    case 5:
                        mChannelTimeDialog.show();
                        break;
                    default:
                        mNormalTimeDialog.show();
                        break;
                }
                break;
            case R.id.btn_to_visit_type:
                // 统计类型列表
                mStatisticsTypeDialog.show();
                break;
        }
    }

    @Override
    public void onSelected(LinkageDialog dialog, Integer[] selectedIds, @Nullable Linkage lastSelected) {
        // The label follows the last chosen level even before the selection is complete.
        if (lastSelected != null) {
            mTvTime.setText(lastSelected.getName());
        }
        // Only VisitTimeDialog results carry year and month data; other dialogs just update the
        // label.
        if (!(dialog instanceof VisitTimeDialog)) {
            return;
        }
        VisitTimeDialog visitTimeDialog = (VisitTimeDialog) dialog;
        // While the selection is incomplete, the fragment is not notified.
        if (!visitTimeDialog.isSelected()) {
            return;
        }
        int year = visitTimeDialog.getSelectedYear();
        VisitDate month = visitTimeDialog.getSelectedDate();
        // The fragment gets the year, the chosen month and the list of months that make up the
        // cumulative range.
        List<VisitDate> cumulativeMonths = visitTimeDialog.getSelectedVisitDates();
        if (mToVisitFragment != null) {
            mToVisitFragment.onDateSelected(year, month, cumulativeMonths);
        }
    }

    @Override
    public void onLastSelected(LinkageDialog dialog, Integer[] selectedIds, @Nullable Linkage lastSelected) {
        // Closes the dialog once its last level is picked; onSelected handles the data.
        dialog.dismiss();
    }

}
