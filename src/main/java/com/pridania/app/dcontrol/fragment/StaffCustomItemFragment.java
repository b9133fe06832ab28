/*
 * Shows one staff member's customers of one CustomType as a paged list, with pull-to-refresh,
 * load-more and a search menu item. Each page is requested through StaffCustomPresenter, and this
 * fragment is the Rx observer that replaces or appends rows. A refresh first calls the host
 * activity's onStaffCustomShare so that other pages refresh too. Then it resets paging and loads
 * page 0. The fragment also handles StaffCustomShareEvent on the main thread by refreshing itself.
 * The presenter and the list view must exist before any refresh proceeds, which onRefresh checks.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.StaffCustomActivity;
import com.pridania.app.dcontrol.adapter.StaffCustomAdapter;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.event.StaffCustomShareEvent;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.presenter.SearchStaffCustomPresenter;
import com.pridania.app.dcontrol.presenter.StaffCustomPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class StaffCustomItemFragment extends StaffCustomChangedFragment implements Observer<PageResponse<StaffCustom>>, SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener {
    @BindView(R.id.rv_custom)
    SwipeRecyclerView mRvCustom;
    @BindView(R.id.refresh_custom)
    SwipeRefreshLayout mRefreshCustom;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    private StaffCustomAdapter mCustomAdapter;
    private CustomType mCustomType;
    /**
     * Created in initViews. onLoadMore uses it without a check, so load-more must not start before
     * then.
     */
    private StaffCustomPresenter mPresenter;
    /**
     * The staff id is kept in both the field and the arguments. It is restored from the arguments
     * together with the type.
     */
    private int mStaffId;

    public static StaffCustomItemFragment newInstance(@NonNull CustomType type, int staffId) {
        StaffCustomItemFragment fragment = new StaffCustomItemFragment();
        fragment.mCustomType = type;
        fragment.mStaffId = staffId;
        Bundle args = new Bundle();
        args.putSerializable("customType", type);
        args.putInt("staffId", staffId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The arguments are read only when the type field is empty, as after recreation. A
        // fragment built by newInstance keeps its fields as set.
        if (mCustomType == null && getArguments() != null) {
            mCustomType = (CustomType) getArguments().getSerializable("customType");
            mStaffId = getArguments().getInt("staffId");
        }
        // Without this call the system would not ask this fragment for menu items, and the search
        // action would not appear.
        setHasOptionsMenu(true);
        mPresenter = new StaffCustomPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvCustom.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created with no initial rows plus the type and staff id. It is created
        // here rather than in initViews, so onError and onNext need initDatas to have run.
        mRvCustom.setAdapter(mCustomAdapter = new StaffCustomAdapter(null, mCustomType, mStaffId));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvCustom.setOnLoadMoreListener(this);
        mRefreshCustom.setOnRefreshListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_staff_custom_item;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is inflated before the base class adds its items.
        inflater.inflate(R.menu.menu_search_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // The search opens for the same staff member and customer type as this list. The
            // method still returns the base result, so the item is not reported as handled here.
            SearchStaffCustomPresenter.onSearchClick(this, mStaffId, mCustomType, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A share event can reach the fragment before its views and presenter are made. In that
        // case the whole refresh, including the notice to the activity, is skipped.
        if (mRvCustom != null && mPresenter != null) {
            // 通知其他页面刷新
            StaffCustomActivity activity = (StaffCustomActivity) getActivity();
            // getActivity returns null once the fragment is detached, and then the notice is
            // skipped.
            if (activity != null) {
                activity.onStaffCustomShare(StaffCustomShareEvent.create());
            }

            // Paging is reset before page 0 is requested, so the response is treated as a fresh
            // first page.
            mRvCustom.setComplete(false);
            mRvCustom.setCurrentPage(0);
            onLoadMore(0);
        }
    }

    @Override
    public void onLoadMore(int page) {
        // The refresh gesture stays off until onCompleted, so a pull cannot overlap a page
        // request.
        mRefreshCustom.setEnabled(false);
        mPresenter.request(mCustomType, page, mStaffId, this);
    }

    @Override
    public void onCompleted() {
        mRefreshCustom.setEnabled(true);
        mRefreshCustom.setRefreshing(false);
        mRvCustom.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Rx ends a stream with onError instead of onCompleted, so the shared cleanup is called
        // from here.
        onCompleted();
        boolean isFirstPage = mRvCustom.isFirstPage();
        // Rows are cleared only for a no-data error on the first page. Errors on later pages keep
        // the loaded rows.
        if (HttpException.isNotData(e) && isFirstPage) {
            mCustomAdapter.clear();
        }
        mRvCustom.setResultSize(-1);
        mLoadPromptView.setError(e, isFirstPage);
    }

    @Override
    public void onNext(PageResponse<StaffCustom> response) {
        List<StaffCustom> customs = response.getObjects();
        // A first page replaces the rows, and later pages are appended to them.
        if (response.isFirstPage()) {
            mCustomAdapter.set(customs);
        }
        else {
            mCustomAdapter.addAll(customs);
        }
        mRvCustom.setResultSize(response.getSize());
        mRvCustom.setCurrentPage(response.getPageNum());
        // Success is shown only when the adapter has rows. An empty first page leaves the prompt
        // view's state unchanged.
        if (mCustomAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onRefreshUI() {
        // Unlike onRefresh in the refund list, this skips the base onRefreshUI and goes straight
        // to a refresh.
        onRefresh();
    }

    /**
     * Runs on the main thread for each StaffCustomShareEvent it receives, and reloads the list
     * from page 0.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffCustomShare(StaffCustomShareEvent event) {
        onRefreshUI();
    }
}
