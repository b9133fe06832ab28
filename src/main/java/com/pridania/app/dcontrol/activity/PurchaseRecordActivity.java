/*
 * Shows one tab and one PurchaseRecordFragment for each customer on an order. initDatas reads the
 * order id from the bundle and fetches the customer list from one of two endpoints. The callback
 * then adds a fragment and a tab per customer, in list order.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.OrderCustom;
import com.pridania.app.dcontrol.fragment.PurchaseRecordFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.List;

/**
 * Description:  用户认购记录
 */
public class PurchaseRecordActivity extends ModalityTabActivity {

    @BindView(R.id.tab_custom)
    TabLayout mTabCustomLayout;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTabCustomLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // For each customer the fragment is added before its tab, so the nth fragment lines up
        // with the nth tab. An empty list adds neither.
        Callback<List<OrderCustom>> callback = new Callback<List<OrderCustom>>() {
            @Override
            public void onNext(List<OrderCustom> customList) {
                Stream.of(customList).forEach(
                        c -> {
                            getFragmentHelper().addFragments(
                                    PurchaseRecordFragment.newInstance(c.getCustomId()));
                            mTabCustomLayout.addTab(
                                    mTabCustomLayout.newTab().setText(c.getCustomName()));
                        }
                );
            }
        };
        // getInt yields 0 when the bundle has no "orderId".
        int orderId = getBundle().getInt("orderId");
        // EstateHelper.isDefinition decides which of the two order-customer requests runs; both
        // use the same callback.
        if (EstateHelper.isDefinition()) {
            HttpMethods.getDefinitionOrderCustoms(this, orderId, callback);
        } else {
            HttpMethods.getOrderCustoms(this, orderId, callback);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
