/*
 * Fills one row of a notification list from a LoanDoneEntityGroup item, choosing between two
 * prebuilt layouts inside the row. A status of 1 shows the undone container and a status of 2
 * shows the done container, hiding the other one. Within each status, the item's type decides
 * which amount, bank and extra rows appear. Type 3 shows the extra rows; every other type hides
 * them. onBindDatas first lets the base class bind and then reads the item at the given position.
 * The divider under the row is hidden only for the final position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.LoanDoneEntityGroup;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Each field is filled by NewNotifyViewHolder_ViewBinding from the inflated layout, so every id
 * named here must exist in R.layout.item_new_notify.
 */
public class NewNotifyViewHolder extends SearchViewHolder {
    /**
     * Views in this first group belong to loanDoneContainer and are written only when the status
     * is 2.
     */
    @BindView(R.id.tv_title_done)
    TextView tvTitleDone;
    @BindView(R.id.tv_custom_name_done)
    TextView tvCustomNameDone;
    @BindView(R.id.tv_property_consultant_done)
    TextView tvPropertyConsultantDone;
    @BindView(R.id.tv_property_consultan1t_done)
    TextView tvPropertyConsultan1tDone;
    @BindView(R.id.tv_exception_explain_done)
    TextView tvExceptionExplainDone;
    @BindView(R.id.add1_done)
    TextView add1Done;
    @BindView(R.id.add2_done)
    TextView add2Done;
    @BindView(R.id.tv_time_done)
    TextView tvTimeDone;
    @BindView(R.id.loan_done_container)
    LinearLayout loanDoneContainer;
    /**
     * Views in this second group belong to loanUndoneContainer and are written only when the
     * status is 1.
     */
    @BindView(R.id.tv_title_undone)
    TextView tvTitleUndone;
    @BindView(R.id.tv_custom_name_undone)
    TextView tvCustomNameUndone;
    @BindView(R.id.tv_property_consultant_undone)
    TextView tvPropertyConsultantUndone;
    @BindView(R.id.tv_property_consultan1t_undone)
    TextView tvPropertyConsultan1tUndone;
    @BindView(R.id.add11_undone)
    TextView add11Undone;
    @BindView(R.id.tv_time_undone)
    TextView tvTimeUndone;
    @BindView(R.id.loan_undone_container)
    LinearLayout loanUndoneContainer;
    @BindView(R.id.divider_large)
    View dividerLarge;

    /**
     * The base class inflates R.layout.item_new_notify into parent; the field bindings above
     * depend on that layout.
     */
    public NewNotifyViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_new_notify, parent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // The base class binding runs before any view here is changed, so everything below can
        // override it.
        super.onBindDatas(adapter, position);
        // The cast needs every adapter item at a position bound here to be a LoanDoneEntityGroup;
        // any other type throws ClassCastException.
        LoanDoneEntityGroup entity = (LoanDoneEntityGroup) adapter.getItem(position);
        // Statuses 1 and 2 are checked by two separate ifs, and only one can match. Any other
        // status changes neither container nor any text, so the row keeps whatever it showed
        // before.
        if (entity.getStatus() == 1) {
            loanDoneContainer.setVisibility(View.GONE);
            loanUndoneContainer.setVisibility(View.VISIBLE);
            // Type 3 is the only undone case that shows add11Undone. It lists the business loan
            // amount under the bizfundamount label and the fund loan amount on the extra row.
            if (entity.getType() == 3) {
                add11Undone.setVisibility(View.VISIBLE);
                // The unit and floor parts are left out of the title only when both are null. If
                // just one is null, the else branch runs and string concatenation writes the text
                // "null" in its place. For example, detail number 5, door 201 and area 89.5 give
                // "5", the detailnumber string, "201", the number string, the leftgof string,
                // "89.5", the squaremeter string and the rightgof string.
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                // Each amount line is its label string followed by FormatCompat.formatCurrency of
                // the entity's value.
                tvCustomNameUndone.setText(getString(R.string.topaytotal) + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantUndone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tUndone.setText(getString(R.string.bizfundamount) + FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                add11Undone.setText(getString(R.string.fundloanamount) + FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                // Undone rows show the creation date through DateFormatCompat.formatYMDHMS. Done
                // rows show the accounted date string instead.
                tvTimeUndone.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
            } else if (1 == entity.getType()){
                add11Undone.setVisibility(View.GONE);
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                tvCustomNameUndone.setText(getString(R.string.topaytotal) + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantUndone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tUndone.setText(getString(R.string.fundamount) + FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                tvTimeUndone.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
            }else{
                add11Undone.setVisibility(View.GONE);
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleUndone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                tvCustomNameUndone.setText(getString(R.string.topaytotal) + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantUndone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tUndone.setText(getString(R.string.fundamount) + FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                tvTimeUndone.setText(DateFormatCompat.formatYMDHMS(entity.getCreateDate()));
            }
        }
        // The done layout mirrors the undone one, but adds a bank line in tvExceptionExplainDone
        // and, for type 3, two extra rows.
        if (entity.getStatus() == 2) {
            loanUndoneContainer.setVisibility(View.GONE);
            loanDoneContainer.setVisibility(View.VISIBLE);
            // Type 3 shows both add1Done and add2Done. The business loan amount and bank name go
            // in the main rows, and the fund loan amount and fund bank name go in the extra rows.
            if (entity.getType() == 3) {
                add1Done.setVisibility(View.VISIBLE);
                add2Done.setVisibility(View.VISIBLE);
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                tvCustomNameDone.setText(getString(R.string.topaytotal)  + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantDone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tDone.setText(getString(R.string.bizfundamount) + FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                // Bank names are appended as they come from the entity, with no formatting.
                tvExceptionExplainDone.setText(getString(R.string.bizloanbank) + entity.getBizBankName());
                add1Done.setText(getString(R.string.fundloanamount) + FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                add2Done.setText(getString(R.string.gongjloanbank) + entity.getFundBankName());
                // When the accounted date is null, the time text is set to empty. This clears any
                // time left by an earlier bind of this view.
                if(entity.getAccountedDate()!= null){
                    tvTimeDone.setText(entity.getAccountedDate());
                }else{
                    tvTimeDone.setText("");
                }
            } else if (1 == entity.getType()){
                add1Done.setVisibility(View.GONE);
                add2Done.setVisibility(View.GONE);
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                tvCustomNameDone.setText(getString(R.string.topaytotal)  + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantDone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tDone.setText(getString(R.string.fundamount) + FormatCompat.formatCurrency(entity.getBizLoanAmount()));
                tvExceptionExplainDone.setText(getString(R.string.fundbank) + entity.getBizBankName());
                if(entity.getAccountedDate()!= null){
                    tvTimeDone.setText(entity.getAccountedDate());
                }else{
                    tvTimeDone.setText("");
                }
            }else{
                add1Done.setVisibility(View.GONE);
                add2Done.setVisibility(View.GONE);
                if(entity.getUnit() == null && entity.getFloor() == null){
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }else{
                    tvTitleDone.setText(entity.getDetailNumber()+getString(R.string.detailnumber)+entity.getUnit()+getString(R.string.unit)+entity.getFloor()+getString(R.string.floor)+entity.getDoorNum()+getString(R.string.number)+getString(R.string.leftgof)+entity.getArea()+getString(R.string.squaremeter)+getString(R.string.rightgof));
                }
                tvCustomNameDone.setText(getString(R.string.topaytotal)  + FormatCompat.formatCurrency(entity.getDealTotalPrice()));
                tvPropertyConsultantDone.setText(getString(R.string.payed) + FormatCompat.formatCurrency(entity.getPayAmount()));
                tvPropertyConsultan1tDone.setText(getString(R.string.fundamount) + FormatCompat.formatCurrency(entity.getFundLoanAmount()));
                tvExceptionExplainDone.setText(getString(R.string.fundbank) + entity.getFundBankName());
                if(entity.getAccountedDate()!= null){
                    tvTimeDone.setText(entity.getAccountedDate());
                }else{
                    tvTimeDone.setText("");
                }
            }
        }
        // The divider is hidden only at the last index. With 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        dividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
