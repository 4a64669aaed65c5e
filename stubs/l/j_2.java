// Stand-in for Play Billing's request-timeout callback (merged under the shrunk name l.j_2). No request runs here
// (u2.d_2.f runs none), so it never fires.
package l;

public final class j_2 {
    public j_2(u2.d_2 client, Object listener, int kind) {
    }
}
