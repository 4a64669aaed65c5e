// Stand-in for Play Billing's builders of its own log events (merged with others under the shrunk name q5.c_2):
// s a failed call (reason, operation, result), v a call (operation). Here an event is a line of text for p2.e_2.
package q5;

public final class c_2 {
    public static String s(int reason, int operation, u2.i_2 result) {
        return "operation " + operation + " failed, reason " + reason + ", response " + result.a;
    }

    public static String v(int operation) {
        return "operation " + operation;
    }
}
