/*
 * Shows one row per ShareCustom entry in an expandable list. The title is the entry's name, and
 * the expanded body is a ManagerCustomAdapter filled with the entry's child counselors.
 * onBindDatas first lets the base class bind the row, then decides from the child list whether the
 * row can expand, and then sets the role badge.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.ManagerCustomAdapter;
import com.pridania.app.dcontrol.entity.Counselor;
import com.pridania.app.dcontrol.entity.ShareCustom;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class MajordomoCustomViewHolder extends ExpandableViewHolder {

    /**
     * Passed unchanged to each ManagerCustomAdapter built in getAdapter.
     */
    private final boolean hasOneKeyShare;

    public MajordomoCustomViewHolder(@NonNull ViewGroup parent, boolean hasOneKeyShare) {
        super(R.layout.item_expandable_custom, parent);
        this.hasOneKeyShare = hasOneKeyShare;
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        ShareCustom custom = (ShareCustom) getItem(adapter, position);
        return custom.getName();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        ShareCustom custom = (ShareCustom) getItem(adapter, position);
        ManagerCustomAdapter customAdapter = new ManagerCustomAdapter(hasOneKeyShare);
        customAdapter.set(custom.getChilds());
        return customAdapter;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        ShareCustom custom = (ShareCustom) getItem(adapter, position);
        List<Counselor> counselors = custom.getChilds();
        boolean hasChilds = counselors != null && !counselors.isEmpty();
        // A null or empty child list hides the dropdown arrow and makes the title's parent
        // unclickable, so a row with nothing under it cannot be expanded. INVISIBLE keeps the
        // arrow's space in the layout.
        mIvDropdown.setVisibility(hasChilds ? View.VISIBLE : View.INVISIBLE);
        ((View)mTvTitle.getParent()).setClickable(hasChilds);

        // Hidden up front so any role not named below, including PropertyConsultant, shows no
        // badge. getRole() must not be null, or the switch throws.
        mTvRole.setVisibility(View.GONE);
        switch (custom.getRole()) {
            case Director:
                mTvRole.setVisibility(View.VISIBLE);
                mTvRole.setText(R.string.label_director);
                break;
            case PropertyConsultant:
                mTvRole.setVisibility(View.GONE);
                break;
            case Executive:
                mTvRole.setVisibility(View.VISIBLE);
                mTvRole.setText(R.string.label_executive);
                break;
        }
    }

    @BindView(R.id.tv_role)
    TextView mTvRole;
}
