// Stand-in for Play Billing's QueryProductDetailsParams (shrunk name u2.m_2), built from its Builder (l7.c_2).
package u2;

public final class m_2 {
    public final Object a;

    public m_2(l7.c_2 builder) {
        a = builder.s;
    }
}
