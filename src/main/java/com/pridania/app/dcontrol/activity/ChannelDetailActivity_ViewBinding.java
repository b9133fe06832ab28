/*
 * Looks up the channel list, load prompt and time button in a ChannelDetailActivity's view tree,
 * stores them in the activity's fields, and routes taps on the time button to the activity's
 * no-argument onViewClicked. unbind reverses this by clearing the fields and detaching the click
 * listener. The constructor has to run after the activity's layout is in place, because each
 * required lookup throws if the id is missing or the view has the wrong type. A binding can be
 * unbound only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  private ChannelDetailActivity target;

  /**
   * Keeps the time button itself so unbind can still detach its listener after the activity's
   * mBtnTime field has been nulled.
   */
  private View view2131296425;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    // With no explicit root view, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'mRvChannel'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    // One lookup feeds both the mBtnTime field and the click wiring, so the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewClicked'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
    view2131296425 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap normally calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChannel = null;
    target.mLoadPromptView = null;
    target.mBtnTime = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it alive.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
