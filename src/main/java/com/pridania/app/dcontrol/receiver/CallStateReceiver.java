/*
 * Detects the end of a call placed from this device and posts an event when it happens. An
 * outgoing-call broadcast sets a static flag, and every broadcast received registers one shared
 * static listener for call-state changes. The listener marks off-hook and, on the next idle, posts
 * the event only if the call was outgoing and had gone off-hook. Both flags are then cleared.
 */
package com.pridania.app.dcontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pridania.app.dcontrol.event.GetLeastRecordEvent;

import net.izhuo.app.library.util.ILogCompat;

import org.greenrobot.eventbus.EventBus;

public class CallStateReceiver extends BroadcastReceiver{

    public static final String TAG = "CallPhone";
    /**
     * Static because the flags must survive across broadcasts, and Android creates a new receiver
     * instance for each one.
     */
    private static boolean isOutgoingCall;
    private static boolean isFirstCall;

    /**
     * A single static instance, so every registration reuses the same listener and the same shared
     * flags.
     */
    private static PhoneStateListener mStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://电话挂断
                    ILogCompat.i(TAG,"挂断");
                    if (isOutgoingCall && isFirstCall) {
                        isOutgoingCall = false;
                        EventBus.getDefault().post(new GetLeastRecordEvent());


                    }
                    // Cleared on every idle, so an idle that follows no off-hook state, such as a
                    // missed incoming ring, posts nothing.
                    isFirstCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话接听
                    ILogCompat.i(TAG,"接听");
                    isFirstCall = true;

                    break;
                case TelephonyManager.CALL_STATE_RINGING://电话响铃
                    ILogCompat.i(TAG,"响铃:来电号码" + incomingNumber);
                    break;
            }

        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return;
        }

        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
            ILogCompat.i(TAG,"拨出");
            isOutgoingCall = true;
        }

        // Runs for every broadcast this receiver gets, not only outgoing calls, so the listener is
        // attached once any of them arrives.
        tm.listen(mStateListener,PhoneStateListener.LISTEN_CALL_STATE);

    }
}
