package cn.cytaria.framework.base.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the body type a JSON callback was created for and parses the server's answer into it.
 * <p>
 * The type is read from the callback's class: {@code new AppJsonCallback<AppResponse<Job>>() {}}
 * asks for AppResponse&lt;Job&gt;. Type variables of intermediate generic subclasses are followed
 * down to the class that names the type. A callback whose type stays unknown (a raw class) gets the
 * JSON as Gson's generic maps and lists.
 */
final class JsonCallbackTypes {

    private static final Gson GSON = new Gson();

    private JsonCallbackTypes() {
    }

    /**
     * The actual type bound to the first type parameter of base in the hierarchy of clazz.
     */
    static Type resolveBodyType(Class<?> clazz, Class<?> base) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Type current = clazz;
        while (current != null) {
            Class<?> raw = rawClass(current);
            if (raw == null) {
                break;
            }
            if (current instanceof ParameterizedType) {
                TypeVariable<?>[] params = raw.getTypeParameters();
                Type[] args = ((ParameterizedType) current).getActualTypeArguments();
                for (int i = 0; i < params.length && i < args.length; i++) {
                    bindings.put(params[i], substitute(args[i], bindings));
                }
            }
            if (raw == base) {
                Type bound = bindings.get(base.getTypeParameters()[0]);
                return isConcrete(bound) ? bound : Object.class;
            }
            current = raw.getGenericSuperclass();
        }
        return Object.class;
    }

    /**
     * Parses the body into the type. A String type gets the text itself. An empty body, or one
     * that parses to nothing, is an error, so callers never see a null body.
     */
    @SuppressWarnings("unchecked")
    static <T> T parse(String body, Type type) {
        if (type == String.class) {
            return (T) body;
        }
        if (body == null || body.trim().isEmpty()) {
            throw new JsonParseException("Empty response body");
        }
        T result = GSON.fromJson(body, type);
        if (result == null) {
            throw new JsonParseException("Response body holds no " + type);
        }
        return result;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] args = parameterized.getActualTypeArguments();
            Type[] resolved = new Type[args.length];
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                resolved[i] = substitute(args[i], bindings);
                changed |= resolved[i] != args[i];
            }
            if (!changed || !allConcrete(resolved)) {
                return type;
            }
            return TypeToken.getParameterized(parameterized.getRawType(), resolved).getType();
        }
        if (type instanceof GenericArrayType) {
            Type component = substitute(((GenericArrayType) type).getGenericComponentType(), bindings);
            if (component instanceof Class) {
                return java.lang.reflect.Array.newInstance((Class<?>) component, 0).getClass();
            }
            return isConcrete(component) ? TypeToken.getArray(component).getType() : type;
        }
        return type;
    }

    private static boolean allConcrete(Type[] types) {
        for (Type type : types) {
            if (!isConcrete(type)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isConcrete(Type type) {
        if (type == null || type instanceof TypeVariable) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            return allConcrete(((ParameterizedType) type).getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return isConcrete(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            return allConcrete(((WildcardType) type).getUpperBounds());
        }
        return true;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }
}
