/*
 * Collects a remark for a phone call and posts it with the call-tracking parameters from the
 * bundle. The activity observes its own request and closes when the request emits.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PhoneTrackRecordParams;

import rx.Observer;

public class CallPhoneRemarkActivity extends ImageTextEditActivity implements Observer<String> {

    private PhoneTrackRecordParams mParams;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This parameter object from the bundle is changed in place at confirm time.
        mParams = (PhoneTrackRecordParams) BundleCompat.getParcelable(this, "phoneTrackRecordParams");
    }

    @Override
    public void onClickConfirm(View v) {
        String text = getContent();
        // getContent comes from ImageTextEditActivity, and empty text stops the request with a
        // prompt.
        if (TextUtils.isEmpty(text)) {
            showText(R.string.prompt_please_input_remark);
            return;
        }
        mParams.setDescripion(text);
        HttpMethods.postCallPhoneTrackInfos(this, mParams, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The screen closes on the first emitted value; completion or error alone leave it open.
     */
    @Override
    public void onNext(String s) {
        finish();
    }
}
