/*
 * Keeps the signed-in user's session in a preferences store named after the app package. The store
 * holds the login entity as a Base64 parcel, its token under a separate key, and the typed account
 * and password. The read methods decode the stored entity again on each call. logout asks the
 * server to end the session and, once that completes, runs localLogout. localLogout calls the
 * logout and clear hooks of Work, SocketCompat, EstateHelper and SocketHelper and wipes the stored
 * keys, and closeAllActivityStartLogin then replaces the activity stack with the login screen.
 */
package com.pridania.app.dcontrol.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.LoginActivity;
import com.pridania.app.dcontrol.compat.SocketCompat;
import com.pridania.app.dcontrol.entity.Estate;
import com.pridania.app.dcontrol.entity.LoginEntity;
import com.pridania.app.dcontrol.entity.Staff;
import com.pridania.app.dcontrol.entity.Work;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.socket.SocketHelper;
import com.pridania.app.dcontrol.util.Utils;

import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.common.IConstants;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;

import rx.functions.Action1;

public class AccountHelper {

    /**
     * Built when the class is first loaded, so IAppHelper.getContext() must already return a
     * context by then; every key below lives in this one store.
     */
    private static final PrefrenceHelper HELPER = new PrefrenceHelper(getPrefrenceName());

    private static final String KEY_LOGIN_ENTITY = "loginEntify";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    private AccountHelper() {

    }

    /**
     * Also copies the entity's token under KEY_TOKEN, so getToken can read it without decoding the
     * whole entity; setStaff goes through here and so rewrites both keys.
     */
    public static void setLoginEntity(@NonNull LoginEntity entity) {
        HELPER.put(KEY_LOGIN_ENTITY, PrefrenceHelper.parcelableToBase64(entity));
        HELPER.put(KEY_TOKEN, entity.getToken());
    }

    public static void setLoginAccount(String account, String password) {
        HELPER.put(KEY_ACCOUNT, account);
        HELPER.put(KEY_PASSWORD, password);
    }

    @Nullable
    public static String getAccount() {
        return HELPER.get(KEY_ACCOUNT, (String) null);
    }

    @Nullable
    public static String getPassword() {
        return HELPER.get(KEY_PASSWORD, (String) null);
    }

    @Nullable
    public static String getToken() {
        return HELPER.get(KEY_TOKEN, (String) null);
    }

    /**
     * Never returns null: a missing entity and a null building list both yield an immutable empty
     * list.
     */
    public static List<Estate> getEstates() {
        LoginEntity loginEntity = getLoginEntity();
        List<Estate> estates = loginEntity != null ? loginEntity.getStaffBuildingDtos() : null;
        return estates == null ? Collections.emptyList() : estates;
    }

    @Nullable
    public static Staff getStaff() {
        LoginEntity loginEntity = getLoginEntity();
        return loginEntity == null ? null : loginEntity.getStaff();
    }

    /**
     * 0 means no staff, both when no entity is stored and when the stored entity has no staff.
     */
    public static int getStaffId() {
        Staff staff = getStaff();
        return staff == null ? 0 : staff.getId();
    }

    /**
     * Does nothing when no entity is stored; otherwise the freshly decoded copy is changed and
     * written back, because the object getLoginEntity returns is rebuilt from the stored string
     * and is not kept anywhere.
     */
    public static void setStaff(@NonNull Staff staff) {
        LoginEntity loginEntity = getLoginEntity();
        if (loginEntity != null) {
            loginEntity.setStaff(staff);
            setLoginEntity(loginEntity);
        }
    }

    public static void clearPassword() {
        HELPER.remove(KEY_PASSWORD);
    }

    public static void clearToken() {
        HELPER.remove(KEY_TOKEN);
    }

    public static void clearLoginEntity() {
        HELPER.remove(KEY_LOGIN_ENTITY);
    }

    /**
     * A context that is not an IContext is passed on as null. Local state is cleared only in
     * onCompleted; on error nothing is cleared and the error goes to errorAction1 when one is
     * given.
     */
    public static void logout(Context context, @Nullable Action1<Throwable> errorAction1) {
        HttpMethods.logout(context instanceof IContext ? (IContext) context : null, new Callback<String>() {
            @Override
            public void onCompleted() {
                localLogout();
                closeAllActivityStartLogin(context);
            }

            @Override
            public void onError(Throwable e) {
                if (errorAction1 != null) {
                    errorAction1.call(e);
                }
            }
        });
    }

    /**
     * Removes token, password and login entity but leaves KEY_ACCOUNT, so the account name is
     * still stored after logout.
     */
    public static void localLogout() {
        Work.clear();
        SocketCompat.logout();
        EstateHelper.logout();
        SocketHelper.disconnect();
        clearToken();
        clearPassword();
        clearLoginEntity();
    }

    public static void closeAllActivityStartLogin(Context context) {
        closeAllActivityStartLogin(context, null);
    }

    public static void closeAllActivityStartLogin(Context context, @Nullable Intent intent) {
        // the top activity is finished only after the login screen has been started
        Activity[] topActivity = new Activity[1];
        // Every cached non-null activity is finished except one whose class matches the top
        // activity; a one-element array holds that activity because the lambda can only capture
        // effectively final locals.
        Stream.of(IConstants.IActivityCaches.getActivities())
                .filter(Utils::nonNull)
                .forEach(activity -> {
                    if (IAppUtils.isTopActivity(context, activity.getClass().getName())) {
                        topActivity[0] = activity;
                        return;
                    }
                    activity.finish();
                });
        Intent launchIntent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required when context is not an activity, for example the application
        // context, since Android refuses startActivity from such a context without it.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent == null) {
            context.startActivity(launchIntent);
        } else {
            // startActivities puts the last intent on top, so the given intent opens above the
            // login screen, which stays beneath it in the stack.
            context.startActivities(new Intent[]{launchIntent, intent});
        }

        if (topActivity[0] != null) {
            topActivity[0].finish();
        }
    }

    @Nullable
    public static LoginEntity getLoginEntity() {
        // An absent or empty stored value means nobody is logged in and yields null.
        String loginEntify = HELPER.get(KEY_LOGIN_ENTITY, (String) null);
        return TextUtils.isEmpty(loginEntify) ? null :
                PrefrenceHelper.base64ToParcelable(loginEntify, LoginEntity.CREATOR);
    }

    private static String getPrefrenceName() {
        return IAppHelper.getContext().getPackageName();
    }

}
