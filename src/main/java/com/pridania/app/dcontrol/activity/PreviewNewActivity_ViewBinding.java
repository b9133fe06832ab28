/*
 * Wires PreviewNewActivity's two annotated views to their click handler. The constructor looks up
 * layout_enclosure and mContainer, stores them in the activity's fields and routes both clicks to
 * onViewClicked; unbind undoes all of it. The extra View fields keep the views so that their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class PreviewNewActivity_ViewBinding implements Unbinder {
  private PreviewNewActivity target;

  private View layoutEnclosureView;

  private View containerView;

  @UiThread
  public PreviewNewActivity_ViewBinding(PreviewNewActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewNewActivity_ViewBinding(final PreviewNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_enclosure, "field 'layoutEnclosure' and method 'onViewClicked'");
    target.layoutEnclosure = Utils.castView(view, R.id.layout_enclosure, "field 'layoutEnclosure'", ImageView.class);
    layoutEnclosureView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer' and method 'onViewClicked'");
    target.mContainer = Utils.castView(view, R.id.mContainer, "field 'mContainer'", RelativeLayout.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewNewActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEnclosure = null;
    target.mContainer = null;

    layoutEnclosureView.setOnClickListener(null);
    layoutEnclosureView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
