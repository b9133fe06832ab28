/*
 * Shows back-payment statistics for one HousesType as groups of summary rows, one group per entry
 * the server returns. initDatas issues a single request; onNext keeps the raw list and turns each
 * entry into a group of StatisticsItem rows. The number of rows and their lines depend on the pay
 * type and on whether the houses type is Parking. When onLookClicked is called with a group and
 * child position, the group position indexes back into the raw list, and the pay type and child
 * position become a paymentType code passed to BackPaymentDetailActivity. That lookup relies on
 * groups being built in the same order as the raw list, one per entry.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BackPaymentDetailActivity;
import com.pridania.app.dcontrol.adapter.BackPaymentAdapter;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.BackPaymentStatistics;
import com.pridania.app.dcontrol.entity.StatisticsItem;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.helper.ChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 回款统计Fragment
 */
public class BackPaymentStatisticsFragment extends BaseTabFragment implements Observer<List<BackPaymentStatistics>> {

    @BindView(R.id.rv_back_payment)
    RecyclerView mRvBackPayment;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Raw server entries, null until the first onNext; onLookClicked reads from this list by group
     * position.
     */
    @Nullable
    private List<BackPaymentStatistics> mBackPayments;
    /**
     * Decides whether rows carry an acreage line: Parking leaves it out.
     */
    private HousesType mHousesType;
    private BackPaymentAdapter mBackPaymentAdapter;

    /**
     * The houses type lives in a field and in the arguments, so a recreated fragment reads it back.
     */
    public static BackPaymentStatisticsFragment newInstance(HousesType housesType) {
        BackPaymentStatisticsFragment statisticsFragment = new BackPaymentStatisticsFragment();
        statisticsFragment.mHousesType = housesType;
        Bundle args = new Bundle();
        args.putSerializable("housesType", housesType);
        statisticsFragment.setArguments(args);
        return statisticsFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Reads the type back from the arguments only when the field is empty, which is the case
        // after the system recreates the fragment.
        if (mHousesType == null && getArguments() != null) {
            mHousesType = (HousesType) getArguments().getSerializable("housesType");
        }
        mBackPaymentAdapter = new BackPaymentAdapter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvBackPayment.setAdapter(mBackPaymentAdapter);
        // One request per initDatas, with no refresh or paging; the fragment itself receives the
        // result as observer.
        HttpMethods.getBackPaymentStatistics(this, mHousesType, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_back_payment_statistics;
    }

    /**
     * Nothing happens on completion; the prompt view is updated in onNext and onError instead.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // On failure, old groups are dropped and the error is shown as for a first page, since the
        // statistics arrive in one response.
        mBackPaymentAdapter.clear();
        mLoadPromptView.setError(throwable, true);
    }

    @Override
    public void onNext(List<BackPaymentStatistics> statisticses) {
        // Kept so that onLookClicked can map a group position back to its entry; the adapter gets
        // only the derived groups.
        mBackPayments = statisticses;
        List groupInfoList = new ArrayList<>();
        Stream.of(statisticses).forEach(statistics -> {
            //群组类型
            PayType payType = statistics.getPayType();
            int payOffPeopleNum = statistics.getPayOffPeopleNum();
            int outstandingPeopleNum = statistics.getOutstandingPeopleNum();
            // The F-suffixed count, area and amount feed only the waiting-for-bank-lending row of
            // non-lump-sum types.
            int payOffPeopleNumF = statistics.getPayOffPeopleNumF();

            int payOffHouseNum = statistics.getPayOffHouseNum();
            int outstandingHouseNum = statistics.getOutstandingHouseNum();
            int payOffHouseNumF = statistics.getPayOffHouseNumF();

            float payOffArea = statistics.getPayOffArea();
            float outstandingArea = statistics.getOutstandingArea();
            float payOffAreaF = statistics.getPayOffAreaF();

            float payOffTalMoney = statistics.getPayOffTalMoney();
            float outstandingTalMoney = statistics.getOutstandingTalMoney();
            float payOffTalMoneyF = statistics.getPayOffTalMoneyF();

            List<StatisticsItem> childInfoList = new ArrayList<>();


            // Lump sum gives two rows, settled and not settled, in colors 0 and 1; onLookClicked
            // relies on this row order.
            if (payType == PayType.LumpSum) {
                // Parking rows omit the acreage line that the other houses types show.
                if (mHousesType == HousesType.Parking) {
                    //已结清
                    childInfoList.add(new StatisticsItem(getString(R.string.label_full_account),
                            ColorsCompt.getColor(0),
                            payOffPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNum)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoney))));
                    //未结清
                    childInfoList.add(new StatisticsItem(getString(R.string.label_not_full_account),
                            ColorsCompt.getColor(1),
                            outstandingPeopleNum,
                            getString(R.string.label_peoples_number_, FormatCompat.formatPeolpe(outstandingPeopleNum)),
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(outstandingHouseNum)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(outstandingTalMoney))));
                } else {
                    //已结清
                    childInfoList.add(new StatisticsItem(getString(R.string.label_full_account),
                            ColorsCompt.getColor(0),
                            payOffPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNum)),
                            getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(payOffArea)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoney))));
                    //未结清
                    childInfoList.add(new StatisticsItem(getString(R.string.label_not_full_account),
                            ColorsCompt.getColor(1),
                            outstandingPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(outstandingHouseNum)),
                            getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(outstandingArea)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(outstandingTalMoney))));
                }

            } else {
                // Other pay types give three rows in colors 0 to 2. Waiting for bank lending uses
                // the F-suffixed values, down payment paid uses the pay-off values, and down
                // payment not paid uses the outstanding values.
                if (mHousesType == HousesType.Parking) {
                    //等待银行放款
                    childInfoList.add(new StatisticsItem(getString(R.string.label_waiting_for_bank_lending),
                            ColorsCompt.getColor(0),
                            payOffPeopleNumF,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNumF)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoneyF))));
                    //回款已付首付
                    childInfoList.add(new StatisticsItem(getString(R.string.label_pay_downpayment),
                            ColorsCompt.getColor(1),
                            payOffPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNum)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoney))));
                    //回款未付首付
                    childInfoList.add(new StatisticsItem(getString(R.string.label_not_pay_downpayment),
                            ColorsCompt.getColor(2),
                            outstandingPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(outstandingHouseNum)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(outstandingTalMoney))));
                } else {
                    //等待银行放款
                    childInfoList.add(new StatisticsItem(getString(R.string.label_waiting_for_bank_lending),
                            ColorsCompt.getColor(0),
                            payOffPeopleNumF,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNumF)),
                            getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(payOffAreaF)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoneyF))));
                    //回款已付首付
                    childInfoList.add(new StatisticsItem(getString(R.string.label_pay_downpayment),
                            ColorsCompt.getColor(1),
                            payOffPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(payOffHouseNum)),
                            getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(payOffArea)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(payOffTalMoney))));

                    //回款未付首付
                    childInfoList.add(new StatisticsItem(getString(R.string.label_not_pay_downpayment),
                            ColorsCompt.getColor(2),
                            outstandingPeopleNum,
                            getString(R.string.label_suit_number_, FormatCompat.formatSuit(outstandingHouseNum)),
                            getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(outstandingArea)),
                            getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(outstandingTalMoney))));
                }
            }

            // Adding one group per entry, titled with the pay type's name, keeps group positions
            // equal to indexes in mBackPayments.
            groupInfoList.add(ChartHelper.createStatisticsGroup(payType.name, -1.0, 1, childInfoList));
        });
        mBackPaymentAdapter.set(groupInfoList);
        // An empty response leaves the prompt view as it was instead of marking success.
        if (mBackPaymentAdapter.getItemCount() > 0) {
            mLoadPromptView.setSuccess();
        }
    }

    public void onLookClicked(int groupPosition, int childPosition, String label) {
        // Ignores calls made before data has arrived, or with a group position past the end of the
        // raw list.
        if (mBackPayments == null || mBackPayments.size() <= groupPosition) return;
        BackPaymentStatistics statistics = mBackPayments.get(groupPosition);
        PayType payType = statistics.getPayType();

        // Code 3 is the default for any row not matched below, such as the not-settled row of lump
        // sum or the not-paid row of other types.
        int paymentType = 3;
        // Example: for lump sum, child 0 gives 1 and child 1 stays 3; for another pay type, child
        // 0 gives 2, child 1 gives 1 and child 2 stays 3.
        if (payType == PayType.LumpSum) {
            if (childPosition == 0) {
                paymentType = 1;
            }
        } else {
            switch (childPosition) {
                case 0:
                    paymentType = 2;
                    break;
                case 1:
                    paymentType = 1;
                    break;
            }
        }

        Bundle bundle = new Bundle();
        // The clicked row's label becomes the detail screen's title, passed along with the houses
        // type, the pay type and the code.
        bundle.putString("title", label);
        bundle.putSerializable("housesType", mHousesType);
        bundle.putSerializable("payType", payType);
        bundle.putInt("paymentType", paymentType);
        startActivity(BackPaymentDetailActivity.class, bundle);
    }
}
