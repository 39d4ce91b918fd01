/*
 * Defers a one-File call as an IOSupplier. The constructor stores the File and a type code, and
 * get maps types 0 to 3 onto FileUtils.q, r, i and b. Any other value, including negatives, goes
 * to FileUtils.f.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOSupplier;

/**
 * A class for a simple {@link IOSupplier}.
 */
public final class FileSupplier implements IOSupplier {

    /**
     * Only get reads this code; asSupplier and getUnchecked branch on it but run the same default
     * in every case.
     */
    public final int type;
    public final File file;

    public FileSupplier(final File file, final int type) {
        this.type = type;
        this.file = file;
    }

    @Override
    public Supplier asSupplier() {
        switch (type) {
            case 0: return IOSupplier.super.asSupplier();
            case 1: return IOSupplier.super.asSupplier();
            case 2: return IOSupplier.super.asSupplier();
            case 3: return IOSupplier.super.asSupplier();
            default: return IOSupplier.super.asSupplier();
        }
    }
    
    @Override
    public Object get() throws IOException {
        switch (type) {
            // For example, new FileSupplier(f, 2).get() calls FileUtils.i(f), while type 7 or -1
            // falls through to FileUtils.f(f).
            case 0: return FileUtils.q(file);
            case 1: return FileUtils.r(file);
            case 2: return FileUtils.i(file);
            case 3: return FileUtils.b(file);
            default: return FileUtils.f(file);
        }
    }
    
    @Override
    public Object getUnchecked() {
        switch (type) {
            // All types use IOSupplier's default, so the unchecked behaviour does not depend on type.
            case 0: return IOSupplier.super.getUnchecked();
            case 1: return IOSupplier.super.getUnchecked();
            case 2: return IOSupplier.super.getUnchecked();
            case 3: return IOSupplier.super.getUnchecked();
            default: return IOSupplier.super.getUnchecked();
        }
    }
}
