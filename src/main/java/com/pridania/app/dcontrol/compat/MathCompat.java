/*
 * Adds up a mapped number for each element as a double and returns it as a Number. For example, 1
 * and 2.5 give 3.5, an empty input gives 0.0, and the array overload wraps the array with
 * Arrays.asList.
 */
package com.pridania.app.dcontrol.compat;

import android.support.annotation.NonNull;

import com.annimon.stream.function.Function;

import java.util.Arrays;

public class MathCompat {

    public static <T> Number sum(@NonNull Iterable<T> iterable,@NonNull Function<? super T ,Number> function){
        double number = 0.0;
        for (T t : iterable) {
            number += function.apply(t).doubleValue();
        }
        return number;
    }

    public static <T> Number sum(@NonNull T[] a,@NonNull Function<? super T ,Number> function){
        return sum(Arrays.asList(a), function);
    }

}
