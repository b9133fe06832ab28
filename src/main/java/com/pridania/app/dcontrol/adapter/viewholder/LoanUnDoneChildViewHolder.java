/*
 * Fills one item_loan_undone list row from the LoanUnDoneGroup.ListBean at the bound position with
 * a property title, total price, paid amount, loan amounts and creation time. The constructor
 * inflates the layout through BaseViewHolder, LoanUnDoneChildViewHolder_ViewBinding fills the
 * TextView fields, and onBindDatas runs on each bind. getType decides which loan amounts appear
 * and getLabelsId decides how the title is composed; unlike the item_loan_done row, no bank names
 * are shown and the time comes from a formatted creation date.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanUnDoneGroup;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class LoanUnDoneChildViewHolder extends BaseViewHolder{
    private IContext mIContext;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_custom_name)
    TextView tvCustomName;
    @BindView(R.id.tv_property_consultant)
    TextView tvPropertyConsultant;
    /**
     * Shows the business loan amount for types 3 and 1 and the fund loan amount for any other
     * type.
     */
    @BindView(R.id.tv_property_consultan1t)
    TextView tvPropertyConsultan1t;
    /**
     * Visible only for type 3, where it adds the fund loan amount next to the business amount.
     */
    @BindView(R.id.add11)
    TextView add11;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public LoanUnDoneChildViewHolder(@NonNull ViewGroup parent, IContext iContext) {
        super(R.layout.item_loan_undone, parent);
        mIContext=iContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindDatas(@NonNull IArrayAdapter dataAdapter, int position) {
        super.onBindDatas(dataAdapter, position);
        // The cast requires every item bound by this holder to be a LoanUnDoneGroup.ListBean; any
        // other item type throws ClassCastException here.
        LoanUnDoneGroup.ListBean entity = (LoanUnDoneGroup.ListBean) dataAdapter.getItem(position);

        // Type 3 shows business and fund loan amounts, type 1 shows only the business amount, and
        // every other type value reaches the last branch and shows only the fund amount.
        if(entity.getType()==3){
            // add11 visibility is set in every branch because a reused row may still show the
            // extra line from its previous item.
            add11.setVisibility(View.VISIBLE);


            // labelsId 3 builds the title from getDetailDescribe, labelsId 4 from getDetailNumber
            // without unit and floor, and any other value from detail number, unit, floor and door
            // number. Each form ends with the area and the squaremeter string inside leftgof and
            // rightgof.
            if(entity.getLabelsId()==3){
                tvTitle.setText(entity.getDetailDescribe()+getString(R.string.detailfloornum)
                        +entity.getDoorNum()+getString(R.string.number)+ getString(R.string.leftgof)
                        +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
            }else if(entity.getLabelsId()==4){
                tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                        +entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                        +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
            }else{
                tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                        +entity.getUnit()+getString(R.string.unit)+
                        entity.getFloor()+getString(R.string.floor)+
                        entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                        +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
            }

            tvCustomName.setText(getString(R.string.topaytotal)+FormatCompat.formatCurrency(entity.getDealTotalPrice()));
            tvPropertyConsultant.setText(getString(R.string.payed)+FormatCompat.formatCurrency(entity.getPayAmount()));
            tvPropertyConsultan1t.setText(getString(R.string.bizfundamount)+FormatCompat.formatCurrency(entity.getBizLoanAmount()));
            add11.setText(getString(R.string.fundloanamount)+FormatCompat.formatCurrency(entity.getFundLoanAmount()));
            // getCreateDate goes straight into DateFormatCompat.formatYMDHMS, so what a missing
            // date shows depends on that method.
            tvTime.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
        }else{
           if(1==entity.getType()){//纯商贷
                add11.setVisibility(View.GONE);
               if(entity.getLabelsId()==3){
                   tvTitle.setText(entity.getDetailDescribe()+getString(R.string.detailfloornum)
                           +entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }else if(entity.getLabelsId()==4){
                   tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                           +entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }else{
                   tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                           +entity.getUnit()+getString(R.string.unit)+
                           entity.getFloor()+getString(R.string.floor)+
                           entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }

                tvCustomName.setText(getString(R.string.topaytotal)+FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultant.setText(getString(R.string.payed)+FormatCompat.formatCurrency(entity.getPayAmount()));
                // Type 1 appends getBizLoanAmount to the fundamount string, the label the last
                // branch uses with the fund loan amount.
                tvPropertyConsultan1t.setText(getString(R.string.fundamount)+FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                tvTime.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
            }else {
               //只有公积金
               add11.setVisibility(View.GONE);
               if(entity.getLabelsId()==3){
                   tvTitle.setText(entity.getDetailDescribe()+getString(R.string.detailfloornum)
                           +entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }else if(entity.getLabelsId()==4){
                   tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                           +entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }else{
                   tvTitle.setText(entity.getDetailNumber()+getString(R.string.detailnumber)
                           +entity.getUnit()+getString(R.string.unit)+
                           entity.getFloor()+getString(R.string.floor)+
                           entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)
                           +entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
               }
                tvCustomName.setText(getString(R.string.topaytotal)+FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultant.setText(getString(R.string.payed)+FormatCompat.formatCurrency(entity.getPayAmount()));
                // This branch is the only one outside type 3 that reads getFundLoanAmount.
                tvPropertyConsultan1t.setText(getString(R.string.fundamount)+FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                tvTime.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
            }
        }

    }
}
