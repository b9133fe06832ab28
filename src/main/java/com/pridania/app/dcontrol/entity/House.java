/*
 * Represents one house unit, with its ids, location within a building, area, sale status, price
 * range, counters and timestamps, and can be passed between Android components as a Parcelable. It
 * overrides four location getters from BaseHouses and writes the superclass's parcel data before
 * its own, reading them back in the same order. Sale status has two readings: getSaleStatus shows
 * status 5 as 3 to non-managers, while getStatus and isSaled use the raw value. Equality and
 * hashing go by id whenever id is non-zero.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridania.app.dcontrol.compat.RoleCompat;

public class House extends BaseHouses implements Parcelable {

    private int id;
    private int buildingId;
    private int aerialViewDetailId;     //楼栋编号
    private String detailDescribe;      //房间描述
    private String detailNumber;        //楼层+编号(房号)
    private String unit;                //单元
    private String floor;               //楼层
    private String doorNum;             //编号
    private double area;                //建面
    private int saleStatus;             //销售状态
    private double topUnitPrice;        //最高单价
    private double topTotalPrice;       //最高总价
    private double bottomUnitPrice;     //最低单价
    private double bottomTotalPrice;    //最低总价
    private int locked;
    private int loanComputeNum;         //已计算次数
    private String createDate;          //创建时间
    private String updateDate;          //更新时间
    private int delTag;                 //删除标记
    private int fromHeatNum;            //来电数
    private int fromNum;                //认筹数
    /**
     * Only the value 1 makes isCurrent return true.
     */
    private int salesPersonType;
    private int sort;                   //排序

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getAerialViewDetailId() {
        return aerialViewDetailId;
    }

    public void setAerialViewDetailId(int aerialViewDetailId) {
        this.aerialViewDetailId = aerialViewDetailId;
    }


    public String getDetailDescribe() {
        return detailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        this.detailDescribe = detailDescribe;
    }

    @Override
    public String getDetailNumber() {
        return detailNumber;
    }

    public void setDetailNumber(String detailNumber) {
        this.detailNumber = detailNumber;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    @Override
    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }


    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public int getSaleStatus() {
        // RoleCompat.isManager is checked on every call, so the same object can report different
        // values depending on the current role. Example: raw status 5 reads as 5 for a manager and
        // as 3 for anyone else; all other statuses pass through unchanged.
        if (!RoleCompat.isManager() && saleStatus == 5) { // 经纪人变更为销控
            return 3;
        }
        return saleStatus;
    }

    /**
     * Returns the stored status with no role check, so it differs from getSaleStatus only when the
     * status is 5 and the user is not a manager.
     */
    public int getStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public double getTopUnitPrice() {
        return topUnitPrice;
    }

    public void setTopUnitPrice(double topUnitPrice) {
        this.topUnitPrice = topUnitPrice;
    }

    public double getTopTotalPrice() {
        return topTotalPrice;
    }

    public void setTopTotalPrice(double topTotalPrice) {
        this.topTotalPrice = topTotalPrice;
    }

    public double getBottomUnitPrice() {
        return bottomUnitPrice;
    }

    public void setBottomUnitPrice(double bottomUnitPrice) {
        this.bottomUnitPrice = bottomUnitPrice;
    }

    public double getBottomTotalPrice() {
        return bottomTotalPrice;
    }

    public void setBottomTotalPrice(double bottomTotalPrice) {
        this.bottomTotalPrice = bottomTotalPrice;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getLoanComputeNum() {
        return loanComputeNum;
    }

    public void setLoanComputeNum(int loanComputeNum) {
        this.loanComputeNum = loanComputeNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelTag() {
        return delTag;
    }

    public void setDelTag(int delTag) {
        this.delTag = delTag;
    }

    public int getFromHeatNum() {
        return fromHeatNum;
    }

    public void setFromHeatNum(int fromHeatNum) {
        this.fromHeatNum = fromHeatNum;
    }

    /**
     * No setter exists for fromNum; within this class only the Parcel constructor assigns it.
     */
    public int getFromNum() {
        return fromNum;
    }

    public int getSalesPersonType() {
        return salesPersonType;
    }

    public void setSalesPersonType(int salesPersonType) {
        this.salesPersonType = salesPersonType;
    }

    public boolean isCurrent() {
        return salesPersonType == 1;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Reads the raw field, not getSaleStatus, so the role does not affect it: statuses 1 and 2
     * give false, and every other value, including 0, 3 and 5, gives true.
     */
    public boolean isSaled() {
        return saleStatus != 1 && saleStatus != 2;
    }

    @Override
    public boolean equals(Object obj) {
        // A House with id 0 falls back to the superclass's equality. With a non-zero id, any House
        // or subclass with the same id is equal regardless of its other fields, so two objects
        // with id 42 but different prices compare equal.
        if (id == 0) {
            return super.equals(obj);
        }
        return obj instanceof House && ((House) obj).id == id;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: an id of 0 uses the superclass's hash, any other id hashes by id alone.
        if (id == 0) {
            return super.hashCode();
        }
        return id;
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise leave the class
     * without a no-argument constructor.
     */
    public House() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first because the Parcel constructor calls super(in)
        // before reading; every field after it is written in exactly the order the constructor
        // reads it.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.buildingId);
        dest.writeInt(this.aerialViewDetailId);
        dest.writeString(this.detailDescribe);
        dest.writeString(this.detailNumber);
        dest.writeString(this.unit);
        dest.writeString(this.floor);
        dest.writeString(this.doorNum);
        dest.writeDouble(this.area);
        dest.writeInt(this.saleStatus);
        dest.writeDouble(this.topUnitPrice);
        dest.writeDouble(this.topTotalPrice);
        dest.writeDouble(this.bottomUnitPrice);
        dest.writeDouble(this.bottomTotalPrice);
        dest.writeInt(this.locked);
        dest.writeInt(this.loanComputeNum);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.delTag);
        dest.writeInt(this.fromHeatNum);
        dest.writeInt(this.fromNum);
        dest.writeInt(this.salesPersonType);
        dest.writeInt(this.sort);
    }

    /**
     * Reads the same sequence writeToParcel writes, types included; adding or reordering a field
     * in one method without the other shifts every later read onto the wrong value.
     */
    protected House(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.buildingId = in.readInt();
        this.aerialViewDetailId = in.readInt();
        this.detailDescribe = in.readString();
        this.detailNumber = in.readString();
        this.unit = in.readString();
        this.floor = in.readString();
        this.doorNum = in.readString();
        this.area = in.readDouble();
        this.saleStatus = in.readInt();
        this.topUnitPrice = in.readDouble();
        this.topTotalPrice = in.readDouble();
        this.bottomUnitPrice = in.readDouble();
        this.bottomTotalPrice = in.readDouble();
        this.locked = in.readInt();
        this.loanComputeNum = in.readInt();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.delTag = in.readInt();
        this.fromHeatNum = in.readInt();
        this.fromNum = in.readInt();
        this.salesPersonType = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * The Android Parcelable contract requires this public static CREATOR field to rebuild House
     * objects and arrays from a Parcel.
     */
    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel source) {
            return new House(source);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}
