/*
 * Builds and submits a refund request for one order. initViews reads the order id and pay type
 * from the bundle and builds the adapter. initDatas then attaches that adapter, so it must run
 * after initViews, and loads the refund fill-in data. Tapping confirm copies each selected cost
 * item from the adapter into one SubmitRefundApprovalParams and submits it with this activity as
 * observer. Completion shows a success prompt and closes the screen.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.OriginalCardRefundAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.RefundAmount;
import com.pridania.app.dcontrol.entity.RefundOrderFillInfo;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.SubmitRefundApprovalParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import rx.Observer;

/**
 * The Observer receives the outcome of the refund submission, not the fill-in request, which uses
 * its own Callback.
 */
public abstract class BaseOriginalCardRefundActivity extends BaseActivity implements Observer<String> {
    private OriginalCardRefundAdapter mCardRefundAdapter;
    private int mOrderId;
    private PayType mPayType;

    @BindView(R.id.rv_refund_info)
    RecyclerView mRvRefundInfo;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    public final Object getContainerLayout() {
        return R.layout.activity_original_card_refund;
    }

    @CallSuper
    @Override
    public void initViews(Bundle savedInstanceState) {
        // getInt returns 0 when "orderId" is absent, and that 0 is used for the request and the
        // submission.
        mOrderId = getBundle().getInt("orderId");
        mPayType = (PayType) BundleCompat.getSerializable(this, "payType");
        // getRefundType is called here during view setup, so a subclass's answer must not rely on
        // state it sets up later.
        mCardRefundAdapter = new OriginalCardRefundAdapter(getRefundType(), mOrderId);
    }

    @CallSuper
    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvRefundInfo.setAdapter(mCardRefundAdapter);

        // Only the button label depends on role; every role makes the same submit call below.
        if (RoleCompat.getRole() == Role.Financial) {
            mBtnConfirm.setText(R.string.btn_confirm_refund);
        } else {
            mBtnConfirm.setText(R.string.btn_submit_apply);
        }

        HttpMethods.getRefundOrderFillInfo(this, mOrderId, new Callback<RefundOrderFillInfo>() {
            @Override
            public void onNext(RefundOrderFillInfo refundOrderFillInfo) {
                mCardRefundAdapter.setRefundOrderFillInfo(refundOrderFillInfo);
                // The adapter keeps the full fill-in info, then gets only the cost items that
                // apply to this pay type.
                mCardRefundAdapter.set(refundOrderFillInfo.getCostTypes(mPayType));
            }

            @Override
            public void onError(Throwable e) {
                // With no fill-in data there is nothing to edit, so a failed load closes the
                // screen.
                BaseOriginalCardRefundActivity.this.finish();
            }
        });
    }

    protected abstract RefundType getRefundType();

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        SubmitRefundApprovalParams params = new SubmitRefundApprovalParams(getRefundType());
        params.setOrderId(mOrderId);
        params.setRefundReason(mCardRefundAdapter.getRefundReason());
        params.setRefundApply(mCardRefundAdapter.getReceipts(3));
        params.setOrderAgreement(mCardRefundAdapter.getReceipts(4));
        params.setProxyAgreement(mCardRefundAdapter.getReceipts(5));

        // Each cost item is read only if it is selected in the adapter; an unselected one stays
        // null and its fields are never set on params.
        RefundAmount indentifyAmount = null;
        if (mCardRefundAdapter.isItemSelected(CostType.IdentifyAmount)) {
            indentifyAmount = mCardRefundAdapter.getRefundAmount(CostType.IdentifyAmount);
        }

        RefundAmount groupon = null;
        if (mCardRefundAdapter.isItemSelected(CostType.OnlineRetailers)) {
            groupon = mCardRefundAdapter.getRefundAmount(CostType.OnlineRetailers);
        }

        RefundAmount deposit = null;
        if (mCardRefundAdapter.isItemSelected(CostType.Deposit)) {
            deposit = mCardRefundAdapter.getRefundAmount(CostType.Deposit);
        }

        RefundAmount downPayments = null;
        // A LumpSum order fills this slot from the HouseFund item, while any other pay type uses
        // DownPayment. Either way the values go into the down-payment fields.
        CostType downPaymentType = (mPayType == PayType.LumpSum ? CostType.HouseFund : CostType.DownPayment);
        if (mCardRefundAdapter.isItemSelected(downPaymentType)) {
            downPayments = mCardRefundAdapter.getRefundAmount(downPaymentType);
        }

        if (indentifyAmount != null) {
            // An invalid selected item ends the method, so nothing is submitted and the partly
            // filled params are dropped.
            if (!indentifyAmount.isParamsValid()) return;
            params.setFromAmount(indentifyAmount.getAmount());
            params.setFromRefundBankCardNum(indentifyAmount.getBankCardNumber());
            params.setFromRefundAccountHolder(indentifyAmount.getAccountHolder());
            params.setFromRefundBankName(indentifyAmount.getCreateBank());
            params.setFromReceipts(indentifyAmount.getReceipts());
            params.setFromPos(indentifyAmount.getPosTickets());
        }

        if (groupon != null) {
            if (!groupon.isParamsValid()) return;
            params.setGrouponAmount(groupon.getAmount());
            params.setGrouponRefundBankCardNum(groupon.getBankCardNumber());
            params.setGrouponRefundAccountHolder(groupon.getAccountHolder());
            params.setGrouponRefundBankName(groupon.getCreateBank());
            params.setGrouponReceipts(groupon.getReceipts());
            params.setGrouponPos(groupon.getPosTickets());
        }

        if (deposit != null) {
            if (!deposit.isParamsValid()) return;
            params.setDepositAmount(deposit.getAmount());
            params.setDepositRefundBankCardNum(deposit.getBankCardNumber());
            params.setDepositRefundAccountHolder(deposit.getAccountHolder());
            params.setDepositRefundBankName(deposit.getCreateBank());
            params.setDepositReceipts(deposit.getReceipts());
            params.setDepositPos(deposit.getPosTickets());
        }

        if (downPayments != null) {
            if (!downPayments.isParamsValid()) return;
            params.setDownPaymentsAmount(downPayments.getAmount());
            params.setDownPaymentsRefundBankCardNum(downPayments.getBankCardNumber());
            params.setDownPaymentsRefundAccountHolder(downPayments.getAccountHolder());
            params.setDownPaymentsRefundBankName(downPayments.getCreateBank());
            params.setDownPaymentsReceipts(downPayments.getReceipts());
            params.setDownPaymentsPos(downPayments.getPosTickets());
            // Only the down-payment slot also carries data photos.
            params.setDownPaymentInformations(downPayments.getDataPhotos());
        }

        // This last check covers the assembled request as a whole, after each selected item has
        // passed its own check.
        if (!params.isValid()) return;
        HttpMethods.submitRefundApproval(this, params, this);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        // Success is reported on completion; the String passed to onNext is not used.
        showText(R.string.prompt_refund_apply_success);
        finish();
    }

    @Override
    public void onNext(String s) {

    }
}
