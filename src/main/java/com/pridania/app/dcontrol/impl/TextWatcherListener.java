/*
 * Lets a listener override only the text callback it cares about, such as afterTextChanged,
 * instead of writing all three bodies.
 */
package com.pridania.app.dcontrol.impl;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three calls do nothing unless overridden.
 */
public interface TextWatcherListener extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
