package com.pridania.app.dcontrol.impl;

import com.pridania.app.dcontrol.httprequest.entity.Receipt;

import java.util.List;

/**
 * The refunded costs of an order and the papers attached to the refund.
 */
public interface RefundAmountEnclosureImpl {

    List<? extends RefundAmountImpl> getRefundAmountImpls();

    List<? extends Receipt> getRefundApply();

    List<? extends Receipt> getOrderAgreement();

    List<? extends Receipt> getProxyAgreement();
}
