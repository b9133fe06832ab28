/*
 * Search screen for distribution staff that returns the chosen staff member to whoever started it.
 * The adapter calls back into this activity as its FilterFactroy: performFiltering asks the
 * presenter for matches, and publishResults switches the list to a three-column grid before
 * handing results to the base class. An empty query puts the list back in a single column. Tapping
 * a history entry copies it into the query. Tapping a result saves the query to history and
 * finishes with RESULT_OK and the staff under "channel".
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchChannelAdapter;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.presenter.SearchChannelPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class SearchChannelActivity extends SearchActivity implements SearchAdapter.FilterFactroy<DistributionStaff> {

    /**
     * Created in initViews and used in initDatas, so initDatas depends on initViews having run
     * first.
     */
    private SearchChannelAdapter mChannelAdapter;
    private SearchChannelPresenter mChannelPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mChannelAdapter = new SearchChannelAdapter();
        mChannelPresenter = new SearchChannelPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setQueryHint(R.string.hint_please_input_staff_number_name);
        setAdapter(mChannelAdapter);
        // Paging is off, which is why performFiltering ignores its page argument.
        setLoadMoreEnabled(false);
        mChannelAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        boolean consumed = super.onQueryTextSubmit(query);
        // The footer is hidden after every submit and change because no further pages are ever
        // loaded.
        mRvSearchContent.setFooterVisibility(false);
        return consumed;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        boolean consumed = super.onQueryTextChange(newText);
        mRvSearchContent.setFooterVisibility(false);
        // Only publishResults switches to a grid, so clearing the query is the point where the
        // list returns to one column.
        if (TextUtils.isEmpty(newText)) {
            mRvSearchContent.setLayoutManager(new LinearLayoutManager(this));
        }
        return consumed;
    }

    @Override
    public void onLoadHistoryRecords() {
        List<DistributionStaff> historyRecords = SearchChannelPresenter.getRecords();
        // An empty history leaves the adapter's current contents in place rather than clearing
        // them.
        if (!historyRecords.isEmpty()) {
            mChannelAdapter.set(historyRecords);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View v, int position, long id) {
        DistributionStaff staff = (DistributionStaff) adapter.getItem(position);
        if (mChannelAdapter.isHistoryRecord()) {
            // A history entry is re-run as a search through its toString text instead of being
            // returned.
            setQueryText(staff.toString());
        } else {
            // Saves the query text, not the staff item, before returning the result.
            SearchChannelPresenter.putRecords(getQueryText());
            Intent data = new Intent();
            data.putExtra("channel", staff);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    @Nullable
    public List<DistributionStaff> performFiltering(@Nullable CharSequence constraint, int page) {
        return mChannelPresenter.request(constraint);
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, @Nullable List<DistributionStaff> staffs, int page) {
        // A fresh three-column grid manager is set on every publish, so results always appear as a
        // grid.
        mRvSearchContent.setLayoutManager(new GridLayoutManager(this, 3));
        publishResults(staffs, page);
    }
}
