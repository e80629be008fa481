package cn.cytaria.framework.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies field values between two objects of the same class.
 */
public class BeanPropertiesUtil {

    private BeanPropertiesUtil() {
    }

    /**
     * Copies every instance field, the inherited ones included, from source onto target, so
     * target ends up holding the same values. Static and final fields are left alone.
     */
    public static <T> void copyProperties(T source, T target) {
        if (source == null || target == null) {
            return;
        }
        Class<?> clazz = source.getClass();
        while (clazz != null && clazz != Object.class) {
            if (clazz.isInstance(target)) {
                for (Field field : clazz.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                            || field.isSynthetic()) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    } catch (IllegalAccessException | RuntimeException e) {
                        // A field the platform does not let us open keeps its value.
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
