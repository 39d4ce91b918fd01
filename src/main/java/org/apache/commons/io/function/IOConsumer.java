package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Like {@link Consumer} but throws {@link IOException}; the default bodies stand in {@link r_2}.
 */
@FunctionalInterface
public interface IOConsumer<T> {
    void accept(T t) throws IOException;

    default IOConsumer<T> andThen(IOConsumer<? super T> after) {
        return r_2.a(this, after);
    }

    default Consumer<T> asConsumer() {
        return r_2.b(this);
    }
}
