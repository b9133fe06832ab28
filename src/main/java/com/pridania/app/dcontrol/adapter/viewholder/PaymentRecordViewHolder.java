/*
 * Builds and binds list rows for payment records. create picks a holder from a type code. With no
 * PaymentRecords it returns a NormalViewHolder, which reads each row's PaymentRecord from the
 * adapter. Otherwise it returns one of five typed holders that keep the PaymentRecords in a shared
 * field and read from it. Every holder ends in bindPaymentRecordData, which fills a view's time,
 * amount, holder name, card number and three picture strips from one PaymentRecord. The
 * down-payment and house-fund holders repeat that step once per record, each time in a freshly
 * inflated child view.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.PaymentRecord;
import com.pridania.app.dcontrol.entity.PaymentRecords;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class PaymentRecordViewHolder extends BaseViewHolder {

    /**
     * These are the type codes read by create. Any other value falls to the default branch and
     * gets an identify holder.
     */
    public static final int TYPE_IDENTIFY_AMOUNT = 0;//身份认筹
    public static final int TYPE_ONLINE_RETAILERS = 1;
    public static final int TYPE_DOWNPAYMENT = 2;
    public static final int TYPE_DEPOSIT = 3;
    public static final int TYPE_HOUSE_FUND = 4;

    /**
     * Only create sets this field, and only for the typed holders. A NormalViewHolder keeps it
     * null and never reads it.
     */
    PaymentRecords paymentRecords;

    private PaymentRecordViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
    }

    /**
     * Delegates with null records, so the type argument is ignored and the result is always a
     * NormalViewHolder.
     */
    @NonNull
    public static PaymentRecordViewHolder create(@NonNull ViewGroup parent) {
        return create(null, 0, parent);
    }
    /**
     * Chooses the subclass from type only when paymentRecords is non-null. For example, type 2
     * with records gives a DownpaymentViewHolder, and type 9 gives an IdentifyViewHolder through
     * the default branch. Any type with null records gives a NormalViewHolder.
     */
    @NonNull
    public static PaymentRecordViewHolder create(@Nullable PaymentRecords paymentRecords, int type, @NonNull ViewGroup parent) {
        PaymentRecordViewHolder viewHolder = null;
        if (paymentRecords == null) {
            return new NormalViewHolder(parent);
        }
        switch (type) {
            case TYPE_IDENTIFY_AMOUNT:
                viewHolder = new IdentifyViewHolder(parent);
                break;
            case TYPE_ONLINE_RETAILERS:
                viewHolder = new OnlineRetailersViewHolder(parent);
                break;
            case TYPE_DOWNPAYMENT:
                viewHolder = new DownpaymentViewHolder(parent);
                break;
            case TYPE_DEPOSIT:
                viewHolder = new DepositViewHolder(parent);
                break;
            case TYPE_HOUSE_FUND:
                viewHolder = new HouseFundViewHolder(parent);
                break;
            default:
                viewHolder = new IdentifyViewHolder(parent);
                break;
        }
        // The typed holders read this field in onBindDatas. Without it, their first bind would
        // throw a NullPointerException.
        viewHolder.paymentRecords = paymentRecords;
        return viewHolder;
    }

    /**
     * Finds its views under the given view rather than itemView, which lets the down-payment and
     * house-fund holders fill each inflated child row. A null item leaves the views as they were.
     */
    private static void bindPaymentRecordData(PaymentRecord item, View view) {
        if(item == null){
            return;
        }
        TextView mTvPaymentTime = ButterKnife.findById(view, R.id.tv_payment_time);
        TextView mTvThisPayment = ButterKnife.findById(view, R.id.tv_this_payment);
        TextView mTvCardReader = ButterKnife.findById(view, R.id.tv_card_reader);
        TextView mTvBankCardNumber = ButterKnife.findById(view, R.id.tv_bank_card_number);
        PicturesView mPvDataPhoto = ButterKnife.findById(view, R.id.pv_data_photo);
        PicturesView pvReceipt = ButterKnife.findById(view, R.id.pv_receipt);
        PicturesView pvPosTicket = ButterKnife.findById(view, R.id.pv_pos_ticket);

        // Each label string takes one formatted argument: the creation date as year-month-day, or
        // the receivable amount as currency.
        mTvPaymentTime.setText(getString(R.string.label_payment_time_, DateFormatCompat.formatYMD(item.getCreateDate())));
        mTvThisPayment.setText(getString(R.string.label_this_payment_, FormatCompat.formatCurrency(item.getReceivablesAmount())));
        mTvCardReader.setText(getString(R.string.label_card_reader_, item.getAccountHolder()));
        mTvBankCardNumber.setText(getString(R.string.label_bank_card_number_, item.getBankCardNum()));

        // isEmpty is called on this list directly, so getDataPhotos must not return null.
        List<Receipt> dataPhotos = item.getDataPhotos();
        // This runs after any visibility the caller set, so it decides the final state. For
        // example, two data photos with a cost type whose hasDataPhoto is false still give GONE.
        // The view is VISIBLE only when the list is non-empty and the cost type allows photos.
        mPvDataPhoto.setVisibility(dataPhotos.isEmpty() || !item.getCostType().hasDataPhoto() ? View.GONE : View.VISIBLE);
        // The paths are set even when the view is hidden. Each strip receives the image of every
        // Enclosure in its list, in list order.
        mPvDataPhoto.setPicturePaths(Stream.of(dataPhotos).map(Enclosure::getImage).collect(Collectors.toList()));
        pvReceipt.setPicturePaths(Stream.of(item.getReceipts()).map(Enclosure::getImage).collect(Collectors.toList()));
        pvPosTicket.setPicturePaths(Stream.of(item.getPos()).map(Enclosure::getImage).collect(Collectors.toList()));
    }

    /**
     * Used when no PaymentRecords is given. It reads the row's PaymentRecord from the adapter at
     * the given position and shows that record's cost type name.
     */
    static class NormalViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.pv_data_photo)
        PicturesView mPvDataPhoto;

        private NormalViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_payment_record_normal, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            PaymentRecord item = (PaymentRecord) adapter.getItem(position);
            List<Receipt> dataPhotos = item.getDataPhotos();
            CostType costType = item.getCostType();
            mTvType.setText(costType.name);
            // Hiding the view first means a cost type with no case below still ends up hidden
            // before bindPaymentRecordData sets the final visibility.
            mPvDataPhoto.setVisibility(View.GONE);
            switch (costType) {
                case IdentifyAmount:
                    mPvDataPhoto.setVisibility(View.GONE);
                    break;
                case DownPayment:
                case HouseFund:
                    mPvDataPhoto.setVisibility(dataPhotos.isEmpty() ? View.GONE : View.VISIBLE);
                    break;
                case Deposit:
                case OnlineRetailers:
                    mPvDataPhoto.setVisibility(View.GONE);
                    break;
            }
            // Passing itemView means bindPaymentRecordData looks up the same view ID as
            // mPvDataPhoto, so that view's visibility is set again there.
            bindPaymentRecordData(item, itemView);
        }
    }

    /**
     * Shows the identify-amount record from the shared PaymentRecords. The adapter and position
     * are not read, and a null record leaves the row's views unfilled.
     */
    static class IdentifyViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.pv_data_photo)
        PicturesView pvDataPhoto;

        IdentifyViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_payment_record_identify, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            pvDataPhoto.setVisibility(View.GONE);
            bindPaymentRecordData(paymentRecords.getIdentifyAmountRecord(), itemView);
        }
    }

    /**
     * Follows the identify holder's pattern, but takes its data from getOnlineRetailersRecord.
     */
    static class OnlineRetailersViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.pv_data_photo)
        PicturesView pvDataPhoto;

        OnlineRetailersViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_payment_online_retailers, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            pvDataPhoto.setVisibility(View.GONE);
            bindPaymentRecordData(paymentRecords.getOnlineRetailersRecord(), itemView);
        }
    }

    /**
     * Follows the same pattern, taking its data from getDepositRecord and using the deposit
     * layout.
     */
    static class DepositViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.pv_data_photo)
        PicturesView pvDataPhoto;

        DepositViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_deposit, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            pvDataPhoto.setVisibility(View.GONE);
            bindPaymentRecordData(paymentRecords.getDepositRecord(), itemView);
        }
    }

    /**
     * Shows the unpaid amount and one child row per entry of getPaymentRecords, all taken from the
     * shared PaymentRecords.
     */
    static class DownpaymentViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.tv_not_payment_downpayment)
        TextView tvNotPaymentDownpayment;
        @BindView(R.id.layout_payment_content)
        ViewGroup layoutPaymentContent;

        DownpaymentViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_payment_downpayment, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            List<PaymentRecord> recordList = paymentRecords.getPaymentRecords();
            tvNotPaymentDownpayment.setText(getString(R.string.label_not_payment_downpayment_, FormatCompat.formatCurrency(paymentRecords.getUnpaidAmount())));
            // Clearing first keeps a recycled holder from keeping the rows of an earlier bind. For
            // example, three records give exactly three child rows on every bind.
            layoutPaymentContent.removeAllViews();
            for (int i = 0; i < recordList.size(); i++) {
                View paymentView = inflate(R.layout.layout_payment_record_amount, layoutPaymentContent);
                // The cast assumes the inflated view carries MarginLayoutParams. Each row,
                // including the first, gets the normal margin above it before it is added.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) paymentView.getLayoutParams();
                marginLayoutParams.topMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
                layoutPaymentContent.addView(paymentView, marginLayoutParams);
                bindPaymentRecordData(recordList.get(i), paymentView);
            }
        }
    }

    /**
     * Identical to the down-payment holder except for its layout and the unpaid-amount label
     * string. Both read getPaymentRecords and getUnpaidAmount.
     */
    static class HouseFundViewHolder extends PaymentRecordViewHolder {
        @BindView(R.id.tv_not_payment_downpayment)
        TextView tvNotPaymentDownpayment;
        @BindView(R.id.layout_payment_content)
        ViewGroup layoutPaymentContent;

        HouseFundViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_house_fund, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            List<PaymentRecord> recordList = paymentRecords.getPaymentRecords();
            tvNotPaymentDownpayment.setText(getString(R.string.label_not_payment_house_fund_, FormatCompat.formatCurrency(paymentRecords.getUnpaidAmount())));
            layoutPaymentContent.removeAllViews();
            for (int i = 0; i < recordList.size(); i++) {
                View paymentView = inflate(R.layout.layout_payment_record_amount, layoutPaymentContent);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) paymentView.getLayoutParams();
                marginLayoutParams.topMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
                layoutPaymentContent.addView(paymentView, marginLayoutParams);
                bindPaymentRecordData(recordList.get(i), paymentView);
            }
        }
    }
}
