/*
 * Lets the user pick one purchase use from questionnaire options, grouping options whose names
 * share a prefix before "-". getAdapter builds the list and restores an earlier choice, and
 * getSelectedAnswers reads the current choice back.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.PurchaseUseAdapter;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  用途选择
 */
public class PurchaseUseActivity extends BaseAnswerActivity {

    private PurchaseUseAdapter mUseAdapter;

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    protected List<NaireQuestion> getSelectedAnswers() {
        NaireQuestion question = mUseAdapter.getSelectedQuestion();
        // With no selection this returns an empty list rather than a list holding null.
        return question == null ? Collections.emptyList() : Collections.singletonList(question);
    }

    @NonNull
    @Override
    protected ArrayAdapter<?, ?> getAdapter(List<NaireQuestion> questions, List<NaireQuestion> selectedQuestions) {
        mUseAdapter = new PurchaseUseAdapter();
        List<NaireQuestion> items = new ArrayList<>();
        Map<String, List<NaireQuestion>> groups = new LinkedHashMap<>();
        // Names without "-" go straight into items; the rest are grouped by the text before the
        // first "-". split drops trailing empty parts, so "Shop-" counts as ungrouped, while "-A"
        // lands in a group named "".
        Stream.of(questions)
                .forEach(q -> {
                    String questionName = q.getQuestionName();
                    String[] required = questionName.split("-");
                    if (required.length == 1) {
                        items.add(q);
                    } else {
                        String group = required[0];
                        List<NaireQuestion> qs = groups.get(group);
                        if (qs == null) {
                            qs = new ArrayList<>();
                        }
                        qs.add(q);
                        groups.put(group, qs);
                    }
                });
        // Each group becomes one parent NaireQuestion, added after all ungrouped items in the
        // order its group was first met. For "Home", "Office-A", "Shop", "Office-B" the list is
        // Home, Shop, then Office holding Office-A and Office-B.
        Stream.of(groups)
                .forEach(c -> {
                    String group = c.getKey();
                    List<NaireQuestion> qs = c.getValue();
                    NaireQuestion question = new NaireQuestion();
                    question.setQuestionName(group);
                    question.setQuestions(qs);
                    items.add(question);
                });
        mUseAdapter.set(items);
        // Only the first previously selected question is restored.
        if (selectedQuestions != null && !selectedQuestions.isEmpty()) {
            mUseAdapter.setSelectedItem(selectedQuestions.get(0));
        }
        return mUseAdapter;
    }
}
