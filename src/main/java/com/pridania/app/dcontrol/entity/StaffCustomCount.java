/*
 * Holds customer totals plus a per-type breakdown, with plain getters and setters and no
 * parceling. Each CustomTypeCount keeps its status as a raw int and converts it to a CustomType on
 * every read.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.enums.CustomType;

import java.util.Collections;
import java.util.List;

public class StaffCustomCount {

    private int allCustomerNum;
    private int customerReturnVisitNum;
    private int customerNotPerfect;
    private List<CustomTypeCount> customerTypes;

    public int getAllCustomerNum() {
        return allCustomerNum;
    }

    public void setAllCustomerNum(int allCustomerNum) {
        this.allCustomerNum = allCustomerNum;
    }

    public int getCustomerReturnVisitNum() {
        return customerReturnVisitNum;
    }

    public void setCustomerReturnVisitNum(int customerReturnVisitNum) {
        this.customerReturnVisitNum = customerReturnVisitNum;
    }

    public int getCustomerNotPerfect() {
        return customerNotPerfect;
    }

    public void setCustomerNotPerfect(int customerNotPerfect) {
        this.customerNotPerfect = customerNotPerfect;
    }

    public List<CustomTypeCount> getCustomerTypes() {
        // Never returns null. An unset list reads as an immutable empty list, so callers can
        // iterate directly but cannot add to the result in that case.
        return customerTypes == null ? Collections.emptyList() : customerTypes;
    }

    public void setCustomerTypes(List<CustomTypeCount> customerTypes) {
        this.customerTypes = customerTypes;
    }

    public static class CustomTypeCount {

        private int customerStatus;
        private int num;

        /**
         * The setter takes the raw int while this getter returns the converted enum, so the two
         * are not symmetric.
         */
        public CustomType getCustomerStatus() {
            return CustomType.convert(customerStatus);
        }

        public void setCustomerStatus(int customerStatus) {
            this.customerStatus = customerStatus;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
