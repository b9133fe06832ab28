/*
 * Loads one page at a time of finance orders and shows them in a swipe-to-refresh list. Each
 * resume calls onRefresh, which resets paging and calls onLoadMore(0); onLoadMore picks one of
 * four HttpMethods endpoints from mWorkType and mNotifyStatus and passes this fragment as the
 * observer. onNext, onError and onCompleted then update the adapter, the list's paging state and
 * the prompt view. Both type fields are set at creation and read back from the arguments if
 * missing, and initViews must run before initDatas and initListeners because it builds the adapter
 * they use.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.FinanceNoRefundDetailActivity;
import com.pridania.app.dcontrol.activity.FinanceNoTakeDetailActivity;
import com.pridania.app.dcontrol.activity.FinanceRefundedDetailActivity;
import com.pridania.app.dcontrol.activity.FinanceTakedDetailActivity;
import com.pridania.app.dcontrol.adapter.ReceiptRefundNotifyAdapter;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;

/**
 * Finance orders of one work type (collections or refunds) and one notify status, 10 per page,
 * with pull-to-refresh and load-more. A tap opens the matching finance detail screen.
 */
public class ReceiptRefundNotifyFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener,
        ISwipeRecyclerView.OnLoadMoreListener, OnItemClickListener, Observer<PageResponse<FinanceOrder>> {

    @BindView(R.id.rv_make_collection)
    SwipeRecyclerView mRvMakeCollection;
    @BindView(R.id.refresh_make_collection)
    SwipeRefreshLayout mRefreshMakeCollection;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Refund selects the refund endpoints and detail screens; any other value is treated as
     * collections.
     */
    private WorkType mWorkType;
    /**
     * Done selects the completed lists and screens, and any other status the pending ones; it is
     * also sent to the detail screen as approvalStatus.
     */
    private NotifyStatus mNotifyStatus;
    private ReceiptRefundNotifyAdapter mNotifyAdapter;

    /**
     * The types are set on the fields and also written to the arguments, so a fragment rebuilt
     * through the empty constructor can still recover them in initViews.
     */
    public static ReceiptRefundNotifyFragment newInstance(WorkType workType, NotifyStatus notifyStatus) {
        ReceiptRefundNotifyFragment fragment = new ReceiptRefundNotifyFragment();
        fragment.mWorkType = workType;
        fragment.mNotifyStatus = notifyStatus;
        Bundle args = new Bundle();
        args.putSerializable("workType", workType);
        args.putSerializable("notifyStatus", notifyStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only mWorkType is checked, because newInstance always writes both keys together.
        if (mWorkType == null && getArguments() != null) {
            mWorkType = (WorkType) getArguments().getSerializable("workType");
            mNotifyStatus = (NotifyStatus) getArguments().getSerializable("notifyStatus");
        }
        // The adapter needs both types, so it is built here before initDatas and initListeners
        // attach it to the list and add the click listener.
        mNotifyAdapter = new ReceiptRefundNotifyAdapter(mWorkType, mNotifyStatus);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvMakeCollection.setAdapter(mNotifyAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshMakeCollection.setOnRefreshListener(this);
        mRvMakeCollection.setOnLoadMoreListener(this);
        mNotifyAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_receipt_refund_notify;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so the list is fetched again when the user
        // comes back from a detail screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Skips the request while the views aren't bound.
        if (mRvMakeCollection == null) {
            return;
        }
        // The list's complete flag and page are reset before page 0 is requested, so a refresh
        // starts again from the top.
        mRvMakeCollection.setComplete(false);
        mRvMakeCollection.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int page) {
        // Pull-to-refresh stays off while a page request is in flight.
        mRefreshMakeCollection.setEnabled(false);
        // Every endpoint gets 10 orders per page and null as its fourth argument.
        final int pageSize = 10;
        // Refund with Done loads refund orders, Refund with another status loads unrefunded ones,
        // collections with Done loads collected ones, and collections with another status loads
        // uncollected ones.
        if (mWorkType == WorkType.Refund) {
            if (mNotifyStatus == NotifyStatus.Done) {
                HttpMethods.getFinanceRefundOrders(this, page, pageSize, null, this);
            } else {
                HttpMethods.getFinanceNoRefundOrders(this, page, pageSize, null, this);
            }
        } else {
            if (mNotifyStatus == NotifyStatus.Done) {
                HttpMethods.getFinanceMakeCollectionsOrders(this, page, pageSize, null, this);
            } else {
                HttpMethods.getFinanceNoMakeCollectionsOrders(this, page, pageSize, null, this);
            }
        }
    }

    @Override
    public void onCompleted() {
        // This re-enables pull-to-refresh, stops the spinner and tells the list the request has
        // ended.
        mRefreshMakeCollection.setEnabled(true);
        mRefreshMakeCollection.setRefreshing(false);
        mRvMakeCollection.setComplete(true);
    }

    @Override
    public void onError(Throwable throwable) {
        // An observer gets onError instead of onCompleted, so the completion reset runs here too.
        onCompleted();
        // The first-page check decides both whether the list is cleared and how the prompt shows
        // the error.
        boolean isFirstPage = mRvMakeCollection.isFirstPage();
        // A no-data error clears the list only on the first page.
        if (HttpException.isNotData(throwable) && isFirstPage) {
            mNotifyAdapter.clear();
        }
        mLoadPromptView.setError(throwable, isFirstPage);
        mRvMakeCollection.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<FinanceOrder> response) {
        List<FinanceOrder> datas = response.getObjects();
        // The first page replaces the contents and later pages append.
        if (response.isFirstPage()) {
            mNotifyAdapter.set(datas);
        } else {
            mNotifyAdapter.addAll(datas);
        }
        // The response's size and page number are passed to the list, whose paging state is then
        // used for load-more.
        mRvMakeCollection.setResultSize(response.getSize());
        mRvMakeCollection.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    /**
     * Opens the detail screen for the work type and status, with the same extras the finance
     * order search passes.
     */
    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        FinanceOrder order = mNotifyAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", order.getRecordId());
        bundle.putSerializable("approvalStatus", mNotifyStatus);
        bundle.putParcelable("orderInfo", OrderInfos.createApproval(order));
        // The cost types are turned into their enum names and copied into an ArrayList, because
        // putStringArrayList accepts only that type.
        List<String> costTypeNames = Stream.of(order.getValidCostTypes()).map(Enum::name).collect(Collectors.toList());
        bundle.putStringArrayList("validCostTypes", new ArrayList<>(costTypeNames));
        Class<?> detailClass;
        // This is the same four-way choice onLoadMore makes: Refund with Done opens the refunded
        // detail screen, Refund with another status opens the not-refunded one, and the collection
        // side works the same way.
        if (mWorkType == WorkType.Refund) {
            detailClass = mNotifyStatus == NotifyStatus.Done ? FinanceRefundedDetailActivity.class : FinanceNoRefundDetailActivity.class;
        } else {
            detailClass = mNotifyStatus == NotifyStatus.Done ? FinanceTakedDetailActivity.class : FinanceNoTakeDetailActivity.class;
        }
        startActivity(detailClass, bundle);
    }

    public WorkType getWorkType() {
        return mWorkType;
    }

    /**
     * This is null if the fragment was created without arguments and never received a status.
     */
    @Nullable
    public NotifyStatus getNotifyStatus() {
        return mNotifyStatus;
    }
}
