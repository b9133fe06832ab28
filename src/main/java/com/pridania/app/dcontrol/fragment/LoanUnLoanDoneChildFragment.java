/*
 * Shows one tab's page-by-page list of loan accounts and opens a detail screen for a tapped row.
 * initViews builds the request parameters (page 1, size 10, a building label id from the tab's
 * page) and sends a first request; initDatas then calls onRefresh, which asks for page 1 again.
 * onRefresh and onLoadMore share pagenum and mParams, and the fragment observes each response
 * itself: onNext replaces the rows for page 1 and appends them for later pages, while onCompleted
 * and onError turn the controls back on. Returning from the detail screen refreshes the list.
 */
package com.pridania.app.dcontrol.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.deal.LoanUnDoneDetailActivity;
import com.pridania.app.dcontrol.adapter.LoanUnDoneChildAdapter;
import com.pridania.app.dcontrol.entity.LoanUnDoneGroup;
import com.pridania.app.dcontrol.enums.LoanAccountType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.LoanUnRequestParams;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

/**
 * Acts as its own Observer, so the first request, refreshes and load-mores all report to the same
 * three methods.
 */
public class LoanUnLoanDoneChildFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, Observer<LoanUnDoneGroup> {


    @BindView(R.id.loan_done)
    SwipeRecyclerView loanDone;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout refreshOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView loadPromptView;

    @Nullable
    private LoanAccountType loanAccountType;
    private LoanUnDoneChildAdapter loanUnDoneChildAdapter;
    /**
     * Starts at 1, is reset to 1 by onRefresh and is raised by one per load-more. onNext and
     * onError compare it with 1 to tell the first page from later ones.
     */
    private int pagenum = 1;

    private LoanUnRequestParams mParams;
    /**
     * Set on the first response, so later pages do not attach the adapter to the list again.
     */
    private boolean mAdapterAttached;

    public static LoanUnLoanDoneChildFragment newInstance(LoanAccountType loanAccountType) {
        LoanUnLoanDoneChildFragment loanDoneUnfinishedFragment = new LoanUnLoanDoneChildFragment();
        loanDoneUnfinishedFragment.loanAccountType = loanAccountType;
        Bundle args = new Bundle();
        args.putSerializable("loanAccountType", loanAccountType);
        loanDoneUnfinishedFragment.setArguments(args);
        return loanDoneUnfinishedFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (loanAccountType == null && getArguments() != null) {
            loanAccountType = (LoanAccountType) getArguments().getSerializable("loanAccountType");
        }
        mParams = new LoanUnRequestParams();
        loanUnDoneChildAdapter = new LoanUnDoneChildAdapter(this);
        mAdapterAttached = false;
        mParams.setPageNum(1);
        mParams.setPageSize(10);
        // Only stillLoan adds a status; any other type, or null, sends none.
        if (loanAccountType == LoanAccountType.stillLoan) {
            mParams.setStatus(1);
        }
        // A getPage() of 2 gives label id 3. onNext and the click handler compute the same value.
        mParams.setBuildingLabelId(getPage() + 1);
        HttpMethods.getLoanUnDone(this, mParams, this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Until onCompleted or onError runs, the list is marked incomplete and swipe refresh is
        // switched off.
        loanDone.setComplete(false);
        refreshOrder.setEnabled(false);
        // Page 1 makes onNext replace the rows instead of appending them.
        pagenum = 1;
        mParams.setPageNum(1);
        HttpMethods.getLoanUnDone(this, mParams, this);
    }

    @Override
    public void onLoadMore(int page) {
        refreshOrder.setEnabled(false);
        // Pre-increment: the first load-more after a refresh requests page 2.
        mParams.setPageNum(++pagenum);
        HttpMethods.getLoanUnDone(this, mParams, this);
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
        // Rx sends no onCompleted after onError, so the same cleanup runs here first.
        onCompleted();
        // On a later page the rows loaded stay shown; "no data" there only means there are no more.
        loadPromptView.setError(e, pagenum <= 1);
    }

    @Override
    public void onNext(LoanUnDoneGroup loanUnDoneGroup) {
        // A null group is ignored. The list inside a non-null group must not be null, since its
        // size is read directly.
        if (loanUnDoneGroup != null) {
            List<LoanUnDoneGroup.ListBean> list = loanUnDoneGroup.getList();
            for (int i = 0; i < list.size(); i++) {
                // Stamps each row with this tab's label id.
                list.get(i).setLabelsId(getPage() + 1);
            }
            // A later page is added below the rows already loaded.
            if (pagenum > 1) {
                loanUnDoneChildAdapter.addAll(list);
            } else {
                loanUnDoneChildAdapter.set(list);
            }
            // The success view is shown only when rows exist, so an empty first page leaves the
            // prompt as it was.
            if (loanUnDoneChildAdapter.getItemCount() > 0) {
                loadPromptView.setSuccess();
            }
            if (!mAdapterAttached) {
                loanDone.setLayoutManager(new LinearLayoutManager(getActivity()));
                loanDone.setAdapter(loanUnDoneChildAdapter);
                mAdapterAttached = true;
            }
            // The position indexes into every page loaded so far.
            loanUnDoneChildAdapter.setOnItemClickListener((a, view, position, id) -> {
                // The row is read from the adapter when it is clicked, so rows appended after this
                // listener was set are included.
                LoanUnDoneGroup.ListBean item = loanUnDoneChildAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", item.getType());
                bundle.putInt("loanAccountId", item.getId());
                bundle.putInt("loanlabelsId", LoanUnLoanDoneChildFragment.this.getPage() + 1);
                bundle.putString("detailDescribe", item.getDetailDescribe());
                // 1801 is the request code that onActivityResult checks before refreshing.
                startActivityForResult(LoanUnDoneDetailActivity.class, bundle, 1801);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, including a cancel, reloads the list from page 1.
        if (requestCode == 1801) {
            onRefresh();
        }
    }

}
