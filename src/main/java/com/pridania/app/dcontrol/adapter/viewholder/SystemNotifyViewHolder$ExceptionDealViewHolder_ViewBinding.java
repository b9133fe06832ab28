/*
 * Attaches six views of an ExceptionDealViewHolder to its fields and detaches them on unbind: five
 * TextViews and one LinearLayout. Construction calls the parent binding before the lookups. unbind
 * nulls this class's fields and then defers to the parent, so the order mirrors setup.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder$ExceptionDealViewHolder_ViewBinding extends SystemNotifyViewHolder_ViewBinding {

   private SystemNotifyViewHolder.ExceptionDealViewHolder target;

   @UiThread
   public SystemNotifyViewHolder$ExceptionDealViewHolder_ViewBinding(SystemNotifyViewHolder.ExceptionDealViewHolder target, View source) {
      super(target, source);

      this.target = target;

      // Each required lookup stops construction if the layout lacks the id, and the quoted field
      // name is used in the failure message.
      target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
      target.mTvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'mTvPropertyConsultant'", TextView.class);
      target.mTvExceptionExplain = Utils.findRequiredViewAsType(source, R.id.tv_exception_explain, "field 'mTvExceptionExplain'", TextView.class);
      target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
      target.mTvDistributionChannel = Utils.findRequiredViewAsType(source, R.id.tv_distribution_channel, "field 'mTvDistributionChannel'", TextView.class);
      // Unlike the other lookups, this one expects a LinearLayout; a view of another class under
      // this id fails the bind.
      target.mLayoutDistributionChannel = Utils.findRequiredViewAsType(source, R.id.layout_distribution_channel, "field 'mLayoutDistributionChannel'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      SystemNotifyViewHolder.ExceptionDealViewHolder target = this.target;
      // unbind is valid only once per binding; the nulled target turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTvCustomName = null;
      target.mTvPropertyConsultant = null;
      target.mTvExceptionExplain = null;
      target.mTvRecord = null;
      target.mTvDistributionChannel = null;
      target.mLayoutDistributionChannel = null;

      super.unbind();
   }
}
