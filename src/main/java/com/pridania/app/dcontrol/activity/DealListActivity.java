/*
 * Shows a paged, searchable list of deal orders and is itself the observer of each page request.
 * onRefresh resets paging and loads page 0. onLoadMore cancels the running request, disables
 * pull-to-refresh and starts request, which subclasses override to query other lists. Results come
 * back through onNext into requestResponse, which replaces or appends rows; onCompleted and
 * onError turn refresh back on. Each change of the search text reloads from the first page, and
 * the menu starts a new Identify or Subscribe deal.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.DealListAdapter;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealCate;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.OrderType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

import rx.Observer;
import rx.Subscriber;

public class DealListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener,
        OnItemClickListener, Observer<PageResponse<DealOrder>>, SearchView.OnQueryTextListener {

    @BindView(R.id.rv_order)
    SwipeRecyclerView mRvOrder;
    @BindView(R.id.refresh_order)
    SwipeRefreshLayout mRefreshOrder;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    @BindView(R.id.searchview)
    SearchView mSearchView;

    private DealListAdapter mOrderAdapter;

    /**
     * Latest page request, cancelled before the next one starts, so an older request does not
     * deliver into the list after a new query or page.
     */
    @Nullable
    private Subscriber<?> mSubscriber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getDealCate runs during initViews, so overrides must not rely on state set later.
        mOrderAdapter = new DealListAdapter(getDealCate());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvOrder.setAdapter(mOrderAdapter);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint(getString(R.string.hint_search_new_deal_order));
        // The first load starts as soon as the adapter and search view are set up.
        onRefresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mRvOrder.setOnLoadMoreListener(this);
        mRefreshOrder.setOnRefreshListener(this);
        mOrderAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_deal_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            BottomOperationDialog dialog = new BottomOperationDialog(this);
            dialog.set(R.array.array_new_add_deal);
            dialog.setOnItemClickListener((d, view, position) -> {
                ContractType contractType = null;
                // Positions past 1 leave contractType null, and nothing happens.
                switch (position) {
                    case 0:
                        contractType = ContractType.Identify;
                        break;
                    case 1:
                        contractType = ContractType.Subscribe;
                        break;
                }
                if (contractType != null) {
                    chooseHouseType(contractType);
                }
            });
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Clears the complete flag and page counter before loading page 0, so load-more works
        // again after a finished list.
        mRvOrder.setComplete(false);
        mRvOrder.setCurrentPage(0);
        onLoadMore(0);
    }

    @Override
    public void onLoadMore(int currentPage) {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // Pull-to-refresh stays disabled until onCompleted or onError turns it back on; the new
        // subscriber is also added to the composite subscription.
        mRefreshOrder.setEnabled(false);
        // 请求订单列表
        getCompositeSubscription().add(mSubscriber = request(currentPage, mSearchView.getQuery()));
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        DealOrder dealOrder = mOrderAdapter.getItem(position);
        OrderDetailPresenter.openOrderDetail(this, OrderInfos.createDeal(dealOrder));
    }

    /**
     * Every keystroke reloads; onLoadMore cancels the request started by the previous keystroke.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        onRefresh();
        return true;
    }

    @Override
    public void onCompleted() {
        mRefreshOrder.setEnabled(true);
        mRefreshOrder.setRefreshing(false);
        mRvOrder.setComplete(true);
    }

    @Override
    public void onError(Throwable e) {
        // Reuses onCompleted to stop the spinner. The list is cleared only on a no-data error for
        // the first page, so a query with no matches empties it, while errors on later pages keep
        // the rows already loaded.
        onCompleted();
        boolean firstPage = mRvOrder.isFirstPage();
        if (HttpException.isNotData(e) && firstPage) {
            mOrderAdapter.clear();
        }
        mLoadPromptView.setError(e, firstPage);
        mRvOrder.setResultSize(-1);
    }

    @Override
    public void onNext(PageResponse<DealOrder> response) {
        requestResponse(response);
    }

    /**
     * Opens the search screen with the deal order type in the bundle.
     */
    protected void onSearchClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", OrderType.DealOrder);
        startActivity(SearchDealListActivity.class, bundle);
    }

    /**
     * A first-page response replaces the rows and any later page appends, e.g. page 0 sets ten
     * orders and page 1 adds the next ten. Size and page number update the recycler's load-more
     * state. The wildcard lets subclasses pass subtypes such as DealInletOrder.
     */
    protected void requestResponse(PageResponse<? extends DealOrder> response) {
        List<? extends DealOrder> objects = response.getObjects();
        if (response.isFirstPage()) {
            mOrderAdapter.set(objects);
        } else {
            mOrderAdapter.addAll(objects);
        }
        mRvOrder.setResultSize(response.getSize());
        mRvOrder.setCurrentPage(response.getPageNum());
        mLoadPromptView.setSuccess();
    }

    @NonNull
    protected DealCate getDealCate() {
        return DealCate.DealList;
    }
    /**
     * Default request: page size 10, with this activity as the observer.
     */
    protected Subscriber<?> request(int page, CharSequence query) {
        return HttpMethods.getDealOrders(null, null, page, 10, query, this);
    }

    /**
     * House types are fetched per contract type and delivered to a callback; the tapped position
     * indexes the same list that built the labels.
     */
    private void chooseHouseType(ContractType contractType) {
        HousesType.getDealHouseType(this, contractType, housesTypes -> {
            BottomOperationDialog dialog = new BottomOperationDialog(DealListActivity.this);
            dialog.set(Stream.of(housesTypes).map(HousesType::getName).collect(Collectors.toList()));
            dialog.setOnItemClickListener((d, view, position) -> {
                CreateDealPresenter.newDeal(this, housesTypes.get(position), contractType, DealInlet.FromHouse, null, false);
            });
            dialog.show();
        });
    }


    /**
     * Returning false leaves submit to the SearchView; searching already runs on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
