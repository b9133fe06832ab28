package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.RankingAdapter;
import com.pridania.app.dcontrol.entity.Ranking;
import com.pridania.app.dcontrol.entity.RankingStaff;
import com.pridania.app.dcontrol.entity.RankingStaffInfos;
import com.pridania.app.dcontrol.enums.RankingType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * One ranking type. Each row is one place, holding the staff at that place by house count, by
 * area and by money, in that order.
 */
public class RankingFragment extends BaseTabFragment implements Observer<Ranking> {

    private RecyclerView mRvRanking;
    private LoadPromptView mLoadPromptView;
    private RankingType mRankingType;
    private RankingAdapter mRankingAdapter;
    /**
     * The last period asked for; kept so a fragment whose view does not exist yet loads it once
     * its view is made.
     */
    @Nullable
    private RankingStatisticsDateParams mParams;

    public static RankingFragment newInstance(RankingType rankingType) {
        RankingFragment fragment = new RankingFragment();
        fragment.mRankingType = rankingType;
        Bundle args = new Bundle();
        args.putSerializable("rankingType", rankingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (mRankingType == null && getArguments() != null) {
            mRankingType = (RankingType) getArguments().getSerializable("rankingType");
        }
        // No generated binding exists for this fragment, so the views are looked up here.
        View view = getView();
        mRvRanking = view.findViewById(R.id.rv_ranking);
        mLoadPromptView = view.findViewById(R.id.load_prompt_view);
        mRankingAdapter = new RankingAdapter(mRankingType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRanking.setAdapter(mRankingAdapter);
        if (mParams != null) {
            requestRanking(mParams);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_ranking;
    }

    /**
     * Loads the ranking of this fragment's type for the period and sort in params.
     */
    public void onSelected(RankingStatisticsDateParams params, String title) {
        mParams = params;
        // Before the view exists the request waits for initDatas.
        if (mRankingAdapter != null) {
            requestRanking(params);
        }
    }

    private void requestRanking(RankingStatisticsDateParams params) {
        switch (mRankingType) {
            case IntroGroup:
                HttpMethods.getIntroGroupRanking(this, params, this);
                break;
            case Group:
                HttpMethods.getGroupRanking(this, params, this);
                break;
            case Total:
                HttpMethods.getTotalRanking(this, params, this);
                break;
            case Distributo:
                HttpMethods.getDistributoRanking(this, params, this);
                break;
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (mLoadPromptView != null) {
            mLoadPromptView.setError(e, true);
        }
    }

    @Override
    public void onNext(Ranking ranking) {
        List<RankingStaff> houseNums = ranking.getHouseNumDtos();
        List<RankingStaff> areas = ranking.getAreaRankingDtos();
        List<RankingStaff> moneys = ranking.getMoneyRankingDtos();
        int size = Math.max(sizeOf(houseNums), Math.max(sizeOf(areas), sizeOf(moneys)));
        List<RankingStaffInfos> rows = new ArrayList<>();
        // Each staff gets its own copy of the period asked for, which the row's click fills with
        // the staff's id and passes on to the detail.
        setParams(houseNums);
        setParams(areas);
        setParams(moneys);
        // Place i takes the i-th staff of each list; a shorter list leaves its column empty.
        for (int i = 0; i < size; i++) {
            rows.add(new RankingStaffInfos(i, new RankingStaff[]{get(houseNums, i), get(areas, i), get(moneys, i)}));
        }
        mRankingAdapter.set(rows);
        if (rows.isEmpty()) {
            mLoadPromptView.setMode(0);
        } else {
            mLoadPromptView.setSuccess();
        }
    }

    private void setParams(@Nullable List<RankingStaff> staffs) {
        if (staffs == null || mParams == null) {
            return;
        }
        for (RankingStaff staff : staffs) {
            RankingStatisticsDateParams params = new RankingStatisticsDateParams();
            params.setStatisticsDateParams(mParams);
            params.setSort(mParams.getSort());
            staff.setParams(params);
        }
    }

    private static int sizeOf(@Nullable List<RankingStaff> staffs) {
        return staffs == null ? 0 : staffs.size();
    }

    @Nullable
    private static RankingStaff get(@Nullable List<RankingStaff> staffs, int index) {
        return staffs == null || index >= staffs.size() ? null : staffs.get(index);
    }
}
