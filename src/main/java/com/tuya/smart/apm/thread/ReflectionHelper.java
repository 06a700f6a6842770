/*
 * Reaches Class.forName, Class.getDeclaredMethod and Class.getDeclaredField through Method objects
 * looked up once in the static block, then calls them through Method.invoke instead of directly.
 * If a lookup fails, the error is printed and that field and any looked up after it stay null; a
 * public method whose Method is null throws NoSuchMethodException. loadClass and getDeclaredMethod
 * declare the reflective checked exceptions, while getDeclaredField lets them escape undeclared
 * through rethrow.
 */
package com.tuya.smart.apm.thread;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.Tracer;

public final class ReflectionHelper {

    /**
     * Null when its static lookup failed; each public method tests its own field before invoking.
     */
    private static Method forNameMethod;
    private static Method getDeclaredMethodMethod;
    private static Method getDeclaredFieldMethod;

    static {
        // The three lookups run in this order inside one try, so a failure on the second leaves
        // forNameMethod set but the last two null.
        try {
            forNameMethod = Class.class.getDeclaredMethod("forName", String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
    }

    /**
     * Invokes the static forName with a null receiver; a missing class surfaces as
     * InvocationTargetException wrapping the ClassNotFoundException, not as that exception itself.
     */
    public static Class<?> loadClass(String clazzName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (forNameMethod != null) {
            return (Class<?>)forNameMethod.invoke(null, clazzName);
        } else {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Catches every Throwable, including the NoSuchMethodException thrown just below and
     * InvocationTargetException wrapping a missing-field error, and rethrows the same object
     * without declaring it, so callers get checked exceptions they are not forced to catch.
     */
    public static Field getDeclaredField(Class<?> clazz, String fieldName) {
        try {
            if (getDeclaredFieldMethod != null) {
                return (Field)getDeclaredFieldMethod.invoke(clazz, fieldName);
            } else {
                throw new NoSuchMethodException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes params as a single argument matching the Class[] parameter of getDeclaredMethod, with
     * clazz as the receiver; calling with no params sends an empty array and so finds the
     * no-argument method.
     */
    public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>... params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.count(0);
        Tracer.mark();
        Tracer.count(0);
        Tracer.count(0);
        Tracer.mark();
        if (getDeclaredMethodMethod != null) {
            return (Method)getDeclaredMethodMethod.invoke(clazz, methodName, params);
        } else {
            throw new NoSuchMethodException();
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without being declared; it always
     * throws, and the RuntimeException return type exists only so callers can write throw
     * rethrow(...) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
