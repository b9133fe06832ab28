/*
 * Holds one customer's full profile as received, mostly raw ints and strings, and moves it between
 * Android components as a Parcelable. A few accessors derive values: birthday is parsed to a Date
 * on read, first access time falls back to the creation date, and first purchase becomes a
 * nullable Boolean. The type checks map customerStatus to CustomType on every call. getBuyerInfo
 * copies the profile into a caller-supplied BuyerInfo, and the nested Phone class pairs a number
 * with a validity flag. writeToParcel and the Parcel constructor must list the fields in the same
 * order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.enums.CustomType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class CustomDetail implements Parcelable {
    private int id;
    private int buildingId;
    private int buildingLabelId;
    private int customerTag;
    private String phone1;
    /**
     * Integer flag kept beside phone1; phone2Verify and phone3Verify do the same for the other two
     * numbers, and getBuyerInfo copies all three unchanged.
     */
    private int phone1Verify;
    private String phone2;
    private int phone2Verify;
    private String phone3;
    private int phone3Verify;
    private String email;
    private String customerName;
    private String photo;
    /**
     * Boxed so it can be null when absent; writeValue and readValue carry that null through a
     * Parcel, which writeInt could not.
     */
    private Integer gender;
    /**
     * Raw text; getBirthday parses it on every call instead of storing a Date.
     */
    private String birthday;
    private int countryId;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;
    /**
     * When null, getFirstAccessTime returns createDate in its place.
     */
    private String firstAccessTime;
    private String lastAccessTime;
    /**
     * Source of getCustomType, from which isA, isB, isUndefined and isSharePool are all derived.
     */
    private int customerStatus;
    private int consultantChanges;
    private int maritalStatus;
    private int sharedCount;
    private String remark;
    private String questionPercentage;
    private String createDate;
    private String updateDate;
    private int delTag;
    private int makeLoans;
    private String workingArea;
    private String demandUnit;
    private String demandArea;
    /**
     * Free text that isFirstPurchase compares with the localized yes label.
     */
    private String firstPurchase;
    private String homeUse;
    private String priceFeel;
    private String knowChannel;
    private String age;
    private int valid;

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

    public int getBuildingLabelId() {
        return buildingLabelId;
    }

    public void setBuildingLabelId(int buildingLabelId) {
        this.buildingLabelId = buildingLabelId;
    }

    public int getCustomerTag() {
        return customerTag;
    }

    public void setCustomerTag(int customerTag) {
        this.customerTag = customerTag;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public int getPhone1Verify() {
        return phone1Verify;
    }

    public void setPhone1Verify(int phone1Verify) {
        this.phone1Verify = phone1Verify;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public int getPhone2Verify() {
        return phone2Verify;
    }

    public void setPhone2Verify(int phone2Verify) {
        this.phone2Verify = phone2Verify;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public int getPhone3Verify() {
        return phone3Verify;
    }

    public void setPhone3Verify(int phone3Verify) {
        this.phone3Verify = phone3Verify;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Takes a primitive, so after this setter runs the field is non-null. It is null only if never
     * set or if read back null from a Parcel.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Parses the stored string with DateFormatCompat.parse on each call; the result for a null or
     * malformed string depends on that helper.
     */
    public Date getBirthday() {
        return DateFormatCompat.parse(birthday);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Only null triggers the fallback; an empty string is returned as is, and if createDate is
     * also null the result is null.
     */
    public String getFirstAccessTime() {
        return firstAccessTime == null ? createDate : firstAccessTime;
    }

    public void setFirstAccessTime(String firstAccessTime) {
        this.firstAccessTime = firstAccessTime;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(String lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public int getConsultantChanges() {
        return consultantChanges;
    }

    public void setConsultantChanges(int consultantChanges) {
        this.consultantChanges = consultantChanges;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQuestionPercentage() {
        return questionPercentage;
    }

    public void setQuestionPercentage(String questionPercentage) {
        this.questionPercentage = questionPercentage;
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

    public int getMakeLoans() {
        return makeLoans;
    }

    public void setMakeLoans(int makeLoans) {
        this.makeLoans = makeLoans;
    }

    public String getWorkingArea() {
        return workingArea;
    }

    public void setWorkingArea(String workingArea) {
        this.workingArea = workingArea;
    }

    public String getDemandUnit() {
        return demandUnit;
    }

    public void setDemandUnit(String demandUnit) {
        this.demandUnit = demandUnit;
    }

    public String getDemandArea() {
        return demandArea;
    }

    public void setDemandArea(String demandArea) {
        this.demandArea = demandArea;
    }

    /**
     * Three-way result: null when the text is null or empty, true when it equals the label_yes
     * string resource, and false for any other text. The resource is resolved in the current
     * locale, so stored text is judged against the label of the device's present language.
     */
    @Nullable
    public Boolean isFirstPurchase() {
        return TextUtils.isEmpty(firstPurchase) ? null : firstPurchase.equals(IAppHelper.getString(R.string.label_yes));
    }

    public String getFirstPurchase() {
        return firstPurchase;
    }

    public void setFirstPurchase(String firstPurchase) {
        this.firstPurchase = firstPurchase;
    }

    public String getHomeUse() {
        return homeUse;
    }

    public void setHomeUse(String homeUse) {
        this.homeUse = homeUse;
    }

    public String getPriceFeel() {
        return priceFeel;
    }

    public void setPriceFeel(String priceFeel) {
        this.priceFeel = priceFeel;
    }

    public String getKnowChannel() {
        return knowChannel;
    }

    public void setKnowChannel(String knowChannel) {
        this.knowChannel = knowChannel;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    /**
     * These four checks convert customerStatus afresh on each call, so they follow any later
     * setCustomerStatus.
     */
    public boolean isSharePool() {
        return getCustomType().isSharePool();
    }

    public boolean isA() {
        return getCustomType() == CustomType.A;
    }

    public boolean isB() {
        return getCustomType() == CustomType.B;
    }

    public boolean isUndefined() {
        return getCustomType() == CustomType.Undefined;
    }

    public CustomType getCustomType() {
        return CustomType.convert(customerStatus);
    }

    /**
     * Collects the numbers in phone1, phone2, phone3 order and drops null or empty ones. For
     * example, phone1 empty, phone2 set and phone3 null give a one-element list holding phone2.
     */
    public List<String> getPhones() {
        return Stream.of(Arrays.asList(phone1, phone2, phone3))
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.toList());
    }

    /**
     * Fills the given object in place and returns that same object, overwriting any values it held
     * for these fields. matched is always set to true, and the birth date is reparsed through
     * getBirthday and reformatted with formatYMD.
     */
    public BuyerInfo getBuyerInfo(@NonNull BuyerInfo buyerInfo) {
        buyerInfo.setId(id);
        buyerInfo.setMatched(true);
        buyerInfo.setName(getCustomerName());
        buyerInfo.setGender(getGender());
        buyerInfo.setMaritalStatus(getMaritalStatus());
        buyerInfo.setContractAddress(getAddress());
        buyerInfo.setBirthDate(DateFormatCompat.formatYMD(getBirthday()).toString());
        buyerInfo.setPhone1(getPhone1());
        buyerInfo.setPhone2(getPhone2());
        buyerInfo.setPhone3(getPhone3());
        buyerInfo.setPhone1Verify(getPhone1Verify());
        buyerInfo.setPhone2Verify(getPhone2Verify());
        buyerInfo.setPhone3Verify(getPhone3Verify());
        // Runs after all the phone and verify setters, so whatever buyerInfo.getPhones returns is
        // read after they were updated; calling it earlier would read the object's previous state.
        buyerInfo.getPhonePresenter().setPhones(buyerInfo.getPhones());
        return buyerInfo;
    }

    /**
     * A phone number with a validity flag; the flag stays false unless passed to the constructor
     * or set.
     */
    public static class Phone {
        private String phone;
        private boolean isValid;

        public Phone() {
        }

        public Phone(String phone) {
            this.phone = phone;
        }

        public Phone(String phone, boolean isValid) {
            this.phone = phone;
            this.isValid = isValid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        /**
         * True for a null or empty number.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(phone);
        }

        /**
         * Equal only when the other object is a Phone with a non-empty number that is either this
         * same instance or holds the same number text; isValid is ignored. So two Phones with
         * empty numbers are never equal, and one with an empty number is not equal even to itself.
         */
        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof Phone) {
                Phone p = (Phone) o;
                if (!TextUtils.isEmpty(p.getPhone()) && (super.equals(o) || ((Phone) o).phone.equals(phone))) {
                    return true;
                }
            }
            return false;
        }
    }


    public CustomDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. gender goes through writeValue so a null survives;
     * the rest use writeInt or writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.buildingId);
        dest.writeInt(this.buildingLabelId);
        dest.writeInt(this.customerTag);
        dest.writeString(this.phone1);
        dest.writeInt(this.phone1Verify);
        dest.writeString(this.phone2);
        dest.writeInt(this.phone2Verify);
        dest.writeString(this.phone3);
        dest.writeInt(this.phone3Verify);
        dest.writeString(this.email);
        dest.writeString(this.customerName);
        dest.writeString(this.photo);
        dest.writeValue(this.gender);
        dest.writeString(this.birthday);
        dest.writeInt(this.countryId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.districtId);
        dest.writeString(this.address);
        dest.writeString(this.firstAccessTime);
        dest.writeString(this.lastAccessTime);
        dest.writeInt(this.customerStatus);
        dest.writeInt(this.consultantChanges);
        dest.writeInt(this.maritalStatus);
        dest.writeInt(this.sharedCount);
        dest.writeString(this.remark);
        dest.writeString(this.questionPercentage);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeInt(this.delTag);
        dest.writeInt(this.makeLoans);
        dest.writeString(this.workingArea);
        dest.writeString(this.demandUnit);
        dest.writeString(this.demandArea);
        dest.writeString(this.firstPurchase);
        dest.writeString(this.homeUse);
        dest.writeString(this.priceFeel);
        dest.writeString(this.knowChannel);
        dest.writeString(this.age);
        dest.writeInt(this.valid);
    }

    /**
     * Mirrors writeToParcel step for step. A new field must be added at the same position in both
     * methods, or every later value lands in the wrong field.
     */
    protected CustomDetail(Parcel in) {
        this.id = in.readInt();
        this.buildingId = in.readInt();
        this.buildingLabelId = in.readInt();
        this.customerTag = in.readInt();
        this.phone1 = in.readString();
        this.phone1Verify = in.readInt();
        this.phone2 = in.readString();
        this.phone2Verify = in.readInt();
        this.phone3 = in.readString();
        this.phone3Verify = in.readInt();
        this.email = in.readString();
        this.customerName = in.readString();
        this.photo = in.readString();
        // readValue returns the boxed Integer, or null, exactly as it was written.
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.countryId = in.readInt();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.districtId = in.readInt();
        this.address = in.readString();
        this.firstAccessTime = in.readString();
        this.lastAccessTime = in.readString();
        this.customerStatus = in.readInt();
        this.consultantChanges = in.readInt();
        this.maritalStatus = in.readInt();
        this.sharedCount = in.readInt();
        this.remark = in.readString();
        this.questionPercentage = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.delTag = in.readInt();
        this.makeLoans = in.readInt();
        this.workingArea = in.readString();
        this.demandUnit = in.readString();
        this.demandArea = in.readString();
        this.firstPurchase = in.readString();
        this.homeUse = in.readString();
        this.priceFeel = in.readString();
        this.knowChannel = in.readString();
        this.age = in.readString();
        this.valid = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<CustomDetail> CREATOR = new Creator<CustomDetail>() {
        @Override
        public CustomDetail createFromParcel(Parcel source) {
            return new CustomDetail(source);
        }

        @Override
        public CustomDetail[] newArray(int size) {
            return new CustomDetail[size];
        }
    };
}
