/*
 * Adds one-based paging to the library's swipe list: the constructor sets the superclass's private
 * page counter to 1, setCurrentPage raises any value below 1 to 1, and setResultSize moves back
 * one page when the result size is -1. It also colors the load-more footer with the theme's window
 * background and remembers which child opened a context menu, so getContextMenuInfo can return
 * that child's position and id.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.util.Utils;

import net.izhuo.app.library.compat.IAttrCompat;
import net.izhuo.app.library.widget.ISwipeRecyclerView;

public class SwipeRecyclerView extends ISwipeRecyclerView {

    private AdapterView.AdapterContextMenuInfo mContextMenuInfo;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Writes the inherited private field through reflection so paging starts at 1 from
        // construction; this depends on the superclass keeping a field named mCurrentPage.
        Utils.setSuperPrivateFieldValue(this, "mCurrentPage", 1);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        if (currentPage < 1) {
            currentPage = 1;
        }
        super.setCurrentPage(currentPage);
    }

    @Override
    public void setResultSize(int resultSize) {
        super.setResultSize(resultSize);
        // Steps back one page, e.g. page 3 becomes 2; on page 1 the clamp in setCurrentPage keeps
        // it at 1.
        if (resultSize == -1) {
            setCurrentPage(getCurrentPage() - 1);
        }
    }

    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }

    @Override
    protected View getFooterView(Context context) {
        final View view = super.getFooterView(context);
        // If reading the theme attribute throws, the app's own background color is used instead.
        try {
            view.setBackgroundColor(IAttrCompat.getColor(context, android.R.attr.windowBackground, 0));
        } catch (Exception e) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWindowBackground));
        }
        return view;
    }

    @Override
    protected AdapterView.AdapterContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        final int position = getChildAdapterPosition(originalView);
        final long id = getChildItemId(originalView);
        // Stored before calling super, so a menu built during that call reads this child's
        // position and id through getContextMenuInfo.
        mContextMenuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, id);
        return super.showContextMenuForChild(originalView);
    }
}
