/*
 * Fills one DemeritEvent row with its creation time, building name and fault description, taken
 * from the adapter item at the bound position. When the item view is a LinearLayout, its dividers
 * also depend on the position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.DemeritEvent;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class BlackPointEventViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_estate)
    TextView mTvEstate;

    @BindView(R.id.tv_exception_explain)
    TextView mTvExceptionExplain;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    public BlackPointEventViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_black_point_event, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The adapter must hold a DemeritEvent at this position; any other item type throws
        // ClassCastException.
        DemeritEvent demeritEvent = (DemeritEvent) adapter.getItem(position);
        mTvTime.setText(DateFormatCompat.formatYMDHM(demeritEvent.getCreateDate()));
        mTvEstate.setText(demeritEvent.getBuildingName());
        mTvExceptionExplain.setText(demeritEvent.getFaultDescribe());

        if (!(itemView instanceof LinearLayout)) {
            return;
        }

        LinearLayout layout = (LinearLayout) itemView;
        // Row 0 draws only middle dividers, and every later row also draws one at its top, so rows
        // are separated without a line above the first row. For example, position 0 gives
        // SHOW_DIVIDER_MIDDLE and position 3 gives BEGINNING | MIDDLE.
        layout.setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE
                : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
