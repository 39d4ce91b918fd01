// Stand-in for androidx.core's ViewCompat (shrunk name b0.G_2): m installs an insets listener.
package b0;

import android.view.View;

public final class G_2 {
    private G_2() {}

    public static void m(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).a.insets);
    }
}
