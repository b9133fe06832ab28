/*
 * Sends user feedback. It checks the text, uploads the first selected image if there is one, and
 * then posts the feedback with the key that the upload returns. On success it shows a prompt and
 * closes the screen.
 */
package com.pridania.app.dcontrol.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.io.File;
import java.util.ArrayList;

public class FeedbackActivity extends ImageTextEditActivity {

    @Override
    public void onClickConfirm(View view) {

        final String content = getContent();
        // Empty text shows a prompt and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showText(R.string.prompt_please_input_feedback);
            return;
        }

        ArrayList<String> imagePaths = getImages();
        final String imagePath;
        if(imagePaths == null || imagePaths.isEmpty()) {
            imagePath = null;
        }
        else {
            // Only the first image is used; any others are ignored.
            imagePath = imagePaths.get(0);
        }

        if(TextUtils.isEmpty(imagePath)) {
            feedback(content, null);
        }
        else {
            // The feedback request runs only inside the upload callback, so it always follows a
            // finished upload and carries its key.
            HttpMethods.postFile(this, new File(imagePath),
                    (osskey) -> feedback(content, osskey));
        }
    }

    private void feedback(String title, String image) {
        HttpMethods.feedback(this, title, image, (o) -> {
            showText(R.string.prompt_feedback_success);
            finish();
        });
    }

}
