/*
 * Splits a list into consecutive sublists of a given size, either collected into a new list or
 * handed one at a time to a callback.
 */
package com.pridania.app.dcontrol.compat;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CollectionsCompat {

    /**
     * 平均分割List
     *
     * @param sourceList 原数组
     * @param size       每段的长度
     * @param <T>        泛型
     * @return 结果
     */
    public static <T> List<List<T>> comminuteList(List<T> sourceList, int size) {
        List<List<T>> results = new ArrayList<>();
        comminuteList(sourceList, size, results::add);
        return results;
    }


    public static <T> void comminuteList(List<T> sourceList, int size, @Nullable ComminuteCallback<T> callback) {
        int dataSize = sourceList.size();
        // Ceiling division: 25 items with size 10 gives 2 + 1 = 3 chunks, [0,10), [10,20) and
        // [20,25). An empty list gives 0 chunks and no callback. A size of 0 makes this division
        // throw.
        int count = dataSize / size + (dataSize % size > 0 ? 1 : 0);
        int start = 0, end;
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                end = dataSize;
            } else {
                end = start + size;
            }
            if (callback != null) {
                // Chunks are subList views of sourceList, so a structural change to the source
                // invalidates them.
                callback.onComminute(sourceList.subList(start, end));
            }
            start = end;
        }
    }

    /**
     * 分割结果回调
     *
     * @param <T> 列表泛型
     */
    public interface ComminuteCallback<T> {
        void onComminute(List<T> results);
    }
}
