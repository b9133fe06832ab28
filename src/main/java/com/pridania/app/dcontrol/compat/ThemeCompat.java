/*
 * Wraps an activity's content in a custom system bar and keeps the status bar flags, bar colours
 * and bar elevation in step across API levels; on API 21+ the bar is a toolbar with a coloured
 * status-bar filler above it. A static block picks one ThemeDelegate by SDK level, and the public
 * methods hand the level-specific work to it. createContentView builds the bar and tags its views
 * with the generated IDs ID_STATUS_BAR, ID_ACTION_BAR and ID_SYSTEM_BAR. The refresh methods and
 * setActionBarElevation later find views by those IDs and skip any that are absent, so their view
 * changes only show after createContentView ran with immersiveEnable on.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.helper.StatusBarHelper;
import com.pridania.app.dcontrol.widget.IToolbar;

import net.izhuo.app.library.compat.IAttrCompat;
import net.izhuo.app.library.util.IAppUtils;

/**
 * @brief ActionBar、StatusBar、SystemBar、ActionBarElevation兼容。
 */
public class ThemeCompat {
    /**
     * Chosen once in the static block below and shared by every activity; all public methods that
     * touch window flags, bar construction or elevation go through it.
     */
    private static ThemeDelegate DELEGATE;
    /**
     * Fully opaque ARGB colour of the divider line that KitkatThemeDelegate draws under the
     * toolbar where no elevation shadow is used.
     */
    private static final int COLOR_TOOlBAR_DIVIDER = 0xFFCECECE;
    /**
     * Given only to the status-bar filler view that ImmersiveThemeDelegate puts above the toolbar,
     * so below API 21 no view carries it; View.generateViewId() values never clash with the
     * build-time R.id values.
     */
    public static final int ID_STATUS_BAR = View.generateViewId();
    /** @brief IToolBar */
    public static final int ID_ACTION_BAR = View.generateViewId();
    /** @brief 装载IToolBar与分隔线或者阴影的容器 */
    public static final int ID_SYSTEM_BAR = View.generateViewId();

    /**
     * Level-specific steps: lay the window out under the status bar, optionally push views below
     * it, build the bar container around a toolbar, and apply an elevation to a bar already built.
     */
    private interface ThemeDelegate {
        void setLayoutFullscreen(Activity activity);

        /**
         * views are the ones to shift below the status bar; only ImmersiveThemeDelegate uses them,
         * the other two ignore them.
         */
        void setLayoutFullscreenFitSysytem(Activity activity, View... views);

        View createSystemBar(Activity activity, Toolbar toolBar);

        void setActionBarElevation(Activity activity, float sysbarElevation);
    }

    private static class NormalThemeDelegate implements ThemeDelegate {

        /**
         * Handles everything below API 21, where the bar shows a divider line instead of an
         * elevation shadow.
         */
        private KitkatThemeDelegate mKitkatThemeDelegate = new KitkatThemeDelegate();

        @Override
        public void setLayoutFullscreen(Activity activity) {
            if (Build.VERSION.SDK_INT>=21) {
                StatusBarHelper.setStatusBarMode(activity);
            } else {
                mKitkatThemeDelegate.setLayoutFullscreen(activity);
            }
        }

        @Override
        public void setLayoutFullscreenFitSysytem(Activity activity, View... views) {
            setLayoutFullscreen(activity);
        }

        @Override
        public View createSystemBar(Activity activity, Toolbar toolBar) {
            if (Build.VERSION.SDK_INT>=21) {
                // -1 is MATCH_PARENT width; the height comes from the theme's actionBarSize,
                // giving the toolbar a fixed action bar height inside the wrap_content container.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, IAttrCompat.getValue(activity,
                        R.attr.actionBarSize, 0));
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(toolBar, layoutParams);
                // A LinearLayout without a background has no outline to cast a shadow from; BOUNDS
                // uses its rectangle so the elevation set next becomes visible.
                layout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                layout.setElevation(IAttrCompat.getValue(activity, R.attr.actionBarElevation, 0));
                return layout;
            }
            return mKitkatThemeDelegate.createSystemBar(activity, toolBar);
        }

        @Override
        public void setActionBarElevation(Activity activity, float sysbarElevation) {
            if (Build.VERSION.SDK_INT>=21) {
                // ID_SYSTEM_BAR is set by createContentView on the container this delegate
                // returned; when no bar was built the lookup is null and nothing changes.
                View view = activity.findViewById(ID_SYSTEM_BAR);
                if (view!=null) {
                    view.setElevation(sysbarElevation);
                }
            } else {
                mKitkatThemeDelegate.setActionBarElevation(activity, sysbarElevation);
            }
        }
    }

    private static class KitkatThemeDelegate implements ThemeDelegate {
        /**
         * Lets setActionBarElevation find the divider again after createSystemBar added it.
         */
        public static final int ID_ACTION_BAR_DIVIDER = View.generateViewId();

        @Override
        public void setLayoutFullscreen(Activity activity) {
            StatusBarHelper.setStatusBarMode(activity);
        }

        @Override
        public void setLayoutFullscreenFitSysytem(Activity activity, View... views) {
            setLayoutFullscreen(activity);
        }

        @Override
        public View createSystemBar(Activity activity, Toolbar toolBar) {
            LinearLayout.LayoutParams toolBarLayoutParams = new LinearLayout.LayoutParams(-1, IAttrCompat.getValue(activity,
                    R.attr.actionBarSize, 0));
            // The divider's height is the actionBarElevation value, so the elevation is shown as a
            // line that many pixels thick instead of a shadow.
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(-1, IAttrCompat.getValue(activity,
                    R.attr.actionBarElevation, 0));
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            View divider = new View(activity);
            divider.setBackgroundColor(COLOR_TOOlBAR_DIVIDER);
            divider.setId(ID_ACTION_BAR_DIVIDER);
            layout.addView(toolBar, toolBarLayoutParams);
            layout.addView(divider, dividerLayoutParams);
            return layout;
        }

        @Override
        public void setActionBarElevation(Activity activity, float sysbarElevation) {
            // The elevation becomes the divider height in whole pixels: 4.7f is cut to 4, and 0
            // gives a zero-height line.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) sysbarElevation);
            View divider = activity.findViewById(ID_ACTION_BAR_DIVIDER);
            if (divider!=null) {
                divider.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Lays content out under a transparent status bar and fills that area with its own coloured
     * view placed above the toolbar.
     */
    @RequiresApi(api = 21)
    private static class ImmersiveThemeDelegate implements ThemeDelegate {

        @Override
        public void setLayoutFullscreen(Activity activity) {
            int option = 0;
            // The light status bar flag is added only on API 23+ and when the theme sets
            // windowLightStatusBar; both branches extend the layout under the status bar with
            // stable insets and sticky immersive mode.
            if (Build.VERSION.SDK_INT>=23&&IAttrCompat.getBoolean(activity,
                    android.R.attr.windowLightStatusBar, false)) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            Window window = activity.getWindow();
            // setSystemUiVisibility replaces the whole flag set, so flags set earlier on the decor
            // view are dropped.
            window.getDecorView().setSystemUiVisibility(option);
            // Both bars are left non-translucent, whatever the theme set: a translucent status bar
            // would ignore the colour below and dim the status bar view.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    |WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so
            // the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colour 0 is fully transparent, so the ID_STATUS_BAR view lying under the status bar
            // shows its own colour there.
            window.setStatusBarColor(0);
            StatusBarHelper.setStatusBarMode(activity);
        }

        @Override
        public void setLayoutFullscreenFitSysytem(Activity activity, View... views) {
            // Null or empty views skip the shifting, but the window still goes fullscreen below.
            if (null!=views&&views.length>0) {
                for (int i = 0; i<views.length; i++) {
                    View view = views[i];
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Only views whose params carry margins are moved. Each call adds the status
                    // bar height again, so two calls on one view with a 24 px status bar push it
                    // down 48 px.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += IAppUtils.getStatusBarHeight(activity);
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
            setLayoutFullscreen(activity);
        }

        @Override
        public View createSystemBar(Activity activity, Toolbar toolBar) {
            // The filler is exactly as tall as the status bar, so with content drawn under the
            // status bar the toolbar starts just below it.
            LinearLayout.LayoutParams statusBarLayoutParams = new LinearLayout.LayoutParams(-1, IAppUtils.getStatusBarHeight(activity));
            LinearLayout.LayoutParams toolBarLayoutParams = new LinearLayout.LayoutParams(-1, IAttrCompat.getValue(activity,
                    R.attr.actionBarSize, 0));
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            View statusBar = new View(activity);
            statusBar.setId(ID_STATUS_BAR);
            // Takes colorPrimaryDark now; refreshSystemBarColor can recolour it later through
            // ID_STATUS_BAR.
            statusBar.setBackgroundColor(IAttrCompat.getColor(activity, R.attr.colorPrimaryDark, 0));
            layout.addView(statusBar, statusBarLayoutParams);
            layout.addView(toolBar, toolBarLayoutParams);
            layout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            layout.setElevation(IAttrCompat.getValue(activity, R.attr.actionBarElevation, 0));
            return layout;
        }

        @Override
        public void setActionBarElevation(Activity activity, float sysbarElevation) {
            View view = activity.findViewById(ID_SYSTEM_BAR);
            if (view!=null) {
                view.setElevation(sysbarElevation);
            }
        }
    }

    static {
        // Only API 21+ gets the immersive delegate, whose class is marked as needing API 21.
        if (Build.VERSION.SDK_INT>=21) {
            DELEGATE = new ImmersiveThemeDelegate();
        } else {
            DELEGATE = new NormalThemeDelegate();
        }
    }

    /**
     * @brief 刷新状态栏颜色，APP内部统一设置
     */
    public static void refreshSystemBarColor(Activity activity) {
        // Reads colorPrimaryDark, colorPrimary and actionBarElevation from the activity's current
        // theme, so calling this after a theme change repaints the bar with the new values.
        refreshSystemBarColor(activity, IAttrCompat.getColor(activity, R.attr.colorPrimaryDark, 0), IAttrCompat.getColor(activity,
                R.attr.colorPrimary, 0), IAttrCompat.getValue(activity, R.attr.actionBarElevation, 0));
        // Runs after the colours are applied, on every call of this overload.
        StatusBarHelper.setStatusBarMode(activity);
    }

    public static void refreshSystemBarColor(Activity activity, int colorPrimaryDark, int colorPrimary,
                                             float sysbarElevation) {
        // Each lookup is null unless createContentView built the bar for this activity; null views
        // are skipped below.
        View statusBar = activity.findViewById(ID_STATUS_BAR);
        View actionBar = activity.findViewById(ID_ACTION_BAR);
        activity.findViewById(ID_SYSTEM_BAR);
        if (null!=statusBar) {
            statusBar.setBackgroundColor(colorPrimaryDark);
        }
        if (null!=actionBar) {
            actionBar.setBackgroundColor(colorPrimary);
            // Only an IToolbar gets the title appearance from the theme's titleTextStyle; a plain
            // Toolbar keeps its own.
            if (actionBar instanceof IToolbar) {
                ((IToolbar) actionBar).setTitleTextAppearance(IAttrCompat.getResourceId(activity,
                        R.attr.titleTextStyle, 0));
            }
        }
        // On API 21+ this sets the container's real elevation; below that, KitkatThemeDelegate
        // resizes the divider to the same value in pixels.
        DELEGATE.setActionBarElevation(activity, sysbarElevation);
    }

    /**
     * @param visible GONE || VISIBLE
     * @brief 当前状态栏显示设置
     */
    public static void refreshStatusBarVisibility(Activity activity, boolean visible) {
        // The filler exists only when the immersive delegate built the bar, so otherwise this does
        // nothing; GONE also frees its height, moving the toolbar up to the top.
        View view = activity.findViewById(ID_STATUS_BAR);
        if (null!=view) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @brief 需要在setContentView之后调用
     */
    public static void setLayoutFullscreen(Activity activity, View... views) {
        DELEGATE.setLayoutFullscreenFitSysytem(activity, views);
    }

    public static View createContentView(AppCompatActivity activity, View view, ViewGroup.LayoutParams params,
                                         Toolbar toolbar) {
        // With immersiveEnable off, the view is returned unwrapped: window flags are left as they
        // are and the toolbar is not made the support action bar.
        boolean mImmersiveEnable = IAttrCompat.getBoolean(activity, R.attr.immersiveEnable, false);
        if (!mImmersiveEnable) {
            return view;
        }
        DELEGATE.setLayoutFullscreen(activity);
        // A toolbar found inside the inflated layout has a parent. Its slot is remembered and it
        // is detached, because createSystemBar adds it to a new container and a view can have only
        // one parent; a default toolbar has none, so index stays 0.
        ViewGroup viewGroup = (ViewGroup) toolbar.getParent();
        int index = 0;
        if (null!=viewGroup) {
            index = viewGroup.indexOfChild(toolbar);
            viewGroup.removeView(toolbar);
        }
        activity.setSupportActionBar(toolbar);
        // refreshSystemBarColor finds the toolbar by this ID; it replaces any ID the toolbar had
        // in its layout.
        toolbar.setId(ID_ACTION_BAR);
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        toolbar.requestFocus();
        // Full width with wrap_content (-2) height, so the container is as tall as the filler plus
        // toolbar, or the toolbar plus divider.
        LinearLayout.LayoutParams systemBarParams = new LinearLayout.LayoutParams(-1, -2);
        View systemBar = DELEGATE.createSystemBar(activity, toolbar);
        systemBar.setId(ID_SYSTEM_BAR);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // With no former parent, the bar goes first in the new layout, above the content.
        // Otherwise it takes the toolbar's old slot inside the content itself, and the returned
        // layout holds only the content.
        if (null==viewGroup) {
            layout.addView(systemBar, index, systemBarParams);
        } else {
            viewGroup.addView(systemBar, index, systemBarParams);
        }
        // The caller's params place the content in the vertical LinearLayout; the shorter
        // overloads pass MATCH_PARENT in both directions.
        layout.addView(view, params);
        return layout;
    }

    public static View createContentView(AppCompatActivity activity, View view, ViewGroup.LayoutParams params) {
        // With no toolbar given, a new IToolbar themed from the activity is used.
        return createContentView(activity, view, params, getDefaultToolbar(activity));
    }

    public static View createContentView(AppCompatActivity activity, View view) {
        return createContentView(activity, view, new LinearLayout.LayoutParams(-1, -1));
    }

    public static View createContentView(AppCompatActivity activity, @LayoutRes int layoutId) {
        return createContentView(activity, inflate(activity, layoutId));
    }

    public static View createContentView(AppCompatActivity activity, View view, Toolbar toolbar) {
        return createContentView(activity, view, new LinearLayout.LayoutParams(-1, -1), toolbar);
    }

    public static View createContentView(AppCompatActivity activity, @LayoutRes int layoutId, @IdRes int toolbarId) {
        View view = inflate(activity, layoutId);
        // toolbarId must name a Toolbar inside the inflated layout. A view of another type fails
        // the cast, and a missing one leaves the toolbar null, which fails at getParent() once
        // immersiveEnable is on.
        return createContentView(activity, view, (Toolbar) ButterKnife.findById(view, toolbarId));
    }

    public static View createContentView(AppCompatActivity activity, View view, @IdRes int toolbarId) {
        return createContentView(activity, view, (Toolbar) ButterKnife.findById(view, toolbarId));
    }

    private static Toolbar getDefaultToolbar(Activity activity) {
        // Wrapping the activity in a ContextThemeWrapper with the theme's actionBarTheme styles
        // the toolbar and its children with that theme.
        IToolbar toolbar = new IToolbar(new ContextThemeWrapper(activity, IAttrCompat.getResourceId(activity, R.attr
                .actionBarTheme, 0)));
        // The background starts as colorPrimary; refreshSystemBarColor may replace it later.
        toolbar.setBackgroundColor(IAttrCompat.getColor(activity, R.attr.colorPrimary, 0));
        return toolbar;
    }

    private static View inflate(Activity activity, @LayoutRes int layoutId) {
        // Inflating against android.R.id.content without attaching turns the root's layout_
        // attributes into LayoutParams while the view stays parentless, so createContentView can
        // add it itself.
        return LayoutInflater.from(activity).inflate(layoutId, (ViewGroup) ButterKnife.findById(activity, android.R.id.content),
                false);
    }
}
