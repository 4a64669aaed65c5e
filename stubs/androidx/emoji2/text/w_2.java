// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder, which R8 put under the
// shrunk name androidx.emoji2.text.w_2 (emoji2 itself has no class of that name).
package androidx.emoji2.text;

public final class w_2 {
    /** The fetch timeout in seconds. */
    public long a;
    /** The minimum fetch interval in seconds. */
    public long b;
}
