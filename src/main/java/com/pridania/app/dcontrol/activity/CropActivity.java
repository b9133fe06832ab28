/*
 * Crops an image: the picture at the intent's data URI is shown in a clip view, and the complete
 * button crops it. The cropped bitmap is written off the main thread to the path behind the
 * MediaStore.EXTRA_OUTPUT URI given by the caller. The file's URI is then returned with RESULT_OK,
 * and the activity finishes. A custom setContentView wraps the layout with its toolbar and a
 * full-screen treatment.
 */
package com.pridania.app.dcontrol.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ThemeCompat;
import com.pridania.app.dcontrol.util.FileUtils;
import com.pridania.app.dcontrol.widget.ClipImageView;

import java.io.File;

import net.izhuo.app.library.util.IFileUtils;

public class CropActivity extends BaseActivity {

    @BindView(R.id.iv_clip)
    ClipImageView mIvClip;

    private SaveFileTask mFileTask;

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The source image comes from the launching intent's data URI.
        mIvClip.setImageURI(getIntent().getData());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_crop;
    }

    @Override
    public void setContentView(View contentView) {
        // The layout itself must contain a Toolbar with id toolbar; it is wrapped into the content
        // via ThemeCompat rather than the base class's usual path.
        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        View fmContent = ThemeCompat.createContentView(this, contentView, toolbar);
        super.setSuperContentView(fmContent);
        ThemeCompat.setLayoutFullscreen(this, toolbar);

        toolbar.setTitle(R.string.title_crop);
        // Navigation icon behaves like the back key, leaving without a result.
        toolbar.setNavigationOnClickListener((view) -> onBackPressed());
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        // A running or finished task blocks further clicks, so the image is cropped and written at
        // most once.
        if (mFileTask != null) {
            return;
        }
        showLoad().show();
        mFileTask = new SaveFileTask();
        // The crop happens on the main thread; only the file write runs in the background.
        mFileTask.execute(mIvClip.clip());
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveFileTask extends AsyncTask<Bitmap, Void, File> {

        @Override
        protected File doInBackground(Bitmap... bitmaps) {
            // The output location is the caller's EXTRA_OUTPUT URI, turned into a file path, so
            // the caller decides where the cropped image lands.
            String path = IFileUtils.GetPathFromUri4kitkat.getPath(getActivity(), getIntent().<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            return FileUtils.writeFile(bitmaps[0], new File(path));
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            loadDismiss();
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            // Gives the result intent an extras bundle even though it holds nothing.
            intent.putExtras(Bundle.EMPTY);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
