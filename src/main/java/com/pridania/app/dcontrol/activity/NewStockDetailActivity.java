/*
 * Shows the stock detail for one deal: a list of unit stock rows plus a summary of remaining
 * count, proportion, order and bottom prices, and area. initViews creates the adapter and reads
 * the title and houses type from the launching bundle. initDatas attaches the adapter, starts
 * getUnitStocks with this activity as its Observer, and fills the summary from an empty dto.
 * Results then arrive in onNext or onError, which update the list, the load prompt and the
 * summary.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.NewStockDetailAdapter;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.UnitStock;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import rx.Observer;

/**
 * 新房 - 房源货盘详情
 */
public class NewStockDetailActivity extends BaseActivity implements Observer<UnitStock> {

    @BindView(R.id.rv_stock)
    RecyclerView mRvStock;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    @BindView(R.id.tv_stock_suit)
    TextView mTvStockSuit;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_stock_surplus)
    TextView mTvStockSurplus;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_bottom_price)
    TextView mTvBottomPrice;
    @BindView(R.id.tv_acreage)
    TextView mTvAcreage;

    private NewStockDetailAdapter mStockDetailAdapter;
    /**
     * Read from the bundle in initViews and used by the request in initDatas, so initViews must
     * run first.
     */
    private HousesType mHousesType;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_new_stock_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mStockDetailAdapter = new NewStockDetailAdapter();
        setTitle(getBundle().getString("title"));
        mHousesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvStock.setAdapter(mStockDetailAdapter);
        // The deal number is the bundle's "dealNumber" int; passing this activity as the observer
        // routes the response to onNext and onError below.
        HttpMethods.getUnitStocks(this, mHousesType, getBundle().getInt("dealNumber"), this);
        setStockSuitDatas(new UnitStock.DanyuanInventoryUnitDto()); //设置一个默认 DanyuanInventoryUnitDto， 显示默认数据值
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // On failure the list is emptied and the error is shown in the prompt view, while the
        // summary keeps whatever it last showed.
        mStockDetailAdapter.clear();
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(UnitStock unitStock) {
        UnitStock.DanyuanInventoryUnitDto dto = unitStock.getDanyuanInventoryUnitDto();
        // The list is replaced on every result, but the success state and the summary change only
        // when the result carries a dto. The RecyclerView's visibility follows the adapter's
        // emptiness after the replacement.
        mStockDetailAdapter.set(unitStock.getUnitStockDtos());
        if (dto != null) {
            mLoadPromptView.setSuccess();
            setStockSuitDatas(dto);
        }
        mRvStock.setVisibility(mStockDetailAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setStockSuitDatas(UnitStock.DanyuanInventoryUnitDto dto) {
        String string_ten_thousand = getString(R.string.label_ten_thousand);
        String string_billion = getString(R.string.label_billion);

        // These totals choose the unit label for the order-price and bottom-price lines below.
        double totalFloat = dto.getTopTotalPrice();
        double minTotalFloat = dto.getBottomTotalPrice();

        // The residue count is shown on its own here and again, next to the proportion, in
        // mTvStockSurplus.
        mTvStockSuit.setText(FormatCompat.formatInteger(dto.getResidueNum()));

        mTvRate.setText(Html.fromHtml(getString(R.string.label_rate_, FormatCompat.formatPercent(dto.getResidueProportion()))));

        mTvStockSurplus.setText(Html.fromHtml(getString(R.string.label_surplus_rate_, FormatCompat.formatInteger(dto.getResidueNum()), FormatCompat.formatPercent(dto.getResidueProportion()))));

        // Each price line formats the unit price and the total, then picks the unit label. A total
        // below Constants.Size.SIZE_BILLION uses label_ten_thousand, and one equal to or above it
        // uses label_billion. Html.fromHtml parses the formatted resource string so any markup in
        // it is rendered.
        mTvOrderPrice.setText(Html.fromHtml(getString(R.string.label_order_unit_order_total_,
                FormatCompat.formatFloatCurrency(dto.getTopUnitPrice()),
                FormatCompat.formatTotalPrice(totalFloat),
                totalFloat < Constants.Size.SIZE_BILLION ? string_ten_thousand : string_billion)));

        mTvBottomPrice.setText(Html.fromHtml(getString(R.string.label_bottom_unit_bottom_total_,
                FormatCompat.formatFloatCurrency(dto.getBottomUnitPrice()),
                FormatCompat.formatTotalPrice(minTotalFloat),
                minTotalFloat < Constants.Size.SIZE_BILLION ? string_ten_thousand : string_billion)));

        // The area total comes from getAreaAll and is formatted with formatFloat into
        // label__acreage_.
        mTvAcreage.setText(Html.fromHtml(getString(R.string.label__acreage_, FormatCompat.formatFloat(dto.getAreaAll()))));
    }
}
