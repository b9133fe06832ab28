/*
 * Popup that shows three legend entries, each as a name label beside a solid colour swatch. It
 * passes its layout resource to the base class, and the views below are filled only when
 * setContent runs.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.Legend;

public class NewVisitLabelPopupWindow extends BaseLabelPopupWindow {

    /**
     * Image and text pairs for the c, d and undefined entries, matched by view id in the popup
     * layout.
     */
    @BindView(R.id.iv_c)
    AppCompatImageView mIvC;
    @BindView(R.id.iv_d)
    AppCompatImageView mIvD;
    @BindView(R.id.iv_undefined)
    AppCompatImageView mIvUndefined;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_undefined)
    TextView mTvUndefined;

    @SuppressLint("InflateParams")
    public NewVisitLabelPopupWindow(Context context) {
        super(context, R.layout.popup_window_new_visit_label);
    }

    /**
     * Each legend gives its name to a text view and its colour to a ColorDrawable on the paired
     * image view. All three legends must be non-null, because each is dereferenced.
     */
    public void setContent(Legend cLegend, Legend dLegend, Legend undefinedLegend) {
        mTvC.setText(cLegend.getName());
        mTvD.setText(dLegend.getName());
        mTvUndefined.setText(undefinedLegend.getName());
        mIvC.setImageDrawable(new ColorDrawable(cLegend.getColor()));
        mIvD.setImageDrawable(new ColorDrawable(dLegend.getColor()));
        mIvUndefined.setImageDrawable(new ColorDrawable(undefinedLegend.getColor()));
    }
}
