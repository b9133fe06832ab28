/*
 * Carries the inputs of a mortgage calculation for one house: price, loan ratio, and the
 * commercial and accumulation-fund loan amounts, terms and rates. Callers fill it through the
 * setters and call isValid with the chosen loan type and mode before using it. It can also be
 * passed between Android components as a Parcelable. isValid reports only the first missing value,
 * as a toast. writeToParcel and the Parcel constructor must keep the same field order so that an
 * instance round-trips intact.
 */
package com.pridania.app.dcontrol.httprequest.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.LoanType;
import com.pridania.app.dcontrol.helper.EstateHelper;

public class LoanParams implements Parcelable {

    /**
     * Zero means no house is chosen. isValid rejects that unless EstateHelper.isDefinition()
     * returns true.
     */
    private int houseId;
    private String houseNumber;
    private double area;
    private double topUnitPrice;
    private double topTotalPrice;
    private double loanRatio;
    private double businessProfit;
    private double businessTotalAmount;
    private int businessLoanTerm;
    private double accumulationFundProfit;
    private double accumulationFundLoanTotalAmount;
    private int accumulationFundLoanTerm;
    private int loanFeesAccuracy;
    /**
     * May be null. The parcel code writes null as -1 and reads -1 back as null.
     */
    private HousesType housesType;
    private double loanTotalAmount;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getTopUnitPrice() {
        return topUnitPrice;
    }

    public void setTopUnitPrice(double topUnitPrice) {
        this.topUnitPrice = topUnitPrice;
    }

    public double getTopTotalPrice() {
        return topTotalPrice;
    }

    public void setTopTotalPrice(double topTotalPrice) {
        this.topTotalPrice = topTotalPrice;
    }

    public double getLoanRatio() {
        return loanRatio;
    }

    public void setLoanRatio(double loanRatio) {
        this.loanRatio = loanRatio;
    }

    public double getBusinessProfit() {
        return businessProfit;
    }

    public void setBusinessProfit(double businessProfit) {
        this.businessProfit = businessProfit;
    }

    public double getBusinessTotalAmount() {
        return businessTotalAmount;
    }

    public void setBusinessTotalAmount(double businessTotalAmount) {
        this.businessTotalAmount = businessTotalAmount;
    }

    public int getBusinessLoanTerm() {
        return businessLoanTerm;
    }

    public void setBusinessLoanTerm(int businessLoanTerm) {
        this.businessLoanTerm = businessLoanTerm;
    }

    public double getAccumulationFundProfit() {
        return accumulationFundProfit;
    }

    public void setAccumulationFundProfit(double accumulationFundProfit) {
        this.accumulationFundProfit = accumulationFundProfit;
    }

    public double getAccumulationFundLoanTotalAmount() {
        return accumulationFundLoanTotalAmount;
    }

    public void setAccumulationFundLoanTotalAmount(double accumulationFundLoanTotalAmount) {
        this.accumulationFundLoanTotalAmount = accumulationFundLoanTotalAmount;
    }

    public int getAccumulationFundLoanTerm() {
        return accumulationFundLoanTerm;
    }

    public void setAccumulationFundLoanTerm(int accumulationFundLoanTerm) {
        this.accumulationFundLoanTerm = accumulationFundLoanTerm;
    }

    public double getLoanTotalAmount() {
        return loanTotalAmount;
    }

    public void setLoanTotalAmount(double loanTotalAmount) {
        this.loanTotalAmount = loanTotalAmount;
    }

    public int getLoanFeesAccuracy() {
        return loanFeesAccuracy;
    }

    public void setLoanFeesAccuracy(int loanFeesAccuracy) {
        this.loanFeesAccuracy = loanFeesAccuracy;
    }

    public HousesType getHousesType() {
        return housesType;
    }

    public void setHousesType(HousesType housesType) {
        this.housesType = housesType;
    }

    public LoanParams() {
    }

    /**
     * Checks the common fields first, then the ones for loanType, and stops at the first value
     * still at zero. loanType must not be null, because switching on a null enum throws
     * NullPointerException. Returns true only when no prompt was chosen; otherwise it shows that
     * prompt and returns false.
     */
    public boolean isValid(LoanType loanType, @Nullable LoanMode loanMode) {
        // Zero stands for no error. The R.string id assigned below serves both as the failure flag
        // and as the toast text.
        int message = 0;
        // The house choice is skipped when EstateHelper.isDefinition() is true, so then a houseId
        // of 0 passes.
        if (!EstateHelper.isDefinition() && houseId == 0) {
            message = R.string.prompt_please_choose_house_number;
        } else if (topTotalPrice == 0) {
            message = R.string.prompt_please_input_house_total_amount;
        } else if (loanRatio == 0) {
            message = R.string.prompt_please_input_loan_ratio;
        } else {
            // Any LoanType value without a case here adds no checks beyond the common ones.
            switch (loanType) {
                // A combined loan needs all six values, accumulation fund first. With
                // accumulationFundLoanTotalAmount 300000 and accumulationFundLoanTerm 0, the term
                // prompt is shown and the business fields are never looked at.
                case GroupLoan:
                    if (accumulationFundLoanTotalAmount == 0) {
                        message = R.string.prompt_please_input_accumulation_loan_amount;
                    } else if (accumulationFundLoanTerm == 0) {
                        message = R.string.prompt_please_input_accumulation_loan_year;
                    } else if (accumulationFundProfit == 0) {
                        message = R.string.prompt_please_choose_prompt_please_accumulation_loan_ratio;
                    } else if (businessTotalAmount == 0) {
                        message = R.string.prompt_please_input_business_loan_amount;
                    } else if (businessLoanTerm == 0) {
                        message = R.string.prompt_please_input_business_loan_year;
                    } else if (businessProfit == 0) {
                        message = R.string.prompt_please_choose_prompt_please_business_loan_ratio;
                    }
                    break;
                // A single loan checks term and rate for the chosen mode only, and its amount is
                // not checked here. A null loanMode adds no checks, so the call returns true once
                // the common fields are set.
                case NormalLoan:
                    if (loanMode != null) {
                        switch (loanMode) {
                            case AccumulationFund:
                                if (accumulationFundLoanTerm == 0) {
                                    message = R.string.prompt_please_input_accumulation_loan_year;
                                } else if (accumulationFundProfit == 0) {
                                    message = R.string.prompt_please_choose_prompt_please_accumulation_loan_ratio;
                                }
                                break;
                            case CommercialLoan:
                                if (businessLoanTerm == 0) {
                                    message = R.string.prompt_please_input_business_loan_year;
                                } else if (businessProfit == 0) {
                                    message = R.string.prompt_please_choose_prompt_please_business_loan_ratio;
                                }
                                break;
                        }
                    }
                    break;
            }
        }
        if (message != 0) {
            ToastCompat.showText(message);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly.
        // loanTotalAmount comes after accumulationFundLoanTerm rather than in declaration order,
        // so any added or moved field must change both methods the same way.
        dest.writeInt(this.houseId);
        dest.writeString(this.houseNumber);
        dest.writeDouble(this.area);
        dest.writeDouble(this.topUnitPrice);
        dest.writeDouble(this.topTotalPrice);
        dest.writeDouble(this.loanRatio);
        dest.writeDouble(this.businessProfit);
        dest.writeDouble(this.businessTotalAmount);
        dest.writeInt(this.businessLoanTerm);
        dest.writeDouble(this.accumulationFundProfit);
        dest.writeDouble(this.accumulationFundLoanTotalAmount);
        dest.writeInt(this.accumulationFundLoanTerm);
        dest.writeDouble(this.loanTotalAmount);
        dest.writeInt(this.loanFeesAccuracy);
        // The enum is stored by ordinal, with -1 for null, which ties the parcel to the
        // declaration order of the HousesType constants.
        dest.writeInt(this.housesType == null ? -1 : this.housesType.ordinal());
    }

    /**
     * Used by CREATOR to rebuild an instance by reading values in the same order writeToParcel
     * wrote them.
     */
    protected LoanParams(Parcel in) {
        this.houseId = in.readInt();
        this.houseNumber = in.readString();
        this.area = in.readDouble();
        this.topUnitPrice = in.readDouble();
        this.topTotalPrice = in.readDouble();
        this.loanRatio = in.readDouble();
        this.businessProfit = in.readDouble();
        this.businessTotalAmount = in.readDouble();
        this.businessLoanTerm = in.readInt();
        this.accumulationFundProfit = in.readDouble();
        this.accumulationFundLoanTotalAmount = in.readDouble();
        this.accumulationFundLoanTerm = in.readInt();
        this.loanTotalAmount = in.readDouble();
        this.loanFeesAccuracy = in.readInt();
        int tmpHousesType = in.readInt();
        // An ordinal outside HousesType.values() throws ArrayIndexOutOfBoundsException. Only -1
        // restores null.
        this.housesType = tmpHousesType == -1 ? null : HousesType.values()[tmpHousesType];
    }

    /**
     * Required by the Parcelable contract. Android uses it to read instances back from a Parcel
     * and to allocate typed arrays of this class.
     */
    public static final Parcelable.Creator<LoanParams> CREATOR = new Parcelable.Creator<LoanParams>() {
        @Override
        public LoanParams createFromParcel(Parcel source) {
            return new LoanParams(source);
        }

        @Override
        public LoanParams[] newArray(int size) {
            return new LoanParams[size];
        }
    };
}
