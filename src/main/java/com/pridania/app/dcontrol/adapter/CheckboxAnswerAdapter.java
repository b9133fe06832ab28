/*
 * Adapter for NaireQuestion rows on the checkbox adapter base; its only own code creates a
 * CheckboxAnswerViewHolder for each parent, and all other behaviour is inherited.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CheckboxAnswerViewHolder;
import com.pridania.app.dcontrol.entity.NaireQuestion;

public class CheckboxAnswerAdapter extends CheckboxAdapter<NaireQuestion, CheckboxAnswerViewHolder> {
    @Override
    @NonNull
    public CheckboxAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckboxAnswerViewHolder(parent);
    }
}
