/*
 * Sets up the same stock list layout and adapter as the houses screen for a given houses type. It
 * makes no request of its own, so this class passes the adapter no data. The type is kept in a
 * field and in the arguments, and it is restored when the field is empty.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.StockAdapter;
import com.pridania.app.dcontrol.enums.HousesType;

public class StockParkingFragment extends BaseTabFragment {
    private HousesType mHousesType;
    @BindView(R.id.rv_stock)
    RecyclerView mRvStock;
    private StockAdapter mStockAdapter;

    public static StockParkingFragment newInstance(HousesType type) {
        StockParkingFragment fragment = new StockParkingFragment();
        fragment.mHousesType = type;
        Bundle args = new Bundle();
        args.putSerializable("housesType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // This restores the type after recreation, when the field set by newInstance is gone.
        if (mHousesType == null && getArguments() != null) {
            mHousesType = (HousesType) getArguments().getSerializable("housesType");
        }
        // The adapter takes the type, so the type must be restored first.
        mStockAdapter = new StockAdapter(mHousesType);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Only the adapter is attached, and no data load starts here, unlike StockHousesFragment.
        mRvStock.setAdapter(mStockAdapter);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_stock;
    }
}
