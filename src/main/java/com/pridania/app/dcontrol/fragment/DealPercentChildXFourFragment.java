/*
 * Shows one deal category (crowdfunding, subscription or signed) of a DealPercent result as a pie
 * chart with a legend list, a total and a tip line. The category is fixed when the fragment is
 * built and is restored from its arguments after re-creation. A parent pushes data through
 * refresh. If the views are not bound yet, the data is kept and drawn later by initDatas. Each
 * call builds new chart data and a new adapter, so repeated refreshes replace the earlier content
 * rather than add to it.
 */
package com.pridania.app.dcontrol.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.ThermodynamicChartAerialViewActivity;
import com.pridania.app.dcontrol.adapter.DealCrowdfundingAdapter;
import com.pridania.app.dcontrol.adapter.DealSignAdapter;
import com.pridania.app.dcontrol.adapter.DealSubscribetionAdapter;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.DealPercent;
import com.pridania.app.dcontrol.enums.DealType;
import com.pridania.app.dcontrol.helper.ChartHelper;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 占比
 */

@SuppressWarnings({"MagicConstant", "AccessStaticViaInstance"})
public class DealPercentChildXFourFragment extends BaseFragment{
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.rv_explain)
    RecyclerView rvExplain;
    @BindView(R.id.tv_mTip)
    TextView mtexttip;
    @BindView(R.id.load_prompt_view)
    LoadPromptView loadPromptView;
    @BindView(R.id.tv_name_analysis)
    TextView tvNameAnalysis;
    @BindView(R.id.totalNum)
    TextView totalNum;

    // Chooses which branch of refresh runs. It is set by newInstance or restored in initViews.
    private DealType mContractType;
    @Nullable
    private DealPercent mDealPercent;

    public static DealPercentChildXFourFragment newInstance(DealType contractType){
        DealPercentChildXFourFragment fragment = new DealPercentChildXFourFragment();
        fragment.mContractType = contractType;
        Bundle args = new Bundle();
        // The field is filled directly for immediate use. The same value also goes into the
        // arguments Bundle, so a fragment rebuilt by the system, which starts with empty fields,
        // can recover it in initViews.
        args.putSerializable("contractType", contractType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle intentExtras) {
        // Reads the arguments only when the field is empty, so a value set by newInstance takes
        // precedence.
        if (mContractType == null && getArguments() != null) {
            mContractType = (DealType) getArguments().getSerializable("contractType");
        }
    }

    @Override
    public void initDatas(Bundle intentExtras) {
        // Draws data that refresh held back because the views were not bound at that time.
        if (mDealPercent != null) {
            refresh(mDealPercent);
           }
    }

    @Override
    public void initListeners(Bundle intentExtras) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.item_deal_item_pecent;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SetTextI18n")
    public void refresh(DealPercent dealPercent){
        // A null loadPromptView is taken as the sign that no views are bound. All bound fields are
        // set and cleared together, so checking one of them is enough.
        if (loadPromptView == null) {
            this.mDealPercent = dealPercent;
            return;
        }
        // mContractType must be non-null here, since a switch on a null enum throws
        // NullPointerException. Any type not listed falls to default and leaves the views
        // unchanged.
        switch (mContractType){
            case Identify:
                tvName.setText(R.string.label_renchou);
                //热凑分析类目
                tvNameAnalysis.setVisibility(View.VISIBLE);
                // Html.fromHtml wraps the label in <u> so it shows underlined. A tap on it opens
                // the aerial chart activity.
                tvNameAnalysis.setText(Html.fromHtml("<u>"+getString(R.string.complaint)+"</u>"));
                tvNameAnalysis.setOnClickListener(view -> {
                    startActivity(new Intent(getContext(),ThermodynamicChartAerialViewActivity.class));
                });

                DealPercent.CrowdfundingBean crowdfundingDto = dealPercent.getCrowdfunding();
                // Returns without touching the chart, tip or loading view when this category has
                // no data.
                if (crowdfundingDto == null) {
                    return;
                }
                // A zero count hides the tip line. Otherwise the text is the refund string, the
                // count and the unit string joined with no spaces.
                if (dealPercent.getHintDto().getCrowdfundingNum() == 0){
                    mtexttip.setVisibility(View.GONE);
                } else {
                    mtexttip.setVisibility(View.VISIBLE);
                    mtexttip.setText(getString(R.string.refund)+dealPercent.getHintDto().getCrowdfundingNum()+getString(R.string.dan));
                }
                List<SliceValue> ivalues = new ArrayList<>();
                List<DealPercent.CrowdfundingBean.CrowdfundingsDtoBean> crowList = crowdfundingDto.getCrowdfundingsDto();
                // Adds one slice for each entry with a positive personNum. Entries that are zero
                // or negative are skipped but keep their index for the color, so an entry's color
                // depends on its position in the list. Example: counts [3, 0, 5] give two slices,
                // colored getColor(0) and getColor(2).
                for (int index = 0; index < crowList.size(); index++) {
                    int personNum = crowList.get(index).getPersonNum();
                    if (personNum > 0) {
                        ivalues.add(new SliceValue(personNum).setColor(ColorsCompt.getColor(index)));
                    }
                }
                totalNum.setText(getString(R.string.totalCroud)+crowdfundingDto.getAllNum());
                loadPromptView.setSuccess();
                pieChart.setPieChartData(ChartHelper.getPieChartData(ivalues));
                DealCrowdfundingAdapter ivAdapter = new DealCrowdfundingAdapter(getActivity(),crowdfundingDto);
                // The crowdfunding legend uses a two-column grid, while the subscription and
                // signed legends use a single-column list.
                rvExplain.setLayoutManager(new GridLayoutManager(getActivity(),2));
                rvExplain.setAdapter(ivAdapter);
                break;
            case Subscribe:
                tvName.setText(R.string.label_subscribe_suit);

                DealPercent.SubscriptionBean subscribeDto = dealPercent.getSubscription();
                if (subscribeDto == null) {
                    return;
                }
                // The tip joins the count, the money formatted by FormatCompat.formatTenThousand
                // and the area with their label strings. Unlike the Identify branch, the tip is
                // never hidden here, even when the count is zero.
                mtexttip.setText(getString(R.string.subscrib_refund)+dealPercent.getHintDto().getSubscriptionNum()+getString(R.string.subscrib_num)+ FormatCompat.formatTenThousand(dealPercent.getHintDto().getSubscriptionMoney())+getString(R.string.subscrib_area)+dealPercent.getHintDto().getSubscriptionArea()+getString(R.string.squaremeter));

                List<SliceValue> values = new ArrayList<>();
                // Uses the same slice rule as the crowdfunding branch: only positive counts,
                // colored by list index.
                for (int index = 0; index < subscribeDto.getSubscriptionsDto().size(); index++) {
                    int personNum = subscribeDto.getSubscriptionsDto().get(index).getPersonNum();
                    if (personNum > 0) {
                        values.add(new SliceValue(personNum).setColor(ColorsCompt.getColor(index)));
                    }
                }
                loadPromptView.setSuccess();
                totalNum.setText(getString(R.string.total_num)+subscribeDto.getAllNum());
                pieChart.setPieChartData(ChartHelper.getPieChartData(values));
                DealSubscribetionAdapter subscribeTionAdapter = new DealSubscribetionAdapter(getActivity(),subscribeDto);
                rvExplain.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvExplain.setAdapter(subscribeTionAdapter);

                break;
            case Signed:
                tvName.setText(R.string.sign_num);

                DealPercent.SignedBean signedDto = dealPercent.getSigned();
                if (signedDto == null) {
                    return;
                }
                // Mirrors the subscription tip but uses the signed count, money and area from the
                // hint data.
                mtexttip.setText(getString(R.string.subscrib_sign)+ dealPercent.getHintDto().getSignedNum()+getString(R.string.subscrib_num)+FormatCompat.formatTenThousand(dealPercent.getHintDto().getSignedMoney())+getString(R.string.subscrib_area)+dealPercent.getHintDto().getSignedArea()+getString(R.string.squaremeter));
                List<SliceValue> svalues = new ArrayList<>();
                // The signed entries come from SignedBean.getSubscriptionsDto and follow the same
                // positive-count and index-color rule.
                for (int index = 0; index < signedDto.getSubscriptionsDto().size(); index++) {
                    if (signedDto.getSubscriptionsDto().get(index).getPersonNum() > 0) {
                        svalues.add(new SliceValue(signedDto.getSubscriptionsDto().get(index).getPersonNum()).setColor(ColorsCompt.getColor(index)));
                    }
                }
                loadPromptView.setSuccess();
                totalNum.setText(getString(R.string.total_num)+signedDto.getAllNum());
                pieChart.setPieChartData(ChartHelper.getPieChartData(svalues));
                DealSignAdapter signAdapter = new DealSignAdapter(getActivity(),signedDto);
                rvExplain.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvExplain.setAdapter(signAdapter);

                break;
            default:
                break;
        }
    }
}
