/*
 * Search screen for credit records that opens StaffCreditDetailActivity for the chosen record. The
 * adapter calls back into this activity as its FilterFactroy: performFiltering asks the presenter
 * for records matching the query, and publishResults passes them to the base class. Tapping a
 * history entry copies it into the query. Tapping a result saves the query to history and opens
 * the detail screen with the record under "creditRecord".
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchCreditRecordAdapter;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;
import com.pridania.app.dcontrol.presenter.SearchCreditRecordPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.util.IIntentCompat;

public class SearchCreditRecordActivity extends SearchActivity implements SearchAdapter.FilterFactroy<CreditRecordWrap.CreditRecord> {

    private SearchCreditRecordAdapter mRecordAdapter;
    private SearchCreditRecordPresenter mPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecordAdapter = new SearchCreditRecordAdapter();
        mPresenter = new SearchCreditRecordPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setQueryHint(R.string.hint_search_credit_record);
        setAdapter(mRecordAdapter);
        // With paging off, performFiltering drops the page argument and makes a single request per
        // query.
        setLoadMoreEnabled(false);
        mRecordAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadHistoryRecords() {
        List<CreditRecordWrap.CreditRecord> historyRecords = SearchCreditRecordPresenter.getRecords();
        // An empty history keeps whatever the adapter already shows.
        if (!historyRecords.isEmpty()) {
            mRecordAdapter.set(historyRecords);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View v, int position, long id) {
        CreditRecordWrap.CreditRecord creditRecord = (CreditRecordWrap.CreditRecord) adapter.getItem(position);
        if (mRecordAdapter.isHistoryRecord()) {
            // A history entry becomes the new query text instead of opening details.
            setQueryText(creditRecord.toString());
        } else {
            // The query is saved before navigating; unlike the channel search, this screen stays
            // open underneath the detail screen.
            SearchCreditRecordPresenter.putRecords(getQueryText());
            Bundle arguments = new Bundle();
            // The record travels as a Parcelable, so the detail screen receives a copy taken from
            // the bundle.
            arguments.putParcelable("creditRecord", creditRecord);
            IIntentCompat.startActivity(getContext(), StaffCreditDetailActivity.class, arguments);
        }
    }

    @Override
    @Nullable
    public List<CreditRecordWrap.CreditRecord> performFiltering(@Nullable CharSequence constraint, int page) {
        return mPresenter.request(constraint);
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, @Nullable List<CreditRecordWrap.
            CreditRecord> creditRecords, int page) {
        publishResults(creditRecords, page);
    }
}
