/*
 * Shows one image full screen from the URL passed in the "imagepreview" extra, and offers to save
 * it. onCreate binds the views, builds a bottom dialog from R.array.array_save_image and loads the
 * image with Picasso. A long press opens the dialog, and a tap on the image or its container
 * closes the screen. Picking a dialog item starts a download through DownloadCompat, but only if
 * the URL is non-empty and the storage-write permission check passes. The Observer<File> callbacks
 * report results as toasts.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DownloadCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.util.DownloadUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

import net.izhuo.app.library.util.IPermissionCompat;

import rx.Observer;

public class PreviewNewActivity extends AppCompatActivity implements BottomOperationDialog.OnItemClickListener, Observer<File> {

    @BindView(R.id.layout_enclosure)
    ImageView layoutEnclosure;
    @BindView(R.id.mContainer)
    RelativeLayout mContainer;
    private String imagepreview;
    private BottomOperationDialog mOperationDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // Must run after setContentView and before anything touches layoutEnclosure, which stays
        // null until it is bound.
        ButterKnife.bind(this);
        mOperationDialog = new BottomOperationDialog(this);
        mOperationDialog.set(R.array.array_save_image);
        mOperationDialog.setOnItemClickListener(this);
        imagepreview = getIntent().getStringExtra("imagepreview");
        // The same drawable is shown while the image loads and if loading fails.
        Picasso.with(this).load(imagepreview).
                placeholder(R.drawable.ssdk_weibo_empty_failed).
                error(R.drawable.ssdk_weibo_empty_failed).
                into(layoutEnclosure);
        initListeners();
    }

    public void initListeners() {

        layoutEnclosure.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOperationDialog.show();
                // Returning true consumes the long press, so the plain click handler that finishes
                // the screen does not also run.
                return true;
            }
        });
    }

    private DownloadUtils.DownloadProgressListener mProgressListener = (bytesRead, totalBytes, done) -> {

    };

    @OnClick({R.id.layout_enclosure, R.id.mContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_enclosure:
                finish();
                break;
            case R.id.mContainer:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(DialogInterface dialog, View itemView, int position) {

        // Every dialog position triggers the same save. An empty or null URL stops here, with no
        // download and no permission check.
        if (TextUtils.isEmpty(imagepreview)) return;

        if (IPermissionCompat.checkSelfPermission(PreviewNewActivity.this, 3, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DownloadCompat.download(imagepreview, PreviewNewActivity.this, mProgressListener);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastCompat.showText(e.getMessage());
    }

    @Override
    public void onNext(File file) {
        // The success message includes the saved file's absolute path.
        ToastCompat.showText(R.string.prompt_file_download_success_to_dir, file.getAbsolutePath());
    }

}
