/*
 * Binds the search field, channel list, refresh layout and load prompt of a ChooseChannelActivity
 * into its fields. Taps on the search field go to onViewClicked. unbind clears every bound field
 * and removes the click listener, and it throws if called a second time.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class ChooseChannelActivity_ViewBinding implements Unbinder {
  private ChooseChannelActivity target;

  /**
   * Keeps the search field so its listener can still be removed after mSearchView has been
   * cleared.
   */
  private View view2131296905;

  @UiThread
  public ChooseChannelActivity_ViewBinding(ChooseChannelActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseChannelActivity_ViewBinding(final ChooseChannelActivity target, View source) {
    this.target = target;

    View view;
    // The search field is looked up once and serves both as mSearchView and as the click source.
    // If it is missing or not a TextView, the binding fails right away.
    view = Utils.findRequiredView(source, R.id.searchview, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.searchview, "field 'mSearchView'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    // Each required lookup throws if its id is absent from the layout, so the layout must contain
    // all four views.
    target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'mRvChannel'", RecyclerView.class);
    target.mRefreshChannel = Utils.findRequiredViewAsType(source, R.id.refresh_channel, "field 'mRefreshChannel'", SwipeRefreshLayout.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseChannelActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRvChannel = null;
    target.mRefreshChannel = null;
    target.mLoadPromptView = null;

    // Removing the listener lets the activity be released, because the anonymous listener holds a
    // reference to it.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
