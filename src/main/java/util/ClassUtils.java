package util;

/**
 * Class lookups by name, to tell whether an optional SDK is present.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Class<?> findClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
