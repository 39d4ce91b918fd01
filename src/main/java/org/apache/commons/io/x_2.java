package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class x_2 extends ThreadLocal {
    // Selects which initial value each thread gets.
    public final int a;
    // Supplier this thread-local was created with.
    public final Supplier b;

    @Override
    public final Object initialValue() {
        switch (this.a) {
            case 0:
                return IOUtils.byteArray();
            case 1:
                return IOUtils.d();
            default:
                return ReadAheadInputStream.d();
        }
    }

    public x_2(Supplier factory, int kind) {
        this.a = kind;
        this.b = factory;
    }
}
