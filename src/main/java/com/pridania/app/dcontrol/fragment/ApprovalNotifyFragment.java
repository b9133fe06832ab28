/*
 * Shows a paged list of approval orders of one ApprovalType and opens an order's detail when a row
 * is tapped. The fragment is its own Rx observer: every load, whether from initDatas, each resume,
 * pull-to-refresh or load-more, goes through onLoadMore into HttpMethods.getApprovalOrders, and
 * the results return to onNext, onError and onCompleted. A first-page response replaces the
 * adapter contents and a later page appends to them, while the list view keeps the page counter
 * and completion flag between calls. initViews must run before initDatas and initListeners,
 * because it creates the adapter they use.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ApprovalNotifyAdapter;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ApprovalType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

public class ApprovalNotifyFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener,
        ISwipeRecyclerView.OnLoadMoreListener, OnItemClickListener, Observer<PageResponse<ApprovalOrder>> {

    @BindView(R.id.rv_approval)
    SwipeRecyclerView mRvApproval;
    @BindView(R.id.refresh_approval)
    SwipeRefreshLayout mRefreshApproval;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private ApprovalType mApprovalType;
    private ApprovalNotifyAdapter mNotifyAdapter;

    public static ApprovalNotifyFragment newInstance(ApprovalType type) {
        ApprovalNotifyFragment fragment = new ApprovalNotifyFragment();
        // The type is kept in a field and in the arguments; a fragment recreated by the system has
        // a null type until initViews reads it back. That is why getApprovalType is @Nullable.
        fragment.mApprovalType = type;
        Bundle args = new Bundle();
        args.putSerializable("approvalType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Fills the type only when the field is empty, so a value set by newInstance wins and a
        // recreated fragment falls back to its arguments.
        if (mApprovalType == null && getArguments() != null) {
            mApprovalType = (ApprovalType) getArguments().getSerializable("approvalType");
        }
        mNotifyAdapter = new ApprovalNotifyAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvApproval.setAdapter(mNotifyAdapter);
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshApproval.setOnRefreshListener(this);
        mRvApproval.setOnLoadMoreListener(this);
        mNotifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_approval_notify;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the fragment resumes, so the list shows changes made while
        // another screen, such as order detail, was in front.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Skips the request when the list view is not bound.
        if (mRvApproval == null)
            return;
        // Clears the finished flag and rewinds the page counter before asking for page 0, so a
        // refresh starts paging over.
        mRvApproval.setComplete(false);
        mRvApproval.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // Pull-to-refresh stays disabled while a page loads so that a refresh cannot overlap it;
        // onCompleted, which is also reached from onError, turns it back on.
        mRefreshApproval.setEnabled(false);
        HttpMethods.getApprovalOrders(this, mApprovalType, currentPage, 10, null, this);
    }

    @Override
    public void onCompleted() {
        mRefreshApproval.setEnabled(true);
        mRefreshApproval.setRefreshing(false);
        mRvApproval.setComplete(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // An Rx observer does not get onCompleted after onError, so the same reset of the refresh
        // and loading state is run here by hand.
        onCompleted();
        boolean isFirstPage = mRvApproval.isFirstPage();
        // A no-data error on the first page empties the list; on a later page the rows already
        // loaded stay.
        if (HttpException.isNotData(throwable)) {
            if (isFirstPage)
                mNotifyAdapter.clear();
        }
        mLoadPromptView.setError(throwable, isFirstPage);
        mRvApproval.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<ApprovalOrder> response) {
        List<ApprovalOrder> datas = response.getObjects();
        // Example: a refresh answer marked as the first page replaces all rows, while a load-more
        // answer for a later page appends its rows.
        if (response.isFirstPage()) {
            mNotifyAdapter.set(datas);
        } else {
            mNotifyAdapter.addAll(datas);
        }
        // Copies the server's size and page number onto the list view, which holds the paging
        // state between loads.
        mRvApproval.setResultSize(response.getSize());
        mRvApproval.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View itemView, int position, long itemId) {
        ApprovalOrder order = mNotifyAdapter.getItem(position);
        OrderDetailPresenter.openOrderDetail(getContext(), OrderInfos.createApproval(order));
    }

    @Nullable
    public ApprovalType getApprovalType() {
        return mApprovalType;
    }
}
