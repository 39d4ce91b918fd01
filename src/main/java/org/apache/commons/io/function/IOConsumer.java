package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Like {@link Consumer} but throws {@link IOException}.
 */
@FunctionalInterface
public interface IOConsumer<T> {
    void accept(T t) throws IOException;

    /** Accepts with this consumer, then with after. */
    default IOConsumer<T> andThen(IOConsumer<? super T> after) {
        // A null after fails here, when composing, not when the consumer runs.
        Objects.requireNonNull(after, "after");
        return t -> {
            accept(t);
            // after runs only if this consumer returned normally.
            after.accept(t);
        };
    }

    /** A Consumer whose IOException comes out as UncheckedIOException. */
    default Consumer<T> asConsumer() {
        return t -> Uncheck.get(() -> {
            accept(t);
            // The null only fills the supplier's return, since a consumer gives no value.
            return null;
        });
    }
}
