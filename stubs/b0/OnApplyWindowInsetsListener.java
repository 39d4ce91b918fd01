// Stand-in for androidx.core's OnApplyWindowInsetsListener, the listener that b0.G_2.m installs.
package b0;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
