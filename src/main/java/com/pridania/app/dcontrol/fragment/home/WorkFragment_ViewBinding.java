/*
 * Wires a WorkFragment to its inflated layout by finding the estate button, the RecyclerView and
 * the load prompt view by id and assigning them to its fields. The estate button also forwards
 * debounced clicks to onViewClicked, which replaces the @OnClick annotation at runtime. unbind
 * nulls the three fields and detaches that listener, and it throws if called a second time on the
 * same binding.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Kept so that unbind can detach the click listener from the estate button.
   */
  private View ibEstateView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_estate, "field 'mIbEstate' and method 'onViewClicked'");
    target.mIbEstate = Utils.castView(view, R.id.ib_estate, "field 'mIbEstate'", ItemButton.class);
    ibEstateView = view;
    // Clicks arrive in onViewClicked, which opens the estate dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbEstate = null;
    target.mRvContent = null;
    target.mLoadPromptView = null;

    // Removing the listener keeps the view from holding the anonymous listener, which references
    // the fragment.
    ibEstateView.setOnClickListener(null);
    ibEstateView = null;
  }
}
