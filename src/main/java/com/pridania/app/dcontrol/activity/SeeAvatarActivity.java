/*
 * Shows an avatar in a zoomable image view and lets the user replace it by camera or gallery, or
 * save it to storage. The options menu opens a bottom dialog whose items 0, 1 and 2 start the
 * camera, gallery and download flows after runtime permission checks. Camera and gallery results
 * both pass through CropActivity, whose output lands in mSdcardTempFile; that file is then shown,
 * uploaded and set as the account photo. Download progress goes to mProgressListener and the
 * outcome to the Observer methods. On back, the caller receives the temp file's path if it exists,
 * else the original path.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DownloadCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.AccountInfos;
import com.pridania.app.dcontrol.util.DownloadUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Calendar;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IIntentCompat;
import net.izhuo.app.library.util.IPermissionCompat;

import ru.truba.touchgallery.TouchView.UrlTouchImageView;

import rx.Observer;

/**
 * 查看头像
 */
public class SeeAvatarActivity extends BaseActivity implements BottomOperationDialog.OnItemClickListener, Observer<File> {
    /**
     * Created in initViews and placed in the container, replacing anything the layout put there.
     */
    private UrlTouchImageView mIvAvatar;
    private BottomOperationDialog mOperationDialog;
    /**
     * Shared by the camera, gallery and crop steps. It is set when item 0 or 1 is chosen and
     * serves as the camera's output, the crop's output, the upload source and the path returned on
     * back.
     */
    private File mSdcardTempFile;
    @BindView(R.id.avatar_container)
    ViewGroup mAvatarContainer;
    /**
     * Read from the launching bundle and may be null or empty, in which case the download action
     * does nothing.
     */
    @Nullable
    private String mAvatarPath;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAvatarPath = getBundle().getString("avatarPath");
        mOperationDialog = new BottomOperationDialog(this);
        // Uses the same transition name as seeAvatar, so the shared-element animation lands on
        // this container.
        ViewCompat.setTransitionName(mAvatarContainer, "imagePreview");
        mIvAvatar = new UrlTouchImageView(this, true);
        mAvatarContainer.removeAllViews();
        // -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT, so the image fills the
        // container.
        mAvatarContainer.addView(mIvAvatar, 0, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mOperationDialog.set(R.array.array_operation_avatar);
        mIvAvatar.setUrl(mAvatarPath);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mOperationDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_see_avatar;
    }

    @Override
    public void onBackPressed() {
        String returnUrl = mAvatarPath;
        // Prefers the temp file only when it exists on disk; otherwise the original avatarPath,
        // possibly null, goes back.
        if (mSdcardTempFile != null && mSdcardTempFile.exists()) {
            returnUrl = mSdcardTempFile.getAbsolutePath();
        }
        Intent intent = new Intent();
        intent.putExtra("avatarPath", returnUrl);
        // RESULT_OK is set on every back press, even when the avatar did not change.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                mOperationDialog.show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // With no avatar path, a result for code 3 returns before super is even called, so nothing
        // is downloaded.
        if (requestCode == 3 && TextUtils.isEmpty(mAvatarPath)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                if (IPermissionCompat.hasSelfPermission(grantResults)) {
                    DownloadCompat.download(mAvatarPath, this, mProgressListener);
                } else {
                    showText(R.string.prompt_not_permission);
                }
                break;
            // 1284 and 1285 are the codes that onItemClick passes to checkSelfPermission for
            // gallery and camera; a grant resumes the same action here.
            case 1284:
            case 1285:
                if (IPermissionCompat.hasSelfPermission(grantResults)) {
                    if (requestCode == 1285) {
                        IAppUtils.openCamera(this, 1, false, mSdcardTempFile);
                    } else {
                        IAppUtils.openPicture(this, 6);
                    }
                } else {
                    showText(R.string.box_toast_not_permission);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 1 is the camera request. The photo's rotation is reset with
            // setPictureDegreeZero before cropping, so the sequence runs camera writes
            // mSdcardTempFile, then code 1 arrives here, then the crop starts under code 7.
            case 1:
                if (mSdcardTempFile != null && mSdcardTempFile.exists()) {
                    IAppUtils.setPictureDegreeZero(mSdcardTempFile.getAbsolutePath());
                    startPhotoZoom(Uri.fromFile(mSdcardTempFile));
                } else {
                    showText(R.string.box_lable_no_sdcard);
                }
                break;
            // Code 6 is the gallery pick; its content Uri goes to the crop screen.
            case 6:
                if (data != null) {
                    startPhotoZoom(data.getData());
                } else {
                    showText(R.string.box_lable_no_sdcard);
                }
                break;
            // Code 7 is the crop result, handled by setPicToView.
            case 7:
                if (data != null) {
                    setPicToView(data);
                } else {
                    showText(R.string.box_lable_no_sdcard);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int which) {
        Activity activity = this;
        // Each item first asks through RxPermissions. A second check via checkSelfPermission with
        // code 1285, 1284 or 3 may stop the action here, and the matching case in
        // onRequestPermissionsResult then carries it on.
        switch (which) {
            case 0:
                // The camera output path is made before the permission prompt, so the code 1285
                // path in onRequestPermissionsResult can use it.
                mSdcardTempFile = getAvatarPath(this);
                RxPermissions.getInstance(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(value -> {
                    if (value) {
                        if (!IPermissionCompat.checkSelfPermission((Activity) activity, 1285, new String[]{Manifest.permission.CAMERA})) {
                            return;
                        }
                        IAppUtils.openCamera(activity, 1, false, mSdcardTempFile);
                    } else {
                        ToastCompat.showText(R.string.prompt_no_permission);
                    }
                });
                break;
            case 1:
                // The gallery flow needs the file too, because the crop writes its output there.
                mSdcardTempFile = getAvatarPath(this);
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(value -> {
                    if (value) {
                        if (!IPermissionCompat.checkSelfPermission((Activity) activity, 1284, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            return;
                        }
                        IAppUtils.openPicture(activity, 6);
                    } else {
                        ToastCompat.showText(R.string.prompt_no_permission);
                    }
                });
                break;
            case 2:
                // Nothing to download without a path.
                if (TextUtils.isEmpty(mAvatarPath)) {
                    return;
                }
                RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(value -> {
                    if (value) {
                        if (!IPermissionCompat.checkSelfPermission((Activity) activity, 3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            return;
                        }
                        DownloadCompat.download(this.mAvatarPath, this, mProgressListener);
                    } else {
                        ToastCompat.showText(R.string.prompt_no_permission);
                    }
                });
                break;
        }
    }

    @Override
    public void onCompleted() {
        // The download has finished, so the progress text shown by mProgressListener is hidden.
        loadDismiss();
    }

    @Override
    public void onError(Throwable e) {
        loadDismiss();
        showText(e.getMessage());
    }

    @Override
    public void onNext(File file) {
        // Reports the saved file's absolute path.
        showText(R.string.prompt_file_download_success_to_dir, file.getAbsolutePath());
    }

    /**
     * Sends the picked or captured image to CropActivity with mSdcardTempFile as "output"; the
     * result comes back to onActivityResult as code 7. Any exception shows the no-sdcard message
     * instead.
     */
    private void startPhotoZoom(Uri uri) {
        try {
            Intent intent = new Intent(this, CropActivity.class);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("output", Uri.fromFile(mSdcardTempFile));
            startActivityForResult(intent, 7);
        } catch (Exception e) {
            showText(R.string.box_lable_no_sdcard);
            e.printStackTrace();
        }
    }

    private void setPicToView(Intent picdata) {
        try {
            Bundle bundle = picdata.getExtras();
            // Only the presence of extras is checked; the image itself is read from
            // mSdcardTempFile, not from the extras.
            if (bundle != null) {
                // Shows the local file at once, before the upload finishes.
                mIvAvatar.setUrl(mSdcardTempFile.getAbsolutePath());
                // 上传
                HttpMethods.postFile(this, mSdcardTempFile, photo -> {
                    // The photo value returned by postFile becomes the account's photo through
                    // AccountInfos.modify, called with a null second argument.
                    AccountInfos infos = new AccountInfos();
                    infos.setPhoto(photo);
                    infos.modify(SeeAvatarActivity.this, null);
                });
            } else {
                showText(R.string.box_lable_no_sdcard);
            }
        } catch (Exception e) {
            showText(R.string.box_lable_no_sdcard);
            e.printStackTrace();
        }
    }

    /**
     * Opens this screen for a result under requestCode. With a sharedView it animates that view
     * into the preview as the shared element "imagePreview"; otherwise it starts without a
     * transition.
     */
    public static void seeAvatar(IContext context, View sharedView, String avatarPath, int requestCode) {
        Activity activity = context.getActivity();
        ActivityOptionsCompat options = null;
        if (sharedView != null) {
            ViewCompat.setTransitionName(sharedView, "imagePreview");
            // Create the ActivityOptions that define the desired Scene transition
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, "imagePreview");
        }

        Bundle bundle = new Bundle();
        bundle.putString("avatarPath", avatarPath);
        Intent intent = new Intent(context.getActivity(), SeeAvatarActivity.class);
        if (options == null) {
            context.startActivityForResult(intent.putExtras(bundle), requestCode);
        } else {
            IIntentCompat.startActivityForResult(activity, intent, bundle, requestCode, options.toBundle());
        }
    }

    /**
     * Converts progress to a whole percent in the loading text: current 512 of total 2048 gives
     * 512.0 / 2048 * 100 = 25, shown as "25%". The int cast truncates, so 2047 of 2048 shows
     * "99%".
     */
    private DownloadUtils.DownloadProgressListener mProgressListener = (current, total, done) -> showLoad(String.format(getString(R.string.prompt_downing_), (int) (current * 1.0 / total * 100) + "%"));

    /**
     * Builds the file name from the package name, an underscore, the current time in milliseconds
     * and ".jpg", placed under IAppUtils.getSDPath().
     */
    private static File getAvatarPath(Context context) {
        String saveName = context.getPackageName() + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        return new File(IAppUtils.getSDPath(), saveName);
    }
}
