/*
 * Lists the customers of one NewVisitChannel staff member, split into three CustomType tabs
 * (Undefined, A, B), each backed by a NewVisitChannelCustomFragment. The intent supplies the
 * channel and a start and end date; the title is built from the staff name. initDatas first builds
 * the fragments and tabs with zero counts, then requests page one of type A. The reply rebuilds
 * only the tab labels with the returned counts. getChannelCustoms turns the staff, the selected
 * estate, the date range, a page and a type into one request.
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
import com.pridania.app.dcontrol.entity.NewVisitChannel;
import com.pridania.app.dcontrol.entity.NewVisitChannelCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.fragment.NewVisitChannelCustomFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.Date;

import net.izhuo.app.library.IContext;

import rx.Observer;

public class NewVisitChannelCustomActivity extends BaseTabActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    /**
     * Read from the intent in initViews and dereferenced at once for the title, so the extra must
     * be present.
     */
    private NewVisitChannel mTakeVisitChannel;
    private Date mStartDate;
    private Date mEndDate;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTakeVisitChannel = (NewVisitChannel) BundleCompat.getParcelable(this, "newVisitChannel");
        mStartDate = (Date) BundleCompat.getSerializable(this, "startDate");
        mEndDate = (Date) BundleCompat.getSerializable(this, "endDate");
        setTitle(getString(R.string.title__new_visit_, mTakeVisitChannel.getStaffName()));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTab.addOnTabSelectedListener(this);
        // A null argument is the only case that adds the fragments; later calls pass data and only
        // relabel the tabs.
        refreshTab(null);
        // Only type A page 1 is fetched here; the tab counts come from that reply.
        getChannelCustoms(this, 1, CustomType.A, Callback.inclusion(newVisitChannelCustom -> {
            refreshTab(newVisitChannelCustom);
        }));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_channel_custom;
    }

    /**
     * Pages are 10 items; the customer status is customType.value and the building is the
     * currently selected estate.
     */
    public void getChannelCustoms(IContext context, int pageNum, CustomType customType,
                                  Observer<NewVisitChannelCustom> callback) {
        ChannelCustomParams params = new ChannelCustomParams();
        params.setStaffId(mTakeVisitChannel.getStaffId());
        params.setBuildingId(EstateHelper.getSelectedEstateId());
        // Both dates must have been passed in the intent, since they are formatted without a
        // check.
        params.setBeginTime(DateFormatCompat.formatYMD(mStartDate).toString());
        params.setEndTime(DateFormatCompat.formatYMD(mEndDate).toString());
        params.setPageNum(pageNum);
        params.setPageSize(10);
        params.setCustomerStatus(customType.value);
        HttpMethods.getNewVisitChannelCustoms(context, params, callback);
    }

    private void refreshTab(@Nullable NewVisitChannelCustom newVisitChannelCustom) {
        // No selection gives -1, which is clamped to 0 so the first tab is selected after the
        // first build.
        int selected = Math.max(mTab.getSelectedTabPosition(), 0);
        // Only tabs are removed; the fragments from the first call stay, so indices still match.
        mTab.removeAllTabs();
        // This fixed order keeps tab i and fragment i on the same type.
        Stream.of(CustomType.Undefined, CustomType.A, CustomType.B).forEach(customType -> {
            if (newVisitChannelCustom == null) {
                getFragmentHelper().addFragments(NewVisitChannelCustomFragment.newInstance(customType));
            }
            // Before each addTab the tab count equals the new tab's index, so only the previously
            // selected one is selected, e.g. selected 2 reselects B.
            switch (customType) {
                case Undefined:
                    // The second argument selects the tab that was selected before the rebuild.
                    // Counts stay 0 until data is passed in.
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_, customType.name,
                            (newVisitChannelCustom != null) ? newVisitChannelCustom.getCustomerNum0() : 0)), mTab.getTabCount() == selected);
                    break;
                case A:
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_, customType.name,
                            (newVisitChannelCustom != null) ? newVisitChannelCustom.getCustomerNum1() : 0)), mTab.getTabCount() == selected);
                    break;
                case B:
                    mTab.addTab(mTab.newTab().setText(getString(R.string.label__type_number_, customType.name,
                            (newVisitChannelCustom != null) ? newVisitChannelCustom.getCustomerNum2() : 0)), mTab.getTabCount() == selected);
                    break;
            }
        });
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
