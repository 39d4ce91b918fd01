// Stand-in for the analytics SDK's event name table: internal names and their public forms.
package app.task;

public final class EventNames {
    public static final String[] INTERNAL_NAMES = {"_cmp", "_e", "_s", "_vs"};
    public static final String[] PUBLIC_NAMES = {"campaign_details", "user_engagement", "session_start", "screen_view"};

    private EventNames() {}

    /** The name in {@code to} at the place of {@code name} in {@code from}, or null. */
    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
