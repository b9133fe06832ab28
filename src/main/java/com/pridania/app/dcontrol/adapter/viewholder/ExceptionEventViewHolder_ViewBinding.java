/*
 * Assigns the ExceptionEventViewHolder's fields from views found in its row and clears them again
 * on unbind. The label container is looked up as optional, so it is null when the row has no such
 * view; that is why the holder checks it before adding labels. Every other lookup is required.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ExceptionEventViewHolder_ViewBinding implements Unbinder {
  private ExceptionEventViewHolder target;

  @UiThread
  public ExceptionEventViewHolder_ViewBinding(ExceptionEventViewHolder target, View source) {
    this.target = target;

    // The optional lookup returns null instead of throwing when the id is absent, but still casts
    // a found view to LinearLayout.
    target.mContainerLabel = Utils.findOptionalViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    // Required lookups throw with the quoted field name if a view is missing or of the wrong
    // class.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
    target.mTvExceptionExplain = Utils.findRequiredViewAsType(source, R.id.tv_exception_explain, "field 'mTvExceptionExplain'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mTvDistributionChannel = Utils.findRequiredViewAsType(source, R.id.tv_distribution_channel, "field 'mTvDistributionChannel'", TextView.class);
    target.mLayoutDistributionChannel = Utils.findRequiredViewAsType(source, R.id.layout_distribution_channel, "field 'mLayoutDistributionChannel'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionEventViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields, including the optional container, are set back to null.
    target.mContainerLabel = null;
    target.mTvTime = null;
    target.mDividerLarge = null;
    target.mTvCustomName = null;
    target.mTvPropertyConsultant = null;
    target.mTvExceptionExplain = null;
    target.mTvRecord = null;
    target.mTvDistributionChannel = null;
    target.mLayoutDistributionChannel = null;
    target.mTvTitle = null;
  }
}
