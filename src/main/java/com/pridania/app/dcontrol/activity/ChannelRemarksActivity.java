/*
 * Checks the text from the inherited image and text editor, sends it as remarks for the record id
 * from the launch bundle, and closes the screen after the request succeeds.
 */
package com.pridania.app.dcontrol.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

public class ChannelRemarksActivity extends ImageTextEditActivity {
    @Override
    public void onClickConfirm(View view) {
        // Bundle.getInt returns 0 when "recordId" is absent, so a launch without it sends the
        // request for record 0.
        int recordId = getBundle().getInt("recordId");

        String content = getContent();
        // Empty or null text shows a hint and returns without sending a request.
        if (TextUtils.isEmpty(content)) {
            showText(R.string.hint_please_input_channel_remarks);
            return;
        }
        HttpMethods.addChannelRemarks(this, recordId, content, result -> ChannelRemarksActivity.this.finish());
    }
}
