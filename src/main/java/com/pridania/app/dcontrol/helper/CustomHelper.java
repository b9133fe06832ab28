/*
 * Static helpers for a customer. addVisitRecord opens VisitRemarkActivity with its settings
 * encoded as a "visitRecord" URI in the intent data. callCustomPhone hands the number and customer
 * id to CallPhoneUtils.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Intent;
import android.net.Uri;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.VisitRemarkActivity;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.util.CallPhoneUtils;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IURIUtils;

public class CustomHelper {

    public static void addVisitRecord(IContext context, Custom custom) {
        // Uses only the customer id and opens the screen with no prefilled content.
        addVisitRecord(context, custom.getId(), null);
    }

    public static void addVisitRecord(IContext context, int customId, String content) {
        // The title, hint, content, button text, input type, image flag and 200-character limit
        // all travel as parameters of this URI.
        IURIUtils.UrlCreator creator = new IURIUtils.UrlCreator("visitRecord", null);
        creator.put("customId", customId);
        creator.put("title", IAppHelper.getString(R.string.title_visit_record));
        creator.put("hint", IAppHelper.getString(R.string.hint_please_visit_record));
        creator.put("content", content);
        creator.put("confirmText", IAppHelper.getString(R.string.box_btn_sure));
        creator.put("inputType", 1);
        creator.put("hasImage", true);
        creator.put("textLimit", 200);
        Intent intent = new Intent(context.getContext(), VisitRemarkActivity.class).setData(Uri.parse(creator.toString()));
        context.startActivity(intent);
    }

    public static void callCustomPhone(IContext context, int customId, String phoneNumber) {
        // CallPhoneUtils is obtained for the caller's activity, and the customer id is passed
        // along with the number.
        CallPhoneUtils.getInstance(context.getActivity()).call(phoneNumber, customId);
    }
}
