package org.apache.commons.io.build;

import java.io.RandomAccessFile;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.v_2;

/**
 * IOFunction that holds a long and an int from construction. It passes both, together with the
 * RandomAccessFile argument, to AbstractOrigin.PathOrigin.a.
 */
public final class a implements IOFunction {
    /**
     * Every composition method hands this instance to a static helper in function.v_2, the same
     * helpers the io.v_2 class uses.
     */
    @Override
    public IOConsumer andThen(Consumer after) {
        return v_2.a(this, after);
    }

    @Override
    public Object apply(Object t) {
        // The argument is cast first, so any other type throws ClassCastException; a null passes
        // through.
        return AbstractOrigin.PathOrigin.a(this.a, this.b, (RandomAccessFile) t);
    }

    @Override
    public Function asFunction() {
        return v_2.e(this);
    }

    @Override
    public IOFunction compose(Function before) {
        return v_2.f(this, before);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return v_2.b(this, after);
    }

    @Override
    public IOFunction compose(IOFunction before) {
        return v_2.g(this, before);
    }

    @Override
    public IOFunction andThen(Function after) {
        return v_2.c(this, after);
    }

    @Override
    public IOSupplier compose(Supplier before) {
        return v_2.h(this, before);
    }

    @Override
    public IOFunction andThen_3(IOFunction after) {
        return v_2.d(this, after);
    }

    @Override
    public IOSupplier compose(IOSupplier before) {
        return v_2.i(this, before);
    }

    public a(long seed, int options) {
        this.a = seed;
        this.b = options;
    }

    public final long a;
    public final int b;
}
