/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Base fragment: onCreateView inflates getContainerLayout(), and once the view exists
 * (onViewCreated) the hooks initViews, initDatas and initListeners run, in that order.
 */
package net.izhuo.app.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.helper.IFragmentHelper;
import net.izhuo.app.library.util.IToastCompat;

public abstract class IFragment extends Fragment implements IContext {

    @Nullable
    private IFragmentHelper mFragmentHelper;
    @Nullable
    private LayoutInflater mInflater;
    /**
     * This fragment's index in the IFragmentHelper that holds it.
     */
    private int mPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        Object layout = getContainerLayout();
        if (layout instanceof Integer) {
            return inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            return (View) layout;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The hooks run here, so views bound in onCreateView are ready for them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initDatas(savedInstanceState);
        initListeners(savedInstanceState);
    }

    /**
     * The inflater this fragment's view was made with (null before onCreateView).
     */
    @Nullable
    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * A view of this fragment's content by id, or null when there is no such view (or no content
     * yet).
     */
    @Nullable
    public View findViewById(@IdRes int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /**
     * Asks the fragment to reload what it shows. Empty here; subclasses override it.
     */
    public void onRefreshUI() {
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    /**
     * The helper that switches this fragment's child fragments, made on first use.
     */
    public IFragmentHelper getFragmentHelper() {
        if (mFragmentHelper == null) {
            mFragmentHelper = new IFragmentHelper(getChildFragmentManager());
        }
        return mFragmentHelper;
    }

    /**
     * The fragment's arguments; a fragment made without any reads its screen's extras instead.
     */
    @NonNull
    @Override
    public Bundle getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null && getActivity() != null && getActivity().getIntent() != null) {
            arguments = getActivity().getIntent().getExtras();
        }
        return arguments == null ? new Bundle() : arguments;
    }

    @Override
    public void showText(@StringRes int resId) {
        IToastCompat.showText(IAppHelper.getContext(), resId);
    }

    @Override
    public void showText(@StringRes int resId, Object... formatArgs) {
        IToastCompat.showText(IAppHelper.getContext(), resId, formatArgs);
    }

    @Override
    public void showText(CharSequence text) {
        IToastCompat.showText(IAppHelper.getContext(), text);
    }

    @Override
    public String getText(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    @Override
    public void startActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> cls, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
