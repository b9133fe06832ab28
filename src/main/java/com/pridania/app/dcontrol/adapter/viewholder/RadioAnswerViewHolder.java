/*
 * Shows, for each radio row, the part of the item's question name after the first hyphen, or the
 * whole name when there is no hyphen.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.RadioAdapter;
import com.pridania.app.dcontrol.adapter.RadioAnswerAdapter;

public class RadioAnswerViewHolder extends RadioViewHolder {

    public RadioAnswerViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected String getItem(RadioAdapter mAdapter, int itemPosition) {
        RadioAnswerAdapter adapter = (RadioAnswerAdapter) mAdapter;
        // For example, "Q1-Yes" gives "Yes" and "A-B-C" gives "B". "A-" splits to just "A" because
        // split drops trailing empty pieces.
        String[] answerItem = adapter.getItem(itemPosition).getQuestionName().split("-");
        if (answerItem.length > 1)
            return answerItem[1];
        else
            return answerItem[0];
    }
}
