/*
 * Home screen that builds its bottom navigation tabs and their fragments from a list of HomeMenu
 * entries. The theme is picked by role before the base onCreate runs. initViews then connects the
 * socket, starts auto-update and creates the four role-specific fragments, and initDatas feeds the
 * cached default menus into onEstateChanged, which rebuilds the tabs. As an estate listener, that
 * same method can run again with a new list. Selecting a tab looks up the fragment at that
 * position and sets the theme, bar colours, status bar and action bar for it. Back moves the task
 * to the background instead of finishing.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.AppCompat;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.compat.RoleFragmentCompat;
import com.pridania.app.dcontrol.compat.ThemeCompat;
import com.pridania.app.dcontrol.entity.HomeMenu;
import com.pridania.app.dcontrol.enums.HomeMenuType;
import com.pridania.app.dcontrol.fragment.BaseFragment;
import com.pridania.app.dcontrol.fragment.home.AccountFragment;
import com.pridania.app.dcontrol.fragment.home.CustomFragment;
import com.pridania.app.dcontrol.fragment.home.HousesAerialViewFragment;
import com.pridania.app.dcontrol.fragment.home.WorkFragment;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.socket.SocketHelper;

import java.util.List;

import net.izhuo.app.library.IFragment;
import net.izhuo.app.library.helper.IFragmentHelper;

public class MainActivity extends BaseTabActivity implements EstateHelper.OnEstateChangedListener {

    /**
     * Menu list most recently applied; null until the first accepted onEstateChanged call, then
     * used with equals to skip rebuilding for an identical list.
     */
    private List<HomeMenu> mHomeMenus;
    /**
     * Created once in initViews and reused on every rebuild. onEstateChanged never removes the
     * work fragment, so it is only added when absent; the other three are removed and re-added.
     */
    private IFragment mWorkFragment, mCustomFragment, mHousesFragment, mAccountFragment;
    @BindView(R.id.navigation_bar)
    protected TabLayout mNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the layout inflated there uses this theme; managers
        // get the dark variant.
        setTheme(RoleCompat.isManager() ? R.style.AppTheme_Main_Dark : R.style.AppTheme_Main);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        SocketHelper.connect();
        AppCompat.autoupdate(this);
        // Tab selection goes through this activity's onTabSelected, which refreshes the system
        // bars before the base class handles the switch.
        mNavigationBar.addOnTabSelectedListener(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // Unlike the other three factories, the work fragment factory receives the activity.
        mWorkFragment = RoleFragmentCompat.getWorkFragment(this);
        mCustomFragment = RoleFragmentCompat.getCustomFragment();
        mHousesFragment = RoleFragmentCompat.getHousesFragment();
        mAccountFragment = RoleFragmentCompat.getAccountFragment();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Starts from the cached default menus; a later estate change with a different list
        // replaces them.
        onEstateChanged(EstateHelper.getDefaultCachesHomeMenus());
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background rather than finishing, so the home screen and its
        // fragments survive a back press.
        super.moveTaskToBack(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Runs before super so the theme and bars match the fragment that the helper holds at this
        // tab position.
        refreshSystemBar(tab.getPosition());
        super.onTabSelected(tab);
    }

    @Override
    public void onEstateChanged(List<HomeMenu> homeMenus) {
        // && binds tighter than ||, so this returns on a null list or on a list equal to the
        // current one. Repeated identical notifications therefore leave the tabs untouched.
        if (homeMenus == null || mHomeMenus != null && mHomeMenus.equals(homeMenus)) {
            return;
        }
        mHomeMenus = homeMenus;
        // Clears all tabs and every non-work fragment, then adds them back in the order of
        // homeMenus.
        mNavigationBar.removeAllTabs();
        MainActivity activity = this;
        IFragmentHelper helper = getFragmentHelper();
        Stream.of(mCustomFragment, mHousesFragment, mAccountFragment).forEach(helper::removeFragment);
        Stream.of(mHomeMenus)
                .forEach(homeMenu -> {
                    HomeMenuType type = homeMenu.geHomeMenuType();
                    // An entry whose type is null adds neither a tab nor a fragment.
                    if (type == null) {
                        return;
                    }
                    String resourceName = homeMenu.getResourceName();
                    switch (type) {
                        case Work:
                            // Guard needed because the work fragment is kept across rebuilds;
                            // adding it again would duplicate it in the helper.
                            if (!helper.getFragments().contains(mWorkFragment)) {
                                helper.addFragments(mWorkFragment);
                            }
                            // Each case adds its fragment and its tab together, so both lists grow
                            // in step. Titles come from the menu's resourceName, not from fixed
                            // strings.
                            mNavigationBar.addTab(activity.newTab(R.drawable.selector_work, resourceName));
                            break;
                        case Custom:
                            helper.addFragments(mCustomFragment);
                            mNavigationBar.addTab(activity.newTab(R.drawable.selector_custom, resourceName));
                            break;
                        case Houses:
                            helper.addFragments(mHousesFragment);
                            mNavigationBar.addTab(activity.newTab(R.drawable.selector_house, resourceName));
                            break;
                        case Account:
                            helper.addFragments(mAccountFragment);
                            mNavigationBar.addTab(activity.newTab(R.drawable.selector_account, resourceName));
                            break;
                    }
                });
    }

    @Override
    public int getContainerId() {
        return R.id.main_fragment_container;
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    /**
     * Builds a tab with the vertical item layout, a drawable selector icon and the title. If no
     * custom view is available, the tab is returned without an icon or text.
     */
    private TabLayout.Tab newTab(@DrawableRes int resId, CharSequence titleText) {
        TabLayout.Tab tab = mNavigationBar.newTab();
        tab.setCustomView(R.layout.item_tab_vertical);
        View view = tab.getCustomView();
        if (view == null) {
            return tab;
        }
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(resId);
        ((TextView) view.findViewById(R.id.tv_text)).setText(titleText);
        return tab;
    }

    /**
     * Starts from the immersive theme with both bars shown. Custom fragment: custom theme, both
     * bars shown. Houses aerial view: house theme, both bars hidden. Account: account theme,
     * status bar shown, action bar hidden. The work fragment and any other type keep the defaults.
     */
    private void refreshSystemBar(int position) {
        // Refresh theme
        ActionBar actionBar = getSupportActionBar();
        int themeId = R.style.AppTheme_Immersive;
        boolean showStatusBar = true;
        boolean showActionBar = true;
        IFragment fragment = getFragmentHelper().getFragment(position);
        if (!(fragment instanceof WorkFragment)) {
            if (fragment instanceof CustomFragment) {
                themeId = R.style.AppTheme_Custom;
            } else if (fragment instanceof HousesAerialViewFragment) {
                showStatusBar = false;
                showActionBar = false;
                themeId = R.style.AppTheme_House;
            } else if (fragment instanceof AccountFragment) {
                showActionBar = false;
                themeId = R.style.AppTheme_Account;
            }
        } else {
            themeId = R.style.AppTheme_Immersive;
        }
        // The theme is set after the activity already exists, so ThemeCompat is called next to
        // apply the new system bar colour and status bar visibility.
        setTheme(themeId);
        ThemeCompat.refreshSystemBarColor(this);
        ThemeCompat.refreshStatusBarVisibility(this, showStatusBar);
        if (actionBar != null) {
            if (showActionBar) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
        // The title changes only for BaseFragment subclasses; for any other fragment the previous
        // title stays.
        if (fragment instanceof BaseFragment) {
            setTitle(((BaseFragment) fragment).getTitle());
        }
    }
}
