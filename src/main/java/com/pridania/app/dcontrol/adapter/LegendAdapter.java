/*
 * Adapter listing Legend entries, each row showing a colour marker and a name. The style chosen at
 * construction stays fixed for the adapter. On every bind it decides whether the circle or the
 * square marker is visible. Both markers get the same colour drawable, so the styles differ only
 * in which marker shows.
 */
package com.pridania.app.dcontrol.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.Legend;
import com.pridania.app.dcontrol.enums.LegendStyle;
import com.pridania.app.dcontrol.widget.CircleImageView;

public class LegendAdapter extends ArrayAdapter<Legend, LegendAdapter.LegendViewHolder> {

    private final LegendStyle mLegendStyle;

    /**
     * Defaults to the circle marker.
     */
    public LegendAdapter() {
        this(LegendStyle.CIRCLE);
    }

    public LegendAdapter(LegendStyle legendStyle) {
        mLegendStyle = legendStyle;
    }

    @Override
    @NonNull
    public LegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LegendViewHolder(parent);
    }

    class LegendViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_circle_color)
        CircleImageView mIvCircleColor;
        @BindView(R.id.iv_square_color)
        AppCompatImageView mIvSquareColor;

        LegendViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_legend, parent);
        }

        @Override
        public void onBindDatas(int position) {
            super.onBindDatas(position);
            // Visibility is set on every bind, not once, so a row always matches the adapter's
            // style. A style other than CIRCLE or SQUARE leaves both markers hidden.
            mIvCircleColor.setVisibility(mLegendStyle == LegendStyle.CIRCLE ? View.VISIBLE : View.GONE);
            mIvSquareColor.setVisibility(mLegendStyle == LegendStyle.SQUARE ? View.VISIBLE : View.GONE);
            Legend legend = LegendAdapter.this.getItem(position);
            // The row position is passed to getColor along with the legend. One drawable instance
            // is shared by both markers, whichever is visible.
            ColorDrawable drawable = new ColorDrawable(legend.getColor(position));
            mIvCircleColor.setImageDrawable(drawable);
            mIvSquareColor.setImageDrawable(drawable);
            mTvName.setText(legend.getName());
        }
    }
}
