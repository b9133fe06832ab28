/*
 * Shows deal statistics for a chosen date range as a list of three chart groups. When a date is
 * selected, onSelected starts a request through HttpMethods with this fragment as the Observer.
 * onNext turns the response's crowdfunding, subscription and signed sections into StatisticsItem
 * lists, wraps each in a group via ChartHelper and hands all groups to the adapter, while onError
 * passes the failure to the load prompt view. initViews must run before initDatas, because the
 * adapter created there is attached to the RecyclerView in initDatas.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.DealRateAdapter;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.DealRate;
import com.pridania.app.dcontrol.entity.StatisticsItem;
import com.pridania.app.dcontrol.helper.ChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class DealRateFragment extends BaseToVisitFragment implements Observer<DealRate> {

    @BindView(R.id.rv_deal_rate)
    RecyclerView mRvDealRate;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private DealRateAdapter mRateAdapter;
    /**
     * Handle of the request in flight, kept so that a newer date selection can cancel it.
     */
    private Subscriber<?> mSubscriber;

    public static DealRateFragment newInstance() {
        return new DealRateFragment();
    }

    @Override
    public void initViews(Bundle state) {
        mRateAdapter = new DealRateAdapter();
    }

    @Override
    public void initDatas(Bundle state) {
        mRvDealRate.setAdapter(mRateAdapter);
    }

    @Override
    public void initListeners(Bundle state) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_deal_rate;
    }

    @Override
    public void onSelected(StatisticsDateParams params, String value) {
        // Unsubscribing the previous request first stops a slower, earlier response from reaching
        // onNext after a newer one and replacing the list with data for the old range.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        mSubscriber = HttpMethods.getDealRate(this, params, this);
    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(DealRate data) {
        // Holds whatever ChartHelper.createStatisticsGroup returns, added in a fixed order:
        // identified people, then purchase, then signed.
        List groups = new ArrayList<>();
        DealRate.Crowdfunding crowdfunding = data.getCrowdfunding();
        List<StatisticsItem> crowdfundingItems = new ArrayList<>();
        List<DealRate.CrowdfundingDto> crowdfundingDtos = crowdfunding.getCrowdfundingsDto();
        // One item per crowdfunding channel, carrying only the person count. The colour comes from
        // the entry's position found with indexOf, so for distinct entries the first gets
        // ColorsCompt.getColor(0), the second getColor(1), and so on.
        Stream.of(crowdfundingDtos).forEach(value -> {
            int personNum = value.getPersonNum();
            crowdfundingItems.add(new StatisticsItem(value.getChannelName(), ColorsCompt.getColor(crowdfundingDtos.indexOf(value)), personNum, getString(R.string.label_peoples_number_, FormatCompat.formatPeolpe(personNum))));
        });

        // Every group is built with the same third argument, 1, and with the section's total from
        // getAllNum.
        groups.add(ChartHelper.createStatisticsGroup(getString(R.string.label_identify_people_count), crowdfunding.getAllNum(), 1, crowdfundingItems));

        DealRate.DealData subscription = data.getSubscription();
        List<StatisticsItem> subscriptionItems = new ArrayList<>();
        List<DealRate.SubscriptionDto> subscriptionDtos = subscription.getSubscriptionsDto();
        // Subscription items add house count, area, money and average price to the person count.
        // Each value is formatted by its own FormatCompat method and placed into a label string,
        // and money goes through formatTenThousand.
        Stream.of(subscriptionDtos).forEach(value -> {
            int personNum = value.getPersonNum();
            int houseNum = value.getHouseNum();
            float area = value.getArea();
            float money = value.getMoney();
            float averagePrice = value.getAveragePrice();
            subscriptionItems.add(new StatisticsItem(value.getChannelName(), ColorsCompt.getColor(subscriptionDtos.indexOf(value)),
                    personNum, getString(R.string.label_peoples_number_, FormatCompat.formatPeolpe(personNum)),
                    getString(R.string.label_suit_number_, FormatCompat.formatSuit(houseNum)),
                    getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(area)),
                    getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(money)),
                    getString(R.string.label_average_price_, FormatCompat.formatCurrency(averagePrice))
            ));
        });
        groups.add(ChartHelper.createStatisticsGroup(getString(R.string.label_purchase_people_count), subscription.getAllNum(), 1, subscriptionItems));

        DealRate.DealData signed = data.getSigned();
        List<StatisticsItem> signedItems = new ArrayList<>();
        // The signed section uses the same DTO type and label layout as the subscription section,
        // so its items line up field by field with the purchase group.
        List<DealRate.SubscriptionDto> signedDtos = signed.getSubscriptionsDto();
        Stream.of(signedDtos).forEach(signedDto -> {
            int personNum = signedDto.getPersonNum();
            int houseNum = signedDto.getHouseNum();
            float area = signedDto.getArea();
            float money = signedDto.getMoney();
            float averagePrice = signedDto.getAveragePrice();
            signedItems.add(new StatisticsItem(signedDto.getChannelName(), ColorsCompt.getColor(signedDtos.indexOf(signedDto)),
                    personNum, getString(R.string.label_peoples_number_, FormatCompat.formatPeolpe(personNum)),
                    getString(R.string.label_suit_number_, FormatCompat.formatSuit(houseNum)),
                    getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(area)),
                    getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(money)),
                    getString(R.string.label_average_price_, FormatCompat.formatCurrency(averagePrice))
            ));
        });
        groups.add(ChartHelper.createStatisticsGroup(getString(R.string.label_signed_people_count), signed.getAllNum(), 1, signedItems));

        mRateAdapter.set(groups);
        // The load prompt switches to success only when the adapter reports items; otherwise it
        // keeps its current state.
        if (mRateAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onCompleted() {

    }
}
