package cn.cytaria.framework.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Null-safe collection helpers.
 */
public class AppCollectionHelper {

    private AppCollectionHelper() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Joins the items with the separator; null items are written as "". A null or empty list
     * gives "".
     */
    public static String join(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            String item = list.get(i);
            builder.append(item == null ? "" : item);
        }
        return builder.toString();
    }

    /**
     * The items of news that old does not hold (by equals), in the order of news. Used to drop
     * items already shown from a freshly loaded page.
     */
    public static <T> ArrayList<T> diff(List<T> old, List<T> news) {
        ArrayList<T> result = new ArrayList<>();
        if (isEmpty(news)) {
            return result;
        }
        for (T item : news) {
            if (old == null || !old.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The set difference news minus old (by equals and hashCode), in the order of news; an item
     * repeated in news is kept once.
     */
    public static <T> ArrayList<T> differenceSet(List<T> old, List<T> news) {
        ArrayList<T> result = new ArrayList<>();
        if (isEmpty(news)) {
            return result;
        }
        Set<T> seen = old == null ? new HashSet<T>() : new HashSet<>(old);
        for (T item : news) {
            if (seen.add(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A new list holding the array's items; a null array gives an empty list.
     */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * The items of both arrays, first then second, without repeats and without blank items.
     */
    public static List<String> combine(String[] first, String[] second) {
        Set<String> set = new LinkedHashSet<>();
        for (String[] array : new String[][]{first, second}) {
            if (array == null) {
                continue;
            }
            for (String item : array) {
                if (!AppTextHelper.isEmpty(item)) {
                    set.add(item);
                }
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * A copy of the range [fromIndex, toIndex), with both ends clamped to the list, so a short
     * list gives what it has. The copy is an ArrayList.
     */
    public static <T> List<T> subList(List<T> list, int fromIndex, int toIndex) {
        ArrayList<T> result = new ArrayList<>();
        if (isEmpty(list)) {
            return result;
        }
        int from = Math.max(0, fromIndex);
        int to = Math.min(list.size(), toIndex);
        if (from < to) {
            result.addAll(list.subList(from, to));
        }
        return result;
    }
}
