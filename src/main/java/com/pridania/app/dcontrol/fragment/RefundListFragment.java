/*
 * Shows a paged list of refund orders for one contract type, with pull-to-refresh and load-more. A
 * refresh resets the list view's paging and asks for page 0. Each page request goes through
 * HttpMethods with this fragment as the Rx observer. onNext replaces the list for the first page
 * and appends later pages. onCompleted or onError re-enables the refresh gesture that onLoadMore
 * disabled. Tapping an item opens the order detail for that refund. The contract type lives both
 * in a field and in the arguments, and initViews restores it from the arguments whenever they hold
 * it.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RefundListAdapter;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.entity.RefundOrder;
import com.pridania.app.dcontrol.enums.ContractType;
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

public class RefundListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, Observer<PageResponse<RefundOrder>>, OnItemClickListener {

    @BindView(R.id.rv_order)
    SwipeRecyclerView mRvOrder;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout mRefreshOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Created in initViews; initDatas and initListeners use it afterwards, so that order must
     * hold.
     */
    private RefundListAdapter mRefundListAdapter;
    private ContractType mContractType;
    private static final String ARG_CONTRACT_TYPE = "contract_type";

    public static RefundListFragment newInstance(ContractType type) {
        RefundListFragment fragment = new RefundListFragment();
        // The field serves right away; the argument copy below keeps the type when the system
        // recreates the fragment, since the field is then lost.
        fragment.mContractType = type;
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTRACT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Unlike the sibling fragments, this overwrites the field whenever the key is present, not
        // just when the field is null.
        if (args != null && args.containsKey(ARG_CONTRACT_TYPE)) {
            mContractType = (ContractType) args.getSerializable(ARG_CONTRACT_TYPE);
        }
        mRefundListAdapter = new RefundListAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvOrder.setAdapter(mRefundListAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRefreshOrder.setOnRefreshListener(this);
        mRvOrder.setOnLoadMoreListener(this);
        mRefundListAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_refund_list;
    }

    @Override
    public void onRefreshUI() {
        // The base handling runs first; the list then reloads from page 0.
        super.onRefreshUI();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Marks the list as not complete and sets page 0, so the next response is treated as a
        // fresh first page.
        mRvOrder.setComplete(false);
        mRvOrder.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int page) {
        // The refresh gesture is off while a page loads, so a pull cannot start an overlapping
        // request. onCompleted turns it back on.
        mRefreshOrder.setEnabled(false);
        // Asks for the given page with 10 orders per page. This fragment receives the result as
        // the Observer.
        HttpMethods.getRefundOrders(this, mContractType, page, 10, null, this);
    }

    @Override
    public void onCompleted() {
        mRefreshOrder.setEnabled(true);
        mRefreshOrder.setRefreshing(false);
        mRvOrder.setComplete(true);
    }

    /**
     * An Rx observer gets either onError or onCompleted, never both, so onError calls onCompleted
     * itself to restore the refresh and loading state.
     */
    @Override
    public void onError(Throwable e) {
        onCompleted();
        boolean isFirstPage = mRvOrder.isFirstPage();
        // Old rows are cleared only when the server reports no data for a first-page load. A
        // no-data error on a later page keeps the rows already shown.
        if (HttpException.isNotData(e) && isFirstPage) {
            mRefundListAdapter.clear();
        }
        mLoadPromptView.setError(e, isFirstPage);
        mRvOrder.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<RefundOrder> response) {
        List<RefundOrder> orderList = response.getObjects();
        // A first-page response replaces the adapter contents, and any other page is appended. For
        // example, a refresh after two loaded pages drops the old rows.
        if (response.isFirstPage()) {
            mRefundListAdapter.set(orderList);
        }
        else {
            mRefundListAdapter.addAll(orderList);
        }
        // The server's size and page number are stored on the list view; its later load-more calls
        // work from them.
        mRvOrder.setResultSize(response.getSize());
        mRvOrder.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long itemId) {
        RefundOrder order = mRefundListAdapter.getItem(position);
        // The refund order is wrapped as a deal by OrderInfos.createDeal before the detail screen
        // opens.
        OrderDetailPresenter.openOrderDetail(getContext(), OrderInfos.createDeal(order));
    }
}
