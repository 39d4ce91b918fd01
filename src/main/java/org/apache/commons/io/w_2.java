/*
 * A Supplier with no target whose kind picks one of ten no-argument factories. Kinds 0 to 2 call
 * IOUtils, 3 calls CharsetEncoders.a, 4 to 8 call the Broken streams and ReadAheadInputStream, and
 * any other kind returns PathUtils.getTempDirectory(). Every get invokes the factory again, so
 * whether the result is fresh or shared depends on that factory.
 */
package org.apache.commons.io;

import java.util.function.Supplier;

import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class w_2 implements Supplier {
    @Override
    public Object get() {
        switch (this.a) {
            case 0:
                return IOUtils.getScratchByteArrayWriteOnly();
            case 1:
                return IOUtils.byteArray();
            case 2:
                return IOUtils.d();
            case 3:
                return CharsetEncoders.a();
            case 4:
                return BrokenInputStream.d();
            case 5:
                return BrokenReader.c();
            case 6:
                return ReadAheadInputStream.d();
            case 7:
                return BrokenOutputStream.d();
            case 8:
                return BrokenWriter.d();
            default:
                return PathUtils.getTempDirectory();
        }
    }

    /**
     * Any int is accepted. Every value outside 0 to 8, negative ones included, gives the temporary
     * directory.
     */
    public w_2(int kind) {
        this.a = kind;
    }

    // Selects which factory get() calls.
    public final int a;
}
