/*
 * Callback that opens the multi-choice discount screen once the discount list has loaded. It
 * registers the holder's mDiscountListener before starting the screen, because the result comes
 * back to that listener under request code 24.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import com.pridania.app.dcontrol.activity.CheckboxAnswerActivity;
import com.pridania.app.dcontrol.entity.Discount;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.List;

class SubscribeHouseInfoViewHolder$2 extends Callback<List<Discount>> {
    final NewDealOrder dealOrder;
    final SubscribeHouseInfoViewHolder holder;

    SubscribeHouseInfoViewHolder$2(SubscribeHouseInfoViewHolder holder, NewDealOrder dealOrder) {
        super();
        this.holder = holder;
        this.dealOrder = dealOrder;
    }

    /**
     * Loaded discounts become the preset answers and the order's current conditions become the
     * pre-selected answers; the button text is used as the title.
     */
    @Override
    public void onNext(List<Discount> array) {
        this.holder.getIContext().addActivityListener(this.holder.mDiscountListener);
        this.holder.getIContext().startActivityForResult(CheckboxAnswerActivity.class, this.holder.getChooseAnswerParams(this.holder.mBtnChooseDiscount.getText(), this.holder.convert(array), this.holder.convert(this.dealOrder.getDiscountConditions())), 24);
    }
}
