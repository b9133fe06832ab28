/*
 * Search result adapter for CounselorCustom items. Each row is a CounselorCustomViewHolder that
 * reads its data from this adapter by position. Footer clicks keep the base behaviour and then
 * call SearchCounselorCustomPresenter.clearRecords().
 */
package com.pridania.app.dcontrol.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.viewholder.CounselorCustomViewHolder;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.presenter.SearchCounselorCustomPresenter;

public class SearchCounselorCustomAdapter extends RecordSearchAdapter<CounselorCustom, CounselorCustomViewHolder> {

    @Override
    protected CounselorCustomViewHolder onItemCreateViewHolder(ViewGroup parent, int viewType) {
        return new CounselorCustomViewHolder(parent);
    }

    @Override
    protected void onItemBindViewHolder(CounselorCustomViewHolder holder, int position) {
        holder.onBindDatas(this, position);
    }

    @Override
    protected void onClickFooter(View footer) {
        super.onClickFooter(footer);
        SearchCounselorCustomPresenter.clearRecords();
    }
}
