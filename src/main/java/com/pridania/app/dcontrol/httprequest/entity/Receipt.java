package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A receipt or POS ticket image of a payment: the enclosure image plus the cost type it was
 * received for.
 */
public class Receipt extends Enclosure implements Parcelable {
    private int receivablesType;// CostType 的 type

    public Receipt() {
    }

    public void setReceivablesType(int receivablesType) {
        this.receivablesType = receivablesType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.receivablesType);
    }

    protected Receipt(Parcel in) {
        super(in);
        this.receivablesType = in.readInt();
    }

    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel source) {
            return new Receipt(source);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };
}
