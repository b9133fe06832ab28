/*
 * Hosts four tab screens in one container. initViews fills the class list in tab order, and
 * initDatas adds four tabs in that same order. Selecting a tab replaces the container's content
 * with the decor view of the activity at that position, using a theme chosen for that class. The
 * tab order and list order must stay aligned, because the tab position indexes straight into
 * mActivities. Back moves the whole task to the background instead of finishing.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.home.AccountActivity;
import com.pridania.app.dcontrol.activity.home.CustomActivity;
import com.pridania.app.dcontrol.activity.home.HouseAerialViewActivity;
import com.pridania.app.dcontrol.activity.home.WorkActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivityGroup implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.main_fragment_container)
    ViewGroup mViewGroup;
    @BindView(R.id.navigation_bar)
    TabLayout mNavigationBar;
    /**
     * Indexed by tab position: 0 is work, 1 custom, 2 houses, 3 account.
     */
    private List<Class<? extends Activity>> mActivities = new ArrayList<>();

    public HomeActivity() {
        super(true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Cleared first so that a repeated initViews does not append a second copy of the classes
        // and shift the positions.
        mActivities.clear();
        mActivities.add(WorkActivity.class);
        mActivities.add(CustomActivity.class);
        mActivities.add(HouseAerialViewActivity.class);
        mActivities.add(AccountActivity.class);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The listener is added before the tabs, so when TabLayout selects the first tab on adding
        // it, onTabSelected shows the work screen.
        mNavigationBar.addOnTabSelectedListener(this);
        mNavigationBar.addTab(newTab(R.drawable.selector_work, R.string.title_work));
        mNavigationBar.addTab(newTab(R.drawable.selector_custom, R.string.title_custom));
        mNavigationBar.addTab(newTab(R.drawable.selector_house, R.string.title_houses));
        mNavigationBar.addTab(newTab(R.drawable.selector_account, R.string.title_account));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        super.moveTaskToBack(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Class<? extends Activity> clazz = mActivities.get(tab.getPosition());
        // The immersive theme is the default, used for WorkActivity and any class without its own
        // branch; for example, position 2 maps to HouseAerialViewActivity and gets AppTheme_House.
        int theme = R.style.AppTheme_Immersive;
        if (clazz.equals(CustomActivity.class)) {
            theme = R.style.AppTheme_Custom;
        } else if (clazz.equals(HouseAerialViewActivity.class)) {
            theme = R.style.AppTheme_House;
        } else if (clazz.equals(AccountActivity.class)) {
            theme = R.style.AppTheme_Account;
        }
        // Only the selected screen's view stays attached; the previous one is removed before the
        // new decor view is added to fill the container.
        mViewGroup.removeAllViews();
        mViewGroup.dispatchWindowFocusChanged(true);
        mViewGroup.addView(getDecorView(theme, clazz), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private TabLayout.Tab newTab(@DrawableRes int iconId, @StringRes int textId) {
        TabLayout.Tab tab = mNavigationBar.newTab();
        tab.setCustomView(R.layout.item_tab_vertical);
        View v = tab.getCustomView();
        // If the tab has no custom view, it is returned without an icon or text.
        if (v == null) {
            return tab;
        }
        ((ImageView) v.findViewById(R.id.iv_icon)).setImageResource(iconId);
        ((TextView) v.findViewById(R.id.tv_text)).setText(textId);
        return tab;
    }
}
