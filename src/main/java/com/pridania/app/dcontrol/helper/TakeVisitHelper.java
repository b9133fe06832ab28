/*
 * Static shortcuts that open the channel detail and channel customer screens. Each one packs the
 * statistics date range and the chosen item into the launch extras and starts the screen through
 * IContext.
 */
package com.pridania.app.dcontrol.helper;

import android.os.Bundle;

import com.pridania.app.dcontrol.activity.ChannelCustomActivity;
import com.pridania.app.dcontrol.activity.ChannelDetailActivity;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;

import java.util.Date;

import net.izhuo.app.library.IContext;

public class TakeVisitHelper {

    /**
     * 查看渠道组
     *
     * @param context 上下文
     * @param data    数据
     */
    public static void viewChannelGroupStaff(IContext context, TakeVisitStatistics.VisitNewOldTrendDto data, Date startDate, Date endDate) {
        // The dates go in as Serializable and the row data as a Parcelable. The string keys have
        // to match what ChannelDetailActivity reads, so a rename must be made on both sides.
        Bundle extras = new Bundle();
        extras.putSerializable("startDate", startDate);
        extras.putSerializable("endDate", endDate);
        extras.putParcelable("visitData", data);
        context.startActivity(ChannelDetailActivity.class, extras);
    }

    /**
     * 查看渠道客源
     *
     * @param context         上下文
     * @param takeVisitChannel 渠道
     * @param startDate       开始日期
     * @param endDate         结束日期
     */
    public static void viewChannelCustom(IContext context, TakeVisitChannel takeVisitChannel, Date startDate, Date endDate) {
        // These keys have to match what ChannelCustomActivity reads from its extras.
        Bundle extras = new Bundle();
        extras.putSerializable("startDate", startDate);
        extras.putSerializable("endDate", endDate);
        extras.putParcelable("takeVisitChannel", takeVisitChannel);
        context.startActivity(ChannelCustomActivity.class, extras);
    }

}
