/*
 * Shows credit figures for one group. The record in the extras names the group, and on each resume
 * the screen requests staff credit info for that record's id. The response arrives in call, which
 * fills the name, totals and list. Tapping a row opens StaffCreditDetailActivity for that row's
 * record. onResume relies on mRecord having been set in initDatas.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.DistributorChannelGroupCreditAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;
import com.pridania.app.dcontrol.entity.GroupStaffInfos;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;

import java.util.Collection;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.functions.Action1;

public class GroupCreditActivity extends BaseActivity implements OnItemClickListener, Action1<GroupStaffInfos> {

    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_total)
    AppCompatTextView mTvTotal;
    @BindView(R.id.tv_introduction)
    AppCompatTextView mTvIntroduction;
    @BindView(R.id.rv_credit)
    RecyclerView mRvCredit;

    /**
     * Record taken from the "creditRecord" extra; its id is sent as the company id on every
     * request.
     */
    private CreditRecordWrap.CreditRecord mRecord;
    private DistributorChannelGroupCreditAdapter mCreditAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getBundle().getString("title"));
        mCreditAdapter = new DistributorChannelGroupCreditAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRecord = BundleCompat.getParcelable(this, "creditRecord");
        mTvName.setText(mRecord.getName());
        // Zero placeholders stay on screen until the first response reaches call.
        mTvTotal.setText(getString(R.string.label_total_people_people_, 0));
        mTvIntroduction.setText(getString(R.string.label_credit_introduction_, 0, 0));
        mRvCredit.setAdapter(mCreditAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mCreditAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_distributor_channel_group_credit;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The "creditType" extra picks the request: 2 loads distributor info and 3 loads channel
        // group info. Any other value sends nothing, including 0, which Bundle.getInt returns when
        // the key is missing; the zero placeholders then remain.
        int type = getBundle().getInt("creditType");
        int companyId = mRecord.getId();
        switch (type) {
            // distributor
            case 2:
                // The activity itself is the result callback, so the response is handled in call.
                HttpMethods.getDistributionInfos(this, companyId, this);
                break;
            // channel group
            case 3:
                HttpMethods.getChannelGroupInfos(this, companyId, this);
                break;
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View p1, int position, long p3) {
        // Reads from mCreditAdapter rather than the adapter argument; initListeners registers this
        // listener on mCreditAdapter.
        CreditRecordWrap.CreditRecord item = mCreditAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("creditRecord", item);
        startActivity(StaffCreditDetailActivity.class, bundle);
    }

    @Override
    public void call(GroupStaffInfos groupStaffInfos) {
        mTvName.setText(groupStaffInfos.getCompanyName());
        mTvTotal.setText(getString(R.string.label_total_people_people_, groupStaffInfos.getCompanyStaffNum()));
        mTvIntroduction.setText(getString(R.string.label_credit_introduction_, groupStaffInfos.getStaffFaultNum(), groupStaffInfos.getAllFaultNum()));

        List<GroupStaffInfos.StaffCredit> staffCreditDtos = groupStaffInfos.getStaffCreditDtos();
        // With no staff list, the texts are still updated but the adapter keeps whatever rows it
        // already had.
        if (staffCreditDtos == null) {
            return;
        }
        // Each staff entry is reduced to its credit record, so the list rows and onItemClick both
        // work with CreditRecord objects.
        Collection<CreditRecordWrap.CreditRecord> creditRecords = Stream.of(staffCreditDtos)
                .map(GroupStaffInfos.StaffCredit::getCreditRecord)
                .collect(Collectors.toList());
        mCreditAdapter.set(creditRecords);
    }
}
