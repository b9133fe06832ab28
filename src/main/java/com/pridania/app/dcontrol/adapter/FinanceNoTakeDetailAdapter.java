/*
 * Shows one collection order as two rows, a houses row and an amount row, and builds a
 * FinanceTakeParams from it. setOrderDetail copies the order's record id, images and bank accounts
 * into the params and hands the banks to a BankCardHelper, which the amount row uses for its bank
 * card container. The amount row lists the receipt, POS ticket and data photo images from the
 * params; picking a file posts it and appends the returned path, and removing one deletes the
 * entry at that index. getValidTakeParams checks each bank's card number and holder before asking
 * the params to validate.
 */
package com.pridania.app.dcontrol.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.adapter.viewholder.FinanceHousesViewHolder;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.helper.BankCardHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.httprequest.entity.FinanceTakeParams;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class FinanceNoTakeDetailAdapter extends BaseFinanceOrderDetailAdapter<BaseViewHolder> {
    /**
     * Rows shown once an order detail is set: houses at position 0, amount at position 1.
     */
    private static final int FIXED_ITEM_COUNT = 2;

    private static final int TYPE_HOUSES = 0;
    private static final int TYPE_AMOUNT = 1;

    /**
     * Shared by setOrderDetail, which loads the banks, the amount holder, which shows them, and
     * getValidTakeParams, which reads them back.
     */
    private BankCardHelper mBankCardHelper;

    private final FinanceTakeParams mTakeParams = new FinanceTakeParams();
    private TakeOrderDetail mOrderDetail;

    public FinanceNoTakeDetailAdapter(Context context) {
        this.mBankCardHelper = new BankCardHelper(context);
    }

    @Override
    public int getItemCount() {
        // Empty until setOrderDetail stores a detail, and it is never cleared afterwards, so
        // holders are only created and bound with a non-null order detail.
        return mOrderDetail == null ? 0 : FIXED_ITEM_COUNT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Every type other than TYPE_AMOUNT gets the shared houses holder, built for the
        // collections work type.
        return viewType == TYPE_AMOUNT
            ? new FinanceTakeDetailViewHolder(parent) :
            FinanceHousesViewHolder.create(parent, mOrderDetail, WorkType.MakeCollections);
    }

    /**
     * A null orderDetail throws on the first line, before mOrderDetail changes.
     */
    public void setOrderDetail(final TakeOrderDetail orderDetail) {
        mTakeParams.setRecordId(orderDetail.getRecordId());
        mTakeParams.setStaffBuildingId(EstateHelper.getSelectedStaffEstateId());
        mTakeParams.setReceipts(orderDetail.getReceipts());
        mTakeParams.setPos(orderDetail.getPos());
        mTakeParams.setDataPhotos(orderDetail.getDataPhotos());
        mTakeParams.setBanks(orderDetail.getReceivableRecordBanks());

        mOrderDetail = orderDetail;
        // The helper receives the banks read back from the params; getValidTakeParams later writes
        // the helper's list back into them.
        mBankCardHelper.setBanks(mTakeParams.getBanks());
        notifyDataSetChanged();
    }

    /**
     * Returns null, after a toast for the first bank that fails, when any bank lacks a card number
     * or account holder; otherwise the result depends on the params' isValid check, given whether
     * the order has data photos.
     */
    @Nullable
    public FinanceTakeParams getValidTakeParams() {
        final List<TakeOrderDetail.Bank> banks = mBankCardHelper.getBanks();
        for (int i = 0, len = banks.size(); i < len; i++) {
            final TakeOrderDetail.Bank bank = banks.get(i);
            if (BankCardHelper.isEmpty(bank.getBankCardNum())) {
                // The toast numbers banks from 1: a missing card number on the first bank (i = 0)
                // reports bank 1.
                ToastCompat.showText(R.string.prompt_please_input_bank_card_num_, i + 1);
                return null;
            }
            if (BankCardHelper.isEmpty(bank.getAccountHolder())) {
                ToastCompat.showText(R.string.prompt_please_input_account_holder_, i + 1);
                return null;
            }
        }
        // The helper's current banks replace those in the params before validation.
        mTakeParams.setBanks(banks);
        // On success the shared params instance itself is returned, so later changes to it stay
        // visible to the caller.
        return mTakeParams.isValid(mOrderDetail.hasDataPhotos()) ? mTakeParams : null;
    }

    private FinanceTakeParams getTakeParams() {
        return mTakeParams;
    }

    @Override
    public int getItemViewType(final int position) {
        return position == 0 ? TYPE_HOUSES : TYPE_AMOUNT;
    }

    /**
     * Appends one Receipt for an image path to the given list, or to a new list when it is null,
     * and returns that list; an empty path adds nothing. The sort value is the 1-based place in
     * the list: with two receipts already present the new one gets sort 3, with a null list it
     * gets 1. The receivables type is set only when a cost type is given.
     */
    private static List<Receipt> setReceipts(final String imagePath,
                                             @Nullable final List<Receipt> receipts,
                                             final int imageType,
                                             @Nullable final CostType costType) {
        List<Receipt> result = receipts == null ? new ArrayList<>() : receipts;
        if (TextUtils.isEmpty(imagePath)) {
            return result;
        }
        final Receipt receipt = new Receipt();
        receipt.setImage(imagePath);
        receipt.setImageType(imageType);
        if (costType != null) {
            receipt.setReceivablesType(costType.type);
        }
        receipt.setSort(result.size() + 1);
        result.add(receipt);
        return result;
    }

    class FinanceTakeDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        AppCompatCheckedTextView mTvTitle;
        @BindView(R.id.ib_take_amount)
        ItemButton mIbTakeAmount;
        @BindView(R.id.pv_receipt)
        PicturesView mPvReceipt;
        @BindView(R.id.pv_pos_ticket)
        PicturesView mPvPosTicket;
        @BindView(R.id.pv_data_photo)
        PicturesView mPvDataPhoto;
        @BindView(R.id.layout_bank_card_number)
        ViewGroup mLayoutBankCardNumber;

        FinanceTakeDetailViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_finance_no_take_detail, parent);
        }

        @Override
        public void onBindDatas(@NonNull final IArrayAdapter adapter, final int position) {
            super.onBindDatas(adapter, position);
            // costType is dereferenced just below, so the order detail must carry one.
            final CostType costType = mOrderDetail.getCostType();
            final FinanceTakeParams takeParams = getTakeParams();
            mBankCardHelper.refreshBankToContainer(mLayoutBankCardNumber);
            mTvTitle.setText(costType.name);
            mIbTakeAmount.setValueText(FormatCompat.formatCurrency(mOrderDetail.getReceivablesAmount()));

            // Data photos are shown only for cost types that take them; receipts and POS tickets
            // always show.
            mPvDataPhoto.setVisibility(costType.hasDataPhoto() ? View.VISIBLE : View.GONE);
            mPvReceipt.setPicturePaths(Stream.of(takeParams.getReceipts())
                .map(Enclosure::getImage).collect(Collectors.toList()));
            mPvPosTicket.setPicturePaths(Stream.of(takeParams.getPos())
                .map(Enclosure::getImage).collect(Collectors.toList()));
            mPvDataPhoto.setPicturePaths(Stream.of(takeParams.getDataPhotos())
                .map(Enclosure::getImage).collect(Collectors.toList()));

            // image types: 1 receipt, 2 POS ticket, 6 data photo
            mPvReceipt.setOnFileCallback(file -> {
                // A null file is ignored. When postFile calls back with an image path, it is
                // appended as image type 1 to the params' receipts list as it stands at callback
                // time, not at bind time.
                if (file != null) {
                    HttpMethods.postFile((IContext) getContext(), file, imagePath ->
                        takeParams.setReceipts(setReceipts(imagePath, takeParams.getReceipts(), 1, costType)));
                }
            });

            // Same flow for POS tickets, stored with image type 2.
            mPvPosTicket.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) getContext(), file, imagePath ->
                        takeParams.setPos(setReceipts(imagePath, takeParams.getPos(), 2, costType)));
                }
            });

            // Same flow for data photos, stored with image type 6.
            mPvDataPhoto.setOnFileCallback(file -> {
                if (file != null) {
                    HttpMethods.postFile((IContext) getContext(), file, imagePath ->
                        takeParams.setDataPhotos(setReceipts(imagePath, takeParams.getDataPhotos(), 6, costType)));
                }
            });

            // Removal deletes the entry at the picker's index, relying on picker order matching
            // list order; an index at or past the list size, or a null list, leaves the list as it
            // was.
            mPvReceipt.setOnFileRemoveCallback((file, removePosition) -> {
               final List<Receipt> receipts = takeParams.getReceipts();
               if (receipts != null && receipts.size() > removePosition) {
                   receipts.remove(removePosition);
               }
               takeParams.setReceipts(receipts);
            });

            mPvPosTicket.setOnFileRemoveCallback((file, removePosition) -> {
                final List<Receipt> posTickets = takeParams.getPos();
                if (posTickets != null && posTickets.size() > removePosition) {
                    posTickets.remove(removePosition);
                }
                takeParams.setPos(posTickets);
            });

            mPvDataPhoto.setOnFileRemoveCallback((file, removePosition) -> {
                final List<Receipt> dataPhotos = takeParams.getDataPhotos();
                if (dataPhotos != null && dataPhotos.size() > removePosition) {
                    dataPhotos.remove(removePosition);
                }
                takeParams.setDataPhotos(dataPhotos);
            });
        }
    }
}
