/*
 * Builds the answer adapter for household demand questions by grouping them on the part of their
 * name before the first "-". Groups keep the order in which each prefix first appears. The
 * selected answers are read back from the same adapter, which is created only when getAdapter
 * runs.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.DemandHouseholdAdapter;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DemandHouseholdActivity extends BaseAnswerActivity {

    private DemandHouseholdAdapter mHouseholdAdapter;

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    protected ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> selectedQuestions) {
        mHouseholdAdapter = new DemandHouseholdAdapter();
        // LinkedHashMap keeps first-seen order. For example, names "A-1", "B-1", "A-2" give group
        // A with A-1 and A-2, then group B with B-1.
        Map<String, List<NaireQuestion>> stringListMap = new LinkedHashMap<>();
        Stream.of(questions).forEach(question -> {
            // A name without "-" uses the whole name as its key.
            String key = question
                    .getQuestionName()
                    .split("-")[0];
            List<NaireQuestion> mQuestions = stringListMap.get(key);
            if (mQuestions == null) {
                mQuestions = new ArrayList<>();
            }
            mQuestions.add(question);
            stringListMap.put(key, mQuestions);
        });
        List<Pair<String, List<NaireQuestion>>> list = new ArrayList<>();
        Stream.of(stringListMap).forEach(stringListEntry ->
                list.add(Pair.create(stringListEntry.getKey(), stringListEntry.getValue())));
        mHouseholdAdapter.set(list);
        mHouseholdAdapter.setSelectedItems(selectedQuestions);
        return mHouseholdAdapter;
    }

    @NonNull
    @Override
    protected List<NaireQuestion> getSelectedAnswers() {
        // mHouseholdAdapter is only assigned in getAdapter, so this must not run before it.
        return mHouseholdAdapter.getSelectedQuestions();
    }
}
