/*
 * A full-width dropdown of five filter buttons: tapping one, or calling select with its index,
 * marks it selected, clears the previous one and reports its label and index (0 to 4) to the
 * optional listener. The constructor inflates the layout and binds the button list and click
 * handler through ButterKnife, so mItemButtons is usable only once construction has finished.
 * mTmpSelectedView keeps the last choice between clicks so its highlight can be cleared on the
 * next one.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;

import java.util.List;

public class ThermodynamicFilterPopupWindow extends HasBackgroundPopupWindow {

    /**
     * The ID order sets the list positions that select uses, and it matches the indices assigned
     * in the switch below.
     */
    @BindViews({
            R.id.btn_total_thermodynamic_filter,
            R.id.btn_1_thermodynamic_filter,
            R.id.btn_2_thermodynamic_filter,
            R.id.btn_3_thermodynamic_filter,
            R.id.btn_loan_thermodynamic_filter})
    List<Button> mItemButtons;

    private View mTmpSelectedView;
    @Nullable
    private OnSelectedListener mSelectedLsitener;

    @SuppressLint("InflateParams")
    public ThermodynamicFilterPopupWindow(Context context) {
        super(context);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_thermodynamic_filter, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent background is set alongside outside-touchable so that touches outside the
        // window can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        // Shows the popup below its anchor instead of covering it.
        PopupWindowCompat.setOverlapAnchor(this, false);
    }

    @OnClick({
            R.id.btn_total_thermodynamic_filter,
            R.id.btn_1_thermodynamic_filter,
            R.id.btn_2_thermodynamic_filter,
            R.id.btn_3_thermodynamic_filter,
            R.id.btn_loan_thermodynamic_filter})
    public void onViewClicked(View view) {
        if (mTmpSelectedView != null) {
            mTmpSelectedView.setSelected(false);
        }
        final int index;
        switch (view.getId()) {
            case R.id.btn_total_thermodynamic_filter: index = 0; break;
            case R.id.btn_1_thermodynamic_filter: index = 1; break;
            case R.id.btn_2_thermodynamic_filter: index = 2; break;
            case R.id.btn_3_thermodynamic_filter: index = 3; break;
            case R.id.btn_loan_thermodynamic_filter: index = 4; break;
            // An unknown ID reports index 0, the same as the total button.
            default: index = 0; break;
        }
        mTmpSelectedView = view;
        mTmpSelectedView.setSelected(true);
        // Only Button views report a label; every view passed in by select comes from the Button
        // list.
        if (mSelectedLsitener != null && mTmpSelectedView instanceof Button) {
            mSelectedLsitener.onSelected(((Button) mTmpSelectedView).getText().toString(), index);
        }
    }

    /**
     * Takes the same path as a tap, so the listener fires too; an index outside 0 to 4 makes
     * List.get throw IndexOutOfBoundsException.
     */
    public void select(int index) {
        onViewClicked(mItemButtons.get(index));
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mSelectedLsitener = l;
    }

    public interface OnSelectedListener {
        void onSelected(String itemTitle, int index);
    }
}
