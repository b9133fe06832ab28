/*
 * Connects SearchApprovalOrderActivity to its window views and click handling. The parent binding
 * is set up first. Then the order-category layout is stored in the activity, and six buttons each
 * get a DebouncingOnClickListener that passes the clicked view to target.onViewClicked, so the
 * activity tells the buttons apart by that view. Each button is kept in its own field so unbind
 * can remove its listener. unbind may run only once: it clears the target, field and listeners,
 * then lets the parent binding clear its own part.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SearchApprovalOrderActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
    /**
     * Holds the activity until unbind; a null value means the bindings have already been cleared.
     */
    private SearchApprovalOrderActivity target;

    /**
     * Each button view is kept so its listener can be removed in unbind.
     */
    private View view2131296404;

    private View view2131296424;

    private View view2131296423;

    private View view2131296387;

    private View view2131296388;

    private View view2131296386;

    @UiThread
    public SearchApprovalOrderActivity_ViewBinding(SearchApprovalOrderActivity target) {
        // Binding against the decor view lets every lookup search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchApprovalOrderActivity_ViewBinding(final SearchApprovalOrderActivity target, View source) {
        // The parent runs first, so its views and listeners are in place before this class adds
        // its own.
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming the given description, if the id is absent from source,
        // so a layout missing this view fails at bind time rather than later with a null.
        target.mLayoutOrderCate = Utils.findRequiredView(source, R.id.layout_order_cate, "field 'mLayoutOrderCate'");
        View view;
        view = Utils.findRequiredView(source, R.id.btn_identify, "method 'onViewClicked'");
        view2131296404 = view;
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view, which
        // is how the shared onViewClicked knows which button fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same forwarding as the first button; all six buttons share one handler method.
        view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onViewClicked'");
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_signed, "method 'onViewClicked'");
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_identify, "method 'onViewClicked'");
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_subscribe, "method 'onViewClicked'");
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_house, "method 'onViewClicked'");
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchApprovalOrderActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutOrderCate = null;

        // Removing the listeners matters because each anonymous listener captures target, so a
        // view left holding one would keep the activity reachable.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;

        // The parent is cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
