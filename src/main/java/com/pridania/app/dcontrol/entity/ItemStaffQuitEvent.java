/*
 * Plain holder for a departing staff member: the name and two int counts, all read and written
 * through getters and setters with no checks or derived values.
 */
package com.pridania.app.dcontrol.entity;

public class ItemStaffQuitEvent {
    private String leaveStaffName;
    private int customerABNum;
    private int makeABargainNum;

    public int getMakeABargainNum() {
        return makeABargainNum;
    }

    public void setMakeABargainNum(int makeABargainNum) {
        this.makeABargainNum = makeABargainNum;
    }

    public int getCustomerABNum() {
        return customerABNum;
    }

    public void setCustomerABNum(int customerABNum) {
        this.customerABNum = customerABNum;
    }

    public String getLeaveStaffName() {
        return leaveStaffName;
    }

    public void setLeaveStaffName(String leaveStaffName) {
        this.leaveStaffName = leaveStaffName;
    }
}
