/*
 * Shows stock for one HousesType: a per-item list in NewStockAdapter plus a header with a
 * sold/residue pie, counts, price ranges and area. The fragment is itself the Observer passed to
 * getEstateStock. onNext fills the list and the header, and onError clears the list and shows the
 * error in the prompt view. initViews must run before initDatas, because initDatas attaches the
 * adapter that initViews creates. Parking shows one total-price line, and other types show
 * separate top and bottom unit/total lines.
 */
package com.pridania.app.dcontrol.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewStockAdapter;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.helper.ChartHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import rx.Observer;

public class NewStockHousesFragment extends BaseTabFragment implements Observer<EstateStock>{
    @BindView(R.id.rv_stock)
    RecyclerView mRvStock;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    @BindView(R.id.tv_total_stock)
    TextView mTvTotalStock;
    @BindView(R.id.pie_chart)
    PieChartView mPieChart;
    @BindView(R.id.tv_stock_surplus)
    TextView mTvStockSurplus;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_bottom_price)
    TextView mTvBottomPrice;
    @BindView(R.id.tv_acreage)
    TextView mTvAcreage;
    @BindView(R.id.tv_sold_surplus)
    TextView mTvSoldSurplus;
    @BindView(R.id.divider_horizontal)
    View mDividerHorizontal;

    /**
     * The same key is used to store the type in newInstance and to read it back in initViews.
     */
    private static final String ARG_HOUSES_TYPE = "houses_type";

    private HousesType mHousesType;

    private NewStockAdapter mStockAdapter;

    public static NewStockHousesFragment newInstance(HousesType housesType){
        NewStockHousesFragment housesFragment = new NewStockHousesFragment();
        housesFragment.mHousesType = housesType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_HOUSES_TYPE, housesType);
        housesFragment.setArguments(args);
        return housesFragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the arguments survive recreation by the system, so the type is restored from them
        // before the adapter is built.
        if(getArguments() != null){
            mHousesType = (HousesType) getArguments().getSerializable(ARG_HOUSES_TYPE);
        }
        // The adapter needs the type at construction, so it is created here with the restored
        // value.
        mStockAdapter = new NewStockAdapter(mHousesType);
        mPieChart = ChartHelper.initChartView(mPieChart);

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvStock.setAdapter(mStockAdapter);
        // Clears the chart with an empty slice list until data arrives.
        mPieChart.setPieChartData(ChartHelper.getPieChartData(new ArrayList<SliceValue>()));

        HttpMethods.getEstateStock(this, mHousesType, this);
        // Fills the header from an empty DTO so the labels show formatted placeholders.
        setStockHeaderDatas(new EstateStock.DongInventoryTotalDto());
   }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_new_stock;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Empties the list so no stale rows remain beside the error display.
        mStockAdapter.clear();
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(EstateStock stock) {
        EstateStock.DongInventoryTotalDto totalDto = stock.getDongInventoryTotalDto();
        // The list is replaced on every emission, but the header and success state change only
        // when the total DTO is present. Without it, the prompt view keeps its previous state.
        mStockAdapter.set(stock.getDongInventoryDtos());
        if(totalDto != null){
            mLoadPromptView.setSuccess();
            setStockHeaderDatas(totalDto);
        }
        // The divider appears only when the list has rows.
        mDividerHorizontal.setVisibility(mStockAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setStockHeaderDatas(EstateStock.DongInventoryTotalDto data) {
        int soldNum = data.getSoldNum();
        int residueNum = data.getResidueNum();

        List<SliceValue> values = new ArrayList<>();
        // Zero counts are left out of the pie. With sold 40 and residue 0, a single full slice is
        // drawn. When both are zero, the list is empty, just as in the cleared chart from
        // initDatas.
        if(residueNum != 0){
            values.add(new SliceValue(residueNum).setColor(ColorsCompt.getColor(7)));
        }
        if(soldNum != 0){
            values.add(new SliceValue(soldNum).setColor(ColorsCompt.getColor(0)));
        }
        mPieChart.setPieChartData(ChartHelper.getPieChartData(values));

        // The unit is chosen per amount: below Constants.Size.SIZE_BILLION uses wan, otherwise yi.
        // The top and bottom totals are checked separately, so each can show a different unit.
        String wan = getString(R.string.label_ten_thousand);
        String yi = getString(R.string.label_billion);
        // Total stock is the sum of sold and residue counts, not a separate field from the DTO.
        mTvTotalStock.setText(Html.fromHtml(getString(R.string.label_total_stock_, FormatCompat.formatSuit(soldNum + residueNum))));
        // The percentage is the DTO's own residue proportion and is not derived from the counts
        // shown here.
        mTvStockSurplus.setText(Html.fromHtml(getString(R.string.label_surplus_rate_, FormatCompat.formatInteger(residueNum), FormatCompat.formatPercent(data.getResidueProportion()))));

        double topTotalPrice = data.getTopTotalPrice();
        double bottomTotalPrice = data.getBottomTotalPrice();
        double topUnitPrice = data.getTopUnitPrice();
        double bottomUnitPrice = data.getBottomUnitPrice();

        if(mHousesType == HousesType.Parking){
            mTvOrderPrice.setText(Html.fromHtml(getString(R.string.label_order_total_bottom_total_, FormatCompat.formatTotalPrice(topTotalPrice),
                    FormatCompat.formatTotalPrice(bottomTotalPrice),
                    topTotalPrice < Constants.Size.SIZE_BILLION ? wan : yi,
                    bottomTotalPrice < Constants.Size.SIZE_BILLION ? wan : yi)));
            // The parking layout puts both totals on one line, so the second line is hidden.
            mTvBottomPrice.setVisibility(View.GONE);
        }else{
            mTvOrderPrice.setText(Html.fromHtml(getString(R.string.label_order_unit_order_total_, FormatCompat.formatFloatCurrency(topUnitPrice), FormatCompat.formatTotalPrice(topTotalPrice),
                    topTotalPrice < Constants.Size.SIZE_BILLION ? wan : yi)));
            mTvBottomPrice.setText(Html.fromHtml(getString(R.string.label_bottom_unit_bottom_total_, FormatCompat.formatFloatCurrency(bottomUnitPrice), FormatCompat.formatTotalPrice(bottomTotalPrice),
                    bottomTotalPrice < Constants.Size.SIZE_BILLION ? wan : yi)));
            // The view persists across refreshes, so it must be shown again if an earlier call hid
            // it.
            mTvBottomPrice.setVisibility(View.VISIBLE);
        }

        // Area goes through formatFloat, while the counts use formatInteger.
        mTvAcreage.setText(Html.fromHtml(getString(R.string.label__acreage_, FormatCompat.formatFloat(data.getAreaAll()))));
        mTvSoldSurplus.setText(Html.fromHtml(getString(R.string.label_sold_rate_, FormatCompat.formatInteger(soldNum), FormatCompat.formatPercent(data.getSoldProportion()))));

    }
}
