/*
 * Shows one staff member's channel customers for a date range, split into three customer-type tabs
 * whose labels carry counts. initViews reads the channel and dates. initDatas adds the fragments
 * and zero-count tabs through refreshTab(null), then requests page 1 of type A and passes the
 * result to refreshTab to fill in the real counts. getChannelCustoms builds the request from this
 * screen's staff, estate and dates for any page and type.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.ChannelCustomParams;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitChannelCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.fragment.ChannelCustomFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.Date;

import net.izhuo.app.library.IContext;

import rx.Observer;

public class ChannelCustomActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    private Date mStartDate;
    private Date mEndDate;
    private TakeVisitChannel mTakeVisitChannel;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTakeVisitChannel = (TakeVisitChannel) BundleCompat.getParcelable(this, "takeVisitChannel");
        mStartDate = (Date) BundleCompat.getSerializable(this, "startDate");
        mEndDate = (Date) BundleCompat.getSerializable(this, "endDate");
        setTitle(mTakeVisitChannel.getStaffName());
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_channel_custom;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
        refreshTab(null);
        // This first request serves the tab counts; refreshTab receives its result.
        getChannelCustoms(this, 1, CustomType.A, Callback.inclusion(this::refreshTab));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    public void getChannelCustoms(IContext context, int curPage, CustomType customType,
                                  Observer<TakeVisitChannelCustom> observer) {
        ChannelCustomParams params = new ChannelCustomParams();
        params.setStaffId(mTakeVisitChannel.getStaffId());
        params.setBuildingId(EstateHelper.getSelectedEstateId());
        params.setBeginTime(DateFormatCompat.formatYMD(mStartDate).toString());
        params.setEndTime(DateFormatCompat.formatYMD(mEndDate).toString());
        params.setPageNum(curPage);
        // Pages are fixed at 10 items.
        params.setPageSize(10);
        params.setCustomerStatus(customType.value);
        HttpMethods.getChannelCustoms(context, params, observer);
    }


    private void refreshTab(@Nullable TakeVisitChannelCustom data){
        // Keeps the current selection across the rebuild. A position of -1, meaning no tab is
        // selected, is clamped to 0, so the first build selects the first tab.
        int selected = Math.max(mTab.getSelectedTabPosition(), 0);
        mTab.removeAllTabs();
        Stream.of(CustomType.Undefined, CustomType.A, CustomType.B).forEach(customType -> {
            // Fragments are added only on the null call, so later refreshes rebuild tabs alone. A
            // second null call would add duplicate fragments.
            if(data == null) getFragmentHelper().addFragments(ChannelCustomFragment.newInstance(customType));
            switch (customType) {
                case A:
                    // getTabCount before adding equals the new tab's index, so the tab whose index
                    // matches the saved position is selected. For example, a saved 2 reselects the
                    // third tab, B. Tab 0 shows count 0, tab 1 count 1 and tab 2 count 2.
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_,
                            customType.name, (data != null ? data.getCustomerNum1() : 0))), mTab.getTabCount() == selected);
                    break;
                case B:
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_,
                            customType.name, (data != null ? data.getCustomerNum2() : 0))), mTab.getTabCount() == selected);
                    break;
                case Undefined:
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_,
                            customType.name, (data != null ? data.getCustomerNum0() : 0))), mTab.getTabCount() == selected);
                    break;
            }
        });
    }
}
