package org.apache.commons.io.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The default bodies of {@link IOFunction}: a to d are its andThen forms, e asFunction, f to i its
 * compose forms.
 */
public final class v_2 {
    private v_2() {}

    public static <T, R> IOConsumer<T> a(IOFunction<T, R> function, Consumer<? super R> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.accept(function.apply(t));
    }

    public static <T, R> IOConsumer<T> b(IOFunction<T, R> function, IOConsumer<? super R> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.accept(function.apply(t));
    }

    public static <T, R, V> IOFunction<T, V> c(IOFunction<T, R> function, Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.apply(function.apply(t));
    }

    public static <T, R, V> IOFunction<T, V> d(IOFunction<T, R> function, IOFunction<? super R, ? extends V> after) {
        Objects.requireNonNull(after, "after");
        return t -> after.apply(function.apply(t));
    }

    /** A Function whose IOException comes out as UncheckedIOException. */
    public static <T, R> Function<T, R> e(IOFunction<T, R> function) {
        return t -> {
            try {
                return function.apply(t);
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        };
    }

    public static <T, R, V> IOFunction<V, R> f(IOFunction<T, R> function, Function<? super V, ? extends T> before) {
        Objects.requireNonNull(before, "before");
        return v -> function.apply(before.apply(v));
    }

    public static <T, R, V> IOFunction<V, R> g(IOFunction<T, R> function, IOFunction<? super V, ? extends T> before) {
        Objects.requireNonNull(before, "before");
        return v -> function.apply(before.apply(v));
    }

    public static <T, R> IOSupplier<R> h(IOFunction<T, R> function, Supplier<? extends T> before) {
        Objects.requireNonNull(before, "before");
        return () -> function.apply(before.get());
    }

    public static <T, R> IOSupplier<R> i(IOFunction<T, R> function, IOSupplier<? extends T> before) {
        Objects.requireNonNull(before, "before");
        return () -> function.apply(before.get());
    }
}
