/*
 * Single-choice questionnaire page. getAdapter fills a RadioAnswerAdapter with the questions and
 * preselects the first saved answer, and getSelectedAnswers returns the adapter's current choice.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.RadioAnswerAdapter;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.Collections;
import java.util.List;

/**
 * Description:  单选更多问卷
 */
public class RadioAnswerActivity extends BaseAnswerActivity {

    private RadioAnswerAdapter mAnswerAdapter;

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    protected List<NaireQuestion> getSelectedAnswers() {
        // Always returns a one-element list holding whatever getSelectedItem returns.
        return Collections.singletonList(mAnswerAdapter.getSelectedItem());
    }

    @NonNull
    @Override
    protected ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> selectedQuestions) {
        mAnswerAdapter = new RadioAnswerAdapter();
        mAnswerAdapter.set(questions);
        // A null or empty saved list leaves nothing preselected, and saved answers beyond the
        // first are ignored.
        if (selectedQuestions != null && !selectedQuestions.isEmpty()) {
            mAnswerAdapter.setSelectedItem(selectedQuestions.get(0));
        }
        return mAnswerAdapter;
    }
}
