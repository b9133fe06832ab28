/*
 * Lets the user pick a province, city and area and enter a detail address, then returns them to
 * the caller as an activity result. Earlier selections come in through the bundle and are copied
 * into mRegionMap. Each pick from the region chooser is merged into the same map through the
 * activity listener. handleRegion writes the map's names onto the three buttons. A lower level can
 * be chosen only after its parent level, because the chooser needs the parent's id. Confirm checks
 * the fields and, if all are present, sends back the map, the detail text and the joined address.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.impl.OnSelectedRegionResult;
import com.pridania.app.dcontrol.util.Chooser;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 联系人地址
 */
public class ContactAddressActivity extends BaseActivity {

    @BindView(R.id.ib_province)
    ItemButton mIbProvince;
    @BindView(R.id.ib_city)
    ItemButton mIbCity;
    @BindView(R.id.ib_area)
    ItemButton mIbArea;
    @BindView(R.id.ib_etail_address)
    ItemButton mIbDetailAddress;

    /**
     * Holds the current region for each level. When it is filled by initDatas, its insertion order
     * is Province, City, Area. The whole map is returned as the result's "regionMap".
     */
    private LinkedHashMap<RegionType, Region> mRegionMap = new LinkedHashMap<>();

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Restores selections passed in under "regionMap". A level missing from that map is stored
        // as null, which handleRegion shows as a null name and the click handlers treat as not
        // chosen.
        final HashMap<RegionType, Region> regionMap = (HashMap<RegionType, Region>) BundleCompat.getSerializable(this, "regionMap");
        if (regionMap != null) {
            mRegionMap.put(RegionType.Province, regionMap.get(RegionType.Province));
            mRegionMap.put(RegionType.City, regionMap.get(RegionType.City));
            mRegionMap.put(RegionType.Area, regionMap.get(RegionType.Area));
            handleRegion();
        }
        mIbDetailAddress.setValueText(getBundle().getString("contractAddress"));

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Each region picked in the chooser arrives here. Whatever getRegionHashMap returns for it
        // is put over the current selections, so matching levels are replaced, and then all three
        // buttons are refreshed.
        addActivityListener(new OnSelectedRegionResult() {
            @Override
            protected void onSelectedResult(@NonNull Serializable sender, @NonNull RegionType regionType, @NonNull HashMap<RegionType, Region> regionMap) {
                mRegionMap.putAll(getRegionHashMap(regionType, regionMap, mRegionMap));
                handleRegion();
            }
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_contact_address;
    }

    @OnClick({R.id.ib_province, R.id.ib_city, R.id.ib_area, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: {
                CharSequence province = mIbProvince.getValue();
                CharSequence city = mIbCity.getValue();
                CharSequence area = mIbArea.getValue();
                CharSequence detailAddress = mIbDetailAddress.getValue();

                if (TextUtils.isEmpty(province)) {
                    showText(R.string.prompt_please_choose_province);
                } else if (TextUtils.isEmpty(city)) {
                    showText(R.string.prompt_please_choose_city);
                } else if (TextUtils.isEmpty(area)) {
                    showText(R.string.prompt_please_choose_area);
                } else if (TextUtils.isEmpty(detailAddress)) {
                    showText(R.string.prompt_please_input_detail_address);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("regionMap", mRegionMap);
                    intent.putExtra("detailAddress", detailAddress.toString());
                    // The leading "" makes + join the four CharSequences as text with no
                    // separators. For example, parts A, B, C and D give "ABCD".
                    intent.putExtra("contractAddress", "" + province + city + area + detailAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            }
            case R.id.ib_area: {
                // The area list needs the selected city's id as its parent, so this button only
                // prompts until a city is chosen.
                Region city = mRegionMap.get(RegionType.City);
                if (city == null) {
                    showText(R.string.prompt_please_choose_city);
                } else {
                    Chooser.chooseRegion(this, RegionType.Area, city.getId(), android.R.attr.id);
                }
                break;
            }
            case R.id.ib_city: {
                Region province = mRegionMap.get(RegionType.Province);
                if (province == null) {
                    showText(R.string.prompt_please_choose_province);
                } else {
                    // The city list needs the selected province's id, so a province must be chosen
                    // first.
                    Chooser.chooseRegion(this, RegionType.City, province.getId(), android.R.attr.id);
                }
                break;
            }
            case R.id.ib_province: {
                // Province is the top level, so 0 is passed as the parent id instead of a selected
                // region's id.
                Chooser.chooseRegion(this, RegionType.Province, 0, android.R.attr.id);
                break;
            }
        }
    }

    /**
     * Writes every level's name to its button, including null for levels with no entry, so the
     * buttons always mirror mRegionMap and never keep a stale name.
     */
    private void handleRegion() {
        Stream.of(RegionType.values()).forEach(regionType -> {
            final Region region = this.mRegionMap.get(regionType);
            String regionName = region == null ? null : region.getName();
            switch (regionType) {
                case Area: {
                    mIbArea.setValueText(regionName);
                    break;
                }
                case City: {
                    mIbCity.setValueText(regionName);
                    break;
                }
                case Province: {
                    mIbProvince.setValueText(regionName);
                    break;
                }
            }
        });
    }

}
