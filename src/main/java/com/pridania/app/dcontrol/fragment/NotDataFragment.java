/*
 * Shows an icon and a prompt for an empty state. Both values are kept in fields, so they can be
 * set before the views exist. initViews applies them once the views are bound, and the setters
 * also push changes to views that are already bound.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

public class NotDataFragment extends BaseFragment {

    @DrawableRes
    private int mIcon;
    /**
     * Holds the app name string until a prompt is set; the icon field stays 0 until an icon is
     * set.
     */
    @NonNull
    private CharSequence mPrompt = IAppHelper.getString(R.string.app_name);

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    public static NotDataFragment newInstance(@DrawableRes int icon, @StringRes int prompt){
        return newInstance(icon, IAppHelper.getString(prompt));
    }

    public static NotDataFragment newInstance(@DrawableRes int icon, @NonNull CharSequence prompt){
        NotDataFragment fragment = new NotDataFragment();
        fragment.setIcon(icon);
        fragment.setPrompt(prompt);
        return fragment;
    }


    /**
     * Before the views are bound only the field changes, and initViews applies it later.
     */
    public  void setIcon(@DrawableRes int icon){
        mIcon = icon;
        if(mIvIcon != null){
            mIvIcon.setImageResource(icon);
        }
    }

    public void setPrompt(@NonNull CharSequence prompt){
        mPrompt = prompt;
        if(mTvPrompt != null){
            mTvPrompt.setText(prompt);
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Applies the values stored by newInstance or the setters, since those may have run before
        // the views were bound.
        mIvIcon.setImageResource(mIcon);
        mTvPrompt.setText(mPrompt);
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_not_data;
    }


}
