/*
 * Loads province, city and district data from the bundled region.json asset and caches it in one
 * process-wide instance. Callers get the data through callbacks. Each public getter starts a
 * RegionTask. The task runs getRegions(RegionType) for each requested type on an AsyncTask worker
 * thread, then hands the result map to the callback in onPostExecute on the main thread. The
 * worker parses provinces once. On first use it fills mCitiesMap, keyed by province name, and
 * mAreasMap, keyed by city name; later calls rebuild their lists from these maps. The static
 * compareTo and getIndex order names by first character and derive an index letter from pinyin.
 */
package com.pridania.app.dcontrol.helper;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.entity.test.Area;
import com.pridania.app.dcontrol.entity.test.City;
import com.pridania.app.dcontrol.entity.test.Province;
import com.pridania.app.dcontrol.enums.RegionType;
import com.pridania.app.dcontrol.util.PinyinUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IJsonDecoder;

/**
 * 区域数据帮助类，主要处理城市数据
 */
public class RegionHelper {

    private static RegionHelper instance;
    /**
     * Null until the first worker load parses the asset.
     */
    private List<Province> mProvinces;
    /**
     * Filled once and never cleared, so the first load decides its content for the life of the
     * process.
     */
    private Map<String, List<City>> mCitiesMap;
    private Map<String, List<Area>> mAreasMap;

    private RegionHelper() {
        mCitiesMap = new HashMap<>();
        mAreasMap = new HashMap<>();
    }

    public static synchronized RegionHelper getInstance() {
        if (instance == null) {
            instance = new RegionHelper();
        }
        return instance;
    }

    /**
     * 获取区域数据，包括{@link Province}、{@link City}、{@link Area}，但不包括其之下区域数据
     *
     * @param callback 获取区域数据回调，需要在主线程更新UI
     */
    public <T extends Region> void getRegions(Callback<T> callback, @NonNull RegionType ...types) {
        RegionTask<T> task = new RegionTask<T>(callback);
        task.execute(types);
    }

    /**
     * 获取指定区域数据
     *
     * @param parentName 区域父级名称，若获取省份数据则不需要传递
     * @param clz 需要获取的数据类型
     * @param callback 获取区域数据回调，需要在主线程更新UI
     */
    public <T extends Region> void getRegions(@Nullable String parentName, @NonNull Class<T> clz, Callback<T> callback) {
        // City and Area need a non-empty parent name; any other case falls through to provinces.
        // For example, getRegions(null, City.class, cb) returns provinces.
        if (!TextUtils.isEmpty(parentName) && clz.equals(City.class)) {
            getCities(parentName, (Callback<City>) callback);
        } else if (!TextUtils.isEmpty(parentName) && clz.equals(Area.class)) {
            getAreas(parentName, (Callback<Area>) callback);
        } else {
            getProvinces((Callback<Province>) callback);
        }
    }

    /**
     * 获取省份数据
     *
     * @param callback 区域数据回调
     */
    public void getProvinces(Callback<Province> callback) {
        // Loading with RegionType.City fills mProvinces and mCitiesMap. The callback then reads
        // mProvinces directly instead of using the map it was given.
        getRegions(new Callback<Region>() {
            @Override
            public void onCallback(Map<RegionType, List<Region>> map) {
                if (callback != null) {
                    Map<RegionType, List<Province>> map1 = new HashMap<>();
                    map1.put(RegionType.Province, mProvinces);
                    callback.onCallback(map1);
                }
            }
        }, RegionType.City);
    }

    /**
     * 获取指定省份的城市数据
     *
     * @param parentName 省份名称
     * @param callback 区域数据回调，需要在主线程更新UI
     */
    public void getCities(@NonNull String parentName, Callback<City> callback) {
        getRegions(new Callback<Region>() {
            @Override
            public void onCallback(Map<RegionType, List<Region>> map) {
                if (callback != null) {
                    // Null when the name is not exactly a key of mCitiesMap.
                    List<City> cities = mCitiesMap.get(parentName);
                    Map<RegionType, List<City>> map1 = new HashMap<>();
                    map1.put(RegionType.City, cities);
                    callback.onCallback(map1);
                }
            }
        }, RegionType.City);
    }

    /**
     * 获取指定城市的区县数据
     *
     * @param parentName 城市名称
     * @param callback 区域数据回调，需要在主线程更新UI
     */
    public void getAreas(@NonNull String parentName, Callback<Area> callback) {
        getRegions(new Callback<Region>() {
            @Override
            public void onCallback(Map<RegionType, List<Region>> map) {
                if (callback != null) {
                    List<Area> areas = mAreasMap.get(parentName);
                    Map<RegionType, List<Area>> map1 = new HashMap<>();
                    map1.put(RegionType.Area, areas);
                    callback.onCallback(map1);
                }
            }
        }, RegionType.Area);
    }

    /**
     * Runs on the task's worker thread and writes the shared cache fields.
     */
    @WorkerThread
    private <T extends Region> List<T> getRegions(RegionType type) {
        List<T> regions = new ArrayList<>();
        if (mProvinces == null) {
            mProvinces = getProvinces();
        }
        // A null type is treated like Province.
        if (type == null || type == RegionType.Province) {
            Stream.of(mProvinces).forEach(province -> {
                regions.add((T) province);
            });
        } else {
            List<City> cities = new ArrayList<>();
            // An empty map means this is the first city load, so each province's own city list is
            // stored under the province name.
            if (mCitiesMap.size() == 0) {
                Stream.of(mProvinces).forEach(province -> {
                    List<City> provinceCities = province.getCity();
                    cities.addAll(provinceCities);
                    mCitiesMap.put(province.getName(), provinceCities);
                });
            } else {
                Stream.of(mCitiesMap).map(Map.Entry::getValue).forEach(cities::addAll);
            }

            if (type == RegionType.City) {
                regions.addAll((Collection<? extends T>) cities);
            } else {
                // Each city's getArea elements are wrapped through the Area constructor. If two
                // cities share a name, the later city's areas replace the earlier ones in the map,
                // but both lists still go into this result.
                if (mAreasMap.size() == 0) {
                    Stream.of(cities).forEach(city -> {
                        List<Area> areas = Stream.of(city.getArea()).map(Area::new).collect(Collectors.toList());
                        mAreasMap.put(city.getName(), areas);
                        regions.addAll((Collection<? extends T>) areas);
                    });
                } else {
                    Stream.of(mAreasMap).map(Map.Entry::getValue).forEach(areas -> {
                        regions.addAll((Collection<? extends T>) areas);
                    });
                }
            }
        }

        // Sorted in Region's natural order, because the order of the HashMap values is not
        // defined.
        Collections.sort(regions);
        return regions;
    }

    private List<Province> getProvinces() {
        List<Province> provinces = new ArrayList<>();
        String json = IAppUtils.getAssetsText(IAppHelper.getContext(), "region.json");
        // A missing or empty asset leaves the province list empty.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<Province>>(){}.getType();
            List<Province> ps = IJsonDecoder.jsonToObject(json, type);
            provinces.addAll(ps);
        }
        Collections.sort(provinces);
        return provinces;
    }

    /**
     * 名称比较
     *
     * @param before 需要比较的名字
     * @param after 需要比较的名字
     * @return 比较结果
     * @see String#compareTo(String)
     */
    public static int compareTo(String before, String after) {
        // Names must be non-empty because of charAt(0). LATELY is ranked as '@' and '#' as '['. In
        // ASCII these fall just before 'A' and just after 'Z', so for example compareTo("#", "B")
        // is positive.
        char b = before.charAt(0);
        if (before.equals(Region.LATELY)) {
            b = '@';
        } else if (b == '#') {
            b = '[';
        }
        char a = after.charAt(0);
        if (after.equals(Region.LATELY)) {
            a = '@';
        } else if (a == '#') {
            a = '[';
        }
        return Character.compare(b, a);
    }

    /**
     * 获取名称的前缀
     *
     * @param regionName 区域名称
     * @return 名称的前缀
     */
    public static String getIndex(String regionName) {
        String firstPinYin = PinyinUtils.getFirstPinYin(regionName);
        // For example, a name whose first pinyin is "beijing" gives "B"; a name with no pinyin
        // gives "#".
        return TextUtils.isEmpty(firstPinYin) ? Character.toString('#') : firstPinYin.substring(0, 1);
    }

    public interface Callback<T extends Region> {
        /**
         * 该回调会在主线程被调用
         *
         * @param map 加载的区域数据
         */
        void onCallback(Map<RegionType, List<T>> map);
    }

    /**
     * Not static, so it reaches the helper's caches through RegionHelper.this.
     */
    private class RegionTask <T extends Region> extends AsyncTask<RegionType, Void, Map<RegionType, List<T>>> {

        @Nullable
        private Callback<T> mCallback;

        RegionTask(@Nullable Callback<T> callback) {
            this.mCallback = callback;
        }

        @Override
        protected Map<RegionType, List<T>> doInBackground(RegionType... types) {
            // One entry per requested type; a type repeated in the arguments overwrites its own
            // entry.
            Map<RegionType, List<T>> map = new HashMap<>(types.length);
            Stream.of(types).forEach(regionType -> {
                List<T> regions = (List<T>) RegionHelper.this.getRegions(regionType);
                map.put(regionType, regions);
            });
            return map;
        }

        @Override
        protected void onPostExecute(Map<RegionType, List<T>> listMap) {
            if (mCallback != null) {
                mCallback.onCallback(listMap);
            }
        }
    }

}
