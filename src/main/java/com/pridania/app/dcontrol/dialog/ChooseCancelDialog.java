/*
 * ChooseDialog variant whose confirm button is hidden every time content is set.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;

public class ChooseCancelDialog extends ChooseDialog {

    public ChooseCancelDialog(Context context) {
        super(context);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        setConfirmHiden();
    }
}
