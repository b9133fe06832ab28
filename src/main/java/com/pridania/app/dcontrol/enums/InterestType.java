/*
 * The two loan repayment methods: equal instalments of principal and interest, or equal principal.
 */
package com.pridania.app.dcontrol.enums;

public enum InterestType {
    EqualPrincipalAndInterest,//等额本息
    EqualPrincipal,//等额本金
}
