/*
 * Wraps the customer-list requests and the share action for one staff member. The two request
 * overloads differ only in the type they filter by; each asks the server for pages of 10 and hands
 * results to the caller's observer. share first shows a confirmation dialog and calls the server
 * only on the positive button. On success it posts a share event, shows a prompt and passes the
 * server's string to the optional callback.
 */
package com.pridania.app.dcontrol.presenter;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.event.StaffCustomShareEvent;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.impl.ContextExtend;

import net.izhuo.app.library.IContext;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.functions.Action1;

public class StaffCustomPresenter extends BasePresenter<ContextExtend> {

    public StaffCustomPresenter(@NonNull ContextExtend iContext) {
        super(iContext);
    }

    /**
     * Page size is fixed at 10 here, independent of the search screen's page size.
     */
    public void request(StaffCustomType staffCustomType, int page, int staffId, Observer<PageResponse<StaffCustom>> observer) {
        HttpMethods.getStaffTypeCustoms(getActivity(), staffId, staffCustomType, page, 10, observer);
    }

    public void request(CustomType customType, int page, int staffId, Observer<PageResponse<StaffCustom>> observer) {
        HttpMethods.getStaffCustoms(getActivity(), staffId, customType, page, 10, observer);
    }

    public static void share(@NonNull IContext iContext, int staffId, int customerId, @Nullable Action1<String> callback) {
        DialogCompat.show(iContext.getActivity(), R.string.label_share_prompt, (dialog, which) -> {
            // Only the positive button starts the request; any other button just closes the
            // dialog.
            if(which == DialogInterface.BUTTON_POSITIVE) {
                HttpMethods.share(iContext, staffId, customerId, s -> {
                    // Posted before the callback runs, so event bus subscribers learn of the share
                    // even when no callback is given.
                    EventBus.getDefault().post(StaffCustomShareEvent.create());
                    iContext.showText(R.string.prompt_custom_shared);
                    if (callback != null) {
                        callback.call(s);
                    }
                });
            }
        });
    }

}
