/*
 * Single-choice list of questionnaire answers built on RadioAdapter. This class only supplies a
 * RadioAnswerViewHolder for every row, whatever the view type.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.RadioAnswerViewHolder;
import com.pridania.app.dcontrol.entity.NaireQuestion;

public class RadioAnswerAdapter extends RadioAdapter<NaireQuestion, RadioAnswerViewHolder> {

    @NonNull
    @Override
    public RadioAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioAnswerViewHolder(parent);
    }
}
