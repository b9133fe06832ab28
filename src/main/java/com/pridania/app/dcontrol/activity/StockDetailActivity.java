/*
 * Shows stock units for one houses type. The title and HousesType come from the launching bundle.
 * As an Observer of List<UnitStock>, the activity replaces the adapter's contents on each onNext,
 * and on onError it empties the list and shows the error.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.StockDetailAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.UnitStock;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

/**
 * 库存详情
 */
public class StockDetailActivity extends BaseActivity implements Observer<List<UnitStock>> {

    @BindView(R.id.rv_stock) RecyclerView mRvStock;
    @BindView(R.id.load_prompt_view) LoadPromptView mLoadPromptView;

    private HousesType mHousesType;
    private StockDetailAdapter mStockDetailAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mStockDetailAdapter = new StockDetailAdapter();
        setTitle(getBundle().getString("title"));
        mHousesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvStock.setAdapter(mStockDetailAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_stock_detail;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Clearing first means no old rows remain behind the error. true treats the failure like a
        // first-page failure.
        mStockDetailAdapter.clear();
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<UnitStock> stocks) {
        // set replaces rows rather than appending, so each emission is a complete list.
        mStockDetailAdapter.set(stocks);
        // An empty result leaves the prompt view as it was.
        if (mStockDetailAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }
}
