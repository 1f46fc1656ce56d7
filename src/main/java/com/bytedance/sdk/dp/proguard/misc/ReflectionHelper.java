/*
 * Looks up a class, then a public method on it, then calls that method, as one chain: forName,
 * then method, then invoke or invokeStatic. Any failure, including an exception thrown by the
 * called method, comes back as a ReflectionException that carries the cause.
 */
package com.bytedance.sdk.dp.proguard.misc;

import java.lang.reflect.Method;

/** Calls a method found by class and method name; every failure is a ReflectionException. */
public class ReflectionHelper {

    private final Class<?> clazz;
    /**
     * Set by method(). Calling invoke first throws a NullPointerException inside the try, and the
     * caller receives that as a ReflectionException.
     */
    private Method method;

    private ReflectionHelper(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static ReflectionHelper forName(String className) throws ReflectionException {
        try {
            return new ReflectionHelper(Class.forName(className));
        } catch (Throwable e) {
            throw new ReflectionException(e);
        }
    }

    public ReflectionHelper method(String name, Class<?>... params) throws ReflectionException {
        try {
            // getMethod finds only public methods, inherited ones included, that match the exact
            // parameter types.
            method = clazz.getMethod(name, params);
            return this;
        } catch (Throwable e) {
            throw new ReflectionException(e);
        }
    }

    public Object invoke(Object target, Object... args) throws ReflectionException {
        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            throw new ReflectionException(e);
        }
    }

    public Object invokeStatic(Object... args) throws ReflectionException {
        // Method.invoke ignores the target of a static method, so null stands in for it here.
        return invoke(null, args);
    }

    public static class ReflectionException extends Exception {
        public ReflectionException(Throwable cause) {
            super(cause);
        }
    }
}
