/*
 * Gives BaseAnswerActivity a multiple-choice answer list. getAdapter builds a checkbox adapter
 * that holds the questions with the given answers pre-ticked, and getSelectedAnswers reads the
 * current ticks back from that same adapter.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.CheckboxAnswerAdapter;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.List;

public class CheckboxAnswerActivity extends BaseAnswerActivity {

    /**
     * Assigned only in getAdapter, so getSelectedAnswers needs getAdapter to have run first.
     */
    private CheckboxAnswerAdapter mAnswerAdapter;

    @Override
    protected @NonNull List<NaireQuestion> getSelectedAnswers() {
        return mAnswerAdapter.getSelectedItems();
    }

    @Override
    protected @NonNull ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> answers) {
        mAnswerAdapter = new CheckboxAnswerAdapter();
        mAnswerAdapter.set(questions);
        // Preselection comes after set, so the answers are applied to the question list just
        // loaded.
        mAnswerAdapter.setSelectedItems(answers);
        return mAnswerAdapter;
    }

    /**
     * The questions and answers arrive through getAdapter, so there is nothing to load here.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
