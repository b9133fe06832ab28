/*
 * Search text field built on SearchView's own input box; each constructor passes straight to the
 * base class, and two overrides switch off the base key and focus handling.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * Search text field that ignores pre-IME key events and window focus changes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SearchAutoComplete extends SearchView.SearchAutoComplete {
    public SearchAutoComplete(Context context) {
        super(context);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning false marks the event unhandled, so normal key dispatch goes on.
        return false;
    }

    /**
     * Super is not called, so no base-class window-focus handling runs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

    }
}
