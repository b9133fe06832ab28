/*
 * Pairs an enclosure type with its list of order images, built from one map entry and carried
 * between components as a Parcelable. Both fields are final and set once.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.enums.EnclosureType;

import java.util.List;
import java.util.Map;

public class OrderEnclosure implements Parcelable {

    public final EnclosureType enclosureType;
    public final List<OrderDetail.Image> images;

    /**
     * Takes the key and value straight from the entry, so a null key or value becomes a null
     * field.
     */
    public OrderEnclosure(Map.Entry<EnclosureType, List<OrderDetail.Image>> entry) {
        this(entry.getKey(), entry.getValue());
    }

    private OrderEnclosure(EnclosureType enclosureType, List<OrderDetail.Image> images) {
        this.enclosureType = enclosureType;
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is parcelled as its ordinal, or -1 for null. Reading indexes values() with that
        // number, so reordering the EnclosureType constants changes what an already-written parcel
        // decodes to.
        dest.writeInt(this.enclosureType == null ? -1 : this.enclosureType.ordinal());
        dest.writeTypedList(this.images);
    }

    private OrderEnclosure(Parcel in) {
        int tmpEnclosureType = in.readInt();
        this.enclosureType = tmpEnclosureType == -1 ? null : EnclosureType.values()[tmpEnclosureType];
        this.images = in.createTypedArrayList(OrderDetail.Image.CREATOR);
    }

    public static final Parcelable.Creator<OrderEnclosure> CREATOR = new Parcelable.Creator<OrderEnclosure>() {
        @Override
        public OrderEnclosure createFromParcel(Parcel source) {
            return new OrderEnclosure(source);
        }

        @Override
        public OrderEnclosure[] newArray(int size) {
            return new OrderEnclosure[size];
        }
    };
}
