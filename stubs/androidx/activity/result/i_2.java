// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (merged by the shrinker under the shrunk name
// androidx.activity.result.i_2; it is no androidx class): u the old purchase token, v the original external
// transaction id, s and t the replacement modes read by the kind r, b() the old proration mode.
package androidx.activity.result;

public final class i_2 {
    public int r;
    public int s;
    public int t;
    public Object u;
    public Object v;

    public int b() {
        return s;
    }
}
