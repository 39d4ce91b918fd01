// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets and reads them by type.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** The insets of the given types (bits of {@link Type}). */
    public Insets getInsets(int typeMask) {
        // Needs API 30 here; androidx WindowInsetsCompat also serves older versions.
        android.graphics.Insets platform = insets.getInsets(typeMask);
        return new Insets(platform.top, platform.bottom);
    }

    public static final class Type {
        private Type() {}

        /** Status bars, navigation bars and caption bar, as the platform counts them. */
        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
