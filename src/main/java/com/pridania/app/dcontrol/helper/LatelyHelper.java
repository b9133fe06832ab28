/*
 * Keeps lists of recently used regions, newest first, for each region type and ID, stored in a
 * preference file named "lately" through PrefrenceHelper with an in-memory cache in front.
 * getRegions loads a list from storage when the cache has none or an empty one, and returns a
 * trimmed copy. putRegion moves a flagged clone of the region to the front, trims the list to the
 * limit, refills the cached list and writes the result back.
 */
package com.pridania.app.dcontrol.helper;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.RegionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 最近记录助手类。
 */
public class LatelyHelper extends PrefrenceHelper {

    private static final Map<String, LatelyHelper> PREFRENCE_HELPER_MAP = new WeakHashMap<>();

    private static final String NAME_LATELY = "lately";

    /**
     * 不对数量进行限制。
     */
    private static final int NOT_LIMIT = -1;

    /**
     * 默认最大数量。
     */
    private static final int DEFAULT_LIMIT = 5;

    /**
     * Cache keyed by getKey, holding the same lists that are persisted under those keys. The
     * wildcard value type is why reads cast to raw List.
     */
    private final Map<String, List<? super Region>> mCachesRecords;

    /**
     * 单例模式。
     */
    private LatelyHelper() {
        super(getPrefrenceName());
        mCachesRecords = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Returns the instance kept in the weak map under the store name, creating one if none is
     * held, and puts it back in the map each time.
     */
    public synchronized static LatelyHelper getInstance() {
        String name = getPrefrenceName();
        LatelyHelper latelyHelper = PREFRENCE_HELPER_MAP.get(name);
        if (null == latelyHelper) {
            latelyHelper = new LatelyHelper();
        }
        PREFRENCE_HELPER_MAP.put(name, latelyHelper);
        return latelyHelper;
    }

    public <T extends Region> void putRegion(RegionType regionType,
            long regionID, @NonNull T region) {
        // Regions already flagged as recent are ignored, so choosing an entry from the recent list
        // does not insert it again.
        if (region.isLately()) return;
        putRegion(regionType, regionID, region, DEFAULT_LIMIT);
    }

    /**
     * 添加新的区域记录。
     */
    public <T extends Region> void putRegion(RegionType regionType,
            long regionID, @NonNull T region, @IntRange(
                    from = NOT_LIMIT, to = Integer.MAX_VALUE) int limit) {
        // A clone is flagged and stored, so the caller's region is not modified. The list is read
        // with the same limit, and an equal entry is removed before the clone goes to the front.
        // With [A,B,C,D,E], adding C gives [C,A,B,D,E]; adding F gives six entries, trimmed to
        // [F,A,B,C,D] when the limit is 5.
        Region latelyRegion = region.clone();
        latelyRegion.setLately(true);
        List<Region> records = getRegions(regionType, regionID, limit);
        records.remove(latelyRegion);
        if (!records.contains(latelyRegion)) {
            latelyRegion.setCurrentLocation(false);
            records.add(0, latelyRegion);
        }
        // 判断列表中条数是否大于等于限制的长度
        int count = records.size();
        if (NOT_LIMIT != limit && limit <= count) {
            records = records.subList(0, limit);
        }

        // getRegions has just cached a list under this key, so this normally finds that list and
        // refills it in place, keeping the cache in step with what is written.
        List<Region> memoryRecords = (List) mCachesRecords.get(getKey(regionType, regionID));
        if (null == memoryRecords) {
            memoryRecords = Collections.synchronizedList(
                    new ArrayList<Region>());
        }
        memoryRecords.clear();

        memoryRecords.addAll(records);

        putSerializables(getKey(regionType, regionID), records);
    }

    public <T extends Region> List<T> getRegions(RegionType regionType,
            long regionID) {
        return getRegions(regionType, regionID, DEFAULT_LIMIT);
    }

    public <T extends Region> List<T> getRegions(RegionType regionType,
            long regionID, @IntRange(from = NOT_LIMIT, to = Integer.MAX_VALUE)
    int limit) {
        // An empty cached list is reloaded from storage on each read. The list is then cached, and
        // a copy of its first limit entries is returned. With 3 stored entries and a limit of 5,
        // index stays 3 and all three are returned; NOT_LIMIT also returns everything.
        List<Region> result = (List) mCachesRecords.get(getKey(regionType, regionID));
        if (null == result) {
            result = new ArrayList<>();
        }
        if (result.isEmpty()) {
            result.addAll(getSerializables(getKey(regionType, regionID)));
        }
        mCachesRecords.put(getKey(regionType, regionID), result);
        int count = result.size();
        int index = count; // 不限制数量。
        if (NOT_LIMIT != limit && limit <= count) {
            index = limit;
        }
        return new ArrayList<>((List) result.subList(0, index));
    }
    /**
     * 清理最近记录。
     */
    public void clearRecords(RegionType regionType) {
        // The in-memory cache is emptied for every region type. The stored entries of this type,
        // one per ID (see getKey), are removed.
        mCachesRecords.clear();
        // Keys built by getKey start with the type name and an underscore, which is what this
        // prefix matches.
        for (String key : getKeys()) {
            if (key.startsWith(regionType.name() + "_")) {
                remove(key);
            }
        }
    }

    private static String getKey(RegionType regionType, long regionID) {
        // A region type named X with ID 42 gives the key "X_42".
        return regionType.name() + "_" + regionID;
    }

    private static String getPrefrenceName() {
        return NAME_LATELY;
    }
}
