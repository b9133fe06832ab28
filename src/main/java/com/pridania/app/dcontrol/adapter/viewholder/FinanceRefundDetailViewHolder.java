/*
 * Builds and binds the rows of a refund-detail list. create() picks a holder class from the row's
 * view type and the order's refund type, and each holder's onBindDatas reads the
 * FinanceRefundParams held by a FinanceNoRefundDetailAdapter and writes user edits back into it. A
 * picture view uploads a chosen file through HttpMethods.postFile, and when a server path comes
 * back, setReceipts appends a Receipt to the matching list; removals drop the entry at the given
 * index. The card rows share their setup in BaseOriginalCardNormalViewHolder, which then calls an
 * abstract hook so each subclass fills the card number and account holder its own way.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.graphics.Color;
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
import com.pridania.app.dcontrol.adapter.FinanceNoRefundDetailAdapter;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.RefundBankNumberDialog;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.httprequest.entity.FinanceRefundParams;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class FinanceRefundDetailViewHolder extends BaseViewHolder {

    /**
     * Order this holder was created for; the card rows read its cost type, order id and receivable
     * amount while binding.
     */
    final RefundOrderDetail orderDetail;

    /**
     * Private, so only the nested holder classes below can extend this type.
     */
    private FinanceRefundDetailViewHolder(@LayoutRes int layoutRes,@NonNull ViewGroup viewGroup, RefundOrderDetail orderDetail) {
        super(layoutRes, viewGroup);
        this.orderDetail = orderDetail;
    }

    /**
     * Returns a holder per view type: 0 gives the shared houses row, 1 a card row chosen by the
     * order's refund type, and 2 the enclosure row. Any other view type, or a refund type other
     * than the two handled here, leaves holder null, and null is returned.
     */
    public static BaseViewHolder create(RefundOrderDetail orderDetail,ViewGroup viewGroup, int viewType){
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = FinanceHousesViewHolder.create(viewGroup, orderDetail, WorkType.Refund);
                break;
            case 1:
                switch (orderDetail.getRefundType()) {
                    case OriginalCardRefund:
                        holder = new OriginalCardNormalViewHolder(viewGroup, orderDetail);
                        break;
                    case NoOriginalCardRefund:
                        holder = new NonOriginalCardNormalViewHolder(viewGroup, orderDetail);
                        break;
                }
                break;
            case 2:
                holder = new EnclosureViewHolder(viewGroup, orderDetail);
                break;
        }
        return holder;
    }

    /**
     * Appends one Receipt for an uploaded path and returns the list to store back. A null list is
     * replaced by a new empty one. An empty or null path returns the list without adding anything.
     * The sort value is one past the current size, so a list holding two receipts gives the new
     * entry sort 3. costType is optional and sets the receivables type only when given.
     */
    private static List<Receipt> setReceipts(String path, List<Receipt> receipts, int imageType, @Nullable CostType costType){
        if (receipts == null) {
            receipts = new ArrayList<>();
        }
        if (TextUtils.isEmpty(path)) {
            return receipts;
        }
        Receipt receipt = new Receipt();
        receipt.setImage(path);
        receipt.setImageType(imageType);
        if (costType != null) {
            receipt.setReceivablesType(costType.type);
        }
        receipt.setSort(receipts.size() + 1);
        receipts.add(receipt);
        return receipts;
    }

    /**
     * Row for the enclosure pictures and the free-text refund reason.
     */
    static class EnclosureViewHolder extends FinanceRefundDetailViewHolder {

        @BindView(R.id.pv_refund_apply)
        PicturesView mPvRefundApply;
        @BindView(R.id.pv_purchase_agreement)
        PicturesView mPvPurchaseAgreement;
        @BindView(R.id.pv_refund_entrustment_agreement)
        PicturesView mPvRefundEntrustmentAgreement;

        @BindView(R.id.et_refund_reason)
        AppCompatEditText mEtRefundReason;
        /**
         * Watcher from the last bind, kept so the next bind can detach it before adding a new one.
         */
        private TextWatcher                     mRefundReasonTextWatcher;

        EnclosureViewHolder(@NonNull ViewGroup viewGroup, RefundOrderDetail orderDetail) {
            super(R.layout.item_finance_refund_enclosure, viewGroup, orderDetail);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            FinanceNoRefundDetailAdapter refundAdapter = (FinanceNoRefundDetailAdapter) adapter;
            // Params shared through the adapter; every callback below writes into this object.
            FinanceRefundParams refundAmount = refundAdapter.getRefundAmount();
            List<Receipt> refundApply = refundAmount.getRefundApply();
            List<Receipt> orderAgreement = refundAmount.getOrderAgreement();
            List<Receipt> proxyAgreement = refundAmount.getProxyAgreement();

            // isEmpty() is called on each list, so the params must hold non-null lists here; an
            // empty list hides its picture view.
            mPvRefundApply.setVisibility(refundApply.isEmpty() ? View.GONE : View.VISIBLE);
            mPvPurchaseAgreement.setVisibility(orderAgreement.isEmpty() ? View.GONE : View.VISIBLE);
            mPvRefundEntrustmentAgreement.setVisibility(proxyAgreement.isEmpty() ? View.GONE : View.VISIBLE);
            mPvRefundApply.setPicturePaths(Stream.of(refundApply).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPurchaseAgreement.setPicturePaths(Stream.of(orderAgreement).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvRefundEntrustmentAgreement.setPicturePaths(Stream.of(proxyAgreement).map(Enclosure::getImage).collect(Collectors.toList()));

            // The upload and removal callbacks change the list objects read above and hand them
            // back to the setters; they do not read the lists from the params again.
            final EnclosureViewHolder holder = this;
            mPvRefundApply.setOnFileCallback(file -> {
                if (file != null) {
                    // A receipt is added only after the upload returns a path. The number passed
                    // to setReceipts is the image type recorded for this list: 3 here, and 4 and 5
                    // for the next two lists.
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setRefundApply(setReceipts(path, refundApply, 3,null)));
                }
            });
            mPvPurchaseAgreement.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setOrderAgreement(setReceipts(path, orderAgreement, 4,null)));
                }
            });
            mPvRefundEntrustmentAgreement.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setProxyAgreement(setReceipts(path, proxyAgreement, 5,null)));
                }
            });
            // position1 is the index of the removed picture. An index past the end leaves the list
            // unchanged, but the list is still set back.
            mPvRefundApply.setOnFileRemoveCallback((p, position1) -> {
                if (refundApply.size() > position1) {
                    refundApply.remove(position1);
                }
                refundAmount.setRefundApply(refundApply);
            });
            mPvPurchaseAgreement.setOnFileRemoveCallback((p, position1) -> {
                if (orderAgreement.size() > position1) {
                    orderAgreement.remove(position1);
                }
                refundAmount.setOrderAgreement(orderAgreement);
            });
            mPvRefundEntrustmentAgreement.setOnFileRemoveCallback((p, position1) -> {
                if (proxyAgreement.size() > position1) {
                    proxyAgreement.remove(position1);
                }
                refundAmount.setProxyAgreement(proxyAgreement);
            });

            // Without this, rebinding a recycled holder would add one more watcher each time, and
            // each old watcher would keep writing into the params it captured.
            if (mRefundReasonTextWatcher != null) {
                mEtRefundReason.removeTextChangedListener(mRefundReasonTextWatcher);
            }
            // The watcher is attached before setText, so filling the field with the stored reason
            // also passes through afterTextChanged and writes the same text back.
            mEtRefundReason.addTextChangedListener(mRefundReasonTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setRefundReason(s.toString());
                }
            });
            mEtRefundReason.setText(refundAmount.getRefundReason());

            // The 50-character filter is set after setText, so it limits input from this point on.
            mEtRefundReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    /**
     * Card row for refunds to the original card. The card number and account holder are picked
     * from a dialog, not typed.
     */
    static class OriginalCardNormalViewHolder extends BaseOriginalCardNormalViewHolder {

        OriginalCardNormalViewHolder(@NonNull ViewGroup viewGroup, RefundOrderDetail orderDetail) {
            super(R.layout.item_original_card_refund, viewGroup, orderDetail);
        }

        @Override
        protected void onBindDatas(FinanceNoRefundDetailAdapter adapter, FinanceRefundParams refundAmount, int position) {
            // Shows the stored values as they are; the number is only formatted when it is picked
            // in the dialog below.
            mIbRefundCardNumber.setValueText(refundAmount.getRefundBankCardNum());
            mIbAccountHolder.setValueText(refundAmount.getRefundAccountHolder());

            final OriginalCardNormalViewHolder holder = this;
            mIbRefundCardNumber.setOnClickListener(v -> {
                // Each click builds a new dialog for this order's id.
                RefundBankNumberDialog dialog = new RefundBankNumberDialog(holder.getContext(), holder.orderDetail.getOrderId());
                dialog.setOnSelectedListener(bankCard -> {
                    String bankCardNum = bankCard.getBankCardNum();
                    String accountHolder = bankCard.getAccountHolder();
                    String bankName = bankCard.getBankName();
                    // The display gets the formatted card number, while the params keep the raw
                    // number returned by the dialog.
                    mIbRefundCardNumber.setValueText(Utils.formatBankCardNumber(bankCardNum));
                    mIbAccountHolder.setValueText(accountHolder);
                    mIbCreateBank.setValueText(bankName);
                    refundAmount.setRefundBankCardNum(bankCardNum);
                    refundAmount.setRefundAccountHolder(accountHolder);
                    refundAmount.setRefundBankName(bankName);
                });
                dialog.show();
            });
        }

    }

    /**
     * Card row for refunds to another card, where the card number and account holder are typed in.
     */
    static class NonOriginalCardNormalViewHolder extends BaseOriginalCardNormalViewHolder {

        /**
         * Watchers from the previous bind, detached at the start of the next bind so each field
         * keeps only one.
         */
        private TextWatcher mCardNumberTextWatcher;
        private TextWatcher mAccountHolderTextWatcher;

        NonOriginalCardNormalViewHolder(@NonNull ViewGroup viewGroup, RefundOrderDetail orderDetail) {
            super(R.layout.item_non_original_card_refund, viewGroup, orderDetail);
        }

        @Override
        protected void onBindDatas(FinanceNoRefundDetailAdapter adapter, FinanceRefundParams refundAmount, int position) {
            if (mCardNumberTextWatcher != null) {
                mIbRefundCardNumber.removeTextChangedListener(mCardNumberTextWatcher);
            }
            if (mAccountHolderTextWatcher != null) {
                mIbAccountHolder.removeTextChangedListener(mAccountHolderTextWatcher);
            }
            // Each change replaces the stored value with the whole text of the field.
            mIbRefundCardNumber.addTextChangedListener(mCardNumberTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setRefundBankCardNum(s.toString());
                }
            });
            mIbAccountHolder.addTextChangedListener(mAccountHolderTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setRefundAccountHolder(s.toString());
                }
            });
            // The stored values are shown only after the new watchers are attached.
            mIbRefundCardNumber.setValueText(refundAmount.getRefundBankCardNum());
            mIbAccountHolder.setValueText(refundAmount.getRefundAccountHolder());
        }
    }

    /**
     * Shared card row: it sets the title, refund amount, bank name and the receipt, POS ticket and
     * data photo pictures, then calls the subclass hook for the card number and account holder.
     */
    abstract static class BaseOriginalCardNormalViewHolder extends FinanceRefundDetailViewHolder {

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
         * Bank-name watcher from the last bind, removed before a new one is added.
         */
        private TextWatcher                     mCreateBankTextWatcher;

        private BaseOriginalCardNormalViewHolder(@LayoutRes int layoutRes,@NonNull ViewGroup viewGroup,
                                                RefundOrderDetail orderDetail) {
            super(layoutRes, viewGroup, orderDetail);
            // Hidden once at construction; binding never shows it again.
            mIbRefundParty.setVisibility(View.GONE);
        }

        /**
         * Order matters here: the shared views and callbacks are set first, and the subclass hook
         * runs last with the same params.
         */
        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            FinanceNoRefundDetailAdapter refundAdapter = (FinanceNoRefundDetailAdapter) adapter;

            // The cost type is dereferenced right away, so the order must carry one.
            CostType costType = orderDetail.getCostType();
            mTvTitle.setText(costType.name);
            mTvTitle.setCompoundDrawables(null,null,null,null);
            mTvTitle.setChecked(true);
            mPvDataPhoto.setVisibility(costType == CostType.HouseFund || costType == CostType.DownPayment ? View.VISIBLE : View.GONE);
            // the data photo view ends up hidden for every cost type
            mPvDataPhoto.setVisibility(View.GONE);
            FinanceRefundParams refundAmount = refundAdapter.getRefundAmount();
            // Each picture view is filled with the image paths of its list, in list order.
            mPvReceipt.setPicturePaths(Stream.of(refundAmount.getReceipts()).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPosTicket.setPicturePaths(Stream.of(refundAmount.getPos()).map(Enclosure::getImage).collect(Collectors.toList()));
            mPvDataPhoto.setPicturePaths(Stream.of(refundAmount.getDataPhotos()).map(Enclosure::getImage).collect(Collectors.toList()));

            final BaseOriginalCardNormalViewHolder holder = this;
            // Unlike the enclosure row, these callbacks read the list from the params again when
            // they fire, and setReceipts creates the list if it is still null. The image type
            // passed is 1, 2 or 6 depending on the list, and the cost type is recorded on each
            // receipt.
            mPvReceipt.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setReceipts(setReceipts(path, refundAmount.getReceipts(),1,costType)));
                }
            });
            mPvPosTicket.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setPos(setReceipts(path, refundAmount.getPos(),2,costType)));
                }
            });
            mPvDataPhoto.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) holder.getContext(), file,
                            path -> refundAmount.setDataPhotos(setReceipts(path, refundAmount.getDataPhotos(),6,costType)));
                }
            });
            // Removal checks for a null list and for an index past the end before removing, then
            // always sets the list back, even when it is null.
            mPvReceipt.setOnFileRemoveCallback((p, position1) -> {
                List<Receipt> receipts = refundAmount.getReceipts();
                if (receipts != null && receipts.size() > position1) {
                    receipts.remove(position1);
                }
                refundAmount.setReceipts(receipts);
            });
            mPvPosTicket.setOnFileRemoveCallback((p, position1) -> {
                List<Receipt> pos = refundAmount.getPos();
                if (pos != null && pos.size() > position1) {
                    pos.remove(position1);
                }
                refundAmount.setPos(pos);
            });
            mPvDataPhoto.setOnFileRemoveCallback((p, position1) -> {
                List<Receipt> dataPhotos = refundAmount.getDataPhotos();
                if (dataPhotos != null && dataPhotos.size() > position1) {
                    dataPhotos.remove(position1);
                }
                refundAmount.setDataPhotos(dataPhotos);
            });

            // Detaches the previous watcher so a rebind does not stack writers onto the bank name.
            if (mCreateBankTextWatcher != null) {
                mIbCreateBank.removeTextChangedListener(mCreateBankTextWatcher);
            }
            mIbCreateBank.addTextChangedListener(mCreateBankTextWatcher = new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    refundAmount.setRefundBankName(s.toString());
                }
            });

            // The refund amount cannot be edited: it is disabled and always shows the order's
            // receivable amount, formatted as currency.
            mIbRefundAmount.setEnabled(false);
            mIbRefundAmount.setBackgroundColor(Color.WHITE);
            mIbRefundAmount.setValueText(FormatCompat.formatCurrency(orderDetail.getReceivablesAmount()));
            // The stored bank name is shown after its watcher is attached.
            mIbCreateBank.setValueText(refundAmount.getRefundBankName());
            // Hands off to the subclass overload, which also sees the adapter, params and
            // position.
            onBindDatas(refundAdapter, refundAmount, position);
        }

        /**
         * Subclass hook, called at the end of each bind after the shared views are set.
         */
        protected abstract void onBindDatas(FinanceNoRefundDetailAdapter adapter, FinanceRefundParams refundAmount, int position);
    }
}
