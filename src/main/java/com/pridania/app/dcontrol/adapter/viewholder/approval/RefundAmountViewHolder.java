/*
 * Shows an order's refund breakdown. Each refund cost gets one sub-row with its name, amount,
 * payee, bank details and receipt pictures, followed by a block of attached document pictures. The
 * data comes from the RefundAmountEnclosureImpl given at construction, not from the adapter item
 * at the bound position. Every bind clears and rebuilds both containers from that same source.
 * SubRefundAmountViewHolder inflates and attaches each sub-row itself, and addEnclosures adds one
 * titled picture view per non-empty list.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.entity.Enclosure;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.impl.RefundAmountEnclosureImpl;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class RefundAmountViewHolder extends BaseViewHolder {
    @BindView(R.id.layout_cost)
    ViewGroup mLayoutCost;
    @BindView(R.id.layout_enclosure)
    ViewGroup mLayoutEnclosure;

    /**
     * The single data source for every bind of this holder.
     */
    private final RefundAmountEnclosureImpl mAmountEnclosure;

    public RefundAmountViewHolder(
            @NonNull ViewGroup parent,
            RefundAmountEnclosureImpl amountEnclosure) {
        super(R.layout.item_refund_amount, parent);
        this.mAmountEnclosure = amountEnclosure;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Each cost appends one new sub-item to mLayoutCost, which is cleared first so rebinding
        // does not stack cost rows.
        mLayoutCost.removeAllViews();
        Stream.of(mAmountEnclosure.getRefundAmountImpls())
                .forEach(impl -> {
                    // The constructor attaches the new sub-row to mLayoutCost, so nothing else
                    // adds it.
                    SubRefundAmountViewHolder holder = new SubRefundAmountViewHolder(mLayoutCost);
                    String refundParty = impl.getRefundParty();
                    holder.mTvCostName.setText(getString(R.string.label_cost_name_, impl.getName()));
                    holder.mTvRefundAmount.setText(getString(R.string.label_refund_amount_, FormatCompat.formatCurrency(impl.getAmount())));
                    holder.mTvRefundParty.setText(getString(R.string.label_refund_party_, refundParty));
                    holder.mTvBankCardNumber.setText(getString(R.string.label_bank_card_number_, Utils.formatBankCardNumber(impl.getBankCardNumber())));
                    holder.mTvAccountHolder.setText(getString(R.string.label_account_holder_, impl.getAccountHolder()));
                    holder.mTvCreateBank.setText(getString(R.string.label_create_bank_, impl.getCreateBank()));
                    LinearLayout layoutHolderEnclosure = holder.mLayoutEnclosure;
                    // Removes any children the sub-row layout declares, so the receipt container
                    // holds only what addEnclosures adds.
                    layoutHolderEnclosure.removeAllViews();
                    // With no receipts nothing is added and the container stays empty.
                    addEnclosures(layoutHolderEnclosure, getString(R.string.label_receipt_pos_ticket_), impl.getReceipts());
                    // 财务角色或退款方为空时不显示退款方
                    if (RoleCompat.getRole() == Role.Financial || TextUtils.isEmpty(refundParty)) {
                        holder.mTvRefundParty.setVisibility(View.GONE);
                    } else {
                        holder.mTvRefundParty.setVisibility(View.VISIBLE);
                    }
                });
        // Cleared on each bind so the three document blocks are not appended again on rebind.
        mLayoutEnclosure.removeAllViews();
        addEnclosures(mLayoutEnclosure, getString(R.string.label_refund_apply_), mAmountEnclosure.getRefundApply());
        addEnclosures(mLayoutEnclosure, getString(R.string.label_order_agreement_), mAmountEnclosure.getOrderAgreement());
        addEnclosures(mLayoutEnclosure, getString(R.string.label_proxy_agreement_), mAmountEnclosure.getProxyAgreement());
        // Hidden only when all three lists were null or empty. If only the proxy agreement has
        // items, there is one child and the block is shown.
        mLayoutEnclosure.setVisibility(mLayoutEnclosure.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Skips null or empty lists, so no titled block appears without pictures. Otherwise it appends
     * one PicturesView holding each receipt's image path in list order. The cast requires the root
     * of item_enclosure to be a PicturesView.
     */
    private void addEnclosures(
            ViewGroup parent,
            String title,
            List<? extends Receipt> recipes) {
        if (recipes == null || recipes.isEmpty()) {
            return;
        }
        PicturesView picturesView = (PicturesView) inflate(R.layout.item_enclosure, parent);
        parent.addView(picturesView);
        picturesView.setTitle(title);
        List<String> imageList = Stream.of(recipes)
                .map(Enclosure::getImage)
                .collect(Collectors.toList());
        picturesView.setPicturePaths(imageList);
    }

    /**
     * Inner, not static, so it can use the outer holder's context. It keeps no state beyond the
     * bound views and its row view.
     */
    class SubRefundAmountViewHolder {
        @BindView(R.id.tv_cost_name)
        TextView mTvCostName;
        @BindView(R.id.tv_refund_amount)
        TextView mTvRefundAmount;
        @BindView(R.id.tv_refund_party)
        TextView mTvRefundParty;
        @BindView(R.id.tv_bank_card_number)
        TextView mTvBankCardNumber;
        @BindView(R.id.tv_account_holder)
        TextView mTvAccountHolder;
        @BindView(R.id.tv_create_bank)
        TextView mTvCreateBank;
        @BindView(R.id.layout_enclosure)
        LinearLayout mLayoutEnclosure;
        final View itemView;

        SubRefundAmountViewHolder(ViewGroup parent) {
            // Passing the parent with attach set to false gives the row layout params generated by
            // that parent, which the next lines read and adjust.
            itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_refund_amount_subitem, parent, false);
            ButterKnife.bind(this, itemView);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // The count is read before this row is added, so the first row gets no extra margin.
            // For example, the third row sees a count of 2 and gets the normal top margin.
            if (parent.getChildCount() > 0) {
                layoutParams.topMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
            }
            parent.addView(itemView, layoutParams);
        }
    }
}
