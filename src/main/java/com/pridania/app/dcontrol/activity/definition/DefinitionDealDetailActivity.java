/*
 * Shows the detail of one order, whose id arrives in the launch bundle under "orderId" as
 * DealQueryActivity sends it. initDatas attaches the adapter created in initViews and asks
 * HttpMethods.getDefinitionOrderDetail for that order, with this activity as the Observer. onNext
 * puts the single result into the adapter as a one-element collection. Errors and completion do
 * nothing, so a failed request leaves the list empty.
 */
package com.pridania.app.dcontrol.activity.definition;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.adapter.DefinitionDealDetailAdapter;
import com.pridania.app.dcontrol.entity.DefinitionOrderDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.Collections;

import rx.Observer;

public class DefinitionDealDetailActivity extends BaseActivity implements Observer<DefinitionOrderDetail> {

    @BindView(R.id.rv_deal)
    RecyclerView mRvDeal;

    private DefinitionDealDetailAdapter mDetailAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mDetailAdapter = new DefinitionDealDetailAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvDeal.setAdapter(mDetailAdapter);
        Bundle bundle = getBundle();
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then requested as the
        // order id.
        int orderId = bundle.getInt("orderId");
        HttpMethods.getDefinitionOrderDetail(this, orderId, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_definition_deal_detail;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(DefinitionOrderDetail definitionOrderDetail) {
        mDetailAdapter.set(Collections.singleton(definitionOrderDetail));
    }
}
