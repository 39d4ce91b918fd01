// Stand-in for androidx.core's Insets (shrunk name T.Insets): the top and bottom of an inset.
package T;

public final class Insets {
    public final int top;
    public final int bottom;

    public Insets(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
