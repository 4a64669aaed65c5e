// Stand-in for Play Billing's QueryProductDetailsParams.Builder (merged under the shrunk name l7.c_2): s holds the
// product list.
package l7;

public final class c_2 {
    public Object s;
}
