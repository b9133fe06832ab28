/*
 * Shows four chart rows for one GoalAttainment, each tied to its own GoalAttainmentHelper that
 * wraps the row's column chart. A helper is created with each holder and kept in a map keyed by
 * that holder. Callers look helpers up by holder, and onValueDeselected clears the selection on
 * every chart. The row at position 3 is the deal unit price row, whose helper gets false as its
 * second argument.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.viewholder.GoalAttainmentViewHolder;
import com.pridania.app.dcontrol.entity.GoalAttainment;
import com.pridania.app.dcontrol.helper.GoalAttainmentHelper;

import java.util.HashMap;
import java.util.Map;

public class GoalAttainmentAdapter extends ArrayAdapter<Void, GoalAttainmentViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_DEAL_UNIT_PRICE = 1;
    private static final int ITEM_COUNT = 4;

    private GoalAttainment mGoalAttainment;
    /**
     * Gains one entry per created holder; nothing here removes entries.
     */
    private Map<GoalAttainmentViewHolder, GoalAttainmentHelper> mAttainmentHelperMap = new HashMap<>();

    @Override
    public int getItemCount() {
        return mGoalAttainment == null ? 0 : ITEM_COUNT;
    }

    @NonNull
    @Override
    public GoalAttainmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GoalAttainmentViewHolder holder = new GoalAttainmentViewHolder(parent);
        // The flag is true for normal rows and false only for the deal unit price row.
        mAttainmentHelperMap.put(holder, new GoalAttainmentHelper(holder.mColumnChart, viewType != TYPE_DEAL_UNIT_PRICE));
        return holder;
    }

    public GoalAttainment getGoalAttainment() {
        return mGoalAttainment;
    }

    public void setGoalAttainment(GoalAttainment goalAttainment) {
        this.mGoalAttainment = goalAttainment;
        notifyDataSetChanged();
    }

    /**
     * Drops the attainment too, so no charts of it stay.
     */
    @Override
    public void clear() {
        mGoalAttainment = null;
        super.clear();
    }

    public GoalAttainmentHelper getAttainmentHelper(GoalAttainmentViewHolder holder) {
        // Returns null for a holder this adapter did not create.
        return mAttainmentHelperMap.get(holder);
    }

    /**
     * Clears the selected value on the chart of every holder created so far, shown or not.
     */
    public void onValueDeselected() {
        Stream.of(mAttainmentHelperMap)
                .forEach(entry -> entry.getValue().clearSelectValue());
    }

    @Override
    public int getItemViewType(int position) {
        // Of the four rows, only the last (index 3) uses the deal unit price type.
        return position == 3 ? TYPE_DEAL_UNIT_PRICE : TYPE_NORMAL;
    }
}
