/*
 * Shows the identify-order house section of a deal form: the identify number, one removable row
 * per chosen house, and a button to pick another house. Each bind rebuilds the house rows from the
 * order and swaps in a fresh activity-result listener, so only the newest bind reacts to the house
 * picker's result. Picking, replacing and removing houses all change the NewDealOrder directly and
 * then call notifyDataSetChanged, which rebinds this holder from the updated order.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.impl.ActivityListener;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.ArrayList;
import java.util.List;

class IdentifyHouseInfoViewHolder extends BaseHouseInfoViewHolder {
    @BindView(R.id.ib_identify_no)
    ItemButton mIbIdentifyNo;
    @BindView(R.id.layout_house_number)
    LinearLayout mLayoutHouseNumber;
    @BindView(R.id.btn_choose_house)
    Button mBtnChooseHouse;
    /**
     * Listener registered with the IContext for activity results; it is kept so the previous one
     * can be removed before the next one is added.
     */
    private ActivityListener mActivityListener;

    IdentifyHouseInfoViewHolder(ContractType contractType, HousesType housesType, @NonNull ViewGroup parent) {
        super(contractType, housesType, R.layout.item_deal_identify_houses_info, parent);
    }

    @Override
    public void onBindDatas(@NonNull CreateDealAdapter adapter, int position, NewDealOrder order) {
        mIbIdentifyNo.setValueText(order.getIdentifyNo());
        addHouseNumber(adapter, order);

        // Without this removal, every older listener would stay registered and would also handle
        // the same picker result.
        if (mActivityListener != null) {
            getIContext().removeActivityListener(mActivityListener);
        }
        mActivityListener = (requestCode, resultCode, data) -> {
            // -1 is Activity.RESULT_OK, so a cancelled or failed pick changes nothing in the
            // order.
            if (resultCode != -1) {
                return;
            }
            switch (requestCode) {
                case 17:
                    int currentPosition = -1;
                    // CURRENT_POSITION is present only when the picker was opened from an existing
                    // house row; without it the result counts as a new house.
                    if (data.hasExtra("CURRENT_POSITION")) {
                        currentPosition = data.getIntExtra("CURRENT_POSITION", -1);
                    }
                    House house = (House) BundleCompat.getParcelable(data, "house");
                    // Adding a house that is already in the list only shows a prompt, whereas
                    // replacing at an index skips this duplicate check.
                    if (currentPosition == -1) {
                        if (order.getHouses().contains(house)) {
                            getIContext().showText(R.string.prompt_house_selected);
                            return;
                        }
                        order.addHouse(house);
                    } else {
                        order.setHouse(currentPosition, house);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        };
        getIContext().addActivityListener(mActivityListener);
    }

    private void addHouseNumber(CreateDealAdapter adapter, NewDealOrder order) {
        List<House> houseList = order.getHouses();
        // Old rows are cleared first because the loop only appends; without this, every rebind
        // would duplicate the rows.
        mLayoutHouseNumber.removeAllViews();
        Stream.of(houseList).forEach(house -> {
            View itemView = inflate(R.layout.item_deal_house_number, mLayoutHouseNumber);
            mLayoutHouseNumber.addView(itemView);
            final TextView labelView = (TextView) itemView.findViewById(R.id.tv_house_number);
            ImageButton imageButton = (ImageButton) itemView.findViewById(R.id.ib_clean);
            labelView.setText(house.getHouseInfo());
            imageButton.setOnClickListener(view -> {
                order.removeHouse(house);
                adapter.notifyDataSetChanged();
            });
            labelView.setOnClickListener(view -> {
                Bundle args = new Bundle();
                args.putParcelableArrayList("houses", new ArrayList<>(houseList));
                // Sends this house's index in the list captured at bind time, so the picker's
                // result replaces this row instead of appending. For example, tapping the second
                // of three rows sends 1.
                args.putInt("CURRENT_POSITION", houseList.indexOf(house));
                chooseHouseNumber(getHousesType(), 17, args);
            });
        });
        // For example, an order with no houses hides the row container entirely.
        mLayoutHouseNumber.setVisibility(mLayoutHouseNumber.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // The choose button disappears once the order holds 10 houses, which stops new picks.
        // Replacing an existing row by tapping its label still works.
        mBtnChooseHouse.setVisibility(houseList.size() >= 10 ? View.GONE : View.VISIBLE);
        mBtnChooseHouse.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putParcelableArrayList("houses", new ArrayList<>(houseList));
            chooseHouseNumber(getHousesType(), 17, args);
        });
    }
}
