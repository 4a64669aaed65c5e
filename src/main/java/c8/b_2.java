package c8;

import g8.g_2;

import h8.d_2;

import java.lang.reflect.Method;

public class b_2 {
    public void a(Throwable cause, Throwable exception) {
        try {
            g_2.j("cause", cause);
            g_2.j("exception", exception);
            Method addSuppressedMethod = a_2.a;
            // If the method is unavailable, exception is not attached and the call returns
            // normally.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown as is; an InvocationTargetException from invoke is not
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public d_2 b() {
        return new h8.b_2();
    }

    // Rethrows the throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
