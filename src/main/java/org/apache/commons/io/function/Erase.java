package org.apache.commons.io.function;

/**
 * Lets a checked exception pass where none is declared.
 */
public final class Erase {
    private Erase() {}

    /**
     * Throws the throwable as it is; the return type only allows {@code throw rethrow(e)}.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the throwable leaves as it is, checked or not.
        throw (T) throwable;
    }
}
