/*
 * Supplies the title and the nested answer list for an expandable demand row. Each adapter item is
 * a Pair whose first is the title string and whose second is the collection of answers.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.CheckboxAnswerAdapter;
import com.pridania.app.dcontrol.adapter.DemandHouseholdAdapter;

import java.util.Collection;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DemandHouseholdViewHolder extends ExpandableViewHolder {
    public DemandHouseholdViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        return (String) ((Pair) ((DemandHouseholdAdapter) adapter).getItem(position)).first;
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        DemandHouseholdAdapter demandAdapter = (DemandHouseholdAdapter) adapter;
        Pair item = (Pair) demandAdapter.getItem(position);
        CheckboxAnswerAdapter answerAdapter = new CheckboxAnswerAdapter();
        answerAdapter.set((Collection) item.second);
        // The checkbox adapter starts from the selection stored in the outer adapter for this
        // position. Every check change writes the whole current selection back there, so the next
        // adapter built for the row shows the same choices.
        answerAdapter.setSelectedItems(demandAdapter.getSelectedQuestions(position));
        answerAdapter.setOnItemCheckedListener((index, isChecked) -> {
            demandAdapter.setSelectedItems(position, answerAdapter.getSelectedItems());
        });
        return answerAdapter;
    }
}
