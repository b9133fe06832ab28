/*
 * Connects a BackPaymentDetailViewHolder to its avatar image and five text views through
 * ButterKnife. It looks each up by id in the source view when constructed and sets them all to
 * null in unbind. A binding can be cleared only once; a second unbind throws
 * IllegalStateException.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BackPaymentDetailViewHolder_ViewBinding implements Unbinder {
    private BackPaymentDetailViewHolder target;

    @UiThread
    public BackPaymentDetailViewHolder_ViewBinding(BackPaymentDetailViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the field name, so
        // the layout and these fields must stay in step.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'mTvPeopleNumber'", TextView.class);
        target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
        target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BackPaymentDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first is what makes the next unbind call fail at the check above.
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPeopleNumber = null;
        target.mTvSuit = null;
        target.mTvAcreage = null;
        target.mTvAmount = null;
    }
}
