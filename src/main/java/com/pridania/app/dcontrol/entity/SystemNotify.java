/*
 * Represents one system notification message and lets it travel between Android components as a
 * Parcelable. Fields are plain values set through setters after the no-arg constructor, and
 * getMsgType maps the int messageType to a MsgType through MsgType.getMsgType. writeToParcel
 * writes all twelve fields in declaration order, and the Parcel constructor reads them back in the
 * same order. A new field must therefore be added at the same position in both places.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.MsgType;

public class SystemNotify implements Parcelable {

    private int id;
    /**
     * Raw type code; getMsgType gives the typed view and recomputes it from this value on each
     * call.
     */
    private int messageType;
    private String messageTypeDesc;
    private String content;
    private String contentType;
    private int receiverID;
    private int senderID;
    /**
     * newFlag, pending and allocationStatus are stored as ints and are not interpreted anywhere in
     * this class.
     */
    private int newFlag;
    private int abnormalEventsId;
    private String createDate;
    private int pending;
    private int allocationStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeDesc() {
        return messageTypeDesc;
    }

    public void setMessageTypeDesc(String messageTypeDesc) {
        this.messageTypeDesc = messageTypeDesc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(int receiverID) {
        this.receiverID = receiverID;
    }

    public int getSenderID() {
        return senderID;
    }

    public void setSenderID(int senderID) {
        this.senderID = senderID;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public int getAbnormalEventsId() {
        return abnormalEventsId;
    }

    public void setAbnormalEventsId(int abnormalEventsId) {
        this.abnormalEventsId = abnormalEventsId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getAllocationStatus() {
        return allocationStatus;
    }

    public void setAllocationStatus(int allocationStatus) {
        this.allocationStatus = allocationStatus;
    }

    /**
     * Does no check of its own, so whatever MsgType.getMsgType returns for an unrecognised code
     * goes straight to the caller.
     */
    public MsgType getMsgType(){
        return MsgType.getMsgType(messageType);
    }

    public SystemNotify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints and strings are interleaved here, and a Parcel carries no field names. The read side
     * must call readInt and readString at exactly the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.messageType);
        dest.writeString(this.messageTypeDesc);
        dest.writeString(this.content);
        dest.writeString(this.contentType);
        dest.writeInt(this.receiverID);
        dest.writeInt(this.senderID);
        dest.writeInt(this.newFlag);
        dest.writeInt(this.abnormalEventsId);
        dest.writeString(this.createDate);
        dest.writeInt(this.pending);
        dest.writeInt(this.allocationStatus);
    }

    /**
     * Mirrors writeToParcel field for field; any mismatch would shift every later value.
     */
    protected SystemNotify(Parcel in) {
        this.id = in.readInt();
        this.messageType = in.readInt();
        this.messageTypeDesc = in.readString();
        this.content = in.readString();
        this.contentType = in.readString();
        this.receiverID = in.readInt();
        this.senderID = in.readInt();
        this.newFlag = in.readInt();
        this.abnormalEventsId = in.readInt();
        this.createDate = in.readString();
        this.pending = in.readInt();
        this.allocationStatus = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel, and it must be a public
     * static field named CREATOR.
     */
    public static final Creator<SystemNotify> CREATOR = new Creator<SystemNotify>() {
        @Override
        public SystemNotify createFromParcel(Parcel source) {
            return new SystemNotify(source);
        }

        @Override
        public SystemNotify[] newArray(int size) {
            return new SystemNotify[size];
        }
    };
}
