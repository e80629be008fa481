package cn.cytaria.framework.widget.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * One shared Gson for the app's JSON. Text that is not valid JSON for the type gives null.
 */
public class GsonConvert {

    private static final Gson GSON = new Gson();

    private GsonConvert() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * For generic types, e.g. {@code new TypeToken<AppResponse<Foo>>() {}.getType()}.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
