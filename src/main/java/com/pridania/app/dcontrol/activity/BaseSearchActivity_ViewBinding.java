/*
 * Connects BaseSearchActivity to its layout. The constructor looks up the back button, search
 * view, result list, cancel button and load prompt, assigns each to the activity's field, and
 * sends cancel clicks to onClickCancel. unbind sets every one of those fields back to null and
 * removes the cancel listener. After that the binding cannot be used again.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  private View cancelView;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    // The decor view is the default root, so every id is searched across the window's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(final BaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // view type.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    target.mRvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'mRvSearchContent'", SwipeRecyclerView.class);
    // Only the cancel button gets a click handler here, so it is also held in cancelView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    // Debouncing drops repeated taps that come in quick succession, so onClickCancel runs once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // Setting target to null first makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mSearchView = null;
    target.mRvSearchContent = null;
    target.mBtnCancel = null;
    target.mLoadPromptView = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
