/*
 * Fills one row of a per-staff payment list from a BackPaymentStaff item: avatar, staff name, and
 * formatted counts of people, units, area and amount. The house type given at construction decides
 * whether the area row is shown, and the row's dividers depend on its position.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.BackPaymentStaff;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class BackPaymentDetailViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_people_number)
    TextView mTvPeopleNumber;
    @BindView(R.id.tv_suit)
    TextView mTvSuit;
    @BindView(R.id.tv_acreage)
    TextView mTvAcreage;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    /**
     * Fixed for the holder's life and compared against Parking on every bind.
     */
    private HousesType mHousesType;

    public BackPaymentDetailViewHolder(@NonNull ViewGroup parent, HousesType housesType) {
        super(R.layout.item_back_payment_detail, parent);
        mHousesType = housesType;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The adapter must hold BackPaymentStaff items, or the cast throws ClassCastException.
        BackPaymentStaff item = (BackPaymentStaff) adapter.getItem(position);

        AvatarUtils.setCircleAvatar(item.getPhoto(), mIvAvatar);
        mTvName.setText(item.getStaffName());
        mTvPeopleNumber.setText(getString(R.string.label_people_numbers_, FormatCompat.formatPeolpe(item.getPeopleNum())));
        mTvSuit.setText(getString(R.string.label_suit_number_, FormatCompat.formatSuit(item.getHouseNum())));
        mTvAcreage.setText(getString(R.string.label_acreage_number_, FormatCompat.formatAcreage(item.getArea())));
        mTvAmount.setText(getString(R.string.label_amount_number_, FormatCompat.formatTenThousand(item.getTalMoney())));

        // Area is hidden for Parking and shown for other types; visibility is set on every bind
        // because holders are reused.
        mTvAcreage.setVisibility(mHousesType == HousesType.Parking ? View.GONE : View.VISIBLE);
        mTvPeopleNumber.setVisibility(View.GONE);

        // Same divider rule as the customer detail rows: position 0 shows dividers only between
        // children, and later positions add one at the top.
        if (!(itemView instanceof LinearLayout))
            return;

        ((LinearLayout) itemView).setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
