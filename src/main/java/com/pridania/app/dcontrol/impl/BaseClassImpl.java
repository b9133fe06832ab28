package com.pridania.app.dcontrol.impl;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A screen that receives the results of the text editor (request code 5) and the image and text
 * editor (request code 4), passed on by BaseClassHelper.
 */
public interface BaseClassImpl {

    void onEditTextResult(@Nullable String text);

    void onEditImageTextResult(@Nullable List<String> images, @Nullable String text);
}
