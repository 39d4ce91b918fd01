// Stand-in for androidx.core's ViewCompat view map (shrunk name b0.P_2).
package b0;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private P_2() {}
}
