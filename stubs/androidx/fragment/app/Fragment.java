// Stand-in for androidx's Fragment: isAdded() tells whether it is on a live activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment {
    private final Context context;

    public Fragment(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * androidx bases this on attachment to a host, not on the activity finishing.
     */
    public final boolean isAdded() {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
