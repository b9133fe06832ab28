/*
 * Lists regions with an alphabet side bar for quick jumps. refresh() on RegionPresenter starts the
 * loading, and setRegions replaces the adapter's contents. onSelected forwards a chosen region to
 * the presenter. The side bar reports touched letters to onTouchingLetterChanged, which scrolls
 * the list through IScrollHelper.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RegionAdapter;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.presenter.RegionPresenter;
import com.pridania.app.dcontrol.widget.SideBarView;

import java.util.List;

import net.izhuo.app.library.helper.IScrollHelper;

public class RegionActivity extends BaseActivity implements SideBarView.OnTouchingLetterChangedListener {

    @BindView(R.id.rv_region) RecyclerView mRvRegion;
    @BindView(R.id.slider_bar) SideBarView mSideBar;
    @BindView(R.id.tv_dialog) TextView mTvDialog;
    private RegionAdapter<? super Region> mRegionAdapter;
    private IScrollHelper mScrollHelper;
    private RegionPresenter mRegionPresenter;
    @Override
    public void initViews(Bundle savedInstanceState) {
        mRegionAdapter = new RegionAdapter<>(this);
        // Scrolling goes through this helper rather than directly through the RecyclerView.
        mScrollHelper = new IScrollHelper(mRvRegion);
        mRegionPresenter = new RegionPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvRegion.setAdapter(mRegionAdapter);
        // The side bar shows the touched letter in this text view.
        mSideBar.setTextView(mTvDialog);
        mSideBar.setHasHeader(false);
        mRegionPresenter.refresh();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_region;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A header entry jumps to the top of the list.
        if(mSideBar.isHeader(s)){
            mScrollHelper.moveToPosition(0);
            return;
        }
        // Only the first character is used, upper-cased, so touching "b" looks up section 'B'. A
        // result of -1 means no section starts with that letter, and the list stays where it is.
        int pos = mRegionAdapter.getPositionForSection(s.toUpperCase().charAt(0));
        if(pos != -1){
            mScrollHelper.moveToPosition(pos);
        }
    }

    public <T extends Region> void onSelected(T region){
        mRegionPresenter.onSelected(region);
    }

    public <T extends Region> void setRegions(List<T> regions){
        // Replaces the adapter's items with the given list.
        mRegionAdapter.set(regions);
    }
}
