package com.pridania.app.dcontrol.helper;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理记录数据的{@link PrefrenceHelper}
 */
public class RecordPrefrenceHelper extends PrefrenceHelper {

    private static final String NAME_HISTORY_RECORD = "historyRecord";

    private static final int DEFAULT_LIMIT = 5;
    private static final int NOT_LIMIT = -1;

    /**
     * Outer key is the preference name and inner key is the tag, so getInstance returns one helper
     * per tag and callers share its cache.
     */
    private static final Map<String, HashMap<String, RecordPrefrenceHelper>> PREFRENCE_HELPER_MAP = new WeakHashMap<>();

    private final String mTag;

    private final List<String> mCachesRecords = new CopyOnWriteArrayList<>();

    private RecordPrefrenceHelper(@NonNull String tag) {
        super(getPrefrenceName());
        mTag = tag;
    }

    public static synchronized RecordPrefrenceHelper getInstance(@NonNull String tag) {
        String prefrenceName = getPrefrenceName();
        HashMap<String, RecordPrefrenceHelper> recordHelperMap = PREFRENCE_HELPER_MAP.get(prefrenceName);
        if (recordHelperMap == null) {
            recordHelperMap = new HashMap<>();
        }
        RecordPrefrenceHelper recordPrefrenceHelper = recordHelperMap.get(tag);
        if (recordPrefrenceHelper == null) {
            recordPrefrenceHelper = new RecordPrefrenceHelper(tag);
        }
        recordHelperMap.put(tag, recordPrefrenceHelper);
        PREFRENCE_HELPER_MAP.put(prefrenceName, recordHelperMap);
        return recordPrefrenceHelper;
    }

    /**
     * 添加记录到记录列表
     * <p>
     * 若已添加相同记录，则不会再重新添加
     *
     * @param record 需要添加的记录
     */
    public void putRecord(@NonNull String record) {
        putRecord(record, DEFAULT_LIMIT);
    }

    /**
     * 添加记录到记录列表
     * <p>
     * 若已添加相同记录，则不会再重新添加
     *
     * @param record 需要添加的记录
     * @param limit  当前标签最大缓存记录容量
     */
    public void putRecord(@NonNull String record, @IntRange(from = NOT_LIMIT, to = Integer.MAX_VALUE) int limit) {
        if (TextUtils.isEmpty(record)) return;
        // Only the first limit entries are read. A put with a smaller limit than before
        // permanently drops the rest: 5 cached, put with limit 3 gives 3 read, 4 after adding, 3
        // stored.
        List<String> records = getRecords(limit);
        // An existing record is not moved to the front.
        if (!records.contains(record)) {
            records.add(0, record);
        }
        int size = records.size();
        if (limit != NOT_LIMIT && limit <= size) {
            records = records.subList(0, limit);
        }
        mCachesRecords.clear();
        mCachesRecords.addAll(records);
        // Stored as a list, which keeps the newest-first order when the cache is reloaded.
        putSerializables(getListKey(), records);
    }

    /**
     * 返回默认容量记录集合，若未有记录，则返回空的{@link List}
     *
     * @return 记录集合
     */
    public List<String> getRecords() {
        return getRecords(DEFAULT_LIMIT);
    }

    /**
     * 返回指定容量记录集合，若未有记录，则返回空的{@link List}
     *
     * @param limit 集合最大容量
     * @return 记录集合
     */
    public List<String> getRecords(@IntRange(from = NOT_LIMIT, to = Integer.MAX_VALUE) int limit) {
        // The cache is loaded lazily from preferences only while it is empty.
        // A history saved before as a set (mTag, in no order) is read when there is no list.
        if (mCachesRecords.isEmpty()) {
            List<String> records = getSerializables(getListKey());
            mCachesRecords.addAll(records.isEmpty() ? get(mTag, new ArraySet<String>()) : records);
        }
        int size = mCachesRecords.size();
        // Example: 3 cached with limit 5 gives 3; NOT_LIMIT gives all.
        List<String> records = mCachesRecords.subList(0, limit == NOT_LIMIT || limit > size ? size : limit);
        // Returns a copy so callers cannot change the cache.
        return new ArrayList<>(records);
    }

    /**
     * 删除所有记录
     */
    public void clearRecords() {
        mCachesRecords.clear();
        remove(mTag);
        remove(getListKey());
    }

    private String getListKey() {
        return mTag + "_list";
    }

    private static String getPrefrenceName() {
        return NAME_HISTORY_RECORD;
    }


}
