/*
 * Lists questionnaire questions as single-choice rows. A question without sub-questions is a radio
 * row, and one with sub-questions is a header that opens a nested list of answers. One selection,
 * mSelectedItem, is shared by all rows. mExpandeds keeps one open flag per position.
 * onContentChanged must size that array before rows are bound or setSelectedItem runs. Tapping a
 * radio row or checking a sub-answer goes through select, which replaces the selection and rebinds
 * every row so stale checks clear.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.NaireQuestion;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

/**
 * 购买用途单选列表的 Adapter，含子项目的条目可展开
 */
public class PurchaseUseAdapter extends ArrayAdapter<NaireQuestion, BaseViewHolder> {
    private static final int TYPE_RADIO = 0; // 没有子项目的单选
    private static final int TYPE_CHECKBOX = 1; // 有子项目的可展开项
    @Nullable
    private NaireQuestion mSelectedItem;
    /**
     * Indexed by adapter position. It is rebuilt all-false on content change, so open rows do not
     * survive a data change.
     */
    private boolean[] mExpandeds;

    @Nullable
    public NaireQuestion getSelectedQuestion() {
        return mSelectedItem;
    }

    /**
     * Finds the first row that equals the selection or whose sub-questions contain it, then opens
     * that row. Other rows keep their flags. Example: if the selection is a sub-answer of item 3,
     * position is 3 and mExpandeds[3] becomes true. If the selection is null or nothing matches,
     * every row is collapsed.
     */
    public void setSelectedItem(NaireQuestion selectedItem) {
        mSelectedItem = selectedItem;
        int position = -1;
        if (mSelectedItem != null) {

            final List<NaireQuestion> items = getItems();
            for (int index = 0; index < items.size(); index++) {
                NaireQuestion question = items.get(index);

                if (mSelectedItem.equals(question)) {
                    position = index;
                    break;
                }

                final List<NaireQuestion> questions = question.getQuestions();
                if (questions != null) {

                    boolean contains = Stream.of(questions)
                            .filter(mSelectedItem::equals)
                            .count() > 0;

                    if (contains) {
                        position = index;
                        break;
                    }
                }
            }
        }

        // The length check keeps a match beyond a shorter array from throwing; such a case falls
        // through to collapsing all rows.
        if (position != -1 && position < mExpandeds.length) {
            mExpandeds[position] = true;
        } else {
            for (int index = 0; index < mExpandeds.length; index++) {
                mExpandeds[index] = false;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onContentChanged() {
        // Every row starts collapsed, with one slot per current item.
        mExpandeds = new boolean[getItemCount()];
    }

    @Override
    public int getItemViewType(int position) {
        final NaireQuestion item = getItem(position);
        final List<NaireQuestion> questions = item.getQuestions();
        // A null or empty sub-question list gives a plain radio row; anything else gives an
        // expandable header.
        return questions == null || questions.isEmpty() ? TYPE_RADIO : TYPE_CHECKBOX;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_CHECKBOX) {
            return new ExpandableViewHolder(parent);
        } else {
            return new RadioViewHolder(parent);
        }
    }

    private boolean isExpanded(int position) {
        return mExpandeds[position];
    }

    private void switchExpandedStatus(int position) {
        mExpandeds[position] = !mExpandeds[position];

        notifyItemChanged(position);
    }

    /**
     * Unchecking clears the selection whichever question was unchecked. The whole list is
     * refreshed because the row that was checked before may be anywhere, including inside a nested
     * list.
     */
    private void select(NaireQuestion question, boolean checked) {
        if (checked) {
            mSelectedItem = question;
        } else {
            mSelectedItem = null;
        }

        notifyDataSetChanged();
    }

    class RadioViewHolder extends BaseViewHolder {

        @BindView(R.id.radio_button) RadioButton mRadioButton;
        @BindView(R.id.tv_name) AppCompatTextView mTvName;
        @BindView(R.id.divider_bottom) View mDividerBottom;

        RadioViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_radio, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            ViewGroup.MarginLayoutParams dividerLP = (ViewGroup.MarginLayoutParams) mDividerBottom.getLayoutParams();
            // The last row's divider spans the full width; every other row's divider is inset on
            // both sides by the normal margin.
            dividerLP.leftMargin = position == adapter.getItemCount() - 1
                    ? 0
                    : IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
            dividerLP.rightMargin = dividerLP.leftMargin;
            mDividerBottom.setLayoutParams(dividerLP);

            final NaireQuestion item = getItem(position);
            // Shows the second hyphen-separated part when there is one. For example, "A-Home"
            // shows "Home", and "Home" with no hyphen shows whole.
            String[] array = item.getQuestionName().split("-");
            mTvName.setText(array.length > 1 ? array[1] : array[0]);
            mRadioButton.setChecked(item.equals(mSelectedItem));


            itemView.setOnClickListener(v -> {
                // A tap only ever selects; tapping the checked row again leaves it checked.
                select(item, true);
            });
        }
    }

    class ExpandableViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_dropdown) ImageView mIvDropdown;
        @BindView(R.id.tv_title) AppCompatTextView mTvTitle;
        @BindView(R.id.rv_subitem) RecyclerView mRvSubitem;
        @BindView(R.id.divider) View mDivider;

        ExpandableViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_expandable, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);

            boolean isExpanded = isExpanded(position);
            mDivider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            mIvDropdown.setSelected(isExpanded);

            ((View) mTvTitle.getParent()).setOnClickListener(v -> {
                // position is the one captured at bind time; this flips that row's flag and
                // redraws it.
                switchExpandedStatus(position);
                adapter.notifyItemChanged(position);
            });

            final NaireQuestion item = getItem(position);

            // A fresh sub-adapter is made on every bind. It is seeded with the shared selection,
            // so a checked sub-answer stays checked after a rebind.
            RadioAnswerAdapter mSubitemAdapter = new RadioAnswerAdapter();
            mSubitemAdapter.set(item.getQuestions());
            mSubitemAdapter.setSelectedItem(mSelectedItem);
            // Sub-answer check changes flow back into the outer shared selection through select,
            // which rebinds all rows.
            mSubitemAdapter.setOnItemCheckedListener((position1, checked) -> {
                final NaireQuestion question = mSubitemAdapter.getItem(position1);
                select(question, checked);
            });


            mTvTitle.setText(item.getQuestionName());
            mRvSubitem.setAdapter(mSubitemAdapter);
            mRvSubitem.setNestedScrollingEnabled(false);
            // The sub-list shows only when the row is open; in that state the header divider is
            // hidden instead.
            mRvSubitem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }

    }

}
