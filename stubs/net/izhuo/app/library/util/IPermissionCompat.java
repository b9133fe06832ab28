/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Runtime permission checks: check and ask in one call, and read the grant results.
 */
package net.izhuo.app.library.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class IPermissionCompat {

    /**
     * True when every permission is already granted. Otherwise asks for the missing ones under
     * the request code (the answer arrives in onRequestPermissionsResult) and returns false.
     */
    public static boolean checkSelfPermission(@NonNull Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * True when there is at least one result and all of them are granted.
     */
    public static boolean hasSelfPermission(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
