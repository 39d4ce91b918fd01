package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The default bodies of {@link IOConsumer}.
 */
public final class r_2 {
    private r_2() {}

    /** Accepts with the consumer, then with after. */
    public static <T> IOConsumer<T> a(IOConsumer<T> consumer, IOConsumer<? super T> after) {
        Objects.requireNonNull(after, "after");
        return t -> {
            consumer.accept(t);
            after.accept(t);
        };
    }

    /** A Consumer whose IOException comes out as UncheckedIOException. */
    public static <T> Consumer<T> b(IOConsumer<T> consumer) {
        return t -> {
            try {
                consumer.accept(t);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }
}
