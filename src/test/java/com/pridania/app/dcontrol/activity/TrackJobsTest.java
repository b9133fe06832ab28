package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    /** The phone's call log, holding the call just made: outgoing, 95 s. */
    public static class CallLogProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            cursor.addRow(new Object[]{"13912345678", "张丽", CallLog.Calls.OUTGOING_TYPE,
                    String.valueOf(System.currentTimeMillis()), 95L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void afterACallToACustomerTheRemarkIsAskedForAndSentWithTheCallsLength() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);

        MainActivity main = StandIns.signIn();
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView list = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        StandIns.click(ListRows.row(list, 0));
        CustomDetailActivity detail = StandIns.open(shadowOf(main).getNextStartedActivity());
        LinearLayout phones = detail.findViewById(R.id.layout_custom_phone);
        StandIns.waitFor(() -> phones.getChildCount() == 1);

        // the call goes out
        StandIns.click(phones.getChildAt(0).findViewById(R.id.ib_call_phone));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());

        // the phone reports it: outgoing, answered, hung up
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        StandIns.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CallPhoneRemarkActivity remark = StandIns.open(shadowOf(detail).getNextStartedActivity());

        // an empty remark is refused
        StandIns.click(remark.findViewById(R.id.btn_confirm));
        assertEquals(remark.getString(R.string.prompt_please_input_remark), ShadowToast.getTextOfLatestToast());

        ((EditText) remark.findViewById(R.id.et_content)).setText("客户说周六上午来");
        StandIns.click(remark.findViewById(R.id.btn_confirm));
        StandIns.waitFor(remark::isFinishing);
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/addPhoneRecord")
                && r.body.contains("\"customerId\":502") && r.body.contains("\"duration\":95")
                && r.body.contains("\"descripion\":\"客户说周六上午来\"") && r.body.contains("\"phone\":\"13912345678\"")));
    }
}
