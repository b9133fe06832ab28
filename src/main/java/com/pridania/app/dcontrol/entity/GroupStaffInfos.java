/*
 * Summarises a company's staff count, overall and staff fault counts, and a list of per-staff
 * entries. Each StaffCredit entry can turn itself into a CreditRecordWrap.CreditRecord, taking its
 * id from a nested reference object.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

public class GroupStaffInfos {

    private String companyName;

    private int companyStaffNum;
    private int allFaultNum;
    private int staffFaultNum;

    private List<StaffCredit> staffCreditDtos;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyStaffNum() {
        return companyStaffNum;
    }

    public void setCompanyStaffNum(int companyStaffNum) {
        this.companyStaffNum = companyStaffNum;
    }

    public int getAllFaultNum() {
        return allFaultNum;
    }

    public void setAllFaultNum(int allFaultNum) {
        this.allFaultNum = allFaultNum;
    }

    public int getStaffFaultNum() {
        return staffFaultNum;
    }

    public void setStaffFaultNum(int staffFaultNum) {
        this.staffFaultNum = staffFaultNum;
    }

    public List<StaffCredit> getStaffCreditDtos() {
        return staffCreditDtos;
    }

    public void setStaffCreditDtos(List<StaffCredit> staffCreditDtos) {
        this.staffCreditDtos = staffCreditDtos;
    }
    public static class StaffCredit {
        /**
         * Package-private nested type: code outside this package can receive it from
         * getRefBuildingStaffDto but cannot name the type. Only its id is read by getCreditRecord;
         * staffType is not read anywhere in this class.
         */
        static class RefBuildingStaffDto {
            private int id;
            private int staffType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStaffType() {
                return staffType;
            }

            public void setStaffType(int staffType) {
                this.staffType = staffType;
            }
        }

        private RefBuildingStaffDto refBuildingStaffDto;
        private String staffName;

        private int faultNum;

        /**
         * Package-private, unlike the other accessors; getCreditRecord uses it for the record's
         * name.
         */
        String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }

        public RefBuildingStaffDto getRefBuildingStaffDto() {
            return refBuildingStaffDto;
        }

        public void setRefBuildingStaffDto(RefBuildingStaffDto refBuildingStaffDto) {
            this.refBuildingStaffDto = refBuildingStaffDto;
        }

        /**
         * Builds a new record on each call, copying the fault count, the id of refBuildingStaffDto
         * and the staff name; for example, faultNum 2 and reference id 17 give a record with fault
         * count 2 and id 17 plus this entry's name. A null refBuildingStaffDto makes this throw
         * NullPointerException.
         */
        public CreditRecordWrap.CreditRecord getCreditRecord() {
            CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
            creditRecord.setFaultNum(getFaultNum());
            creditRecord.setId(refBuildingStaffDto.getId());
            creditRecord.setName(getStaffName());
            return creditRecord;
        }
    }
}
