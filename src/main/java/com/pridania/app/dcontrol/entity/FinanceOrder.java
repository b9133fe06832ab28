/*
 * Finance entry built on DealOrder that adds a record id, an amount with its integer type code, a
 * pay type and several 1/0 flags. The integer codes are turned into enums: amountType plus the pay
 * type decide a CostType, and that CostType picks which string resource labels a refund or a
 * collection amount. Parcel data holds DealOrder's part first, then this class's fields, so the
 * Parcel constructor must call super(in) before reading its own.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.enums.CostType;
import com.pridania.app.dcontrol.enums.PayType;

import java.util.ArrayList;
import java.util.Collections;

import net.izhuo.app.library.helper.IAppHelper;

public class FinanceOrder extends DealOrder {

    /**
     * Flag fields such as block, invalid and abolish read as true only when equal to 1; 0 or any
     * other value reads as false.
     */
    private int block;
    private int recordId;
    /**
     * Integer code that getCostType maps to a CostType; see that method for the mapping.
     */
    private int amountType;
    private double amount;
    private int status;
    private int invalid;
    private int abolish;//作废
    private int payType;

    /**
     * Passes the JSON text straight to DealOrder; no field of this class is assigned here.
     */
    public FinanceOrder(String json) {
        super(json);
    }

    public PayType getPayType() {
        return PayType.convert(payType);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * True only when payType converts to PayType.LumpSum; getCostType relies on this for
     * amountType 4.
     */
    public boolean isHouseFund() {
        return getPayType() == PayType.LumpSum;
    }

    public boolean isBlock() {
        return block == 1;
    }

    /**
     * Picks the refund label for the current cost type and fills it with the amount formatted by
     * FormatCompat.formatCurrency. getCostType only ever returns the five handled constants, so
     * exactly one branch appends. For example, amountType 3 gives Deposit and the
     * label_refund_deposit_ text.
     */
    public CharSequence getRefundAmount() {
        StringBuilder sb = new StringBuilder();
        switch (getCostType()) {
            case DownPayment:
                sb.append(IAppHelper.getString(R.string.label_refund_down_payment_, FormatCompat.formatCurrency(amount)));
                break;
            case HouseFund:
                sb.append(IAppHelper.getString(R.string.label_refund_house_fund, FormatCompat.formatCurrency(amount)));
                break;
            case OnlineRetailers:
                sb.append(IAppHelper.getString(R.string.label_refund_online_retailers_cost_, FormatCompat.formatCurrency(amount)));
                break;
            case Deposit:
                sb.append(IAppHelper.getString(R.string.label_refund_deposit_, FormatCompat.formatCurrency(amount)));
                break;
            case IdentifyAmount:
                sb.append(IAppHelper.getString(R.string.label_refund_identify_amount_, FormatCompat.formatCurrency(amount)));
                break;
        }
        return sb;
    }

    /**
     * Same dispatch as getRefundAmount, but it uses the collection labels, so the two methods must
     * stay in step when a cost type is added.
     */
    public CharSequence getMakeCollectionsAmount() {
        StringBuilder sb = new StringBuilder();
        switch (getCostType()) {
            case DownPayment:
                sb.append(IAppHelper.getString(R.string.label_make_down_payment_, FormatCompat.formatCurrency(amount)));
                break;
            case HouseFund:
                sb.append(IAppHelper.getString(R.string.label_make_house_fund, FormatCompat.formatCurrency(amount)));
                break;
            case OnlineRetailers:
                sb.append(IAppHelper.getString(R.string.label_make_electricity_supplier_group_purchase_fee_, FormatCompat.formatCurrency(amount)));
                break;
            case Deposit:
                sb.append(IAppHelper.getString(R.string.label_make_deposit_, FormatCompat.formatCurrency(amount)));
                break;
            case IdentifyAmount:
                sb.append(IAppHelper.getString(R.string.label_make_identify_amount_, FormatCompat.formatCurrency(amount)));
                break;
        }
        return sb;
    }

    /**
     * Wraps the single current cost type in a new mutable list, so callers can change it without
     * affecting this order.
     */
    public ArrayList<CostType> getValidCostTypes() {
        return new ArrayList<>(Collections.singleton(getCostType()));
    }

    /**
     * Mapping: 1 gives OnlineRetailers, 2 gives IdentifyAmount, 3 gives Deposit, and 4 gives
     * HouseFund when isHouseFund() is true, otherwise DownPayment. Any other code, 0 included,
     * keeps the initial OnlineRetailers. Example: amountType 4 with a payType that converts to
     * LumpSum yields HouseFund.
     */
    public CostType getCostType() {
        CostType costType = CostType.OnlineRetailers;
        switch (amountType) {
            case 1:
                costType = CostType.OnlineRetailers;
                break;
            case 2:
                costType = CostType.IdentifyAmount;
                break;
            case 3:
                costType = CostType.Deposit;
                break;
            case 4:
                costType = isHouseFund() ? CostType.HouseFund : CostType.DownPayment;
                break;
        }
        return costType;
    }

    public FinanceOrder() {
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isInvalid() {
        return invalid == 1;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public boolean isAbolish() {
        return abolish == 1;
    }

    public void setAbolish(int abolish) {
        this.abolish = abolish;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent fields go first, then recordId, amountType, amount, status, invalid, abolish, payType
     * and block. This order differs from the field declarations, and the Parcel constructor must
     * match it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.recordId);
        dest.writeInt(this.amountType);
        dest.writeDouble(this.amount);
        dest.writeInt(this.status);
        dest.writeInt(this.invalid);
        dest.writeInt(this.abolish);
        dest.writeInt(this.payType);
        dest.writeInt(this.block);
    }

    /**
     * Reads in the same order writeToParcel wrote; block is read last even though it is declared
     * first.
     */
    protected FinanceOrder(Parcel in) {
        super(in);
        this.recordId = in.readInt();
        this.amountType = in.readInt();
        this.amount = in.readDouble();
        this.status = in.readInt();
        this.invalid = in.readInt();
        this.abolish = in.readInt();
        this.payType = in.readInt();
        this.block = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<FinanceOrder> CREATOR = new Parcelable.Creator<FinanceOrder>() {
        @Override
        public FinanceOrder createFromParcel(Parcel source) {
            return new FinanceOrder(source);
        }

        @Override
        public FinanceOrder[] newArray(int size) {
            return new FinanceOrder[size];
        }
    };
}
