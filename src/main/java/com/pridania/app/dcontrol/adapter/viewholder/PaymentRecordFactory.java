/*
 * Creates and fills the row views of a payment record list. create turns view type 0 into a house
 * summary holder and view type 1 into a payment record holder; any other type gets null. Both
 * holders extend BaseRecordViewHolder, which takes the generic adapter bind call, runs the base
 * bind, casts the adapter to NewPaymentRecordAdapter and passes it to the typed onBindDatas. The
 * house holder reads the single house from the adapter, and the record holder reads the record at
 * its own position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewPaymentRecordAdapter;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.OrderCompat;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * @see NewPaymentRecordAdapter
 */
public class PaymentRecordFactory {

    static class HousesViewHolder extends BaseRecordViewHolder {


        @BindView(R.id.tv_house_number)
        TextView mTvHouseNumber;

        @BindView(R.id.tv_payable_house_fund)
        TextView mTvPayableHouseFund;

        @BindView(R.id.tv_paid_payment_down)
        TextView mTvPaidPaymentDown;

        @BindView(R.id.tv_not_paid_payment_down)
        TextView mTvNotPaidPaymentDown;

        @BindView(R.id.layout_fund)
        ViewGroup mLayoutFund;

        HousesViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_record_houses, parent);
        }

        @Override
        void onBindDatas(NewPaymentRecordAdapter adapter, int position) {
            // The house is fetched without a position, so every type-0 row shows the same house.
            // When it is null, binding stops and the views keep whatever they last showed.
            NewPaymentRecord.House item = adapter.getHouse();
            if (item == null) return;
            // When isIdentify is true, the fund block is hidden and the row shows only the order
            // number from getFromOrderNum. Otherwise the fund block is shown again, so a recycled
            // holder does not stay hidden.
            if (item.isIdentify()) {
                mLayoutFund.setVisibility(View.GONE);
                mTvHouseNumber.setText(getString(R.string.label_identify_no_, item.getFromOrderNum()));
            } else {
                mLayoutFund.setVisibility(View.VISIBLE);
                mTvHouseNumber.setText(item.getHouseInfo());
                // Both branches show the payable amount with the same label. Only the paid and
                // unpaid labels change between the house-fund wording and the down-payment
                // wording.
                if (item.isHouseFund()) {
                    mTvPayableHouseFund.setText(getString(R.string.label_payable_house_fund_,
                            FormatCompat.formatCurrency(item.getPayableAmount())));
                    mTvPaidPaymentDown.setText(getString(R.string.label_paid_house_fund_,
                            FormatCompat.formatCurrency(item.getPayAmount())));
                    mTvNotPaidPaymentDown.setText(getString(R.string.label_not_paid_house_fund_,
                            FormatCompat.formatCurrency(item.getUnpaidAmount())));
                } else {
                    mTvPayableHouseFund.setText(getString(R.string.label_payable_house_fund_,
                            FormatCompat.formatCurrency(item.getPayableAmount())));
                    mTvPaidPaymentDown.setText(getString(R.string.label_paid_payment_down_,
                            FormatCompat.formatCurrency(item.getPayAmount())));
                    mTvNotPaidPaymentDown.setText(getString(R.string.label_not_paid_payment_down_,
                            FormatCompat.formatCurrency(item.getUnpaidAmount())));
                }
            }
        }
    }

    static class RecordViewHolder extends BaseRecordViewHolder {

        @BindView(R.id.tv_payment_detail)
        View mTvPaymentDetail;

        @BindView(R.id.tv_cost_name)
        TextView mTvCostName;

        @BindView(R.id.label_container)
        FrameLayout mLabelContainer;

        @BindView(R.id.tv_payment_time)
        TextView mTvPaymentTime;

        @BindView(R.id.tv_this_payment)
        TextView mTvThisPayment;

        @BindView(R.id.tv_amount_payee)
        TextView mTvAmountPayee;

        @BindView(R.id.pv_data_photo)
        PicturesView mPvDataPhoto;

        @BindView(R.id.pv_receipt)
        PicturesView mPvReceipt;

        @BindView(R.id.pv_pos_ticket)
        PicturesView mPvPosTicket;

        @BindView(R.id.layout_bank_card_number)
        ViewGroup mLayoutBankCardNumber;

        RecordViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_record_record, parent);
        }

        @Override
        void onBindDatas(NewPaymentRecordAdapter adapter, int position) {
            // The detail view is shown only for the row at position 1 and hidden for every other
            // position. This runs before the null check, so it is set even when no record exists.
            mTvPaymentDetail.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            NewPaymentRecord.Record item = adapter.getRecord(position);
            // When the adapter has no record at this position, the method returns and every other
            // view keeps its previous content.
            if (item == null) return;

            List<TakeOrderDetail.Bank> receivableRecordBanks = item.getReceivableRecordBanks();
            List<? extends Enclosure> dataPhotos = item.getDataPhotos();

            CostType costType = item.getCostType();
            // The data-photo strip is shown only when the cost type allows photos and at least one
            // exists. isEmpty is called directly, so getDataPhotos and getCostType must not return
            // null.
            mPvDataPhoto.setVisibility(costType.hasDataPhoto() && !dataPhotos.isEmpty() ?
                    View.VISIBLE : View.GONE);

            mTvCostName.setText(getString(R.string.label_cost_name_, costType.name));
            mTvPaymentTime.setText(getString(R.string.label_payment_time_,
                    DateFormatCompat.formatYMD(item.getReceiverTime())));
            mTvThisPayment.setText(getString(R.string.label_this_payment_,
                    FormatCompat.formatCurrency(item.getAmount())));
            mTvAmountPayee.setText(getString(R.string.label_amount_payee_, item.getReceiverName()));

            // Holders are reused, so old bank rows are removed before new ones are added. Without
            // this, a recycled row would collect the rows of every record it showed before.
            mLayoutBankCardNumber.removeAllViews();
            // A null bank list leaves the container empty. Otherwise one inflated row per bank is
            // added in list order, showing the formatted card number and the account holder.
            if (receivableRecordBanks != null) {
                Stream.of(receivableRecordBanks).forEach(bank -> {
                    View bankView = inflate(R.layout.layout_taked_bank, mLayoutBankCardNumber);
                    mLayoutBankCardNumber.addView(bankView);
                    TextView tvBankCardNumber = bankView.findViewById(R.id.tv_bank_card_number);
                    TextView tvAccountHolder = bankView.findViewById(R.id.tv_account_holder);
                    tvBankCardNumber.setText(getString(R.string.label_bank_card_number_,
                            Utils.formatBankCardNumber(bank.getBankCardNum())));
                    tvAccountHolder.setText(getString(R.string.label_card_reader_, bank.getAccountHolder()));
                });
            }
            // Each strip gets the image path of each enclosure in order. An empty enclosure list
            // gives an empty path list.
            mPvDataPhoto.setPicturePaths(Stream.of(dataPhotos).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvReceipt.setPicturePaths(Stream.of(item.getReceipts()).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPosTicket.setPicturePaths(Stream.of(item.getPos()).map(Enclosure::getImage).collect(Collectors.toList()));
            // For a transfer record, the convert label is added through OrderCompat. Otherwise the
            // label container is cleared so that a reused row shows no label.
            if (item.isFormTransfer()) {
                OrderCompat.addCustomBuyHouseTypes(mLabelContainer, getString(R.string.label_convert_identify));
            } else {
                mLabelContainer.removeAllViews();
            }
        }
    }

    abstract static class BaseRecordViewHolder extends BaseViewHolder {

        BaseRecordViewHolder(int resource, @NonNull ViewGroup parent) {
            super(resource, parent);
        }

        /**
         * This is the typed bind step that each row holder implements. It is reached only through
         * the generic override below.
         */
        abstract void onBindDatas(NewPaymentRecordAdapter adapter, int position);

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // The cast throws ClassCastException for any other IArrayAdapter, so these holders can
            // only be bound by a NewPaymentRecordAdapter.
            NewPaymentRecordAdapter recordAdapter = (NewPaymentRecordAdapter) adapter;
            onBindDatas(recordAdapter, position);
        }
    }

    /**
     * Example: viewType 1 inflates item_record_record under parent and returns a RecordViewHolder;
     * viewType 0 returns a HousesViewHolder.
     */
    public static BaseViewHolder create(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HousesViewHolder(parent);
            case 1:
                return new RecordViewHolder(parent);
        }
        // Any view type other than 0 or 1 falls through to null, which the caller must handle.
        return null;
    }
}
