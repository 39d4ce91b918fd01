// Stand-in for the payment web SDK's null checks.
package util;

public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
