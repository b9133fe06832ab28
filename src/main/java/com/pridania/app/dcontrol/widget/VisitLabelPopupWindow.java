/*
 * A label popup that shows two legend entries, new visits and repeat visits, each as a name with a
 * color swatch. The base class receives the layout ID, and the four annotated views must be bound
 * before setContent is called or it throws NullPointerException.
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

public class VisitLabelPopupWindow extends BaseLabelPopupWindow {

    @BindView(R.id.tv_new_visit)
    TextView mTvNewVisit;
    @BindView(R.id.tv_repeat_visit)
    TextView mTvRepeatVisit;
    @BindView(R.id.iv_new_visit_color)
    AppCompatImageView mIvNewVisitColor;
    @BindView(R.id.iv_repeat_visit_color)
    AppCompatImageView mIvRepeatVisitColor;


    @SuppressLint("InflateParams")
    public VisitLabelPopupWindow(Context context) {
        super(context, R.layout.popup_window_visit_label);
    }

    /**
     * Both legends must be non-null.
     */
    public void setContent(Legend firstVisit, Legend repeatVisit) {
        mTvNewVisit.setText(firstVisit.getName());
        mTvRepeatVisit.setText(repeatVisit.getName());
        // The legend's color int, alpha included, becomes a solid ColorDrawable shown as the
        // swatch.
        mIvNewVisitColor.setImageDrawable(new ColorDrawable(firstVisit.getColor()));
        mIvRepeatVisitColor.setImageDrawable(new ColorDrawable(repeatVisit.getColor()));
    }
}
