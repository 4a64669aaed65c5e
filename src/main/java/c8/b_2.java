/*
 * Attaches one throwable to another as suppressed, through the reflected method cached in a_2. It
 * does nothing when that method was not found. b supplies a new Random instance on each call.
 */
package c8;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.lang.reflect.Method;

public class b_2 {
    public void a(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = a_2.a;
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown as is, without wrapping, including a failed null check or a
            // reflection exception.
            throw rethrowUnchecked(thrown);
        }
    }

    public Random b() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows the throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
