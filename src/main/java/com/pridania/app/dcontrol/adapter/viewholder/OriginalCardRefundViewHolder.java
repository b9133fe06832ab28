/*
 * Builds and fills the rows of a refund form shown by OriginalCardRefundAdapter. The static create
 * method picks a subclass from the view type: type 0 is a row for one CostType, whose card number
 * and account holder are either picked from a dialog or typed in depending on the refund type, and
 * type 1 is a row of attached agreement pictures plus a refund reason. Binding reads the per-cost
 * RefundAmount and the receipt lists from the adapter and shows them. It then installs callbacks
 * that upload picked pictures through HttpMethods.postFile and write returned URLs, removals and
 * typed text back into adapter state.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.OriginalCardRefundAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.RefundBankNumberDialog;
import com.pridania.app.dcontrol.entity.RefundAmount;
import com.pridania.app.dcontrol.entity.RefundOrderFillInfo;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.util.ValueInputFilter;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class OriginalCardRefundViewHolder extends BaseViewHolder {
    /**
     * Order id passed to the bank card dialog; assigned by create, not by the constructors.
     */
    int orderId;
    /**
     * Source of the refund party and the maximum refund amount per cost type. It must be set
     * before a cost row is bound, since binding dereferences it without a check.
     */
    RefundOrderFillInfo orderFillInfo;

    private OriginalCardRefundViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
    }

    /**
     * Maps viewType to a holder: 0 gives a cost row whose subclass depends on refundType, 1 gives
     * the enclosure row, and any other value returns null without setting the fields. For example,
     * viewType 0 with NoOriginalCardRefund yields NonOriginalCardNormalViewHolder, while any other
     * refund type yields OriginalCardNormalViewHolder.
     */
    public static OriginalCardRefundViewHolder create(RefundType refundType, int orderId, RefundOrderFillInfo orderFillInfo, ViewGroup parent, int viewType) {
        OriginalCardRefundViewHolder viewHolder;
        switch (viewType) {
            case 0:
                if (refundType == RefundType.NoOriginalCardRefund) {
                    viewHolder = new NonOriginalCardNormalViewHolder(parent);
                } else {
                    viewHolder = new OriginalCardNormalViewHolder(parent);
                }
                break;
            case 1:
                viewHolder = new EnclosureViewHolder(parent);
                break;
            default:
                viewHolder = null;
        }
        if (viewHolder != null) {
            viewHolder.orderId = orderId;
            viewHolder.orderFillInfo = orderFillInfo;
        }

        return viewHolder;
    }

    /**
     * Appends one Receipt for an uploaded image URL and returns the list to store. A null list is
     * replaced by a new one, and an empty url adds nothing, so the result can be a new empty list
     * instead of null. Sort is one-based from the current size: a list holding two receipts gets a
     * new entry with sort 3. The receivables type is set only when costType is given.
     */
    private static List<Receipt> setReceipts(String url, List<Receipt> receipts, int incidentalType, @Nullable CostType costType) {
        if (receipts == null) {
            receipts = new ArrayList<>();
        }
        if (TextUtils.isEmpty(url)) return receipts;
        Receipt receipt = new Receipt();
        receipt.setImage(url);
        receipt.setImageType(incidentalType);
        if (costType != null) {
            receipt.setReceivablesType(costType.type);
        }
        receipt.setSort(receipts.size() + 1);
        receipts.add(receipt);

        return receipts;
    }

    /**
     * Shared cost-row logic covering the title check, amount, refund party, bank fields and three
     * picture groups for one CostType. Card number and account holder handling is left to
     * subclasses through the abstract hook.
     */
    abstract static class BaseOriginalCardNormalViewHolder extends OriginalCardRefundViewHolder {
        @BindView(R.id.tv_title)
        AppCompatCheckedTextView mTvTitle;
        @BindView(R.id.ib_refund_amount)
        ItemButton mIbRefundAmount;
        @BindView(R.id.ib_refund_party)
        ItemButton mIbRefundParty;
        @BindView(R.id.ib_refund_card_number)
        ItemButton mIbRefundCardNumber;
        @BindView(R.id.ib_account_holder)
        ItemButton mIbAccountHolder;
        @BindView(R.id.ib_create_bank)
        ItemButton mIbCreateBank;
        @BindView(R.id.pv_receipt)
        PicturesView mPvReceipt;
        @BindView(R.id.pv_pos_ticket)
        PicturesView mPvPosTicket;
        @BindView(R.id.pv_data_photo)
        PicturesView mPvDataPhoto;
        /**
         * The watchers last attached are kept so that a rebind can detach them. Otherwise a reused
         * holder would keep writing text into the RefundAmount of a row it no longer shows.
         */
        private TextWatcher mCreateBankTextWatcher;
        private TextWatcher mAmountTextWatcher;

        private BaseOriginalCardNormalViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void onBindDatas(int partition) {
            super.onBindDatas(partition);
            boolean checked = mTvTitle.isChecked();
            mIbRefundAmount.setEnabled(checked);
            mIbRefundParty.setEnabled(checked);
            mIbRefundCardNumber.setEnabled(checked);
            mIbAccountHolder.setEnabled(checked);
            mIbCreateBank.setEnabled(checked);
            mPvReceipt.setEnabled(checked);
            mPvPosTicket.setEnabled(checked);
            mPvDataPhoto.setEnabled(checked);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            OriginalCardRefundAdapter refundAdapter = (OriginalCardRefundAdapter) adapter;
            CostType costType = (CostType) adapter.getItem(position);
            // The row item is a CostType; its name becomes the title and adapter.isItemSelected
            // decides the check mark. A click toggles selection by position.
            mTvTitle.setText(costType.name);
            mTvTitle.setChecked(refundAdapter.isItemSelected(costType));
            mTvTitle.setOnClickListener(v -> refundAdapter.switchItemSelected(position));

            // Data photos are shown only for HouseFund and DownPayment. For other costs the view
            // is gone, but its callbacks are still installed below.
            boolean visible = (costType == CostType.HouseFund || costType == CostType.DownPayment);
            mPvDataPhoto.setVisibility(visible ? View.VISIBLE : View.GONE);

            // Every callback below captures this refundAmount, edits it, and pushes it back with
            // setRefundAmount.
            RefundAmount refundAmount = refundAdapter.getRefundAmount(costType);
            String refundParty = orderFillInfo.getRefundParty(costType);
            mIbRefundParty.setValueText(refundParty);
            // The refund party comes from the order info, not from user input, and is copied into
            // refundAmount on each bind.
            refundAmount.setRefundParty(refundParty);

            mPvReceipt.setPicturePaths(Stream.of(refundAmount.getReceipts()).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPosTicket.setPicturePaths(Stream.of(refundAmount.getPosTickets()).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvDataPhoto.setPicturePaths(Stream.of(refundAmount.getDataPhotos()).map(Enclosure::getImage).collect(Collectors.toList()));
            // After an upload, the URL is appended with image type 1 for receipts, 2 for POS
            // tickets and 6 for data photos, then stored under this cost type.
            mPvReceipt.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> {
                refundAmount.setReceipts(setReceipts(url, refundAmount.getReceipts(), 1, costType));
                refundAdapter.setRefundAmount(costType, refundAmount);
            }));
            mPvPosTicket.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> {
                refundAmount.setPosTickets(setReceipts(url, refundAmount.getPosTickets(), 2, costType));
                refundAdapter.setRefundAmount(costType, refundAmount);
            }));
            mPvDataPhoto.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> {
                refundAmount.setDataPhotos(setReceipts(url, refundAmount.getDataPhotos(), 6, costType));
                refundAdapter.setRefundAmount(costType, refundAmount);
            }));

            // An index beyond the list, or a null list, leaves the list unchanged, and the result
            // is still stored back.
            mPvReceipt.setOnFileRemoveCallback((path, index) -> {
                List<Receipt> receipts = refundAmount.getReceipts();
                if (receipts != null && receipts.size() > index) {
                    receipts.remove(index);
                }
                refundAmount.setReceipts(receipts);
                refundAdapter.setRefundAmount(costType, refundAmount);
            });
            mPvPosTicket.setOnFileRemoveCallback((path, index) -> {
                List<Receipt> posTickets = refundAmount.getPosTickets();
                if (posTickets != null && posTickets.size() > index) {
                    posTickets.remove(index);
                }
                refundAmount.setPosTickets(posTickets);
                refundAdapter.setRefundAmount(costType, refundAmount);
            });
            mPvDataPhoto.setOnFileRemoveCallback((path, index) -> {
                List<Receipt> dataPhotos = refundAmount.getDataPhotos();
                if (dataPhotos != null && dataPhotos.size() > index) {
                    dataPhotos.remove(index);
                }
                refundAmount.setDataPhotos(dataPhotos);
                refundAdapter.setRefundAmount(costType, refundAmount);
            });

            // Detach the previous bind's watcher before attaching one for this refundAmount.
            if (mAmountTextWatcher != null) {
                mIbRefundAmount.removeTextChangedListener(mAmountTextWatcher);
            }
            mIbRefundAmount.addTextChangedListener(mAmountTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setAmount(FormatCompat.parse(s.toString()).doubleValue());
                }
            });
            if (mCreateBankTextWatcher != null) {
                mIbCreateBank.removeTextChangedListener(mCreateBankTextWatcher);
            }
            mIbCreateBank.addTextChangedListener(mCreateBankTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setCreateBank(s.toString());
                }
            });
            // The upper bound handed to ValueInputFilter is the order's refund amount for this
            // cost divided by 100, so 12345 becomes 123.45.
            mIbRefundAmount.setFilters(new InputFilter[]{new ValueInputFilter(0.0, orderFillInfo.getRefundAmount(costType) / 100.0d)});

            // The old watchers were removed above, so they cannot receive the text shown here.
            mIbRefundAmount.setValueText(FormatCompat.format(refundAmount.getAmount()));
            mIbCreateBank.setValueText(refundAmount.getCreateBank());
            // The subclass hook runs last, once the shared fields and callbacks are in place.
            onBindDatas(refundAdapter, refundAmount, position);
        }

        protected abstract void onBindDatas(OriginalCardRefundAdapter adapter, RefundAmount refundAmount, int position);
    }

    /**
     * Cost row whose card number and account holder are chosen from a dialog listing the order's
     * bank cards rather than typed.
     */
    static class OriginalCardNormalViewHolder extends BaseOriginalCardNormalViewHolder {

        OriginalCardNormalViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_original_card_refund, parent);
        }

        @Override
        protected void onBindDatas(OriginalCardRefundAdapter adapter, RefundAmount refundAmount, int position) {
            mIbRefundCardNumber.setValueText(refundAmount.getBankCardNumber());
            mIbAccountHolder.setValueText(refundAmount.getAccountHolder());
            // A selection sets the number, holder and bank both on screen and in refundAmount. The
            // screen shows the number formatted by Utils.formatBankCardNumber, while refundAmount
            // keeps the raw number.
            mIbRefundCardNumber.setOnClickListener(v -> {
                RefundBankNumberDialog dialog = new RefundBankNumberDialog(getContext(), orderId);
                dialog.setOnSelectedListener(orderBankCard -> {
                    String bankCardNumber = orderBankCard.getBankCardNum();
                    String accountHolder = orderBankCard.getAccountHolder();
                    String createBank = orderBankCard.getBankName();
                    mIbRefundCardNumber.setValueText(Utils.formatBankCardNumber(bankCardNumber));
                    mIbAccountHolder.setValueText(accountHolder);
                    mIbCreateBank.setValueText(createBank);
                    refundAmount.setBankCardNumber(bankCardNumber);
                    refundAmount.setAccountHolder(accountHolder);
                    refundAmount.setCreateBank(createBank);
                });
                dialog.show();
            });
        }
    }

    /**
     * Cost row whose card number and account holder are typed in and copied into refundAmount by
     * watchers.
     */
    static class NonOriginalCardNormalViewHolder extends BaseOriginalCardNormalViewHolder {
        private TextWatcher mCardNumberTextWatcher;
        private TextWatcher mAccountHolderTextWatcher;

        NonOriginalCardNormalViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_non_original_card_refund, parent);
        }

        @Override
        protected void onBindDatas(OriginalCardRefundAdapter adapter, RefundAmount refundAmount, int position) {
            // Remove the previous watchers first so a reused holder does not update an earlier
            // row's RefundAmount.
            if (mCardNumberTextWatcher != null) {
                mIbRefundCardNumber.removeTextChangedListener(mCardNumberTextWatcher);
            }
            if (mAccountHolderTextWatcher != null) {
                mIbAccountHolder.removeTextChangedListener(mAccountHolderTextWatcher);
            }
            mIbRefundCardNumber.addTextChangedListener(mCardNumberTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setBankCardNumber(s.toString());
                }
            });
            mIbAccountHolder.addTextChangedListener(mAccountHolderTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setAccountHolder(s.toString());
                }
            });

            mIbRefundCardNumber.setValueText(refundAmount.getBankCardNumber());
            mIbAccountHolder.setValueText(refundAmount.getAccountHolder());
        }
    }

    /**
     * Row for order-level attachments, kept in the adapter as receipt lists keyed 3, 4 and 5, plus
     * the refund reason.
     */
    static class EnclosureViewHolder extends OriginalCardRefundViewHolder {
        @BindView(R.id.pv_refund_apply)
        PicturesView mPvRefundApply;
        @BindView(R.id.pv_purchase_agreement)
        PicturesView mPvPurchaseAgreement;
        @BindView(R.id.pv_refund_entrustment_agreement)
        PicturesView mPvRefundEntrustmentAgreement;
        @BindView(R.id.et_refund_reason)
        AppCompatEditText mEtRefundReason;
        private TextWatcher mRefundReasonTextWatcher;

        EnclosureViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_original_card_refund_enclosure, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            OriginalCardRefundAdapter refundAdapter = (OriginalCardRefundAdapter) adapter;
            // Fetched once per bind and captured by the callbacks, which change these lists in
            // place and store them back under the same key.
            List<Receipt> receipts = refundAdapter.getReceipts(3);
            List<Receipt> purchaseReceipts = refundAdapter.getReceipts(4);
            List<Receipt> entrustmentReceipts = refundAdapter.getReceipts(5);

            mPvRefundApply.setPicturePaths(Stream.of(receipts).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPurchaseAgreement.setPicturePaths(Stream.of(purchaseReceipts).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvRefundEntrustmentAgreement.setPicturePaths(Stream.of(entrustmentReceipts).map(Enclosure::getImage).collect(Collectors.toList()));

            // Uploads pass a null cost type, so these receipts carry no receivables type.
            mPvRefundApply.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> refundAdapter.setReceipts(3, setReceipts(url, receipts, 3, null))));
            mPvPurchaseAgreement.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> refundAdapter.setReceipts(4, setReceipts(url, purchaseReceipts, 4, null))));
            mPvRefundEntrustmentAgreement.setOnFileCallback(file -> HttpMethods.postFile((IContext) getContext(), file, url -> refundAdapter.setReceipts(5, setReceipts(url, entrustmentReceipts, 5, null))));

            mPvRefundApply.setOnFileRemoveCallback((path, index) -> {
                if (receipts.size() > index) {
                    receipts.remove(index);
                }
                refundAdapter.setReceipts(3, receipts);
            });
            mPvPurchaseAgreement.setOnFileRemoveCallback((path, index) -> {
                if (purchaseReceipts.size() > index) {
                    purchaseReceipts.remove(index);
                }
                refundAdapter.setReceipts(4, purchaseReceipts);
            });
            mPvRefundEntrustmentAgreement.setOnFileRemoveCallback((path, index) -> {
                if (entrustmentReceipts.size() > index) {
                    entrustmentReceipts.remove(index);
                }
                refundAdapter.setReceipts(5, entrustmentReceipts);
            });

            // Swap the reason watcher so that typing here only updates this adapter's reason.
            if (mRefundReasonTextWatcher != null) {
                mEtRefundReason.removeTextChangedListener(mRefundReasonTextWatcher);
            }
            mEtRefundReason.addTextChangedListener(mRefundReasonTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    refundAdapter.setRefundReason(editable.toString());
                }
            });
            mEtRefundReason.setText(refundAdapter.getRefundReason());
            // Input to the reason is limited to 50 characters.
            mEtRefundReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }
}
