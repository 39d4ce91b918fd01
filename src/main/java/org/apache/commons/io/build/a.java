/*
 * Adapts a call that takes a long, an int and a RandomAccessFile into a one-argument IOFunction.
 * The long and the int are fixed at construction, and each file arrives through apply. Every other
 * override forwards to the IOFunction default, so chaining behaves as the interface defines it.
 */
package org.apache.commons.io.build;

import java.io.RandomAccessFile;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class a implements IOFunction {
    /**
     * Every composition method uses IOFunction's default, as the io.v_2 class does.
     */
    @Override
    public IOConsumer andThen(Consumer after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public Object apply(Object t) {
        // The argument is cast to RandomAccessFile, so any other non-null type throws
        // ClassCastException before the static call runs.
        return AbstractOrigin.PathOrigin.a(this.a, this.b, (RandomAccessFile) t);
    }

    @Override
    public Function asFunction() {
        return IOFunction.super.asFunction();
    }

    @Override
    public IOFunction compose(Function before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen(Function after) {
        return IOFunction.super.andThen(after);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return IOFunction.super.compose(before);
    }

    @Override
    public IOFunction andThen_3(IOFunction after) {
        return IOFunction.super.andThen_3(after);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return IOFunction.super.compose(before);
    }

    /**
     * Both values go into final fields and are passed unchanged to every apply, so one instance
     * applies the same pair to every file it is given.
     */
    public a(long seed, int options) {
        this.a = seed;
        this.b = options;
    }

    public final long a;
    public final int b;
}
