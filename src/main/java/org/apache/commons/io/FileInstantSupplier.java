/*
 * Defers a call that takes a File and an Instant as an IOSupplier, with both fixed at
 * construction. get runs FileUtils.e for type 0 and FileUtils.p for any other type, using the same
 * two arguments, and the other methods keep IOSupplier's defaults.
 */
package org.apache.commons.io;

import java.time.Instant;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

/**
 * A class for a simple {@link IOSupplier}.
 */
public final class FileInstantSupplier implements IOSupplier {

    public final int type;
    public final File file;
    public final Instant fileInstant;

    public FileInstantSupplier(final File file, final Instant fileInstant, final int type) {
        this.type = type;
        this.file = file;
        this.fileInstant = fileInstant;
    }

    @Override
    public Supplier asSupplier() {
        switch (type) {
            case 0: return IOSupplier.super.asSupplier();
            default: return IOSupplier.super.asSupplier();
        }
    }
    
    @Override
    public Object get() throws IOException {
        // Neither file nor fileInstant is checked here; a null value is passed directly to the
        // FileUtils method.
        switch (type) {
            case 0: return FileUtils.e(file, fileInstant);
            default: return FileUtils.p(file, fileInstant);
        }
    }
    
    @Override
    public Object getUnchecked() {
        switch (type) {
            case 0: return IOSupplier.super.getUnchecked();
            default: return IOSupplier.super.getUnchecked();
        }
    }

}
