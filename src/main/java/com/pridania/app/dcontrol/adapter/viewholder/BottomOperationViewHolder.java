/*
 * Holder for a layout chosen by the caller. It finds the divider and operation button by id and
 * exposes them as public fields for the owner to set up; a layout without those ids leaves them
 * null.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

public class BottomOperationViewHolder extends BaseViewHolder {
    public View divider;
    public TextView tvOperation;

    public BottomOperationViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        super(layoutRes, parent);
        divider = findById(R.id.divider);
        tvOperation = findById(R.id.btn_operation);
    }
}
