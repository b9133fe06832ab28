/*
 * Robolectric tests that drive the customer-tracking screens end to end: signing in, opening a
 * customer's detail, placing a call, reporting the phone's call states, and checking the requests
 * recorded by StandIns.BACKEND. CallLogProvider answers every call-log query with at most one
 * outgoing call, whose length comes from its static duration field, so each test sets that field
 * before openCustomer registers the provider. openCustomer grants the given permissions, signs in
 * and opens the first customer. call, hangUp and refuse then act on that detail screen in the
 * order a real call would take. The last test signs in with signIn(3) and shares a counselor's
 * customers from the to-track list.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.pridania.app.dcontrol.fragment.home.CustomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs in Robolectric's simulated Android runtime, so broadcasts, telephony states and
 * permission grants are driven through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    /** The phone's call log, holding the call just made: outgoing, of this length (none when negative). */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Static so a test can set it before the provider is queried, and it keeps its value from
         * one test to the next unless a test sets it again. A negative value leaves the cursor
         * empty, and 0 makes the app record the call as not answered, as the first test checks.
         */
        static long duration = 95L;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it keeps no data of its own.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Builds a fresh cursor on every query and ignores the uri, projection, selection and
            // sort order, so the app always gets these five columns in this order.
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            // A negative duration yields zero rows, which is how
            // aCallMissingFromTheCallLogIsToldOf makes the call absent from the log.
            if (duration >= 0) {
                // The number matches the customer's phone that the first test expects as
                // tel:13912345678, and the date is the current time in milliseconds, written as a
                // string.
                cursor.addRow(new Object[]{"13912345678", "张丽", CallLog.Calls.OUTGOING_TYPE,
                        String.valueOf(System.currentTimeMillis()), duration});
            }
            return cursor;
        }

        /**
         * Only query matters to these tests; the other overrides return null or 0 to satisfy
         * ContentProvider's abstract methods.
         */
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

    /**
     * The four permissions a full call flow uses: placing the call, reading the call log after
     * hang-up, and reading and writing contacts. Tests of refusal pass a subset or revoke one
     * later.
     */
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /** Signs in with these permissions granted and opens the first customer's detail (one phone). */
    private static CustomDetailActivity openCustomer(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // Registers CallLogProvider under the call log's authority so queries for CallLog URIs
        // reach it; duration is read at query time, not here.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // signIn returns the main screen, firstCustomer turns it into the detail intent, and
        // StandIns.open starts that activity.
        CustomDetailActivity detail = StandIns.open(firstCustomer(StandIns.signIn()));
        // Waits until exactly one phone row is built, since call() taps the button inside child 0
        // and needs that row to exist.
        StandIns.waitFor(() -> ((LinearLayout) detail.findViewById(R.id.layout_custom_phone)).getChildCount() == 1);
        return detail;
    }

    /** Taps the Custom tab's first customer; gives the intent that opens its detail. */
    static Intent firstCustomer(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        // The Custom tab's fragment is inflated after the tab switch, so the list id can be null
        // at first; the second wait then covers the load that fills the adapter.
        StandIns.waitFor(() -> main.findViewById(R.id.rv_custom) != null);
        RecyclerView list = main.findViewById(R.id.rv_custom);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        StandIns.click(ListRows.row(list, 0));
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call does not
        // see it again.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void call(CustomDetailActivity detail) {
        // Taps the call button of the first phone row; depending on what was granted, the screen
        // then starts an ACTION_CALL intent or asks for permissions.
        StandIns.click(((LinearLayout) detail.findViewById(R.id.layout_custom_phone)).getChildAt(0).findViewById(R.id.ib_call_phone));
    }

    /** The phone reports the call: outgoing, answered, hung up. */
    private static void hangUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The outgoing-call broadcast comes first, then the looper is idled so its receivers run
        // before the call states change.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // OFFHOOK then IDLE is the sequence of a call that was picked up and then ended; the tests
        // rely on the app treating this change as the hang-up.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
    }

    /** The user says no to the permissions the screen asked for last. */
    private static void refuse(CustomDetailActivity detail) {
        // The permission request can be made after the click has returned, for example after the
        // hang-up, so the helper polls for it before reading it.
        StandIns.waitFor(() -> shadowOf(detail).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        // One DENIED result per requested permission, so the arrays passed to the callback have
        // the same length.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Calls the callback with the request's own code so the activity's handling for that
        // request runs; idling then lets its toast or follow-up work post.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long records() {
        // Counts every recorded addPhoneRecord request so far; callers compare counts before and
        // after an action because earlier steps may already have sent some.
        return StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("customerManage/addPhoneRecord")).count();
    }

    @Test
    public void afterACallToACustomerTheRemarkIsAskedForAndSentWithTheCallsLength() {
        // Set explicitly because duration is static and another test may have changed it.
        CallLogProvider.duration = 95L;
        CustomDetailActivity detail = openCustomer(CALL_PERMISSIONS);

        // the call goes out
        call(detail);
        // With CALL_PHONE granted, the tap starts the dial intent directly.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());

        hangUp();
        // The remark screen starts only after the hang-up is reported and the log is read; peek
        // leaves the intent queued so the next line can take it.
        StandIns.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CallPhoneRemarkActivity remark = StandIns.open(shadowOf(detail).getNextStartedActivity());

        // an empty remark is refused
        StandIns.click(remark.findViewById(R.id.btn_confirm));
        assertEquals(remark.getString(R.string.prompt_please_input_remark), ShadowToast.getTextOfLatestToast());

        ((EditText) remark.findViewById(R.id.et_content)).setText("客户说周六上午来");
        StandIns.click(remark.findViewById(R.id.btn_confirm));
        StandIns.waitFor(remark::isFinishing);
        // The body must carry the customer id 502, the 95 seconds from the call log, the typed
        // remark under the key descripion, and the dialed number.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/addPhoneRecord")
                && r.body.contains("\"customerId\":502") && r.body.contains("\"duration\":95")
                && r.body.contains("\"descripion\":\"客户说周六上午来\"") && r.body.contains("\"phone\":\"13912345678\"")));

        // a call not answered is recorded at once, off the main thread where its log is read
        CallLogProvider.duration = 0;
        call(detail);
        hangUp();
        // With duration 0 no remark screen is opened; the record is sent with duration 0 and the
        // app's fixed not-connected text as its description.
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/addPhoneRecord")
                && r.body.contains("\"duration\":0") && r.body.contains("\"descripion\":\"电话未接通\"")));
    }

    @Test
    public void aCallMissingFromTheCallLogIsToldOf() {
        // A negative duration empties the cursor, so the app finds no call and shows the
        // read-failure prompt.
        CallLogProvider.duration = -1;
        CustomDetailActivity detail = openCustomer(CALL_PERMISSIONS);
        call(detail);
        hangUp();
        StandIns.waitFor(() -> detail.getString(R.string.prompt_read_call_phone_record_failure).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCallLogNoLongerAllowedAtTheHangUpIsAskedForAndRefusedWithItsPrompt() {
        CustomDetailActivity detail = openCustomer(CALL_PERMISSIONS);
        call(detail);
        // Revoked after the call starts but before the hang-up, so the screen has to ask for
        // READ_CALL_LOG when it comes to read the log.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        hangUp();
        refuse(detail);
        assertEquals(detail.getString(R.string.prompt_no_operation_permissions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCallAndThenAnUnansweredOneSendOneRecord() {
        CallLogProvider.duration = 0;
        // CALL_PHONE is left out so the first tap asks for it instead of dialing.
        CustomDetailActivity detail = openCustomer(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        call(detail);
        refuse(detail);
        assertEquals(detail.getString(R.string.prompt_no_operation_permissions), ShadowToast.getTextOfLatestToast());

        // Granted without a new request, so the next tap dials directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        long before = records();
        call(detail);
        hangUp();
        StandIns.waitFor(() -> records() > before);
        // Waiting 2.5 s past the first record leaves room for any later send before the final
        // count, which must rise by exactly one: the refused first call must leave no record
        // behind.
        long settled = System.currentTimeMillis() + 2500; // a second handler would send ~1 s later
        StandIns.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(before + 1, records());
    }

    @Test
    public void aVisitRecordIsAddedFromTheCustomersDetail() {
        // Called with no permissions, since the visit flow never places a call.
        CustomDetailActivity detail = openCustomer();

        // more → add visit record (an A customer: modify, convert, visit record, identify, subscribe)
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        RecyclerView operations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // The entry at position 2 is checked by its label before the click, so a reordered menu
        // fails here rather than opening the wrong screen.
        assertEquals(detail.getString(R.string.btn_add_visit_record), ListRows.texts(operations, R.id.btn_operation).get(2));
        StandIns.click(ListRows.row(operations, 2));
        VisitRemarkActivity visit = StandIns.open(shadowOf(detail).getNextStartedActivity());
        ((EditText) visit.findViewById(R.id.et_content)).setText("看了样板间，对价格还在考虑");
        StandIns.click(visit.findViewById(R.id.btn_confirm));
        StandIns.waitFor(visit::isFinishing);
        assertEquals(visit.getString(R.string.prompt_add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/addImgWordRecord")
                && r.body.contains("\"customerId\":502") && r.body.contains("看了样板间，对价格还在考虑")));
    }

    @Test
    public void aDirectorSeesWhomToTrackAndSharesACounselorsCustomersInOneGo() {
        // The to-track menu item is handled by CustomFragment, not by the activity, so the test
        // looks that fragment up among the attached ones.
        MainActivity main = StandIns.signIn(3);
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(1).select();
        // Idling lets the tab switch attach the fragment before the search.
        shadowOf(Looper.getMainLooper()).idle();
        CustomFragment customs = null;
        // If several fragments match, the loop keeps the last one.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomFragment) {
                customs = (CustomFragment) fragment;
            }
        }
        customs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_to_track));
        CustomToTrackActivity toTrack = StandIns.open(shadowOf(main).getNextStartedActivity());
        RecyclerView counselors = toTrack.findViewById(R.id.rv_custom);
        // Two counselor rows are expected; the first shows a to-track count of 2.
        StandIns.waitFor(() -> counselors.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("刘芳", "陈伟"), ListRows.texts(counselors, R.id.tv_name));
        assertEquals(toTrack.getString(R.string.label_to_track_count_, 2), ListRows.texts(counselors, R.id.tv_to_track_count).get(0));
        assertFalse(ListRows.row(counselors, 1).findViewById(R.id.btn_one_key_share).isEnabled());

        StandIns.click(ListRows.row(counselors, 0).findViewById(R.id.btn_one_key_share));
        // Sharing goes through a DialogActivity confirmation, and only its positive button goes on
        // to send oneKeyShare.
        DialogActivity confirm = StandIns.open(shadowOf(toTrack).getNextStartedActivity());
        StandIns.click(confirm.findViewById(R.id.btn_positive));
        // The first row's count falls to 0 after the share, which the wait checks before looking
        // for the request.
        StandIns.waitFor(() -> toTrack.getString(R.string.label_to_track_count_, 0)
                .equals(ListRows.texts(counselors, R.id.tv_to_track_count).get(0)));
        // The request is matched by its path and by its body containing 8.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/oneKeyShare")
                && r.body.contains("8")));
    }
}
