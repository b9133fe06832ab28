/*
 * Shows a collection order's detail as two rows, with houses at position 0 and the amount section
 * at position 1. setOrderDetail stores the detail and an invalid flag, then redraws. The inner
 * amount holder reads both values from the adapter each time it binds. When the order is invalid,
 * that row hides the bank and picture sections and keeps only the title and amount. Otherwise it
 * shows data photos, receipts and one inflated line per bank account.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.FinanceHousesViewHolder;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class FinanceTakedDetailAdapter extends BaseFinanceOrderDetailAdapter<BaseViewHolder> {
    /**
     * Both rows appear once a detail is set; with no detail the list is empty.
     */
    private static final int FIXED_ITEM_COUNT = 2;
    private static final int TYPE_HOUSES = 0;
    private static final int TYPE_AMOUNT = 1;

    private TakeOrderDetail mOrderDetail;
    /**
     * Read by TakedDetailViewHolder at bind time, so a new value takes effect only through
     * setOrderDetail's redraw.
     */
    private boolean isInvalid;

    @Override
    public int getItemCount() {
        return mOrderDetail == null ? 0 : FIXED_ITEM_COUNT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every other view type, which getItemViewType limits to TYPE_HOUSES, gets the shared
        // houses holder for collection work.
        if (viewType == TYPE_AMOUNT) {
            return new TakedDetailViewHolder(parent);
        } else {
            return FinanceHousesViewHolder.create(parent, mOrderDetail, WorkType.MakeCollections);
        }
    }

    public void setOrderDetail(TakeOrderDetail orderDetail, boolean isInvalid) {
        this.mOrderDetail = orderDetail;
        this.isInvalid = isInvalid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the houses row and every later position is the amount row; getItemCount
        // keeps positions to 0 and 1.
        return position == 0 ? TYPE_HOUSES : TYPE_AMOUNT;
    }

    /**
     * An inner class, so binding reads the adapter's current mOrderDetail and isInvalid directly.
     */
    class TakedDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.pv_data_photo)
        PicturesView mPvDataPhoto;
        @BindView(R.id.pv_receipt)
        PicturesView mPvReceipt;
        @BindView(R.id.pv_pos_ticket)
        PicturesView mPvPosTicket;
        @BindView(R.id.layout_bank_card_number)
        ViewGroup mLayoutBankCardNumber;

        TakedDetailViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_finance_taked_detail, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // mOrderDetail is non-null here, because rows exist only when getItemCount sees a
            // detail.
            CostType costType = mOrderDetail.getCostType();
            List<TakeOrderDetail.Bank> banks = mOrderDetail.getReceivableRecordBanks();
            mTvTitle.setText(costType.name);
            mTvAmount.setText(getString(R.string.label_make_collections_amount_,
                    FormatCompat.formatCurrency(mOrderDetail.getReceivablesAmount())));
            // The margin is changed on this params object in either branch and applied once by
            // setLayoutParams at the end.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvAmount.getLayoutParams();
            if (isInvalid) {
                mLayoutBankCardNumber.setVisibility(View.GONE);
                mPvDataPhoto.setVisibility(View.GONE);
                mPvReceipt.setVisibility(View.GONE);
                mPvPosTicket.setVisibility(View.GONE);
                // When invalid, the amount text is the last visible content, so it gets a normal
                // bottom margin instead of zero.
                params.bottomMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
            } else {
                List<? extends Enclosure> dataPhotos = mOrderDetail.getDataPhotos();
                mLayoutBankCardNumber.setVisibility(View.VISIBLE);
                // The data photo view shows only when the cost type uses data photos and at least
                // one photo exists.
                mPvDataPhoto.setVisibility(costType.hasDataPhoto() && !dataPhotos.isEmpty() ? View.VISIBLE : View.GONE);
                mPvReceipt.setVisibility(View.VISIBLE);
                mPvPosTicket.setVisibility(View.GONE);
                params.bottomMargin = 0;
                // Each picture view receives the image field of every enclosure in its list.
                mPvDataPhoto.setPicturePaths(Stream.of(dataPhotos).map(Enclosure::getImage).collect(Collectors.toList()));
                mPvReceipt.setPicturePaths(Stream.of(mOrderDetail.getReceipts()).map(Enclosure::getImage).collect(Collectors.toList()));
                mPvPosTicket.setPicturePaths(Stream.of(mOrderDetail.getPos()).map(Enclosure::getImage).collect(Collectors.toList()));
                // Holders are recycled, so bank lines from an earlier bind are removed before new
                // ones are added.
                mLayoutBankCardNumber.removeAllViews();
                // A null bank list leaves the cleared container empty.
                if (banks != null) {
                    Stream.of(banks)
                            .forEach(bank -> {
                                View view = inflate(R.layout.layout_taked_bank, mLayoutBankCardNumber);
                                mLayoutBankCardNumber.addView(view);
                                TextView tvBankCardNumber = view.findViewById(R.id.tv_bank_card_number);
                                TextView tvAccountHolder = view.findViewById(R.id.tv_account_holder);
                                tvBankCardNumber.setText(getString(R.string.label_bank_card_number_,
                                        Utils.formatBankCardNumber(bank.getBankCardNum())));
                                tvAccountHolder.setText(getString(R.string.label_account_holder_,
                                        bank.getAccountHolder()));
                            });
                }
            }
            mTvAmount.setLayoutParams(params);
        }
    }
}
