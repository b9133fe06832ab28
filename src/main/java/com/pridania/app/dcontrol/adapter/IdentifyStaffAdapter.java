/*
 * Lists sales records for selection and indexes them by letter. Each record's section is the first
 * character, upper-cased, of its first buyer's index, and getSections, getPositionForSection and
 * showIndex all derive from that. The selected position is only stored here.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.viewholder.IdentifyStaffViewHolder;
import com.pridania.app.dcontrol.entity.HousesDetail;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.IContext;

public class IdentifyStaffAdapter extends ArrayAdapter<HousesDetail.SalesInfo, IdentifyStaffViewHolder> implements SectionIndexer {

    /**
     * -1 means nothing is selected; setting it does not redraw.
     */
    private int mSelectedPosition = -1;

    private IContext mIContext;

    public IdentifyStaffAdapter(IContext iContext) {
        mIContext = iContext;
    }

    @NonNull
    @Override
    public IdentifyStaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IdentifyStaffViewHolder(parent, mIContext);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    @Override
    public Object[] getSections() {
        List<Character> indices = new ArrayList<>();
        Stream.iterate(0, value -> ++value)
                .limit(getItemCount())
                .forEach(position -> {
                    char index = (char) getSectionForPosition(position);
                    if (indices.contains(index)) {
                        return;
                    }
                    indices.add(index);
                });
        return indices.toArray(new Object[indices.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getSectionForPosition(i) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return getIndex(position).charAt(0);
    }

    /**
     * True for the first row and wherever the index differs, ignoring case, from the row before;
     * a, A, b give true, false, true. Positions past the end give false.
     */
    public boolean showIndex(int position) {
        return position == 0
                || position < getItemCount()
                && !getIndex(position).equalsIgnoreCase(getIndex(position - 1));
    }

    /**
     * Each record needs at least one buyer with a non-empty index, or this throws.
     */
    private String getIndex(int position) {
        return getItem(position).getCustomerBuyerList().get(0).getIndex().toUpperCase();
    }
}
