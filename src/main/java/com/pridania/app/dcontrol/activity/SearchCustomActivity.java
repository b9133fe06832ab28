/*
 * Customer search whose list, hint and data source depend on the current role. Property
 * consultants and directors get SearchCustomAdapter, backed by paged requestStaff. Governors and
 * executives get SearchExecutiveCustomAdapter, backed by requestExecutive. Both adapters are built
 * and given filter callbacks, but only the one chosen in initDatas is shown, and
 * onLoadHistoryRecords and onItemClick follow the same role split. A result tap saves the query
 * for every role, and only the consultant and director path also passes the tap to the presenter.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.RecordSearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchCustomAdapter;
import com.pridania.app.dcontrol.adapter.SearchExecutiveCustomAdapter;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.Record;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.presenter.SearchCustomPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class SearchCustomActivity extends SearchActivity {

    private SearchCustomPresenter mPresenter;

    @Nullable
    private RecordSearchAdapter<?, ?> mRecordSearchAdapter;
    private SearchCustomAdapter mCustomAdapter;
    private SearchExecutiveCustomAdapter mExecutiveCustomAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new SearchCustomPresenter(this);
        // The customer type comes from the presenter, so the presenter must be created on the line
        // above first.
        mCustomAdapter = new SearchCustomAdapter(mPresenter.getCustomType());
        mExecutiveCustomAdapter = new SearchExecutiveCustomAdapter(true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Paging is off for both roles, even though requestStaff is still given a page number.
        setLoadMoreEnabled(false);
        switch (RoleCompat.getRole()) {
            case PropertyConsultant:
            case Director:
                setQueryHint(R.string.hint_search_custom);
                mRecordSearchAdapter = mCustomAdapter;
                break;
            case Governor:
            case Executive:
                setQueryHint(R.string.hint_search_manager_custom);
                mRecordSearchAdapter = mExecutiveCustomAdapter;
                break;
        }
        // Receives null if the role is not one of the four handled cases.
        setAdapter(mRecordSearchAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Both adapters get filter callbacks whatever the role, so switching which adapter is
        // shown needs no further wiring here.
        mCustomAdapter.setFilterFactroy(new SearchAdapter.FilterFactroy<Custom>() {

            @Override
            @Nullable
            public List<Custom> performFiltering(@Nullable CharSequence constraint, int page) {
                return mPresenter.requestStaff(page, constraint);
            }

            @Override
            public void publishResults(@Nullable CharSequence constraint, @Nullable List<Custom>
                    customs, int page) {
                // The activity is named explicitly because inside the anonymous class an
                // unqualified publishResults resolves to the callback's own three-argument method,
                // and the two-argument call would not compile.
                SearchCustomActivity.this.publishResults(customs, page);
            }
        });
        mExecutiveCustomAdapter.setFilterFactroy(new SearchAdapter.FilterFactroy<Supervisor>() {
            @Override
            @Nullable
            public List<Supervisor> performFiltering(@Nullable CharSequence constraint,
                    int page) {
                return mPresenter.requestExecutive(constraint);
            }

            @Override
            public void publishResults(@Nullable CharSequence constraint, @Nullable List<Supervisor> executives, int page) {
                // Same explicit qualification as in the staff callback above.
                SearchCustomActivity.this.publishResults(executives, page);
            }
        });
    }

    @Override
    public void onLoadHistoryRecords() {
        switch (RoleCompat.getRole()) {
            case PropertyConsultant:
            case Director:
                List<Custom> staffRecords = SearchCustomPresenter.getStaffRecords();
                // Empty history leaves the adapter untouched; each role reads its own stored list.
                if (!staffRecords.isEmpty()) {
                    mCustomAdapter.set(staffRecords);
                }
                break;
            case Governor:
            case Executive:
                List<Supervisor> executiveReocrds = SearchCustomPresenter.getExecutiveRecords();
                if (!executiveReocrds.isEmpty()) {
                    mExecutiveCustomAdapter.set(executiveReocrds);
                }
                break;
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View v, int position, long id) {
        if (mRecordSearchAdapter == null) {
            return;
        }
        // The item is read from the shown adapter rather than the adapter parameter and cast to
        // Record, so both adapters' items must be Records.
        Record record = (Record) mRecordSearchAdapter.getItem(position);

        if (mRecordSearchAdapter.isHistoryRecord()) {
            // A history entry is re-run as a search through its toString text.
            setQueryText(record.toString());
        } else {
            SearchCustomPresenter.putRecords(getQueryText());
            switch (RoleCompat.getRole()) {
                case PropertyConsultant:
                case Director:
                    // Only consultants and directors get a follow-up action; for governors and
                    // executives a tap just saves the query. The adapter is cast to ArrayAdapter
                    // for the presenter.
                    mPresenter.staffItemClick((ArrayAdapter) adapter, position);
                    break;
            }
        }
    }
}
