// Stand-in for the topics-API response that the Mobile Ads SDK's o00 answers with (shrunk name q1.b_2).
package q1;

public final class b_2 {
    public final Object a;

    public b_2(Object topics) {
        a = topics;
    }
}
