/*
 * Shows one finished loan. The launching intent supplies the loan account id, a type that chooses
 * the layout section, a label id that chooses how the property title is built, and a description
 * used in one title format. initViews switches the sections by type and requests the detail with
 * this activity as the observer. onNext then fills in the title, buyer, amounts, banks and receipt
 * images, and makes each receipt image open a full-screen preview. Types 1 and 2 share the
 * single-loan section and differ only in reading business or fund fields. Type 3 fills both sets
 * in the top section.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.activity.PreviewNewActivity;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanDoneDetailGroup;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.squareup.picasso.Picasso;

import rx.Observer;

public class LoanDoneDetailActivity extends BaseActivity implements Observer<LoanDoneDetailGroup> {
    @BindView(R.id.title_loan_list)
    TextView titleLoanList;
    @BindView(R.id.buyername)
    TextView buyername;
    @BindView(R.id.ajamount_do)
    TextView ajamountDo;
    @BindView(R.id.ajBank)
    TextView ajBank;
    @BindView(R.id.ajreceipt)
    ImageView ajreceipt;
    /**
     * Single-loan section, visible for types 1 and 2.
     */
    @BindView(R.id.normalloan)
    LinearLayout normalloan;
    @BindView(R.id.loan_amount)
    TextView loanAmount;
    @BindView(R.id.backreceiptImag_busin)
    ImageView backreceiptImagBusin;
    @BindView(R.id.gjjloanamount)
    TextView gjjloanamount;
    @BindView(R.id.gjjloanbank)
    TextView gjjloanbank;
    @BindView(R.id.gjjloanreceiptImg)
    ImageView gjjloanreceiptImg;
    /**
     * Read from the type extra. Values 1, 2 and 3 choose a section in initViews and onNext. Any
     * other value leaves both sections unchanged and fills in no data.
     */
    private int type;
    /**
     * Read from loanlabelsId. 3 and 4 choose shorter title formats, and every other value,
     * including the -1 default, uses the full one.
     */
    private int labesId;
    /**
     * Used as the title prefix only when labesId is 3.
     */
    private String detailDescribe;
    /**
     * Section that holds both the business and fund fields, visible only for type 3.
     */
    @BindView(R.id.mTopLinearlayout)
    LinearLayout mTopLinearlayout;
    @BindView(R.id.loanbank)
    TextView loanbank;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // -1 when the extra is missing. It is still sent in the request.
        int loanAccountId = getIntent().getIntExtra("loanAccountId", -1);
        type = getIntent().getIntExtra("type", -1);
        labesId = getIntent().getIntExtra("loanlabelsId", -1);
        detailDescribe = getIntent().getStringExtra("detailDescribe");
        // Sets the section visibility before the response arrives, so the right section shows
        // while loading. onNext sets it again.
        switch (type){
            case 1:
            case 2:
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTopLinearlayout.setVisibility(View.VISIBLE);
                normalloan.setVisibility(View.GONE);
                break;
        }
        // This activity is the observer, so a successful response arrives in onNext.
        HttpMethods.getLoanDoneDetail(this, loanAccountId, this);

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {


    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.loan_done_detail;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(LoanDoneDetailGroup loanDoneDetailGroup) {
         // Each case builds the title the same way. The type only decides which amount, bank and
         // image fields fill which views.
         switch (type){
             case 1:
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                 // Label 3 title: the description, the floor label, the door number, then the area
                 // wrapped in the leftgof and rightgof strings.
                 if (labesId == 3){
                     titleLoanList.setText(detailDescribe+getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else if(labesId == 4){
                     // Label 4 drops unit and floor. It uses the detail number, door number and
                     // area, each followed by its label string.
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else {
                     // Default title, for example detail 5, unit 2, floor 3, door 301, area 89,
                     // gives 5, detailnumber, 2, unit, 3, floor, 301, number, then leftgof, 89,
                     // squaremeter and rightgof joined with no separators.
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor() + getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }
                buyername.setText(loanDoneDetailGroup.getCustomerName());
                // Type 1 reads the business loan amount, bank and receipt image.
                ajamountDo.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getBizLoanAmount()));
                ajBank.setText(loanDoneDetailGroup.getBizBankName());
                // The same drawable shows while the image loads and if loading fails.
                Picasso.with(this).load(loanDoneDetailGroup.getBizImage()).placeholder(R.drawable.ssdk_weibo_empty_failed).error(R.drawable.ssdk_weibo_empty_failed).into(ajreceipt);
                // The lambda captures this response, so the preview opens this response's business
                // image URL.
                ajreceipt.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                    intent.putExtra("imagepreview", loanDoneDetailGroup.getBizImage());
                    startActivity(intent);
                });
                break;
             case 2:
                 mTopLinearlayout.setVisibility(View.GONE);
                 normalloan.setVisibility(View.VISIBLE);
                 if (labesId == 3){
                     titleLoanList.setText(detailDescribe+getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else if(labesId == 4){
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else {
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor() + getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }
                 buyername.setText(loanDoneDetailGroup.getCustomerName());
                 // Type 2 fills the same views as type 1, but from the fund loan fields.
                 ajamountDo.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getFundLoanAmount()));
                 ajBank.setText(loanDoneDetailGroup.getFundBankName());
                 Picasso.with(this).load(loanDoneDetailGroup.getFundImage()).placeholder(R.drawable.ssdk_weibo_empty_failed).error(R.drawable.ssdk_weibo_empty_failed).into(ajreceipt);
                 ajreceipt.setOnClickListener(v -> {
                     Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                     // Sends the fund image URL, matching the image loaded into ajreceipt for this
                     // type.
                     intent.putExtra("imagepreview", loanDoneDetailGroup.getFundImage());
                     startActivity(intent);
                 });
                break;
             case 3:
                 mTopLinearlayout.setVisibility(View.VISIBLE);
                 normalloan.setVisibility(View.GONE);
                 if (labesId == 3){
                     titleLoanList.setText(detailDescribe+getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else if(labesId == 4){
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }else {
                     titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor() + getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() + getString(R.string.squaremeter) + getString(R.string.rightgof));
                 }
                 buyername.setText(loanDoneDetailGroup.getCustomerName());
                 // Type 3 puts the business figures into loanAmount, loanbank and
                 // backreceiptImagBusin, and the fund figures into the gjj views.
                 loanAmount.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getBizLoanAmount()));
                 //公积金
                 gjjloanamount.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getFundLoanAmount()));
                 loanbank.setText(loanDoneDetailGroup.getBizBankName());
                 Picasso.with(this).load(loanDoneDetailGroup.getBizImage()).placeholder(R.drawable.ssdk_weibo_empty_failed).error(R.drawable.ssdk_weibo_empty_failed).into(backreceiptImagBusin);
                 //公积金
                 gjjloanbank.setText(loanDoneDetailGroup.getFundBankName());

                 Picasso.with(this).load(loanDoneDetailGroup.getFundImage()).placeholder(R.drawable.ssdk_weibo_empty_failed).error(R.drawable.ssdk_weibo_empty_failed).into(gjjloanreceiptImg);

                 // Each receipt in the top section opens its own URL, business here and fund
                 // below, through the imagepreview extra.
                 backreceiptImagBusin.setOnClickListener(v -> {
                     Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                     intent.putExtra("imagepreview", loanDoneDetailGroup.getBizImage());
                     startActivity(intent);
                 });
                 //公积金
                 gjjloanreceiptImg.setOnClickListener(v -> {
                     Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                     intent.putExtra("imagepreview", loanDoneDetailGroup.getFundImage());
                     startActivity(intent);
                 });
                break;
            }
        }
}
