/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Device helpers for screens: dialling, picking files and pictures, the camera, assets, the
 * external storage path, the status bar height and the top activity.
 */
package net.izhuo.app.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class IAppUtils {

    /**
     * Request code of chooseFiles; the result comes back to the caller's onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_FILES = 1283;

    /**
     * Opens the dialler with the number filled in.
     */
    public static void call(@NonNull String phoneNumber, @NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Lets the user pick any openable file; the result arrives under request code 1283.
     */
    public static void chooseFiles(@NonNull Activity activity) {
        activity.startActivityForResult(newChooseFilesIntent(), REQUEST_CODE_CHOOSE_FILES);
    }

    public static void chooseFiles(@NonNull Fragment fragment) {
        fragment.startActivityForResult(newChooseFilesIntent(), REQUEST_CODE_CHOOSE_FILES);
    }

    private static Intent newChooseFilesIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
    }

    /**
     * Opens the camera to take one picture into the output file.
     */
    public static void openCamera(@NonNull Activity activity, int requestCode, boolean useFrontCamera,
                                  @NonNull File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        if (useFrontCamera) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one picture; its URI comes back as the result's data.
     */
    public static void openPicture(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Marks the picture file upright (EXIF orientation normal).
     */
    public static void setPictureDegreeZero(@NonNull String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            exif.saveAttributes();
        } catch (IOException e) {
            ILogCompat.e(IAppUtils.class.getSimpleName(), e);
        }
    }

    /**
     * The text of an asset file read as UTF-8, or null when it cannot be read.
     */
    @Nullable
    public static String getAssetsText(@NonNull Context context, @NonNull String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The external storage folder, or null when no storage is mounted.
     */
    @Nullable
    public static String getSDPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The system status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when the activity of that class name is on top of this app's current task.
     */
    public static boolean isTopActivity(@NonNull Context context, @NonNull String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }
}
