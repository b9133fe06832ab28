/*
 * Describes one building the current staff member is attached to, with the post held there. It
 * derives from raw codes whether the building uses the definition mode and which Role applies.
 * Identity rests on buildingId alone: equals and hashCode both use it, so two Estate objects for
 * the same building but different posts or staff links count as the same entry in sets, maps and
 * list lookups. All nine fields go through the parcel in one fixed order.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.enums.Role;

public class Estate implements Parcelable {
    private int staffBuildingId;
    private int buildingId;
    private String buildingName;
    private int postId;
    private int softwareType;// 1:普通 2:定销
    private String postName;
    private int secretFlag;// 是否设置加密码
    private String secretFlagDetail;
    private int assistantFlag;// 关联助理

    public int getAssistantFlag() {
        return assistantFlag;
    }

    public void setAssistantFlag(int assistantFlag) {
        this.assistantFlag = assistantFlag;
    }

    public int getStaffBuildingId() {
        return staffBuildingId;
    }

    public void setStaffBuildingId(int staffBuildingId) {
        this.staffBuildingId = staffBuildingId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public int getSecretFlag() {
        return secretFlag;
    }

    public void setSecretFlag(int secretFlag) {
        this.secretFlag = secretFlag;
    }

    public String getSecretFlagDetail() {
        return secretFlagDetail;
    }

    public void setSecretFlagDetail(String secretFlagDetail) {
        this.secretFlagDetail = secretFlagDetail;
    }

    /**
     * True only for softwareType 2; 1, the default 0 and unknown values all give false.
     */
    public boolean isDefinition() {
         return softwareType == 2;
    }

    @Nullable
    public Role getRole() {
        // PropertyConsultant is the start value, so postId values outside the switch, such as 0 or
        // 6, yield it just as 4 does. Every path returns one of these constants.
        Role role = Role.PropertyConsultant;
        switch (postId) {
            case 1:
                role = Role.Governor;
                break;
            case 3:
                role = Role.Director;
                break;
            case 4:
                role = Role.PropertyConsultant;
                break;
            case 5:
                role = Role.Financial;
                break;
            // Both 2 and 7 map to Executive.
            case 2:
            case 7:
                role = Role.Executive;
                break;
        }
        return role;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only buildingId; the name, post and flags are ignored.
        return obj != null && obj instanceof Estate && ((Estate) obj).getBuildingId() == buildingId;
    }

    @Override
    public int hashCode() {
        // Returning buildingId keeps hashCode consistent with equals, because equal objects always
        // share the same buildingId.
        return buildingId;
    }

    public Estate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types must match the Parcel constructor exactly, down to assistantFlag, which
        // is written and read last.
        dest.writeInt(this.staffBuildingId);
        dest.writeInt(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeInt(this.postId);
        dest.writeInt(this.softwareType);
        dest.writeString(this.postName);
        dest.writeInt(this.secretFlag);
        dest.writeString(this.secretFlagDetail);
        dest.writeInt(this.assistantFlag);
    }

    protected Estate(Parcel in) {
        this.staffBuildingId = in.readInt();
        this.buildingId = in.readInt();
        this.buildingName = in.readString();
        this.postId = in.readInt();
        this.softwareType = in.readInt();
        this.postName = in.readString();
        this.secretFlag = in.readInt();
        this.secretFlagDetail = in.readString();
        this.assistantFlag = in.readInt();
    }

    public static final Parcelable.Creator<Estate> CREATOR = new Parcelable.Creator<Estate>() {
        @Override
        public Estate createFromParcel(Parcel source) {
            return new Estate(source);
        }

        @Override
        public Estate[] newArray(int size) {
            return new Estate[size];
        }
    };
}
