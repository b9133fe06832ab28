/*
 * Collects the input for recording a customer (name, up to three phone numbers, consultant and
 * assistant staff ids, building id and channel name), checks it, and can be parcelled. Field
 * initializers supply the defaults: the channel name comes from a string resource, the assistant
 * staff id from AccountHelper and the building id from EstateHelper. getPhones turns the three
 * phone strings into a list of non-empty CustomDetail.Phone entries. isValid uses that list
 * together with the name and staffId checks and shows a toast for the first problem it finds.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class RecordCustomParams implements Parcelable {

    private int staffId;

    /**
     * Initialized from the string resource label_natural, so a record that never sets a channel
     * carries that label.
     */
    private String channelName = IAppHelper.getString(R.string.label_natural);
    // 0 is stored as null
    private Integer distributionStaffId;

    private String customerName;

    private int assistantStaffId = AccountHelper.getStaffId();

    private int buildingId = EstateHelper.getSelectedEstateId();

    private String phone1;

    private String phone2;

    private String phone3;

    public RecordCustomParams() {
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getDistributionStaffId() {
        return distributionStaffId;
    }

    /**
     * After setDistributionStaffId(0), getDistributionStaffId returns null rather than 0, and
     * writeToParcel keeps that null through writeValue.
     */
    public void setDistributionStaffId(int distributionStaffId) {
        this.distributionStaffId = distributionStaffId == 0 ? null : distributionStaffId;
    }

    public int getAssistantStaffId() {
        return assistantStaffId;
    }

    public void setAssistantStaffId(int assistantStaffId) {
        this.assistantStaffId = assistantStaffId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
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

    /**
     * Resets all three phones to empty strings rather than null.
     */
    public void clearPhone() {
        this.phone1 = "";
        this.phone2 = "";
        this.phone3 = "";
    }

    /**
     * Wraps each of phone1, phone2 and phone3 in a CustomDetail.Phone with false as the second
     * argument and keeps those whose isEmpty() is false. The result keeps the order phone1,
     * phone2, phone3 and holds zero to three entries.
     */
    public List<CustomDetail.Phone> getPhones() {
        return Stream.of(new CustomDetail.Phone(phone1, false),
                new CustomDetail.Phone(phone2, false),
                new CustomDetail.Phone(phone3, false))
                .filter(phone -> !phone.isEmpty())
                .collect(Collectors.toList());
    }

    /**
     * Checks in a fixed order: the customer name after trimming, then at least one phone from
     * getPhones, then a non-zero staffId. It stops at the first failure, so at most one toast is
     * shown. For example, a filled name with no phones shows prompt_please_input_phones and
     * returns false without checking staffId. Input that passes all three checks shows nothing and
     * returns true.
     */
    public boolean isValid() {
        boolean isValid = false;
        int promptToastId = 0;
        if (TextUtils.isEmpty(this.customerName.trim())) {
            promptToastId = R.string.prompt_please_input_custom_name;
        } else if (getPhones().isEmpty()) {
            promptToastId = R.string.prompt_please_input_phones;
        } else if (this.staffId == 0) {
            promptToastId = R.string.prompt_please_choose_property_consultant;
        } else {
            isValid = true;
        }
        // promptToastId stays 0 only on success, so 0 also means there is no message to show.
        if (promptToastId != 0) {
            ToastCompat.showText(promptToastId);
        }
        return isValid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.staffId);
        dest.writeString(this.channelName);
        dest.writeValue(this.distributionStaffId);
        dest.writeString(this.customerName);
        dest.writeInt(this.assistantStaffId);
        dest.writeInt(this.buildingId);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.phone3);
    }

    /**
     * Field initializers still run before this body, but each field they set is overwritten from
     * the parcel, in the same order writeToParcel wrote it.
     */
    protected RecordCustomParams(Parcel in) {
        this.staffId = in.readInt();
        this.channelName = in.readString();
        this.distributionStaffId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerName = in.readString();
        this.assistantStaffId = in.readInt();
        this.buildingId = in.readInt();
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.phone3 = in.readString();
    }

    public static final Creator<RecordCustomParams> CREATOR = new Creator<RecordCustomParams>() {
        @Override
        public RecordCustomParams createFromParcel(Parcel source) {
            return new RecordCustomParams(source);
        }

        @Override
        public RecordCustomParams[] newArray(int size) {
            return new RecordCustomParams[size];
        }
    };
}
