// Stand-in for androidx.core's OnApplyWindowInsetsListener, the listener that ViewCompat installs.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
