/*
 * Receives credit data as five nullable lists, one per staff group plus a search result list, and
 * turns them into the uniform CreditRecordWrap.CreditRecord form. getRecordWraps always returns
 * four wraps, typed 1 to 4 and named from string resources: property consultants, distributors,
 * channel groups and independent brokers. getSearchRecords maps only the search list. Developer
 * and independent broker entries share DeveloperCreditDtos and take their id from a nested
 * RefBuildingStaffDto, while the other groups carry the id directly. The nested DTO classes only
 * hold fields for this mapping.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class CreditRecords {
    /**
     * Each list may be null, meaning that group is absent; the mapping methods below treat null as
     * no entries.
     */
    @Nullable
    private List<ChannelCreditRecord> channelGroupCreditDtos;
    @Nullable
    private List<DistributionCreditRecord> distributionCreditDtos;
    @Nullable
    private List<DeveloperCreditDtos> developerCreditDtos;
    /**
     * Uses the same DeveloperCreditDtos type as developerCreditDtos, so both lists go through
     * identical mapping.
     */
    @Nullable
    private List<DeveloperCreditDtos> independentBrokerDtos;
    /**
     * Read only by getSearchRecords; getRecordWraps ignores it.
     */
    @Nullable
    private List<StaffSearchCreditRespons> staffSearchCreditResponses;

    @Nullable
    public List<ChannelCreditRecord> getChannelGroupCreditDtos() {
        return channelGroupCreditDtos;
    }

    public void setChannelGroupCreditDtos(@Nullable List<ChannelCreditRecord> channelGroupCreditDtos) {
        this.channelGroupCreditDtos = channelGroupCreditDtos;
    }

    @Nullable
    public List<DistributionCreditRecord> getDistributionCreditDtos() {
        return distributionCreditDtos;
    }

    public void setDistributionCreditDtos(@Nullable List<DistributionCreditRecord> distributionCreditDtos) {
        this.distributionCreditDtos = distributionCreditDtos;
    }

    @Nullable
    public List<DeveloperCreditDtos> getDeveloperCreditDtos() {
        return developerCreditDtos;
    }

    public void setDeveloperCreditDtos(@Nullable List<DeveloperCreditDtos> developerCreditDtos) {
        this.developerCreditDtos = developerCreditDtos;
    }

    @Nullable
    public List<DeveloperCreditDtos> getIndependentBrokerDtos() {
        return independentBrokerDtos;
    }

    public void setIndependentBrokerDtos(@Nullable List<DeveloperCreditDtos> independentBrokerDtos) {
        this.independentBrokerDtos = independentBrokerDtos;
    }

    @Nullable
    public List<StaffSearchCreditRespons> getStaffSearchCreditResponses() {
        return staffSearchCreditResponses;
    }

    public void setStaffSearchCreditResponses(@Nullable List<StaffSearchCreditRespons> staffSearchCreditResponses) {
        this.staffSearchCreditResponses = staffSearchCreditResponses;
    }

    /**
     * Builds the four wraps in a fixed order. A wrap whose source list is null keeps a null list,
     * which getCreditRecords reads as empty. Example: with only two distribution entries, the
     * result still has four wraps, the second holding two records and the others none. Labels come
     * from IAppHelper.getString on each call, so they follow the current resources.
     */
    public List<CreditRecordWrap> getRecordWraps() {
        CreditRecordWrap creditRecordWrap1 = new CreditRecordWrap();
        creditRecordWrap1.setType(1);
        creditRecordWrap1.setName(IAppHelper.getString(R.string.label_property_consultant));
        if (developerCreditDtos != null) {
            creditRecordWrap1.setCreditRecords(Stream.of(developerCreditDtos)
                    .map(developerCreditDto -> {
                        // Each developer entry must carry a refBuildingStaffDto, since its id is
                        // read with no null check.
                        RefBuildingStaffDto refBuildingStaffDto = developerCreditDto.getRefBuildingStaffDto();

                        CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
                        // The record id is the nested staff id; the developer entry itself has no
                        // id field.
                        creditRecord.setId(refBuildingStaffDto.getId());
                        creditRecord.setName(developerCreditDto.getStaffName());
                        creditRecord.setFaultNum(developerCreditDto.getFaultNum());
                        return creditRecord;
                    })
                    .collect(Collectors.toList()));
        }

        CreditRecordWrap creditRecordWrap2 = new CreditRecordWrap();
        creditRecordWrap2.setType(2);
        creditRecordWrap2.setName(IAppHelper.getString(R.string.label_distributor));
        if (distributionCreditDtos != null) {
            creditRecordWrap2.setCreditRecords(Stream.of(distributionCreditDtos)
                    .map(channelCreditRecord -> {
                        CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
                        // Distributor entries supply their own id and use distributionName as the
                        // display name.
                        creditRecord.setId(channelCreditRecord.getId());
                        creditRecord.setName(channelCreditRecord.getDistributionName());
                        creditRecord.setFaultNum(channelCreditRecord.getFaultNum());
                        return creditRecord;
                    })
                    .collect(Collectors.toList()));
        }

        CreditRecordWrap creditRecordWrap3 = new CreditRecordWrap();
        creditRecordWrap3.setType(3);
        creditRecordWrap3.setName(IAppHelper.getString(R.string.label_channel_group));
        if (channelGroupCreditDtos != null) {
            creditRecordWrap3.setCreditRecords(Stream.of(channelGroupCreditDtos)
                    .map(channelCreditRecord -> {
                        CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
                        creditRecord.setId(channelCreditRecord.getId());
                        // Channel group entries use channelGroupName as the display name.
                        creditRecord.setName(channelCreditRecord.getChannelGroupName());
                        creditRecord.setFaultNum(channelCreditRecord.getFaultNum());
                        return creditRecord;
                    })
                    .collect(Collectors.toList()));
        }

        CreditRecordWrap creditRecordWrap4 = new CreditRecordWrap();
        creditRecordWrap4.setType(4);
        creditRecordWrap4.setName(IAppHelper.getString(R.string.label_independent_broker));
        if (independentBrokerDtos != null) {
            creditRecordWrap4.setCreditRecords(Stream.of(independentBrokerDtos)
                    .map(developerCreditDto -> {
                        // Same mapping and same precondition as the property consultant group,
                        // applied to independentBrokerDtos.
                        RefBuildingStaffDto refBuildingStaffDto = developerCreditDto.getRefBuildingStaffDto();

                        CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
                        creditRecord.setId(refBuildingStaffDto.getId());
                        creditRecord.setName(developerCreditDto.getStaffName());
                        creditRecord.setFaultNum(developerCreditDto.getFaultNum());
                        return creditRecord;
                    })
                    .collect(Collectors.toList()));
        }
        // Arrays.asList gives a fixed-size list, so callers can replace entries but cannot add or
        // remove wraps.
        return Arrays.asList(creditRecordWrap1, creditRecordWrap2, creditRecordWrap3, creditRecordWrap4);
    }

    public List<CreditRecordWrap.CreditRecord> getSearchRecords() {
        // A null search list gives Collections.emptyList, which is immutable, while a present list
        // gives a new list from the stream. Callers must copy the result before adding to it.
        if (staffSearchCreditResponses != null) {
            return Stream.of(staffSearchCreditResponses)
                    .map(staffSearchCreditRespons -> {
                        CreditRecordWrap.CreditRecord creditRecord = new CreditRecordWrap.CreditRecord();
                        // Search results take the record id from staffBuildingId.
                        creditRecord.setId(staffSearchCreditRespons.getStaffBuildingId());
                        creditRecord.setName(staffSearchCreditRespons.getStaffName());
                        creditRecord.setFaultNum(staffSearchCreditRespons.getFaultNum());
                        return creditRecord;
                    }).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    /**
     * Private DTO for one channel group's credit entry; getRecordWraps reads it through its
     * package-private getters.
     */
    private static class ChannelCreditRecord {
        private int id;

        private String channelGroupName;

        private int faultNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        String getChannelGroupName() {
            return channelGroupName;
        }

        public void setChannelGroupName(String channelGroupName) {
            this.channelGroupName = channelGroupName;
        }

        int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }

    }

    /**
     * Only id is read in this file, as the record id for developer and independent broker entries;
     * staffType is carried but not read here.
     */
    private static class RefBuildingStaffDto {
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

    /**
     * Public, yet its getters are package-private and RefBuildingStaffDto is private, so code
     * outside this package cannot read its values.
     */
    public static class DeveloperCreditDtos {
        private RefBuildingStaffDto refBuildingStaffDto;
        private String staffName;
        private int faultNum;

        String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }

        RefBuildingStaffDto getRefBuildingStaffDto() {
            return refBuildingStaffDto;
        }

        public void setRefBuildingStaffDto(RefBuildingStaffDto refBuildingStaffDto) {
            this.refBuildingStaffDto = refBuildingStaffDto;
        }
    }

    /**
     * Private DTO for one distributor's credit entry, read by getRecordWraps for the second wrap.
     */
    private static class DistributionCreditRecord {
        private int id;
        private String distributionName;
        private int faultNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        String getDistributionName() {
            return distributionName;
        }

        public void setDistributionName(String distributionName) {
            this.distributionName = distributionName;
        }

        int getFaultNum() {
            return faultNum;
        }

        public void setFaultNum(int faultNum) {
            this.faultNum = faultNum;
        }
    }

    /**
     * Private DTO for one staff search result, mapped by getSearchRecords. Its getters are public,
     * but the class is private, so only CreditRecords uses it.
     */
    private static class StaffSearchCreditRespons {
        private int staffBuildingId;

        private String staffName;

        private int faultNum;

        public int getStaffBuildingId() {
            return staffBuildingId;
        }

        public void setStaffBuildingId(int staffBuildingId) {
            this.staffBuildingId = staffBuildingId;
        }

        public String getStaffName() {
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
    }


}
