/*
 * Looks up a legend row's name text and its circle and square colour views by id in the source
 * view and stores them on the holder. unbind clears the holder reference first, then nulls those
 * three fields, and throws if called twice.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.CircleImageView;

public class LegendAdapter$LegendViewHolder_ViewBinding implements Unbinder {
  private LegendAdapter.LegendViewHolder target;

  @UiThread
  public LegendAdapter$LegendViewHolder_ViewBinding(LegendAdapter.LegendViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // findRequiredViewAsType fails if the id is absent or the view has another type. The row
    // layout must therefore hold a CircleImageView under this id and an AppCompatImageView under
    // the next.
    target.mIvCircleColor = Utils.findRequiredViewAsType(source, R.id.iv_circle_color, "field 'mIvCircleColor'", CircleImageView.class);
    target.mIvSquareColor = Utils.findRequiredViewAsType(source, R.id.iv_square_color, "field 'mIvSquareColor'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegendAdapter.LegendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCircleColor = null;
    target.mIvSquareColor = null;
  }
}
