/*
 * Static int helpers. They wrap an int array as a list, narrow a long to int by a checked or a
 * saturating cast, and clamp to a range with a fixed upper bound. They also search a subrange of
 * an array and unbox a collection into a new array.
 */
package com.google.common.primitives;

import checks.ArgumentChecks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class a_2 {
    public static List a(int... values) {
        if (values.length == 0) {
            return Collections.emptyList();
        }
        return new Ints$IntArrayAsList(0, values.length, values);
    }

    public static int b(long value) {
        int result = (int) value;
        // Checked narrowing: 3000000000L casts to -1294967296, which differs from the input, so
        // the check fails with "Out of range".
        ArgumentChecks.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    // Clamps value into [min, 1073741823]
    public static int c(int value, int min) {
        if (min <= 1073741823) {
            // For example, c(-7, 0) gives 0 and c(2000000000, 0) gives 1073741823; a min above the
            // cap throws instead.
            return Math.min(Math.max(value, min), 1073741823);
        }
        throw new IllegalArgumentException(text.LenientFormat.format("min (%s) must be less than or equal to max (%s)", min, 1073741823));
    }

    public static int d(int[] values, int target, int start, int end) {
        // Searches the half-open range [start, end) and returns the first matching index, or -1.
        // When start equals end, nothing is found.
        while (start < end) {
            if (values[start] == target) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static int e(long value) {
        // Saturating cast: 3000000000L yields Integer.MAX_VALUE instead of wrapping around.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int[] f(Collection collection) {
        if (collection instanceof Ints$IntArrayAsList) {
            Ints$IntArrayAsList list = (Ints$IntArrayAsList) collection;
            int start = list.start;
            // The fast path copies only the list's [start, end) window of its backing array.
            return Arrays.copyOfRange(list.array, start, list.end);
        }
        Object[] boxed = collection.toArray();
        int length = boxed.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object element = boxed[index];
            // getClass() on a null element throws NullPointerException before any unboxing.
            element.getClass();
            result[index] = ((Number) element).intValue();
        }
        return result;
    }
}
