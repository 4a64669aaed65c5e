// Stand-in for the future type of the Mobile Ads SDK's async functions (shrunk name z5.a_2): here only a future
// that is already done, holding its value.
package z5;

public final class a_2 {
    public final Object a;

    public a_2(Object value) {
        a = value;
    }
}
