/*
 * Places a phone call for a customer and, once the call has ended, reads the newest call-log entry
 * to record how it went. call(phone, customerId) stores the customer and number in a shared params
 * object, requests call, call-log and contact permissions, and then starts an ACTION_CALL intent.
 * Each instance listens on the default EventBus; when a GetLeastRecordEvent arrives it
 * unregisters, waits a second and reads the first call-log entry. A missed or zero-length call is
 * posted straight to the server as unconnected, while a connected call opens a remark screen that
 * carries the params.
 */
package com.pridania.app.dcontrol.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CallPhoneRemarkActivity;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.event.GetLeastRecordEvent;
import com.pridania.app.dcontrol.helper.CallLogHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PhoneTrackRecordParams;
import com.tbruyelle.rxpermissions.RxPermissions;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IURIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPhoneUtils {
    private Activity mActivity;
    /**
     * Shared by both halves of the flow: customer id and phone are set before dialling, and
     * duration and description are added after the call-log read, before the object is posted or
     * handed to the remark screen.
     */
    private PhoneTrackRecordParams mParams = new PhoneTrackRecordParams();

    private CallPhoneUtils(Activity activity) {
        mActivity = activity;
        // Registered on construction and unregistered when the first GetLeastRecordEvent arrives,
        // or at once when no call is placed, so each instance reacts to its own call's end only.
        EventBus.getDefault().register(this);
    }

    /**
     * Returns a fresh instance on every call, and each instance registers itself on the bus, so
     * one instance should serve one call.
     */
    public static CallPhoneUtils getInstance(Activity activity) {
        return new CallPhoneUtils(activity);
    }

    public void call(@NonNull String phone, int customerId) {
        mParams.setCustomerId(customerId);
        mParams.setPhone(phone);
        call(phone);
    }

    private void call(String phone) {
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .subscribe(isAllPermissionsGranted -> {
                    if (isAllPermissionsGranted) {
                        // Checks CALL_PHONE again even after the request reports success, and only
                        // then fires the call intent.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // No call will be placed, so the subscription is dropped here;
                            // otherwise this instance would react to a later call's end event.
                            unRegister();
                            ToastCompat.showText(R.string.prompt_no_operation_permissions);
                            return;
                        }
                        Intent localIntent = new Intent(Intent.ACTION_CALL);
                        // Hyphens are stripped before building the URI, e.g. "138-0000-0000"
                        // becomes "tel:13800000000".
                        localIntent.setData(Uri.parse("tel:" + phone.replaceAll("-", "")));
                        mActivity.startActivity(localIntent);
                    } else {
                        unRegister();
                        ToastCompat.showText(R.string.prompt_no_operation_permissions);
                    }
                });
    }

    /**
     * Delivered off the main thread when the event is posted from the main thread, so the
     * one-second sleep below does not block the UI.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getLeastRecord(GetLeastRecordEvent event) {
        // Unregistering first means a second end event cannot trigger a second call-log read or a
        // second post for this call.
        unRegister();
        try {
            Thread.sleep(1000);
            getLeastRecord();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void getLeastRecord() {
        RxPermissions.getInstance(mActivity).request(Manifest.permission.READ_CALL_LOG)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        try {
                            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                                ToastCompat.showText(R.string.prompt_no_operation_permissions);
                                return;
                            }
                            // Takes the first entry the helper returns as the record of the call
                            // just made; a null result ends the flow with a failure toast.
                            CallLogHelper.ICallLog callLog = CallLogHelper.getFirstCallLog(mActivity);
                            if (callLog == null) {
                                ToastCompat.showText(R.string.prompt_read_call_phone_record_failure);
                                return;
                            }
                            long duration = callLog.getDuration();
                            mParams.setDuration(duration);
                            // A missed call or a zero duration is recorded as unconnected and
                            // posted at once with no callback, so no remark screen opens.
                            if (callLog.isMissed() || duration == 0) {
                                mParams.setDescripion(mActivity.getString(R.string.label_phone_is_unconnected));
                                // The cast needs the Activity to implement IContext; if it does
                                // not, the exception is caught below and the failure toast is
                                // shown.
                                HttpMethods.postCallPhoneTrackInfos((IContext) mActivity, mParams, null);
                            } else {
                                // Describes the remark input dialog in a URI: a plain-text field,
                                // no image and at most 100 characters, with the params passed as
                                // an intent extra.
                                IURIUtils.UrlCreator creator = new IURIUtils.UrlCreator("callPhoneRemark", null);
                                creator.put("title", IAppHelper.getString(R.string.title_remark));
                                creator.put("hint", IAppHelper.getString(R.string.hint_please_input_remarks));
                                creator.put("confirmText", IAppHelper.getString(R.string.box_btn_sure));
                                creator.put("inputType", InputType.TYPE_CLASS_TEXT);
                                creator.put("hasImage", false);
                                creator.put("textLimit", 100);
                                Intent intent = new Intent(mActivity, CallPhoneRemarkActivity.class);
                                intent.putExtra("phoneTrackRecordParams", mParams);
                                mActivity.startActivity(intent.setData(Uri.parse(creator.toString())));
                            }
                        } catch (Exception e) {
                            ToastCompat.showText(R.string.prompt_read_call_phone_record_failure);
                        }
                    } else {
                        ToastCompat.showText(R.string.prompt_no_operation_permissions);
                    }
                });
    }


    private void unRegister() {
        EventBus bus = EventBus.getDefault();
        // The guard lets both the permission-failure paths and the event handler call this without
        // checking whether the instance is still registered.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }
}
