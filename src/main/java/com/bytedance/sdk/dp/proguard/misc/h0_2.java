package com.bytedance.sdk.dp.proguard.misc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Fluent reflection: b(className) picks a class, d(name, types) a method or e() the no-arg
 * constructor; m(args) invokes the static method, h(target, args) the method on a target,
 * i(args) builds an instance.
 */
public class h0_2 {

    private final Class<?> clazz;
    private Method method;
    private Constructor<?> constructor;

    private h0_2(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static h0_2 b(String className) throws ClassNotFoundException {
        return new h0_2(Class.forName(className));
    }

    public h0_2 d(String name, Class<?>... types) throws NoSuchMethodException {
        method = clazz.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return this;
    }

    public h0_2 e() throws NoSuchMethodException {
        constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return this;
    }

    public Object m(Object... args) throws Exception {
        return method.invoke(null, args);
    }

    public Object h(Object target, Object... args) throws Exception {
        return method.invoke(target, args);
    }

    public Object i(Object... args) throws Exception {
        return constructor.newInstance(args);
    }
}
