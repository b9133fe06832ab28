/*
 * Detail of one refund order that also acts as its own single refund amount entry, an approval
 * process and a source of refund attachments. getRefundAmountImpls wraps this object in a
 * one-element list, so code iterating the refund amounts sees exactly this entry. Its name,
 * amount, bank card and POS tickets come from inherited FinanceOrderDetail getters, and the bank
 * comes from bankName. Attachment lists and audit records are parcelled as typed lists after the
 * parent's fields.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.RefundType;
import com.pridania.app.dcontrol.httprequest.entity.Receipt;
import com.pridania.app.dcontrol.impl.ApprovalProcessImpl;
import com.pridania.app.dcontrol.impl.RefundAmountEnclosureImpl;
import com.pridania.app.dcontrol.impl.RefundAmountImpl;

import java.util.Collections;
import java.util.List;

public class RefundOrderDetail extends FinanceOrderDetail implements Parcelable, ApprovalProcessImpl, RefundAmountImpl, RefundAmountEnclosureImpl {

    /** 退款类型 */
    private int refundType;
    private String refundReason;
    private String bankName;
    private List<Receipt> refundApply;
    private List<Receipt> orderAgreement;
    private List<Receipt> proxyAgreement;
    private List<OrderDetail.AuditNodeRecord> auditNodeRecords;
    private String createTime;

    public RefundType getRefundType() {
        // The type is stored as an int code and converted through RefundType.getRefundType on
        // every call.
        return RefundType.getRefundType(refundType);
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public List<? extends RefundAmountImpl> getRefundAmountImpls() {
        // singletonList is immutable, so callers cannot add or remove entries from the returned
        // list.
        return Collections.singletonList(this);
    }

    @Override
    public List<Receipt> getRefundApply() {
        // Returns the field as stored; it stays null after the no-argument constructor until set,
        // and unlike RefundAmount no empty list is created here.
        return refundApply;
    }

    public void setRefundApply(List<Receipt> refundApply) {
        this.refundApply = refundApply;
    }

    @Override
    public List<Receipt> getOrderAgreement() {
        return orderAgreement;
    }

    public void setOrderAgreement(List<Receipt> orderAgreement) {
        this.orderAgreement = orderAgreement;
    }

    @Override
    public List<Receipt> getProxyAgreement() {
        return proxyAgreement;
    }

    public void setProxyAgreement(List<Receipt> proxyAgreement) {
        this.proxyAgreement = proxyAgreement;
    }

    @Override
    public List<OrderDetail.AuditNodeRecord> getAuditNodeRecords() {
        return auditNodeRecords;
    }

    @Override
    public String getCreateDate() {
        // The createTime field supplies the create date that the interface asks for.
        return createTime;
    }

    public void setAuditNodeRecords(List<OrderDetail.AuditNodeRecord> auditNodeRecords) {
        this.auditNodeRecords = auditNodeRecords;
    }

    @Override
    public int getCurrentApprovalIndex() {
        // No approval position is derived here; every call returns -1, whatever auditNodeRecords
        // holds.
        return -1;
    }

    @Override
    public String getRefundParty() {
        return null;
    }

    @Override
    public String getName() {
        // The entry's display name is the name field of the inherited cost type.
        return getCostType().name;
    }

    @Override
    public double getAmount() {
        // The refund amount shown for this entry is the inherited receivables amount.
        return getReceivablesAmount();
    }

    @Override
    public String getBankCardNumber() {
        return super.getBankCardNum();
    }

    @Override
    public String getCreateBank() {
        // bankName stands in for the createBank value required by RefundAmountImpl.
        return bankName;
    }

    @Override
    public List<? extends Receipt> getPosTickets() {
        // The parent's pos list serves as the POS tickets, hence the wildcard return type.
        return super.getPos();
    }

    public RefundOrderDetail() {
    }

    /**
     * The parent's fields come first, then this type's own in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.refundType);
        dest.writeString(this.refundReason);
        dest.writeString(this.bankName);
        dest.writeTypedList(this.refundApply);
        dest.writeTypedList(this.orderAgreement);
        dest.writeTypedList(this.proxyAgreement);
        dest.writeTypedList(this.auditNodeRecords);
        dest.writeString(this.createTime);
    }

    protected RefundOrderDetail(Parcel in) {
        // The parent's fields are read first via super(in). A list written as null by
        // writeTypedList is read back as null by createTypedArrayList, so null attachment lists
        // survive the round trip.
        super(in);
        this.refundType = in.readInt();
        this.refundReason = in.readString();
        this.bankName = in.readString();
        this.refundApply = in.createTypedArrayList(Receipt.CREATOR);
        this.orderAgreement = in.createTypedArrayList(Receipt.CREATOR);
        this.proxyAgreement = in.createTypedArrayList(Receipt.CREATOR);
        this.auditNodeRecords = in.createTypedArrayList(OrderDetail.AuditNodeRecord.CREATOR);
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<RefundOrderDetail> CREATOR = new Parcelable.Creator<RefundOrderDetail>() {
        @Override
        public RefundOrderDetail createFromParcel(Parcel source) {
            return new RefundOrderDetail(source);
        }

        @Override
        public RefundOrderDetail[] newArray(int size) {
            return new RefundOrderDetail[size];
        }
    };
}
