package com.pridania.app.dcontrol.impl;

import com.pridania.app.dcontrol.httprequest.entity.Receipt;

import java.util.List;

/**
 * One refunded cost: its name and amount, who gets it, the card it goes to and its receipts.
 */
public interface RefundAmountImpl {

    String getRefundParty();

    String getName();

    double getAmount();

    String getBankCardNumber();

    String getAccountHolder();

    String getCreateBank();

    List<? extends Receipt> getReceipts();

    List<? extends Receipt> getPosTickets();
}
