// Stand-in for Play Billing's consume-timeout callback (merged under the shrunk name m0.a_2). No request runs here
// (u2.d_2.f runs none), so it never fires.
package m0;

public final class a_2 {
    public a_2(u2.d_2 client, Object listener, u2.b_2 params, int kind, int variant) {
    }
}
