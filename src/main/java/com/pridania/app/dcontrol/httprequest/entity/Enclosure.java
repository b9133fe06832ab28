/*
 * A Parcelable image attachment with an image type, an image string and a sort value.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Enclosure implements Parcelable {
    private int imageType;
    private String image;
    private int sort;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Enclosure() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes int, string, int. The Parcel constructor must read them back in this same order.
        // writeString and readString carry a null image through unchanged.
        dest.writeInt(this.imageType);
        dest.writeString(this.image);
        dest.writeInt(this.sort);
    }

    protected Enclosure(Parcel in) {
        this.imageType = in.readInt();
        this.image = in.readString();
        this.sort = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild an Enclosure from a Parcel; newArray returns an array of
     * nulls.
     */
    public static final Creator<Enclosure> CREATOR = new Creator<Enclosure>() {
        @Override
        public Enclosure createFromParcel(Parcel source) {
            return new Enclosure(source);
        }

        @Override
        public Enclosure[] newArray(int size) {
            return new Enclosure[size];
        }
    };
}
