// Stand-in for androidx's Fragment (shrunk name v_2): O() tells whether it is on a live activity,
// D0 takes the state the page reached.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class v_2 {
    public final Context context;
    public int state;
    public String stateMessage;

    public v_2(Context context) {
        this.context = context;
    }

    public final boolean O() {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    public void D0(int state, String message) {
        this.state = state;
        this.stateMessage = message;
    }
}
