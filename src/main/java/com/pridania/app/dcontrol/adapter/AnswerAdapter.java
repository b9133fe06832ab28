package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.AnswerViewHolder;
import com.pridania.app.dcontrol.entity.Answer;

import java.util.ArrayList;
import java.util.List;

/**
 * Questionnaire answers with single or multiple choice. Answers are told apart by their content,
 * so a selection restored from text matches the answers loaded later.
 */
public class AnswerAdapter extends ArrayAdapter<Answer, AnswerViewHolder> {

    private final boolean mSingleSelection;
    private final List<String> mSelectedContents = new ArrayList<>();

    public AnswerAdapter(boolean singleSelection) {
        mSingleSelection = singleSelection;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerViewHolder(parent, mSingleSelection);
    }

    public boolean isSelected(Answer answer) {
        return mSelectedContents.contains(answer.getContent());
    }

    /**
     * Single choice checks the answer in place of the earlier one; multiple choice flips it.
     */
    public void setSelected(Answer answer) {
        String content = answer.getContent();
        if (mSingleSelection) {
            mSelectedContents.clear();
            mSelectedContents.add(content);
        } else if (!mSelectedContents.remove(content)) {
            mSelectedContents.add(content);
        }
        notifyDataSetChanged();
    }

    /**
     * Checks the answers with these contents; null clears the choice.
     */
    public void setSelectedContents(@Nullable List<String> contents) {
        mSelectedContents.clear();
        if (contents != null) {
            for (String content : contents) {
                if (!TextUtils.isEmpty(content) && !mSelectedContents.contains(content)) {
                    mSelectedContents.add(content);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The checked answers in list order.
     */
    public List<Answer> getSelectedItems() {
        List<Answer> answers = new ArrayList<>();
        for (Answer answer : getItems()) {
            if (isSelected(answer)) {
                answers.add(answer);
            }
        }
        return answers;
    }
}
