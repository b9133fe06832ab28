/*
 * Starts the two channel detail screens of the new-visit module, putting the date range and the
 * chosen item into a Bundle. Both methods use the same "startDate" and "endDate" keys and differ
 * only in the item key and the screen opened.
 */
package com.pridania.app.dcontrol.helper;

import android.os.Bundle;

import com.pridania.app.dcontrol.activity.NewVisitChannelCustomActivity;
import com.pridania.app.dcontrol.activity.NewVisitChannelDetailActivity;
import com.pridania.app.dcontrol.entity.ChannelNewVisit;
import com.pridania.app.dcontrol.entity.NewVisitChannel;

import java.util.Date;

import net.izhuo.app.library.IContext;

/**
 * Helper for new visit module.
 */

public class NewVisitHelper {

    /**
     * Opens the staff detail for a channel entry, passed as a Parcelable under "visitData"; the
     * dates are stored as Serializable.
     */
    public static void viewChannelGroupStaff(IContext iContext, ChannelNewVisit channelNewVisit, Date beginDate, Date endDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("startDate", beginDate);
        bundle.putSerializable("endDate", endDate);
        bundle.putParcelable("visitData", channelNewVisit);
        iContext.startActivity(NewVisitChannelDetailActivity.class, bundle);
    }

    /**
     * Opens the custom view for a channel, which goes under the "newVisitChannel" key instead.
     */
    public static void viewChannelCustom(IContext iContext, NewVisitChannel newVisitChannel, Date beginDate, Date endDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("startDate", beginDate);
        bundle.putSerializable("endDate", endDate);
        bundle.putParcelable("newVisitChannel", newVisitChannel);
        iContext.startActivity(NewVisitChannelCustomActivity.class, bundle);
    }

}
