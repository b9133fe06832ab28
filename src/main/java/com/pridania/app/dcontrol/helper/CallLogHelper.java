/*
 * Reads the most recent call-log entry and returns it as an ICallLog value. getFirstCallLog checks
 * READ_CALL_LOG at runtime, and if it is missing it shows a toast and returns null. Otherwise it
 * queries the call log sorted newest first, reads the first row, closes the cursor and logs the
 * fields before building the result.
 */
package com.pridania.app.dcontrol.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;

import java.util.Date;

import net.izhuo.app.library.util.ILogCompat;

public class CallLogHelper {

    /**
     * Only these five columns are fetched; each getColumnIndex lookup below relies on its column
     * being listed here.
     */
    private static final String[] PROJECTION = {
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
    };

    /**
     * Returns null when the permission is not granted, when the resolver returns no cursor, or
     * when the call log is empty. The annotation only informs lint, and the runtime check is what
     * guards the query.
     */
    @Nullable
    @RequiresPermission(Manifest.permission.READ_CALL_LOG)
    public static ICallLog getFirstCallLog(@NonNull Context context) {
        ContentResolver resolver = context.getContentResolver();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            ToastCompat.showText(R.string.prompt_no_operation_permissions);
            return null;
        }

        // Lint cannot see that the check above already returned when access is missing, so the
        // warning is suppressed here.
        @SuppressLint("MissingPermission")
        Cursor cursor = resolver.query(
                CallLog.Calls.CONTENT_URI,
                PROJECTION, null, null,
                CallLog.Calls.DATE + " DESC");

        if (cursor == null) return null;
        // A false return means the log has no rows; the cursor is closed before returning null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));

        // DATE holds milliseconds since the epoch, read as a string and parsed, so a non-numeric
        // value would throw NumberFormatException out of this method.
        Date date = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex
                (CallLog.Calls.DATE))));
        cursor.close();

        String keyword = "CallPhone";
        ILogCompat.i(keyword, "phoneNumber=" + phoneNumber);
        ILogCompat.i(keyword, "name=" + name);
        ILogCompat.i(keyword, "type=" + type);
        ILogCompat.i(keyword, "time=" + DateFormatCompat.formatYMDHMS(date));
        ILogCompat.i(keyword, "duration=" + duration);

        return new ICallLog(type, duration, date, phoneNumber, name);
    }

    /**
     * Holds one call-log row. Its fields are set only through the package-private constructor and
     * exposed through getters.
     */
    public static class ICallLog {

        private int type;
        /**
         * Call length in seconds, as stored in the call log's DURATION column.
         */
        private long duration;
        private Date date;
        private String number;
        /**
         * Cached contact name, which may be null when the number has no matched contact.
         */
        private String name;

        ICallLog(int type, long duration, Date date, String number, String name) {
            this.type = type;
            this.duration = duration;
            this.date = date;
            this.number = number;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public long getDuration() {
            return duration;
        }

        public Date getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns true only for the missed-call type; incoming, outgoing and every other type
         * return false.
         */
        public boolean isMissed() {
            return type == CallLog.Calls.MISSED_TYPE;
        }
    }
}
