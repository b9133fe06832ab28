/*
 * Collects the editable fields of a customer record, up to three phone numbers each with a verify
 * flag, and a set of survey answers such as working area, demand and purchase channel. Screens
 * fill it through the setters, call isValid before submitting, and use getPhones to get only the
 * numbers actually entered. staffId and isReception get their values when the object is built.
 * ModifyCustomDetailParams extends this class with its own copies of most fields.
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

import net.izhuo.app.library.helper.IAppHelper;

public class NewModifyCustomDetailParams {

    private int id;
    private String customerName;
    private int gender;
    private String birthday;
    private int buildingLabelId;
    private String phone1;
    private String phone2;
    private String phone3;
    private int phone1Verify;
    private int phone2Verify;
    private int phone3Verify;
    private String remark;
    /**
     * Read from AccountHelper once, at construction, so a later change of account does not change
     * an existing instance.
     */
    private int staffId = AccountHelper.getStaffId();
    private int isReception = 2;
    private int customerOldStatus;
    private int customerStatus;
    private String workingArea;
    private String demandUnit;
    private String demandArea;
    private String firstPurchase;
    private String homeUse;
    private String priceFeel;
    private String knowChannel;
    /**
     * Free text that isValid requires to be non-empty. birthday is never checked by this class.
     */
    private String age;
    private int valid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBuildingLabelId() {
        return buildingLabelId;
    }

    public void setBuildingLabelId(int buildingLabelId) {
        this.buildingLabelId = buildingLabelId;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public int getPhone1Verify() {
        return phone1Verify;
    }

    public void setPhone1Verify(int phone1Verify) {
        this.phone1Verify = phone1Verify;
    }

    public int getPhone2Verify() {
        return phone2Verify;
    }

    public void setPhone2Verify(int phone2Verify) {
        this.phone2Verify = phone2Verify;
    }

    public int getPhone3Verify() {
        return phone3Verify;
    }

    public void setPhone3Verify(int phone3Verify) {
        this.phone3Verify = phone3Verify;
    }
    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsReception() {
        return isReception;
    }

    public void setIsReception(int isReception) {
        this.isReception = isReception;
    }

    public int getCustomerOldStatus() {
        return customerOldStatus;
    }

    public void setCustomerOldStatus(int customerOldStatus) {
        this.customerOldStatus = customerOldStatus;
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

    public String getFirstPurchase() {
        return firstPurchase;
    }

    public void setFirstPurchase(String firstPurchase) {
        this.firstPurchase = firstPurchase;
    }

    /**
     * Stores a localized yes or no label from the app's string resources rather than a boolean. A
     * null argument leaves the current value unchanged. Because this overloads the String setter,
     * a bare null argument does not compile without a cast.
     */
    public void setFirstPurchase(Boolean value) {
        if (value == null) {
            return;
        }
        String text = IAppHelper.getString(value ? R.string.btn_yes : R.string.label_no);
        firstPurchase = text;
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
     * Resets all three numbers to empty strings and their verify flags to 1. getPhones maps 1 to
     * unverified, since only 2 counts as verified.
     */
    public void clearPhone() {
        phone1 = "";
        phone2 = "";
        phone3 = "";
        phone1Verify = 1;
        phone2Verify = 1;
        phone3Verify = 1;
    }

    /**
     * Wraps each number with a flag that is true only when its verify value equals 2, so 0 (the
     * default) and 1 both give false. It then keeps only the entries whose isEmpty() returns
     * false.
     */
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
     * Checks fields in a fixed order, shows the prompt for the first one that is missing and
     * returns false. Returns true only when every check passes.
     */
    public boolean isValid() {
        int message = 0;
        // Trimming makes a name of only spaces count as missing.
        if (customerName == null || TextUtils.isEmpty(customerName.trim())) {
            message = R.string.prompt_please_input_custom_name;
        } else if (gender == 0) {
            message = R.string.prompt_please_choose_gender;
        } else if (TextUtils.isEmpty(age)) {
            message = R.string.prompt_please_choose_age;
        } else if (buildingLabelId == 0) {
            message = R.string.prompt_please_choose_custom_intent;
        } else if (customerStatus == 0) {
            message = R.string.prompt_please_choose_custom_type;
        } else if (getPhones().isEmpty()) {
            message = R.string.prompt_please_input_phones;
        }
        if (message != 0) {
            ToastCompat.showText(message);
            return false;
        } else {
            return true;
        }
    }
}
