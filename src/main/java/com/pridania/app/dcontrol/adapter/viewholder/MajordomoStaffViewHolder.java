/*
 * Same row as MajordomoCustomViewHolder, but the expanded body is a ManagerStaffAdapter over the
 * entry's children. It does not change the dropdown arrow or the title's clickability, which are
 * left to the base class. Only the role badge is set after the base bind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.adapter.ManagerStaffAdapter;
import com.pridania.app.dcontrol.entity.ShareCustom;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class MajordomoStaffViewHolder extends ExpandableViewHolder {

    private final boolean hasOneKeyShare;

    public MajordomoStaffViewHolder(@NonNull ViewGroup parent, boolean hasOneKeyShare) {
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
        ManagerStaffAdapter staffAdapter = new ManagerStaffAdapter(hasOneKeyShare);
        staffAdapter.set(custom.getChilds());
        return staffAdapter;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        ShareCustom custom = (ShareCustom) getItem(adapter, position);
        // Starts hidden, so only Director and Executive end up with a visible badge. A null role
        // makes the switch throw.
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
