/*
 * Searches a staff member's customers page by page and shows the matches. Tapping a live result
 * hands it to the presenter's static click handler along with the staff id,
 * CustomDetailInlet.StaffCustom and the presenter's two custom types. The presenter also owns the
 * adapter, so it must exist before the adapter is read. While the adapter shows history records, a
 * tap only puts the record text back into the query.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.SearchAdapter;
import com.pridania.app.dcontrol.adapter.SearchStaffCustomAdapter;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.event.StaffCustomShareEvent;
import com.pridania.app.dcontrol.presenter.SearchStaffCustomPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 员工客户搜索（展示界面）
 */
public class SearchStaffCustomActivity extends SearchStaffCustomChangedActivity implements SearchAdapter.FilterFactroy<StaffCustom> {
    private SearchStaffCustomPresenter mPresenter;
    private SearchStaffCustomAdapter mCustomAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new SearchStaffCustomPresenter(this);
        // The adapter comes from the presenter, so the presenter has to be built first in this
        // method.
        mCustomAdapter = mPresenter.getAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        setQueryHint(R.string.hint_search_custom);
        setAdapter(mCustomAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Registering here lets the adapter reach performFiltering and publishResults.
        mCustomAdapter.setFilterFactroy(this);
    }

    @Override
    public void onLoadHistoryRecords() {
        List<StaffCustom> customs = SearchStaffCustomPresenter.getRecords();
        // An empty history list keeps whatever the adapter holds.
        if (!customs.isEmpty()) {
            mCustomAdapter.set(customs);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
        StaffCustom custom = mCustomAdapter.getItem(position);
        if (mCustomAdapter.isHistoryRecord()) {
            setQueryText(custom.toString());
        } else {
            // Records the typed query, not the tapped customer, as history.
            SearchStaffCustomPresenter.putRecords(getQueryText());
            SearchStaffCustomPresenter.onStaffCustomItemClick(this, custom, mPresenter.getStaffId(), CustomDetailInlet.StaffCustom, mPresenter.getStaffCustomType(), mPresenter.getCustomType());
        }
    }

    @Nullable
    @Override
    public List<StaffCustom> performFiltering(@Nullable CharSequence content, int pageNumber) {
        return mPresenter.requestCustom(pageNumber, content);
    }

    @Override
    public void publishResults(@Nullable CharSequence content, @Nullable List<StaffCustom> data, int pageNumber) {
        publishResults(data, pageNumber);
    }

    /**
     * On the main thread, each StaffCustomShareEvent feeds the current query text back through
     * setQueryText unchanged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffCustomShare(StaffCustomShareEvent event) {
        setQueryText(getQueryText());
    }
}
