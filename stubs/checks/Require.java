// Stand-in for the analytics SDK's argument checks.
package checks;

public final class Require {
    private Require() {}

    public static String notEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
