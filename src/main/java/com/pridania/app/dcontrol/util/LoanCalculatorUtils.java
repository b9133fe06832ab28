/*
 * Groups loan detail rows by year order and returns them as (year, rows) pairs.
 */
package com.pridania.app.dcontrol.util;

import android.support.v4.util.Pair;
import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.entity.LoanComputeDetail;

import java.util.ArrayList;
import java.util.List;

public class LoanCalculatorUtils {

    /**
     * 转换贷款利息明细
     * @param list  贷款明细列表
     * @return      转换读后的贷款明细列表
     */
    public static List<Pair<Integer, List<LoanComputeDetail>>> convert(List<LoanComputeDetail> list) {
        // SparseArray keeps its keys sorted, so pairs come out in ascending year whatever the
        // input order, while the rows within a year keep their input order; year orders 2, 1, 2
        // for rows a, b, c give [(1, [b]), (2, [a, c])].
        SparseArray<List<LoanComputeDetail>> array = new SparseArray<>();
        // A null list yields an empty result instead of an exception.
        if (list != null) {
            Stream.of(list).forEach(detail->{
                int order = detail.getYearOrder();
                List<LoanComputeDetail> t = array.get(order);
                if (t == null) t = new ArrayList<>();
                t.add(detail);
                array.put(order, t);
            });
        }
        List<Pair<Integer, List<LoanComputeDetail>>> temp = new ArrayList<>();
        for (int i=0; i<array.size(); i++) {
            int key = array.keyAt(i);
            temp.add(Pair.create(key, array.get(key)));
        }
        return temp;
    }
}
