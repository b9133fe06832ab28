package com.pridania.app.dcontrol.impl;

import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;

import java.util.List;

/**
 * What the approval process timeline shows: the audit records, the creation date and the contract
 * type of the order, and which record is the current step.
 */
public interface ApprovalProcessImpl {

    List<OrderDetail.AuditNodeRecord> getAuditNodeRecords();

    /**
     * Index of the record being approved now, or -1 when none is.
     */
    int getCurrentApprovalIndex();

    ContractType getContractType();

    String getCreateDate();
}
