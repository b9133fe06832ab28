/*
 * Tracks which NaireQuestion items are selected in each group of an expandable list, where each
 * group pairs a String with its question list. Selections live in a SparseArray keyed by group
 * index. setSelectedItems(List) rebuilds that array from a flat list by matching each question to
 * the groups containing it, and expands or collapses groups to match. getSelectedQuestions()
 * flattens the selections back into one list without duplicates.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.viewholder.DemandHouseholdViewHolder;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DemandHouseholdAdapter extends ExpandableAdapter<Pair<String, List<NaireQuestion>>, DemandHouseholdViewHolder> {

    private SparseArray<List<NaireQuestion>> mSelectedArray = new SparseArray<>();

    public void setSelectedItems(int position, List<NaireQuestion> questions) {
        mSelectedArray.put(position, questions);
    }

    public List<NaireQuestion> getSelectedQuestions(int position) {
        List<NaireQuestion> list = mSelectedArray.get(position);
        // A missing position yields a new empty list that is not stored. Adding to it changes
        // nothing until it is put back with setSelectedItems(int, List).
        return list == null ? new ArrayList<>() : list;
    }

    public List<NaireQuestion> getSelectedQuestions() {
        // The set drops questions selected in more than one group, and its order need not follow
        // group order.
        Set<NaireQuestion> set = new ArraySet<>();
        for (int i = 0; i < mSelectedArray.size(); i++) {
            int position = mSelectedArray.keyAt(i);
            set.addAll(getSelectedQuestions(position));
        }
        return new ArrayList<>(set);
    }

    public void setSelectedItems(List<NaireQuestion> questions) {
        // Clearing first means each getSelectedQuestions(i) below returns a new empty list. A
        // question contained in two groups is then added to both.
        mSelectedArray.clear();
        if (questions != null) {
            List<Pair<String, List<NaireQuestion>>> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                Pair<String, List<NaireQuestion>> item = items.get(i);

                List<NaireQuestion> selectedList = getSelectedQuestions(i);
                Stream.of(questions)
                        .forEach(value -> {
                                    if (!item.second.contains(value)) {
                                        return;
                                    }
                                    selectedList.add(value);
                                }
                        );
                // A group with at least one match is expanded; a group with none is collapsed.
                if (selectedList.isEmpty()) {
                    setCollapsed(i);
                } else {
                    setExpanded(i);
                }
                setSelectedItems(i, selectedList);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DemandHouseholdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DemandHouseholdViewHolder(parent);
    }

}
