/*
 * Holds one channel's value in a deal-rate trend together with its week or month number, and acts
 * as a chart legend entry labelled with the channel name.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.compat.ColorsCompt;

import lecho.lib.hellocharts.util.ChartUtils;

public class DealRateTrend implements Legend {
	private String channelName;
	private float makeABargainNum;
	private int weekMonth;

	public int getWeekMonth() {
		return weekMonth;
	}

	public void setWeekMonth(int weekMonth) {
		this.weekMonth = weekMonth;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public float getMakeABargainNum() {
		return makeABargainNum;
	}

	public void setMakeABargainNum(float makeABargainNum) {
		this.makeABargainNum = makeABargainNum;
	}

	/**
	 * Ignores this object's data and takes a color from the hellocharts ChartUtils palette,
	 * whereas getColor(int) lets the caller choose a color by index through ColorsCompt.
	 */
	@Override
	public int getColor() {
		return ChartUtils.pickColor();
	}

	@Override
	public int getColor(int index) {
		return ColorsCompt.getColor(index);
	}

	@Override
	public String getName() {
		return channelName;
	}
}
