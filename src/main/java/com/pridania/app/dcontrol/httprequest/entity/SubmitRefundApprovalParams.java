/*
 * Holds the form data for a refund approval request and carries it between Android components as a
 * Parcelable. An instance is built from a RefundType and filled through setters. The setters cover
 * up to four refund sections (each an amount plus bank name, card number and account holder), a
 * reason, receipt and transaction lists per section, and attachment lists. The instance is then
 * checked with isValid. The staff estate id is taken from EstateHelper when an instance is
 * created, not set by callers. writeToParcel and the Parcel constructor must handle fields in the
 * same order, because the parcel carries no field names.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.List;

public class SubmitRefundApprovalParams implements Parcelable {
    private int orderId; // 订单主键
    /**
     * Stored as the raw int code; getRefundType maps it back through RefundType.getRefundType, and
     * the public constructor fills it from RefundType.type.
     */
    private int refundType; // 退款类型
    /**
     * No setter exists; the value is read from EstateHelper at construction, and on unparcelling
     * it is replaced by the value the sending side wrote.
     */
    private int staffBuildingId = EstateHelper.getSelectedStaffEstateId(); // 楼盘职员id

    private double grouponAmount; // 砍价退款金额
    private String grouponRefundBankName; // 砍价退回银卡名称
    private String grouponRefundBankCardNum; // 砍价退回银行卡号
    private String grouponRefundAccountHolder; // 砍价退回账户持有人

    private double fromAmount; // 代下订单退款金额
    private String fromRefundBankName; // 代下订单退回银行卡名称
    private String fromRefundBankCardNum; // 代下订单退回银行卡号
    private String fromRefundAccountHolder; // 代下订单退回账户持有人

    private double depositAmount; // 诚意金退款金额
    private String depositRefundBankName; // 诚意金退回银行卡名称
    private String depositRefundBankCardNum; // 诚意金退回银行卡号
    private String depositRefundAccountHolder; // 诚意金退回账户持有人

    private double downPaymentsAmount; // 订金退款金额
    private String downPaymentsRefundBankName; // 订金退回银行卡名称
    private String downPaymentsRefundBankCardNum; // 订金退回银行卡号
    private String downPaymentsRefundAccountHolder; // 订金退回账户持有人

    private String refundReason; // 退款原因

    private List<Receipt> grouponReceipts; // 砍价支付单据
    private List<Receipt> grouponPos; // 砍价交易流水

    private List<Receipt> fromReceipts; // 代下支付单据
    private List<Receipt> fromPos; // 代下交易流水

    private List<Receipt> depositReceipts; // 诚意金支付单据
    private List<Receipt> depositPos; // 诚意金交易流水

    private List<Receipt> downPaymentsReceipts; // 订金支付单据
    private List<Receipt> downPaymentsPos; // 订金交易流水

    private List<Receipt> downPaymentInformations; // 定金认购书

    private List<Enclosure> refundApply; // 退款申请
    private List<Enclosure> orderAgreement; // 签定协议
    private List<Enclosure> proxyAgreement; // 签定解约协议

    /**
     * Only reached through the public RefundType constructor; it reads the current staff estate
     * selection again after the field initializer has already done so.
     */
    private SubmitRefundApprovalParams() {
        staffBuildingId = EstateHelper.getSelectedStaffEstateId();
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Converts the stored int back to an enum on each call; what comes back for a code RefundType
     * does not know depends on RefundType.getRefundType.
     */
    public RefundType getRefundType() {
        return RefundType.getRefundType(refundType);
    }

    /**
     * Takes the raw code, so unlike the constructor it does not go through RefundType and accepts
     * any int.
     */
    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public double getGrouponAmount() {
        return grouponAmount;
    }

    public void setGrouponAmount(double grouponAmount) {
        this.grouponAmount = grouponAmount;
    }

    public String getGrouponRefundBankName() {
        return grouponRefundBankName;
    }

    public void setGrouponRefundBankName(String grouponRefundBankName) {
        this.grouponRefundBankName = grouponRefundBankName;
    }

    public String getGrouponRefundBankCardNum() {
        return grouponRefundBankCardNum;
    }

    public void setGrouponRefundBankCardNum(String grouponRefundBankCardNum) {
        this.grouponRefundBankCardNum = grouponRefundBankCardNum;
    }

    public String getGrouponRefundAccountHolder() {
        return grouponRefundAccountHolder;
    }

    public void setGrouponRefundAccountHolder(String grouponRefundAccountHolder) {
        this.grouponRefundAccountHolder = grouponRefundAccountHolder;
    }

    public double getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(double fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getFromRefundBankName() {
        return fromRefundBankName;
    }

    public void setFromRefundBankName(String fromRefundBankName) {
        this.fromRefundBankName = fromRefundBankName;
    }

    public String getFromRefundBankCardNum() {
        return fromRefundBankCardNum;
    }

    public void setFromRefundBankCardNum(String fromRefundBankCardNum) {
        this.fromRefundBankCardNum = fromRefundBankCardNum;
    }

    public String getFromRefundAccountHolder() {
        return fromRefundAccountHolder;
    }

    public void setFromRefundAccountHolder(String fromRefundAccountHolder) {
        this.fromRefundAccountHolder = fromRefundAccountHolder;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getDepositRefundBankName() {
        return depositRefundBankName;
    }

    public void setDepositRefundBankName(String depositRefundBankName) {
        this.depositRefundBankName = depositRefundBankName;
    }

    public String getDepositRefundBankCardNum() {
        return depositRefundBankCardNum;
    }

    public void setDepositRefundBankCardNum(String depositRefundBankCardNum) {
        this.depositRefundBankCardNum = depositRefundBankCardNum;
    }

    public String getDepositRefundAccountHolder() {
        return depositRefundAccountHolder;
    }

    public void setDepositRefundAccountHolder(String depositRefundAccountHolder) {
        this.depositRefundAccountHolder = depositRefundAccountHolder;
    }

    public double getDownPaymentsAmount() {
        return downPaymentsAmount;
    }

    public void setDownPaymentsAmount(double downPaymentsAmount) {
        this.downPaymentsAmount = downPaymentsAmount;
    }

    public String getDownPaymentsRefundBankName() {
        return downPaymentsRefundBankName;
    }

    public void setDownPaymentsRefundBankName(String downPaymentsRefundBankName) {
        this.downPaymentsRefundBankName = downPaymentsRefundBankName;
    }

    public String getDownPaymentsRefundBankCardNum() {
        return downPaymentsRefundBankCardNum;
    }

    public void setDownPaymentsRefundBankCardNum(String downPaymentsRefundBankCardNum) {
        this.downPaymentsRefundBankCardNum = downPaymentsRefundBankCardNum;
    }

    public String getDownPaymentsRefundAccountHolder() {
        return downPaymentsRefundAccountHolder;
    }

    public void setDownPaymentsRefundAccountHolder(String downPaymentsRefundAccountHolder) {
        this.downPaymentsRefundAccountHolder = downPaymentsRefundAccountHolder;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public List<Receipt> getGrouponReceipts() {
        return grouponReceipts;
    }

    public void setGrouponReceipts(List<Receipt> grouponReceipts) {
        this.grouponReceipts = grouponReceipts;
    }

    public List<Receipt> getGrouponPos() {
        return grouponPos;
    }

    public void setGrouponPos(List<Receipt> grouponPos) {
        this.grouponPos = grouponPos;
    }

    public List<Receipt> getFromReceipts() {
        return fromReceipts;
    }

    public void setFromReceipts(List<Receipt> fromReceipts) {
        this.fromReceipts = fromReceipts;
    }

    public List<Receipt> getFromPos() {
        return fromPos;
    }

    public void setFromPos(List<Receipt> fromPos) {
        this.fromPos = fromPos;
    }

    public List<Receipt> getDepositReceipts() {
        return depositReceipts;
    }

    public void setDepositReceipts(List<Receipt> depositReceipts) {
        this.depositReceipts = depositReceipts;
    }

    public List<Receipt> getDepositPos() {
        return depositPos;
    }

    public void setDepositPos(List<Receipt> depositPos) {
        this.depositPos = depositPos;
    }

    public List<Receipt> getDownPaymentsReceipts() {
        return downPaymentsReceipts;
    }

    public void setDownPaymentsReceipts(List<Receipt> downPaymentsReceipts) {
        this.downPaymentsReceipts = downPaymentsReceipts;
    }

    public List<Receipt> getDownPaymentsPos() {
        return downPaymentsPos;
    }

    public void setDownPaymentsPos(List<Receipt> downPaymentsPos) {
        this.downPaymentsPos = downPaymentsPos;
    }

    public List<Receipt> getDownPaymentInformations() {
        return downPaymentInformations;
    }

    public void setDownPaymentInformations(List<Receipt> downPaymentInformations) {
        this.downPaymentInformations = downPaymentInformations;
    }

    public List<Enclosure> getRefundApply() {
        return refundApply;
    }

    /**
     * The wildcard lets callers pass a list of any Enclosure subtype. The unchecked cast keeps the
     * caller's own list object rather than a copy, so later changes the caller makes to that list
     * show up here and in what gets parcelled.
     */
    public void setRefundApply(List<? extends Enclosure> refundApply) {
        this.refundApply = (List<Enclosure>) refundApply;
    }

    public List<Enclosure> getOrderAgreement() {
        return orderAgreement;
    }

    /**
     * Same unchecked cast as setRefundApply; the caller's list object is stored as is.
     */
    public void setOrderAgreement(List<? extends Enclosure> orderAgreement) {
        this.orderAgreement = (List<Enclosure>) orderAgreement;
    }

    public List<Enclosure> getProxyAgreement() {
        return proxyAgreement;
    }

    /**
     * Same unchecked cast again; no copy is made.
     */
    public void setProxyAgreement(List<? extends Enclosure> proxyAgreement) {
        this.proxyAgreement = (List<Enclosure>) proxyAgreement;
    }

    /**
     * Passing null throws NullPointerException when refundType.type is read; this() runs first, so
     * the staff estate id is already set before the type.
     */
    public SubmitRefundApprovalParams(RefundType refundType) {
        this();
        this.refundType = refundType.type;
    }

    /**
     * Checks attachments in a fixed order, the refund application first and then the order
     * agreement. On the first null or empty list it shows a toast and returns false, so with both
     * missing only the refund application prompt appears. Amounts, bank details, proxy agreement
     * and receipt lists are not looked at here.
     */
    public boolean isValid() {
        if (refundApply == null || refundApply.isEmpty()) {
            // The toast is the only feedback to the user; the caller learns of the failure only
            // through the false return.
            ToastCompat.showText(R.string.prompt_please_choose_refund_apply);
            return false;
        }
        if (orderAgreement == null || orderAgreement.isEmpty()) {
            ToastCompat.showText(R.string.prompt_please_choose_proxy_agreement);
            return false;
        }
        return true;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: three ints, then each section's
     * double and three strings, the reason, nine Receipt lists and three Enclosure lists. Adding
     * or reordering a field in one method without the other shifts every later read. The
     * staffBuildingId field initializer still calls EstateHelper here, but readInt overwrites that
     * result.
     */
    private SubmitRefundApprovalParams(Parcel in) {
        orderId = in.readInt();
        refundType = in.readInt();
        staffBuildingId = in.readInt();
        grouponAmount = in.readDouble();
        grouponRefundBankName = in.readString();
        grouponRefundBankCardNum = in.readString();
        grouponRefundAccountHolder = in.readString();
        fromAmount = in.readDouble();
        fromRefundBankName = in.readString();
        fromRefundBankCardNum = in.readString();
        fromRefundAccountHolder = in.readString();
        depositAmount = in.readDouble();
        depositRefundBankName = in.readString();
        depositRefundBankCardNum = in.readString();
        depositRefundAccountHolder = in.readString();
        downPaymentsAmount = in.readDouble();
        downPaymentsRefundBankName = in.readString();
        downPaymentsRefundBankCardNum = in.readString();
        downPaymentsRefundAccountHolder = in.readString();
        refundReason = in.readString();
        // A list written as null by writeTypedList comes back as null, not as an empty list, so
        // getters may return null after unparcelling.
        grouponReceipts = in.createTypedArrayList(Receipt.CREATOR);
        grouponPos = in.createTypedArrayList(Receipt.CREATOR);
        fromReceipts = in.createTypedArrayList(Receipt.CREATOR);
        fromPos = in.createTypedArrayList(Receipt.CREATOR);
        depositReceipts = in.createTypedArrayList(Receipt.CREATOR);
        depositPos = in.createTypedArrayList(Receipt.CREATOR);
        downPaymentsReceipts = in.createTypedArrayList(Receipt.CREATOR);
        downPaymentsPos = in.createTypedArrayList(Receipt.CREATOR);
        downPaymentInformations = in.createTypedArrayList(Receipt.CREATOR);
        refundApply = in.createTypedArrayList(Enclosure.CREATOR);
        orderAgreement = in.createTypedArrayList(Enclosure.CREATOR);
        proxyAgreement = in.createTypedArrayList(Enclosure.CREATOR);
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor reads back; flags are
     * not used. Strings and lists may be null, because writeString and writeTypedList both record
     * null so that it round-trips.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(refundType);
        dest.writeInt(staffBuildingId);
        dest.writeDouble(grouponAmount);
        dest.writeString(grouponRefundBankName);
        dest.writeString(grouponRefundBankCardNum);
        dest.writeString(grouponRefundAccountHolder);
        dest.writeDouble(fromAmount);
        dest.writeString(fromRefundBankName);
        dest.writeString(fromRefundBankCardNum);
        dest.writeString(fromRefundAccountHolder);
        dest.writeDouble(depositAmount);
        dest.writeString(depositRefundBankName);
        dest.writeString(depositRefundBankCardNum);
        dest.writeString(depositRefundAccountHolder);
        dest.writeDouble(downPaymentsAmount);
        dest.writeString(downPaymentsRefundBankName);
        dest.writeString(downPaymentsRefundBankCardNum);
        dest.writeString(downPaymentsRefundAccountHolder);
        dest.writeString(refundReason);
        // Each list element is written through its own writeToParcel, so Receipt and Enclosure
        // must stay Parcelable, with CREATORs matching what the constructor passes to
        // createTypedArrayList.
        dest.writeTypedList(grouponReceipts);
        dest.writeTypedList(grouponPos);
        dest.writeTypedList(fromReceipts);
        dest.writeTypedList(fromPos);
        dest.writeTypedList(depositReceipts);
        dest.writeTypedList(depositPos);
        dest.writeTypedList(downPaymentsReceipts);
        dest.writeTypedList(downPaymentsPos);
        dest.writeTypedList(downPaymentInformations);
        dest.writeTypedList(refundApply);
        dest.writeTypedList(orderAgreement);
        dest.writeTypedList(proxyAgreement);
    }

    /**
     * Used by the Android framework, for example for Intent extras and Bundles, to rebuild
     * instances from a parcel.
     */
    public static final Creator<SubmitRefundApprovalParams> CREATOR = new Creator<SubmitRefundApprovalParams>() {
        @Override
        public SubmitRefundApprovalParams createFromParcel(Parcel in) {
            return new SubmitRefundApprovalParams(in);
        }

        // Only allocates an array of nulls of the given size; no instances are created.
        @Override
        public SubmitRefundApprovalParams[] newArray(int size) {
            return new SubmitRefundApprovalParams[size];
        }
    };
}
