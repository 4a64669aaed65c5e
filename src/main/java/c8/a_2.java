package c8;

import g8.g_2;

import java.lang.reflect.Method;

public abstract class a_2 {
    /**
     * Throwable.addSuppressed(Throwable) is looked up once at class load, or is null if absent;
     * callers must check for null.
     */
    public static final Method a;

    static {
        Method candidate;
        Method[] methods = Throwable.class.getMethods();
        g_2.i("throwableMethods", methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                candidate = null;
                break;
            }
            candidate = methods[i];
            if (g_2.c(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                g_2.i("it.parameterTypes", parameterTypes);
                // Only a one-argument overload qualifies; any other arity gives null and the scan
                // moves on.
                Class parameterType = parameterTypes.length != 1 ? null : parameterTypes[0];
                if (g_2.c(parameterType, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        a = candidate;
        // Scans for getSuppressed; the result is not kept.
        for (Method other : methods) {
            if (g_2.c(other.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
