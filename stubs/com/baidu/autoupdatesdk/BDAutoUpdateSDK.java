/*
 * Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): asks no server and shows no
 * prompt; every check answers that there is no update, then that the check is complete.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;

public final class BDAutoUpdateSDK {

    private BDAutoUpdateSDK() {
    }

    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
