package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Today's visit channel count plus one new/old visit breakdown per channel.
 */
public class TakeVisitStatistics {

    /** 到访渠道数量 */
    private int visitChannelArrayTodayNum;
    /** 到访渠道 */
    private List<VisitNewOldTrendDto> visitNewOldTrendDtos;

    public int getVisitChannelArrayTodayNum() {
        return visitChannelArrayTodayNum;
    }

    public void setVisitChannelArrayTodayNum(int visitChannelArrayTodayNum) {
        this.visitChannelArrayTodayNum = visitChannelArrayTodayNum;
    }

    public List<VisitNewOldTrendDto> getVisitNewOldTrendDtos() {
        return visitNewOldTrendDtos;
    }

    public void setVisitNewOldTrendDtos(List<VisitNewOldTrendDto> visitNewOldTrendDtos) {
        this.visitNewOldTrendDtos = visitNewOldTrendDtos;
    }


    /**
     * Fields are sent through a Parcel in a fixed order: name, new count, old count, id, type.
     */
    public static class VisitNewOldTrendDto implements Parcelable {

        private String channelName;
        private int visitNewNum;
        private int visitOldNum;
        private int channelId;
        private int channelType;

        /**
         * Sets only the channel details; visitNewNum and visitOldNum start at 0 until set.
         */
        public VisitNewOldTrendDto(String channelName, int channelId, int channelType) {
            this.channelName = channelName;
            this.channelId = channelId;
            this.channelType = channelType;
        }


        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getVisitNewNum() {
            return visitNewNum;
        }

        public void setVisitNewNum(int visitNewNum) {
            this.visitNewNum = visitNewNum;
        }

        public int getVisitOldNum() {
            return visitOldNum;
        }

        public void setVisitOldNum(int visitOldNum) {
            this.visitOldNum = visitOldNum;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
         * the return value of this method must include the
         * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        @Override
        public int describeContents() {
            // Nothing written to the Parcel is a file descriptor, so no content flags apply.
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in VisitNewOldTrendDto(Parcel). A field
            // added here must also be read there, at the same position.
            dest.writeString(this.channelName);
            dest.writeInt(this.visitNewNum);
            dest.writeInt(this.visitOldNum);
            dest.writeInt(this.channelId);
            dest.writeInt(this.channelType);
        }

        /**
         * Leaves channelName null and every int at 0.
         */
        public VisitNewOldTrendDto() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them. Any mismatch shifts every
         * later value.
         */
        protected VisitNewOldTrendDto(Parcel in) {
            this.channelName = in.readString();
            this.visitNewNum = in.readInt();
            this.visitOldNum = in.readInt();
            this.channelId = in.readInt();
            this.channelType = in.readInt();
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild instances
         * from a Parcel.
         */
        public static final Parcelable.Creator<VisitNewOldTrendDto> CREATOR = new Parcelable.Creator<VisitNewOldTrendDto>() {
            @Override
            public VisitNewOldTrendDto createFromParcel(Parcel source) {
                return new VisitNewOldTrendDto(source);
            }

            @Override
            public VisitNewOldTrendDto[] newArray(int size) {
                return new VisitNewOldTrendDto[size];
            }
        };
    }
}
