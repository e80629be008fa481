package bczp.activity.data;

import bczp.activity.data.bean.JsonResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a String map from alternating key and value arguments, and treats a JsonResultBean as
 * successful when its Code is zero. The class is marked deprecated.
 */
@Deprecated
public class RequestHelper {

    /**
     * 参数按 key、value 交替排列
     */
    public static Map<String, String> getRequestMaps(String... items) {
        List<String> strings = new ArrayList<>();
        List<String> strings2 = new ArrayList<>();
        // Even indexes become keys and odd indexes become values, so ("a","1","b","2") gives {a=1,
        // b=2}. A repeated key keeps its last value.
        for (int i = 0; i < items.length; i += 2) {
            strings.add(items[i]);
        }

        for (int i = 1; i < items.length; i += 2) {
            strings2.add(items[i]);
        }

        Map<String, String> map = new HashMap<>();
        // An odd number of items gives one more key than values, so the value lookup for the last
        // key throws IndexOutOfBoundsException.
        for (int i = 0; i < strings.size(); i++) {
            map.put(strings.get(i), strings2.get(i));
        }

        return map;
    }

    public static <T> boolean isSuccessStatusCode(JsonResultBean<T> result) {
        // A null result counts as not successful.
        return result != null && result.Code == 0;
    }
}
