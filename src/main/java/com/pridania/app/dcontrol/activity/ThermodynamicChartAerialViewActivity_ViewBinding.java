/*
 * Connects ThermodynamicChartAerialViewActivity's label container, image marker view and load
 * prompt view to their views in the layout, and clears them on unbind.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ImageMarkerView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class ThermodynamicChartAerialViewActivity_ViewBinding implements Unbinder {
  private ThermodynamicChartAerialViewActivity target;

  @UiThread
  public ThermodynamicChartAerialViewActivity_ViewBinding(ThermodynamicChartAerialViewActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermodynamicChartAerialViewActivity_ViewBinding(ThermodynamicChartAerialViewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout has
    // to contain all three views.
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.mImageSurfaceView = Utils.findRequiredViewAsType(source, R.id.image_surface, "field 'mImageSurfaceView'", ImageMarkerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermodynamicChartAerialViewActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelContainer = null;
    target.mImageSurfaceView = null;
    target.mLoadPromptView = null;
  }
}
