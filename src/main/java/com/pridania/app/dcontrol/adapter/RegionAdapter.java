/*
 * Shows a list of Region items grouped under letter headers and implements SectionIndexer so an
 * index bar can jump between groups. A row's section is the upper-cased first character of its
 * index string. showIndex decides where a header appears, and the same check sets each row's
 * divider inset. Rows marked as current location get a location icon and a formatted label, and
 * they never open a header group. One row at a time can be selected: the adapter keeps its
 * position, redraws the old and new rows, and passes the chosen item to a RegionActivity context.
 */
package com.pridania.app.dcontrol.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.RegionActivity;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IViewDrawable;

public class RegionAdapter<T extends Region> extends ArrayAdapter<T, BaseViewHolder> implements SectionIndexer {

    /**
     * Position of the selected row, or -1 while nothing is selected; only the row click handler
     * changes it.
     */
    private int mSelectedPosition = -1;
    private IContext mIContext;

    public RegionAdapter(IContext iContext) {
        mIContext = iContext;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegionViewHolder(parent);
    }

    @Override
    public Object[] getSections() {
        // Collects distinct section characters in list order, so indexes "a", "B", "b" yield ['A',
        // 'B'] after upper-casing. Current-location and recent rows also contribute their
        // characters here.
        List<Character> sections = new ArrayList<>();
        Stream.iterate(0, value->value +1).
                limit(getItemCount())
                .forEach(
                        position ->{
                            char section = (char) getSectionForPosition(position);
                            if (sections.contains(section)) {
                                return;
                            }
                            sections.add(section);
                        }
                );
        return sections.toArray(new Object[sections.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose section equals the given character, skipping
        // current-location and recent rows, or -1 when none matches.
        for (int i = 0; i < getItemCount(); i++) {
            Region region = getItem(i);
            if (region.isCurrentLocation() || region.isLately()) {
                continue;
            }
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The char is returned as its int code, so every item needs a non-empty index string.
        return getIndex(position).charAt(0);
    }

    private String getIndex(int position) {
        return getItem(position).getIndex().toUpperCase();
    }

    /**
     * A header is shown on row 0 and on any row right after a current-location row. Otherwise a
     * row gets one when its index differs from the previous row's, ignoring case. For indexes "A",
     * "a", "B", headers appear at rows 0 and 2. A current-location row never gets one.
     */
    private boolean showIndex(int position) {
        boolean currentLocation = getItem(position).isCurrentLocation();
        if (currentLocation) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        return getItem(position - 1).isCurrentLocation()
                || !(position >= getItemCount()
                || getIndex(position).equalsIgnoreCase(getIndex(position - 1)));
    }

    class RegionViewHolder extends BaseViewHolder {
        @BindView(R.id.btn_name)
        ItemButton ibName;
        @BindView(R.id.tv_name)
        TextView tvIndex;
        @BindView(R.id.divider_bottom)
        View dividerBottom;

        /**
         * Both values are resolved again for each holder when it is created.
         */
        private int mDividerMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
        private Drawable mDrawLocation = IViewDrawable.getDrawable(IAppHelper.getContext(), R.drawable.ic_region_location);

        RegionViewHolder(ViewGroup parent) {
            super(R.layout.item_region, parent);
        }

        @Override
        public void onBindDatas(int position) {
            Region region = getItem(position);
            String name = region.getName();
            if (showIndex(position)) {
                tvIndex.setText(region.getIndex());
                tvIndex.setVisibility(View.VISIBLE);
            } else {
                tvIndex.setVisibility(View.GONE);
            }
            // The divider spans the full width on the last row or before a row that starts a new
            // header group. Otherwise it is inset by mDividerMargin on both sides. The position ==
            // count - 1 test keeps showIndex from reading past the end.
            int margin = position == getItemCount() - 1 || showIndex(position + 1) ? 0 : mDividerMargin;
            // The cast assumes the divider's parent in item_region is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
            params.setMargins(margin, 0, margin, 0);
            dividerBottom.setLayoutParams(params);
            boolean currentPosition = region.isCurrentLocation();
            ibName.setValueDrawable(currentPosition ? mDrawLocation : null);
            ibName.setPromptText(currentPosition ? IAppHelper.getString(R.string.label_current_location, name) : name);
            ibName.setSelected(mSelectedPosition == position);
            // The listener captures the position at bind time. It redraws the previously selected
            // row first so its selected state clears, then stores and redraws the new one, and
            // only then notifies the activity.
            ibName.setOnClickListener(v -> {
                if (mSelectedPosition != -1) {
                    notifyItemChanged(mSelectedPosition);
                }
                mSelectedPosition = position;
                notifyItemChanged(position);
                if (mIContext instanceof RegionActivity) {
                    ((RegionActivity) mIContext).onSelected(getItem(position));
                }
            });
        }
    }
}
