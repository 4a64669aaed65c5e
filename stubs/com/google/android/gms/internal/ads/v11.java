// Stand-in for a Mobile Ads SDK bundled collection type (shrunk name v11), the type of x11.s.
package com.google.android.gms.internal.ads;

public class v11 {
}
