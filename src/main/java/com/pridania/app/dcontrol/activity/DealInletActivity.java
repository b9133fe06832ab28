/*
 * Lists deal orders of the inlet category for one contract type, filtered by the house type and
 * house in the launch bundle, and lets Identify lists start a new deal. The title and the create
 * menu depend on the contract type. Requests go to HttpMethods.getConvertDealOrders with an
 * observer that hands each result to the parent list's handlers. Tapping a row opens that order's
 * detail.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.DealInletOrder;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealCate;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.presenter.CreateDealPresenter;
import com.pridania.app.dcontrol.presenter.OrderDetailPresenter;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public class DealInletActivity extends OrderListActivity {

    @Override
    public void initDatas(Bundle savedInstanceState) {
        super.initDatas(savedInstanceState);
        ContractType contractType = getContractType();
        // Without a contract type the default title stays; types other than Identify and Subscribe
        // also keep it.
        if (contractType == null) {
            return;
        }
        switch (contractType) {
            case Identify:
                setTitle(R.string.title_subscribe_inlet);
                break;
            case Subscribe:
                setTitle(R.string.title_signed_inlet);
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ContractType contractType = getContractType();
        // Only Identify lists get the create menu item.
        if (contractType == ContractType.Identify) {
            // 如果是认筹订单，发起新的认筹
            getMenuInflater().inflate(R.menu.menu_create, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create) {
            // Reads contractType straight from the launch bundle, not through getContractType.
            chooseHouseType((ContractType) BundleCompat.getSerializable(this, "contractType"));
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    protected DealCate getDealCate() {
        return DealCate.DealInlet;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        DealOrder orderInfo = (DealOrder) adapter.getItem(position);
        OrderDetailPresenter.openOrderDetail(this, OrderInfos.createDeal(orderInfo));
    }

    @Override
    protected Subscriber<?> request(int page, CharSequence query) {
        ContractType contractType = getContractType();
        // Identify maps to 1; every other type, null included, maps to 2.
        int contractTypeValue = contractType == ContractType.Identify ? 1 : 2;
        HousesType housesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
        House house = (House) BundleCompat.getParcelable(this, "house");
        // Page size is 10; a missing house type or house sends 0 for that filter.
        return HttpMethods.getConvertDealOrders(
                null,
                page, 10,
                query,
                housesType != null ? housesType.getValue() : 0,
                contractTypeValue,
                house != null ? house.getId() : 0,
                new Observer<PageResponse<DealInletOrder>>() {
                    @Override
                    public void onCompleted() {
                        // The qualified super call reaches the parent's handler from inside the
                        // anonymous observer, whose own methods of the same names would otherwise
                        // be called.
                        DealInletActivity.super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DealInletActivity.super.onError(e);
                    }

                    @Override
                    public void onNext(PageResponse<DealInletOrder> response) {
                        DealInletActivity.super.requestResponse(response);
                    }
                });
    }

    /**
     * If the launch bundle already fixes a house type, the deal is created with it at once.
     * Otherwise the user picks one: Identify offers three types, e.g. Residence, Apartment and
     * Shops, and every other contract type offers all values.
     */
    private void chooseHouseType(ContractType contractType) {
        HousesType pHousesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
        if (pHousesType != null) {
            CreateDealPresenter.createDeal(this, pHousesType, contractType, DealInlet.FromHouse, null, true);
            return;
        }
        HousesType[] housesTypes;
        if (contractType.isIdentify()) {
            housesTypes = new HousesType[]{HousesType.Residence, HousesType.Apartment, HousesType.Shops};
        } else {
            housesTypes = HousesType.values();
        }
        BottomOperationDialog dialog = new BottomOperationDialog(this);
        dialog.set(Stream.of(housesTypes).map(HousesType::getName).collect(Collectors.toList()));

        dialog.setOnItemClickListener((d, view, position) -> {
            // The position indexes the same array that supplied the labels, so both keep the same
            // order.
            CreateDealPresenter.createDeal(this, housesTypes[position], contractType, DealInlet.FromHouse, null, true);
        });
        dialog.show();
    }

}
