package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.Linkage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Linked lists side by side, one per level of a Linkage tree: the list of a level shows the
 * children of the entry chosen in the level before it. Positions are kept per level; -1 means no
 * choice at that level yet.
 */
public abstract class LinkageDialog extends ChooseDialog {

    @Nullable
    private List<Linkage> mLinkages;
    @NonNull
    private Integer[] mSelectedPositions = new Integer[0];
    @Nullable
    private OnSelectedListener mSelectedListener;
    private final List<LevelAdapter> mLevelAdapters = new ArrayList<>();
    private LinearLayout mLlContent;

    public LinkageDialog(Context context) {
        this(context, null);
    }

    public LinkageDialog(Context context, @Nullable OnSelectedListener listener) {
        super(context);
        mSelectedListener = listener;
        mLlContent = findViewById(R.id.ll_content);
        refreshLevels();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_linkage;
    }

    /**
     * The tree built by the subclass. Linkages given through setLinkages take its place.
     */
    @Nullable
    abstract List<Linkage> getLinkages();

    /**
     * The entry the subclass treats as chosen before the user picks one.
     */
    @Nullable
    public abstract Linkage getDefaultLinkage();

    public void setOnSelectedListener(@Nullable OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Replaces the tree. Positions that no longer fit the new tree are cleared.
     */
    public void setLinkages(@Nullable List<Linkage> linkages) {
        mLinkages = linkages;
        refreshLevels();
    }

    @Nullable
    private List<Linkage> getRootLinkages() {
        return mLinkages != null ? mLinkages : getLinkages();
    }

    /**
     * A copy of the chosen position of each level, -1 where nothing is chosen.
     */
    public Integer[] getSelectedPositions() {
        return Arrays.copyOf(mSelectedPositions, mSelectedPositions.length);
    }

    /**
     * The linkage at each level for the given positions; null where a position is -1 or out of
     * range.
     */
    public Linkage[] getLinkages(Integer[] positions) {
        Linkage[] result = new Linkage[positions.length];
        List<Linkage> level = getRootLinkages();
        for (int i = 0; i < positions.length; i++) {
            Integer position = positions[i];
            if (level == null || position == null || position < 0 || position >= level.size()) {
                break;
            }
            result[i] = level.get(position);
            level = result[i].getLinkages();
        }
        return result;
    }

    /**
     * Chooses the given position at each level, from the first level on, and reports it through
     * onSelected. Levels not given keep their position if it still fits.
     */
    public void setItemSelected(Integer... positions) {
        applyPositions(positions);
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(this, getSelectedPositions(), getLastSelectedLinkage());
        }
    }

    private void applyPositions(Integer[] positions) {
        refreshLevels();
        for (int i = 0; i < positions.length && i < mSelectedPositions.length; i++) {
            mSelectedPositions[i] = positions[i] == null ? -1 : positions[i];
        }
        refreshLevels();
    }

    /**
     * Chooses the given positions and reports them as a user's choice would be: onSelected, then
     * onLastSelected when the entry chosen last has no children.
     */
    public void performSelected(Integer[] positions) {
        applyPositions(positions);
        if (mSelectedListener == null) {
            return;
        }
        Linkage last = getLastSelectedLinkage();
        mSelectedListener.onSelected(this, getSelectedPositions(), last);
        List<Linkage> children = last == null ? null : last.getLinkages();
        if (last != null && (children == null || children.isEmpty())) {
            mSelectedListener.onLastSelected(this, getSelectedPositions(), last);
        }
    }

    @Nullable
    private Linkage getLastSelectedLinkage() {
        Linkage last = null;
        for (Linkage linkage : getLinkages(mSelectedPositions)) {
            if (linkage == null) {
                break;
            }
            last = linkage;
        }
        return last;
    }

    /**
     * A tap on a level: that level takes the position and the listener hears of it; when the
     * tapped entry has no children the choice is complete and onLastSelected follows.
     */
    private void onLevelItemClick(int level, int position) {
        if (level >= mSelectedPositions.length) {
            return;
        }
        mSelectedPositions[level] = position;
        refreshLevels();
        Linkage clicked = getLinkages(mSelectedPositions)[level];
        Integer[] positions = getSelectedPositions();
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(this, positions, clicked);
        }
        List<Linkage> children = clicked == null ? null : clicked.getLinkages();
        if (mSelectedListener != null && (children == null || children.isEmpty())) {
            mSelectedListener.onLastSelected(this, positions, clicked);
        }
    }

    /**
     * Rebuilds one list per level of the tree, keeping positions that still fit.
     */
    private void refreshLevels() {
        int depth = getDepth(getRootLinkages());
        Integer[] positions = new Integer[depth];
        Arrays.fill(positions, -1);
        System.arraycopy(mSelectedPositions, 0, positions, 0, Math.min(depth, mSelectedPositions.length));
        mSelectedPositions = positions;

        List<Linkage> level = getRootLinkages();
        for (int i = 0; i < depth; i++) {
            List<Linkage> items = level == null ? new ArrayList<>() : level;
            int position = mSelectedPositions[i];
            if (position >= items.size()) {
                position = -1;
                mSelectedPositions[i] = -1;
            }
            getLevelAdapter(i).setLevelItems(items, position);
            level = position < 0 ? null : items.get(position).getLinkages();
        }
        // Lists beyond the depth of the current tree are taken away.
        while (mLevelAdapters.size() > depth) {
            mLevelAdapters.remove(mLevelAdapters.size() - 1);
            if (mLlContent != null) {
                mLlContent.removeViewAt(mLlContent.getChildCount() - 1);
            }
        }
    }

    private LevelAdapter getLevelAdapter(int level) {
        while (mLevelAdapters.size() <= level) {
            final int index = mLevelAdapters.size();
            LevelAdapter adapter = new LevelAdapter(index);
            mLevelAdapters.add(adapter);
            if (mLlContent != null) {
                RecyclerView recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                mLlContent.addView(recyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        return mLevelAdapters.get(level);
    }

    private static int getDepth(@Nullable List<Linkage> linkages) {
        if (linkages == null || linkages.isEmpty()) {
            return 0;
        }
        int childDepth = 0;
        for (Linkage linkage : linkages) {
            childDepth = Math.max(childDepth, getDepth(linkage.getLinkages()));
        }
        return childDepth + 1;
    }

    public interface OnSelectedListener {
        /**
         * Any level was chosen; selectedLinkage is the entry chosen last.
         */
        void onSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage selectedLinkage);

        /**
         * An entry without children was tapped, which completes the choice.
         */
        void onLastSelected(LinkageDialog dialog, Integer[] selectedPositions, @Nullable Linkage selectedLinkage);
    }

    private class LevelAdapter extends ArrayAdapter<Linkage, BaseViewHolder>
            implements com.pridania.app.dcontrol.impl.OnItemClickListener {
        private final int mLevel;
        private int mCheckedPosition = -1;

        LevelAdapter(int level) {
            mLevel = level;
            setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(IArrayAdapter adapter, View view, int position, long id) {
            onLevelItemClick(mLevel, position);
        }

        void setLevelItems(List<Linkage> items, int checkedPosition) {
            mCheckedPosition = checkedPosition;
            set(items);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(R.layout.item_choose_list, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CheckedTextView textView = holder.findById(R.id.tv_name);
            textView.setText(getItem(position).getName());
            textView.setChecked(position == mCheckedPosition);
        }
    }
}
