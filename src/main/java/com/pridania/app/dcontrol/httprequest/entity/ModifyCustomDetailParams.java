/*
 * Extends NewModifyCustomDetailParams for the fuller customer form, which also records marital
 * status and a province, city and district address. It declares its own private fields with the
 * same names as the superclass and overrides their accessors, so values set here live only in
 * these fields. The superclass copies stay at their defaults. Accessors it does not override, such
 * as getAge or getWorkingArea, still read the superclass fields. clearPhone, getPhones and isValid
 * are overridden so that they work on this class's fields.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.helper.AccountHelper;

import java.util.Arrays;
import java.util.List;

public class ModifyCustomDetailParams extends NewModifyCustomDetailParams {

    private int id;
    private String customerName;
    private int gender;
    private String birthday;
    private int maritalStatus;
    private int buildingLabelId;
    private String phone1;
    private String phone2;
    private String phone3;
    private int phone1Verify;
    private int phone2Verify;
    private int phone3Verify;
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;
    private String remark;
    /**
     * Evaluated when this object is built, in addition to the superclass's own staffId
     * initializer, so AccountHelper.getStaffId() is called for both fields.
     */
    private int staffId = AccountHelper.getStaffId();
    /**
     * Starts at 2. Only this copy is read through getIsReception, since the override returns it.
     */
    private int isReception = 2;
    private int customerOldStatus;
    private int customerStatus;

    /**
     * Each overridden accessor below reads or writes this class's field, not the superclass field
     * with the same name.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    @Override
    public int getBuildingLabelId() {
        return buildingLabelId;
    }

    @Override
    public void setBuildingLabelId(int buildingLabelId) {
        this.buildingLabelId = buildingLabelId;
    }

    @Override
    public String getPhone1() {
        return phone1;
    }

    @Override
    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    @Override
    public String getPhone2() {
        return phone2;
    }

    @Override
    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    @Override
    public String getPhone3() {
        return phone3;
    }

    @Override
    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    @Override
    public int getPhone1Verify() {
        return phone1Verify;
    }

    @Override
    public void setPhone1Verify(int phone1Verify) {
        this.phone1Verify = phone1Verify;
    }

    @Override
    public int getPhone2Verify() {
        return phone2Verify;
    }

    @Override
    public void setPhone2Verify(int phone2Verify) {
        this.phone2Verify = phone2Verify;
    }

    @Override
    public int getPhone3Verify() {
        return phone3Verify;
    }

    @Override
    public void setPhone3Verify(int phone3Verify) {
        this.phone3Verify = phone3Verify;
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

    @Override
    public int getCustomerStatus() {
        return customerStatus;
    }

    @Override
    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getIsReception() {
        return isReception;
    }

    @Override
    public void setIsReception(int isReception) {
        this.isReception = isReception;
    }

    @Override
    public int getCustomerOldStatus() {
        return customerOldStatus;
    }

    @Override
    public void setCustomerOldStatus(int customerOldStatus) {
        this.customerOldStatus = customerOldStatus;
    }

    /**
     * Repeated from the superclass because the inherited version would clear the superclass phone
     * fields and leave the ones read here untouched.
     */
    @Override
    public void clearPhone() {
        phone1 = "";
        phone2 = "";
        phone3 = "";
        phone1Verify = 1;
        phone2Verify = 1;
        phone3Verify = 1;
    }

    /**
     * Uses the same mapping as the superclass, where a verify value of 2 gives a verified flag,
     * but builds it from this class's phone fields. The inherited version would read the
     * superclass fields, which the overridden setters never fill.
     */
    @Override
    public List<CustomDetail.Phone> getPhones() {
        return Stream
                .of(Arrays.asList(
                        new CustomDetail.Phone(phone1, phone1Verify == 2),
                        new CustomDetail.Phone(phone2, phone2Verify == 2),
                        new CustomDetail.Phone(phone3, phone3Verify == 2)))
                .filter(it -> !it.isEmpty())
                .collect(Collectors.toList());
    }

    /**
     * Stops at the first missing field and shows its prompt as a toast. Unlike the superclass,
     * this version also requires maritalStatus and a full address, and asks for age through the
     * birthday that the age field sets.
     */
    @Override
    public boolean isValid() {
        int message = 0;
        // Trimming makes a name of only spaces count as missing.
        if (customerName == null || TextUtils.isEmpty(customerName.trim())) {
            message = R.string.prompt_please_input_custom_name;
        } else if (gender == 0) {
            message = R.string.prompt_please_choose_gender;
        } else if (TextUtils.isEmpty(birthday)) {
            message = R.string.prompt_please_choose_age;
        } else if (maritalStatus == 0) {
            message = R.string.prompt_please_choose_marital_status;
        } else if (buildingLabelId == 0) {
            message = R.string.prompt_please_choose_custom_intent;
        } else if (customerStatus == 0) {
            message = R.string.prompt_please_choose_custom_type;
        } else if (getPhones().isEmpty()) {
            message = R.string.prompt_please_input_phones;
        } else if (provinceId == 0) {
            message = R.string.prompt_please_choose_province;
        } else if (cityId == 0) {
            message = R.string.prompt_please_choose_city;
        } else if (districtId == 0) {
            message = R.string.prompt_please_choose_area;
        } else if (TextUtils.isEmpty(address)) {
            message = R.string.prompt_please_input_detail_address;
        }
        if (message != 0) {
            ToastCompat.showText(message);
            return false;
        } else {
            return true;
        }
    }
}
