/*
 * Shows a pull-to-refresh list backed by a ToVisitCustomAdapter. The adapter is created, then
 * attached to the RecyclerView, and the fragment listens for its own refresh gesture. A refresh
 * loads nothing here; it only clears the spinner.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ToVisitCustomAdapter;

public class ToVisitCustomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;

    private ToVisitCustomAdapter mCustomAdapter;

    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static ToVisitCustomFragment newInstance() {
        ToVisitCustomFragment fragment = new ToVisitCustomFragment();

        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCustomAdapter = new ToVisitCustomAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setAdapter(mCustomAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_to_visit_custom;
    }

    @Override
    public void onRefresh() {
        // Clears the refreshing state at once, so the spinner hides as soon as the pull gesture
        // ends.
        mRefreshCustom.setRefreshing(false);
    }

}
