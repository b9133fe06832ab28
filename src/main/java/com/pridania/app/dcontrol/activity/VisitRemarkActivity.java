/*
 * Saves a visit remark with an optional photo for one customer. The customer id comes from the
 * launch URI. A confirm click checks the text, uploads the first chosen image if there is one, and
 * then posts the record. The server reply arrives in call, which confirms and closes the screen.
 * mParams is reused across attempts.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.ImageTextTrackRecordParams;

import java.io.File;
import java.util.ArrayList;

import net.izhuo.app.library.util.IURIUtils;

import rx.functions.Action1;

public class VisitRemarkActivity extends ImageTextEditActivity implements Action1<String> {

    private ImageTextTrackRecordParams mParams = new ImageTextTrackRecordParams();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read once here, so every record posted from this screen carries this customer id.
        mParams.setCustomerId(IURIUtils.getQueryParameter(this, "customId", 0));
    }

    @Override
    public void onClickConfirm(View view) {
        final String remark = getContent();
        // A null or empty remark stops here with a prompt, and nothing is uploaded or posted.
        if (TextUtils.isEmpty(remark)) {
            showText(R.string.prompt_please_input_remark);
            return;
        }
        final ArrayList<String> imagePaths = getImages();
        // Only the first image is used. A null or empty list gives a null path.
        String path = imagePaths != null && !imagePaths.isEmpty() ? imagePaths.get(0) : null;
        if (TextUtils.isEmpty(path)) {
            addVisitRecord(null, remark);
        } else {
            // The record is posted from the upload callback, so it goes out only after the photo
            // URL is known.
            HttpMethods.postFile(this, new File(path), photoUrl -> {
                addVisitRecord(photoUrl, remark);
            });
        }
    }

    @Override
    public void call(String response) {
        // Success callback for the record post, passed as the third argument in addVisitRecord.
        showText(R.string.prompt_add_success);
        finish();
    }

    private void addVisitRecord(String photoUrl, String remark) {
        // Set even when null, which overwrites a URL from an earlier attempt on this screen.
        mParams.setImage(photoUrl);
        mParams.setDescripion(remark);
        HttpMethods.postImageTextPhoneTrackInfos(this, mParams, this);
    }
}
