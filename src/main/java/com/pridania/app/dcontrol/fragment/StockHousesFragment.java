/*
 * Loads the estate stock for one houses type once, as the views are set up, and lists its dong
 * inventory entries. There is no paging or refresh. A result replaces the list, and an error
 * clears it and shows the error as a first-page failure. The type is kept in a field and in the
 * arguments, and it is restored from the arguments after recreation.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.StockAdapter;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import rx.Observer;

public class StockHousesFragment extends BaseTabFragment implements Observer<EstateStock> {
    private HousesType mHousesType;
    @BindView(R.id.rv_stock)
    RecyclerView mRvStock;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;
    private StockAdapter mStockAdapter;

    public static StockHousesFragment newInstance(HousesType type) {
        StockHousesFragment fragment = new StockHousesFragment();
        fragment.mHousesType = type;
        Bundle args = new Bundle();
        args.putSerializable("housesType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The type is read back from the arguments only when the field is empty, as it is after
        // the system recreates the fragment.
        if (mHousesType == null && getArguments() != null) {
            mHousesType = (HousesType) getArguments().getSerializable("housesType");
        }
        // The adapter is built with the houses type, so the type must be restored before this
        // line.
        mStockAdapter = new StockAdapter(mHousesType);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvStock.setAdapter(mStockAdapter);
        // The request starts only after the adapter is attached, so onNext always has a list to
        // fill.
        HttpMethods.getEstateStock(this, mHousesType, this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_stock;
    }

    /**
     * Nothing is needed at the end of the stream, because there is no loading state to reset.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        mStockAdapter.clear();
        // The error is always shown as a first-page one, since this screen loads only a single
        // page.
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(EstateStock stock) {
        mStockAdapter.set(stock.getDongInventoryDtos());
        // Success is shown only when rows exist, so an empty stock result leaves the prompt view
        // as it was.
        if (mStockAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }
}
