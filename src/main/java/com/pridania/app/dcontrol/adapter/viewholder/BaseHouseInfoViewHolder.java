/*
 * Adds shared helpers for house-info rows of the deal-creation form. One helper rebuilds a
 * container of discount labels, and the other opens DealSelectHouseActivity for a result with the
 * house type in its extras. The class is abstract and package-private, so only concrete holders in
 * this package can use it.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.DealSelectHouseActivity;
import com.pridania.app.dcontrol.entity.Discount;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;

import java.util.List;

abstract class BaseHouseInfoViewHolder extends CreateDealViewHolder {

    BaseHouseInfoViewHolder(ContractType contractType, HousesType housesType, int position, @NonNull ViewGroup parent) {
        super(contractType, housesType, position, parent);
    }

    void addDiscountCondition(ViewGroup container, List<Discount> discounts) {
        // The container is emptied first, so calling this again on a reused row replaces the old
        // labels rather than adding to them. A null or empty list leaves no children, and the
        // container is then hidden. For example, three discounts give three rows and a visible
        // container.
        container.removeAllViews();

        if (discounts != null) {
            Stream.of(discounts).forEach(discount -> {
                View view = inflate(R.layout.item_deal_discount_condition, container);
                container.addView(view);
                TextView tvDiscountCondition = (TextView) view.findViewById(R.id.tv_discount_condition);
                tvDiscountCondition.setText(discount.getName());
            });
        }
        container.setVisibility(container.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    void chooseHouseNumber(HousesType housesType, int type) {
        chooseHouseNumber(housesType, type, null);
    }

    void chooseHouseNumber(HousesType housesType, int type, Bundle bundle) {
        Bundle datas = new Bundle();
        if (bundle != null) {
            datas.putAll(bundle);
        }
        // Written after the caller's extras are copied, so it overrides any "housesType" key in
        // the given bundle.
        datas.putSerializable("housesType", housesType);

        getIContext().startActivityForResult(DealSelectHouseActivity.class, datas, type);
    }
}
