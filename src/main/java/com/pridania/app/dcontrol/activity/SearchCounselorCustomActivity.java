/*
 * Search screen for counselor customers with paged results. The adapter uses this activity as its
 * FilterFactroy: performFiltering requests the given page for the query from the presenter, and
 * publishResults forwards the results to the base class. Tapping a history entry puts it into the
 * query, while tapping a result does nothing here. A returning result with request code 37 and a
 * "counselorCustom" extra removes that customer from the list.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchCounselorCustomAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.presenter.SearchCounselorCustomPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class SearchCounselorCustomActivity extends SearchActivity implements SearchAdapter.FilterFactroy<CounselorCustom> {

    private SearchCounselorCustomAdapter mCustomAdapter;
    private SearchCounselorCustomPresenter mCustomPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Padding on all four sides, together with clipToPadding false, lets items scroll into the
        // padded edge instead of being cut off at it.
        int padding = IAppHelper.getDimensionPixelSize(R.dimen.sizePaddingSmall);
        mRvSearchContent.setPadding(padding, padding, padding, padding);
        mRvSearchContent.setClipToPadding(false);
        mCustomAdapter = new SearchCounselorCustomAdapter();
        mCustomPresenter = new SearchCounselorCustomPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setQueryHint(R.string.hint_search_counselor_custom);
        setAdapter(mCustomAdapter);
        mCustomAdapter.setFilterFactroy(this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the list unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Only request code 37 is handled; any other code does nothing.
                case 37:
                    CounselorCustom executeCustom = BundleCompat.getParcelable(data, "counselorCustom");
                    mCustomAdapter.remove(executeCustom);
                    break;
            }
        }
    }

    @Override
    public void onLoadHistoryRecords() {
        List<CounselorCustom> historyRecords = SearchCounselorCustomPresenter.getRecords();
        if (!historyRecords.isEmpty()) {
            mCustomAdapter.set(historyRecords);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View v, int position, long id) {
        CounselorCustom staffCustom = (CounselorCustom) adapter.getItem(position);
        // There is no else branch, so tapping a search result neither records the query nor opens
        // anything.
        if (mCustomAdapter.isHistoryRecord()) {
            setQueryText(staffCustom.toString());
        }
    }

    @Override
    @Nullable
    public List<CounselorCustom> performFiltering(@Nullable CharSequence constraint, int page) {
        // Paging is not disabled on this screen, so the page number reaches the presenter.
        return mCustomPresenter.request(page, constraint);
    }

    @Override
    public void publishResults(@Nullable CharSequence constraint, @Nullable List<CounselorCustom> customs, int page) {
        publishResults(customs, page);
    }
}
