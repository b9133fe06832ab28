/*
 * Fills one item_loan_done list row from the LoanDoneGroup.ListBean at the bound position with a
 * property title and lines for total price, paid amount, loan amounts, lending banks and accounted
 * date. The constructor inflates the layout through BaseViewHolder,
 * LoanDoneChildViewHolder_ViewBinding fills the TextView fields, and onBindDatas then runs on each
 * bind with the adapter and position. getType picks which loan lines and banks appear, and
 * getLabelsId picks how the title is composed.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanDoneGroup;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;

public class LoanDoneChildViewHolder extends BaseViewHolder{

    private IContext mIContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_custom_name)
    TextView tvCustomName;
    @BindView(R.id.tv_property_consultant)
    TextView tvPropertyConsultant;
    /**
     * Shows the business loan amount for types 3 and 1 and the fund loan amount for any other
     * type; type 3 uses a different label string from the rest.
     */
    @BindView(R.id.tv_property_consultan1t)
    TextView tvPropertyConsultan1t;
    /**
     * Shows a bank line: the business loan bank for types 3 and 1, the fund loan bank otherwise.
     */
    @BindView(R.id.tv_exception_explain)
    TextView tvExceptionExplain;
    /**
     * add1 and add2 are visible only for type 3, where they add the fund loan amount and fund bank
     * next to the business loan lines.
     */
    @BindView(R.id.add1)
    TextView add1;
    @BindView(R.id.add2)
    TextView add2;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public LoanDoneChildViewHolder(@NonNull ViewGroup parent, IContext iContext) {
        super(R.layout.item_loan_done, parent);
        mIContext = iContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindDatas(@NonNull IArrayAdapter dataAdapter, int position) {
        super.onBindDatas(dataAdapter, position);
        // The cast requires every item bound by this holder to be a LoanDoneGroup.ListBean; any
        // other item type throws ClassCastException here.
        LoanDoneGroup.ListBean entity = (LoanDoneGroup.ListBean) dataAdapter.getItem(position);

        // Three cases follow: type 3 shows both business and fund loan lines, type 1 shows the
        // business loan amount and bank, and every other value falls to the last branch, which
        // shows the fund loan amount and bank.
        if(entity.getType()==3){
            // Visibility of add1 and add2 is set in every branch because a reused row may still
            // carry the state of the item it showed before.
            add1.setVisibility(View.VISIBLE);
            add2.setVisibility(View.VISIBLE);

            // With labelsId 3 the title starts with getDetailDescribe and the detailfloornum
            // string, with 4 it starts with getDetailNumber and skips unit and floor, and any
            // other value puts unit and floor between detail number and door number. In every form
            // the area comes last, followed by the squaremeter string and wrapped in the leftgof
            // and rightgof strings.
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



            // Each amount passes through FormatCompat.formatCurrency and is then appended to its
            // label string.
            tvCustomName.setText(getString(R.string.topaytotal)+FormatCompat.formatCurrency(entity.getDealTotalPrice()));
            tvPropertyConsultant.setText(getString(R.string.payed)+FormatCompat.formatCurrency(entity.getPayAmount()));
            tvPropertyConsultan1t.setText(getString(R.string.bizfundamount)+FormatCompat.formatCurrency(entity.getBizLoanAmount()));
            tvExceptionExplain.setText(getString(R.string.bizloanbank)+entity.getBizBankName());
            add1.setText(getString(R.string.fundloanamount)+FormatCompat.formatCurrency(entity.getFundLoanAmount()));
            add2.setText(getString(R.string.gongjloanbank)+entity.getFundBankName()+" ");
            // A null accounted date becomes empty text so a reused row does not keep the previous
            // item's date; the bank names have no such check and are concatenated as returned.
            if(entity.getAccountedDate()!=null){
                tvTime.setText(entity.getAccountedDate());
            }else{
                tvTime.setText("");
            }


        }else{
            if(1==entity.getType()){//纯商贷
                add1.setVisibility(View.GONE);
                add2.setVisibility(View.GONE);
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
                // Type 1 reads getBizLoanAmount and getBizBankName but puts them after the
                // fundamount and fundbank strings, the same labels the last branch uses for fund
                // values.
                tvPropertyConsultan1t.setText(getString(R.string.fundamount)+FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                tvExceptionExplain.setText(getString(R.string.fundbank)+entity.getBizBankName()+" ");
                if(entity.getAccountedDate()!=null){
                    tvTime.setText(entity.getAccountedDate());
                }else{
                    tvTime.setText("");
                }
            }else {
                //只有公积金
                add1.setVisibility(View.GONE);
                add2.setVisibility(View.GONE);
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
                // Outside type 3, this branch is the only one that reads getFundLoanAmount and
                // getFundBankName.
                tvPropertyConsultan1t.setText(getString(R.string.fundamount)+FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                tvExceptionExplain.setText(getString(R.string.fundbank)+entity.getFundBankName()+" ");
                if(entity.getAccountedDate()!=null){
                    tvTime.setText(entity.getAccountedDate());
                }else{
                    tvTime.setText("");
                }
            }
        }
    }

}
