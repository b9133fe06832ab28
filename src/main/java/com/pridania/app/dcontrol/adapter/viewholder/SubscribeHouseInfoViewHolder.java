/*
 * Binds the subscription part of a deal form: it shows the house, price, discount and payment
 * fields of a NewDealOrder and writes user edits back into it. Amounts are kept in the order in
 * hundredths, and shown divided by 100. Price, loan, discount and pay-type edits go through
 * handleDiscount and handleDownPayment, which recompute the total, unit price, down payment and
 * ratio; most paths then call adapter.notifyDataSetChanged so every row rebinds. Choices made in
 * other screens come back through one-shot ActivityListeners, each registered on the context just
 * before its screen starts and matched by request code.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CheckboxAnswerActivity;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.Discount;
import com.pridania.app.dcontrol.entity.EstateExpensesRule;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.text.IValueInputFilter;

/**
 * The holder is rebound to new orders, so each bind must drop the watchers and listeners of the
 * previous bind before attaching new ones that capture the new order.
 */
class SubscribeHouseInfoViewHolder extends BaseHouseInfoViewHolder {
    @BindView(R.id.layout_discount_condition)
    LinearLayout mLayoutDiscountCondition;
    @BindView(R.id.ib_house_number)
    ItemButton mIbHouseNumber;
    @BindView(R.id.ib_parking)
    ItemButton mIbParking;
    @BindView(R.id.ib_deal_unit_price)
    ItemButton mIbDealUnitPrice;
    @BindView(R.id.ib_deal_total_price)
    ItemButton mIbDealTotalPrice;
    @BindView(R.id.btn_choose_discount)
    Button mBtnChooseDiscount;
    @BindView(R.id.ib_payment_method)
    ItemButton mIbPaymentMethod;
    @BindView(R.id.tv_this_payment)
    AppCompatCheckedTextView mTvThisPayment;
    /**
     * Shown and hidden through its parent view, as is mIbDownPayment.
     */
    @BindView(R.id.ib_payment_amount)
    ItemButton mIbPaymentAmount;
    @BindView(R.id.ib_group_purchase_fee)
    ItemButton mIbGroupPurchaseFee;
    @BindView(R.id.ib_deposit)
    ItemButton mIbDeposit;
    @BindView(R.id.ib_commercial_loan_amount)
    ItemButton mIbCommercialLoanAmount;
    @BindView(R.id.ib_accumulation_fund_loan_amount)
    ItemButton mIbAccumulationFundLoanAmount;
    @BindView(R.id.ib_down_payment)
    ItemButton mIbDownPayment;
    @BindView(R.id.ib_down_payment_ratio)
    ItemButton mIbDownPaymentRatio;
    @BindView(R.id.tv_down_payment_this_payment)
    AppCompatCheckedTextView mTvDownPaymentThisPayment;

    /**
     * Package-visible because SubscribeHouseInfoViewHolder$2 registers it.
     */
    ActivityListener mDiscountListener;
    private ActivityListener mHousesListener;
    private ActivityListener mParkingListener;

    /**
     * Kept in fields so the next bind can detach them and the two price watchers can pause each
     * other while they rewrite text.
     */
    private TextWatcher mDealUnitPriceWatcher;
    private TextWatcher mDealTotalPriceWatcher;
    private TextWatcher mCommercialLoanAmountWatcher;
    private TextWatcher mAccumulationFundLoanAmountWatcher;

    SubscribeHouseInfoViewHolder(ContractType contractType, HousesType housesType, @NonNull ViewGroup parent) {
        super(contractType, housesType, R.layout.item_deal_subscribe_houses_info, parent);

    }

    /**
     * Fills every field from the order, then replaces all click, text and focus handlers with ones
     * that capture this order and adapter.
     */
    @Override
    public void onBindDatas(@NonNull CreateDealAdapter adapter, final int position, NewDealOrder dealOrder) {
        // Watchers from an earlier bind still hold the earlier order; they are detached before any
        // text is set here.
        if (mDealUnitPriceWatcher != null) {
            mIbDealUnitPrice.removeTextChangedListener(mDealUnitPriceWatcher);
        }
        if (mDealTotalPriceWatcher != null) {
            mIbDealTotalPrice.removeTextChangedListener(mDealTotalPriceWatcher);
        }
        if (mCommercialLoanAmountWatcher != null) {
            mIbCommercialLoanAmount.removeTextChangedListener(mCommercialLoanAmountWatcher);
        }
        if (mAccumulationFundLoanAmountWatcher != null) {
            mIbAccumulationFundLoanAmount.removeTextChangedListener(mAccumulationFundLoanAmountWatcher);
        }

        final Double paymentAmount = dealOrder.getPaymentAmount();
        final Double grounFee = dealOrder.getGrounFee();
        final Double deposit = dealOrder.getDeposit();
        final Double businessLoanAmount = dealOrder.getBusinessLoanAmount();
        final Double accumulationFundLoanAmount = dealOrder.getAccumulationFundLoanAmount();
        final Double downPaymentsAmount = dealOrder.getDownPaymentsAmount();
        final Double dealUnitPrice = dealOrder.getDealUnitPrice();
        final Long dealTotalPrice = dealOrder.getDealTotalPrice();
        final Double firstPayRatio = dealOrder.getFirstPayRatio();
        final List<Discount> discounts = dealOrder.getDiscountConditions();
        addDiscountCondition(mLayoutDiscountCondition, discounts);
        final List<House> houses = dealOrder.getHouses();
        final PayType payType = dealOrder.getPayType();
        final House relationHouse = dealOrder.getRelationHouse();

        // For parking, the house-number row shows the related house and the unit price is hidden,
        // while the parking row shows the first house of the order.
        final boolean isParking = getHousesType() == HousesType.Parking;
        if (isParking) {
            final String houseInfo = relationHouse == null ? null : relationHouse.getHouseInfo();
            mIbHouseNumber.setValueText(houseInfo);
            mIbDealUnitPrice.setVisibility(View.GONE);
        } else {
            final String houseInfo = houses.isEmpty() ? null : houses.get(0).getHouseInfo();
            mIbHouseNumber.setValueText(houseInfo);
            mIbDealUnitPrice.setVisibility(View.VISIBLE);
        }
        mIbParking.setValueText(houses.isEmpty() ? null : houses.get(0).getHouseInfo());
        // Stored hundredths are divided by 100D for display, so 1250 is shown as 12.5 after
        // formatting.
        mIbDealUnitPrice.setValueText(dealUnitPrice == null ? null : FormatCompat.formatCurrency(dealUnitPrice / 100D));
        mIbDealTotalPrice.setValueText(dealTotalPrice == null ? null : FormatCompat.formatCurrencyInteger(dealTotalPrice / 100D));
        // payType is dereferenced here and switched on below, so the order must already have a pay
        // type.
        mIbPaymentMethod.setValueText(payType.name);
        mTvThisPayment.setChecked(dealOrder.isThisPayment());
        mTvDownPaymentThisPayment.setChecked(dealOrder.isThisPayment());
        mIbPaymentAmount.setValueText(paymentAmount == null ? null : FormatCompat.formatCurrencyInteger(paymentAmount / 100D));
        mIbGroupPurchaseFee.setValueText(grounFee == null ? null : FormatCompat.formatCurrency(grounFee / 100D));
        // The group purchase fee row shows only for a non-null, non-zero fee.
        mIbGroupPurchaseFee.setVisibility(grounFee == null || grounFee == 0 ? View.GONE : View.VISIBLE);
        mIbDeposit.setValueText(deposit == null ? null : FormatCompat.formatCurrency(deposit / 100D));
        mIbCommercialLoanAmount.setValueText(businessLoanAmount == null ? null : FormatCompat.formatCurrency(businessLoanAmount / 100D));
        mIbAccumulationFundLoanAmount.setValueText(accumulationFundLoanAmount == null ? null : FormatCompat.formatCurrency(accumulationFundLoanAmount / 100D));
        mIbDownPayment.setValueText(downPaymentsAmount == null ? null : FormatCompat.formatCurrency(downPaymentsAmount / 100D));
        mIbDownPaymentRatio.setValueText(firstPayRatio == null ? null : FormatCompat.formatPercent(firstPayRatio));

        // 设置付款信息
        mIbCommercialLoanAmount.setVisibility(View.GONE);
        mIbAccumulationFundLoanAmount.setVisibility(View.GONE);
        ((View) mIbDownPayment.getParent()).setVisibility(View.GONE);
        mIbDownPaymentRatio.setVisibility(View.GONE);
        ((View) mIbPaymentAmount.getParent()).setVisibility(View.GONE);

        // Every payment row was hidden just above; each case re-shows only the rows it uses, so a
        // pay type outside these cases leaves them all hidden.
        switch (payType) {
            case LumpSum:
                ((View) mIbPaymentAmount.getParent()).setVisibility(View.VISIBLE);
                break;
            case BankMortgage:
                mIbCommercialLoanAmount.setVisibility(View.VISIBLE);
                ((View) mIbDownPayment.getParent()).setVisibility(View.VISIBLE);
                mIbDownPaymentRatio.setVisibility(View.VISIBLE);
                break;
            case HousingProvidentFundLoans:
                mIbAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                ((View) mIbDownPayment.getParent()).setVisibility(View.VISIBLE);
                mIbDownPaymentRatio.setVisibility(View.VISIBLE);
                break;
            case CombinationLoan:
                mIbCommercialLoanAmount.setVisibility(View.VISIBLE);
                mIbAccumulationFundLoanAmount.setVisibility(View.VISIBLE);
                ((View) mIbDownPayment.getParent()).setVisibility(View.VISIBLE);
                mIbDownPaymentRatio.setVisibility(View.VISIBLE);
                break;
        }

        // 选择房源
        mIbHouseNumber.setPromptText(isParking ? R.string.label_relation_house__number : R.string.label_house____number);
        mIbParking.setVisibility(isParking ? View.VISIBLE : View.GONE);

        // Detach the listener of the previous bind before replacing it.
        if (mHousesListener != null) {
            getIContext().removeActivityListener(mHousesListener);
        }
        // Removes itself first, so it handles at most one result per registration; only RESULT_OK
        // with request code 17 and non-null data is used.
        mHousesListener = (requestCode, resultCode, data) -> {
            if (mHousesListener != null) {
                getIContext().removeActivityListener(mHousesListener);
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 17 && data != null) {
                final House house = BundleCompat.getParcelable(data, "house");
                // For parking, the chosen house is the related house: its order details are
                // fetched by house id and contract status, and the order changes only if that
                // request succeeds.
                if (isParking) {
                    HttpMethods.getOrderDetailsByHouseId(getIContext(), getContractType().status, house.getId(), new Callback<OrderDetail>() {
                        @Override
                        public void onNext(OrderDetail response) {
                            dealOrder.setRelationHouse(house);
                            dealOrder.setCarToHouseOrderId(response.getId());
                            adapter.handleBuyerInfo(response, getHousesType(), false);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    handleHouse(adapter, dealOrder, house);
                }
            }
        };
        // Removing before adding keeps one registration however many times the row is clicked.
        mIbHouseNumber.setOnClickListener(v -> {
            getIContext().removeActivityListener(mHousesListener);
            getIContext().addActivityListener(mHousesListener);
            if (!isParking) {
                chooseHouseNumber(getHousesType(), 17);
            } else {
                // For parking, the house types for this contract are loaded, Parking is dropped,
                // and the picked type opens the house chooser with the "relation" flag set.
                HousesType.getDealHouseType(getIContext(), getContractType(), houseTypes -> {
                    final List<HousesType> houseTypeList = new ArrayList<>(houseTypes);
                    // Copied first, so removing Parking does not touch the list handed to the
                    // callback.
                    houseTypeList.remove(HousesType.Parking);
                    BottomOperationDialog dialog = new BottomOperationDialog(getIContext());
                    dialog.set(Stream.of(houseTypeList).map(HousesType::getName).collect(Collectors.toList()));
                    dialog.setOnItemClickListener((d, v1, p) -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("relation", true);
                        // p indexes houseTypeList, which matches the dialog because the names were
                        // mapped from it in the same order.
                        chooseHouseNumber(houseTypeList.get(p), 17, bundle);
                    });
                    dialog.show();
                });
            }
        });

        if (mParkingListener != null) {
            getIContext().removeActivityListener(mParkingListener);
        }
        // Same one-shot pattern as the houses listener, for request code 33; the chosen parking
        // space goes through handleHouse.
        mParkingListener = (requestCode, resultCode, data) -> {
            if (mParkingListener != null) {
                getIContext().removeActivityListener(mParkingListener);
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 33 && data != null) {
                handleHouse(adapter, dealOrder, BundleCompat.getParcelable(data, "house"));
            }
        };
        mIbParking.setOnClickListener(v -> {
            getIContext().removeActivityListener(mParkingListener);
            getIContext().addActivityListener(mParkingListener);
            chooseHouseNumber(HousesType.Parking, 33);
        });

        // 优惠条件选择
        if (mDiscountListener != null) {
            getIContext().removeActivityListener(mDiscountListener);
        }
        // One-shot listener for the discount screen, request code 24.
        mDiscountListener = (requestCode, resultCode, data) -> {
            if (mDiscountListener != null) {
                getIContext().removeActivityListener(mDiscountListener);
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 24 && data != null) {
                final List<NaireQuestion> list = BundleCompat.getParcelables(data, "selectedAnswers");
                if (list != null) {
                    // Each answer's tag is the Discount that convert attached, so the selection
                    // maps back to Discount objects, sorted into the order handleDiscount will
                    // apply them; a null result clears the conditions.
                    dealOrder.setDiscountConditions(Stream.of(list).map(naireQuestion -> (Discount) naireQuestion.getTag()).sorted().collect(Collectors.toList()));
                } else {
                    dealOrder.setDiscountConditions(null);
                }

                // Prices are reset to the first house's top prices, times 100, before recomputing;
                // handleDiscount leaves prices alone when no discount is chosen, so without this
                // reset, clearing every discount would keep the discounted price.
                final List<House> houseList = dealOrder.getHouses();
                if (!houseList.isEmpty()) {
                    final House house = houseList.get(0);
                    dealOrder.setDealUnitPrice(house.getTopUnitPrice() * 100);
                    dealOrder.setDealTotalPrice(house.getTopTotalPrice() * 100);
                }

                handleDiscount(dealOrder);
                handleDownPayment(dealOrder);
                adapter.notifyDataSetChanged();
            }
        };
        // Enabled only when the order has a house, which handleDiscount takes the starting price
        // from.
        mBtnChooseDiscount.setEnabled(!houses.isEmpty());
        // Discounts are fetched on every click, and the listener is registered only once they
        // load.
        mBtnChooseDiscount.setOnClickListener(v -> {
            HttpMethods.getDiscounts(getIContext(), new Callback<List<Discount>>() {
                @Override
                public void onNext(List<Discount> array) {
                    getIContext().removeActivityListener(mDiscountListener);
                    getIContext().addActivityListener(mDiscountListener);
                    getIContext().startActivityForResult(CheckboxAnswerActivity.class,
                            getChooseAnswerParams(mBtnChooseDiscount.getText(), convert(array), convert(dealOrder.getDiscountConditions())),
                            24);
                }
            });
        });

        // 选择付款方式
        mIbPaymentMethod.setOnClickListener(v -> {
            // Parking and shops offer lump sum or bank mortgage only; other types also offer fund
            // and combination loans.
            final PayType[] payTypes;
            if ((getHousesType() == HousesType.Parking || getHousesType() == HousesType.Shops)) {
                payTypes = new PayType[]{PayType.LumpSum, PayType.BankMortgage};
            } else {
                payTypes = new PayType[]{PayType.LumpSum, PayType.BankMortgage, PayType.HousingProvidentFundLoans, PayType.CombinationLoan};
            }
            BottomOperationDialog dialog = new BottomOperationDialog(getContext());
            dialog.set(Stream.of(payTypes).map(payType1 -> payType1.name).collect(Collectors.toList()));
            dialog.setOnItemClickListener((d, v1, p) -> {
                // p indexes payTypes in the order the names were listed; setPayType receives the
                // enum's type field.
                dealOrder.setPayType(payTypes[p].type);
                // Loans that the new pay type does not use are cleared first, so the down payment
                // is worked out from the remaining loans before the rebind.
                handleLoanMethod(dealOrder);
                handleDownPayment(dealOrder);
                adapter.notifyDataSetChanged();
            });
            dialog.show();
        });
        // Both checkboxes toggle the same flag; the rebind keeps them in step.
        mTvThisPayment.setOnClickListener(v -> {
            dealOrder.setThisPayment(!dealOrder.isThisPayment());
            adapter.notifyDataSetChanged();
        });
        mTvDownPaymentThisPayment.setOnClickListener(v -> {
            dealOrder.setThisPayment(!dealOrder.isThisPayment());
            adapter.notifyDataSetChanged();
        });

        // A new unit price sets total = unit price × area of the first house; for example,
        // 1,000,000 × 80 gives 80,000,000, shown as 800,000. With no house, or an area of 0, the
        // total is left as it was.
        mIbDealUnitPrice.addTextChangedListener(mDealUnitPriceWatcher = new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dealOrder.setDealUnitPrice(handleAmount(s));
                final Double unitPrice = dealOrder.getDealUnitPrice();

                final List<House> houseList = dealOrder.getHouses();
                if (!houseList.isEmpty()) {
                    final double area = houseList.get(0).getArea();
                    if (area != 0) {
                        dealOrder.setDealTotalPrice(unitPrice == null ? null : unitPrice * area);
                    }
                }

                Long totalPrice = dealOrder.getDealTotalPrice();
                // The total watcher is paused while its text is rewritten, or it would run and
                // recompute the unit price from the text just set.
                mIbDealTotalPrice.removeTextChangedListener(mDealTotalPriceWatcher);
                mIbDealTotalPrice.setValueText(totalPrice == null ? null : FormatCompat.formatCurrencyInteger(totalPrice / 100D));
                mIbDealTotalPrice.addTextChangedListener(mDealTotalPriceWatcher);
                // Any manual price edit drops the chosen discounts, so handleDiscount then only
                // redraws the empty discount list.
                dealOrder.setDiscountConditions(null);

                handleDiscount(dealOrder);
                handleDownPayment(dealOrder);
            }
        });
        // The reverse of the unit-price watcher: unit price = total / area, with the unit-price
        // watcher paused while its text is rewritten.
        mIbDealTotalPrice.addTextChangedListener(mDealTotalPriceWatcher = new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dealOrder.setDealTotalPrice(handleAmount(s));
                final Long totalPrice = dealOrder.getDealTotalPrice();

                final List<House> houseList = dealOrder.getHouses();
                if (!houseList.isEmpty()) {
                    final double area = houseList.get(0).getArea();
                    if (area != 0) {
                        dealOrder.setDealUnitPrice(totalPrice == null ? null : totalPrice / area);
                    }
                }

                Double unitPrice = dealOrder.getDealUnitPrice();
                mIbDealUnitPrice.removeTextChangedListener(mDealUnitPriceWatcher);
                mIbDealUnitPrice.setValueText(unitPrice == null ? null : FormatCompat.formatCurrency(unitPrice / 100D));
                mIbDealUnitPrice.addTextChangedListener(mDealUnitPriceWatcher);
                dealOrder.setDiscountConditions(null);

                handleDiscount(dealOrder);
                handleDownPayment(dealOrder);
            }
        });
        // Loan edits update only the loan and the down payment fields; there is no rebind while
        // typing.
        mIbCommercialLoanAmount.addTextChangedListener(mCommercialLoanAmountWatcher = new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dealOrder.setBusinessLoanAmount(handleAmount(s));
                handleDownPayment(dealOrder);
            }
        });
        mIbAccumulationFundLoanAmount.addTextChangedListener(mAccumulationFundLoanAmountWatcher = new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dealOrder.setAccumulationFundLoanAmount(handleAmount(s));
                handleDownPayment(dealOrder);
            }
        });
        // When the field loses focus and a rule exists, the loan is rounded down to a whole
        // multiple of the rule's loan fee amount times 100; for example, a fee amount of 10,000
        // makes the unit 1,000,000, and 2,345,678 becomes 2,000,000. The watcher is paused so that
        // the rewritten text is not parsed back.
        mIbCommercialLoanAmount.setOnValueFocusChangedListener((v, hasFocus) -> {
            if (hasFocus) return;
            final EstateExpensesRule rule = dealOrder.getEstateExpensesRule();
            if (rule != null) {
                mIbCommercialLoanAmount.removeTextChangedListener(mCommercialLoanAmountWatcher);
                final int ruleUnit = rule.getLoanFeesAmount() * 100;
                final Double loanAmount = dealOrder.getBusinessLoanAmount();
                final Double newLoanAmount = loanAmount == null ? null : Math.floor(loanAmount / ruleUnit) * ruleUnit;
                dealOrder.setBusinessLoanAmount(newLoanAmount);
                mIbCommercialLoanAmount.setValueText(newLoanAmount == null ? null : FormatCompat.formatCurrency(newLoanAmount / 100D));
                handleDownPayment(dealOrder);
                mIbCommercialLoanAmount.addTextChangedListener(mCommercialLoanAmountWatcher);
            }
        });
        // Same rounding on focus loss, for the accumulation fund loan.
        mIbAccumulationFundLoanAmount.setOnValueFocusChangedListener((v, hasFocus) -> {
            if (hasFocus) return;
            final EstateExpensesRule rule = dealOrder.getEstateExpensesRule();
            if (rule != null) {
                mIbAccumulationFundLoanAmount.removeTextChangedListener(mAccumulationFundLoanAmountWatcher);
                final int ruleUnit = rule.getLoanFeesAmount() * 100;
                final Double loanAmount = dealOrder.getAccumulationFundLoanAmount();
                final Double newLoanAmount = loanAmount == null ? null : Math.floor(loanAmount / ruleUnit) * ruleUnit;
                dealOrder.setAccumulationFundLoanAmount(newLoanAmount);
                mIbAccumulationFundLoanAmount.setValueText(newLoanAmount == null ? null : FormatCompat.formatCurrency(newLoanAmount / 100D));
                handleDownPayment(dealOrder);
                mIbAccumulationFundLoanAmount.addTextChangedListener(mAccumulationFundLoanAmountWatcher);
            }
        });
    }

    /**
     * Arguments for the checkbox screen; presetAnswers is copied into a new ArrayList, while
     * selectedAnswers is stored as given and may be null.
     */
    final Bundle getChooseAnswerParams(CharSequence title, List<NaireQuestion> presetAnswers, ArrayList<NaireQuestion> selectedAnswers) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("presetAnswers", new ArrayList<>(presetAnswers));
        bundle.putParcelableArrayList("selectedAnswers", selectedAnswers);
        bundle.putCharSequence("title", title);
        return bundle;
    }

    /**
     * Returns null for null input; each Discount becomes a question with the discount's name and
     * carries the Discount as its tag, which the discount listener reads back.
     */
    final ArrayList<NaireQuestion> convert(List<Discount> array) {
        if (array == null) return null;
        return new ArrayList<>(Stream.of(array).map(discount -> {
            NaireQuestion question = new NaireQuestion(discount.getName());
            question.setTag(discount);
            return question;
        }).collect(Collectors.toList()));
    }

    /**
     * Down payment = total − (business loan + fund loan), with a missing loan counted as 0; for
     * example, a total of 1,000,000 with a 600,000 business loan gives 400,000 and a ratio of 0.4.
     */
    private void handleDownPayment(NewDealOrder dealOrder) {
        final Long priceTotal = dealOrder.getDealTotalPrice();
        final Double businessLoanAmount = dealOrder.getBusinessLoanAmount();
        final Double accumulationFundLoanAmount = dealOrder.getAccumulationFundLoanAmount();
        final double preloanSum = (businessLoanAmount == null ? 0 : businessLoanAmount)
                + (accumulationFundLoanAmount == null ? 0 : accumulationFundLoanAmount);
        final Double downPaymentAmount = priceTotal == null ? null : priceTotal - preloanSum;
        dealOrder.setDownPaymentsAmount(downPaymentAmount);
        // The ratio stays null when there is no total or the total is 0; the amount check comes
        // first, so a null total is never unboxed.
        final Double downPaymentRatio = downPaymentAmount == null || priceTotal == 0 ? null : downPaymentAmount / priceTotal;
        dealOrder.setFirstPayRatio(downPaymentRatio);

        final Double firstPayRatio = dealOrder.getFirstPayRatio();
        mIbDownPayment.setValueText(downPaymentAmount == null ? null : FormatCompat.formatCurrency(downPaymentAmount / 100D));
        mIbDownPaymentRatio.setValueText(firstPayRatio == null ? null : FormatCompat.formatPercent(firstPayRatio));
        // Writes only the down payment fields and the payment amount; no rebind happens here.
        refreshPaymentAmount(dealOrder);
    }

    /**
     * The down payment is computed after discounts are applied. The adapter refresh afterwards
     * redraws all fields.
     */
    private void handleHouse(CreateDealAdapter adapter, NewDealOrder dealOrder, House house) {
        // The adapter's handleHouse runs first, so the discount and down payment are worked out
        // from the order as it leaves that call.
        adapter.handleHouse(adapter, dealOrder, house);
        handleDiscount(dealOrder);
        handleDownPayment(dealOrder);
        adapter.notifyDataSetChanged();
    }

    /**
     * 有优惠条件时，从原总价依次计算满减（类型1）与折扣（类型2），更新成交总价与单价；
     * 否则刷新优惠条件显示
     */
    private void handleDiscount(NewDealOrder dealOrder) {
        // An empty or null list counts as no discount.
        final List<Discount> discounts = dealOrder.getDiscountConditions();
        final List<House> houses = dealOrder.getHouses();
        final Long rawPriceTotal = dealOrder.getDealTotalPrice();

        boolean appendDiscount = discounts == null || discounts.isEmpty();
        if (!appendDiscount) {
            // The starting price is the first house's top total times 100, or the stored total
            // when there is no house, or 0 when that is null too.
            double dealPriceTotal = houses.isEmpty() ? (rawPriceTotal == null ? 0 : rawPriceTotal) : houses.get(0).getTopTotalPrice() * 100;
            // Discounts apply in list order: start 1,000,000; a type 1 with reduce amount 50,000
            // gives 950,000; then a type 2 with discount amount 90 gives 855,000. Other types
            // leave the price unchanged.
            for (Discount discount : discounts) {
                final int type = discount.getType();
                switch (type) {
                    case 1:
                        dealPriceTotal = dealPriceTotal - discount.getReduceAmount();
                        break;
                    case 2:
                        dealPriceTotal = dealPriceTotal * discount.getDiscountAmount() / 100;
                        break;
                }
            }
            // The total is rounded to a whole hundredth, but the unit price below is derived from
            // the unrounded value.
            dealOrder.setDealTotalPrice((double) Math.round(dealPriceTotal));

            double area = houses.isEmpty() ? 0 : houses.get(0).getArea();
            if (area != 0) {
                dealOrder.setDealUnitPrice(dealPriceTotal / area);
            }
        } else {
            // 直接将优惠清空
            addDiscountCondition(mLayoutDiscountCondition, dealOrder.getDiscountConditions());
        }

        // Runs on both branches, so the payment amount is redrawn even when no discount applies.
        refreshPaymentAmount(dealOrder);
    }

    /**
     * 根据选择的付款方式，清空之前填写的值
     */
    private void handleLoanMethod(NewDealOrder dealOrder) {
        // LumpSum clears every loan and down payment field; each single-loan type clears the other
        // loan; CombinationLoan and any other type keep both.
        final PayType operatePayType = dealOrder.getPayType();
        switch (operatePayType) {
            case LumpSum:
                dealOrder.setFirstPayRatio(null);
                dealOrder.setDownPaymentsAmount(null);
                dealOrder.setBusinessLoanAmount(null);
                dealOrder.setAccumulationFundLoanAmount(null);
                break;
            case BankMortgage:
                dealOrder.setAccumulationFundLoanAmount(null);
                break;
            case HousingProvidentFundLoans:
                dealOrder.setBusinessLoanAmount(null);
                break;
        }
    }

    /**
     * Parsed text is scaled to hundredths, so a parsed 12.5 becomes 1250; unparsable text gives
     * null.
     */
    private Double handleAmount(CharSequence text) {
        final Double amount = FormatCompat.parseCurrency(text, null);
        return amount == null ? null : amount * 100;
    }

    /**
     * 预设一个实收费用最大值（成交价）。
     */
    private void handlePaymentAmountMax(NewDealOrder dealOrder) {
        // The upper bound is the total in whole units, truncated by long division, and 0 when no
        // total is set.
        final Long dealTotalPrice = dealOrder.getDealTotalPrice();
        mIbPaymentAmount.setFilters(new InputFilter[]{new IValueInputFilter(0, dealTotalPrice == null ? 0 : dealTotalPrice / 100)});
    }

    /**
     * 刷新实收费用的显示
     */
    private void refreshPaymentAmount(NewDealOrder dealOrder) {
        // Only redraws the stored payment amount; nothing is recomputed.
        final Double newPaymentAmount = dealOrder.getPaymentAmount();
        mIbPaymentAmount.setValueText(newPaymentAmount == null ? null : FormatCompat.formatCurrencyInteger(newPaymentAmount / 100D));
    }
}
