/*
 * Two kinds of channel visit statistics: all visits, and new repeat visits.
 */
package com.pridania.app.dcontrol.enums;

public enum ChannelVisitsType {
    ChannelVisits,  // 渠道访问
    ChannelNewRepeatVisits, // 新增二次访问
}
