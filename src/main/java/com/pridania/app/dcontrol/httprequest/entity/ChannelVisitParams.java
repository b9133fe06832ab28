/*
 * Adds a channel id and type to a statistics date range so the query can be sent to a screen in a
 * Parcel. The date fields are written first by the parent, then id and then type.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The visit query of one channel (or channel group, by type) over a date range.
 */
public class ChannelVisitParams extends StatisticsDateParams {
    private int id;
    private int type;

    public ChannelVisitParams() {
    }

    /**
     * Takes every field of the date range from params (see StatisticsDateParams).
     */
    public ChannelVisitParams(StatisticsDateParams params) {
        super(params);
    }

    /**
     * The parent's fields are read first, then id and type, in the same order writeToParcel writes
     * them; reading them in any other order would mix up the values.
     */
    protected ChannelVisitParams(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.type = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
    }

    /**
     * The creator rebuilds the object through the protected Parcel constructor, so the parent's
     * date fields come back along with id and type.
     */
    public static final Parcelable.Creator<ChannelVisitParams> CREATOR = new Parcelable.Creator<ChannelVisitParams>() {
        @Override
        public ChannelVisitParams createFromParcel(Parcel source) {
            return new ChannelVisitParams(source);
        }

        @Override
        public ChannelVisitParams[] newArray(int size) {
            return new ChannelVisitParams[size];
        }
    };
}
