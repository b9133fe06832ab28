/*
 * Extends FinanceOrderDetail with a list of bank accounts and keeps the result Parcelable.
 * writeToParcel lets the superclass write its fields first and then appends the bank list. The
 * Parcel constructor reads in that same order, through super(in) and then Bank.CREATOR. Bank is a
 * card-number and holder pair, and its equality and hash both depend on the two strings.
 */
package com.pridania.app.dcontrol.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class TakeOrderDetail extends FinanceOrderDetail implements Parcelable {
    private List<Bank> receivableRecordBanks;

    public List<Bank> getReceivableRecordBanks() {
        return receivableRecordBanks;
    }

    public void setReceivableRecordBanks(List<Bank> receivableRecordBanks) {
        this.receivableRecordBanks = receivableRecordBanks;
    }

    public TakeOrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must come first because the constructor below reads them through
        // super(in) before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.receivableRecordBanks);
    }

    protected TakeOrderDetail(Parcel in) {
        super(in);
        this.receivableRecordBanks = in.createTypedArrayList(Bank.CREATOR);
    }

    public static final Creator<TakeOrderDetail> CREATOR = new Creator<TakeOrderDetail>() {
        @Override
        public TakeOrderDetail createFromParcel(Parcel source) {
            return new TakeOrderDetail(source);
        }

        @Override
        public TakeOrderDetail[] newArray(int size) {
            return new TakeOrderDetail[size];
        }
    };

    public static class Bank implements Parcelable {

        private String bankCardNum;
        private String accountHolder;

        /**
         * Copies both strings from another Bank; the copy compares equal to the source whenever
         * the source's card number is non-empty.
         */
        public Bank(Bank bank) {
            this.bankCardNum = bank.getBankCardNum();
            this.accountHolder = bank.getAccountHolder();
        }

        public Bank(String bankCardNum, String accountHolder) {
            this.bankCardNum = bankCardNum;
            this.accountHolder = accountHolder;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        @Override
        public boolean equals(Object obj) {
            // A null or empty card number on the argument makes the result false before anything
            // else is compared. Otherwise the result is true for the same object (super.equals is
            // Object identity) or for matching card numbers plus matching holders, and
            // TextUtils.equals treats two null holders as equal. Example: ("1", null) against
            // ("1", null) is true, while ("1", "A") against ("1", "B") is false.
            if (obj != null && obj instanceof Bank) {
                Bank other = (Bank) obj;
                return !TextUtils.isEmpty(other.bankCardNum) &&
                        (super.equals(obj) || other.bankCardNum.equals(this.bankCardNum) && TextUtils.equals(other.accountHolder, this.accountHolder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines both fields that equals compares and counts a null field as 0, so banks
            // with equal card numbers and holders share a hash.
            int result = bankCardNum == null ? 0 : bankCardNum.hashCode();
            return 31 * result + (accountHolder == null ? 0 : accountHolder.hashCode());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankCardNum);
            dest.writeString(this.accountHolder);
        }

        protected Bank(Parcel in) {
            this.bankCardNum = in.readString();
            this.accountHolder = in.readString();
        }

        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel source) {
                return new Bank(source);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };
    }

}
