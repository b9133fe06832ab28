/*
 * Bottom dialog that asks for the bank cards tied to the given id as soon as it is built. It shows
 * their formatted card numbers and passes the card behind a clicked row to an optional listener.
 * The fetched list is kept so that row positions map back to OrderBankCard objects.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.entity.OrderBankCard;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.Utils;

import java.util.List;

import rx.Observer;

public class RefundBankNumberDialog extends BottomOperationDialog implements Observer<List<OrderBankCard>> {

    @Nullable
    private OnSelectedListener mSelectedListener;
    /**
     * Null until onNext delivers data. Rows clicked before then are ignored.
     */
    @Nullable
    private List<OrderBankCard> mOrderBankCards;

    public RefundBankNumberDialog(Context context, int id) {
        super(context);
        setOnItemClickListener((dialog, v, position) -> {
            // The bounds check guards against positions outside the fetched list.
            if (mOrderBankCards == null || mOrderBankCards.size() <= position) {
                return;
            }
            if (mSelectedListener != null) {
                mSelectedListener.onSelected(mOrderBankCards.get(position));
            }
        });
        // The request starts in the constructor, and results arrive through the Observer callbacks
        // of this dialog.
        HttpMethods.getOrderBankCards(null, id, this);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are ignored, so the list stays null, no rows are set and clicks do nothing.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<OrderBankCard> orderBankCards) {
        // Stored before set() so each displayed row index lines up with the card at that index.
        mOrderBankCards = orderBankCards;
        set(Stream.of(orderBankCards)
                .map(v -> Utils.formatBankCardNumber(v.getBankCardNum()))
                .collect(Collectors.toList()));
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(OrderBankCard bankCard);
    }
}
