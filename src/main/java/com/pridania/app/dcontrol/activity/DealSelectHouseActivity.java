/*
 * Decides whether a house picked from the inherited house list may be returned to the caller. A
 * click fetches the house detail over HTTP. The callback then checks the detail's audit status,
 * sale type and sold flag, along with the "relation" flag and "houses" list from the incoming
 * bundle. It either shows a prompt, or sets RESULT_OK with the original bundle plus the house and
 * its type and finishes.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.HousesDetail;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.List;

public class DealSelectHouseActivity extends SelectHousesActivity {

    @Override
    public boolean onItemClicked(House item, HousesType housesType) {
        // True is returned before the detail arrives; the real choice is made later in handleHouse
        // when the request calls back.
        HttpMethods.getHousesDetail(this, item.getId(), false, housesDetail -> handleHouse(item, housesType, housesDetail));
        return true;
    }

    private void handleHouse(House item, HousesType housesType, HousesDetail housesDetail) {
        int auditStatus = housesDetail.getAuditStatus();
        int status = housesDetail.getSaleType();
        Bundle bundle = getBundle();
        boolean relation = bundle.getBoolean("relation", false);
        List<House> houses = bundle.getParcelableArrayList("houses");
        // A house already in the caller's list is refused before any status is checked.
        if (houses != null && houses.contains(item)) {
            showText(R.string.prompt_house_selected);
        } else {
            // Audit status 0 with sale type 3 or 4 blocks the house whether or not relation is
            // set.
            if(auditStatus == 0 && (status == 3 || status == 4)){
                showText(R.string.prompt_house_lock);
            }else if(relation){
                // Relation mode needs an audited (status 1), sold house and still refuses sale
                // type 5. The other mode does the opposite and rejects an audited, sold house.
                if (auditStatus != 1 || !housesDetail.isSaled()) {
                    showText(R.string.prompt_house_no_sale);
                } else if(status == 5){
                    showText(R.string.prompt_house_sale_control);
                } else {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.putExtra("housesType", housesType);
                    intent.putExtra("house", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if ((auditStatus == 1 && housesDetail.isSaled())) {
                showText(R.string.prompt_house_saled);
            }else {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.putExtra("housesType", housesType);
                intent.putExtra("house", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
