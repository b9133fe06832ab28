/*
 * Carries five home-page notification settings, each an on/off flag paired with a count, and lets
 * Android pass them between components as a Parcelable. Each getter and setter touches only its
 * own field, and nothing links a flag to its count, so a count can be nonzero while its flag is
 * off. writeToParcel and the Parcel constructor must list the ten fields in the same order,
 * because a Parcel is read back by position.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PageNotify implements Parcelable {
    private boolean reception;          // 首页消息设置-客户到访
    private int receptionNum;           // 首页消息设置-客户到访数量
    private boolean audit;              // 首页消息设置-审核提醒
    private int auditNum;               // 首页消息设置-审核提醒数量
    private boolean system;             // 首页消息设置-系统消息
    private int systemNum;              // 首页消息设置-系统消息数量
    private boolean receivables;        // 首页消息设置-回款提醒
    private int receivablesNum;         // 首页消息设置-回款提醒数量
    private boolean refund;             // 首页消息设置-退款提醒
    private int refundNum;              // 首页消息设置-退款提醒数量

    public boolean isReception() {
        return reception;
    }

    public void setReception(boolean reception) {
        this.reception = reception;
    }

    public int getReceptionNum() {
        return receptionNum;
    }

    public void setReceptionNum(int receptionNum) {
        this.receptionNum = receptionNum;
    }

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }

    public boolean isReceivables() {
        return receivables;
    }

    public void setReceivables(boolean receivables) {
        this.receivables = receivables;
    }

    public int getReceivablesNum() {
        return receivablesNum;
    }

    public void setReceivablesNum(int receivablesNum) {
        this.receivablesNum = receivablesNum;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false, right before its count.
        // The Parcel constructor reads them back in this same flag-then-count order, so adding or
        // reordering a field here without the same change there shifts every later value.
        dest.writeByte(this.reception ? (byte) 1 : (byte) 0);
        dest.writeInt(this.receptionNum);
        dest.writeByte(this.audit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.auditNum);
        dest.writeByte(this.system ? (byte) 1 : (byte) 0);
        dest.writeInt(this.systemNum);
        dest.writeByte(this.receivables ? (byte) 1 : (byte) 0);
        dest.writeInt(this.receivablesNum);
        dest.writeByte(this.refund ? (byte) 1 : (byte) 0);
        dest.writeInt(this.refundNum);
    }

    /**
     * The no-argument constructor leaves every flag false and every count zero until the setters
     * are called.
     */
    public PageNotify() {
    }

    protected PageNotify(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written by writeToParcel restores true and the
        // 0 restores false.
        this.reception = in.readByte() != 0;
        this.receptionNum = in.readInt();
        this.audit = in.readByte() != 0;
        this.auditNum = in.readInt();
        this.system = in.readByte() != 0;
        this.systemNum = in.readInt();
        this.receivables = in.readByte() != 0;
        this.receivablesNum = in.readInt();
        this.refund = in.readByte() != 0;
        this.refundNum = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them;
     * createFromParcel only delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PageNotify> CREATOR = new Parcelable.Creator<PageNotify>() {
        @Override
        public PageNotify createFromParcel(Parcel source) {
            return new PageNotify(source);
        }

        @Override
        public PageNotify[] newArray(int size) {
            return new PageNotify[size];
        }
    };
}
