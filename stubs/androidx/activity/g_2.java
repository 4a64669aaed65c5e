// Stand-in for the shrinker's outline of a cast to a class it removed (Play Billing's SkuDetails; shrunk name
// androidx.activity.g_2, no androidx class): no object can have that type, so only null passes.
package androidx.activity;

public final class g_2 {
    public static void y(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
