/*
 * Base RecyclerView holder that inflates or accepts an item view and keeps a Context. Unless told
 * not to, it binds the subclass's @BindView fields against that view with ButterKnife. Subclasses
 * override one of the onBindDatas hooks to fill views for a position; the base versions do
 * nothing. Static helpers look up views and fetch strings and colours through IAppHelper.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    private Context mContext;

    /**
     * The view is inflated against parent but not attached to it, and the parent's context becomes
     * the holder's context.
     */
    public BaseViewHolder(@LayoutRes int layoutRes, @NonNull ViewGroup parent) {
        this(parent.getContext(), inflate(layoutRes, parent));
    }

    public BaseViewHolder(@NonNull View itemView) {
        this(itemView.getContext(), itemView);
    }

    public BaseViewHolder(@NonNull Context context, @NonNull View itemView) {
        this(context, itemView, true);
    }

    public BaseViewHolder(@NonNull Context context, @NonNull View itemView, boolean bind) {
        super(itemView);
        mContext = context;
        if (bind) {
            // Binding runs inside the superclass constructor, so annotated fields are already
            // filled when a subclass constructor body runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public BaseViewHolder setContext(@NonNull Context context) {
        mContext = context;
        return this;
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    /**
     * The cast is unchecked, so a wrong T only fails with ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findById(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    public static <T extends View> T findById(View container, @IdRes int id) {
        return container.findViewById(id);
    }

    public static String getString(@StringRes int id) {
        return IAppHelper.getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return IAppHelper.getString(id, formatArgs);
    }

    public static int getColor(@ColorRes int id) {
        return IAppHelper.getColor(id);
    }

    /**
     * attachToRoot is false because RecyclerView adds item views itself; parent only supplies the
     * layout params.
     */
    protected static View inflate(@LayoutRes int layout, @NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public void onBindDatas(int position) {
    }

    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
    }
}
