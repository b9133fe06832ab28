/*
 * Extends DealOrder with four amounts and a staff building id. It chooses its deal type label from
 * the contract type and builds a multi-line refund summary from the amounts. The extra fields
 * travel through Parcel after the DealOrder part, written and read in the same order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * 审批单信息类
 */
public class ApprovalOrder extends DealOrder {

    private int staffBuildingId;
    private double fromAmount;
    private double grouponAmount;
    //认购金
    private double depositAmount;
    //签约金
    private double downPaymentsAmount;

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public double getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(double fromAmount) {
        this.fromAmount = fromAmount;
    }

    public double getGrouponAmount() {
        return grouponAmount;
    }

    public void setGrouponAmount(double grouponAmount) {
        this.grouponAmount = grouponAmount;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getDownPaymentsAmount() {
        return downPaymentsAmount;
    }

    public void setDownPaymentsAmount(double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    @Override
    public String getDealTypeLabel() {
        // Any contract type other than the four listed keeps this default label.
        int labelId = R.string.label_identify;
        switch (getContractType()) {
            case Subscribe:
            case RefundSubscribe:
                labelId = R.string.label_subscribe;
                break;

            case Signed:
            case RefundSigned:
                labelId = R.string.label_signed;
                break;
        }
        return IAppHelper.getString(labelId);
    }

    @Override
    public String[] getLabels() {
        // Inside purchases get a second label for the order type; all others show only the label
        // name.
        return isInsidePurchase() ? new String[]{getLabelName(), getOrderTypeLabel()} :
                new String[]{(getLabelName())};
    }

    public CharSequence getRefundAmount() {
        // resIds and amounts are parallel arrays: entry i of one pairs with entry i of the other,
        // so both must keep the same order and length.
        int[] resIds = {R.string.label_refund_online_retailers_cost_,
                R.string.label_refund_identify_amount_,
                R.string.label_refund_deposit_,
                R.string.label_refund_down_payment_};
        double[] amounts = {grouponAmount, fromAmount,
                depositAmount, downPaymentsAmount};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < amounts.length; i++) {
            double amount = amounts[i];
            // Zero or negative amounts produce no line, so with every amount at zero the returned
            // builder is empty.
            if (amount <= 0){
                continue;
            }
            // A newline goes in only when something was already written, so there is no leading or
            // trailing break. Example: groupon 0, from 100, deposit 0 and down payment 50 give the
            // identify refund line, a newline, then the down payment line.
            if (i > 0 && !TextUtils.isEmpty(builder)) {
                builder.append("\n");
            }
            builder.append(IAppHelper.getString (resIds[i], FormatCompat.formatCurrency(amount)));
        }
        return builder;
    }

    public ApprovalOrder() {

    }

    public ApprovalOrder(String dealCode) {
        super(dealCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first; the Parcel constructor reads super(in) first and then these five
        // in exactly this order, so any change must be made on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.staffBuildingId);
        dest.writeDouble(this.fromAmount);
        dest.writeDouble(this.grouponAmount);
        dest.writeDouble(this.depositAmount);
        dest.writeDouble(this.downPaymentsAmount);
    }

    protected ApprovalOrder(Parcel in) {
        super(in);
        this.staffBuildingId = in.readInt();
        this.fromAmount = in.readDouble();
        this.grouponAmount = in.readDouble();
        this.depositAmount = in.readDouble();
        this.downPaymentsAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor when they are unparceled.
     */
    public static final Parcelable.Creator<ApprovalOrder> CREATOR =
            new Parcelable.Creator<ApprovalOrder>() {
        @Override
        public ApprovalOrder createFromParcel(Parcel source) {
                return new ApprovalOrder(source);
            }

        @Override
        public ApprovalOrder[] newArray(int size) {
                return new ApprovalOrder[size];
            }
        };
}
