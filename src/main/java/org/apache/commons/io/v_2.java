/*
 * Serves as an IOFunction, an IOSupplier and an IOTriFunction, with the int kind choosing which
 * body runs against the stored target. As a tri-function it reads bytes from an InputStream (kind
 * 0) or a RandomAccessFile (any other kind). As a function it passes target and argument to
 * IOUtils.b (kind 1) or MagicNumberFileFilter.a (any other kind). As a supplier it calls a static
 * method on the target's builder or reader class. A kind used through an interface that does not
 * list it falls to that method's default branch, so the caller must pair each kind with the right
 * interface.
 */
package org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.filefilter.MagicNumberFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class v_2 implements IOTriFunction, IOFunction, IOSupplier {
    // Selects which function, supplier or tri-function body runs on the target.
    public final int a;
    public final Object b;

    @Override
    public IOConsumer andThen(Consumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * Kind 1 casts the target to UnsynchronizedByteArrayOutputStream and the argument to
     * ThresholdingOutputStream. Every other kind, 0 and 4 to 8 included, needs a
     * MagicNumberFileFilter target and a RandomAccessFile argument.
     */
    @Override
    public Object apply(Object t) {
        switch (this.a) {
            case 1:
                return IOUtils.b((UnsynchronizedByteArrayOutputStream) this.b, (ThresholdingOutputStream) t);
            default:
                return MagicNumberFileFilter.a((MagicNumberFileFilter) this.b, (RandomAccessFile) t);
        }
    }

    @Override
    public Function asFunction() {
        return IOFunction.super.asFunction();
    }

    @Override
    public Supplier asSupplier() {
        return IOSupplier.super.asSupplier();
    }

    /**
     * Only kinds 4 to 7 are listed. Any other kind, 0 and 1 included, reaches
     * UncheckedFilterReader.Builder.b and needs that builder as its target.
     */
    @Override
    public Object get() throws IOException {
        switch (this.a) {
            case 4:
                return CharSequenceInputStream.Builder.b((CharSequenceInputStream.Builder) this.b);
            case 5:
                return SequenceReader.b((SequenceReader) this.b);
            case 6:
                return UncheckedBufferedReader.Builder.b((UncheckedBufferedReader.Builder) this.b);
            case 7:
                return UncheckedFilterInputStream.Builder.b((UncheckedFilterInputStream.Builder) this.b);
            default:
                return UncheckedFilterReader.Builder.b((UncheckedFilterReader.Builder) this.b);
        }
    }

    @Override
    public Object getUnchecked() {
        return IOSupplier.super.getUnchecked();
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOFunction.super.andThen(after);
    }

    /**
     * The second and third arguments are boxed Integers for offset and length, so a null one
     * throws NullPointerException when unboxed. The read count, or -1 at end of stream, comes back
     * boxed. For example, a 10-byte array with offset 2 and length 8 receives at most 8 bytes,
     * stored in positions 2 to 9.
     */
    @Override
    public Object apply(Object arg0, Object arg1, Object arg2) throws IOException {
        switch (this.a) {
            case 0:
                return ((InputStream) this.b).read((byte[]) arg0, ((Integer) arg1).intValue(), ((Integer) arg2).intValue());
            default:
                // Any kind other than 0 lands here, so a target that is not a RandomAccessFile
                // fails the cast.
                return ((RandomAccessFile) this.b).read((byte[]) arg0, ((Integer) arg1).intValue(), ((Integer) arg2).intValue());
        }
    }

    @Override
    public IOFunction compose(Function before) {
        return IOFunction.super.compose(before);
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
     * This andThen comes from IOTriFunction, so it yields an IOTriFunction that passes the read
     * result to after. The IOFunction chaining of the same shape is reached through andThen_3.
     */
    @Override
    public IOTriFunction andThen(IOFunction after) {
        return IOTriFunction.super.andThen(after);
    }

    /**
     * Kind and target are both final. The target's runtime type is checked only by the casts in
     * whichever method the kind reaches.
     */
    public v_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
