/*
 * Backs a province, city or area picker and returns the chosen region to the calling activity. The
 * region type and parent id come from the launch bundle. refresh loads the list for that level,
 * with recently picked regions in front and, once a location fix gives a city name, a
 * current-location entry. Picking a normal entry records it as recent and finishes with a map from
 * region type to region; picking the location entry first looks up its city name through the
 * province and city lists. A static helper turns province, city and area ids into region objects.
 */
package com.pridania.app.dcontrol.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.RegionActivity;
import com.pridania.app.dcontrol.entity.Area;
import com.pridania.app.dcontrol.entity.City;
import com.pridania.app.dcontrol.entity.Province;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.helper.LatelyHelper;
import com.pridania.app.dcontrol.helper.LocationHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class RegionPresenter extends BasePresenter<RegionActivity> implements AMapLocationListener {

    /**
     * Parent id used to request the top-level province list, and the parent under which recent
     * provinces are stored.
     */
    private static final int COUNTRY_ID = 1;

    private RegionType mRegionType;
    private String mCurrentAddress;

    /**
     * Set once the location entry has been added, so later location callbacks do not reload the
     * list.
     */
    private boolean isAddLocation;
    /**
     * Id of the parent region whose children are listed, or 0 when the bundle has none.
     */
    private int mParentId;

    public RegionPresenter(@NonNull RegionActivity activity) {
        super(activity);
        Bundle params = activity.getBundle();
        // regionType must be present, since switching on a null enum throws.
        mRegionType = (RegionType) params.getSerializable("regionType");
        mParentId = params.getInt("parentId", 0);
        switch (mRegionType) {
            case Province:
                activity.setTitle(R.string.title_choose_province);
                break;
            case City:
                activity.setTitle(R.string.title_choose_city);
                break;
            case Area:
                activity.setTitle(R.string.title_choose_area);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-empty city name counts, and the first one reloads the list so the location
        // entry appears at the top.
        mCurrentAddress = aMapLocation.getCity();
        if (TextUtils.isEmpty(mCurrentAddress)) {
            return;
        }
        if (!isAddLocation) {
            isAddLocation = true;
            getProvinceCityArea();
        }
    }

    public void refresh() {
        if (mRegionType == null){
            return;
        }
        // Location is requested only at the province and city levels; the list is loaded at once
        // and again when the first fix arrives.
        if (mRegionType != RegionType.Area ) {
            LocationHelper.getInstance().addOnceLocationListener(this);
        }
        getProvinceCityArea();
    }

    public <T extends Region> void onSelected(T region) {
        // The location entry carries only a city name, so each province's cities are fetched and
        // searched for that exact name. A match records the province and the city as recent and
        // returns both.
        if (region.isCurrentLocation()){
            HttpMethods.getProvince(getActivity(), COUNTRY_ID, provinceList -> {
                Stream.of(provinceList).forEach(province -> {
                    HttpMethods.getCity(getActivity(), province.getId(), false,
                            cityList -> Stream.of(cityList).forEach(city -> {
                        if (region.getName().equals(city.getName())){
                            HashMap<RegionType, Region> map = new HashMap<>();
                            map.put(RegionType.Province, province);
                            map.put(RegionType.City, city);
                            LatelyHelper.getInstance().putRegion(RegionType.Province, COUNTRY_ID, province);
                            LatelyHelper.getInstance().putRegion(RegionType.City, province.getId(), city);
                            result(map);
                        }
                    }));
                });
            });
            return;
        }
        // A normal pick returns a one-entry map keyed by the current level and is stored as recent
        // under mParentId.
        HashMap<RegionType, Region> map = new HashMap<>();
        map.put(mRegionType, region);
        LatelyHelper.getInstance().putRegion(mRegionType, mParentId, region);
        result(map);
    }

    /**
     * Each level is requested only after the matching id is found at the level above, and the
     * results fill a shared map. onResult runs only when the area id matches, so it is never
     * called if any of the three ids is absent.
     */
    public static void getProvinceCityArea(net.izhuo.app.library.IContext context, int provinceId,
                                           int cityId, int areaId, Action1<Map<RegionType, Region>> onResult) {
        Map<RegionType, Region> map = new HashMap<>();
        HttpMethods.getProvince(context, COUNTRY_ID, provinceList -> {
            Stream.of(provinceList).forEach(province -> {
                if (province.getId() != provinceId) {
                    return;
                }
                map.put(RegionType.Province, province);
                HttpMethods.getCity(context, provinceId, false, cityList -> {
                    Stream.of(cityList).forEach(city -> {
                        if (city.getId() != cityId) {
                            return;
                        }
                        map.put(RegionType.City, city);
                        HttpMethods.getArea(context, cityId, areaList -> {
                            Stream.of(areaList).forEach(area -> {
                                if (area.getId() != areaId) {
                                    return;
                                }
                                map.put(RegionType.Area, area);
                                onResult.call(map);
                            });
                        });
                    });
                });
            });
        });
    }

    /**
     * At each level the fetched list is sorted, the recent regions go in front and the location
     * entry goes before those, giving the order location, recents, sorted list. isAddLocation is
     * set here as well, so a fix that arrives afterwards does not reload the list again.
     */
    private void getProvinceCityArea() {
        switch (mRegionType){
            case Province:
                HttpMethods.getProvince(getActivity(), COUNTRY_ID, stateOrProvinces -> {
                    Collections.sort(stateOrProvinces);
                    stateOrProvinces.addAll(0, LatelyHelper.getInstance().getRegions(RegionType.Province, mParentId));
                    if (!TextUtils.isEmpty(mCurrentAddress)) {
                        Province province = new Province();
                        province.setCurrentLocation(true);
                        province.setName(mCurrentAddress);
                        stateOrProvinces.add(0, province);
                        isAddLocation = true;
                    }
                    getActivity().setRegions(stateOrProvinces);
                });
                break;
            case City:
                HttpMethods.getCity(getActivity(), mParentId, true, cities -> {
                    Collections.sort(cities);
                    cities.addAll(0, LatelyHelper.getInstance().getRegions(RegionType.City, mParentId));
                    if (!TextUtils.isEmpty(mCurrentAddress)) {
                        City city = new City();
                        city.setCurrentLocation(true);
                        city.setName(mCurrentAddress);
                        cities.add(0, city);
                        isAddLocation = true;
                    }
                    getActivity().setRegions(cities);
                });
                break;
            case Area:
                HttpMethods.getArea(getActivity(), mParentId, areas -> {
                    Collections.sort(areas);
                    areas.addAll(0, LatelyHelper.getInstance().getRegions(RegionType.Area, mParentId));
                    if (!TextUtils.isEmpty(mCurrentAddress)) {
                        Area area = new Area();
                        area.setCurrentLocation(true);
                        area.setName(mCurrentAddress);
                        areas.add(0, area);
                        isAddLocation = true;
                    }
                    getActivity().setRegions(areas);
                });
                break;
        }
    }

    /**
     * Puts the map under "region" in the intent that launched the activity, sets RESULT_OK and
     * closes the picker.
     */
    private void result(HashMap<RegionType, Region> region) {
        RegionActivity activity = getActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("region", region);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
