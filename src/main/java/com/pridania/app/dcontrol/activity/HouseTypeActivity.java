/*
 * Lists house types for the contract type given in the extras and starts a new deal from whichever
 * type the user taps. initViews reads the contract type and creates the adapter. initDatas
 * attaches the adapter and loads the types into it through a callback. A click passes the chosen
 * type to CreateDealPresenter.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.HouseTypeAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class HouseTypeActivity extends BaseActivity implements OnItemClickListener {

  @BindView(R.id.rv_house_type)
  RecyclerView mRvHouseType;

  private HouseTypeAdapter mHouseTypeAdapter;
  private ContractType mContractType;

  @Override
  public void initViews(Bundle savedInstanceState) {
    mContractType= BundleCompat.getSerializable(this,"contractType");
    mHouseTypeAdapter = new HouseTypeAdapter();
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    mRvHouseType.setAdapter(mHouseTypeAdapter);
    // The matching types are delivered to the lambda, which hands the whole list to the adapter.
    HousesType.getDealHouseType(this, mContractType,(List<HousesType> list) -> mHouseTypeAdapter.set(list));
  }

  @Override
  public void initListeners(Bundle savedInstanceState) {
    mHouseTypeAdapter.setOnItemClickListener(this);
  }

  @Override
  public Object getContainerLayout() {
    return R.layout.activity_house_type;
  }

  @Override
  public void onItemClick(IArrayAdapter<?, ?> adapter, View p1, int position, long p3) {
    // The contract type is read again from the same "contractType" extra rather than taken from
    // mContractType. The deal is marked DealInlet.FromHouse, with null and false for the last two
    // arguments.
    CreateDealPresenter.newDeal(this, (HousesType) adapter.getItem(position), BundleCompat.getSerializable(this,"contractType"), DealInlet.FromHouse, null,false);
  }
}
