/*
 * Pairs a detailed customer record with the staff id that owns it and a list of label entries.
 * isMyCustom compares that staff id with the signed-in staff id from AccountHelper. getMobileType
 * combines this ownership, the estate selected in EstateHelper and the customer's type to pick a
 * MobileType.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.MobileType;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomData {

    private int customerStaffId;
    private CustomDetail customer;

    private List<LabelsDbms> labelsDbms;

    public int getCustomerStaffId() {
        return customerStaffId;
    }

    public void setCustomerStaffId(int customerStaffId) {
        this.customerStaffId = customerStaffId;
    }

    public CustomDetail getCustomer() {
        return customer;
    }

    public void setCustomer(CustomDetail customer) {
        this.customer = customer;
    }

    public List<LabelsDbms> getLabelsDbms() {
        // A null list yields a fresh empty list on each call, so items added to it are not kept;
        // use setLabelsDbms to store a list.
        return labelsDbms == null ? new ArrayList<LabelsDbms>() : labelsDbms;
    }

    public void setLabelsDbms(List<LabelsDbms> labelsDbms) {
        this.labelsDbms = labelsDbms;
    }

    public static class LabelsDbms {
        private int lableId;
        private String lableName;

        public int getLableId() {
            return lableId;
        }

        public void setLableId(int lableId) {
            this.lableId = lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }
    }

    /**
     * 是否本人客户
     */
    public boolean isMyCustom() {
        return customerStaffId == AccountHelper.getStaffId();
    }

    /**
     * Returns Other when no estate is selected or when its secret flag is anything but 1. With the
     * flag at 1, the ReceptionList inlet gives Reception for the signed-in staff's own customer
     * and ReplaceReception otherwise. Any other inlet, including null, tests the customer's type
     * in the order A, B, Undefined, share pool, and falls back to Other. That branch dereferences
     * customer, so it must be set.
     */
    public MobileType getMobileType(@Nullable CustomDetailInlet inlet) {
        Estate estate = EstateHelper.getSelectedEstate();

        if (estate == null) return MobileType.Other;

        if (estate.getSecretFlag() == 1) {
            if (inlet == CustomDetailInlet.ReceptionList) {
                return !isMyCustom() ? MobileType.ReplaceReception : MobileType.Reception;
            } else {
                return customer.isA() ? MobileType.A : customer.isB() ? MobileType.B : customer.isUndefined() ? MobileType.Undefined : customer.isSharePool() ? MobileType.Share : MobileType.Other;
            }
        } else {
            return MobileType.Other;
        }
    }
}
