// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets; a.f(typeMask) reads them.
package b0;

import android.view.WindowInsets;

import T.Insets;

public final class WindowInsetsCompat {
    public final Impl a;

    public WindowInsetsCompat(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the given types (the platform's WindowInsets.Type bits). */
        public Insets f(int typeMask) {
            android.graphics.Insets platform = insets.getInsets(typeMask);
            return new Insets(platform.top, platform.bottom);
        }
    }
}
