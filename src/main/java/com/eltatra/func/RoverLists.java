/*
 * Applies Mapping and Matcher callbacks across collections, always walking the input in its
 * iteration order and building fresh ArrayList or LinkedHashMap results, so callers can rely on
 * output order matching input order.
 */
package com.eltatra.func;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List helpers. Each returns a new list (or map); a null input counts as empty.
 */
public final class RoverLists {

    private RoverLists() {}

    public static <F, T> List<T> map(@Nullable Collection<F> list, Mapping<F, T> mapping) {
        // Presized to the input's size, since map adds exactly one result per item; e.g. 3 items
        // give a list of 3, nulls from the mapping included.
        List<T> result = new ArrayList<>(list == null ? 0 : list.size());
        if (list != null) {
            for (F item : list) {
                result.add(mapping.map(item));
            }
        }
        return result;
    }

    public static <T> List<T> filter(@Nullable Collection<T> list, Matcher<? super T> matcher) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (matcher.match(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @SafeVarargs
    public static <T> List<T> concat(List<? extends T>... lists) {
        List<T> result = new ArrayList<>();
        for (List<? extends T> list : lists) {
            // A null list among the arguments is skipped, so concat(a, null, b) gives a's items
            // then b's.
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    @Nullable
    public static <T> T firstOrNull(@Nullable Collection<T> list, Matcher<? super T> matcher) {
        if (list != null) {
            for (T item : list) {
                if (matcher.match(item)) {
                    // Returns at the first match, so later items are never passed to the matcher.
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Keys each item by key(item), in list order; a later item replaces an earlier one with the
     * same key.
     */
    public static <K, V> Map<K, V> asMap(@Nullable Collection<V> list, Mapping<V, K> key) {
        Map<K, V> result = new LinkedHashMap<>();
        if (list != null) {
            for (V item : list) {
                result.put(key.map(item), item);
            }
        }
        return result;
    }
}
