/*
 * Hosts two tabs above a child container. The tab layout reports selections to this fragment, and
 * the base class's fragment helper is given one ToVisitCustomFragment per tab before two captioned
 * tabs are added. This class defines no tab callbacks, so BaseTabFragment handles the selections.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

/**
 * 客户 - 待回访列表
 */
public class ToVisitListFragment extends BaseTabFragment {

    @BindView(R.id.tab_custom)
    TabLayout mTabCustom;

    public static ToVisitListFragment newInstance() {
        ToVisitListFragment fragment = new ToVisitListFragment();

        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // TabLayout selects the first tab added to an empty layout, so this listener sees that
        // selection only if it is registered before the tabs are added.
        mTabCustom.addOnTabSelectedListener(this);
        getFragmentHelper().setFragments(
                ToVisitCustomFragment.newInstance(),
                ToVisitCustomFragment.newInstance()
        );
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTabCustom.addTab(mTabCustom.newTab().setText("新客户（100）"));
        mTabCustom.addTab(mTabCustom.newTab().setText("复访客户（100）"));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_to_visit_list;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
