/*
 * Stand-alone view helpers that share no state. They widen a DrawerLayout's left swipe edge by
 * reflection, replace toolbar menu items with inflated text action views, test whether a view is
 * fully visible or covered by later siblings, and register a layout listener that fires only once.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;

import java.lang.reflect.Field;

public class IViewCompat {

    /**
     * Reads the private field mLeftDragger of the DrawerLayout and then mEdgeSize of that
     * ViewDragHelper, and raises the edge size to a fraction of the display width. Because
     * getDeclaredField looks only at the exact runtime class, a DrawerLayout subclass throws
     * NoSuchFieldException, which is caught, and the drawer stays unchanged.
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The edge is never narrowed. On a 1080 px wide display with a fraction of 0.3, the
            // new value is (int) 324.0 = 324, and a current edge of 40 becomes 324, while a
            // current edge of 400 stays 400.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Toolbar menu 显示文字
     * @param activity
     * @param menu
     */
    public static void onCreateOptionsMenu(Activity activity, Menu menu){
        // The size is read once, and each item gets its own inflated action view. Tapping the text
        // calls performIdentifierAction with the item's id, so the tap is handled as if the menu
        // item itself had been chosen.
        int size = menu.size();
        for(int i = 0; i < size; i++){
            View actionView = View.inflate(activity, R.layout.item_menu_action_layout, null);
            TextView actionText = ButterKnife.findById(actionView, R.id.actionItem);
            MenuItem item = menu.getItem(i);
            MenuItemCompat.setActionView(item, actionView);

            actionText.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 1));

            Drawable icon = item.getIcon();
            CharSequence title = item.getTitle();
            // An icon takes priority: it is drawn as the text view's background and the text is
            // cleared. Without an icon, the title is shown with no background.
            if(icon != null){
                actionText.setBackgroundDrawable(icon);
                actionText.setText(null);
            }else{
                actionText.setBackgroundDrawable(null);
                actionText.setText(title);
            }
        }
    }

    public static boolean isAllLocalVisible(View view){
        Rect localVisibleRect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is visible. A 200×100 view
        // clipped by 20 px at its top gives a rect whose top is 20, so the method returns false.
        boolean visible = view.getLocalVisibleRect(localVisibleRect);
        // The visible part must start at the origin and span the view's whole width and height.
        return visible && localVisibleRect.top == 0 && localVisibleRect.left == 0
                && localVisibleRect.width() == view.getWidth() && localVisibleRect.height() == view.getHeight();
    }

    /**
     * view是否完全被覆盖
     * @param view
     * @return true：被覆盖
     */
    public static boolean isViewCovered(View view){
        //判断View是否已经显示在屏幕上
        Rect selfRect = new Rect();
        // The view's visible rect in screen coordinates is compared with its measured size. A view
        // measured 300 px tall with only 250 px on screen counts as not fully shown.
        boolean isShown = view.getGlobalVisibleRect(selfRect);
        //判断是否完全显示
        boolean isFullyShown = selfRect.bottom - selfRect.top >= view.getMeasuredHeight() && selfRect.right - selfRect.left >= view.getMeasuredWidth();

        // A view that is off screen or only partly shown is reported as covered.
        if (!(isShown && isFullyShown)) return true;

        //获取当前view
        View currentView = view;
        //逐级向上判断parent
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) currentView.getParent();

            //判断父控件是否可见
            if (currentParent.getVisibility() != View.VISIBLE) {
                return true;
            }
            // In the default drawing order, children with a higher index are drawn later, so only
            // siblings after the current view are checked as possible covers.
            int start = indexOfViewInParent(currentView, currentParent);
            for (int i = start + 1; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                //获取当前view的region
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                // Siblings that are invisible or gone are skipped.
                if (otherView.getVisibility() != View.VISIBLE) continue;
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                // Any overlap counts as covered, even a partial one. Rect.intersects needs a
                // strict overlap, so siblings that only share an edge do not count.
                if (Rect.intersects(viewRect, otherViewRect)) {
                    return true;
                }
            }
            // Moves one level up and repeats the sibling check. The loop ends when the parent is
            // no longer a ViewGroup, and false is returned only if no ancestor is hidden and no
            // later sibling overlaps at any level.
            currentView = currentParent;
        }
        return false;
    }

    private static int indexOfViewInParent(View view, ViewGroup parent) {
        return parent.indexOfChild(view);
    }

    public static void setOnceOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The wrapper removes itself (this refers to the wrapper, not to the caller's
                // listener) before delegating, so the caller's listener runs on the first global
                // layout pass only.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }
}
