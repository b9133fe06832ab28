/*
 * Shows one answer option as either a radio row or a checkbox row, chosen at construction. The
 * answer text is always bound. The checked state and tap handling are wired only when the adapter
 * is an AnswerAdapter, which tracks selection by Answer object.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.AnswerAdapter;
import com.pridania.app.dcontrol.entity.Answer;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class AnswerViewHolder extends BaseViewHolder {
    @BindView(R.id.radio_button)
    CompoundButton mRadioButton;
    @BindView(R.id.tv_name)
    AppCompatTextView mTvName;

    public AnswerViewHolder(@NonNull ViewGroup parent, boolean isRadio) {
        // The layout alone decides the widget type. Both layouts must provide radio_button as a
        // CompoundButton and tv_name.
        super(isRadio ? R.layout.item_radio : R.layout.item_checkbox, parent);

    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, final int position) {
        super.onBindDatas(adapter, position);
        final Answer answer = (Answer) adapter.getItem(position);
        mTvName.setText(answer.getContent());
        // With any other adapter the row is display-only, and the button keeps whatever checked
        // state the view last had.
        if (!(adapter instanceof AnswerAdapter)) {
            return;
        }
        final AnswerAdapter answerAdapter = (AnswerAdapter) adapter;
        mRadioButton.setChecked(answerAdapter.isSelected(answer));
        itemView.setOnClickListener(v -> {
            // The tapped Answer is passed to the adapter. This holder does not set the button
            // here, so the checked state changes only on the next bind.
            answerAdapter.setSelected(answer);
        });
    }
}
