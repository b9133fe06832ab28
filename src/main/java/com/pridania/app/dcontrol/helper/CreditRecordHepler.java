/*
 * Both methods fetch the staff of one event through HttpMethods.getEventStaffs and, in the
 * callback, open a screen with that staff list in the bundle under "eventStaffs". One opens
 * CreditRecordActivity, first finishing any cached credit screens. The other opens
 * NotifyBlackPointExplainActivity in edit mode for the event.
 */
package com.pridania.app.dcontrol.helper;

import android.app.Activity;
import android.os.Bundle;

import com.pridania.app.dcontrol.activity.CreditRecordActivity;
import com.pridania.app.dcontrol.activity.GroupCreditActivity;
import com.pridania.app.dcontrol.activity.NotifyBlackPointExplainActivity;
import com.pridania.app.dcontrol.enums.DemeritType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.ArrayList;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.common.IConstants;
import net.izhuo.app.library.util.IIntentCompat;

public class CreditRecordHepler {

    public static void seeEventRecordExplain(IContext context, int eventId, boolean close) {

        HttpMethods.getEventStaffs(context, eventId, eventStaffs -> {
            // Any cached GroupCreditActivity and CreditRecordActivity are finished first, so the
            // new CreditRecordActivity does not stack on an older one.
            Activity activity = IConstants.IActivityCaches.getActivity(GroupCreditActivity.class);
            if (activity != null) {
                activity.finish();
            }
            activity = IConstants.IActivityCaches.getActivity(CreditRecordActivity.class);
            if (activity != null) {
                activity.finish();
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("eventStaffs", new ArrayList<>(eventStaffs));
            context.startActivity(CreditRecordActivity.class, bundle);
            // When close is true, the caller is finished too, after the new screen has been
            // started.
            if (close) {
                context.finish();
            }
        });
    }

    public static void eventRecordBlackPoint(IContext context, int eventId) {
        HttpMethods.getEventStaffs(context, eventId, eventStaffs -> {
            Bundle bundle = new Bundle();
            // These keys and values pass the event id and DemeritType.Event along with the
            // editable flag.
            bundle.putBoolean("isEditabel", true);
            bundle.putInt("eventId", eventId);
            bundle.putSerializable("demeritType", DemeritType.Event);
            bundle.putParcelableArrayList("eventStaffs", new ArrayList<>(eventStaffs));
            IIntentCompat.startActivity(context, NotifyBlackPointExplainActivity.class, bundle);
        });
    }
}
