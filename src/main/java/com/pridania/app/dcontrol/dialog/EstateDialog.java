package com.pridania.app.dcontrol.dialog;

import android.content.Context;

import com.pridania.app.dcontrol.R;

/**
 * A single-choice list dialog titled for switching estates.
 */
public class EstateDialog extends SimpleChooseListDialog {

    public EstateDialog(Context context) {
        super(context);
        setTitle(R.string.label_switch_estate);
    }
}
