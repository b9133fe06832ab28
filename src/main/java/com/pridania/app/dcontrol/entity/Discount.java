/*
 * Describes one price discount, either a fixed reduction in fen or a rate on a 0 to 100 scale, and
 * builds its display text from string resources and the FormatCompat formatters. compareTo orders
 * discounts by sort, and the object can travel as a Parcelable or through Java serialization.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;

import java.io.Serializable;

import net.izhuo.app.library.helper.IAppHelper;

public class Discount implements Parcelable, Comparable<Discount>, Serializable {
    private int id;
    private String name;
    private int type;// 1:直减 2:折扣
    private double reduceAmount;// 减价， 单位：分
    private double discountAmount;// 折扣，  单位：折 （范围为0~100）
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // The name field is not returned as stored: the result always ends with a full-width
        // comma, and a label and amount that depend on the type follow it.
        String name = this.name + "，";
        switch (this.type) {
            // reduceAmount is in fen, so dividing by 100 gives yuan; for example, 50000 becomes
            // 500.0 before formatYuan formats it.
            case 1:
                name += IAppHelper.getString(R.string.label_reduce) + FormatCompat.formatYuan(reduceAmount / 100);
                break;
            // discountAmount runs from 0 to 100, so dividing by 100 gives a fraction; for example,
            // 85 becomes 0.85 for formatPercent.
            case 2:
                name += IAppHelper.getString(R.string.label_discount) + FormatCompat.formatPercent(discountAmount / 100);
                break;
            // Any other type adds nothing after the comma.
            default:
                break;
        }
        return name;
    }

    /**
     * Stores the raw base name. Passing getName() back in would store the decorated text, which
     * the next read would decorate a second time.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Discount() {
    }

    @Override
    public int compareTo(@NonNull Discount discount) {
        // Integer.compare gives ascending sort order without the overflow risk of subtraction;
        // discounts with equal sort values compare as 0 whatever their id.
        return Integer.compare(this.sort, discount.sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // Writes the raw name field, not getName(), so the decoration is rebuilt after unparceling
        // rather than stacked.
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeDouble(this.reduceAmount);
        dest.writeDouble(this.discountAmount);
        dest.writeInt(this.sort);
    }

    protected Discount(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.reduceAmount = in.readDouble();
        this.discountAmount = in.readDouble();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
