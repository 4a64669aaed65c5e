/*
 * Finds, once at class load, the public Throwable method named addSuppressed that takes exactly
 * one Throwable parameter, and stores it in the static field a. If no such method exists, a is
 * null. b_2.a reads this field to attach a suppressed exception reflectively.
 */
package c8;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class a_2 {
    public static final Method a;

    static {
        Method candidate;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                candidate = null;
                break;
            }
            candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // A method with any other parameter count gives null here, which never equals
                // Throwable.class, so it is skipped.
                Class parameterType = parameterTypes.length != 1 ? null : parameterTypes[0];
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        a = candidate;
        // Scans for getSuppressed; the result is not kept.
        for (Method other : methods) {
            if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
