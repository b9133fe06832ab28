/*
 * Extends DealOrder with a refund confirmation flag and four refund amounts, one per cost kind.
 * getRefundAmount builds multi-line text that lists only the positive amounts, each with its
 * localized label. Parcelling writes the parent's fields first and then its own, and the Parcel
 * constructor reads them back in that same order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.enums.NotifyStatus;

import net.izhuo.app.library.helper.IAppHelper;

public class RefundOrder extends DealOrder {

    /** 退款确认状态 0：未确认退款 1：已确认退款 */
    private int confirmStatus;
    /** 定金(金额) */
    private double fromAmount;
    /** 团购费(金额) */
    private double grouponAmount;
    /** 其它(金额) */
    private double depositAmount;
    /** 首付款(金额) */
    private double downPaymentsAmount;

    public NotifyStatus getConfirmStatus() {
        // Only 0 maps to NotDone; 1 and any other code map to Done.
        return confirmStatus == 0 ? NotifyStatus.NotDone : NotifyStatus.Done;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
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

    public CharSequence getRefundAmount() {
        // strIds and amounts are parallel arrays, so label i formats amount i, and reordering one
        // requires reordering the other.
        int[] strIds = new int[] {R.string.label_refund_online_retailers_cost_,
                                  R.string.label_refund_identify_amount_,
                                  R.string.label_refund_deposit_,
                                  R.string.label_refund_down_payment_};
        double[] amounts = new double[] { grouponAmount, fromAmount, depositAmount, downPaymentsAmount };

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < amounts.length; i++) {
            double amount = amounts[i];
            // Zero and negative amounts produce no line at all.
            if (amount <= 0) continue;
            // A newline is added only before a later line when text already exists, so there is
            // never a leading or doubled newline. Example: groupon 0, from 500, deposit 200 gives
            // the identify-amount line first with no newline, then "\n" and the deposit line.
            if (i > 0 && !TextUtils.isEmpty(sb)) {
                sb.append("\n");
            }
            sb.append(IAppHelper.getString(strIds[i], FormatCompat.formatCurrency(amount)));
        }
        // Returns the builder itself as the CharSequence; it is empty when no amount is positive.
        return sb;
    }

    @Override
    public String[] getLabels() {
        // Inside-purchase orders show the label name and the order type label; all other orders
        // show only the label name.
        return isInsidePurchase()
                ? new String[] { getLabelName(), getOrderTypeLabel() }
                : new String[] { getLabelName() };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before reading
        // this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.confirmStatus);
        dest.writeDouble(this.fromAmount);
        dest.writeDouble(this.grouponAmount);
        dest.writeDouble(this.depositAmount);
        dest.writeDouble(this.downPaymentsAmount);
    }

    public RefundOrder() {

    }

    protected RefundOrder(Parcel in) {
        super(in);
        this.confirmStatus = in.readInt();
        this.fromAmount = in.readDouble();
        this.grouponAmount = in.readDouble();
        this.depositAmount = in.readDouble();
        this.downPaymentsAmount = in.readDouble();
    }

    public static final Parcelable.Creator<RefundOrder> CREATOR = new Parcelable.Creator<RefundOrder>() {
        @Override
        public RefundOrder createFromParcel(Parcel source) {
            return new RefundOrder(source);
        }

        @Override
        public RefundOrder[] newArray(int size) {
            return new RefundOrder[size];
        }
    };
}
