/*
 * Shows one tab's page-by-page list of loan accounts and opens a detail screen for a tapped row.
 * initViews builds the request parameters: page size 10, a status taken from the account type, and
 * a building label id taken from the tab's page. It then sends a first request, after which
 * initDatas calls onRefresh, which starts again at page 1. onRefresh and onLoadMore share pagenum
 * and mParams, and every response comes back through the fragment's own Observer methods: onNext
 * replaces or appends rows depending on pagenum, and onCompleted or onError turn the controls back
 * on. An "updateUI" string posted on EventBus also triggers a refresh.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.deal.LoanDoneDetailActivity;
import com.pridania.app.dcontrol.adapter.LoanDoneChildAdapter;
import com.pridania.app.dcontrol.entity.LoanDoneGroup;
import com.pridania.app.dcontrol.enums.LoanAccountType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.LoanRequestParams;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Acts as its own Observer, so the first request, refreshes and load-mores all report to the same
 * onNext, onCompleted and onError.
 */
public class LoanDoneChildFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, Observer<LoanDoneGroup> {

    @BindView(R.id.loan_done)
    SwipeRecyclerView loanDone;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout refreshOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView loadPromptView;

    /**
     * Set through newInstance and kept in the arguments. When null, no status is added to the
     * request.
     */
    @Nullable
    private LoanAccountType loanAccountType;
    private LoanDoneChildAdapter loanDoneChildAdapter;
    /**
     * Page last asked for. It is 0 for the request sent from initViews, set to 1 by onRefresh and
     * raised by one per load-more. onNext and onError read it to tell a first page from a later
     * one.
     */
    private int pagenum = 0;
    /**
     * Reused for every request. Only the page number changes after initViews, so the status and
     * label id stay as set there.
     */
    private LoanRequestParams mParams;
    /**
     * Lets the layout manager and adapter be attached to the list once, on the first response,
     * rather than on every page.
     */
    private boolean mAdapterAttached;

    public static LoanDoneChildFragment newInstance(LoanAccountType loanAccountType) {
        LoanDoneChildFragment loanDoneChildFragment = new LoanDoneChildFragment();
        loanDoneChildFragment.loanAccountType = loanAccountType;
        Bundle args = new Bundle();
        args.putSerializable("loanAccountType", loanAccountType);
        loanDoneChildFragment.setArguments(args);
        return loanDoneChildFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unregistered again in onDestroyView
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so that no "updateUI" event reaches onRefresh, which uses the bound
        // views, after the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (loanAccountType == null && getArguments() != null) {
            loanAccountType = (LoanAccountType) getArguments().getSerializable("loanAccountType");
        }
        mParams = new LoanRequestParams();
        loanDoneChildAdapter = new LoanDoneChildAdapter(this);
        mAdapterAttached = false;
        mParams.setPageNum(pagenum);
        mParams.setPageSize(10);
        // already maps to status 2 and stillLoan to status 1; any other type, or null, sends no
        // status.
        if (loanAccountType == LoanAccountType.already) {
            mParams.setStatus(2);
        }
        if (loanAccountType == LoanAccountType.stillLoan) {
            mParams.setStatus(1);
        }
        // Label id is the tab page plus one: a getPage() of 0 gives 1. onNext and the click
        // handler compute the same value.
        mParams.setBuildingLabelId(getPage() + 1);
        HttpMethods.getLoanDone(this, mParams, this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        onRefresh();
    }

    /**
     * POSTING runs the handler on whichever thread posts the event, so onRefresh and its view
     * calls run there too. Any string other than "updateUI" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserEvent(String msg) {
        if (msg.equals("updateUI")) {
            onRefresh();
        }
    }

    @Override
    public void onRefreshUI() {
        super.onRefreshUI();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Until onCompleted or onError runs, the list is marked incomplete and swipe refresh is
        // switched off.
        loanDone.setComplete(false);
        refreshOrder.setEnabled(false);
        // Going back to page 1 makes onNext replace the rows instead of appending them.
        pagenum = 1;
        mParams.setPageNum(pagenum);
        HttpMethods.getLoanDone(this, mParams, this);
    }

    @Override
    public void onLoadMore(int page) {
        refreshOrder.setEnabled(false);
        // Pre-increment: after a refresh, the first load-more asks for page 2 and the next for
        // page 3.
        mParams.setPageNum(++pagenum);
        HttpMethods.getLoanDone(this, mParams, this);

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        refreshOrder.setOnRefreshListener(this);
        loanDone.setOnLoadMoreListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.loan_done_child;
    }

    @Override
    public void onCompleted() {
        refreshOrder.setEnabled(true);
        refreshOrder.setRefreshing(false);
        // The load is over, so scrolling to the end may ask for the next page.
        loanDone.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Rx does not call onCompleted after onError, so the same cleanup runs here before the
        // error is shown.
        onCompleted();
        // On a later page the rows loaded stay shown; "no data" there only means there are no more.
        loadPromptView.setError(e, pagenum <= 1);

    }

    @Override
    public void onNext(LoanDoneGroup loanDoneGroup) {
        // A null group changes nothing. The list inside a non-null group must not be null, since
        // its size is read directly.
        if (loanDoneGroup != null) {
            List<LoanDoneGroup.ListBean> list = loanDoneGroup.getList();
            // Stamps each row with this tab's label id.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setLabelsId(getPage() + 1);
            }
            // A later page is added below the rows already loaded.
            if (pagenum > 1) {
                loanDoneChildAdapter.addAll(list);
            } else {
                loanDoneChildAdapter.set(list);
            }
            // The success view is shown only when rows exist, so an empty first page leaves the
            // prompt view as it was.
            if (loanDoneChildAdapter.getItemCount() > 0) {
                loadPromptView.setSuccess();
            }
            if (!mAdapterAttached) {
                loanDone.setLayoutManager(new LinearLayoutManager(getActivity()));
                loanDone.setAdapter(loanDoneChildAdapter);
                mAdapterAttached = true;
            }
            // The position indexes into every page loaded so far.
            loanDoneChildAdapter.setOnItemClickListener((a, view, position, id) -> {
                // The row is read from the adapter at click time, so it reflects pages appended
                // after this listener was set.
                LoanDoneGroup.ListBean item = loanDoneChildAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", item.getType());
                bundle.putInt("loanAccountId", item.getId());
                // The label id is recomputed from getPage() here instead of being read from the
                // value stamped on the row.
                bundle.putInt("loanlabelsId", LoanDoneChildFragment.this.getPage() + 1);
                bundle.putString("detailDescribe", item.getDetailDescribe());
                startActivity(LoanDoneDetailActivity.class, bundle);
            });
        }
    }
}
