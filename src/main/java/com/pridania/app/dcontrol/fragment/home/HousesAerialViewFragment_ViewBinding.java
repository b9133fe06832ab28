/*
 * Wires a HousesAerialViewFragment to its inflated layout by finding the label container, image
 * marker view and load prompt view by id and assigning them to the fragment's fields. unbind
 * clears the same three fields and may run only once, because it throws once target has been
 * cleared. This class attaches no listeners, so unbind has none to remove.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ImageMarkerView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class HousesAerialViewFragment_ViewBinding implements Unbinder {
  private HousesAerialViewFragment target;

  @UiThread
  public HousesAerialViewFragment_ViewBinding(HousesAerialViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is absent or the view has
    // a different type.
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.mImageSurfaceView = Utils.findRequiredViewAsType(source, R.id.image_surface, "field 'mImageSurfaceView'", ImageMarkerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesAerialViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelContainer = null;
    target.mImageSurfaceView = null;
    target.mLoadPromptView = null;
  }
}
