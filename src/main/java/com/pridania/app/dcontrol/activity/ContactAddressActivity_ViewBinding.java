/*
 * Connects ContactAddressActivity to its layout. The constructor looks up the four ItemButtons and
 * the confirm button under the given root, which is the decor view by default, and stores the
 * buttons in the activity's fields. It routes clicks on province, city, area and confirm to
 * onViewClicked. unbind clears the fields, detaches those listeners and makes any later unbind
 * throw.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class ContactAddressActivity_ViewBinding implements Unbinder {
    private ContactAddressActivity target;

    /**
     * These clickable views are kept so unbind can detach their listeners. The detail-address
     * button gets no listener here, so it is not kept.
     */
    private View mIbProvinceView;
    private View mIbCityView;
    private View mIbAreaView;
    private View mConfirmView;

    @UiThread
    public ContactAddressActivity_ViewBinding(ContactAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactAddressActivity_ViewBinding(final ContactAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent under source, and castView fails if the view
        // is not an ItemButton. Each listener is a DebouncingOnClickListener, which ignores rapid
        // repeat clicks before handing the view to onViewClicked, where the id selects the branch.
        view = Utils.findRequiredView(source, R.id.ib_province, "field 'mIbProvince' and method 'onViewClicked'");
        target.mIbProvince = Utils.castView(view, R.id.ib_province, "field 'mIbProvince'", ItemButton.class);
        mIbProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_city, "field 'mIbCity' and method 'onViewClicked'");
        target.mIbCity = Utils.castView(view, R.id.ib_city, "field 'mIbCity'", ItemButton.class);
        mIbCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_area, "field 'mIbArea' and method 'onViewClicked'");
        target.mIbArea = Utils.castView(view, R.id.ib_area, "field 'mIbArea'", ItemButton.class);
        mIbAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The detail-address button is only bound as a field and gets no click listener.
        target.mIbDetailAddress = Utils.findRequiredViewAsType(source, R.id.ib_etail_address, "field 'mIbDetailAddress'", ItemButton.class);
        // The confirm button is only a click source, and no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        mConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and nulled first, so a second call throws instead of touching cleared
        // fields.
        ContactAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbProvince = null;
        target.mIbCity = null;
        target.mIbArea = null;
        target.mIbDetailAddress = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        mIbProvinceView.setOnClickListener(null);
        mIbProvinceView = null;
        mIbCityView.setOnClickListener(null);
        mIbCityView = null;
        mIbAreaView.setOnClickListener(null);
        mIbAreaView = null;
        mConfirmView.setOnClickListener(null);
        mConfirmView = null;
    }
}
