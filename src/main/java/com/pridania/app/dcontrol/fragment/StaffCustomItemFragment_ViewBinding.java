/*
 * Binds StaffCustomItemFragment's list, refresh layout and prompt view to views found by id in its
 * layout, and clears them on unbind. The fragment's guard in onRefresh checks the list field,
 * which stays null until this constructor runs. Unbind may happen only once.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class StaffCustomItemFragment_ViewBinding implements Unbinder {
    private StaffCustomItemFragment target;

    @UiThread
    public StaffCustomItemFragment_ViewBinding(StaffCustomItemFragment target, View source) {
        this.target = target;

        // Each view is required: a missing id or a wrong view type throws with the quoted field
        // name.
        target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
        target.mRefreshCustom = Utils.findRequiredViewAsType(source, R.id.refresh_custom, "field 'mRefreshCustom'", SwipeRefreshLayout.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffCustomItemFragment target = this.target;
        // The first unbind cleared the target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these are null again, so the fragment's null check on the list view skips
        // any later refresh.
        target.mRvCustom = null;
        target.mRefreshCustom = null;
        target.mLoadPromptView = null;
    }
}
