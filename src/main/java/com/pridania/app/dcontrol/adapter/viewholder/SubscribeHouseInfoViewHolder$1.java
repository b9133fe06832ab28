/*
 * Callback that, once the order details for a chosen house arrive, links that house to the deal
 * order and refreshes the list. It takes its holder, order, house and adapter at construction, and
 * acts only in onNext.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

class SubscribeHouseInfoViewHolder$1 extends Callback<OrderDetail> {
    final House house;
    final NewDealOrder dealOrder;
    final CreateDealAdapter adapter;
    final SubscribeHouseInfoViewHolder holder;

    SubscribeHouseInfoViewHolder$1(SubscribeHouseInfoViewHolder holder, NewDealOrder dealOrder, House house, CreateDealAdapter adapter) {
        super();
        this.holder = holder;
        this.dealOrder = dealOrder;
        this.house = house;
        this.adapter = adapter;
    }

    /**
     * Sets the relation house and the order id from the response, has the adapter fill buyer info
     * for the holder's houses type, then redraws every row.
     */
    @Override
    public void onNext(OrderDetail response) {
        this.dealOrder.setRelationHouse(this.house);
        this.dealOrder.setCarToHouseOrderId(response.getId());
        this.adapter.handleBuyerInfo(response, this.holder.getHousesType(), false);
        this.adapter.notifyDataSetChanged();
    }
}
