/*
 * Immutable pairing of an Android string resource id, lint-checked by @StringRes, with a value
 * string.
 */
package com.pridania.app.dcontrol.entity;

import android.support.annotation.StringRes;

public class LoanResultHeader {
    public final int name;
    public final String value;

    public LoanResultHeader(@StringRes int name, String value) {
        this.name = name;
        this.value = value;
    }
}
