// Stand-in for the Mobile Ads SDK's bundled map-entry base class (shrunk name e11), which l11 extends.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class e11 implements Map.Entry {
}
