/*
 * Builds the titled home-tab fragments. The customer and houses tabs are chosen by the role
 * currently held in RoleCompat, so setRole must run before they are requested for the choice to
 * match the user. The work and account tabs do not depend on the role, and each fragment gets its
 * tab title before it is returned.
 */
package com.pridania.app.dcontrol.compat;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.fragment.BaseFragment;
import com.pridania.app.dcontrol.fragment.ExecutiveCustomFragment;
import com.pridania.app.dcontrol.fragment.NotDataFragment;
import com.pridania.app.dcontrol.fragment.home.AccountFragment;
import com.pridania.app.dcontrol.fragment.home.CustomFragment;
import com.pridania.app.dcontrol.fragment.home.HousesAerialViewFragment;
import com.pridania.app.dcontrol.fragment.home.WorkFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;

/**
 * 角色 Fragment 转换
 */
public class RoleFragmentCompat {

    /**
     * 获取工作 Fragment
     *
     * @return BaseFragment
     */
    public static BaseFragment getWorkFragment(EstateHelper.OnEstateChangedListener changedListener) {
        // The estate change listener is passed straight through to WorkFragment.newInstance.
        return WorkFragment
                .newInstance(changedListener)
                .setTitle(R.string.title_work);
    }

    /**
     * 获取账户 Fragment
     *
     * @return AccountFragment
     */
    public static BaseFragment getAccountFragment() {
        return new AccountFragment()
                .setTitle(R.string.title_account);
    }

    /**
     * 获取客户 Fragment
     *
     * @return CustomFragment
     */
    public static BaseFragment getCustomFragment() {
        // This instance is kept for any role the switch does not list; the listed roles replace
        // it.
        BaseFragment fragment = new CustomFragment();
        switch (RoleCompat.getRole()) {
            case PropertyConsultant:
            case Director:
                fragment = new CustomFragment();
                break;
            case Executive:
            case Governor:
                // Executive and Governor, the roles isManager treats as managers, get the
                // executive customer list.
                fragment = new ExecutiveCustomFragment();
                break;
            case Financial:
                // Financial users get a placeholder with the launcher icon and a no-customers
                // message instead of a list.
                fragment = NotDataFragment
                        .newInstance(R.mipmap.ic_launcher, R.string.label_not_custom);
                break;
        }
        return fragment.setTitle(R.string.title_custom);
    }

    /**
     * 获取楼盘 Fragment
     *
     * @return Fragment
     */
    public static BaseFragment getHousesFragment() {
        // Every listed role except Financial gets the aerial view, Financial gets a placeholder,
        // and any unlisted role keeps this default.
        BaseFragment fragment = new HousesAerialViewFragment();
        switch (RoleCompat.getRole()) {
            case PropertyConsultant:
            case Director:
            case Executive:
            case Governor:
                fragment = new HousesAerialViewFragment();
                break;
            case Financial:
                fragment = NotDataFragment
                        .newInstance(R.mipmap.ic_launcher, R.string.label_not_houses);
                break;
        }
        return fragment.setTitle(R.string.title_houses);
    }
}
