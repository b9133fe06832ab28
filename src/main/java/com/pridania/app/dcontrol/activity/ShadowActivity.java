package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;

import java.io.File;

/**
 * A screen without content that takes a picture for code that has no screen of its own at hand
 * (Caller.call), and hands the picture's file back through the caller's callback.
 */
public class ShadowActivity extends Activity {

    /**
     * Takes a picture with the camera.
     */
    public static final int TYPE_CAMERA = 0;

    private static final String KEY_TYPE = "type";
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final String KEY_OUTPUT_FILE = "output_file";

    /**
     * The callback of the call in progress; one call is served at a time.
     */
    @Nullable
    private static OnFileCallback sCallback;

    private File mOutputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(KEY_OUTPUT_FILE) != null) {
            // Recreated while the camera is in front: its result is still on the way.
            mOutputFile = new File(savedInstanceState.getString(KEY_OUTPUT_FILE));
            return;
        }
        mOutputFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "shadow_" + System.currentTimeMillis() + ".jpg");
        int type = getIntent().getIntExtra(KEY_TYPE, TYPE_CAMERA);
        if (type == TYPE_CAMERA) {
            IAppUtils.openCamera(this, REQUEST_CODE_CAMERA, false, mOutputFile);
        } else {
            deliver(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOutputFile != null) {
            outState.putString(KEY_OUTPUT_FILE, mOutputFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture hands back null.
        boolean taken = requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && mOutputFile.exists();
        deliver(taken ? mOutputFile : null);
    }

    private void deliver(@Nullable File file) {
        OnFileCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onFile(file);
        }
        finish();
    }

    public interface OnFileCallback {
        /**
         * The picture taken, or null when none was.
         */
        void onFile(@Nullable File file);
    }

    public static class Caller {

        private Caller() {
        }

        /**
         * Starts the shadow screen for the type (TYPE_CAMERA) from the application context.
         */
        public static void call(int type, OnFileCallback callback) {
            sCallback = callback;
            Context context = IAppHelper.getContext();
            Intent intent = new Intent(context, ShadowActivity.class)
                    .putExtra(KEY_TYPE, type)
                    // The application context is not a screen, so the shadow gets a task of its own.
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
