// Stand-in for androidx.core's Insets: the top and bottom of an inset.
package androidx.core.graphics;

/**
 * Only top and bottom; androidx Insets also has left and right.
 */
public final class Insets {
    public final int top;
    public final int bottom;

    public Insets(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
