/*
 * Composes IO functions with plain and IO steps while keeping IOException declared on the result.
 * Each andThen applies this function first and passes its result on; each compose runs the given
 * step first and feeds its result to apply. An andThen that takes a consumer gives an IOConsumer,
 * and a compose that takes a supplier gives an IOSupplier. Arguments are checked for null when
 * composing, not when the result runs.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Like {@link Function} but throws {@link IOException}. The IOFunction form of andThen is
 * andThen_3, so that a class can be a function and an {@link IOTriFunction} at once.
 */
@FunctionalInterface
public interface IOFunction<T, R> {
    R apply(T t) throws IOException;

    default IOConsumer<T> andThen(Consumer<? super R> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.accept(apply(t));
    }

    default IOConsumer<T> andThen(IOConsumer<? super R> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.accept(apply(t));
    }

    default <V> IOFunction<T, V> andThen(Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.apply(apply(t));
    }

    default <V> IOFunction<T, V> andThen_3(IOFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.apply(apply(t));
    }

    /** A Function whose IOException comes out as UncheckedIOException. */
    default Function<T, R> asFunction() {
        // Uncheck.get wraps an IOException from apply in UncheckedIOException; other exceptions
        // pass through as they are.
        return t -> Uncheck.get(() -> apply(t));
    }

    default <V> IOFunction<V, R> compose(Function<? super V, ? extends T> before) {
        Objects.requireNonNull(before, "before");
        return v -> apply(before.apply(v));
    }

    default <V> IOFunction<V, R> compose(IOFunction<? super V, ? extends T> before) {
        Objects.requireNonNull(before, "before");
        return v -> apply(before.apply(v));
    }

    default IOSupplier<R> compose(Supplier<? extends T> before) {
        Objects.requireNonNull(before, "before");
        // The supplier is asked anew on each get of the returned IOSupplier, never at compose
        // time.
        return () -> apply(before.get());
    }

    default IOSupplier<R> compose(IOSupplier<? extends T> before) {
        Objects.requireNonNull(before, "before");
        return () -> apply(before.get());
    }
}
