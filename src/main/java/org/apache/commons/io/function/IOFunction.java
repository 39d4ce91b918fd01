package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Like {@link Function} but throws {@link IOException}; the default bodies stand in {@link v_2}.
 * The IOFunction form of andThen is andThen_3, so that a class can be a function and an
 * {@link IOTriFunction} at once.
 */
@FunctionalInterface
public interface IOFunction<T, R> {
    R apply(T t) throws IOException;

    default IOConsumer<T> andThen(Consumer<? super R> after) {
        return v_2.a(this, after);
    }

    default IOConsumer<T> andThen(IOConsumer<? super R> after) {
        return v_2.b(this, after);
    }

    default <V> IOFunction<T, V> andThen(Function<? super R, ? extends V> after) {
        return v_2.c(this, after);
    }

    default <V> IOFunction<T, V> andThen_3(IOFunction<? super R, ? extends V> after) {
        return v_2.d(this, after);
    }

    default Function<T, R> asFunction() {
        return v_2.e(this);
    }

    default <V> IOFunction<V, R> compose(Function<? super V, ? extends T> before) {
        return v_2.f(this, before);
    }

    default <V> IOFunction<V, R> compose(IOFunction<? super V, ? extends T> before) {
        return v_2.g(this, before);
    }

    default IOSupplier<R> compose(Supplier<? extends T> before) {
        return v_2.h(this, before);
    }

    default IOSupplier<R> compose(IOSupplier<? extends T> before) {
        return v_2.i(this, before);
    }
}
