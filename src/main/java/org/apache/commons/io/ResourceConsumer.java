/*
 * Bundles nine single-argument actions on files, streams, writers and observers into one
 * IOConsumer chosen by a type code, such as delete-on-exit, close, flush or signalling an
 * observer. accept runs the chosen action and lets any Throwable escape unchecked, so it can be
 * used where a plain Consumer is needed without wrapping. andThen and asConsumer keep IOConsumer's
 * defaults.
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class ResourceConsumer implements IOConsumer {

    public final int type;

    public ResourceConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final Object object) {
        // The try covers every branch, so a checked IOException from close, flush or a helper
        // leaves accept as thrown, not wrapped.
        try {
            switch (type) {
                case 0: FileUtils.forceDeleteOnExit((File)object); break;
                case 1: FileUtils.g((File)object); break;
                case 2: IOUtils.close((Closeable)object); break;
                case 3: IOUtils.c((ThresholdingOutputStream)object); break;
                case 4: ((ObservableInputStream.Observer)object).finished(); break;
                case 5: ((ObservableInputStream.Observer)object).closed(); break;
                // Type 6 expects the consumed value itself to be an IOException and hands it to
                // Erase.rethrow.
                case 6: Erase.rethrow((IOException)object); break;
                case 7: ((Writer)object).close(); break;
                // Any code other than 0 to 7 flushes the Writer without closing it, in contrast to
                // type 7.
                default: ((Writer)object).flush(); break;
            }
        } catch ( Throwable e ) { rethrow(e); }
        
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return IOConsumer.super.andThen(after);
    }

    @Override
    public Consumer asConsumer() {
        // All cases return the same default; the type code only matters in accept.
        switch (type) {
            case 0: return IOConsumer.super.asConsumer();
            case 1: return IOConsumer.super.asConsumer();
            case 2: return IOConsumer.super.asConsumer();
            case 3: return IOConsumer.super.asConsumer();
            case 4: return IOConsumer.super.asConsumer();
            case 5: return IOConsumer.super.asConsumer();
            case 6: return IOConsumer.super.asConsumer();
            case 7: return IOConsumer.super.asConsumer();
            default: return IOConsumer.super.asConsumer();
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow( final Throwable throwable ) throws T {
        throw (T) throwable;
    }
    
}
