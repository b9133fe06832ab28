/*
 * Builds a loan calculation form from a chosen house and fills the shared loanParams object that
 * subclasses receive when the confirm button is pressed. initViews and onActivityResult pass a
 * House to loadHouseInfos, which fills the price fields and asks HttpMethods.getLoanInfos for loan
 * data, returned to refreshLoanTotalAmount. That method stores the LoanInfos and recomputes the
 * unit price and, once a ratio is chosen, the loan total. The ratio, term and interest-rate
 * dialogs write into the same loanParams. The ratio and interest-rate dialogs refuse to open until
 * a LoanInfos is held.
 */
package com.pridania.app.dcontrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.LoanInterestRateDialog;
import com.pridania.app.dcontrol.dialog.SimpleChooseListDialog;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.LoanInfos;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.List;

import net.izhuo.app.library.IFragment;

/**
 * Subclasses supply onConfirmClicked and may veto the ratio and total through
 * onLoanTotalAmountChanged.
 */
public abstract class BaseLoanFragment extends BaseTabFragment {

    @BindView(R.id.ib_house_number)
    ItemButton mIbHouseNumber;

    @BindView(R.id.ib_acreage)
    ItemButton mIbAcreage;

    @BindView(R.id.ib_table_unit_price)
    ItemButton mIbTableUnitPrice;

    @BindView(R.id.ib_houses_total_price)
    ItemButton mIbHousesTotalPrice;

    @BindView(R.id.ib_loan_ratio)
    ItemButton mIbLoanRatio;

    @BindView(R.id.ib_loan_total)
    ItemButton mIbLoanTotal;

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Null until a LoanInfos is stored, except in definition mode; the rate setters and two of the
     * dialogs do nothing while it is null.
     */
    @Nullable
    private LoanInfos mLoanInfos;

    /**
     * Accumulates every value the form computes or the user picks; the same instance goes to
     * onConfirmClicked, so subclasses see all earlier updates.
     */
    protected final LoanParams loanParams = new LoanParams();
    /**
     * Kept in base units, 10,000 times the number shown in the total-price field, and used as the
     * numerator for unit price and loan total.
     */
    private double mHouseTotalPrice;

    @Nullable
    private SimpleChooseListDialog mLoanYearDialog;

    @Nullable
    private SimpleChooseListDialog mLoanRatioDialog;

    @Nullable
    private LoanInterestRateDialog mLoanInterestRateDialog;

    /**
     * Subclasses must call this, because it sets up the field defaults, the total-price watcher
     * and the first house load.
     */
    @Override
    @CallSuper
    public void initViews(Bundle savedInstanceState) {
        mBtnConfirm.setText(R.string.btn_start_calculation);
        mIbAcreage.setValueText(null);
        mIbTableUnitPrice.setValueText(null);
        mIbHousesTotalPrice.setValueText(null);
        mIbLoanTotal.setValueText(null);
        // In definition mode the house fields are hidden and an empty LoanInfos is made, so the
        // rate setters and dialogs work without server data; loadHouseInfos then returns at once.
        if (EstateHelper.isDefinition()) {
            mIbHouseNumber.setVisibility(View.GONE);
            mIbAcreage.setVisibility(View.GONE);
            mIbTableUnitPrice.setVisibility(View.GONE);
            mLoanInfos = new LoanInfos();
        } else {
            mIbHouseNumber.setVisibility(View.VISIBLE);
            mIbAcreage.setVisibility(View.VISIBLE);
            mIbTableUnitPrice.setVisibility(View.VISIBLE);
        }
        // Typing in the total-price field rescales the entry and reruns the calculation; for
        // example, "150" gives mHouseTotalPrice 1,500,000.
        mIbHousesTotalPrice.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mHouseTotalPrice = (Utils.valueOf(s, 0D) * 10000D);
                refreshLoanTotalAmount(mLoanInfos);
            }
        });
        // Reads the house and type from the fragment arguments; setHouse is one way to put the
        // house there.
        HousesType housesType = (HousesType) BundleCompat.getSerializable(this, "housesType");
        loadHouseInfos((House) BundleCompat.getParcelable(this, "house"), housesType);
    }

    /**
     * Ignored while mLoanInfos is null; otherwise it stores the rate both in the LoanInfos and in
     * loanParams, then recalculates.
     */
    public void setAccumulationFundProfit(double rate) {
        if (mLoanInfos != null) {
            mLoanInfos.setAccumulationFundProfit(new LoanInfos.AccumulationFundProfit(rate));
            loanParams.setAccumulationFundProfit(rate);
            refreshLoanTotalAmount(mLoanInfos);
        }
    }

    /**
     * Same rule as setAccumulationFundProfit, applied to the business rate.
     */
    public void setBusinessProfit(double rate) {
        if (mLoanInfos != null) {
            mLoanInfos.setBusinessProfit(new LoanInfos.BusinessProfit(rate));
            loanParams.setBusinessProfit(rate);
            refreshLoanTotalAmount(mLoanInfos);
        }
    }

    /**
     * Final, so subclasses cannot take over these clicks; the confirm press reaches them only
     * through onConfirmClicked, with the shared loanParams.
     */
    @OnClick({R.id.ib_loan_ratio, R.id.btn_confirm})
    public final void onBaseViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_loan_ratio:
                chooseLoanRatio();
                break;
            case R.id.btn_confirm:
                onConfirmClicked(loanParams);
                break;
        }
    }

    /**
     * 点击确认按钮
     */
    public abstract void onConfirmClicked(LoanParams params);

    /**
     * Results that are not RESULT_OK, or that carry no data, are dropped; request 17 reloads the
     * house exactly as initViews does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case 17:
                HousesType housesType = (HousesType) BundleCompat.getSerializable(data, "housesType");
                loadHouseInfos((House) BundleCompat.getParcelable(data, "house"), housesType);
                break;
        }
    }

    /**
     * Replaces any existing arguments with a bundle that holds only "house". Android requires this
     * before the fragment is attached, and it returns this for chaining.
     */
    public IFragment setHouse(House house) {
        Bundle args = new Bundle();
        args.putParcelable("house", house);
        setArguments(args);
        return this;
    }

    /**
     * 选择贷款比例
     */
    protected void chooseLoanRatio() {
        // Without loaded loan data there is nothing to multiply, so the user is asked to pick a
        // house first.
        if (mLoanInfos == null) {
            showText(R.string.prompt_please_choose_house_number);
            return;
        }
        // The dialog and its items are built once and kept; each raw value is divided by 100
        // before formatting, so 30 becomes 0.3.
        if (mLoanRatioDialog == null) {
            mLoanRatioDialog = new SimpleChooseListDialog(getContext());
            mLoanRatioDialog.setTitle(mIbLoanRatio.getPrompt());
            List<Integer> loanRatios = Utils.getNumbers(30, 80, 5);
            List<String> items = Stream.of(loanRatios)
                    .map(it -> FormatCompat.formatPercent((double) it / (double) 100))
                    .collect(Collectors.toList());
            mLoanRatioDialog.addAll(items);
        }
        // Reattached on every open; the pick is read back later through isSelectedItem and
        // getSelectedItem inside refreshLoanTotalAmount.
        mLoanRatioDialog.setOnItemClickListener(((layer, title, position) -> {
            //计算
            refreshLoanTotalAmount(mLoanInfos);
        }));
        mLoanRatioDialog.show();

    }

    /**
     * 选择贷款期限
     */
    protected void chooseLoanYear(final LoanMode mode, final SimpleChooseListDialog.OnItemClickListener listener) {
        // The click position indexes this list, so it must be built with the same arguments as the
        // labels added when the dialog was first created.
        List<Integer> terms = Utils.getNumbers(5, 30, 5);
        if (mLoanYearDialog == null) {
            mLoanYearDialog = new SimpleChooseListDialog(getContext());
            mLoanYearDialog.setTitle(R.string.label_loan_year);
            mLoanYearDialog.addAll(Stream.of(terms).map(FormatCompat::formatYear).collect(Collectors.toList()));
        }
        // Clears the previous highlight, because one dialog serves both loan modes.
        mLoanYearDialog.select(-1);
        mLoanYearDialog.setOnItemClickListener((layer, title, position) -> {
            Integer term = terms.get(position);
            if (mode == LoanMode.AccumulationFund) {
                loanParams.setAccumulationFundLoanTerm(term);
            } else {
                loanParams.setBusinessLoanTerm(term);
            }
            if (listener != null) {
                listener.onItemClick(layer, title, position);
            }
        });
        mLoanYearDialog.show();
    }

    /**
     * Opens a shared rate dialog built from mLoanInfos; the chosen profit goes to the field for
     * the given mode before the optional listener is told.
     */
    protected void chooseLoanInterestRate(final LoanMode mode, @Nullable LoanInterestRateDialog.OnLoanInterestRateSelectedListener listener) {
        if (mLoanInfos == null) {
            showText(R.string.prompt_please_choose_house_number);
            return;
        }
        if (mLoanInterestRateDialog == null) {
            mLoanInterestRateDialog = new LoanInterestRateDialog(this);
        }
        mLoanInterestRateDialog.select(-1);
        mLoanInterestRateDialog.setOnLoanInterestRateSelectedListener(mLoanInfos, (layer, base, rate, title) -> {
            // The stored profit is the base rate times the chosen multiplier, for example 4.9 ×
            // 1.1 = 5.39.
            double profit = base * rate;
            if (mode == LoanMode.AccumulationFund) {
                loanParams.setAccumulationFundProfit(profit);
            } else {
                loanParams.setBusinessProfit(profit);
            }
            if (listener != null) {
                listener.onLoanInterestRateSelected(layer, base, rate, title);
            }
        });
        mLoanInterestRateDialog.show(mode);
    }

    /**
     * Swaps a row for an editable one at the same index in the same parent, so the order is kept;
     * callers must use the returned view, because the old one is detached.
     */
    protected ItemButton replaceEditableRate(ItemButton itemButton) {
        ViewGroup parent = (ViewGroup) itemButton.getParent();
        // attachToRoot is false, so the parent only supplies layout params; the layout's root must
        // be an ItemButton for the cast below.
        View rootView = getLayoutInflater().inflate(R.layout.layout_editable_itembutton, parent, false);
        int indexOfChild = parent.indexOfChild(itemButton);
        parent.removeView(itemButton);
        parent.addView(rootView, indexOfChild);
        return (ItemButton) rootView;
    }

    private void loadHouseInfos(House house, HousesType housesType) {
        if (EstateHelper.isDefinition()) {
            return;
        }
        // A null house forgets earlier loan data, so the dialogs ask for a house again.
        if (house == null) {
            mLoanInfos = null;
            return;
        }
        mIbAcreage.setValueText(FormatCompat.formatAcreage(house.getArea()));
        mIbTableUnitPrice.setValueText(FormatCompat.formatTenThousandYuan(house.getTopUnitPrice()));
        mHouseTotalPrice = house.getTopTotalPrice();
        // Shows the total in units of 10,000; for example, 1,500,000 is shown as "150.0".
        String value = Double.toString(mHouseTotalPrice / 10000);
        mIbHousesTotalPrice.setValueText(value);
        // Parking spaces hide area and unit price, and the unit-price row copies the area row's
        // visibility.
        mIbAcreage.setVisibility(housesType == HousesType.Parking ? View.GONE : View.VISIBLE);
        mIbTableUnitPrice.setVisibility(mIbAcreage.getVisibility());
        loanParams.setHouseId(house.getId());
        loanParams.setHousesType(housesType);
        // The network result comes back to refreshLoanTotalAmount, which stores it as mLoanInfos.
        HttpMethods.getLoanInfos(this, house.getId(), this::refreshLoanTotalAmount);
    }

    /**
     * Null input changes nothing. Otherwise it writes area, prices and the accuracy to loanParams,
     * keeps the LoanInfos, and only then works out the loan total.
     */
    private void refreshLoanTotalAmount(LoanInfos loanInfos) {
        if (loanInfos == null) return;
        double area = loanInfos.getArea();
        loanParams.setArea(area);
        loanParams.setTopUnitPrice(loanInfos.getTopUnitPrice());
        loanParams.setTopTotalPrice(mHouseTotalPrice);
        loanParams.setLoanFeesAccuracy(loanInfos.getLoanFeesAccuracy());
        // Storing the LoanInfos here is how server data becomes available to the dialogs and rate
        // setters.
        mLoanInfos = loanInfos;
        // 计算单价.
        double unitPrice;
        // A zero area would make the division Infinity or NaN, so the unit price is 0 instead.
        if (area == 0D) {
            unitPrice = 0D;
        } else {
            unitPrice = mHouseTotalPrice / area;
        }
        // Overwrites the unit price set a few lines above from loanInfos, so the computed value
        // wins.
        loanParams.setTopUnitPrice(unitPrice);
        mIbTableUnitPrice.setValueText(FormatCompat.formatTenThousandYuan(unitPrice));
        // 获取房屋信息.
        mIbHouseNumber.setValueText(loanInfos.getHouseInfo());
        loanParams.setHouseNumber(mIbHouseNumber.getValue().toString());
        String loanRatioValue = null;
        double loanRatio = 0D;
        // The ratio stays 0 until the user has picked an item in the ratio dialog.
        if (mLoanRatioDialog != null && mLoanRatioDialog.isSelectedItem()) {
            loanRatioValue = mLoanRatioDialog.getSelectedItem();
            loanRatio = FormatCompat.parsePercent(loanRatioValue).doubleValue();
        }
        // With no positive price or no chosen ratio, the ratio and total fields keep their earlier
        // values.
        if (!(mHouseTotalPrice > 0 && loanRatio > 0)) {
            return;
        }
        // For example, 2,000,000 × 0.3 = 600,000.
        double loanTotalAmount = mHouseTotalPrice * loanRatio;
        if (onLoanTotalAmountChanged(loanTotalAmount)) {
            return;
        }
        loanParams.setLoanRatio(loanRatio);
        mIbLoanRatio.setValueText(loanRatioValue);
        loanParams.setLoanTotalAmount(loanTotalAmount);
        mIbLoanTotal.setValueText(FormatCompat.formatTenThousandYuan(loanTotalAmount));
    }

    /**
     * @return 如果返回的是true，则会拦截贷款比例、贷款总额的值。
     */
    protected boolean onLoanTotalAmountChanged(double loanTotalAmount) {
        return false;
    }
}
