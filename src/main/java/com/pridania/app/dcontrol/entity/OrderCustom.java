/*
 * Minimal customer reference for an order. Gson maps it from the customerId and customerName JSON
 * keys, and it moves between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor used by CREATOR both handle the id first, then the name.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderCustom implements Parcelable {

    /**
     * The JSON keys differ from the field names. Renaming a field keeps the mapping working, but
     * changing an annotation value breaks it.
     */
    @SerializedName("customerId")
    private int customId;
    @SerializedName("customerName")
    private String customName;

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customId);
        dest.writeString(this.customName);
    }

    public OrderCustom() {
    }

    private OrderCustom(Parcel in) {
        this.customId = in.readInt();
        this.customName = in.readString();
    }

    public static final Parcelable.Creator<OrderCustom> CREATOR = new Parcelable.Creator<OrderCustom>() {
        @Override
        public OrderCustom createFromParcel(Parcel source) {
            return new OrderCustom(source);
        }

        @Override
        public OrderCustom[] newArray(int size) {
            return new OrderCustom[size];
        }
    };
}
